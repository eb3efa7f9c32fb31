/*
 * Filter set sent to CurrencyRateSynchronizationHandler: an optional startDate plus lists of
 * currency codes, base currency codes and rate types, each meaning no restriction when empty.
 * toXML writes startDate and then each list item under "<list>/item". fromXML clears each list
 * before refilling it and reads startDate last. The user field is not written or read, so it keeps
 * whatever value the object already held.
 */
package com.evtavan.xtrip.server.model.synchronization.standard;

import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class CurrencyRateSynchronizationRequest implements XSerializable {
    private java.util.Date startDate;
    /**
     * Holds a fixed default until setUser is called; it never travels through the XML form.
     */
    private String user="CurrencyRateSynchronizationRequestUser";
    /**
     * The lists are final and their getters return them directly, so callers fill them in place;
     * there are no setters.
     */
    private final java.util.List<java.lang.String> currencyCodes = new java.util.ArrayList<>();
    private final java.util.List<java.lang.String> baseCurrencyCodes = new java.util.ArrayList<>();
    private final java.util.List<com.evtavan.xtrip.common.model.booking.CurrencyRateType> rateTypes = new java.util.ArrayList<>();

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeDate(elm, "startDate", startDate);
        for (String item : currencyCodes) {
            XHelper.writeObject(elm, "currencyCodes/item", item);
        }
        for (String item : baseCurrencyCodes) {
            XHelper.writeObject(elm, "baseCurrencyCodes/item", item);
        }
        for (CurrencyRateType item : rateTypes) {
            XHelper.writeObject(elm, "rateTypes/item", item);
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Clearing first keeps a reused instance from appending to items read earlier.
        currencyCodes.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "currencyCodes/item")) {
            currencyCodes.add(XHelper.readString(itemElm, "."));
        }
        baseCurrencyCodes.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "baseCurrencyCodes/item")) {
            baseCurrencyCodes.add(XHelper.readString(itemElm, "."));
        }
        rateTypes.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "rateTypes/item")) {
            // Each item is read as a CurrencyRateType constant.
            rateTypes.add(XHelper.readEnum(itemElm,".",CurrencyRateType.class));
        }
        startDate = XHelper.readDate(elm, "startDate");

    }

    public java.util.Date getStartDate() {
        return this.startDate;
    }

    public java.util.List<java.lang.String> getCurrencyCodes() {
        return this.currencyCodes;
    }

    public void setStartDate(java.util.Date value) {
        this.startDate = value;
    }

    public java.util.List<java.lang.String> getBaseCurrencyCodes() {
        return this.baseCurrencyCodes;
    }
    public java.util.List<com.evtavan.xtrip.common.model.booking.CurrencyRateType> getRateTypes() {
        return this.rateTypes;
    }
    public String getUser(){
        return user;
    }
    public void setUser(String user){
        this.user=user;
    }
}
