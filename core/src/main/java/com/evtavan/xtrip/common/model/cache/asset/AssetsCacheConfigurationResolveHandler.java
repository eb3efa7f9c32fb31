package com.evtavan.xtrip.common.model.cache.asset;

import com.evtavan.xtrip.common.model.BaseAsset;

/**
 * Кэширование ресурсов класса при загрузке по идентификатору
 */
public interface AssetsCacheConfigurationResolveHandler<A extends BaseAsset> {

	/**
	 * The class whose loads by uid are cached; it is also the registration key.
	 */
	Class<A> getType();
}
