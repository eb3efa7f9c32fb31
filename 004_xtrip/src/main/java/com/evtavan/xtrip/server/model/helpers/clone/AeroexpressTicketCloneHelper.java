/*
 * Provides the handlers and clone entry points that pass aeroexpress tickets to
 * ProductCloneHelper. Before a copy, the source handler saves and clears the ticket's reservation,
 * its previous and next tickets and its related air product. It also clears the traveller when
 * travellers are not cloned. Its after puts all five links back on the source. The target handler
 * clears the penalty and resets completion, contract-rule, shipment-date and payment-detail state.
 * The saved links live in the handler, so before and after must run on the same instance.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;

import java.util.Map;

public class AeroexpressTicketCloneHelper {
    public static class AeroexpressTicketCloneSourceHandler
            implements ProductCloneHelper.ProductCloneSourceHandler<AeroexpressTicket> {
        private Reservation reservation;
        private AeroexpressTicket previousProduct;
        private AeroexpressTicket nextProduct;
        private Product relatedProduct;
        private Traveller traveller;

        @Override
        public void before(AeroexpressTicket product, boolean cloneTraveller) {
            // The links are saved before any of them is cleared, including the traveller that may
            // be nulled below, so after can restore them all.
            this.reservation = product.getReservation();
            this.previousProduct = product.getPreviousProduct();
            this.nextProduct = product.getNextProduct();
            this.relatedProduct = product.getRelatedProduct();
            this.traveller = product.getTraveller();

            // The chain links to neighbouring tickets and the related air product are always
            // detached, whatever the value of cloneTraveller.
            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);
            product.setRelatedProduct(null);
            if (!cloneTraveller) {
                product.setTraveller(null);
            }
        }

        @Override
        public void after(AeroexpressTicket product) {
            product.setReservation(this.reservation);
            product.setPreviousProduct(this.previousProduct);
            product.setNextProduct(this.nextProduct);
            product.setRelatedProduct(this.relatedProduct);
            // The traveller is set back even when it was kept, which simply writes the same value
            // again.
            product.setTraveller(this.traveller);
        }
    }

    public static class AeroexpressTicketCloneTargetHandler
            implements ProductCloneHelper.ProductCloneTargetHandler<AeroexpressTicket> {
        @Override
        public void update(AeroexpressTicket product) {
            // The copy drops the penalty and starts out incomplete, with no shipment dates and
            // empty prepayment and form-of-payment lists.
            product.setPenalty(null);
            product.setContractRulesApplied(false);
            product.setCompleted(false);

            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);

            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(AeroexpressTicket source, AeroexpressTicket target) throws Exception {
        ProductCloneHelper.clone(source, target, new AeroexpressTicketCloneSourceHandler(), new AeroexpressTicketCloneTargetHandler());
    }

    public static void clone(AeroexpressTicket source, AeroexpressTicket target, Map<String, String> uidsMapping) throws Exception {
        // The mapping overload passes only the source handler, so update is not applied to the
        // target here.
        ProductCloneHelper.clone(source, target, uidsMapping, new AeroexpressTicketCloneSourceHandler());
    }
}
