package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Returns string representation of boolean flag that indicates
 * presence of specified object in processing context.
 * 	
 *
 */
public class HasContextValueProvider extends BaseRoutingKeyProvider {

	
	/**
	 * Optional, so it may be null. How hasObject treats a null key decides the result.
	 */
	private String key;
	

	@Override
	public void configure(Map<String, String> parameters){
		this.key = IbusConfigurationHelper.getOptionalParameter(parameters, "key");
	}

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		// Gives "true" or "false", matching the strings other routing keys compare against.
		return Boolean.toString(ctx.hasObject(key));
	}

}
