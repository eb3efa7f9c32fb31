/*
 * Routes on whether a queue watch settings entry is enabled. It takes the settings index from the
 * context, resolves the index's source through entity storage, and returns the settings' enabled
 * flag as "true" or "false".
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsQueueWatchSettingsEnabledProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        BasicSystemSettingsIndex idx = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS_INDEX);
        EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().resolve(idx.getSource());
        // The resolved entity is cast to BaseQueueWatchSettings, so the index's source must point
        // at queue watch settings, or a ClassCastException is thrown.
        BaseQueueWatchSettings settings = (BaseQueueWatchSettings) ctr.getEntity();
        return Boolean.toString(settings.isEnabled());

    }
}
