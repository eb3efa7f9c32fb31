/*
 * Saves an entity container taken from the message context under a configured key, after tagging
 * its version info with a "replace-details" data source. configure must run before process,
 * because until then the key is null.
 */
package com.evtavan.xtrip.server.model.ibus.replacedetails;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class SaveEntityProcessor extends BaseProcessor {

    private String key;

    @Override
    public void configure(Map<String, String> parameters) {
        key = IbusConfigurationHelper.getMandatoryParameter(parameters, "key");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {

        EntityContainer<? extends BaseEntity> container = (EntityContainer<? extends BaseEntity>) ctx.getMandatoryObject(key);
        // The data source is set before saving, so the stored version records the replace-details
        // origin.
        container.getVersionInfo().setDataSource("replace-details");
        EntityStorage.get().save(container, true);
    }
}
