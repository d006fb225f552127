// Stand-in for DBFlow's DatabaseWrapper (DBFlow is not served), written from the app's calls
// (the adapters' exists(model, wrapper)): the open database on Android's SQLite.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String query) {
        database.execSQL(query);
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    public FlowCursor rawQuery(String query) {
        // Passes no selection arguments, unlike DBFlow's rawQuery(query, selectionArgs).
        return new FlowCursor(database.rawQuery(query, null));
    }
}
