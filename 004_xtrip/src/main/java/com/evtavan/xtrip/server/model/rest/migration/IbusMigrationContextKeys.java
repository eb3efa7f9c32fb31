/*
 * Context key; MigrationSaveAssetProcessor compares account logins with the value stored under
 * LOGIN.
 */
package com.evtavan.xtrip.server.model.rest.migration;

public enum IbusMigrationContextKeys {
	LOGIN;
}
