// Stand-in for DBFlow's Property (DBFlow is not served), written from the app's calls: a column
// of a table; eq(value) gives the condition that the adapters' primary key clauses hold.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        // The table argument is ignored here; DBFlow's Property keeps it.
        this.columnName = columnName;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(QueryBuilder.quoteIfNeeded(columnName), value);
    }
}
