/*
 * Carries the products to exclude from shipments, and the flag for emptied shipments, as a
 * Serializable value. The map is final and is filled through getProductBatches, and the flag is
 * false until set.
 */
package com.evtavan.xtrip.common.fx.async;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.finance.Shipment;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Products to exclude from shipments (each with its shipments), and whether a shipment left empty
 * is removed.
 */
public class ShipmentsProductsExcludeTaskParameters implements Serializable {

    private static final long serialVersionUID = 561384961702853953L;

    /**
     * Each key is a product nested under its booking file, mapped to its shipments. LinkedHashMap
     * keeps first-insertion order, and the value collections are stored as given, not copied.
     */
    private final Map<NestedEntityReference<BookingFile, BaseProduct>, Collection<EntityReference<Shipment>>> productBatches = new LinkedHashMap<>();
    private boolean removeEmptyShipment;

    public Map<NestedEntityReference<BookingFile, BaseProduct>, Collection<EntityReference<Shipment>>> getProductBatches() {
        return productBatches;
    }

    public boolean isRemoveEmptyShipment() {
        return removeEmptyShipment;
    }

    public void setRemoveEmptyShipment(boolean value) {
        removeEmptyShipment = value;
    }
}
