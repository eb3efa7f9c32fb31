/*
 * Converts booking products to and from their UI data for a booking-file supplement. On the read
 * side, addBaseProductFields, addCommissionsAndFops and addContracts fill a BaseProductUIData from
 * the product's contract relations, the customer profile, traveller cost codes, prepayment
 * documents and vendor finance documents. On the write side, saveContractRelations or
 * saveContracts change those relation objects in place from the UI rows and hand the list back
 * through the product handler. UI rows are matched to relations by contract type, and commissions
 * are matched to stored rows by UID. isHavingErrors and isHavingWarnings combine the caller's
 * validation messages with errors from the product's latest export-documents system log run.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.BaseContractRelationData;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.VendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.CommissionsDiscountsFeesUIDataHandler;
import com.evtavan.xtrip.common.model.booking.uidata.CommissionsUIData;
import com.evtavan.xtrip.common.model.booking.uidata.DiscountsUIData;
import com.evtavan.xtrip.common.model.booking.uidata.FeesUIData;
import com.evtavan.xtrip.common.model.booking.uidata.PersonCostCodesUIData;
import com.evtavan.xtrip.common.model.booking.uidata.ProductContractUIData;
import com.evtavan.xtrip.common.model.booking.uidata.ProductFopUIData;
import com.evtavan.xtrip.common.model.booking.uidata.ProductPrepaymentDocumentUIData;
import com.evtavan.xtrip.common.model.booking.uidata.VendorFinanceDocumentDataUIData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.ProductFopCategory;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Abstract base that binds the supplement to BookingFile entities and BookingFileUIData
 * supplements. It declares no fields, so each helper works only on its arguments and on storage
 * lookups.
 */
public abstract class GeneralProductSupplementHandler implements SupplementHandler<BookingFile, BookingFileUIData> {

    @Override
    public Class<BookingFile> getEntityClass() {
        return BookingFile.class;
    }

    @Override
    public Class<BookingFileUIData> getSupplementClass() {
        return BookingFileUIData.class;
    }

    /**
     * Fills the product-level UI fields: identity and prices, payer UID lists per contract type,
     * the mediator, and cost and reason codes from the customer profile. It also sets the shipment
     * flags, prepayment document rows and vendor finance document rows. The agency and subagency
     * are resolved from the product itself, and the customer profile comes from the booking file.
     */
    protected void addBaseProductFields(BaseProductUIData productUiData, BaseProduct product, BookingFile bookingFile) {
        EntityContainer<Organization> customerProfile = loadCustomerProfile(bookingFile);
        EntityStorageContext storageContext = new EntityStorageContext();
        EntityContainer<Organization> subagency = EntityStorageHelper.resolve(GeneralProductHelper.getSubagency(product), storageContext);
        EntityContainer<Organization> agency = EntityStorageHelper.resolve(GeneralProductHelper.getAgency(product), storageContext);
        ProductHandler<BaseProduct> handler = ProductHandler.of(product);
        // The issue date may be null. In that case the cost code properties below are taken
        // without any date filter.
        final Date issueDate = handler.findIssueDate(product);

        productUiData.setRelatedProductUID(product.getUid());
        productUiData.setSystemNumber(GeneralProductHelper.getSystemNumber(product));
        productUiData.setProductTotalPrice(BookingHelper.calculateProductPrice(product, ContractType.CLIENT));
        // The pay price is the sum of the client FOPs, excluding the ticket payment type and
        // signed by status. See calculatePayPrice.
        productUiData.setProductPayPrice(calculatePayPrice(product));

        // The map is cleared first so that calling this method again on the same UI object
        // replaces the three payer entries instead of mixing in stale ones.
        productUiData.getPayersUids().clear();
        Collection<String> agencyPayersUids = BookingFileHelper.getAvailablePayersUids(agency, false);

        // Each map entry gets its own ArrayList copy, so editing one contract type's list never
        // changes another's.
        productUiData.getPayersUids().put(ContractType.VENDOR, new ArrayList<>(agencyPayersUids));
        // The subagency gets its own payers only when it resolves and differs from the agency. If
        // the product has no subagency, or it is the agency, the SUBAGENCY entry is a copy of the
        // agency payers.
        productUiData.getPayersUids().put(ContractType.SUBAGENCY, (subagency != null && !subagency.equals(agency))
                ? new ArrayList<>(BookingFileHelper.getAvailablePayersUids(subagency, false))
                : new ArrayList<>(agencyPayersUids));
        // Client payers come from the booking file's customer profile. It is looked up with the
        // flag set to true, unlike the two agency lookups.
        productUiData.getPayersUids().put(ContractType.CLIENT, new ArrayList<>(BookingFileHelper.getAvailablePayersUids(customerProfile, true)));
        productUiData.setMediator(GeneralProductHelper.getClientRelationMediator(product));

        // Without a resolvable customer profile, the reason code, cost code and person cost code
        // lists are left exactly as they were, because they are not cleared here.
        if (customerProfile != null) {
            Stream<CostCodeProperties> propertiesStream;
            propertiesStream = customerProfile.getEntity().getCostCodeProperties().stream();
            // Each property's start/end range is checked against the issue date with its time part
            // cleared.
            if (issueDate != null) {
                final Date date = MiscUtil.clearTime(issueDate);
                propertiesStream = propertiesStream
                        .filter(item -> MiscUtil.isBetween(item.getStartDate(), item.getEndDate(), date));
            }
            List<CostCodeProperties> propertiesList = propertiesStream
                    .collect(Collectors.toList());

            // A profile cost code is offered only if its properties object equals one of the
            // properties that passed the date filter. With no issue date, every profile cost code
            // whose properties appear in the profile's list is kept.
            List<CostCode> costCodes = customerProfile.getEntity().getCostCodes().stream()
                    .filter(cc -> propertiesList.stream().anyMatch(ccp -> ccp.equals(cc.getCostCodeProperties())))
                    .collect(Collectors.toList());

            productUiData.getProfileReasonCodes().clear();
            productUiData.getProfileReasonCodes().addAll(customerProfile.getEntity().getReasonCodes());
            productUiData.getProfileCostCodeProperties().clear();
            productUiData.getProfileCostCodeProperties().addAll(propertiesList);
            productUiData.getProfileCostCodes().clear();
            productUiData.getProfileCostCodes().addAll(costCodes);

            // One PersonCostCodesUIData is appended per traveller whose passenger resolves;
            // travellers that do not resolve are skipped. These rows are added without clearing
            // the list first. Only the person's cost codes that belong to the booking file's
            // customer profile are kept.
            Collection<Traveller> travellers = handler.getTravellers(product);
            for (Traveller traveller : travellers) {
                EntityContainer<Person> person = EntityStorage.get().resolve(traveller.getPassenger());
                if (person != null) {
                    PersonCostCodesUIData personCostCodeUIData = new PersonCostCodesUIData();
                    personCostCodeUIData.setTraveller(traveller);
                    personCostCodeUIData.getPersonCostCodes().addAll(
                            person.getEntity().getCostCodes().stream()
                                    .filter(cc -> MiscUtil.equals(cc.getOrganization(), bookingFile.getCustomerProfile()))
                                    .collect(Collectors.toList()));
                    productUiData.getPersonCostCodes().add(personCostCodeUIData);
                }
            }
        }

        productUiData.setHasClientRelatedShipment(ShipmentHelper.hasClientRelatedShipment(product));
        productUiData.setHasSubagentRelatedShipment(ShipmentHelper.hasSubagentRelatedShipment(product));
        // Both helpers clear their target lists before refilling them, so these two sections are
        // always rebuilt from the product.
        fillProductPrepaymentDocumentUIData(product, productUiData);
        fillVendorFinanceDocumentsDataUIData(product, productUiData);
    }

