/*
 * Adds a subsidized flag to the tripartite contract actions. The flag is false until a rule calls
 * setSubsidizedTariff, and isSubsidized reports the last value set.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.rules.subsidized.AviaSubsidizedContractActionsProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

public class AviaSubsidizedActionSet extends AviaTripartiteContractActionSet implements AviaSubsidizedContractActionsProvider {

    private static final long serialVersionUID = -7547525697724546745L;
    private boolean isSubsidized;

    public AviaSubsidizedActionSet(RuleProxy<?,?> proxy, ProductPropertySet propSet) {
        super(proxy, propSet);
    }

    @Override
    public void setSubsidizedTariff(boolean value) {
        isSubsidized=value;
    }

    @Override
    public boolean isSubsidized() {
        return isSubsidized;
    }
}
