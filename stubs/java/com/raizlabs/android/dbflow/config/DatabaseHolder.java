// Stand-in for DBFlow's DatabaseHolder (DBFlow is not served), written from the app's calls: the
// app's holder names its database definitions, FlowManager.init instantiates it.
package com.raizlabs.android.dbflow.config;

import java.util.ArrayList;
import java.util.List;

public abstract class DatabaseHolder {
    final List<DatabaseDefinition> databaseDefinitions = new ArrayList<>();

    protected void addDatabaseDefinition(DatabaseDefinition databaseDefinition) {
        databaseDefinitions.add(databaseDefinition);
    }
}
