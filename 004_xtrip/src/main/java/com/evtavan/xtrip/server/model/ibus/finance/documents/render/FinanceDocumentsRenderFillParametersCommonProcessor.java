/*
 * Fills the parameter map that a finance document's printed form is rendered from. `process` reads
 * the document, settings, locale and flags from the message context, then resolves the supplier,
 * customer, payer and contract. If any of those four is missing, it adds an error message and
 * throws. It then writes header, party, total, carrier, bank, signature and number-format entries
 * under fixed string keys. Private helpers build address, phone, bank and organization strings,
 * decide whether the document is a refund, and fill the customer-side signer and delegate entries.
 * The document's custom parameters are copied in last.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.HistoricalValueHelper;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ManagerType;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.dict.PersonPositionReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.dict.Principal;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.UniversalDocumentStatus;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectPersonProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.OrganizationLogotypeHelper;
import com.evtavan.xtrip.common.model.helpers.PersonalLocalizableNameFormatter;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.AuthorityLetter;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmploymentIndex;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.Signature;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.ImageUtil;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.format.object.Format;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Процессор заполнения параметров печатной формы финансовых документов
 */
public class FinanceDocumentsRenderFillParametersCommonProcessor extends BaseProcessor{


    /**
     * Takes every input from ctx with getMandatoryObject, so each of these keys must already be in
     * the context when this processor runs. Results go only into the shared PARAMETERS map;
     * nothing is returned. All entity lookups use the EntityStorageContext from the same ctx. The
     * supplier, customer, payer and contract checks each add an ERROR message and throw, so every
     * later step assumes all four are non-null.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
    	
        EntityStorageContext eSCtx = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityContainer<FinanceDocument> documentContainer = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        FinanceDocument document = documentContainer.getEntity();
        FinanceDocumentSettings settings = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_SETTINGS);
        // The caller owns this map and it is changed in place. Entries written by earlier
        // processors can be overwritten here, and the final putAll lets document custom parameters
        // override anything set below.
        Map<String, Object> parameters = ctx.getMandatoryObject(IBusFinanceContextKeys.PARAMETERS);
        Locale locale = ctx.getMandatoryObject(IBusFinanceContextKeys.LOCALE);
        // Read only when a billing item is a PENALTY, inside the VAT total condition, where it is
        // unboxed.
        Boolean noPenaltyVat = ctx.getMandatoryObject(IBusFinanceContextKeys.NO_PENALTY_VAT);
        // A null value counts as "do not hide", so DISPLAY_VAT_COLUMNS becomes true both for null
        // and for false.
        Boolean hideColumnsVat = ctx.getMandatoryObject(IBusFinanceContextKeys.HIDE_COLUMNS_VAT);
        // The vendor flag is stored as a boolean without any further check.
        boolean vendorDocument = document.isVendorDocument();
        parameters.put(KEY_IS_VENDOR_DOCUMENT, vendorDocument);
        UniversalDocumentStatus universalDocumentStatus = document.getUniversalDocumentStatus();
        // The status is stored as localized text. When there is no status the key is simply left
        // out, so the template has to cope with a missing entry.
        if(universalDocumentStatus != null) {
        	parameters.put(KEY_UNIVERSAL_DOCUMENT_STATUS, universalDocumentStatus.toString(locale));
        }
        // Copied unchanged into DISPLAY_COST_CODE further down; it has no other use in this
        // method.
        Boolean hasCustomerCostCode = ctx.getMandatoryObject(IBusFinanceContextKeys.HAS_COST_CODE);
        
    	// The Optional chain turns an unresolved reference into null instead of failing. The
    	// supplier is checked only after the commission agent and vendor data have been written.
    	Organization supplier = Optional.ofNullable(EntityStorageHelper.resolve(document.getSupplier(), eSCtx)).map(EntityContainer::getEntity).orElse(null);        
        Organization commissionAgent = Optional.ofNullable(EntityStorageHelper.resolve(document.getAgency(), eSCtx)).map(EntityContainer::getEntity).orElse(null);

        // The commission agent is optional, so its four keys exist only when the agency reference
        // resolves. Registration id and KPP are taken from their histories as of the document
        // date.
        if(commissionAgent != null) {
            parameters.put(KEY_COMMISSION_AGENT, ProfileHelper.getFullName(commissionAgent.getCode(), commissionAgent.getShortName(), 
            		commissionAgent.getFullName(), commissionAgent.getLegalForm(), locale,false,!document.isDisableCustomerQuotes()));
            // buildAddress returns the first LEGAL address it finds, formatted as a string, or
            // null when there is none.
            parameters.put(KEY_COMMISSION_AGENT_ADDRESS, buildAddress(ProfileHelper.getOrganizationAddresses(commissionAgent, document.getDate()), AddressType.LEGAL, locale));
            parameters.put(KEY_COMMISSION_AGENT_INN, HistoricalValueHelper.getValue(commissionAgent.getRegistrationIdHistory(),document.getDate()));
            parameters.put(KEY_COMMISSION_AGENT_KPP, HistoricalValueHelper.getValue(commissionAgent.getKppHistory(), document.getDate()));
        }
        
        // Vendor shipping number and date are copied only when vendor data is present; the number
        // and date are not checked individually.
        if(document.getVendorFinanceDocumentData() != null) {
            parameters.put(KEY_VENDOR_SHIPPING_DOCUMENT_NUMBER, document.getVendorFinanceDocumentData().getVendorShippingDocumentNumber());
            parameters.put(KEY_VENDOR_SHIPPING_DOCUMENT_DATE, document.getVendorFinanceDocumentData().getVendorShippingDocumentDate());
        }

        // A missing supplier stops rendering. The error message names the unresolved reference in
        // its localized details, and the plain Exception ends the processor. Keys already written
        // stay in the map.
        if (supplier == null) {
            ctx.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key(Messages.FinanceDocuments_renderSupplierNotFound)
                    .details(L10nResourcesManager.getStr(Messages.FinanceDocuments_organizationLoadFailed,
                            document.getSupplier()))
                    .build());
            throw new Exception("rendering failed");
        }
    	// Resolved the same way as the supplier; it fails with the customer-specific message key
    	// when the reference does not resolve.
    	Organization customer = Optional.ofNullable(EntityStorageHelper.resolve(document.getCustomer(), eSCtx)).map(EntityContainer::getEntity).orElse(null);


        if (customer == null) {
            ctx.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key(Messages.FinanceDocuments_renderCustomerNotFound)
                    .details(L10nResourcesManager.getStr(Messages.FinanceDocuments_organizationLoadFailed,
                            document.getCustomer()))
                    .build());

            throw new Exception("rendering failed");

        }

    	
        // The payer may be an Organization or a Person. That type picks which branch fills the
        // PAYER_* keys near the end of this method.
        BaseProfile payerBaseProfile = Optional.ofNullable(EntityStorageHelper.resolve(document.getPayer(), eSCtx)).map(EntityContainer::getEntity).orElse(null);
        if (payerBaseProfile == null ) {
            ctx.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key(Messages.FinanceDocuments_renderPayerNotFound)
                    .details(L10nResourcesManager.getStr(Messages.FinanceDocuments_profileLoadFailed,
                            document.getPayer()))
                    .build());
            throw new Exception("rendering failed");
        }
		// The contract supplies the printed number and dates. Its type also selects the client or
		// subagent shipments that are collected for refunded products.
		Contract contract = Optional.ofNullable(EntityStorageHelper.resolve(document.getContract(), eSCtx)).map(EntityContainer::getEntity).orElse(null);
		
        if(contract ==null) {
            ctx.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key(Messages.FinanceDocuments_renderContractNotFound)
                    .details(L10nResourcesManager.getStr(Messages.FinanceDocuments_contractLoadFailed,
                            document.getContract()))
                    .build());

            throw new Exception("rendering failed");
        }
		// Billing items come from the helper. Each product is resolved separately and unresolved
		// ones are dropped, so products can be shorter than billingItems and does not line up with
		// it by index. Two items that point at the same product give two list entries.
		List<BillingItem> billingItems = FinanceDocumentHelper.getBillingItems(document.getBillingItems(), eSCtx);
		List<BaseProduct> products = 
				billingItems
					.stream()
						.map(item->EntityStorageHelper.resolve(item.getProduct(), eSCtx))
						.filter(Objects::nonNull)
						.collect(Collectors.toList());
				
        // Both address lists are taken as of the document date and are reused below for the
        // full-name strings, address strings and legal-address objects.
        List<Address> customerAddresses =  ProfileHelper.getOrganizationAddresses(customer, document.getDate());
        List<Address> supplierAddresses =  ProfileHelper.getOrganizationAddresses(supplier, document.getDate());
        
    	// CUSTOMER includes the legal form. CUSTOMER_NAME passes null instead of the legal form to
    	// get the bare name. The last argument turns quoting off when the document disables
    	// customer quotes.
    	parameters.put(KEY_CUSTOMER, ProfileHelper.getFullName(customer.getCode(), customer.getShortName(), customer.getFullName(), customer.getLegalForm(), locale,false,!document.isDisableCustomerQuotes()));
    	parameters.put(KEY_CUSTOMER_CODE, customer.getCode());
    	parameters.put(KEY_CUSTOMER_SHORT_NAME_L10N, customer.getShortName());
    	parameters.put(KEY_CUSTOMER_FULL_NAME_L10N, customer.getFullName());
        parameters.put(KEY_CUSTOMER_LEGAL_FORM, customer.getLegalForm());
        parameters.put(KEY_CUSTOMER_NAME, ProfileHelper.getFullName(customer.getCode(), customer.getShortName(), customer.getFullName(), null, locale,false,!document.isDisableCustomerQuotes()));
        // The FULLNAME and FULLNAME_FACTUAL strings are built from the same inputs and differ only
        // in which address type is picked, LEGAL or FACTUAL.
        parameters.put(KEY_CUSTOMER_FULLNAME,
                buildOrganizationFullName(DictHelper.getShortLegalForm(customer.getLegalForm(), locale), customer.getFullName(),
                		HistoricalValueHelper.getValue(customer.getRegistrationIdHistory(), document.getDate()),
                		HistoricalValueHelper.getValue(customer.getKppHistory(),document.getDate()), customerAddresses,AddressType.LEGAL, customer.getBankAccounts(), locale,
                        false));
        parameters.put(KEY_CUSTOMER_FULLNAME_FACTUAL,
                buildOrganizationFullName(DictHelper.getShortLegalForm(customer.getLegalForm(), locale), customer.getFullName(),
                        HistoricalValueHelper.getValue(customer.getRegistrationIdHistory(), document.getDate()),
                        HistoricalValueHelper.getValue(customer.getKppHistory(),document.getDate()), customerAddresses,AddressType.FACTUAL , customer.getBankAccounts(), locale,
                        false));
        // CURRENT_DATE is the moment of rendering, not the document date, which is stored
        // separately under FIN_DOC_DATE.
        Date date = new Date();
        parameters.put(KEY_CURRENT_DATE, date);
        // The locale is also published under the literal key REPORT_LOCALE, alongside the keyed
        // constants.
        parameters.put("REPORT_LOCALE", locale);


        // The current login is looked up through the person index by loginName. CURRENT_PERSON is
        // set only when the user is known and a person with that login exists.
        String user = UserData.get().getCurrentUser();
        if (user != null) {
            Person person = Optional.ofNullable(EntityStorage.get().find(PersonIndex.class, PersonIndex.Property.loginName.name(), user))
                    .map(EntityContainer::getEntity).orElse(null);
            if (person != null) {
                parameters.put(KEY_CURRENT_PERSON, nameFormatter.format(person, locale, false));
            }
        }


        // The document counts as a refund when any resolved product has REFUND or a void status,
        // or has MCO category RETURN_FARE_DIFFERENCE.
        boolean refund = isRefundFinanceDocument(document, eSCtx);

        // When set, this negates the commission total and the price and VAT totals after they are
        // summed. The cash-order total is not negated.
        boolean isInvertSign = document.isInvertSign();
        
        parameters.put(KEY_IS_REFUND, refund);

        parameters.put(KEY_FIN_DOC_NUMBER, TextUtil.buildFullNumber(document));
        parameters.put(KEY_FIN_DOC_DATE, document.getDate());
        
        // Only the first related shipment that resolves is used. It supplies the payment code, the
        // cost-code summary and the correction reference; later shipments are ignored.
        document.getRelatedShipments().stream().map(v -> EntityStorageHelper.resolve(v, eSCtx)).filter(Objects::nonNull).map(EntityContainer::getEntity).findFirst().ifPresent(shipment -> {
            if (TextUtil.nonBlank(shipment.getCategoryPaymentCode()))
            	parameters.put(KEY_PAYMENT_CODE, shipment.getCategoryPaymentCode());
            if (!shipment.getCostCodes().isEmpty()) {
            	// Each cost code is added as "name: value, ", with "?" when the value is blank,
            	// and the last two characters are then cut off. For example, codes A=1 and B with
            	// a blank value give "A: 1, B: ?".
            	StringBuilder costCodesKey = new StringBuilder();
            	shipment.getCostCodes().forEach(cc->
            		{ costCodesKey.append(cc.getCostCodeProperties().getName()); costCodesKey.append(": ");
            		costCodesKey.append(TextUtil.nonBlank(cc.getValue())?cc.getValue():"?");costCodesKey.append(", ");});
            	parameters.put(KEY_COST_CODE,costCodesKey.substring(0, costCodesKey.length()<2?0:costCodesKey.length()-2));
        	}
            
            // The correction number and date come from the original shipment, and are set only
            // when that reference resolves.
            if (shipment.getOriginalShipment() != null) {
            	EntityContainer<Shipment> originalShipmentReference = EntityStorageHelper.resolve(shipment.getOriginalShipment(), eSCtx);
                if(originalShipmentReference != null) {
                	parameters.put(KEY_CORRECTION_FIN_DOC_NUMBER, originalShipmentReference.getEntity().getNumber());
                	parameters.put(KEY_CORRECTION_FIN_DOC_DATE, originalShipmentReference.getEntity().getDate());
                }
            }
        });
        // Local pattern dd.MM.yyyy, reused for the contract start and end dates and for carrier
        // VAT series dates. A new instance is made on each call because SimpleDateFormat keeps
        // mutable state.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        
		parameters.put(KEY_DISPLAY_CONTRACT, document.isDisplayContract());
		parameters.put(KEY_NOT_DISPLAY_TITLE_CONTRACT_NUMBER, document.isNotDisplayTitleContractNumber());

		parameters.put(KEY_DISPLAY_VAT_COLUMNS,hideColumnsVat == null || hideColumnsVat.equals(false));
		parameters.put(KEY_DISPLAY_COST_CODE,hasCustomerCostCode);

        // The issue date is stored as a Date object, while the start and end dates are stored as
        // formatted strings, or null when absent.
        parameters.put(KEY_CONTRACT_NUMBER, contract.getNumber());
        parameters.put(KEY_CONTRACT_ISSUE_DATE, contract.getIssueDate());
        parameters.put(KEY_CONTRACT_START_DATE, contract.getStartDate()!=null? format.format(contract.getStartDate()):null);
        parameters.put(KEY_CONTRACT_END_DATE, contract.getEndDate()!=null?format.format(contract.getEndDate()):null);

        // True when any FOP component of any billing item resolves with a non-null VAT rate. This
        // flag does not depend on the VAT-total rules applied further down.
        boolean vatIncluded = billingItems.stream().flatMap(item ->item.getFopComponents().stream())
                .map(item -> EntityStorageHelper.resolve(item,eSCtx)).anyMatch(item -> item != null && item.getVatRate() != null);
        parameters.put(KEY_VAT_INCLUDED, vatIncluded);
        BigDecimal totalPrice = BigDecimal.ZERO;
        BigDecimal totalVat = BigDecimal.ZERO;
        BigDecimal totalCashOrder = BigDecimal.ZERO;

        // Collects the products whose commission is counted. Products of TICKET items are always
        // included. Other products count only when they have a contract relation for this
        // document's contract and none of the relevant FOP components are tied to a shipment
        // outside this document. Unresolved products and products without such a relation are
        // dropped. Collecting into a Set removes duplicates by BaseProduct equality.
        Set<BaseProduct> ticketProducts = billingItems.stream()
                .map(item -> {
                	BaseProduct product = EntityStorageHelper.resolve(item.getProduct(),eSCtx);
                    if (product == null)
                        return null;
                    if (item.getServiceType() == ServiceType.TICKET)
                        return product;
                    // The relation is matched by comparing the relation's contract reference with
                    // the document's contract reference; the first match is used.
                    GeneralProductContractRelationData contractRelation = ProductHandler.of(product).getUnmodifiableContractRelations(product)
                            .stream()
                            .filter(relationData -> MiscUtil.equals(relationData.getGeneralData().getContractData().getContract(),
                                    document.getContract()))
                            .findFirst()
                            .orElse(null);
                    if (contractRelation != null) {
                        // Each FOP uid of the relation is looked up in the product's detalization
                        // map. PRODUCT, TAXES, SERVICE and hidden components are checked, and
                        // components without a shipment are skipped. For example, one PRODUCT
                        // component linked to a shipment not listed in this document's related
                        // shipments makes this true, so the product is excluded.
                        boolean productIncludedInOtherShipment = contractRelation.getFops().stream()
                                .map(fop -> product.getFopDetalizations().get(fop.getUid()))
                                .filter(Objects::nonNull)
                                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                                .filter(fopComponent -> fopComponent.getType() == FopComponentType.PRODUCT
                                        || fopComponent.getType() == FopComponentType.TAXES
                                        || fopComponent.getType() ==FopComponentType.SERVICE
                                        || fopComponent.isHidden())
                                .map(FopComponent::getShipment)
                                .filter(Objects::nonNull)
                                .anyMatch(shipment -> !document.getRelatedShipments().contains(shipment));
                        if (!productIncludedInOtherShipment) {
                            return product;
                           
                        }
                    }
                    return null;
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());

        // For each selected product, adds the equivalent value of its commission-type commissions
        // on the relation for this contract. Products in REFUND or EXCHANGE status are subtracted
        // instead. For example, a sale with commission 100 and a refund with commission 30 give
        // 70.
        BigDecimal totalCommission = BigDecimal.ZERO;
        for (BaseProduct ticketProduct : ticketProducts) {
            GeneralProductContractRelationData contractRelation = ProductHandler.of(ticketProduct).getUnmodifiableContractRelations(ticketProduct)
                    .stream()
                    .filter(item -> MiscUtil.equals(item.getGeneralData().getContractData().getContract(), document.getContract()))
                    .findFirst()
                    .orElse(null);
            if (contractRelation != null) {
                BigDecimal commissionsEquivalentValue = GeneralProductHelper.calculateCommissionsEquivalentValue(
                        GeneralProductHelper.filterCommissions(contractRelation.getCommissions(), GeneralProductHelper.commissionCommissionPropertyTypes, null, null)
                );

                ProductStatus status = GeneralProductHelper.getStatus(ticketProduct);
                totalCommission = MiscUtil.sum(totalCommission, (status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE) ?
                        MiscUtil.negate(commissionsEquivalentValue) : commissionsEquivalentValue);
            }
        }
        
        // The inversion is applied once, after the loop, so every product's contribution flips
        // together.
        if(isInvertSign) {
        	totalCommission = totalCommission.negate();
        }

        // These sets feed the cash-order subject. As HashSets they keep no order, so the printed
        // owners and ticket numbers can appear in any order.
        Set<String> returnedTicketNumbers = new HashSet<>();
        Set<EntityReference<Organization>> returnedBlankOwners = new HashSet<>();
        for (BillingItem billingItem : billingItems) {
            // Items without an amount or total are skipped entirely and add nothing to price, VAT
            // or the cash-order total.
            if (billingItem.getAmount()!=null && billingItem.getAmount().getTotal() != null) {
                totalPrice = totalPrice.add(billingItem.getAmount().getTotal());
                BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), eSCtx);
                if (product != null) {
                    // VAT is added only when the item has a VAT amount. The item must also not be
                    // a PENALTY while noPenaltyVat is true. Finally, either the product handler
                    // reports VAT as included for this document's VAT view mode, or the item is a
                    // FEE and the supplier is not simple-taxed. For example, a FEE with VAT 20
                    // from a supplier that is not simple-taxed counts even when the handler
                    // returns false. No VAT is added when the product does not resolve.
                    boolean vat = ProductHandler.of(product).isVatIncludeBillingItem(product, document.getVatViewMode(), billingItem);
                    if(billingItem.getAmount().getVatAmount() != null &&
                            (billingItem.getServiceType() != ServiceType.PENALTY || !noPenaltyVat)
                            && (vat || (billingItem.getServiceType() ==ServiceType.FEE && !supplier.isSimpleTaxed())))
                        totalVat = totalVat.add(billingItem.getAmount().getVatAmount());
                }
                // For cash orders each item total is subtracted, so items of 100 and 50 give -150.
                // This total is not affected by the sign inversion.
                if (document.getType() == FinanceDocumentType.CASH_ORDER)
                {
                	if(billingItem.getServiceType() == ServiceType.TICKET) {
                        // The ticket product is found in products by matching its uid to the
                        // nested entity uid of the item's product reference.
                        BaseProduct baseProduct = products.stream().filter(item -> TextUtil.isSame(item.getUid(), billingItem.getProduct().getNestedEntityUid())).findFirst().orElse(null);
                        if (baseProduct instanceof BaseTicketProduct) {
                    		BaseTicketProduct baseTicketProduct = (BaseTicketProduct) baseProduct;
                    		// Only REFUND ticket products add to the subject. The blank owner is
                    		// added when present. The system number is added whenever it is
                    		// non-blank, whether or not an owner was found.
                    		if(baseTicketProduct.getStatus() == ProductStatus.REFUND) {
                    			if(baseTicketProduct.getBlankOwnerRef() != null)
                    				returnedBlankOwners.add(baseTicketProduct.getBlankOwnerRef());
                    				if(!TextUtil.isBlank(baseTicketProduct.getSystemNumber())) {
                    					returnedTicketNumbers.add(baseTicketProduct.getSystemNumber());	
        							}
							}
		                }
                	}
                	totalCashOrder = totalCashOrder.subtract(billingItem.getAmount().getTotal());
                }
            }
        }
        
        if (isInvertSign) {
        	totalPrice = totalPrice.negate();
        	totalVat = totalVat.negate();
        }

        // For each refunded product that has a previous product, collects the previous product's
        // client-related or subagent-related shipments, depending on the contract type. Other
        // contract types add nothing. Each shipment is printed as its number, "от" and its date in
        // dd.MM.yyyy form, with an empty date part when the date is null, and entries are joined
        // by ", ".
        Set<EntityContainer<Shipment>> previousRelatedShipments = new HashSet();
        for(BaseProduct product : products) {
        	ProductHandler<BaseProduct> handler = ProductHandler.of(product);
        	if(ProductStatus.REFUND == handler.getStatus(product)) {
        		 BaseProduct previousProduct = handler.getPreviousProduct(product);
        		 if(previousProduct != null) {
        			 if(contract.getContractType() == ContractType.CLIENT) {
        				 previousRelatedShipments.addAll(ShipmentHelper.getClientRelatedShipments(previousProduct));
        			 }
        			 if(contract.getContractType() == ContractType.SUBAGENCY) {
        				 previousRelatedShipments.addAll(ShipmentHelper.getSubagentRelatedShipments(previousProduct));
        			 }
        		 }
        	}
        }
        if(!previousRelatedShipments.isEmpty()) {
        	parameters.put(KEY_PREVIOUS_RELATED_SHIPMENTS_NUMBERS,
        			previousRelatedShipments.stream().map(s -> String.format("%s от %s",s.getEntity().getNumber(),
        					s.getEntity().getDate() != null ? new SimpleDateFormat("dd.MM.yyyy").format(s.getEntity().getDate()) : ""))
        					.collect(Collectors.joining(", ")));
        }
        // Uses the document currency code, or the EQUIVE_CURRENCY preference (default "RUB") when
        // that code is blank or missing. The symbol is looked up from whichever code results.
        String currency = document.getCurrency() != null ? document.getCurrency().getCode() : null;
        if (TextUtil.isBlank(currency)) {
            currency = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB");
        }
        parameters.put(KEY_MONEY_CODE, currency);
        parameters.put(KEY_MONEY_SYMBOL, currency != null ? MiscUtil.getCurrencySymbol(currency) : null);

        // TOTAL_PRICE holds the raw sum, but TOTAL_PRICE_STRING spells out price minus commission.
        // For example, price 1000 and commission 100 give the words for 900, while TOTAL_PRICE
        // stays 1000.
        parameters.put(KEY_TOTAL_PRICE, totalPrice);
        parameters.put(KEY_TOTAL_VAT, totalVat);
        parameters.put(KEY_TOTAL_PRICE_STRING, FinanceDocumentsHelper.getMoneyStr(totalPrice.subtract(totalCommission), locale, currency));
        parameters.put(KEY_TOTAL_VAT_STRING, FinanceDocumentsHelper.getMoneyStr(totalVat, locale, currency));
        parameters.put(KEY_TOTAL_COMMISSION, totalCommission);
        parameters.put(KEY_TOTAL_COMMISSION_STRING, FinanceDocumentsHelper.getMoneyStr(totalCommission, locale, currency));
        // Builds one line per distinct resolved carrier. Each line has the carrier name, then its
        // legal form, then the BIN labelled "БИН: ", then the VAT series number after "№" with "
        // от " and its date. Missing parts and their ", " separators are left out, and the lines
        // are joined with newlines.
        String airlineString = products.stream()
                .map(item -> DictionaryCache.get().resolveReference(ProductHandler.of(item).getCarrier(item)))
                .filter(Objects::nonNull)
                .distinct()
                .map(item -> {
                    StringBuilder result = new StringBuilder();
                    result.append(item.toString(locale));
                    if (DictionaryCache.get().resolveReference(item.getLegalForm()) != null) {
                        if (result.length() != 0)
                            result.append(", ");
                        result.append(DictionaryCache.get().resolveReference(item.getLegalForm()).toString(locale));
                    }
                    if (TextUtil.nonBlank(item.getBin())) {
                        if (result.length() != 0)
                            result.append(", ");
                        result.append("БИН: ").append(item.getBin());
                    }
                    if (TextUtil.nonBlank(item.getVatSeriesNumber())) {
                        if (result.length() != 0)
                            result.append(", ");
                        result.append("№").append(item.getVatSeriesNumber());
                        if (item.getVatSeriesDate() != null)
                            result.append(" от ").append(format.format(item.getVatSeriesDate()));
                    }
                    return result.toString();
                })
                .filter(TextUtil::nonBlank)
                .collect(Collectors.joining("\n"));
        // The same idea for principals, with no legal form and no series date. A principal's line
        // has only its name, its BIN and its series number.
        String principalString = products.stream()
                .map(item -> DictionaryCache.get().resolveReference(ProductHandler.of(item).getPrincipal(item)))
                .filter(Objects::nonNull)
                .distinct()
                .map(item -> {
                    StringBuilder result = new StringBuilder();
                    result.append(item.toString(locale));
                    if (TextUtil.nonBlank(item.getBin())) {
                        if (result.length() != 0)
                            result.append(", ");
                        result.append("БИН: ").append(item.getBin());
                    }
                    if (TextUtil.nonBlank(item.getVatSeriesNumber())) {
                        if (result.length() != 0)
                            result.append(", ");
                        result.append("№").append(item.getVatSeriesNumber());
                    }
                    return result.toString();
                })
                .filter(TextUtil::nonBlank)
                .collect(Collectors.joining("\n"));
        
        // Carrier lines come first, and principal lines follow after a newline only when carrier
        // text exists. When the combined text is blank, the key is set to null.
        String carrierString = airlineString.concat(TextUtil.nonBlank(airlineString) ? "\n".concat(principalString) : principalString);
        parameters.put(KEY_CARRIER_STRING, TextUtil.nonBlank(carrierString) ? carrierString : null);
        // кассовый ордер
        if (document.getType() == FinanceDocumentType.CASH_ORDER) {
            parameters.put(KEY_CASH_ORDER_TOTAL, totalCashOrder);
            parameters.put(KEY_CASH_ORDER_TOTAL_STRING, FinanceDocumentsHelper.getMoneyStr(totalCashOrder, locale, currency));
            // The subject starts with a fixed Russian text, followed by the blank owners as
            // reference strings and then the ticket numbers. In each group the first entry gets a
            // leading space and later entries are joined by ", ". For example, no owners and
            // tickets T1 and T2 give the prefix followed by " T1, T2".
            StringBuilder sb = new StringBuilder("возврат стоимости билетов");
            if (!returnedBlankOwners.isEmpty())
                sb.append(" ");
                boolean first = true;
            for (EntityReference<Organization> bo : returnedBlankOwners) {
                sb.append(first ? " " : ", ");
                sb.append(bo.toString());
                first = false;
            }
            first = true;
            for (String tn : returnedTicketNumbers) {
                sb.append(first ? " " : ", ");
                sb.append(tn);
                first = false;
            }
            parameters.put(KEY_CASH_ORDER_SUBJECT, sb.toString());
        }

        // Takes the branch of the first product whose handler returns a branch that resolves. When
        // a branch is found, its address, phone, fax and KPP replace the supplier's. INN, BIN,
        // OKPO, names and bank details always come from the supplier.
        Branch branch = products.stream()
                .map(item ->
                        EntityStorageHelper.resolve(GeneralProductHelper.getHandler(item).getBranch(item), eSCtx))
                .filter(Objects::nonNull)
                .map(EntityContainer::getEntity)
                .findFirst()
                .orElse(null);
        // The agency name calls use the overload without the quoting flag, so the customer-quote
        // setting does not affect them.
        parameters.put(KEY_AGENCY, ProfileHelper.getFullName(supplier.getCode(), supplier.getShortName(), supplier.getFullName(), supplier.getLegalForm(), locale,false));
        parameters.put(KEY_AGENCY_NAME, ProfileHelper.getFullName(supplier.getCode(), supplier.getShortName(), supplier.getFullName(), null, locale,false));
        // The full legal form is the translation for the locale, or else any available translation
        // (see getFullLegalForm).
        parameters.put(KEY_AGENCY_FULL_LEGAL_FORM, getFullLegalForm(supplier.getLegalForm(), locale));
        parameters.put(KEY_AGENCY_FULLNAME,
                buildOrganizationFullName(DictHelper.getShortLegalForm(supplier.getLegalForm(), locale), supplier.getFullName(),
                		HistoricalValueHelper.getValue(supplier.getRegistrationIdHistory(), document.getDate()),
                		HistoricalValueHelper.getValue(supplier.getKppHistory(),document.getDate()),
                		supplierAddresses, AddressType.LEGAL, supplier.getBankAccounts(), 
                		locale, false));
        parameters.put(KEY_AGENCY_FULLNAME_FACTUAL,
                buildOrganizationFullName(DictHelper.getShortLegalForm(supplier.getLegalForm(), locale), supplier.getFullName(),
                		HistoricalValueHelper.getValue(supplier.getRegistrationIdHistory(), document.getDate()),
                		HistoricalValueHelper.getValue(supplier.getKppHistory(),document.getDate()),
                		supplierAddresses, AddressType.FACTUAL, supplier.getBankAccounts(), 
                		locale, false));

        parameters.put(KEY_AGENCY_CODE, supplier.getCode());
        parameters.put(KEY_AGENCY_SHORT_NAME_L10N, supplier.getShortName());
        parameters.put(KEY_AGENCY_FULL_NAME_L10N, supplier.getFullName());
        parameters.put(KEY_AGENCY_LEGAL_FORM, supplier.getLegalForm());
        parameters.put(KEY_AGENCY_ADDRESS, branch != null ?
                buildAddress(branch.getAddresses(), AddressType.LEGAL, locale)
                : buildAddress(supplierAddresses,AddressType.LEGAL, locale));
        // Unlike AGENCY_ADDRESS, this key holds the first LEGAL Address object itself, or null,
        // rather than a formatted string.
        parameters.put(KEY_AGENCY_LEGAL_ADDRESS, branch != null ?
                branch.getAddresses().stream().filter(item->AddressType.LEGAL==item.getAddressType()).findFirst().orElse(null)
                : supplierAddresses.stream().filter(item->AddressType.LEGAL==item.getAddressType()).findFirst().orElse(null));
        parameters.put(KEY_AGENCY_PHONE, (branch != null ?
                buildPhone(branch.getCommunications(), CommunicationType.WORK_PHONE)
                : buildPhone(supplier.getCommunications(), CommunicationType.WORK_PHONE)));
        parameters.put(KEY_AGENCY_FAX, (branch != null ?
                buildPhone(branch.getCommunications(), CommunicationType.FAX)
                : buildPhone(supplier.getCommunications(), CommunicationType.FAX)));
        parameters.put(KEY_AGENCY_INN, HistoricalValueHelper.getValue(supplier.getRegistrationIdHistory(),document.getDate()));
        parameters.put(KEY_AGENCY_KPP, branch != null ?
        		HistoricalValueHelper.getValue(branch.getKppHistory(), document.getDate()) : 
        			HistoricalValueHelper.getValue(supplier.getKppHistory(), document.getDate()));
        parameters.put(KEY_AGENCY_OKPO , supplier.getOkpoCode());
        parameters.put(KEY_AGENCY_BIN, HistoricalValueHelper.getValue(supplier.getBinHistory(), document.getDate()));
        // The beneficiary code is stored as localized text, and only when the supplier has one.
        if (supplier.getBeneficiaryCode() != null)
            parameters.put(KEY_AGENCY_BENEFICIARY_CODE, supplier.getBeneficiaryCode().toString(locale));
        parameters.put(KEY_AGENCY_TAX_LICENSE_NUMBER, HistoricalValueHelper.getValue(supplier.getVatLicenseNumberHistory(), document.getDate()));

        // The logo is published as a new stream over its bytes together with its pixel size. A
        // ByteArrayInputStream is consumed as it is read, so the template gets one pass over it.
        // No logo keys are set when there is no logo data.
        byte[] agencyLogoData = OrganizationLogotypeHelper.getLogoData(supplier);
        if (agencyLogoData!=null) {
            ImageUtil.ImageData agencyLogoImageData = new ImageUtil.ImageData(agencyLogoData);
            parameters.put(KEY_AGENCY_LOGOTYPE, new ByteArrayInputStream(agencyLogoData));
            parameters.put(KEY_AGENCY_LOGOTYPE_WIDTH, agencyLogoImageData.getWidth());
            parameters.put(KEY_AGENCY_LOGOTYPE_HEIGHT, agencyLogoImageData.getHeight());
        }
       
        parameters.put(KEY_CUSTOMER_ADDRESS, buildAddress (customerAddresses, AddressType.LEGAL, locale));
        parameters.put(KEY_CUSTOMER_LEGAL_ADDRESS, customerAddresses.stream().filter(item->AddressType.LEGAL==item.getAddressType()).findFirst().orElse(null));
        parameters.put(KEY_CUSTOMER_PHONE, buildPhone(customer.getCommunications(), CommunicationType.WORK_PHONE));
        parameters.put(KEY_CUSTOMER_FAX, buildPhone(customer.getCommunications(), CommunicationType.FAX));
        parameters.put(KEY_CUSTOMER_INN, HistoricalValueHelper.getValue(customer.getRegistrationIdHistory(),document.getDate()));
        parameters.put(KEY_CUSTOMER_KPP, HistoricalValueHelper.getValue(customer.getKppHistory(),document.getDate()));
        parameters.put(KEY_CUSTOMER_OKPO, customer.getOkpoCode());
        parameters.put(KEY_CUSTOMER_BIN, HistoricalValueHelper.getValue(customer.getBinHistory(),document.getDate()));

        // банковский счет плательщика
        BankAccount customerBankAccount = EntityStorageHelper.resolve(document.getPayerBankAccount(), eSCtx);
        if (customerBankAccount == null) {
            List<BankAccount> bankAccounts = customer.getBankAccounts();
            if (bankAccounts != null && bankAccounts.size() > 0) {
                customerBankAccount = bankAccounts.get(0);
            }
        }
        if (customerBankAccount != null) {
            parameters.put(KEY_CUSTOMER_BANK_NAME, customerBankAccount.getBankName());
            parameters.put(KEY_CUSTOMER_BANK_BIK, customerBankAccount.getBik());
            parameters.put(KEY_CUSTOMER_BANK_CITY, customerBankAccount.getCity() != null ?
                    customerBankAccount.getCity().toString() : null);
            parameters.put(KEY_CUSTOMER_BANK_LORO_ACCOUNT, customerBankAccount.getCorrespondentAccount());
            parameters.put(KEY_CUSTOMER_BANK_SETTLEMENT_ACCOUNT, customerBankAccount.getSettlementAccount());
        }
        // банковский счет поставщика
        BankAccount bankAccount = EntityStorageHelper.resolve(document.getSupplierBankAccount(), eSCtx);
        if(bankAccount == null) {
        	bankAccount = supplier.getFinanceDocumentProperties().getBankAccount();
        }
        if(bankAccount == null && !supplier.getBankAccounts().isEmpty()) {
        	bankAccount = supplier.getBankAccounts().get(0);
        }     
        if (bankAccount != null) {
            parameters.put(KEY_AGENCY_BANK_NAME, bankAccount.getBankName());
            parameters.put(KEY_AGENCY_BANK_BIK, bankAccount.getBik());
            parameters.put(KEY_AGENCY_BANK_CITY, bankAccount.getCity() != null ?
                    bankAccount.getCity().toString() : null);
            parameters.put(KEY_AGENCY_BANK_LORO_ACCAUNT, bankAccount.getCorrespondentAccount());
            parameters.put(KEY_AGENCY_BANK_SETTLEMENT_ACCAUNT, bankAccount.getSettlementAccount());
        }

        // AGENT_NAME is set to null when the agent does not resolve. The same agent is also the
        // delegate candidate for supplier signatures below.
        Person agent = Optional.ofNullable(EntityStorageHelper.resolve(document.getAgent(), eSCtx)).map(EntityContainer::getEntity).orElse(null);
        parameters.put(KEY_AGENT_NAME,agent!=null? nameFormatter.format(agent, locale, false):null);

        // Each signature position gets its own keys, built from the position code. For example,
        // code C gives AGENCY_C_NAME. Signatures without a position are skipped. The name, title,
        // comment and signer keys are written only when the signer has an employment at the
        // supplier that covers the document date, or the current time when the document has no
        // date.
        if (settings != null) {
            for (Signature signature : settings.getSignatures()) {
                if (signature.getPosition() == null)
                    continue;
                Person signer = Optional.ofNullable(EntityStorageHelper.resolve(signature.getSigner(), eSCtx)).map(EntityContainer::getEntity).orElse(null);
                if (signer != null && signer.getEmployments().stream()
                        .filter(item -> item.getOrganization() != null && item.getOrganization().equals(document.getSupplier()))
                        .anyMatch(item -> MiscUtil.isBetween(item.getOpened(), item.getClosed(),
                                document.getDate() != null ?  document.getDate() : new Date()))) {
                    String name = nameFormatter.format(signer, locale, false);
                    parameters.put(String.format("AGENCY_%s_NAME", signature.getPosition().getCode()), name);
                    // Uses the signature's own localized title when it is non-blank, and otherwise
                    // the position name.
                    String title = signature.getTitle().toString(locale);
                    if (TextUtil.isBlank(title))
                        title = signature.getPosition().toString(locale);
                    parameters.put(String.format("AGENCY_%s_TITLE", signature.getPosition().getCode()), title);
                    parameters.put(String.format("AGENCY_%s_COMMENT", signature.getPosition().getCode()), signature.getComment());
                    parameters.put(String.format("AGENCY_%s_SIGNER", signature.getPosition().getCode()), signer);
                    parameters.put(String.format("AGENCY_%s_SIGNER_SIGNATURE_POSITION", signature.getPosition().getCode()),
                    		DictionaryCache.get().resolveReference(signature.getPosition()));
                    parameters.put(String.format("AGENCY_%s_SIGNER_SIGNATURE_TITLE", signature.getPosition().getCode()),
                    		signature.getTitle());

                }
            	// A delegate exists only when the document asks for one and the agent resolves.
            	// The authority letter is looked up separately for each position, so one agent may
            	// act as delegate for some positions but not others.
            	Person delegate = null;
            	delegate = Optional.ofNullable(document.isUseDelegate()?EntityStorageHelper.resolve(document.getAgent(), eSCtx):null).map(EntityContainer::getEntity).orElse(null);
            	AuthorityLetter authorityLetter = null;
            	authorityLetter = delegate !=null ? FinanceDocumentHelper.getAuthorityLetter(delegate, signature.getPosition(), 
                              document.getType(), document.getDate()) : null; 
                if (delegate != null && authorityLetter !=null) {
                    String name = nameFormatter.format(delegate, locale, false);
                    parameters.put(String.format("AGENCY_%s_DELEGATE_NAME", signature.getPosition().getCode()), name);
                    parameters.put(String.format("AGENCY_%s_DELEGATE_AUTHORITY_LETTER_NAME", signature.getPosition().getCode()), 
                    		authorityLetter.getName());
                    parameters.put(String.format("AGENCY_%s_DELEGATE_AUTHORITY_LETTER_NUMBER", signature.getPosition().getCode()), 
                    		authorityLetter.getNumber());
                    parameters.put(String.format("AGENCY_%s_DELEGATE_AUTHORITY_LETTER_DATE", signature.getPosition().getCode()), 
                    		authorityLetter.getDate());
                    parameters.put(String.format("AGENCY_%s_DELEGATE_SIGNER", signature.getPosition().getCode()), delegate);
                    // DELEGATE_POSITION comes from the delegate's first employment at the supplier
                    // that is current on the document date and has a position. It is shown in that
                    // position's translation for the normalized locale.
                    delegate.getEmployments().stream().filter(item -> 
                    MiscUtil.equals(item.getOrganization(), document.getSupplier(),false) && MiscUtil.isBetween(item.getOpened(), item.getClosed(), 
                    		document.getDate()!=null?document.getDate():new Date()) && item.getPosition()!=null).
                    map(item->DictionaryCache.get().resolveReference(item.getPosition()))
                    .filter(Objects::nonNull).findFirst().ifPresent(item->{
                    	parameters.put(String.format("AGENCY_%s_DELEGATE_POSITION", signature.getPosition().getCode()), 
                    			MiscUtil.findByLocale(item.getTranslations(),LocaleUtil.createNormalizedLocale(locale)));      	
                    });
                    // The delegate facsimile stores the raw bytes under SIGNATURE_BYTES and the
                    // ImageData payload under SIGNATURE, along with the image size.
                    if (document.isUseFacsimile() && delegate.getSignatureImage() !=null) {
                		ImageUtil.ImageData imageData = new ImageUtil.ImageData (delegate.getSignatureImage());
                		parameters.put(String.format("AGENCY_%s_SIGNATURE_BYTES", signature.getPosition().getCode()), delegate.getSignatureImage());
                    	parameters.put(String.format("AGENCY_%s_SIGNATURE", signature.getPosition().getCode()), imageData.getData());
                    	parameters.put(String.format("AGENCY_%s_SIGNATURE_WIDTH", signature.getPosition().getCode()), imageData.getWidth());
                    	parameters.put(String.format("AGENCY_%s_SIGNATURE_HEIGHT", signature.getPosition().getCode()), imageData.getHeight());
                    }

                } else if (signer != null && document.isUseFacsimile() && signer.getSignatureImage() !=null) {
            		parameters.put(String.format("AGENCY_%s_SIGNATURE_BYTES", signature.getPosition().getCode()), signer.getSignatureImage());
            		ImageUtil.ImageData imageData = new ImageUtil.ImageData (signer.getSignatureImage());
            		parameters.put(String.format("AGENCY_%s_SIGNATURE", signature.getPosition().getCode()), new ByteArrayInputStream(signer.getSignatureImage()));
            		parameters.put(String.format("AGENCY_%s_SIGNATURE_WIDTH", signature.getPosition().getCode()), imageData.getWidth());
                	parameters.put(String.format("AGENCY_%s_SIGNATURE_HEIGHT", signature.getPosition().getCode()), imageData.getHeight());
            	}
            }
            // STAMP and the agent's signature are added only when a facsimile is requested and
            // settings are present. The stamp is wrapped in a new stream.
            if (document.isUseFacsimile()) {
            	if (settings.getStamp() != null)
            		parameters.put(KEY_STAMP, new ByteArrayInputStream(settings.getStamp()));
            	if (agent != null && agent.getSignatureImage() != null) {
                    ImageUtil.ImageData imageData = new ImageUtil.ImageData(agent.getSignatureImage());
                    parameters.put(KEY_AGENT_SIGNATURE, imageData.getData());
                    parameters.put(KEY_AGENT_SIGNATURE_WIDTH, imageData.getWidth());
                    parameters.put(KEY_AGENT_SIGNATURE_HEIGHT, imageData.getHeight());
                }
            }
        }
            
        // CUSTOMER_DIRECTOR comes from the first employment index at the customer with the
        // DIRECTOR position. The query has a limit of 1 and no date filter, so a former director
        // can be returned.
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonEmploymentIndex.Property.organization.name(), document.getCustomer()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonEmploymentIndex.Property.position.name(), new PersonPositionReference(ManagerType.DIRECTOR.name())));
        query.setLimit(1);
        List<PersonEmploymentIndex> data = EntityStorage.get().search(PersonEmploymentIndex.class, query).getData();
        if (!data.isEmpty()) {
            Person employee = EntityStorage.get().resolve(data.get(0).getSource()).getEntity();
            String fullName = ProfileHelper.getFullName(employee, locale, false);
            parameters.put(KEY_CUSTOMER_DIRECTOR, fullName);
        }

        // Customer-side signer, delegate, facsimile and stamp keys come from the customer's own
        // document settings, not from the settings taken from ctx.
        fillCustomerSignerParameters(parameters, document,eSCtx,locale);

        // An organization payer gets its names, full names with legal or factual address, phone,
        // fax, registration id, KPP, BIN and holding name. PAYER_NAME_EN uses the English locale
        // with the strict flag on. A payer of any other profile type gets no PAYER_* keys.
        if (payerBaseProfile instanceof Organization) {
            Organization payer = (Organization)payerBaseProfile;
            List<Address> payerAddresses =  ProfileHelper.getOrganizationAddresses(payer, document.getDate());
        	parameters.put(KEY_PAYER_NAME, ProfileHelper.getFullName(payer.getCode(), payer.getShortName(), payer.getFullName(), payer.getLegalForm(), locale,false,!document.isDisableCustomerQuotes()));
        	parameters.put(KEY_PAYER_NAME_EN, ProfileHelper.getFullName(payer.getCode(), payer.getShortName(), payer.getFullName(), payer.getLegalForm(), LocaleHelper.EN_LOCALE,true,!document.isDisableCustomerQuotes()));
            parameters.put(KEY_PAYER_FULLNAME, buildOrganizationFullName(DictHelper.getShortLegalForm(payer.getLegalForm(), locale), payer.getFullName(),
            		HistoricalValueHelper.getValue(payer.getRegistrationIdHistory(), document.getDate()),
            		HistoricalValueHelper.getValue(payer.getKppHistory(),document.getDate()), payerAddresses,AddressType.LEGAL, payer.getBankAccounts(), locale, false));
            parameters.put(KEY_PAYER_FULLNAME_FACTUAL, buildOrganizationFullName(DictHelper.getShortLegalForm(payer.getLegalForm(), locale), payer.getFullName(),
            		HistoricalValueHelper.getValue(payer.getRegistrationIdHistory(), document.getDate()),
            		HistoricalValueHelper.getValue(payer.getKppHistory(),document.getDate()), payerAddresses, AddressType.FACTUAL, payer.getBankAccounts(), locale, false));
            parameters.put(KEY_PAYER_ADDRESS, buildAddress(payerAddresses, AddressType.LEGAL, locale));
            parameters.put(KEY_PAYER_LEGAL_ADDRESS, payerAddresses.stream().filter(item->item.getAddressType()==AddressType.LEGAL).findFirst().orElse(null));
            parameters.put(KEY_PAYER_PHONE, buildPhone(payer.getCommunications(), CommunicationType.WORK_PHONE));
            parameters.put(KEY_PAYER_FAX, buildPhone(payer.getCommunications(), CommunicationType.FAX));
            parameters.put(KEY_PAYER_INN, HistoricalValueHelper.getValue(payer.getRegistrationIdHistory(),document.getDate()));
            parameters.put(KEY_PAYER_KPP, HistoricalValueHelper.getValue(payer.getKppHistory(),document.getDate()));
            parameters.put(KEY_PAYER_BIN, HistoricalValueHelper.getValue(payer.getBinHistory(),document.getDate()));
            Optional.ofNullable(EntityStorageHelper.resolve(payer.getHolding(), eSCtx)).map(EntityContainer::getEntity)
                    .ifPresent(holding -> {
                        parameters.put(KEY_PAYER_HOLDING_NAME, ProfileHelper.getFullName(holding.getCode(),
                                holding.getShortName(), holding.getFullName(), holding.getLegalForm(), locale, false, !document.isDisableCustomerQuotes()));
                    });
        } else if (payerBaseProfile instanceof Person) {
            Person payer = (Person)payerBaseProfile;
            String name = getPersonName(payer, locale, eSCtx);
            parameters.put(KEY_PAYER_NAME, name);
            parameters.put(KEY_PAYER_NAME_EN, getPersonName(payer, LocaleHelper.EN_LOCALE, eSCtx));
            parameters.put(KEY_PAYER_FULLNAME, name);
            parameters.put(KEY_PAYER_FULLNAME_FACTUAL, name);
        	parameters.put(KEY_PAYER_ADDRESS, buildAddress(payer.getAddresses(), AddressType.LEGAL, locale));
            parameters.put(KEY_PAYER_LEGAL_ADDRESS, payer.getAddresses().stream().filter(item->item.getAddressType()==AddressType.LEGAL).findFirst().orElse(null));
            parameters.put(KEY_PAYER_PHONE, buildPhone(payer.getCommunications(), CommunicationType.WORK_PHONE));
            parameters.put(KEY_PAYER_FAX, buildPhone(payer.getCommunications(), CommunicationType.FAX));
            parameters.put(KEY_PAYER_INN, null);
            parameters.put(KEY_PAYER_KPP, null);
            parameters.put(KEY_PAYER_BIN, null);
        }

        // The caption template is rendered with the document bound as the FINANCE_DOCUMENT format
        // object, and only when the template is non-blank.
        String captionTemplate = document.getCaptionTemplate();
        if (TextUtil.nonBlank(captionTemplate)) {
            parameters.put(KEY_CAPTION_TEMPLATE, Format.of(captionTemplate).format(
                    Format.FormatObjectDataBuilder.get().object(document, ModelFormatObjects.FINANCE_DOCUMENT.getId()).build(), eSCtx));
        }
        // True when any resolved product is a HotelProduct.
        parameters.put(KEY_CONTAINS_HOTEL_PRODUCT, products.stream().anyMatch(baseProduct -> baseProduct instanceof HotelProduct));

        // The Russian locale gets a space as the grouping separator and a comma as the decimal
        // separator; any other locale gets a comma and a dot. Values are shown with two decimals,
        // rounded HALF_UP. For example, BigDecimal 1234.565 prints as "1 234,57" for Russian and
        // "1,234.57" otherwise.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setGroupingSeparator(LocaleHelper.RU_LOCALE.equals(locale) ? ' ' : ',');
        dfs.setDecimalSeparator(LocaleHelper.RU_LOCALE.equals(locale) ? ',' : '.');
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00", dfs);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        parameters.put(KEY_DECIMAL_FORMAT, decimalFormat);

        // Custom parameters go in last, so a custom entry with the same key replaces any value
        // computed above.
        parameters.putAll(document.getCustomParameters());
    }

    /**
     * Fills the customer-side signature keys. It takes the customer's finance document properties,
     * picks the settings for this document's type, then the first signature that has a non-blank
     * localized title and a signer reference. If any of these is missing, it returns early and
     * adds nothing, not even the stamp.
     */
    private void fillCustomerSignerParameters(Map<String, Object> parameters, FinanceDocument document, EntityStorageContext eSCtx,
			Locale locale) {
        Person delegate = null;
        AuthorityLetter authorityLetter = null;
        ImageUtil.ImageData imageData = null;

        FinanceDocumentsProperties properties = FinanceDocumentHelper.getFinanceDocumentsProperties(document.getCustomer(), true);
        if (properties == null) {
            return;
        }
        FinanceDocumentSettings settings = properties.getFinanceDocumentsSettings().stream()
                .filter(item -> item.getType() == document.getType()).findFirst().orElse(null);
        if (settings == null) {
            return;
        }
		Signature signature = settings.getSignatures().stream().filter(item -> TextUtil.nonBlank(item.getTitle().toString(locale)))
				.filter(item -> item.getSigner() != null).findFirst().orElse(null);
        if (signature == null) {
            return;
        }
		Person signer = Optional.ofNullable(EntityStorageHelper.resolve(signature.getSigner(), eSCtx)).map(EntityContainer::getEntity)
				.orElse(null);
		// The name and title keys need a current employment at the customer. The signer's image is
		// kept whether or not that employment holds, and may be replaced by the delegate's image
		// below.
		if (signer != null) {
			if (signer.getEmployments().stream().filter(
					item -> item.getOrganization() != null && item.getOrganization().equals(document.getCustomer()))
						.anyMatch(item -> MiscUtil.isBetween(item.getOpened(), item.getClosed(),
								document.getDate() != null ? document.getDate() : new Date()))) {
				String name = nameFormatter.format(signer, locale, false);
				parameters.put("CUSTOMER_SIGNER_NAME", name);
				parameters.put("CUSTOMER_SIGNER_TITLE", signature.getTitle().toString(locale));
				parameters.put("CUSTOMER_SIGNER", signer);
				parameters.put("CUSTOMER_SIGNATURE_TITLE", signature.getTitle());
			}
			if (signer.getSignatureImage() != null) {
				imageData = new ImageUtil.ImageData(signer.getSignatureImage());
            }
        }

        // Searches employments at the customer that are active on the document date (or now): the
        // start is on or before that date or empty, the end is on or after it or empty, and
        // authority letter uids are present. The first resolved person with a matching letter
        // becomes the delegate.
        if (document.isUseDelegate()) {
            Date date = new Date();
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonEmploymentIndex.Property.organization.name(), document.getCustomer()));
            List<SearchCriterion> criterionsStartDate = new ArrayList<>();
            criterionsStartDate.add(SearchCriterion.le(PersonEmploymentIndex.Property.workStartDate.name(), (document.getDate() != null ?  document.getDate() : date)));
            criterionsStartDate.add(SearchCriterion.eq(PersonEmploymentIndex.Property.workStartDate.name(), null));
            query.getCriteria().getCriterions().add(SearchCriterion.or(criterionsStartDate.toArray(new SearchCriterion[0])));
            List<SearchCriterion> criterionsEndDate = new ArrayList<>();
            criterionsEndDate.add(SearchCriterion.ge(PersonEmploymentIndex.Property.workEndDate.name(), (document.getDate() != null ?  document.getDate() : date)));
            criterionsEndDate.add(SearchCriterion.eq(PersonEmploymentIndex.Property.workEndDate.name(), null));
            query.getCriteria().getCriterions().add(SearchCriterion.or(criterionsEndDate.toArray(new SearchCriterion[0])));
            query.getCriteria().getCriterions().add(SearchCriterion.isNotEmpty(PersonEmploymentIndex.Property.authorityLettersUids.name()));

