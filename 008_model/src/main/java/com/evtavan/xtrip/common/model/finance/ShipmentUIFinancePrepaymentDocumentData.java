/*
 * A display summary of one prepayment document: its reference, type, number, date and amount. It
 * has the same first four fields as ShipmentUIFinanceDocumentData, with an amount instead of a
 * delivery reference, and the five go to and from XML under matching names after the base class.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * A prepayment document of a shipment, with its amount, as the desktop client shows it.
 */
public class ShipmentUIFinancePrepaymentDocumentData extends BaseIdentity {

    private static final long serialVersionUID = 296542420694592137L;

    private EntityReference<FinanceDocument> financeDocumentReference;
    private FinanceDocumentType type;
    private String number;
    private Date date;
    /**
     * Stays null until set. Code that sums amounts across prepaymentFinanceDocuments in
     * ShipmentUIData must handle null.
     */
    private BigDecimal amount;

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

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        amount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "financeDocumentReference", financeDocumentReference);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeString(elm, "number", number);
        XHelper.writeDate(elm, "date", date);
        // The BigDecimal is written through the generic writeObject, not through a numeric or
        // string helper.
        XHelper.writeObject(elm, "amount", amount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        financeDocumentReference = XHelper.readObject(elm, "financeDocumentReference");
        type = XHelper.readObject(elm, "type");
        number = XHelper.readString(elm, "number");
        date = XHelper.readDate(elm, "date");
        // Read back with readObject to match the writeObject call in toXML.
        amount = XHelper.readObject(elm, "amount");
    }
}
