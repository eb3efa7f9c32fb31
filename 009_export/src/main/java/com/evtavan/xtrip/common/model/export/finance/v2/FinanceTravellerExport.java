/*
 * Holds a traveller's uid and a FinanceTravellerProfileExport reference for export, reachable
 * through typed accessors or by member id through getValue and setValue; other ids go to
 * BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class FinanceTravellerExport extends BaseEntityExport {


    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    private String uid;


    public FinanceTravellerProfileExport getProfile() {
        return profile;
    }

    public void setProfile(FinanceTravellerProfileExport value) {
        profile = value;
    }

    private FinanceTravellerProfileExport profile;


    @Override
    public Object getValue(String memberId) {
        if ("uid".equals(memberId))
            return uid;
        if ("profile".equals(memberId))
            return profile;
        return super.getValue(memberId);
    }

    /**
     * Only "uid" and "profile" are handled here. A null value clears the member, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("uid".equals(memberId)) {
            uid = (String) value;
        } else if ("profile".equals(memberId)) {
            profile = (FinanceTravellerProfileExport) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
