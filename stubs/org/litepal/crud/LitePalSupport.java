/*
 * Stand-in for LitePal's row base class: save() inserts a new row or updates the one it was
 * read from. Columns are the public instance fields; the row id is kept here and copied into
 * a public "id" field where the class has one.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.litepal.LitePal;

public class LitePalSupport {
    private long baseObjId;

    public static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            T row = modelClass.getDeclaredConstructor().newInstance();
            int idColumn = cursor.getColumnIndex("id");
            if (idColumn >= 0) {
                ((LitePalSupport) row).baseObjId = cursor.getLong(idColumn);
            }
            // Only public fields of type String, int or long are filled; LitePal also maps private
            // fields and types such as boolean and double.
            for (Field field : modelClass.getFields()) {
                int column = cursor.getColumnIndex(field.getName());
                if (Modifier.isStatic(field.getModifiers()) || column < 0 || cursor.isNull(column)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(row, cursor.getString(column));
                } else if (type == int.class || type == Integer.class) {
                    field.set(row, cursor.getInt(column));
                } else if (type == long.class || type == Long.class) {
                    field.set(row, cursor.getLong(column));
                }
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean save() {
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : getClass().getFields()) {
                Object value = field.get(this);
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                } else if (field.getName().equals("id")) {
                    idField = field;
                } else if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Number) {
                    // Numbers are all stored as long, so a fractional value is cut, which LitePal
                    // does not do for double and float fields.
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            String table = getClass().getSimpleName();
            if (baseObjId > 0) {
                return LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            baseObjId = LitePal.getDatabase().insert(table, null, values);
            if (idField != null && baseObjId > 0) {
                idField.set(this, baseObjId);
            }
            return baseObjId > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
