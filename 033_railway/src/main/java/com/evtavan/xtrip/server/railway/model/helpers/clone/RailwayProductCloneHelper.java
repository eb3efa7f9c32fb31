/*
 * Clones a RailwayProduct through ProductCloneHelper. The source handler temporarily detaches the
 * reservation, the previous and next products and the related products, and, when travellers are
 * not cloned, the passengers and passenger types. It reattaches all of them after the copy. The
 * target handler resets settlement state on the copy. The saved links live in the source handler's
 * fields between before and after, so each clone call creates its own handler and the two calls
 * must follow each other on the same product.
 */
package com.evtavan.xtrip.server.railway.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.server.model.helpers.clone.ProductCloneHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helper для клонирования {@link RailwayProduct}.
 */

@SuppressWarnings("all")
public class RailwayProductCloneHelper {

    public static void clone(RailwayProduct source, RailwayProduct target) throws Exception {
        ProductCloneHelper.clone(source, target, new RailwayProductCloneSourceHandler(), new RailwayProductCloneTargetHandler());
    }

    /**
     * This overload passes a uid mapping and no target handler, so the update resets are not
     * handed to ProductCloneHelper here.
     */
    public static void clone(RailwayProduct source, RailwayProduct target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new RailwayProductCloneSourceHandler());
    }

    public static class RailwayProductCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<RailwayProduct> {

        private Reservation reservation;

        private RailwayProduct previousProduct;

        private RailwayProduct nextProduct;

        private final List<RailwayProduct> relatedProducts = new ArrayList<RailwayProduct>();

        private final List<Traveller> travellers = new ArrayList<Traveller>();

        private final List<PassengerTypeReference> passengerTypes = new ArrayList<PassengerTypeReference>();

        /**
         * Every list is copied into the handler before the product's own list is cleared. Without
         * these copies, after would have nothing to restore.
         */
        @Override
        public void before(RailwayProduct product, boolean cloneTraveller) {
            reservation = product.getReservation();
            previousProduct = product.getPreviousProduct();
            nextProduct = product.getNextProduct();
            relatedProducts.clear();
            relatedProducts.addAll(product.getRelatedProducts());
            travellers.clear();
            travellers.addAll(product.getPassengers());
            passengerTypes.clear();
            passengerTypes.addAll(product.getPassengerTypes());

            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);
            product.getRelatedProducts().clear();
            // Passenger types and passengers are cleared together, so a copy made without
            // travellers carries neither of them.
            if (!cloneTraveller) {
                product.getPassengerTypes().clear();
                product.getPassengers().clear();
            }
        }

        @Override
        public void after(RailwayProduct product) {
            product.setReservation(reservation);
            product.setPreviousProduct(previousProduct);
            product.setNextProduct(nextProduct);
            product.getRelatedProducts().clear();
            product.getRelatedProducts().addAll(relatedProducts);
            // Each list is cleared and then refilled from the saved copy. This keeps the result
            // the same whether or not before cleared it, for example two kept passenger types stay
            // two rather than becoming four.
            product.getPassengers().clear();
            product.getPassengers().addAll(travellers);
            product.getPassengerTypes().clear();
            product.getPassengerTypes().addAll(passengerTypes);
        }
    }

    public static class RailwayProductCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<RailwayProduct> {

        /**
         * Resets the copy's settlement state: penalty removed, contract rules not applied, not
         * completed, shipment dates cleared, and prepayment documents and FOP detalizations
         * emptied.
         */
        @Override
        public void update(RailwayProduct product) {
            product.setPenalty(null);
            product.setContractRulesApplied(false);
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }
}
