/*
 * Carries a date, the products nested under their booking files and the shipment references for an
 * inclusion task, as a Serializable value. Both lists are final, start empty and are filled
 * through their getters.
 */
package com.evtavan.xtrip.common.fx.async;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.finance.Shipment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Products to include into shipments, as of a date.
 */
public class ShipmentsProductsIncludeTaskParameters implements Serializable {

    private static final long serialVersionUID = 66720254494536085L;

    /**
     * Date is mutable and is stored by reference, so changing the passed Date afterwards also
     * changes this value.
     */
    private Date date;
    private final List<NestedEntityReference<BookingFile, BaseProduct>> products = new ArrayList<>();
    /**
     * Independent of products: nothing here ties a position in one list to a position in the
     * other.
     */
    private final List<EntityReference<Shipment>> shipments = new ArrayList<>();

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public List<NestedEntityReference<BookingFile, BaseProduct>> getProducts() {
        return products;
    }

    public List<EntityReference<Shipment>> getShipments() {
        return shipments;
    }
}
