/*
 * Test scaffolding for flight commission rules. It stores a small world of dictionary entries,
 * profiles and contracts, builds a two-segment round-trip flight, and runs that flight through the
 * sales chain builder, contract collection and commission calculation processors over one
 * MessageContext. Set-up state lives in protected fields that later helpers read, so order
 * matters. createProfiles must run before createContracts, the rule-set builders,
 * createSalesContext and createFlight. Otherwise those helpers read null references for commProp,
 * feeProp, agency, bsp, client, customer, carrier or salesPoint.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.rules.GDSRulesEnvironment;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CalculationBasis;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeCalculationBasis;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeType;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ExchangeRateCondition;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.PlaceOfSales;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.rules.standard.Actions;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.MidofficeRulesEnvironment;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.RulesEnvironment;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.interceptors.InterceptorsRegistry;
import com.evtavan.xtrip.server.gds.ibus.FlightAndRuleProxies;
import com.evtavan.xtrip.server.gds.ibus.FlightSalesChainBuilder;
import com.evtavan.xtrip.server.gds.ibus.FlightsCommissionsCalculateCommissionsProcessor;
import com.evtavan.xtrip.server.gds.ibus.FlightsCommissionsCollectContractsProcessor;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.gds.rules.proxy.GdsProductPropertySetInterceptor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySetInterceptor;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses get a rules environment with midoffice and GDS definitions and a GDS property-set
 * interceptor, and build their fixtures through the protected helpers below.
 */
public abstract class FlightCommissionsTestBase extends ModelTestBase{
    /**
     * Commission properties saved by createCommissionProperties; it stays null until then, and
     * createVendorRuleSet targets it with its percentage result.
     */
    protected EntityReference<CommissionProperties> commProp;
    /**
     * Fee properties created in createProfiles for the shared category with charge-to-client on;
     * createClientRuleSet targets it.
     */
    protected EntityReference<FeeProperties> feeProp;
    /**
     * Set by createSalesPoint and read by createAgent and createSalesContext, so the sales point
     * must be created first.
     */
    protected EntityReference<SalesPoint> salesPoint;
    protected EntityReference<Organization> agency;
    /**
     * Built as a bare reference in createProfiles and never saved by this class; it acts as
     * supplier, vendor and blank owner throughout.
     */
    protected EntityReference<Organization> bsp;
    protected EntityReference<Organization> client;
    /**
     * Holds the agent person from createAgent; createSalesContext passes it as the agent, not as
     * the client.
     */
    protected EntityReference<Person> customer;
    protected DictionaryReference<Airline> carrier;
    /**
     * The PCC code and validator number that createSalesPoint attaches to the sales point; a
     * subclass can change them before createProfiles runs.
     */
    protected String pcc = "PCC1";
    protected String validator="VAL1";
    /**
     * Code shared by the stored category, the commission properties and the fee properties, so all
     * three point to one category.
     */
    protected String commissionCategory = "CAT";
    /**
     * City codes for the outbound leg; createFlight reverses them for the return leg, so a
     * subclass changes both legs by changing these fields.
     */
    protected String departureCityCode = "MOW";
    protected String arrivalCityCode = "PAR";

