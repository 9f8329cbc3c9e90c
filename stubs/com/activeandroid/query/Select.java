/*
 * Replacement for ActiveAndroid's Select (com.activeandroid is not served): starts a SELECT of the
 * given columns (all when none are given).
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    private final String columns;

    public Select(String... columns) {
        this.columns = columns.length == 0 ? "*" : String.join(", ", columns);
    }

    public From from(Class<? extends Model> table) {
        return new From(table, "SELECT " + columns);
    }
}
