/*
 * Provides the handlers and clone entry points that pass air products to ProductCloneHelper.
 * Before a copy, the source handler saves and clears the reservation, the previous and next
 * products and the related products list. It also clears the traveller when travellers are not
 * cloned. Its after restores all of them on the source. The target handler clears the penalty and
 * the vendor VAT equivalent, and resets contract-rule, completion, shipment-date and
 * payment-detail state. The saved state lives in the handler, so before and after must run on one
 * instance.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AirProductCloneHelper {
    public static class AirProductCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<Product> {
        private Reservation reservation;
        private Product previousProduct;
        private Product nextProduct;
        private Traveller traveller;
        /**
         * The handler's own list, so clearing the product's related products in before does not
         * lose them.
         */
        private final List<Product> relatedProducts = new ArrayList<>();

        @Override
        public void before(Product product, boolean cloneTraveller) {
            this.reservation = product.getReservation();
            this.previousProduct = product.getPreviousProduct();
            this.nextProduct = product.getNextProduct();
            this.traveller = product.getTraveller();

            // The list is cleared first so a handler reused for another product does not carry
            // over entries from the previous one.
            this.relatedProducts.clear();
            this.relatedProducts.addAll(product.getRelatedProducts());

            product.setReservation(null);
            product.setPreviousProduct(null);
            product.setNextProduct(null);
            if (!cloneTraveller) {
                product.setTraveller(null);
            }

            // The related products are always emptied on the source, whatever the value of
            // cloneTraveller.
            product.getRelatedProducts().clear();
        }

        @Override
        public void after(Product product) {
            product.setReservation(this.reservation);
            product.setPreviousProduct(this.previousProduct);
            product.setNextProduct(this.nextProduct);
            product.setTraveller(this.traveller);

            // The product's list is refilled in place from the saved copy, restoring the original
            // entries and their order.
            product.getRelatedProducts().clear();
            product.getRelatedProducts().addAll(this.relatedProducts);
        }
    }

    public static class AirProductCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<Product> {
        @Override
        public void update(Product product) {
            // Amounts tied to the original sale, the penalty and the vendor VAT equivalent, are
            // cleared on the copy along with the completion and payment state.
            product.setPenalty(null);
            product.setTotalVendorEquivalentVatAmount(null);
            product.setContractRulesApplied(false);
            product.setCompleted(false);

            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);

            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(Product source, Product target) throws Exception {
        ProductCloneHelper.clone(source, target, new AirProductCloneSourceHandler(), new AirProductCloneTargetHandler());
    }

    public static void clone(Product source, Product target, Map<String, String> uidsMapping) throws Exception {
        // The mapping overload applies no target handler, so these resets do not happen in that
        // path.
        ProductCloneHelper.clone(source, target, uidsMapping, new AirProductCloneSourceHandler());
    }
}
