/*
 * Pairs each receipt being created with an earlier receipt of the reverted type and matching
 * lines. For every receipt in RECEIPT_CONTAINERS it takes the product of its lines and reverts its
 * receipt type. It then searches that product's previous receipts, collected by
 * FindPreviousReceiptsProcessor, for a match. The result, keyed by receipt reference and possibly
 * holding null values, is stored under PREVIOUS_RECEIPTS.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.fiscal.ReceiptType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.IbusFiscalReceiptHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class FindReceiptsForCancelProcessor extends BaseProcessor {
    @Override
    public void process(final MessageContext ctx) throws Exception {

        final List<EntityContainer<Receipt>> receiptContainers = (List<EntityContainer<Receipt>>) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.RECEIPT_CONTAINERS);
        final Map<NestedEntityReference<BookingFile, BaseProduct>, Set<EntityContainer<Receipt>>> productsToPreviousReceipts =
                (Map<NestedEntityReference<BookingFile, BaseProduct>, Set<EntityContainer<Receipt>>>) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.PRODUCTS_TO_PREVIOUS_RECEIPTS_MAP);

        final Map<EntityReference<Receipt>, EntityContainer<Receipt>> previousReceipts = new HashMap<>();

        for (final EntityContainer<Receipt> receiptContainer : receiptContainers) {

            // A receipt with no lines fails with a message naming it. When its lines refer to
            // several products, only the first distinct one in line order is used.
            final NestedEntityReference<BookingFile, BaseProduct> productRef = CollectionUtil.requireNonEmpty(receiptContainer.getEntity().getReceiptData().getItems().stream()
                    .map(ReceiptLine::getProductReference).distinct().collect(Collectors.toList()), () -> "product is absent in receipt " + receiptContainer).get(0);

            // This is the type an earlier receipt must have to be paired with this one.
            final ReceiptType revertedReceiptType = IbusFiscalReceiptHelper.revertReceiptType(receiptContainer.getEntity().getReceiptData().getType());

            // Maps to null if no previous receipts were recorded for the product.
            // When several receipts qualify, the choice follows the iteration order of the set.
            final EntityContainer<Receipt> previousReceiptContainer = productsToPreviousReceipts.getOrDefault(productRef, Collections.emptySet()).stream()
                    .filter(previousReceipt -> previousReceipt.getEntity().getReceiptData().getType() == revertedReceiptType)
                    .filter(previousReceipt -> isSame(previousReceipt.getEntity(), receiptContainer.getEntity()))
                    .findFirst()
                    .orElse(null);

            // A receipt without a match is still recorded, with a null value.
            previousReceipts.put(receiptContainer.toReference(), previousReceiptContainer);
        }

        ctx.putObject(IBusFiscalReceiptContextKeys.PREVIOUS_RECEIPTS, previousReceipts);
    }

    /**
     * Both receipts must carry receipt data; their item lists are then compared line by line with
     * the line-level isSame.
     */
    private boolean isSame(final Receipt left, final Receipt right){

        return left.getReceiptData() != null && right.getReceiptData() != null &&
                CollectionUtil.equals(left.getReceiptData().getItems(), right.getReceiptData().getItems(), (leftLine, rightLine) -> isSame(leftLine, rightLine), true);
    }

    /**
     * Lines match on total and payment type only, so two lines with total 150.00 and the same
     * payment type match even if supplier, price or product differ.
     */
    private boolean isSame(final ReceiptLine left, final ReceiptLine right){
        return MiscUtil.equals(left.getTotal(),right.getTotal()) && left.getPaymentType() == right.getPaymentType();
    }
}
