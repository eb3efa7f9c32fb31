/*
 * Receives cache modification records from the "assets-cache" topic and invalidates them in the
 * local StandardAssetsCacheManager. Messages are ignored when no such manager is published.
 */
package com.evtavan.xtrip.server.cache.asset;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.asset.cache.AssetsCacheManager;
import com.evtavan.xtrip.common.model.cache.asset.StandardAssetsCacheManager;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.server.jms.JMSTopicListener;

public class AssetsCacheJMSListener implements JMSTopicListener<ModificationData<AssetReference<?>>> {
    /**
     * The same id is used by AssetsCacheDBOperationsInterceptor when publishing, which ties
     * publisher and listener together.
     */
    public static final String TOPIC_ID = "assets-cache";

    @Override
    public void onMessage(ModificationData<AssetReference<?>> message) {
        StandardAssetsCacheManager manager = getAssetsCacheManager();
        if (manager != null) {
            manager.invalidate(message);
        }
    }

    /**
     * Null when nothing is published or the published manager is another implementation, in which
     * case onMessage does nothing.
     */
    private StandardAssetsCacheManager getAssetsCacheManager() {
        return (StandardAssetsCacheManager) (Environment.isPublished(AssetsCacheManager.class)
            && StandardAssetsCacheManager.class.isAssignableFrom(
            Environment.<AssetsCacheManager>getPublished(AssetsCacheManager.class).getClass())
            ? Environment.<AssetsCacheManager>getPublished(AssetsCacheManager.class)
            : null);
    }
}
