/*
 * Detaches a VisaProduct from its links while it is cloned and restores them afterwards, much like
 * the universal variant, but it saves the Traveller objects themselves instead of uids. before()
 * stores the reservation, the previous and next product and the travellers in the handler, and
 * after() writes them back, so both calls must run on one handler instance in that order. The
 * target handler resets penalty, flags, shipment dates and payment lists on the copy, and leaves
 * travellers and related documents untouched.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VisaProductCloneHelper {

    public static class VisaProductCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<VisaProduct> {
        private Reservation reservation;
        private VisaProduct previousProduct;
        private VisaProduct nextProduct;
        private List<Traveller> travellers;

        @Override
        public void before(VisaProduct product, boolean cloneTraveller) {
            reservation = product.getReservation();
            previousProduct = product.getPreviousProduct();
            nextProduct = product.getNextProduct();
            // A separate list is needed because the clear below empties the product's own list,
            // and this copy is what after() restores.
            travellers = new ArrayList<>(product.getTravellers());

            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);

            if(!cloneTraveller)
                product.getTravellers().clear();
        }

        @Override
        public void after(VisaProduct product) {
            product.setReservation(reservation);
            product.setPreviousProduct(previousProduct);
            product.setNextProduct(nextProduct);
            // Clearing first avoids duplicates when cloneTraveller was true and the product's list
            // still holds the travellers.
            product.getTravellers().clear();
            product.getTravellers().addAll(travellers);
        }
    }

    public static class VisaProductCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<VisaProduct> {
        @Override
        public void update(VisaProduct product) {
            product.setPenalty(null);
            product.setContractRulesApplied(false);
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getPrepaymentDocuments().clear();
			product.getFopDetalizations().clear();
        }
    }

    public static void clone(VisaProduct source, VisaProduct target) throws Exception {
        ProductCloneHelper.clone(source, target,
                new VisaProductCloneSourceHandler(),
                new VisaProductCloneTargetHandler()
        );
    }

    /**
     * The uid-mapping form hands only the source handler on, so no target reset is passed.
     */
    public static void clone(VisaProduct source, VisaProduct target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping,
                new VisaProductCloneSourceHandler()
        );
    }

}
