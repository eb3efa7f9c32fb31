/*
 * Adds a subsidized-tariff flag to the tripartite contract action set so rules can mark a flight
 * as subsidized. Construction and all other outputs are inherited. The flag stays false until a
 * rule calls setSubsidizedTariff, and later calls overwrite it.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.rules.subsidized.AviaSubsidizedContractActionsProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

public class FlightSubsidizedContractActionSet extends FlightTripartiteContractActionSet implements
        AviaSubsidizedContractActionsProvider {

    private static final long serialVersionUID = -8621074689669242711L;
    private boolean isSubsidized;

    public FlightSubsidizedContractActionSet(RuleProxy<?, ?> px, FlightPropertySet propSet, DictionaryReference<PassengerType> pt) {
        super(px, propSet, pt);
    }

    @Override
    public void setSubsidizedTariff(boolean value) {
        isSubsidized = value;
    }

    @Override
    public boolean isSubsidized() {
        return isSubsidized;
    }
}
