/*
 * Holds a Red Apps licence card as an entity and carries it through XML and entity copying. It has
 * a key, an active flag and a name, plus the list of allowed RedApp values and the
 * autoCreateUsersAllowedPccs string list. Both lists are final and returned live, so callers edit
 * them through the getters. fromXML and copyFrom clear and refill them rather than replacing them.
 */
package com.evtavan.xtrip.common.support.model.licence2;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Licence card of the Red Apps.
 */
public class RedAppsLicenceCard extends BaseEntity {

    private static final long serialVersionUID = -3970738765280287353L;

    private String licenceKey;
    private boolean active;
    private String name;
    /**
     * Duplicates are not filtered: because a List is used rather than a Set, the same RedApp can
     * appear twice.
     */
    private final List<RedApp> allowedApps = new ArrayList<>();
    private final List<String> autoCreateUsersAllowedPccs = new ArrayList<>();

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

    public List<RedApp> getAllowedApps() {
        return allowedApps;
    }

    public List<String> getAutoCreateUsersAllowedPccs() {
        return autoCreateUsersAllowedPccs;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "licenceKey", licenceKey);
        XHelper.writeBoolean(elm, "active", active);
        XHelper.writeString(elm, "name", name);
        XHelper.writeCollection(elm, "allowedApps", allowedApps);
        XHelper.writeCollection(elm, "autoCreateUsersAllowedPccs", autoCreateUsersAllowedPccs);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        licenceKey = XHelper.readString(elm, "licenceKey");
        active = XHelper.readBoolean(elm, "active", false);
        name = XHelper.readString(elm, "name");
        allowedApps.clear();
        // The type argument only guides the compiler; the actual element types are whatever
        // readCollection builds.
        allowedApps.addAll(XHelper.<RedApp>readCollection(elm, "allowedApps"));
        autoCreateUsersAllowedPccs.clear();
        autoCreateUsersAllowedPccs.addAll(XHelper.<String>readCollection(elm, "autoCreateUsersAllowedPccs"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException for any other entity type, after the BaseEntity part has
        // already been copied.
        RedAppsLicenceCard src = (RedAppsLicenceCard) source;
        licenceKey = src.licenceKey;
        active = src.active;
        name = src.name;
        allowedApps.clear();
        // Enum values are shared singletons, so copying the list contents fully separates the two
        // cards' app lists.
        allowedApps.addAll(src.allowedApps);
        autoCreateUsersAllowedPccs.clear();
        autoCreateUsersAllowedPccs.addAll(src.autoCreateUsersAllowedPccs);
    }
}
