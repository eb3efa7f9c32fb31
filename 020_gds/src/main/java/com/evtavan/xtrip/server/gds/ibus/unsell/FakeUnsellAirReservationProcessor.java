/*
 * Applies a requested refund to air products without any GDS call. process reads the reservation,
 * the requested status for each product uid and the unsell finance details from the context;
 * unsell then changes the reservation in place. A product whose details allow a void becomes VOID.
 * Any other product gets a linked refund copy priced from the details.
 */
package com.evtavan.xtrip.server.gds.ibus.unsell;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductTaxHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

@SuppressWarnings("unused")
public class FakeUnsellAirReservationProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> unsellRequest = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        UnsellFinanceDetails unsellDetails = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        unsell(reservation, unsellRequest, unsellDetails);
    }

    /**
     * Preprocessor to unbook reservation.
     *
     * @param reservation reservation to unsell
     * @param unsellRequest requested statuses of products by uid
     */
    private void unsell(Reservation reservation, Map<String, ProductStatus> unsellRequest, UnsellFinanceDetails unsellDetails) throws Exception{
        // Iterates over a copy, so the loop is unaffected by any change to the reservation's
        // product list made while it runs.
        for (BaseProduct bp : new ArrayList<>(reservation.getProducts())) {
            // A product absent from the request yields null here and is skipped, like any status
            // other than REFUND.
            if (unsellRequest.get(bp.getUid()) != ProductStatus.REFUND) {
                continue;
            }
            // Every product requested for REFUND must be an air product, or this cast throws.
            Product product = (Product) bp;
            GdsProductRefexFinanceDetails gdsRefexDetails = unsellDetails.getGdsDetails().get(bp.getUid());
            if(gdsRefexDetails==null){
                // Each refunded product needs details under its uid; one missing entry stops the
                // loop, and products handled before it stay changed.
                throw Xeption.forDeveloper("no refund details found for product {0}", product.getSystemNumber());
            }
            if(gdsRefexDetails.isVoidPossible()){
                product.setStatus(ProductStatus.VOID);
            }else{
                // The original keeps its status and points to the clone as its next product; the
                // clone gets refund status and the current date as issue date.
                Product refund=AirProductHelper.clone(product, true);
                product.setNextProduct(refund);
                refund.setPreviousProduct(product);
                refund.setStatus(ProductStatus.REFUND);
                refund.setIssueDate(new Date());

                // Cloned fares and taxes are cleared, so the refund holds only the equivalent
                // fare, the converted taxes and the penalty from the details.
                refund.getFares().clear();
                refund.getTaxes().clear();
                AirProductHelper.setEquivalentFare(refund, gdsRefexDetails.getEquivalentFare());
                gdsRefexDetails.getTaxes().stream().map(AirProductTaxHelper::toProductTax).forEach(refund.getTaxes()::add);
                refund.setPenalty(gdsRefexDetails.getPenalty());
            }
        }
    }
}
