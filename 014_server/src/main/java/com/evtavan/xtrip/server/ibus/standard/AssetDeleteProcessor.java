/*
 * Deletes from asset storage the asset found under a configured context key.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class AssetDeleteProcessor extends BaseProcessor {

    private String contextKey;

    @Override
    public void configure(Map<String, String> parameters) {
        // Read with no mandatory check, unlike the helper other steps use, so the key is taken as
        // given.
        contextKey = parameters.get("context-key");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The object must be present and must be a BaseAsset, or the cast fails.
        BaseAsset asset = (BaseAsset) ctx.getMandatoryObject(contextKey);
        AssetsStorage.get().delete(asset);
    }
}
