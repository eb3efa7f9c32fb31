/*
 * Overrides six getters of ChartOfAccountsElementIndex. Each read reports its property name to
 * IndexUsageHandler under the base index's class name, then returns the superclass value
 * unchanged; setters are not wrapped.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * ChartOfAccountsElementIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedChartOfAccountsElementIndex extends ChartOfAccountsElementIndex {

    private static final long serialVersionUID = 7337885071947436800L;

    public InstrumentedChartOfAccountsElementIndex(String uid) {
        super(uid);
    }

    @Override
    public ChartOfAccountsElementType getType() {
        // Reporting comes first, so a read is reported before the superclass is asked, and even if
        // that call throws.
        IndexUsageHandler.get().statRetrieving(ChartOfAccountsElementIndex.class.getName(), "type");
        return super.getType();
    }

    @Override
    public EntityReference<Organization> getOrganization() {
        IndexUsageHandler.get().statRetrieving(ChartOfAccountsElementIndex.class.getName(), "organization");
        return super.getOrganization();
    }

    @Override
    public EntityReference<ChartOfAccountsSettings> getSettings() {
        IndexUsageHandler.get().statRetrieving(ChartOfAccountsElementIndex.class.getName(), "settings");
        return super.getSettings();
    }

    @Override
    public DictionaryReference<CurrencyInfo> getCurrency() {
        // Reported as "currency" whatever the value, including when the superclass returns null.
        IndexUsageHandler.get().statRetrieving(ChartOfAccountsElementIndex.class.getName(), "currency");
        return super.getCurrency();
    }

    @Override
    public EntityReference<ChartOfAccountsElement> getParent() {
        // The parent reference is passed back as is; following it to the parent element is not
        // reported here.
        IndexUsageHandler.get().statRetrieving(ChartOfAccountsElementIndex.class.getName(), "parent");
        return super.getParent();
    }

    @Override
    public boolean isDisabled() {
        // For an is-getter the is prefix is dropped as well: isDisabled reports "disabled".
        IndexUsageHandler.get().statRetrieving(ChartOfAccountsElementIndex.class.getName(), "disabled");
        return super.isDisabled();
    }
}
