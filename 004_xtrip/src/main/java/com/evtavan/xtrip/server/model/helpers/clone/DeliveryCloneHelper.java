/*
 * Copies one delivery into another through ProductCloneHelper. A per-call source handler saves the
 * reservation and the previous and next links, nulls them during the copy, and restores them
 * afterwards. The target handler resets completion, contract rules, shipment dates and document
 * lists on the copy, but only in the two-argument overload.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.delivery.Delivery;

import java.util.Map;

public class DeliveryCloneHelper {

    /**
     * Stateful between before and after, so each clone call builds its own instance. The
     * cloneTraveller flag is ignored.
     */
    public static class DeliveryCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<Delivery> {
        private Reservation reservation;
        private Delivery previousProduct;
        private Delivery nextProduct;

        @Override
        public void before(Delivery product, boolean cloneTraveller) {
            reservation = product.getReservation();
            previousProduct = product.getPreviousProduct();
            nextProduct = product.getNextProduct();
            // Nulling happens only after the three references are saved; otherwise after would
            // have nothing to restore.
            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);
        }

        @Override
        public void after(Delivery product) {
            product.setReservation(reservation);
            product.setPreviousProduct(previousProduct);
            product.setNextProduct(nextProduct);
        }
    }

    public static class DeliveryCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<Delivery> {
        @Override
        public void update(Delivery product) {
            // Has no effect on the uid-mapping clone, which never calls a target handler, so a
            // mapped copy keeps the source's values.
            product.setContractRulesApplied(false);
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(Delivery source, Delivery target) throws Exception {
        ProductCloneHelper.clone(source, target, new DeliveryCloneSourceHandler(), new DeliveryCloneTargetHandler());
    }

    public static void clone(Delivery source, Delivery target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new DeliveryCloneSourceHandler());
    }

}
