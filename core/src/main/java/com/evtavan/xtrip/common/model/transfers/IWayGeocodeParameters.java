/*
 * The query of an iway place search: the text to look up and a reference to the account to search
 * with.
 */
package com.evtavan.xtrip.common.model.transfers;

import com.evtavan.xtrip.common.model.EntityReference;

import java.io.Serializable;

/**
 * A text to find places by in iway, and the account asked.
 */
public class IWayGeocodeParameters implements Serializable {

    private static final long serialVersionUID = -4913357616412917553L;

    /**
     * The free text to search places by.
     */
    private String geocode;
    /**
     * A reference to the account to search with.
     */
    private EntityReference<IwayGdsAccount> gdsAccount;

    public String getGeocode() {
        return geocode;
    }

    public void setGeocode(String value) {
        geocode = value;
    }

    public EntityReference<IwayGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<IwayGdsAccount> value) {
        gdsAccount = value;
    }
}
