/*
 * Runs the refund parse step. It takes the raw entry, the data object to fill and both handler
 * maps from the context as mandatory values, and hands them to the entry handler registered for
 * REFUND. It then adds the messages that handler produced to the context. The agent code is
 * optional and may be passed as null; the registration phase defaults to false.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpressParseRailwayProductRefundExchangeDataProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        String entry = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
        ExpressRailwayProductData exchangeDocumentData = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        String agentCode = context.getObject(IBusParsersContextKeys.AGENT_CODE);
        Map<ProductStatus, ExpressHelper.EntryHandler<ExpressRailwayProductData>> entryHandlersMap = context.getMandatoryObject(IBusParsersContextKeys.ENTRY_HANDLERS_MAP);
        Map<ExpressHelper.RecordType, ExpressHelper.RecordHandler<ExpressRailwayProductData>> recordHandlersMap = context.getMandatoryObject(IBusParsersContextKeys.RECORD_HANDLERS_MAP);

        // TODO: check if it is the right place
        Boolean registrationPhaseObj = context.getObject(IBusParsersContextKeys.REGISTRATION_PHASE);
        boolean registrationPhase = registrationPhaseObj == null ? false : registrationPhaseObj;

        List<Message> messages = new ArrayList<>();
        // The map must hold a REFUND handler, or get returns null and this call throws. Messages
        // reach the context only if parse returns normally.
        entryHandlersMap.get(ProductStatus.REFUND).parse(exchangeDocumentData, entry, agentCode, recordHandlersMap, messages,registrationPhase);
        context.addMessages(messages);
    }
}
