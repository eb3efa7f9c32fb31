/*
 * Turns one product batch from the message context into receipt lines, one line per fop value
 * holder in the batch. It resolves the batch's product and asks its ProductHandler for the fiscal
 * supplier and the blank owner. For each holder it builds a ReceiptLine with quantity one, the
 * unsigned component amount, payment data, nested fop and component references, line type, sell
 * type and supplier. Each line is wrapped with its receipt type in a ReceiptLineValueHolder and
 * added to both the RECEIPT_LINE_HOLDERS_LOCAL and RECEIPT_LINE_HOLDERS lists. The batch, storage
 * context and service type must already be in the context.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.PaymentObject;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLineSellType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptServiceType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptType;
import com.evtavan.xtrip.common.model.fiscal.Supplier;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.IbusFiscalReceiptHelper;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.FopValueHolder;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.ProductBatch;
import com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch.ReceiptLineValueHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public class CreateReceiptLineHoldersProcessor extends BaseProcessor {


    @Override
    public void process(final MessageContext ctx) throws Exception {
        final ProductBatch batch = (ProductBatch) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.PRODUCT_BATCH);
        final EntityStorageContext context = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        // Read with getObject rather than getMandatoryObject, so it may be absent; it is passed
        // unchanged to defineReceiptType.
        final Boolean isCancellation = (Boolean) ctx.getObject(IBusFiscalReceiptContextKeys.IS_CANCELLATION);
        final ReceiptServiceType serviceType = (ReceiptServiceType) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.RECEIPT_SERVICE_TYPE);
        final List<ReceiptLineValueHolder> productHolders = (List) IbusHelper.getForceObject(ctx, IBusFiscalReceiptContextKeys.RECEIPT_LINE_HOLDERS_LOCAL, ArrayList::new);
        final List<ReceiptLineValueHolder> holders = (List) IbusHelper.getObjectN(ctx, IBusFiscalReceiptContextKeys.RECEIPT_LINE_HOLDERS, ArrayList::new);

        // The batch's product reference must resolve in the storage context, otherwise a
        // NullPointerException stops the processor before any line is built.
        final BaseProduct product = Objects.requireNonNull(EntityStorageHelper.resolve(batch.getProductReference(), context));

        final ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);

        final Supplier productSupplier = productHandler.getFiscalSupplier(product);
        // True only when the product has a blank owner, that owner resolves, and its profile code
        // equals the fixed code literal; a null anywhere along the chain gives false.
        final boolean isTchProduct = Optional.ofNullable(productHandler.getBlankOwner(product))
                .map(EntityStorage.get()::resolve)
                .map(EntityContainer::getEntity)
                .map(BaseProfile::getCode)
                .map("\u04281"::equals)
                .orElse(false);


        // Each fop value holder yields exactly one receipt line, so an empty batch adds nothing to
        // either list.
        for (final FopValueHolder fopValueHolder : batch.getFopValueHolders()) {

            final ReceiptLine receiptLine = new ReceiptLine();
            receiptLine.setQuantity(BigDecimal.ONE);
            receiptLine.setPaymentObject(PaymentObject.SERVICE);

            receiptLine.setPrice(fopValueHolder.getFopComponent().getAmount().abs());
            receiptLine.setTotal(fopValueHolder.getFopComponent().getAmount().abs());

            receiptLine.setProductReference(batch.getProductReference());

            receiptLine.setPaymentMethod(IbusFiscalReceiptHelper.getPaymentMethod(fopValueHolder.getFopComponent().getType(), serviceType));

            receiptLine.setPaymentType(IbusFiscalReceiptHelper.convertPaymentType(fopValueHolder.getPaymentType()));
            // The product reference's uid is passed as the BookingFile-level uid for both the fop
            // and its component.
            receiptLine.setFop(new NestedEntityReference<BookingFile, Fop>(batch.getProductReference().getUid(), BookingFile.class, fopValueHolder.getFopUid(), Fop.class, null));
            receiptLine.setFopComponent(new NestedEntityReference<>(batch.getProductReference().getUid(), BookingFile.class, fopValueHolder.getFopComponent().getUid(), FopComponent.class, null));

            receiptLine.setLineType(IbusFiscalReceiptHelper.convertFopComponentType2ReceiptLineType(fopValueHolder.getFopComponent().getType()));

            // Any component type other than OWN_FEES and DISCOUNTS is sold as AGENT.
            receiptLine.setSellType(isSupplierFopComponent(fopValueHolder) ? ReceiptLineSellType.AGENT : ReceiptLineSellType.OWN);

            receiptLine.setSupplier(getSupplier(fopValueHolder, isTchProduct, productSupplier));

            final ReceiptType receiptType = IbusFiscalReceiptHelper.defineReceiptType(fopValueHolder.getFopComponent().getAmount(),
                    isCancellation, fopValueHolder.getProductStatus());

            final ReceiptLineValueHolder valueHolder = new ReceiptLineValueHolder(receiptLine, receiptType,
                    fopValueHolder);

            // The same holder instance goes into both lists.
            productHolders.add(valueHolder);
            holders.add(valueHolder);
        }
    }

    /**
     * Substitutes the organization built by getTchAsSupplier in two cases: a VENDOR_FEES component
     * on a product whose blank owner matched, or a tax code of "ZZ" on any product. For example,
     * VENDOR_FEES on a non-matching product with another tax code keeps productSupplier.
     */
    private Supplier getSupplier(FopValueHolder fopValueHolder, boolean isTchProduct, Supplier productSupplier) {
        if ((fopValueHolder.getFopComponent().getType() == FopComponentType.VENDOR_FEES && isTchProduct)
                || "ZZ".equals(fopValueHolder.getTaxCode())) return getTchAsSupplier();
        else return productSupplier;
    }

    /**
     * Looks up the dictionary airline with the fixed code and the Organization indexed by that
     * airline. The name is the first translation whose language equals the Russian locale's,
     * falling back to the English translation. The INN is the organization's registration id if
     * non-blank, else the airline's. The lookups are repeated on every call.
     */
    private Supplier getTchAsSupplier(){
        final Airline tch = DictHelper.findAirlineByAnyCode("\u04281");
        final EntityContainer<Organization> tchCtr = EntityStorage.get().find(OrganizationIndex.class, OrganizationIndex.Property.airline.name(), tch.toReference());
        final String tchName = tch.getTranslations().entrySet().stream()
                .filter(entry -> LocaleHelper.RU_LOCALE.getLanguage().equals(entry.getKey().getLanguage()))
                .map(Map.Entry::getValue).findFirst().orElse(tch.getTranslations().get(LocaleHelper.EN_LOCALE));
        final String registrationId = TextUtil.nonBlank(tchCtr.getEntity().getRegistrationId()) ? tchCtr.getEntity().getRegistrationId() : tch.getRegistrationId();
        final Supplier result = new Supplier();
        result.setName(tchName);
        result.setINN(registrationId);
        result.setPhoneNum(tch.getPhone());
        return result;
    }

    /**
     * Определяет, относится ли фоп компонент к продукту поставщика
     *
     * @param holder holder
     * @return {@code false} если это либо свой сбор либо дисконт
     */
    private boolean isSupplierFopComponent(FopValueHolder holder) {
        final FopComponentType type = holder.getFopComponent().getType();
        return type != FopComponentType.OWN_FEES && type != FopComponentType.DISCOUNTS;
    }
}
