// Stand-in for DBFlow's SQLite query entry (DBFlow is not served), written from the app's calls:
// SQLite.select().from(X.class).querySingle() (null when the table is empty) and, in the
// adapters, SQLite.selectCountOf().from(X.class).where(clause).hasData(wrapper).
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {
    private SQLite() {
    }

    public static Select select() {
        return new Select();
    }

    public static Select selectCountOf() {
        // This is the same plain Select that select() gives, with no COUNT(*); DBFlow's
        // selectCountOf selects COUNT(*).
        return new Select();
    }
}
