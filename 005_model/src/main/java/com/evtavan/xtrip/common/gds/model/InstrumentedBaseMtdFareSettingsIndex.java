/*
 * Wraps the MTD fare settings index so that each overridden getter first reports the read to
 * IndexUsageHandler and then returns the base value unchanged. Reads are keyed by
 * BaseMtdFareSettingsIndex's class name plus a property key, not by this subclass's name. Only
 * these getters report; the class overrides nothing else.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * BaseMtdFareSettingsIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedBaseMtdFareSettingsIndex extends BaseMtdFareSettingsIndex {

    private static final long serialVersionUID = 1492593990874321714L;

    /**
     * Passes the uid straight to the base constructor; the instrumentation adds no state.
     */
    public InstrumentedBaseMtdFareSettingsIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<? extends BaseAirGdsAccount> getGdsAccount() {
        // The report comes before super, so a read is counted even if the base getter throws.
        IndexUsageHandler.get().statRetrieving(BaseMtdFareSettingsIndex.class.getName(), "gdsAccount");
        return super.getGdsAccount();
    }

    @Override
    public DictionaryReference<Airline> getAirline() {
        IndexUsageHandler.get().statRetrieving(BaseMtdFareSettingsIndex.class.getName(), "airline");
        return super.getAirline();
    }

    @Override
    public boolean isActive() {
        // Boolean getters drop the is prefix in the key, so isActive is counted as active.
        IndexUsageHandler.get().statRetrieving(BaseMtdFareSettingsIndex.class.getName(), "active");
        return super.isActive();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving(BaseMtdFareSettingsIndex.class.getName(), "agency");
        return super.getAgency();
    }

    @Override
    public Integer getValidDays() {
        IndexUsageHandler.get().statRetrieving(BaseMtdFareSettingsIndex.class.getName(), "validDays");
        return super.getValidDays();
    }

    @Override
    public Integer getMaxAdvanceDays() {
        IndexUsageHandler.get().statRetrieving(BaseMtdFareSettingsIndex.class.getName(), "maxAdvanceDays");
        return super.getMaxAdvanceDays();
    }

    @Override
    public boolean isBusinessChildrenAllowed() {
        // The three business flags follow the same pattern, each under its own key.
        IndexUsageHandler.get().statRetrieving(BaseMtdFareSettingsIndex.class.getName(), "businessChildrenAllowed");
        return super.isBusinessChildrenAllowed();
    }

    @Override
    public boolean isBusinessInfantsAllowed() {
        IndexUsageHandler.get().statRetrieving(BaseMtdFareSettingsIndex.class.getName(), "businessInfantsAllowed");
        return super.isBusinessInfantsAllowed();
    }

    @Override
    public boolean isBusinessInfantsWithSiteAllowed() {
        IndexUsageHandler.get().statRetrieving(BaseMtdFareSettingsIndex.class.getName(), "businessInfantsWithSiteAllowed");
        return super.isBusinessInfantsWithSiteAllowed();
    }
}
