/*
 * Extends the air GDS account with four strings and a country reference, and keeps all five
 * through XML writing, XML reading and copying. Each override calls the superclass first, so the
 * inherited fields are handled before these. toXML and fromXML use the same element names, so an
 * account written out reads back with the same values.
 */
package com.evtavan.xtrip.common.model.gds.sundc;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Account with the airline's NDC service: the addresses its searches and its other requests are
 * posted to, the client id sent with each request, and the agency id and country of sale that each
 * message names as its sender and point of sale.
 */
public class SuNdcGdsAccount extends BaseAirGdsAccount {

    private static final long serialVersionUID = 3170456127306358264L;

    private String searchUrl;
    private String mainUrl;
    private String clientId;
    private String agencyId;
    private DictionaryReference<Country> country;

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String value) {
        searchUrl = value;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String value) {
        mainUrl = value;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String value) {
        clientId = value;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String value) {
        agencyId = value;
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "searchUrl", searchUrl);
        XHelper.writeString(elm, "mainUrl", mainUrl);
        XHelper.writeString(elm, "clientId", clientId);
        XHelper.writeString(elm, "agencyId", agencyId);
        // The country is a dictionary reference, not text, so it is written as a nested object;
        // fromXML reads it back under the same name with readObject.
        XHelper.writeObject(elm, "country", country);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        searchUrl = XHelper.readString(elm, "searchUrl");
        mainUrl = XHelper.readString(elm, "mainUrl");
        clientId = XHelper.readString(elm, "clientId");
        agencyId = XHelper.readString(elm, "agencyId");
        country = XHelper.readObject(elm, "country");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast needs the source to be a SuNdcGdsAccount; another class throws
        // ClassCastException after the superclass has copied its part.
        SuNdcGdsAccount src = (SuNdcGdsAccount) source;
        searchUrl = src.searchUrl;
        mainUrl = src.mainUrl;
        clientId = src.clientId;
        agencyId = src.agencyId;
        // Assignment makes both accounts point at the same country reference object, so changing
        // that object through one account shows in the other.
        country = src.country;
    }
}
