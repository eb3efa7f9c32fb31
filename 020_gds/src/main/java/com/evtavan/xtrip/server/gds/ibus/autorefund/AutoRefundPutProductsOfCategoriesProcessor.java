/*
 * Collects the SELL-status products of the configured categories that the unsell request marks for
 * REFUND, and stores them in the context under BASE_PRODUCTS. The categories are set once in
 * configure, which has to run before process.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AutoRefundPutProductsOfCategoriesProcessor extends BaseProcessor {
    ProductCategory[] categories;
    @Override
    public void configure(Map<String, String> parameters) {
        // Expects a comma-separated list of ProductCategory constant names, such as "AIR,MCO".
        // Parts are not trimmed, so "AIR, MCO" fails: " MCO" is not a constant name and valueOf
        // throws IllegalArgumentException. A missing "categories" parameter causes a
        // NullPointerException at split.
        this.categories = Arrays.stream(parameters.get("categories").split(",")).map(ProductCategory::valueOf)
                .toArray(ProductCategory[]::new);
    }

    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> refexRequest = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        List<Product> result = new ArrayList<>();
        // Uses the categories array set by configure. The helper has already dropped products that
        // are not in SELL status.
        List<Product> prods = AutoRefundHelper.extractRefundableProducts(reservation, categories);
        for (Product product : prods) {
            if (refexRequest.get(product.getUid()) == ProductStatus.REFUND)
                result.add(product);
        }
        // The stored list may be empty when no product qualifies. Readers of BASE_PRODUCTS still
        // find a list.
        ctx.putObject(IBusMidofficeContextKeys.BASE_PRODUCTS, result);
    }
}
