/*
 * Turns an entity container in the context into a reference to it. configure reads the mandatory
 * "container-key" and "reference-key", and process stores container.toReference() under the
 * reference key for later steps.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Retrieves container from context and puts reference in context
 * under given key
 */
public class GetReferenceFromContainerProcessor extends BaseProcessor {

	private String containerKey, referenceKey;

	@Override
	public void configure(Map<String, String> parameters) {
		this.containerKey =IbusConfigurationHelper.getMandatoryParameter(parameters, "container-key");
		this.referenceKey = IbusConfigurationHelper.getMandatoryParameter(parameters, "reference-key");

	}

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityContainer<BaseEntity> container = ctx.getMandatoryObject(containerKey);
		// A later LoadEntityContainerProcessor can resolve this reference back to a container if
		// its reference-key names the same context key.
		ctx.putObject(referenceKey, container.toReference());

	}

}
