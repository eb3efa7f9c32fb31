/*
 * Tests shipment creation when a hotel sale and its refund are merged into shared billing items.
 * The setup step stores nomenclature settings and a client contract from the test agency to the
 * test client. That contract's model contract holds three rules: a 100 RUB refund fee on hotels,
 * the "hotel" shipment category for billing items, and merging of refund billing items when the
 * supplier equals the blank owner. Each test builds a booking file with a 2300 RUB sell product
 * linked to a 2300 RUB refund product. It runs both through the shipment creation route and checks
 * the two billing items of the single resulting shipment.
 */
package com.evtavan.xtrip.server.model.shipments;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.NomenclatureSettings;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.dict.ShipmentCategoryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.rules.finance.Actions;
import com.evtavan.xtrip.common.model.rules.finance.Properties;
import com.evtavan.xtrip.common.model.rules.finance.Targets;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.finance.FinanceTestBase;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestFeePropertiesBuilder;
import com.evtavan.xtrip.server.model.test.TestModelContractBuilder;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Every test depends on the contract and fee created in the setup method, so the booking files
 * need no fee or contract data of their own.
 */
public class ShipmentsMergeRefundTest extends FinanceTestBase {

    @Override
    @Before
    public void initialize() throws Exception {
        // The base class setup runs first, so the storage and services it prepares exist before
        // any entity below is saved.
        super.initialize();
        // This category is applied to billing items by the second rule of the model contract.
        DictionaryReference<ShipmentCategory> category = new ShipmentCategoryReference("hotel");
        NomenclatureSettings nomenclatureSettings = new NomenclatureSettings();
        nomenclatureSettings.setAgency(TestBookingFileBuilder.agency);
        // Nomenclature settings are stored for the same agency that later acts as supplier of the
        // client contract.
        EntityStorage.get().save(EntityContainer.create(nomenclatureSettings), true);
        // The fee is defined for the refund operation, with ticket calculation, hotel reservation
        // products and the standard fee type; rate(false) is passed as given. The reference is
        // used by the commission rule below.
        EntityReference<FeeProperties> refundFeeProp = new TestFeePropertiesBuilder()
                .displayName("Test Fee").category(new CommissionCategoryReference("cat"))
                .calculationType(Operation.REFUND)
                .calculationType(CalculationType.TICKET)
                .rate(false)
                .productTypes(ProductType.HOTEL_RESERVATION)
                .type(FeeType.STANDARD)
                .create()
                .toReference();
        TestModelContractBuilder modelContractBuilder = new TestModelContractBuilder();
        // The first rule charges this fee as a simple fee of 100 RUB on hotel commissions, which
        // is the 100 both tests expect on the FEE item. The third rule turns on
        // MERGE_REFUND_BILLING_ITEMS only when the billing item supplier equals
        // TestBookingFileBuilder.blankOwner.
        EntityContainer<ModelContract> modelContractContainer = modelContractBuilder
                .ruleSet()
                .rule()
                .target(com.evtavan.xtrip.common.model.rules.standard.Targets.HOTELS_COMMISSION)
                .commission(100.0, "RUB", refundFeeProp, com.evtavan.xtrip.common.model.rules.standard.Actions.SIMPLE_FEE)
                .end()
                .rule()
                .target(Targets.BILLING_ITEM)
                .result(Actions.SHIPMENT_CATEGORY, category)
                .end()
                .rule()
                .target(Targets.BILLING_ITEMS_CREATION)
                .restriction(Properties.BILLING_ITEM_CREATION_SUPPLIER, Conditions.EQUALS, Collections.singletonList(TestBookingFileBuilder.blankOwner))
                .result(Actions.MERGE_REFUND_BILLING_ITEMS, Boolean.TRUE)
                .end()
                .end()
                .create();
        EntityReference<ModelContract> modelContract = modelContractContainer.toReference();
        TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
        // A new-model client contract binds the agency as supplier and the test client as customer
        // to the model contract, so the rules above apply to shipments for that client.
        contractBuilder
                .newModel(true)
                .contractType(ContractType.CLIENT)
                .supplier(TestBookingFileBuilder.agency)
                .customerNewContract(TestBookingFileBuilder.client)
                .modelContract(modelContract)
                .create();
    }

