package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.util.interceptors.HasPriority;

/**
 * interceptor for ProductCommissionActionSet methods
 */
public interface ProductCommissionActionSetInterceptor extends HasPriority {
    /**
     * adds additional conditions to checkRefundedCommission method of ProductCommissionActionSet
     * @param product data object
     * @param commission refunded commission
     * @return true to apply commission to fops of the product
     */
    boolean checkRefundedCommission(Product product, Commission commission);
}
