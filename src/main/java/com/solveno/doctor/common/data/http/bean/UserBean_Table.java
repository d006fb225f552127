/*
 * Maps UserBean objects to rows of the UserBean SQLite table for DBFlow: it supplies the SQL to
 * create the table and to insert, update and delete rows, binds model getters into those
 * statements or into ContentValues, and copies cursor columns back through setters. The 22 columns
 * appear in one shared order in ALL_COLUMN_PROPERTIES, the insert, update and create SQL, and each
 * bind method, so a new column has to go in at the same position in all of them. The id column is
 * the primary key, and update, delete, exists and getPrimaryConditionClause all find a row by it.
 */
package com.solveno.doctor.common.data.http.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/** <pre>
 *  Adapter that streams a {@link UserBean} object into the database.
 *  @see com.raizlabs.android.dbflow.structure.ModelAdapter
 * </pre>
 */
public final class UserBean_Table extends ModelAdapter<UserBean> {
    /**
     * Primary Key.
     */
    public static final Property<String> id = new Property<String>(UserBean.class, "id");

    /**
     * Each Property names one column for building DBFlow queries, such as the id.eq(...) condition
     * below, and its type argument matches the Java type bound for that column.
     */
    public static final Property<String> device = new Property<String>(UserBean.class, "device");

    public static final Property<String> session = new Property<String>(UserBean.class, "session");

    public static final Property<String> corp = new Property<String>(UserBean.class, "corp");

    public static final Property<String> dept = new Property<String>(UserBean.class, "dept");

    public static final Property<String> proj = new Property<String>(UserBean.class, "proj");

    public static final Property<String> post = new Property<String>(UserBean.class, "post");

    public static final Property<String> account = new Property<String>(UserBean.class, "account");

    public static final Property<String> password = new Property<String>(UserBean.class, "password");

    public static final Property<String> name = new Property<String>(UserBean.class, "name");

    /**
     * postCount and lastTime are Integer properties stored in INTEGER columns; loginTime is the
     * only Long one.
     */
    public static final Property<Integer> postCount = new Property<Integer>(UserBean.class, "postCount");

    public static final Property<String> loginIp = new Property<String>(UserBean.class, "loginIp");

    public static final Property<Long> loginTime = new Property<Long>(UserBean.class, "loginTime");

    public static final Property<Integer> lastTime = new Property<Integer>(UserBean.class, "lastTime");

    public static final Property<String> userType = new Property<String>(UserBean.class, "userType");

    public static final Property<String> nickName = new Property<String>(UserBean.class, "nickName");

    public static final Property<String> easemobId = new Property<String>(UserBean.class, "easemobId");

    public static final Property<String> openId = new Property<String>(UserBean.class, "openId");

    public static final Property<String> photoId = new Property<String>(UserBean.class, "photoId");

    public static final Property<String> homeAddress = new Property<String>(UserBean.class, "homeAddress");

    public static final Property<String> wxh = new Property<String>(UserBean.class, "wxh");

    public static final Property<String> mobile = new Property<String>(UserBean.class, "mobile");

    /**
     * Same column order as the insert and update SQL; getAllColumnProperties hands out this very
     * array, not a copy, so a caller that writes into it changes it for every later caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, device, session, corp, dept, proj, post, account, password, name, postCount, loginIp, loginTime, lastTime, userType, nickName, easemobId, openId, photoId, homeAddress, wxh, mobile};

    /**
     * The database definition goes straight to ModelAdapter, which ties this adapter to that
     * database.
     */
    public UserBean_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<UserBean> getModelClass() {
        return UserBean.class;
    }

    @Override
    public final String getTableName() {
        // Backticks quote the table name so it is read as an identifier in the generated SQL;
        // every column key below is quoted the same way.
        return "`UserBean`";
    }

