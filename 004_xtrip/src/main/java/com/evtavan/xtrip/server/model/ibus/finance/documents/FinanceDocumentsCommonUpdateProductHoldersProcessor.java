package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Set;

/**
 * Удаление из списка на обработку строк, помеченных на удаление
 */
public class FinanceDocumentsCommonUpdateProductHoldersProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        Collection<FinanceDocumentsIbusHelper.ProductHolder> productHolders = ctx.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS);
        // PRODUCT_HOLDERS_TO_DELETE is mandatory, so an empty set must be supplied when nothing is
        // marked.
        Set<FinanceDocumentsIbusHelper.ProductHolder> productHoldersToDelete = ctx.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_TO_DELETE);

        //удаляем из списка на обработку строки, помеченные на удаление
        productHolders.removeAll(productHoldersToDelete);


    }
}
