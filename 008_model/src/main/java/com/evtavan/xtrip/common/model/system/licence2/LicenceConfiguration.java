/*
 * Holds the features a licence grants: a regional variant, a set of on/off switches, and a date
 * tied to technical fee collection. It implements Serializable and XSerializable directly, with no
 * base class, so toXML and fromXML handle every field themselves. copyFrom copies every field from
 * another configuration.
 */
package com.evtavan.xtrip.common.model.system.licence2;

import com.evtavan.xtrip.common.model.system.config.RegionalVariation;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Features granted by a licence: the regional variant and the switches of the licensed parts.
 */
public class LicenceConfiguration implements Serializable, XSerializable {

    private static final long serialVersionUID = 8034712592235618849L;

    private RegionalVariation regionalVariation;
    private boolean onlineGdsEnabled;
    private boolean ibeEnabled;
    private boolean statisticEnabled;
    private boolean restrictedStorage;
    private boolean showTuiReports;
    private boolean travelPolicyAuthEnabled;
    /**
     * The flag and the begin date are separate fields. Nothing here checks that a date is set when
     * the flag is on.
     */
    private boolean collectTechnicalFee;
    private Date collectTechnicalFeeBeginDate;

    public RegionalVariation getRegionalVariation() {
        return regionalVariation;
    }

    public void setRegionalVariation(RegionalVariation regionalVariation) {
        this.regionalVariation = regionalVariation;
    }

    public boolean isOnlineGdsEnabled() {
        return onlineGdsEnabled;
    }

    public void setOnlineGdsEnabled(boolean onlineGdsEnabled) {
        this.onlineGdsEnabled = onlineGdsEnabled;
    }

    public boolean isIbeEnabled() {
        return ibeEnabled;
    }

    public void setIbeEnabled(boolean ibeEnabled) {
        this.ibeEnabled = ibeEnabled;
    }

    public boolean isStatisticEnabled() {
        return statisticEnabled;
    }

    public void setStatisticEnabled(boolean statisticEnabled) {
        this.statisticEnabled = statisticEnabled;
    }

    public boolean isRestrictedStorage() {
        return restrictedStorage;
    }

    public void setRestrictedStorage(boolean restrictedStorage) {
        this.restrictedStorage = restrictedStorage;
    }

    public boolean isShowTuiReports() {
        return showTuiReports;
    }

    public void setShowTuiReports(boolean showTuiReports) {
        this.showTuiReports = showTuiReports;
    }

    public boolean isTravelPolicyAuthEnabled() {
        return travelPolicyAuthEnabled;
    }

    public void setTravelPolicyAuthEnabled(boolean travelPolicyAuthEnabled) {
        this.travelPolicyAuthEnabled = travelPolicyAuthEnabled;
    }

    public boolean isCollectTechnicalFee() {
        return collectTechnicalFee;
    }

    public void setCollectTechnicalFee(boolean collectTechnicalFee) {
        this.collectTechnicalFee = collectTechnicalFee;
    }

    public Date getCollectTechnicalFeeBeginDate() {
        return collectTechnicalFeeBeginDate;
    }

    public void setCollectTechnicalFeeBeginDate(Date collectTechnicalFeeBeginDate) {
        this.collectTechnicalFeeBeginDate = collectTechnicalFeeBeginDate;
    }

    /**
     * Copies every feature of the source; the uid arguments follow the model's copy convention.
     */
    public void copyFrom(LicenceConfiguration source, boolean newUids, Map<String, String> uids) throws Exception {
        // Plain assignments. The Date object is shared with the source, and newUids and uids are
        // not consulted.
        regionalVariation = source.regionalVariation;
        onlineGdsEnabled = source.onlineGdsEnabled;
        ibeEnabled = source.ibeEnabled;
        statisticEnabled = source.statisticEnabled;
        restrictedStorage = source.restrictedStorage;
        showTuiReports = source.showTuiReports;
        travelPolicyAuthEnabled = source.travelPolicyAuthEnabled;
        collectTechnicalFee = source.collectTechnicalFee;
        collectTechnicalFeeBeginDate = source.collectTechnicalFeeBeginDate;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // No base class data is written, so the element holds only these nine fields.
        XHelper.writeEnum(elm, "regionalVariation", regionalVariation);
        XHelper.writeBoolean(elm, "onlineGdsEnabled", onlineGdsEnabled);
        XHelper.writeBoolean(elm, "ibeEnabled", ibeEnabled);
        XHelper.writeBoolean(elm, "statisticEnabled", statisticEnabled);
        XHelper.writeBoolean(elm, "restrictedStorage", restrictedStorage);
        XHelper.writeBoolean(elm, "showTuiReports", showTuiReports);
        XHelper.writeBoolean(elm, "travelPolicyAuthEnabled", travelPolicyAuthEnabled);
        XHelper.writeBoolean(elm, "collectTechnicalFee", collectTechnicalFee);
        // The date goes through writeDate, paired with readDate in fromXML, rather than through
        // writeObject.
        XHelper.writeDate(elm, "collectTechnicalFeeBeginDate", collectTechnicalFeeBeginDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        regionalVariation = XHelper.readEnum(elm, "regionalVariation", RegionalVariation.class);
        // Booleans here use the two-argument readBoolean. The entity classes instead pass false as
        // an explicit default.
        onlineGdsEnabled = XHelper.readBoolean(elm, "onlineGdsEnabled");
        ibeEnabled = XHelper.readBoolean(elm, "ibeEnabled");
        statisticEnabled = XHelper.readBoolean(elm, "statisticEnabled");
        restrictedStorage = XHelper.readBoolean(elm, "restrictedStorage");
        showTuiReports = XHelper.readBoolean(elm, "showTuiReports");
        travelPolicyAuthEnabled = XHelper.readBoolean(elm, "travelPolicyAuthEnabled");
        collectTechnicalFee = XHelper.readBoolean(elm, "collectTechnicalFee");
        collectTechnicalFeeBeginDate = XHelper.readDate(elm, "collectTechnicalFeeBeginDate");
    }
}
