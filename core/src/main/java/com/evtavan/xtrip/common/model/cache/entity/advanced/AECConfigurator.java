package com.evtavan.xtrip.common.model.cache.entity.advanced;

/**
 * Настройщик кэша сущностей (точка расширения AECConfigurator)
 */
public interface AECConfigurator {

	/**
	 * Implementations register handlers in config, for example through the AECConfigurationHelper
	 * methods.
	 */
	void configure(AECConfiguration config);
}
