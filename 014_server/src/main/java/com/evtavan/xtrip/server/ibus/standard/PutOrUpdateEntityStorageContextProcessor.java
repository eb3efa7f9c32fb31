/*
 * Makes sure the message context holds an entity storage context under the standard key, creating
 * and storing one only when none is present. If a container key is configured, it then registers
 * the object under that key with that storage context. An existing context is reused rather than
 * replaced.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * The processor ensures that the environment contains the corresponding storage context, creating it, if necessary,
 * and optionally adds the container to it
 *
 */
public class PutOrUpdateEntityStorageContextProcessor extends BaseProcessor {

    private String containerKey;


    @Override
    public void configure(Map<String, String> parameters) {
        containerKey = parameters.get("container-key");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = ctx.getObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        // Only a null lookup triggers creation, so an earlier step's context, with whatever it
        // already holds, stays in place.
        if (sc == null) {
            sc = EntityStorageHelper.createContext();
            ctx.putObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT, sc);
        }


        // With no container-key configured, this step only guarantees that the context exists.
        if (!TextUtil.isBlank(containerKey)) {
            EntityStorageHelper.registerContainer(ctx.getMandatoryObject(containerKey), sc);
        }

    }

}
