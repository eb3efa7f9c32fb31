/*
 * Records a finance document's type, a sequence number and three number and date pairs: the
 * vendor's own, the vendor's shipping document, and a separate plain pair. Every field is
 * nullable. Each is written to and read from a child element of the same name through XHelper,
 * after the base identity data.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class VendorFinanceDocumentData extends BaseIdentity {

    private static final long serialVersionUID = -486793323934694655L;
    private FinanceDocumentType type;
    private String vendorNumber;
    /**
     * java.util.Date is mutable and stored by reference, so changing a Date passed to a setter or
     * taken from a getter changes this object too; this holds for all three dates.
     */
    private Date vendorDate;
    private String vendorShippingDocumentNumber;
    private Date vendorShippingDocumentDate;
    /**
     * Boxed Integer that may be null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer sequenceNumber;
    /**
     * This number and date pair is kept apart from the vendor's pair; the class copies no value
     * between them.
     */
    private String number;
    private Date date;


    public FinanceDocumentType getType() {
        return type;
    }

    public void setType(FinanceDocumentType value) {
        type = value;
    }

    public String getVendorNumber() {
        return vendorNumber;
    }

    public void setVendorNumber(String value) {
        vendorNumber = value;
    }

    public Date getVendorDate() {
        return vendorDate;
    }

    public void setVendorDate(Date value) {
        vendorDate = value;
    }

    public String getVendorShippingDocumentNumber() {
        return vendorShippingDocumentNumber;
    }

    public void setVendorShippingDocumentNumber(String value) {
        vendorShippingDocumentNumber = value;
    }

    public Date getVendorShippingDocumentDate() {
        return vendorShippingDocumentDate;
    }

    public void setVendorShippingDocumentDate(Date value) {
        vendorShippingDocumentDate = value;
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(Integer value) {
        sequenceNumber = value;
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
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "vendorNumber", vendorNumber);
        XHelper.writeObject(elm, "vendorDate", vendorDate);
        XHelper.writeObject(elm, "vendorShippingDocumentNumber", vendorShippingDocumentNumber);
        XHelper.writeObject(elm, "vendorShippingDocumentDate", vendorShippingDocumentDate);
        XHelper.writeObject(elm, "sequenceNumber", sequenceNumber);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "date", date);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Every field is assigned from readObject, so none keeps its previous value after a read.
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        vendorNumber = XHelper.readObject(elm, "vendorNumber");
        vendorDate = XHelper.readObject(elm, "vendorDate");
        vendorShippingDocumentNumber = XHelper.readObject(elm, "vendorShippingDocumentNumber");
        vendorShippingDocumentDate = XHelper.readObject(elm, "vendorShippingDocumentDate");
        sequenceNumber = XHelper.readObject(elm, "sequenceNumber");
        number = XHelper.readObject(elm, "number");
        date = XHelper.readObject(elm, "date");
    }
}
