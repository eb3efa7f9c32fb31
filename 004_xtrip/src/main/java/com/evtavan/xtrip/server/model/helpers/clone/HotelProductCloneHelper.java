/*
 * Copies one hotel product into another through ProductCloneHelper. Besides saving and nulling the
 * reservation and the previous and next links, the source handler takes a snapshot of the
 * travellers. It empties the source's traveller list for the copy unless cloneTraveller is set.
 * After the copy the target handler resets settlement fields and the description, then passes the
 * copy to every hotel update handler in the published ServerHandlersRegistry.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotelProductCloneHelper {

    public static class HotelProductCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<HotelProduct> {
        private Reservation reservation;
        private HotelProduct previousProduct;
        private HotelProduct nextProduct;
        /**
         * Snapshot of the source's travellers taken in before; it is cleared first so that it
         * holds only the current source's travellers.
         */
        private final List<Traveller> travellers = new ArrayList<>();

        @Override
        public void before(HotelProduct product, boolean cloneTraveller) {
            reservation = product.getReservation();
            previousProduct = product.getPreviousProduct();
            nextProduct = product.getNextProduct();
            travellers.clear();
            travellers.addAll(product.getTravellers());
            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);
            // The two-argument clone passes false. For example, a source with travellers A and B
            // is copied with an empty list, and after then puts A and B back. The mapped clone
            // passes true, so the list stays as it is.
            if(!cloneTraveller) {
                product.getTravellers().clear();
            }
        }

        @Override
        public void after(HotelProduct product) {
            product.setReservation(reservation);
            product.setPreviousProduct(previousProduct);
            product.setNextProduct(nextProduct);
            // The list is cleared before re-adding. When cloneTraveller was true the list was
            // never emptied, so addAll alone would leave A, B, A, B.
            product.getTravellers().clear();
            product.getTravellers().addAll(travellers);
        }
    }

    public static class HotelProductCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<HotelProduct> {
        @Override
        public void update(HotelProduct product) {
            product.setContractRulesApplied(false);
            product.setCompleted(false);
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.setDescription(null);
            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
            // Registered handlers run after the built-in resets, so each one sees a copy that is
            // already reset, and it can override those values.
            var registry = Environment.getPublished(ServerHandlersRegistry.class);
            for (var handler : registry.getAllHotelProductUpdateHandlers()) {
                handler.update(product);
            }
        }
    }

    public static void clone(HotelProduct source, HotelProduct target) throws Exception {
        ProductCloneHelper.clone(source, target, new HotelProductCloneSourceHandler(), new HotelProductCloneTargetHandler());
    }

    public static void clone(HotelProduct source, HotelProduct target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new HotelProductCloneSourceHandler());
    }


}
