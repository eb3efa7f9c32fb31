/*
 * Copies one car rental product into another through the shared ProductCloneHelper flow. The
 * source handler saves the reservation and the previous and next product links, nulls them on the
 * source for the copy, and restores them afterwards. The target handler then resets settlement
 * state on the copy. Only the two-argument overload runs that reset; the uid-mapping overload runs
 * the source handler alone.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;

import java.util.Map;

public class CarRentalProductCloneHelper {

    /**
     * Holds the saved references between before and after, so each instance serves one clone call;
     * both clone methods below create a fresh one. The cloneTraveller flag has no effect here.
     */
    public static class CarRentalProductCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<CarRentalProduct> {
        private Reservation reservation;
        private CarRentalProduct previousProduct;
        private CarRentalProduct nextProduct;

        @Override
        public void before(CarRentalProduct product, boolean cloneTraveller) {
            reservation = product.getReservation();
            previousProduct = product.getPreviousProduct();
            nextProduct = product.getNextProduct();
            // The values are saved before they are nulled, so the copy step sees no reservation or
            // chain links on the source, and after can put the originals back.
            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);
        }

        @Override
        public void after(CarRentalProduct product) {
            product.setReservation(reservation);
            product.setPreviousProduct(previousProduct);
            product.setNextProduct(nextProduct);
        }
    }

    public static class CarRentalProductCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<CarRentalProduct> {
        @Override
        public void update(CarRentalProduct product) {
            // Runs only after the copy in the two-argument flow, so these values replace whatever
            // was copied from the source.
            product.setPenalty(null);
            product.setContractRulesApplied(false);
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(CarRentalProduct source, CarRentalProduct target) throws Exception {
        ProductCloneHelper.clone(source, target, new CarRentalProductCloneSourceHandler(), new CarRentalProductCloneTargetHandler());
    }

    public static void clone(CarRentalProduct source, CarRentalProduct target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new CarRentalProductCloneSourceHandler());
    }

}
