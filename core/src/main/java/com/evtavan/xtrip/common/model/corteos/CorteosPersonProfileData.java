/*
 * Holds one Corteos profile of a person: the profile and organization ids, the organization code,
 * the account and role ids, and the blocked and deleted flags. toXML writes these after the base
 * identity's fields, and fromXML reads them back under the same element names. Numbers and the
 * nullable Boolean go through writeObject and readObject, the code through the string methods, and
 * deleted through the boolean ones.
 */
package com.evtavan.xtrip.common.model.corteos;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A person's profile in Corteos for one organization (corporate client) there: the profile's id,
 * the organization's id, its account and role, whether it is blocked or was deleted in Corteos.
 */
public class CorteosPersonProfileData extends BaseIdentity {

    private static final long serialVersionUID = -1682471163523052712L;

    /**
     * Integer rather than int, so every id here can be null when Corteos has not given one.
     */
    private Integer corteosId;
    private Integer corteosOrganizationId;
    private String corteosOrganizationCode;
    private Integer accountId;
    private Integer roleId;
    /**
     * Boxed, so it keeps a third value, null, when never set; deleted below is primitive and
     * starts as false.
     */
    private Boolean blocked;
    private boolean deleted;

    public Integer getCorteosId() {
        return corteosId;
    }

    public void setCorteosId(Integer value) {
        corteosId = value;
    }

    public Integer getCorteosOrganizationId() {
        return corteosOrganizationId;
    }

    public void setCorteosOrganizationId(Integer value) {
        corteosOrganizationId = value;
    }

    public String getCorteosOrganizationCode() {
        return corteosOrganizationCode;
    }

    public void setCorteosOrganizationCode(String value) {
        corteosOrganizationCode = value;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer value) {
        accountId = value;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer value) {
        roleId = value;
    }

    public Boolean getBlocked() {
        return blocked;
    }

    public void setBlocked(Boolean value) {
        blocked = value;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean value) {
        deleted = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "corteosId", corteosId);
        XHelper.writeObject(elm, "corteosOrganizationId", corteosOrganizationId);
        XHelper.writeString(elm, "corteosOrganizationCode", corteosOrganizationCode);
        XHelper.writeObject(elm, "accountId", accountId);
        XHelper.writeObject(elm, "roleId", roleId);
        XHelper.writeObject(elm, "blocked", blocked);
        XHelper.writeBoolean(elm, "deleted", deleted);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        corteosId = XHelper.readObject(elm, "corteosId");
        corteosOrganizationId = XHelper.readObject(elm, "corteosOrganizationId");
        corteosOrganizationCode = XHelper.readString(elm, "corteosOrganizationCode");
        accountId = XHelper.readObject(elm, "accountId");
        roleId = XHelper.readObject(elm, "roleId");
        blocked = XHelper.readObject(elm, "blocked");
        // False is passed as the fallback value, which matches the field's Java default.
        deleted = XHelper.readBoolean(elm, "deleted", false);
    }
}