    /**
     * Builds the FOP rows and one commissions/discounts/fees handler for each contract relation of
     * the product. Results are appended to the UI lists without clearing them. Non-BSP mode is
     * used here, so no commission is replaced.
     */
    protected void addCommissionsAndFops(BaseProductUIData uiData, BaseProduct product) {
        List<CommissionsDiscountsFeesUIDataHandler> handlers = new ArrayList<>();
        ProductHandler<BaseProduct> handler = ProductHandler.of(product);
        List<GeneralProductContractRelationData> contractRelations = handler.getUnmodifiableContractRelations(product);

        for (GeneralProductContractRelationData relation : contractRelations) {
            // This gathers every commission UID referenced by any FOP of this relation. It is the
            // pool that each FOP row's own UID list is later taken from.
            List<String> commissionsUidList =
                    relation.getFops().stream()
                            .flatMap(fop -> fop.getCommissions().stream())
                            .map(GeneralProductCommission::getUid)
                            .collect(Collectors.toList());
            List<ProductFopUIData> fopData =
                    buildProductFopUIDataList(relation, product, commissionsUidList);
            uiData.getFopsList().addAll(fopData);
            updateHandlers(product, handlers, relation, relation.getCommissions(), false, null);
        }

        uiData.getCommissionDiscountFeeHandlers().addAll(handlers);
    }

    /**
     * Creates one UI row per FOP of the relation. The currency code comes from the relation's
     * general data, or null if it has none. The relation description is resolved once and shared
     * by all rows.
     */
    private List<ProductFopUIData> buildProductFopUIDataList(GeneralProductContractRelationData relation, BaseProduct product,
                                                             List<String> commissionsUidList) {
        List<ProductFopUIData> fopUIDataList = new ArrayList<>();
        DictionaryReference<CurrencyInfo> currencyInfo = relation.getGeneralData().getCurrency();
        String currency = currencyInfo != null ? currencyInfo.getCode() : null;
        EntityContainer<ContractRelationDescription> contractRelationDescriptionContainer =
                EntityStorage.get().resolve(relation.getDescription());

        List<GeneralProductFop> fops = relation.getFops();
        for (GeneralProductFop productFop : fops) {
            ProductFopUIData fopUiData = buildProductFopUIData(product, currency, productFop);

            // The contract type is set from the description reference even when it does not
            // resolve. The localized contract type name is set only when it does resolve, using
            // the current locale.
            fopUiData.setContractType(GeneralProductHelper.getContractType(relation.getDescription()));

            if (contractRelationDescriptionContainer != null) {
                fopUiData.setContractTypeName(L10nStringHelper.getValue(
                        (contractRelationDescriptionContainer.getEntity().getName()),
                        LocaleManager.get().getCurrentLocale(),
                        false));
            }

            // Each row keeps the pool UIDs that this FOP itself carries, in pool order. Example:
            // FOP A holds c1 and c2, FOP B holds c3, so the pool is [c1, c2, c3]. A's row then
            // gets [c1, c2] and B's row gets [c3].
            List<String> commissionsUids = commissionsUidList.stream()
                    .filter(commissionUid -> getFopCommissionUids(productFop).contains(commissionUid))
                    .collect(Collectors.toList());

            fopUiData.getCommissionUids().addAll(commissionsUids);
            fopUIDataList.add(fopUiData);
        }

        return fopUIDataList;
    }

