/*
 * Keeps the single settings record for Corteos: an on/off switch, the login and password, three
 * service addresses, the agency reference, three behaviour flags, an optional role id, and two
 * lists of GDS and hotel provider settings. toXML writes the base entity's fields first and then
 * each field under its own element name. fromXML reads the same names back, refilling the two
 * final lists in place. copyFrom hands the copying of another entity into this one to
 * XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.corteos;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Settings of the work with the Corteos service (unique settings): whether it is on, the login
 * the agency works under and the addresses of the service (its SOAP service, its REST service of
 * version 2 and its service of version 3.1), the agency whose orders are loaded, how persons are
 * synchronized, and the GDS and hotel provider settings the loaded orders are sold with.
 */
public class CorteosSettings extends BaseEntity {

    /**
     * Fixed, so Java serialization keeps accepting stored forms of this class as long as its
     * fields stay compatible.
     */
    private static final long serialVersionUID = 4067716353725862951L;

    /**
     * Primitive, so it is false until set, and fromXML also passes false as the fallback value;
     * the same holds for the three other boolean flags.
     */
    private boolean syncEnabled;
    private String login;
    private String password;
    /**
     * The addresses are three independent strings; nothing here derives one from another, so each
     * must be set on its own.
     */
    private String serverAddress;
    private String serverV2Address;
    private String serverV31Address;
    /**
     * A reference rather than the organization itself, so it is written through writeObject as a
     * nested value.
     */
    private EntityReference<Organization> agency;
    private boolean autoFillLatin;
    private boolean onlyOneEmployment;
    private boolean tryManyRequests;
    /**
     * Nullable Integer, written through writeObject rather than as a string.
     */
    private Integer assistantRoleId;
    /**
     * Final and handed out live by the getter; callers add and remove entries in place.
     */
    private final List<CorteosGdsSettings> gdsSettings = new ArrayList<>();
    private final List<CorteosHotelProviderSettings> hotelProviderSettings = new ArrayList<>();

    public boolean isSyncEnabled() {
        return syncEnabled;
    }

    public void setSyncEnabled(boolean value) {
        syncEnabled = value;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        login = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String value) {
        serverAddress = value;
    }

    public String getServerV2Address() {
        return serverV2Address;
    }

    public void setServerV2Address(String value) {
        serverV2Address = value;
    }

    public String getServerV31Address() {
        return serverV31Address;
    }

    public void setServerV31Address(String value) {
        serverV31Address = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public boolean isAutoFillLatin() {
        return autoFillLatin;
    }

    public void setAutoFillLatin(boolean value) {
        autoFillLatin = value;
    }

    public boolean isOnlyOneEmployment() {
        return onlyOneEmployment;
    }

    public void setOnlyOneEmployment(boolean value) {
        onlyOneEmployment = value;
    }

    public boolean isTryManyRequests() {
        return tryManyRequests;
    }

    public void setTryManyRequests(boolean value) {
        tryManyRequests = value;
    }

    public Integer getAssistantRoleId() {
        return assistantRoleId;
    }

    public void setAssistantRoleId(Integer value) {
        assistantRoleId = value;
    }

    public List<CorteosGdsSettings> getGdsSettings() {
        return gdsSettings;
    }

    public List<CorteosHotelProviderSettings> getHotelProviderSettings() {
        return hotelProviderSettings;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base entity fields go first, then the fields in the order they are declared; fromXML
        // follows the same names.
        super.toXML(elm);
        XHelper.writeBoolean(elm, "syncEnabled", syncEnabled);
        XHelper.writeString(elm, "login", login);
        XHelper.writeString(elm, "password", password);
        XHelper.writeString(elm, "serverAddress", serverAddress);
        XHelper.writeString(elm, "serverV2Address", serverV2Address);
        XHelper.writeString(elm, "serverV31Address", serverV31Address);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeBoolean(elm, "autoFillLatin", autoFillLatin);
        XHelper.writeBoolean(elm, "onlyOneEmployment", onlyOneEmployment);
        XHelper.writeBoolean(elm, "tryManyRequests", tryManyRequests);
        XHelper.writeObject(elm, "assistantRoleId", assistantRoleId);
        XHelper.writeCollection(elm, "gdsSettings", gdsSettings);
        XHelper.writeCollection(elm, "hotelProviderSettings", hotelProviderSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        syncEnabled = XHelper.readBoolean(elm, "syncEnabled", false);
        login = XHelper.readString(elm, "login");
        password = XHelper.readString(elm, "password");
        serverAddress = XHelper.readString(elm, "serverAddress");
        serverV2Address = XHelper.readString(elm, "serverV2Address");
        serverV31Address = XHelper.readString(elm, "serverV31Address");
        agency = XHelper.readObject(elm, "agency");
        autoFillLatin = XHelper.readBoolean(elm, "autoFillLatin", false);
        onlyOneEmployment = XHelper.readBoolean(elm, "onlyOneEmployment", false);
        tryManyRequests = XHelper.readBoolean(elm, "tryManyRequests", false);
        assistantRoleId = XHelper.readObject(elm, "assistantRoleId");
        // Clearing before addAll makes reading into a reused settings object replace both lists
        // rather than append to them.
        gdsSettings.clear();
        gdsSettings.addAll(XHelper.<CorteosGdsSettings>readCollection(elm, "gdsSettings"));
        hotelProviderSettings.clear();
        hotelProviderSettings.addAll(XHelper.<CorteosHotelProviderSettings>readCollection(elm, "hotelProviderSettings"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // XCloneModelHelper receives the source, this object as the target, and the caller's
        // newUids flag and uids map unchanged.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
