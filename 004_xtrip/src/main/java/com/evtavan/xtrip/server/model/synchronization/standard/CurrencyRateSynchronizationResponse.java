/*
 * Result of CurrencyRateSynchronizationHandler.process: a list of matching rates that callers fill
 * through getCurrencyRates. toXML writes each rate under "currencyRates/item". fromXML clears the
 * list and rebuilds it from those elements.
 */
package com.evtavan.xtrip.server.model.synchronization.standard;

import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class CurrencyRateSynchronizationResponse implements XSerializable {
    private final java.util.List<com.evtavan.xtrip.common.model.booking.CurrencyRate> currencyRates = new java.util.ArrayList<>();

    @Override
    public void toXML(Element elm) throws Exception {
        for (CurrencyRate item : currencyRates) {
            XHelper.writeObject(elm, "currencyRates/item", item);
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        currencyRates.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "currencyRates/item")) {
            // Items that readObject returns as null are skipped, so the list holds only non-null
            // rates.
            CurrencyRate item = XHelper.readObject(itemElm, "." );
            if(item!=null){
                currencyRates.add(item);
            }
        }
    }

    public java.util.List<com.evtavan.xtrip.common.model.booking.CurrencyRate> getCurrencyRates() {
        return this.currencyRates;
    }
}
