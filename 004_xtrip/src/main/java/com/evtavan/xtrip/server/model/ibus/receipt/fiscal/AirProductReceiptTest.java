/*
 * Tests fiscal receipt creation for a single air product in four statuses: sell, refund, exchange
 * and void. Each test builds a booking file through buildBookingContainer and picks the product
 * under test. It then builds an ibus context for the fiscal device service, asks ReceiptTestHelper
 * to create receipts and then to register them with that same context, and checks the registered
 * receipts' type, line count and payment type. Refund and exchange bookings also carry an earlier
 * sold product linked to the tested one, so those tests keep only the registered receipts whose
 * lines reference the tested product's uid.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.CalculationBasis;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.fiscal.PaymentType;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLineType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptServiceType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.server.model.test.TestAirProductBuilder;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestFeePropertiesBuilder;
import com.evtavan.xtrip.server.model.test.TestReservationBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Test;

public class AirProductReceiptTest extends ReceiptTestBase {

    /**
     * Runs after the base setup and stores a client contract between the test agency and the test
     * client. Its rule settings add a 10 percent product commission fee on the total basis, and it
     * exists before any test builds a booking.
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
                .target(Targets.PRODUCT_COMMISSION)
                .fee(10d, "%", new TestFeePropertiesBuilder().basis(CalculationBasis.TOTAL).create().toReference())
                .end()
                .create();
    }

    @Test
    public void testSellProduct() throws Exception {
        // A plain sold product has no linked predecessor, so the booking holds one air product and
        // iterator().next() picks it.
        EntityContainer<BookingFile> testCtr = buildBookingContainer(ProductStatus.SELL);

        BaseProduct product = BookingHelper.getProducts(testCtr.getEntity()).iterator().next();
        // Built before any receipts exist from the booking reference and the product uid, then
        // applied to each registered receipt further down.
        ReceiptTestHelper.ReceiptValidator validator =
                new ReceiptTestHelper.ReceiptValidator(testCtr.toReference(), product.getUid(), true);

        Map<String, Object> ibusContext = ReceiptTestHelper.createIbusContext(Collections.singletonList(testCtr),
                ReceiptServiceType.ATOL_FISCAL_DEVICE);

        // Creation is counted before registration: one sold product yields exactly one receipt.
        List<EntityContainer<Receipt>> receipts = ReceiptTestHelper.createReceipts(ibusContext);
        Assert.assertEquals(1, receipts.size());
        // Registration reuses the same context map, and its result replaces the created list, so
        // the checks below see registered receipts.
        receipts = ReceiptTestHelper.registerReceipts(ibusContext);

        Receipt receipt = receipts.iterator().next().getEntity();
        validator.validateReceipt(receipt);

        Assert.assertEquals(ReceiptType.SELL, receipt.getReceiptData().getType());
        // Five lines are expected, at least one of them a FEES line, and every line must be paid
        // in cash.
        Assert.assertEquals(5, receipt.getReceiptData().getItems().size());
        Assert.assertTrue(receipt.getReceiptData().getItems().stream()
                .anyMatch(line -> line.getLineType() == ReceiptLineType.FEES));
        Assert.assertTrue(receipt.getReceiptData().getItems().stream()
                .allMatch(line -> line.getPaymentType() == PaymentType.CASH));
    }

    @Test
    public void testRefundProduct() throws Exception {
        EntityContainer<BookingFile> testCtr = buildBookingContainer(ProductStatus.REFUND);

        // The booking also holds the earlier SELL product, so the refunded one is chosen by its
        // status rather than by position.
        BaseProduct product = BookingHelper.getBaseProductsStream(testCtr.getEntity())
                .filter(prod -> BookingHelper.getProductStatus(prod) == ProductStatus.REFUND).iterator().next();
        ReceiptTestHelper.ReceiptValidator validator =
                new ReceiptTestHelper.ReceiptValidator(testCtr.toReference(), product.getUid(), true);

        Map<String, Object> ibusContext = ReceiptTestHelper.createIbusContext(Collections.singletonList(testCtr),
                ReceiptServiceType.ATOL_FISCAL_DEVICE);

        List<EntityContainer<Receipt>> receipts = ReceiptTestHelper.createReceipts(ibusContext);
        // Three receipts are created across the two linked products; after registration, only
        // those with a line referencing the refunded product are kept.
        Assert.assertEquals(3, receipts.size());

        receipts = ReceiptTestHelper.registerReceipts(ibusContext).stream()
                .filter(receipt -> receipt.getEntity().getReceiptData().getItems().stream()
                        .anyMatch(item -> item.getProductReference().getNestedEntityUid().equals(product.getUid())))
                .collect(Collectors.toList());

        // Among the kept receipts, a SELL receipt is counted as the penalty receipt and a
        // SELL_REFUND receipt as the refund; any other type fails the test.
        int penaltyReceipts = 0;
        int sellRefundReceipts = 0;

        for (EntityContainer<Receipt> receiptCtr : receipts) {
            Receipt receipt = receiptCtr.getEntity();
            validator.validateReceipt(receipt);

            Assert.assertTrue(receipt.getReceiptData().getItems().stream()
                    .allMatch(line -> line.getPaymentType() == PaymentType.CASH));

            if (receipt.getReceiptData().getType() == ReceiptType.SELL) {
                penaltyReceipts++;
                // The penalty receipt must hold a single line, while the refund receipt holds
                // four.
                Assert.assertEquals(1, receipt.getReceiptData().getItems().size());
            } else if (receipt.getReceiptData().getType() == ReceiptType.SELL_REFUND) {
                sellRefundReceipts++;
                Assert.assertEquals(4, receipt.getReceiptData().getItems().size());
            } else {
                Assert.fail("Unsupported receipt type!");
            }
        }

        // Exactly one receipt of each kind must remain after filtering.
        Assert.assertEquals(1, penaltyReceipts);
        Assert.assertEquals(1, sellRefundReceipts);
    }

    @Test
    public void testExchangeProduct() throws Exception {
        // Mirrors the refund test with the same receipt counts and line counts; only the expected
        // payment type differs.
        EntityContainer<BookingFile> testCtr = buildBookingContainer(ProductStatus.EXCHANGE);

        BaseProduct product = BookingHelper.getBaseProductsStream(testCtr.getEntity())
                .filter(prod -> BookingHelper.getProductStatus(prod) == ProductStatus.EXCHANGE).iterator().next();
        ReceiptTestHelper.ReceiptValidator validator =
                new ReceiptTestHelper.ReceiptValidator(testCtr.toReference(), product.getUid(), true);

        Map<String, Object> ibusContext = ReceiptTestHelper.createIbusContext(Collections.singletonList(testCtr),
                ReceiptServiceType.ATOL_FISCAL_DEVICE);

        List<EntityContainer<Receipt>> receipts = ReceiptTestHelper.createReceipts(ibusContext);
        Assert.assertEquals(3, receipts.size());

        receipts = ReceiptTestHelper.registerReceipts(ibusContext).stream()
                .filter(receipt -> receipt.getEntity().getReceiptData().getItems().stream()
                        .anyMatch(item -> item.getProductReference().getNestedEntityUid().equals(product.getUid())))
                .collect(Collectors.toList());

        int penaltyReceipts = 0;
        int sellRefundReceipts = 0;

        for (EntityContainer<Receipt> receiptCtr : receipts) {
            Receipt receipt = receiptCtr.getEntity();
            validator.validateReceipt(receipt);

            // Unlike the refund case, every line on an exchanged product's receipts must carry
            // PaymentType.OTHER instead of CASH.
            Assert.assertTrue(receipt.getReceiptData().getItems().stream()
                    .allMatch(line -> line.getPaymentType() == PaymentType.OTHER));

            if (receipt.getReceiptData().getType() == ReceiptType.SELL) {
                penaltyReceipts++;
                Assert.assertEquals(1, receipt.getReceiptData().getItems().size());
            } else if (receipt.getReceiptData().getType() == ReceiptType.SELL_REFUND) {
                sellRefundReceipts++;
                Assert.assertEquals(4, receipt.getReceiptData().getItems().size());
            } else {
                Assert.fail("Unsupported receipt type!");
            }
        }

        Assert.assertEquals(1, penaltyReceipts);
        Assert.assertEquals(1, sellRefundReceipts);
    }

    @Test
    public void testVoidProduct() throws Exception {
        EntityContainer<BookingFile> testCtr = buildBookingContainer(ProductStatus.VOID);
        // Drops every ProductVoiding entry from each reservation's product list before the product
        // is picked and receipts are built.
        testCtr.getEntity().getReservations().forEach(r -> r.getProducts().removeIf(p -> p instanceof ProductVoiding));

        BaseProduct product = BookingHelper.getProducts(testCtr.getEntity()).iterator().next();
        ReceiptTestHelper.ReceiptValidator validator =
                new ReceiptTestHelper.ReceiptValidator(testCtr.toReference(), product.getUid(), true);

        Map<String, Object> ibusContext = ReceiptTestHelper.createIbusContext(Collections.singletonList(testCtr),
                ReceiptServiceType.ATOL_FISCAL_DEVICE);

        List<EntityContainer<Receipt>> receipts = ReceiptTestHelper.createReceipts(ibusContext);
        Assert.assertEquals(1, receipts.size());
        receipts = ReceiptTestHelper.registerReceipts(ibusContext);

        Receipt receipt = receipts.iterator().next().getEntity();
        validator.validateReceipt(receipt);

        // A voided product yields one SELL_REFUND receipt with the same five lines, FEES line and
        // all-cash payment as the sale.
        Assert.assertEquals(ReceiptType.SELL_REFUND, receipt.getReceiptData().getType());
        Assert.assertEquals(5, receipt.getReceiptData().getItems().size());
        Assert.assertTrue(receipt.getReceiptData().getItems().stream()
                .anyMatch(line -> line.getLineType() == ReceiptLineType.FEES));
        Assert.assertTrue(receipt.getReceiptData().getItems().stream()
                .allMatch(line -> line.getPaymentType() == PaymentType.CASH));
    }

    /**
     * Builds a booking file holding one air product in the given status inside a fresh
     * reservation.
     */
    private EntityContainer<BookingFile> buildBookingContainer(ProductStatus status) throws Exception {
        TestReservationBuilder reservationBuilder = new TestBookingFileBuilder().reservation();
        TestAirProductBuilder productBuilder = buildAirProduct(reservationBuilder, status);

        // Refund and exchange need a predecessor. A second product with status SELL is built in
        // the same reservation, its forms of payment are updated, and the two products are linked
        // both ways through nextProduct and previousProduct.
        if (status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE) {
            TestAirProductBuilder previousProductBuilder =
                    buildAirProduct(reservationBuilder, ProductStatus.SELL).updateFops();
            previousProductBuilder.nextProduct(productBuilder.getEntity());
            productBuilder.previousProduct(previousProductBuilder.getEntity());
            // Only the tested product gets the 600.0 penalty; alongside it the refund and exchange
            // tests expect a separate single-line SELL receipt.
            productBuilder.penalty(600.0);
        }

        // The tested product's forms of payment are updated last, after its links and penalty are
        // set. The two end() calls climb from product to reservation to booking file, whose
        // create() returns the container.
        return productBuilder.updateFops().end().end().create();
    }

    private TestAirProductBuilder buildAirProduct(TestReservationBuilder reservationBuilder, ProductStatus status)
            throws Exception {
        // Every product gets the same system number, a fare of 1000.0 and three taxes of 100.0,
        // 300.0 and 500.0, for 1900.0 of fare plus taxes. The builder is returned unfinished so
        // the caller can still link it, add a penalty or update it.
        return reservationBuilder.airProduct()
                .agency(TestBookingFileBuilder.agency)
                .status(status)
                .systemNumber("123456789")
                .fare(1000.0)
                .tax("YQ", 100.0)
                .tax("ZZ", 300.0)
                .tax("XX", 500.0)
                .passengerType(new PassengerTypeReference("ADULT"))
                .traveller(new Traveller());
    }
}