    /**
     * Older variant that works on BaseContractRelationData and reads the FOP list by the property
     * name "fops". Unlike the typed version, it sets both contract type and name only when the
     * description resolves. It fills just the base FOP fields, and its productStatus parameter is
     * not used.
     */
    @Deprecated
    protected List<ProductFopUIData> buildProductFopUIDataList(BaseContractRelationData relation,
                                                               ProductStatus productStatus, List<String> commissionsUidList) {
        List<ProductFopUIData> list = new ArrayList<>();
        EntityContainer<ContractRelationDescription> contractRelationDescriptionContainer =
                EntityStorage.get().resolve(relation.getDescription());

        ContractType contractType = null;
        String contractTypeName = null;

        if (contractRelationDescriptionContainer != null) {
            contractType = (relation.getDescription() != null)
                    ? GeneralProductHelper.getContractType(relation.getDescription())
                    : null;
            contractTypeName = L10nStringHelper.getValue(
                    (contractRelationDescriptionContainer.getEntity().getName()),
                    LocaleManager.get().getCurrentLocale(),
                    false);
        }

        List<Fop> fops = (List<Fop>) relation.getValue("fops");
        for (Fop productFop : fops) {
            ProductFopUIData fopUiData = buildBaseProductFopUIData(productFop);
            if (contractRelationDescriptionContainer != null) {
                fopUiData.setContractType(contractType);
                fopUiData.setContractTypeName(contractTypeName);
            }
            // The matching UIDs are collected straight into the row's own commission UID list.
            commissionsUidList.stream()
                    .filter(commissionUid -> getFopCommissionUids(productFop).contains(commissionUid))
                    .collect(Collectors.toCollection(fopUiData::getCommissionUids));
            list.add(fopUiData);
        }

        return list;
    }

    /**
     * Lists the UIDs of the commissions attached to a typed FOP, in their stored order.
     */
    private List<String> getFopCommissionUids(GeneralProductFop productFop) {
        return productFop.getCommissions().stream().map(GeneralProductCommission::getUid).collect(Collectors.toList());
    }

    /**
     * Reads the FOP's commissions by the property name "commissions" and maps them to UIDs. Used
     * by the deprecated overload above.
     */
    @Deprecated
    List<String> getFopCommissionUids(Fop productFop) {
        List<GeneralProductCommission> commissions = (List<GeneralProductCommission>) productFop.getValue("commissions");
        return commissions.stream().map(GeneralProductCommission::getUid).collect(Collectors.toList());
    }

    /**
     * Adds the general-product fields to the base FOP row. The row amount is the FOP's equivalent
     * amount, which convertUiDataToGeneralFop writes back to the same field. The currency is the
     * relation's currency passed in by the caller.
     */
    protected ProductFopUIData buildProductFopUIData(BaseProduct product, String currency,
                                                     GeneralProductFop productFop) {
        ProductFopUIData fopUiData = buildBaseProductFopUIData(productFop);
        // The category comes from the overridable categoryFor hook.
        fopUiData.setCategory(categoryFor(productFop));
        fopUiData.setAmount(productFop.getEquivalentAmount());
        fopUiData.setAgent(productFop.getAgent());
        fopUiData.setOperationDate(productFop.getOperationDate());
        fopUiData.setRefused(productFop.isRefused());
        fopUiData.setNumber(productFop.getRelatedTicketNumber());
        fopUiData.setPayer(productFop.getPayer());
        fopUiData.setCurrency(currency);
        return fopUiData;
    }

    /**
     * Copies the fields that any Fop has: UID, payment type and card. This lets the typed and
     * deprecated paths share it.
     */
    protected ProductFopUIData buildBaseProductFopUIData(Fop productFop) {
        ProductFopUIData fopUiData = new ProductFopUIData();

        fopUiData.setUid(productFop.getUid());
        fopUiData.setPaymentType(productFop.getType());
        fopUiData.setCard(productFop.getCard());

        return fopUiData;
    }

