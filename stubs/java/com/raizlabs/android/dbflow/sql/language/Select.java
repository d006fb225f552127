// Stand-in for DBFlow's Select (DBFlow is not served), written from the app's calls: see SQLite.
package com.raizlabs.android.dbflow.sql.language;

public final class Select {
    Select() {
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table);
    }
}
