/*
 * Describes one element of a chart of accounts: its type, references to a settings entity, an
 * organization and a currency, a parent element and a disabled flag. toXML and fromXML write and
 * read these fields under matching string keys, each after the BaseEntity part, so a key renamed
 * in one method must be renamed in the other. copyFrom takes every field over from another element
 * of the same class.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Map;

/**
 * Chart of accounts element.
 */
public class ChartOfAccountsElement extends BaseEntity {

    private static final long serialVersionUID = 7262551750651398051L;

    private ChartOfAccountsElementType type;
    private EntityReference<ChartOfAccountsSettings> settings;
    private EntityReference<Organization> organization;
    private DictionaryReference<CurrencyInfo> currency;
    /**
     * Refers to another ChartOfAccountsElement, so elements can be linked to one another through
     * this field.
     */
    private EntityReference<ChartOfAccountsElement> parent;
    /**
     * On read, a missing "disabled" value falls back to false, so elements are enabled unless
     * stated otherwise.
     */
    private boolean disabled;

    public ChartOfAccountsElementType getType() {
        return type;
    }

    public void setType(ChartOfAccountsElementType type) {
        this.type = type;
    }

    public EntityReference<ChartOfAccountsSettings> getSettings() {
        return settings;
    }

    public void setSettings(EntityReference<ChartOfAccountsSettings> settings) {
        this.settings = settings;
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> organization) {
        this.organization = organization;
    }

    public DictionaryReference<CurrencyInfo> getCurrency() {
        return currency;
    }

    public void setCurrency(DictionaryReference<CurrencyInfo> currency) {
        this.currency = currency;
    }

    public EntityReference<ChartOfAccountsElement> getParent() {
        return parent;
    }

    public void setParent(EntityReference<ChartOfAccountsElement> parent) {
        this.parent = parent;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeEnum(elm, "type", type);
	XHelper.writeObject(elm, "settings", settings);
	XHelper.writeObject(elm, "organization", organization);
	XHelper.writeObject(elm, "currency", currency);
	XHelper.writeObject(elm, "parent", parent);
	XHelper.writeBoolean(elm, "disabled", disabled);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// The enum class is passed so the stored text can be turned back into a
	// ChartOfAccountsElementType constant.
	type = XHelper.readEnum(elm, "type", ChartOfAccountsElementType.class);
	settings = XHelper.readObject(elm, "settings");
	organization = XHelper.readObject(elm, "organization");
	currency = XHelper.readObject(elm, "currency");
	parent = XHelper.readObject(elm, "parent");
	disabled = XHelper.readBoolean(elm, "disabled", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast assumes the source is a ChartOfAccountsElement; any other entity throws
	// ClassCastException.
	ChartOfAccountsElement src = (ChartOfAccountsElement) source;
	type = src.type;
	// References are assigned, not cloned, so the copy and the source hold the same reference
	// objects, and the newUids flag and uid map do not affect them.
	settings = src.settings;
	organization = src.organization;
	currency = src.currency;
	parent = src.parent;
	disabled = src.disabled;
    }
}
