/*
 * Builds a ProductSearchContext from the current and previous railway product data held in the
 * message context, and stores it under PRODUCT_SEARCH_CONTEXT. The sell and refund search
 * processors read it from there, so this processor must run before either of them.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.aura.AuraDataHolder;

/**
 * Заполнение контекста поиска продуктов
 *
 */
public class AuraPutRailwayProductSearchContextProcessor extends BaseProcessor {

    public AuraPutRailwayProductSearchContextProcessor() {
    }

    @Override
    public void process(MessageContext context) throws Exception {
        // The unchecked cast assumes the exchange data holder carries AuraRailwayProductData; the
        // current entry supplies every search field except one.
        @SuppressWarnings("unchecked") AuraDataHolder<AuraRailwayProductData> holder = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchContext searchContext = new ProductSearchContext();
        searchContext.setBlankOwner(holder.getCurrentData().getBlankOwner());
        searchContext.setAgency(holder.getCurrentData().getAgency());
        searchContext.setGdsName(holder.getCurrentData().getGds());
        searchContext.setPnr(holder.getCurrentData().getPnr());
        searchContext.setIssueDate(holder.getCurrentData().getIssueDate());
        searchContext.setSystemNumber(holder.getCurrentData().getSystemNumber());
        // Only the system number comes from the previous data, which is dereferenced without a
        // check, so the holder must have a previous entry here.
        searchContext.setPreviousSystemNumber(holder.getPreviousData().getSystemNumber());
        if (log.isDebugEnabled()) {
            log.debug("search -> \n" + searchContext);
        }
        context.putObject(IBusParsersContextKeys.PRODUCT_SEARCH_CONTEXT, searchContext);
    }
}
