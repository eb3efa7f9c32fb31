package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.util.interceptors.HasPriority;

/**
 * interceptor for initialization of PropertySet of rules for product
 */
public interface ProductPropertySetInterceptor extends HasPriority {
    /**
     * initialize property set
     *
     * @param product data object
     * @param set property set
     */
    void initPropertySet(Product product, ProductPropertySet set);
}
