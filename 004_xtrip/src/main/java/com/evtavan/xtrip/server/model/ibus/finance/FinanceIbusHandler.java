package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.booking.ProductStatus;

import java.util.List;

/**
 * Supplies the product statuses that finance processing handles, and maps each status to its base
 * status.
 */
public interface FinanceIbusHandler {

    /**
     * Returns list of relevant product statuses
     *
     * @return Returns list of relevant product statuses
     */
    List<ProductStatus> getRelevantProductStatuses();

    /**
     * Returns base product status for status
     *
     * @param status product status
     * @return base product status for status
     */
    ProductStatus getBaseProductStatus(ProductStatus status);
}
