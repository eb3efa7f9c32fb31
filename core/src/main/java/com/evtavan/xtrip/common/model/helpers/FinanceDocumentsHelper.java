package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class FinanceDocumentsHelper {

    /**
     * Statuses of the products that shipment documents take.
     */
    public static final Set<ProductStatus> allowedProductStatusesShipment = Collections.unmodifiableSet(EnumSet.of(ProductStatus.SELL, ProductStatus.REFUND));

    /**
     * Statuses of the products that prepayment documents take.
     */
    public static final Set<ProductStatus> allowedProductStatusesPrepayment = Collections.unmodifiableSet(EnumSet.of(ProductStatus.BOOKING, ProductStatus.SELL));

    public static class FinanceDocumentProductData {
    }

    public static class FinanceConsolidatedDocumentsShipmentsData {
    }

    public static boolean isPrepayment(FinanceDocumentType type) {
        return type == FinanceDocumentType.INVOICE_PREPAYMENT;
    }

    public static boolean isConsolidated(FinanceDocumentType type) {
        return type == FinanceDocumentType.INVOICE_CONSOLIDATED;
    }
}
