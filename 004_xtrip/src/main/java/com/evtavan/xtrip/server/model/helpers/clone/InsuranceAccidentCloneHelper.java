/*
 * Copies one accident insurance product into another through ProductCloneHelper. The source
 * handler saves the reservation and the previous and next links, nulls them during the copy, and
 * restores them in after. The target handler clears the related-product and traveller uids and the
 * settlement state on the copy. Only the two-argument overload applies that reset.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;

import java.util.Map;

public class InsuranceAccidentCloneHelper {

    /**
     * Keeps state between before and after, so it is created anew for each clone call.
     * cloneTraveller is not used.
     */
    public static class InsuranceAccidentCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<InsuranceAccident> {
        private Reservation reservation;
        private InsuranceAccident previousProduct;
        private InsuranceAccident nextProduct;

        @Override
        public void before(InsuranceAccident product, boolean cloneTraveller) {
            reservation = product.getReservation();
            previousProduct = product.getPreviousProduct();
            nextProduct = product.getNextProduct();
            // These are nulled only after being saved, so restoring in after brings back the exact
            // originals.
            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);
        }

        @Override
        public void after(InsuranceAccident product) {
            product.setReservation(reservation);
            product.setPreviousProduct(previousProduct);
            product.setNextProduct(nextProduct);
        }
    }

    public static class InsuranceAccidentCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<InsuranceAccident> {
        @Override
        public void update(InsuranceAccident product) {
            // In the two-argument flow the copy loses its link to the source's related product and
            // traveller. The mapped flow skips this and keeps both uids.
            product.setRelatedProductUid(null);
            product.setTravellerUid(null);
            product.setContractRulesApplied(false);
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(InsuranceAccident source, InsuranceAccident target) throws Exception {
        ProductCloneHelper.clone(source, target, new InsuranceAccidentCloneSourceHandler(), new InsuranceAccidentCloneTargetHandler());
    }

    public static void clone(InsuranceAccident source, InsuranceAccident target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new InsuranceAccidentCloneSourceHandler());
    }

}
