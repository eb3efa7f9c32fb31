package com.evtavan.xtrip.common.model.cache.asset;

/**
 * Настройщик кэша ресурсов (точка расширения AssetsCacheConfigurator)
 */
public interface AssetsCacheConfigurator {

	/**
	 * Adds handlers and the update period to the shared cache configuration.
	 */
	void configure(AssetsCacheConfiguration config);
}