    /**
     * Splits the relation's rows into commissions, discounts and fees by property type and
     * converts each group into UI rows. They go on one new handler, which is appended to the
     * handlers list, so the caller gets one handler per relation. In BSP mode the matching
     * commissions are replaced by the single given commission.
     */
    protected void updateHandlers(BaseProduct baseProduct, List<CommissionsDiscountsFeesUIDataHandler> handlers,
                                  BaseContractRelationData relation, List<? extends BaseCommission> relationCommissions, boolean isBspTicket,
                                  Commission fakeBspCommission) {
        // A relation without a description yields a handler with a null contract type.
        // saveCommissionsAndFeesAndFops skips such handlers, so their rows are never saved back.
        ContractType contractType = (relation.getDescription() != null)
                ? GeneralProductHelper.getContractType(relation.getDescription())
                : null;
        List<BaseCommission> commissions = new ArrayList<>();
        List<BaseCommission> discounts = new ArrayList<>();
        List<BaseCommission> fees = new ArrayList<>();

        commissions.clear();
        commissions.addAll(GeneralProductHelper.filterCommissions(
                relationCommissions,
                GeneralProductHelper.commissionPropertyTypes,
                null,
                null));

        discounts.clear();
        discounts.addAll(GeneralProductHelper.filterCommissions(
                relationCommissions,
                GeneralProductHelper.discountPropertyTypes,
                null,
                null));

        fees.clear();
        fees.addAll(GeneralProductHelper.filterCommissions(
                relationCommissions,
                GeneralProductHelper.feePropertyTypes,
                null,
                null));

        // In BSP mode, rows that match both the commission property types and the BSP commission
        // types are removed. The given fakeBspCommission is then appended at the end of the
        // commission group.
        if (isBspTicket) {
            List<BaseCommission> bspCommissions = new ArrayList<>();
            bspCommissions.clear();
            bspCommissions.addAll(GeneralProductHelper.filterCommissions(
                    relationCommissions,
                    GeneralProductHelper.commissionPropertyTypes,
                    GeneralProductHelper.bspCommissionTypes,
                    null));
            commissions.removeAll(bspCommissions);
            ((List) commissions).add(fakeBspCommission);
        }

        CommissionsDiscountsFeesUIDataHandler commissionsDiscountsFeesUIDataHandler =
                new CommissionsDiscountsFeesUIDataHandler();
        // The handler takes the relation's UID, which identifies which relation its rows came
        // from.
        commissionsDiscountsFeesUIDataHandler.setUid(relation.getUid());
        commissionsDiscountsFeesUIDataHandler.setContractType(contractType);
        handlers.add(commissionsDiscountsFeesUIDataHandler);

        // The relation currency code serves as the equivalent currency for every commission,
        // discount and fee row of this relation, or null if the relation has none.
        String equivalentCurrency = Optional.ofNullable(relation.getGeneralData().getCurrency())
                .map(item -> item.getCode()).orElse(null);

        for (BaseCommission commission : commissions) {
            CommissionsUIData commissionData = new CommissionsUIData();
            commissionData.setUid(commission.getUid());
            // With no amount, the row's amount, currency and currency info are not set. With an
            // amount but no currency code, the currency info is set to null explicitly.
            if (commission.getAmount() != null) {
                commissionData.setAmount(commission.getAmount().getValue());
                String currency = commission.getAmount().getCurrency();
                commissionData.setCurrency(currency);
                if (currency != null) {
                    commissionData.setCurrencyInfo(new CurrencyInfoReference(DictHelper.getCurrencyInfoByAnyCode(currency)));
                } else {
                    commissionData.setCurrencyInfo(null);
                }
            }
            commissionData.setRate(commission.getRate());
            commissionData.setCommissionProperty(commission.getCommissionProperties());
            commissionData.setEquivalentAmount(commission.getEquivalentAmount());
            commissionData.setEquivalentCurrency(equivalentCurrency);
            // Reading segmentTariff goes through getFieldOrNull. A row whose value cannot be read
            // this way gets a null tariff instead of an exception.
            commissionData.setSegmentTariff((SegmentTariff) getFieldOrNull(commission, "segmentTariff"));

            commissionsDiscountsFeesUIDataHandler.getCommissions().add(commissionData);
        }
        for (BaseCommission discount : discounts) {
            DiscountsUIData discountData = new DiscountsUIData();
            discountData.setUid(discount.getUid());
            if (discount.getAmount() != null) {
                // Discount amounts are stored in the UI as doubles. The currency info is built
                // from the amount's currency code whenever an amount exists.
                discountData.setAmount(discount.getAmount().getValue().doubleValue());
                discountData.setCurrency(discount.getAmount().getCurrency());
                discountData.setCurrencyInfo(new CurrencyInfoReference(
                        DictHelper.getCurrencyInfoByAnyCode(discount.getAmount().getCurrency())));
            }
            discountData.setRate(discount.getRate());
            discountData.setDiscountProperty(discount.getCommissionProperties());
            discountData.setEquivalentAmount(discount.getEquivalentAmount());
            discountData.setEquivalentCurrency(equivalentCurrency);
            discountData.setSegmentTariff((SegmentTariff) getFieldOrNull(discount, "segmentTariff"));

            commissionsDiscountsFeesUIDataHandler.getDiscounts().add(discountData);
        }
        for (BaseCommission fee : fees) {
            FeesUIData feeData = new FeesUIData();
            feeData.setUid(fee.getUid());
            // A fee amount is copied only when both the Money object and its value are present.
            // The currency info is added only when a currency code is also set.
            if (fee.getAmount() != null && fee.getAmount().getValue() != null) {
                feeData.setAmount(fee.getAmount().getValue());
                feeData.setCurrency(fee.getAmount().getCurrency());
                if (fee.getAmount().getCurrency() != null) {
                    feeData.setCurrencyInfo(new CurrencyInfoReference(
                            DictHelper.getCurrencyInfoByAnyCode(fee.getAmount().getCurrency())));
                }
            }
            feeData.setFeeProperty(fee.getCommissionProperties());
            feeData.setEquivalentAmount(fee.getEquivalentAmount());
            feeData.setEquivalentCurrency(equivalentCurrency);
            feeData.setRate(fee.getRate());
            feeData.setSegmentTariff((SegmentTariff) getFieldOrNull(fee, "segmentTariff"));

            commissionsDiscountsFeesUIDataHandler.getFees().add(feeData);
        }
    }

