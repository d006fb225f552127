/*
 * Alters the CommonBean table in a DBFlow migration by adding the text columns ad and showTime and
 * the integer column guideCount, queued in onPreMigrate before the migration runs.
 */
package com.solveno.doctor.common.data.http.migration;

import com.solveno.doctor.common.data.http.bean.CommonBean;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class CommonBeanMigration extends AlterTableMigration<CommonBean> {
    public CommonBeanMigration(Class<CommonBean> table) {
        super(table);
    }
    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT , "ad");
        addColumn(SQLiteType.TEXT , "showTime");
        addColumn(SQLiteType.INTEGER , "guideCount");

    }
}