    @Override
    public final UserBean newInstance() {
        // Gives an empty model for loadFromCursor to fill, so UserBean needs an accessible
        // no-argument constructor.
        return new UserBean();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks only when the name is not already quoted, so both "mobile"
        // and "`mobile`" reach the "`mobile`" case; matching is case-sensitive, so "Mobile" falls
        // to the exception, and a null name makes the String switch throw NullPointerException.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;

            case "`device`":
                return device;

            case "`session`":
                return session;

            case "`corp`":
                return corp;

            case "`dept`":
                return dept;

            case "`proj`":
                return proj;

            case "`post`":
                return post;

            case "`account`":
                return account;

            case "`password`":
                return password;

            case "`name`":
                return name;

            case "`postCount`":
                return postCount;

            case "`loginIp`":
                return loginIp;

            case "`loginTime`":
                return loginTime;

            case "`lastTime`":
                return lastTime;

            case "`userType`":
                return userType;

            case "`nickName`":
                return nickName;

            case "`easemobId`":
                return easemobId;

            case "`openId`":
                return openId;

            case "`photoId`":
                return photoId;

            case "`homeAddress`":
                return homeAddress;

            case "`wxh`":
                return wxh;

            case "`mobile`":
                return mobile;

            default:
                // Reached for any name outside these 22 columns, for example a column that belongs
                // to another table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, UserBean model) {
        // Keys are the quoted column names used in the SQL strings below; a getter that returns
        // null puts a null value for that column.
        values.put("`id`", model.getId());
        values.put("`device`", model.getDevice());
        values.put("`session`", model.getSession());
        values.put("`corp`", model.getCorp());
        values.put("`dept`", model.getDept());
        values.put("`proj`", model.getProj());
        values.put("`post`", model.getPost());
        values.put("`account`", model.getAccount());
        values.put("`password`", model.getPassword());
        values.put("`name`", model.getName());
        values.put("`postCount`", model.getPostCount());
        values.put("`loginIp`", model.getLoginIp());
        values.put("`loginTime`", model.getLoginTime());
        values.put("`lastTime`", model.getLastTime());
        values.put("`userType`", model.getUserType());
        values.put("`nickName`", model.getNickName());
        values.put("`easemobId`", model.getEasemobId());
        values.put("`openId`", model.getOpenId());
        values.put("`photoId`", model.getPhotoId());
        values.put("`homeAddress`", model.getHomeAddress());
        values.put("`wxh`", model.getWxh());
        values.put("`mobile`", model.getMobile());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, UserBean model, int start) {
        // start shifts every index so these 22 values can follow earlier placeholders in one
        // statement; with start 0 they fill placeholders 1 to 22 of getCompiledStatementQuery in
        // column order, and bindStringOrNull binds SQL NULL for a null string.
        statement.bindStringOrNull(1 + start, model.getId());
        statement.bindStringOrNull(2 + start, model.getDevice());
        statement.bindStringOrNull(3 + start, model.getSession());
        statement.bindStringOrNull(4 + start, model.getCorp());
        statement.bindStringOrNull(5 + start, model.getDept());
        statement.bindStringOrNull(6 + start, model.getProj());
        statement.bindStringOrNull(7 + start, model.getPost());
        statement.bindStringOrNull(8 + start, model.getAccount());
        statement.bindStringOrNull(9 + start, model.getPassword());
        statement.bindStringOrNull(10 + start, model.getName());
        // The int value of postCount is widened to long here without any change, and lastTime is
        // handled the same way below.
        statement.bindLong(11 + start, model.getPostCount());
        statement.bindStringOrNull(12 + start, model.getLoginIp());
        statement.bindLong(13 + start, model.getLoginTime());
        statement.bindLong(14 + start, model.getLastTime());
        statement.bindStringOrNull(15 + start, model.getUserType());
        statement.bindStringOrNull(16 + start, model.getNickName());
        statement.bindStringOrNull(17 + start, model.getEasemobId());
        statement.bindStringOrNull(18 + start, model.getOpenId());
        statement.bindStringOrNull(19 + start, model.getPhotoId());
        statement.bindStringOrNull(20 + start, model.getHomeAddress());
        statement.bindStringOrNull(21 + start, model.getWxh());
        statement.bindStringOrNull(22 + start, model.getMobile());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, UserBean model) {
        // Placeholders 1 to 22 fill the SET list of getUpdateStatementQuery in column order, so id
        // is also written back to its own value.
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getDevice());
        statement.bindStringOrNull(3, model.getSession());
        statement.bindStringOrNull(4, model.getCorp());
        statement.bindStringOrNull(5, model.getDept());
        statement.bindStringOrNull(6, model.getProj());
        statement.bindStringOrNull(7, model.getPost());
        statement.bindStringOrNull(8, model.getAccount());
        statement.bindStringOrNull(9, model.getPassword());
        statement.bindStringOrNull(10, model.getName());
        statement.bindLong(11, model.getPostCount());
        statement.bindStringOrNull(12, model.getLoginIp());
        statement.bindLong(13, model.getLoginTime());
        statement.bindLong(14, model.getLastTime());
        statement.bindStringOrNull(15, model.getUserType());
        statement.bindStringOrNull(16, model.getNickName());
        statement.bindStringOrNull(17, model.getEasemobId());
        statement.bindStringOrNull(18, model.getOpenId());
        statement.bindStringOrNull(19, model.getPhotoId());
        statement.bindStringOrNull(20, model.getHomeAddress());
        statement.bindStringOrNull(21, model.getWxh());
        statement.bindStringOrNull(22, model.getMobile());
        // Placeholder 23 is the WHERE `id`=? of the update query and takes the same id as
        // placeholder 1, so the row whose id equals the model's current id is the one overwritten;
        // if no row has that id, nothing changes.
        statement.bindStringOrNull(23, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, UserBean model) {
        // Binds the single placeholder of getDeleteStatementQuery; a null id binds NULL, and in
        // SQLite `id`=NULL is never true, so no row is deleted.
        statement.bindStringOrNull(1, model.getId());
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Exactly 22 placeholders, one per column, matched by position to bindToInsertStatement.
        return "INSERT INTO `UserBean`(`id`,`device`,`session`,`corp`,`dept`,`proj`,`post`,`account`,`password`,`name`,`postCount`,`loginIp`,`loginTime`,`lastTime`,`userType`,`nickName`,`easemobId`,`openId`,`photoId`,`homeAddress`,`wxh`,`mobile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // 23 placeholders: 22 for SET and one for the WHERE key, which matches the count bound in
        // bindToUpdateStatement.
        return "UPDATE `UserBean` SET `id`=?,`device`=?,`session`=?,`corp`=?,`dept`=?,`proj`=?,`post`=?,`account`=?,`password`=?,`name`=?,`postCount`=?,`loginIp`=?,`loginTime`=?,`lastTime`=?,`userType`=?,`nickName`=?,`easemobId`=?,`openId`=?,`photoId`=?,`homeAddress`=?,`wxh`=?,`mobile`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Deletes at most the one row whose primary key equals the bound id.
        return "DELETE FROM `UserBean` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves a table that already exists untouched, so this query by itself does
        // not add a new column to an existing table.
        return "CREATE TABLE IF NOT EXISTS `UserBean`(`id` TEXT, `device` TEXT, `session` TEXT, `corp` TEXT, `dept` TEXT, `proj` TEXT, `post` TEXT, `account` TEXT, `password` TEXT, `name` TEXT, `postCount` INTEGER, `loginIp` TEXT, `loginTime` INTEGER, `lastTime` INTEGER, `userType` TEXT, `nickName` TEXT, `easemobId` TEXT, `openId` TEXT, `photoId` TEXT, `homeAddress` TEXT, `wxh` TEXT, `mobile` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, UserBean model) {
        // Columns are read by name, so their position in the cursor does not matter;
        // getStringOrDefault yields null, and the int and long variants yield 0, when a column is
        // missing from the cursor or holds NULL.
        model.setId(cursor.getStringOrDefault("id"));
        model.setDevice(cursor.getStringOrDefault("device"));
        model.setSession(cursor.getStringOrDefault("session"));
        model.setCorp(cursor.getStringOrDefault("corp"));
        model.setDept(cursor.getStringOrDefault("dept"));
        model.setProj(cursor.getStringOrDefault("proj"));
        model.setPost(cursor.getStringOrDefault("post"));
        model.setAccount(cursor.getStringOrDefault("account"));
        model.setPassword(cursor.getStringOrDefault("password"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setPostCount(cursor.getIntOrDefault("postCount"));
        model.setLoginIp(cursor.getStringOrDefault("loginIp"));
        model.setLoginTime(cursor.getLongOrDefault("loginTime"));
        // lastTime is read as an int, matching its Integer property and the int passed to
        // bindLong.
        model.setLastTime(cursor.getIntOrDefault("lastTime"));
        model.setUserType(cursor.getStringOrDefault("userType"));
        model.setNickName(cursor.getStringOrDefault("nickName"));
        model.setEasemobId(cursor.getStringOrDefault("easemobId"));
        model.setOpenId(cursor.getStringOrDefault("openId"));
        model.setPhotoId(cursor.getStringOrDefault("photoId"));
        model.setHomeAddress(cursor.getStringOrDefault("homeAddress"));
        model.setWxh(cursor.getStringOrDefault("wxh"));
        model.setMobile(cursor.getStringOrDefault("mobile"));
    }

    @Override
    public final boolean exists(UserBean model, DatabaseWrapper wrapper) {
        // Runs SELECT COUNT(*) FROM UserBean with the id condition and reports true when that
        // count is above zero, which for a primary key means exactly one matching row.
        return SQLite.selectCountOf()
        .from(UserBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(UserBean model) {
        // The condition has a single part, `id` equal to the model's id, because id is the table's
        // only key column; update, delete and exists all rely on this one column.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
