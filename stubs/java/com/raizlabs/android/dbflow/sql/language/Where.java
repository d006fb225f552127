// Stand-in for DBFlow's Where (DBFlow is not served), written from the app's calls: the adapters'
// exists() asks hasData(wrapper), true when a row meets the condition.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Where<T> {
    private final Class<T> table;
    private final OperatorGroup condition;

    Where(Class<T> table, OperatorGroup condition) {
        this.table = table;
        this.condition = condition;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement("SELECT COUNT(*) FROM "
                + FlowManager.getModelAdapter(table).getTableName() + " WHERE " + condition.getQuery());
        try {
            condition.bindTo(statement);
            return statement.simpleQueryForLong() > 0;
        } finally {
            statement.close();
        }
    }
}
