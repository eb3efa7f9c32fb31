/*
 * For each receipt in the batch, links the payment components named by its lines to that receipt,
 * or unlinks them when the context marks a cancellation. It then recomputes the operation date and
 * agent of the product's client FOPs that those lines reference. A client FOP counts as paid only
 * when every component in its detalization carries a receipt: it then gets the current time and
 * the current user, and otherwise both are cleared. Changed FOPs are gathered per product across
 * the whole batch and written back once per product, with the client contract type. Components are
 * updated before the paid check because that check reads the receipts just set.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.registerReceipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class UpdateFopsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext context = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FiscalReceiptBatch batch = ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.FISCAL_RECEIPT_BATCH);
        // A missing flag reads as false, so by default the receipts are linked rather than
        // unlinked.
        boolean isCancellation = BooleanUtil.nullAsFalse(ctx.getObject(IBusFiscalReceiptContextKeys.IS_CANCELLATION));
        // Keyed by product across all receipts of the batch, so a product on two receipts gathers
        // FOPs from both, and a FOP named on both is added twice.
        Map<BaseProduct, List<GeneralProductFop>> productFopsMap = new HashMap<>();
        for (EntityContainer<Receipt> receiptCtr : batch.getReceipts()) {
            Receipt receipt = receiptCtr.getEntity();
            // distinct() drops repeated references before resolving, so a product on several lines
            // of one receipt is visited once. References that resolve to null are dropped and
            // their FOPs are not updated.
            List<BaseProduct> products = receipt.getReceiptData().getItems()
                    .stream().map(ReceiptLine::getProductReference).distinct()
                    .map(ref -> EntityStorageHelper.resolve(ref,context))
                    .filter(Objects::nonNull).collect(Collectors.toList());
            // UIDs of the FOPs named by this receipt's lines; only client FOPs whose UID appears
            // here are touched below.
            Set<String> fopsUids = new HashSet<>();
            for (ReceiptLine receiptLine : receipt.getReceiptData().getItems()) {
                FopComponent fopComponent = EntityStorageHelper.resolve(receiptLine.getFopComponent(),context);
                if (fopComponent != null) {
                    // Clearing the link on cancellation makes any FOP containing this component
                    // fail the paid check further down.
                    fopComponent.setReceipt(isCancellation ? null : receiptCtr.toReference());
                }
                if (receiptLine.getFop() != null) {
                    // The nested entity UID of the line's FOP reference is what gets matched
                    // against GeneralProductFop.getUid().
                    fopsUids.add(receiptLine.getFop().getNestedEntityUid());
                }
            }
            for (BaseProduct product : products) {
                List<GeneralProductFop> generalProductFops = GeneralProductHelper.getClientFops(product)
                        .stream().filter(generalFop -> fopsUids.contains(generalFop.getUid()))
                        .collect(Collectors.toList());
                for (GeneralProductFop fop : generalProductFops) {
                    // A FOP with no detalization under its UID is skipped entirely and never
                    // reaches the update map.
                    FopDetalization detalization = product.getFopDetalizations().get(fop.getUid());
                    if (detalization != null) {
                        // allMatch is true for an empty component list, so a detalization without
                        // components counts as paid. Example: components A with a receipt and B
                        // without give false, so date and agent are cleared.
                        boolean isFopPayed = detalization.getComponents().stream()
                                .allMatch(fopComponent -> fopComponent.getReceipt() != null);
                        if (isFopPayed) {
                            fop.setOperationDate(new Date());
                            fop.setAgent(ProfileHelper.getCurrentUser());
                        } else {
                            fop.setOperationDate(null);
                            fop.setAgent(null);
                        }
                        productFopsMap.computeIfAbsent(product, p -> new ArrayList<>())
                                .add(fop);
                    }
                }
            }
        }
        // Runs only after every receipt is processed, so each product gets a single update call
        // with all of its collected FOPs.
        productFopsMap.forEach((product, fops) ->
                GeneralProductHelper.updateFops(product, ContractType.CLIENT, fops)
        );
    }
}
