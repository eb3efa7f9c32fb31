/*
 * Request parameters that add an organization UID, a price quote number, a ticketing flag and a
 * list of strings named calcStatCodes to the web parameters, which already carry a target and a
 * security token. getValue and setValue match these names first. Any other name goes up to
 * BaseWebParameters and then to BaseParameters.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class CalculateAfsParameters
        extends BaseWebParameters {

    private static final long serialVersionUID = -3971807364953922817L;
    private String organizationUid;
    private int pqNumber;
    private boolean ticketing;

    public String getOrganizationUid() {
        return organizationUid;
    }

    public void setOrganizationUid(String value) {
        this.organizationUid = value;
    }

    public int getPqNumber() {
        return pqNumber;
    }

    public void setPqNumber(int value) {
        this.pqNumber = value;
    }

    public boolean isTicketing() {
        return ticketing;
    }

    public void setTicketing(boolean value) {
        this.ticketing = value;
    }

    /**
     * The list is final and starts empty, and callers add codes through getCalcStatCodes. setValue
     * has no branch for "calcStatCodes" and passes that name upward.
     */
    private final ArrayList<String> calcStatCodes = new ArrayList<>();

    public List<String> getCalcStatCodes() {
        return calcStatCodes;
    }

    @Override
    public Object getValue(String memberId) {
        if ("organizationUid".equals(memberId)) {
            return this.organizationUid;
        }
        if ("pqNumber".equals(memberId)) {
            return this.pqNumber;
        }
        if ("ticketing".equals(memberId)) {
            return this.ticketing;
        }
        if ("calcStatCodes".equals(memberId)) {
            return this.calcStatCodes;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("organizationUid".equals(memberId)) {
            this.organizationUid = (String) value;
            return;
        }
        if ("pqNumber".equals(memberId)) {
            // The value unboxes, so null throws NullPointerException and a non-Integer throws
            // ClassCastException.
            this.pqNumber = (Integer) value;
            return;
        }
        if ("ticketing".equals(memberId)) {
            // The same unboxing rule applies: null or a non-Boolean throws instead of setting the
            // flag.
            this.ticketing = (Boolean) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
