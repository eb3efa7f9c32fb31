/*
 * Builds finance documents from a batch of shipment holders, with at most one document per
 * shipment, and returns them through collections taken from the message context. Holders are
 * grouped by shipment. Each billing item on that shipment is first screened against the holder's
 * nomenclature, vendor, hotel provider and VAT rate, vendor agreement type and, for vendor
 * documents, matching vendor data. The product's handler then makes the final decision, given the
 * product's prepayment billing items. A document is stored only when some item passes both steps,
 * and the shipment then gets a reference back to it.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.VendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemIncludeMode;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.common.model.finance.UniversalDocumentStatus;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;
import com.evtavan.xtrip.server.model.number.helpers.FinanceDocumentNameHelper;
import com.evtavan.xtrip.server.model.number.helpers.FinanceDocumentNumberHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unchecked")
public class FinanceDocumentsCreateFinanceDocumentsProcessor extends BaseProcessor {

    private static final Logger logger = LoggerFactory.getLogger(FinanceDocumentsCreateFinanceDocumentsProcessor.class);

    /**
     * Reads every input with getMandatoryObject, so a missing context key fails before any
     * document is built.
     */
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Date date = context.getMandatoryObject(IBusFinanceContextKeys.DATE);
        // These two collections are outputs, not inputs: each created document is appended to
        // both, once as a reference and once as a container.
        Collection<EntityReference<FinanceDocument>> financeDocumentReferences = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES);
        Collection<EntityContainer<FinanceDocument>> financeDocumentContainers = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINERS);
        FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCH);
        FinanceDocumentsIbusHelper.ShipmentHoldersBatch shipmentHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_BATCH);
        boolean vendorDocument = shipmentHoldersBatch.isVendorDocument();
        VendorFinanceDocumentData vendorFinanceDocumentData = shipmentHoldersBatch.getVendorFinanceDocumentData();
        // One set is reused by every shipment iteration. It collects the product vendor data
        // entries matched for the current shipment so they can be stamped with that shipment's
        // document number and date.
        Set<VendorFinanceDocumentData> vendorFinanceDocumentsData = new HashSet<>();
        // Defaults for an ordinary document are the batch supplier and the bank account derived
        // from the resolved batch contract.
        EntityReference<Organization> supplier = shipmentsBatch.getSupplier();
        EntityContainer<Contract> contract = EntityStorage.get().resolve(shipmentsBatch.getContract());
        NestedEntityReference<Organization, BankAccount> bankAccount = FinanceDocumentsIbusHelper.getBankAccount(contract);
        // For a vendor document the vendor replaces the supplier and its bank account, but the
        // document's agency is still set from the batch supplier further down.
        if (vendorDocument) {
            supplier = shipmentHoldersBatch.getVendor();
            bankAccount = FinanceDocumentsIbusHelper.getBankAccount(supplier);
            // Fallback when the helper finds no account for the vendor: the first of the vendor's
            // bank accounts that has both a non-blank settlement account and a non-blank currency.
            // If the vendor doesn't resolve or no account qualifies, the account stays null.
            if (bankAccount == null) {
                EntityContainer<Organization> organizationCtr = EntityStorage.get().resolve(supplier);
                if (organizationCtr != null) {
                    Organization organization = organizationCtr.getEntity();
                    Optional<BankAccount> optionalBankAccount = organization.getBankAccounts().stream().filter(item -> TextUtil.nonBlank(item.getSettlementAccount()) && TextUtil.nonBlank(item.getCurrency())).findFirst();
                    if (optionalBankAccount.isPresent()) {
                        bankAccount = new NestedEntityReference<>(organizationCtr, optionalBankAccount.get());
                    }
                }
            }
        }
        EntityReference<Organization> customer = shipmentsBatch.getCustomer();
        FinanceDocumentType type = shipmentHoldersBatch.getType();
        UniversalDocumentStatus universalDocumentStatus = shipmentHoldersBatch.getUniversalDocumentStatus();
        BillingItemIncludeMode billingItemIncludeMode = shipmentHoldersBatch.getBillingItemIncludeMode();

        // Groups holders by the shipment container they point to, so all holders for one shipment
        // are handled together and give at most one document. HashMap iteration order is
        // unspecified, so shipments are processed in no set order.
        Map<EntityContainer<Shipment>, List<ShipmentHolder>> shipmentHoldersMap = new HashMap<>();

        shipmentHoldersBatch.getShipmentHolders().forEach(item -> shipmentHoldersMap.computeIfAbsent(item.getShipment(), k -> new ArrayList<>()).add(item));

        for (Map.Entry<EntityContainer<Shipment>, List<ShipmentHolder>> entry : shipmentHoldersMap.entrySet()) {
            EntityContainer<Shipment> shipment = entry.getKey();
            List<ShipmentHolder> shipmentHolders = entry.getValue();
            // Emptied at the start of each shipment so that vendor data matched for an earlier
            // shipment is not stamped with this shipment's document number.
            vendorFinanceDocumentsData.clear();
            // Per-shipment working sets. The related shipment set can only ever hold the current
            // shipment.
            Set<EntityContainer<Shipment>> relatedShipmentContainers = new HashSet<>();
            Set<NestedEntityReference<BillingItemsList, BillingItem>> relatedBillingItemReferences = new HashSet<>();
            Set<NestedEntityReference<BillingItemsList, BillingItem>> resultBillingItemReferences = new HashSet<>();
            // Candidates from the first pass. The list is later handed whole to the product
            // handler, while the reference set drives the second pass.
            List<BillingItem> billingItems = new ArrayList<>();
            Set<NestedEntityReference<BillingItemsList, BillingItem>> billingItemReferences = new HashSet<>();

            // Shared by all holders of this shipment. Since they all point at the same shipment
            // container, each holder re-puts the same keys.
            Map<NestedEntityReference<BillingItemsList, BillingItem>, BillingItem> billingItemMap = new HashMap<>();

            for (ShipmentHolder shipmentHolder : shipmentHolders) {

                billingItemMap.putAll(FinanceDocumentHelper.getBillingItemsMap(shipmentHolder.getShipment().getEntity().getBillingItems(), storageContext));

                for (NestedEntityReference<BillingItemsList, BillingItem> billingItemReference : shipmentHolder.getShipment().getEntity().getBillingItems()) {
                    BillingItem billingItem = billingItemMap.get(billingItemReference);

                    // References missing from the map are skipped. An item is tied to a holder
                    // only when their nomenclatures are equal under MiscUtil.equals.
                    if (billingItem != null && MiscUtil.equals(shipmentHolder.getNomenclature(), billingItem.getNomenclature())) {
                        BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), storageContext);

                        // Items whose product does not resolve in the storage context are dropped
                        // without notice.
                        if (product != null) {
                            EntityReference<Organization> vendor = GeneralProductHelper.getSupplier(product);

                            // The supplier taken from the product must equal the holder's vendor,
                            // otherwise the item belongs to another holder.
                            if (!MiscUtil.equals(shipmentHolder.getVendor(), vendor)) {
                                continue;
                            }

                            // Hotel products must also match the holder on provider and on the VAT
                            // rate computed by HotelProductHelper.
                            if (product instanceof HotelProduct) {
                                HotelProvider hotelProvider = ((HotelProduct) product).getProvider();
                                Double hotelVatRate = HotelProductHelper.getHotelVatRate((HotelProduct) product);
                                if (!MiscUtil.equals(shipmentHolder.getHotelProvider(), hotelProvider) || !MiscUtil.equals(shipmentHolder.getHotelVatRate(), hotelVatRate)) {
                                    continue;
                                }
                            }

                            GeneralProductContractRelationData contractRelation = GeneralProductHelper.getVendorContractRelation(product);

                            // The agreement type is compared only when the product has a vendor
                            // contract relation whose contract reference is set and resolves. In
                            // any other case the item passes this check.
                            if (contractRelation != null) {
                                EntityReference<Contract> vendorContractRef = contractRelation.getGeneralData().getContractData().getContract();

                                if (vendorContractRef != null) {
                                    EntityContainer<Contract> vendorContract = EntityStorage.get().resolve(vendorContractRef);

                                    if (vendorContract != null) {
                                        AgreementType agreementType = vendorContract.getEntity().getAgreementType();
                                        if (!MiscUtil.equals(shipmentHolder.getVendorAgreementType(), agreementType)) {
                                            continue;
                                        }
                                    }
                                }
                            }

                            if (vendorDocument) {

                                // Keeps the product's vendor data entries that match the batch's
                                // vendor data on type, vendor number and vendor date. Dates count
                                // as equal when MiscUtil.compare returns zero.
                                Set<VendorFinanceDocumentData> vendorDatas = product.getVendorFinanceDocumentsData().stream().filter(item -> vendorFinanceDocumentData.getType().equals(item.getType())).
                                        filter(item -> vendorFinanceDocumentData.getVendorNumber().equals(item.getVendorNumber())).
                                        filter(item -> MiscUtil.compare(vendorFinanceDocumentData.getVendorDate(), item.getVendorDate()) == 0).
                                        collect(Collectors.toSet());

                                // In a vendor document, an item with no matching vendor data on
                                // its product is left out.
                                if (!shipmentHolder.getVendor().equals(vendor) || vendorDatas.isEmpty()) {
                                    continue;
                                }

                                // These entries are collected for the current shipment and later
                                // receive the created document's number and date.
                                vendorFinanceDocumentsData.addAll(vendorDatas);
                            }

                            // A reference accepted by two holders is kept once in the set, but its
                            // item is added to the list once per accepting holder.
                            billingItemReferences.add(billingItemReference);
                            billingItems.add(billingItem);
                        }
                    }
                }
            }

            // Caches each product's prepayment billing items, so a product shared by several
            // billing items is expanded once. Because products are the keys, this relies on
            // BaseProduct's equals and hashCode.
            Map<BaseProduct, List<BillingItem>> billingItemsToProducts = new HashMap<>();

            for (NestedEntityReference<BillingItemsList, BillingItem> billingItemReference : billingItemReferences) {
                // This lookup finds an item for each reference, because the first pass added only
                // references it found in the map.
                BillingItem billingItem = billingItemMap.get(billingItemReference);
                BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), storageContext);
                if (product != null) {
                    // Resolves each prepayment document of the product, skips those that don't
                    // resolve, and flattens their billing items into one list.
                    List<BillingItem> prepaymentBillingItems = billingItemsToProducts.computeIfAbsent(product, p -> product.getPrepaymentDocuments().stream().
                            map(item -> EntityStorageHelper.resolve(item, storageContext)).
                            filter(Objects::nonNull).
                            flatMap(item -> FinanceDocumentHelper.getBillingItems(item.getEntity().getBillingItems(), storageContext).stream()).collect(Collectors.toList()));
                    // The handler judges the item against the document type, status and include
                    // mode, the full candidate list and the product's prepayment items.
                    if (ProductHandler.of(product).isAppropriateBillingItem(product, type, universalDocumentStatus, billingItemIncludeMode, billingItem, billingItems, prepaymentBillingItems)) {
                        resultBillingItemReferences.add(billingItemReference);
                    }
                }
            }

            // A shipment takes part only if at least one item passes the handler. Otherwise no
            // document is created for it.
            if (resultBillingItemReferences.size() > 0) {
                relatedShipmentContainers.add(shipment);
                relatedBillingItemReferences.addAll(resultBillingItemReferences);
            }

            if (relatedShipmentContainers.size() > 0 && relatedBillingItemReferences.size() > 0) {
                FinanceDocument financeDocument = new FinanceDocument();
                financeDocument.setType(type);
                // A vendor document carries the vendor's own document date. Any other document
                // uses the DATE value from the context.
                financeDocument.setDate(vendorDocument ? vendorFinanceDocumentData.getVendorDate() : date);
                // The agency is always the batch supplier, while the supplier may have been
                // replaced by the vendor above.
                financeDocument.setAgency(shipmentsBatch.getSupplier());
                financeDocument.setSupplier(supplier);
                financeDocument.setCustomer(customer);
                financeDocument.setPayer(shipmentsBatch.getPayer());
                financeDocument.setContract(shipmentsBatch.getContract());
                financeDocument.setCurrency(shipmentsBatch.getCurrency());
                financeDocument.setTemplate(shipmentHoldersBatch.getTemplate());
                financeDocument.setAgent(ProfileHelper.getCurrentUser());
                financeDocument.setSupplierBankAccount(bankAccount);
                // Prefers the client bank account stored on the resolved batch contract, paired
                // with the customer. When the contract doesn't resolve or has no such account, it
                // falls back to the helper's account for the customer.
                BankAccount payerBankAccount = null;
                if (contract != null) {
                    payerBankAccount = getClientBankAccountFromContractPreferences(contract.getEntity());
                }
                financeDocument.setPayerBankAccount(payerBankAccount != null
                        ? new NestedEntityReference<>(customer, payerBankAccount)
                        : FinanceDocumentsIbusHelper.getBankAccount(customer));
                financeDocument.setUseDelegate(FinanceDocumentsIbusHelper.isUseDelegate(context, shipmentHoldersBatch));
                financeDocument.setUseFacsimile(FinanceDocumentsIbusHelper.isUseFacsimile(context, shipmentHoldersBatch));
                financeDocument.setBillingItemIncludeMode(billingItemIncludeMode);
                financeDocument.setVatViewMode(shipmentHoldersBatch.getVatViewMode());
                financeDocument.setGroupByTraveller(shipmentHoldersBatch.isGroupByTraveller());
                financeDocument.setNotGroupByProduct(shipmentHoldersBatch.isNotGroupByProduct());
                financeDocument.setMergeBillingItems(shipmentHoldersBatch.getMergeBillingItems());
                financeDocument.setDisableCustomerQuotes(shipmentHoldersBatch.isDisableCustomerQuotes());
                financeDocument.setDisplayContract(shipmentHoldersBatch.isDisplayContract());
                financeDocument.setNotDisplayTitleContractNumber(shipmentHoldersBatch.isNotDisplayTitleContractNumber());
                financeDocument.setNotGroupByServiceType(shipmentHoldersBatch.isNotGroupByServiceType());
                financeDocument.setInvertSign(shipmentHoldersBatch.isInvertSign());
                financeDocument.setVendorDocument(vendorDocument);
                financeDocument.setVendor(shipmentHoldersBatch.getVendor());
                financeDocument.setVendorFinanceDocumentData(vendorFinanceDocumentData);
                financeDocument.setCaptionTemplate(shipmentHoldersBatch.getCaptionTemplate());
                financeDocument.setUniversalDocumentStatus(universalDocumentStatus);
                financeDocument.getCustomParameters().putAll(shipmentHoldersBatch.getCustomParameters());
                // Each collection is cleared before filling, so the document holds exactly this
                // shipment and its accepted billing items.
                financeDocument.getRelatedShipments().clear();
                financeDocument.getRelatedShipments().addAll(relatedShipmentContainers.stream().map(EntityContainer::toReference).collect(Collectors.toList()));
                financeDocument.getBillingItems().clear();
                financeDocument.getBillingItems().addAll(relatedBillingItemReferences);

                // A vendor document gets a generated number, or the vendor's own number when
                // generation leaves it blank. Any other document reuses the shipment's number.
                if (vendorDocument) {
                    FinanceDocumentNumberHelper.generateNumber(financeDocument, storageContext);
                    if (TextUtil.isBlank(financeDocument.getNumber())) {
                        financeDocument.setNumber(vendorFinanceDocumentData.getVendorNumber());
                    }
                    // Every vendor data entry matched under this shipment is stamped with this
                    // document's number and date.
                    vendorFinanceDocumentsData.forEach(item -> {
                        item.setNumber(financeDocument.getNumber());
                        item.setDate(financeDocument.getDate());
                    });
                } else {
                    financeDocument.setNumber(shipment.getEntity().getNumber());
                }
                // The name is generated only once the number is settled.
                FinanceDocumentNameHelper.generateName(financeDocument);
                // The container is created in the same storage context used to resolve everything
                // above. Only after that is it published to the output collections.
                EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.createContainer(financeDocument, storageContext);
                logger.info("Finance document container with uid %s created. Shipments uid: %s".formatted(financeDocumentContainer.getUid(),
                        financeDocumentContainer.getEntity().getRelatedShipments().stream().map(EntityReference::getUid).collect(Collectors.joining(", "))));
                financeDocumentReferences.add(financeDocumentContainer.toReference());
                financeDocumentContainers.add(financeDocumentContainer);
                // Gives each related shipment a reference back to the new document, so shipment
                // and document point at each other.
                for (EntityContainer<Shipment> relatedShipmentContainer : relatedShipmentContainers) {
                    relatedShipmentContainer.getEntity().getFinanceDocuments().add(financeDocumentContainer.toReference());
                    logger.info("Finance document (uid %s) added to shipment (uid %s)".formatted(financeDocumentContainer.getUid(), relatedShipmentContainer.getUid()));
                }
            }
        }
    }

    /**
     * Returns the contract's client bank account, or null when none is set.
     */
    private BankAccount getClientBankAccountFromContractPreferences(Contract contract) {
        BankAccount bankAccount = null;

        if (contract.getClientBankAccount() != null) {
            bankAccount = contract.getClientBankAccount();
        }

        return bankAccount;
    }
}
