/*
 * A geocoder result that also keeps the place's id in iway and a reference to the account whose
 * search gave it.
 */
package com.evtavan.xtrip.common.model.transfers;

import com.evtavan.xtrip.common.geocoder.model.GeocodeItem;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * A place iway found: its id there and the account that found it.
 */
public class IWayGeocodeItem extends GeocodeItem {

    private static final long serialVersionUID = 1937580542960474224L;

    /**
     * The place's id in iway, kept beside the fields of the base geocode item.
     */
    private String geocodeId;
    /**
     * A reference to the account the place was found with.
     */
    private EntityReference<IwayGdsAccount> gdsAccount;

    public String getGeocodeId() {
        return geocodeId;
    }

    public void setGeocodeId(String value) {
        geocodeId = value;
    }

    public EntityReference<IwayGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<IwayGdsAccount> value) {
        gdsAccount = value;
    }
}
