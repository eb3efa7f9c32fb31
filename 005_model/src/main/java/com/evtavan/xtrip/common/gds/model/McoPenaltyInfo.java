/*
 * Holds the data of one MCO penalty document and copies it to and from an XML element. Each field
 * has a plain getter and setter with no checks, so any of them may be null. toXML writes the base
 * fields first and then the seven own fields, and fromXML reads them back in the same order under
 * the same keys.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * Penalty document (MCO) of a refund or exchange, as the GDS gives it.
 */
public class McoPenaltyInfo extends BaseIdentity {

    private static final long serialVersionUID = 1003242119301588523L;

    private String code;
    private String number;
    private String relatedProductNumber;
    private String pcc;
    /**
     * BigDecimal keeps the exact decimal value, so no floating-point rounding enters on the way
     * through.
     */
    private BigDecimal amount;
    /**
     * A separate string; nothing here links it to amount or equivAmount or converts between them.
     */
    private String currency;
    private BigDecimal equivAmount;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getRelatedProductNumber() {
        return relatedProductNumber;
    }

    public void setRelatedProductNumber(String value) {
        relatedProductNumber = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        amount = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public BigDecimal getEquivAmount() {
        return equivAmount;
    }

    public void setEquivAmount(BigDecimal value) {
        equivAmount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Each key names its field. Renaming a key on only one side of toXML and fromXML would
        // leave that field unset after a round trip.
        XHelper.writeObject(elm, "code", code);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "relatedProductNumber", relatedProductNumber);
        XHelper.writeObject(elm, "pcc", pcc);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "currency", currency);
        XHelper.writeObject(elm, "equivAmount", equivAmount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readObject(elm, "code");
        number = XHelper.readObject(elm, "number");
        relatedProductNumber = XHelper.readObject(elm, "relatedProductNumber");
        pcc = XHelper.readObject(elm, "pcc");
        amount = XHelper.readObject(elm, "amount");
        currency = XHelper.readObject(elm, "currency");
        equivAmount = XHelper.readObject(elm, "equivAmount");
    }
}
