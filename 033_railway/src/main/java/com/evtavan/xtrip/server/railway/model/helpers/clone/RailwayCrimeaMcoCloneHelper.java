/*
 * Clones a RailwayCrimeaMco through ProductCloneHelper using two hooks. The source handler
 * detaches the reservation, the neighbouring products, the related products and, optionally, the
 * passengers before the copy, then reattaches them afterwards. The target handler resets
 * settlement state on the copy. The detached links are kept in the source handler's fields between
 * before and after, so each clone call creates a fresh handler.
 */
package com.evtavan.xtrip.server.railway.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.server.model.helpers.clone.ProductCloneHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helper для клонирования {@link RailwayCrimeaMco}.
 */

@SuppressWarnings("all")
public class RailwayCrimeaMcoCloneHelper {

    public static void clone(RailwayCrimeaMco source, RailwayCrimeaMco target) throws Exception {
        ProductCloneHelper.clone(source, target, new RailwayCrimeaMcoCloneSourceHandler(), new RailwayCrimeaMcoCloneTargetHandler());
    }

    /**
     * The overload that takes a uid mapping passes no target handler, so ProductCloneHelper is not
     * given the resets from RailwayCrimeaMcoCloneTargetHandler on this path.
     */
    public static void clone(RailwayCrimeaMco source, RailwayCrimeaMco target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new RailwayCrimeaMcoCloneSourceHandler());
    }

    public static class RailwayCrimeaMcoCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<RailwayCrimeaMco> {

        private Reservation reservation;

        private RailwayCrimeaMco previousProduct;

        private RailwayCrimeaMco nextProduct;

        private final List<RailwayProduct> relatedProducts = new ArrayList<RailwayProduct>();

        private final List<Traveller> travellers = new ArrayList<Traveller>();

        /**
         * Each link is saved before it is nulled or cleared on the product. The after method
         * writes back these saved values, so swapping the two halves would restore nulls and empty
         * lists.
         */
        @Override
        public void before(RailwayCrimeaMco product, boolean cloneTraveller) {
            reservation = product.getReservation();
            previousProduct = product.getPreviousProduct();
            nextProduct = product.getNextProduct();
            relatedProducts.clear();
            relatedProducts.addAll(product.getRelatedProducts());
            travellers.clear();
            travellers.addAll(product.getPassengers());

            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);
            product.getRelatedProducts().clear();
            // When cloneTraveller is true, the passengers stay on the product. The travellers
            // field holds them in either case.
            if (!cloneTraveller) {
                product.getPassengers().clear();
            }
        }

        @Override
        public void after(RailwayCrimeaMco product) {
            product.setReservation(reservation);
            product.setPreviousProduct(previousProduct);
            product.setNextProduct(nextProduct);
            product.getRelatedProducts().clear();
            product.getRelatedProducts().addAll(relatedProducts);
            // Clearing before addAll stops the list from doubling when passengers were kept. For
            // example, two kept passengers re-added without the clear would become four.
            product.getPassengers().clear();
            product.getPassengers().addAll(travellers);
        }
    }

    public static class RailwayCrimeaMcoCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<RailwayCrimeaMco> {

        /**
         * Resets the copy's settlement state: no penalty, contract rules not applied, not
         * completed, no shipment dates, and no prepayment documents or FOP detalizations.
         */
        @Override
        public void update(RailwayCrimeaMco product) {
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
