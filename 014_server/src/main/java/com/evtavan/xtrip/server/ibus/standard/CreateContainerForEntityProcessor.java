/*
 * Wraps the entity stored under one context key in an EntityContainer and stores the container
 * under another key.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class CreateContainerForEntityProcessor extends BaseProcessor {
    private String entityKey;
    private String containerKey;

    @Override
    public void configure(Map<String, String> parameters) {
        // Both keys are read with the mandatory helper, unlike the plain map lookups in other
        // steps.
        entityKey = IbusConfigurationHelper.getMandatoryParameter(parameters, "entity-key");
        containerKey = IbusConfigurationHelper.getMandatoryParameter(parameters, "container-key");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The entity must be present and must be a BaseEntity, or the cast fails.
        BaseEntity entity = (BaseEntity) ctx.getMandatoryObject(entityKey);
        EntityContainer<BaseEntity> container = EntityContainer.create(entity);
        // The entity also stays under its own key; the container is an extra entry.
        ctx.putObject(containerKey, container);
    }
}
