/*
 * Alters the MemberBean table in a DBFlow migration by adding one text column, memberId, queued in
 * onPreMigrate before the migration runs.
 */
package com.solveno.doctor.common.data.http.migration;

import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class MemberBeanMigration extends AlterTableMigration<MemberBean>  {
    public MemberBeanMigration(Class<MemberBean> table) {
        super(table);
    }
    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT , "memberId");

    }
}
