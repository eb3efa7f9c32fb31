/*
 * Carries the installation's feature switches and regional variation as a mutable serializable
 * bean; each flag defaults to false, and the two object fields default to null until a setter
 * fills them.
 */
package com.evtavan.xtrip.common.fx.model;

import com.evtavan.xtrip.common.model.system.config.RegionalVariation;

import java.io.Serializable;
import java.util.Date;

/**
 * What the licence allows the installation: the regional variation, online GDS, the IBE,
 * statistics, travel policy authorization and the technical fee since its date.
 */
public class AppConfigData implements Serializable {

    private static final long serialVersionUID = 429737209082652688L;

    private RegionalVariation regionalVariation;
    private boolean onlineGdsEnabled;
    private boolean ibeEnabled;
    private boolean statisticEnabled;
    private boolean travelPolicyAuthEnabled;
    /**
     * No method ties this flag to the begin date below, so a true flag with a null date, or a date
     * with a false flag, can both be held.
     */
    private boolean collectTechnicalFee;
    private Date collectTechnicalFeeBeginDate;

    public RegionalVariation getRegionalVariation() {
        return regionalVariation;
    }

    public void setRegionalVariation(RegionalVariation value) {
        regionalVariation = value;
    }

    public boolean isOnlineGdsEnabled() {
        return onlineGdsEnabled;
    }

    public void setOnlineGdsEnabled(boolean value) {
        onlineGdsEnabled = value;
    }

    public boolean isIbeEnabled() {
        return ibeEnabled;
    }

    public void setIbeEnabled(boolean value) {
        ibeEnabled = value;
    }

    public boolean isStatisticEnabled() {
        return statisticEnabled;
    }

    public void setStatisticEnabled(boolean value) {
        statisticEnabled = value;
    }

    public boolean isTravelPolicyAuthEnabled() {
        return travelPolicyAuthEnabled;
    }

    public void setTravelPolicyAuthEnabled(boolean value) {
        travelPolicyAuthEnabled = value;
    }

    public boolean isCollectTechnicalFee() {
        return collectTechnicalFee;
    }

    public void setCollectTechnicalFee(boolean value) {
        collectTechnicalFee = value;
    }

    /**
     * Returns the stored Date itself; since java.util.Date is mutable, calling setTime on the
     * result changes the value held here.
     */
    public Date getCollectTechnicalFeeBeginDate() {
        return collectTechnicalFeeBeginDate;
    }

    public void setCollectTechnicalFeeBeginDate(Date value) {
        collectTechnicalFeeBeginDate = value;
    }
}
