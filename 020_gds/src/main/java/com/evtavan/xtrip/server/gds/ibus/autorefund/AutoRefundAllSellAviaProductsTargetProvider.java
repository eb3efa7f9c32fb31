/*
 * Works like the AIR-only provider, but the candidates are both AIR and MCO products in SELL
 * status. It keeps only those whose uid the context's unsell request maps to REFUND.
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

public class AutoRefundAllSellAviaProductsTargetProvider extends BaseTargetsProvider<Product> {

    @Override
    public Collection<Product> getTargets ( MessageContext ctx) {
        Reservation res = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> refexRequest = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        List<Product> result = new ArrayList<>();
        // MCO is included next to AIR here, so refund-requested MCO products become targets too. A
        // uid that is absent from the request map is skipped, because null never equals REFUND.
        for (Product product : AutoRefundHelper.extractRefundableProducts(res, ProductCategory.AIR, ProductCategory.MCO)) {
            if (refexRequest.get(product.getUid()) == ProductStatus.REFUND)
                result.add(product);
        }
        return result;
    }

}
