/*
 * Pairs a shipment reference with a number and a date and writes the three to and from XML under
 * matching names, after the base identity data.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * A shipment related to a finance document, as the desktop client shows it.
 */
public class FinanceDocumentUIShipmentData extends BaseIdentity {

    private static final long serialVersionUID = 878868225473149898L;

    private EntityReference<Shipment> shipmentReference;
    /**
     * Nothing here keeps the number and date in step with the referenced shipment; they hold
     * whatever was last set or read.
     */
    private String number;
    private Date date;

    public EntityReference<Shipment> getShipmentReference() {
        return shipmentReference;
    }

    public void setShipmentReference(EntityReference<Shipment> value) {
        shipmentReference = value;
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

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "shipmentReference", shipmentReference);
        XHelper.writeString(elm, "number", number);
        // The date uses writeDate and readDate on both sides, so the stored form matches when read
        // back.
        XHelper.writeDate(elm, "date", date);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        shipmentReference = XHelper.readObject(elm, "shipmentReference");
        number = XHelper.readString(elm, "number");
        date = XHelper.readDate(elm, "date");
    }
}
