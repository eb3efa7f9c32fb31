/*
 * Deletes the entity whose reference is stored under the configured context key.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class EntityDeleteProcessor extends BaseProcessor {
    private String contextKey;

    @Override
    public void configure(Map<String, String> parameters) {
        contextKey = parameters.get("context-key");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityReference<BaseEntity> obj = ctx.getMandatoryObject(contextKey);
        // When the reference no longer resolves to a container, nothing is deleted and no error is
        // raised.
        var ctr = EntityStorage.get().resolve(obj);
        if (ctr != null) {
            EntityStorage.get().delete(ctr);
        }
    }

}
