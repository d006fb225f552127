/*
 * Maps MemberBean objects to and from one SQLite table for the DBFlow library, with one text-keyed
 * row per member. Static Property fields name each column for typed queries, and
 * ALL_COLUMN_PROPERTIES and the SQL strings list the same 46 columns in the same order. Inserts
 * and updates fill numbered placeholders from the model's getters, deletes and existence checks
 * match on the id column alone, and loadFromCursor copies a result row back through the setters.
 * The column list, the SQL strings and every bind and load method must change together, or values
 * shift into the wrong columns.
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

/**
 * The adapter holds no per-instance state beyond what its superclass keeps from the database
 * definition, so one instance can serve every MemberBean read and write for that database.
 */
public final class MemberBean_Table extends ModelAdapter<MemberBean> {














  /**
   * The id column is the table's primary key in the creation query, and it is the only column used
   * to find a row in the update, delete, exists and primary-condition code below.
   */
  public static final Property<String> id = new Property<String>(MemberBean.class, "id");

  public static final Property<String> belongsHospital = new Property<String>(MemberBean.class, "belongsHospital");

  public static final Property<String> heightEducation = new Property<String>(MemberBean.class, "heightEducation");

  /**
   * Integer properties map to INTEGER columns: the statement binders write them with bindLong and
   * loadFromCursor reads them back with getIntOrDefault.
   */
  public static final Property<Integer> authStatus = new Property<Integer>(MemberBean.class, "authStatus");

  public static final Property<String> postTitle = new Property<String>(MemberBean.class, "postTitle");

  public static final Property<String> hospitalProvince = new Property<String>(MemberBean.class, "hospitalProvince");

  public static final Property<String> hospitalCity = new Property<String>(MemberBean.class, "hospitalCity");

  public static final Property<String> crePer = new Property<String>(MemberBean.class, "crePer");

  public static final Property<String> crePerId = new Property<String>(MemberBean.class, "crePerId");

  public static final Property<String> creDt = new Property<String>(MemberBean.class, "creDt");

  public static final Property<String> belongsHospitalId = new Property<String>(MemberBean.class, "belongsHospitalId");

  public static final Property<String> emergMobile = new Property<String>(MemberBean.class, "emergMobile");

  public static final Property<String> province = new Property<String>(MemberBean.class, "province");

  public static final Property<String> city = new Property<String>(MemberBean.class, "city");

  public static final Property<String> sickName = new Property<String>(MemberBean.class, "sickName");

  public static final Property<String> sex = new Property<String>(MemberBean.class, "sex");

  public static final Property<Integer> age = new Property<Integer>(MemberBean.class, "age");

  public static final Property<String> homeAddress = new Property<String>(MemberBean.class, "homeAddress");

  public static final Property<Integer> subscribe = new Property<Integer>(MemberBean.class, "subscribe");

  /**
   * INDEX is an SQLite keyword, so this column works only because every statement and lookup in
   * this class wraps column names in backticks; writing it unquoted in hand-made SQL would fail to
   * parse.
   */
  public static final Property<Integer> index = new Property<Integer>(MemberBean.class, "index");

  public static final Property<String> provinceId = new Property<String>(MemberBean.class, "provinceId");

  public static final Property<String> cityId = new Property<String>(MemberBean.class, "cityId");

  public static final Property<String> photoId = new Property<String>(MemberBean.class, "photoId");

  public static final Property<String> bindMemberId = new Property<String>(MemberBean.class, "bindMemberId");

  public static final Property<String> bindMemberName = new Property<String>(MemberBean.class, "bindMemberName");

  public static final Property<String> insideSpecialist = new Property<String>(MemberBean.class, "insideSpecialist");

  public static final Property<String> openYcyy = new Property<String>(MemberBean.class, "openYcyy");

  public static final Property<String> openDjfa = new Property<String>(MemberBean.class, "openDjfa");

  public static final Property<String> openZsfa = new Property<String>(MemberBean.class, "openZsfa");

