/*
 * Adds to the common product UI data: supplier and subagency references, start and end country
 * references, two currency code strings, a numeric rate and a currency-rate dictionary reference.
 * Each field is written after the inherited ones and read back under the same key. The primitive
 * rate needs a presence check on reading because it cannot hold null.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class CarRentalProductUIData extends BaseProductUIData {

    private static final long serialVersionUID = 1811537092969355432L;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> subagency;
    private DictionaryReference<Country> startLocationCountry;
    private DictionaryReference<Country> endLocationCountry;
    /**
     * baseCurrency and eqCurrency are plain strings, and the bare rate is kept apart from the
     * currencyRate reference. Nothing in this class ties these values together.
     */
    private String baseCurrency;
    private String eqCurrency;
    /**
     * A primitive double, so an unset rate is 0.0 rather than null.
     */
    private double rate;
    /**
     * Reference into a currency-rate dictionary, held alongside the bare rate value.
     */
    private DictionaryReference<CurrencyRate> currencyRate;


    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public DictionaryReference<Country> getStartLocationCountry() {
        return startLocationCountry;
    }

    public void setStartLocationCountry(DictionaryReference<Country> value) {
        startLocationCountry = value;
    }

    public DictionaryReference<Country> getEndLocationCountry() {
        return endLocationCountry;
    }

    public void setEndLocationCountry(DictionaryReference<Country> value) {
        endLocationCountry = value;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(String value) {
        baseCurrency = value;
    }

    public String getEqCurrency() {
        return eqCurrency;
    }

    public void setEqCurrency(String value) {
        eqCurrency = value;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double value) {
        rate = value;
    }

    public DictionaryReference<CurrencyRate> getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(DictionaryReference<CurrencyRate> value) {
        currencyRate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "startLocationCountry", startLocationCountry);
        XHelper.writeObject(elm, "endLocationCountry", endLocationCountry);
        XHelper.writeObject(elm, "baseCurrency", baseCurrency);
        XHelper.writeObject(elm, "eqCurrency", eqCurrency);
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "currencyRate", currencyRate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each reference is replaced by the read value, so a reload drops anything set before the
        // call.
        supplier = XHelper.readObject(elm, "supplier");
        subagency = XHelper.readObject(elm, "subagency");
        startLocationCountry = XHelper.readObject(elm, "startLocationCountry");
        endLocationCountry = XHelper.readObject(elm, "endLocationCountry");
        baseCurrency = XHelper.readObject(elm, "baseCurrency");
        eqCurrency = XHelper.readObject(elm, "eqCurrency");
        // The string lookup guards the numeric read. When readString gives null for rate, the
        // field becomes 0 without readDouble being called; for example, an element with no rate
        // entry yields 0. Otherwise the value comes from readDouble.
        rate = XHelper.readString(elm, "rate") == null ? 0 : XHelper.readDouble(elm, "rate");
        currencyRate = XHelper.readObject(elm, "currencyRate");
    }
}
