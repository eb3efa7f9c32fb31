package com.evtavan.xtrip.common.model.cache.asset;

import com.evtavan.xtrip.common.model.BaseAsset;

/**
 * Кэширование результатов поиска ресурсов класса по значению свойства
 */
public interface AssetsCacheConfigurationSimpleSearchHandler<A extends BaseAsset> {

	/**
	 * Together with the property name, the key under which searches are cached.
	 */
	Class<A> getType();

	String getPropertyName();
}
