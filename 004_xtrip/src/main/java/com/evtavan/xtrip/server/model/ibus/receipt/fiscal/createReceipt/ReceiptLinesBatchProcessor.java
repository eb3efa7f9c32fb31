/*
 * Groups fiscal receipt lines into receipt batches and stores the batches, sorted, back in the
 * message context. Each line holder is filed under a text key built from its fiscal category
 * codes, its receipt type and the payer mapped to its form of payment. Holders with equal keys
 * share one batch, which records their receipt data types alongside the holders. The batch's
 * receipt client is resolved from the payer only when that batch is first created. The sorted list
 * is written under RECEIPT_LINES_HOLDERS_BATCH_LIST for later steps.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.ReceiptClient;
import com.evtavan.xtrip.common.model.fiscal.ReceiptDataType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.IbusFiscalReceiptHelper;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.ReceiptLineValueHolder;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.ReceiptLinesHoldersBatch;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class ReceiptLinesBatchProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The line holders, the FOP-to-payer map and the storage context must already be in the
        // context; getMandatoryObject is used for all three, so this step cannot run before the
        // steps that put them there.
        List<ReceiptLineValueHolder> receiptLineHolders = ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.RECEIPT_LINE_HOLDERS);
        Map<String, EntityReference<Organization>> fopPayerMap = ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.FOP_PAYER_MAP);
        EntityStorageContext context = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Map<String, ReceiptLinesHoldersBatch> receiptLineHoldersBatch = new HashMap<>();
        for (ReceiptLineValueHolder holder : receiptLineHolders) {
            ReceiptType receiptType = holder.getReceiptType();
            // The payer is looked up by the FOP uid; when the map has no entry for that uid, payer
            // is null and the string "null" ends up in the grouping key.
            EntityReference<Organization> payer = fopPayerMap.get(holder.getFopValueHolder().getFopUid());
            // Building the supplier costs nothing; the payer organization is only resolved if the
            // supplier is called when a new batch is created.
            Supplier<ReceiptClient> clientSupplier = getReceiptClientSupplier(payer, context);
            ReceiptDataType dataType = IbusFiscalReceiptHelper.convertReceiptLineType2ReceiptDataType(holder.getReceiptLine().getLineType());
            // The key joins the category codes with "-" and appends the receipt type and payer,
            // each in parentheses. For example, codes A and B, type SELL and a payer printing as P
            // give "A-B(SELL(P))". With no categories the key is just "(SELL(P))".
            String category = holder.getFiscalCategories()
                    .stream()
                    .map(DictionaryReference::getCode)
                    .collect(Collectors.joining("-")) + String.format("(%s)", receiptType.name() + String.format("(%s)", payer));
            // computeIfAbsent creates a batch only for a new key, so the first holder with a key
            // fixes the batch's receipt type and client. Later holders with that key are only
            // appended.
            ReceiptLinesHoldersBatch batch = receiptLineHoldersBatch.computeIfAbsent(category, (cat) -> new ReceiptLinesHoldersBatch(receiptType, clientSupplier.get()));
            batch.getReceiptLineHolders().add(holder);
            // Data types are added in step with the holders, so each batch keeps the two lists
            // index-aligned.
            batch.getReceiptDataTypes().add(dataType);
        }
        // The HashMap's value order is not fixed, so sorting is what gives the output a stable
        // order.
        List<ReceiptLinesHoldersBatch> resultBatchList = receiptLineHoldersBatch.values()
                .stream()
                .sorted(LINES_HOLDERS_BATCH_COMPARATOR)
                .collect(Collectors.toList());
        ctx.putObject(IBusFiscalReceiptContextKeys.RECEIPT_LINES_HOLDERS_BATCH_LIST, resultBatchList);

    }

    /**
     * The returned supplier yields null when the payer resolves to nothing or to a container
     * without an entity. Otherwise it returns a client with the payer reference, its full name in
     * the current locale and its registration id as INN.
     */
    private static Supplier<ReceiptClient> getReceiptClientSupplier(EntityReference<Organization> payer, EntityStorageContext context) {
        return () -> Optional.ofNullable(EntityStorageHelper.<Organization>resolve(payer, context))
                .map(EntityContainer::getEntity)
                .map(client -> {
                    ReceiptClient result = new ReceiptClient();
                    result.setProfileReference(payer);
                    result.setName(client.getFullName().toString(LocaleHelper.getCurrentLocale()));
                    result.setINN(client.getRegistrationId());
                    return result;
                })
                .orElse(null);
    }

    /**
     * The list passed to MiscUtil.comparator holds two comparisons, first by receipt type and then
     * by whether the batch has product lines.
     */
    private static final Comparator<ReceiptLinesHoldersBatch> LINES_HOLDERS_BATCH_COMPARATOR = MiscUtil.comparator(Arrays.asList(
            (b1, b2) -> {
                // Both receipt types must be set; a batch with a null type throws
                // NullPointerException during sorting.
                Objects.requireNonNull(b1.getReceiptType());
                Objects.requireNonNull(b2.getReceiptType());
                if (b1.getReceiptType() == b2.getReceiptType())
                    return 0;
                // Only the pair SELL then SELL_REFUND returns -1. Any other pair of different
                // types returns 1, whichever side it is on.
                if (b1.getReceiptType() == ReceiptType.SELL && b2.getReceiptType() == ReceiptType.SELL_REFUND)
                    return -1;
                return 1;
            },
            (b1, b2) -> {
                // A batch counts as having products if any one of its data types is PRODUCT.
                boolean b1WithProduct = b1.getReceiptDataTypes().stream().anyMatch(dataType -> dataType == ReceiptDataType.PRODUCT);
                boolean b2WithProduct = b2.getReceiptDataTypes().stream().anyMatch(dataType -> dataType == ReceiptDataType.PRODUCT);
                if (b1WithProduct == b2WithProduct)
                    return 0;
                // When only b2 has products the result is 1, so b2 sorts first. Batches with
                // product lines therefore come before batches without them.
                if (b2WithProduct)
                    return 1;
                return -1;
            }));
}
