/*
 * Fills an AECConfiguration by calling six static helpers in turn on the same config object. They
 * register caption, container, search, simple search, model and groups handlers.
 */
package com.evtavan.xtrip.server.model;

import com.evtavan.xtrip.common.model.cache.AECModelConfigurationHelper;
import com.evtavan.xtrip.common.model.cache.AECModelGroupsHandlerConfigurationHelper;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfiguration;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfigurationHelper;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfigurator;

public class AECStandardServerConfigurator implements AECConfigurator{

	@Override
	public void configure(AECConfiguration config) {
		// The four AECConfigurationHelper registrations run before the model and groups ones. Each
		// call only adds to config and returns nothing.
		AECConfigurationHelper.registerCaptionHandlers(config);
		AECConfigurationHelper.registerContainersHandlers(config);
		AECConfigurationHelper.registerSearchHandlers(config);
		AECConfigurationHelper.registerSimpleSearchHandlers(config);
		AECModelConfigurationHelper.registerModelHandlers(config);
		AECModelGroupsHandlerConfigurationHelper.registerGroupsHandlers(config);
	}

}
