// Stand-in for DBFlow's From (DBFlow is not served), written from the app's calls: querySingle()
// loads the table's first row through its adapter, or gives null when there is none.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class From<T> {
    private final Class<T> table;

    From(Class<T> table) {
        this.table = table;
    }

    public Where<T> where(OperatorGroup condition) {
        return new Where<>(table, condition);
    }

    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        try (FlowCursor cursor = FlowManager.getDatabaseForTable(table).getWritableDatabase()
                .rawQuery("SELECT * FROM " + adapter.getTableName() + " LIMIT 1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        }
    }
}
