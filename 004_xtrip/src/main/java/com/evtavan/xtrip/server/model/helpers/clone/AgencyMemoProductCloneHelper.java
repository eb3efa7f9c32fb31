/*
 * Provides the handlers and clone entry points that pass agency memo products to
 * ProductCloneHelper. The source handler saves and detaches the reservation before a copy and puts
 * it back afterwards; it ignores the traveller flag. The target handler marks the copy incomplete,
 * clears its shipment dates and empties its prepayment and form-of-payment lists. Unlike most
 * product handlers here, it leaves the contract-rules flag unchanged.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;

import java.util.Map;

public class AgencyMemoProductCloneHelper {
    public static class AgencyMemoProductCloneSourceHandler
            implements ProductCloneHelper.ProductCloneSourceHandler<AgencyMemoProduct> {
        /**
         * Holds the source's reservation between before and after, so both calls must use the same
         * handler instance.
         */
        private Reservation reservation;

        @Override
        public void before(AgencyMemoProduct product, boolean cloneTraveller) {
            this.reservation = product.getReservation();

            product.setReservation(null);
        }

        @Override
        public void after(AgencyMemoProduct product) {
            product.setReservation(this.reservation);
        }
    }

    public static class AgencyMemoProductCloneTargetHandler
            implements ProductCloneHelper.ProductCloneTargetHandler<AgencyMemoProduct> {
        @Override
        public void update(AgencyMemoProduct product) {
            product.setCompleted(false);

            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);

            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(AgencyMemoProduct source, AgencyMemoProduct target) throws Exception {
        ProductCloneHelper.clone(source, target, new AgencyMemoProductCloneSourceHandler(), new AgencyMemoProductCloneTargetHandler());
    }

    public static void clone(AgencyMemoProduct source, AgencyMemoProduct target, Map<String, String> uidsMapping) throws Exception {
        // Only the source handler is passed with the uid mapping, so the target keeps its copied
        // state.
        ProductCloneHelper.clone(source, target, uidsMapping, new AgencyMemoProductCloneSourceHandler());
    }
}
