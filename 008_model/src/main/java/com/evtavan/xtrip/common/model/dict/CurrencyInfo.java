/*
 * Currency entry that adds a display symbol and an optional count of IATA decimal places to the
 * base fields, both carried through XML.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
/**
 * Dictionary of currency infos.
 */
public class CurrencyInfo extends BaseDictionary {

    private static final long serialVersionUID = 7129899614323590706L;

    private String displaySymbol;
    /**
     * Boxed Integer, so null means unknown, which is different from zero places.
     */
    private Integer iataDecimalPlaces;

    @Override
    public CurrencyInfoReference toReference() {
        return new CurrencyInfoReference(getCode());
    }

    public String getDisplaySymbol() {
        return displaySymbol;
    }

    public void setDisplaySymbol(String value) {
        displaySymbol = value;
    }

    public Integer getIataDecimalPlaces() {
        return iataDecimalPlaces;
    }

    public void setIataDecimalPlaces(Integer value) {
        iataDecimalPlaces = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "displaySymbol", displaySymbol);
        // Written as an object rather than with writeInt, so a null count can go through XML as
        // well.
        XHelper.writeObject(elm, "iataDecimalPlaces", iataDecimalPlaces);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        displaySymbol = XHelper.readString(elm, "displaySymbol");
        iataDecimalPlaces = XHelper.readObject(elm, "iataDecimalPlaces");
    }
}
