// Stand-in for DBFlow's ModelSaver (DBFlow is not served), written from the app's calls
// (createSingleModelSaver, BaseModel.save/delete): a model is updated when its adapter finds its
// row, else inserted, through the adapter's statements.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {

    public boolean save(T model, ModelAdapter<T> adapter, DatabaseWrapper wrapper) {
        if (adapter.exists(model, wrapper)) {
            DatabaseStatement statement = wrapper.compileStatement(adapter.getUpdateStatementQuery());
            try {
                adapter.bindToUpdateStatement(statement, model);
                return statement.executeUpdateDelete() > 0;
            } finally {
                statement.close();
            }
        }
        return insert(model, adapter, wrapper) > -1;
    }

    /** The new row's id, -1 when the insert failed. */
    public long insert(T model, ModelAdapter<T> adapter, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(adapter.getInsertStatementQuery());
        try {
            adapter.bindToInsertStatement(statement, model, 0);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public boolean delete(T model, ModelAdapter<T> adapter, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(adapter.getDeleteStatementQuery());
        try {
            adapter.bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }
}
