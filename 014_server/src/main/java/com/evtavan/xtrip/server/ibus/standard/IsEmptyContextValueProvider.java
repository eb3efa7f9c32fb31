package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

/**
 * Returns string representation of a flag that indicates whether the specified
 * context object is empty. Works for both Collection and Map values
 * 	
 *
 */
public class IsEmptyContextValueProvider extends BaseRoutingKeyProvider {

	
	/**
	 * Mandatory, so the configuration is rejected when the key is absent.
	 */
	private String key;
	

	@Override
	public void configure(Map<String, String> parameters){
		this.key = IbusConfigurationHelper.getMandatoryParameter(parameters, "key");
	}

	/**
	 * Gives "true" or "false" for a Collection or Map. Any other type throws a developer error
	 * instead of routing.
	 */
	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		Object object = ctx.getMandatoryObject(key);
		if(object instanceof Collection)
			return Boolean.toString(((Collection<?>)object).isEmpty());
		else if(object instanceof Map)
			return Boolean.toString(((Map<?,?>)object).isEmpty());
		
		throw Xeption.forDeveloper(object.getClass() + " is not a collection or a map");
	}

}
