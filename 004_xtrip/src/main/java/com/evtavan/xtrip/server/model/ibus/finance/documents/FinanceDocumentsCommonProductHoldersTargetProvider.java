/*
 * Supplies the product holders of the current PRODUCT_HOLDERS_BATCH, read as a mandatory value
 * from the message context, as the targets for the next iteration.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinanceDocumentsCommonProductHoldersTargetProvider extends BaseTargetsProvider<FinanceDocumentsIbusHelper.ProductHolder> {

    @Override
    public Collection<FinanceDocumentsIbusHelper.ProductHolder> getTargets(MessageContext context) throws Exception {
        FinanceDocumentsIbusHelper.ProductHoldersBatch batch = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);
        return batch.getProductHolders();
    }
}