  public static final Property<String> openHzjkda = new Property<String>(MemberBean.class, "openHzjkda");

  public static final Property<Integer> browseAmount = new Property<Integer>(MemberBean.class, "browseAmount");

  public static final Property<Integer> advisoryAmount = new Property<Integer>(MemberBean.class, "advisoryAmount");

  /**
   * Double properties such as this one and starAmount map to REAL columns, written with bindDouble
   * and read with getDoubleOrDefault.
   */
  public static final Property<Double> advisoryPrice = new Property<Double>(MemberBean.class, "advisoryPrice");

  public static final Property<Double> starAmount = new Property<Double>(MemberBean.class, "starAmount");

  public static final Property<String> officeName = new Property<String>(MemberBean.class, "officeName");

  public static final Property<String> officePhone = new Property<String>(MemberBean.class, "officePhone");

  public static final Property<String> goodAtMedicine = new Property<String>(MemberBean.class, "goodAtMedicine");

  public static final Property<String> countryType = new Property<String>(MemberBean.class, "countryType");

  public static final Property<String> fromCountry = new Property<String>(MemberBean.class, "fromCountry");

  public static final Property<String> isTemp = new Property<String>(MemberBean.class, "isTemp");

  public static final Property<String> isGuidance = new Property<String>(MemberBean.class, "isGuidance");

  public static final Property<String> goodatList = new Property<String>(MemberBean.class, "goodatList");

  public static final Property<Integer> specialistExclusivePanCosts = new Property<Integer>(MemberBean.class, "specialistExclusivePanCosts");

  /**
   * The only Boolean column; SQLite has no boolean type, so it is stored as INTEGER 1 or 0 and
   * converted by hand in every bind and load method.
   */
  public static final Property<Boolean> newX = new Property<Boolean>(MemberBean.class, "newX");

  public static final Property<Integer> certificationStatus = new Property<Integer>(MemberBean.class, "certificationStatus");

  public static final Property<String> memberId = new Property<String>(MemberBean.class, "memberId");

  /**
   * Order matters: it matches the column order of the insert query and the placeholder numbers
   * used by bindToInsertStatement and bindToUpdateStatement, so a column added in one place must
   * be added at the same position in all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, belongsHospital, heightEducation, authStatus, postTitle, hospitalProvince, hospitalCity, crePer, crePerId, creDt, belongsHospitalId, emergMobile, province, city, sickName, sex, age, homeAddress, subscribe, index, provinceId, cityId, photoId, bindMemberId, bindMemberName, insideSpecialist, openYcyy, openDjfa, openZsfa, openHzjkda, browseAmount, advisoryAmount, advisoryPrice, starAmount, officeName, officePhone, goodAtMedicine, countryType, fromCountry, isTemp, isGuidance, goodatList, specialistExclusivePanCosts, newX, certificationStatus, memberId};

  /**
   * The database definition is passed straight to the superclass, which uses it to reach the
   * database this table belongs to.
   */
  public MemberBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MemberBean> getModelClass() {
    return MemberBean.class;
  }

  @Override
  public final String getTableName() {
    // Returned already quoted with backticks, ready to drop into SQL text, matching the quoted
    // name used inside the fixed query strings below.
    return "`MemberBean`";
  }

  @Override
  public final MemberBean newInstance() {
    return new MemberBean();
  }

