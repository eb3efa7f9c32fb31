/*
 * Creates a data holder with empty previous and current railway product records. It stores the
 * holder in the message context under the exchange document data key, where the parsing processors
 * fetch it as a mandatory object.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.aura.AuraDataHolder;

public class AuraPutRailwayProductExchangeDocumentDataProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		AuraDataHolder<AuraRailwayProductData> holder = new AuraDataHolder<AuraRailwayProductData>();
		holder.setPreviousData(new AuraRailwayProductData());
		holder.setCurrentData(new AuraRailwayProductData());
		context.putObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA, holder);		
	}

}
