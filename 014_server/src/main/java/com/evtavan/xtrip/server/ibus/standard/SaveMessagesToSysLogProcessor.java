/*
 * Converts the messages collected on the message context into sys-log items, ties them to the
 * reference of the container under the configured key with the configured tag, and saves them
 * through the assets storage. Exceptions from building or saving those items are logged and not
 * rethrown. A failure to fetch the container itself is outside the try.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class SaveMessagesToSysLogProcessor extends BaseProcessor {

    private String containerKey;
    private String tag;

    @Override
    public void configure(Map<String, String> parameters) {
        // Unlike the other processors' parameters, this one is named in camelCase.
        containerKey = IbusConfigurationHelper.getMandatoryParameter(parameters, "containerKey");
        tag = IbusConfigurationHelper.getMandatoryParameter(parameters, "tag");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<?> ctr = ctx.getMandatoryObject(containerKey);
        try {
            AssetsStorage.get().save(ctx.getMessagesAsSysLogItems(ctr.toReference(), tag));
        } catch (Exception ex) {
            log.error("unable to create log item for object " + ctr.toReference(), ex);
        }
    }
}
