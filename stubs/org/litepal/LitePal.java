/*
 * Stand-in for the LitePal ORM (not served by any registry): queries run with
 * android.database.sqlite on the database handed to initialize. Tables are named after the
 * class, columns after its public fields.
 */
package org.litepal;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class LitePal {
    private static SQLiteDatabase database;

    private LitePal() {
    }

    public static void initialize(SQLiteDatabase db) {
        database = db;
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = where("id = ?", String.valueOf(id)).find(modelClass);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
