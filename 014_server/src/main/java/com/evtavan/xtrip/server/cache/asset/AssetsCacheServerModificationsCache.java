/*
 * Adapts the generic server modifications cache to asset references and keeps its store under
 * storeDir. The anonymous TypeInfoProvider gives the base class four answers: a reference's object
 * type, whether a class is cached (decided by the configuration on each call), how to rebuild a
 * reference from uid, type and caption, and that the content is ASSET.
 */
package com.evtavan.xtrip.server.cache.asset;

import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.ContentType;
import com.evtavan.xtrip.server.cache.common.CacheDataModificationsServerCache;

import java.io.File;

public class AssetsCacheServerModificationsCache extends CacheDataModificationsServerCache<AssetReference<?>> {


    public AssetsCacheServerModificationsCache(AssetsCacheConfiguration configuration, File storeDir) {
        super(storeDir, new TypeInfoProvider<AssetReference<?>>() {
            @Override
            public Class<?> getReferencedObjectType(AssetReference<?> item) {
                return item.getType();
            }

            @Override
            public boolean isCached(Class<?> cls) {
                return configuration.isCached(cls);
            }

            @Override
            public AssetReference<?> createReference(String uid, Class<?> type, String caption) {
                return new AssetReference<>(uid, type, caption);
            }

            @Override
            public ContentType getContentType() {
                return ContentType.ASSET;
            }
        });
    }

}
