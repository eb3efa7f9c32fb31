/*
 * Coupon-status handler for unsell. It picks the air products that the unsell request refunds and
 * folds their coupon statuses into one shared ok-to-unsell flag in the context.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.autorefund.AutoRefundHelper;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class UnsellGetCouponStatusHandler implements GetCouponStatusIBusHandler {

    @Override
    public Collection<Product> getProducts(MessageContext ctx) {
        Reservation res = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> refexRequest = (Map<String, ProductStatus>) ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        List<Product> result = new ArrayList<>();
        // Only refundable AIR and MCO products are considered, and each one is kept only if the
        // request maps its uid to REFUND. A uid missing from the map gives null and is skipped.
        for (Product product : AutoRefundHelper.extractRefundableProducts(res, ProductCategory.AIR, ProductCategory.MCO)) {
            if (refexRequest.get(product.getUid()) == ProductStatus.REFUND) {
                if (product.getProductCategory() == ProductCategory.MCO) {
                    // An MCO is replaced by its first related product, so that list must not be
                    // empty. The result is not deduplicated.
                    result.add(product.getRelatedProducts().get(0));
                } else {
                    result.add(product);
                }
            }
        }
        return result;
    }

    @Override
    public void handle(Product product, List<String> statuses, CouponStatusTranslator translator, MessageContext ctx) {
        // The flag is shared across all products. Once it is false, later calls return early and
        // leave it false.
        Boolean status = (Boolean) ctx.getObject(IBusGdsContextKeys.ALL_COUPONS_OK_TO_UNSELL);
        if (Boolean.FALSE.equals(status)) {
            return;
        }
        // The first product starts from true. If it has no statuses, the flag stays true.
        if (status == null) {
            status = true;
        }
        // One rejected status turns the flag false. For example, with statuses [A, B] where B is
        // not ok, the flag is stored as false.
        if (statuses.stream().anyMatch(s -> !translator.isOkToUnsell(s))) {
            status = false;
        }
        ctx.putObject(IBusGdsContextKeys.ALL_COUPONS_OK_TO_UNSELL, status);
    }


}
