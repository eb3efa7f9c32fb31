/*
 * Applies contract rules to the products of a booking and turns the fired actions into
 * commissions, forms of payment (FOPs), currency and rate data on each contract relation of a
 * product. applyContracts filters and sorts the products in prepareProducts, then applyRules walks
 * each product's relations in list order. It carries a RelationData from one relation to the next,
 * so each relation's currency and fare build on the one before. Contracts come from the handler,
 * from a manual or default contract, from new-model index searches widened to the all-agencies and
 * all-clients profiles, or from old-model customer indexes. getAllowedPaymentTypes reuses that
 * lookup only to read payment types from the resulting action set.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ContractRelationGeneralData;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.booking.transfers.TransferProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.misc.IrrelevanceTolerantEntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.ContractRelationHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MulticurrencyHelper;
import com.evtavan.xtrip.common.model.helpers.OnCreateFopListener;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.ContractActionsProvider;
import com.evtavan.xtrip.common.model.rules.standard.PayerActionsProvider;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.TranslateSupplierFeesPropertyProvider;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.model.validation.ValidationMessageType;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.model.handlers.CommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.helpers.ObjectCreationSettingsHelper;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Хелпер, инкапсулирующий логику применения договоров (заполнение комиссий, обслуживания ФОП и т.д.).
 */
@SuppressWarnings({"SameParameterValue", "rawtypes", "unchecked"})
public final class GeneralProductRulesHelper {

    private static final Logger log = LoggerFactory.getLogger(GeneralProductRulesHelper.class);

    /**
     * Вычисляет допустимые способы оплаты услуг на основании применимых к букингу правил договоров.
     */
    public static <T extends BaseProduct, P, A> Set<PaymentType> getAllowedPaymentTypes(EntityContainer<BookingFile> bookingContainer,
            RulesProductHandler<T, P, A> handler) {
        // Delegates with no message list and no contract-type filter. Failures are therefore only
        // logged, and relations of every contract type except VENDOR contribute to the result.
        return getAllowedPaymentTypes(bookingContainer, handler, null, null);
    }

    /**
     * Вычисляет допустимые способы оплаты услуг на основании применимых к букингу правил договоров.
     */
    public static <T extends BaseProduct, P, A> Set<PaymentType> getAllowedPaymentTypes(Reservation reservation,
            RulesProductHandler<T, P, A> handler) {
        // Takes the union of the per-product results for the products of this one reservation.
        // Products whose class is not the handler's product class add nothing, and with a null
        // message list an error is only logged.
        return reservation.getProducts().stream()
                .flatMap(p -> getAllowedPaymentTypes(p, handler, null, null).stream()).collect(Collectors.toSet());
    }

    /**
     * Вычисляет допустимые способы оплаты услуг на основании применимых к букингу правил договоров.
     */
    public static <T extends BaseProduct, P, A> Set<PaymentType> getAllowedPaymentTypes(EntityContainer<BookingFile> bookingContainer,
            RulesProductHandler<T, P, A> handler, List<Message> messages) {
        // Same as the two-argument form, but rule errors are also reported into the given message
        // list; relations are still not filtered by contract type.
        return getAllowedPaymentTypes(bookingContainer, handler, messages, null);
    }

    /**
     * Вычисляет допустимые способы оплаты услуг на основании применимых к букингу правил договоров.
     */
    public static <T extends BaseProduct, P, A> Set<PaymentType> getAllowedPaymentTypes(EntityContainer<BookingFile> bookingContainer,
            RulesProductHandler<T, P, A> handler, List<Message> messages, ContractType filterContractType) {
        // Collects a union over every reservation and product of the booking. For example, if one
        // product allows CASH and INVOICE and another only CASH, the result is {CASH, INVOICE}; a
        // booking with no matching products yields an empty set.
        var result = new HashSet<PaymentType>();
        for (var res : bookingContainer.getEntity().getReservations()) {
            for (var bp : res.getProducts()) {
                result.addAll(getAllowedPaymentTypes(bp, handler, messages, filterContractType));
            }
        }
        return result;
    }

    /**
     * Вычисляет допустимые способы оплаты услуг на основании применимых к продукту правил договоров.
     */
    public static <T extends BaseProduct, P, A> Set<PaymentType> getAllowedPaymentTypes(BaseProduct bp, RulesProductHandler<T, P, A> handler, List<Message> messages, ContractType filterContractType) {
        // The check uses exact class equality rather than instanceof, so a subclass of the
        // handler's product class is not processed and gets the empty set at the end.
        if (handler.getProductClass().equals(bp.getClass())) {
            final T product = (T) bp;
            // One proxy is created and its action set cleared once, before the loop. The actions
            // of every contract applied for every relation therefore accumulate in the same action
            // set, and the allowed payment types are read from that combined set at the end;
            // applyRules instead clears the set for each relation.
            List<RuleProxy<P, A>> proxyList = new ArrayList<>();
            try {
                RuleProxy<P, A> proxy = handler.createProxy(product, false);
                handler.clearActionSet(proxy, product);
                proxyList.add(proxy);
                ProductRelatedOrganizations organizations = collectOrganizations(product, handler);
                for (GeneralProductContractRelationData item : handler.getContractRelations(product)) {
                    ContractType contractType = GeneralProductHelper.getContractType(item.getDescription());
                    // VENDOR relations never influence the allowed payment types. When a filter
                    // type is given, only relations of exactly that type are used; with a null
                    // filter every non-vendor relation is used.
                    if (contractType == ContractType.VENDOR || (filterContractType != null && filterContractType != contractType)) {
                        continue;
                    }
                    EntityReference<Organization> blankOwner = organizations.blankOwner;
                    ContractRelationDescription description = EntityStorage.get().resolve(item.getDescription()).getEntity();
                    // The supplier organization is taken from the sales chain by the contractor
                    // role named in the relation description. For CLIENT relations the customer is
                    // the booking's customer profile rather than a sales-chain member.
                    EntityReference<Organization> supplier = GeneralProductHelper.getContractor(organizations.salesChain, description.getSupplier());
                    EntityReference<Organization> customer;
                    if (contractType == ContractType.CLIENT) {
                        customer = organizations.client;
                    } else {
                        customer = GeneralProductHelper.getContractor(organizations.salesChain, description.getCustomer());
                    }
                    // Contract choice order: a manual contract on the relation, then the handler's
                    // default contract for this type, then an index search. The search gets no
                    // provider and no property set here.
                    EntityContainer<Contract> contract = EntityStorage.get().resolve(item.getGeneralData().getContractData().getManualContract());
                    if (null == contract) {
                        contract = EntityStorage.get().resolve(handler.getDefaultContract(product, contractType));
                    }
                    if (null == contract) {
                        contract = getContract(contractType, product, blankOwner, supplier, customer, handler.getValidationMessages(product), handler.getIssueDate(product), null, null);
                    }
                    if (contract != null) {
                        RulesHelper.applyRules(contract, proxyList, product);
                    } else {
                        // When no single contract is found, every old-model contract found is
                        // applied in its sorted order to the same proxy. The customer infos
                        // returned alongside them are not needed for payment types and are
                        // dropped.
                        Collection<EntityContainer<Contract>> contracts = collectOldContracts(contractType, product, handler, blankOwner, supplier, customer, null).getFirst();
                        for (var ctr : contracts) {
                            RulesHelper.applyRules(ctr, proxyList, product);
                        }
                    }
                }
                // The list holds exactly one proxy, so element 0 carries the action set
                // accumulated from all contracts applied above.
                return handler.getAllowedPaymentTypes(proxyList.get(0).getActionSet());
            } catch (final Exception e) {
                // Any exception, including one thrown during contract lookup, makes this product
                // contribute the empty set; a message is added only when the caller supplied a
                // list.
                if (messages != null) {
                    messages.add(MessagesHelper.createMessage(MessageType.ERROR, Messages.AirRulesHelper_applyRulesError, e));
                }
                log.error("unable to create proxy", e);
            }
        }
        return Collections.emptySet();
    }

    /**
     * Метод применения договоров к букингу.
     *
     * @param bookingContainer букинг
     * @param forced           принудительное применение правил, даже если для
     *                         проуктов уже были применены правила
     * @param simulate         проверяет возможность расчета данных
     * @param messages         сообщения
     */
    public static <T extends BaseProduct, P, A> void applyContracts(EntityContainer<BookingFile> bookingContainer, boolean forced, boolean simulate,
            RulesProductHandler<T, P, A> handler, List<Message> messages, Map<Parameter, Object> params) throws Exception {
        // Runs without a DebugInfo collector and with applied rules recorded on the booking file.
        applyContracts(bookingContainer, forced, simulate, handler, messages, params, null, true);
    }

    // Same as the six-argument form, but lets the caller stop the applied rules of each container
    // from being copied into the booking file's applied-rules list.
    public static <T extends BaseProduct, P, A> void applyContracts(EntityContainer<BookingFile> bookingContainer, boolean forced, boolean simulate, RulesProductHandler<T, P, A> handler, List<Message> messages, Map<Parameter, Object> params, boolean calcAppliedRulesToBooking) throws Exception {
        applyContracts(bookingContainer, forced, simulate, handler, messages, params, null, calcAppliedRulesToBooking);
    }

    /**
     * Метод применения договоров к букингу.
     *
     * @param bookingContainer букинг
     * @param forced           принудительное применение правил, даже если для
     *                         проуктов уже были применены правила
     * @param simulate         проверяет возможность расчета данных
     * @param messages         сообщения
     */
    public static <T extends BaseProduct, P, A> void applyContracts(EntityContainer<BookingFile> bookingContainer, boolean forced, boolean simulate, RulesProductHandler<T, P, A> handler, List<Message> messages, Map<Parameter, Object> params, DebugInfo info, boolean calcAppliedRulesToBooking) throws Exception {
        var bookingFile = bookingContainer.getEntity();
        // Tracing is switched on when the creation settings ask for rules debug info for this
        // booking number, when a DebugInfo collector is passed, or when the CREATE_LOG_DOCUMENT
        // parameter is TRUE. The flag is passed on to proxy creation and to travel-policy
        // application.
        var traceEnabled = ObjectCreationSettingsHelper.isCreateRulesDebugInfo(bookingContainer.getEntity().getNumber())
                || info != null || Boolean.TRUE.equals(getFromParams(params, Parameter.CREATE_LOG_DOCUMENT));
        // prepareProducts also acts on the products it skips (warnings, cleared commissions,
        // travel policy for products with a shipment), so it must run before the early return even
        // when nothing is left to calculate.
        List<T> products = prepareProducts(bookingContainer, handler, forced, simulate, messages, params, traceEnabled);
        if (products.isEmpty()) {
            log.debug("products collection is empty in booking " + TextUtil.buildFullNumber(bookingFile));
            return;
        }
        // Products are handled in the order prepareProducts sorted them. For equal product numbers
        // a SELL product comes before its REFUND or EXCHANGE products, so those are calculated
        // after the sale they refer to.
        for (var product : products) {
            applyRules(product, bookingContainer, handler, messages, params, info, simulate, traceEnabled, calcAppliedRulesToBooking);
        }
    }

