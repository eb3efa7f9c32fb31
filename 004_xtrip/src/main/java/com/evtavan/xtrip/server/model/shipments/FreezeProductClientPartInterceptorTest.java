/*
 * Checks which edits to a saved air product are rejected once its FOP components are bound to
 * shipments. A changed client payment type or a changed subagent total price must make the save
 * throw. A re-save with no change, an extra client FOP, a cleared shipment, and client price edits
 * when only subagent components are shipped must all save. Each test builds nomenclatures,
 * nomenclature settings and a contract with a 100 RUB fee rule, then a booking file with one
 * cash-paid air product, and saves through EntityStorage. A test without a try block passes only
 * if every save succeeds.
 */
package com.evtavan.xtrip.server.model.shipments;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.rules.standard.Actions;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.NomenclatureActions;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.StandardNomenclatureTargets;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestCommissionCategoryBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestFeePropertiesBuilder;
import com.evtavan.xtrip.server.model.test.TestModelContractBuilder;
import com.evtavan.xtrip.server.model.test.TestNomenclatureBuilder;
import com.evtavan.xtrip.server.model.test.TestNomenclatureSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestShipmentBuilder;

import java.math.BigDecimal;

import org.junit.Assert;
import org.junit.Test;

public class FreezeProductClientPartInterceptorTest extends ModelTestBase {

    /**
     * Set by createNomenclatures and read by createNomenclatureSettings and testSubagentShipment,
     * so createNomenclatures must run before either of them; every test calls it first.
     */
    private DictionaryReference<Nomenclature> productNomenclature;
    private DictionaryReference<Nomenclature> feeNomenclature;

    /**
     * Baseline: after every FOP component of the first product is bound to shipment 0001, saving
     * twice with nothing changed in between must not throw, and any exception fails the test.
     */
    @Test
    public void testNoChange() throws Exception {
        createNomenclatures();
        createNomenclatureSettings();
        createContract();
        // One traveller and one air product sold through the subagency, with a single CASH FOP on
        // each of the vendor, subagent and client contract relations.
        EntityContainer<BookingFile> bookingFileContainer = new TestBookingFileBuilder()
                .traveller().end()
                .reservation().airProduct().subagency(TestBookingFileBuilder.subagency)
                .vendorContractRelation().fop().paymentType(PaymentType.CASH).end().end()
                .subagentContractRelation().fop().paymentType(PaymentType.CASH).end().end()
                .clientContractRelation().fop().paymentType(PaymentType.CASH).end().end().end().end()
                .create();
        // Shipment numbered 0001 is created and only its reference is kept for binding.
        EntityReference<Shipment> shipmentRef = new TestShipmentBuilder().number("0001").create().toReference();
        // Binds every component of every FOP detalization of the first product, client side
        // included, to the shipment before the first save.
        BookingHelper.getProducts(bookingFileContainer.getEntity()).get(0).getFopDetalizations().values().forEach(det -> det.getComponents().forEach(comp -> comp.setShipment(shipmentRef)));
        EntityStorage.get().save(bookingFileContainer, true);
        // The second save starts from the state the first one stored; it must succeed because no
        // field was edited.
        EntityStorage.get().save(bookingFileContainer, true);
    }

