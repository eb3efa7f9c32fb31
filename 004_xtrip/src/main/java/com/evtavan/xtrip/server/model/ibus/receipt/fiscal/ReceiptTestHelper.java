/*
 * Test utilities that build the integration-bus context for receipt routes and run a named route
 * synchronously. They then read back the receipt containers that the route left in the context,
 * and a validator checks the receipt contents. The context maps each product of each booking to
 * references of its CLIENT-contract FOPs, records FOP payers, and carries the service type and a
 * client address. The same map object is passed to successive route calls, so a later route sees
 * whatever earlier routes wrote into it. invokeReceiptIbus fails the test when a route leaves any
 * messages under the MESSAGE key.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.PaymentMethod;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptData;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLineSellType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLineType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptServiceType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Assert;

public class ReceiptTestHelper {

    /**
     * Keys are the enum name() strings, and the routes read the context back through the same
     * keys. A product with no CLIENT FOPs still gets an entry, with an empty reference list.
     * Product and FOP references both pair the booking uid with the nested uid and pass null as
     * the last argument.
     */
    static Map<String, Object> createIbusContext(List<EntityContainer<BookingFile>> bookingCtrs, ReceiptServiceType serviceType) {
        Map<String, Object> ctx = new HashMap<>();
        Map<String, EntityReference<Organization>> fopPayerMap = new HashMap<>();
        Map<NestedEntityReference<BookingFile, BaseProduct>,
                List<NestedEntityReference<BookingFile, Fop>>> mapProductsToPayReference = new HashMap<>();
        for (EntityContainer<BookingFile> bookingCtr : bookingCtrs) {
            for (BaseProduct product : BookingHelper.getProducts(bookingCtr.getEntity())) {
                NestedEntityReference<BookingFile, BaseProduct> productRef =
                        new NestedEntityReference<>(
                                bookingCtr.getUid(),
                                BookingFile.class,
                                product.getUid(),
                                BaseProduct.class,
                                null);
                List<NestedEntityReference<BookingFile, Fop>> fopReferences = new ArrayList<>();
                for (GeneralProductFop fop : GeneralProductHelper.getFops(product, ContractType.CLIENT)) {
                    fopReferences.add(new NestedEntityReference<>(bookingCtr.getUid(),
                            BookingFile.class,
                            fop.getUid(),
                            Fop.class,
                            null));
                    // Only FOPs that have a payer are recorded, keyed by FOP uid. A repeated uid
                    // keeps the payer seen last.
                    if (fop.getPayer() != null) {
                        fopPayerMap.put(fop.getUid(), fop.getPayer());
                    }
                }
                mapProductsToPayReference.put(productRef, fopReferences);
            }
        }
        ctx.put(IBusFiscalReceiptContextKeys.PRODUCTS_TO_PAY_REFERENCE.name(), mapProductsToPayReference);
        ctx.put(IBusFiscalReceiptContextKeys.FOP_PAYER_MAP.name(), fopPayerMap);
        ctx.put(IBusFiscalReceiptContextKeys.RECEIPT_SERVICE_TYPE.name(), serviceType);
        // A fixed client address. ReceiptValidator later checks only that the receipt's client
        // email is non-null.
        ctx.put(IBusFiscalReceiptContextKeys.CLIENT_ADDRESS.name(), "test@test.ttt");

        return ctx;
    }

    /**
     * The four wrappers differ only in route name. Each returns the list found under
     * RECEIPT_CONTAINERS after the route runs. If the route writes no list, this may be a list
     * left by an earlier call on the same context.
     */
    static List<EntityContainer<Receipt>> registerReceipts(Map<String, Object> ibusContext){
        invokeReceiptIbus(ibusContext, "receipt:fiscal:register-fiscal-receipt");
        return (List<EntityContainer<Receipt>>) ibusContext.get(IBusFiscalReceiptContextKeys.RECEIPT_CONTAINERS.name());
    }

    static List<EntityContainer<Receipt>> registerCancelReceipts(Map<String, Object> ibusContext){
        invokeReceiptIbus(ibusContext, "receipt:fiscal:register-cancel-fiscal-receipt");
        return (List<EntityContainer<Receipt>>) ibusContext.get(IBusFiscalReceiptContextKeys.RECEIPT_CONTAINERS.name());
    }

    static List<EntityContainer<Receipt>> createReceipts(Map<String, Object> ibusContext){
        invokeReceiptIbus(ibusContext, "receipt:fiscal:create-fiscal-receipt");
        return (List<EntityContainer<Receipt>>) ibusContext.get(IBusFiscalReceiptContextKeys.RECEIPT_CONTAINERS.name());
    }

    static List<EntityContainer<Receipt>> createCancelReceipts(Map<String, Object> ibusContext){
        invokeReceiptIbus(ibusContext, "receipt:fiscal:create-cancel-fiscal-receipt");
        return (List<EntityContainer<Receipt>>) ibusContext.get(IBusFiscalReceiptContextKeys.RECEIPT_CONTAINERS.name());
    }

    /**
     * The reason text is built eagerly, because reasonSupplier.get() is evaluated as an argument.
     * It joins message texts with "||" and skips entries whose message is null. For example,
     * messages "A" and "B" give the failure text "A||B", and the assertion of expected 0 against
     * actual 2 fails. An absent MESSAGE list passes without any check.
     */
    private static void invokeReceiptIbus(Map<String, Object> ibusContext, String route){
        IntegrationBusFacade.get().processRouteSync(route, ibusContext);
        List<Message> messages = (List<Message>) ibusContext.get(IBusFiscalReceiptContextKeys.MESSAGE.name());
        if (messages != null) {
            Supplier<String> reasonSupplier = () -> messages.stream()
                    .map(message -> Optional.ofNullable(message.getMessage()).map(L10nMessage::toString).orElse(null))
                    .filter(Objects::nonNull)
                    .collect(Collectors.joining("||"));
            Assert.assertEquals(reasonSupplier.get(), 0, messages.size());
        }
    }


    /**
     * Holds the expected owner booking, the product uid every line must reference, and whether
     * supplier fields are checked.
     */
    static class ReceiptValidator {

        private EntityReference<BookingFile> ownerRef;
        private String productUid;
        private boolean withSupplier;

        ReceiptValidator(EntityReference<BookingFile> ownerRef, String productUid, boolean withSupplier) {
            this.ownerRef = ownerRef;
            this.productUid = productUid;
            this.withSupplier = withSupplier;
        }

        /**
         * The receipt must belong to ownerRef, be unchained (no next or previous receipt) and
         * carry a client email. Each line must have a total equal to its price, reference
         * productUid and use FULL_PAYMENT. FULL_PAYMENT is what getPaymentMethod yields on
         * ATOL_FISCAL_DEVICE. FEES lines must be OWN sales and every other line AGENT. An empty
         * item list passes the loop with no line checks.
         */
        void validateReceipt(Receipt receipt) {
            Assert.assertEquals(receipt.getOwner(), ownerRef);
            Assert.assertNull(receipt.getNextReceipt());
            Assert.assertNull(receipt.getPreviousReceipt());
            ReceiptData receiptData = receipt.getReceiptData();
            Assert.assertNotNull(receiptData.getClentEmail());
            List<ReceiptLine> receiptLines = receiptData.getItems();
            for (ReceiptLine line : receiptLines) {
                Assert.assertEquals(line.getTotal(), line.getPrice());
                Assert.assertEquals(line.getProductReference().getNestedEntityUid(), productUid);
                Assert.assertEquals(line.getPaymentMethod(), PaymentMethod.FULL_PAYMENT);
                if (withSupplier) {
                    com.evtavan.xtrip.common.model.fiscal.Supplier supplier = line.getSupplier();
                    Assert.assertNotNull(supplier);
                    Assert.assertNotNull(supplier.getINN());
                    Assert.assertNotNull(supplier.getName());
                }
                if (line.getLineType() != ReceiptLineType.FEES) {
                    Assert.assertEquals(ReceiptLineSellType.AGENT, line.getSellType());
                } else {
                    Assert.assertEquals(ReceiptLineSellType.OWN, line.getSellType());
                }
            }
        }
    }
}
