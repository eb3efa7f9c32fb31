package com.evtavan.xtrip.common.model.asset.cache;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseAsset;

/**
 * Manager of the assets cache; the implementation is published in the Environment.
 */
public interface AssetsCacheManager {

    /**
     * Looked up on every call rather than held.
     */
    static AssetsCacheManager get() {
        return Environment.getPublished(AssetsCacheManager.class);
    }

    boolean isCached(Class<? extends BaseAsset> cls);

    void reset();
}