    /**
     * Changing the client FOP's payment type after its components are bound to a shipment must
     * make the save fail.
     */
    @Test
    public void testPaymentTypeChange() throws Exception {
        createNomenclatures();
        createNomenclatureSettings();
        createContract();
        EntityContainer<BookingFile> bookingFileContainer = new TestBookingFileBuilder()
                .traveller().end()
                .reservation().airProduct().subagency(TestBookingFileBuilder.subagency)
                .vendorContractRelation().fop().paymentType(PaymentType.CASH).end().end()
                .subagentContractRelation().fop().paymentType(PaymentType.CASH).end().end()
                .clientContractRelation().fop().paymentType(PaymentType.CASH).end().end().end().end()
                .create();
        EntityReference<Shipment> shipmentRef = new TestShipmentBuilder().number("0001").create().toReference();
        BookingHelper.getProducts(bookingFileContainer.getEntity()).get(0).getFopDetalizations().values().forEach(det -> det.getComponents().forEach(comp -> comp.setShipment(shipmentRef)));
        EntityStorage.get().save(bookingFileContainer, true);
        Product prod = (Product) BookingHelper.getProducts(bookingFileContainer.getEntity()).get(0);
        // Switches the only client FOP from CASH to INVOICE on the product that was already saved
        // with a shipment.
        AirProductHelper.getClientContractRelation(prod).getFops().get(0).setType(PaymentType.INVOICE);
        // Any exception type sets the flag, so the assertion only confirms that the save failed,
        // not which check caused it.
        boolean hasException = false;
        try {
            EntityStorage.get().save(bookingFileContainer, true);
        } catch (Exception e) {
            hasException = true;
        }
        Assert.assertTrue(hasException);
    }

    /**
     * Adding a fresh CASH FOP of 100 in the local currency to the client relation of a shipped
     * product must still save without error.
     */
    @Test
    public void testNewFop() throws Exception {
        createNomenclatures();
        createNomenclatureSettings();
        createContract();
        EntityContainer<BookingFile> bookingFileContainer = new TestBookingFileBuilder()
                .traveller().end()
                .reservation().airProduct().subagency(TestBookingFileBuilder.subagency)
                .vendorContractRelation().fop().paymentType(PaymentType.CASH).end().end()
                .subagentContractRelation().fop().paymentType(PaymentType.CASH).end().end()
                .clientContractRelation().fop().paymentType(PaymentType.CASH).end().end().end().end()
                .create();
        EntityReference<Shipment> shipmentRef = new TestShipmentBuilder().number("0001").create().toReference();
        BookingHelper.getProducts(bookingFileContainer.getEntity()).get(0).getFopDetalizations().values().forEach(det -> det.getComponents().forEach(comp -> comp.setShipment(shipmentRef)));
        // First save with every component shipped; the new FOP is added only after it.
        EntityStorage.get().save(bookingFileContainer, true);
        Product prod = (Product) BookingHelper.getProducts(bookingFileContainer.getEntity()).get(0);
        ProductFop productFop = new ProductFop();
        productFop.setType(PaymentType.CASH);
        productFop.setAmount(SystemHelper.getMoney(100,DictHelper.getLocalCurrency()));
        AirProductHelper.getClientContractRelation(prod).getFops().add(productFop);
        EntityStorage.get().save(bookingFileContainer, true);
    }

    /**
     * Client FOPs at index 0 and 1 get different shipments, 0001 and 0002; then the components of
     * FOP 1 are unbound again, and that save must succeed.
     */
    @Test
    public void testExcludeFeeFromShipment() throws Exception {
        createNomenclatures();
        createNomenclatureSettings();
        createContract();
        EntityContainer<BookingFile> bookingFileContainer = new TestBookingFileBuilder()
                .traveller().end()
                .reservation().airProduct().subagency(TestBookingFileBuilder.subagency)
                .vendorContractRelation().fop().paymentType(PaymentType.CASH).end().end()
                .subagentContractRelation().fop().paymentType(PaymentType.CASH).end().end()
                .clientContractRelation().fop().paymentType(PaymentType.CASH).end().end().end().end()
                .create();
        EntityReference<Shipment> productShipmentRef = new TestShipmentBuilder().number("0001").create().toReference();
        EntityReference<Shipment> feeShipmentRef = new TestShipmentBuilder().number("0002").create().toReference();
        // The builder chain adds one client FOP, yet index 1 is read below, so the test depends on
        // create() having produced a second client FOP; otherwise get(1) throws
        // IndexOutOfBoundsException.
        Product prod = (Product) BookingHelper.getProducts(bookingFileContainer.getEntity()).get(0);
        AirProductContractRelationData clientContractRelation = AirProductHelper.getClientContractRelation(prod);
        prod.getFopDetalizations().get(clientContractRelation.getFops().get(0).getUid()).getComponents().forEach(comp->comp.setShipment(productShipmentRef));
        prod.getFopDetalizations().get(clientContractRelation.getFops().get(1).getUid()).getComponents().forEach(comp->comp.setShipment(feeShipmentRef));
        EntityStorage.get().save(bookingFileContainer, true);
        // Product and client relation are fetched again after the save instead of reusing the
        // earlier references.
        prod = (Product) BookingHelper.getProducts(bookingFileContainer.getEntity()).get(0);
        clientContractRelation = AirProductHelper.getClientContractRelation(prod);
        // Setting the shipment to null takes FOP 1 out of shipment 0002, while FOP 0 stays bound
        // to 0001.
        prod.getFopDetalizations().get(clientContractRelation.getFops().get(1).getUid()).getComponents().forEach(comp->comp.setShipment(null));
        EntityStorage.get().save(bookingFileContainer, true);
    }


