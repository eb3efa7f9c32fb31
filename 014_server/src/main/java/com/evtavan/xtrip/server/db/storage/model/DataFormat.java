/*
 * Lists the encodings that stored data can take: full XML or a diff, each either plain or
 * gzip-compressed.
 */
package com.evtavan.xtrip.server.db.storage.model;

public enum DataFormat {
    XML,
    XML_GZIPPED,
    DIFF,
    DIFF_GZIPPED
}
