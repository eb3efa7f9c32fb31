/*
 * For each loaded product and its fops, collects the receipts already linked to the components of
 * each fop's detalization on that product. It records them per product in
 * PRODUCTS_TO_PREVIOUS_RECEIPTS_MAP. As it goes, it also records in FOP_PAYER_MAP the profile
 * reference of the first receipt client found for a fop. It reads PRODUCTS_TO_FOPS_MAP, which
 * LoadProductsProcessor builds, so it must run after that processor.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Поиск предыдущих чеков по продуктам, для которых будут создаваться текущие чеки
 */
public class FindPreviousReceiptsProcessor extends BaseProcessor {

    @Override
    public void process(final MessageContext ctx) throws Exception {
        final Map<MiscUtil.Pair<EntityContainer<BookingFile>, BaseProduct>, List<Fop>> productsToFopsMap = (Map<MiscUtil.Pair<EntityContainer<BookingFile>, BaseProduct>, List<Fop>>) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.PRODUCTS_TO_FOPS_MAP);
        final EntityStorageContext context = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        final Map<String, EntityReference<Organization>> fopPayerMap = (Map) IbusHelper.getObjectN(ctx, IBusFiscalReceiptContextKeys.FOP_PAYER_MAP, HashMap::new);

        final Map<NestedEntityReference<BookingFile, BaseProduct>, Set<EntityContainer<Receipt>>> productsToPreviousReceipts =
                (Map) IbusHelper.getObjectN(ctx, IBusFiscalReceiptContextKeys.PRODUCTS_TO_PREVIOUS_RECEIPTS_MAP, HashMap::new);

        productsToFopsMap
                .forEach((pair, fopList) -> {
                    // The key is built from the booking container and the product;
                    // FindReceiptsForCancelProcessor later looks receipts up by a receipt line's
                    // product reference.
                    final NestedEntityReference<BookingFile, BaseProduct> ref = new NestedEntityReference<>(pair.getFirst(), pair.getSecond());
                    final Map<String, FopDetalization> fopDetalizations = pair.getSecond().getFopDetalizations();
                    for (final Fop fop : fopList) {
                        // Detalizations are keyed by fop uid. A fop with no detalization
                        // contributes no receipts or payer, and a product none of whose fops has
                        // one gets no entry.
                        final FopDetalization fopDetalization = fopDetalizations.get(fop.getUid());

                        if (fopDetalization != null) {
                            // Components whose receipt reference does not resolve are dropped.
                            // Distinct collapses several components that point to the same
                            // receipt.
                            final List<EntityContainer<Receipt>> detalizationReceipts = fopDetalization.getComponents().stream()
                                    .map(fopComponent -> EntityStorageHelper.resolve(fopComponent.getReceipt(), context))
                                    .filter(Objects::nonNull)
                                    .distinct()
                                    .collect(Collectors.toList());

                            // The payer comes from the first receipt in list order that has a
                            // client; put overwrites any payer already stored for the same fop
                            // uid.
                            detalizationReceipts.stream()
                                    .map(ctr -> ctr.getEntity().getReceiptData().getReceiptClient())
                                    .filter(Objects::nonNull)
                                    .findFirst()
                                    .ifPresent(client -> {EntityReference reference = fopPayerMap.put(fop.getUid(), client.getProfileReference());});

                            // The set merges receipts from all fops of the product.
                            productsToPreviousReceipts.computeIfAbsent(ref, r -> new HashSet<>()).addAll(detalizationReceipts);
                        }
                    }

                });
    }
}
