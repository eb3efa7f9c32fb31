/*
 * Provides the handlers and clone entry points that pass agent touch products to
 * ProductCloneHelper. The source handler saves and detaches the reservation before a copy and puts
 * it back afterwards; the traveller flag is ignored. The target handler clears contract-rule and
 * completion flags, shipment dates, and the prepayment and form-of-payment lists.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;

import java.util.Map;

public class AgentTouchCloneHelper {
    public static class AgentTouchCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<AgentTouch> {
        /**
         * Holds the reservation between before and after on the same instance; each clone call
         * creates a fresh handler.
         */
        private Reservation reservation;

        @Override
        public void before(AgentTouch product, boolean cloneTraveller) {
            this.reservation = product.getReservation();

            product.setReservation(null);
        }

        @Override
        public void after(AgentTouch product) {
            product.setReservation(this.reservation);
        }
    }

    public static class AgentTouchCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<AgentTouch> {
        @Override
        public void update(AgentTouch product) {
            product.setContractRulesApplied(false);
            product.setCompleted(false);

            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);

            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(AgentTouch source, AgentTouch target) throws Exception {
        ProductCloneHelper.clone(source, target, new AgentTouchCloneSourceHandler(), new AgentTouchCloneTargetHandler());
    }

    public static void clone(AgentTouch source, AgentTouch target, Map<String, String> uidsMapping) throws Exception {
        // With a uid mapping, no target handler is given, so update does not run on the target.
        ProductCloneHelper.clone(source, target, uidsMapping, new AgentTouchCloneSourceHandler());
    }
}
