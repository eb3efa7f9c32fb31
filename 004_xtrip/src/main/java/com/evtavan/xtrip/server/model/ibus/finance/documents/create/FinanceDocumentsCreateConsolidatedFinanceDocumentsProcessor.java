/*
 * Builds at most one consolidated finance document from the shipment holders batch in the message
 * context. The supplier and bank accounts are taken from the shipments batch; when the holders
 * batch is a vendor document, the vendor becomes the supplier. Each holder's shipment billing
 * items are then filtered against that holder's own criteria. If any items survive, a new document
 * is filled with the shared settings, numbered, named and stored. The document is appended to both
 * output collections in the context, and each contributing shipment gets a reference back to it.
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
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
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
import com.evtavan.xtrip.common.model.finance.VatViewMode;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stateless processor; every input comes from the message context, and its results are written
 * back into collections held in that context and into the related shipment entities.
 */
public class FinanceDocumentsCreateConsolidatedFinanceDocumentsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Date date = (Date) context.getMandatoryObject(IBusFinanceContextKeys.DATE);
        // This collection and the next are outputs: the method appends to them, so the caller must
        // supply mutable collections.
        Collection<EntityReference<FinanceDocument>> financeDocumentReferences = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES);
        Collection<EntityContainer<FinanceDocument>> financeDocumentContainers = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINERS);
        FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch = (FinanceDocumentsIbusHelper.ShipmentsBatch)
                context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCH);
        FinanceDocumentsIbusHelper.ShipmentHoldersBatch shipmentHoldersBatch=(FinanceDocumentsIbusHelper.ShipmentHoldersBatch)
                context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_BATCH);

        boolean useDelegate = FinanceDocumentsIbusHelper.isUseDelegate(context, shipmentHoldersBatch);
        boolean useFacsimile = FinanceDocumentsIbusHelper.isUseFacsimile(context, shipmentHoldersBatch);
        boolean vendorDocument = shipmentHoldersBatch.isVendorDocument();
        String captionTemplate = shipmentHoldersBatch.getCaptionTemplate();

        EntityReference<Organization> supplier = shipmentsBatch.getSupplier();
        EntityReference<Organization> customer = shipmentsBatch.getCustomer();
        EntityReference<? extends BaseProfile> payer = shipmentsBatch.getPayer();
        EntityReference<Contract> contract = shipmentsBatch.getContract();
        DictionaryReference<CurrencyInfo> currency = shipmentsBatch.getCurrency();

        FinanceDocumentType type = shipmentHoldersBatch.getType();
        UniversalDocumentStatus universalDocumentStatus = shipmentHoldersBatch.getUniversalDocumentStatus();
        EntityReference<TemplateDocument> template = shipmentHoldersBatch.getTemplate();
        BillingItemIncludeMode billingItemIncludeMode = shipmentHoldersBatch.getBillingItemIncludeMode();
        VatViewMode vatViewMode = shipmentHoldersBatch.getVatViewMode();
        boolean groupByTraveller = shipmentHoldersBatch.isGroupByTraveller();
        boolean notGroupByProduct = shipmentHoldersBatch.isNotGroupByProduct();
        Boolean mergeBillingItems = shipmentHoldersBatch.getMergeBillingItems();
        boolean disableCustomerQuotes = shipmentHoldersBatch.isDisableCustomerQuotes();

        boolean displayContract = shipmentHoldersBatch.isDisplayContract();
        boolean notDisplayTitleContractNumber = shipmentHoldersBatch.isNotDisplayTitleContractNumber();
        boolean notGroupByServiceType = shipmentHoldersBatch.isNotGroupByServiceType();
        boolean invertSign = shipmentHoldersBatch.isInvertSign();

        Map<String, String> customParameters = shipmentHoldersBatch.getCustomParameters();

        VendorFinanceDocumentData vendorFinanceDocumentData = shipmentHoldersBatch.getVendorFinanceDocumentData();

        // Collects the vendor document entries matched on products; once the final number and date
        // are known, each entry is stamped with them.
        Set<VendorFinanceDocumentData> vendorFinanceDocumentsData = new HashSet<>();

        Collection<ShipmentHolder> shipmentHolders = shipmentHoldersBatch.getShipmentHolders();

        EntityReference<Person> agent = ProfileHelper.getCurrentUser();
        // The default supplier bank account comes from the contract as resolved in the current
        // entity storage; the vendor branch below may replace it.
        NestedEntityReference<Organization, BankAccount> supplierBankAccount = FinanceDocumentsIbusHelper.getBankAccount(
                EntityStorage.get().resolve(contract));

        // For vendor documents the supplier is switched to the batch vendor. If the vendor has no
        // bank account found by the helper, the vendor organization's first account with both a
        // non-blank settlement account and a non-blank currency is used. If none qualifies, the
        // account stays null.
        if (vendorDocument) {
            supplier = shipmentHoldersBatch.getVendor();
            supplierBankAccount = FinanceDocumentsIbusHelper.getBankAccount(supplier);
            if (supplierBankAccount == null) {
                EntityContainer<Organization> organizationCtr = EntityStorage.get().resolve(supplier);
                if (organizationCtr != null) {
                    Organization organization = organizationCtr.getEntity();
                    Optional<BankAccount> optionalBankAccount = organization.getBankAccounts().stream()
                            .filter(item -> TextUtil.nonBlank(item.getSettlementAccount()) && TextUtil.nonBlank(item.getCurrency())).findFirst();
                    if (optionalBankAccount.isPresent()) {
                        supplierBankAccount = new NestedEntityReference<>(organizationCtr, optionalBankAccount.get());
                    }
                }
            }
        }

        // The payer bank account is looked up from the customer, not from the payer reference.
        NestedEntityReference<Organization, BankAccount> payerBankAccount = FinanceDocumentsIbusHelper.getBankAccount(customer);

        // Sets, so that a shipment or billing item reached through more than one holder is
        // recorded once.
        Set<EntityContainer<Shipment>> relatedShipmentContainers = new HashSet<>();
        Set<NestedEntityReference<BillingItemsList, BillingItem>> relatedBillingItemReferences = new HashSet<>();

        for (ShipmentHolder shipmentHolder : shipmentHolders) {
            // Per-holder result; it is merged into the shared sets only when at least one item
            // survives every filter.
            List<NestedEntityReference<BillingItemsList, BillingItem>> billingItemReferences = new ArrayList<>();
            // References absent from this map produce a null billing item and are skipped by the
            // check below.
            Map<NestedEntityReference<BillingItemsList, BillingItem>, BillingItem> billingItemMap =
                    FinanceDocumentHelper.getBillingItemsMap(shipmentHolder.getShipment().getEntity().getBillingItems(), storageContext);
            for (NestedEntityReference<BillingItemsList, BillingItem> billingItemReference : shipmentHolder.getShipment().getEntity().getBillingItems()) {
                BillingItem billingItem = billingItemMap.get(billingItemReference);
                if (billingItem != null && MiscUtil.equals(shipmentHolder.getNomenclature(), billingItem.getNomenclature())) {
                    BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), storageContext);
                    if (product != null) {

                        EntityReference<Organization> vendor = GeneralProductHelper.getSupplier(product);

                        // Items whose product supplier differs from the holder's vendor belong to
                        // another holder and are skipped.
                        if (!MiscUtil.equals(shipmentHolder.getVendor(), vendor)) {
                            continue;
                        }

                        // Hotel products must match both provider and VAT rate. For example, a
                        // holder with rate 20.0 skips a hotel product whose helper-derived rate is
                        // 10.0.
                        if (product instanceof HotelProduct) {

                            HotelProvider hotelProvider = ((HotelProduct) product).getProvider();
                            Double hotelVatRate = HotelProductHelper.getHotelVatRate((HotelProduct) product);

                            if (!(MiscUtil.equals(shipmentHolder.getHotelProvider(), hotelProvider)
                                    && MiscUtil.equals(shipmentHolder.getHotelVatRate(), hotelVatRate))) {
                                continue;
                            }
                        }

                        // The agreement type is checked only when the product has a vendor
                        // contract relation, that relation names a contract, and the contract
                        // resolves in storage. If any of these is missing, the item is not
                        // filtered on agreement type.
                        GeneralProductContractRelationData contractRelation = GeneralProductHelper.getVendorContractRelation(product);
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

                        // Keeps only the product's vendor document entries whose type, vendor
                        // number and vendor date all equal those of the batch. Products with no
                        // such entry contribute nothing to a vendor document.
                        if (vendorDocument) {
                            Set<VendorFinanceDocumentData> vendorDatas = product.getVendorFinanceDocumentsData().stream()
                                    .filter(item -> vendorFinanceDocumentData.getType().equals(item.getType()))
                                    .filter(item -> vendorFinanceDocumentData.getVendorNumber().equals(item.getVendorNumber()))
                                    .filter(item -> MiscUtil.compare(vendorFinanceDocumentData.getVendorDate(), item.getVendorDate()) == 0)
                                    .collect(Collectors.toSet());

                            if (!shipmentHolder.getVendor().equals(GeneralProductHelper.getSupplier(product)) || vendorDatas.isEmpty()) {
                                continue;
                            }

                            // These entries are added before the handler check below, so they are
                            // collected even when that check rejects the billing item.
                            vendorFinanceDocumentsData.addAll(vendorDatas);
                        }

                        // The product-specific handler makes the final choice, using the document
                        // type, universal status and include mode, with two empty lists as its
                        // last arguments.
                        if (ProductHandler.of(product).isAppropriateBillingItem(product, type, universalDocumentStatus, billingItemIncludeMode, billingItem, Collections.emptyList(), Collections.emptyList())) {
                            billingItemReferences.add(billingItemReference);
                        }
                    }
                }
            }

            // Shipments without any accepted billing item are left out of the document and are not
            // linked to it.
            if (billingItemReferences.size() > 0) {
                relatedShipmentContainers.add(shipmentHolder.getShipment());
                relatedBillingItemReferences.addAll(billingItemReferences);
            }
        }

        // When nothing matched, no document is created and the context collections and shipments
        // are left unchanged.
        if (relatedShipmentContainers.size() > 0 && relatedBillingItemReferences.size() > 0) {
            FinanceDocument financeDocument = new FinanceDocument();
            financeDocument.setType(type);
            // Vendor documents carry the vendor's own date; all other documents use the date from
            // the context.
            financeDocument.setDate(vendorDocument ? vendorFinanceDocumentData.getVendorDate() : date);
            // The agency is always the shipments batch supplier, even when the supplier field was
            // switched to the vendor above.
            financeDocument.setAgency(shipmentsBatch.getSupplier());
            financeDocument.setSupplier(supplier);
            financeDocument.setCustomer(customer);
            financeDocument.setPayer(payer);
            financeDocument.setContract(contract);
            financeDocument.setCurrency(currency);
            financeDocument.setTemplate(template);
            financeDocument.setAgent(agent);
            financeDocument.setSupplierBankAccount(supplierBankAccount);
            financeDocument.setPayerBankAccount(payerBankAccount);
            financeDocument.setUseDelegate(useDelegate);
            financeDocument.setUseFacsimile(useFacsimile);
            financeDocument.setBillingItemIncludeMode(billingItemIncludeMode);
            financeDocument.setVatViewMode(vatViewMode);
            financeDocument.setGroupByTraveller(groupByTraveller);
            financeDocument.setNotGroupByProduct(notGroupByProduct);
            financeDocument.setMergeBillingItems(mergeBillingItems);
            financeDocument.setDisableCustomerQuotes(disableCustomerQuotes);
            financeDocument.setDisplayContract(displayContract);
            financeDocument.setNotDisplayTitleContractNumber(notDisplayTitleContractNumber);
            financeDocument.setNotGroupByServiceType(notGroupByServiceType);
            financeDocument.setInvertSign(invertSign);
            financeDocument.setVendorDocument(vendorDocument);
            financeDocument.setVendor(shipmentHoldersBatch.getVendor());
            financeDocument.setVendorFinanceDocumentData(vendorFinanceDocumentData);
            financeDocument.setUniversalDocumentStatus(universalDocumentStatus);
            financeDocument.getCustomParameters().putAll(customParameters);
            financeDocument.setCaptionTemplate(captionTemplate);
            // Clearing before adding ensures the lists hold only this batch's shipments and
            // billing items.
            financeDocument.getRelatedShipments().clear();
            financeDocument.getRelatedShipments().addAll(relatedShipmentContainers.stream()
                    .map(EntityContainer::toReference)
                    .collect(Collectors.toList()));
            financeDocument.getBillingItems().clear();
            financeDocument.getBillingItems().addAll(relatedBillingItemReferences);
            // Numbering runs once every field is set, and before the vendor-number fallback and
            // name generation, both of which read the number.
            FinanceDocumentNumberHelper.generateNumber(financeDocument, storageContext);

            if (vendorDocument) {
                // If number generation leaves the number blank, a vendor document takes the
                // vendor's own number.
                if (TextUtil.isBlank(financeDocument.getNumber())) {
                    financeDocument.setNumber(vendorFinanceDocumentData.getVendorNumber());
                }
                // Each collected product vendor entry receives the final number and date, tying
                // the product data to this document.
                vendorFinanceDocumentsData.forEach(item -> {
                    item.setNumber(financeDocument.getNumber());
                    item.setDate(financeDocument.getDate());
                });
            }
            // The name is generated only after the number has been finalized.
            FinanceDocumentNameHelper.generateName(financeDocument);

            // One container is created in the storage context, and its reference goes to both
            // output collections and to every shipment.
            EntityContainer<FinanceDocument> financeDocumentContainer
                    = EntityStorageHelper.createContainer(financeDocument, storageContext);
            financeDocumentReferences.add(financeDocumentContainer.toReference());
            financeDocumentContainers.add(financeDocumentContainer);

            // Back-links the document from each contributing shipment.
            for (EntityContainer<Shipment> relatedShipmentContainer : relatedShipmentContainers) {
                relatedShipmentContainer.getEntity().getFinanceDocuments()
                        .add(financeDocumentContainer.toReference());
            }
        }
    }
}
