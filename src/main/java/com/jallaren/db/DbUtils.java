/*
 * Stores plain objects in SQLite by reflection, one table per entity class named by its simple
 * name. create hands out one DbUtils per database file path; save, findAll and delete each call
 * open first, which creates the class's table if it is absent, with columns taken from columns().
 * save turns field values into ContentValues, and findAll builds fresh instances through the
 * no-argument constructor and fills them from the cursor in id order. Every instance method is
 * synchronized, so calls on one database run one at a time.
 */
package com.jallaren.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jallaren.db.sqlite.Selector;
import com.jallaren.db.sqlite.WhereBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small entity store on SQLite: one table per entity class, named after the class, with one
 * column per public instance field (String, int, long or boolean) and an "id" key.
 */
public class DbUtils {
    /**
     * Keyed by the absolute database file path, so two configs that name the same file share one
     * instance and one open helper.
     */
    private static final Map<String, DbUtils> instances = new HashMap<>();

    private final SQLiteOpenHelper helper;

    /**
     * Where the database lives: its file name and version.
     */
    public static class DaoConfig {
        public final Context context;
        public String dbName = "jallaren.db";
        public int dbVersion = 1;

        public DaoConfig(Context context) {
            // The application context is kept because the instance is cached in instances for the
            // life of the process.
            this.context = context.getApplicationContext();
        }
    }

    private DbUtils(final DaoConfig config) {
        // onCreate and onUpgrade do nothing: open() creates tables one entity class at a time, and
        // raising dbVersion changes no table, so existing tables keep the columns they were
        // created with.
        this.helper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * One instance per database file.
     */
    public static synchronized DbUtils create(DaoConfig config) {
        // The key is the resolved file path, so dbName "jallaren.db" maps to that file inside the
        // app's databases directory.
        String path = config.context.getDatabasePath(config.dbName).getAbsolutePath();
        DbUtils dbUtils = instances.get(path);
        if (dbUtils == null) {
            dbUtils = new DbUtils(config);
            instances.put(path, dbUtils);
        }
        return dbUtils;
    }

    /**
     * getFields returns public fields, inherited ones included. Static, final and "id" fields are
     * skipped because id is the autoincrement key. Fields of any other type, such as Integer or
     * double, are neither stored nor loaded.
     */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || "id".equals(field.getName())) {
                continue;
            }
            Class<?> t = field.getType();
            if (t == String.class || t == int.class || t == long.class || t == boolean.class) {
                fields.add(field);
            }
        }
        return fields;
    }

    private synchronized SQLiteDatabase open(Class<?> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Runs on every call, but IF NOT EXISTS makes it a no-op once the table exists. For a
        // class Note with String text and boolean done, it builds "CREATE TABLE IF NOT EXISTS Note
        // (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT, done INTEGER)".
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    public synchronized void save(Object entity) {
        Class<?> type = entity.getClass();
        SQLiteDatabase db = open(type);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(type)) {
                // Primitive fields come back boxed, so value is null only for a String field.
                Object value = field.get(entity);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    // Booleans are stored as 1 or 0, matching the != 0 read in findAll and the
                    // "1"/"0" arguments built by WhereBuilder.
                    values.put(field.getName(), ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // The entity's own id field is neither read nor set; the table assigns the key.
        db.insert(type.getSimpleName(), null, values);
    }

    public synchronized <T> List<T> findAll(Selector selector) {
        Class<?> type = selector.entityType;
        SQLiteDatabase db = open(type);
        WhereBuilder where = selector.whereBuilder;
        List<T> result = new ArrayList<>();
        // A null builder selects every row; ordering by id returns rows in insertion order.
        Cursor cursor = db.query(type.getSimpleName(), null, where == null ? null : where.getClause(),
                where == null ? null : where.getArgs(), null, null, "id");
        try {
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                // Needs an accessible no-argument constructor; failures are rethrown as
                // IllegalStateException.
                Object entity = type.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    // A column missing from the table, or a NULL value, leaves the field at
                    // whatever the constructor set.
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> t = field.getType();
                    if (t == String.class) {
                        field.set(entity, cursor.getString(index));
                    } else if (t == int.class) {
                        field.setInt(entity, cursor.getInt(index));
                    } else if (t == long.class) {
                        field.setLong(entity, cursor.getLong(index));
                    } else {
                        // Only boolean remains here, since columns() admits just String, int, long
                        // and boolean.
                        field.setBoolean(entity, cursor.getInt(index) != 0);
                    }
                }
                result.add((T) entity);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            // The cursor is closed even when filling an entity throws.
            cursor.close();
        }
        return result;
    }

    /**
     * Deletes the rows of the type that match; a null builder deletes all of them.
     */
    public synchronized int delete(Class<?> type, WhereBuilder where) {
        // open() creates the table first, so deleting from a type that was never saved finds no
        // rows instead of failing on a missing table.
        SQLiteDatabase db = open(type);
        return db.delete(type.getSimpleName(), where == null ? null : where.getClause(), where == null ? null : where.getArgs());
    }
}