  /**
   * Resolves a column name to its shared Property object so library code can build typed
   * conditions from a plain string name.
   */
  @Override
  public final Property getProperty(String name) {
    // Normalises the name so quoted and unquoted forms both match: "age" becomes "`age`", while
    // "`age`" is left as it is, and both reach the age case below.
    String trimmedName = QueryBuilder.quoteIfNeeded(name);
    switch (trimmedName) {
      case "`id`":
        return id;
      case "`belongsHospital`":
        return belongsHospital;
      case "`heightEducation`":
        return heightEducation;
      case "`authStatus`":
        return authStatus;
      case "`postTitle`":
        return postTitle;
      case "`hospitalProvince`":
        return hospitalProvince;
      case "`hospitalCity`":
        return hospitalCity;
      case "`crePer`":
        return crePer;
      case "`crePerId`":
        return crePerId;
      case "`creDt`":
        return creDt;
      case "`belongsHospitalId`":
        return belongsHospitalId;
      case "`emergMobile`":
        return emergMobile;
      case "`province`":
        return province;
      case "`city`":
        return city;
      case "`sickName`":
        return sickName;
      case "`sex`":
        return sex;
      case "`age`":
        return age;
      case "`homeAddress`":
        return homeAddress;
      case "`subscribe`":
        return subscribe;
      case "`index`":
        return index;
      case "`provinceId`":
        return provinceId;
      case "`cityId`":
        return cityId;
      case "`photoId`":
        return photoId;
      case "`bindMemberId`":
        return bindMemberId;
      case "`bindMemberName`":
        return bindMemberName;
      case "`insideSpecialist`":
        return insideSpecialist;
      case "`openYcyy`":
        return openYcyy;
      case "`openDjfa`":
        return openDjfa;
      case "`openZsfa`":
        return openZsfa;
      case "`openHzjkda`":
        return openHzjkda;
      case "`browseAmount`":
        return browseAmount;
      case "`advisoryAmount`":
        return advisoryAmount;
      case "`advisoryPrice`":
        return advisoryPrice;
      case "`starAmount`":
        return starAmount;
      case "`officeName`":
        return officeName;
      case "`officePhone`":
        return officePhone;
      case "`goodAtMedicine`":
        return goodAtMedicine;
      case "`countryType`":
        return countryType;
      case "`fromCountry`":
        return fromCountry;
      case "`isTemp`":
        return isTemp;
      case "`isGuidance`":
        return isGuidance;
      case "`goodatList`":
        return goodatList;
      case "`specialistExclusivePanCosts`":
        return specialistExclusivePanCosts;
      case "`newX`":
        return newX;
      case "`certificationStatus`":
        return certificationStatus;
      case "`memberId`":
        return memberId;
      // Any name that is not one of the 46 columns, including a mistyped or differently cased one,
      // ends here; nothing falls back to a null result.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the same static array on every call rather than a copy, so a caller that writes into
    // it changes the column list for all later callers.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MemberBean model) {
    values.put("`id`", model.getId());
    values.put("`belongsHospital`", model.getBelongsHospital());
    values.put("`heightEducation`", model.getHeightEducation());
    values.put("`authStatus`", model.getAuthStatus());
    values.put("`postTitle`", model.getPostTitle());
    values.put("`hospitalProvince`", model.getHospitalProvince());
    values.put("`hospitalCity`", model.getHospitalCity());
    values.put("`crePer`", model.getCrePer());
    values.put("`crePerId`", model.getCrePerId());
    values.put("`creDt`", model.getCreDt());
    values.put("`belongsHospitalId`", model.getBelongsHospitalId());
    values.put("`emergMobile`", model.getEmergMobile());
    values.put("`province`", model.getProvince());
    values.put("`city`", model.getCity());
    values.put("`sickName`", model.getSickName());
    values.put("`sex`", model.getSex());
    values.put("`age`", model.getAge());
    values.put("`homeAddress`", model.getHomeAddress());
    values.put("`subscribe`", model.getSubscribe());
    values.put("`index`", model.getIndex());
    values.put("`provinceId`", model.getProvinceId());
    values.put("`cityId`", model.getCityId());
    values.put("`photoId`", model.getPhotoId());
    values.put("`bindMemberId`", model.getBindMemberId());
    values.put("`bindMemberName`", model.getBindMemberName());
    values.put("`insideSpecialist`", model.getInsideSpecialist());
    values.put("`openYcyy`", model.getOpenYcyy());
    values.put("`openDjfa`", model.getOpenDjfa());
    values.put("`openZsfa`", model.getOpenZsfa());
    values.put("`openHzjkda`", model.getOpenHzjkda());
    values.put("`browseAmount`", model.getBrowseAmount());
    values.put("`advisoryAmount`", model.getAdvisoryAmount());
    values.put("`advisoryPrice`", model.getAdvisoryPrice());
    values.put("`starAmount`", model.getStarAmount());
    values.put("`officeName`", model.getOfficeName());
    values.put("`officePhone`", model.getOfficePhone());
    values.put("`goodAtMedicine`", model.getGoodAtMedicine());
    values.put("`countryType`", model.getCountryType());
    values.put("`fromCountry`", model.getFromCountry());
    values.put("`isTemp`", model.getIsTemp());
    values.put("`isGuidance`", model.getIsGuidance());
    values.put("`goodatList`", model.getGoodatList());
    values.put("`specialistExclusivePanCosts`", model.getSpecialistExclusivePanCosts());
    // Booleans are turned into 1 or 0 here because the newX column is INTEGER, matching the
    // conversion in both statement binders.
    values.put("`newX`", model.isNewX() ? 1 : 0);
    values.put("`certificationStatus`", model.getCertificationStatus());
    values.put("`memberId`", model.getMemberId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MemberBean model, int start) {
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getBelongsHospital());
    statement.bindStringOrNull(3 + start, model.getHeightEducation());
    // bindLong takes the integer getter's value directly, so these columns always receive a number
    // rather than SQL NULL, unlike the string columns that use bindStringOrNull.
    statement.bindLong(4 + start, model.getAuthStatus());
    statement.bindStringOrNull(5 + start, model.getPostTitle());
    statement.bindStringOrNull(6 + start, model.getHospitalProvince());
    statement.bindStringOrNull(7 + start, model.getHospitalCity());
    statement.bindStringOrNull(8 + start, model.getCrePer());
    statement.bindStringOrNull(9 + start, model.getCrePerId());
    statement.bindStringOrNull(10 + start, model.getCreDt());
    statement.bindStringOrNull(11 + start, model.getBelongsHospitalId());
    statement.bindStringOrNull(12 + start, model.getEmergMobile());
    statement.bindStringOrNull(13 + start, model.getProvince());
    statement.bindStringOrNull(14 + start, model.getCity());
    statement.bindStringOrNull(15 + start, model.getSickName());
    statement.bindStringOrNull(16 + start, model.getSex());
    statement.bindLong(17 + start, model.getAge());
    statement.bindStringOrNull(18 + start, model.getHomeAddress());
    statement.bindLong(19 + start, model.getSubscribe());
    statement.bindLong(20 + start, model.getIndex());
    statement.bindStringOrNull(21 + start, model.getProvinceId());
    statement.bindStringOrNull(22 + start, model.getCityId());
    statement.bindStringOrNull(23 + start, model.getPhotoId());
    statement.bindStringOrNull(24 + start, model.getBindMemberId());
    statement.bindStringOrNull(25 + start, model.getBindMemberName());
    statement.bindStringOrNull(26 + start, model.getInsideSpecialist());
    statement.bindStringOrNull(27 + start, model.getOpenYcyy());
    statement.bindStringOrNull(28 + start, model.getOpenDjfa());
    statement.bindStringOrNull(29 + start, model.getOpenZsfa());
    statement.bindStringOrNull(30 + start, model.getOpenHzjkda());
    statement.bindLong(31 + start, model.getBrowseAmount());
    statement.bindLong(32 + start, model.getAdvisoryAmount());
    // Both REAL columns are bound with bindDouble, keeping the stored type consistent with the
    // REAL declaration in the creation query.
    statement.bindDouble(33 + start, model.getAdvisoryPrice());
    statement.bindDouble(34 + start, model.getStarAmount());
    statement.bindStringOrNull(35 + start, model.getOfficeName());
    statement.bindStringOrNull(36 + start, model.getOfficePhone());
    statement.bindStringOrNull(37 + start, model.getGoodAtMedicine());
    statement.bindStringOrNull(38 + start, model.getCountryType());
    statement.bindStringOrNull(39 + start, model.getFromCountry());
    statement.bindStringOrNull(40 + start, model.getIsTemp());
    statement.bindStringOrNull(41 + start, model.getIsGuidance());
    statement.bindStringOrNull(42 + start, model.getGoodatList());
    statement.bindLong(43 + start, model.getSpecialistExclusivePanCosts());
    // Same 1 or 0 conversion as in bindToInsertValues, so rows written through either insert path
    // read back the same way.
    statement.bindLong(44 + start, model.isNewX() ? 1 : 0);
    statement.bindLong(45 + start, model.getCertificationStatus());
    statement.bindStringOrNull(46 + start, model.getMemberId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MemberBean model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getBelongsHospital());
    statement.bindStringOrNull(3, model.getHeightEducation());
    statement.bindLong(4, model.getAuthStatus());
    statement.bindStringOrNull(5, model.getPostTitle());
    statement.bindStringOrNull(6, model.getHospitalProvince());
    statement.bindStringOrNull(7, model.getHospitalCity());
    statement.bindStringOrNull(8, model.getCrePer());
    statement.bindStringOrNull(9, model.getCrePerId());
    statement.bindStringOrNull(10, model.getCreDt());
    statement.bindStringOrNull(11, model.getBelongsHospitalId());
    statement.bindStringOrNull(12, model.getEmergMobile());
    statement.bindStringOrNull(13, model.getProvince());
    statement.bindStringOrNull(14, model.getCity());
    statement.bindStringOrNull(15, model.getSickName());
    statement.bindStringOrNull(16, model.getSex());
    statement.bindLong(17, model.getAge());
    statement.bindStringOrNull(18, model.getHomeAddress());
    statement.bindLong(19, model.getSubscribe());
    statement.bindLong(20, model.getIndex());
    statement.bindStringOrNull(21, model.getProvinceId());
    statement.bindStringOrNull(22, model.getCityId());
    statement.bindStringOrNull(23, model.getPhotoId());
    statement.bindStringOrNull(24, model.getBindMemberId());
    statement.bindStringOrNull(25, model.getBindMemberName());
    statement.bindStringOrNull(26, model.getInsideSpecialist());
    statement.bindStringOrNull(27, model.getOpenYcyy());
    statement.bindStringOrNull(28, model.getOpenDjfa());
    statement.bindStringOrNull(29, model.getOpenZsfa());
    statement.bindStringOrNull(30, model.getOpenHzjkda());
    statement.bindLong(31, model.getBrowseAmount());
    statement.bindLong(32, model.getAdvisoryAmount());
    statement.bindDouble(33, model.getAdvisoryPrice());
    statement.bindDouble(34, model.getStarAmount());
    statement.bindStringOrNull(35, model.getOfficeName());
    statement.bindStringOrNull(36, model.getOfficePhone());
    statement.bindStringOrNull(37, model.getGoodAtMedicine());
    statement.bindStringOrNull(38, model.getCountryType());
    statement.bindStringOrNull(39, model.getFromCountry());
    statement.bindStringOrNull(40, model.getIsTemp());
    statement.bindStringOrNull(41, model.getIsGuidance());
    statement.bindStringOrNull(42, model.getGoodatList());
    statement.bindLong(43, model.getSpecialistExclusivePanCosts());
    statement.bindLong(44, model.isNewX() ? 1 : 0);
    statement.bindLong(45, model.getCertificationStatus());
    statement.bindStringOrNull(46, model.getMemberId());
    // The WHERE slot takes the model's current id, so the update rewrites the row whose id equals
    // that value; if no row has that id, no row changes.
    statement.bindStringOrNull(47, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MemberBean model) {
    // Only the id is bound because the delete query's single placeholder is the WHERE id
    // condition.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Holds 46 columns and 46 placeholders; bindToInsertStatement must fill them in this exact
    // order, using start to shift the slot numbers.
    return "INSERT INTO `MemberBean`(`id`,`belongsHospital`,`heightEducation`,`authStatus`,`postTitle`,`hospitalProvince`,`hospitalCity`,`crePer`,`crePerId`,`creDt`,`belongsHospitalId`,`emergMobile`,`province`,`city`,`sickName`,`sex`,`age`,`homeAddress`,`subscribe`,`index`,`provinceId`,`cityId`,`photoId`,`bindMemberId`,`bindMemberName`,`insideSpecialist`,`openYcyy`,`openDjfa`,`openZsfa`,`openHzjkda`,`browseAmount`,`advisoryAmount`,`advisoryPrice`,`starAmount`,`officeName`,`officePhone`,`goodAtMedicine`,`countryType`,`fromCountry`,`isTemp`,`isGuidance`,`goodatList`,`specialistExclusivePanCosts`,`newX`,`certificationStatus`,`memberId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Every column, id included, is rewritten, and the trailing WHERE id placeholder is slot 47 in
    // bindToUpdateStatement.
    return "UPDATE `MemberBean` SET `id`=?,`belongsHospital`=?,`heightEducation`=?,`authStatus`=?,`postTitle`=?,`hospitalProvince`=?,`hospitalCity`=?,`crePer`=?,`crePerId`=?,`creDt`=?,`belongsHospitalId`=?,`emergMobile`=?,`province`=?,`city`=?,`sickName`=?,`sex`=?,`age`=?,`homeAddress`=?,`subscribe`=?,`index`=?,`provinceId`=?,`cityId`=?,`photoId`=?,`bindMemberId`=?,`bindMemberName`=?,`insideSpecialist`=?,`openYcyy`=?,`openDjfa`=?,`openZsfa`=?,`openHzjkda`=?,`browseAmount`=?,`advisoryAmount`=?,`advisoryPrice`=?,`starAmount`=?,`officeName`=?,`officePhone`=?,`goodAtMedicine`=?,`countryType`=?,`fromCountry`=?,`isTemp`=?,`isGuidance`=?,`goodatList`=?,`specialistExclusivePanCosts`=?,`newX`=?,`certificationStatus`=?,`memberId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Rows are removed by id alone, so the other column values of the model play no part in which
    // row is deleted.
    return "DELETE FROM `MemberBean` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes the query safe to run on every database open, but it leaves an existing
    // table untouched, so columns added here do not appear in a table that already exists.
    return "CREATE TABLE IF NOT EXISTS `MemberBean`(`id` TEXT, `belongsHospital` TEXT, `heightEducation` TEXT, `authStatus` INTEGER, `postTitle` TEXT, `hospitalProvince` TEXT, `hospitalCity` TEXT, `crePer` TEXT, `crePerId` TEXT, `creDt` TEXT, `belongsHospitalId` TEXT, `emergMobile` TEXT, `province` TEXT, `city` TEXT, `sickName` TEXT, `sex` TEXT, `age` INTEGER, `homeAddress` TEXT, `subscribe` INTEGER, `index` INTEGER, `provinceId` TEXT, `cityId` TEXT, `photoId` TEXT, `bindMemberId` TEXT, `bindMemberName` TEXT, `insideSpecialist` TEXT, `openYcyy` TEXT, `openDjfa` TEXT, `openZsfa` TEXT, `openHzjkda` TEXT, `browseAmount` INTEGER, `advisoryAmount` INTEGER, `advisoryPrice` REAL, `starAmount` REAL, `officeName` TEXT, `officePhone` TEXT, `goodAtMedicine` TEXT, `countryType` TEXT, `fromCountry` TEXT, `isTemp` TEXT, `isGuidance` TEXT, `goodatList` TEXT, `specialistExclusivePanCosts` INTEGER, `newX` INTEGER, `certificationStatus` INTEGER, `memberId` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MemberBean model) {
    model.setId(cursor.getStringOrDefault("id"));
    model.setBelongsHospital(cursor.getStringOrDefault("belongsHospital"));
    model.setHeightEducation(cursor.getStringOrDefault("heightEducation"));
    model.setAuthStatus(cursor.getIntOrDefault("authStatus"));
    model.setPostTitle(cursor.getStringOrDefault("postTitle"));
    model.setHospitalProvince(cursor.getStringOrDefault("hospitalProvince"));
    model.setHospitalCity(cursor.getStringOrDefault("hospitalCity"));
    model.setCrePer(cursor.getStringOrDefault("crePer"));
    model.setCrePerId(cursor.getStringOrDefault("crePerId"));
    model.setCreDt(cursor.getStringOrDefault("creDt"));
    model.setBelongsHospitalId(cursor.getStringOrDefault("belongsHospitalId"));
    model.setEmergMobile(cursor.getStringOrDefault("emergMobile"));
    model.setProvince(cursor.getStringOrDefault("province"));
    model.setCity(cursor.getStringOrDefault("city"));
    model.setSickName(cursor.getStringOrDefault("sickName"));
    model.setSex(cursor.getStringOrDefault("sex"));
    model.setAge(cursor.getIntOrDefault("age"));
    model.setHomeAddress(cursor.getStringOrDefault("homeAddress"));
    model.setSubscribe(cursor.getIntOrDefault("subscribe"));
    model.setIndex(cursor.getIntOrDefault("index"));
    model.setProvinceId(cursor.getStringOrDefault("provinceId"));
    model.setCityId(cursor.getStringOrDefault("cityId"));
    model.setPhotoId(cursor.getStringOrDefault("photoId"));
    model.setBindMemberId(cursor.getStringOrDefault("bindMemberId"));
    model.setBindMemberName(cursor.getStringOrDefault("bindMemberName"));
    model.setInsideSpecialist(cursor.getStringOrDefault("insideSpecialist"));
    model.setOpenYcyy(cursor.getStringOrDefault("openYcyy"));
    model.setOpenDjfa(cursor.getStringOrDefault("openDjfa"));
    model.setOpenZsfa(cursor.getStringOrDefault("openZsfa"));
    model.setOpenHzjkda(cursor.getStringOrDefault("openHzjkda"));
    model.setBrowseAmount(cursor.getIntOrDefault("browseAmount"));
    model.setAdvisoryAmount(cursor.getIntOrDefault("advisoryAmount"));
    model.setAdvisoryPrice(cursor.getDoubleOrDefault("advisoryPrice"));
    model.setStarAmount(cursor.getDoubleOrDefault("starAmount"));
    model.setOfficeName(cursor.getStringOrDefault("officeName"));
    model.setOfficePhone(cursor.getStringOrDefault("officePhone"));
    model.setGoodAtMedicine(cursor.getStringOrDefault("goodAtMedicine"));
    model.setCountryType(cursor.getStringOrDefault("countryType"));
    model.setFromCountry(cursor.getStringOrDefault("fromCountry"));
    model.setIsTemp(cursor.getStringOrDefault("isTemp"));
    model.setIsGuidance(cursor.getStringOrDefault("isGuidance"));
    model.setGoodatList(cursor.getStringOrDefault("goodatList"));
    model.setSpecialistExclusivePanCosts(cursor.getIntOrDefault("specialistExclusivePanCosts"));
    // The boolean column is read by hand because it needs a NULL check before getBoolean; the
    // index is -1 when the cursor has no newX column.
    int index_newX = cursor.getColumnIndex("newX");
    if(index_newX != -1 && !cursor.isNull(index_newX)) {
      model.setNewX(cursor.getBoolean(index_newX));
    } else {
      // A missing column or a NULL value both set false, so reading never leaves the previous
      // value in a reused model.
      model.setNewX(false);
    }
    model.setCertificationStatus(cursor.getIntOrDefault("certificationStatus"));
    model.setMemberId(cursor.getStringOrDefault("memberId"));
  }

  @Override
  public final boolean exists(MemberBean model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(MemberBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MemberBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
