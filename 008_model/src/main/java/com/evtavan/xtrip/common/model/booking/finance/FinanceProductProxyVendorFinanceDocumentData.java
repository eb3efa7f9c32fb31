/*
 * Vendor-side finance document data of a finance product proxy: the document type, the vendor's
 * number and date, and the number and date of a vendor shipping document. All five fields are
 * plain values with getters and setters. toXML and fromXML map each field to a key of the same
 * name after the superclass has handled its data.
 */
package com.evtavan.xtrip.common.model.booking.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class FinanceProductProxyVendorFinanceDocumentData extends BaseIdentity {

    private static final long serialVersionUID = -31883540048770065L;
    private FinanceDocumentType type;
    private String vendorNumber;
    /**
     * The vendor document date and the shipping document date are stored as two independent Date
     * fields, and nothing here relates or orders them.
     */
    private Date vendorDate;
    private String vendorShippingDocumentNumber;
    private Date vendorShippingDocumentDate;

    public FinanceProductProxyVendorFinanceDocumentData() {
        super(null);
    }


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

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The keys written here are the exact strings fromXML reads; a key changed on one side
        // alone stops that field from round-tripping.
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "vendorNumber", vendorNumber);
        XHelper.writeObject(elm, "vendorDate", vendorDate);
        XHelper.writeObject(elm, "vendorShippingDocumentNumber", vendorShippingDocumentNumber);
        XHelper.writeObject(elm, "vendorShippingDocumentDate", vendorShippingDocumentDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Every field is assigned on each read, so values set before fromXML are replaced by what
        // readObject returns for each key.
        type = XHelper.readObject(elm, "type");
        vendorNumber = XHelper.readObject(elm, "vendorNumber");
        vendorDate = XHelper.readObject(elm, "vendorDate");
        vendorShippingDocumentNumber = XHelper.readObject(elm, "vendorShippingDocumentNumber");
        vendorShippingDocumentDate = XHelper.readObject(elm, "vendorShippingDocumentDate");
    }
}
