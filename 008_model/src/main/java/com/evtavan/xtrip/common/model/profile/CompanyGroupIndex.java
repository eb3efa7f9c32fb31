/*
 * Flat search-index record for a CompanyGroup that holds the names as plain strings rather than
 * L10nString, plus the holding reference.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Search index of CompanyGroup.
 */
public class CompanyGroupIndex extends EntityIndex<CompanyGroup> {

    private static final long serialVersionUID = 447549607432014877L;

    /**
     * Constant names match the three index fields exactly.
     */
    public enum Property {
        fullName, shortName, holding
    }

    private String fullName;
    private String shortName;
    private EntityReference<Holding> holding;

    /**
     * Only a uid constructor exists, so every index record is created with its uid.
     */
    public CompanyGroupIndex(String uid) {
        super(uid);
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String value) {
        fullName = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        shortName = value;
    }

    public EntityReference<Holding> getHolding() {
        return holding;
    }

    public void setHolding(EntityReference<Holding> value) {
        holding = value;
    }
}
