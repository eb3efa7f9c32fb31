/*
 * Tests that account codes are chosen from tripartite contracts by airline. Setup stores two
 * organizations whose uids are saved as the all-clients and all-agencies preferences. It then
 * stores one agency, one client and three avia contracts between them, each with its own
 * accounting codes. The test puts a one-segment route, a sales context, an airline list and a stub
 * GDS account into a shared message context. It runs the agency pre-processor and then the
 * account-code processor on that context, and compares the sorted codes with the expected list.
 */
package com.evtavan.xtrip.server.gds.tripartite;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineAlliance;
import com.evtavan.xtrip.common.model.dict.AirlineAllianceReference;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.Preference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCalculationIndicatorType;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TripartiteContractType;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActions;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.server.gds.ibus.GetAccountCodesProcessor;
import com.evtavan.xtrip.server.gds.ibus.GetAgenciesForTripartiteProcessor;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class GetAccountCodesProcessorTest extends ModelTestBase {

    /**
     * Runs first on each context and shares it with the processor under test; a new instance is
     * built in every setUp call.
     */
    private GetAgenciesForTripartiteProcessor preProcessor;
    private GetAccountCodesProcessor processor;

    /**
     * Containers kept so each test can build a sales context from the same agency and client the
     * contracts name.
     */
    private EntityContainer<Organization> agencyCtr;
    private EntityContainer<Organization> clientCtr;

    /**
     * Saves the organizations and their uids as preferences before the agency, client and
     * contracts. The third contract has no airlines and one alliance reference, so only an airline
     * in that alliance can reach it.
     */
    @Override
    public void setUp() throws Exception {
        super.setUp();
        preProcessor = new GetAgenciesForTripartiteProcessor();
        processor = new GetAccountCodesProcessor();
        EntityContainer<Organization> ctr = new EntityContainer<>(Organization.class);
        ctr.getEntity().setCode("all-clients");
        // The container is saved before its uid is copied into the preference that points at it.
        EntityStorage.get().save(ctr, true);
        Preference pref = new Preference();
        pref.setKey(PreferenceKey.ALL_CLIENTS_PROFILE_UID);
        pref.setValue(ctr.getUid());
        DictionaryStorage.get().save(pref);
        ctr = new EntityContainer<>(Organization.class);
        ctr.getEntity().setCode("all-agencies");
        EntityStorage.get().save(ctr, true);
        pref = new Preference();
        pref.setKey(PreferenceKey.ALL_AGENCIES_PROFILE_UID);
        pref.setValue(ctr.getUid());
        DictionaryStorage.get().save(pref);
        // Only the type lists tell the two organizations apart: one is an AGENCY and the other a
        // CORPORATE_CLIENT.
        agencyCtr = createOrganization("agency", Arrays.asList(OrganizationType.AGENCY));
        EntityStorage.get().save(agencyCtr, true);
        clientCtr = createOrganization("client", Arrays.asList(OrganizationType.CORPORATE_CLIENT));
        EntityStorage.get().save(clientCtr, true);
        EntityStorage.get().save(createTripartiteContract(agencyCtr.toReference(),
                clientCtr.toReference(),
                "123",
                Arrays.asList(DictHelper.findAirlineByAnyCode("SU").toReference()),
                Collections.<AirlineAllianceReference>emptyList(),
                Arrays.asList("ABC","DEF"),
                "TOUR123",
                TripartiteContractCalculationIndicatorType.INDICATOR_Z), true);
        EntityStorage.get().save(createTripartiteContract(agencyCtr.toReference(),
                clientCtr.toReference(),
                "456",
                Arrays.asList(DictHelper.findAirlineByAnyCode("S7").toReference()),
                Collections.<AirlineAllianceReference>emptyList(),
                Arrays.asList("GHI","JKL"),
                "TOUR456",
                TripartiteContractCalculationIndicatorType.INDICATOR_B), true);
        EntityStorage.get().save(createTripartiteContract(agencyCtr.toReference(),
                clientCtr.toReference(),
                "789",
                Collections.<AirlineReference>emptyList(),
                Arrays.asList(new AirlineAllianceReference("*S")),
                Arrays.asList("MNO","PQR"),
                "TOUR789",
                TripartiteContractCalculationIndicatorType.INDICATOR_N), true);

    }

    /**
     * The route runs from MOW to PAR and starts at MOW, the value that the route restriction in
     * every contract names. The same route and sales context are reused for four airline lists.
     */
    @Test
    public void testGetAccountCodes() throws Throwable {
        FlightSearchParameters fsp = new FlightSearchParameters();
        SalesContext salesContext = new SalesContext();
        salesContext.setAgency(agencyCtr.toReference());
        salesContext.setClient(clientCtr.toReference());
        RouteSegment rs = new RouteSegment() ;
        rs.setDate(new Date());
        rs.setLocationBegin(new GeoLocationReference("MOW"));
        rs.setLocationEnd(new GeoLocationReference("PAR"));
        fsp.getRoute().add(rs);
        // With an empty airline list, the test expects all six codes from the three contracts.
        testGetAccountCodes(fsp, salesContext, Collections.EMPTY_LIST, Arrays.asList("ABC","DEF","GHI","JKL","MNO","PQR"));
        // VV is in none of the contracts' airline lists, so an empty result is expected.
        testGetAccountCodes(fsp, salesContext, Arrays.asList(DictHelper.findAirlineByAnyCode("VV").toReference()), Collections.EMPTY_LIST);
        // AF is not listed by any contract. The test expects it to match only the third contract,
        // through that contract's alliance.
        testGetAccountCodes(fsp, salesContext, Arrays.asList(DictHelper.findAirlineByAnyCode("AF").toReference()),
                Arrays.asList("MNO","PQR"));
        // S7 selects only the second contract, so the SU and alliance contracts add nothing.
        testGetAccountCodes(fsp, salesContext, Arrays.asList(DictHelper.findAirlineByAnyCode("S7").toReference()),
                Arrays.asList("GHI","JKL"));
    }

    /**
     * Each call builds a fresh context, so no earlier result can carry over. The pre-processor and
     * processor run in that order on this one context. The processor's output is read back under
     * ACCOUNT_CODES.
     */
    private void testGetAccountCodes(FlightSearchParameters fsp, SalesContext salesContext, Collection<DictionaryReference<Airline>> airlines,
            List<String> expCodes) throws Throwable {
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS, fsp);
        ctx.putObject(IBusMidofficeContextKeys.SALES_CONTEXT, salesContext);
        ctx.putObject(IBusGdsContextKeys.AIRLINES_FOR_TRIPARTITE_CONTRACTS, airlines);
        // A container around the stub account fills the GDS account key; no other account data is
        // set.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, EntityContainer.create(new FakeGdsAccount()));
        preProcessor.process(ctx);
        processor.process(ctx);
        // Copied into a new list so it can be sorted without touching the collection held in the
        // context.
        List<String> actCodes = new ArrayList<>(ctx.getMandatoryObject(IBusGdsContextKeys.ACCOUNT_CODES));
        Collections.sort(actCodes);
        // Both lists are sorted, so only the set of codes and their counts matter, not their
        // order. This sorts the caller's list in place, which works for the lists built with
        // Arrays.asList and for the empty list.
        Collections.sort(expCodes);
        Assert.assertEquals(expCodes, actCodes);
    }

    /**
     * Minimal concrete GDS account used only to fill the context's account key.
     */
    public static class FakeGdsAccount extends BaseGdsAccount{
        public FakeGdsAccount() {
            super();
        }

        public FakeGdsAccount(String uid) {
            super(uid);
        }

        /**
         * Builds the same subclass, so copies made through newInstance keep the stub's type.
         */
        @Override
        public BaseEntity newInstance(String uid) {
            return new FakeGdsAccount(uid);
        }
    }

    private static EntityContainer<Organization> createOrganization(String code, Collection<OrganizationType> types) {
        EntityContainer<Organization> result = new EntityContainer<Organization>(Organization.class);
        result.getEntity().setCode(code);
        result.getEntity().getTypes().addAll(types);
        return result;
    }

    /**
     * Builds an AVIA contract for one agency and one customer. It holds a single rule that targets
     * product commission and has one restriction: the route begins with MOW. The rule has two
     * results, the given accounting codes and a one-element tour code list. The contract number is
     * used both in the name and in the customer info.
     */
    private static EntityContainer<TripartiteContract> createTripartiteContract(
            EntityReference<Organization> agencyRef,EntityReference<Organization> clientRef,
            String contractNumber, List<? extends DictionaryReference<Airline>> airlines, List<? extends DictionaryReference<AirlineAlliance>> alliances,
            List<String> accountingCodes, String tourcode, TripartiteContractCalculationIndicatorType indicator) {
        EntityContainer<TripartiteContract> result = new EntityContainer<TripartiteContract>(TripartiteContract.class);
        result.getEntity().setName("Contract #"+contractNumber);
        result.getEntity().setAgency(agencyRef);
        TripartiteContractCustomerInfo info = new TripartiteContractCustomerInfo();
        info.setCustomer(clientRef);
        info.setNumber(contractNumber);
        result.getEntity().getCustomers().add(info);
        result.getEntity().setType(TripartiteContractType.AVIA);
        // The airline and alliance lists are added as given; an empty list leaves that side of the
        // vendor data empty.
        result.getEntity().getAviaVendorData().getAirlines().addAll(airlines);
        result.getEntity().getAviaVendorData().getAlliances().addAll(alliances);
        result.getEntity().setRuleSet(new RuleSet());
        RuleSettings rs = new RuleSettings();
        rs.setTarget(Targets.PRODUCT_COMMISSION);
        RuleRestriction rr = new RuleRestriction();
        rr.setProperty(Properties.ROUTE);
        rr.setCondition(Conditions.BEGINS_WITH);
        rr.setValue(Arrays.asList("MOW"));
        rs.getRestrictions().add(rr);
        RuleResult rr1 = new RuleResult();
        rr1.setAction(AviaTripartiteContractActions.AVIA_ACCOUNTING_CODE);
        // The whole list becomes the value of one result, so both codes of a contract are expected
        // together or not at all.
        rr1.setValue(accountingCodes);
        rs.getResults().add(rr1);
        RuleResult rr2 = new RuleResult();
        rr2.setAction(AviaTripartiteContractActions.AVIA_TOUR_CODE);
        rr2.setValue(Collections.singletonList(tourcode));
        rs.getResults().add(rr2);
        result.getEntity().getRuleSet().getRules().add(rs);
        return result;
    }


}
