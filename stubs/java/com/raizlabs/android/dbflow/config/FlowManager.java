// Stand-in for DBFlow's FlowManager (DBFlow is not served), written from the app's calls:
// FlowManager.init(FlowConfig) opens each holder's databases on Android's SQLite (creating or
// upgrading them); models and queries find their table's adapter and database here.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {
    private static final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

    private FlowManager() {
    }

    /** Opens the databases that the config's holders name; a second call closes the first ones and starts again. */
    public static synchronized void init(FlowConfig config) {
        for (DatabaseDefinition definition : databaseForTable.values()) {
            definition.close();
        }
        databaseForTable.clear();
        for (Class<? extends DatabaseHolder> holderClass : config.databaseHolders) {
            DatabaseHolder holder;
            try {
                holder = holderClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
            }
            for (DatabaseDefinition definition : holder.databaseDefinitions) {
                for (Class<?> table : definition.getModelAdapters().keySet()) {
                    databaseForTable.put(table, definition);
                }
                definition.open(config.context);
            }
        }
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = databaseForTable.get(table);
        // An unregistered table gives IllegalStateException here, whereas DBFlow throws its
        // InvalidDBConfiguration.
        if (definition == null) {
            throw new IllegalStateException("No database holds " + table.getName() + ": call FlowManager.init first");
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapter(table);
    }
}
