/*
 * Pairs one flight with the rule proxies built for it, keyed by passenger type, and reduces a
 * value read from each proxy to one answer for the whole flight. getSingleValue maps every proxy
 * through the given function and collects the results into a set, so an answer shared by several
 * passenger types counts once.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class FlightAndRuleProxies {

    private final Flight flight;

    private final Map<DictionaryReference<PassengerType>, RuleProxy<FlightPropertySet,GDSParametersActions>> ruleProxies;

    public FlightAndRuleProxies(Flight flight, Map<DictionaryReference<PassengerType>, RuleProxy<FlightPropertySet,GDSParametersActions>> ruleProxies) {
        this.flight = flight;
        this.ruleProxies = ruleProxies;
    }

    public Flight getFlight() {
        return flight;
    }

    public Map<DictionaryReference<PassengerType>, RuleProxy<FlightPropertySet,GDSParametersActions>> getRuleProxies() {
        return ruleProxies;
    }

    public <T> T getSingleValue(Function<RuleProxy<FlightPropertySet,GDSParametersActions>,T> function){
        Set<T> values = ruleProxies.values().stream().map(function).collect(Collectors.toSet());
        // If any proxy has a stop predicate, a conflict between passenger types returns null
        // instead of throwing.
        boolean hasStopPredicate = ruleProxies.values().stream().anyMatch(p -> p.getStopPredicate() != null);
        if(values.size() > 1 && !hasStopPredicate) {
            throw Xeption.forDeveloper("value conflict across passenger types {0}", values);
        }
        // Example: adult and child proxies both give "A", so the set is {"A"} and "A" is returned.
        // With "A" and "B" and no stop predicate, it throws; with a stop predicate, it returns
        // null. No proxies gives an empty set and null.
        if(values.isEmpty() || (values.size() > 1 && hasStopPredicate)){
            return null;
        }
        return values.iterator().next();
    }

}
