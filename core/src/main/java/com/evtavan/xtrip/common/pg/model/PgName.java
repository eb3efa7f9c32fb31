package com.evtavan.xtrip.common.pg.model;

/**
 * The payment gateways the server has connectors for.
 */
public enum PgName {
    /**
     * Java serialization writes enum constants by name(), so renaming one breaks reading data that
     * holds the old name.
     */
    GATELINE
}
