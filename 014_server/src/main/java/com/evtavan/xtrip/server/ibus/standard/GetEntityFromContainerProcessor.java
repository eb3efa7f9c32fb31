/*
 * Copies the entity out of an entity container already in the context. configure reads both keys
 * as mandatory parameters, and process looks up the container under "container-key" and stores its
 * entity under "entity-key".
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Retrieves container from context and puts entity in context
 * under given key
 */
public class GetEntityFromContainerProcessor extends BaseProcessor {

	private String containerKey, entityKey;

	@Override
	public void configure(Map<String, String> parameters) {
		this.containerKey = IbusConfigurationHelper.getMandatoryParameter(parameters, "container-key");
		this.entityKey = IbusConfigurationHelper.getMandatoryParameter(parameters, "entity-key");

	}

	@Override
	public void process(MessageContext ctx) throws Exception {
		// getMandatoryObject is used, so the container must have been placed by an earlier step
		// such as LoadEntityContainerProcessor.
		@SuppressWarnings("unchecked")
		EntityContainer<BaseEntity> container = ctx.getMandatoryObject(containerKey);
		ctx.putObject(entityKey, container.getEntity());

	}

}
