/*
 * Creates a new entity storage context and stores it under the standard ENTITY_STORAGE_CONTEXT
 * key, replacing any value already there.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Processor to create a storage context and put it in the environment.
 */
public class PutEntityStorageContextProcessor extends BaseProcessor {

    private String containerKey;


    @Override
    public void configure(Map<String, String> parameters) {
        containerKey = parameters.get("container-key");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // A blank or absent container-key selects the no-argument createContext. Otherwise, the
        // context is built from the object fetched with getMandatoryObject under that key.
        ctx.putObject(
                IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT,
                TextUtil.isBlank(containerKey)
                        ? EntityStorageHelper.createContext()
                        : EntityStorageHelper.createContext(ctx.getMandatoryObject(containerKey))
        );
    }

}
