/*
 * Builds discount billing item holders for one product and appends them to the holder collection
 * already in the context. It covers the product's holder and, when there is one, its previous
 * product holder. For each, it keeps the FOP components that match the original shipment
 * reference, have type DISCOUNTS and are not hidden. These are grouped by payment type, traveller,
 * nomenclature and rounded VAT rate. Each group yields one billing item with summed amount and VAT
 * amount, wrapped in a holder that also carries the product type, status, exchange and refund
 * flags, supplier, client and traveller count.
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

import static com.evtavan.xtrip.common.util.MiscUtil.getListCollector;
import static com.evtavan.xtrip.common.util.MiscUtil.negate;
import static com.evtavan.xtrip.common.util.MiscUtil.sum;
import static com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper.isNegatePrices;
import static java.util.Objects.nonNull;
import static java.util.stream.Collectors.groupingBy;

public class FinanceDocumentsCommonCreateDiscountBillingItemHoldersProcessor
        extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        // In prepayment mode the billing items are created without FOP component references.
        boolean prepayment = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT);
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        ProductHoldersBatch productHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);
        Collection<BillingItemHolder> billingItemHolders = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS);
        ProductHolder baseProductHolder = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDER);
        // This is read with getObject rather than getMandatoryObject, unlike the other inputs.
        // Every component is compared against it with MiscUtil.equals.
        EntityReference<Shipment> originalShipmentReference = context.getObject(IBusFinanceContextKeys.ORIGINAL_SHIPMENT_REFERENCE);

        // The batch supplier is used only when the holder gives no merge flag, to decide whether
        // VAT rates are ignored when grouping.
        EntityReference<Organization> supplier = productHoldersBatch.getSupplier();
        Boolean mergeBillingItemsWithDifferentVat = baseProductHolder.getMergeBillingItemsWithDifferentVat();
        Boolean mergeRefundBillingItems = baseProductHolder.getMergeRefundBillingItems();

        // This reference is built from the base holder and used for every item, so items made from
        // the previous product holder also point at the current product.
        NestedEntityReference<BookingFile, BaseProduct> productReference = new NestedEntityReference<>(baseProductHolder.getBookingFile(),
                baseProductHolder.getProduct(), ProductHandler.of(baseProductHolder.getProduct()).generateShortProductName(baseProductHolder.getProduct()));

        // Only one step back is taken. The base holder comes first and its previous holder second,
        // and older holders further back are not visited.
        Collection<ProductHolder> productHolders = nonNull(baseProductHolder.getPreviousProductHolder()) ?
                Arrays.asList(baseProductHolder, baseProductHolder.getPreviousProductHolder()) : Collections.singletonList(baseProductHolder);

        for (ProductHolder productHolder : productHolders) {
            EntityContainer<BookingFile> bookingFileContainer = productHolder.getBookingFile();
            BaseProduct product = productHolder.getProduct();
            List<FopComponentHolder> componentsHolders = productHolder.getFopComponentsHolders();

            ProductHandler<BaseProduct> handler = ProductHandler.of(product);

            ExtendedProductType productType = new ExtendedProductType();
            productType.setProductType(handler.getProductType(product));
            productType.setProductDescription(handler.getUniversalProductDescription(product));

            ProductStatus status = handler.getBaseStatus(product);

            boolean negatePrices = isNegatePrices(product);
            // True only when this product is sold and its previous product has the status
            // EXCHANGE.
            boolean issuedInExchange = handler.getStatus(product) == ProductStatus.SELL && nonNull(handler.getPreviousProduct(product)) &&
                    handler.getStatus(handler.getPreviousProduct(product)) == ProductStatus.EXCHANGE;
            boolean refunded = false;
            // Walks the next-product chain to its end. For example, SELL followed by EXCHANGE and
            // then REFUND marks the product as refunded, while a product with no next product
            // stays unrefunded.
            BaseProduct lastProduct = handler.getNextProduct(product);
            if (nonNull(lastProduct)) {
                while (nonNull(handler.getNextProduct(lastProduct))) {
                    lastProduct = handler.getNextProduct(lastProduct);
                }
                refunded = handler.getStatus(product) == ProductStatus.SELL && handler.getStatus(lastProduct) == ProductStatus.REFUND;
            }

            // Supplier and client are taken from this holder's product, so they can differ between
            // the current and previous product.
            EntityReference<Organization> productSupplier = GeneralProductHelper.getSupplier(productHolder.getProduct());
            EntityReference<Organization> productClient = productHolder.getProduct().getReservation().getBookingFile().getCustomerProfile();
            Collection<VendorAdditionalService> additionalServices = handler.getProductEquivalentAdditionalServices(product);

            // An explicit merge flag on the holder wins. Otherwise the batch supplier's
            // simple-taxed flag decides. If that supplier does not resolve, the result is false
            // and rates stay separate.
            boolean ignoreVatRate = Optional.<Boolean>ofNullable(mergeBillingItemsWithDifferentVat)
                    .orElseGet(() -> Optional.ofNullable(EntityStorageHelper.resolve(supplier, storageContext))
                            .map(org -> org.getEntity().isSimpleTaxed())
                            .orElse(Boolean.FALSE));
            // Absent traveller, nomenclature or rate values are keyed as Optional.empty because
            // groupingBy does not accept null keys. When ignoreVatRate is true, every component
            // gets the empty rate key. Rates are converted through double and set to two decimals
            // half-up. This matters because BigDecimal equality depends on scale, so a rate of 20
            // and a rate of 20.0 both become 20.00 and land in one group.
            Map<PaymentType, Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>>>>
                    paymentTypeGroups = componentsHolders.stream()
                    .filter(item -> MiscUtil.equals(originalShipmentReference, item.getFopComponent().getShipment()))
                    .filter(item -> item.getFopComponent().getType() == FopComponentType.DISCOUNTS)
                    .filter(item -> !item.getFopComponent().isHidden())
                    .collect(groupingBy(item -> item.getFop().getType(), groupingBy(item -> Optional.ofNullable(item.getFopComponent().getTraveller()),
                            groupingBy(item -> Optional.ofNullable(item.getFopComponent().getNomenclature()),
                                    groupingBy(item -> Optional.ofNullable(ignoreVatRate ? null : item.getFopComponent().getVatRate()).map(rate -> BigDecimal.valueOf(rate.doubleValue()).setScale(2, RoundingMode.HALF_UP)),
                                            getListCollector(FopComponentHolder::getFopComponent))))));
            for (Map.Entry<PaymentType, Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>>>> paymentTypeGroup :
                    paymentTypeGroups.entrySet()) {
                PaymentType paymentType = paymentTypeGroup.getKey();
                Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>>> travellerGroups = paymentTypeGroup.getValue();
                for (Map.Entry<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>>> travellerGroup : travellerGroups.entrySet()) {
                    Optional<Traveller> traveller = travellerGroup.getKey();
                    Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>> nomenclatureGroups = travellerGroup.getValue();
                    // A group without a traveller gives a billing item whose traveller is null.
                    NestedEntityReference<BookingFile, Traveller> travellerReference =
                            traveller.map(t -> new NestedEntityReference<>(bookingFileContainer, t, t.getName())).orElse(null);
                    for (Map.Entry<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, List<FopComponent>>> nomenclatureGroup : nomenclatureGroups.entrySet()) {
                        DictionaryReference<Nomenclature> nomenclature = nomenclatureGroup.getKey().orElse(null);
                        Map<Optional<BigDecimal>, List<FopComponent>> vatRateGroups = nomenclatureGroup.getValue();
                        for (Map.Entry<Optional<BigDecimal>, List<FopComponent>> vatRateGroup : vatRateGroups.entrySet()) {
                            BigDecimal rate = vatRateGroup.getKey().orElse(null);
                            List<FopComponent> fopComponents = vatRateGroup.getValue();
                            // Both start at null. After the loop, vatAmount being null selects the
                            // no-VAT branch below.
                            BigDecimal total = null;
                            BigDecimal vatAmount = null;
                            List<NestedEntityReference<BookingFile, FopComponent>> fopComponentReferences = new ArrayList<>();
                            for (FopComponent fopComponent : fopComponents) {
                                // For products where isNegatePrices holds, each amount and VAT
                                // amount goes through negate before it is added to the group.
                                total = sum(total, negatePrices ? negate(fopComponent.getAmount()) : fopComponent.getAmount());
                                vatAmount = sum(vatAmount, negatePrices ? negate(fopComponent.getVatAmount()) : fopComponent.getVatAmount());
                                // Each reference is nested in this holder's booking file, so
                                // components from the previous holder point into that holder's
                                // booking file.
                                fopComponentReferences.add(new NestedEntityReference<>(bookingFileContainer, fopComponent));
                            }
                            VatAmount amount = new VatAmount();

                            // When ignoreVatRate is true, rate is always null here, so groups with
                            // VAT use the overload without a rate.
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
                            billingItem.setName(null);
                            billingItem.setServiceType(ServiceType.DISCOUNT);
                            billingItem.setPaymentType(paymentType);
                            billingItem.setAmount(amount);
                            billingItem.setTraveller(travellerReference);
                            billingItem.setProduct(productReference);
                            billingItem.setNomenclature(nomenclature);
                            billingItem.setSupplier(productSupplier);

                            // clear runs before addAll, so in non-prepayment mode the item holds
                            // only this group's component references.
                            if (!prepayment) {
                                billingItem.getFopComponents().clear();
                                billingItem.getFopComponents().addAll(fopComponentReferences);
                            }

                            BillingItemHolder billingItemHolder = new BillingItemHolder();
                            billingItemHolder.setServiceType(ServiceType.DISCOUNT);
                            billingItemHolder.setProductType(productType);
                            billingItemHolder.setProductStatus(status);
                            billingItemHolder.setIssuedInExchange(issuedInExchange);
                            billingItemHolder.setRefunded(refunded);
                            billingItemHolder.setPaymentType(paymentType);
                            billingItemHolder.setNomenclature(nomenclature);
                            billingItemHolder.setSupplier(productSupplier);
                            billingItemHolder.setClient(productClient);
                            billingItemHolder.setMergeRefundBillingItems(mergeRefundBillingItems);
                            // The count comes from this holder's product, not from the base
                            // product.
                            billingItemHolder.setTravellersCount(handler.getTravellers(product).size());
                            billingItemHolder.setHasAdditionalServices(additionalServices != null && !additionalServices.isEmpty());
                            billingItemHolder.setItem(billingItem);

                            // Holders are added to the collection taken from the context and
                            // nothing is put back, so that collection must accept additions.
                            billingItemHolders.add(billingItemHolder);
                        }
                    }
                }
            }
        }
    }
}
