/*
 * Picks the shipments batch that one batch of billing item holders should go into, and puts that
 * batch, or null, into the message context under SHIPMENTS_BATCH. process reads the product
 * holders batch, the billing item holders batch, the candidate shipments batches, the mismatch
 * list and the entity storage context from the context, then walks the candidates in iteration
 * order. In the default mode the first candidate whose parameters all equal those of the billing
 * items wins, and isMatchesParameters records each differing parameter as a localized pair of
 * candidate and current values. When configured with the unused flag, the first candidate whose
 * shipments hold no billing items is taken instead and overwritten with the current parameters.
 * The collected mismatches reach the shared list only when no candidate was chosen.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;
import com.evtavan.xtrip.server.model.ibus.finance.documents.BillingItemHoldersBatch;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;
import com.evtavan.xtrip.server.model.ibus.finance.shipments.ShipmentsIbusHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Runs as a processor step; the only state kept between calls is the mode flag set by configure,
 * so one configured instance behaves the same way for every message it handles.
 */
public class ShipmentsProductsIncludeSearchShipmentsBatchProcessor extends BaseProcessor {
    /**
     * Selects the mode for process: false compares candidates with isMatchesParameters, true
     * reuses the first candidate with no billing items and never compares. Stays false unless
     * configure sets it.
     */
    private boolean unused = false;

    /**
     * Sets the mode only when the key is present. Boolean.parseBoolean yields true just for the
     * text true in any letter case, so a value such as yes or 1 turns the mode off rather than
     * leaving it as it was.
     */
    @Override
    public void configure(Map<String, String> parameters) {
        if (parameters.containsKey("unused-billingItemsHoldersBatch")){
            unused = Boolean.parseBoolean(parameters.get("unused-billingItemsHoldersBatch"));
        }
    }


