/*
 * Fetches the Aura railway exchange document holder from the message context through the
 * mandatory-object accessor and does nothing more with it.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.aura.AuraDataHolder;

public class AuraValidateRailwayProductExchangeDataProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        AuraDataHolder<AuraRailwayProductData> data=context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
    }
}
