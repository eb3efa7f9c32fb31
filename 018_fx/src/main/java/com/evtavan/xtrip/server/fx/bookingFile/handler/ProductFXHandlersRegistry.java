/*
 * Holds one product handler per product class name and finds the handler for a given product.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.BaseProduct;

import java.util.HashMap;
import java.util.Map;

public final class ProductFXHandlersRegistry<P extends BaseProduct> {

    /**
     * The lookup uses the exact runtime class, so a subclass without its own registration maps to
     * null.
     */
    private final Map<String, ProductFXHandler<P>> handlers = new HashMap<>();

    private static class Holder{
        /**
         * Loaded lazily on first use through the holder idiom.
         */
        static final ProductFXHandlersRegistry INSTANCE = Environment.getPublished(ProductFXHandlersRegistry.class);
    }

    public static <P extends BaseProduct> ProductFXHandlersRegistry<P> get(){
        // In tests the published instance is fetched on every call instead of being cached.
        if (!Environment.isTest())
            return Holder.INSTANCE;
        else
            return Environment.getPublished(ProductFXHandlersRegistry.class);
    }

    public void register(ProductFXHandler handler) {
        // computeIfAbsent keeps the first handler registered for a class; later registrations are
        // ignored.
        handlers.computeIfAbsent(handler.getProductClass().getName(), k -> handler);
    }

    public ProductFXHandler<P> getForProduct(P product) {
        return handlers.get(product.getClass().getName());
    }

}
