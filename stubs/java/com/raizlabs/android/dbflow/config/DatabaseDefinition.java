// Stand-in for DBFlow's DatabaseDefinition (DBFlow is not served), written from the app's calls:
// the checked-in *_Table adapters take it in their constructors; the app's subclass names the
// database, its version, its adapters and its migrations. Here it does the work on Android's
// SQLite: a new database gets every adapter's creation query; an older one gets the missing
// tables, then each migration registered for a version above its own, in version order.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final TreeMap<Integer, List<AlterTableMigration<?>>> migrations = new TreeMap<>();
    private SQLiteOpenHelper openHelper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected void addModelAdapter(ModelAdapter<?> modelAdapter) {
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    /** The migration runs when a database older than {@code version} is opened. */
    protected void addMigration(int version, AlterTableMigration<?> migration) {
        migrations.computeIfAbsent(version, v -> new ArrayList<>()).add(migration);
    }

    Map<Class<?>, ModelAdapter<?>> getModelAdapters() {
        return modelAdapters;
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public DatabaseWrapper getWritableDatabase() {
        // Throws until FlowManager.init has opened the database, whereas DBFlow creates its open
        // helper on first use.
        if (openHelper == null) {
            throw new IllegalStateException(getDatabaseName() + " is not open: call FlowManager.init first");
        }
        return new DatabaseWrapper(openHelper.getWritableDatabase());
    }

    void open(Context context) {
        openHelper = new SQLiteOpenHelper(context, getDatabaseName(), null, getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                createTables(db);
                DatabaseWrapper wrapper = new DatabaseWrapper(db);
                // Only the migrations registered through addMigration run here; DBFlow also runs
                // numbered .sql files from the app's assets migrations folder.
                for (List<AlterTableMigration<?>> atVersion : migrations.subMap(oldVersion, false, newVersion, true).values()) {
                    for (AlterTableMigration<?> migration : atVersion) {
                        migration.migrate(wrapper);
                    }
                }
            }
        };
        openHelper.getWritableDatabase();
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) {
            db.execSQL(adapter.getCreationQuery());
        }
    }

    void close() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
    }
}
