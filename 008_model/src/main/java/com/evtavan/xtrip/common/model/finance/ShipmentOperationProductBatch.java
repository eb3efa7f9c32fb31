/*
 * Pairs a shipment reference with a list of product references and writes both to and from an XML
 * element. toXML and fromXML use the same element names, "shipment" and "products", so a written
 * element reads back into an equal pair.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Shipment operation product batch.
 */
public class ShipmentOperationProductBatch extends BaseIdentity {

    private static final long serialVersionUID = -2038069333996897396L;

    private EntityReference<Shipment> shipment;
    /**
     * Each entry is a NestedEntityReference typed by BookingFile and BaseProduct; the final list
     * is filled through getProducts or by fromXML.
     */
    private final List<NestedEntityReference<BookingFile, BaseProduct>> products = new ArrayList<>();

    public EntityReference<Shipment> getShipment() {
        return shipment;
    }

    public void setShipment(EntityReference<Shipment> value) {
        shipment = value;
    }

    public List<NestedEntityReference<BookingFile, BaseProduct>> getProducts() {
        return products;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base class writes its own content first, and fromXML reads in the same base-first
        // order.
        super.toXML(elm);
        XHelper.writeObject(elm, "shipment", shipment);
        XHelper.writeCollection(elm, "products", products);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        shipment = XHelper.readObject(elm, "shipment");
        // Clearing first makes fromXML replace the list instead of appending to it when an
        // already-used instance is read again.
        products.clear();
        List<NestedEntityReference<BookingFile, BaseProduct>> productsValue = XHelper.readCollection(elm, "products");
        // A null collection from readCollection leaves the list empty.
        if (productsValue != null) {
            products.addAll(productsValue);
        }
    }
}
