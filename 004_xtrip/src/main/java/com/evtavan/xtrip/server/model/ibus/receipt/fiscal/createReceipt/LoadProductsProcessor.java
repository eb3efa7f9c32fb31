/*
 * Resolves the product and fop references in PRODUCTS_TO_PAY_REFERENCE into loaded entities. It
 * stores them as PRODUCTS_TO_FOPS_MAP, keyed by a pair of booking container and product, each
 * mapped to its list of resolved fops. If that key is already in the context nothing is reloaded,
 * so later processors see the first result.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Загружает все продукты и фопы, проходящие в корзине.
 */
public class LoadProductsProcessor extends BaseProcessor {

    @Override
    public void process(final MessageContext ctx) throws Exception {
        // Both inputs are fetched as mandatory before the already-loaded check, so they must be
        // present even when nothing will be resolved.
        final Map<NestedEntityReference<BookingFile, BaseProduct>, List<NestedEntityReference<BookingFile, Fop>>>  productsToFopReference =
                (Map<NestedEntityReference<BookingFile, BaseProduct>, List<NestedEntityReference<BookingFile, Fop>>>) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.PRODUCTS_TO_PAY_REFERENCE);
        final EntityStorageContext context = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        final boolean alreadyLoaded = ctx.hasObject(IBusFiscalReceiptContextKeys.PRODUCTS_TO_FOPS_MAP);

         if(!alreadyLoaded) {

            // An unresolvable product or fop throws a NullPointerException naming the reference.
            // Collectors.toMap throws IllegalStateException if two references resolve to equal
            // pairs. Each fop list keeps the order of its references.
            final Map<MiscUtil.Pair<EntityContainer<BookingFile>, BaseProduct>, List<Fop>> productsToFopsMap = productsToFopReference.entrySet().stream().collect(
                    Collectors.toMap(
                            entry -> Objects.requireNonNull(EntityStorageHelper.resolveDetailed(entry.getKey(), context), "Can't resolve booking or product: " + entry.getKey()),
                            entry -> entry.getValue().stream().map(ref -> Objects.requireNonNull(EntityStorageHelper.resolve(ref, context), "Can't resolve fop " + ref)).collect(Collectors.toList())));

            ctx.putObject(IBusFiscalReceiptContextKeys.PRODUCTS_TO_FOPS_MAP, productsToFopsMap);
        }

    }
}
