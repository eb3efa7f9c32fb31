/*
 * Exchange document of a FlyArystan booking that stores the PNR, the agent name and a list of
 * FlyArystanProductData tickets on top of the BaseExchangeDocument fields. toXML writes the three
 * values after the base fields, fromXML reads them back under the same names, and copyFrom takes
 * them over from another document of this class.
 */
package com.evtavan.xtrip.common.parsers.model.flyArystan;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Exchange document of a FlyArystan booking: its PNR, the agent who sold it and its tickets, as the
 * airline's registry lists them.
 */
public class FlyArystanExchangeDocument extends BaseExchangeDocument {

    private static final long serialVersionUID = -4492496508580034234L;

    private String PNR;
    private String agent;
    /**
     * Final and created empty, so callers change the tickets through getProducts and the list
     * object itself is never replaced.
     */
    private final List<FlyArystanProductData> products = new ArrayList<>();

    public String getPNR() {
        return PNR;
    }

    public void setPNR(String value) {
        PNR = value;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String value) {
        agent = value;
    }

    public List<FlyArystanProductData> getProducts() {
        return products;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "PNR", PNR);
        XHelper.writeString(elm, "agent", agent);
        XHelper.writeCollection(elm, "products", products);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        PNR = XHelper.readString(elm, "PNR");
        agent = XHelper.readString(elm, "agent");
        // Clearing first keeps tickets from an earlier read from piling up when fromXML runs on a
        // reused instance.
        products.clear();
        products.addAll(XHelper.<FlyArystanProductData>readCollection(elm, "products"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        FlyArystanExchangeDocument src = (FlyArystanExchangeDocument) source;
        PNR = src.PNR;
        agent = src.agent;
        products.clear();
        // Adds the source's ticket objects themselves, so both documents share the same
        // FlyArystanProductData instances.
        products.addAll(src.products);
    }
}