    /**
     * True when the caller's messages, plus any export-documents log errors for this product,
     * contain at least one message with an error severity. Each call runs the log search in
     * mixValidationMessages.
     */
    protected boolean isHavingErrors(List<ValidationMessage> validationMessages, Identity product) {
        return GeneralProductHelper.filterValidationMessages(
                mixValidationMessages(validationMessages, product),
                null,
                GeneralProductHelper.errorSeverities).size() > 0;
    }

    /**
     * Log-derived messages are always created with ERROR severity. This check therefore only finds
     * warnings from the caller's list, though the log search still runs.
     */
    protected boolean isHavingWarnings(List<ValidationMessage> validationMessages, Identity product) {
        return GeneralProductHelper.filterValidationMessages(
                mixValidationMessages(validationMessages, product),
                null,
                Collections.singleton(ValidationMessageSeverity.WARNING)).size() > 0;
    }

    /**
     * Adds one contract row per relation and records each relation's rate under its contract type.
     * If two relations share a contract type, the later one's rate replaces the earlier one in the
     * map. Payment currencies are replaced with the product's.
     */
    protected void addContracts(BaseProductUIData uiData, BaseProduct product) {
        List<GeneralProductContractRelationData> contractRelations =
                GeneralProductHelper.getHandler(product).getUnmodifiableContractRelations(product);

        for (GeneralProductContractRelationData contractRelation : contractRelations) {
            ProductContractUIData contractUIData = buildProductContractUIData(contractRelation);
            uiData.getContractsList().add(contractUIData);
            uiData.getContractCurrencies().put(
                    GeneralProductHelper.getContractType(contractRelation.getDescription()),
                    contractRelation.getGeneralData().getRate());
        }

        uiData.getPaymentCurrencies().clear();
        uiData.getPaymentCurrencies().putAll(product.getPaymentCurrencies());
    }

    /**
     * The contract, the manual contract and the contract data UID are all read from the relation's
     * general contract data. convertContractsFromUIData writes the same three fields back.
     */
    private ProductContractUIData buildProductContractUIData(GeneralProductContractRelationData relation) {
        ProductContractUIData contractUIData = new ProductContractUIData();

        contractUIData.setContractType(GeneralProductHelper.getContractType(relation.getDescription()));
        contractUIData.setContract(relation.getGeneralData().getContractData().getContract());
        contractUIData.setManualContract(relation.getGeneralData().getContractData().getManualContract());
        contractUIData.setContractUid(relation.getGeneralData().getContractData().getUid());

        return contractUIData;
    }

    /**
     * Rebuilds the prepayment document rows from the product's document references. References
     * that do not resolve are skipped. One storage context is shared by the contract lookups and
     * billing item lookups of this call.
     */
    private void fillProductPrepaymentDocumentUIData(BaseProduct product, BaseProductUIData productUIData) {
        productUIData.getPrepaymentDocumentsList().clear();
        EntityStorageContext storageContext = new EntityStorageContext();

        for (EntityReference<FinanceDocument> documentReference : product.getPrepaymentDocuments()) {
            EntityContainer<FinanceDocument> documentContainer = EntityStorage.get().resolve(documentReference);

            if (documentContainer != null) {
                // Each row's amount sums only the billing items that resolve, have an amount and
                // point to this product's UID, ignoring null totals. Example: items of 100 for
                // this product, 50 for another product, and one without an amount give 100. A
                // document with no matching item gives BigDecimal.ZERO.
                ProductPrepaymentDocumentUIData documentUIData = new ProductPrepaymentDocumentUIData();

                documentUIData.setUid(documentContainer.getUid());
                documentUIData.setDocument(documentContainer.toReference());

                EntityContainer<Contract> contractContainer =
                        EntityStorageHelper.resolve(documentContainer.getEntity().getContract(), storageContext);
                // The contract type is left unset when the document has no contract or the
                // contract does not resolve.
                if (contractContainer != null) {
                    documentUIData.setContractType(contractContainer.getEntity().getContractType());
                }

                // sum of the billing item totals that belong to this product
                documentUIData.setAmount(documentContainer.getEntity().getBillingItems().stream()
                        .map(item -> EntityStorageHelper.resolve(item, storageContext))
                        .filter(Objects::nonNull)
                        .filter(item -> item.getAmount() != null && item.getProduct() != null
                                && item.getProduct().getNestedEntityUid().equals(product.getUid()))
                        .map(item -> item.getAmount().getTotal())
                        .filter(Objects::nonNull)
                        .reduce((first, second) -> MiscUtil.sum(first, second))
                        .orElse(BigDecimal.ZERO));

                productUIData.getPrepaymentDocumentsList().add(documentUIData);
            }
        }
    }

    /**
     * Copies each vendor finance document record field by field into a new UI row, in the
     * product's order. saveVendorFinanceDocumentsData performs the reverse copy.
     */
    private void fillVendorFinanceDocumentsDataUIData(BaseProduct product, BaseProductUIData productUIData) {
        productUIData.getVendorFinanceDocumentsDataList().clear();
        for (VendorFinanceDocumentData vendorFinanceDocumentData : product.getVendorFinanceDocumentsData()) {
            VendorFinanceDocumentDataUIData data = new VendorFinanceDocumentDataUIData();
            data.setFinanceDocumentType(vendorFinanceDocumentData.getType());
            data.setNumber(vendorFinanceDocumentData.getNumber());
            data.setDate(vendorFinanceDocumentData.getDate());
            data.setVendorNumber(vendorFinanceDocumentData.getVendorNumber());
            data.setVendorDate(vendorFinanceDocumentData.getVendorDate());
            data.setVendorShippingDocumentNumber(vendorFinanceDocumentData.getVendorShippingDocumentNumber());
            data.setVendorShippingDocumentDate(vendorFinanceDocumentData.getVendorShippingDocumentDate());
            data.setSequenceNumber(vendorFinanceDocumentData.getSequenceNumber());
            productUIData.getVendorFinanceDocumentsDataList().add(data);
        }
    }

