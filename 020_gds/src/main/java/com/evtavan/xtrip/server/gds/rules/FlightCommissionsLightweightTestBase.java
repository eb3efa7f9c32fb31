/*
 * Gives lightweight commission-rule tests one helper, createProxy, which wraps a Flight in a
 * RuleProxy for an adult passenger, invoice payment, a vendor contract and the product-commission
 * target. The property set and the action set are both built with a reference to the proxy being
 * created. The proxy then holds both of them, so each call yields one linked trio for a single
 * flight.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightCommissionActionSet;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.model.rules.test.LightweightRulesTestBase;

import java.util.Date;

abstract class FlightCommissionsLightweightTestBase extends LightweightRulesTestBase {
    protected RuleProxy<FlightPropertySet, FlightCommissionActionSet> createProxy(Flight flight) {
        RuleProxy<FlightPropertySet, FlightCommissionActionSet> result= new RuleProxy<FlightPropertySet, FlightCommissionActionSet>();
        // pcc is inherited from LightweightRulesTestBase, and a new empty SalesContext is made on
        // each call.
        FlightPropertySet propertySet=FlightPropertySet.create(flight, DictHelper.getAdultPassengerType(), PaymentType.INVOICE,  pcc, result, new SalesContext());
        FlightCommissionActionSet as=new FlightCommissionActionSet(result, propertySet, DictHelper.getAdultPassengerType());
        result.setContractType(ContractType.VENDOR.name());
        result.setActionSet(as);
        result.setPropertySet(propertySet);
        // The proxy date is the current time, so any date-bounded rule is matched against the
        // moment the test runs.
        result.setProxyDate(new Date());
        result.setProxyType(Targets.PRODUCT_COMMISSION.name());
        return result;
    }
}
