/*
 * Loads the IwayConfig entity whose uid the settings registry holds for that class name. When it
 * loads, the entity is put into the context under IWAY_SETTINGS, where
 * IwayUpdateCommonProductProcessor reads it.
 */
package com.evtavan.xtrip.server.transfers.iway.parsers.process;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.transfers.IwayConfig;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;

public class PutIwaySettingsToContextProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<IwayConfig> settings = EntityStorage.get().load(IwayConfig.class,
                UniqueSettingsRegistry.get().getUidByClassName(IwayConfig.class.getName()));
        // When nothing loads the key stays unset. The update processor then adds a warning and
        // skips its supplier and commission-properties steps.
        if (settings != null) {
            ctx.putObject(IBusGdsIwayContextKeys.IWAY_SETTINGS, settings.getEntity());
        }
    }
}
