package com.jallaren.db.sqlite;

/**
 * A query for all rows of one entity class, optionally narrowed by a WhereBuilder.
 */
public class Selector {
    public final Class<?> entityType;
    public WhereBuilder whereBuilder;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.whereBuilder = whereBuilder;
        return this;
    }
}
