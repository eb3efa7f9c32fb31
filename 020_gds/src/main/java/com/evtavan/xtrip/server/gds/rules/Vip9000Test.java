/*
 * Checks that a vendor commission rule restricted to certain route shapes still produces exactly
 * one vendor commission for the base test flight. The test links the client organisation under a
 * new subagency, and the subagency under the agency. It then takes a vendor rule set built with
 * 3.0 and replaces its restrictions with one CONTAINS_ONLY route-segments restriction. That
 * restriction lists two patterns, MOW to PAR and PAR to MOW. After the contract is created, rules
 * are applied to the flight and the vendor commissions are counted.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.RouteSegmentsRestriction;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;

import org.junit.Assert;
import org.junit.Test;

public class Vip9000Test extends FlightCommissionsTestBase {

  @Test
  public void testSegmentRestriction() throws Throwable {

    createProfiles();

    // The subagency is inserted between the client and the agency, so the vendor contract is
    // reached through a three-level hierarchy.
    EntityContainer<Organization> subagencyCtr = createOrganization("0033", "subAgency", OrganizationType.AGENCY);

    // The client is re-resolved from storage, re-parented and saved. Only then is the subagency
    // attached to the agency and saved; both saves pass false.
    EntityContainer<Organization> orgCtr = EntityStorage.get().resolve(client);
    orgCtr.getEntity().setParent(subagencyCtr.toReference());
    EntityStorage.get().save(orgCtr, false);
    subagencyCtr.getEntity().setParent(agency);
    EntityStorage.get().save(subagencyCtr, false);

    RuleSet vendorRuleSet = createVendorRuleSet(3.0);

    RuleSettings ruleSettings = vendorRuleSet.getRules().get(0);
    // Clearing the rule's existing restrictions leaves the route-segments restriction as the only
    // condition on whether the commission applies.
    ruleSettings.getRestrictions().clear();

    RuleRestriction restr = new RuleRestriction();
    ruleSettings.getRestrictions().add(restr);
    restr.setProperty(Properties.ROUTE_SEGMENTS_RESTRICTION);
    restr.setCondition(Conditions.CONTAINS_ONLY);

    RouteSegmentsRestriction restrValue = new RouteSegmentsRestriction();
    restr.setValue(restrValue);

    {
      RouteSegmentsRestriction.ComplexSegmentRestriction segRestr = new RouteSegmentsRestriction.ComplexSegmentRestriction();
      // Each complex restriction carries a segments-count pattern built from (1, 1) and one
      // start/end location pair.
      segRestr.setSegmentsCountPattern(new RouteSegmentsRestriction.SegmentsCountRestriction(1, 1));

      RouteSegmentsRestriction.GeoLocationPattern startPattern = new RouteSegmentsRestriction.GeoLocationPattern();
      startPattern.getCodes().add(new RouteSegmentsRestriction.GeoLocationCode(false, "MOW"));
      RouteSegmentsRestriction.GeoLocationPattern endPattern = new RouteSegmentsRestriction.GeoLocationPattern();
      endPattern.getCodes().add(new RouteSegmentsRestriction.GeoLocationCode(false, "PAR"));
      segRestr.getRoutes().add(new RouteSegmentsRestriction.GeoLocationPair(startPattern, endPattern));

      restrValue.getRestrictions().add(segRestr);
    }
    {
      // Mirrors the first block in the reverse direction, PAR to MOW. The braces scope the reused
      // variable names.
      RouteSegmentsRestriction.ComplexSegmentRestriction segRestr = new RouteSegmentsRestriction.ComplexSegmentRestriction();
      segRestr.setSegmentsCountPattern(new RouteSegmentsRestriction.SegmentsCountRestriction(1, 1));

      RouteSegmentsRestriction.GeoLocationPattern startPattern = new RouteSegmentsRestriction.GeoLocationPattern();
      startPattern.getCodes().add(new RouteSegmentsRestriction.GeoLocationCode(false, "PAR"));
      RouteSegmentsRestriction.GeoLocationPattern endPattern = new RouteSegmentsRestriction.GeoLocationPattern();
      endPattern.getCodes().add(new RouteSegmentsRestriction.GeoLocationCode(false, "MOW"));
      segRestr.getRoutes().add(new RouteSegmentsRestriction.GeoLocationPair(startPattern, endPattern));

      restrValue.getRestrictions().add(segRestr);
    }

    // The restriction is fully attached to the rule set before the rule set goes to
    // createVendorContract.
    createVendorContract(vendorRuleSet);

    Flight flight = createFlight();
    applyRules(flight);
    // Only vendor commissions are taken from the flight and filtered by commissionPropertyTypes
    // with null extra filters. Exactly one is expected to remain.
    Assert.assertEquals(1L, GeneralProductHelper.filterCommissions(FlightHelper.getGdsCommissions(
      flight, ContractType.VENDOR), GeneralProductHelper.commissionPropertyTypes, null, null).size());
  }
}
