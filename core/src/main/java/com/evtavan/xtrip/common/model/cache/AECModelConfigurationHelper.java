/*
 * Registers five settings model classes with an entity cache configuration, one
 * AECConfigurationHelper.register call per class. The class has only this static method and a
 * private constructor.
 */
package com.evtavan.xtrip.common.model.cache;

import com.evtavan.xtrip.common.model.booking.VatCalculationSettings;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfiguration;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfigurationHelper;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.profile.GetThereSettings;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;

/**
 * Типы модели в кэше сущностей: настройки расчётов и задач, читаемые при каждой операции
 */
public final class AECModelConfigurationHelper {

	/**
	 * Each line adds one model type; another type is cached this way only if a line is added here.
	 */
	public static void registerModelHandlers(AECConfiguration config) {
		AECConfigurationHelper.register(config, VatCalculationSettings.class);
		AECConfigurationHelper.register(config, ChartOfAccountsSettings.class);
		AECConfigurationHelper.register(config, ChartOfAccountsElement.class);
		AECConfigurationHelper.register(config, ScheduledTaskSettings.class);
		AECConfigurationHelper.register(config, GetThereSettings.class);
	}

	private AECModelConfigurationHelper() {
		super();
	}
}
