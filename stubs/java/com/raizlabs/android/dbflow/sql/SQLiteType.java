// Stand-in for DBFlow's SQLiteType (DBFlow is not served), written from the app's calls: the
// column types that the migrations add.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    /**
     * Only INTEGER and TEXT exist here; DBFlow's SQLiteType also has REAL and BLOB.
     */
    INTEGER,
    TEXT
}
