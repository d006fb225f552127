/*
 * Maps the NoticeBean notice-preference model to a SQLite table through DBFlow's ModelAdapter
 * contract: one auto-increment integer id plus five boolean flags stored as INTEGER 0 or 1. The
 * library calls the bind methods to fill placeholders in the SQL strings returned by the query
 * methods, so each bind method's index order must match its query's column order. A new row is
 * inserted without an id; AutoIncrementModelSaver then writes the generated key back through
 * updateAutoIncrement. Update, delete and exists all locate the row by id, and loadFromCursor
 * rebuilds a model from a query result.
 */
package com.solveno.doctor.common.data.http.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * 公告通知Table
 */

public final class NoticeBean_Table extends ModelAdapter<NoticeBean> {


    /**
     * Each Property name must equal the unquoted column name used in the SQL strings below,
     * because getProperty and loadFromCursor look columns up by that text.
     */
    public static final Property<Integer> id =
            new Property<>(NoticeBean.class, "id");


    public static final Property<Boolean> isShowSystemNotice =
            new Property<>(NoticeBean.class, "isShowSystemNotice");

    public static final Property<Boolean> isShowConsultingNotice =
            new Property<>(NoticeBean.class, "isShowConsultingNotice");

    public static final Property<Boolean> isShowEventNotice =
            new Property<>(NoticeBean.class, "isShowEventNotice");

    public static final Property<Boolean> isShowSubscriptionNotice =
            new Property<>(NoticeBean.class, "isShowSubscriptionNotice");

    public static final Property<Boolean> isOpenSound =
            new Property<>(NoticeBean.class, "isOpenSound");


