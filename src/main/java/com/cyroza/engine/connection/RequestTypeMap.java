package com.cyroza.engine.connection;

/**
 * Maps RequestType values (index type - 1) to HttpExecutor's connection cases:
 * FILE to the default GET, STRING to GET, FORM to POST.
 */
final class RequestTypeMap {
    static final int[] SWITCH_MAP = {1, 3, 2};

    private RequestTypeMap() {
    }
}
