/*
 * Copies one product voiding record into another through ProductCloneHelper. The source handler
 * saves and nulls the reservation and the related product for the copy, then restores them. The
 * target handler clears the shipment dates and document lists on the copy, but only in the
 * two-argument overload.
 */
package com.evtavan.xtrip.server.model.helpers.clone;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;

import java.util.Map;

public class ProductVoidingCloneHelper {

    /**
     * relatedProduct is typed as BaseProduct, so any product kind can be saved and restored here.
     * This handler keeps no previous or next links.
     */
    public static class ProductVoidingCloneSourceHandler implements ProductCloneHelper.ProductCloneSourceHandler<ProductVoiding> {
        private Reservation reservation;
        private BaseProduct relatedProduct;

        @Override
        public void before(ProductVoiding product, boolean cloneTraveller) {
            reservation = product.getReservation();
            relatedProduct = product.getRelatedProduct();
            // The values are saved first, then nulled, so after can restore the originals.
            product.setReservation(null);
            product.setRelatedProduct(null);
        }

        @Override
        public void after(ProductVoiding product) {
            product.setReservation(reservation);
            product.setRelatedProduct(relatedProduct);
        }
    }

    public static class ProductVoidingCloneTargetHandler implements ProductCloneHelper.ProductCloneTargetHandler<ProductVoiding> {
        @Override
        public void update(ProductVoiding product) {
            // Unlike the other target handlers, this one leaves the completed and contract-rules
            // flags as copied.
            product.setShipmentsDate(null);
            product.setShipmentsDateSubagent(null);
            product.getPrepaymentDocuments().clear();
            product.getFopDetalizations().clear();
        }
    }

    public static void clone(ProductVoiding source, ProductVoiding target) throws Exception {
        ProductCloneHelper.clone(source, target, new ProductVoidingCloneSourceHandler(), new ProductVoidingCloneTargetHandler());
    }

    public static void clone(ProductVoiding source, ProductVoiding target, Map<String, String> uidsMapping) throws Exception {
        ProductCloneHelper.clone(source, target, uidsMapping, new ProductVoidingCloneSourceHandler());
    }

}
