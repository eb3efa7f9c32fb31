/*
 * Turns the FOP components of one product holder into billing item holders and appends them to the
 * shared BILLING_ITEM_HOLDERS collection taken from the message context. Facts about the product
 * are worked out once before the loop: penalty, negated prices, exchange and refund status,
 * supplier, client and VAT handling. Components are then filtered by shipment and type. They are
 * grouped five levels deep by payment type, traveller, nomenclature, rounded VAT rate and,
 * optionally, hidden flag. Each leaf group becomes one BillingItem whose amount is the sum of its
 * components, wrapped in a holder that carries the product-level facts.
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
 * Creates billing item holders for the FOP components of the current product holder.
 */
public class FinanceDocumentsCommonCreateProductBillingItemHoldersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        boolean prepayment = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT);
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocumentsIbusHelper.ProductHoldersBatch productHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);
        Collection<BillingItemHolder> billingItemHolders = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS);
        FinanceDocumentsIbusHelper.ProductHolder productHolder = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDER);
        EntityReference<Shipment> originalShipmentReference = context.getObject(IBusFinanceContextKeys.ORIGINAL_SHIPMENT_REFERENCE);
        EntityReference<Organization> supplier = productHoldersBatch.getSupplier();
        // These three flags are nullable Boolean wrappers: null means "not configured", which is
        // not the same as false, and each later use handles null separately.
        Boolean mergeBillingItemsWithDifferentVat = productHolder.getMergeBillingItemsWithDifferentVat();
        Boolean mergeRefundBillingItems = productHolder.getMergeRefundBillingItems();
        Boolean separateHiddenFopComponents = productHolder.getSeparateHiddenFopComponents();
        // One product reference is built up front and shared by every billing item this call
        // creates; its display name comes from the handler's short product name.
        NestedEntityReference<BookingFile, BaseProduct> productReference = new NestedEntityReference<>(productHolder.getBookingFile(), productHolder.getProduct(), ProductHandler.of(productHolder.getProduct()).generateShortProductName(productHolder.getProduct()));
        EntityContainer<BookingFile> bookingFileContainer = productHolder.getBookingFile();
        BaseProduct product = productHolder.getProduct();
        List<FinanceDocumentsIbusHelper.FopComponentHolder> componentsHolders = productHolder.getFopComponentsHolders();
        ProductHandler<BaseProduct> handler = ProductHandler.of(product);
        // A penalty MCO changes two things later: PENALTY components pass the filter, and every
        // billing item gets ServiceType.PENALTY instead of TICKET.
        boolean penalty = FinanceIbusHelper.isPenaltyMco(product);

        ExtendedProductType productType = new ExtendedProductType();
        productType.setProductType(handler.getProductType(product));
        productType.setProductDescription(handler.getUniversalProductDescription(product));
        ProductStatus status = handler.getBaseStatus(product);
        // When set, every component amount and VAT amount is negated before summing, so the whole
        // group total flips sign rather than single items.
        boolean negatePrices = FinanceDocumentsIbusHelper.isNegatePrices(product);
        // Marks a sale that replaced an exchanged product: the product must be SELL and its direct
        // predecessor must exist with status EXCHANGE.
        boolean issuedInExchange = handler.getStatus(product) == ProductStatus.SELL && handler.getPreviousProduct(product) != null
                && handler.getStatus(handler.getPreviousProduct(product)) == ProductStatus.EXCHANGE;
        boolean refunded = false;
        // Walks forward to the end of the product chain; refunded is true only when this product
        // is SELL and the final product in the chain is REFUND. With no next product it stays
        // false.
        BaseProduct lastProduct = handler.getNextProduct(product);
        if (lastProduct != null) {
            lastProduct = GeneralProductHelper.getLastProduct(lastProduct, handler);
            refunded = handler.getStatus(product) == ProductStatus.SELL && handler.getStatus(lastProduct) == ProductStatus.REFUND;
        }

        EntityReference<Organization> productSupplier = GeneralProductHelper.getSupplier(productHolder.getProduct());
        // The client is the customer profile of the booking file reached through the product's
        // reservation, not the batch supplier or product supplier.
        EntityReference<Organization> productClient = productHolder.getProduct().getReservation().getBookingFile().getCustomerProfile();
        Collection<VendorAdditionalService> additionalServices = handler.getProductEquivalentAdditionalServices(product);

        // An explicit merge flag wins. When it is null, the batch supplier is resolved from
        // storage and its simple-taxed flag decides, and an unresolvable supplier means false. If
        // ignoreVatRate ends up true, every component gets the empty VAT key, so items with
        // different rates merge into one.
        boolean ignoreVatRate = Optional.ofNullable(mergeBillingItemsWithDifferentVat).orElseGet(() -> {
            return Optional.ofNullable(EntityStorageHelper.resolve(supplier, storageContext))
                    .map(item -> item.getEntity().isSimpleTaxed()).orElse(Boolean.FALSE);
        });

        // Only components whose shipment matches ORIGINAL_SHIPMENT_REFERENCE (by MiscUtil.equals)
        // are kept. Of those, PRODUCT, TAXES, SERVICE and DEDUCTION always pass, PENALTY passes
        // only for penalty products, and hidden components pass whatever their type.
        Map<PaymentType, Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, Map<Optional<Boolean>, List<FopComponent>>>>>> paymentTypeGroups = componentsHolders.stream()
                // Filter FOP components of required types
                .filter(item -> MiscUtil.equals(originalShipmentReference, item.getFopComponent().getShipment())
                        && (item.getFopComponent().getType() == FopComponentType.PRODUCT
                        || item.getFopComponent().getType() == FopComponentType.TAXES
                        || item.getFopComponent().getType() == FopComponentType.SERVICE
                        || item.getFopComponent().getType() == FopComponentType.DEDUCTION
                        || (penalty && item.getFopComponent().getType() == FopComponentType.PENALTY) || item.getFopComponent().isHidden()))
                .collect(Collectors.groupingBy(item -> item.getFop().getType(), Collectors.groupingBy(item -> {
                            // Collectors.groupingBy rejects null keys, so nullable traveller,
                            // nomenclature, VAT rate and hidden values are wrapped in Optional;
                            // components lacking a value share the Optional.empty group.
                            Traveller traveller = item.getFopComponent().getTraveller();
                            return Optional.ofNullable(traveller);
                        }, Collectors.groupingBy(item -> {
                                    DictionaryReference nomenclature = item.getFopComponent().getNomenclature();
                                    return Optional.ofNullable(nomenclature);
                                }, Collectors.groupingBy(item -> {
                                            // The rate is rounded to two decimals HALF_UP so that
                                            // near-equal rates share a group. For example 20 and
                                            // 20.0 both become 20.00, and 0.1999 becomes 0.20.
                                            BigDecimal vatRate = Optional.ofNullable(ignoreVatRate ? null : item.getFopComponent().getVatRate())
                                                    .map(rate -> BigDecimal.valueOf(rate.doubleValue()).setScale(2, RoundingMode.HALF_UP)).orElse(null);
                                            return Optional.ofNullable(vatRate);
                                        }, Collectors.groupingBy(item -> Optional.ofNullable(separateHiddenFopComponents != null && separateHiddenFopComponents ? item.getFopComponent().isHidden() : null),
                                                MiscUtil.getListCollector(FinanceDocumentsIbusHelper.FopComponentHolder::getFopComponent)
                                        )
                                )
                        )
                )));
        for (Map.Entry<PaymentType, Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, Map<Optional<Boolean>, List<FopComponent>>>>>> paymentTypeGroup : paymentTypeGroups.entrySet()) {
            PaymentType paymentType = paymentTypeGroup.getKey();
            Map<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, Map<Optional<Boolean>, List<FopComponent>>>>> travellerGroups = paymentTypeGroup.getValue();
            for (Map.Entry<Optional<Traveller>, Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, Map<Optional<Boolean>, List<FopComponent>>>>> travellerGroup : travellerGroups.entrySet()) {
                Optional<Traveller> traveller = travellerGroup.getKey();
                Map<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, Map<Optional<Boolean>, List<FopComponent>>>> nomenclatureGroups = travellerGroup.getValue();
                // A null traveller reference on the billing item means the grouped components had
                // no traveller.
                NestedEntityReference<BookingFile, Traveller> travellerReference = traveller.map(t -> new NestedEntityReference<>(bookingFileContainer, t, t.getName())).orElse(null);
                for (Map.Entry<Optional<DictionaryReference<Nomenclature>>, Map<Optional<BigDecimal>, Map<Optional<Boolean>, List<FopComponent>>>> nomenclatureGroup : nomenclatureGroups.entrySet()) {
                    DictionaryReference<Nomenclature> nomenclature = nomenclatureGroup.getKey().orElse(null);
                    Map<Optional<BigDecimal>, Map<Optional<Boolean>, List<FopComponent>>> vatRateGroups = nomenclatureGroup.getValue();
                    for (Map.Entry<Optional<BigDecimal>, Map<Optional<Boolean>, List<FopComponent>>> vatRateGroup : vatRateGroups.entrySet()) {
                        BigDecimal rate = vatRateGroup.getKey().orElse(null);
                        Map<Optional<Boolean>, List<FopComponent>> fopComponentGroups = vatRateGroup.getValue();
                        // Each innermost group yields exactly one billing item. For example, two
                        // travellers with one payment type, nomenclature and rate produce two
                        // items.
                        for (Map.Entry<Optional<Boolean>, List<FopComponent>> fopComponentGroup : fopComponentGroups.entrySet()) {
                            List<FopComponent> fopComponents = fopComponentGroup.getValue();
                            // Both sums start as null and are built with MiscUtil.sum; the branch
                            // below picks the VAT setter according to whether the accumulated VAT
                            // is null.
                            BigDecimal total = null, vatAmount = null;
                            List<NestedEntityReference<BookingFile, FopComponent>> fopComponentReferences = new ArrayList<>();
                            for (FopComponent fopComponent : fopComponents) {
                                total = MiscUtil.sum(total, negatePrices ? MiscUtil.negate(fopComponent.getAmount()) : fopComponent.getAmount());
                                vatAmount = MiscUtil.sum(vatAmount, negatePrices ? MiscUtil.negate(fopComponent.getVatAmount()) : fopComponent.getVatAmount());
                                fopComponentReferences.add(new NestedEntityReference<>(bookingFileContainer, fopComponent));
                            }
                            // There are three ways to build the amount. With VAT and a rate, the
                            // rate is passed as a double. With VAT and no rate (including when
                            // ignoreVatRate emptied it), only the totals are passed. Without VAT,
                            // only the total is passed.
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

                            ServiceType serviceType = penalty ? ServiceType.PENALTY : ServiceType.TICKET;

                            BillingItem billingItem = new BillingItem();
                            // The name is left null here, and no other line in this method sets
                            // it.
                            billingItem.setName(null);
                            billingItem.setServiceType(serviceType);
                            billingItem.setPaymentType(paymentType);
                            billingItem.setAmount(amount);
                            billingItem.setTraveller(travellerReference);
                            billingItem.setProduct(productReference);
                            billingItem.setNomenclature(nomenclature);
                            billingItem.setSupplier(productSupplier);
                            // Prepayment billing items carry no links to their FOP components;
                            // only non-prepayment items get the references gathered in the loop
                            // above.
                            if (!prepayment) {
                                billingItem.getFopComponents().clear();
                                billingItem.getFopComponents().addAll(fopComponentReferences);
                            }

                            BillingItemHolder billingItemHolder = new BillingItemHolder();
                            billingItemHolder.setServiceType(serviceType);
                            billingItemHolder.setProductType(productType);
                            billingItemHolder.setProductStatus(status);
                            billingItemHolder.setIssuedInExchange(issuedInExchange);
                            billingItemHolder.setRefunded(refunded);
                            billingItemHolder.setPaymentType(paymentType);
                            billingItemHolder.setNomenclature(nomenclature);
                            billingItemHolder.setSupplier(productSupplier);
                            billingItemHolder.setClient(productClient);
                            billingItemHolder.setMergeRefundBillingItems(mergeRefundBillingItems);
                            // The traveller count is taken from the whole product, not from the
                            // group, so a per-traveller item still reports every traveller of the
                            // product.
                            billingItemHolder.setTravellersCount(handler.getTravellers(product).size());
                            billingItemHolder.setHasAdditionalServices(additionalServices != null && !additionalServices.isEmpty());
                            billingItemHolder.setItem(billingItem);
                            // Holders are appended to the context's collection, so results from
                            // earlier product holders stay in place.
                            billingItemHolders.add(billingItemHolder);
                        }
                    }

                }
            }
        }
    }
}