    /**
     * All five context objects read here are fetched as mandatory, so a missing one makes the call
     * fail before any candidate is looked at. On normal completion one SHIPMENTS_BATCH value is
     * written at the end, null when no candidate fits, so later steps must check for null.
     */
    @Override
    public void process(MessageContext context) throws Exception {
        FinanceDocumentsIbusHelper.ProductHoldersBatch productHoldersBatch = context
                .getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);
        List<FinanceDocumentsIbusHelper.MismatchedParameter> mismatchedParameters = context
                .getMandatoryObject(IBusFinanceContextKeys.MISMATCHED_PARAMETERS);
        // Organization, contract and currency come from the product holders batch, while the
        // category values below come from the billing item holders batch; the unused branch copies
        // both groups onto the reused batch.
        EntityReference<Organization> supplier = productHoldersBatch.getSupplier();
        EntityReference<Organization> customer = productHoldersBatch.getCustomer();
        EntityReference<Organization> payer = productHoldersBatch.getPayer();
        EntityReference<Contract> contract = productHoldersBatch.getContract();
        DictionaryReference<CurrencyInfo> currency = productHoldersBatch.getCurrency();
        Collection<FinanceDocumentsIbusHelper.ShipmentsBatch> shipmentsBatches = context
                .getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCHES);
        BillingItemHoldersBatch billingItemsHoldersBatch = context
                .getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCH);
        EntityReference<BookingFile> bookingFile = billingItemsHoldersBatch.getBookingFile();
        NestedEntityReference<BookingFile,BaseProduct> product = billingItemsHoldersBatch.getProduct();
        EntityReference<Person> agent = billingItemsHoldersBatch.getAgent();
        Date periodBegin = billingItemsHoldersBatch.getPeriodBegin();
        Date periodEnd = billingItemsHoldersBatch.getPeriodEnd();
        String paymentCode = billingItemsHoldersBatch.getPaymentCode();
        List<CostCode> costCodes = billingItemsHoldersBatch.getCostCodes();
        Set<DictionaryReference<ShipmentCategory>> categories = billingItemsHoldersBatch.getCategories();
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        // Stays null unless a candidate is chosen; that null is what decides below whether
        // mismatches are published.
        FinanceDocumentsIbusHelper.ShipmentsBatch searchShipmentBatch = null;
        // Collects mismatches across every candidate compared, not per candidate, so with three
        // candidates that all fail it holds the differences of all three. It is filled only in the
        // default mode.
        List<FinanceDocumentsIbusHelper.MismatchedParameter> parameters = new ArrayList<>();
        // Order matters: the first fitting candidate ends the loop, so later candidates are
        // neither reused nor compared.
        for (FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch : shipmentsBatches) {
            // an empty batch is reused and filled with the parameters of the current billing items
            if (unused && shipmentsBatch.getShipments().stream().allMatch(c -> c.getEntity().getBillingItems().isEmpty())){
                // The shipment name joins the category references by their toString with single
                // spaces, then appends the booking file list when it is not blank; with categories
                // A and B and references X and Y the name becomes "A B X, Y".
                StringBuilder name = new StringBuilder();
                for (DictionaryReference<ShipmentCategory> category : billingItemsHoldersBatch.getCategories()) {
                    if (name.length() > 0){
                        name.append(" ");
                    }
                    name.append(category);
                }
                Collection<BillingItemHolder> billingItemHolders = billingItemsHoldersBatch.getBillingItemHolders();
                // Each holder's product is looked up to its container and turned into a reference;
                // distinct and sorted drop repeats and fix the order, so two items under the same
                // container contribute one entry and the text does not depend on holder order.
                String bookingFileNumbers = billingItemHolders
                        .stream()
                        .map(item -> EntityStorageHelper.getContainer(storageContext,item.getItem().getProduct())
                        .toReference())
                        .distinct()
                        .map(item -> item.toString())
                        .sorted()
                        .collect(Collectors.joining(", "));
                // A blank list adds nothing, so with no holders the name holds only the
                // categories.
                if (!TextUtil.isBlank(bookingFileNumbers)){
                    if (name.length() > 0){
                        name.append(" ");
                    }
                    name.append(bookingFileNumbers);
                }
                // Every shipment in the reused batch gets the same name and parameters, replacing
                // whatever it held before.
                for (EntityContainer<Shipment> shipmentCtr : shipmentsBatch.getShipments()){
                    Shipment shipment = shipmentCtr.getEntity();
                    shipment.setName(name.toString());
                    shipment.setSupplier(supplier);
                    shipment.setCustomer(customer);
                    // The traveller is used as payer only when the batch asks for it and the payer
                    // is a retail profile; the first holder whose traveller resolves and has a
                    // passenger supplies it, and if none does the organization payer is kept.
                    if (billingItemsHoldersBatch.isUseTravellerAsPayer()
                            && ProfileHelper.isRetailProfile(payer)){
                        EntityReference<Person> traveller = billingItemHolders.stream()
                                .map(item -> EntityStorageHelper.resolve(item.getItem().getTraveller(),storageContext))
                                .filter(Objects::nonNull)
                                .map(Traveller::getPassenger)
                                .filter(Objects::nonNull)
                                .findFirst()
                                .orElse(null);
                        shipment.setPayer(traveller != null ? traveller : payer);
                    }else {
                        shipment.setPayer(payer);
                    }
                    // The shipment gets the reference built by
                    // ShipmentsIbusHelper.createContractReference, while the batch below keeps the
                    // plain contract reference.
                    shipment.setContract(ShipmentsIbusHelper.createContractReference(contract));
                    shipment.setCurrency(currency);
                    // The agent is the current user, not the batch agent; the batch agent goes
                    // only into the category agent below.
                    shipment.setAgent(ProfileHelper.getCurrentUser());
                    // The shipment's own period is cleared while the batch period is stored as the
                    // category period, so these are separate fields that must not be mixed up.
                    shipment.setPeriodBegin(null);
                    shipment.setPeriodEnd(null);
                    shipment.setCategoryBookingFile(billingItemsHoldersBatch.getBookingFile());
                    shipment.setCategoryProduct(billingItemsHoldersBatch.getProduct());
                    shipment.setCategoryAgent(billingItemsHoldersBatch.getAgent());
                    shipment.setCategoryPeriodBegin(billingItemsHoldersBatch.getPeriodBegin());
                    shipment.setCategoryPeriodEnd(billingItemsHoldersBatch.getPeriodEnd());
                    shipment.setCategoryPaymentCode(billingItemsHoldersBatch.getPaymentCode());
                    // Clearing before addAll replaces the contents instead of appending, so
                    // reusing the same shipment again does not duplicate cost codes or categories.
                    shipment.getCostCodes().clear();
                    shipment.getCostCodes().addAll(billingItemsHoldersBatch.getCostCodes());
                    shipment.getCategories().clear();
                    shipment.getCategories().addAll(billingItemsHoldersBatch.getCategories());
                }
                // The batch itself gets the plain payer even when its shipments got a traveller,
                // so a later comparison against this batch sees the organization payer.
                shipmentsBatch.setSupplier(supplier);
                shipmentsBatch.setCustomer(customer);
                shipmentsBatch.setPayer(payer);
                shipmentsBatch.setContract(contract);
                shipmentsBatch.setCurrency(currency);
                shipmentsBatch.setBookingFile(bookingFile);
                shipmentsBatch.setProduct(product);
                shipmentsBatch.setAgent(agent);
                shipmentsBatch.setPeriodBegin(periodBegin);
                shipmentsBatch.setPeriodEnd(periodEnd);
                shipmentsBatch.setPaymentCode(paymentCode);
                // Cleared first for the same reason as on the shipments: the batch must end up
                // with exactly the current cost codes and categories.
                shipmentsBatch.getCostCodes().clear();
                shipmentsBatch.getCostCodes().addAll(costCodes);
                shipmentsBatch.getCategories().clear();
                shipmentsBatch.getCategories().addAll(categories);
                // The break is needed: without it a second empty candidate would also be
                // overwritten and replace this choice.
                searchShipmentBatch = shipmentsBatch;
                break;
            }
            // In the default mode each failed comparison appends its differences to parameters;
            // the first candidate whose comparison returns true is chosen.
            if (!unused && isMatchesParameters(shipmentsBatch, productHoldersBatch, billingItemsHoldersBatch,
                    parameters, storageContext)){
                searchShipmentBatch = shipmentsBatch;
                break;
            }
        }
        // Mismatches are published only when nothing was chosen. In the unused mode parameters is
        // never filled, so nothing is added there even when no empty candidate exists.
        if (searchShipmentBatch == null){
            mismatchedParameters.addAll(parameters);
        }

        // A null value here tells later steps that no fitting batch exists.
        context.putObject(IBusFinanceContextKeys.SHIPMENTS_BATCH, searchShipmentBatch);
    }

    /**
     * Compares one candidate with the current parameters field by field and returns true only if
     * all thirteen checks pass. Checking does not stop at the first failure, so every difference
     * is reported; each failing check adds one entry with a localized label, the candidate's value
     * and the current value, and most checks show the localized empty text for a null value.
     */
    private boolean isMatchesParameters(FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch,
                                        FinanceDocumentsIbusHelper.ProductHoldersBatch productHoldersBatch,
                                        BillingItemHoldersBatch billingItemsHoldersBatch,
                                        List<FinanceDocumentsIbusHelper.MismatchedParameter> mismatchedParameters, EntityStorageContext storageContext) {
        boolean result = true;
        // Created per call; dates are shown to the minute, but the period checks compare the Date
        // values themselves, not this text, so two values can differ while printing alike.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        EntityReference<Organization> supplier = productHoldersBatch.getSupplier();
        EntityReference<Organization> customer = productHoldersBatch.getCustomer();
        // Both payers go through ShipmentHelper.getPayerOrganization before comparing, and a null
        // payer stays null, so the payer check compares what that helper maps each side to rather
        // than the raw references.
        EntityReference<Organization> payer = null;
        if (productHoldersBatch.getPayer() != null){
            payer = ShipmentHelper.getPayerOrganization(productHoldersBatch.getPayer());
        }
        EntityReference<Contract> contract = productHoldersBatch.getContract();
        DictionaryReference<CurrencyInfo> currency = productHoldersBatch.getCurrency();
        Set<DictionaryReference<ShipmentCategory>> categories = billingItemsHoldersBatch.getCategories();
        EntityReference<BookingFile> bookingFile = billingItemsHoldersBatch.getBookingFile();
        NestedEntityReference<BookingFile, BaseProduct> productReference = billingItemsHoldersBatch.getProduct();
        EntityReference<Person> agent = billingItemsHoldersBatch.getAgent();
        Date periodBegin = billingItemsHoldersBatch.getPeriodBegin();
        Date periodEnd = billingItemsHoldersBatch.getPeriodEnd();
        String paymentCode = billingItemsHoldersBatch.getPaymentCode();
        List<CostCode> costCodes = billingItemsHoldersBatch.getCostCodes();
        // Cost codes are compared as sets of "uid:value" strings, so order and repeats do not
        // matter and a cost code without properties is ignored; a code with uid U1 and value A
        // becomes "U1:A".
        Set<String> currentCostCodes = costCodes.stream()
                .filter(cc -> cc.getCostCodeProperties() != null)
                .map(cc -> cc.getCostCodeProperties().getUid() + ":" + cc.getValue()).collect(Collectors.toSet());
        EntityReference<Organization> requiredSupplier = shipmentsBatch.getSupplier();
        EntityReference<Organization> requiredCustomer = shipmentsBatch.getCustomer();
        EntityReference<Organization> requiredPayer = null;
        if (shipmentsBatch.getPayer() != null){
            requiredPayer = ShipmentHelper.getPayerOrganization(shipmentsBatch.getPayer());
        }
        EntityReference<Contract> requiredContract = shipmentsBatch.getContract();
        DictionaryReference<CurrencyInfo> requiredCurrency = shipmentsBatch.getCurrency();
        Set<DictionaryReference<ShipmentCategory>> requiredCategories = shipmentsBatch.getCategories();
        EntityReference<BookingFile> requiredBookingFile = shipmentsBatch.getBookingFile();
        NestedEntityReference<BookingFile,BaseProduct> requiredProductReference = shipmentsBatch.getProduct();
        EntityReference<Person> requiredAgent = shipmentsBatch.getAgent();
        Date requiredPeriodBegin = shipmentsBatch.getPeriodBegin();
        Date requiredPeriodEnd = shipmentsBatch.getPeriodEnd();
        String requiredPaymentCode = shipmentsBatch.getPaymentCode();
        Set<String> requiredCostCodes = shipmentsBatch.getCostCodes().stream()
                .filter(cc -> cc.getCostCodeProperties() != null)
                .map(cc -> cc.getCostCodeProperties().getUid() + ":" + cc.getValue()).collect(Collectors.toSet());
        // Products are resolved once here and attached to the reported mismatches at the end;
        // holders whose product does not resolve are dropped.
        Set<BaseProduct> products = billingItemsHoldersBatch.getBillingItemHolders().stream()
                .map(BillingItemHolder::getItem)
                .map(item -> EntityStorageHelper.resolve(item.getProduct(), storageContext))
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
        // Every entry keeps the same order: label, then the candidate's value, then the current
        // value.
        if (!MiscUtil.equals(requiredSupplier, supplier)){
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_supplier"),
                    requiredSupplier != null
                            ? requiredSupplier.getCaption()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty),
                    supplier != null
                            ? supplier.getCaption()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty)
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        if (! MiscUtil.equals(requiredCustomer, customer)){
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_customer"),
                    requiredCustomer != null
                            ? requiredCustomer.getCaption()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty),
                    customer != null
                            ? customer.getCaption()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty)
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        if (!MiscUtil.equals(requiredPayer, payer)){
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_payer"),
                    requiredPayer != null
                            ? requiredPayer.getCaption()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty),
                    payer != null
                            ? payer.getCaption()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty)
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        // Contracts are resolved only for the message text, so a reference that does not resolve
        // shows as the empty text; the text is the name, a space and the number.
        if (!MiscUtil.equals(requiredContract, contract)){
            EntityContainer<Contract> contractCtr = null;
            EntityContainer<Contract> requiredContractCtr = null;
            if (contract != null){
                contractCtr = EntityStorageHelper.resolve(contract, storageContext);
            }
            if (requiredContract != null){
                requiredContractCtr = EntityStorageHelper.resolve(requiredContract,storageContext);
            }
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_contract"),
                    requiredContractCtr != null
                            ? requiredContractCtr.getEntity().getName() + " "
                            + requiredContractCtr.getEntity().getNumber()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty),
                    contractCtr != null
                            ? contractCtr.getEntity().getName() + " "
                            + contractCtr.getEntity().getNumber()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty)
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        // Currency is shown by its code rather than by a caption.
        if (!MiscUtil.equals(requiredCurrency, currency)){
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_currency"),
                    requiredCurrency != null
                            ? requiredCurrency.getCode()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty),
                    currency != null
                            ? currency.getCode()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty)
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        // The categories are compared as whole sets; for display each side is sorted by caption
        // and shows the caption, or the code when the caption is blank, joined with commas.
        if (!MiscUtil.equals(requiredCategories, categories)){
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_categories"),
                    requiredCategories.stream()
                            .sorted((c1, c2) -> MiscUtil.compare(c1.getCaption(), c2.getCaption()))
                            .map(item -> TextUtil.nonBlank(item.getCaption()) ? item.getCaption() : item.getCode())
                            .collect(Collectors.joining(", ")),
                    categories.stream()
                            .sorted((c1, c2) -> MiscUtil.compare(c1.getCaption(), c2.getCaption()))
                            .map(item -> TextUtil.nonBlank(item.getCaption()) ? item.getCaption() : item.getCode())
                            .collect(Collectors.joining(", "))
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        if (!MiscUtil.equals(requiredBookingFile, bookingFile)){
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_categoryBookingFile"),
                    requiredBookingFile != null
                            ? requiredBookingFile.getCaption()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty),
                    bookingFile != null
                            ? bookingFile.getCaption()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty)
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        // Products are shown by their system number after resolving each reference; a reference
        // that does not resolve shows the empty text.
        if (!MiscUtil.equals(requiredProductReference, productReference)){
            BaseProduct requiredProduct = EntityStorageHelper.resolve(requiredProductReference,storageContext);
            BaseProduct product = EntityStorageHelper.resolve(productReference,storageContext);
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_categoryProduct"),
                    requiredProduct != null
                            ? GeneralProductHelper.getSystemNumber(requiredProduct)
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty),
                    product != null
                            ? GeneralProductHelper.getSystemNumber(product)
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty)
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        if (!MiscUtil.equals(requiredAgent, agent)){
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_categoryAgent"),
                    requiredAgent != null
                            ? requiredAgent.getCaption()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty),
                    agent != null
                            ? agent.getCaption()
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty)
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        // Both period checks use the minute pattern for display; a null side shows the empty text.
        if (! MiscUtil.equals(requiredPeriodBegin, periodBegin)){
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_periodBegin"),
                    requiredPeriodBegin != null
                            ? format.format(requiredPeriodBegin)
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty),
                    periodBegin != null
                            ? format.format(periodBegin)
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty)
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        if (! MiscUtil.equals(requiredPeriodEnd, periodEnd)){
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_periodEnd"),
                    requiredPeriodEnd != null
                            ? format.format(requiredPeriodEnd)
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty),
                    periodEnd != null
                            ? format.format(periodEnd)
                            : L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty)
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        // Payment codes are passed as they are, so a null code reaches the entry as null rather
        // than as the empty text.
        if (!MiscUtil.equals(requiredPaymentCode, paymentCode)){
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_categoryPaymentCode"),
                    requiredPaymentCode,
                    paymentCode
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        // The display lists name:value sorted by cost code name, while the comparison uses
        // uid:value, so two codes with the same name but different uids count as different even
        // when their displayed text looks the same.
        if (!MiscUtil.equals(requiredCostCodes,currentCostCodes)){
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr("FinanceShipments_categoryCostCode"),
                    shipmentsBatch.getCostCodes().stream()
                            .filter(cc -> cc.getCostCodeProperties() != null)
                            .sorted((cc1, cc2) -> MiscUtil.compare(cc1.getCostCodeProperties().getName(), cc2.getCostCodeProperties().getName()))
                            .map(cc -> cc.getCostCodeProperties().getName() + ":" + cc.getValue())
                            .collect(Collectors.joining(", ")),
                    costCodes.stream()
                            .filter(cc -> cc.getCostCodeProperties() != null)
                            .sorted((cc1, cc2) -> MiscUtil.compare(cc1.getCostCodeProperties().getName(), cc2.getCostCodeProperties().getName()))
                            .map(cc -> cc.getCostCodeProperties().getName() + ":" + cc.getValue())
                            .collect(Collectors.joining(", "))
            );
            mismatchedParameters.add(mismatchedParameter);
            result = false;
        }
        // This adds the products to every entry in the list passed in, which in process is the
        // shared accumulator, so entries from candidates compared earlier also receive these
        // products again, and it runs whether or not this candidate matched.
        mismatchedParameters.forEach(item -> item.getProducts().addAll(products));

        return result;
    }
}
