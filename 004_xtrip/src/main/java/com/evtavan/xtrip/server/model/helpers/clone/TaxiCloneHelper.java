/*
 * Copies one taxi product into another through ProductCloneHelper. The source handler saves the
 * reservation, the previous and next links, and a snapshot of the travellers. It nulls the links
 * and, unless cloneTraveller is set, empties the traveller list for the copy. after restores
 * everything. The target handler resets the penalty and the settlement state, and only the
 * two-argument overload runs it.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaxiCloneHelper {

    public static class TaxiProductCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<TaxiProduct> {
        private Reservation reservation;
        private TaxiProduct previousProduct;
        private TaxiProduct nextProduct;
        /**
         * Snapshot of the source's travellers; it is cleared before refilling, so it reflects only
         * the product passed to before.
         */
        private final List<Traveller> travellers = new ArrayList<>();

        @Override
        public void before(TaxiProduct product, boolean cloneTraveller) {
            reservation = product.getReservation();
            previousProduct = product.getPreviousProduct();
            nextProduct = product.getNextProduct();
            travellers.clear();
            travellers.addAll(product.getTravellers());
            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);
            // The two-argument clone passes false, so the copy sees no travellers. For example, a
            // source with three travellers is copied with none, and after then restores all three.
            if(!cloneTraveller) {
                product.getTravellers().clear();
            }
        }

        @Override
        public void after(TaxiProduct product) {
            product.setReservation(reservation);
            product.setPreviousProduct(previousProduct);
            product.setNextProduct(nextProduct);
            // Clearing first avoids duplicates when cloneTraveller was true and the list was never
            // emptied.
            product.getTravellers().clear();
            product.getTravellers().addAll(travellers);
        }
    }

    public static class TaxiProductCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<TaxiProduct> {
        @Override
        public void update(TaxiProduct product) {
            // Runs after the copy, so these resets replace the copied penalty and settlement
            // fields. The mapped flow keeps the copied values.
            product.setPenalty(null);
            product.setContractRulesApplied(false);
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(TaxiProduct source, TaxiProduct target) throws Exception {
        ProductCloneHelper.clone(source, target, new TaxiProductCloneSourceHandler(), new TaxiProductCloneTargetHandler());
    }

    public static void clone(TaxiProduct source, TaxiProduct target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new TaxiProductCloneSourceHandler());
    }

}
