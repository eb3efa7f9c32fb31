/*
 * Copies one tourist insurance product into another through ProductCloneHelper. The source handler
 * saves the reservation and the previous and next links, nulls them during the copy, and restores
 * them in after. The target handler clears the related product's uid and type, the traveller uid
 * list and the settlement state on the copy. The uid-mapping overload does not run that handler.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;

import java.util.Map;

public class InsuranceTouristicCloneHelper {

    /**
     * Stateful for the length of one clone call; each call makes a new instance. cloneTraveller is
     * ignored.
     */
    public static class InsuranceTouristicCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<InsuranceTouristic> {
        private Reservation reservation;
        private InsuranceTouristic previousProduct;
        private InsuranceTouristic nextProduct;

        @Override
        public void before(InsuranceTouristic product, boolean cloneTraveller) {
            reservation = product.getReservation();
            previousProduct = product.getPreviousProduct();
            nextProduct = product.getNextProduct();
            // Nulling comes after saving, so the copy sees no reservation or chain links and after
            // can restore them.
            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);
        }

        @Override
        public void after(InsuranceTouristic product) {
            product.setReservation(reservation);
            product.setPreviousProduct(previousProduct);
            product.setNextProduct(nextProduct);
        }
    }

    public static class InsuranceTouristicCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<InsuranceTouristic> {
        @Override
        public void update(InsuranceTouristic product) {
            // The traveller uid list is emptied in place through its getter, so the copy is left
            // with no travellers.
            product.setRelatedProductUid(null);
            product.setRelatedProductType(null);
            product.setContractRulesApplied(false);
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getTravellersUids().clear();
            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(InsuranceTouristic source, InsuranceTouristic target) throws Exception {
        ProductCloneHelper.clone(source, target, new InsuranceTouristicCloneSourceHandler(), new InsuranceTouristicCloneTargetHandler());
    }

    public static void clone(InsuranceTouristic source, InsuranceTouristic target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new InsuranceTouristicCloneSourceHandler());
    }

}
