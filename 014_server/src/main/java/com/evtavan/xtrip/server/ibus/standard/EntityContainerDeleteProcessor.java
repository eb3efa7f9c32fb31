/*
 * Deletes from entity storage the container held under a configured context key.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class EntityContainerDeleteProcessor extends BaseProcessor {

    private String contextKey;

    @Override
    public void configure(Map<String, String> parameters) {
        // Read with no mandatory check, so the key is used as given.
        contextKey = parameters.get("context-key");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The value must be an EntityContainer; the generic part of the cast is not checked at
        // runtime.
        EntityContainer<BaseEntity> entityContainer = (EntityContainer<BaseEntity>) ctx.getMandatoryObject(contextKey);
        if (entityContainer != null) {
            EntityStorage.get().delete(entityContainer);
        }
    }
}
