/*
 * Holds one response string and writes it to or reads it from XML under the "response" key. Both
 * sides use that key, so renaming it on one side leaves the field null after a round trip.
 */
package com.evtavan.xtrip.server.model.licence;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class DataExchangeResponse implements XSerializable {
    private String response;

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "response", response);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        this.response = XHelper.readString(elm, "response");
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
