/*
 * Tests three receipt behaviours on hotel products sold at 500.0 a room: cancelling a registered
 * receipt, splitting receipts through a fiscal category rule, and creating one receipt per
 * product. Bookings come from the test builders. ReceiptTestHelper creates, registers and cancels
 * receipts through ibus contexts for the fiscal device service. The splitting test edits the
 * stored fiscal settings between two runs over the same booking to show how a category rule
 * changes the receipt count.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal;

import com.evtavan.xtrip.common.fiscal.model.FiscalSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.CalculationBasis;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.FiscalCategory;
import com.evtavan.xtrip.common.model.dict.FiscalCategoryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptClient;
import com.evtavan.xtrip.common.model.fiscal.ReceiptData;
import com.evtavan.xtrip.common.model.fiscal.ReceiptDataType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.fiscal.ReceiptServiceType;
import com.evtavan.xtrip.common.model.rules.fiscal.FiscalActions;
import com.evtavan.xtrip.common.model.rules.fiscal.FiscalProperties;
import com.evtavan.xtrip.common.model.rules.fiscal.FiscalTargets;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestFeePropertiesBuilder;
import com.evtavan.xtrip.server.model.test.TestReservationBuilder;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Test;

public class CommonReceiptTest extends ReceiptTestBase {

    /**
     * Stores a client contract between the test agency and the test client with a 10 percent hotel
     * commission fee on the total basis, which matches the hotel products these tests build.
     */
    @Override
    public void setUp() throws Exception {
        super.setUp();
        new TestContractBuilderBuilder()
                .supplier(TestBookingFileBuilder.agency)
                .contractType(ContractType.CLIENT)
                .customer()
                .customer(TestBookingFileBuilder.client)
                .end()
                .ruleSettings()
                .target(Targets.HOTELS_COMMISSION)
                .fee(10d, "%", new TestFeePropertiesBuilder().basis(CalculationBasis.TOTAL).create().toReference())
                .end()
                .create();
    }

    @Test
    public void testReceiptCancellation() throws Exception {
        TestReservationBuilder reservationBuilder = new TestBookingFileBuilder().reservation();
        // One sold hotel product in one reservation gives one receipt, which is registered before
        // any cancellation is attempted.
        buildTestProduct(reservationBuilder);
        EntityContainer<BookingFile> bookingCtr = reservationBuilder.end().create();

        List<EntityContainer<Receipt>> cancelledReceipts = new ArrayList<>();

        Map<String, Object> ibusContext = ReceiptTestHelper.createIbusContext(Collections.singletonList(bookingCtr),
                ReceiptServiceType.ATOL_FISCAL_DEVICE);

        List<EntityContainer<Receipt>> receipts = ReceiptTestHelper.createReceipts(ibusContext);
        Assert.assertEquals(1, receipts.size());
        ReceiptTestHelper.registerReceipts(ibusContext);

        // The booking is reloaded from storage after registration, so the cancellation context is
        // built from the stored booking rather than from the container held since before
        // registration.
        bookingCtr = EntityStorage.get().resolve(bookingCtr.toReference());

        Map<String, Object> ibusContext1 = ReceiptTestHelper.createIbusContext(Collections.singletonList(bookingCtr),
                ReceiptServiceType.ATOL_FISCAL_DEVICE);

        // A separate context drives the cancel flow, and one cancel receipt is expected for the
        // one registered receipt.
        List<EntityContainer<Receipt>> receipts1 = ReceiptTestHelper.createCancelReceipts(ibusContext1);
        Assert.assertEquals(1, receipts1.size());

        receipts1 = ReceiptTestHelper.registerCancelReceipts(ibusContext1);
        cancelledReceipts.addAll(receipts1);

        for (EntityContainer<Receipt> receiptCtr : cancelledReceipts) {
            Receipt receipt = receiptCtr.getEntity();

            // Each cancel receipt must resolve back to the receipt it cancels, which in turn must
            // point forward to it and share its owner.
            EntityContainer<Receipt> previousReceiptCtr = EntityStorage.get().resolve(receipt.getPreviousReceipt());
            Assert.assertNotNull(previousReceiptCtr);

            Receipt previousReceipt = previousReceiptCtr.getEntity();
            Assert.assertEquals(previousReceipt.getNextReceipt(), receiptCtr.toReference());
            Assert.assertEquals(previousReceipt.getOwner(), receipt.getOwner());

            ReceiptData receiptData = receipt.getReceiptData();
            ReceiptData previousReceiptData = previousReceipt.getReceiptData();

            // The cancel receipt must differ in type from the original but keep the same
            // categories, agency and client email.
            Assert.assertNotEquals(previousReceiptData.getType(), receiptData.getType());
            Assert.assertEquals(previousReceiptData.getCategories(), receiptData.getCategories());
            Assert.assertEquals(previousReceiptData.getAgency(), receiptData.getAgency());
            Assert.assertEquals(previousReceiptData.getClentEmail(), receiptData.getClentEmail());

            // Client details are compared only when the original has a client. In that case the
            // cancel receipt must also have one with the same INN, name and profile reference.
            if (previousReceiptData.getReceiptClient() != null) {
                ReceiptClient previousReceiptClient = previousReceiptData.getReceiptClient();
                ReceiptClient receiptClient = receiptData.getReceiptClient();

                Assert.assertNotNull(receiptClient);

                Assert.assertEquals(previousReceiptClient.getINN(), receiptClient.getINN());
                Assert.assertEquals(previousReceiptClient.getName(), receiptClient.getName());
                Assert.assertEquals(
                        previousReceiptClient.getProfileReference(),
                        receiptClient.getProfileReference());
            }

            // Lines of both receipts are grouped by form-of-payment component. For every component
            // in the original, each receipt must hold exactly one line there, and the two lines
            // must match on payment type and method, price, total, product, line type, quantity,
            // VAT, supplier and print name.
            Map<NestedEntityReference<BookingFile, FopComponent>, List<ReceiptLine>> previousReceiptDataItemsMap =
                    previousReceiptData.getItems().stream()
                            .collect(Collectors.groupingBy(ReceiptLine::getFopComponent));
            Map<NestedEntityReference<BookingFile, FopComponent>, List<ReceiptLine>> receiptDataItemsMap =
                    receiptData.getItems().stream().collect(Collectors.groupingBy(ReceiptLine::getFopComponent));

            previousReceiptDataItemsMap.forEach((ref, previousLines) -> {
                List<ReceiptLine> lines = receiptDataItemsMap.get(ref);

                Assert.assertNotNull(lines);
                Assert.assertEquals(1, lines.size());
                Assert.assertEquals(1, previousLines.size());

                ReceiptLine line = lines.iterator().next();
                ReceiptLine previousLine = previousLines.iterator().next();

                Assert.assertEquals(previousLine.getPaymentType(), line.getPaymentType());
                Assert.assertEquals(previousLine.getPaymentMethod(), line.getPaymentMethod());

                Assert.assertEquals(previousLine.getPrice(), line.getPrice());
                Assert.assertEquals(previousLine.getTotal(), line.getTotal());
                Assert.assertEquals(previousLine.getProductReference(), line.getProductReference());
                Assert.assertEquals(previousLine.getLineType(), line.getLineType());
                Assert.assertEquals(previousLine.getQuantity(), line.getQuantity());
                Assert.assertEquals(previousLine.getVatType(), line.getVatType());
                Assert.assertEquals(previousLine.getVatAmount(), line.getVatAmount());
                Assert.assertEquals(previousLine.getSupplier(), line.getSupplier());
                Assert.assertEquals(previousLine.getPrintName(), line.getPrintName());
            });
        }
    }

    @Test
    public void testReceiptSplitting() throws Exception {
        TestReservationBuilder reservationBuilder = new TestBookingFileBuilder().reservation();
        buildTestProduct(reservationBuilder);
        List<EntityContainer<BookingFile>> containers = Collections.singletonList(reservationBuilder.end().create());

        // Registers a dictionary category with code FEES, which the rule built below refers to by
        // reference.
        FiscalCategory feesCategory = new FiscalCategory();

        feesCategory.setCode("FEES");

        DictionaryStorage.get().save(feesCategory);

        // Loads the stored settings under the key fiscal-settings and builds one rule for receipt
        // items: when an item's position type equals FEES, give it the FEES category.
        EntityContainer<FiscalSettings> fiscalSettings =
                EntityStorage.get().load(FiscalSettings.class, "fiscal-settings");

        RuleRestriction restriction = new RuleRestriction();

        restriction.setProperty(FiscalProperties.FISCAL_RECEIPT_ITEM_POSITION_TYPE);
        restriction.setCondition(Conditions.EQUALS);
        restriction.setValue(Collections.singletonList(ReceiptDataType.FEES));

        RuleResult ruleResult = new RuleResult();

        ruleResult.setAction(FiscalActions.FISCAL_RECEIPT_ITEM_CATEGORY);
        ruleResult.setValue(new FiscalCategoryReference("FEES"));

        RuleSettings ruleSettings = new RuleSettings();

        ruleSettings.setTarget(FiscalTargets.FISCAL_RECEIPT_ITEM);
        ruleSettings.getRestrictions().add(restriction);
        ruleSettings.getResults().add(ruleResult);

        // The rule is added and saved before the first context is created, so that run is made
        // with the rule in place.
        fiscalSettings.getEntity().getRuleSet().setModified(new Date());
        fiscalSettings.getEntity().getRuleSet().getRules().add(ruleSettings);
        EntityStorage.get().save(fiscalSettings, true);

        Map<String, Object> ibusContext = ReceiptTestHelper.createIbusContext(containers,
                ReceiptServiceType.ATOL_FISCAL_DEVICE);

        List<EntityContainer<Receipt>> receipts = ReceiptTestHelper.createReceipts(ibusContext);
        // With the rule active, the single hotel product yields two receipts.
        Assert.assertEquals(2, receipts.size());

        // The whole rule list is cleared, not just the added rule, and saved again. A fresh
        // context over the same containers then yields one receipt.
        fiscalSettings.getEntity().getRuleSet().getRules().clear();
        EntityStorage.get().save(fiscalSettings, true);

        Map<String, Object> ibusContext1 = ReceiptTestHelper.createIbusContext(containers,
                ReceiptServiceType.ATOL_FISCAL_DEVICE);

        List<EntityContainer<Receipt>> receipts1 = ReceiptTestHelper.createReceipts(ibusContext1);
        Assert.assertEquals(1, receipts1.size());
    }

    @Test
    public void testReceiptCount() throws Exception {
        TestReservationBuilder reservationBuilder = new TestBookingFileBuilder().reservation();

        // Three hotel products go into the same reservation, and three receipts are expected, one
        // per product.
        for (int i = 0; i < 3; i++) {
            buildTestProduct(reservationBuilder);
        }

        List<EntityContainer<BookingFile>> containers = Collections.singletonList(reservationBuilder.end().create());

        Map<String, Object> ibusContext = ReceiptTestHelper.createIbusContext(containers,
                ReceiptServiceType.ATOL_FISCAL_DEVICE);

        List<EntityContainer<Receipt>> receipts = ReceiptTestHelper.createReceipts(ibusContext);
        Assert.assertEquals(3, receipts.size());
    }

    /**
     * Adds one sold hotel product with a 500.0 room and updated forms of payment, then climbs to
     * the booking-file builder and calls create() on it. Callers keep the reservation builder and
     * later create their own container from it.
     */
    private void buildTestProduct(TestReservationBuilder reservationBuilder) throws Exception {
        reservationBuilder.hotelProduct()
                .agency(TestBookingFileBuilder.agency)
                .room(500.0)
                .traveller(new Traveller())
                .status(ProductStatus.SELL).updateFops().end()
                .end()
                .create();
    }
}
