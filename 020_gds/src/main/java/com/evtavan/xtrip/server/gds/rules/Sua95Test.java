/*
 * Checks that a GDS-parameters rule set with one connection-time restriction and an exclude action
 * flags a two-leg flight only when its connection breaks the condition. applyRules builds the rule
 * set, wires a RuleProxy with a FlightPropertySet and a GDSParametersActions, runs RuleEngine and
 * reads back the exclude flag. createFlight shapes the inbound arrival and outbound departure that
 * the connection is measured between.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.rules.Actions;
import com.evtavan.xtrip.common.gds.rules.Conditions;
import com.evtavan.xtrip.common.gds.rules.ConnectionRestrictionValue;
import com.evtavan.xtrip.common.gds.rules.Properties;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;

import java.util.Collections;
import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

public class Sua95Test extends GdsActionsTestBase {


    @Test
    public void testDifferentAirports() throws Exception {
        // Arrival at "airport DME" and departure from "SVO" differ, so the different-airports
        // condition is expected to exclude. The same code on both sides is expected not to.
        Assert.assertTrue(applyRules(createFlight("airport DME", "SVO", 60),
                Conditions.CONNECTION_WITH_DIFFERENT_AIRPORTS, null, 0));
        Assert.assertFalse(applyRules(createFlight("airport DME", "airport DME", 60),
                Conditions.CONNECTION_WITH_DIFFERENT_AIRPORTS, null, 0));
        // A 30-minute connection at DME against a 60-minute minimum is expected to exclude. A
        // 60-minute connection against a 30-minute minimum is expected not to.
        Assert.assertTrue(applyRules(createFlight("airport DME", "airport DME", 30),
                Conditions.CONNECTION_TIME_RESTRICTED, "DME", 60));
        Assert.assertFalse(applyRules(createFlight("airport DME", "airport DME", 60),
                Conditions.CONNECTION_TIME_RESTRICTED, "DME", 30));
        // The restriction names DME, so an SVO connection is expected to be left alone. The "*"
        // code is expected to cover SVO as well.
        Assert.assertFalse(applyRules(createFlight("SVO", "SVO", 30),
                Conditions.CONNECTION_TIME_RESTRICTED, "DME", 60));
        Assert.assertTrue(applyRules(createFlight("SVO", "SVO", 30),
                Conditions.CONNECTION_TIME_RESTRICTED, "*", 60));

    }

    /**
     * Only the first segment of the first tariff and the first segment of the second tariff are
     * touched, so the base createFlight() must supply at least two tariffs. The first segment ends
     * at code1 at the current time, and the second begins at code2 connectionTime minutes later.
     */
    private Flight createFlight(String code1, String code2, int connectionTime) {
        Flight flight = createFlight();
        Date currentDate = new Date();
        FlightSegment seg = flight.getSegmentTariffs().get(0).getSegments().get(0);
        seg.setStarting(true);
        seg.setDateBegin(currentDate);
        seg.setDateEnd(currentDate);
        seg.setLocationEnd(new GeoLocationReference(code1));
        seg = flight.getSegmentTariffs().get(1).getSegments().get(0);
        seg.setStarting(false);
        // Minutes become milliseconds in long arithmetic, for example 60 * 60L * 1000L = 3,600,000
        // ms after the first segment lands.
        seg.setDateBegin(new Date(currentDate.getTime() + connectionTime * 60L * 1000L));
        seg.setLocationBegin(new GeoLocationReference(code2));
        return flight;
    }

    /**
     * Returns true when the single rule fired and set the exclude-from-result flag.
     * maxConnectionTime is stored as the restriction's minimum connection time.
     */
    private boolean applyRules(Flight flight, Conditions cond, String airportCode, int maxConnectionTime) throws Exception {
        RuleSet rs = new RuleSet();
        RuleSettings settings = new RuleSettings();
        settings.setTarget(Targets.GDS_PARAMETERS_EX);
        rs.getRules().add(settings);
        RuleRestriction restr = new RuleRestriction();
        restr.setProperty(Properties.CONNECTION_TIME);
        restr.setCondition(cond);
        // The different-airports case passes a null airportCode, so its restriction carries no
        // value. A non-null code yields a value with one airport and the minimum time.
        ConnectionRestrictionValue value = null;
        if (airportCode != null) {
            value = new ConnectionRestrictionValue();
            value.setMinConnectionTimeInMinutes(maxConnectionTime);
            value.getAirportCodes().add(airportCode);
        }
        restr.setValue(value);
        settings.getRestrictions().add(restr);
        RuleResult res = new RuleResult();
        res.setAction(Actions.EXCLUDE_FROM_RESULT);
        settings.getResults().add(res);
        RuleProxy<FlightPropertySet, GDSParametersActions> proxy = new RuleProxy<>();
        // The property set is created with the proxy before the proxy receives its action set,
        // property set, date and type. The type uses the same target id as the rule settings.
        FlightPropertySet ps = FlightPropertySet.create(flight, DictHelper.getAdultPassengerType(), PaymentType.INVOICE, "testPcc",
                proxy, new SalesContext());
        GDSParametersActions as = new GDSParametersActions();
        proxy.setActionSet(as);
        proxy.setPropertySet(ps);
        proxy.setProxyDate(new Date());
        proxy.setProxyType(Targets.GDS_PARAMETERS_EX.getId());
        RuleEngine.applyRules(Collections.singletonList(proxy), rs);
        return as.isExcludeFromResult();
    }
}
