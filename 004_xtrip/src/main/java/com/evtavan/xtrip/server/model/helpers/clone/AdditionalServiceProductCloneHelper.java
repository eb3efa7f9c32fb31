/*
 * Provides the handlers and clone entry points that pass additional service products to
 * ProductCloneHelper. The source handler's before saves the reservation and travellers, then
 * detaches the reservation from the source, and also empties its traveller list when travellers
 * are not cloned. Its after puts both back. The target handler resets completion, contract-rule,
 * shipment-date and payment-detail state. Saved state lives in the handler between before and
 * after, so both must run on one instance; each clone call creates a new one.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdditionalServiceProductCloneHelper {
    public static class AdditionalServiceProductCloneSourceHandler
            implements ProductCloneHelper.ProductCloneSourceHandler<AdditionalServiceProduct> {
        private Reservation reservation;
        private final List<Traveller> travellers = new ArrayList<>();

        @Override
        public void before(AdditionalServiceProduct product, boolean cloneTraveller) {
            this.reservation = product.getReservation();

            // The travellers are copied into the handler's own list before the product's list may
            // be cleared, so after can rebuild the list from this copy.
            this.travellers.clear();
            this.travellers.addAll(product.getTravellers());

            product.setReservation(null);
            if (!cloneTraveller) {
                product.getTravellers().clear();
            }
        }

        @Override
        public void after(AdditionalServiceProduct product) {
            product.setReservation(this.reservation);

            // The list is cleared and refilled, rather than replaced, so the product keeps its own
            // list object with the original travellers.
            product.getTravellers().clear();
            product.getTravellers().addAll(this.travellers);
        }
    }

    public static class AdditionalServiceProductCloneTargetHandler
            implements ProductCloneHelper.ProductCloneTargetHandler<AdditionalServiceProduct> {
        @Override
        public void update(AdditionalServiceProduct product) {
            // The copy starts out incomplete, with contract rules not yet applied, no shipment
            // dates, and empty prepayment and form-of-payment lists.
            product.setContractRulesApplied(false);
            product.setCompleted(false);

            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);

            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(AdditionalServiceProduct source, AdditionalServiceProduct target) throws Exception {
        ProductCloneHelper.clone(source, target, new AdditionalServiceProductCloneSourceHandler(), new AdditionalServiceProductCloneTargetHandler());
    }

    public static void clone(AdditionalServiceProduct source, AdditionalServiceProduct target, Map<String, String> uidsMapping) throws Exception {
        // This overload passes a uid mapping and no target handler, so the reset done by update is
        // not applied here.
        ProductCloneHelper.clone(source, target, uidsMapping, new AdditionalServiceProductCloneSourceHandler());
    }
}
