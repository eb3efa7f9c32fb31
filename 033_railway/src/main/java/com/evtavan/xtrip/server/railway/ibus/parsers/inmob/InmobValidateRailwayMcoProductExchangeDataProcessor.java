/*
 * Aborts the MCO exchange-document processing chain with an exception once any error message is in
 * the context, after fetching the MCO product data from it.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class InmobValidateRailwayMcoProductExchangeDataProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        InmobRailwayMcoProductData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        // Warnings alone let processing go on.
        if (MessageHelper.hasMessages(context.getMessagesReadOnly(), MessageType.ERROR)){
            throw new Exception("processing interrupted");
        }
    }
}
