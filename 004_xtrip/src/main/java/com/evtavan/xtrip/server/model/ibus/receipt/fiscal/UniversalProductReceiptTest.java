/*
 * Integration test that builds a booking holding one universal product with a 1000 RUB fare and a
 * traveller. It runs the create and register receipt routes on the ATOL device service type. It
 * then expects one SELL receipt with a single line paid in cash. setUp adds a CLIENT contract
 * between the test agency as supplier and the test client as customer on top of the base fiscal
 * setup.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.fiscal.PaymentType;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptServiceType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestUniversalProductBuilder;
import com.evtavan.xtrip.server.model.test.TestUniversalProductDescriptionBuilder;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class UniversalProductReceiptTest extends ReceiptTestBase {

    @Override
    public void setUp() throws Exception {
        super.setUp();
        // A CLIENT contract, matching the ContractType.CLIENT FOPs that createIbusContext
        // collects. Its supplier is the same agency that ReceiptTestBase puts into
        // NomenclatureSettings.
        new TestContractBuilderBuilder().supplier(TestBookingFileBuilder.agency)
                .contractType(ContractType.CLIENT)
                .customer()
                .customer(TestBookingFileBuilder.client)
                .end()
                .create();
    }

    @Test
    public void testUniversalProduct() throws Exception {
        EntityContainer<BookingFile> testCtr = buildBookingContainer();
        BaseProduct product = BookingHelper.getProducts(testCtr.getEntity()).iterator().next();
        // Supplier checks are off (false), so lines need no supplier INN or name.
        ReceiptTestHelper.ReceiptValidator validator = new ReceiptTestHelper.ReceiptValidator(testCtr.toReference(), product.getUid(), false);
        // On ATOL_FISCAL_DEVICE, getPaymentMethod yields FULL_PAYMENT for every component type,
        // which is what the validator expects.
        Map<String, Object> ibusContext = ReceiptTestHelper.createIbusContext(Collections.singletonList(testCtr), ReceiptServiceType.ATOL_FISCAL_DEVICE);
        List<EntityContainer<Receipt>> receipts = ReceiptTestHelper.createReceipts(ibusContext);
        Assert.assertEquals(1, receipts.size());

        // Registration runs on the same context that the create route just filled, and its
        // RECEIPT_CONTAINERS result replaces the earlier list.
        receipts = ReceiptTestHelper.registerReceipts(ibusContext);
        Receipt receipt = receipts.iterator().next().getEntity();
        validator.validateReceipt(receipt);
        // A positive 1000 fare without cancellation matches what defineReceiptType gives as SELL.
        Assert.assertEquals(ReceiptType.SELL, receipt.getReceiptData().getType());
        Assert.assertEquals(1, receipt.getReceiptData().getItems().size());
        // Every line must carry fiscal CASH, which convertPaymentType returns for system CASH
        // whatever the fiscal settings hold.
        Assert.assertTrue(receipt.getReceiptData().getItems().stream().allMatch(line -> line.getPaymentType() == PaymentType.CASH));
    }

    private EntityContainer<BookingFile> buildBookingContainer() throws Exception {
        // One reservation with a universal product whose description has rules support. It has a
        // fare of 1000, FOPs updated from that fare, RUB contract currency and one traveller.
        EntityContainer<BookingFile> bookingCtr = new TestBookingFileBuilder()
                .reservation()
                .product(TestUniversalProductBuilder.class,
                        new TestUniversalProductDescriptionBuilder()
                                .rulesSupported(true)
                                .create()
                                .toReference())
                .fare(BigDecimal.valueOf(1000))
                .updateFops()
                .setContractCurrency("RUB")
                .end()
                .end()
                .traveller()
                .end()
                .create();
        // The cast holds because the only product was built with TestUniversalProductBuilder.
        UniversalProduct product = (UniversalProduct) BookingHelper.getProducts(bookingCtr.getEntity()).iterator().next();
        // Links every booking traveller to the product before saving, so the stored booking
        // carries these links.
        bookingCtr.getEntity()
                .getTravellers()
                .forEach(traveller -> product.getTravellersUids().add(traveller.getUid()));
        return EntityStorage.get().save(bookingCtr, false);
    }
}
