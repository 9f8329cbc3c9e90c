/*
 * Replacement for ActiveAndroid's Cache (com.activeandroid is not served): holds the app's SQLite
 * database and makes each model's table, from its @Table and @Column annotations, when the model
 * is first used.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Cache {

    static final String DATABASE_NAME = "Application.db";

    /** The primary key that every table gets; Model.getId() returns it. */
    public static final String ID_COLUMN = "Id";

    private static SQLiteDatabase database;

    private static final Map<Class<?>, List<Field>> columns = new HashMap<>();

    /**
     * Tables made since the database was opened or a transaction last ended; a transaction rolled
     * back may have undone them, so they are made again after it.
     */
    private static final Set<Class<?>> made = new HashSet<>();

    private Cache() {
    }

    /**
     * Opens the database in the app's databases folder; a second call (a new Application, as in
     * tests) closes the previous one first.
     */
    static synchronized void open(Context context) {
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        database.setForeignKeyConstraintsEnabled(true);
        made.clear();
    }

    static synchronized void endTransaction() {
        database.endTransaction();
        made.clear();
    }

    public static synchronized SQLiteDatabase openDatabase() {
        return database;
    }

    /**
     * Returns the model's table name and, on the first use since the database was opened or a
     * transaction ended, makes the table (and the tables it references) when it is missing.
     */
    public static synchronized String getTableName(Class<? extends Model> type) {
        // Tables are made lazily here, on each model's first use. ActiveAndroid makes every
        // registered model's table when it creates the database.
        String name = type.getAnnotation(Table.class).name();
        if (!made.add(type)) {
            return name;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                .append(" (").append(ID_COLUMN).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        Map<String, List<String>> groups = new LinkedHashMap<>();
        Map<String, String> conflicts = new HashMap<>();

        for (Field field : getColumnFields(type)) {
            Column column = field.getAnnotation(Column.class);
            Class<?> fieldType = field.getType();
            sql.append(", ").append(column.name());
            if (Model.class.isAssignableFrom(fieldType)) {
                @SuppressWarnings("unchecked")
                String parent = getTableName((Class<? extends Model>) fieldType);
                sql.append(" INTEGER REFERENCES ").append(parent).append('(').append(ID_COLUMN)
                        .append(") ON DELETE ").append(column.onDelete().toSql());
            } else if (fieldType == String.class) {
                sql.append(" TEXT");
            } else {
                // Any field that is neither a model nor a String gets INTEGER here, doubles
                // included; ActiveAndroid gives float and double fields REAL.
                sql.append(" INTEGER");
            }
            for (String group : column.uniqueGroups()) {
                groups.computeIfAbsent(group, g -> new ArrayList<>()).add(column.name());
                conflicts.put(group, column.onUniqueConflicts().name());
            }
        }
        for (Map.Entry<String, List<String>> group : groups.entrySet()) {
            sql.append(", UNIQUE (").append(String.join(", ", group.getValue()))
                    .append(") ON CONFLICT ").append(conflicts.get(group.getKey()));
        }
        openDatabase().execSQL(sql.append(')').toString());
        return name;
    }

    /** The @Column fields of the model and its superclasses, made accessible. */
    static synchronized List<Field> getColumnFields(Class<?> type) {
        List<Field> fields = columns.get(type);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Column.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            columns.put(type, fields);
        }
        return fields;
    }
}
