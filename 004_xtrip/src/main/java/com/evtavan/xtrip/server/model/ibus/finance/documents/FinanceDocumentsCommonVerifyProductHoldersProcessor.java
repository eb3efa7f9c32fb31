/*
 * Rejects processing when the product-holders collection in the context is empty, adding an error
 * message and throwing so the pipeline stops. A non-empty collection passes unchanged.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

/**
 * Валидация списка продуктовых строк
 */
public class FinanceDocumentsCommonVerifyProductHoldersProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        //Проверяем, что список продуктовых строк не пустой
        Collection<FinanceDocumentsIbusHelper.ProductHolder> productHolders = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS);
        // This emptiness test is the only check on the collection; the individual holders are
        // validated elsewhere.
        if (productHolders.size() == 0) {
            context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key(Messages.FinanceShipments_productsEmpty).build());
            // The error message carries no parameters, since there is no holder to name.
            throw new Exception("verification failed");
        }
    }
}
