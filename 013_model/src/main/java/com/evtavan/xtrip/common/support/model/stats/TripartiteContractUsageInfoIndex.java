/*
 * A flat, searchable summary of one TripartiteContractUsageInfo: the app id, agency names joined
 * in one string, two flags and a date. Its only constructor takes the uid for EntityIndex. Apart
 * from that the class is plain getters and setters with no checks.
 */
package com.evtavan.xtrip.common.support.model.stats;

import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.Date;

/**
 * Search index of TripartiteContractUsageInfo.
 */
public class TripartiteContractUsageInfoIndex extends EntityIndex<TripartiteContractUsageInfo> {

    private static final long serialVersionUID = 1317179878982369858L;

    /**
     * Each constant has the same name as a field of this class, so a field and its constant are
     * renamed together.
     */
    public enum Property {
        appId, agenciesNames, hasAtLeastOneTripartiteContract, hasAnyClientsSetting, date
    }

    private String appId;
    /**
     * A single String, not a list, so a search on it matches text within the joined names.
     */
    private String agenciesNames;
    private boolean hasAtLeastOneTripartiteContract;
    private boolean hasAnyClientsSetting;
    private Date date;

    /**
     * There is no no-argument constructor; every index is created with its uid.
     */
    public TripartiteContractUsageInfoIndex(String uid) {
        super(uid);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAgenciesNames() {
        return agenciesNames;
    }

    public void setAgenciesNames(String agenciesNames) {
        this.agenciesNames = agenciesNames;
    }

    public boolean isHasAtLeastOneTripartiteContract() {
        return hasAtLeastOneTripartiteContract;
    }

    public void setHasAtLeastOneTripartiteContract(boolean hasAtLeastOneTripartiteContract) {
        this.hasAtLeastOneTripartiteContract = hasAtLeastOneTripartiteContract;
    }

    public boolean isHasAnyClientsSetting() {
        return hasAnyClientsSetting;
    }

    public void setHasAnyClientsSetting(boolean hasAnyClientsSetting) {
        this.hasAnyClientsSetting = hasAnyClientsSetting;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
