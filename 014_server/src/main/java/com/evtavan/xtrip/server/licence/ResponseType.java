/*
 * Four reply kinds; metadata updates report either updated or not updated.
 */
package com.evtavan.xtrip.server.licence;

public enum ResponseType {
    NEW_LICENCE_ID,
    LICENCE_CHECK_RESULT,
    METADATA_UPDATED,
    METADATA_NOT_UPDATED
}