    @Test
    public void testWithPenalty() throws Exception {
        // The issue date is set seven days back, with the time cleared, and formatted with the
        // builder's own date format; both products share this date.
        Date date = new Date();
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        HotelProduct sellProduct = new HotelProduct();
        HotelProduct refundProduct = new HotelProduct();
        Traveller traveller = new Traveller();
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
        String issueDateString = TestBookingFileBuilder.getDateFormat().format(issueDate);
        // The sell product points forward to the refund through nextProduct, and the refund points
        // back through previousProduct. Both carry the same 2300 RUB room price, and only the
        // refund has a 700 penalty. updateFops is called on each product before it is ended.
        EntityContainer<BookingFile> bookingFileContainer =
                bookingFileBuilder
                        .traveller(traveller)
                        .end()
                        .reservation()
                        .hotelProduct(sellProduct)
                        .traveller(traveller)
                        .status(ProductStatus.SELL)
                        .room(2300d)
                        .gdsCurrency("RUB")
                        .nextProduct(refundProduct)
                        .issueDate(issueDateString)
                        .updateFops()
                        .end()
                        .hotelProduct(refundProduct)
                        .traveller(traveller)
                        .status(ProductStatus.REFUND)
                        .room(2300d)
                        .gdsCurrency("RUB")
                        .previousProduct(sellProduct)
                        .penalty(BigDecimal.valueOf(700))
                        .issueDate(issueDateString)
                        .updateFops()
                        .end()
                        .end()
                        .create();
        // Both references wrap products nested in the same booking file container, so the shipment
        // route sees one booking file holding a sale and its refund.
        NestedEntityReference<BookingFile, BaseProduct> sellProductReference = new NestedEntityReference(bookingFileContainer, sellProduct);
        NestedEntityReference<BookingFile, BaseProduct> refundProductReference = new NestedEntityReference(bookingFileContainer, refundProduct);
        EntityContainer<Shipment> shipment = createShipment(Arrays.asList(sellProductReference, refundProductReference));
        List<BillingItem> billingItems = shipment.getEntity().getBillingItems().stream().map(EntityStorageHelper::resolve).collect(Collectors.toList());
        // The refund is merged with its sale rather than billed in full, and the test expects
        // exactly two items: the 700 penalty and the 100 refund fee.
        Assert.assertEquals(2, billingItems.size());
        // getBillingItem also asserts that exactly one item has each service type, so a duplicate
        // PENALTY or FEE item fails the test.
        BillingItem penaltyBillingItem = getBillingItem(billingItems, ServiceType.PENALTY);
        assertBigDecimals(BigDecimal.valueOf(700), penaltyBillingItem.getAmount().getTotal());
        BillingItem feeBillingItem = getBillingItem(billingItems, ServiceType.FEE);
        assertBigDecimals(BigDecimal.valueOf(100), feeBillingItem.getAmount().getTotal());
    }