    /**
     * Saves only the contract data and mediator of each relation, leaving commissions, fees and
     * FOPs untouched. It then writes the relations back and replaces the payment currencies.
     */
    protected void saveContracts(BaseProduct product, BaseProductUIData productUIData) {
        List<GeneralProductContractRelationData> contractRelations =
                GeneralProductHelper.getHandler(product).getUnmodifiableContractRelations(product);
        GeneralProductContractRelationData clientContractRelation = null;
        for (GeneralProductContractRelationData contractRelation : contractRelations) {
            convertContractsFromUIData(contractRelation, productUIData);
            // Only the first relation of CLIENT type receives the mediator. With no CLIENT
            // relation, the UI mediator is not stored anywhere.
            if (clientContractRelation == null && GeneralProductHelper.getContractType(contractRelation.getDescription()) == ContractType.CLIENT) {
                clientContractRelation = contractRelation;
            }
        }

        if (clientContractRelation != null) {
            clientContractRelation.getGeneralData().setMediator(productUIData.getMediator());
        }

        // The relation objects were changed in place above. The same list is passed back so the
        // handler can store the updated relations on the product.
        GeneralProductHelper.getHandler(product).updateContractRelations(product, contractRelations);
        savePaymentCurrencies(product, productUIData);
    }

    /**
     * Finds the first UI contract row whose type equals the relation's type. If there is none, an
     * empty ProductContractUIData is used, so the contract and manual contract take that object's
     * defaults.
     */
    private void convertContractsFromUIData(GeneralProductContractRelationData contractRelation,
                                                   BaseProductUIData productUIData) {
        ContractType contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
        ProductContractUIData contractUIData = productUIData.getContractsList().stream()
                .filter(productContractUIData -> productContractUIData.getContractType().equals(contractType))
                .findFirst()
                .orElse(new ProductContractUIData());

        contractRelation.getGeneralData().getContractData().setContract(contractUIData.getContract());
        contractRelation.getGeneralData().getContractData().setManualContract(contractUIData.getManualContract());
        // A blank UI contract UID keeps the relation's existing UID rather than clearing it.
        if (TextUtil.nonBlank(contractUIData.getContractUid())) {
            contractRelation.getGeneralData().getContractData().setUid(contractUIData.getContractUid());
        }
    }

    /**
     *
     * @param productFopUIData
     * @param commissions list of all existing commissions
     * @return gereral product Fop entity recreated from productFopUIData
     */
    GeneralProductFop convertUiDataToGeneralFop(ProductFopUIData productFopUIData, Collection<GeneralProductCommission> commissions) {
        // The FOP links to the commission objects from the given collection whose UIDs the UI row
        // lists, in the collection's order. UIDs with no match are dropped. Example: UI UIDs [c1,
        // c9] against rows {c1, c2} give a FOP with c1 only.
        List<GeneralProductCommission> fopCommissions = commissions.stream()
                .filter(commission -> productFopUIData.getCommissionUids().contains(commission.getUid()))
                .collect(Collectors.toList());
        // A new FOP object is always built. Fields not carried by the UI row, such as the category
        // and currency shown in the UI, are not written back.
        GeneralProductFop result = new GeneralProductFop();
        result.setUid(productFopUIData.getUid());
        result.setAgent(productFopUIData.getAgent());
        result.setOperationDate(productFopUIData.getOperationDate());
        result.setPayer(productFopUIData.getPayer());
        result.setRefused(productFopUIData.isRefused());
        result.setType(productFopUIData.getPaymentType());
        result.getCommissions().addAll(fopCommissions);
        result.setEquivalentAmount(productFopUIData.getAmount());
        result.setCard(productFopUIData.getCard());
        result.setRelatedTicketNumber(productFopUIData.getNumber());
        return result;
    }

    /**
     * Full save. For each relation it rebuilds commissions, fees and FOPs and updates the contract
     * data. It then gives the mediator to the first CLIENT relation, writes the relations back
     * through the handler and replaces the payment currencies.
     */
    protected void saveContractRelations(BaseProduct product, BaseProductUIData uiData) {
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        List<GeneralProductContractRelationData> contractRelations = handler.getUnmodifiableContractRelations(product);
        GeneralProductContractRelationData clientContractRelation = null;

        for (GeneralProductContractRelationData contractRelation : contractRelations) {
            saveCommissionsAndFeesAndFops(contractRelation, uiData);
            convertContractsFromUIData(contractRelation, uiData);
            if (clientContractRelation == null && GeneralProductHelper.getContractType(contractRelation.getDescription()) == ContractType.CLIENT) {
                clientContractRelation = contractRelation;
            }
        }

        if (clientContractRelation != null) {
            clientContractRelation.getGeneralData().setMediator(uiData.getMediator());
        }

        handler.updateContractRelations(product, contractRelations);
        savePaymentCurrencies(product, uiData);
    }

