/*
 * A JUnit test that sets up a four-party chain (BSP supplier, agency, subagency, corporate client)
 * with contracts, currency rates and rule sets, applies the rules to a flight with adult and two
 * child fares, and checks the resulting sales chain and per-passenger-type contract relation data.
 * The main test then reuses the same rated flight for FlightHelper queries and for merging
 * relations. createProfiles must run first, because the rule-set builders and contracts read the
 * fee and organization references it stores in fields. Many fields (bsp, agency, client, feeProp,
 * commProp) come from FlightCommissionsTestBase and are assigned here through the override.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.CardGdsCommission;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightCommission;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.gds.model.GdsContractRelationData;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.commission.CalculationBasis;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeCalculationBasis;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.profile.PredefinedSalesChainType;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;
import com.evtavan.xtrip.common.model.rules.standard.Actions;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.MidofficeActions;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class GdsContractRelationsTest extends FlightCommissionsTestBase{

    /**
     * Subagency organization; its parent is agency, and it is the parent of client, so it sits in
     * the middle of the chain.
     */
    private EntityReference<Organization> subagencyRef;
    /**
     * Fee property references assigned in createProfiles and then read by the rule-set builders; a
     * builder called before createProfiles would see null here.
     */
    private EntityReference<FeeProperties> feePropNotCharge;
    private EntityReference<FeeProperties> feePropCharge;
    private EntityReference<FeeProperties> feeSupplier;
    private EntityReference<FeeProperties> feeSupplierRate;
    private EntityReference<FeeProperties> feeClientFromVendorComm;
    private EntityReference<PaymentFeeProperties> paymentFeeCash;
    private EntityReference<PaymentFeeProperties> paymentFeeInvoice;
    
    @Test
    public void testGdsContractRelationDataAndSalesChain() throws Throwable{
        // Profiles go first: the contracts and rule sets built below target the fee, payment-fee
        // and organization references created here.
        createProfiles();
     
        // Rates in both directions are stored. The subagency contract below is in EUR, and its
        // expected fares (100 RUB becoming 2.0, 20 RUB becoming 0.4) match a factor of 0.02.
        createCurrencyRate("RUB","EUR",50);
        createCurrencyRate("EUR","RUB",0.02);
        // Vendor rule set with a 12 percent commission. The client rule set's "Vendor Comm"
        // restriction tests for exactly this 12.
        RuleSet ruleSet=
        createVendorRuleSet(12);
        createVendorContract(ruleSet);
        // Agency-to-subagency contract in EUR, rounded mathematically to 0.01, with a 20 value
        // rule carrying two fee properties.
        createContract(createSimpleRuleSet(20,feePropCharge,feePropNotCharge),
                agency,subagencyRef, ContractType.SUBAGENCY, "EUR", RoundingMode.MATH, RoundingValue.V_0_0_1);
        RuleSet clientRuleSet=createClientRuleSet();
        
        // Client contract from the subagency, with no currency or rounding given.
        createContract(clientRuleSet, subagencyRef, client, ContractType.CLIENT, null, null, null);
        
        
        Flight flight=createFlight();

        SalesContext salesContext=
        createSalesContext();
        // The subagency is put on the sales context before the proxy is built, so rule application
        // can see the subagent leg.
        salesContext.setSubagency(subagencyRef);
        RuleProxy<FlightPropertySet,GDSParametersActions> proxy=createProxy(flight, salesContext);
        applyRules(flight, proxy, salesContext);
        //SalesChain
        SalesChain sc=flight.getSalesChain();
        Assert.assertNotNull(sc);
        // Contractors are ordered from supplier to end customer: index 0 is BSP, then agency,
        // subagency, client.
        Assert.assertEquals(4,sc.getContractors().size());
        Assert.assertEquals(client, sc.getContractors().get(3).getContractor());
        Assert.assertEquals(subagencyRef, sc.getContractors().get(2).getContractor());
        Assert.assertEquals(agency, sc.getContractors().get(1).getContractor());
        Assert.assertEquals(bsp, sc.getContractors().get(0).getContractor());
        SalesChainDescription scDesc=EntityStorage.get().resolve(sc.getDescription()).getEntity();
        Assert.assertEquals(PredefinedSalesChainType.SUBAGENT, scDesc.getPredefinedType());
        //GdsContractRelationData
        Assert.assertNotNull(flight.getContractRelations());
        // One map entry for each passenger type that has a fare in createFlight: adult, child 5
        // and child 7.
        Assert.assertEquals(3,flight.getContractRelations().size());
        List<GdsContractRelationData> data=flight.getContractRelations().get(DictHelper.getAdultPassengerType());
        Assert.assertEquals(3,data.size());
        GdsContractRelationData gdsData=data.get(0);
        // Relations come in chain order, one for each contract link: supplier-to-agency,
        // agency-to-subagency, subagency-to-client.
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.SUPPLIER_TO_AGENCY,null, bsp, agency);
        Assert.assertEquals(100.0, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        Assert.assertEquals(1,gdsData.getServiceData().getDetalization().getTaxes().size());
        Assert.assertEquals(3,gdsData.getCommissions().size());
        // 42 agrees with the sum 10 RUB feeSupplier + 12 (12% of the 100 fare) + 20
        // (feeSupplierRate, 20% of the fare). That gives three commissions and leaves out the 5
        // RUB cash payment fee, since the client rules allow only INVOICE.
        Assert.assertEquals(42.0, getCommissionsEqAmount(gdsData.getCommissions()), 0);
        gdsData=data.get(1);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.AGENCY_TO_SUBAGENCY,null, agency, subagencyRef);
        // The fare is shown in the subagency contract's EUR: 100 RUB × 0.02 = 2.0.
        Assert.assertEquals(2.0, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        Assert.assertEquals(4,gdsData.getCommissions().size());
        Assert.assertEquals(1.6, getCommissionsEqAmount(gdsData.getCommissions()), 0);
        gdsData=data.get(2);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.SUBAGENCY_TO_CLIENT,null, subagencyRef, client);
        Assert.assertEquals(100.0, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        // Every commission on the client relation carries commission properties and CLIENT
        // contract type, including those that FlightHelper.getContractType later assigns to other
        // parties.
        for(GdsCommission comm:gdsData.getCommissions()){
            Assert.assertNotNull(comm.getCommissionProperties());
            Assert.assertEquals(ContractType.CLIENT,comm.getContractType());
        }
        Assert.assertEquals(6,gdsData.getCommissions().size());
        Assert.assertEquals(110.6, getCommissionsEqAmount(gdsData.getCommissions()), 0);
        //Child 5
        data=flight.getContractRelations().get(DictHelper.getChildPassengerType(5));
        Assert.assertEquals(3,data.size());
        gdsData=data.get(0);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.SUPPLIER_TO_AGENCY,null, bsp, agency);
        Assert.assertEquals(20.0, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        // The two child-5 taxes come from createFlight (CODE1 and CODE2).
        Assert.assertEquals(2,gdsData.getServiceData().getDetalization().getTaxes().size());
        gdsData=data.get(1);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.AGENCY_TO_SUBAGENCY,null, agency, subagencyRef);
        // 20 RUB × 0.02 = 0.4 EUR, the same conversion as the adult leg.
        Assert.assertEquals(.4, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        gdsData=data.get(2);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.SUBAGENCY_TO_CLIENT,null, subagencyRef, client);
        Assert.assertEquals(20.0, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        Assert.assertEquals(5,gdsData.getCommissions().size());
        //Child 7
        data=flight.getContractRelations().get(DictHelper.getChildPassengerType(7));
        Assert.assertEquals(3,data.size());
        gdsData=data.get(0);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.SUPPLIER_TO_AGENCY,null, bsp, agency);
        Assert.assertEquals(5.0, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        Assert.assertEquals(1,gdsData.getServiceData().getDetalization().getTaxes().size());
        
        // Helper checks run before the merge test. testMergeRelations works on a clone and on a
        // new Flight, so this flight's values remain what the helper assertions saw.
        testFlightHelperMethods(flight);
        testMergeRelations(flight);
    }

    private void testFlightHelperMethods(Flight flight) {
        // The adult vendor commission is 12% of the 100 fare, so the amount and the rate are both
        // 12.
        Commission comm=FlightHelper.getTotalVendorCommission(flight,DictHelper.getAdultPassengerType());
        Assert.assertEquals(12.0,comm.getEquivalentAmount().doubleValue(),0);
        Assert.assertEquals(12.0,comm.getRate().doubleValue(),0);
        Map<DictionaryReference<PassengerType>, Integer> seats=new HashMap<>();
        seats.put(DictHelper.getAdultPassengerType(), 3);
        seats.put(DictHelper.getChildPassengerType(5), 1);
        seats.put(DictHelper.getChildPassengerType(7), 1);
        // Seat counts weight the per-type vendor commission: 3 × 12 (adult) + 1 × 2.4 (12% of 20)
        // + 1 × 0.6 (12% of 5) = 39.
        Assert.assertEquals(39.0,FlightHelper.
                getCommissionAmount(flight, ContractType.VENDOR, seats)
                .doubleValue(),0);
        // Three vendor GDS items for each of the three passenger types. Filtering by commission
        // property types keeps one per type, so 3.
        Assert.assertEquals(9,FlightHelper.getGdsCommissions(flight, ContractType.VENDOR).size());
        Assert.assertEquals(3,GeneralProductHelper.
                filterCommissions(FlightHelper.getGdsCommissions(flight, ContractType.VENDOR),GeneralProductHelper.commissionPropertyTypes, null, null).size());
        Assert.assertEquals(3,FlightHelper.getGdsCommissions(flight, ContractType.VENDOR, DictHelper.getChildPassengerType(5)).size());
        Assert.assertEquals(1,GeneralProductHelper.filterCommissions(FlightHelper.getGdsCommissions(flight, ContractType.VENDOR, DictHelper.getChildPassengerType(5)),GeneralProductHelper.commissionPropertyTypes, null, null).size());
        // 16 client fees in total: 6 adult plus the 5 asserted for child 5 leave 5 for child 7.
        Assert.assertEquals(16,FlightHelper.getFees(flight, ContractType.CLIENT).size());
        //old
        Collection<CardGdsCommission> oldFees=FlightHelper.getCardFees(flight, ContractType.CLIENT);
        Assert.assertEquals(16,oldFees.size());
        for(CardGdsCommission oldFee:oldFees){
            Assert.assertNotNull(oldFee.getPassengerType());
        }
        oldFees=FlightHelper.getCardCommissions(flight, ContractType.VENDOR, GeneralProductHelper.commissionPropertyTypes);
        Assert.assertEquals(3,oldFees.size());
        // The subagency relation yields no items of commission property type.
        oldFees=FlightHelper.getCardCommissions(flight, ContractType.SUBAGENCY, GeneralProductHelper.commissionPropertyTypes);
        Assert.assertEquals(0,oldFees.size());
        
        Collection<GdsCommission> clientFees=FlightHelper.getFees(flight, ContractType.CLIENT, DictHelper.getAdultPassengerType());
        Assert.assertEquals(6,clientFees.size());
        int cntClient=0, cntVendor=0,cntSubagency=0;
        // The split is 3 client, 2 vendor, 1 subagency, although each of these six reported CLIENT
        // from getContractType() in the main test. So FlightHelper.getContractType classifies a
        // fee by something other than that field.
        for (GdsCommission fee:clientFees){
            if(FlightHelper.getContractType(fee)==ContractType.SUBAGENCY){
                cntSubagency++;
            }
            if(FlightHelper.getContractType(fee)==ContractType.VENDOR){
                cntVendor++;
            }
            if(FlightHelper.getContractType(fee)==ContractType.CLIENT){
                cntClient++;
            }
        }
        Assert.assertEquals(3,cntClient);
        Assert.assertEquals(2,cntVendor);
        Assert.assertEquals(1,cntSubagency);

        
    
        
        
        
        
    }

    private void testMergeRelations(Flight flight) throws Exception{
        // The clone is edited and merged after the original. The expected sums (for example adult
        // fare 100 + 50 = 150) require flight's own values to stay unchanged by these edits.
        Flight part=XCloneHelper.clone(flight);
        List<GdsContractRelationData> data=part.getContractRelations().get(DictHelper.getAdultPassengerType());
        Assert.assertEquals(3,data.size());
        GdsContractRelationData gdsData=data.get(0);
        // The adult supplier relation gets fare 50 and one fewer commission, so the merge should
        // give 150 and 3 + 2 = 5 commissions.
        gdsData.getServiceData().getDetalization().setFare(BigDecimal.valueOf(50.0));
        gdsData.getCommissions().remove(0);
        
        gdsData=data.get(1);
        gdsData.getServiceData().getDetalization().setFare(BigDecimal.valueOf(1.0));
        gdsData.getCommissions().remove(0);
        
        gdsData=data.get(2);
        // The client relation gets fare 50, two commissions removed (6 becomes 4) and its taxes
        // cleared. The merged result is 150, 10 commissions and only the original single tax.
        gdsData.getServiceData().getDetalization().setFare(BigDecimal.valueOf(50));
        gdsData.getCommissions().remove(0);
        gdsData.getCommissions().remove(0);
        gdsData.getServiceData().getDetalization().getTaxes().clear();
        
        
        // The merge target starts empty. The first merge fills it from flight, and the second adds
        // part's values onto the matching relations instead of appending new ones, so each type
        // still has 3 relations.
        Flight res=new Flight();
        FlightHelper.mergeContractRelations(res, flight);
        FlightHelper.mergeContractRelations(res, part);
        
        //Adult
        data=res.getContractRelations().get(DictHelper.getAdultPassengerType());
        Assert.assertEquals(3,data.size());
        gdsData=data.get(0);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.SUPPLIER_TO_AGENCY,null, bsp, agency);
        // Fares add up (100 + 50) and tax lists are joined (1 + 1 = 2), so the tax count doubles
        // even for identical taxes.
        Assert.assertEquals(150.0, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        Assert.assertEquals(2,gdsData.getServiceData().getDetalization().getTaxes().size());
        Assert.assertEquals(5, gdsData.getCommissions().size());
        gdsData=data.get(1);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.AGENCY_TO_SUBAGENCY,null, agency, subagencyRef);
        Assert.assertEquals(3.0, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        Assert.assertEquals(2,gdsData.getServiceData().getDetalization().getTaxes().size());
        // 4 original commissions plus 3 left on the clone give 7.
        Assert.assertEquals(7, gdsData.getCommissions().size());
        gdsData=data.get(2);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.SUBAGENCY_TO_CLIENT,null, subagencyRef, client);
        Assert.assertEquals(150.0, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        Assert.assertEquals(10, gdsData.getCommissions().size());
        Assert.assertEquals(1,gdsData.getServiceData().getDetalization().getTaxes().size());
        //Child 5
        data=res.getContractRelations().get(DictHelper.getChildPassengerType(5));
        Assert.assertEquals(3,data.size());
        
        gdsData=data.get(0);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.SUPPLIER_TO_AGENCY,null, bsp, agency);
        // Child types were untouched in the clone, so every figure here is doubled: fare 20 → 40,
        // two taxes → 4, EUR fare 0.4 → 0.8, client commissions 5 → 10.
        Assert.assertEquals(40.0, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        Assert.assertEquals(4,gdsData.getServiceData().getDetalization().getTaxes().size());
        
        gdsData=data.get(1);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.AGENCY_TO_SUBAGENCY,null, agency, subagencyRef);
        Assert.assertEquals(.8, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        
        gdsData=data.get(2);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.SUBAGENCY_TO_CLIENT,null, subagencyRef, client);
        Assert.assertEquals(40.0, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        Assert.assertEquals(10,gdsData.getCommissions().size());
        //Child 7
        data=res.getContractRelations().get(DictHelper.getChildPassengerType(7));
        Assert.assertEquals(3,data.size());
        gdsData=data.get(0);
        assertGdsContractRelationData(gdsData, PredefinedContractRelationType.SUPPLIER_TO_AGENCY,null, bsp, agency);
        Assert.assertEquals(10.0, gdsData.getServiceData().getDetalization().getFare().doubleValue(), 0);
        Assert.assertEquals(2,gdsData.getServiceData().getDetalization().getTaxes().size());
    }

    @Override
    protected void createProfiles() throws Exception{
        // Categories and commission properties are created before the fee properties that need
        // category references.
        createCommissionCategory();
        createCommissionProperties();
        feeProp=createFeeProperties(createCategory("feeProp").toReference(),true);
        feePropCharge=createFeeProperties(createCategory("feePropCharge").toReference(),true);
        feePropNotCharge=createFeeProperties(createCategory("feePropNotCharge").toReference(),false);
        feeSupplier=createFeeProperties(createCategory("feeSupplier").toReference(),true);
        // This fee uses the longer factory form with CalculationBasis.FARE. Its 20 percent rule
        // value is therefore applied to the fare (20 of the adult 100).
        feeSupplierRate=createFeeProperties(createCategory("feeSupplierRate").toReference(),true,true,CalculationBasis.FARE);
        feeClientFromVendorComm=createFeeProperties(createCategory("feeClientFromVendorComm").toReference(),true);
        // The cash payment fee has no calculation basis. The invoice fee is based on price and
        // fees, so it depends on the amounts computed before it.
        paymentFeeCash=createPaymentFeeProperties(PaymentType.CASH,false,null,"paymentFeeCash");
        paymentFeeInvoice=createPaymentFeeProperties(PaymentType.INVOICE,true, PaymentFeeCalculationBasis.PRICE_AND_FEES,"paymentFeeInvoice");
        bsp=createOrganization("BSP", "BSP_container", OrganizationType.BLANK_OWNER).toReference();
        agency=createOrganization("003", "Agency", OrganizationType.AGENCY).toReference();
        // Each organization after BSP is created under the previous one (agency → subagency →
        // client), which produces the parent hierarchy the sales chain reflects.
        subagencyRef=createOrganization("002", "Subagency", OrganizationType.AGENCY, agency).toReference();
        client=createOrganization("001", "Client", OrganizationType.CORPORATE_CLIENT, subagencyRef).toReference();
        carrier=new AirlineReference("A1");
        createSalesPoint();
        createAgent();
    }

    
    @Override
    protected RuleSet createVendorRuleSet(double value){
        // Three vendor rules are added after those from the base class: fixed RUB fees, a
        // percentage commission, and a percentage fee based on the fare.
        RuleSet ruleSet=super.createVendorRuleSet(value);
        RuleSettings rs=new RuleSettings();
        rs.setName("A1-10");
        rs.setTarget(Targets.PRODUCT_COMMISSION);
        RuleResult res;
        RuleResultValue rrValue;
        //-------Simple Fee--------
        res=new RuleResult();
        res.setAction(Actions.SIMPLE_FEE);
        rrValue=new RuleResultValue();
        // A currency code of "RUB" makes these absolute amounts (10 and 5). Later rules use "%" to
        // mark a percentage value.
        rrValue.setCurrencyCode("RUB");
        rrValue.setTarget(feeSupplier);
        rrValue.setValue(10.0);
        res.setValue(rrValue);
        rs.getResults().add(res);
        res=new RuleResult();
        res.setAction(Actions.SIMPLE_FEE);
        rrValue=new RuleResultValue();
        rrValue.setCurrencyCode("RUB");
        rrValue.setTarget(paymentFeeCash);
        rrValue.setValue(5.0);
        res.setValue(rrValue);
        rs.getResults().add(res);
        ruleSet.getRules().add(rs);
        rs=new RuleSettings();
        rs.setName("A1-20");
        rs.setTarget(Targets.PRODUCT_COMMISSION);
        RuleResultValue rrv=new RuleResultValue();
        // The commission rate uses the value passed in, which is 12 in the test; the client
        // restriction compares against that number.
        rrv.setTarget(commProp);
        rrv.setCurrencyCode("%");
        rrv.setValue(value);
        RuleResult res2=new RuleResult();
        res2.setAction(Actions.SIMPLE_COMMISSION);
        res2.setValue(rrv);
        rs.getResults().add(res2);
        ruleSet.getRules().add(rs);
        //feeSupplierRate
        rs=new RuleSettings();
        rs.setName("A1-30");
        rs.setTarget(Targets.PRODUCT_COMMISSION);
        RuleResultValue rrv1=new RuleResultValue();
        rrv1.setTarget(feeSupplierRate);
        rrv1.setCurrencyCode("%");
        rrv1.setValue(20.0);
        RuleResult res3=new RuleResult();
        res3.setAction(Actions.SIMPLE_FEE);
        res3.setValue(rrv1);
        rs.getResults().add(res3);
        ruleSet.getRules().add(rs);
        return ruleSet;
    }
    private RuleSet createClientRuleSet() {
        // The client rule set begins with the base 40 value rule for feeProp. Payment restrictions
        // and the invoice fee are added to that first rule.
        RuleSet clientRuleSet=createSimpleRuleSet(40, feeProp);
        RuleResult res=new RuleResult();
        res.setAction(MidofficeActions.ALLOWED_PAYMENT_TYPES);
        // Only INVOICE is allowed. This is consistent with the cash fee being absent from the
        // supplier relation's three commissions.
        res.setValue(new PaymentType[]{PaymentType.INVOICE});
        clientRuleSet.getRules().get(0).getResults().add(res);
        res=new RuleResult();
        res.setAction(Actions.SIMPLE_FEE);
        RuleResultValue rrValue=new RuleResultValue();
        // A 10 percent invoice fee, calculated on price and fees as set up in createProfiles.
        rrValue.setCurrencyCode("%");
        rrValue.setTarget(paymentFeeInvoice);
        rrValue.setValue(10.0);
        res.setValue(rrValue);
        clientRuleSet.getRules().get(0).getResults().add(res);
        //Fee depending on the vendor commission value
        RuleSettings rs=new RuleSettings();
        rs.setName("Vendor Comm");
        rs.setTarget(Targets.PRODUCT_COMMISSION);
        RuleRestriction rr=new RuleRestriction();
        rr.setCondition(Conditions.EQUALS);
        rr.setProperty(Properties.VENDOR_COMMISSION_VALUE);
        // The rule fires only when the vendor commission equals 12, which the vendor rule set
        // produces. With another vendor value this 1 RUB fee would not apply.
        rr.setValue(12.0);
        rs.getRestrictions().add(rr);
        RuleResultValue rrv=new RuleResultValue();
        rrv.setTarget(feeClientFromVendorComm);
        rrv.setCurrencyCode("RUB");
        rrv.setValue(1.0);
        RuleResult res1=new RuleResult();
        res1.setAction(Actions.SIMPLE_FEE);
        res1.setValue(rrv);
        rs.getResults().add(res1);
        // Inserted at index 0, ahead of the base rule. The get(0) calls above ran before this
        // line, so they modified the base rule and not this one.
        clientRuleSet.getRules().add(0,rs);
        return clientRuleSet;
    }
    
    private int calcCommissionCount(ContractType cType,List<FlightCommission> commissions){
        int res=0;
        for(FlightCommission fc:commissions){
            if(fc.getContractType().equals(cType)){
                res++;
            }
        }
        return res;
    }
    
    private double getCommissionsEqAmount(List<GdsCommission> commissions){
        // BigDecimal accumulation avoids rounding drift on amounts like 1.6 and 110.6 before the
        // final conversion to double. An empty list gives 0.
        BigDecimal res=BigDecimal.ZERO;
        for(GdsCommission comm:commissions){
            res=res.add(comm.getEquivalentAmount());
        }
        return res.doubleValue();
    }
    
    
    private void createCurrencyRate(String baseCur,String cur,double rateValue) throws Exception{
        CurrencyRate rate=new CurrencyRate();
        rate.setBaseCurrency(baseCur);
        rate.setCurrency(cur);
        // The rate is dated now, as a regular IATA rate, and saved to dictionary storage, where
        // rule application can look it up during the test.
        rate.setDate(new Date());
        rate.setRate(rateValue);
        rate.setTariffType(TariffType.REGULAR);
        rate.setType(CurrencyRateType.IATA);
        DictionaryStorage.get().save(rate);
    }
    
    private void assertGdsContractRelationData(GdsContractRelationData gdsData,
            PredefinedContractRelationType type, String currencyCode,
            EntityReference<Organization> supplierRef,EntityReference<Organization> customerRef) {
        // The relation type is read from the resolved description entity, not from the relation
        // itself.
        ContractRelationDescription desc=EntityStorage.get().resolve(gdsData.getDescription()).getEntity();
        Assert.assertEquals(type,desc.getPredefinedType());
        Assert.assertNotNull(gdsData.getGeneralData().getContract());
        EntityStorageContext ctx=new EntityStorageContext();
        // The relation's contract reference points to the customer info, which holds the customer.
        // The supplier sits on the parent Contract, found through the same storage context.
        ContractCustomerInfo info=EntityStorageHelper.resolve(gdsData.getGeneralData().getContract(), ctx);
        Assert.assertEquals(customerRef, info.getCustomer());
        Contract contract=EntityStorageHelper.findParentEntity(info, Contract.class, ctx);
        Assert.assertEquals(supplierRef, contract.getSupplier());
    }

    @Override
    protected Flight createFlight() {
        // The base flight provides the adult fare of 100. Child fares of 20 (age 5) and 5 (age 7)
        // are added in RUB, with the equivalent equal to the base amount.
        Flight flight=super.createFlight("RUB");
        FlightFare fare=new FlightFare();
        fare.setBaseAmount(SystemHelper.getMoney(20.00,"RUB"));
        fare.setPassengerType(DictHelper.getChildPassengerType(5));
        fare.setEquivalentAmount(BigDecimal.valueOf(20));
        flight.getFares().add(fare);
        
        fare=new FlightFare();
        fare.setBaseAmount(SystemHelper.getMoney(5.00,"RUB"));
        fare.setPassengerType(DictHelper.getChildPassengerType(7));
        fare.setEquivalentAmount(BigDecimal.valueOf(5));
        flight.getFares().add(fare);
        //Taxes

        flight.getTaxes().add(createTax(DictHelper.getAdultPassengerType(), 5, "ADTAX"));
        flight.getTaxes().add(createTax(DictHelper.getChildPassengerType(5), 2, "CODE1"));
        flight.getTaxes().add(createTax(DictHelper.getChildPassengerType(5), 1, "CODE2"));
        flight.getTaxes().add(createTax(DictHelper.getChildPassengerType(7), 6, "CODE1"));
        
        return flight;
    }

    private FlightTax createTax(DictionaryReference<PassengerType> passType, int amount,String code) {
        FlightTax tax=new FlightTax();
        // The base amount and the equivalent amount are the same number, because everything is in
        // RUB.
        tax.setBaseAmount(SystemHelper.getMoney(amount, "RUB"));
        tax.setCode(code);
        tax.setPassengerType(passType);
        tax.setEquivalentAmount(new BigDecimal(amount));
        return tax;
    }
}
