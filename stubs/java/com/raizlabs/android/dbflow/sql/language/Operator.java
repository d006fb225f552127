// Stand-in for DBFlow's Operator (DBFlow is not served), written from the app's calls
// (Property.eq): one "column = value" condition, the value bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class Operator<T> {
    private final String quotedColumnName;
    private final T value;

    public Operator(String quotedColumnName, T value) {
        this.quotedColumnName = quotedColumnName;
        this.value = value;
    }

    String getQuery() {
        return quotedColumnName + "=?";
    }

    void bindTo(DatabaseStatement statement, int index) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, (Boolean) value ? 1L : 0L);
        } else if (value instanceof Double || value instanceof Float) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else {
            statement.bindStringOrNull(index, value.toString());
        }
    }
}
