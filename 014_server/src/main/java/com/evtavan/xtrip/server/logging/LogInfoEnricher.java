/*
 * Fills in organization data on a queued message that lacks it, before sending.
 */
package com.evtavan.xtrip.server.logging;

public interface LogInfoEnricher {
	public void addOrganizationInfo(LogServerMessage message);
}
