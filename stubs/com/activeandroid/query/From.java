/*
 * Replacement for ActiveAndroid's From (com.activeandroid is not served): the rest of a SELECT or
 * DELETE on one model's table; the where clause's values are bound as parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> type;
    private final String table;
    /** "SELECT ..." for a select, null for a delete. */
    private final String select;
    private String where;
    private String[] arguments = new String[0];
    private String groupBy;
    private String orderBy;
    private String limit;

    From(Class<? extends Model> type, String select) {
        this.type = type;
        this.table = Cache.getTableName(type);
        this.select = select;
    }

    public From where(String clause, Object... args) {
        where = clause;
        arguments = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            arguments[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public From groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public String toSql() {
        StringBuilder sql = new StringBuilder(select != null ? select : "DELETE")
                .append(" FROM ").append(table);
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        if (groupBy != null) {
            sql.append(" GROUP BY ").append(groupBy);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    /**
     * A select returns its rows as models, each made through the model's no-argument constructor;
     * a delete returns null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        if (select == null) {
            Cache.openDatabase().execSQL(toSql(), arguments);
            return null;
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = Cache.openDatabase().rawQuery(toSql(), arguments);
        try {
            while (cursor.moveToNext()) {
                // Every row gets a new model, unlike ActiveAndroid, which reuses the model with
                // that id already held in its cache.
                Model row = type.getDeclaredConstructor().newInstance();
                row.loadFromCursor(cursor);
                rows.add((T) row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No usable no-argument constructor in " + type, e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** The first row, or null. */
    public <T extends Model> T executeSingle() {
        limit(1);
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        String sql = "SELECT COUNT(*) FROM " + table + (where != null ? " WHERE " + where : "");
        Cursor cursor = Cache.openDatabase().rawQuery(sql, arguments);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
