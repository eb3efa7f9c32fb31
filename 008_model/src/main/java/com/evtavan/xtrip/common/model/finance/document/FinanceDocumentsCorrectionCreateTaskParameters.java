/*
 * Carries the inputs for a task that creates correction finance documents: a date, two nullable
 * flags, product references nested under booking files, and one shipment reference. The object is
 * filled through setters and the live products list. toXML writes it to an XML element and fromXML
 * rebuilds it; each starts with the BaseIdentity fields and then uses matching element names.
 */
package com.evtavan.xtrip.common.model.finance.document;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Parameters of the task creating correction finance documents.
 */
public class FinanceDocumentsCorrectionCreateTaskParameters extends BaseIdentity {

    private static final long serialVersionUID = 3742468765868943233L;

    private Date date;
    private Boolean useDelegate;
    private Boolean useFacsimile;
    /**
     * Each entry is a NestedEntityReference typed by BookingFile and BaseProduct; there is no
     * setter, so callers add to the list returned by getProducts.
     */
    private final List<NestedEntityReference<BookingFile, BaseProduct>> products = new ArrayList<>();
    private EntityReference<Shipment> shipment;

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public Boolean getUseDelegate() {
        return useDelegate;
    }

    public void setUseDelegate(Boolean value) {
        useDelegate = value;
    }

    public Boolean getUseFacsimile() {
        return useFacsimile;
    }

    public void setUseFacsimile(Boolean value) {
        useFacsimile = value;
    }

    public List<NestedEntityReference<BookingFile, BaseProduct>> getProducts() {
        return products;
    }

    public EntityReference<Shipment> getShipment() {
        return shipment;
    }

    public void setShipment(EntityReference<Shipment> value) {
        shipment = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeObject(elm, "useDelegate", useDelegate);
        XHelper.writeObject(elm, "useFacsimile", useFacsimile);
        XHelper.writeCollection(elm, "products", products);
        XHelper.writeObject(elm, "shipment", shipment);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        date = XHelper.readDate(elm, "date");
        useDelegate = XHelper.readObject(elm, "useDelegate");
        useFacsimile = XHelper.readObject(elm, "useFacsimile");
        // Clearing before addAll keeps fromXML from mixing old products with the ones just read; a
        // null result from readCollection leaves the list empty rather than failing.
        products.clear();
        List<NestedEntityReference<BookingFile, BaseProduct>> productsValue = XHelper.readCollection(elm, "products");
        if (productsValue != null) {
            products.addAll(productsValue);
        }
        // Unlike products, the shipment is a plain field, so it is simply overwritten by whatever
        // readObject returns.
        shipment = XHelper.readObject(elm, "shipment");
    }
}
