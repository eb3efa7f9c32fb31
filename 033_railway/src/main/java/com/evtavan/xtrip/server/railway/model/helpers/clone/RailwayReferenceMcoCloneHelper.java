/*
 * Clones a RailwayReferenceMCO through ProductCloneHelper. The source handler detaches the
 * reservation and the single related product before the copy and reattaches them afterwards,
 * keeping them in its fields in between. The target handler resets completion and shipment data on
 * the copy.
 */
package com.evtavan.xtrip.server.railway.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.server.model.helpers.clone.ProductCloneHelper;

import java.util.Map;

/**
 * Helper для клонирования {@link RailwayReferenceMCO}.
 */

@SuppressWarnings("all")
public class RailwayReferenceMcoCloneHelper {

    public static void clone(RailwayReferenceMCO source, RailwayReferenceMCO target) throws Exception {
        ProductCloneHelper.clone(source, target, new RailwayReferenceMcoCloneSourceHandler(), new RailwayReferenceMcoCloneTargetHandler());
    }

    /**
     * The mapping overload passes only the source handler and no target handler.
     */
    public static void clone(RailwayReferenceMCO source, RailwayReferenceMCO target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new RailwayReferenceMcoCloneSourceHandler());
    }

    public static class RailwayReferenceMcoCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<RailwayReferenceMCO> {

        private Reservation reservation;

        private BaseProduct relatedProduct;

        /**
         * The cloneTraveller argument is ignored; only the reservation and the single related
         * product are detached.
         */
        @Override
        public void before(RailwayReferenceMCO product, boolean cloneTraveller) {
            reservation = product.getReservation();
            relatedProduct = product.getRelatedProduct();

            product.setReservation(null);
            product.setRelatedProduct(null);
        }

        /**
         * Both links are restored from the fields, so before must already have run on this
         * handler.
         */
        @Override
        public void after(RailwayReferenceMCO product) {
            product.setReservation(reservation);
            product.setRelatedProduct(relatedProduct);
        }
    }

    public static class RailwayReferenceMcoCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<RailwayReferenceMCO> {

        /**
         * Clears completion, the shipment dates, the prepayment documents and the FOP
         * detalizations. The contract rules flag and the penalty are not touched here.
         */
        @Override
        public void update(RailwayReferenceMCO product) {
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }
}
