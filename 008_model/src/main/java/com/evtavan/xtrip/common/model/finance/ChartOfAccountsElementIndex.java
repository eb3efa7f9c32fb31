/*
 * Search index entry for chart of accounts elements, keyed by a uid passed to EntityIndex. It
 * holds flat values that match the fields of ChartOfAccountsElement, with plain getters and
 * setters and no serialization or copy logic of its own.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;

/**
 * Search index of ChartOfAccountsElement.
 */
public class ChartOfAccountsElementIndex extends EntityIndex<ChartOfAccountsElement> {

    private static final long serialVersionUID = -211105553429283559L;

    /**
     * Each constant is named after one field of this index. The constants follow the field order
     * of this class, which is not the field order of ChartOfAccountsElement.
     */
    public enum Property {
        type, organization, settings, currency, parent, disabled
    }

    private ChartOfAccountsElementType type;
    private EntityReference<Organization> organization;
    private EntityReference<ChartOfAccountsSettings> settings;
    private DictionaryReference<CurrencyInfo> currency;
    private EntityReference<ChartOfAccountsElement> parent;
    private boolean disabled;

    /**
     * The uid goes straight to EntityIndex; every other field starts as null or false until a
     * setter fills it.
     */
    public ChartOfAccountsElementIndex(String uid) {
        super(uid);
    }

    public ChartOfAccountsElementType getType() {
        return type;
    }

    public void setType(ChartOfAccountsElementType type) {
        this.type = type;
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> organization) {
        this.organization = organization;
    }

    public EntityReference<ChartOfAccountsSettings> getSettings() {
        return settings;
    }

    public void setSettings(EntityReference<ChartOfAccountsSettings> settings) {
        this.settings = settings;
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
}
