/*
 * Adds to a GDS account a switch for the city filter and the airline whose routes that filter
 * uses. Each of toXML, fromXML and copyFrom calls the parent first and then handles these two
 * fields, so the common account fields come before them.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Account in a GDS selling flights; with the city filter enabled its searches keep to the route
 * grid of the airline (searchCityFilterAirline).
 */
public abstract class BaseAirGdsAccount extends BaseGdsAccount {

    private static final long serialVersionUID = 1051511299050160155L;

    private boolean searchCityFilterEnabled;
    /**
     * Stored as a dictionary reference; copyFrom assigns it, so the copy and the source share the
     * same reference object.
     */
    private DictionaryReference<Airline> searchCityFilterAirline;

    public boolean isSearchCityFilterEnabled() {
        return searchCityFilterEnabled;
    }

    public void setSearchCityFilterEnabled(boolean value) {
        searchCityFilterEnabled = value;
    }

    public DictionaryReference<Airline> getSearchCityFilterAirline() {
        return searchCityFilterAirline;
    }

    public void setSearchCityFilterAirline(DictionaryReference<Airline> value) {
        searchCityFilterAirline = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "searchCityFilterEnabled", searchCityFilterEnabled);
        XHelper.writeObject(elm, "searchCityFilterAirline", searchCityFilterAirline);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Reads with false as the default, so the filter stays off unless it was written as on.
        searchCityFilterEnabled = XHelper.readBoolean(elm, "searchCityFilterEnabled", false);
        searchCityFilterAirline = XHelper.readObject(elm, "searchCityFilterAirline");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when source is not a BaseAirGdsAccount, so both sides
        // must be of a compatible account type.
        BaseAirGdsAccount src = (BaseAirGdsAccount) source;
        searchCityFilterEnabled = src.searchCityFilterEnabled;
        searchCityFilterAirline = src.searchCityFilterAirline;
    }
}
