/*
 * Builds a product search context from the parsed railway document. It copies the blank owner, GDS
 * name, PNR, issue date and system number from the exchange data and sets the previous-number and
 * related-product fields to null. It reads the data without checking what was filled in, so it
 * belongs after a parse processor.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressPutRailwayProductSearchContextProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        ExpressRailwayProductData exchangeDocumentData = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchContext searchContext = new ProductSearchContext();
        searchContext.setBlankOwner(exchangeDocumentData.getBlankOwner());
        searchContext.setGdsName(exchangeDocumentData.getGds());
        searchContext.setPnr(exchangeDocumentData.getPnr());
        searchContext.setIssueDate(exchangeDocumentData.getIssueDate());
        searchContext.setSystemNumber(exchangeDocumentData.getSystemNumber());
        // Nothing from the parsed data feeds these fields; each is set explicitly to null.
        searchContext.setPreviousSystemNumber(null);
        searchContext.setRelatedProductType(null);
        searchContext.setRelatedProductStatus(null);
        searchContext.setRelatedSystemNumber(null);
        searchContext.setRelatedProductFactory(null);

        context.putObject(IBusParsersContextKeys.SEARCH_CONTEXT, searchContext);
    }
}
