/*
 * Maps CommonBean objects to a SQLite table with five columns through DBFlow's ModelAdapter. It
 * supplies the SQL text for create, insert, update and delete. It binds model values to those
 * statements and to ContentValues, and it loads models back from cursors. The id column is
 * AUTOINCREMENT, so inserts leave it out and the saver writes the new row id back through
 * updateAutoIncrement.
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

public final class CommonBean_Table extends ModelAdapter<CommonBean> {
  /**
   * Primary Key.
   */
  public static final Property<Integer> id = new Property<Integer>(CommonBean.class, "id");

  public static final Property<Boolean> isPush = new Property<Boolean>(CommonBean.class, "isPush");

  public static final Property<String> ad = new Property<String>(CommonBean.class, "ad");

  public static final Property<String> showTime = new Property<String>(CommonBean.class, "showTime");

  public static final Property<Integer> guideCount = new Property<Integer>(CommonBean.class, "guideCount");

  /**
   * All five column properties in table order. Queries that select every column use this array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, isPush, ad, showTime, guideCount};

  public CommonBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CommonBean> getModelClass() {
    return CommonBean.class;
  }

  @Override
  public final String getTableName() {
    return "`CommonBean`";
  }

  @Override
  public final CommonBean newInstance() {
    return new CommonBean();
  }

  @Override
  public final Property getProperty(String name) {
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`isPush`": {
        return isPush;
      }
      case "`ad`": {
        return ad;
      }
      case "`showTime`": {
        return showTime;
      }
      case "`guideCount`": {
        return guideCount;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(CommonBean model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(CommonBean model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<CommonBean> createSingleModelSaver() {
    return new AutoIncrementModelSaver<CommonBean>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CommonBean model) {
    values.put("`isPush`", model.isPush() ? 1 : 0);
    values.put("`ad`", model.getAd());
    values.put("`showTime`", model.getShowTime());
    values.put("`guideCount`", model.getGuideCount());
  }

  @Override
  public final void bindToContentValues(ContentValues values, CommonBean model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CommonBean model, int start) {
    statement.bindLong(1 + start, model.isPush() ? 1L : 0L);
    statement.bindStringOrNull(2 + start, model.getAd());
    statement.bindStringOrNull(3 + start, model.getShowTime());
    statement.bindLong(4 + start, model.getGuideCount());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CommonBean model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CommonBean model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.isPush() ? 1L : 0L);
    statement.bindStringOrNull(3, model.getAd());
    statement.bindStringOrNull(4, model.getShowTime());
    statement.bindLong(5, model.getGuideCount());
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CommonBean model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so SQLite assigns the next AUTOINCREMENT value.
    return "INSERT INTO `CommonBean`(`isPush`,`ad`,`showTime`,`guideCount`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CommonBean`(`id`,`isPush`,`ad`,`showTime`,`guideCount`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CommonBean` SET `id`=?,`isPush`=?,`ad`=?,`showTime`=?,`guideCount`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CommonBean` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every open without failing on an existing table.
    return "CREATE TABLE IF NOT EXISTS `CommonBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isPush` INTEGER, `ad` TEXT, `showTime` TEXT, `guideCount` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CommonBean model) {
    model.setId(cursor.getIntOrDefault("id"));
    int index_isPush = cursor.getColumnIndex("isPush");
    // Checks that the column is present and not null before reading it. Otherwise isPush defaults
    // to false.
    if (index_isPush != -1 && !cursor.isNull(index_isPush)) {
      model.setPush(cursor.getBoolean(index_isPush));
    } else {
      model.setPush(false);
    }
    model.setAd(cursor.getStringOrDefault("ad"));
    model.setShowTime(cursor.getStringOrDefault("showTime"));
    model.setGuideCount(cursor.getIntOrDefault("guideCount"));
  }

  @Override
  public final boolean exists(CommonBean model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as never saved and returns false without a query. Otherwise a
    // count query on the primary key decides.
    return model.getId() > 0
    && SQLite.selectCountOf()
    .from(CommonBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CommonBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
