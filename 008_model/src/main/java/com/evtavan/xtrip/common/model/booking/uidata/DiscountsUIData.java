/*
 * One discount entry with the same shape as a commission entry: an amount with its currency code
 * and currency info, and a rate. It also holds a reference to discount properties of any
 * BaseCommissionProperties subtype, an equivalent amount with its currency, and a segment tariff.
 * Fields round-trip through an XML element under their own names, after the inherited identity
 * fields.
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

public class DiscountsUIData extends BaseIdentity {

    private static final long serialVersionUID = -972691113509687015L;
    /**
     * The discount amount is a boxed Double, while equivalentAmount below is a BigDecimal, so
     * combining the two needs a conversion first.
     */
    private Double amount;
    private String currency;
    private CurrencyInfoReference currencyInfo;
    /**
     * Also boxed, so an unset rate is null rather than 0.
     */
    private Double rate;
    /**
     * Uses the same properties base type as commission entries. The setter accepts a reference to
     * any subtype.
     */
    private EntityReference<? extends BaseCommissionProperties> discountProperty;
    private BigDecimal equivalentAmount;
    private String equivalentCurrency;
    private SegmentTariff segmentTariff;


    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double value) {
        amount = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public CurrencyInfoReference getCurrencyInfo() {
        return currencyInfo;
    }

    public void setCurrencyInfo(CurrencyInfoReference value) {
        currencyInfo = value;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double value) {
        rate = value;
    }

    public EntityReference<? extends BaseCommissionProperties> getDiscountProperty() {
        return discountProperty;
    }

    public void setDiscountProperty(EntityReference<? extends BaseCommissionProperties> value) {
        discountProperty = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public String getEquivalentCurrency() {
        return equivalentCurrency;
    }

    public void setEquivalentCurrency(String value) {
        equivalentCurrency = value;
    }

    public SegmentTariff getSegmentTariff() {
        return segmentTariff;
    }

    public void setSegmentTariff(SegmentTariff value) {
        segmentTariff = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Each key written here is read back under the same name in fromXML.
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "currency", currency);
        XHelper.writeObject(elm, "currencyInfo", currencyInfo);
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "discountProperty", discountProperty);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "equivalentCurrency", equivalentCurrency);
        XHelper.writeObject(elm, "segmentTariff", segmentTariff);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Every field is reassigned from the element, so values set before the call are replaced.
        super.fromXML(elm);
        amount = XHelper.readObject(elm, "amount");
        currency = XHelper.readObject(elm, "currency");
        currencyInfo = XHelper.readObject(elm, "currencyInfo");
        rate = XHelper.readObject(elm, "rate");
        discountProperty = XHelper.readObject(elm, "discountProperty");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        equivalentCurrency = XHelper.readObject(elm, "equivalentCurrency");
        segmentTariff = XHelper.readObject(elm, "segmentTariff");
    }
}
