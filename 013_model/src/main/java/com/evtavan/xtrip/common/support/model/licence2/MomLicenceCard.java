/*
 * Holds one installation's licence card as an entity and carries it through XML and entity
 * copying: plain properties, two address lists and a nested LicenceConfiguration. toXML and
 * fromXML each call the BaseEntity version first and use the same element names, so a field added
 * to one must be added to the other under the same name. The two lists belong to the card. Callers
 * change them through their getters, and fromXML and copyFrom refill them in place rather than
 * swapping in new lists.
 */
package com.evtavan.xtrip.common.support.model.licence2;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.licence2.LicenceConfiguration;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Licence card of an installation: its key, the addresses it may be used from and whether it is
 * active.
 */
public class MomLicenceCard extends BaseEntity {

    private static final long serialVersionUID = -3588735079830778606L;

    private String appId;
    private String licenceKey;
    private boolean active;
    private String name;
    private Date installationUpdated;
    /**
     * Starts non-null, and every assignment below keeps it that way: fromXML falls back to a fresh
     * configuration and copyFrom fills this object in place, so getConfiguration never returns
     * null.
     */
    private LicenceConfiguration configuration = new LicenceConfiguration();
    private boolean collectStatistics;
    private boolean unlockStatisticsFreeze;
    /**
     * Both lists are final and handed out live by their getters, so adding or removing through a
     * returned list changes the card directly, with no setter in between.
     */
    private final List<String> allowedIpAddresses = new ArrayList<>();
    private final List<String> allowedMacAddresses = new ArrayList<>();

    public String getAppId() {
        return appId;
    }

    public void setAppId(String value) {
        appId = value;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(String value) {
        licenceKey = value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Date getInstallationUpdated() {
        return installationUpdated;
    }

    public void setInstallationUpdated(Date value) {
        installationUpdated = value;
    }

    public List<String> getAllowedIpAddresses() {
        return allowedIpAddresses;
    }

    public List<String> getAllowedMacAddresses() {
        return allowedMacAddresses;
    }

    public LicenceConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isCollectStatistics() {
        return collectStatistics;
    }

    public void setCollectStatistics(boolean value) {
        collectStatistics = value;
    }

    public boolean isUnlockStatisticsFreeze() {
        return unlockStatisticsFreeze;
    }

    public void setUnlockStatisticsFreeze(boolean value) {
        unlockStatisticsFreeze = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "appId", appId);
        XHelper.writeString(elm, "licenceKey", licenceKey);
        XHelper.writeBoolean(elm, "active", active);
        XHelper.writeString(elm, "name", name);
        XHelper.writeDate(elm, "installationUpdated", installationUpdated);
        XHelper.writeCollection(elm, "allowedIpAddresses", allowedIpAddresses);
        XHelper.writeCollection(elm, "allowedMacAddresses", allowedMacAddresses);
        XHelper.writeObject(elm, "configuration", configuration);
        XHelper.writeBoolean(elm, "collectStatistics", collectStatistics);
        XHelper.writeBoolean(elm, "unlockStatisticsFreeze", unlockStatisticsFreeze);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        appId = XHelper.readString(elm, "appId");
        licenceKey = XHelper.readString(elm, "licenceKey");
        // The third argument is the default for this flag; false is passed here and for the two
        // statistics flags below.
        active = XHelper.readBoolean(elm, "active", false);
        name = XHelper.readString(elm, "name");
        installationUpdated = XHelper.readDate(elm, "installationUpdated");
        // Cleared before adding, so reading XML into an already filled card replaces the addresses
        // instead of appending to them.
        allowedIpAddresses.clear();
        allowedIpAddresses.addAll(XHelper.<String>readCollection(elm, "allowedIpAddresses"));
        allowedMacAddresses.clear();
        allowedMacAddresses.addAll(XHelper.<String>readCollection(elm, "allowedMacAddresses"));
        LicenceConfiguration valueConfiguration = XHelper.readObject(elm, "configuration");
        // A null result is replaced by a new LicenceConfiguration so that the field stays
        // non-null.
        configuration = valueConfiguration == null ? new LicenceConfiguration() : valueConfiguration;
        collectStatistics = XHelper.readBoolean(elm, "collectStatistics", false);
        unlockStatisticsFreeze = XHelper.readBoolean(elm, "unlockStatisticsFreeze", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when source is not a MomLicenceCard, after the
        // BaseEntity part has already been copied.
        MomLicenceCard src = (MomLicenceCard) source;
        appId = src.appId;
        licenceKey = src.licenceKey;
        active = src.active;
        name = src.name;
        // The Date object is assigned by reference, so it is shared with the source card rather
        // than duplicated.
        installationUpdated = src.installationUpdated;
        allowedIpAddresses.clear();
        // Only the list contents are copied. The target keeps its own list objects, so later
        // changes to the source lists do not reach this card.
        allowedIpAddresses.addAll(src.allowedIpAddresses);
        allowedMacAddresses.clear();
        allowedMacAddresses.addAll(src.allowedMacAddresses);
        // The configuration is copied into this card's existing object, passing newUids and uids
        // on, instead of sharing the source's configuration.
        configuration.copyFrom(src.configuration, newUids, uids);
        collectStatistics = src.collectStatistics;
        unlockStatisticsFreeze = src.unlockStatisticsFreeze;
    }
}
