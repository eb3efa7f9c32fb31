/*
 * Holds three strings, a system code, a provider code and a provider name, on top of a base
 * identity, and moves them to and from XML.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class HotelProviderDictData extends BaseIdentity {

    private static final long serialVersionUID = 1005818238557359223L;
    private String systemCode;
    private String providerCode;
    private String providerName;


    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String value) {
        systemCode = value;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String value) {
        providerCode = value;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String value) {
        providerName = value;
    }

    /**
     * Writes each string under its own field name after the base identity's data; fromXML reads
     * the same names in the same order.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "systemCode", systemCode);
        XHelper.writeObject(elm, "providerCode", providerCode);
        XHelper.writeObject(elm, "providerName", providerName);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each read overwrites its field, so values set before fromXML are replaced by what the
        // element holds.
        systemCode = XHelper.readObject(elm, "systemCode");
        providerCode = XHelper.readObject(elm, "providerCode");
        providerName = XHelper.readObject(elm, "providerName");
    }
}
