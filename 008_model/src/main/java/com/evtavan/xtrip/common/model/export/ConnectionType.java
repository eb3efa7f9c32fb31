package com.evtavan.xtrip.common.model.export;

/**
 * Transport an export document is delivered by.
 */
public enum ConnectionType {
    FILE, FTP, HTTP, SFTP
}
