// Stand-in for DBFlow's OperatorGroup (DBFlow is not served), written from the app's calls: the
// adapters' getPrimaryConditionClause builds OperatorGroup.clause().and(column.eq(value)).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import java.util.ArrayList;
import java.util.List;

public final class OperatorGroup {
    private final List<Operator<?>> operators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(Operator<?> operator) {
        operators.add(operator);
        return this;
    }

    String getQuery() {
        StringBuilder query = new StringBuilder();
        for (Operator<?> operator : operators) {
            query.append(query.length() == 0 ? "" : " AND ").append(operator.getQuery());
        }
        return query.toString();
    }

    void bindTo(DatabaseStatement statement) {
        for (int i = 0; i < operators.size(); i++) {
            operators.get(i).bindTo(statement, i + 1);
        }
    }
}
