/*
 * A flat, searchable summary of a licence card: scalar properties only, each with a plain getter
 * and setter and no logic. The Property constants match the fields one for one, in the same order
 * and spelling, so a new field needs a constant of the same name. Several fields, such as the
 * offline, IBE, GDS and technical fee flags, are not fields of MomLicenceCard, and nothing in this
 * class reads a card to fill them.
 */
package com.evtavan.xtrip.common.support.model.licence2;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.system.config.RegionalVariation;

import java.util.Date;

/**
 * Search index of MomLicenceCard.
 */
public class MomLicenceCardIndex extends EntityIndex<MomLicenceCard> {

    private static final long serialVersionUID = -2958205205747667761L;

    /**
     * Eighteen constants, one per instance field below with identical spelling, so name() of a
     * constant gives the matching field name.
     */
    public enum Property {
        appId, licenceKey, ipRestrictions, macRestrictions, active, name, dateOfCreation, dateOfLastUpdating, offlineLicence, ibeEnabled, regionalVariation, onlineGdsEnabled, statisticEnabled, restrictedStorage, showTuiReports, travelPolicyAuthEnabled, collectTechnicalFee, collectTechnicalFeeBeginDate
    }

    private String appId;
    private String licenceKey;
    /**
     * Holds only a yes/no flag, whereas the card keeps full lists of allowed IP and MAC addresses;
     * the index holds no addresses.
     */
    private boolean ipRestrictions;
    private boolean macRestrictions;
    private boolean active;
    private String name;
    /**
     * Both dates stay null until set, so a null date means the value was never given, not a
     * particular moment.
     */
    private Date dateOfCreation;
    private Date dateOfLastUpdating;
    private boolean offlineLicence;
    private boolean ibeEnabled;
    /**
     * May be null until set, like the other object fields; the boolean fields default to false
     * instead.
     */
    private RegionalVariation regionalVariation;
    private boolean onlineGdsEnabled;
    private boolean statisticEnabled;
    private boolean restrictedStorage;
    private boolean showTuiReports;
    private boolean travelPolicyAuthEnabled;
    private boolean collectTechnicalFee;
    /**
     * Kept separately from the collectTechnicalFee flag, so the flag can be true with no begin
     * date, and the date can be set while the flag is false.
     */
    private Date collectTechnicalFeeBeginDate;

    /**
     * Only the uid is taken here. Every property starts at its Java default, null or false, until
     * its setter is called.
     */
    public MomLicenceCardIndex(String uid) {
        super(uid);
    }

    public String getAppId() {
        return appId;
    }

    /**
     * The setters store the value as given with no checks, so null strings and dates are accepted.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

    public boolean isIpRestrictions() {
        return ipRestrictions;
    }

    public void setIpRestrictions(boolean ipRestrictions) {
        this.ipRestrictions = ipRestrictions;
    }

    public boolean isMacRestrictions() {
        return macRestrictions;
    }

    public void setMacRestrictions(boolean macRestrictions) {
        this.macRestrictions = macRestrictions;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDateOfCreation() {
        return dateOfCreation;
    }

    public void setDateOfCreation(Date dateOfCreation) {
        this.dateOfCreation = dateOfCreation;
    }

    public Date getDateOfLastUpdating() {
        return dateOfLastUpdating;
    }

    public void setDateOfLastUpdating(Date dateOfLastUpdating) {
        this.dateOfLastUpdating = dateOfLastUpdating;
    }

    public boolean isOfflineLicence() {
        return offlineLicence;
    }

    public void setOfflineLicence(boolean offlineLicence) {
        this.offlineLicence = offlineLicence;
    }

    public boolean isIbeEnabled() {
        return ibeEnabled;
    }

    public void setIbeEnabled(boolean ibeEnabled) {
        this.ibeEnabled = ibeEnabled;
    }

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
}
