/*
 * Holds one fee entry as plain mutable fields and copies it to and from an XML element. toXML
 * writes each field under a fixed child name after the base identity data. fromXML reads the same
 * names back in the same order, so the two methods must keep matching names for a round trip to
 * restore the object. No value here is derived: amount, rate and equivalentAmount are stored as
 * given, and nothing in the class computes one from another.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class FeesUIData extends BaseIdentity {

    private static final long serialVersionUID = 522781283391138355L;
    private SegmentTariff segmentTariff;
    private BigDecimal amount;
    private String currency;
    /**
     * A boxed Double, so null means no rate is set; unboxing it into a double without a null check
     * throws NullPointerException.
     */
    private Double rate;
    private BigDecimal equivalentAmount;
    /**
     * A wildcard reference: it accepts a reference to any BaseCommissionProperties subtype, but
     * code that reads it can only treat the target as BaseCommissionProperties.
     */
    private EntityReference<? extends BaseCommissionProperties> feeProperty;
    private CurrencyInfoReference currencyInfo;
    private String equivalentCurrency;


    public SegmentTariff getSegmentTariff() {
        return segmentTariff;
    }

    public void setSegmentTariff(SegmentTariff value) {
        segmentTariff = value;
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

    public Double getRate() {
        return rate;
    }

    public void setRate(Double value) {
        rate = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public EntityReference<? extends BaseCommissionProperties> getFeeProperty() {
        return feeProperty;
    }

    public void setFeeProperty(EntityReference<? extends BaseCommissionProperties> value) {
        feeProperty = value;
    }

    public CurrencyInfoReference getCurrencyInfo() {
        return currencyInfo;
    }

    public void setCurrencyInfo(CurrencyInfoReference value) {
        currencyInfo = value;
    }

    public String getEquivalentCurrency() {
        return equivalentCurrency;
    }

    public void setEquivalentCurrency(String value) {
        equivalentCurrency = value;
    }

    /**
     * Calls the base class first so the identity data lands in the element before this class's
     * children. Each child name here is the key fromXML looks up, so renaming it on one side only
     * loses that field on read.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "segmentTariff", segmentTariff);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "currency", currency);
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "feeProperty", feeProperty);
        XHelper.writeObject(elm, "currencyInfo", currencyInfo);
        XHelper.writeObject(elm, "equivalentCurrency", equivalentCurrency);
    }

    /**
     * Mirrors toXML name for name. Each field is overwritten with whatever readObject returns, so
     * a value set before the call does not survive.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        segmentTariff = XHelper.readObject(elm, "segmentTariff");
        amount = XHelper.readObject(elm, "amount");
        currency = XHelper.readObject(elm, "currency");
        rate = XHelper.readObject(elm, "rate");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        feeProperty = XHelper.readObject(elm, "feeProperty");
        currencyInfo = XHelper.readObject(elm, "currencyInfo");
        equivalentCurrency = XHelper.readObject(elm, "equivalentCurrency");
    }
}
