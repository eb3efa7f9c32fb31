/*
 * Clones a RailwayMcoProduct through ProductCloneHelper using two hooks. The source handler
 * detaches the reservation, the previous and next products, the related products and, optionally,
 * the passengers before the copy, then puts them back afterwards. The target handler resets
 * settlement state on the copy. The source handler stores the detached links in its fields between
 * before and after, so each clone call creates a new handler, and before must run first on the
 * same product.
 */
package com.evtavan.xtrip.server.railway.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.server.model.helpers.clone.ProductCloneHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helper для клонирования {@link RailwayMcoProduct}.
 */

@SuppressWarnings("all")
public class RailwayMcoCloneHelper {

    public static void clone(RailwayMcoProduct source, RailwayMcoProduct target) throws Exception {
        ProductCloneHelper.clone(source, target, new RailwayMcoCloneSourceHandler(), new RailwayMcoCloneTargetHandler());
    }

    /**
     * With a uid mapping, only the source handler is passed; the target handler's resets are not
     * handed over on this path.
     */
    public static void clone(RailwayMcoProduct source, RailwayMcoProduct target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new RailwayMcoCloneSourceHandler());
    }

    public static class RailwayMcoCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<RailwayMcoProduct> {

        private Reservation reservation;

        private RailwayMcoProduct previousProduct;

        private RailwayMcoProduct nextProduct;

        private final List<RailwayProduct> relatedProducts = new ArrayList<RailwayProduct>();

        private final List<Traveller> travellers = new ArrayList<Traveller>();

        /**
         * The links are saved first and cleared second. If the order were reversed, after would
         * restore null and empty lists.
         */
        @Override
        public void before(RailwayMcoProduct product, boolean cloneTraveller) {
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
            // Passengers are removed only when travellers are not cloned, but the saved list is
            // kept either way.
            if (!cloneTraveller) {
                product.getPassengers().clear();
            }
        }

        @Override
        public void after(RailwayMcoProduct product) {
            product.setReservation(reservation);
            product.setPreviousProduct(previousProduct);
            product.setNextProduct(nextProduct);
            product.getRelatedProducts().clear();
            product.getRelatedProducts().addAll(relatedProducts);
            // The passenger list is cleared before the saved list is re-added, so that kept
            // passengers are not duplicated. For example, three kept passengers would otherwise
            // become six.
            product.getPassengers().clear();
            product.getPassengers().addAll(travellers);
        }
    }

    public static class RailwayMcoCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<RailwayMcoProduct> {

        /**
         * Resets completion, the contract rules flag, the shipment dates, the prepayment documents
         * and the FOP detalizations. Unlike the Crimea and railway product helpers, the penalty is
         * not touched here.
         */
        @Override
        public void update(RailwayMcoProduct product) {
            product.setContractRulesApplied(false);
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }
}