            List<PersonEmploymentIndex> data = EntityStorage.get().search(PersonEmploymentIndex.class, query).getData();
            for (PersonEmploymentIndex index : data) {
                // The delegate variable is reassigned on every pass, but the keys below are
                // written only when a letter was found. That happens only on a pass that breaks
                // out of the loop, so the delegate and the letter belong to the same person.
                delegate = EntityStorage.get().resolve(index.getSource()).getEntity();
                if (delegate != null)
                    authorityLetter = getCustomerAuthorityLetter(delegate, document);
                if (authorityLetter != null)
                    break;
            }
            if (authorityLetter != null) {
                String name = nameFormatter.format(delegate, locale, false);
                parameters.put("CUSTOMER_DELEGATE_NAME", name);
                parameters.put("CUSTOMER_DELEGATE_AUTHORITY_LETTER_NAME", authorityLetter.getName());
                parameters.put("CUSTOMER_DELEGATE_AUTHORITY_LETTER_NUMBER", authorityLetter.getNumber());
                parameters.put("CUSTOMER_DELEGATE_AUTHORITY_LETTER_DATE", authorityLetter.getDate());
                parameters.put("CUSTOMER_DELEGATE", delegate);
                // A delegate without a signature image clears the signer's image, so no customer
                // facsimile is printed in that case.
                if (delegate.getSignatureImage() != null) {
                    imageData = new ImageUtil.ImageData(delegate.getSignatureImage());
                } else {
                    imageData = null;
                }
            }
        }
        // The customer signature and stamp keys are added only when the document asks for a
        // facsimile; each one is added only if its data exists.
        if (document.isUseFacsimile()) {
            if (imageData != null) {
                parameters.put(KEY_CUSTOMER_SIGNATURE, imageData.getData());
                parameters.put(KEY_CUSTOMER_SIGNATURE_WIDTH, imageData.getWidth());
                parameters.put(KEY_CUSTOMER_SIGNATURE_HEIGHT, imageData.getHeight());
            }
            if (settings.getStamp() != null) {
                parameters.put(KEY_CUSTOMER_STAMP, new ByteArrayInputStream(settings.getStamp()));
            }
        }
    }

    /**
     * Resolves the billing items again and returns true at the first product in REFUND status, in
     * any void status, or with MCO category RETURN_FARE_DIFFERENCE. Products without a reference,
     * unresolved products and products without a registered handler are skipped, and an empty list
     * returns false.
     */
    private boolean isRefundFinanceDocument(FinanceDocument financeDocument, EntityStorageContext eSCtx) {
        for (BillingItem item : FinanceDocumentHelper.getBillingItems(financeDocument.getBillingItems(), eSCtx)) {
            if (item.getProduct() != null) {
            	BaseProduct baseProduct = EntityStorageHelper.resolve(item.getProduct(), eSCtx);
            	if (baseProduct != null) {
                    ProductHandler<BaseProduct> productHandler = HandlersRegistry.get().findProductHandler(baseProduct.getClass());
                    if (productHandler!= null) {
                        ProductStatus status = productHandler.getStatus(baseProduct);
                        if (status == ProductStatus.REFUND || ProductStatusHandler.getAllVoidStatuses().contains(status)) {
                            return true;
                        }
                        else if (productHandler.getMCOCategory(baseProduct) != null
                                && productHandler.getMCOCategory(baseProduct).equals(MCOCategory.RETURN_FARE_DIFFERENCE))
                            	return true;
                        }
                	}
            	}  	
        	}	
        return false;
    }

    /**
     * Joins the name, the address of the requested type, the "ИНН/КПП" pair and the first bank
     * account with ", ", skipping blank parts. The pair appears only when both values are
     * non-blank, and both are trimmed. For example, form "LF", name "Alpha", no address, values
     * "123 " and "456" and no accounts give "LF Alpha, ИНН/КПП 123/456".
     */
    private String buildOrganizationFullName(String legalForm, L10nString fullName, String inn, String kpp,
                                             List<Address> addresses, AddressType addressType, List<BankAccount> accounts, Locale locale, boolean strict) {
        StringBuilder sb = new StringBuilder();
        String name = buildOrganizationName(legalForm, fullName, locale, strict);
        if (!TextUtil.isBlank(name)) {
            sb.append(name);
        }
        String address = buildAddress(addresses, addressType, locale);
        if (!TextUtil.isBlank(address)) {
            if (sb.length() > 0)
                sb.append(", ");
            sb.append(address);
        }
        if (!TextUtil.isBlank(inn) && !TextUtil.isBlank(kpp)) {
            if (sb.length() > 0)
                sb.append(", ");
            sb.append(String.format("ИНН/КПП %s/%s", inn.trim(), kpp.trim()));
        }
        String bankAccounts = buildBankAccounts(accounts);
        if (!TextUtil.isBlank(bankAccounts)) {
            if (sb.length() > 0)
                sb.append(", ");
            sb.append(bankAccounts);
        }
        return sb.toString();
    }

    /**
     * Puts the legal form before the name text taken from the localized value for the locale. The
     * strict flag is passed through to the lookup. A blank part drops out, along with its space.
     */
    private String buildOrganizationName(String legalForm, L10nString fullName, Locale locale, boolean strict) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtil.isBlank(legalForm)) {
            sb.append(legalForm);
        }
        String fullNameString = L10nStringHelper.getValue(fullName, locale,strict);
        if (!TextUtil.isBlank(fullNameString)) {
            if (sb.length() > 0)
                sb.append(" ");
            sb.append(fullNameString.trim());
        }
        return sb.toString();
    }

    /**
     * Returns the first address of the requested type, formatted by ProfileHelper, or null when
     * there is none. The list itself must not be null.
     */
    private String buildAddress(List<? extends Address> addresses, AddressType addressType, Locale locale) {
        for (Address address : addresses) {
            if (address.getAddressType() == addressType) {
                return ProfileHelper
                        .buildFullAddress(address, locale, false);
            }
        }
        return null;
    }

    /**
     * Uses only the first account. It prints the bank name and then the settlement, BIK and
     * correspondent values with their Russian labels, skipping blank fields. It returns null for
     * an empty list and "" when every field is blank. For example, bank "B", settlement "40",
     * blank BIK and correspondent "30" give "B, расч.счет:40, кор.счет:30".
     */
    private String buildBankAccounts(List<BankAccount> bankAccounts) {
        if (bankAccounts.isEmpty()) {
            return null;
        }
        BankAccount account = bankAccounts.get(0);
        StringBuilder result = new StringBuilder();
        if (!TextUtil.isBlank(account.getBankName())) {
            if (result.length() > 0)
                result.append(", ");
            result.append(account.getBankName());
        }
        if (!TextUtil.isBlank(account.getSettlementAccount())) {
            if (result.length() > 0)
                result.append(", ");
            result.append("расч.счет:").append(account.getSettlementAccount());
        }
        if (!TextUtil.isBlank(account.getBik())) {
            if (result.length() > 0)
                result.append(", ");
            result.append("БИК:").append(account.getBik());
        }
        if (!TextUtil.isBlank(account.getCorrespondentAccount())) {
            if (result.length() > 0)
                result.append(", ");
            result.append("кор.счет:").append(account.getCorrespondentAccount());
        }
        return result.toString();
    }
    
    /**
     * Returns the translation for the given locale, using the current locale when it is null. If
     * that locale has no exact key, it falls back to the first value the translation map yields.
     * It returns null when the reference does not resolve or there are no translations.
     */
    private String getFullLegalForm (DictionaryReference<LegalForm> legalForm, Locale loc) {
        LegalForm form =DictionaryCache.get().resolveReference(legalForm);
    	if (form==null || form.getTranslations().isEmpty()) 
        	return null;
        Locale locale =  loc!=null ? loc:  LocaleManager.get().getCurrentLocale();
        if (form.getTranslations().containsKey(locale)) {
    		return form.getTranslations().get(locale);
    	} else {
    		return form.getTranslations().values().iterator().next();
    	}
    }
    
    /**
     * Returns the first communication of the given type that produces some text. The country and
     * city codes are stripped of non-digits and added only when both are present, followed by the
     * trimmed value. For example, "+1", "(22)" and " 333 " give "+1 (22) 333". Matching entries
     * that produce nothing are skipped, and null is returned when no entry matches.
     */
    private String buildPhone(List<? extends Communication> communications, CommunicationType communicationType) {
        StringBuilder builder = new StringBuilder();
        for (Communication communication : communications) {
            if (communication.getType() == communicationType) {
                if (TextUtil.nonBlank(communication.getCountryCode()) && TextUtil.nonBlank(communication.getCityCode())) {
                    builder.append("+").append(communication.getCountryCode().replaceAll("\\D", "")).append(" (")
                            .append(communication.getCityCode().replaceAll("\\D", "")).append(") ");
                }
                if (TextUtil.nonBlank(communication.getSense())) {
                    builder.append(communication.getSense().trim());
                }
                if (builder.length() != 0) {
                    return builder.toString();
                }
            }
        }
        return null;
    }

    /**
     * A letter qualifies only if it has no position restriction, a non-blank number and a date.
     * Its document type list must be empty or include this document's type, and its validity
     * window must contain the document date. The first qualifying letter is returned.
     */
    private AuthorityLetter getCustomerAuthorityLetter(Person person, FinanceDocument document) {
        return person.getAuthorityLetters().stream()
                     .filter(item -> item.getPositions().size() == 0 &&
                                     TextUtil.nonBlank(item.getNumber()) &&
                                     item.getDate() != null &&
                                     (item.getFinanceDocumentTypes().size() == 0 || item.getFinanceDocumentTypes().contains(document.getType())) &&
                                     MiscUtil.isBetween(item.getStartDate(), item.getEndDate(), document.getDate()))
                     .findFirst()
                     .orElse(null);
    }
    
    /**
     * Renders last, first, middle and second name through a Format template. Each value is taken
     * from the PERSON format object, with space padding entries between them, for the given
     * locale.
     */
    private String getPersonName(Person person, Locale locale, EntityStorageContext ctx) {
        return Format.of(
                String.format("[value={id=%s:%s}][padding= |value={id=%s:%s}][padding= |value={id=%s:%s}][padding= |value={id=%s:%s}]",
                        ModelFormatObjects.PERSON.getId(), ModelFormatObjectPersonProperties.LAST_NAME.getId(),
                        ModelFormatObjects.PERSON.getId(), ModelFormatObjectPersonProperties.FIRST_NAME.getId(),
                        ModelFormatObjects.PERSON.getId(), ModelFormatObjectPersonProperties.MIDDLE_NAME.getId(),
                        ModelFormatObjects.PERSON.getId(), ModelFormatObjectPersonProperties.SECOND_NAME.getId()))
                .format(Format.FormatObjectDataBuilder.get().object(person, ModelFormatObjects.PERSON.getId()).build(), ctx, locale);
    }

    /**
     * Parameter names the template reads. The templates see the string values, not the constant
     * names.
     */
    private static final String KEY_CURRENT_DATE = "CURRENT_DATE";
    private static final String KEY_CURRENT_PERSON = "CURRENT_PERSON";
    private static final String KEY_CUSTOMER = "CUSTOMER";
    private static final String KEY_CUSTOMER_CODE = "CUSTOMER_CODE";
    private static final String KEY_CUSTOMER_SHORT_NAME_L10N = "CUSTOMER_SHORT_NAME_L10N";
    private static final String KEY_CUSTOMER_FULL_NAME_L10N = "CUSTOMER_FULL_NAME_L10N";
    private static final String KEY_CUSTOMER_LEGAL_FORM = "CUSTOMER_LEGAL_FORM";
    private static final String KEY_AGENCY_FULLNAME= "AGENCY_FULLNAME";
    private static final String KEY_AGENCY_FULLNAME_FACTUAL= "AGENCY_FULLNAME_FACTUAL";
    private static final String KEY_AGENCY = "AGENCY";
    private static final String KEY_AGENCY_NAME = "AGENCY_NAME";
    private static final String KEY_AGENCY_FULL_LEGAL_FORM = "AGENCY_FULL_LEGAL_FORM";
    private static final String KEY_AGENCY_LOGOTYPE = "AGENCY_LOGOTYPE";
    private static final String KEY_AGENCY_LOGOTYPE_WIDTH = "AGENCY_LOGOTYPE_WIDTH";
    private static final String KEY_AGENCY_LOGOTYPE_HEIGHT = "AGENCY_LOGOTYPE_HEIGHT";
    private static final String KEY_AGENCY_CODE = "AGENCY_CODE";
    private static final String KEY_AGENCY_SHORT_NAME_L10N = "AGENCY_SHORT_NAME_L10N";
    private static final String KEY_AGENCY_FULL_NAME_L10N = "AGENCY_FULL_NAME_L10N";
    private static final String KEY_AGENCY_LEGAL_FORM = "AGENCY_LEGAL_FORM";
    private static final String KEY_CONTRACT_NUMBER = "CONTRACT_NUMBER";
    private static final String KEY_CONTRACT_START_DATE = "CONTRACT_START_DATE";
    private static final String KEY_CONTRACT_END_DATE = "CONTRACT_END_DATE";
    /**
     * This constant publishes the issue date under CONTRACT_ISSUE_DATE_DATE, so templates must use
     * that value.
     */
    private static final String KEY_CONTRACT_ISSUE_DATE= "CONTRACT_ISSUE_DATE_DATE";
    private static final String KEY_CUSTOMER_FULLNAME = "CUSTOMER_FULLNAME";
    private static final String KEY_CUSTOMER_NAME = "CUSTOMER_NAME";
    private static final String KEY_CUSTOMER_FULLNAME_FACTUAL = "CUSTOMER_FULLNAME_FACTUAL";
    private static final String KEY_CUSTOMER_DIRECTOR = "CUSTOMER_DIRECTOR";
    private static final String KEY_TOTAL_PRICE_STRING = "TOTAL_PRICE_STRING";
    private static final String KEY_TOTAL_VAT_STRING = "TOTAL_VAT_STRING";
    private static final String KEY_TOTAL_VAT = "TOTAL_VAT";
    private static final String KEY_TOTAL_PRICE = "TOTAL_PRICE";
    private static final String KEY_TOTAL_COMMISSION = "TOTAL_COMMISSION";
    private static final String KEY_TOTAL_COMMISSION_STRING = "TOTAL_COMMISSION_STRING";
    private static final String KEY_CARRIER_STRING = "CARRIER_STRING";
    private static final String KEY_MONEY_CODE = "MONEY_CODE";
    private static final String KEY_MONEY_SYMBOL= "MONEY_SYMBOL";
    private static final String KEY_FIN_DOC_NUMBER = "FIN_DOC_NUMBER";
    private static final String KEY_FIN_DOC_DATE= "FIN_DOC_DATE";
    private static final String KEY_CORRECTION_FIN_DOC_NUMBER = "CORRECTION_FIN_DOC_NUMBER";
    private static final String KEY_CORRECTION_FIN_DOC_DATE= "CORRECTION_FIN_DOC_DATE";
    private static final String KEY_AGENCY_ADDRESS = "AGENCY_ADDRESS";
    private static final String KEY_AGENCY_LEGAL_ADDRESS = "AGENCY_LEGAL_ADDRESS";
    private static final String KEY_AGENCY_PHONE= "AGENCY_PHONE";
    private static final String KEY_AGENCY_FAX = "AGENCY_FAX";
    private static final String KEY_CUSTOMER_ADDRESS = "CUSTOMER_ADDRESS";
    private static final String KEY_CUSTOMER_LEGAL_ADDRESS = "CUSTOMER_LEGAL_ADDRESS";
    private static final String KEY_CUSTOMER_PHONE= "CUSTOMER_PHONE";
    private static final String KEY_CUSTOMER_FAX = "CUSTOMER_FAX";
    private static final String KEY_AGENCY_INN= "AGENCY_INN";
    private static final String KEY_AGENCY_KPP = "AGENCY_KPP";
    private static final String KEY_AGENCY_BIN = "AGENCY_BIN";
    private static final String KEY_AGENCY_OKPO= "AGENCY_OKPO";
    private static final String KEY_AGENCY_BENEFICIARY_CODE = "AGENCY_BENEFICIARY_CODE";
    private static final String KEY_AGENCY_TAX_LICENSE_NUMBER = "AGENCY_TAX_LICENSE_NUMBER";
    private static final String KEY_AGENCY_BANK_BIK= "AGENCY_BANK_BIK";
    private static final String KEY_AGENCY_BANK_LORO_ACCAUNT = "AGENCY_BANK_LORO_ACCAUNT";
    private static final String KEY_AGENCY_BANK_SETTLEMENT_ACCAUNT = "AGENCY_BANK_SETTLEMENT_ACCAUNT";
    private static final String KEY_AGENCY_BANK_CITY = "AGENCY_BANK_CITY";
    private static final String KEY_AGENCY_BANK_NAME= "AGENCY_BANK_NAME";
    private static final String KEY_AGENT_NAME= "AGENT_NAME";
    private static final String KEY_AGENT_SIGNATURE= "AGENT_SIGNATURE";
    private static final String KEY_AGENT_SIGNATURE_WIDTH= "AGENT_SIGNATURE_WIDTH";
    private static final String KEY_AGENT_SIGNATURE_HEIGHT= "AGENT_SIGNATURE_HEIGHT";
    private static final String KEY_PAYMENT_CODE= "PAYMENT_CODE";
    private static final String KEY_COST_CODE= "COST_CODE";

    private static final String KEY_CUSTOMER_INN= "CUSTOMER_INN";
    private static final String KEY_CUSTOMER_KPP = "CUSTOMER_KPP";
    private static final String KEY_CUSTOMER_OKPO= "CUSTOMER_OKPO";
    private static final String KEY_CUSTOMER_BIN = "CUSTOMER_BIN";
    private static final String KEY_CUSTOMER_BANK_NAME = "CUSTOMER_BANK_NAME";
    private static final String KEY_CUSTOMER_BANK_CITY = "CUSTOMER_BANK_CITY";
    private static final String KEY_CUSTOMER_BANK_BIK = "CUSTOMER_BANK_BIK";
    private static final String KEY_CUSTOMER_BANK_LORO_ACCOUNT= "CUSTOMER_BANK_LORO_ACCOUNT";
    private static final String KEY_CUSTOMER_BANK_SETTLEMENT_ACCOUNT = "CUSTOMER_BANK_SETTLEMENT_ACCOUNT";
    private static final String KEY_CUSTOMER_SIGNER = "CUSTOMER_SIGNER";
    private static final String KEY_CUSTOMER_SIGNER_TITLE = "CUSTOMER_SIGNER_TITLE";
    private static final String KEY_CUSTOMER_SIGNER_NAME = "CUSTOMER_SIGNER_NAME";
    private static final String KEY_CUSTOMER_SIGNATURE_TITLE = "CUSTOMER_SIGNATURE_TITLE";
    private static final String KEY_CUSTOMER_DELEGATE = "CUSTOMER_DELEGATE";
    private static final String KEY_CUSTOMER_DELEGATE_NAME = "CUSTOMER_DELEGATE_NAME";
    private static final String KEY_CUSTOMER_DELEGATE_AUTHORITY_LETTER_NAME = "CUSTOMER_DELEGATE_AUTHORITY_LETTER_NAME";
    private static final String KEY_CUSTOMER_DELEGATE_AUTHORITY_LETTER_NUMBER = "CUSTOMER_DELEGATE_AUTHORITY_LETTER_NUMBER";
    private static final String KEY_CUSTOMER_DELEGATE_AUTHORITY_LETTER_DATE = "CUSTOMER_DELEGATE_AUTHORITY_LETTER_DATE";
    private static final String KEY_CUSTOMER_SIGNATURE= "CUSTOMER_SIGNATURE";
    private static final String KEY_CUSTOMER_SIGNATURE_WIDTH= "CUSTOMER_SIGNATURE_WIDTH";
    private static final String KEY_CUSTOMER_SIGNATURE_HEIGHT= "CUSTOMER_SIGNATURE_HEIGHT";
    private static final String KEY_CUSTOMER_STAMP = "CUSTOMER_STAMP";

    private static final String KEY_CASH_ORDER_TOTAL= "CASH_ORDER_TOTAL";
    private static final String KEY_CASH_ORDER_TOTAL_STRING = "CASH_ORDER_TOTAL_STRING";
    private static final String KEY_CASH_ORDER_SUBJECT = "CASH_ORDER_SUBJECT";
    private static final String KEY_IS_REFUND = "IS_REFUND";
    private static final String KEY_STAMP= "STAMP";

    private static final String KEY_PAYER_NAME= "PAYER_NAME";
    private static final String KEY_PAYER_NAME_EN= "PAYER_NAME_EN";
    private static final String KEY_PAYER_FULLNAME = "PAYER_FULLNAME";
    private static final String KEY_PAYER_FULLNAME_FACTUAL = "PAYER_FULLNAME_FACTUAL";
    private static final String KEY_PAYER_ADDRESS= "PAYER_ADDRESS";
    private static final String KEY_PAYER_LEGAL_ADDRESS = "PAYER_LEGAL_ADDRESS";
    private static final String KEY_PAYER_PHONE= "PAYER_PHONE";
    private static final String KEY_PAYER_FAX= "PAYER_FAX";
    private static final String KEY_PAYER_INN= "PAYER_INN";
    private static final String KEY_PAYER_KPP = "PAYER_KPP";
    private static final String KEY_PAYER_BIN = "PAYER_BIN";
    private static final String KEY_PAYER_HOLDING_NAME = "PAYER_HOLDING_NAME";

    private static final String KEY_VAT_INCLUDED = "VAT_INCLUDED";
    private static final String KEY_DISPLAY_CONTRACT = "DISPLAY_CONTRACT";
    private static final String KEY_NOT_DISPLAY_TITLE_CONTRACT_NUMBER = "NOT_DISPLAY_TITLE_CONTRACT_NUMBER";
	private static final String KEY_DISPLAY_VAT_COLUMNS = "DISPLAY_VAT_COLUMNS";
	private static final String KEY_DISPLAY_COST_CODE = "DISPLAY_COST_CODE";
    private static final String KEY_CAPTION_TEMPLATE = "CAPTION_TEMPLATE";
    private static final String KEY_CONTAINS_HOTEL_PRODUCT = "CONTAINS_HOTEL_PRODUCT";
    private static final String KEY_DECIMAL_FORMAT = "DECIMAL_FORMAT";
    private static final String KEY_IS_VENDOR_DOCUMENT = "IS_VENDOR_DOCUMENT";
    private static final String KEY_VENDOR_SHIPPING_DOCUMENT_NUMBER = "VENDOR_SHIPPING_DOCUMENT_NUMBER";
    private static final String KEY_VENDOR_SHIPPING_DOCUMENT_DATE = "VENDOR_SHIPPING_DOCUMENT_DATE";

    private static final String KEY_COMMISSION_AGENT = "COMMISSION_AGENT";
    private static final String KEY_COMMISSION_AGENT_ADDRESS = "COMMISSION_AGENT_ADDRESS";
    private static final String KEY_COMMISSION_AGENT_INN = "COMMISSION_AGENT_INN";
    private static final String KEY_COMMISSION_AGENT_KPP = "COMMISSION_AGENT_KPP";
    
    private static final String KEY_UNIVERSAL_DOCUMENT_STATUS = "UNIVERSAL_DOCUMENT_STATUS";
    
    private static final String KEY_PREVIOUS_RELATED_SHIPMENTS_NUMBERS = "PREVIOUS_RELATED_SHIPMENTS_NUMBERS";

    /**
     * A single static formatter with the pattern "L f m", shared by all calls. It formats the
     * names of the current person, the agent, signers and delegates.
     */
    private static final PersonalLocalizableNameFormatter nameFormatter = new PersonalLocalizableNameFormatter("L f m");
}
