/*
 * Replaces the container stored under a context key with a fresh copy loaded from entity storage.
 * When a container cache is present and already holds this exact instance, the load is skipped and
 * the container is kept as it is.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.Objects;

public class EntityContainerReloadProcessor extends BaseProcessor {

    private String contextKey;
    private boolean noCache;

    @Override
    public void configure(Map<String, String> params) {
        contextKey = IbusConfigurationHelper.getMandatoryParameter(params, "context-key");
        noCache = Boolean.parseBoolean(IbusConfigurationHelper.getOptionalParameter(params, "no-cache", Boolean.TRUE.toString()));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The value must be an EntityContainer; a reference or an index under this key fails the
        // cast.
        var container = ctx.<EntityContainer<?>>getMandatoryObject(contextKey);
        var containersCache = (Map<EntityReference<?>, EntityContainer<?>>) ctx.getObject(IBusStandardContextKeys.CONTAINERS_CACHE);
        // The cache key exists only while an enclosing lock advice is active; outside one, the
        // processor always loads.
        if (containersCache != null) {
            EntityReference<?> ref = container.toReference();
            var cachedContainer = containersCache.get(ref);
            // Identity comparison: an equal but different instance still triggers a load.
            if (cachedContainer == container) {
                ctx.putObject(contextKey, cachedContainer);
                return;
            }
        }
        var loadParameters = new EntityStorageLoadParameters()
                .noCache(noCache);
        // The reloaded copy is written to the context but not added to the cache.
        var reloadContainer = EntityStorage.get().load(container.getEntityType(),
                container.getUid(), loadParameters);
        // A null load result leaves the existing container in the context.
        if (Objects.nonNull(reloadContainer)) {
            ctx.putObject(contextKey, reloadContainer);
        }
    }

}
