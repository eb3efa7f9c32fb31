/*
 * Static helpers that gather the data needed to create finance documents. They map document types
 * to numbering categories and read an organization's shipment or finance-document settings,
 * optionally falling back to the shared agency or client profile. The private
 * getFinanceDocumentProductDatas turns a product map into per-product sets of
 * FinanceDocumentProductData, filtered by status and payment form; the public shipment and
 * prepayment methods then prune those sets further. Billing-item and shipment lookups resolve
 * references through an EntityStorageContext, and authority letters are picked by position,
 * document type and date.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.AuthorityLetter;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.ShipmentProperties;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberCategory;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.MiscUtil.Pair;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FinanceDocumentHelper {

    private static Logger log = LoggerFactory.getLogger(FinanceDocumentHelper.class);

    /**
     * Each listed FinanceDocumentType maps to the numbering category with the same suffix. Any
     * other type, including null, falls through every == check and returns null, so callers must
     * handle a missing category.
     */
    public static ConsecutiveNumberCategory getCategory(FinanceDocumentType type) {
        if (type == FinanceDocumentType.INTERNAL_BILL) {
            return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INTERNAL_BILL;
        }
        if (type == FinanceDocumentType.STANDARD_BILL) {
            return ConsecutiveNumberCategory.FINANCE_DOCUMENT_STANDARD_BILL;
        }
        if (type == FinanceDocumentType.INVOICE) {
            return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE;
        }
        if (type == FinanceDocumentType.INVOICE_CONSOLIDATED) {
            return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_CONSOLIDATED;
        }
        if (type == FinanceDocumentType.INVOICE_PREPAYMENT) {
            return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_PREPAYMENT;
        }
        if (type == FinanceDocumentType.CORRECTION_DOCUMENT) {
            return ConsecutiveNumberCategory.FINANCE_DOCUMENT_CORRECTION_DOCUMENT;
        }
        if (type == FinanceDocumentType.INVOICE_FACTURA) {
            return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_FACTURA;
        }
        if (type == FinanceDocumentType.ACCEPTANCE_CERTIFICATE) {
            return ConsecutiveNumberCategory.FINANCE_DOCUMENT_ACCEPTANCE_CERTIFICATE;
        }
        if (type == FinanceDocumentType.INVOICE_DETAILED) {
            return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_DETAILED;
        }
        if (type == FinanceDocumentType.INVOICE_FACTURA_FEES) {
            return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_FACTURA_FEES;
        }
        if (type == FinanceDocumentType.UNIVERSAL_DOCUMENT) {
            return ConsecutiveNumberCategory.FINANCE_DOCUMENT_UNIVERSAL_DOCUMENT;
        }
        return null;
    }

    /**
     * при strict возвращается только настройка самой организации,
     * в противном случае, при её отсутствии, берется настройка общего профиля агентств или клиентов
     */
    public static ShipmentProperties getShipmentProperties(EntityReference<Organization> organization, boolean strict) {
        ShipmentProperties shipmentProperties = null;
        // A reference the storage cannot resolve gives a null container, which leaves the result
        // null before any fallback.
        EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(organization);
        if (organizationContainer != null) {
            shipmentProperties = organizationContainer.getEntity().getShipmentProperties();
        }
        // The fallback runs only when the organization has no own settings and strict is false.
        // Only AGENCY and CORPORATE_CLIENT organizations have a shared profile to fall back to;
        // any other type still returns null.
        if (shipmentProperties == null && !strict) {
            EntityReference<Organization> defaultOrganization = null;
            if (ProfileHelper.isOrganizationType(organization, OrganizationType.AGENCY)) {
                defaultOrganization = ProfileDao.findAllAgenciesProfile();
            } else if (ProfileHelper.isOrganizationType(organization, OrganizationType.CORPORATE_CLIENT)) {
                defaultOrganization = ProfileDao.findAllClientsProfile();
            }
            if (defaultOrganization != null) {
                EntityContainer<Organization> defaultOrganizationContainer = EntityStorage.get().resolve(defaultOrganization);
                if (defaultOrganizationContainer != null) {
                    shipmentProperties = defaultOrganizationContainer.getEntity().getShipmentProperties();
                }
            }
        }
        return shipmentProperties;
    }

    /**
     * Works like getShipmentProperties but reads the finance-document settings. With strict set,
     * only the organization's own value is returned. Otherwise a missing value is taken from the
     * all-agencies or all-clients profile, chosen by organization type, and the method returns
     * null when neither exists.
     */
    public static FinanceDocumentsProperties getFinanceDocumentsProperties(EntityReference<Organization> organization, boolean strict) {
        FinanceDocumentsProperties financeDocumentsProperties = null;
        EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(organization);
        if (organizationContainer != null) {
            financeDocumentsProperties = organizationContainer.getEntity().getFinanceDocumentProperties();
        }
        if (financeDocumentsProperties == null && !strict) {
            EntityReference<Organization> defaultOrganization = null;
            if (ProfileHelper.isOrganizationType(organization, OrganizationType.AGENCY)) {
                defaultOrganization = ProfileDao.findAllAgenciesProfile();
            } else if (ProfileHelper.isOrganizationType(organization, OrganizationType.CORPORATE_CLIENT)) {
                defaultOrganization = ProfileDao.findAllClientsProfile();
            }
            if (defaultOrganization != null) {
                EntityContainer<Organization> defaultOrganizationContainer = EntityStorage.get().resolve(defaultOrganization);
                if (defaultOrganizationContainer != null) {
                    financeDocumentsProperties = defaultOrganizationContainer.getEntity().getFinanceDocumentProperties();
                }
            }
        }
        return financeDocumentsProperties;
    }

    public static Map<NestedEntityReference<BookingFile, BaseProduct>, Set<FinanceDocumentsHelper.FinanceDocumentProductData>> getShipmentFinanceDocumentProductDatas(Map<NestedEntityReference<BookingFile, BaseProduct>, BaseProduct> products, EntityReference<Organization> contextSubagency, Date date) {
        // Starts from the candidates built with the shipment status set, since false selects the
        // shipment statuses rather than the prepayment ones.
        Map<NestedEntityReference<BookingFile, BaseProduct>, Set<FinanceDocumentsHelper.FinanceDocumentProductData>> financeDocumentProductDatas = getFinanceDocumentProductDatas(products, false);
        // Drops every product entry that has at least one SHIPMENT_ERROR validation message,
        // because such products must not go onto a shipment document.
        financeDocumentProductDatas.values().forEach(productDatas -> productDatas.removeIf(productData -> !GeneralProductHelper.filterValidationMessages(GeneralProductHelper.getValidationMessages(productData.getProduct()), null, Collections.singleton(ValidationMessageSeverity.SHIPMENT_ERROR)).isEmpty()));
        // Products whose sets became empty are removed, so callers never get a key with no data.
        financeDocumentProductDatas.values().removeIf(Set::isEmpty);
        // The settings are looked up for the context subagency, not for each product's own agency.
        // The lookup is wrapped in a supplier, so it is only requested when a product passes the
        // date checks.
        LazyValueHolder<ShipmentProperties> shipmentProperties = new LazyValueHolder<>(() -> getShipmentProperties(contextSubagency, false));
        // A product is dropped only if at least one shipment date is set, every set date (time
        // cleared) is after the given date, and the settings demand creation after the shipment
        // date. Example: shipmentsDate day 10 at 15:00, subagent date null, date day 10 at 09:00,
        // flag on. clearTime gives day 10 at 00:00, which is not after the date, so the product is
        // kept. With date day 9 it would be removed.
        financeDocumentProductDatas.values().forEach(productDatas -> productDatas.removeIf(productData ->
                (productData.getProduct().getShipmentsDate() != null || productData.getProduct().getShipmentsDateSubagent() != null) &&
                        (productData.getProduct().getShipmentsDate() == null || MiscUtil.clearTime(productData.getProduct().getShipmentsDate()).after(date)) &&
                        (productData.getProduct().getShipmentsDateSubagent() == null || MiscUtil.clearTime(productData.getProduct().getShipmentsDateSubagent()).after(date)) &&
                        shipmentProperties.get() != null && shipmentProperties.get().isCreateAfterShipmentDateOnly()));
        // The date filter can empty more sets, so empty entries are pruned again.
        financeDocumentProductDatas.values().removeIf(Set::isEmpty);
        return financeDocumentProductDatas;
    }

    /**
     * Prepayment candidates use the prepayment status set. A product that already has any
     * prepayment document is dropped, so each product gets at most one round of prepayment
     * documents.
     */
    public static Map<NestedEntityReference<BookingFile, BaseProduct>, Set<FinanceDocumentsHelper.FinanceDocumentProductData>> getFinancePrepaymentDocumentProductDatas(Map<NestedEntityReference<BookingFile, BaseProduct>, BaseProduct> products) {
        Map<NestedEntityReference<BookingFile, BaseProduct>, Set<FinanceDocumentsHelper.FinanceDocumentProductData>> financeDocumentProductDatas = getFinanceDocumentProductDatas(products, true);
        financeDocumentProductDatas.values().forEach(productDatas -> productDatas.removeIf(productData -> !productData.getProduct().getPrepaymentDocuments().isEmpty()));
        financeDocumentProductDatas.values().removeIf(Set::isEmpty);
        return financeDocumentProductDatas;
    }

    /**
     * Collects shipped amounts of correction tickets, grouped by the shipment they belong to. Only
     * products with ticket type CORRECTION and a status in the shipment set are used. Each payment
     * component that has a shipment but no correction shipment adds to the data for that shipment
     * and product. A product with no such component appears in no group.
     */
    public static Map<EntityReference<Shipment>, Map<NestedEntityReference<BookingFile, BaseProduct>, FinanceDocumentsHelper.FinanceDocumentProductData>> getCorrectionShipmentFinanceDocumentProductDatas(Map<NestedEntityReference<BookingFile, BaseProduct>, BaseProduct> products) {
        Map<EntityReference<Shipment>, Map<NestedEntityReference<BookingFile, BaseProduct>, FinanceDocumentsHelper.FinanceDocumentProductData>> result = new HashMap<>();
        products.forEach((reference, product) -> {
            ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);
            if (productHandler.getTicketType(product) != TicketType.CORRECTION) {
                return;
            }
            ProductStatus status = productHandler.getBaseStatus(product);
            if (!FinanceDocumentsHelper.allowedProductStatusesShipment.contains(status)) {
                return;
            }
            // Components already covered by a correction shipment are skipped, so each shipped
            // amount is corrected only once.
            product.getFopDetalizations().values().stream().flatMap(fopDetalization -> fopDetalization.getComponents().stream()).filter(fopComponent -> fopComponent.getShipment() != null && fopComponent.getCorrectionShipment() == null).forEach(fopComponent -> {
                // Nested computeIfAbsent gives one data object per shipment and product pair, so
                // several components of one product on the same shipment add into one total.
                FinanceDocumentsHelper.FinanceDocumentProductData data = result.computeIfAbsent(fopComponent.getShipment(), s -> new HashMap<>()).computeIfAbsent(reference, r -> new FinanceDocumentsHelper.FinanceDocumentProductData());
                data.setProduct(product);
                data.setAgency(GeneralProductHelper.getAgency(product));
                data.setSubagency(GeneralProductHelper.getSubagency(product));
                // Refunds and exchanges count negatively. Example: a REFUND with components 100
                // and 50 on one shipment gives a total of -150.
                BigDecimal componentAmount = status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE ? MiscUtil.negate(fopComponent.getAmount()) : fopComponent.getAmount();
                data.setTotal(MiscUtil.sum(data.getTotal(), componentAmount));
            });
        });
        return result;
    }

    /**
     * Builds the candidate data for every product whose base status is in the prepayment or
     * shipment set, chosen by the flag. Each payment detalization of a product becomes one data
     * object. Products left with no objects are omitted, and the result is copied into a HashMap
     * so callers can remove entries from it.
     */
    private static Map<NestedEntityReference<BookingFile, BaseProduct>, Set<FinanceDocumentsHelper.FinanceDocumentProductData>> getFinanceDocumentProductDatas(Map<NestedEntityReference<BookingFile, BaseProduct>, BaseProduct> products, boolean prepayament) {
        // Maps each FOP uid to its FOP and the contract type of the contract it belongs to.
        // Relations whose contract does not resolve or has no type are dropped, so their FOPs are
        // unknown below. Collectors.toMap throws IllegalStateException if two FOPs share a uid.
        Map<String, Pair<GeneralProductFop, ContractType>> fops = products.values().stream().flatMap(item -> ProductHandler.of(item).getUnmodifiableContractRelations(item).stream()).map(item -> new Pair<>(item, Optional.ofNullable(EntityStorage.get().resolve(item.getGeneralData().getContractData().getContract())).map(o -> o.getEntity().getContractType()).orElse(null))).filter(item -> item.getSecond() != null).flatMap(item -> item.getFirst().getFops().stream().map(it -> new Pair<>(it, item.getSecond()))).collect(Collectors.toMap(item -> item.getFirst().getUid(), item -> item));
        // Detalizations are keyed by FOP uid. Only those with a known FOP whose payment type is
        // not TICKET are kept, and their components are reduced into one data object per
        // detalization.
        return new HashMap<>(products
                .entrySet()
                .stream()
                .filter(item ->
                        prepayament ? FinanceDocumentsHelper.allowedProductStatusesPrepayment.contains(ProductHandler.of(item.getValue()).getBaseStatus(item.getValue())) :
                                FinanceDocumentsHelper.allowedProductStatusesShipment.contains(ProductHandler.of(item.getValue()).getBaseStatus(item.getValue())))
                .map(item -> new Pair<>(item.getKey(), item.getValue()
                        .getFopDetalizations()
                        .entrySet()
                        .stream()
                        .filter(entry -> fops.containsKey(entry.getKey()) && fops.get(entry.getKey()).getFirst().getType() != PaymentType.TICKET)
                        .map(entry -> new Pair<>(fops.get(entry.getKey()).getSecond(), entry.getValue().getComponents()))
                        .map(entry -> entry.getSecond().stream().reduce(new FinanceDocumentsHelper.FinanceDocumentProductData(), (data, component) -> {
                            // Product, agency, subagency and contract type are set again for every
                            // component; each call writes the same values, so the repetition
                            // changes nothing.
                            data.setProduct(item.getValue());
                            data.setAgency(GeneralProductHelper.getAgency(item.getValue()));
                            data.setSubagency(GeneralProductHelper.getSubagency(item.getValue()));
                            data.setContractType(entry.getFirst());
                            ProductStatus status = ProductHandler.of(item.getValue()).getBaseStatus(item.getValue());
                            // The sign rule matches the correction method: REFUND and EXCHANGE
                            // amounts are negated before they are summed.
                            BigDecimal componentAmount = status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE ? MiscUtil.negate(component.getAmount()) : component.getAmount();
                            data.setTotal(MiscUtil.sum(data.getTotal(), componentAmount));
                            // Remain adds up only the components not yet assigned to a shipment.
                            // If every component is shipped, remain is never set and keeps its
                            // initial value. The filter after the reduce drops data whose remain
                            // is null, so only detalizations with unshipped money can stay.
                            if (component.getShipment() == null) {
                                data.setRemain(MiscUtil.sum(data.getRemain(), componentAmount));
                            }
                            return data;
                        }, (data1, data2) -> {
                            data1.setTotal(MiscUtil.sum(data1.getTotal(), data2.getTotal()));
                            data1.setRemain(MiscUtil.sum(data1.getRemain(), data2.getRemain()));
                            return data1;
                        }))
                        .filter(it -> it.getRemain() != null)
                        .collect(Collectors.toSet()))
                )
                .filter(item -> item.getSecond().size() > 0)
                .collect(Collectors.toMap(Pair::getFirst, Pair::getSecond))
        );
    }

    /**
     * Sums billing-item totals for shipments that can go into a consolidated document. Shipments
     * that do not resolve, or that are already linked to any consolidated finance document, are
     * skipped and counted nowhere. Each kept reference maps to its shipment and its own total, and
     * the grand total is the sum of those totals.
     */
    public static FinanceDocumentsHelper.FinanceConsolidatedDocumentsShipmentsData getFinanceConsolidatedDocumentsShipmentsData(List<Pair<EntityReference<Shipment>, Boolean>> shipmentReferences) {
        FinanceDocumentsHelper.FinanceConsolidatedDocumentsShipmentsData shipmentsData = new FinanceDocumentsHelper.FinanceConsolidatedDocumentsShipmentsData();

        Map<Pair<EntityReference<Shipment>, Boolean>, Pair<Shipment, BigDecimal>> shipmentAmountDatas = new HashMap<>();
        BigDecimal totalAmount = BigDecimal.ZERO;

        // One storage context is shared by all lookups in this call, including the finance
        // documents and billing items of every shipment.
        EntityStorageContext esc = EntityStorageHelper.createContext();
        for (Pair<EntityReference<Shipment>, Boolean> shipmentReference : shipmentReferences) {
            EntityContainer<Shipment> shipmentCtr = EntityStorageHelper.resolve(shipmentReference.getFirst(), esc);
            if (shipmentCtr == null || shipmentCtr.getEntity() == null) {
                continue;
            }
            Shipment shipment = shipmentCtr.getEntity();
            // Finance-document references that do not resolve are ignored. A consolidated document
            // already present means the shipment is consolidated, so it is left out.
            if (shipment.getFinanceDocuments().stream()
                    .map(ref -> EntityStorageHelper.resolve(ref, esc))
                    .filter(Objects::nonNull)
                    .map(EntityContainer::getEntity)
                    .anyMatch(item -> FinanceDocumentsHelper.isConsolidated(item.getType()))) {
                continue;
            }
            // Items with no amount or no total are skipped, and a shipment with no usable items
            // counts as zero. Example: totals 100, missing and 40 give 140.
            BigDecimal shipmentTotalAmount = getBillingItems(shipment.getBillingItems(), esc).stream()
                    .filter(bi -> bi.getAmount() != null && bi.getAmount().getTotal() != null)
                    .map(bi -> bi.getAmount().getTotal())
                    .reduce(BigDecimal::add)
                    .orElse(BigDecimal.ZERO);
            shipmentAmountDatas.put(shipmentReference, new Pair<>(shipment, shipmentTotalAmount));
            totalAmount = totalAmount.add(shipmentTotalAmount);
        }
        shipmentsData.setTotalAmount(totalAmount);
        shipmentsData.setShipmentAmountDatas(shipmentAmountDatas);
        return shipmentsData;
    }

    /**
     * Returns the resolved items in the order of the input references. References whose list or
     * item is not found are dropped, and a reference given twice yields its item twice.
     */
    public static List<BillingItem> getBillingItems(List<NestedEntityReference<BillingItemsList, BillingItem>> billingItems, EntityStorageContext storageContext) {
        Map<NestedEntityReference<BillingItemsList, BillingItem>, BillingItem> billingItemMap = getBillingItemsMap(billingItems, storageContext);
        return billingItems
                .stream()
                .map(billingItemMap::get)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Groups the requested billing items by the list container that holds them. Only referenced
     * items that were found are included, and within each group they keep the order of the input
     * references.
     */
    public static Map<EntityContainer<BillingItemsList>, Collection<BillingItem>> getBillingItemsLists(List<NestedEntityReference<BillingItemsList, BillingItem>> billingItems, EntityStorageContext storageContext) {
        Map<NestedEntityReference<BillingItemsList, BillingItem>, Pair<EntityContainer<BillingItemsList>, BillingItem>> billingItemMap = new HashMap<>();
        // A list reference is rebuilt from the nested reference's uid and type. distinct() then
        // resolves each list only once, even when many items point into it.
        billingItems.stream()
                .map(listBillingItemNestedRef -> new EntityReference<BillingItemsList>(listBillingItemNestedRef.getUid(), listBillingItemNestedRef.getType(), null))
                .distinct()
                .map(listBillingItemRef -> EntityStorageHelper.resolve(listBillingItemRef, storageContext))
                .filter(Objects::nonNull)
                .forEach(billingItemsListCtr -> billingItemsListCtr.getEntity().getData().forEach(billingItem -> {
                    // Keys are rebuilt from the list container and the item uid, so the input
                    // references can be looked up by equality. An item whose key is repeated
                    // overwrites the earlier entry.
                    Pair<EntityContainer<BillingItemsList>, BillingItem> pair = billingItemMap.put(new NestedEntityReference<>(billingItemsListCtr, billingItem, billingItem.getUid()), new Pair<>(billingItemsListCtr, billingItem));
                }));
        return billingItems
                .stream()
                .map(billingItemMap::get)
                .filter(Objects::nonNull)
                .collect(Collectors.groupingBy(Pair::getFirst, MiscUtil.getListCollector(Pair::getSecond)));
    }

    /**
     * Resolves each referenced list once and maps every item of those lists by its nested
     * reference. The map holds all items of each list, not only the requested ones; lists that do
     * not resolve add nothing.
     */
    public static Map<NestedEntityReference<BillingItemsList, BillingItem>, BillingItem> getBillingItemsMap(List<NestedEntityReference<BillingItemsList, BillingItem>> billingItems, EntityStorageContext storageContext) {
        Map<NestedEntityReference<BillingItemsList, BillingItem>, BillingItem> billingItemsMap = new HashMap<>();
        billingItems.stream()
                .map(listBillingItemNestedRef -> new EntityReference<BillingItemsList>(listBillingItemNestedRef.getUid(), listBillingItemNestedRef.getType(), null))
                .distinct()
                .map(listBillingItemRef -> EntityStorageHelper.resolve(listBillingItemRef, storageContext))
                .filter(Objects::nonNull)
                .forEach(billingItemsListCtr -> billingItemsListCtr.getEntity().getData().forEach(billingItem -> {
                    BillingItem item = billingItemsMap.put(new NestedEntityReference<>(billingItemsListCtr, billingItem, billingItem.getUid()), billingItem);
                }));
        return billingItemsMap;
    }

    /**
     * Returns the first of the person's authority letters, in list order, that allows the position
     * and the document type and whose start and end bracket the date as MiscUtil.isBetween checks.
     * An empty positions or types list allows any value. Example: a letter with no positions and
     * only type INVOICE matches any position for INVOICE only. Returns null when no letter
     * matches.
     */
    public static AuthorityLetter getAuthorityLetter(Person person, DictionaryReference<PersonPosition> position, FinanceDocumentType type, Date date) {
        return person.getAuthorityLetters().stream().filter(item ->
                (item.getPositions().size() == 0 || item.getPositions().contains(position)) &&
                        (item.getFinanceDocumentTypes().size() == 0 || item.getFinanceDocumentTypes().contains(type)) &&
                        MiscUtil.isBetween(item.getStartDate(), item.getEndDate(), date)
        ).findFirst().orElse(null);
    }
}