    /**
     * The order here (id first, then the five flags) matches the column order of
     * getCompiledStatementQuery and bindToStatement.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, isShowSystemNotice, isShowConsultingNotice,
            isShowEventNotice, isShowSubscriptionNotice, isOpenSound};

    @Override
    public final Class<NoticeBean> getModelClass() {
        return NoticeBean.class;
    }

    @Override
    public final String getTableName() {
        // Returned with backticks so the name can be placed directly into generated SQL.
        return "`NoticeBean`";
    }

    @Override
    public final NoticeBean newInstance() {
        return new NoticeBean();
    }

    public NoticeBean_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }


    @SuppressWarnings("unchecked")
    @Override
    public final Property getProperty(String name) {
        // Quoting first lets callers pass either "id" or "`id`" and reach the same case; any name
        // not in this table throws instead of returning null.
        final String quotedName = QueryBuilder.quoteIfNeeded(name);
        switch (quotedName) {
            case "`id`":
                return id;
            case "`isShowSystemNotice`":
                return isShowSystemNotice;
            case "`isShowConsultingNotice`":
                return isShowConsultingNotice;
            case "`isShowEventNotice`":
                return isShowEventNotice;
            case "`isShowSubscriptionNotice`":
                return isShowSubscriptionNotice;
            case "`isOpenSound`":
                return isOpenSound;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(NoticeBean model, Number id) {
        // Called after an insert with the key SQLite generated; intValue narrows it to the int the
        // model stores.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(NoticeBean model) {
        // The int id is boxed as the Number the saver compares and binds.
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<NoticeBean> createSingleModelSaver() {
        // This saver inserts without an id and then copies the new key back into the model through
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }


    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, NoticeBean model) {
        // The id is left out so SQLite assigns it; each flag is stored as 1 for true and 0 for
        // false, matching the INTEGER columns.
        values.put("`isShowSystemNotice`", model.isShowSystemNotice() ? 1 : 0);

        values.put("`isShowConsultingNotice`", model.isShowConsultingNotice() ? 1 : 0);

        values.put("`isShowEventNotice`", model.isShowEventNotice() ? 1 : 0);

        values.put("`isShowSubscriptionNotice`", model.isShowSubscriptionNotice() ? 1 : 0);

        values.put("`isOpenSound`", model.isOpenSound() ? 1 : 0);
    }

    @Override
    public final void bindToContentValues(ContentValues values, NoticeBean model) {
        // Unlike the insert values, this set also carries the id, and the flags are added after it
        // by delegation.
        values.put("`id`", model.getId());

        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, NoticeBean model, int startIndex) {

        // startIndex shifts every flag's position: with 0 the flags fill placeholders 1 to 5 of
        // getInsertStatementQuery; with 1 they fill 2 to 6, after the id.
        statement.bindLong(startIndex + 1, model.isShowSystemNotice() ? 1L : 0L);

        statement.bindLong(startIndex + 2, model.isShowConsultingNotice() ? 1L : 0L);

        statement.bindLong(startIndex + 3, model.isShowEventNotice() ? 1L : 0L);

        statement.bindLong(startIndex + 4, model.isShowSubscriptionNotice() ? 1L : 0L);

        statement.bindLong(startIndex + 5, model.isOpenSound() ? 1L : 0L);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, NoticeBean model) {
        // The id goes to placeholder 1, and the offset of 1 puts the five flags at 2 to 6,
        // matching the six columns of getCompiledStatementQuery.
        statement.bindLong(1, model.getId());

        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, NoticeBean model) {
        // Placeholder 1 is the SET value for id and placeholder 7 is the WHERE key; both receive
        // the same id, so the row keeps its key while the flags at 2 to 6 are overwritten.
        statement.bindLong(1, model.getId());

        statement.bindLong(2, model.isShowSystemNotice() ? 1L : 0L);

        statement.bindLong(3, model.isShowConsultingNotice() ? 1L : 0L);

        statement.bindLong(4, model.isShowEventNotice() ? 1L : 0L);

        statement.bindLong(5, model.isShowSubscriptionNotice() ? 1L : 0L);

        statement.bindLong(6, model.isOpenSound() ? 1L : 0L);

        statement.bindLong(7, model.getId());
    }


    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, NoticeBean model) {
        // Binds the only placeholder, the WHERE id of getDeleteStatementQuery.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        // Five placeholders, no id column, so this statement pairs with bindToInsertStatement at
        // startIndex 0.
        return "INSERT INTO `NoticeBean`(`isShowSystemNotice`,`isShowConsultingNotice`,`isShowEventNotice`,`isShowSubscriptionNotice`,`isOpenSound`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Six placeholders with id first, paired with bindToStatement.
        return "INSERT INTO `NoticeBean`(`id`,`isShowSystemNotice`,`isShowConsultingNotice`,`isShowEventNotice`,`isShowSubscriptionNotice`,`isOpenSound`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Seven placeholders: six SET values followed by the WHERE id, filled by
        // bindToUpdateStatement.
        return "UPDATE `NoticeBean` SET `id`=?,`isShowSystemNotice`=?,`isShowConsultingNotice`=?,`isShowEventNotice`=?,`isShowSubscriptionNotice`=?,`isOpenSound`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `NoticeBean` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op when the table is already present; AUTOINCREMENT keeps
        // SQLite from reusing ids of deleted rows.
        return "CREATE TABLE IF NOT EXISTS `NoticeBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isShowSystemNotice` INTEGER, `isShowConsultingNotice` INTEGER, `isShowEventNotice` INTEGER, `isShowSubscriptionNotice` INTEGER, `isOpenSound` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, NoticeBean model) {
        // Reads the id through the cursor's default-returning accessor instead of the index checks
        // used for the flags.
        model.setId(cursor.getIntOrDefault("id"));

        // A flag becomes false both when its column is absent from the result (index -1) and when
        // its value is NULL; for example, a query selecting only id leaves all five flags false.
        final int indexIsShowSystemNotice = cursor.getColumnIndex("isShowSystemNotice");
        if (indexIsShowSystemNotice != -1 && !cursor.isNull(indexIsShowSystemNotice)) {
            model.setShowSystemNotice(cursor.getBoolean(indexIsShowSystemNotice));
        } else {
            model.setShowSystemNotice(false);
        }

        final int indexIsShowConsultingNotice = cursor.getColumnIndex("isShowConsultingNotice");
        if (indexIsShowConsultingNotice != -1 && !cursor.isNull(indexIsShowConsultingNotice)) {
            model.setShowConsultingNotice(cursor.getBoolean(indexIsShowConsultingNotice));
        } else {
            model.setShowConsultingNotice(false);
        }

        final int indexIsShowEventNotice = cursor.getColumnIndex("isShowEventNotice");
        if (indexIsShowEventNotice != -1 && !cursor.isNull(indexIsShowEventNotice)) {
            model.setShowEventNotice(cursor.getBoolean(indexIsShowEventNotice));
        } else {
            model.setShowEventNotice(false);
        }

        final int indexIsShowSubscriptionNotice = cursor.getColumnIndex("isShowSubscriptionNotice");
        if (indexIsShowSubscriptionNotice != -1 && !cursor.isNull(indexIsShowSubscriptionNotice)) {
            model.setShowSubscriptionNotice(cursor.getBoolean(indexIsShowSubscriptionNotice));
        } else {
            model.setShowSubscriptionNotice(false);
        }

        final int indexIsOpenSound = cursor.getColumnIndex("isOpenSound");
        if (indexIsOpenSound != -1 && !cursor.isNull(indexIsOpenSound)) {
            model.setOpenSound(cursor.getBoolean(indexIsOpenSound));
        } else {
            model.setOpenSound(false);
        }

    }

    @Override
    public final boolean exists(NoticeBean model, DatabaseWrapper wrapper) {
        // An id of 0 or less means the model was never saved, so false is returned without running
        // a query; otherwise a COUNT on the id clause decides.
        return model.getId() > 0 && SQLite.selectCountOf()
                .from(NoticeBean.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(NoticeBean model) {
        // The primary key is the id alone, so this clause matches at most one row and is the
        // lookup used by exists.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
