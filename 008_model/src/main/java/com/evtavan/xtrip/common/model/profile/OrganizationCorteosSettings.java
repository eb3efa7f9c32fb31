/*
 * Carries an organization's settings for an external service: a sync switch, a connection address
 * and login credentials, numeric ids for the organization, its agreement, group and assistant
 * role, an account-creation switch, and two lists of CorteosVersion. Besides plain accessors,
 * toXML and fromXML turn these values into child entries of a DOM Element and back, each after
 * handling the BaseIdentity part. The two methods must use the same entry names for a written
 * value to be read back.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.corteos.CorteosVersion;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Settings of an organization for the Corteos service: whether its persons are synchronized, its
 * own address of the service, its id there, its client agreement number and group, the login it
 * works under, the role of assistants, whether accounts are made for its persons, and the versions
 * of the service its persons and orders take.
 */
public class OrganizationCorteosSettings extends BaseIdentity {

    private static final long serialVersionUID = -2392612391402286214L;

    /**
     * Primitive booleans start as false, which fromXML also passes as the default for a missing
     * entry.
     */
    private boolean syncEnabled;
    private String serverAddress;
    /**
     * Integer rather than int, so each id may be null when not set; fromXML reads these through
     * readObject.
     */
    private Integer corteosId;
    private Integer clientAgreementNumber;
    private Integer groupId;
    private String login;
    private String password;
    private Integer assistantRoleId;
    private boolean createAccounts;
    /**
     * Final and never null; fromXML refills them in place rather than replacing them, so a list
     * obtained from a getter stays the one this object uses.
     */
    private final List<CorteosVersion> corteosVersions = new ArrayList<>();
    private final List<CorteosVersion> corteosOrderVersions = new ArrayList<>();

    public boolean isSyncEnabled() {
        return syncEnabled;
    }

    public void setSyncEnabled(boolean value) {
        syncEnabled = value;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String value) {
        serverAddress = value;
    }

    public Integer getCorteosId() {
        return corteosId;
    }

    public void setCorteosId(Integer value) {
        corteosId = value;
    }

    public Integer getClientAgreementNumber() {
        return clientAgreementNumber;
    }

    public void setClientAgreementNumber(Integer value) {
        clientAgreementNumber = value;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer value) {
        groupId = value;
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

    public Integer getAssistantRoleId() {
        return assistantRoleId;
    }

    public void setAssistantRoleId(Integer value) {
        assistantRoleId = value;
    }

    public boolean isCreateAccounts() {
        return createAccounts;
    }

    public void setCreateAccounts(boolean value) {
        createAccounts = value;
    }

    public List<CorteosVersion> getCorteosVersions() {
        return corteosVersions;
    }

    public List<CorteosVersion> getCorteosOrderVersions() {
        return corteosOrderVersions;
    }

    /**
     * Writes the inherited state first through super, then one entry per field under the field's
     * own name; renaming an entry here without the same change in fromXML means fromXML no longer
     * finds that value.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "syncEnabled", syncEnabled);
        XHelper.writeString(elm, "serverAddress", serverAddress);
        XHelper.writeObject(elm, "corteosId", corteosId);
        XHelper.writeObject(elm, "clientAgreementNumber", clientAgreementNumber);
        XHelper.writeObject(elm, "groupId", groupId);
        XHelper.writeString(elm, "login", login);
        XHelper.writeString(elm, "password", password);
        XHelper.writeObject(elm, "assistantRoleId", assistantRoleId);
        XHelper.writeBoolean(elm, "createAccounts", createAccounts);
        XHelper.writeCollection(elm, "corteosVersions", corteosVersions);
        XHelper.writeCollection(elm, "corteosOrderVersions", corteosOrderVersions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // false is the default passed for a missing entry, matching the field's initial value.
        syncEnabled = XHelper.readBoolean(elm, "syncEnabled", false);
        serverAddress = XHelper.readString(elm, "serverAddress");
        corteosId = XHelper.readObject(elm, "corteosId");
        clientAgreementNumber = XHelper.readObject(elm, "clientAgreementNumber");
        groupId = XHelper.readObject(elm, "groupId");
        login = XHelper.readString(elm, "login");
        password = XHelper.readString(elm, "password");
        assistantRoleId = XHelper.readObject(elm, "assistantRoleId");
        createAccounts = XHelper.readBoolean(elm, "createAccounts", false);
        // Cleared before adding, so calling fromXML on a reused object replaces the old versions
        // instead of appending to them; the order versions below are handled the same way.
        corteosVersions.clear();
        corteosVersions.addAll(XHelper.<CorteosVersion>readCollection(elm, "corteosVersions"));
        corteosOrderVersions.clear();
        corteosOrderVersions.addAll(XHelper.<CorteosVersion>readCollection(elm, "corteosOrderVersions"));
    }
}
