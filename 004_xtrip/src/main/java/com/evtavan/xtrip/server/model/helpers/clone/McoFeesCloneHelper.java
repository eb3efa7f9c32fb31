/*
 * Copies one MCO fees record into another through ProductCloneHelper. The source handler saves and
 * nulls the reservation and the previous and next MCO links, and it also empties the sources list.
 * after restores all of them. The target handler clears the traveller uid and the settlement
 * state, and only the two-argument overload runs it.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.MCOFeesSource;
import com.evtavan.xtrip.common.model.booking.Reservation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class McoFeesCloneHelper {

    /**
     * The chain links are read through getPreviousMCO and getNextMCO, but they are kept in fields
     * named like those of the other product handlers.
     */
    public static class McoFeesCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<MCOFees> {
        private Reservation reservation;
        private MCOFees previousProduct;
        private MCOFees nextProduct;
        /**
         * Snapshot of the source's MCOFeesSource entries, refilled in each before call.
         */
        private final List<MCOFeesSource> sources = new ArrayList<>();

        @Override
        public void before(MCOFees product, boolean cloneTraveller) {
            reservation = product.getReservation();
            previousProduct = product.getPreviousMCO();
            nextProduct = product.getNextMCO();
            sources.clear();
            sources.addAll(product.getSources());
            product.setReservation(null);
            product.setPreviousMCO(null);
            product.setNextMCO(null);
            // Unlike the traveller handling in the hotel helper, sources are cleared whatever
            // cloneTraveller says, so neither clone flow copies them.
            product.getSources().clear();
        }

        @Override
        public void after(MCOFees product) {
            product.setReservation(reservation);
            product.setPreviousMCO(previousProduct);
            product.setNextMCO(nextProduct);
            // Clear-then-add puts back exactly the saved entries, even if the copy changed the
            // list.
            product.getSources().clear();
            product.getSources().addAll(sources);
        }
    }

    public static class McoFeesCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<MCOFees> {
        @Override
        public void update(MCOFees product) {
            // Applied only in the two-argument flow, after the copy, so a mapped copy keeps the
            // source's traveller uid and completion state.
            product.setTravellerUid(null);
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(MCOFees source, MCOFees target) throws Exception {
        ProductCloneHelper.clone(source, target, new McoFeesCloneSourceHandler(), new McoFeesCloneTargetHandler());
    }

    public static void clone(MCOFees source, MCOFees target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new McoFeesCloneSourceHandler());
    }

}
