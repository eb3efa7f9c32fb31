/*
 * Overrides eighteen getters of MomLicenceCardIndex so that every read first calls statRetrieving
 * on the handler from IndexUsageHandler.get() and then returns the inherited value. Every report
 * uses MomLicenceCardIndex's class name and a property string formed from the getter name: the get
 * or is prefix is dropped and the first letter is lowered, so isIpRestrictions reports
 * ipRestrictions. Values pass through unchanged.
 */
package com.evtavan.xtrip.common.support.model.licence2;

import com.evtavan.xtrip.common.model.system.config.RegionalVariation;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * MomLicenceCardIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedMomLicenceCardIndex extends MomLicenceCardIndex {

    private static final long serialVersionUID = 1646499385974667355L;

    public InstrumentedMomLicenceCardIndex(String uid) {
        super(uid);
    }

    @Override
    public String getAppId() {
        // The base class name keys the stats, not this subclass's name, so reads here count under
        // MomLicenceCardIndex.
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "appId");
        return super.getAppId();
    }

    @Override
    public String getLicenceKey() {
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "licenceKey");
        return super.getLicenceKey();
    }

    @Override
    public boolean isIpRestrictions() {
        // The report happens for a false result too, so the count reflects reads, not true values.
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "ipRestrictions");
        return super.isIpRestrictions();
    }

    @Override
    public boolean isMacRestrictions() {
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "macRestrictions");
        return super.isMacRestrictions();
    }

    @Override
    public boolean isActive() {
        // Every override follows one order: report, then delegate. A getter added to the base
        // class is not reported until an override like this one is written for it.
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "active");
        return super.isActive();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "name");
        return super.getName();
    }

    @Override
    public Date getDateOfCreation() {
        // Date getters return the inherited Date object as is. The wrapper adds only the report.
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "dateOfCreation");
        return super.getDateOfCreation();
    }

    @Override
    public Date getDateOfLastUpdating() {
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "dateOfLastUpdating");
        return super.getDateOfLastUpdating();
    }

    @Override
    public boolean isOfflineLicence() {
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "offlineLicence");
        return super.isOfflineLicence();
    }

    @Override
    public boolean isIbeEnabled() {
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "ibeEnabled");
        return super.isIbeEnabled();
    }

    @Override
    public RegionalVariation getRegionalVariation() {
        // The RegionalVariation that the base getter returns is passed through after the report.
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "regionalVariation");
        return super.getRegionalVariation();
    }

    @Override
    public boolean isOnlineGdsEnabled() {
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "onlineGdsEnabled");
        return super.isOnlineGdsEnabled();
    }

    @Override
    public boolean isStatisticEnabled() {
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "statisticEnabled");
        return super.isStatisticEnabled();
    }

    @Override
    public boolean isRestrictedStorage() {
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "restrictedStorage");
        return super.isRestrictedStorage();
    }

    @Override
    public boolean isShowTuiReports() {
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "showTuiReports");
        return super.isShowTuiReports();
    }

    @Override
    public boolean isTravelPolicyAuthEnabled() {
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "travelPolicyAuthEnabled");
        return super.isTravelPolicyAuthEnabled();
    }

    @Override
    public boolean isCollectTechnicalFee() {
        // collectTechnicalFee and collectTechnicalFeeBeginDate are reported as separate
        // properties, so reading both records two reads.
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "collectTechnicalFee");
        return super.isCollectTechnicalFee();
    }

    @Override
    public Date getCollectTechnicalFeeBeginDate() {
        IndexUsageHandler.get().statRetrieving(MomLicenceCardIndex.class.getName(), "collectTechnicalFeeBeginDate");
        return super.getCollectTechnicalFeeBeginDate();
    }
}
