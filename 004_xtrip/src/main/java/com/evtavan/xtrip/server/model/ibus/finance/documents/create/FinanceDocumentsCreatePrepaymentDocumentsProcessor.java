/*
 * Builds at most one prepayment finance document from the shipment-holders batch and
 * product-holders batch found in the message context. It walks the items of the billing-items list
 * and keeps an item only when its product resolves, a shipment holder matches it on nomenclature,
 * vendor, hotel provider and vendor agreement type, any vendor-document checks pass, and the
 * product handler accepts it. If at least one item is kept, a FinanceDocument is filled from the
 * batch settings, numbered, named and stored. Its reference is then added to the shared collection
 * under FINANCE_DOCUMENT_REFERENCES and to the prepayment list of each matching product.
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
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemIncludeMode;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.common.model.finance.UniversalDocumentStatus;
import com.evtavan.xtrip.common.model.finance.VatViewMode;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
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
 * Создание предварительных финансовых документов
 *
 */
public class FinanceDocumentsCreatePrepaymentDocumentsProcessor extends BaseProcessor {

    /**
     * Does nothing visible when no billing item survives the filters: no document is created and
     * the shared reference collection stays untouched.
     */
    @Override
    public void process(MessageContext context) throws Exception {
        // Used both to resolve billing-item products and to create the new document's container,
        // so the document lives in the same storage context as the products it references.
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        Date date = context.getMandatoryObject(IBusFinanceContextKeys.DATE);
        // Mutated at the end of the method, so the object put under this key must be a modifiable
        // collection.
        Collection<EntityReference<FinanceDocument>> financeDocumentReferences = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES);

