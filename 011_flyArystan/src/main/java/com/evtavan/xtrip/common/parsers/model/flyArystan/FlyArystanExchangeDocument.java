package com.evtavan.xtrip.common.parsers.model.flyArystan;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Exchange document of a FlyArystan booking.
 */
public class FlyArystanExchangeDocument extends BaseExchangeDocument {

    private static final long serialVersionUID = -4492496508580034234L;

    private String PNR;

    public String getPNR() {
        return PNR;
    }

    public void setPNR(String value) {
        PNR = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "PNR", PNR);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        PNR = XHelper.readString(elm, "PNR");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        FlyArystanExchangeDocument src = (FlyArystanExchangeDocument) source;
        PNR = src.PNR;
    }
}
