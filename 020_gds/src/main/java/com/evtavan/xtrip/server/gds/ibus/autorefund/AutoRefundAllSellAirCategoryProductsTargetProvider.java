/*
 * Picks the air products of a reservation that are in SELL status and that the unsell request
 * marks for REFUND, and hands them back as targets. The reservation and the request map of product
 * uid to status are both read from the message context.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AutoRefundAllSellAirCategoryProductsTargetProvider extends BaseTargetsProvider<Product> {

    @Override
    public Collection<Product> getTargets(MessageContext ctx) throws Exception {
        Reservation res = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> refexRequest = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        List<Product> result = new ArrayList<>();
        // The helper has already narrowed the list to AIR-category products in SELL status. A
        // product whose uid is missing from the request gives null here, so it is left out, just
        // like one mapped to any status other than REFUND.
        for (Product product : AutoRefundHelper.extractRefundableProducts(res, ProductCategory.AIR)) {
            if (refexRequest.get(product.getUid()) == ProductStatus.REFUND)
                result.add(product);
        }
        return result;
    }
}