        FinanceDocumentsIbusHelper.ProductHoldersBatch productHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);
        EntityContainer<BillingItemsList> billingItemsListContainer = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER);
        // Supplies the document settings, the vendor-document data and the shipment holders that
        // decide which billing items belong on this document.
        FinanceDocumentsIbusHelper.ShipmentHoldersBatch fakeShipmentHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_BATCH);
        boolean useDelegate = FinanceDocumentsIbusHelper.isUseDelegate(context, fakeShipmentHoldersBatch);
        boolean useFacsimile = FinanceDocumentsIbusHelper.isUseFacsimile(context, fakeShipmentHoldersBatch);
        boolean vendorDocument = fakeShipmentHoldersBatch.isVendorDocument();
        UniversalDocumentStatus universalDocumentStatus = fakeShipmentHoldersBatch.getUniversalDocumentStatus();
        String captionTemplate = fakeShipmentHoldersBatch.getCaptionTemplate();
        // May be replaced by the batch vendor for vendor documents, while the document's agency is
        // always taken straight from the product-holders batch.
        EntityReference<Organization> supplier = productHoldersBatch.getSupplier();
        EntityReference<Organization> customer = productHoldersBatch.getCustomer();
        EntityReference<? extends BaseProfile> payer = productHoldersBatch.getPayer();
        EntityReference<Contract> contract = productHoldersBatch.getContract();
        DictionaryReference<CurrencyInfo> currency = productHoldersBatch.getCurrency();

        FinanceDocumentType type = fakeShipmentHoldersBatch.getType();
        EntityReference<TemplateDocument> template = fakeShipmentHoldersBatch.getTemplate();
        BillingItemIncludeMode billingItemIncludeMode = fakeShipmentHoldersBatch.getBillingItemIncludeMode();
        VatViewMode vatViewMode = fakeShipmentHoldersBatch.getVatViewMode();
        boolean groupByTraveller = fakeShipmentHoldersBatch.isGroupByTraveller();
        boolean notGroupByProduct = fakeShipmentHoldersBatch.isNotGroupByProduct();
        Boolean mergeBillingItems = fakeShipmentHoldersBatch.getMergeBillingItems();
        boolean disableCustomerQuotes = fakeShipmentHoldersBatch.isDisableCustomerQuotes();
        boolean displayContract = fakeShipmentHoldersBatch.isDisplayContract();
        boolean notDisplayTitleContractNumber = fakeShipmentHoldersBatch.isNotDisplayTitleContractNumber();
        boolean notGroupByServiceType = fakeShipmentHoldersBatch.isNotGroupByServiceType();
        boolean invertSign = fakeShipmentHoldersBatch.isInvertSign();
        Map<String, String> customParameters = fakeShipmentHoldersBatch.getCustomParameters();
        VendorFinanceDocumentData vendorFinanceDocumentData = fakeShipmentHoldersBatch.getVendorFinanceDocumentData();
        // Collects the vendor-document records of matched products so they can all be stamped with
        // the new document's number and date once it is generated.
        Set<VendorFinanceDocumentData> vendorFinanceDocumentsData = new HashSet<>();

        EntityReference<Person> agent = ProfileHelper.getCurrentUser();

        // The default supplier account is the one resolved from the contract.
        NestedEntityReference<Organization, BankAccount> supplierBankAccount = FinanceDocumentsIbusHelper.getBankAccount(EntityStorage.get().resolve(contract));
        // For vendor documents the supplier becomes the batch vendor and the contract-based
        // account is discarded, even if the vendor lookup returns null.
        if (vendorDocument) {
            supplier = fakeShipmentHoldersBatch.getVendor();
            supplierBankAccount = FinanceDocumentsIbusHelper.getBankAccount(supplier);

            if (supplierBankAccount == null) {
                EntityContainer<Organization> organizationCtr = EntityStorage.get().resolve(supplier);
                if (organizationCtr != null) {
                    Organization organization = organizationCtr.getEntity();
                    // Fallback picks the first account that has both a settlement account and a
                    // currency. For example, with accounts [no currency, complete, complete], the
                    // second one is chosen; if none qualifies, the account stays null.
                    Optional<BankAccount> optionalBankAccount = organization.getBankAccounts().stream()
                        .filter(item -> TextUtil.nonBlank(item.getSettlementAccount()) && TextUtil.nonBlank(item.getCurrency()))
                        .findFirst();

                    if (optionalBankAccount.isPresent()) {
                        supplierBankAccount = new NestedEntityReference<>(organizationCtr, optionalBankAccount.get());
                    }
                }
            }
        }

        // The payer-side account is looked up from the customer organisation, not from the payer
        // reference.
        NestedEntityReference<Organization, BankAccount> payerBankAccount = FinanceDocumentsIbusHelper.getBankAccount(customer);

        List<NestedEntityReference<BillingItemsList, BillingItem>> relatedBillingItemReferences = new ArrayList<>();

        List<NestedEntityReference<BillingItemsList, BillingItem>> billingItemReferences = new ArrayList<>();
        Set<BaseProduct> products = new HashSet<>();

        // The nomenclatures of all holders in the batch are used at the end to decide which
        // product holders get linked to the document.
        Set<DictionaryReference<Nomenclature>> nomenclatures = fakeShipmentHoldersBatch.getShipmentHolders().stream()
            .map(ShipmentHolder::getNomenclature)
            .collect(Collectors.toSet());

        for (BillingItem billingItem : billingItemsListContainer.getEntity().getData()) {
            NestedEntityReference<BillingItemsList, BillingItem> billingItemReference = new NestedEntityReference<>(billingItemsListContainer, billingItem);
            // Items whose product cannot be resolved in the storage context are skipped without
            // any further checks.
            BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), storageContext);

            if (product != null) {
                EntityReference<Organization> vendor = GeneralProductHelper.getSupplier(product);
                // Non-hotel products keep null here, so they are compared against each holder's
                // hotel provider as null.
                HotelProvider hotelProvider = null;
                if (product instanceof HotelProduct) {
                    hotelProvider = ((HotelProduct) product).getProvider();
                }

                // Stays null unless the product has a vendor contract relation whose contract
                // reference is set and resolves. A missing link anywhere in that chain is matched
                // as a null agreement type.
                AgreementType agreementType = null;
                GeneralProductContractRelationData contractRelation = GeneralProductHelper.getVendorContractRelation(product);
                if (contractRelation != null) {
                    EntityReference<Contract> vendorContractRef = contractRelation.getGeneralData().getContractData().getContract();
                    if (vendorContractRef != null) {
                        EntityContainer<Contract> vendorContract = EntityStorage.get().resolve(vendorContractRef);
                        if (vendorContract != null) {
                            agreementType = vendorContract.getEntity().getAgreementType();
                        }
                    }
                }

                // Copied into effectively final locals because the lambdas below can only capture
                // such variables.
                HotelProvider finalHotelProvider = hotelProvider;
                AgreementType finalAgreementType = agreementType;

                // A holder matches only when all four attributes compare equal to the item's
                // values. An item with no matching holder never reaches the document.
                Set<ShipmentHolder> shipmentHolders = fakeShipmentHoldersBatch.getShipmentHolders().stream()
                    .filter(item -> MiscUtil.equals(item.getNomenclature(), billingItem.getNomenclature()))
                    .filter(item -> MiscUtil.equals(item.getVendor(), vendor))
                    .filter(item -> MiscUtil.equals(item.getHotelProvider(), finalHotelProvider))
                    .filter(item -> MiscUtil.equals(item.getVendorAgreementType(), finalAgreementType))
                    .collect(Collectors.toSet());
                if (shipmentHolders.isEmpty()) {
                    continue;
                }

                // For vendor documents, the product must also carry vendor-document data with the
                // batch's type and vendor number and an equal vendor date (compare result 0).
                if (vendorDocument) {
                    Set<VendorFinanceDocumentData> vendorDatas = product.getVendorFinanceDocumentsData().stream()
                        .filter(item -> vendorFinanceDocumentData.getType().equals(item.getType()))
                        .filter(item -> vendorFinanceDocumentData.getVendorNumber().equals(item.getVendorNumber()))
                        .filter(item -> MiscUtil.compare(vendorFinanceDocumentData.getVendorDate(), item.getVendorDate()) == 0)
                        .collect(Collectors.toSet());

                    // Rejects the item when the product's supplier differs from the batch vendor,
                    // or when none of the product's vendor records match.
                    if (!fakeShipmentHoldersBatch.getVendor().equals(GeneralProductHelper.getSupplier(product)) || vendorDatas.isEmpty()) {
                        continue;
                    }

                    // Added before the product-handler check below, so records are collected for a
                    // matched product even if that check then rejects the item.
                    vendorFinanceDocumentsData.addAll(vendorDatas);
                }

                // Final acceptance is delegated to the handler for the product's kind, using the
                // document type, status and include mode, with empty collections for its last two
                // arguments.
                if (ProductHandler.of(product).isAppropriateBillingItem(
                    product, type, universalDocumentStatus, billingItemIncludeMode, billingItem,
                    Collections.emptyList(), Collections.emptyList())) {

                    billingItemReferences.add(billingItemReference);
                    // The set holds each accepted product once even when several of its items are
                    // accepted; it later limits which product holders get linked.
                    products.add(product);
                }
            }
        }

        if (billingItemReferences.size() > 0) {
            relatedBillingItemReferences.addAll(billingItemReferences);
        }

        // The document is built only from relatedBillingItemReferences, which holds exactly the
        // accepted items at this point.
        if (relatedBillingItemReferences.size() > 0) {
            FinanceDocument financeDocument = new FinanceDocument();
            financeDocument.setType(type);
            financeDocument.setDate(date);
            // Agency keeps the original batch supplier, while supplier may already be the vendor.
            financeDocument.setAgency(productHoldersBatch.getSupplier());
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
            // Vendor is copied from the batch whether or not this is a vendor document.
            financeDocument.setVendor(fakeShipmentHoldersBatch.getVendor());
            financeDocument.setVendorFinanceDocumentData(vendorFinanceDocumentData);
            financeDocument.setUniversalDocumentStatus(universalDocumentStatus);
            financeDocument.getCustomParameters().putAll(customParameters);
            financeDocument.setCaptionTemplate(captionTemplate);
            // Clearing before adding ensures the document lists exactly the accepted items in
            // their billing-list order.
            financeDocument.getBillingItems().clear();
            financeDocument.getBillingItems().addAll(relatedBillingItemReferences);

            // Numbering runs before the vendor fallback and the name generation.
            FinanceDocumentNumberHelper.generateNumber(financeDocument, storageContext);

            if (vendorDocument) {
                // When numbering leaves the number blank on a vendor document, the vendor's own
                // number is used. For example, vendor number "A-17" becomes the document number.
                if (TextUtil.isBlank(financeDocument.getNumber())) {
                    financeDocument.setNumber(vendorFinanceDocumentData.getVendorNumber());
                }

                // Each collected vendor record receives the final number and date, tying the
                // product's vendor data to this document.
                vendorFinanceDocumentsData.forEach(item -> {
                    item.setNumber(financeDocument.getNumber());
                    item.setDate(financeDocument.getDate());
                });
            }

            // Runs only after the number is final, including the vendor-number fallback.
            FinanceDocumentNameHelper.generateName(financeDocument);

            // The reference is taken from the created container, and that same reference is
            // published in the shared collection and on the products.
            EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.createContainer(
                financeDocument, storageContext);
            EntityReference<FinanceDocument> financeDocumentReference =
                financeDocumentContainer.toReference();

            financeDocumentReferences.add(financeDocumentReference);

            // A product holder is linked only if its product was accepted above and at least one
            // of its FOP component holders has a nomenclature from this batch.
            List<FinanceDocumentsIbusHelper.ProductHolder> productHolders =
                productHoldersBatch.getProductHolders().stream()
                    .filter(item -> products.contains(item.getProduct()))
                    .filter(item -> item.getFopComponentsHolders().stream()
                        .anyMatch(componentHolder -> nomenclatures.contains(componentHolder
                            .getFopComponent().getNomenclature())))
                    .collect(Collectors.toList());

            for (FinanceDocumentsIbusHelper.ProductHolder productHolder : productHolders) {
                // The contains check keeps each product's prepayment list free of duplicates when
                // several holders point to the same product.
                if (!productHolder.getProduct().getPrepaymentDocuments().contains(financeDocumentReference)) {
                    productHolder.getProduct().getPrepaymentDocuments().add(financeDocumentReference);
                }
            }
        }
    }

}
