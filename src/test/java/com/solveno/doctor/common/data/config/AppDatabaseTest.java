/*
 * Exercises the DBFlow database that AppDatabaseHolder describes, registering it with FlowManager
 * after the file has been replaced. The first test starts from an empty database and round-trips
 * UserBean, MemberBean, NoticeBean and CommonBean, checking that a second save updates a row
 * rather than adding one. The second test writes an older-version file by hand and lets
 * initialization upgrade it. It then checks that the old rows survive and that the added columns
 * accept values.
 */
package com.solveno.doctor.common.data.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.common.data.http.bean.CommonBean;
import com.solveno.doctor.common.data.http.bean.CommonBean_Table;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.MemberBean_Table;
import com.solveno.doctor.common.data.http.bean.NoticeBean;
import com.solveno.doctor.common.data.http.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The local database: the four tables saved and read back, and an older database migrated. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private static void initDatabase(Context context) {
        // Registers the holder's databases with FlowManager. Both tests call this only after the
        // file has been deleted or replaced.
        FlowManager.init(new FlowConfig.Builder(context).addDatabaseHolder(AppDatabaseHolder.class).build());
    }

    @Test
    public void fourTablesAreSavedReadBackAndUpdated() {
        // A new database, without the settings rows the application makes at its start.
        RuntimeEnvironment.getApplication().deleteDatabase(DbConfig.DB_NAME);
        initDatabase(RuntimeEnvironment.getApplication());
        assertNull(SQLite.select().from(UserBean.class).querySingle());

        UserBean user = new UserBean();
        user.setId("u1");
        user.setUserType("3");
        user.setPassword("secret");
        user.setPostCount(7);
        // A millisecond value beyond int range checks that loginTime keeps full long precision.
        user.setLoginTime(1700000000123L);
        user.save();
        user.setNickName("Dr. Li");
        // The second save must update the same row, because the single row read back carries both
        // the nickname and the fields from the first save.
        user.save();
        UserBean storedUser = SQLite.select().from(UserBean.class).querySingle();
        assertEquals("u1", storedUser.getId());
        assertEquals("3", storedUser.getUserType());
        assertEquals("secret", storedUser.getPassword());
        assertEquals("Dr. Li", storedUser.getNickName());
        assertEquals(7, storedUser.getPostCount());
        assertEquals(1700000000123L, storedUser.getLoginTime());

        MemberBean member = new MemberBean();
        member.setId("m1");
        member.setMemberId("u1");
        member.setIndex(4);
        member.setAdvisoryPrice(12.5);
        member.setNewX(true);
        member.save();
        MemberBean storedMember = SQLite.select().from(MemberBean.class).querySingle();
        assertEquals("u1", storedMember.getMemberId());
        assertEquals(4, storedMember.getIndex());
        // 12.5 is exact in binary, so a delta of 0 is enough.
        assertEquals(12.5, storedMember.getAdvisoryPrice(), 0);
        assertTrue(storedMember.isNewX());

        NoticeBean notice = new NoticeBean();
        notice.setOpenSound(false);
        notice.save();
        // The id is filled in on save, and the first row in the emptied table gets 1.
        assertEquals(1, notice.getId());
        NoticeBean storedNotice = SQLite.select().from(NoticeBean.class).querySingle();
        assertFalse(storedNotice.isOpenSound());
        // showSystemNotice was never set, so true here comes from the bean's default.
        assertTrue(storedNotice.isShowSystemNotice());
        storedNotice.setShowSystemNotice(false);
        storedNotice.save();
        storedNotice = SQLite.select().from(NoticeBean.class).querySingle();
        // The id is still 1 after the second save, so the change updated the row instead of
        // inserting a new one.
        assertEquals(1, storedNotice.getId());
        assertFalse(storedNotice.isShowSystemNotice());

        CommonBean common = new CommonBean();
        common.setPush(true);
        common.setAd("ad.png");
        common.setGuideCount(2);
        common.save();
        CommonBean storedCommon = SQLite.select().from(CommonBean.class).querySingle();
        // Compared with the id the saved object holds, whatever value was assigned to it.
        assertEquals(common.getId(), storedCommon.getId());
        assertTrue(storedCommon.isPush());
        assertEquals("ad.png", storedCommon.getAd());
        assertEquals(2, storedCommon.getGuideCount());

        // Deleting the only row leaves the table empty.
        storedCommon.delete();
        assertNull(SQLite.select().from(CommonBean.class).querySingle());
    }

    @Test
    public void databaseOfAnOlderVersionGetsTheMigrationsColumns() {
        Context context = RuntimeEnvironment.getApplication();
        // The application opened the current database at its start: an older one replaces it.
        context.deleteDatabase(DbConfig.DB_NAME);
        File file = context.getDatabasePath(DbConfig.DB_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The older schema is the table class's own creation query with the migrated columns cut
        // out. The removed text must match that query exactly, or replace does nothing and the
        // current schema is built instead.
        old.execSQL(new CommonBean_Table(null).getCreationQuery()
                .replace(", `ad` TEXT, `showTime` TEXT, `guideCount` INTEGER", ""));
        old.execSQL(new MemberBean_Table(null).getCreationQuery().replace(", `memberId` TEXT", ""));
        old.execSQL("INSERT INTO `CommonBean`(`isPush`) VALUES (1)");
        old.execSQL("INSERT INTO `MemberBean`(`id`,`sickName`) VALUES ('m1','Wang')");
        // One below the current version, so initialization runs the upgrade to DB_VERSION.
        old.setVersion(DbConfig.DB_VERSION - 1);
        old.close();

        initDatabase(context);

        CommonBean common = SQLite.select().from(CommonBean.class).querySingle();
        assertTrue(common.isPush());
        // The row from before the upgrade reads isPush 1 as true, and the added showTime column is
        // null.
        assertNull(common.getShowTime());
        common.setShowTime("2024-05-01");
        common.setGuideCount(3);
        common.save();
        common = SQLite.select().from(CommonBean.class).querySingle();
        assertEquals("2024-05-01", common.getShowTime());
        assertEquals(3, common.getGuideCount());

        MemberBean member = SQLite.select().from(MemberBean.class).querySingle();
        assertEquals("Wang", member.getSickName());
        member.setMemberId("u9");
        member.save();
        // Writing and then reading memberId shows that the upgrade added that column to
        // MemberBean.
        assertEquals("u9", SQLite.select().from(MemberBean.class).querySingle().getMemberId());

        // The older file had no UserBean table, so a save that reads back shows the table exists
        // after initialization.
        new UserBean().save();
        assertTrue(SQLite.select().from(UserBean.class).querySingle() != null);
    }
}
