/*
 * Three request kinds: obtain a new id, check an id, update metadata.
 */
package com.evtavan.xtrip.server.licence;

public enum RequestType {
    GET_NEW_ID,
    CHECK_ID,
    UPDATE_METADATA
}
