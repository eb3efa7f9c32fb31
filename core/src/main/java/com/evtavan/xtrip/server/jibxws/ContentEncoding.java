package com.evtavan.xtrip.server.jibxws;

/**
 * Compressions of the answer a web service request accepts.
 */
public enum ContentEncoding {
    /**
     * Sent lowercased as values of Accept-Encoding; for example GZIP goes as gzip.
     */
    GZIP,
    DEFLATE
}
