/*
 * A hand-written DBFlow DatabaseDefinition: the constructor adds an adapter for each of the four
 * tables and the two migrations, and the name and version come from DbConfig. AppDatabaseHolder
 * builds it, so all of this is in place before the first query.
 */
package com.solveno.doctor.common.data.config;

import com.solveno.doctor.common.data.http.bean.CommonBean;
import com.solveno.doctor.common.data.http.bean.CommonBean_Table;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.MemberBean_Table;
import com.solveno.doctor.common.data.http.bean.NoticeBean_Table;
import com.solveno.doctor.common.data.http.bean.UserBean_Table;
import com.solveno.doctor.common.data.http.migration.CommonBeanMigration;
import com.solveno.doctor.common.data.http.migration.MemberBeanMigration;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The app's database ({@link DbConfig}): the four tables of the checked-in adapters and the two
 * migrations.
 */
public class AppDatabase extends DatabaseDefinition {

    public AppDatabase() {
        // Each generated table adapter is built with this definition, so its queries go to this
        // database.
        addModelAdapter(new CommonBean_Table(this));
        addModelAdapter(new MemberBean_Table(this));
        addModelAdapter(new NoticeBean_Table(this));
        addModelAdapter(new UserBean_Table(this));
        // The code names no version but DB_VERSION: the columns these migrations add are in the
        // adapters' creation queries, so they are part of the current version's schema, and a
        // database of any older version gets them on upgrade.
        addMigration(DbConfig.DB_VERSION, new CommonBeanMigration(CommonBean.class));
        addMigration(DbConfig.DB_VERSION, new MemberBeanMigration(MemberBean.class));
    }

    @Override
    public String getDatabaseName() {
        return DbConfig.DB_NAME;
    }

    @Override
    public int getDatabaseVersion() {
        // DBFlow compares this with the version stored on the device to decide whether to upgrade
        // and run the migrations.
        return DbConfig.DB_VERSION;
    }
}
