/*
 * Extends the basic application configuration with licence-controlled feature flags, a regional
 * variation and a technical-fee start date. get() casts whatever BasicAppConfiguration.get()
 * returns, so it throws ClassCastException when the registered configuration does not implement
 * this interface.
 */
package com.evtavan.xtrip.server.model.licence2;

import com.evtavan.xtrip.common.model.system.config.RegionalVariation;
import com.evtavan.xtrip.server.configuration.BasicAppConfiguration;

import java.util.Date;

public interface AppConfiguration extends BasicAppConfiguration {

	public static AppConfiguration get() {
		return (AppConfiguration) BasicAppConfiguration.get();
	}

	public RegionalVariation getRegionalVariation();

	public boolean isOnlineGdsEnabled();

	public boolean isIbeEnabled();

	public boolean isStatisticEnabled();

	public boolean isRestrictedStorage();

	public boolean isShowTuiReports();

	public boolean isTravelPolicyAuthEnabled();

	public boolean isCollectTechnicalFee();

	public Date getCollectTechnicalFeeBeginDate();

}
