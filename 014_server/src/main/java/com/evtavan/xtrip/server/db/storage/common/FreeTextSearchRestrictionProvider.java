/*
 * Declares one flag telling callers whether free-text search is restricted.
 */
package com.evtavan.xtrip.server.db.storage.common;

public interface FreeTextSearchRestrictionProvider {

	boolean isRestrictedFreeTextSearch();
}
