package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * <p><strong>LogIteratorProcessor</strong> writes a log with the index of the processed item</p> 
 * <p>It uses information from context. You can override the default context keys: index and size</p>
 * 
 * <p><code>index</code> is item index; used keys: <code>index-context-key</code></p>
 * <pre>&lt;param name="index-context-key" value="myIndex"/&gt;</pre>
 * <p>default value: com.evtavan.xtrip.common.model.system.IBusStandardContextKeys.INDEX</p>
 * 
 * <p><code>size</code> is total item search results; used keys: <code>size-context-key</code></p>
 * <pre>&lt;param name="size-context-key" value="mySize"/&gt;</pre>
 * <p>default value: com.evtavan.xtrip.common.model.system.IBusStandardContextKeys.SIZE</p>
 * 
 */
public class FinanceCommonLogIteratorProcessor extends BaseProcessor{

	/**
	 * Defaults to the standard key names; configure replaces them only for parameters that are
	 * present.
	 */
	private String INDEX_CONTEXT_KEY = IBusStandardContextKeys.INDEX.name();
	private  String SIZE_CONTEXT_KEY = IBusStandardContextKeys.SIZE.name();

	@Override
	public void configure(Map<String, String> parameters) {
		// A missing parameter keeps the default key, and an empty string value is used as given.
		String indexContextKey = parameters.get("index-context-key");
		if(indexContextKey != null) {
			INDEX_CONTEXT_KEY = indexContextKey;
		}
		String sizeContextKey = parameters.get("size-context-key");
		if(sizeContextKey != null) {
			SIZE_CONTEXT_KEY = sizeContextKey;
		}
	}

	@Override
	public void process(MessageContext context) throws Exception {
		// Both values are mandatory, so this step fails when the context lacks either key.
		log.debug(String.format("item %s of %s processed", 
				 context.getMandatoryObject(INDEX_CONTEXT_KEY),
				 context.getMandatoryObject(SIZE_CONTEXT_KEY)));
	}

}
