/*
 * Copies ticket fields from parsed Inmob MCO data onto the railway MCO product held in the
 * context's search result. Unlike the common railway processor, process calls update every time.
 * update overwrites its five fields without checking existing values.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class InmobUpdateRailwayMcoCommonProductProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
	@Override
    public void process(MessageContext context) throws Exception {
        // The parsed data is cast explicitly, so the context entry must be MCO data.
        InmobRailwayMcoProductData data = (InmobRailwayMcoProductData) context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchResult productSearchResult = context.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
        RailwayReferenceMCO product = (RailwayReferenceMCO) productSearchResult.getProduct();

        if(log.isDebugEnabled()) {
            log.debug("inmob parse data -> \n\n" + data);
        }

        update(context, product, data);
    }

    @SuppressWarnings("unchecked")
    private void update(MessageContext context, RailwayReferenceMCO product, InmobRailwayMcoProductData data) throws Exception {
        product.setBlankType(data.getBlankType());
        product.setIssueDate(data.getIssueDate());
        // Status is replaced even for a voided product, and null parsed values overwrite existing
        // ones in all five fields.
        product.setStatus(data.getStatus());
        product.setSystemNumber(data.getSystemNumber());
        product.setTicketType(data.getTicketType());
    }

}
