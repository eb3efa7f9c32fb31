/*
 * Records one finance document together with the vendor's own numbering: the document's number and
 * date, the vendor's number and date, the vendor shipping document's number and date, the document
 * type and a sequence number. Values are stored as given, with no checks between them. toXML
 * writes all eight fields after the base identity data. fromXML reads the seven reference fields
 * with readObject and the int sequence number with readInt and a default.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class VendorFinanceDocumentDataUIData extends BaseIdentity {

    private static final long serialVersionUID = -1827867417845440573L;
    private FinanceDocumentType financeDocumentType;
    private String number;
    /**
     * The Date fields share their instances with callers: the getter returns the stored object and
     * the setter keeps the one passed in, so mutating either side changes the other.
     */
    private Date date;
    private String vendorNumber;
    private Date vendorDate;
    private String vendorShippingDocumentNumber;
    private Date vendorShippingDocumentDate;
    /**
     * A primitive int, so it starts at 0 and cannot mark a missing value; 0 stands both for unset
     * and for a read that found no stored number.
     */
    private int sequenceNumber;


    public FinanceDocumentType getFinanceDocumentType() {
        return financeDocumentType;
    }

    public void setFinanceDocumentType(FinanceDocumentType value) {
        financeDocumentType = value;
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

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int value) {
        sequenceNumber = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "financeDocumentType", financeDocumentType);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "date", date);
        XHelper.writeObject(elm, "vendorNumber", vendorNumber);
        XHelper.writeObject(elm, "vendorDate", vendorDate);
        XHelper.writeObject(elm, "vendorShippingDocumentNumber", vendorShippingDocumentNumber);
        XHelper.writeObject(elm, "vendorShippingDocumentDate", vendorShippingDocumentDate);
        // sequenceNumber is autoboxed to an Integer here, so writeObject receives an object like
        // the other fields.
        XHelper.writeObject(elm, "sequenceNumber", sequenceNumber);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        financeDocumentType = XHelper.readObject(elm, "financeDocumentType");
        number = XHelper.readObject(elm, "number");
        date = XHelper.readObject(elm, "date");
        vendorNumber = XHelper.readObject(elm, "vendorNumber");
        vendorDate = XHelper.readObject(elm, "vendorDate");
        vendorShippingDocumentNumber = XHelper.readObject(elm, "vendorShippingDocumentNumber");
        vendorShippingDocumentDate = XHelper.readObject(elm, "vendorShippingDocumentDate");
        // Uses readInt with a default of 0 because a null result from readObject could not be
        // unboxed into the int field. An element with no usable sequenceNumber therefore leaves
        // the field at 0.
        sequenceNumber = XHelper.readInt(elm, "sequenceNumber", 0);
    }
}
