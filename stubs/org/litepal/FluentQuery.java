/* Stand-in for LitePal's chained query: where, limit and offset, then find(Class) reads the rows. */
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class FluentQuery {
    private String where;
    private final List<String> args = new ArrayList<>();
    private Integer limit;
    private Integer offset;

    FluentQuery() {
    }

    public FluentQuery where(String... conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args.clear();
        args.addAll(Arrays.asList(conditions).subList(Math.min(1, conditions.length), conditions.length));
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(modelClass.getSimpleName());
        List<String> bound = new ArrayList<>(args);
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        if (limit != null || offset != null) {
            sql.append(" LIMIT ? OFFSET ?");
            bound.add(String.valueOf(limit != null ? limit : -1));
            bound.add(String.valueOf(offset != null ? offset : 0));
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().rawQuery(sql.toString(), bound.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                rows.add(LitePalSupport.fromCursor(modelClass, cursor));
            }
        }
        return rows;
    }
}
