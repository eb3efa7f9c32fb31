/*
 * Copies one transfer into another through ProductCloneHelper. The source handler saves the
 * reservation, the previous and next links, and the travellers. It nulls the links for the copy
 * and empties the traveller list when cloneTraveller is false, then restores everything in after.
 * The target handler resets the penalty and the settlement state. Only the two-argument overload
 * applies it; the uid-mapping overload copies travellers and leaves the state as copied.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransferCloneHelper {

    public static class TransferCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<Transfer> {
        private Reservation reservation;
        private Transfer previousProduct;
        private Transfer nextProduct;
        /**
         * Copy of the source's traveller list taken in before, so after can rebuild the list even
         * when it was emptied for the copy.
         */
        private final List<Traveller> travellers = new ArrayList<>();

        @Override
        public void before(Transfer product, boolean cloneTraveller) {
            reservation = product.getReservation();
            previousProduct = product.getPreviousProduct();
            nextProduct = product.getNextProduct();
            travellers.clear();
            travellers.addAll(product.getTravellers());
            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);
            // False only in the two-argument flow. For example, a transfer with travellers A and B
            // is copied with an empty list, and after then restores A and B.
            if(!cloneTraveller) {
                product.getTravellers().clear();
            }
        }

        @Override
        public void after(Transfer product) {
            product.setReservation(reservation);
            product.setPreviousProduct(previousProduct);
            product.setNextProduct(nextProduct);
            // Clear-then-add restores exactly the saved list whether or not before emptied it.
            product.getTravellers().clear();
            product.getTravellers().addAll(travellers);
        }
    }

    public static class TransferCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<Transfer> {
        @Override
        public void update(Transfer product) {
            // Called only after the copy in the two-argument flow, so the copy starts with no
            // penalty, incomplete, and without shipment dates or documents.
            product.setPenalty(null);
            product.setContractRulesApplied(false);
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(Transfer source, Transfer target) throws Exception {
        ProductCloneHelper.clone(source, target, new TransferCloneSourceHandler(), new TransferCloneTargetHandler());
    }

    public static void clone(Transfer source, Transfer target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new TransferCloneSourceHandler());
    }

}
