/*
 * Detaches a UniversalProduct from its reservation, neighbouring products and traveller uids while
 * it is cloned, then puts those links back, and resets per-booking state on the copy. The source
 * handler saves the links in before() and restores them in after(), so one handler instance must
 * get both calls for the same product, in that order. Both clone overloads pass a new source
 * handler to ProductCloneHelper.clone, but only the two-argument form also passes the target
 * handler.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UniversalProductCloneHelper {

    public static class UniversalProductCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<UniversalProduct> {
        private Reservation reservation;
        private UniversalProduct previousProduct;
        private UniversalProduct nextProduct;
        private List<String> travellersUids = new ArrayList<>();

        @Override
        public void before(UniversalProduct product, boolean cloneTraveller) {
            reservation = product.getReservation();
            previousProduct = product.getPreviousProduct();
            nextProduct = product.getNextProduct();
            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);
            // Clearing first keeps uids saved by an earlier before() call on this handler out of
            // the new copy.
            travellersUids.clear();
            travellersUids.addAll(product.getTravellersUids());
            // Without traveller cloning, the product's own uid list is emptied; after() restores
            // the saved copy either way.
            if (!cloneTraveller)
                product.getTravellersUids().clear();
        }

        @Override
        public void after(UniversalProduct product) {
            product.setReservation(reservation);
            product.setPreviousProduct(previousProduct);
            product.setNextProduct(nextProduct);
            // Clearing before addAll avoids duplicates when before() left the product's uids in
            // place.
            product.getTravellersUids().clear();
            product.getTravellersUids().addAll(travellersUids);
        }
    }

    public static class UniversalProductCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<UniversalProduct> {
        @Override
        public void update(UniversalProduct product) {
            // The copy starts with no penalty, no contract rules applied, not completed, no
            // shipment dates, and empty uid and document lists.
            product.setPenalty(null);
            product.setContractRulesApplied(false);
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getTravellersUids().clear();
			product.getPrepaymentDocuments().clear();
			product.getFopDetalizations().clear();
			product.getRelatedDocuments().clear();
        }
    }

    public static void clone(UniversalProduct source, UniversalProduct target) throws Exception {
        ProductCloneHelper.clone(source, target,
                new UniversalProductCloneSourceHandler(),
                new UniversalProductCloneTargetHandler()
        );
    }

    /**
     * With a uid mapping, only the source handler is passed on, so this target handler's reset is
     * not handed to ProductCloneHelper.
     */
    public static void clone(UniversalProduct source, UniversalProduct target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping,
                new UniversalProductCloneSourceHandler()
        );
    }

}
