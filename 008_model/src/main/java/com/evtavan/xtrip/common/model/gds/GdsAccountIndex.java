/*
 * Keeps the searchable fields of a GDS account under the account's uid, with plain getters and
 * setters. The fields are its hotel provider, name, GDS in the current and old style, owning
 * agency and disabled flag.
 */
package com.evtavan.xtrip.common.model.gds;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Organization;

/**
 * Search index of BaseGdsAccount.
 */
public class GdsAccountIndex extends EntityIndex<BaseGdsAccount> {

    private static final long serialVersionUID = 7883243895315402600L;

    /**
     * One constant per indexed field, named exactly as the field; the instrumented index reports
     * reads under the same names.
     */
    public enum Property {
        hotelProvider, name, gds, gdsInOldStyle, agency, disabled
    }

    private HotelProvider hotelProvider;
    private String name;
    private GdsName gds;
    private GdsName gdsInOldStyle;
    /**
     * Holds a reference to the agency Organization, not the organization itself.
     */
    private EntityReference<Organization> agency;
    /**
     * This is the only primitive field, so it reads false when never set, whereas the others read
     * null.
     */
    private boolean disabled;

    /**
     * The uid goes to EntityIndex; every other field starts unset.
     */
    public GdsAccountIndex(String uid) {
        super(uid);
    }

    public HotelProvider getHotelProvider() {
        return hotelProvider;
    }

    public void setHotelProvider(HotelProvider hotelProvider) {
        this.hotelProvider = hotelProvider;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName gds) {
        this.gds = gds;
    }

    public GdsName getGdsInOldStyle() {
        return gdsInOldStyle;
    }

    public void setGdsInOldStyle(GdsName gdsInOldStyle) {
        this.gdsInOldStyle = gdsInOldStyle;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> agency) {
        this.agency = agency;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
