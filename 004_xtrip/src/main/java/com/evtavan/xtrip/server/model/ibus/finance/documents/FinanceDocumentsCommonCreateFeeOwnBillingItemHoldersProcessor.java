/*
 * Turns a product's own-fee payment components into fee billing items and appends them to the
 * billing item holders collection that already sits in the message context. The product holder is
 * processed, and then its previous product holder if it has one. For each, own-fee components that
 * are not hidden and belong to the original shipment are grouped by payment type, traveller,
 * nomenclature and VAT rate. Each group is summed into one BillingItem inside a BillingItemHolder
 * that also carries status and exchange or refund flags. The holders collection is filled in
 * place, so an earlier step must put a modifiable collection under that key.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ExtendedProductType;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VendorAdditionalService;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper.FopComponentHolder;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper.ProductHolder;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper.ProductHoldersBatch;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import static com.evtavan.xtrip.common.util.MiscUtil.getListCollector;
import static com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper.isNegatePrices;

/**
 * Message processor that adds fee items to the shared billing item holders; it reads everything
 * from the context and returns nothing.
 */
public class FinanceDocumentsCommonCreateFeeOwnBillingItemHoldersProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        // When true, the items are built without references to their source components (see the
        // prepayment check below).
        final boolean prepayment = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT);
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        ProductHoldersBatch productHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);

        // Output: every group found below adds exactly one holder to this collection.
        Collection<BillingItemHolder> billingItemHolders = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS);
        ProductHolder baseProductHolder = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDER);
        // Read with getObject rather than getMandatoryObject, so it may be absent; it is compared
        // with each component's shipment to pick the components to bill.
        EntityReference<Shipment> originalShipmentReference = context.getObject(IBusFinanceContextKeys.ORIGINAL_SHIPMENT_REFERENCE);

        // Used only as the fallback source of the VAT-merging rule when the product holder gives
        // no explicit flag.
        EntityReference<Organization> supplier = productHoldersBatch.getSupplier();
        // May be null; in that case the supplier's simple-taxed setting decides below.
        Boolean mergeBillingItemsWithDifferentVat = baseProductHolder.getMergeBillingItemsWithDifferentVat();
        Boolean mergeRefundBillingItems = baseProductHolder.getMergeRefundBillingItems();
        // Built once from the base holder, so items made for the previous product holder also
        // point at the base product.
        NestedEntityReference<BookingFile, BaseProduct> productReference = new NestedEntityReference<>(baseProductHolder.getBookingFile(),
                baseProductHolder.getProduct(),
                ProductHandler.of(baseProductHolder.getProduct()).generateShortProductName(baseProductHolder.getProduct()));

        // Base holder first, then its previous holder; with no previous holder only the base
        // holder is processed.
        Collection<ProductHolder> productHolders = baseProductHolder.getPreviousProductHolder() != null
                ? Arrays.asList(baseProductHolder, baseProductHolder.getPreviousProductHolder())
                : Collections.singletonList(baseProductHolder);

        for (ProductHolder productHolder : productHolders) {
            EntityContainer<BookingFile> bookingFileContainer = productHolder.getBookingFile();
            BaseProduct product = productHolder.getProduct();
            List<FopComponentHolder> componentsHolders = productHolder.getFopComponentsHolders();

            ProductHandler<BaseProduct> handler = ProductHandler.of(product);

            ExtendedProductType productType = new ExtendedProductType();
            productType.setProductType(handler.getProductType(product));
            productType.setProductDescription(handler.getUniversalProductDescription(product));

            ProductStatus status = handler.getBaseStatus(product);
            // When set, every component amount and VAT amount is summed with its sign flipped.
            boolean negatePrices = isNegatePrices(product);
            // True only for a SELL product whose direct predecessor is an EXCHANGE, meaning it was
            // issued as the exchange result.
            boolean issuedInExchange = handler.getStatus(product) == ProductStatus.SELL &&
                    handler.getPreviousProduct(product) != null &&
                    handler.getStatus(handler.getPreviousProduct(product)) == ProductStatus.EXCHANGE;
            // Stays false when the product has no successor.
            boolean refunded = false;
            BaseProduct lastProduct = handler.getNextProduct(product);
            if (lastProduct != null) {
                // walk to the last product in the chain
                while (handler.getNextProduct(lastProduct) != null) {
                    lastProduct = handler.getNextProduct(lastProduct);
                }
                // Only the end of the chain counts: SELL then EXCHANGE then REFUND gives true,
                // while SELL then REFUND then SELL gives false.
                refunded = handler.getStatus(product) == ProductStatus.SELL && handler.getStatus(lastProduct) == ProductStatus.REFUND;
            }

            // Supplier and client come from the product being processed, unlike the product
            // reference, which always names the base product.
            EntityReference<Organization> productSupplier = GeneralProductHelper.getSupplier(productHolder.getProduct());
            EntityReference<Organization> productClient = productHolder.getProduct().getReservation().getBookingFile().getCustomerProfile();

            Collection<VendorAdditionalService> additionalServices = handler.getProductEquivalentAdditionalServices(product);

            // The explicit merge flag wins. Otherwise the supplier's isSimpleTaxed value is used,
            // and false if the supplier does not resolve. When true, every VAT key becomes empty,
            // so components with different rates fall into one group.
            boolean ignoreVatRate = Optional.ofNullable(mergeBillingItemsWithDifferentVat).orElseGet(() ->
                    Optional.ofNullable(EntityStorageHelper.resolve(supplier, storageContext))
                            .map(item -> item.getEntity().isSimpleTaxed())
                            .orElse(Boolean.FALSE)
            );

            // own fee components grouped by payment type, traveller, nomenclature and VAT rate
            Map<PaymentType, Map<Optional<Traveller>,
                    Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>>>> paymentTypeGroups =
                    componentsHolders.stream().filter(item -> MiscUtil.equals(originalShipmentReference, item.getFopComponent().getShipment()) &&
                                    item.getFopComponent().getType() == FopComponentType.OWN_FEES && !item.getFopComponent().isHidden())
                            .collect(Collectors.groupingBy(item -> item.getFop().getType(),
                                    Collectors.groupingBy(item -> Optional.ofNullable(item.getFopComponent().getTraveller()),
                                            Collectors.groupingBy(item -> Optional.ofNullable(item.getFopComponent().getNomenclature()),
                                                    Collectors.groupingBy(item -> Optional.ofNullable(ignoreVatRate ? null : item.getFopComponent().getVatRate()).map(vatRate -> BigDecimal.valueOf(vatRate.doubleValue()).setScale(2, RoundingMode.HALF_UP)),
                                                            getListCollector(FopComponentHolder::getFopComponent))))));

            // Nullable keys are wrapped in Optional because Collectors.groupingBy rejects null
            // keys. VAT rates pass through double and are rounded to two places HALF_UP, so 20.004
            // becomes 20.00 and 0.125 becomes 0.13, and near-equal rates share a group.
            for (Map.Entry<PaymentType, Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>>>> paymentTypeGroup : paymentTypeGroups.entrySet()) {
                PaymentType paymentType = paymentTypeGroup.getKey();
                Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>>> travellerGroups = paymentTypeGroup.getValue();
                for (Map.Entry<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>>> travellerGroup : travellerGroups.entrySet()) {
                    Optional<Traveller> traveller = travellerGroup.getKey();
                    Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>> nomenclatureGroups = travellerGroup.getValue();
                    // Left null when the components carry no traveller, so such items have no
                    // traveller on the billing item.
                    NestedEntityReference<BookingFile, Traveller> travellerReference = traveller.map(t -> new NestedEntityReference<>(bookingFileContainer, t, t.getName())).orElse(null);
                    for (Map.Entry<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>> nomenclatureGroup : nomenclatureGroups.entrySet()) {
                        DictionaryReference<Nomenclature> nomenclature = nomenclatureGroup.getKey().orElse(null);
                        Map<Optional<BigDecimal>, List<FopComponent>> vatRateGroups = nomenclatureGroup.getValue();
                        for (Map.Entry<Optional<BigDecimal>, List<FopComponent>> vatRateGroup : vatRateGroups.entrySet()) {
                            // Null either when rates are being ignored or when the components had
                            // no VAT rate.
                            BigDecimal rate = vatRateGroup.getKey().orElse(null);
                            List<FopComponent> fopComponents = vatRateGroup.getValue();
                            // Both sums start as null; vatAmount is tested below to choose between
                            // a VAT and a no-VAT total.
                            BigDecimal total = null;
                            BigDecimal vatAmount = null;
                            List<NestedEntityReference<BookingFile, FopComponent>> fopComponentReferences = new ArrayList<>();
                            for (FopComponent fopComponent : fopComponents) {
                                // With negatePrices, components of 10 and 5 add up to -15; without
                                // it, to 15.
                                total = MiscUtil.sum(total, negatePrices ? MiscUtil.negate(fopComponent.getAmount()) : fopComponent.getAmount());
                                vatAmount = MiscUtil.sum(vatAmount, negatePrices ? MiscUtil.negate(fopComponent.getVatAmount()) : fopComponent.getVatAmount());
                                // Collected for every component but attached to the item only
                                // outside prepayment mode.
                                fopComponentReferences.add(new NestedEntityReference<>(bookingFileContainer, fopComponent));
                            }
                            VatAmount amount = new VatAmount();
                            // Three cases: VAT amount with a known rate, VAT amount with no rate
                            // (merged or missing), and no VAT amount at all.
                            if (vatAmount != null) {
                                if (rate != null) {
                                    // The rounded rate goes back to a double here, so the
                                    // two-place rounding from grouping is what the amount sees.
                                    amount.setTotalVatAmount(total, vatAmount, rate.doubleValue());
                                } else {
                                    amount.setTotalVatAmount(total, vatAmount);
                                }
                            } else {
                                amount.setTotalNoVat(total);
                            }

                            BillingItem billingItem = new BillingItem();
                            // The name is left unset here.
                            billingItem.setName(null);
                            billingItem.setServiceType(ServiceType.FEE);
                            billingItem.setPaymentType(paymentType);
                            billingItem.setAmount(amount);
                            billingItem.setTraveller(travellerReference);
                            // Same base product reference for every item, whichever holder the
                            // components came from.
                            billingItem.setProduct(productReference);
                            billingItem.setNomenclature(nomenclature);
                            billingItem.setSupplier(productSupplier);
                            // Clearing before adding replaces whatever component list the new item
                            // starts with, so it holds exactly this group's components.
                            if (!prepayment) {
                                billingItem.getFopComponents().clear();
                                billingItem.getFopComponents().addAll(fopComponentReferences);
                            }

                            BillingItemHolder billingItemHolder = new BillingItemHolder();
                            billingItemHolder.setServiceType(ServiceType.FEE);
                            // Product type, status and the exchange and refund flags on the holder
                            // describe the product being processed, not the base product.
                            billingItemHolder.setProductType(productType);
                            billingItemHolder.setProductStatus(status);
                            billingItemHolder.setIssuedInExchange(issuedInExchange);
                            billingItemHolder.setRefunded(refunded);
                            billingItemHolder.setPaymentType(paymentType);
                            billingItemHolder.setNomenclature(nomenclature);
                            billingItemHolder.setSupplier(productSupplier);
                            billingItemHolder.setClient(productClient);
                            // Taken from the base holder for every item, including those built for
                            // the previous holder.
                            billingItemHolder.setMergeRefundBillingItems(mergeRefundBillingItems);
                            // Counts all travellers on the product, not only those in this group.
                            billingItemHolder.setTravellersCount(handler.getTravellers(product).size());
                            // Null and empty service collections both count as having no
                            // additional services.
                            billingItemHolder.setHasAdditionalServices(additionalServices != null && !additionalServices.isEmpty());
                            billingItemHolder.setItem(billingItem);
                            // One holder per group of payment type, traveller, nomenclature and
                            // VAT rate; nothing is merged with holders already in the collection.
                            billingItemHolders.add(billingItemHolder);
                        }
                    }
                }
            }
        }

    }


}
