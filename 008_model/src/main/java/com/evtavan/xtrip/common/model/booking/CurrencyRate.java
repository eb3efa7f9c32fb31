/*
 * Models a currency rate as a dictionary entry: a dated rate from one currency to a base currency,
 * tagged with a rate type, a tariff type and a blank owner. It writes itself to a DOM element and
 * reads itself back through XHelper, after BaseDictionary handles the inherited fields. Other
 * objects point at it through a CurrencyRateReference built from its code.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class CurrencyRate extends BaseDictionary {

    private static final long serialVersionUID = -20270351741165933L;
    private Date date;
    /**
     * Primitive, so it is never null, and a rate absent from the XML reads back as 0 rather than
     * as missing.
     */
    private double rate;
    private String currency;
    private String baseCurrency;
    private CurrencyRateType type;
    private TariffType tariffType;
    private String blankOwner;


    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double value) {
        rate = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(String value) {
        baseCurrency = value;
    }

    public CurrencyRateType getType() {
        return type;
    }

    public void setType(CurrencyRateType value) {
        type = value;
    }

    public TariffType getTariffType() {
        return tariffType;
    }

    public void setTariffType(TariffType value) {
        tariffType = value;
    }

    public String getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(String value) {
        blankOwner = value;
    }

    @Override
    public CurrencyRateReference toReference() {
        return new CurrencyRateReference(getCode());
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Inherited fields go first. Each key written below must match the key that fromXML reads,
        // or that value is lost on a round trip.
        super.toXML(elm);
        XHelper.writeObject(elm, "date", date);
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "currency", currency);
        XHelper.writeObject(elm, "baseCurrency", baseCurrency);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "tariffType", tariffType);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        date = XHelper.readObject(elm, "date");
        // readString serves as a presence check. When there is no rate value it yields null and
        // the field becomes 0; otherwise readDouble parses the value. An element without a rate
        // therefore reads as 0.0.
        rate = XHelper.readString(elm, "rate") == null ? 0 : XHelper.readDouble(elm, "rate");
        currency = XHelper.readObject(elm, "currency");
        baseCurrency = XHelper.readObject(elm, "baseCurrency");
        type = XHelper.readObject(elm, "type");
        tariffType = XHelper.readObject(elm, "tariffType");
        blankOwner = XHelper.readObject(elm, "blankOwner");
    }
}