    @Test
    public void testWithoutPenalty() throws Exception {
        // Setup matches testWithPenalty, except that the refund product has no penalty.
        Date date = new Date();
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        HotelProduct sellProduct = new HotelProduct();
        HotelProduct refundProduct = new HotelProduct();
        Traveller traveller = new Traveller();
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
        String issueDateString = TestBookingFileBuilder.getDateFormat().format(issueDate);
        EntityContainer<BookingFile> bookingFileContainer =
                bookingFileBuilder
                        .traveller(traveller)
                        .end()
                        .reservation()
                        .hotelProduct(sellProduct)
                        .traveller(traveller)
                        .status(ProductStatus.SELL)
                        .room(2300d)
                        .gdsCurrency("RUB")
                        .nextProduct(refundProduct)
                        .issueDate(issueDateString)
                        .updateFops()
                        .end()
                        .hotelProduct(refundProduct)
                        .traveller(traveller)
                        .status(ProductStatus.REFUND)
                        .room(2300d)
                        .gdsCurrency("RUB")
                        .previousProduct(sellProduct)
                        .issueDate(issueDateString)
                        .updateFops()
                        .end()
                        .end()
                        .create();
        NestedEntityReference<BookingFile, BaseProduct> sellProductReference = new NestedEntityReference(bookingFileContainer, sellProduct);
        NestedEntityReference<BookingFile, BaseProduct> refundProductReference = new NestedEntityReference(bookingFileContainer, refundProduct);
        // The shipment is built from the same pair of references, sale first and then refund.
        EntityContainer<Shipment> shipment = createShipment(Arrays.asList(sellProductReference, refundProductReference));
        List<BillingItem> billingItems = shipment.getEntity().getBillingItems().stream().map(EntityStorageHelper::resolve).collect(Collectors.toList());
        // With no penalty, the two expected items are a TICKET item and the FEE item.
        Assert.assertEquals(2, billingItems.size());
        BillingItem ticketBillingItem = getBillingItem(billingItems, ServiceType.TICKET);
        // Both products carry 2300, and the test expects the merged TICKET item to total exactly
        // zero.
        assertBigDecimals(BigDecimal.ZERO, ticketBillingItem.getAmount().getTotal());
        BillingItem feeBillingItem = getBillingItem(billingItems, ServiceType.FEE);
        // The refund fee stays at 100 whether or not a penalty is present.
        assertBigDecimals(BigDecimal.valueOf(100), feeBillingItem.getAmount().getTotal());
    }

    /**
     * Runs the synchronous "shipments:create" integration bus route, using a plain map as both
     * input and output. Keys are the names of IBusFinanceContextKeys. The route is expected to put
     * the created shipment references back into the same map under SHIPMENT_REFERENCES. The test
     * fails unless exactly one shipment is created.
     */
    private EntityContainer<Shipment> createShipment(List<NestedEntityReference<BookingFile, BaseProduct>> products) {
        Map<String, Object> context = new HashMap<>();
        context.put(IBusFinanceContextKeys.DATE.name(), new Date());
        context.put(IBusFinanceContextKeys.PRODUCT_REFERENCES.name(), products);
        context.put(IBusFinanceContextKeys.CONTRACT_TYPE.name(), ContractType.CLIENT);
        // Prepayment is switched off, so the shipment is built for the given products without
        // prepayment documents.
        context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT.name(), Boolean.FALSE);
        IntegrationBusFacade.get().processRouteSync("shipments:create", context);
        // This unchecked cast relies on the route storing a collection of shipment references
        // under this key. The null check below fails the test if the route stored nothing.
        Collection<EntityReference<Shipment>> shipments = (Collection<EntityReference<Shipment>>) context.get(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name());
        Assert.assertNotNull(shipments);
        // Each reference is resolved through entity storage, so the returned container holds the
        // stored shipment with its billing item references.
        List<EntityContainer<Shipment>> shipmentsContainers = shipments.stream().map(EntityStorage.get()::resolve).collect(Collectors.toList());
        Assert.assertEquals(1, shipmentsContainers.size());
        return shipmentsContainers.get(0);
    }

    /**
     * Filters items by service type, comparing enum values by identity, and asserts that exactly
     * one matches before returning it. A missing item and a duplicate item both fail here.
     */
    private BillingItem getBillingItem(List<BillingItem> billingItems, ServiceType type) {
        List<BillingItem> result = billingItems.stream().filter(billingItem -> billingItem.getServiceType() == type).collect(Collectors.toList());
        Assert.assertEquals(1, result.size());
        return result.get(0);
    }

    /**
     * Compares amounts with MiscUtil.equals instead of Assert.assertEquals, and puts both values
     * in the failure message.
     */
    private void assertBigDecimals(BigDecimal expected, BigDecimal actual) {
        Assert.assertTrue(String.format("expected: %s, actual: %s", expected, actual), MiscUtil.equals(expected, actual));
    }
}