    /**
     * Here the fee contract is a SUBAGENCY contract from agency to subagency, and only subagent
     * FOPs are shipped. Client price edits must save, while an edit to the subagent total price
     * must not.
     */
    @Test
    public void testSubagentShipment() throws Exception {
        createNomenclatures();
        // Nomenclature settings are created for the agency here, whereas
        // createNomenclatureSettings uses the subagency.
        new TestNomenclatureSettingsBuilder()
                .agency(TestBookingFileBuilder.agency)
                .ruleSettings(StandardNomenclatureTargets.NOMENCLATURE_AIR)
                .result(NomenclatureActions.PRODUCT_NOMENCLATURE, productNomenclature)
                .result(NomenclatureActions.FEE_NOMENCLATURE, feeNomenclature)
                .end().end().create();
        // Same fee setup as createContract: a FEE category, fee properties charged to the client,
        // and a model contract rule giving a SIMPLE_FEE of 100 RUB for PRODUCT_COMMISSION.
        DictionaryReference<CommissionCategory> feeCategoryRef = new TestCommissionCategoryBuilder().code("FEE").create();
        EntityReference<FeeProperties> feeRef = new TestFeePropertiesBuilder().displayName("Hidden Fee").calculationType(CalculationType.TICKET).calculationType(Operation.SELL)
                .category(feeCategoryRef).chargeToClient(true).create().toReference();
        RuleResultValue feeValue = new RuleResultValue();
        feeValue.setTarget(feeRef);
        feeValue.setCurrencyCode("RUB");
        feeValue.setValue(100D);
        EntityReference<ModelContract> modelCtrRef = new TestModelContractBuilder().ruleSet().rule().target(Targets.PRODUCT_COMMISSION)
                .result(Actions.SIMPLE_FEE,feeValue).end().end().create().toReference();
        // Unlike createContract, the contract type is SUBAGENCY, with the agency as supplier and
        // the subagency as customer.
        new TestContractBuilderBuilder().contractType(ContractType.SUBAGENCY)
                .supplier(TestBookingFileBuilder.agency)
                .customerNewContract(TestBookingFileBuilder.subagency)
                .newModel(true)
                .modelContract(modelCtrRef)
                .create();
        EntityContainer<BookingFile> bookingFileContainer = new TestBookingFileBuilder()
                .traveller().end()
                .reservation().airProduct().subagency(TestBookingFileBuilder.subagency)
                .vendorContractRelation().fop().paymentType(PaymentType.CASH).end().end()
                .subagentContractRelation().fop().paymentType(PaymentType.CASH).end().end()
                .clientContractRelation().fop().paymentType(PaymentType.CASH).end().end().end().end()
                .create();
        EntityReference<Shipment> productShipmentRef = new TestShipmentBuilder().number("0001").create().toReference();
        Product prod = (Product) BookingHelper.getProducts(bookingFileContainer.getEntity()).get(0);
        AirProductContractRelationData subagencyContractRelation = AirProductHelper.getSubagentContractRelation(prod);
        // Both subagent FOPs, at index 0 and 1, go to shipment 0001, and the client relation's
        // components are left without a shipment.
        prod.getFopDetalizations().get(subagencyContractRelation.getFops().get(0).getUid()).getComponents().forEach(comp->comp.setShipment(productShipmentRef));
        prod.getFopDetalizations().get(subagencyContractRelation.getFops().get(1).getUid()).getComponents().forEach(comp->comp.setShipment(productShipmentRef));
        EntityStorage.get().save(bookingFileContainer, true);
        prod = (Product) BookingHelper.getProducts(bookingFileContainer.getEntity()).get(0);
        // Client total and payment price are both set to 100; the save after them has no try
        // block, so it must succeed for the test to go on.
        AirProductHelper.getClientContractRelation(prod).getServiceData().setTotalPrice(BigDecimal.valueOf(100));
        AirProductHelper.getClientContractRelation(prod).getServiceData().setPaymentPrice(BigDecimal.valueOf(100));
        EntityStorage.get().save(bookingFileContainer, true);
        // prod is the instance fetched before the previous save; only the subagent total price
        // changes here, and this save must throw.
        AirProductHelper.getSubagentContractRelation(prod).getServiceData().setTotalPrice(BigDecimal.valueOf(100));
        boolean hasException = false;
        try {
            EntityStorage.get().save(bookingFileContainer, true);
        } catch (Exception e) {
            hasException = true;
        }
        Assert.assertTrue(hasException);
    }