    @Override
    protected void configureRulesEnvironment(RulesEnvironment re) {
        // The base set-up runs first, then both rule environments register their targets,
        // properties and actions on the same environment object.
        super.configureRulesEnvironment(re);
        new MidofficeRulesEnvironment().environmentInitialized(re);
        new GDSRulesEnvironment().environmentInitialized(re);
    }
    /**
     * The order here is required. The category must exist before the properties that reference it.
     * Agency and bsp must be set before createSalesPoint copies them into the validator and PCC.
     * Client and the sales point must exist before createAgent references them.
     */
    protected void createProfiles() throws Exception{
        createCommissionCategory();
        createCommissionProperties();
        // The two-argument overload makes a fixed (non-rate) fee with no calculation basis.
        feeProp = createFeeProperties(new CommissionCategoryReference(commissionCategory), true);
        bsp = new EntityReference<>("BSP_container", Organization.class, "BSP");
        EntityContainer<Organization> ctr = createOrganization("001", "Client", OrganizationType.CORPORATE_CLIENT);
        client = ctr.toReference();
        EntityContainer<Organization> ctr1 = createOrganization("002", "Agency", OrganizationType.AGENCY);
        agency = ctr1.toReference();
        // The raw cast lets the airline reference fit the generic field type; the later casts in
        // this class do the same.
        carrier = (DictionaryReference) new AirlineReference("A1");
        createSalesPoint();
        createAgent();
    }
    /**
     * Needs createProfiles first, because both contracts read the bsp, agency and client fields.
     */
    protected void createContracts(RuleSet vendorRuleSet, RuleSet clientRuleSet) throws Exception{
        createVendorContract(vendorRuleSet);
        createClientContract(clientRuleSet);
    }
    /**
     * Stores an active manager whose main employment is the client organization and who works at
     * the stored sales point, then keeps the reference in customer.
     */
    protected void createAgent() throws Exception{
        Person person = new Person();
        person.setCode("ivanov");
        person.setActive(true);
        L10nStringHelper.setValue(person.getLastName(), "Ivanov", Locale.ENGLISH);
        L10nStringHelper.setValue(person.getFirstName(), "Ivan", Locale.ENGLISH);
        person.getTypes().add(PersonType.MANAGER);
        PersonEmployment employment = new PersonEmployment();
        employment.setMainEmployment(true);
        employment.setOrganization(client);
        person.getEmployments().add(employment);
        PlaceOfSales pos = new PlaceOfSales();
        pos.setSalesPoint(salesPoint);
        person.getSalesPoints().add(pos);
        // The reference is taken from the container before saving, the same pattern the other
        // creators use.
        EntityContainer<Person> ctr = EntityContainer.create(person);
        customer = ctr.toReference();
        EntityStorage.get().save(ctr, false);
    }
    /**
     * BSP is both supplier and vendor, and the agency is the only customer. Unlike createContract,
     * no payment currency or exchange rate condition is added.
     */
    protected void createVendorContract(RuleSet vendorRuleSet) throws Exception  {
        Contract contract = new Contract();
        contract.setContractType(ContractType.VENDOR);
        contract.setName("Vendor contract");
        contract.setSupplier(bsp);
        contract.setVendor(bsp);
        ContractCustomerInfo info = new ContractCustomerInfo();
        info.setCustomer(agency);
        contract.getCustomers().add(info);
        contract.setRuleSet(vendorRuleSet);
        EntityStorage.get().save(EntityContainer.create(contract), false);

    }
    /**
     * The agency supplies the client; null currency and rounding leave those settings empty in the
     * single exchange rate condition.
     */
    protected void createClientContract(RuleSet clientRuleSet) throws Exception  {
        createContract(clientRuleSet, agency, client, ContractType.CLIENT, null, null, null);

    }
    /**
     * Every contract made here is named "Client contract" whatever its type. The exchange rate
     * coefficient is fixed at 1.0, so only currency and rounding vary between callers.
     */
    protected void createContract(RuleSet ruleSet,EntityReference<Organization> supplierRef, EntityReference<Organization> customerRef, ContractType contractType, String currency, RoundingMode roundingMode, RoundingValue roundingValue) throws Exception {
        Contract contract = new Contract();
        contract.setContractType(contractType);
        contract.setName("Client contract");
        contract.setSupplier(supplierRef);
        ContractCustomerInfo info = new ContractCustomerInfo();
        info.setCustomer(customerRef);
        info.setPaymentCurrency(currency);
        ExchangeRateCondition rateCond = new ExchangeRateCondition();
        rateCond.setCoefficient(1.0);
        rateCond.setRoundingMode(roundingMode);
        rateCond.setRoundingValue(roundingValue);
        info.getExchangeRateConditions().add(rateCond);
        contract.getCustomers().add(info);
        contract.setRuleSet(ruleSet);
        EntityStorage.get().save(EntityContainer.create(contract), false);

    }
    /**
     * Returns a set with one unrestricted rule that gives a simple commission of value on
     * commProp. The currency code is "%" instead of a currency, matching the rate flag set on
     * commProp. For example, createVendorRuleSet(7) yields a 7 percent vendor commission.
     */
    protected RuleSet createVendorRuleSet(double value) {
        RuleSet ruleSet = new RuleSet();
        RuleSettings rs = new RuleSettings();
        rs.setName("Vendor rule");
        rs.setTarget(Targets.PRODUCT_COMMISSION);
        RuleResultValue rrv = new RuleResultValue();
        rrv.setTarget(commProp);
        rrv.setCurrencyCode("%");
        rrv.setValue(value);
        RuleResult res = new RuleResult();
        res.setAction(Actions.SIMPLE_COMMISSION);
        res.setValue(rrv);
        rs.getResults().add(res);
        ruleSet.getRules().add(rs);
        return ruleSet;
    }
    /**
     * The agency fills both the agency and subagency slots; the sales point is the one stored by
     * createSalesPoint.
     */
    protected SalesContext createSalesContext() {
        SalesContext salesContext = new SalesContext();
        salesContext.setAgency(agency);
        salesContext.setAgent(customer);
        salesContext.setClient(client);
        salesContext.setSubagency(agency );
        salesContext.setSalesPoint(this.salesPoint);
        return salesContext;
    }
    /**
     * Defaults the base fare currency to EUR.
     */
    protected Flight createFlight() {
        return createFlight("EUR");
    }
    /**
     * Builds one adult fare of 100 in the given currency and two segment tariffs with one Sabre
     * segment each. The outbound leg is SU 100 from departureCityCode to arrivalCityCode, and the
     * return leg is SU 101 the other way, both in booking class N. The flight-level carrier is A1
     * while the segments name SU.
     */
    protected Flight createFlight(String currencyCode){
        Flight flight = new Flight();
        flight.setBlankOwner(bsp);
        flight.setEticket(true);
        flight.setGds(GdsName.SABRE);
        flight.setCarrier(carrier);
        FlightFare fare = new FlightFare();
        fare.setBaseAmount(SystemHelper.getMoney(100.0, currencyCode));
        fare.setPassengerType(DictHelper.getAdultPassengerType());
        // The equivalent amount is 100 whatever currency the base fare uses, so a non-EUR call
        // still reports an equivalent of 100.
        fare.setEquivalentAmount(BigDecimal.valueOf(100L));
        flight.getFares().add(fare);
        FlightSegmentTariff fst = new FlightSegmentTariff();
        fst.setGds(GdsName.SABRE);
        flight.getSegmentTariffs().add(fst);
        FlightSegment fs = new FlightSegment();
        fst.getSegments().add(fs);
        fs.setAirline((DictionaryReference) new AirlineReference("SU"));
        fs.setBookingClass("N");
        fs.setFlightNumber("100");
        fs.setGds(GdsName.SABRE);
        fs.setLocationBegin((DictionaryReference) new GeoLocationReference(this.departureCityCode));
        fs.setLocationEnd((DictionaryReference) new GeoLocationReference(this.arrivalCityCode));
        // Only the outbound segment is flagged as starting; the return segment keeps its default.
        fs.setStarting(true);
        FareInfo fi = new FareInfo();
        fi.setPassengerType(DictHelper.getAdultPassengerType());
        fi.setFareBasis("NFareBasis");
        fs.getFareInfos().add(fi);

        // Second tariff, the return leg, with the same class and fare basis as the outbound one.
        FlightSegmentTariff fst1= new FlightSegmentTariff();
        fst1.setGds(GdsName.SABRE);
        flight.getSegmentTariffs().add(fst1);
        FlightSegment fs1 = new FlightSegment();
        fst1.getSegments().add(fs1);
        fs1.setAirline((DictionaryReference) new AirlineReference("SU"));
        fs1.setBookingClass("N");
        fs1.setFlightNumber("101");
        fs1.setGds(GdsName.SABRE);
        fs1.setLocationBegin((DictionaryReference) new GeoLocationReference(this.arrivalCityCode));
        fs1.setLocationEnd((DictionaryReference) new GeoLocationReference(this.departureCityCode));
        FareInfo fi1 = new FareInfo();
        fi1.setPassengerType(DictHelper.getAdultPassengerType());
        fi1.setFareBasis("NFareBasis");
        fs1.getFareInfos().add(fi1);
        return flight;
    }
    /**
     * One rule restricted to flights whose vendor commission rate is below vendorComm. It adds a
     * simple fee of clientComm RUB on feeProp. For example, createClientRuleSet(10, 300) charges a
     * 300 RUB fee only when the vendor rate is under 10.
     */
    protected RuleSet createClientRuleSet(double vendorComm, double clientComm) {
        RuleSet ruleSet = new RuleSet();
        RuleSettings rs = new RuleSettings();
        rs.setName("Client rule");
        rs.setTarget(Targets.PRODUCT_COMMISSION);
        RuleRestriction restr = new RuleRestriction();
        restr.setProperty(Properties.VENDOR_COMMISSION_RATE);
        restr.setCondition(Conditions.LESS_THAN);
        restr.setValue(vendorComm);
        rs.getRestrictions().add(restr);
        RuleResultValue rrv = new RuleResultValue();
        rrv.setTarget(this.feeProp);
        rrv.setCurrencyCode("RUB");
        rrv.setValue(clientComm);
        RuleResult res = new RuleResult();
        res.setAction(Actions.SIMPLE_FEE);
        res.setValue(rrv);
        rs.getResults().add(res);
        ruleSet.getRules().add(rs);
        return ruleSet;
    }
       