    /**
     * проводит обработку правил для сделки
     */
    public static <T extends BaseProduct, P, A> RuleProxy<P, A> applyRules(final T product, EntityContainer<BookingFile> bookingContainer, RulesProductHandler<T, P, A> handler, List<Message> messages, Map<Parameter, Object> params, DebugInfo info, boolean simulate, boolean traceEnabled, boolean calcAppliedRulesToBooking) throws Exception {
        var bookingFile = bookingContainer.getEntity();
        var productTitle = getProductTitle(product);
        log.debug("analyzing product \"{}\"", productTitle);
        // Earlier applied rules of this product are removed unless CLEAR_APPLIED_RULES is
        // explicitly FALSE; a null parameter map or an absent key also clears them. Hotel
        // preprocessing rules are always kept.
        if (!Boolean.FALSE.equals(getFromParams(params, Parameter.CLEAR_APPLIED_RULES))) {
            bookingFile.getAppliedRules().removeIf(r -> !r.isHotelPreprocessingRule() && product.getUid().equals(r.getProductUid()));
        }
        // Relations are refreshed from the sales chain before the list is read, so the loop below
        // works on relations matching the current chain.
        handler.updateContractRelationsBySalesChain(product);
        final var contractRelations = handler.getContractRelations(product);
        final var previousProductContractRelations = handler.getPreviousProductContractRelations(product);
        final RuleProxy<P, A> proxy;
        // If the proxy cannot be created, a validation message is added and null is returned. This
        // happens before any relation, validation message or commission of the product is touched.
        try {
            proxy = handler.createProxy(product, traceEnabled);
        } catch (final Throwable e) {
            log.error("unable to create proxy", e);
            addValidationMessage(handler, product, StandartValidationMessageType.RH_CANT_APPLY_RULES, e);
            return null;
        }
        // The trace produced during proxy creation is captured now, because the log document and
        // the DebugInfo block later join it with the trace of rule execution.
        final String initTrace = proxy.getTracer().getTrace();
        // Old RULES-category validation messages and previously calculated commissions are removed
        // before recalculation. Manually calculated commissions survive unless they were
        // translated from the preceding relation (see clearCommissionList).
        deleteRulesValidationMessages(handler.getValidationMessages(product));
        clearCommissions(contractRelations);
        try {
            ProductRelatedOrganizations organizations = collectOrganizations(product, handler);
            // last starts from the product's own data. After each processed relation it is
            // replaced by a RelationData built from that relation and the previous value, so the
            // next relation converts from this relation's currency and sums.
            GeneralProductHelper.RelationData last = new GeneralProductHelper.RelationData(product);
            for (GeneralProductContractRelationData contractRelation : contractRelations) {
                var contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
                final var relationDescription = EntityStorage.get().resolve(contractRelation.getDescription());
                // A relation whose type cannot be determined or whose description does not resolve
                // only produces a warning in the messages list. In that case last is not advanced,
                // so the next relation still builds on the last processed one.
                if (contractType != null && relationDescription != null) {
                    proxy.setContractType(contractType.name());
                    // The action set is cleared for each relation so that actions fired by one
                    // contract type do not leak into the commissions of the next.
                    handler.clearActionSet(proxy, product);
                    log.debug("analizing contract of type " + contractType.name());
                    var supplier = GeneralProductHelper.getContractor(organizations.salesChain, relationDescription.getEntity().getSupplier());
                    var customer = contractType == ContractType.CLIENT ? organizations.client
                            : GeneralProductHelper.getContractor(organizations.salesChain, relationDescription.getEntity().getCustomer());
                    var customerCtr = EntityStorage.get().resolve(customer);
                    // Separate supplier fees are taken from the customer organization of this
                    // relation; they are false when that customer is null or cannot be resolved.
                    var separateSupplierFees = customerCtr != null && customerCtr.getEntity().isSeparateSupplierFees();
                    List<EntityContainer<Contract>> contracts;
                    List<ContractCustomerInfo> customerInfos;
                    try {
                        // A provider is passed only for VENDOR relations; for other types the
                        // contract search ignores providers.
                        final Enum<?> provider = (ContractType.VENDOR == contractType) ? handler.getProvider(product) : null;
                        var pair = getContracts(handler, product, contractRelation, contractType, organizations, supplier, customer,
                                provider);
                        contracts = pair.getFirst();
                        customerInfos = pair.getSecond();
                    } catch (final Exception e) {
                        log.error("failed collecting contracts of type {} for product {}", contractType.name(), product, e);
                        addValidationMessage(handler, product, StandartValidationMessageType.RH_ERROR_FINDING_CONTRACT, e, contractType);
                        var rateData = updateServiceData(product, contractRelation, last, Collections.emptyList(), customer);
                        last = new GeneralProductHelper.RelationData(contractRelation, last);
                        cleanupFops(contractRelation);
                        updatePreviouslyCalculatedCommissions(handler, product, proxy, contractRelation, contractRelations, previousProductContractRelations, separateSupplierFees, rateData);
                        if (handler.getStatus(product) == ProductStatus.EXCHANGE || handler.getStatus(product) == ProductStatus.REFUND) {
                            setPreviousContract(product, contractRelation);
                        }
                        continue;
                    }
                    // Service data, FOP balancing and the exchange rate are computed from the
                    // found contracts before any rule runs; the returned rate is what the handler
                    // uses when creating commissions.
                    var rateData = updateServiceData(product, contractRelation, last, contracts, customer);
                    last = new GeneralProductHelper.RelationData(contractRelation, last);
                    // Finding no contract is handled like a lookup failure, but with a different
                    // validation message.
                    if (contracts.isEmpty()) {
                        log.debug("no contracts of type \"{}\" was collected", contractType.name());
                        addValidationMessage(handler, product, StandartValidationMessageType.RH_MISSING_CONTRACT_OF_TYPE, null, contractType);
                        cleanupFops(contractRelation);
                        updatePreviouslyCalculatedCommissions(handler, product, proxy, contractRelation, contractRelations, previousProductContractRelations, separateSupplierFees, rateData);
                        if (handler.getStatus(product) == ProductStatus.EXCHANGE || handler.getStatus(product) == ProductStatus.REFUND) {
                            setPreviousContract(product, contractRelation);
                        }
                        continue;
                    }
                    // contract becomes the first contract for which any rule fired.
                    // translateSupplierFees starts as true and is passed into each later
                    // container. contractSet ensures that only the first container, or the first
                    // customer info, carrying its own setting decides the flag.
                    EntityContainer<Contract> contract = null;
                    var translateSupplierFees = true;
                    var contractSet = false;
                    boolean proceedContracts;
                    try {
                        try {
                            for (var ctr : contracts) {
                                var ctrRef = ctr.toReference();
                                log.debug("applying contract {}", ctrRef);
                                proxy.getTracer().traceLogic(() -> "contract applied: " + ctrRef);
                                // A new-model contract is applied through the rule containers that
                                // ProfileHelper returns for the product's issue date, or for the
                                // current time when the product has no issue date. An old-model
                                // contract is applied as its own rule container.
                                if (ctr.getEntity().isNewModel()) {
                                    var date = MiscUtil.guarded(GeneralProductHelper.getHandler(product).findIssueDate(product), Date::new);
                                    var rules = ProfileHelper.getRuleContainersData(ctr, date);
                                    for (var data : rules) {
                                        if (applyRules(product, proxy, ctr, data.getContainer(), translateSupplierFees, calcAppliedRulesToBooking)) {
                                            if (contract == null) {
                                                contract = ctr;
                                            }
                                            // Only a container whose rules fired and whose data
                                            // carries an explicit flag can set the contract and
                                            // the flag. Once set, later containers and contracts
                                            // can no longer change them.
                                            if (!contractSet && data.isTranslateSupplierFees() != null) {
                                                contract = ctr;
                                                translateSupplierFees = data.isTranslateSupplierFees();
                                                contractSet = true;
                                            }
                                        }
                                    }
                                } else {
                                    if (applyRules(product, proxy, ctr, ctr, translateSupplierFees, calcAppliedRulesToBooking)) {
                                        if (contract == null) {
                                            contract = ctr;
                                        }
                                        if (!contractSet) {
                                            // For old-model contracts the customer infos come from
                                            // the index search. The first of them listed among
                                            // this contract's customers binds the relation's
                                            // general data to this contract and that customer
                                            // info, and supplies the translate flag.
                                            for (var customerInfo : customerInfos) {
                                                var agencyInfo = CollectionUtil.find(ctr.getEntity().getCustomers(), customerInfo.getUid());
                                                if (agencyInfo != null) {
                                                    contract = ctr;
                                                    translateSupplierFees = customerInfo.isTranslateSupplierFees();
                                                    contractRelation.getGeneralData().setContract(new NestedEntityReference<>(ctr, customerInfo));
                                                    contractRelation.getGeneralData().getContractData().setContract(ctrRef);
                                                    contractSet = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            proceedContracts = true;
                        } catch (final Exception e) {
                            log.error("failed applying rules from contracts of type {} for product {}", contractType.name(), product, e);
                            addValidationMessage(handler, product, StandartValidationMessageType.RH_ERROR_APPLYING_RULES, e, contractType);
                            proxy.getTracer().traceError("failed applying rules: contract type " + contractType.name(), e);
                            cleanupFops(contractRelation);
                            updatePreviouslyCalculatedCommissions(handler, product, proxy, contractRelation, contractRelations, previousProductContractRelations, separateSupplierFees, rateData);
                            proceedContracts = false;
                        }
                    } finally {
                        if (handler.getStatus(product) == ProductStatus.EXCHANGE || (handler.getStatus(product) == ProductStatus.REFUND && !handler.hasRefundCommissions(proxy))) {
                            setPreviousContract(product, contractRelation);
                        }
                    }
                    // After a rule-application error the relation has already been cleaned up in
                    // the catch block, so commission creation, the applied flag and trace output
                    // are skipped for it.
                    if (!proceedContracts) {
                        continue;
                    }
                    // An explicit translate-supplier-fee action from the contract rules overrides
                    // whatever the containers or customer infos chose; a null action leaves that
                    // choice in place.
                    if (proxy.getActionSet() instanceof ContractActionsProvider) {
                        var cap = ((ContractActionsProvider) proxy.getActionSet());
                        if (cap.isTranslateSupplierFee() != null) {
                            translateSupplierFees = cap.isTranslateSupplierFee();
                        }
                    }
                    // A non-null contract means at least one rule of one contract fired for this
                    // relation.
                    if (contract != null) {
                        contractRelation.getGeneralData().setTranslateSupplierFees(translateSupplierFees);
                        // A payer chosen by the rules is written onto every FOP of the relation;
                        // without a payer action the FOPs keep their payers.
                        if (proxy.getActionSet() instanceof PayerActionsProvider) {
                            var payerRef = ((PayerActionsProvider) proxy.getActionSet()).getPayer();
                            if (payerRef != null) {
                                contractRelation.getFops().forEach(fop -> fop.setPayer(payerRef));
                            }
                        }
                        // This createCommissions overload receives the translate flag, unlike the
                        // one used for previously calculated commissions. The created list then
                        // decides the manual fee, commission and discount flags for this contract
                        // type.
                        var commissions = handler.createCommissions(proxy, product, contractRelation, contractRelations,
                                previousProductContractRelations, translateSupplierFees, separateSupplierFees, rateData);
                        setManualCommissionsAppliedFlags(product, commissions, contractType);
                        addValidationMessage(handler, product, StandartValidationMessageType.RH_RULE_WAS_APPLIED, null, contractType);
                        proxy.getTracer().traceLogic(() -> "rules applied: contract type = " + contractType.name());
                        log.debug("rules applied: contract type = {}", contractType.name());
                    } else {
                        // With contracts found but no rule fired, commissions are rebuilt from
                        // earlier data just as when no contract exists. For REFUND and EXCHANGE
                        // the extra line is only a trace entry.
                        addValidationMessage(handler, product, StandartValidationMessageType.RH_NO_ONE_RULE_WAS_APPLIED, null, contractType);
                        proxy.getTracer().traceLogic(() -> "rules were not applied: contract type = " + contractType.name());

                        if (handler.getStatus(product) == ProductStatus.REFUND || handler.getStatus(product) == ProductStatus.EXCHANGE) {
                            proxy.getTracer().traceLogic("trying to copy commissions from related sell");
                        }

                        cleanupFops(contractRelation);
                        updatePreviouslyCalculatedCommissions(handler, product, proxy, contractRelation, contractRelations, previousProductContractRelations, separateSupplierFees, rateData);
                        log.warn("rules were not applied: contract type = {}", contractType.name());
                    }
                    // The flag is set for every relation that got this far, whether or not a rule
                    // fired. Without forced, prepareProducts later skips the product unless
                    // SKIP_APPLIED_RULES is explicitly FALSE.
                    handler.setContractRulesApplied(product, true);
                    // && binds tighter than ||, so the settings-based log document is written only
                    // outside simulation, while a TRUE CREATE_LOG_DOCUMENT parameter writes one
                    // even when simulating.
                    if (!simulate && ObjectCreationSettingsHelper.isCreateRulesDebugInfo(bookingFile.getNumber()) || Boolean.TRUE.equals(getFromParams(params, Parameter.CREATE_LOG_DOCUMENT))) {
                        saveLogDocument(initTrace, proxy, bookingContainer, product, contractType, params);
                    }
                    // Each processed relation adds one "trace" block holding the proxy-creation
                    // trace followed by the rule-execution trace.
                    if (info != null) {
                        info.startBlock("trace");
                        info.message(String.format("trace of %s (%s)", productTitle, contractRelation.getDescription()));
                        info.message(initTrace + "\r\n" + proxy.getTracer().getTrace());
                        info.endBlock();
                    }
                } else {
                    messages.add(SystemHelper.createMessage(MessageType.WARNING, "не удалось получить данные по типу контрактных отношений {0}", contractRelation.getDescription()));
                }
            }
            // After all relations, manually calculated fees are converted into each relation's
            // currency and attached to FOPs; the product's issuing agent is the fallback agent for
            // any new FOP.
            ProductHandler<BaseProduct> prodHandler = HandlersRegistry.get().findProductHandler(product.getClass());
            updateManuallyCalculatedFees(contractRelations, prodHandler.findIssuingAgent(product), product);
            messages.add(SystemHelper.createMessage(MessageType.MESSAGE, Messages.AirRulesHelper_productApplyRules, productTitle));
        } finally {
            // afterCommissionCalculated runs even when an exception escapes the relation loop;
            // that exception then propagates to the caller and the travel-policy pass below is
            // skipped.
            handler.afterCommissionCalculated(product);
        }
        // Travel policy is applied in a separate pass after all commissions exist, and only for
        // relations with a resolvable description and type; applyTravelPolicy itself ignores
        // non-CLIENT relations.
        for (GeneralProductContractRelationData contractRelation : contractRelations) {
            var contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
            final var relationDescription = EntityStorage.get().resolve(contractRelation.getDescription());
            if (contractType != null && relationDescription != null) {
                applyTravelPolicy(handler, product, contractRelation, traceEnabled);
            }
        }
        return proxy;
    }

    /**
     * загружает список контрактов
     */
    private static <T extends BaseProduct> MiscUtil.Pair<List<EntityContainer<Contract>>, List<ContractCustomerInfo>> getContracts(RulesProductHandler handler, T product, GeneralProductContractRelationData contractRelation,
            ContractType contractType, ProductRelatedOrganizations organizations, EntityReference<Organization> supplier, EntityReference<Organization> customer, Enum<?> provider) throws Exception {
        // Source order: contracts supplied by the handler, a manual contract, the handler's
        // default contract, a new-model search, then old-model indexes. Customer infos come from
        // the first contract in the list, from the single contract, or from the old-model index
        // search.
        List<EntityContainer<Contract>> contracts = handler.getContracts(product, contractType);
        List<ContractCustomerInfo> customerInfos;
        if (CollectionUtil.isNotEmpty(contracts)) {
            customerInfos = contracts.get(0).getEntity().getCustomers();
        } else {
            EntityContainer<Contract> contract = EntityStorage.get().resolve(contractRelation.getGeneralData().getContractData().getManualContract());
            if (null == contract) {
                contract = EntityStorage.get().resolve(handler.getDefaultContract(product, contractType));
            }
            if (null == contract) {
                contract = getContract(contractType, product, organizations.blankOwner, supplier, customer, handler.getValidationMessages(product), handler.getIssueDate(product), provider, null);
            }
            if (contract != null) {
                contracts = Collections.singletonList(contract);
                customerInfos = contract.getEntity().getCustomers();
            } else {
                // The old-model search gets the provider only when it is a hotel provider; any
                // other provider type is searched as if no provider were given.
                MiscUtil.Pair<List<EntityContainer<Contract>>, List<ContractCustomerInfo>> collectRes = collectOldContracts(contractType, product, handler, organizations.blankOwner, supplier, customer, (provider instanceof HotelProvider) ? provider : null);
                contracts = collectRes.getFirst();
                customerInfos = collectRes.getSecond();
            }
        }
        return new MiscUtil.Pair<>(contracts, customerInfos);
    }

    /**
     * проводит обработку правил для сделки
     */
    private static <T extends BaseProduct, P, A> boolean applyRules(T product, RuleProxy<P, A> proxy, EntityContainer<Contract> contract, EntityContainer<? extends BaseRulesContainer> container, boolean translateSupplierFees, boolean calcAppliedRulesToBooking) throws Exception {
        // The translate flag is written into the property set before the container runs, so the
        // rules can read it. Applied rules are compared before and after the run: if the proxy
        // already had {r1} and ends with {r1, r2}, only r2 counts and the method returns true. A
        // rule already present before this container does not count as fired here.
        proxy.getTracer().traceLogic(() -> "container applied: " + container.toReference());
        final P ps = proxy.getPropertySet();
        if (ps instanceof TranslateSupplierFeesPropertyProvider) {
            ((TranslateSupplierFeesPropertyProvider) ps).setTranslateSupplierFees(translateSupplierFees);
            proxy.getTracer().traceLogic(() -> "translate supplier fees is set to" + translateSupplierFees);
        }
        final var appliedRulesBefore = new HashSet<>(proxy.getAppliedRules());
        RulesHelper.applyContainerRules(container, Collections.singletonList(proxy), product);
        var appliedRulesLocal = new LinkedHashSet<>(proxy.getAppliedRules());
        appliedRulesLocal.removeAll(appliedRulesBefore);
        if (!appliedRulesLocal.isEmpty()) { //запись информации по примененным правилам
            // When requested, the rules fired by this container are turned into booking-level
            // applied-rule records and appended to the booking file of the product's reservation.
            if (calcAppliedRulesToBooking) {
                var appliedRules = RulesHelper.calcAppliedRulesToBooking(proxy, appliedRulesLocal, Collections.singletonList(container), product, contract);
                product.getReservation().getBookingFile().getAppliedRules().addAll(appliedRules);
            }
            return true;
        }
        return false;
    }

    // Copies the contract choice from the matching relation of the previous product, for refunds
    // and exchanges. Nothing changes when there is no previous product or no relation with the
    // same description.
    private static <T extends BaseProduct> void setPreviousContract(T product, GeneralProductContractRelationData contractRelation) {
        ProductHandler<T> handler = GeneralProductHelper.getHandler(product);
        T prev = handler.getPreviousProduct(product);
        if (null == prev) {
            return;
        }
        var prevRelation = GeneralProductHelper.findContractRelation(handler.getUnmodifiableContractRelations(prev), contractRelation.getDescription());
        if (null == prevRelation) {
            return;
        }
        var generalData = contractRelation.getGeneralData();
        var prevGeneralData = prevRelation.getGeneralData();
        // The nested contract reference is always copied. The plain contract reference is copied
        // only when no manual contract is set, so a manual choice keeps its own reference.
        generalData.setContract(prevGeneralData.getContract());

        var contractData = generalData.getContractData();
        if (contractData.getManualContract() == null) {
            contractData.setContract(prevGeneralData.getContractData().getContract());
        }
    }

    /**
     * применяет политику поездки к услуге
     */
    public static <A, T extends BaseProduct, P> void applyTravelPolicy(RulesProductHandler<T, P, A> handler, T product, GeneralProductContractRelationData contractRelation, boolean traceEnabled) {
        // Travel policy applies only to CLIENT relations. Any error, including an Error, becomes a
        // validation message on the product instead of propagating.
        if (GeneralProductHelper.getContractType(contractRelation.getDescription()) != ContractType.CLIENT) {
            return;
        }

        try {
            handler.applyTravelPolicy(product, contractRelation, traceEnabled);
        } catch (Throwable e) {
            addValidationMessage(handler, product, StandartValidationMessageType.RH_RULE_APPLY_TRAVEL_POLICY_ERROR, e);
        }
    }

    /**
     * обновляет данные по сделке
     */
    private static <T extends BaseProduct> ExchangeRateData updateServiceData(T product, GeneralProductContractRelationData contractRelation, GeneralProductHelper.RelationData last, List<EntityContainer<Contract>> contracts, EntityReference<Organization> customerRef) {
        // Sets the contract references, currency and rate of the relation and recalculates its
        // service data. It converts the equivalent fare when the contract currency differs,
        // balances the service FOPs against the payment price and the VAT correction, and returns
        // the rate to use for commissions.
        ContractRelationGeneralData generalData = contractRelation.getGeneralData();
        EntityContainer<Contract> contractCtr;
        // A single new-model contract is bound to its first customer info, or to nothing when it
        // lists none. Otherwise buildContractNestedRef picks a contract and customer entry for the
        // customer on the issue date (now if absent), and contractCtr is the contract whose uid
        // matches that choice.
        if (contracts.size() == 1 && contracts.get(0).getEntity().isNewModel()) {
            contractCtr = contracts.get(0);
            generalData.setContract(contractCtr.getEntity().getCustomers().isEmpty() ? null
                    : new NestedEntityReference<>(contractCtr, contractCtr.getEntity().getCustomers().get(0)));
        } else {
            var date = GeneralProductHelper.getHandler(product).findIssueDate(product);
            if (null == date) {
                date = new Date();
            }
            var ref = AirRulesHelper.buildContractNestedRef(contracts, customerRef, date);
            contractCtr = ref != null ? contracts.stream()
                    .filter(c -> ref.getUid().equals(c.getUid())).findFirst()
                    .orElse(null) : null;
            generalData.setContract(ref);
        }

        generalData.getContractData().setContract(contractCtr != null ? contractCtr.toReference() : null);
        // The translate flag is reset here; applyRules sets it again only when a contract's rules
        // fire for this relation.
        generalData.setTranslateSupplierFees(null);

        ProductHandler<T> ph = GeneralProductHelper.getHandler(product);
        ProductStatus productStatus = ph.getStatus(product);
        Date productDate = GeneralProductHelper.getProductDate(product);
        EntityReference<Organization> supplier = GeneralProductHelper.getSupplier(product);
        // The rate is derived from the contracts' currency for this customer, converting from the
        // currency carried over from the previous relation. When it is null, the relation keeps
        // the previous relation's currency.
        ExchangeRateData rateData = RulesHelper.getExchangeRateData(contracts, customerRef, productDate, supplier, last.getCurrency(), false);
        boolean isVendor = GeneralProductHelper.getContractType(contractRelation.getDescription()) == ContractType.VENDOR;
        boolean isFareFopsRelevant = last.isFareFopsRelevant();
        // A GDS currency rate is used only for vendor relations where the fare FOPs are relevant;
        // when present it overrides the computed rate.
        Double gdsCurrencyRate = isVendor && isFareFopsRelevant && rateData != null ? ph.getGdsCurrencyRate(product) : null;

        if (gdsCurrencyRate != null) {
            MulticurrencyHelper.modifyExchangeRateData(rateData, gdsCurrencyRate);
        }

        generalData.setCurrency(rateData != null ? rateData.getCurrency() : new CurrencyInfoReference(last.getCurrency()));
        generalData.setRate(rateData);

        var currency = ContractRelationHelper.currencyCode(generalData);
        var serviceData = contractRelation.getServiceData();
        var detalization = serviceData.getDetalization();

        // The fare is converted only for a vendor relation with relevant fare FOPs, a rate
        // coefficient other than 1, and a fare currency that differs from the relation currency.
        // Then the equivalent fare is recomputed, last is refreshed from the equivalent sums and
        // FOPs are marked for update. If that changed last's currency, the rate is rebuilt from
        // the new currency.
        if (isVendor && isFareFopsRelevant
                && rateData != null && rateData.getCoefficient() != 1
                && !last.getFareCurrency().equals(currency)
        ) {
            var exchangeRateCondition = MulticurrencyHelper.buildExchangeRateCondition(rateData);
            var rateData2 = (gdsCurrencyRate != null) ? rateData
                    : MulticurrencyHelper.buildExchangeRateData(last.getFareCurrency(), currency, exchangeRateCondition, GeneralProductHelper.getOperationDate(product), supplier, false);
            String prevCurrency = last.getCurrency();
            ph.updateProductEquivalentFare(product, rateData2);
            last.updateFromEquivalentSums(product);
            last.setUpdateFops(true);
            if (!last.getCurrency().equals(prevCurrency)) {
                rateData = MulticurrencyHelper.buildExchangeRateData(last.getCurrency(), currency, exchangeRateCondition, productDate, supplier, false);
                generalData.setRate(rateData);
            }
        }
        // The VAT correction is captured before GeneralProductHelper.updateServiceData
        // recalculates it, so the difference can be moved onto a service FOP further down.
        var oldCorrect = serviceData.getDetalization().getCorrectVat();
        GeneralProductHelper.updateServiceData(product, contractRelation, last);
        // For vendor relations without relevant fare FOPs, the equivalent fare is refreshed when
        // it is missing, differs in value from the detalization fare, or is in another currency.
        // The contract rate is reused when the fare and the current currency agree; otherwise a
        // rate from the fare currency is built.
        if (isVendor && !isFareFopsRelevant) { //обновляем сумму билета
            Money fare = ph.getProductEquivalentFare(product);
            if (null == fare
                    || (fare.getValue() != null && detalization.getFare().compareTo(fare.getValue()) != 0)
                    || !currency.equals(fare.getCurrency())) {
                ExchangeRateData rateData2;
                if (last.getFareCurrency().equals(last.getCurrency())) {
                    rateData2 = rateData;
                } else {
                    var operationDate = GeneralProductHelper.getOperationDate(product);
                    rateData2 = MulticurrencyHelper.buildExchangeRateData(last.getFareCurrency(), currency, MulticurrencyHelper.buildExchangeRateCondition(generalData.getRate()), operationDate, supplier, false);
                }
                ph.updateProductEquivalentFare(product, rateData2);
            }
        }
        // Any rate taken from a contract forces the FOP amounts to be recalculated below.
        if (rateData != null) {
            last.setUpdateFops(true); //значит из контракта была подтянута валюта и нам также требуется обновить сумму фопа
        }
        if (last.shouldUpdateFops()) {
            var previousProduct = ph.getPreviousProduct(product);
            // The extra price applies only when the previous product is an EXCHANGE that itself
            // has a previous product. The sum of service FOPs on that earlier product's matching
            // relation is compared with the sum of this relation's TICKET FOPs.
            if (previousProduct != null && ph.getStatus(previousProduct) == ProductStatus.EXCHANGE) {
                if (ph.getPreviousProduct(previousProduct) != null) {
                    BigDecimal prevExchangePrice = BigDecimal.ZERO;
                    var prevSellProduct = ph.getPreviousProduct(previousProduct);
                    var prevRelation = GeneralProductHelper.findContractRelation(ph.getUnmodifiableContractRelations(prevSellProduct), contractRelation.getDescription());
                    if (prevRelation != null) {
                        prevExchangePrice = prevRelation.getFops().stream()
                                .filter(GeneralProductHelper::isServiceFop)
                                .map(GeneralProductFop::getEquivalentAmount)
                                .filter(Objects::nonNull)
                                .reduce(BigDecimal.ZERO, BigDecimal::add);
                    }
                    BigDecimal currentExchangePrice = contractRelation.getFops().stream()
                            .filter(f -> f.getType() == PaymentType.TICKET)
                            .map(GeneralProductFop::getEquivalentAmount)
                            .filter(Objects::nonNull)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                    // Example: earlier service FOPs total 1000 and current TICKET FOPs total 700,
                    // giving +300, so a TICKET service FOP of 700 becomes 1000. With -200 instead,
                    // a FOP of 100 would fall to -100 and is clamped to 0.
                    final BigDecimal addToExchangeFop = prevExchangePrice.subtract(currentExchangePrice);

                    if (BigDecimal.ZERO.compareTo(addToExchangeFop) != 0) {
                        GeneralProductFop exchangeFop = contractRelation.getFops().stream()
                                .filter(GeneralProductHelper::isServiceFop)
                                .filter(f -> f.getType() == PaymentType.TICKET)
                                .findFirst().orElse(null);
                        // When no TICKET service FOP exists, a new one is added to the relation's
                        // FOP list so that the amount set on it below is kept.
                        if (null == exchangeFop) {
                            exchangeFop = new GeneralProductFop();
                            exchangeFop.setType(PaymentType.TICKET);
                            exchangeFop.setEquivalentAmount(BigDecimal.ZERO);
                            contractRelation.getFops().add(exchangeFop);
                        }
                        BigDecimal surcharge = MiscUtil.guarded(exchangeFop.getEquivalentAmount()).add(addToExchangeFop);
                        if (BigDecimal.ZERO.compareTo(surcharge) > 0) {
                            surcharge = BigDecimal.ZERO;
                        }
                        exchangeFop.setEquivalentAmount(surcharge);
                    }
                }
            }
            // The service FOPs must cover the payment price, net of hidden fees carried on them.
            // Example: payment price 1200, service FOPs total 1000 including a hidden fee of 50,
            // so 950 is covered and 250 is added.
            BigDecimal paymentPrice = serviceData.getPaymentPrice();
            BigDecimal paymentPricePrice = contractRelation.getFops().stream()
                    .filter(GeneralProductHelper::isServiceFop)
                    .map(GeneralProductFop::getEquivalentAmount)
                    .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add)
                    .subtract(contractRelation.getFops().stream().filter(GeneralProductHelper::isServiceFop)
                            .flatMap(f -> f.getCommissions().stream())
                            .filter(c -> GeneralProductHelper.isHiddenFee(c.getCommissionProperties()))
                            .map(BaseCommission::getEquivalentAmount)
                            .filter(Objects::nonNull)
                            .reduce(BigDecimal.ZERO, BigDecimal::add));
            final BigDecimal addToServiceFop = paymentPrice.subtract(paymentPricePrice);
            if (BigDecimal.ZERO.compareTo(addToServiceFop) != 0) {
                // The difference goes to the first service FOP of type CASH, else INVOICE, else
                // any service FOP. Only when none exists is a new CASH FOP created, announced to
                // OnCreateFopListener and added.
                GeneralProductFop serviceFop = contractRelation.getFops().stream()
                        .filter(GeneralProductHelper::isServiceFop)
                        .filter(f -> f.getType() == PaymentType.CASH)
                        .findFirst().orElse(null);
                if (null == serviceFop) {
                    serviceFop = contractRelation.getFops().stream()
                            .filter(GeneralProductHelper::isServiceFop)
                            .filter(f -> f.getType() == PaymentType.INVOICE)
                            .findFirst().orElse(null);
                }
                if (null == serviceFop) {
                    serviceFop = contractRelation.getFops().stream()
                            .filter(GeneralProductHelper::isServiceFop)
                            .findFirst().orElse(null);
                }
                // A FOP made here is added to contractRelation's FOP list unless the listener
                // attached it already.
                if (null == serviceFop) {
                    serviceFop = new GeneralProductFop();
                    serviceFop.setType(PaymentType.CASH);
                    serviceFop.setEquivalentAmount(BigDecimal.ZERO);
                    OnCreateFopListener.fire(product, serviceFop, GeneralProductHelper.getContractType(contractRelation.getDescription()));
                }
                serviceFop.setEquivalentAmount(MiscUtil.guarded(serviceFop.getEquivalentAmount()).add(addToServiceFop));
                if (!contractRelation.getFops().contains(serviceFop)) {
                    contractRelation.getFops().add(serviceFop);
                }
            }
        }

        // The change in VAT correction is put on a service FOP chosen the same way as above.
        // Example: a correction of 10 before and 25 after adds 15; an unchanged correction adds
        // nothing.
        final var correct = MiscUtil.guarded(serviceData.getDetalization().getCorrectVat()).subtract(MiscUtil.guarded(oldCorrect));
        if (BigDecimal.ZERO.compareTo(correct) != 0) {
            GeneralProductFop serviceFop = contractRelation.getFops().stream().filter(GeneralProductHelper::isServiceFop).filter(f -> f.getType() == PaymentType.CASH).findFirst().orElse(null);
            if (null == serviceFop) {
                serviceFop = contractRelation.getFops().stream().filter(GeneralProductHelper::isServiceFop).filter(f -> f.getType() == PaymentType.INVOICE).findFirst().orElse(null);
            }
            if (null == serviceFop) {
                serviceFop = contractRelation.getFops().stream().filter(GeneralProductHelper::isServiceFop).findFirst().orElse(null);
            }
            if (null == serviceFop) {
                serviceFop = new GeneralProductFop();
                serviceFop.setType(PaymentType.CASH);
                serviceFop.setEquivalentAmount(BigDecimal.ZERO);
                OnCreateFopListener.fire(product, serviceFop, GeneralProductHelper.getContractType(contractRelation.getDescription()));
            }
            serviceFop.setEquivalentAmount(MiscUtil.guarded(serviceFop.getEquivalentAmount()).add(correct));
            if (!contractRelation.getFops().contains(serviceFop)) {
                contractRelation.getFops().add(serviceFop);
            }
        }
        // For REFUND and EXCHANGE, if the previous product's matching relation uses the same
        // currency, its rate is returned, so commissions use the original sale's rate. The general
        // data still keeps the newly computed rate.
        if (ProductStatus.REFUND == productStatus || ProductStatus.EXCHANGE == productStatus) {
            T previousProduct = ph.getPreviousProduct(product);
            if (previousProduct != null) {
                var prevRelation = GeneralProductHelper.findContractRelation(ph.getUnmodifiableContractRelations(previousProduct), contractRelation.getDescription());
                if (prevRelation != null) {
                    var prevGeneralData = prevRelation.getGeneralData();
                    var prevCurrency = ContractRelationHelper.currencyCode(prevGeneralData);
                    if (Objects.equals(currency, prevCurrency)) {
                        return prevRelation.getGeneralData().getRate();
                    }
                }
            }
        }
        return rateData;
    }

    /**
     * вычищает рассчитанные ранее комиссионные данные
     */
    private static void clearCommissions(List<GeneralProductContractRelationData> relations) {
        // Clears every relation against the full list, because whether a manual commission was
        // translated depends on the relation before it.
        for (GeneralProductContractRelationData relation : relations) {
            clearCommissionList(relation, relations);
        }
    }

    // Removes every commission except manually calculated fees, commissions and discounts. Manual
    // ones are removed too when they were translated from the preceding relation, and commissions
    // whose properties cannot be resolved are always removed.
    static void clearCommissionList(GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> allRelations) {
        var commissions = relation.getCommissions();
        final var it = commissions.iterator();
        GeneralProductCommission commission;
        while (it.hasNext()) {
            commission = it.next();
            var commissionTranslated = isCommissionTranslated(commission, relation, allRelations);
            var ctr = EntityStorage.get().resolve(commission.getCommissionProperties());
            if (((ctr == null) || !((ctr.getEntity() instanceof FeeProperties) && ((FeeProperties) ctr.getEntity()).getType() == FeeType.MANUALLY_CALCULATED) || commissionTranslated)
                    && ((ctr == null) || !((ctr.getEntity() instanceof CommissionProperties) && ((CommissionProperties) ctr.getEntity()).isManuallyCalculated()) || commissionTranslated)
                    && ((ctr == null) || !((ctr.getEntity() instanceof DiscountProperties) && ((DiscountProperties) ctr.getEntity()).getType() == DiscountType.MANUALLY_CALCULATED) || commissionTranslated)) {
                it.remove();
            }
        }
    }

    private static boolean isCommissionTranslated(GeneralProductCommission commission, GeneralProductContractRelationData relation,
            List<GeneralProductContractRelationData> allRelations) {
        // relation must be an element of allRelations: indexOf would give -1 and get(-2) would
        // throw. The first relation is never translated, and only the immediately preceding
        // relation is compared, by commission properties.
        var idx = allRelations.indexOf(relation);
        if (idx == 0) return false;
        var previousRelation = allRelations.get(idx - 1);
        return previousRelation.getCommissions().stream().anyMatch(c -> MiscUtil.equals(c.getCommissionProperties(), commission.getCommissionProperties()));
    }

    /**
     * удаляет сообщения о примененных правилах в предыдущем расчете
     */
    private static void deleteRulesValidationMessages(List<ValidationMessage> messages) {
        // Only messages of the RULES category are removed; other validation messages of the
        // product stay.
        messages.removeIf(validationMessage -> validationMessage.getCategory() == ValidationMessageCategory.RULES);
    }

    // Products whose ticket type is outside this list get their commissions cleared and are
    // skipped; a product with no ticket type is processed.
    public static List<TicketType> VALID_TICKET_TYPES = Arrays.asList(TicketType.OWN, TicketType.NOT_OWN, TicketType.EXTERNAL, TicketType.CORRECTION, TicketType.REFERRAL);

    /**
     * проверяет возможность расчета по договорам и возвращает список продуктов для
     * проставления правил
     */
    private static <P extends BaseProduct> List<P> prepareProducts(EntityContainer<BookingFile> bookingCtr, RulesProductHandler handler, boolean forced, boolean simulate, List<Message> messages,
            Map<Parameter, Object> params, boolean traceEnabled) throws Exception {
        // Skip order: foreign class, checked product, rules not applicable, rules already applied,
        // related shipment, VOID status, invalid ticket type. Only the products that pass every
        // check are returned, sorted for calculation.
        List<P> result = new ArrayList<>();
        BookingFile bookingFile = bookingCtr.getEntity();
        final var productHandler = HandlersRegistry.get().findProductHandler(handler.getProductClass());
        for (final var reservation : bookingFile.getReservations()) {
            for (final var baseProduct : reservation.getProducts()) {
                if (!handler.getProductClass().equals(baseProduct.getClass())) {
                    continue;
                }
                final var product = (P) baseProduct;
                final var productTitle = productHandler.generateProductName(product);
                log.debug("analyzing product {}", productTitle);
                if (handler.isChecked(product)) {
                    messages.add(SystemHelper.createMessage(MessageType.WARNING, Messages.GeneralProductRulesHelper_ruleNotApplyAnchecked, productTitle));
                    log.debug("product is checked, skipping");
                    continue;
                }
                if (!handler.isRulesApplicable(product)) {
                    messages.add(SystemHelper.createMessage(MessageType.MESSAGE, Messages.GeneralProductRulesHelper_rulesNotAppliesOnThisProduct, productTitle));
                    log.debug("rules not applicable to product, skipping");
                    continue;
                }
                // With a null parameter map the lookup gives null, which is not FALSE, so an
                // already calculated product is skipped unless forced; only an explicit FALSE
                // disables this check.
                if (!Boolean.FALSE.equals(getFromParams(params, Parameter.SKIP_APPLIED_RULES)) && handler.isContractRulesApplied(product) && !forced) {
                    messages.add(SystemHelper.createMessage(MessageType.WARNING, Messages.GeneralProductRulesHelper_ruleNotApplyEarlier, productTitle));
                    log.debug("contract rules for product were already applied, skipping");
                    continue;
                }
                // A product with a shipment is not recalculated, but its earlier travel-policy
                // rules are removed and travel policy is applied again for each of its relations.
                if (ShipmentHelper.hasRelatedShipment(product)) {
                    messages.add(SystemHelper.createMessage(MessageType.WARNING, Messages.AirRulesHelper_productHasShimpent, productTitle));
                    log.debug("product {} has related shipment,  skipping", productTitle);
                    product.getReservation().getBookingFile().getAppliedRules().removeIf(r ->
                            r.isTravelPolicyRule() && product.getUid().equals(r.getProductUid()));
                    final List<GeneralProductContractRelationData> contractRelations = handler.getContractRelations(product);
                    for (GeneralProductContractRelationData contractRelation : contractRelations) {
                        applyTravelPolicy(handler, product, contractRelation, traceEnabled);
                    }
                    continue;
                }
                // The old debug log documents of the product are deleted before the VOID and
                // ticket-type checks, so they go even for products skipped below.
                if (!simulate && ObjectCreationSettingsHelper.isCreateRulesDebugInfo(bookingCtr.getEntity().getNumber())) {
                    deleteLogDocument(bookingCtr.toReference(), product.getUid());
                }
                if (handler.getStatus(product) == ProductStatus.VOID) {
                    deleteRulesValidationMessages(handler.getValidationMessages(product));
                    log.debug("status is VOID, skipping");
                    continue;
                }
                final var ticketType = handler.getTicketType(product);
                if (ticketType != null && !VALID_TICKET_TYPES.contains(ticketType)) {
                    deleteRulesValidationMessages(handler.getValidationMessages(product));
                    clearCommissions(handler.getContractRelations(product));
                    log.debug("product is not in {}, skipping", VALID_TICKET_TYPES);
                    continue;
                }
                result.add(product);
                log.debug("product was added to product list");
            }
        }
        // Products are ordered by their joined product numbers, then by status: other statuses 0,
        // SELL 1, REFUND and EXCHANGE 2. For example, a SELL and a REFUND with the same numbers
        // are ordered SELL first.
        result.sort(new Comparator<>() { //корректная последовательность применения правил
            @Override
            public int compare(P o1, P o2) {
                int res = TextUtil.compare(TextUtil.collection2String(productHandler.getProductNumbers(o1)), TextUtil.collection2String(productHandler.getProductNumbers(o2)), false, false);
                if (res != 0) {
                    return res;
                }
                return getStatusOrder(handler.getStatus(o1)) - getStatusOrder(handler.getStatus(o2));
            }

            private int getStatusOrder(ProductStatus status) {
                if (status == ProductStatus.SELL) {
                    return 1;
                } else if (status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE) {
                    return 2;
                } else {
                    return 0;
                }
            }

        });
        return result;
    }

    // Returns null when the map is null or lacks the key, so callers compare with Boolean.TRUE or
    // Boolean.FALSE instead of unboxing.
    private static Object getFromParams(Map<Parameter, Object> params, Parameter parameter) {
        return params != null ? params.get(parameter) : null;
    }

    /**
     * удаляет ранее созданные log документы
     */
    private static void deleteLogDocument(EntityReference<BookingFile> reference, String uid) {
        // Matches DEBUG_RULES documents owned by the booking whose navigation key equals the
        // product uid or is empty; saveLogDocument stores the product uid as navigation key.
        final var query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.type.name(), DocumentType.DEBUG_RULES));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.owner.name(), reference));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq("navigationKey", uid),
                SearchCriterion.eq("navigationKey", null)));
        for (var doc : StorageHelper.getEntityContainers(query, BasicDocumentIndex.class)) {
            EntityStorage.get().delete(doc);
        }
    }

    /**
     * добавляем сообщения
     */
    private static <T extends BaseProduct, P, A> void addValidationMessage(RulesProductHandler<T, P, A> handler, T product, ValidationMessageType type, Throwable e, Object... parameters) {
        // The optional parameters are passed into the created validation message, which is
        // appended to the product's own validation message list.
        final var result = ValidationMessageHelper.createValidationMessage(type, e, parameters);
        handler.getValidationMessages(product).add(result);
    }

    public static <T extends BaseProduct, P> EntityContainer<Contract> getContract(ContractType contractType, T product, EntityReference<Organization> blankOwner, EntityReference<Organization> supplier, EntityReference<Organization> customer, List<ValidationMessage> messages, Date date, Enum<?> provider, P propertySet) throws Exception {
        // Picks one new-model contract. With no customer, a type-specific message is added and
        // null returned. A VENDOR relation with no supplier and no provider falls back to the
        // blank owner as supplier, or gives up when there is none.
        var productTitle = getProductTitle(product);
        if (customer == null) {
            switch (contractType) {
                case VENDOR:
                    messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_VENDOR_CONTRACT_DIDNT_APPIED_AGENCY_NOT_DEFINED, productTitle));
                    break;
                case SUBAGENCY:
                    messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_SUBAGENCY_CONTRACT_DIDNT_APPIED_SUBAGENCY_NOT_DEFINED, productTitle));
                    break;
                case CLIENT:
                    messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_CLIENT_CONTRACT_DIDNT_APPIED_CUSTOMER_NOT_DEFINED, productTitle));
                    break;
                default:
                    break;
            }
            return null;
        }
        EntityReference<Organization> correctedSupplier = supplier;
        if ((supplier == null) && (contractType == ContractType.VENDOR) && (null == provider)) {
            if (blankOwner == null) {
                messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_VENDOR_AND_BLANKOWNER, productTitle));
                return null;
            }
            correctedSupplier = blankOwner;
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_VENDOR_TRY_BLANKOWNER, productTitle, correctedSupplier));
        }
        // Search order: the customer with the supplier; the customer with the all-agencies profile
        // as supplier; for CLIENT the all-clients profile with the supplier, for SUBAGENCY the
        // all-agencies profile with the supplier; finally all-clients with all-agencies, or
        // all-agencies on both sides.
        var contractIndices = getContractIndices(contractType, blankOwner, customer, date, provider, correctedSupplier);

        EntityReference<Organization> allAgenciesProfile = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllAgenciesProfile();
        EntityReference<Organization> allClientsProfile = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllClientsProfile();
        if ((contractIndices.isEmpty()) && (allAgenciesProfile != null)) {
            contractIndices = getContractIndices(contractType, blankOwner, customer, date, provider, allAgenciesProfile);
        }
        if (contractIndices.isEmpty()) {
            if ((contractType.equals(ContractType.CLIENT)) && (allClientsProfile != null)) {
                contractIndices = getContractIndices(contractType, blankOwner, allClientsProfile, date, provider, correctedSupplier);
            } else if ((contractType.equals(ContractType.SUBAGENCY)) && (allAgenciesProfile != null)) {
                contractIndices = getContractIndices(contractType, blankOwner, allAgenciesProfile, date, provider, correctedSupplier);
            }
        }
        if (contractIndices.isEmpty()) {
            if ((contractType.equals(ContractType.CLIENT)) && (allAgenciesProfile != null) && (allClientsProfile != null)) {
                contractIndices = getContractIndices(contractType, blankOwner, allClientsProfile, date, provider, allAgenciesProfile);
            } else if ((contractType.equals(ContractType.SUBAGENCY)) && (allAgenciesProfile != null)) {
                contractIndices = getContractIndices(contractType, blankOwner, allAgenciesProfile, date, provider, allAgenciesProfile);
            }
        }
        // The final choice among the found indices goes through the preferred client number, a dry
        // rule run, and the default contract.
        return getContract(product, contractType, contractIndices, propertySet);
    }

    /**
     * определяет договоры, подлежащие применению
     */
    public static <T extends BaseProduct> List<EntityContainer<Contract>> getContracts(ContractType contractType, T product, EntityReference<Organization> blankOwner, EntityReference<Organization> supplier, EntityReference<Organization> customer, List<ValidationMessage> messages, Date date, Enum<?> provider) {
        // Returns every new-model contract found by the same widening search. It returns an empty
        // list when the search was not possible, for example with a null customer.
        var contractIndices = getContractIndices(contractType, product, blankOwner, supplier, customer, messages, date, provider);
        if (CollectionUtil.isEmpty(contractIndices)) {
            return Collections.emptyList();
        }
        return getContracts(product, contractType, contractIndices);
    }

    private static <T extends BaseProduct> List<ContractIndex> getContractIndices(ContractType contractType, T product, EntityReference<Organization> blankOwner, EntityReference<Organization> supplier, EntityReference<Organization> customer, List<ValidationMessage> messages, Date date, Enum<?> provider) {
        // Runs the same widening search as getContract. It returns null instead of a list when the
        // customer is null, or when a VENDOR relation has neither supplier nor blank owner.
        var productTitle = getProductTitle(product);
        if (customer == null) {
            switch (contractType) {
                case VENDOR:
                    messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_VENDOR_CONTRACT_DIDNT_APPIED_AGENCY_NOT_DEFINED, productTitle));
                    break;
                case SUBAGENCY:
                    messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_SUBAGENCY_CONTRACT_DIDNT_APPIED_SUBAGENCY_NOT_DEFINED, productTitle));
                    break;
                case CLIENT:
                    messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_CLIENT_CONTRACT_DIDNT_APPIED_CUSTOMER_NOT_DEFINED, productTitle));
                    break;
                default:
                    break;
            }
            return null;
        }
        EntityReference<Organization> correctedSupplier = supplier;
        if ((supplier == null) && (contractType == ContractType.VENDOR) && (null == provider)) {
            if (blankOwner == null) {
                messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_VENDOR_AND_BLANKOWNER, productTitle));
                return null;
            }
            correctedSupplier = blankOwner;
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_VENDOR_TRY_BLANKOWNER, productTitle, correctedSupplier));
        }
        var contractIndices = getContractIndices(contractType, blankOwner, customer, date, provider, correctedSupplier);

        EntityReference<Organization> allAgenciesProfile = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllAgenciesProfile();
        EntityReference<Organization> allClientsProfile = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllClientsProfile();
        if ((contractIndices.isEmpty()) && (allAgenciesProfile != null)) {
            contractIndices = getContractIndices(contractType, blankOwner, customer, date, provider, allAgenciesProfile);
        }
        if (contractIndices.isEmpty()) {
            if ((contractType.equals(ContractType.CLIENT)) && (allClientsProfile != null)) {
                contractIndices = getContractIndices(contractType, blankOwner, allClientsProfile, date, provider, correctedSupplier);
            } else if ((contractType.equals(ContractType.SUBAGENCY)) && (allAgenciesProfile != null)) {
                contractIndices = getContractIndices(contractType, blankOwner, allAgenciesProfile, date, provider, correctedSupplier);
            }
        }
        if (contractIndices.isEmpty()) {
            if ((contractType.equals(ContractType.CLIENT)) && (allAgenciesProfile != null) && (allClientsProfile != null)) {
                contractIndices = getContractIndices(contractType, blankOwner, allClientsProfile, date, provider, allAgenciesProfile);
            } else if ((contractType.equals(ContractType.SUBAGENCY)) && (allAgenciesProfile != null)) {
                contractIndices = getContractIndices(contractType, blankOwner, allAgenciesProfile, date, provider, allAgenciesProfile);
            }
        }
        return contractIndices;
    }

    // Searches new-model contract indices. Supplier must match exactly; with a provider, contracts
    // without a supplier also qualify. Vendor is the blank owner or empty. Hotel and transfer
    // providers each match their own field or empty while the other field must be empty; otherwise
    // both must be empty.
    private static List<ContractIndex> getContractIndices(ContractType contractType, EntityReference<Organization> blankOwner, EntityReference<Organization> customer, Date date, Enum<?> provider, EntityReference<Organization> correctedSupplier) {
        var query = new SearchQuery();
        query.getCriteria().getCriterions()
                .add(SearchCriterion.eq(ContractIndex.Property.newModel.name(), true));
        if (null == provider) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.supplier.name(), correctedSupplier));
        } else {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ContractIndex.Property.supplier.name(), correctedSupplier),
                    SearchCriterion.eq(ContractIndex.Property.supplier.name(), null)));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.customer.name(), customer));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.contractType.name(), contractType));
        if (blankOwner != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ContractIndex.Property.vendor.name(), blankOwner),
                    SearchCriterion.eq(ContractIndex.Property.vendor.name(), null)));
        }
        if (provider instanceof HotelProvider) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ContractIndex.Property.provider.name(), provider),
                    SearchCriterion.eq(ContractIndex.Property.provider.name(), null)));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.transferProvider.name(), null));
        } else if (provider instanceof TransferProvider) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ContractIndex.Property.transferProvider.name(), provider),
                    SearchCriterion.eq(ContractIndex.Property.transferProvider.name(), null)));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.provider.name(), null));
        } else {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.provider.name(), null));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.transferProvider.name(), null));
        }
        // Validity is compared by whole days. For an issue date on the 15th at 10:00, a contract
        // starting on the 15th at 18:00 qualifies because the start is compared with the day's
        // end. A contract ending on the 15th at 00:00 qualifies because the end is compared with
        // the day's start.
        if (date != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ContractIndex.Property.startDate.name(), null),
                    SearchCriterion.le(ContractIndex.Property.startDate.name(), MiscUtil.setDayEndTime(date))
            ));
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ContractIndex.Property.endDate.name(), null),
                    SearchCriterion.ge(ContractIndex.Property.endDate.name(), MiscUtil.clearTime(date))
            ));
        }

        return new ArrayList<>(
                EntityStorage.get().search(ContractIndex.class, query, IrrelevanceTolerantEntityStorage.IRRELEVANCE_TOLERANT_PARAMS).getData());
    }

    /**
     * находит устаревшие договора
     * @return пара (найденные договора, найденные данные для проставления в сегмент контракта
     * (обычно агентства клиента)
     */
    public static <T extends BaseProduct, P, A> MiscUtil.Pair<List<EntityContainer<Contract>>, List<ContractCustomerInfo>> collectOldContracts(ContractType contractType, T product, RulesProductHandler<T, P, A> handler, EntityReference<Organization> blankOwner, EntityReference<Organization> supplier, EntityReference<Organization> customer, Enum<?> provider) {
        // Searches old-model contract customer indexes, those with newModel empty or false.
        // Supplier and customer sets are widened with the profile organizations, and the result is
        // sorted. It returns the distinct contracts and the customer infos the matched indexes
        // point to; early exits return a null customer-info list.
        var productTitle = getProductTitle(product);
        var messages = handler.getValidationMessages(product);
        var emptyList = Collections.<EntityContainer<Contract>>emptyList();
        if (customer == null) {
            switch (contractType) {
                case VENDOR:
                    messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_VENDOR_CONTRACT_DIDNT_APPIED_AGENCY_NOT_DEFINED, productTitle));
                    break;
                case SUBAGENCY:
                    messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_SUBAGENCY_CONTRACT_DIDNT_APPIED_SUBAGENCY_NOT_DEFINED, productTitle));
                    break;
                case CLIENT:
                    messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_CLIENT_CONTRACT_DIDNT_APPIED_CUSTOMER_NOT_DEFINED, productTitle));
                    break;
                default:
                    break;
            }
            return new MiscUtil.Pair<>(emptyList, null);
        }
        EntityReference<Organization> correctedSupplier = supplier;
        EntityReference<Organization> allAgenciesProfile = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllAgenciesProfile();
        if ((supplier == null) && (contractType == ContractType.VENDOR) && (null == provider)) {
            if (blankOwner == null) {
                messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_VENDOR_AND_BLANKOWNER, productTitle));
                return new MiscUtil.Pair<>(emptyList, null);
            }
            correctedSupplier = blankOwner;
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_VENDOR_TRY_BLANKOWNER, productTitle, correctedSupplier));
        }
        EntityReference<Organization> allClientsProfile = ProfileDao.findAllClientsProfile();
        Set<EntityReference<Organization>> suppliers = new HashSet<>();
        Set<EntityReference<Organization>> customers = new HashSet<>();

        suppliers.add(correctedSupplier);
        customers.add(customer);
        // Widening by type: VENDOR adds all-agencies as customer, SUBAGENCY adds it as both
        // customer and supplier, CLIENT adds it as supplier and all-clients as customer.
        if (allAgenciesProfile != null) {
            switch (contractType) {
                case VENDOR:
                    customers.add(allAgenciesProfile);
                    break;
                case SUBAGENCY:
                    customers.add(allAgenciesProfile);
                    suppliers.add(allAgenciesProfile);
                    break;
                case CLIENT:
                    suppliers.add(allAgenciesProfile);
                    break;
                default:
                    break;
            }
        }
        if (allClientsProfile != null) {
            if (contractType == ContractType.CLIENT) {
                customers.add(allClientsProfile);
            }
        }
        // VENDOR indexes without a supplier always match; for other types they match only when a
        // provider is given.
        if (contractType == ContractType.VENDOR) {
            suppliers.add(null);
        } else if (provider != null) {
            suppliers.add(null);
        }

        var query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractIndex.Property.newModel.name(), null),
                SearchCriterion.eq(ContractIndex.Property.newModel.name(), false)));
        query.getCriteria().getCriterions().add(toCriterion(ContractCustomerIndex.Property.supplier.name(), suppliers));
        query.getCriteria().getCriterions().add(toCriterion(ContractCustomerIndex.Property.customer.name(), customers));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(), contractType));

        if (blankOwner != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ContractCustomerIndex.Property.vendor.name(), blankOwner),
                    SearchCriterion.eq(ContractCustomerIndex.Property.vendor.name(), null)));
        }
        // Unlike the new-model search, any provider type is compared with the single provider
        // field here, matching either that provider or an empty value.
        if (provider != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ContractCustomerIndex.Property.provider.name(), provider),
                    SearchCriterion.eq(ContractCustomerIndex.Property.provider.name(), null)));
        } else {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.provider.name(), null));
        }
        var date = handler.getIssueDate(product);
        if (date != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ContractCustomerIndex.Property.startDate.name(), null),
                    SearchCriterion.le(ContractCustomerIndex.Property.startDate.name(), MiscUtil.setDayEndTime(date))
            ));
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ContractCustomerIndex.Property.endDate.name(), null),
                    SearchCriterion.ge(ContractCustomerIndex.Property.endDate.name(), MiscUtil.clearTime(date))
            ));
        }

        // Several indexes, one per customer entry, can point to the same contract, so each
        // contract is resolved once per source reference and shared through this map.
        final var contractsMap = new HashMap<EntityReference<Contract>, EntityContainer<Contract>>();
        List<ContractCustomerIndex> contractIndexes = new ArrayList<>(EntityStorage.get().search(ContractCustomerIndex.class, query, IrrelevanceTolerantEntityStorage.IRRELEVANCE_TOLERANT_PARAMS).getData());
        for (var item : contractIndexes) {
            contractsMap.put(item.getSource(), EntityStorage.get().resolve(item.getSource()));
        }
        final String preferredClientContractNumber = handler.getPrefferedClientContractNumber(product);
        // Order: the preferred client contract number first (CLIENT only), then higher contract
        // priority, then lower generality index, then non-typical contracts, and finally the
        // negated MiscUtil.compare of the index issue dates.
        contractIndexes.sort(new Comparator<>() {
            @Override
            public int compare(ContractCustomerIndex o1, ContractCustomerIndex o2) {
                if (contractType == ContractType.CLIENT && !TextUtil.isBlank(preferredClientContractNumber)) {
                    boolean idx1 = preferredClientContractNumber.equals(o1.getNumber());
                    boolean idx2 = preferredClientContractNumber.equals(o2.getNumber());
                    if (idx1 != idx2) {
                        return idx1 ? -1 : 1;
                    }
                }
                EntityContainer<Contract> ctr1 = contractsMap.get(o1.getSource());
                EntityContainer<Contract> ctr2 = contractsMap.get(o2.getSource());
                if (ctr1.getEntity().getPriority() != ctr2.getEntity().getPriority()) {
                    return ctr1.getEntity().getPriority() > ctr2.getEntity().getPriority() ? -1 : 1;
                }
                final int index1 = getGeneralityIndex(o1);
                final int index2 = getGeneralityIndex(o2);
                if (index1 != index2) {
                    return (index1 > index2) ? 1 : -1;
                }
                if (ctr1.getEntity().isTypicalContract() != ctr2.getEntity().isTypicalContract()) {
                    return ctr1.getEntity().isTypicalContract() ? 1 : -1;
                }
                return -MiscUtil.compare(o1.getIssueDate(), o2.getIssueDate(), true);

            }

            /**
             * определяет общность договора
             */
            private int getGeneralityIndex(ContractCustomerIndex o1) {
                // Each profile match adds weight: supplier all-agencies 4, customer all-agencies
                // 2, customer all-clients 1. An index with an all-agencies supplier and an
                // all-clients customer scores 5 and sorts after a fully specific one, which scores
                // 0.
                return (allAgenciesProfile != null && allAgenciesProfile.equals(o1.getSupplier()) ? 4 : 0)
                        + (allAgenciesProfile != null && allAgenciesProfile.equals(o1.getCustomer()) ? 2 : 0)
                        + (allClientsProfile != null && allClientsProfile.equals(o1.getCustomer()) ? 1 : 0);
            }
        });

        var result = new ArrayList<EntityContainer<Contract>>();
        var customerInfos = new ArrayList<ContractCustomerInfo>();
        // Contracts keep the order of their first index without duplicates. Customer infos are
        // taken only from indexes with a contract number, by matching the index navigation key to
        // the customer info uid, so applyRules sees them in sorted order.
        for (var index : contractIndexes) {
            var ctr = contractsMap.get(index.getSource());
            if (!result.contains(ctr)) {
                result.add(ctr);
            }
            if (!TextUtil.isBlank(index.getNumber())) {
                for (var info : ctr.getEntity().getCustomers()) {
                    if (info.getUid().equals(index.getNavigationKey())) {
                        customerInfos.add(info);
                    }
                }
            }
        }
        return new MiscUtil.Pair<>(result, customerInfos);
    }

    // A single value becomes an equality criterion; several become an OR of equalities, where a
    // null element matches empty values. Callers always put at least one element into the set.
    private static SearchCriterion toCriterion(String propertyName, Set<EntityReference<Organization>> suppliers) {
        if (suppliers.size() == 1) {
            return SearchCriterion.eq(propertyName, suppliers.iterator().next());
        } else {
            var crits = new ArrayList<SearchCriterion>();
            for (var item : suppliers) {
                crits.add(SearchCriterion.eq(propertyName, item));
            }
            return SearchCriterion.or(crits.toArray(new SearchCriterion[0]));
        }
    }

    // Rebuilds commissions through the createCommissions overload without a translate flag, using
    // earlier relations and the given rate. A non-empty result for REFUND or EXCHANGE adds a
    // partial-refund message. Any failure, including an Error, is reported as a validation message
    // and not rethrown.
    private static <T extends BaseProduct, P, A> void updatePreviouslyCalculatedCommissions(
            RulesProductHandler<T, P, A> handler,
            T item, RuleProxy<P, A> proxy, GeneralProductContractRelationData contractRelation, List<GeneralProductContractRelationData> contractRelations, List<GeneralProductContractRelationData> previousProductContractRelations,
            boolean separateSupplierFees,
            ExchangeRateData rateData) {
        ContractType contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
        try {
            final var commissions = handler.createCommissions(proxy, item, contractRelation, contractRelations,
                    previousProductContractRelations, separateSupplierFees, rateData);
            if (commissions.isEmpty()) {
                log.debug("no commission was added");
                return;
            }
            if (handler.getStatus(item) == ProductStatus.REFUND || handler.getStatus(item) == ProductStatus.EXCHANGE) {
                addValidationMessage(handler, item, StandartValidationMessageType.RH_COMMISION_WAS_PARTIALLY_REFUNDED, null, contractType);
            }
        } catch (final Throwable ex) {
            log.error("unable to update refunded commissions", ex);
            addValidationMessage(handler, item, StandartValidationMessageType.RH_COMMISSION_UPDATE_FAILED, ex, contractType);
        }
    }

    /**
     * удаляет несервисные ФОПы, кроме ФОПов с комиссиями, рассчитываемыми вручную
     */
    private static void cleanupFops(GeneralProductContractRelationData contractRelation) {
        // A non-service FOP is judged by its first commission's properties, so every non-service
        // FOP must carry at least one commission. It is kept only when those properties are a
        // manually calculated fee, commission or discount.
        Iterator<GeneralProductFop> it = contractRelation.getFops().iterator();
        GeneralProductFop fop;
        while (it.hasNext()) {
            fop = it.next();
            if (!GeneralProductHelper.isServiceFop(fop)) {
                var ctr = EntityStorage.get().resolve(fop.getCommissions().get(0).getCommissionProperties());
                if (((ctr == null) || !((ctr.getEntity() instanceof FeeProperties) && ((FeeProperties) ctr.getEntity()).getType() == FeeType.MANUALLY_CALCULATED))
                        && ((ctr == null) || !((ctr.getEntity() instanceof CommissionProperties) && ((CommissionProperties) ctr.getEntity()).isManuallyCalculated()))
                        && ((ctr == null) || !((ctr.getEntity() instanceof DiscountProperties) && ((DiscountProperties) ctr.getEntity()).getType() == DiscountType.MANUALLY_CALCULATED))
                ) {

                    it.remove();

                }
            }
        }
    }

    /**
     * сохраняем для дебажных целей
     */
    private static <T extends BaseProduct> void saveLogDocument(String initTrace, RuleProxy<?, ?> proxy, EntityContainer<BookingFile> container,
            T product, ContractType contractType, Map<Parameter, Object> params)
            throws Exception {
        // Stores the proxy-creation trace and the rule trace as a UTF-8 text document with a
        // checksum. Type, name template and owner can come from parameters, with DEBUG_RULES, a
        // default template and the booking as fallbacks. The navigation key is the product uid,
        // which deleteLogDocument searches by.
        EntityContainer<Document> ctr = new EntityContainer<>(Document.class);
        ctr.setCreated(new Date());
        ctr.setModified(ctr.getCreated());
        ctr.setCreatedBy(LogicalStorage.get().getUser());
        ctr.setModifiedBy(ctr.getCreatedBy());
        String trace = initTrace + "\r\n" + proxy.getTracer().getTrace();
        Document document = ctr.getEntity();
        document.setContentType(ContentType.TEXT);
        byte[] content = trace.getBytes(StandardCharsets.UTF_8);
        document.setContent(content);
        document.setCheckSum(MiscUtil.getCheckSum(content));
        var documentType = (DocumentType) getFromParams(params, Parameter.LOG_DOCUMENT_TYPE);
        if (null == documentType) {
            documentType = DocumentType.DEBUG_RULES;
        }
        document.setType(documentType);
        String name = (String) getFromParams(params, Parameter.LOG_DOCUMENT_NAME);
        if (TextUtil.isBlank(name)) {
            // The ${product} and ${contractType} placeholders are replaced below with the
            // product's short name and the contract type name, or "(empty)" for a null type.
            name = "Log for product ${product} for contract of type ${contractType}";
        }
        var handler = HandlersRegistry.get().findProductHandler(product.getClass());
        name = name.replace("${product}", handler.generateShortProductName(product))
                .replace("${contractType}", contractType != null ? contractType.name() : "(empty)");
        document.setName(name);
        document.setDescription(document.getName());
        document.setTitle(document.getName());
        var owner = (EntityReference<BookingFile>) getFromParams(params, Parameter.LOG_DOCUMENT_OWNER);
        if (null == owner) {
            owner = container.toReference();
        }
        document.setOwner(owner);
        document.setCreated(ctr.getCreated());
        document.setNavigationKey(product.getUid());
        EntityStorage.get().save(ctr, false);
    }

    /**
     * обновляет суммы комиссий, рассчитываемых вручную
     */
    private static <T extends BaseProduct, P, A> void updateManuallyCalculatedFees(List<GeneralProductContractRelationData> relations, EntityReference<Person> agent, T product) throws Exception {
        // Per relation, the target currency is the relation's currency or the local currency.
        // Manually calculated fees that have an equivalent amount are converted into it, and those
        // not yet attached to any FOP are gathered into one new FOP.
        for (GeneralProductContractRelationData relation : relations) {
            var equivalentCurrency = relation.getGeneralData().getCurrency() != null ? relation.getGeneralData().getCurrency().getCode() : DictHelper.getLocalCurrency();
            var operationDate = GeneralProductHelper.getOperationDate(product);
            var rate = relation.getGeneralData().getRate();
            var list = new ArrayList<GeneralProductCommission>();
            for (GeneralProductCommission comm : relation.getCommissions()) {
                if (comm.getEquivalentAmount() == null) {
                    continue;
                }
                var ctr = EntityStorage.get().resolve(comm.getCommissionProperties());
                if (ctr != null && ctr.getEntity() instanceof FeeProperties) {
                    var prop = ((FeeProperties) ctr.getEntity());
                    if (prop.getType() == FeeType.MANUALLY_CALCULATED) {
                        updateManuallyCalculatedFeeAmount(comm, equivalentCurrency, operationDate, rate);
                        boolean found = false;
                        for (GeneralProductFop fop : relation.getFops()) {
                            if (fop.getCommissions().contains(comm)) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            list.add(comm);
                        }
                    }
                }
            }
            if (list.isEmpty()) {
                continue;
            }
            // The new FOP copies agent, card and type from the first non-TICKET FOP. Without one
            // it becomes a CASH FOP for the given agent, or the current agent when none was given.
            // Example: unattached manual fees of 100 and 50 give a single FOP of 150.
            GeneralProductFop productFop = null;
            for (var fop : relation.getFops()) {
                if (fop.getType() != PaymentType.TICKET) {
                    productFop = fop;
                    break;
                }
            }
            GeneralProductFop fop = new GeneralProductFop();
            if (productFop != null) {
                fop.setAgent(productFop.getAgent());
                fop.setCard(productFop.getCard());
                fop.setType(productFop.getType());
            } else {
                fop.setAgent(agent == null ? com.evtavan.xtrip.server.model.helpers.ProfileDao.findCurrentAgent(null) : agent);
                fop.setType(PaymentType.CASH);
            }
            BigDecimal value = BigDecimal.ZERO;
            for (GeneralProductCommission comm : list) {
                value = value.add(comm.getEquivalentAmount());
            }
            fop.setOperationDate(new Date());
            fop.setEquivalentAmount(value);
            fop.getCommissions().addAll(list);
            relation.getFops().add(fop);
        }
    }

    // Conversion happens only when the commission has an amount with value and currency, and that
    // currency differs from the target. The relation's rate is used if present, otherwise a rate
    // from the commission currency on the operation date.
    private static void updateManuallyCalculatedFeeAmount(GeneralProductCommission commission, String equivalentCurrency, Date operationDate, ExchangeRateData rate) {
        Money money = commission.getAmount();
        if ((null == money)
                || (money.getCurrency() == null)
                || (money.getValue() == null)
                || equivalentCurrency.equals(money.getCurrency())) {
            return;
        }
        // Rounding mode and value from the commission properties are written onto rateData. When
        // the relation's rate is used, that shared rate object is changed. If the properties
        // cannot be resolved, the error is logged and conversion goes on with the rate's existing
        // rounding.
        var rateData = rate != null ? rate : MulticurrencyHelper.buildExchangeRateData(money.getCurrency(), equivalentCurrency, null, operationDate,null,  false);
        try {
            var ctr = EntityStorage.get().resolve(commission.getCommissionProperties());
            if (ctr != null) {
                rateData.setRoundingMode(ctr.getEntity().getRoundingMode());
                rateData.setRoundingValue(ctr.getEntity().getRoundingValue());
            }
        } catch (Exception e) {
            log.error("unable to resolve reference " + commission.getCommissionProperties(), e);
        }
        commission.setEquivalentAmount(RulesHelper.convert(money.getValue(), rateData));
    }

    // Marks, per contract type, whether the created commissions include a manually calculated fee,
    // commission or discount. A flag already true is never reset: true from one calculation
    // followed by false from the next stays true.
    private static <T extends BaseProduct> void setManualCommissionsAppliedFlags(T product, List<GeneralProductCommission> commissions, ContractType contractType) {
        var manualFeeApplied = false;
        var manualCommissionApplied = false;
        var manualDiscountApplied = false;
        for (GeneralProductCommission commission : commissions) {
            var properties = EntityStorage.get().resolve(commission.getCommissionProperties());
            if (properties != null) {
                if (((properties.getEntity() instanceof FeeProperties) && ((FeeProperties) properties.getEntity()).getType() == FeeType.MANUALLY_CALCULATED)) {
                    manualFeeApplied = true;
                }
                if (((properties.getEntity() instanceof CommissionProperties) && ((CommissionProperties) properties.getEntity()).isManuallyCalculated())) {
                    manualCommissionApplied = true;
                }
                if (((properties.getEntity() instanceof DiscountProperties) && ((DiscountProperties) properties.getEntity()).getType() == DiscountType.MANUALLY_CALCULATED)) {
                    manualDiscountApplied = true;
                }
            }
        }
        var productManualFeeApplied = product.getManualFeeAppliedFlags().get(contractType);
        if (productManualFeeApplied == null || !productManualFeeApplied) { //пока ручные комиссии всегда проставляются
            // только при первом расчете
            product.getManualFeeAppliedFlags().put(contractType, manualFeeApplied);
        }
        var productManualCommissionApplied = product.getManualCommissionAppliedFlags().get(contractType);
        if (productManualCommissionApplied == null || !productManualCommissionApplied) { //пока ручные комиссии всегда
            // проставляются только при первом расчете
            product.getManualCommissionAppliedFlags().put(contractType, manualCommissionApplied);
        }
        var productManualDiscountApplied = product.getManualDiscountAppliedFlags().get(contractType);
        if (productManualDiscountApplied == null || !productManualDiscountApplied) { //пока ручные комиссии всегда
            // проставляются только при первом расчете
            product.getManualDiscountAppliedFlags().put(contractType, manualDiscountApplied);
        }
    }

    // Only static helpers; no instances are created.
    private GeneralProductRulesHelper() {
    }

    /**
     * Собирает организации, связанные с продуктом
     */
    public static <T extends BaseProduct, P, A> ProductRelatedOrganizations collectOrganizations(T product, RulesProductHandler<T, P, A> handler) throws Exception {
        // Works on a new SalesChain holding the product chain's description and contractors, so
        // adding the agency does not change the product's own chain. When the chain has no agency,
        // the booking's agency is used with a validation message. The agency is set on the copy
        // even when it stays null.
        ProductHandler<T> productHandler = HandlersRegistry.get().findProductHandler(handler.getProductClass());
        SalesChain salesChain = productHandler.getSalesChain(product);
        var result = new SalesChain();
        result.setDescription(salesChain.getDescription());
        result.getContractors().addAll(salesChain.getContractors());
        EntityReference<Organization> agencyRef = GeneralProductHelper.getContractor(result, PredefinedContractorType.AGENCY);
        if (agencyRef == null) {
            if (product.getReservation().getBookingFile().getAgency() != null) {
                var productTitle = productHandler.generateShortProductName(product);
                agencyRef = product.getReservation().getBookingFile().getAgency();
                addValidationMessage(handler, product, StandartValidationMessageType.RH_TRY_GET_AGENCY_FROM_MAINTAB, null, productTitle);
            }
            GeneralProductHelper.setContractor(result, PredefinedContractorType.AGENCY, agencyRef);
        }
        var vendor = productHandler.getBlankOwner(product);
        return new ProductRelatedOrganizations(vendor, product.getReservation().getBookingFile().getCustomerProfile(), result);
    }

    // The short product name is used in validation messages and warnings.
    private static String getProductTitle(BaseProduct product) {
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        return handler.generateShortProductName(product);
    }

    /**
     * находит контракт определенного типа
     */
    public static <T extends BaseProduct, P, A> EntityContainer<Contract> getContract(T product, ContractType contractType, Collection<ContractIndex> contractIndexes, P propertySet) throws Exception {
        // A CLIENT contract whose index number equals the preferred client contract number wins
        // outright. With more than one index and a commission proxy handler, each contract is
        // dry-run with tracing off until the rules mark one as selected. Otherwise ProfileHelper's
        // default contract for the indices is returned.
        ProductHandler<T> handler = GeneralProductHelper.getHandler(product);
        //проверка предпочтительного контракта
        var preferredClientContractNumber = handler.getPreferredClientContractNumber(product);
        if (ContractType.CLIENT == contractType && TextUtil.nonBlank(preferredClientContractNumber)) {
            var contract = contractIndexes.stream().filter(i -> preferredClientContractNumber.equals(i.getNumber()))
                    .map(i -> EntityStorage.get().resolve(i.getSource())).filter(Objects::nonNull).findFirst().orElse(null);
            if (contract != null) {
                return contract;
            }
        }
        if (contractIndexes.size() > 1) {
            final var proxyHandler = (CommissionProxyHandler<T, P, A>) ServerHandlersRegistry.get().getCommissionProxyHandler(product.getClass());
            if (proxyHandler != null) {
                final var proxy = proxyHandler.createProxy(product, propertySet);
                proxy.getTracer().setDisabled(true);
                for (var index : contractIndexes) {
                    var contract = EntityStorage.get().resolve(index.getSource());
                    if (null == contract) {
                        continue;
                    }
                    proxy.setContractType(contractType.name());
                    proxyHandler.clearActionSet(proxy, product);
                    // The dry run can only detect a selected contract through
                    // ContractActionsProvider, so the loop stops when the action set does not
                    // implement it.
                    if (!(proxy.getActionSet() instanceof ContractActionsProvider)) {
                        break;
                    }
                    RulesHelper.applyRules(contract, Collections.singletonList(proxy), product);
                    if (Boolean.TRUE.equals(((ContractActionsProvider) proxy.getActionSet()).isContractSelected())) {
                        return contract;
                    }
                }
            }
        }
        return ProfileHelper.getDefaultContract(contractIndexes);
    }

    /**
     * находит список контрактов определенного типа
     */
    public static <T extends BaseProduct> List<EntityContainer<Contract>> getContracts(T product, ContractType contractType, Collection<ContractIndex> contractIndexes) {
        // A CLIENT contract matching the preferred number is returned alone. Otherwise every
        // resolvable contract is returned in index order, and indices whose source cannot be
        // resolved are skipped.
        ProductHandler<T> handler = GeneralProductHelper.getHandler(product);
        //проверка предпочтительного контракта
        var preferredClientContractNumber = handler.getPreferredClientContractNumber(product);
        if (ContractType.CLIENT == contractType && TextUtil.nonBlank(preferredClientContractNumber)) {
            var contract = contractIndexes.stream().filter(i -> preferredClientContractNumber.equals(i.getNumber()))
                    .map(i -> EntityStorage.get().resolve(i.getSource())).filter(Objects::nonNull).findFirst().orElse(null);
            if (contract != null) {
                return Collections.singletonList(contract);
            }
        }
        List<EntityContainer<Contract>> result = new ArrayList<>();
        for (var index : contractIndexes) {
            var contract = EntityStorage.get().resolve(index.getSource());
            if (contract == null) {
               continue;
            }
            result.add(contract);
        }
        return result;
    }

    /**
     * переносит ФОП'ы договорных отношений в переданный список
     */
    public static void updateFromGeneralFops(GeneralProductContractRelationData relation, List<GeneralProductFop> fops) {
        // Rebuilds the target list in the order of the relation's FOPs. Existing target FOPs are
        // reused by uid, new ones get the same uid, and target FOPs with no counterpart are
        // dropped. Example: target [A, B] and relation [B, C] give [B updated, C new]. Commission
        // objects are shared, not copied.
        List<GeneralProductFop> generalFops = relation.getFops();
        List<GeneralProductFop> newFops = new ArrayList<>();
        for (GeneralProductFop fop : generalFops) {
            GeneralProductFop item = CollectionUtil.find(fops, fop.getUid());
            if (item == null) {
                item = new GeneralProductFop();
                item.setUid(fop.getUid());
            }
            item.setAgent(fop.getAgent());
            item.setCard(fop.getCard());
            item.setEquivalentAmount(fop.getEquivalentAmount());
            item.setOperationDate(fop.getOperationDate());
            item.setRelatedTicketNumber(fop.getRelatedTicketNumber());
            item.setType(fop.getType());
            item.getCommissions().clear();
            item.setPayer(fop.getPayer());
            item.getCommissions().addAll(fop.getCommissions());
            newFops.add(item);
        }
        fops.clear();
        fops.addAll(newFops);
    }
}
