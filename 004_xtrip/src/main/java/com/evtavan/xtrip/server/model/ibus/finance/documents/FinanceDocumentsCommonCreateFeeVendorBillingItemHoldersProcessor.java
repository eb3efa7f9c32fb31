/*
 * Turns the vendor and technical-provider fee components of a product, and of its previous product
 * when there is one, into fee billing items. Inputs come from the message context: the prepayment
 * flag, storage context, product holders batch, target holder collection, base product holder and
 * an optional original shipment reference. For each product, visible fee components of that
 * shipment are grouped by payment type, traveller, nomenclature and rounded VAT rate. Each group
 * is summed into one BillingItem, wrapped in a BillingItemHolder and appended to the shared
 * BILLING_ITEM_HOLDERS collection.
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

import static com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper.isNegatePrices;
import static java.util.Optional.ofNullable;

/**
 * Holds no fields; every input and the output collection travel through the MessageContext, so one
 * instance can serve any number of messages.
 */
public class FinanceDocumentsCommonCreateFeeVendorBillingItemHoldersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        boolean prepayment = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT);
        EntityStorageContext entityStorageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        ProductHoldersBatch productHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);
        // This collection is the output: holders are added to it in place rather than returned, so
        // whatever read it from the context sees the new fee items.
        Collection<BillingItemHolder> billingItemHolders = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS);
        ProductHolder baseProductHolder = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDER);
        // Read with getObject rather than getMandatoryObject, so it may be null; the filter below
        // compares each component's shipment against it with MiscUtil.equals.
        EntityReference<Shipment> originalShipmentReference = context.getObject(IBusFinanceContextKeys.ORIGINAL_SHIPMENT_REFERENCE);
        // The batch supplier only decides whether VAT rates are ignored; each billing item's own
        // supplier comes from its product further down.
        EntityReference<Organization> supplier = productHoldersBatch.getSupplier();
        // These Boolean wrappers may be null; a null merge flag means the supplier's tax mode
        // decides, while the refund flag is copied as is onto every holder.
        Boolean mergeBillingItemsWithDifferentVat = baseProductHolder.getMergeBillingItemsWithDifferentVat();
        Boolean mergeRefundBillingItems = baseProductHolder.getMergeRefundBillingItems();
        // Built once from the base holder, so items made for the previous product still reference
        // the base product.
        NestedEntityReference<BookingFile, BaseProduct> productReference = new NestedEntityReference<>(
                baseProductHolder.getBookingFile(), baseProductHolder.getProduct(), ProductHandler.of(baseProductHolder.getProduct()).generateShortProductName(baseProductHolder.getProduct()));
        // When a previous holder exists both are processed, base first, and each yields its own
        // billing items; otherwise only the base holder is used.
        Collection<ProductHolder> productHolders = baseProductHolder.getPreviousProductHolder() != null
                ? Arrays.asList(baseProductHolder, baseProductHolder.getPreviousProductHolder()) : Collections.singletonList(baseProductHolder);
        for (ProductHolder productHolder : productHolders) {
            EntityContainer<BookingFile> bookingFileContainer = productHolder.getBookingFile();
            BaseProduct product = productHolder.getProduct();
            List<FopComponentHolder> componentsHolders = productHolder.getFopComponentsHolders();
            ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);
            ExtendedProductType productType = new ExtendedProductType();
            productType.setProductType(productHandler.getProductType(product));
            productType.setProductDescription(productHandler.getUniversalProductDescription(product));
            ProductStatus status = productHandler.getBaseStatus(product);
            // When set, both amounts and VAT amounts of every component are negated before
            // summing, so the totals carry the opposite sign.
            boolean negatePrices = isNegatePrices(product);
            // True only for a sold product whose previous product is in EXCHANGE status, meaning
            // it was issued as part of an exchange.
            boolean issuedInExchange = productHandler.getStatus(product) == ProductStatus.SELL  && productHandler.getPreviousProduct(product) != null
                    && productHandler.getStatus(productHandler.getPreviousProduct(product)) == ProductStatus.EXCHANGE;
            boolean refunded = false;
            // Follows the next-product chain to its end; refunded is true only if this product is
            // SELL and the last product is REFUND. Example: A(SELL) to B(EXCHANGE) to C(REFUND)
            // leaves lastProduct at C, so refunded is true. With no next product it stays false.
            BaseProduct lastProduct = productHandler.getNextProduct(product);
            if (lastProduct != null) {
                while (productHandler.getNextProduct(lastProduct) != null) {
                    lastProduct = productHandler.getNextProduct(lastProduct);
                }
                refunded = productHandler.getStatus(product) == ProductStatus.SELL  && productHandler.getStatus(lastProduct) == ProductStatus.REFUND;
            }
            // Supplier and client come from this holder's product, so they can differ between the
            // base and the previous product.
            EntityReference<Organization> productSupplier = GeneralProductHelper.getSupplier(productHolder.getProduct());
            EntityReference<Organization> productClient = productHolder.getProduct().getReservation().getBookingFile().getCustomerProfile();
            // An explicit merge flag wins; otherwise VAT rates are ignored when the resolved batch
            // supplier is simple-taxed, and not ignored when it cannot be resolved.
            boolean ignoreVatRate = ofNullable(mergeBillingItemsWithDifferentVat).orElseGet(() -> ofNullable(EntityStorageHelper.resolve(supplier, entityStorageContext))
                    .map(e -> e.getEntity().isSimpleTaxed()).orElse(Boolean.FALSE));
            // Keys are wrapped in Optional because Collectors.groupingBy rejects null keys. Rates
            // are rounded to two decimals HALF_UP through a double, so 18 and 18.0 both become
            // 18.00 and share a group. With ignoreVatRate every rate key is empty, merging
            // components that differ only in VAT.
            Map<PaymentType, Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>>>> paymentTypeGroups =
                    componentsHolders.stream()
                            .filter(e -> MiscUtil.equals(originalShipmentReference, e.getFopComponent().getShipment())
                                    && (e.getFopComponent().getType() == FopComponentType.VENDOR_FEES
                                    || e.getFopComponent().getType() == FopComponentType.TECHNICAL_PROVIDER_FEES)
                                    && !e.getFopComponent().isHidden())
                            .collect(Collectors.groupingBy(e -> e.getFop().getType(),
                                    Collectors.groupingBy(e -> ofNullable(e.getFopComponent().getTraveller()),
                                            Collectors.groupingBy(e -> ofNullable(e.getFopComponent().getNomenclature()),
                                                    Collectors.groupingBy(
                                                            e -> ofNullable(ignoreVatRate ? null : e.getFopComponent().getVatRate()).map(value ->
                                                                    BigDecimal.valueOf(value.doubleValue()).setScale(2, RoundingMode.HALF_UP)),
                                                            MiscUtil.getListCollector(FopComponentHolder::getFopComponent))))));
            // The four nested loops visit each leaf group once, and each leaf produces exactly one
            // billing item holder.
            for (Map.Entry<PaymentType, Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>>>> paymentTypeGroup :
                    paymentTypeGroups.entrySet()) {
                PaymentType paymentType = paymentTypeGroup.getKey();
                Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>>> travellerGroups =
                        paymentTypeGroup.getValue();
                for (Map.Entry<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>>> travellerGroup : travellerGroups.entrySet()) {
                    Optional<Traveller> traveller = travellerGroup.getKey();
                    Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>> nomenclatureGroups =
                            travellerGroup.getValue();
                    // Null when the components carry no traveller, giving a billing item without a
                    // traveller reference.
                    NestedEntityReference<BookingFile, Traveller> travellerReference = traveller.map(t ->
                            new NestedEntityReference<>(bookingFileContainer, t, t.getName())).orElse(null);
                    for (Map.Entry<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>> nomenclatureGroup : nomenclatureGroups.entrySet()) {
                        DictionaryReference<Nomenclature> nomenclature = nomenclatureGroup.getKey().orElse(null);
                        Map<Optional<BigDecimal>, List<FopComponent>> vatRateGroups = nomenclatureGroup.getValue();
                        for (Map.Entry<Optional<BigDecimal>, List<FopComponent>> vatRateGroup : vatRateGroups.entrySet()) {
                            BigDecimal rate = vatRateGroup.getKey().orElse(null);
                            List<FopComponent> fopComponents = vatRateGroup.getValue();
                            // Both sums start as null and are built with MiscUtil.sum; if
                            // vatAmount is still null after the loop, the no-VAT branch below is
                            // taken.
                            BigDecimal total = null;
                            BigDecimal vatAmount = null;
                            List<NestedEntityReference<BookingFile, FopComponent>> fopComponentReferences = new ArrayList<>();
                            for (FopComponent fopComponent : fopComponents) {
                                total = MiscUtil.sum(total, negatePrices ? MiscUtil.negate(fopComponent.getAmount()) : fopComponent.getAmount());
                                vatAmount = MiscUtil.sum(vatAmount, negatePrices ? MiscUtil.negate(fopComponent.getVatAmount()) : fopComponent.getVatAmount());
                                // The reference is built from the component holder's own booking
                                // file container.
                                fopComponentReferences.add(new NestedEntityReference<>(bookingFileContainer, fopComponent));
                            }
                            // Three cases: VAT with a known rate, VAT without a rate (also the
                            // case whenever ignoreVatRate cleared the key), and no VAT at all,
                            // where only the total is set.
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
                            // The name is left null, so only the service type, nomenclature and
                            // other fields describe the fee.
                            billingItem.setName(null);
                            billingItem.setServiceType(ServiceType.FEE);
                            billingItem.setPaymentType(paymentType);
                            billingItem.setAmount(amount);
                            billingItem.setTraveller(travellerReference);
                            billingItem.setProduct(productReference);
                            billingItem.setNomenclature(nomenclature);
                            billingItem.setSupplier(productSupplier);
                            // Component references are linked only outside prepayment; the list is
                            // cleared first so it holds exactly this group's components.
                            if (!prepayment) {
                                billingItem.getFopComponents().clear();
                                billingItem.getFopComponents().addAll(fopComponentReferences);
                            }
                            // The holder repeats the item's classification fields and adds the
                            // product-level flags computed above.
                            BillingItemHolder billingItemHolder = new BillingItemHolder();
                            billingItemHolder.setServiceType(ServiceType.FEE);
                            billingItemHolder.setProductType(productType);
                            billingItemHolder.setProductStatus(status);
                            billingItemHolder.setIssuedInExchange(issuedInExchange);
                            billingItemHolder.setRefunded(refunded);
                            billingItemHolder.setPaymentType(paymentType);
                            billingItemHolder.setNomenclature(nomenclature);
                            billingItemHolder.setSupplier(productSupplier);
                            billingItemHolder.setClient(productClient);
                            billingItemHolder.setMergeRefundBillingItems(mergeRefundBillingItems);
                            // Counts every traveller of the product, not just the traveller of
                            // this group, so it is the same for every holder of one product.
                            billingItemHolder.setTravellersCount(productHandler.getTravellers(product).size());
                            billingItemHolder.setItem(billingItem);
                            // Nothing here checks for holders already in the collection, so each
                            // group always adds one new entry.
                            billingItemHolders.add(billingItemHolder);
                        }
                    }
                }
            }
        }
    }

}
