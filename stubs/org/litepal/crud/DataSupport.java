// Stand-in for LitePal's DataSupport: a model's non-static String/int/long/boolean fields are the columns of a table named after the class; save inserts a row, where(...).find reads rows, deleteAll deletes them; conditions are SQL with ? arguments.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {

    /**
     * Only String, int, long and boolean fields become columns in this stub; LitePal also maps
     * other field types such as float, double and Date.
     */
    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> t = field.getType();
                if (!Modifier.isStatic(field.getModifiers()) && (t == String.class || t == int.class
                        || t == long.class || t == boolean.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static String table(Class<?> type, SQLiteDatabase db) {
        String name = type.getSimpleName().toLowerCase();
        // The table is created here on first use from the class's fields, whereas LitePal builds
        // its tables from the classes mapped in litepal.xml.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return name;
    }

    /**
     * Inserts this object as a new row; true when it was stored.
     */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = table(getClass(), db);
            ContentValues values = new ContentValues();
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            // This stub always inserts a new row and keeps no generated id. In LitePal, save on a
            // model that is already saved updates its row and records its id.
            return db.insert(table, null, values) != -1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * conditions[0] is the WHERE clause, the rest its ? arguments.
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /**
     * Deletes the rows matching the conditions (all rows without them); the number deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = table(modelClass, db);
        if (conditions == null || conditions.length == 0) {
            return db.delete(table, null, null);
        }
        return db.delete(table, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    public static final class ClusterQuery {
        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = table(modelClass, db);
            List<T> rows = new ArrayList<>();
            String selection = conditions.length > 0 ? conditions[0] : null;
            String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
            try (Cursor cursor = db.query(table, null, selection, args, null, null, "id")) {
                List<Field> fields = columns(modelClass);
                while (cursor.moveToNext()) {
                    T row = modelClass.getDeclaredConstructor().newInstance();
                    for (Field field : fields) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index < 0 || cursor.isNull(index)) {
                            continue;
                        }
                        Class<?> t = field.getType();
                        if (t == String.class) {
                            field.set(row, cursor.getString(index));
                        } else if (t == int.class) {
                            field.setInt(row, cursor.getInt(index));
                        } else if (t == long.class) {
                            field.setLong(row, cursor.getLong(index));
                        } else {
                            field.setBoolean(row, cursor.getInt(index) != 0);
                        }
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }
}
