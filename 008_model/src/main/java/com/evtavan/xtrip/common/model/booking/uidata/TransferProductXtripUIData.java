/*
 * Carries the transfer product's UI fields beyond the base product data: subagency and supplier
 * organizations, base and equivalent currency codes, a primitive rate and a currency rate
 * dictionary reference. toXML appends them after the base class's output, and fromXML reads the
 * same child names back. The field set and the XML handling match the taxi product class line for
 * line, so a change to the rate handling in one class does not reach the other.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class TransferProductXtripUIData extends BaseProductUIData {

    private static final long serialVersionUID = -2138889829603959656L;
    private EntityReference<Organization> subagency;
    private EntityReference<Organization> supplier;
    private String baseCurrency;
    private String eqCurrency;
    /**
     * A primitive double, never null; it starts at 0.0 and goes back to 0 when fromXML finds no
     * rate text.
     */
    private double rate;
    private DictionaryReference<CurrencyRate> currencyRate;


    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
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

    /**
     * Writes the base data first, then the six fields under the names fromXML expects.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "baseCurrency", baseCurrency);
        XHelper.writeObject(elm, "eqCurrency", eqCurrency);
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "currencyRate", currencyRate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        subagency = XHelper.readObject(elm, "subagency");
        supplier = XHelper.readObject(elm, "supplier");
        baseCurrency = XHelper.readObject(elm, "baseCurrency");
        eqCurrency = XHelper.readObject(elm, "eqCurrency");
        // The null check on readString guards the readDouble call. Absent rate text gives 0; for
        // example, an element that holds only the base data reads back with a rate of 0.
        rate = XHelper.readString(elm, "rate") == null ? 0 : XHelper.readDouble(elm, "rate");
        currencyRate = XHelper.readObject(elm, "currencyRate");
    }
}
