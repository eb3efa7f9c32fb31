/*
 * A display summary of one vendor finance document, with the same five fields and XML element
 * names as ShipmentUIFinanceDocumentData. Only the class tells them apart, and it decides which
 * list of ShipmentUIData an instance belongs in. Writing and reading both handle the base class
 * first.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * A vendor finance document of a shipment, as the desktop client shows it.
 */
public class ShipmentUIVendorFinanceDocumentData extends BaseIdentity {

    private static final long serialVersionUID = 60998689214096580L;

    private EntityReference<FinanceDocument> financeDocumentReference;
    private FinanceDocumentType type;
    private String number;
    private Date date;
    /**
     * Nested reference typed by BookingFile and BaseProduct, written and read under the name
     * "deliveryReference".
     */
    private NestedEntityReference<BookingFile, BaseProduct> deliveryReference;

    public EntityReference<FinanceDocument> getFinanceDocumentReference() {
        return financeDocumentReference;
    }

    public void setFinanceDocumentReference(EntityReference<FinanceDocument> value) {
        financeDocumentReference = value;
    }

    public FinanceDocumentType getType() {
        return type;
    }

    public void setType(FinanceDocumentType value) {
        type = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public NestedEntityReference<BookingFile, BaseProduct> getDeliveryReference() {
        return deliveryReference;
    }

    public void setDeliveryReference(NestedEntityReference<BookingFile, BaseProduct> value) {
        deliveryReference = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The write order of fields here does not have to match the read order, because each field
        // is looked up by its element name.
        super.toXML(elm);
        XHelper.writeObject(elm, "financeDocumentReference", financeDocumentReference);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeString(elm, "number", number);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeObject(elm, "deliveryReference", deliveryReference);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Any field whose element is absent is simply overwritten with what readObject, readString
        // or readDate return for it.
        financeDocumentReference = XHelper.readObject(elm, "financeDocumentReference");
        type = XHelper.readObject(elm, "type");
        number = XHelper.readString(elm, "number");
        date = XHelper.readDate(elm, "date");
        deliveryReference = XHelper.readObject(elm, "deliveryReference");
    }
}
