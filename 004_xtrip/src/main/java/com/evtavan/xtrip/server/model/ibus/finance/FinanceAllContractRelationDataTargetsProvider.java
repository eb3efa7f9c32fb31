/*
 * Supplies as targets the contract relations of the product in the context. They are taken from
 * its ProductHandler's getUnmodifiableContractRelationsForTransactions.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FinanceAllContractRelationDataTargetsProvider extends BaseTargetsProvider<GeneralProductContractRelationData> {

    @Override
    public Collection<GeneralProductContractRelationData> getTargets(MessageContext context) throws Exception {
        BaseProduct product = context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        List<GeneralProductContractRelationData> res = new ArrayList<>();
        ProductHandler<BaseProduct> vh = HandlersRegistry.get().findProductHandler(product.getClass());
        if (vh != null) {
            // Copying into a new ArrayList gives the caller a list it owns, apart from the
            // handler's unmodifiable collection. A product without a handler yields an empty list.
            res.addAll(vh.getUnmodifiableContractRelationsForTransactions(product));
        }
        return res;
    }
}
