/*
 * Replacement for ActiveAndroid's Model (com.activeandroid is not served): a row of the table
 * its subclass names with @Table, one column per @Column field, values bound as parameters.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;

import java.lang.reflect.Field;
import java.util.List;

public abstract class Model {

    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    /** Inserts the row the first time (setting the id), updates it afterwards. */
    public final void save() {
        String table = Cache.getTableName(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : Cache.getColumnFields(getClass())) {
                String column = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Model) {
                    values.put(column, ((Model) value).getId());
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Integer || value instanceof Long) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    // Any other value, doubles included, is stored as its toString text;
                    // ActiveAndroid stores float and double values as numbers.
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (mId == null) {
            mId = Cache.openDatabase().insert(table, null, values);
        } else {
            Cache.openDatabase().update(table, values, Cache.ID_COLUMN + " = ?", new String[]{mId.toString()});
        }
    }

    public final void delete() {
        Cache.openDatabase().delete(Cache.getTableName(getClass()), Cache.ID_COLUMN + " = ?",
                new String[]{String.valueOf(mId)});
    }

    /** The row with this id, or null. */
    public static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where(Cache.ID_COLUMN + " = ?", id).executeSingle();
    }

    /** The rows of the given model whose column foreignKey holds this row's id. */
    protected final <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        return new Select().from(type).where(foreignKey + " = ?", getId()).execute();
    }

    /** Fills the fields from the current row; a Model field is loaded by the id it holds. */
    @SuppressWarnings("unchecked")
    public final void loadFromCursor(Cursor cursor) {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow(Cache.ID_COLUMN));
        try {
            for (Field field : Cache.getColumnFields(getClass())) {
                int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                Class<?> type = field.getType();
                if (index < 0 || cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(this, null);
                    }
                } else if (Model.class.isAssignableFrom(type)) {
                    // Each referenced model is read again with its own query, so two rows pointing
                    // at one row hold separate objects. ActiveAndroid first looks the row up in
                    // its entity cache.
                    field.set(this, load((Class<? extends Model>) type, cursor.getLong(index)));
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(this, cursor.getInt(index) != 0);
                } else {
                    field.set(this, cursor.getString(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
