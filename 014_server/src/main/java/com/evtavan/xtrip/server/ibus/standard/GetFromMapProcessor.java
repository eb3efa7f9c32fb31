package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Retrieves item from map by specified key (both map and key have to be in 
 * context) and put under 'value' key
 */
public class GetFromMapProcessor extends BaseProcessor {

	/**
	 * Each field holds a context key, not the map, key or value itself.
	 */
	private String map, key, value;

	@Override
	public void configure(Map<String, String> parameters) {
		this.map = IbusConfigurationHelper.getMandatoryParameter(parameters,	"map");
		this.key = IbusConfigurationHelper.getMandatoryParameter(parameters, "key");
		this.value = IbusConfigurationHelper.getMandatoryParameter(parameters, "value");

	}

	/**
	 * Both the map and the key must be in the context. A missing map entry stores null under the
	 * value key rather than failing.
	 */
	@Override
	public void process(MessageContext ctx) throws Exception {

		Map<?, ?> map = ctx.getMandatoryObject(this.map);
		Object key = ctx.getMandatoryObject(this.key);
		ctx.putObject(value, map.get(key));
	}

}
