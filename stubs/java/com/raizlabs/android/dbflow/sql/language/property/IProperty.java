// Stand-in for DBFlow's IProperty (DBFlow is not served), written from the app's calls: the type
// of the adapters' ALL_COLUMN_PROPERTIES.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Declares no members, unlike DBFlow's generic IProperty with its query-building methods.
 */
public interface IProperty {
}
