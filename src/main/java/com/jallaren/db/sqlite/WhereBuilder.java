package com.jallaren.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * A WHERE clause of "column op ?" terms joined by AND; the values go as bound arguments.
 */
public class WhereBuilder {
    private static final String[] OPERATORS = {"=", "!=", "<>", "<", ">", "<=", ">=", "LIKE"};

    private final StringBuilder clause = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    /**
     * Adds one term. The column must be a plain name and the operator one of OPERATORS; a null
     * value is matched with IS NULL / IS NOT NULL.
     */
    public WhereBuilder and(String column, String op, Object value) {
        if (column == null || !column.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            throw new IllegalArgumentException("bad column: " + column);
        }
        String operator = op == null ? "" : op.trim().toUpperCase();
        boolean known = false;
        for (String o : OPERATORS) {
            if (o.equals(operator)) {
                known = true;
                break;
            }
        }
        if (!known) {
            throw new IllegalArgumentException("bad operator: " + op);
        }
        if (clause.length() > 0) {
            clause.append(" AND ");
        }
        if (value == null) {
            clause.append(column).append("=".equals(operator) ? " IS NULL" : " IS NOT NULL");
        } else {
            clause.append(column).append(' ').append(operator).append(" ?");
            args.add(value instanceof Boolean ? (((Boolean) value) ? "1" : "0") : String.valueOf(value));
        }
        return this;
    }

    public String getClause() {
        return clause.length() == 0 ? null : clause.toString();
    }

    public String[] getArgs() {
        return args.isEmpty() ? null : args.toArray(new String[0]);
    }
}