    /**
     * Builds the CLIENT contract from subagency to client whose model contract holds one rule:
     * target PRODUCT_COMMISSION, action SIMPLE_FEE, and a value of 100 RUB pointing at the Hidden
     * Fee properties.
     */
    private void createContract() throws Exception {
        DictionaryReference<CommissionCategory> feeCategoryRef = new TestCommissionCategoryBuilder().code("FEE").create();
        EntityReference<FeeProperties> feeRef = new TestFeePropertiesBuilder().displayName("Hidden Fee").calculationType(CalculationType.TICKET).calculationType(Operation.SELL)
                .category(feeCategoryRef).chargeToClient(true).create().toReference();
        // RuleResultValue ties the fee amount to the fee properties: target feeRef, currency code
        // RUB, value 100.
        RuleResultValue feeValue = new RuleResultValue();
        feeValue.setTarget(feeRef);
        feeValue.setCurrencyCode("RUB");
        feeValue.setValue(100D);
        EntityReference<ModelContract> modelCtrRef = new TestModelContractBuilder().ruleSet().rule().target(Targets.PRODUCT_COMMISSION)
                .result(Actions.SIMPLE_FEE,feeValue).end().end().create().toReference();
        new TestContractBuilderBuilder().contractType(ContractType.CLIENT)
                .supplier(TestBookingFileBuilder.subagency)
                .customerNewContract(TestBookingFileBuilder.client)
                .newModel(true)
                .modelContract(modelCtrRef)
                .create();

    }

    /**
     * Stores the PRODUCT and FEE nomenclatures in the fields for later mapping; a second call
     * replaces both references.
     */
    private void createNomenclatures() throws Exception {
        productNomenclature = new TestNomenclatureBuilder("PRODUCT").create();
        feeNomenclature = new TestNomenclatureBuilder("FEE").create();
    }

    /**
     * For the subagency, maps the air nomenclature rule to PRODUCT as product nomenclature and to
     * FEE as fee nomenclature. It needs createNomenclatures to have run first, or both results are
     * null.
     */
    private void createNomenclatureSettings() throws Exception {
        new TestNomenclatureSettingsBuilder()
                .agency(TestBookingFileBuilder.subagency)
                .ruleSettings(StandardNomenclatureTargets.NOMENCLATURE_AIR)
                .result(NomenclatureActions.PRODUCT_NOMENCLATURE, productNomenclature)
                .result(NomenclatureActions.FEE_NOMENCLATURE, feeNomenclature)
                .end().end().create();
    }
}
