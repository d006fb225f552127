/*
 * A DatabaseHolder whose one definition, AppDatabase, is created when the holder is built.
 */
package com.solveno.doctor.common.data.config;

import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * Names the app's database to FlowManager.init.
 */
public class AppDatabaseHolder extends DatabaseHolder {

    public AppDatabaseHolder() {
        addDatabaseDefinition(new AppDatabase());
    }
}