    /**
     * Replaces the product's currency map wholesale. Currencies missing from the UI data are
     * removed.
     */
    protected void savePaymentCurrencies(BaseProduct product, BaseProductUIData uiData) {
        product.getPaymentCurrencies().clear();
        product.getPaymentCurrencies().putAll(uiData.getPaymentCurrencies());
    }

    /**
     * Replaces the product's vendor finance document list with new records built from the UI rows,
     * in UI order. An empty UI list leaves the product with none.
     */
    protected void saveVendorFinanceDocumentsData(BaseProduct product, BaseProductUIData productUIData) {
        product.getVendorFinanceDocumentsData().clear();
        productUIData.getVendorFinanceDocumentsDataList().forEach(data -> {
            VendorFinanceDocumentData vendorFinanceDocumentData = new VendorFinanceDocumentData();
            vendorFinanceDocumentData.setType(data.getFinanceDocumentType());
            vendorFinanceDocumentData.setNumber(data.getNumber());
            vendorFinanceDocumentData.setDate(data.getDate());
            vendorFinanceDocumentData.setVendorNumber(data.getVendorNumber());
            vendorFinanceDocumentData.setVendorDate(data.getVendorDate());
            vendorFinanceDocumentData.setVendorShippingDocumentNumber(data.getVendorShippingDocumentNumber());
            vendorFinanceDocumentData.setVendorShippingDocumentDate(data.getVendorShippingDocumentDate());
            vendorFinanceDocumentData.setSequenceNumber(data.getSequenceNumber());
            product.getVendorFinanceDocumentsData().add(vendorFinanceDocumentData);
        });
    }

    /**
     * Rebuilds one relation's commission list and FOP list from the UI handlers and FOP rows of
     * the same contract type.
     */
    private void saveCommissionsAndFeesAndFops(GeneralProductContractRelationData relation, BaseProductUIData supplement) {
        ContractType relationContractType = GeneralProductHelper.getContractType(relation.getDescription());

        List<GeneralProductFop> fops = relation.getFops();
        // Existing rows are indexed by UID before the list is cleared. This lets UI rows with a
        // known UID reuse the stored object and keep fields the UI does not carry. Two stored rows
        // with the same UID make Collectors.toMap throw IllegalStateException.
        Map<String, GeneralProductCommission> oldCommissions = relation.getCommissions().stream()
                .collect(Collectors.toMap(GeneralProductCommission::getUid, UnaryOperator.identity()));
        // No discounts are taken from the UI data, so the relation's discount rows are kept.
        Collection<GeneralProductCommission> discounts = GeneralProductHelper.filterCommissions(relation.getCommissions(),
                GeneralProductHelper.discountPropertyTypes, null, null);
        // Both lists are rebuilt from the UI data; any other row not present in a matching handler
        // or FOP row is dropped from the relation.
        fops.clear();
        // After this step the list order is: kept discounts first, then, for each matching
        // handler, its commissions followed by its fees.
        relation.getCommissions().clear();
        relation.getCommissions().addAll(discounts);

        // Only handlers whose contract type equals this relation's type are applied; handlers with
        // a null type are skipped.
        supplement.getCommissionDiscountFeeHandlers().stream()
                .filter(handler -> (handler.getContractType() != null)
                        && handler.getContractType().equals(relationContractType))
                .forEach(handler -> {
                    // Commissions and fees share the one UID map, so a UI row reuses any stored
                    // row with its UID, whatever group that row was in before.
                    saveCommissions(handler.getCommissions(), oldCommissions, handler, relation);
                    saveFees(handler.getFees(), oldCommissions, handler, relation);
                });

        // FOPs are rebuilt after the commission list, so each FOP links only to rows now on the
        // relation. They are collected into the relation's own FOP list, which was cleared above.
        supplement.getFopsList().stream()
                .filter(productFopUIData -> productFopUIData.getContractType() != null &&
                        productFopUIData.getContractType().equals(relationContractType))
                .map((uiFop) -> convertUiDataToGeneralFop(uiFop, relation.getCommissions()))
                .collect(Collectors.toCollection(() -> fops));
    }

    /**
     * Each UI commission becomes a stored row: the existing object for its UID, or a new one. It
     * is appended to the relation's commission list.
     */
    private void saveCommissions(List<CommissionsUIData> uiCommissions,
                                        Map<String, GeneralProductCommission> oldCommissions,
                                        CommissionsDiscountsFeesUIDataHandler handler,
                                        GeneralProductContractRelationData relation) {
        uiCommissions.stream()
                .map(uiCommission -> {
                    GeneralProductCommission result = oldCommissions.get(uiCommission.getUid());
                    if (result == null) {
                        result = new GeneralProductCommission();
                    }
                    // A null UI amount leaves a reused row's previous amount in place. Rate,
                    // equivalent amount and properties are overwritten even when null.
                    convertUiAmount(result, uiCommission.getAmount(), uiCommission.getCurrency());
                    result.setRate(uiCommission.getRate());
                    result.setEquivalentAmount(uiCommission.getEquivalentAmount());
                    result.setCommissionProperties(uiCommission.getCommissionProperty());
                    // The contract type comes from the handler, which the caller has already
                    // matched to this relation.
                    result.setContractType(handler.getContractType());

                    return result;
                })
                .collect(Collectors.toCollection(relation::getCommissions));
    }

