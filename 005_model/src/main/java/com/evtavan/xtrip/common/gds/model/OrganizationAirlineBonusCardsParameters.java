/*
 * Ties an airline reference to three format strings, one each for SSR, FQTV and endorsement use,
 * and copies all four to and from an XML element after the inherited fields. Each setter stores
 * its value as given, so any field may be null.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Corporate bonus card of the organization with an airline, and the formats it is sent to the GDS in.
 */
public class OrganizationAirlineBonusCardsParameters extends BaseIdentity {

    private static final long serialVersionUID = 1107818704801106493L;

    /**
     * Typed DictionaryReference<Airline>, the same reference type the instrumented indexes return
     * for airlines.
     */
    private DictionaryReference<Airline> airline;
    /**
     * The three formats are independent strings; nothing here parses or checks them.
     */
    private String ssrFormat;
    private String fqtvFormat;
    private String endorsementFormat;

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public String getSsrFormat() {
        return ssrFormat;
    }

    public void setSsrFormat(String value) {
        ssrFormat = value;
    }

    public String getFqtvFormat() {
        return fqtvFormat;
    }

    public void setFqtvFormat(String value) {
        fqtvFormat = value;
    }

    public String getEndorsementFormat() {
        return endorsementFormat;
    }

    public void setEndorsementFormat(String value) {
        endorsementFormat = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The airline is written first, and fromXML reads the same four keys in the same order.
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeObject(elm, "ssrFormat", ssrFormat);
        XHelper.writeObject(elm, "fqtvFormat", fqtvFormat);
        XHelper.writeObject(elm, "endorsementFormat", endorsementFormat);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        airline = XHelper.readObject(elm, "airline");
        ssrFormat = XHelper.readObject(elm, "ssrFormat");
        fqtvFormat = XHelper.readObject(elm, "fqtvFormat");
        endorsementFormat = XHelper.readObject(elm, "endorsementFormat");
    }
}
