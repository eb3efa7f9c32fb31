package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * <p><strong>LogWhileProcessor</strong> writes a log with the number of found items</p> 
 * <p>It uses information from context. You can override the default context key: count</p>
 * 
 * <p><code>count</code> is total item search results; used keys: <code>count-context-key</code></p>
 * <pre>&lt;param name="count-context-key" value="myCount"/&gt;</pre>
 * <p>default value: com.evtavan.xtrip.common.model.system.IBusStandardContextKeys.COUNT</p>
 * 
 */
public class FinanceCommonLogWhileProcessor extends BaseProcessor{

	/**
	 * Defaults to the standard count key unless count-context-key is configured.
	 */
	private  String COUNT_CONTEXT_KEY = IBusStandardContextKeys.COUNT.name();

	@Override
	public void configure(Map<String, String> parameters) {
		String countContextKey = parameters.get("count-context-key");
		if(countContextKey != null) {
			COUNT_CONTEXT_KEY = countContextKey;
		}
	}

	@Override
	public void process(MessageContext context) throws Exception {
		// The count is mandatory, so this step fails when it is absent from the context.
		log.debug(String.format("%s items found", 
			 context.getMandatoryObject(COUNT_CONTEXT_KEY)));
	}

}