    /**
     * Same conversion as saveCommissions, but the properties are taken from the fee property
     * field.
     */
    private void saveFees(List<FeesUIData> uiFees,
                                 Map<String, GeneralProductCommission> oldCommissions,
                                 CommissionsDiscountsFeesUIDataHandler handler,
                                 GeneralProductContractRelationData relation) {
        uiFees.stream()
                .map(uiCommission -> {
                    GeneralProductCommission result = oldCommissions.get(uiCommission.getUid());
                    if (result == null) {
                        result = new GeneralProductCommission();
                    }
                    convertUiAmount(result, uiCommission.getAmount(), uiCommission.getCurrency());
                    result.setRate(uiCommission.getRate());
                    result.setEquivalentAmount(uiCommission.getEquivalentAmount());
                    result.setContractType(handler.getContractType());
                    result.setCommissionProperties(uiCommission.getFeeProperty());
                    return result;
                })
                .collect(Collectors.toCollection(relation::getCommissions));
    }

    // adds the errors of the latest export documents log entries to the given messages
    private Collection<ValidationMessage> mixValidationMessages(List<ValidationMessage> validationMessages, Identity product) {
        // TAG is used as a case-insensitive prefix. The search finds this product's log entries
        // whose tag starts with it, newest event first.
        String TAG = "create-export-documents";
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(SysLogItem.Property.referenceUid.name(), product.getUid()));
        query.getCriteria().getCriterions().add(SearchCriterion.ilike(SysLogItem.Property.tag.name(), TAG + "%"));
        query.getCriteria().getOrders().put(SysLogItem.Property.eventDate.name(), SortOrder.DESC);
        SearchResult<SysLogItem> result = AssetsStorage.get().search(SysLogItem.class, query);
        // With no log entries, the caller's own list is returned, not a copy.
        if (result.getData().size() == 0) {
            return validationMessages;
        }
        SysLogItem item = result.getData().get(0);
        // Only a newest entry of ERROR type triggers any additions. Older error entries are
        // ignored when the latest entry is not an error.
        if (item.getMessage().getType() != MessageType.ERROR) {
            return validationMessages;
        }
        // The newest entry's tag defines the run. Every entry with exactly that tag becomes an
        // ERROR message, whatever its own message type. When that tag is exactly TAG, the loop
        // stops after the newest entry.
        String tag = item.getTag();
        // The messages are copied so that the caller's list is not modified.
        Collection<ValidationMessage> mv = new ArrayList<>(validationMessages);
        for (SysLogItem data : result.getData()) {
            if (!tag.equals(data.getTag())) {
                continue;
            }
            ValidationMessage msg = new ValidationMessage();
            msg.setSeverity(ValidationMessageSeverity.ERROR);
            msg.setMessage(data.getMessage().getMessage());
            msg.setDetails(data.getMessage().getDetails());
            mv.add(msg);
            if (tag.equals(TAG)) {
                break;
            }
        }
        return mv;
    }

    /**
     * Pay price is the equivalent value of the client FOPs with any payment type except TICKET. It
     * is zero for void statuses and for EXCHANGE, and negated for REFUND. Example: one non-ticket
     * client FOP of 100 plus a ticket FOP of 40 gives 100, or -100 when the status is REFUND.
     */
    private BigDecimal calculatePayPrice(BaseProduct product) {
        BigDecimal pay = BigDecimal.ZERO;
        Set<PaymentType> allPaymentTypesExceptTicket = new HashSet<>(Arrays.asList(PaymentType.values()));
        allPaymentTypesExceptTicket.remove(PaymentType.TICKET);
        ProductStatus status = GeneralProductHelper.getStatus(product);
        if (!ProductStatusHandler.getAllVoidStatuses().contains(status)) {
            pay = status != ProductStatus.EXCHANGE
                    ? GeneralProductHelper.calculateFopsEquivalentValue(GeneralProductHelper.filterFops(
                    GeneralProductHelper.getClientFops(product),
                    null,
                    allPaymentTypesExceptTicket,
                    null))
                    : BigDecimal.ZERO;
        }
        // For EXCHANGE the value is already zero, so only REFUND changes sign in practice.
        if (status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE) {
            pay = MiscUtil.negate(pay);
        }
        return pay;
    }

    /**
     * Returns null when the booking file has no customer profile reference, or when storage cannot
     * resolve it. Callers check for null.
     */
    private EntityContainer<Organization> loadCustomerProfile(BookingFile bookingFile) {
        EntityReference<Organization> ref = bookingFile.getCustomerProfile();
        if (ref != null) {
            return EntityStorage.get().resolve(ref);
        }
        return null;
    }

    /**
     * Reads a property by name and returns null instead of propagating an IllegalArgumentException
     * from getValue. This lets rows whose value cannot be read that way be handled like rows
     * without one.
     */
    private Object getFieldOrNull(BaseIdentity entity, String fieldName) {
        try {
            return entity.getValue(fieldName);
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }

    /**
     * Overridable hook for the FOP category shown in the UI. By default it uses the general
     * product helper's category.
     */
    protected ProductFopCategory categoryFor(GeneralProductFop productFop) {
        return (GeneralProductHelper.getProductFopCategory(productFop));
    }

    /**
     * A null amount leaves the commission's current amount unchanged. Otherwise a new Money is
     * built from the amount and the currency code as given.
     */
    protected void convertUiAmount(GeneralProductCommission result, BigDecimal amount, String currency) {
        if (amount != null) {
            result.setAmount(MoneyHelper.buildMoney(amount, currency));
        }
    }
}