    /**
     * Creates one unrestricted rule per given properties reference, each giving a RUB simple fee.
     * Names and values start at startValue and rise by 10 per rule. For example, startValue 5 with
     * three references gives rules A1-5, A1-15 and A1-25 with values 5, 15 and 25. With no
     * references the set is empty.
     */
    protected RuleSet createSimpleRuleSet(int startValue, EntityReference<? extends BaseCommissionProperties>... fees) {
        RuleSet ruleSet = new RuleSet();
        int index = startValue;
        for (EntityReference<? extends BaseCommissionProperties> fee: fees) {
            RuleSettings rs = new RuleSettings();
            rs.setName("A1-" + index);
            rs.setTarget(Targets.PRODUCT_COMMISSION);
            RuleResult res = new RuleResult();
            res.setAction(Actions.SIMPLE_FEE);
            RuleResultValue value = new RuleResultValue();
            value.setCurrencyCode("RUB");
            value.setTarget(fee);
            // The int counter becomes the fee amount, so amounts here are always whole numbers.
            value.setValue(index);
            res.setValue(value);
            rs.getResults().add(res);
            ruleSet.getRules().add(rs);
            index += 10;
        }
        return ruleSet;
    }

    /**
     * Needs agency and bsp set first. The sales point gets one validator, for the agency with BSP
     * as blank owner and supplier, and one PCC for the agency.
     */
    protected void createSalesPoint() throws Exception{
        SalesPoint sp = new SalesPoint();
        sp.setCode("001");
        sp.setShortName("Sales point");
        Validator val = new Validator();
        val.setAgency(agency);
        val.setBlankOwner(bsp);
        val.setSupplier(bsp);
        val.setNumber(this.validator);
        sp.getValidators().add(val);
        Pcc aPcc = new Pcc();
        aPcc.setAgency(agency);
        aPcc.setCode(pcc);
        sp.getPccs().add(aPcc);
        EntityContainer<SalesPoint> ctr = EntityContainer.create(sp);
        salesPoint = ctr.toReference();
        EntityStorage.get().save(ctr, false);
    }
    /**
     * Creates a top-level organization with no parent.
     */
    protected EntityContainer<Organization> createOrganization(String code, String name, OrganizationType type) throws Exception{
        return createOrganization(code, name, type, null);
    }
    /**
     * The same name fills both the full and short English names, and the organization gets exactly
     * the one given type. The container is returned so callers can take its reference.
     */
    protected EntityContainer<Organization> createOrganization(String code, String name, OrganizationType type, EntityReference<Organization> parent) throws Exception{
        Organization result = new Organization();
        result.setCode(code);
        L10nStringHelper.setValue(result.getFullName(), name, Locale.ENGLISH);
        L10nStringHelper.setValue(result.getShortName(), name, Locale.ENGLISH);
        result.getTypes().add(type);
        result.setParent(parent);
        EntityContainer<Organization> ctr = EntityContainer.create(result);
        EntityStorage.get().save(ctr, false);
        return ctr;
    }
    /**
     * Categories go to DictionaryStorage, not EntityStorage, and are addressed later by code
     * through CommissionCategoryReference.
     */
    protected void createCommissionCategory() throws Exception{
        CommissionCategory cat = new CommissionCategory();
        cat.setCode(commissionCategory);
        cat.getTranslations().put(Locale.ENGLISH, "Category");
        DictionaryStorage.get().save(cat);
    }
    /**
     * A rate-type commission with MATH rounding to V_1. The reference is kept in commProp for
     * createVendorRuleSet.
     */
    protected void createCommissionProperties() throws Exception {
        CommissionProperties prop = new CommissionProperties();
        prop.setCategory((DictionaryReference) new CommissionCategoryReference(commissionCategory));
        prop.setDisplayName("Commission %");
        prop.setRate(true);
        prop.setRoundingMode(RoundingMode.MATH);
        prop.setRoundingValue(RoundingValue.V_1);
        EntityContainer<CommissionProperties> ctr = EntityContainer.create(prop);
        commProp = ctr.toReference();
        EntityStorage.get().save(ctr, false);
    }
    /**
     * Stores an extra category whose English translation is its own code. It returns the
     * dictionary object rather than a reference, so callers build a reference from the code.
     */
    protected CommissionCategory createCategory(String code) throws Exception{
        CommissionCategory category = new CommissionCategory();
        category.setCode(code);
        category.getTranslations().put(Locale.ENGLISH, code);
        DictionaryStorage.get().save(category);
        return category;
    }
    protected EntityReference<FeeProperties> createFeeProperties(CommissionCategoryReference categoryRef, boolean chargeToClients) throws Exception{
        return createFeeProperties(categoryRef, chargeToClients, false, null); 
    }
    /**
     * Every fee is calculated per ticket and named "Fee fixed", even when rate is true. The rate
     * flag and calculation basis are passed through unchanged, so a null basis stays null.
     */
    protected EntityReference<FeeProperties> createFeeProperties(CommissionCategoryReference categoryRef, boolean chargeToClients, boolean rate, CalculationBasis basis) throws Exception {
        FeeProperties prop = new FeeProperties();
        prop.setCategory((DictionaryReference) categoryRef);
        prop.setDisplayName("Fee fixed");
        prop.setCalculationType(CalculationType.TICKET);
        prop.setType(FeeType.STANDARD);
        prop.setChargeToClientForAllContractTypes(chargeToClients);
        prop.setRate(rate);
        prop.setCalculationBasis(basis);
        EntityContainer<FeeProperties> ctr = EntityContainer.create(prop);
        EntityStorage.get().save(ctr, false);
        return ctr.toReference();
    }
    /**
     * Stores standard payment fee properties bound to one payment type; callers choose rate, basis
     * and display name.
     */
    protected EntityReference<PaymentFeeProperties> createPaymentFeeProperties(PaymentType ptype, boolean rate, PaymentFeeCalculationBasis basis, String name) throws Exception {
        PaymentFeeProperties prop = new PaymentFeeProperties();
        prop.setDisplayName(name);
        prop.setPaymentType(ptype);
        prop.setType(PaymentFeeType.STANDARD);
        prop.setRate(rate);
        prop.setBasis(basis);
        EntityContainer<PaymentFeeProperties> ctr = EntityContainer.create(prop);
        EntityStorage.get().save(ctr, false);
        return ctr.toReference();
    }
    /**
     * Builds a fresh sales context and proxy on each call, so state from an earlier call is not
     * reused.
     */
    protected void applyRules(Flight flight) throws Throwable{
        SalesContext salesContext = createSalesContext();
        applyRules(flight, createProxy(flight, salesContext), salesContext);
    }
    /**
     * The message context is local to this method and discarded afterwards, so effects can only be
     * seen through the passed objects or storage.
     */
    protected void applyRules(Flight flight, RuleProxy<FlightPropertySet, GDSParametersActions> proxy, SalesContext salesContext) throws Throwable{
        MessageContext mc = new MessageContext();
        mc.putObject(IBusMidofficeContextKeys.SALES_CONTEXT, salesContext);
        List<Flight> flights = new ArrayList<>();
        flights.add(flight);
        mc.putObject(IBusGdsContextKeys.FLIGHTS, flights);
        // Only the adult passenger type is mapped to the proxy, matching the adult fare built by
        // createFlight.
        mc.putObject(IBusGdsContextKeys.FLIGHT_AND_RULE_PROXY, new FlightAndRuleProxies(flight, Collections.singletonMap(DictHelper.getAdultPassengerType(), proxy)));
        FlightSalesChainBuilder scBuilder = new FlightSalesChainBuilder();
        // The sales chain is built first because the contract collector runs on the same context
        // after it.
        scBuilder.process(mc);
        // The payment type is added only after the chain builder and before contract collection.
        // It is INVOICE, the same type the proxy's property set is built with.
        mc.putObject(IBusGdsContextKeys.PAYMENT_TYPE, PaymentType.INVOICE);
        FlightsCommissionsCollectContractsProcessor p = new FlightsCommissionsCollectContractsProcessor();
        p.process(mc);
        // Commission calculation runs last, after contracts have been collected into the shared
        // context.
        FlightsCommissionsCalculateCommissionsProcessor calculateCommissionsProcessor = new FlightsCommissionsCalculateCommissionsProcessor();
        calculateCommissionsProcessor.process(mc);
    }
    /**
     * The tracer is turned off. The proxy is typed with the GDS-parameters target id, dated now,
     * and given a property set for the adult passenger and INVOICE payment, with a null fourth
     * argument.
     */
    protected RuleProxy<FlightPropertySet, GDSParametersActions> createProxy(Flight flight, SalesContext salesContext){
        RuleProxy<FlightPropertySet, GDSParametersActions> proxy = new RuleProxy<>();
        proxy.getTracer().setDisabled(true);
        proxy.setProxyType(com.evtavan.xtrip.common.gds.rules.Targets.GDS_PARAMETERS_EX.getId());
        proxy.setProxyDate(new Date());
        proxy.setPropertySet(FlightPropertySet.create(flight, DictHelper.getAdultPassengerType(), PaymentType.INVOICE, null, proxy, salesContext));
        proxy.setActionSet(new GDSParametersActions());
        return proxy;
    }

    @Override
    protected void configureInterceptorsRegistry(InterceptorsRegistry registry) {
        super.configureInterceptorsRegistry(registry);
        // Registered after the base interceptors, so product property sets get the GDS-specific
        // interceptor.
        registry.registerInterceptor(ProductPropertySetInterceptor.class, new GdsProductPropertySetInterceptor());
    }
}
