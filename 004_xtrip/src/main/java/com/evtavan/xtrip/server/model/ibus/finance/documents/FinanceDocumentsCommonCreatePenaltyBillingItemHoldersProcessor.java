/*
 * Builds penalty billing item holders for one product while finance documents are created, reading
 * every input from the message context and appending its results to the shared
 * BILLING_ITEM_HOLDERS collection. Only PENALTY FOP components whose shipment matches the original
 * shipment reference are used. They are grouped by payment type, traveller, nomenclature and VAT
 * rate, and each group becomes one BillingItem wrapped in a BillingItemHolder. Product-level facts
 * (type, base status, exchange and refund flags, supplier, client) are worked out once and copied
 * onto every holder. Earlier processors must have put the mandatory context objects in place; the
 * only output is the growth of the holder collection.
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
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Skips penalty MCO products and otherwise turns grouped penalty FOP components into billing item
 * holders.
 */
public class FinanceDocumentsCommonCreatePenaltyBillingItemHoldersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {

        // Decides below whether billing items get links to the FOP components they were summed
        // from.
        boolean prepayment = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT);
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocumentsIbusHelper.ProductHoldersBatch productHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);
        Collection<BillingItemHolder> billingItemHolders = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS);
        FinanceDocumentsIbusHelper.ProductHolder productHolder = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDER);

        // Read with getObject, not getMandatoryObject, so it may be absent; components are kept
        // only when MiscUtil.equals matches this value against their shipment.
        EntityReference<Shipment> originalShipmentReference = context.getObject(IBusFinanceContextKeys.ORIGINAL_SHIPMENT_REFERENCE);

        // Batch-level supplier, used only to decide whether VAT rates are ignored; billing items
        // carry the product's own supplier, resolved further down.
        EntityReference<Organization> supplier = productHoldersBatch.getSupplier();
        // May be null, in which case the VAT-merging choice falls back to whether the batch
        // supplier is simple-taxed.
        Boolean mergeBillingItemsWithDifferentVat = productHolder.getMergeBillingItemsWithDifferentVat();
        Boolean mergeRefundBillingItems = productHolder.getMergeRefundBillingItems();
        // One reference shared by every billing item of this product, named with the handler's
        // short product name.
        NestedEntityReference<BookingFile, BaseProduct> productReference = new NestedEntityReference<>(
                productHolder.getBookingFile(),
                productHolder.getProduct(),
                ProductHandler.of(productHolder.getProduct()).generateShortProductName(productHolder.getProduct()));
        EntityContainer<BookingFile> bookingFileContainer = productHolder.getBookingFile();
        BaseProduct product = productHolder.getProduct();
        List<FinanceDocumentsIbusHelper.FopComponentHolder> componentsHolders = productHolder.getFopComponentsHolders();
        ProductHandler<BaseProduct> handler = ProductHandler.of(product);
        // penalty MCO produces no penalty billing items here
        if (!FinanceIbusHelper.isPenaltyMco(product)) {
            ExtendedProductType productType = new ExtendedProductType();
            productType.setProductType(handler.getProductType(product));
            productType.setProductDescription(handler.getUniversalProductDescription(product));
            ProductStatus status = handler.getBaseStatus(product);
            // When set, each component's amount and VAT amount change sign before summing, so a
            // component of 100 adds -100 to the total.
            boolean negatePrices = FinanceDocumentsIbusHelper.isNegatePrices(product);
            // True only for a SELL product whose direct previous product has EXCHANGE status; a
            // SELL product with no previous product gives false.
            boolean issuedInExchange = handler.getStatus(product) == ProductStatus.SELL
                    && handler.getPreviousProduct(product) != null
                    && handler.getStatus(handler.getPreviousProduct(product)) == ProductStatus.EXCHANGE;
            // Stays false when the product has no next product.
            boolean refunded = false;
            BaseProduct lastProduct = handler.getNextProduct(product);
            // Walks the chain of next products to its end; a chain SELL, EXCHANGE, REFUND marks
            // the SELL product as refunded, while SELL, REFUND, SELL does not.
            if (lastProduct != null) {
                while (handler.getNextProduct(lastProduct) != null) {
                    lastProduct = handler.getNextProduct(lastProduct);
                }
                refunded = handler.getStatus(product) == ProductStatus.SELL
                        && handler.getStatus(lastProduct) == ProductStatus.REFUND;
            }
            // The product's own supplier, which can differ from the batch supplier used for the
            // VAT setting.
            EntityReference<Organization> productSupplier = GeneralProductHelper.getSupplier(productHolder.getProduct());
            EntityReference<Organization> productClient = productHolder.getProduct().getReservation().getBookingFile().getCustomerProfile();
            // Used only to set the holder's additional-services flag, where null and empty both
            // count as none.
            Collection<VendorAdditionalService> additionalServices = handler.getProductEquivalentAdditionalServices(product);
            // without an explicit setting, VAT rates are ignored for simple-taxed suppliers
            boolean ignoreVatRate = Optional.ofNullable(mergeBillingItemsWithDifferentVat)
                    .orElseGet(() -> Optional.ofNullable(EntityStorageHelper.resolve(supplier, storageContext))
                            .map(item -> item.getEntity().isSimpleTaxed())
                            .orElse(false));
            // group penalty components by payment type, traveller, nomenclature and VAT rate
            Map<PaymentType, Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>,
                    List<FopComponent>>>>> paymentTypeGroups =
                    componentsHolders.stream()
                            .filter(item -> MiscUtil.equals(originalShipmentReference, item.getFopComponent().getShipment())
                                    && item.getFopComponent().getType() == FopComponentType.PENALTY)
                            .collect(Collectors.groupingBy(item -> item.getFop().getType(),
                                    Collectors.groupingBy(item -> Optional.ofNullable(item.getFopComponent().getTraveller()),
                                            Collectors.groupingBy(item -> Optional.ofNullable(item.getFopComponent().getNomenclature()),
                                                    Collectors.groupingBy(item -> Optional.ofNullable(ignoreVatRate ? null : item.getFopComponent().getVatRate())
                                                                    .map(rate -> BigDecimal.valueOf(rate.doubleValue()).setScale(2, RoundingMode.HALF_UP)),
                                                            MiscUtil.getListCollector(FinanceDocumentsIbusHelper.FopComponentHolder::getFopComponent))))));
            // Traveller, nomenclature and rate keys are wrapped in Optional because groupingBy
            // rejects null keys, so a missing value forms its own empty-key group. The payment
            // type key is not wrapped and must be non-null. Rates are rounded to two decimals, so
            // 20 and 20.0 fall into one group, and with ignoreVatRate every component lands in the
            // empty-rate group. If no component matches, the map is empty and nothing is added.
            for (Map.Entry<PaymentType, Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>,
                    List<FopComponent>>>>> paymentTypeGroup : paymentTypeGroups.entrySet()) {
                PaymentType paymentType = paymentTypeGroup.getKey();
                Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>,
                        List<FopComponent>>>> travellerGroups = paymentTypeGroup.getValue();
                for (Map.Entry<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>,
                        List<FopComponent>>>> travellerGroup : travellerGroups.entrySet()) {
                    Optional<Traveller> traveller = travellerGroup.getKey();
                    Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>> nomenclatureGroups = travellerGroup.getValue();
                    // Null for the group of components without a traveller; otherwise a nested
                    // reference named by the traveller's name.
                    NestedEntityReference<BookingFile, Traveller> travellerReference = traveller.map(value -> new NestedEntityReference<>(
                            bookingFileContainer, value, value.getName())).orElse(null);
                    for (Map.Entry<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>> nomenclatureGroup : nomenclatureGroups.entrySet()) {
                        // Null stands for the group of components that had no nomenclature.
                        DictionaryReference<Nomenclature> nomenclature = nomenclatureGroup.getKey().orElse(null);
                        Map<Optional<BigDecimal>, List<FopComponent>> vatRateGroups = nomenclatureGroup.getValue();
                        for (Map.Entry<Optional<BigDecimal>, List<FopComponent>> vatRateGroup : vatRateGroups.entrySet()) {
                            // Null either because the components had no rate or because VAT rates
                            // are being ignored.
                            BigDecimal rate = vatRateGroup.getKey().orElse(null);
                            List<FopComponent> fopComponents = vatRateGroup.getValue();
                            // build up billing item
                            BigDecimal total = null;
                            BigDecimal vatAmount = null;
                            List<NestedEntityReference<BookingFile, FopComponent>> fopComponentReferences = new ArrayList<>();
                            for (FopComponent fopComponent : fopComponents) {
                                total = MiscUtil.sum(total, negatePrices ? MiscUtil.negate(fopComponent.getAmount()) : fopComponent.getAmount());
                                vatAmount = MiscUtil.sum(vatAmount, negatePrices ? MiscUtil.negate(fopComponent.getVatAmount()) : fopComponent.getVatAmount());
                                // Collected for every group but attached to the billing item only
                                // outside prepayment.
                                fopComponentReferences.add(new NestedEntityReference<>(bookingFileContainer, fopComponent));
                            }
                            // A rate and a VAT amount use the rated setter, a VAT amount alone
                            // uses the unrated one, and no VAT amount records the total without
                            // VAT.
                            VatAmount amount = new VatAmount();
                            if (vatAmount != null) {
                                if (rate != null) {
                                    amount.setTotalVatAmount(total, vatAmount, rate.doubleValue());
                                } else {
                                    amount.setTotalVatAmount(total, vatAmount);
                                }
                            } else {
                                amount.setTotalNoVat(total);
                            }
                            BillingItem billingItem = new BillingItem();
                            // Penalty items get no name of their own here.
                            billingItem.setName(null);
                            billingItem.setServiceType(ServiceType.PENALTY);
                            billingItem.setPaymentType(paymentType);
                            billingItem.setAmount(amount);
                            billingItem.setTraveller(travellerReference);
                            billingItem.setProduct(productReference);
                            billingItem.setNomenclature(nomenclature);
                            billingItem.setSupplier(productSupplier);
                            // Prepayment items carry no FOP component links; otherwise any
                            // existing links are replaced by exactly this group's components.
                            if (!prepayment) {
                                billingItem.getFopComponents().clear();
                                billingItem.getFopComponents().addAll(fopComponentReferences);
                            }
                            // Holder attributes other than payment type and nomenclature are the
                            // same for every group of this product.
                            BillingItemHolder billingItemHolder = new BillingItemHolder();
                            billingItemHolder.setServiceType(ServiceType.PENALTY);
                            billingItemHolder.setProductType(productType);
                            billingItemHolder.setProductStatus(status);
                            billingItemHolder.setIssuedInExchange(issuedInExchange);
                            billingItemHolder.setRefunded(refunded);
                            billingItemHolder.setPaymentType(paymentType);
                            billingItemHolder.setNomenclature(nomenclature);
                            billingItemHolder.setSupplier(productSupplier);
                            billingItemHolder.setClient(productClient);
                            // Passed through unchanged from the product holder and may be null.
                            billingItemHolder.setMergeRefundBillingItems(mergeRefundBillingItems);
                            // Counts all travellers of the product, not only the traveller of this
                            // group.
                            billingItemHolder.setTravellersCount(handler.getTravellers(product).size());
                            billingItemHolder.setHasAdditionalServices(additionalServices != null && !additionalServices.isEmpty());
                            billingItemHolder.setItem(billingItem);
                            // Appended to the collection taken from the context, which is how
                            // later processors see the result.
                            billingItemHolders.add(billingItemHolder);
                        }
                    }
                }
            }
        }
    }
}
