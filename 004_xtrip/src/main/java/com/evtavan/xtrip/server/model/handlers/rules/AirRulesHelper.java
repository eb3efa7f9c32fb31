/*
 * Works out commissions, fees and allowed payment types for the air products of a booking file by
 * running contract rules over each product. The booking-level applyRules first selects products
 * with prepareProducts. For each product it builds a RuleProxy, which pairs a property set with an
 * action set, applies tripartite contracts, and then walks the product's contract relations in
 * their stored order. For each relation the contract is the manual choice, or a new-model contract
 * from getContract, or the old-model contracts from collectOldContracts; updateServiceData then
 * fixes currency, rate and service forms of payment. virtualize may split the product into virtual
 * tickets, each rated by the per-product applyRules, and devirtualize merges them back. A
 * RelationData value named last carries each relation's results into the next one, so relations
 * must be handled in order; applyContracts and getAllowedPaymentTypes reuse the same contract
 * lookup to return the resulting proxy.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ContractRelationContractData;
import com.evtavan.xtrip.common.model.booking.ContractRelationGeneralData;
import com.evtavan.xtrip.common.model.booking.ContractRelationServiceData;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationRemark;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MulticurrencyHelper;
import com.evtavan.xtrip.common.model.helpers.OnCreateFopListener;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.helpers.ValidatorHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.rules.standard.ContractActionsProvider;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActions;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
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
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ObjectFilter;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.model.handlers.AirRulesProductHandler;
import com.evtavan.xtrip.server.model.handlers.AviaTripartiteContractActionSet;
import com.evtavan.xtrip.server.model.handlers.ProductCommissionActionSet;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySet;
import com.evtavan.xtrip.server.model.helpers.ObjectCreationSettingsHelper;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Хелпер для правил применения контрактов. Содержит методы для получения контрактов, применения к
 * ним правил, расчета коммиссий продуктов и бронирования. Также есть методы для получения
 * информации по разрешенным типам оплаты.
 */
public final class AirRulesHelper {

    static final Logger log = LoggerFactory.getLogger(AirRulesHelper.class);

    /**
     * Convenience form with no message list and no contract-type filter. Errors from contract
     * application are therefore only logged, and every relation type except VENDOR is evaluated.
     */
    public static Set<PaymentType> getAllowedPaymentTypes(EntityContainer<BookingFile> bookingContainer) {
        return getAllowedPaymentTypes(bookingContainer, (List)null, (ContractType)null);
    }

    /**
     * Unions the allowed payment types over the reservation's products. Non-air products, and
     * products whose proxy cannot be built, add nothing, so a reservation without air products
     * gives an empty set.
     */
    public static Set<PaymentType> getAllowedPaymentTypes(Reservation reservation) {
        return (Set)reservation.getProducts().stream().flatMap((p) -> {
            return getAllowedPaymentTypes(p, (List)null, (ContractType)null).stream();
        }).collect(Collectors.toSet());
    }

    /**
     * Same as the four-argument form with no contract-type filter. When messages is non-null, it
     * receives the converted organization warnings and any error raised while contracts are
     * applied.
     */
    public static Set<PaymentType> getAllowedPaymentTypes(EntityContainer<BookingFile> bookingContainer, List<Message> messages) {
        return getAllowedPaymentTypes(bookingContainer, messages, (ContractType)null);
    }

    /**
     * Returns the union over every reservation and product of the booking. The HashSet collapses
     * duplicates, so two products that both allow CASH yield CASH once.
     */
    public static Set<PaymentType> getAllowedPaymentTypes(EntityContainer<BookingFile> bookingContainer, List<Message> messages, ContractType filterContractType) {
        Set<PaymentType> result = new HashSet();
        Iterator reservationIterator = bookingContainer.getEntity().getReservations().iterator();

        while(reservationIterator.hasNext()) {
            Reservation res = (Reservation)reservationIterator.next();
            Iterator productIterator = res.getProducts().iterator();

            while(productIterator.hasNext()) {
                // The loop reads each entry as a BaseProduct; the per-product overload below
                // decides whether it is an air product.
                BaseProduct bp = (BaseProduct)productIterator.next();
                result.addAll(getAllowedPaymentTypes(bp, messages, filterContractType));
            }
        }

        return result;
    }

    /**
     * Only air Product instances are rated. Any other BaseProduct, or a product whose
     * applyContracts call returned null after an error, contributes the empty set. The types come
     * from the action set after every matching non-vendor contract has run its rules.
     */
    public static Set<PaymentType> getAllowedPaymentTypes(BaseProduct bp, List<Message> messages, ContractType filterContractType) {
        if (bp instanceof Product) {
            Product product = (Product)bp;
            RuleProxy<ProductPropertySet, ProductCommissionActionSet> ruleProxy = applyContracts(product, messages, filterContractType);
            return ruleProxy != null ? ruleProxy.getActionSet().getAllowedPaymentTypes() : Collections.emptySet();
        } else {
            return Collections.emptySet();
        }
    }

    /**
     * Shorthand that passes null for both the rule action and the rule category to the full form.
     */
    public static RuleProxy<ProductPropertySet, ProductCommissionActionSet> applyContracts(Product product, List<Message> messages, ContractType filterContractType) {
        return applyContracts(product, messages, filterContractType, (RuleAction)null, (String)null);
    }

    /**
     * Builds one untraced proxy for the product and applies, in relation order, the contract found
     * for each relation that is not VENDOR and passes the filter. Results accumulate in that
     * single proxy. Any exception ends the run with null, after an error message is added when
     * messages is non-null.
     */
    public static RuleProxy<ProductPropertySet, ProductCommissionActionSet> applyContracts(Product product, List<Message> messages, ContractType filterContractType, RuleAction action, String ruleCategory) {
        // The list holds exactly one proxy. RulesHelper.applyRules takes a list, and element 0 is
        // the value returned at the end.
        List<RuleProxy<ProductPropertySet, ProductCommissionActionSet>> proxyList = new ArrayList();

        try {
            // Tracing is off here (false), unlike the booking path, which may enable it.
            proxyList.add(createRuleProxy(product, false));
            List<ValidationMessage> vm = new ArrayList();
            // Organization lookup writes its warnings into vm rather than onto the product, so
            // they reach the caller only when a message list was passed.
            ProductRelatedOrganizations organizations = collectOrganizations(product, vm);
            Iterator iterator;
            if (messages != null) {
                iterator = vm.iterator();

                while(iterator.hasNext()) {
                    ValidationMessage item = (ValidationMessage)iterator.next();
                    Message msg = new Message();
                    msg.setMessage(item.getMessage());

                    // The default ERROR is replaced on every path below. A null severity becomes
                    // MESSAGE, WARNING and MESSAGE map to themselves, and any other severity, such
                    // as ERROR, stays ERROR.
                    msg.setType(MessageType.ERROR);
                    if (item.getSeverity() == null) {
                        msg.setType(MessageType.MESSAGE);
                    } else {
                        switch (item.getSeverity()) {
                            case WARNING:
                                msg.setType(MessageType.WARNING);
                                break;
                            case MESSAGE:
                                msg.setType(MessageType.MESSAGE);
                                break;
                            default:
                                msg.setType(MessageType.ERROR);
                        }
                    }

                    messages.add(msg);
                }
            }


            // Relations are visited in their stored order. The check below skips VENDOR relations
            // in every case, so vendor contracts never feed this proxy.
            iterator = AirProductHelper.getContractRelations(product).iterator();

            while(iterator.hasNext()) {
                AirProductContractRelationData item = (AirProductContractRelationData)iterator.next();
                ContractType contractType = GeneralProductHelper.getContractType(item.getDescription());

                // Example: filterContractType CLIENT keeps only CLIENT relations, while null keeps
                // every type except VENDOR.
                if (contractType != ContractType.VENDOR && (filterContractType == null || filterContractType == contractType)) {
                    EntityReference<Organization> blankOwner = organizations.blankOwner;
                    // The relation description names which sales-chain contractors act as supplier
                    // and customer.
                    ContractRelationDescription description = (ContractRelationDescription)(Object)EntityStorage.get().resolve(item.getDescription()).getEntity();
                    EntityReference<Organization> supplier = GeneralProductHelper.getContractor(organizations.salesChain, description.getSupplier());
                    EntityReference<Organization> customer;
                    // For client contracts the customer is the booking's customer profile. For
                    // other types it is the sales-chain contractor that the description names as
                    // customer.
                    if (contractType == ContractType.CLIENT) {
                        customer = organizations.client;
                    } else {
                        customer = GeneralProductHelper.getContractor(organizations.salesChain, description.getCustomer());
                    }

                    // A manually chosen contract on the relation wins. When its reference does not
                    // resolve to a container, the automatic new-model search runs.
                    EntityContainer<Contract> contract = EntityStorage.get().resolve(item.getGeneralData().getContractData().getManualContract());
                    if (null == contract) {
                        contract = getContract(contractType, product, blankOwner, supplier, customer);
                    }

                    // A single new-model contract is applied directly. Its rules add to whatever
                    // earlier relations already put into the proxy.
                    if (contract != null) {
                        RulesHelper.applyRules(contract, proxyList, product, action, ruleCategory);
                    } else {
                        // No new-model contract was found, so every old-model contract matching
                        // the parties is applied, in the priority order produced by
                        // collectOldContracts. The customer-info half of the returned pair is not
                        // used here.
                        Collection<EntityContainer<Contract>> contracts = (Collection)collectOldContracts(contractType, product, blankOwner, supplier, customer).getFirst();
                        Iterator contractIterator = contracts.iterator();

                        while(contractIterator.hasNext()) {
                            EntityContainer<Contract> ctr = (EntityContainer)contractIterator.next();
                            RulesHelper.applyRules(ctr, proxyList, product, action, ruleCategory);
                        }
                    }
                }
            }

            // The proxy now carries the merged results of every applied contract, and the caller
            // reads its action set.
            return (RuleProxy)proxyList.get(0);
        } catch (Exception e) {
            // Errors are reported through messages only when a list was given. The log entry is
            // written in either case, and the null return makes getAllowedPaymentTypes fall back
            // to an empty set.
            if (messages != null) {
                messages.add(MessagesHelper.createMessage(MessageType.ERROR, Messages.AirRulesHelper_applyRulesError, e));
            }

            log.error("unable to create proxy", e);
            return null;
        }
    }


    /**
     * Convenience overload without a product filter or parameters, so every selected product is
     * rated and no log-document parameters apply.
     */
    public static void applyRules(EntityContainer<BookingFile> bookingContainer, boolean forced, boolean simulate, List<Message> messages) throws Exception {
        applyRules(bookingContainer, forced, simulate, messages, (ObjectFilter)null, (Map)null);
    }


    /**
     * Overload with parameters but no product filter. params can request a log document and set
     * its type, name and owner.
     */
    public static void applyRules(EntityContainer<BookingFile> bookingContainer, boolean forced, boolean simulate, List<Message> messages, Map<Parameter, Object> params) throws Exception {
        applyRules(bookingContainer, forced, simulate, messages, (ObjectFilter)null, params);
    }


    /**
     * Overload without DebugInfo, so tracing then depends only on simulate and the booking's
     * debug-info setting.
     */
    public static void applyRules(EntityContainer<BookingFile> bookingContainer, boolean forced, boolean simulate, List<Message> messages, ObjectFilter<Product> filter, Map<Parameter, Object> params) throws Exception {
        applyRules(bookingContainer, forced, simulate, messages, filter, params, (DebugInfo)null);
    }

    /**
     * Rates every eligible air product of the booking. Products whose proxy cannot be created are
     * skipped with a validation message. Exceptions thrown elsewhere propagate to the caller,
     * after the finally block has undone BSP and void virtualization for the current product.
     */
    public static void applyRules(EntityContainer<BookingFile> bookingContainer, boolean forced, boolean simulate, List<Message> messages, ObjectFilter<Product> filter, Map<Parameter, Object> params, DebugInfo info) throws Exception {
        // Tracing is on when a DebugInfo is supplied, or when not simulating and the
        // object-creation settings ask for rules debug info for this booking number. Example:
        // simulate=true with info=null leaves tracing off whatever the setting says.
        boolean enabledTracing = info != null || !simulate && ObjectCreationSettingsHelper.isCreateRulesDebugInfo(bookingContainer.getEntity().getNumber());
        VoidProductVirtualizationHelper.resetRulesAppliedFlag(bookingContainer);
        BookingFile bookingFile = bookingContainer.getEntity();
        // prepareProducts also deals with the products it skips (checked, already rated, with
        // shipments, invalid ticket types, voucher exchanges). It returns the rest sorted by title
        // and status.
        List<Product> products = prepareProducts(bookingContainer, forced, simulate, messages, enabledTracing);
        if (products.isEmpty()) {
            log.debug("products collection is empty in booking " + TextUtil.buildFullNumber(bookingFile));
        } else {
            Map<PaymentType, List<Commission>> result = new HashMap();
            // Void products in the list are virtualized once for the whole list and devirtualized
            // one product at a time in the finally block below.
            VoidProductVirtualizationHelper.virtualizeVoidProducts(products, messages, info);
            Iterator productIterator = products.iterator();

            // The outer loop runs once: the inner loop consumes every product and the return
            // follows. A continue inside moves the inner loop on to the next product.
            while(true) {
                while(productIterator.hasNext()) {
                    Product product = (Product)productIterator.next();
                    // A null filter accepts every prepared product. Rejected products keep their
                    // existing commissions untouched.
                    if (filter == null || filter.accept(product)) {
                        RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy = null;

                        try {
                            String productTitle = getProductTitle(product);
                            // Old RULES-category validation messages are dropped so that only
                            // messages from this run remain. Messages of other categories survive.
                            deleteRulesValidationMessages(product);
                            log.debug(String.format("analyzing product \"%s\"", productTitle));

                            try {
                                // A proxy creation failure only skips this product. The message is
                                // stored on the product, and the finally block still runs for it
                                // because continue leaves the try.
                                proxy = createRuleProxy(product, enabledTracing);
                            } catch (Throwable e) {
                                log.error("unable to create proxy", e);
                                product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_CANT_APPLY_RULES, e));
                                continue;
                            }

                            // Existing commissions are cleared except the manually calculated
                            // ones. The second argument is true for refunds, exchanges and every
                            // void status.
                            AirProductHelper.clearCommissionsExceptManuallyCalculated(product, product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE || ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus()));
                            // Direct-contract data is cleared before rules run.
                            // TchDirectContractsHelper.applyContracts sets it again below, only
                            // for vendor relations that have contracts.
                            TchDirectContractsHelper.clearDirectContract(product);

                            // BSP virtualization wraps the whole per-product run. It is undone in
                            // the finally block even when an exception ends processing.
                            BspProductVirtualizationHelper.virtualize(product, proxy.getTracer());
                            List<ValidationMessage> validationMessages = new ArrayList();
                            // Organization lookup warnings are stored directly on the product
                            // here, unlike applyContracts, which converts them to messages.
                            ProductRelatedOrganizations organizations = collectOrganizations(product, validationMessages);
                            product.getValidationMessages().addAll(validationMessages);
                            EntityReference<Organization> vendor = organizations.blankOwner;
                            EntityReference<Organization> agencyRef = GeneralProductHelper.getContractor(organizations.salesChain, PredefinedContractorType.AGENCY);
                            // Tripartite contracts are applied once per product, before any
                            // relation. Their results, keyed by contract type, are seeded into the
                            // proxy for the matching relation below, and hasTripartiteContracts
                            // stops subsidized vendor contracts from being applied.
                            AirTripartiteContractRulesHelper.AirTripartiteContractRulesResult tripartiteContractsData = AirTripartiteContractRulesHelper.applyTripartiteContracts(product, proxy, agencyRef);
                            StringBuilder sb;
                            // A public fare discount remark is added at most once. It is added
                            // only when the tripartite category was applied and no remark of the
                            // reservation already matches the bare category id through
                            // TextUtil.isSame.
                            if (proxy.getAppliedRuleCategories().contains(AviaTripartiteContractActions.AVIA_PUBLIC_FARE_DISCOUNT.getId())) {
                                boolean hasRemarkPublicFareDiscount = false;

                                for(Iterator remarkIterator = product.getReservation().getReservationRemarks().iterator(); remarkIterator.hasNext(); ) {
                                    ReservationRemark r = (ReservationRemark)remarkIterator.next();
                                    if (TextUtil.isSame(r.getRemarkText(), AviaTripartiteContractActions.AVIA_PUBLIC_FARE_DISCOUNT.getId())) {
                                        hasRemarkPublicFareDiscount = true;
                                        break;
                                    }
                                }

                                // The remark also needs the action set to be the tripartite one,
                                // since the discount data is read from it.
                                if (!hasRemarkPublicFareDiscount && proxy.getActionSet() instanceof AviaTripartiteContractActionSet) {
                                    AviaTripartiteContractActionSet as = (AviaTripartiteContractActionSet)proxy.getActionSet();
                                    ReservationRemark rr = new ReservationRemark();
                                    // Remark text starts with the category id. When a discount
                                    // value exists it adds '*', then 'DP' for a discount without
                                    // currency or 'DA' for one with currency, then the value
                                    // rounded to a whole number, then '-designator' when a ticket
                                    // designator is set. Example: value 12.5, currency set,
                                    // designator 'ABC' gives id + '*DA13-ABC'; a null value gives
                                    // the bare id.
                                    sb = new StringBuilder(AviaTripartiteContractActions.AVIA_PUBLIC_FARE_DISCOUNT.getId());
                                    if (as.getPublicFareDiscount() != null && as.getPublicFareDiscount().getValue() != null) {
                                        sb.append("*");
                                        if (as.getPublicFareDiscount().getCurrency() == null) {
                                            sb.append("DP");
                                        } else {
                                            sb.append("DA");
                                        }

                                        // HALF_UP to scale 0: 12.5 becomes 13 and 12.4 becomes 12.
                                        BigDecimal value = as.getPublicFareDiscount().getValue().setScale(0, RoundingMode.HALF_UP);
                                        sb.append(value);
                                        if (!TextUtil.isBlank(as.getPublicFareDiscount().getTicketDesignator())) {
                                            sb.append("-").append(as.getPublicFareDiscount().getTicketDesignator());
                                        }
                                    }

                                    rr.setRemarkText(sb.toString());
                                    rr.setRemarkDate(new Date());
                                    product.getReservation().getReservationRemarks().add(rr);
                                }
                            }

                            // The trace so far (proxy creation, BSP, tripartite) is kept. After
                            // each relation clears the tracer, virtualize restarts the original
                            // product's trace from this text, and vendor and BSP commission lines
                            // are appended to it below.
                            String initTrace = proxy.getTracer().getTrace();
                            // last starts as the product itself and is replaced after each
                            // relation. Each relation's service data and fallback currency
                            // therefore build on the previous relation's.
                            GeneralProductHelper.RelationData last = new GeneralProductHelper.RelationData(product);
                            Iterator relationIterator = AirProductHelper.getContractRelations(product).iterator();

                            while(relationIterator.hasNext()) {
                                AirProductContractRelationData contractRelation = (AirProductContractRelationData)relationIterator.next();
                                ContractType contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
                                EntityContainer<ContractRelationDescription> descriptionCtr = EntityStorage.get().resolve(contractRelation.getDescription());
                                // The supplier's predefined contractor type refines the vendor
                                // test below. When the description cannot be resolved the type
                                // stays null.
                                PredefinedContractorType predefinedType = descriptionCtr == null ? null : ((ContractorDescription)(Object)EntityStorage.get().resolve(((ContractRelationDescription)(Object)descriptionCtr.getEntity()).getSupplier()).getEntity()).getPredefinedType();
                                boolean vendorContract;
                                // vendorContract is true for a VENDOR relation whose supplier is
                                // the predefined SUPPLIER type, or for any VENDOR relation whose
                                // supplier type is unknown. Example: a VENDOR relation whose
                                // supplier is the AGENCY type is not treated as vendor here.
                                if (predefinedType != null) {
                                    vendorContract = contractType == ContractType.VENDOR && predefinedType == PredefinedContractorType.SUPPLIER;
                                } else {
                                    vendorContract = contractType == ContractType.VENDOR;
                                }

                                EntityContainer<ContractRelationDescription> relationDescription = EntityStorage.get().resolve(contractRelation.getDescription());
                                // An unresolvable relation type is reported and skipped without
                                // touching last, so the next relation builds on the one before
                                // this one.
                                if (contractType == null || relationDescription == null) {
                                    messages.add(SystemHelper.createMessage(MessageType.WARNING, "не удалось получить данные по типу контрактных отношений {0}", new Object[]{contractRelation.getDescription()}));
                                } else {
                                    // Tripartite results for this contract type; null when no
                                    // tripartite rule produced any.
                                    Map<String, RuleResultValue> tripartiteResults = (Map)tripartiteContractsData.commissions.get(contractType);
                                    // The one proxy is reused across relations, so applied rules,
                                    // categories, trace and action set are reset here. Without the
                                    // reset the previous relation's rules and results would carry
                                    // into this one.
                                    proxy.getAppliedRules().clear();
                                    proxy.getAppliedRuleCategories().clear();
                                    proxy.getTracer().clear();
                                    proxy.setActionSet(createProductActionSet(proxy));
                                    // Seeding the fresh action set with tripartite results makes
                                    // them part of the commissions created for this relation.
                                    // Their presence also turns on
                                    // updatePreviouslyCalculatedCommissions for this relation.
                                    if (tripartiteResults != null) {
                                        proxy.getAppliedRuleCategories().addAll(tripartiteResults.keySet());
                                        proxy.getActionSet().getResults().putAll(tripartiteResults);
                                    }

                                    log.debug("analyzing contract of type " + contractRelation.getDescription());
                                    ContractCustomerInfo customerInfo = null;
                                    // Supplier and customer come from the sales chain by the
                                    // relation description. For CLIENT the customer is the
                                    // booking's customer profile instead.
                                    EntityReference<Organization> supplier = GeneralProductHelper.getContractor(organizations.salesChain, ((ContractRelationDescription)(Object)relationDescription.getEntity()).getSupplier());
                                    EntityReference<Organization> customer = contractType == ContractType.CLIENT ? organizations.client : GeneralProductHelper.getContractor(organizations.salesChain, ((ContractRelationDescription)(Object)relationDescription.getEntity()).getCustomer());
                                    EntityContainer<Organization> customerCtr = (EntityContainer)EntityStorage.get().resolve(customer);
                                    // When the customer organization keeps supplier fees separate,
                                    // this flag goes to commission creation for every product
                                    // rated under this relation.
                                    boolean separateSupplierFees = customerCtr != null && customerCtr.getEntity().isSeparateSupplierFees();

                                    List contracts;
                                    List customerInfos;
                                    try {
                                        // Same contract choice as applyContracts: the manual
                                        // contract, else the new-model search, else every
                                        // old-model contract together with its matching customer
                                        // infos.
                                        EntityContainer<Contract> contract = EntityStorage.get().resolve(contractRelation.getGeneralData().getContractData().getManualContract());
                                        if (null == contract) {
                                            contract = getContract(contractType, product, vendor, supplier, customer);
                                        }

                                        if (contract != null) {
                                            contracts = Collections.singletonList(contract);
                                            customerInfos = null;
                                        } else {
                                            // The old-model search returns contracts in priority
                                            // order together with the customer entries matched by
                                            // number. The first such entry feeds the
                                            // direct-contract helper below.
                                            MiscUtil.Pair<List<EntityContainer<Contract>>, List<ContractCustomerInfo>> collectRes = collectOldContracts(contractType, product, vendor, supplier, customer);
                                            contracts = (List)collectRes.getFirst();
                                            customerInfos = (List)collectRes.getSecond();
                                            // customerInfo stays null for new-model and manual
                                            // contracts and when no numbered index matched.
                                            if (customerInfos != null && customerInfos.size() > 0) {
                                                customerInfo = (ContractCustomerInfo)customerInfos.get(0);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A lookup failure still moves the chain on. Service data
                                        // is updated with no contracts, last advances, automatic
                                        // fops are removed, earlier commissions are recreated
                                        // where allowed, and the previous product's contract is
                                        // copied.
                                        log.error(String.format("failed collecting contracts of type %s for product %s", contractRelation.getDescription(), product), e);
                                        product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_ERROR_FINDING_CONTRACT, e, new Object[]{contractRelation.getDescription()}));
                                        updateServiceData(product, contractRelation, last, Collections.emptyList(), customer);
                                        last = new GeneralProductHelper.RelationData(contractRelation, last);
                                        cleanupFops(contractRelation);
                                        updatePreviouslyCalculatedCommissions(proxy, contractRelation, (ExchangeRateData)null, tripartiteResults != null, separateSupplierFees);
                                        // For exchanges and refunds, the contract references of
                                        // the previous product's matching relation are copied so
                                        // that the relation still points at a contract.
                                        if (product.getStatus() == ProductStatus.EXCHANGE || product.getStatus() == ProductStatus.REFUND) {
                                            setPreviousContract(product, contractRelation);
                                        }
                                        continue;
                                    }


                                    // Service data must be updated before last is replaced,
                                    // because updateServiceData reads the previous relation's
                                    // currency from last. The returned rate is the previous
                                    // product's own rate when that product is a same-currency
                                    // refund or exchange source.
                                    ExchangeRateData rateData = updateServiceData(product, contractRelation, last, contracts, customer);
                                    last = new GeneralProductHelper.RelationData(contractRelation, last);
                                    // The property set sees this relation's refreshed data before
                                    // any rules run.
                                    proxy.getPropertySet().updateContractRelationData(contractRelation);
                                    // Vendor relations of an EMD with zero price skip all contract
                                    // application, but the service data above is still refreshed.
                                    if (!vendorContract || !TchRulesHelper.isEmdWithZeroPrice(product)) {
                                        // No contract of this type: the missing-contract message
                                        // is stored and the same fallback as a lookup failure
                                        // runs, this time with the rate data just computed.
                                        if (contracts.isEmpty()) {
                                            log.debug(String.format("no contracts of type \"%s\" was collected", contractRelation.getDescription()));
                                            product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_MISSING_CONTRACT_OF_TYPE, new Object[]{contractRelation.getDescription()}));
                                            cleanupFops(contractRelation);
                                            updatePreviouslyCalculatedCommissions(proxy, contractRelation, rateData, tripartiteResults != null, separateSupplierFees);
                                            if (product.getStatus() == ProductStatus.EXCHANGE || product.getStatus() == ProductStatus.REFUND) {
                                                setPreviousContract(product, contractRelation);
                                            }
                                        } else {
                                            if (vendorContract) {
                                                // A tripartite contract that was already applied
                                                // rules out subsidized contracts. This check only
                                                // writes the reason into the trace; the next one
                                                // skips the helper.
                                                if (tripartiteContractsData.hasTripartiteContracts) {
                                                    proxy.getTracer().traceLogic("Субсидированные договоры не применены, так как уже применен трехсторонний договор");
                                                }

                                                if (!tripartiteContractsData.hasTripartiteContracts) {
                                                    AirSubsidizedContractRulesHelper.applySubsidizedContracts(product, contracts, proxy.getPropertySet(), proxy.getTracer());
                                                }

                                                // Direct contracts are applied for every vendor
                                                // relation that has contracts, tripartite or not.
                                                // They use the first matched customer info, which is
                                                // null for new-model contracts.
                                                TchDirectContractsHelper.applyContracts(product, contracts, customerInfo);
                                            }

                                            // virtualize maps each product to be rated to its
                                            // proxy: the original product to the current proxy and
                                            // each extra virtual ticket to a new proxy. Iteration
                                            // follows insertion order.
                                            Map<Product, RuleProxy<ProductPropertySet, ProductCommissionActionSet>> vProducts = virtualize(product, proxy, contractType, initTrace);
                                            Iterator entryIterator = vProducts.entrySet().iterator();

                                            while(entryIterator.hasNext()) {
                                                Map.Entry<Product, RuleProxy<ProductPropertySet, ProductCommissionActionSet>> entry = (Map.Entry)entryIterator.next();
                                                Product vProduct = entry.getKey();
                                                AirProductContractRelationData relationData;
                                                // Virtual tickets carry their own relations, found
                                                // by description. Vendor relations of virtual
                                                // tickets get fresh service data that starts from
                                                // the virtual ticket itself rather than from last.
                                                if (product != vProduct) {
                                                    relationData = AirProductHelper.findContractRelation(AirProductHelper.getContractRelations(vProduct), contractRelation.getDescription());
                                                    if (vendorContract) {
                                                        updateServiceData(vProduct, relationData, new GeneralProductHelper.RelationData(vProduct), contracts, customer);
                                                    }
                                                } else {
                                                    relationData = contractRelation;
                                                }

                                                // The result map, with commissions per payment type,
                                                // is shared by every product and relation rated in
                                                // this run of the booking.
                                                applyRules(vProduct, (RuleProxy)entry.getValue(), result, contracts, relationData, rateData, bookingContainer, simulate, tripartiteResults != null, separateSupplierFees, params, customerInfos, info, enabledTracing);
                                                log.debug(relationData.getCommissions().toString());
                                            }

                                            // Virtual tickets are merged back into the product,
                                            // and their applied-rule records are re-pointed to it,
                                            // before the contract references are copied below.
                                            devirtualize(product, vProducts.keySet());
                                            // Since && binds tighter than ||, the previous
                                            // contract is copied for every exchange, and for a
                                            // refund only when the action set created no refund
                                            // commissions.
                                            if (product.getStatus() == ProductStatus.EXCHANGE || product.getStatus() == ProductStatus.REFUND && !proxy.getActionSet().hasRefundCommissions()) {
                                                setPreviousContract(product, contractRelation);
                                            }

                                            if (vendorContract) {
                                                // Vendor commission figures count STANDARD
                                                // commissions, plus BSP commissions when the blank
                                                // owner is also the supplier. Example: blank owner
                                                // equal to supplier counts both types; otherwise
                                                // only STANDARD.
                                                Set<GeneralProductHelper.CommissionType> commissionTypes = (Set)(!MiscUtil.equals(product.getBlankOwnerRef(), AirProductHelper.getSupplier(product)) ? Collections.singleton(GeneralProductHelper.CommissionType.STANDARD) : new HashSet(Arrays.asList(GeneralProductHelper.CommissionType.STANDARD, GeneralProductHelper.CommissionType.BSP)));
                                                Collection<Commission> commissions = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionPropertyTypes, commissionTypes, null);
                                                // Rate and equivalent value go on the shared
                                                // property set so that rules of later relations,
                                                // such as client contracts, can read the vendor
                                                // commission. The trace line is appended to
                                                // initTrace so that later relations' traces show it.
                                                Double rate = AirProductHelper.calculateCommissionsRateAsDouble(commissions, true);
                                                BigDecimal commValue = AirProductHelper.calculateCommissionsEquivalentValue(commissions);
                                                proxy.getPropertySet().setVendorCommissionRate(rate);
                                                proxy.getPropertySet().setVendorCommissionValue(commValue == null ? null : commValue.doubleValue());
                                                initTrace = initTrace + L10nResourcesManager.getStr(Messages.AirRulesHelper_vendorCommissionRate, new Object[]{"", rate, commValue});
                                            }

                                            // Set once per product: the first relation that
                                            // reaches this point fixes the BSP commission
                                            // equivalent from its own commissions, and later
                                            // relations keep that value.
                                            if (proxy.getPropertySet().getBspCommissionEquivalentValue() == null) {
                                                // MiscUtil.guarded turns a missing sum into a value
                                                // before it is stored.
                                                BigDecimal commissionEquivalentValue = MiscUtil.guarded(GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(contractRelation.getCommissions(), GeneralProductHelper.commissionPropertyTypes, GeneralProductHelper.bspCommissionTypes, null)));
                                                proxy.getPropertySet().setBspCommissionEquivalentValue(commissionEquivalentValue);
                                                initTrace = initTrace + String.format("\nbsp commission equivalent value was set to %s", commissionEquivalentValue);
                                            }
                                        }
                                    }
                                }
                            }

                            // Runs after every relation, so manually calculated fees see each
                            // relation's final currency and rate.
                            updateManuallyCalculatedFees(product);
                            messages.add(SystemHelper.createMessage(MessageType.MESSAGE, Messages.AirRulesHelper_productApplyRules, new Object[]{productTitle}));
                        } finally {
                            // Undoes setup in reverse order, BSP devirtualization and then void
                            // devirtualization. Both run even for products skipped by continue or
                            // ended by an exception.
                            BspProductVirtualizationHelper.devirtualize(product, proxy == null ? null : proxy.getTracer());
                            VoidProductVirtualizationHelper.devirtualizeVoidProducts(product, messages, info);
                        }
                    }
                }

                return;
            }
        }
    }


    /**
     * Copies contract references from the previous product's relation with the same description.
     * Nothing is copied when there is no previous product, it is a FAKE ticket, or it has no such
     * relation.
     */
    private static void setPreviousContract(Product product, AirProductContractRelationData contractRelation) {
        Product prev = product.getPreviousProduct();
        if (null != prev && prev.getTicketType() != TicketType.FAKE) {
            AirProductContractRelationData prevRelation = AirProductHelper.findContractRelation(AirProductHelper.getContractRelations(prev), contractRelation.getDescription());
            if (null == prevRelation) {
                return;
            }

            ContractRelationGeneralData generalData = contractRelation.getGeneralData();
            ContractRelationGeneralData prevGeneralData = prevRelation.getGeneralData();
            generalData.setContract(prevGeneralData.getContract());
            ContractRelationContractData contractData = generalData.getContractData();
            // The plain contract is overwritten only when no manual contract is set, so a manual
            // choice keeps its own contract data reference.
            if (contractData.getManualContract() == null) {
                contractData.setContract(prevGeneralData.getContractData().getContract());
            }
        }

    }

    /**
     * Returns the first contract and customer pair whose customer equals customerRef and whose
     * start and end dates include date. Both bounds are inclusive, a null bound is open, contracts
     * are tried in list order, and null means no match. Example: a null start and an end at a
     * given instant accept any date up to and including that instant.
     */
    @Deprecated
    public static NestedEntityReference<Contract, ContractCustomerInfo> buildContractNestedRef(List<EntityContainer<Contract>> contracts, EntityReference<Organization> customerRef, Date date) {
        Iterator contractIterator = contracts.iterator();

        while(contractIterator.hasNext()) {
            EntityContainer ctr = (EntityContainer)contractIterator.next();
            Iterator customerIterator = ((Contract)ctr.getEntity()).getCustomers().iterator();

            while(customerIterator.hasNext()) {
                ContractCustomerInfo item = (ContractCustomerInfo)customerIterator.next();
                if (item.getCustomer() != null) {
                    EntityReference<Organization> itemCustomer = item.getCustomer();
                    if (itemCustomer.equals(customerRef) && (item.getStartDate() == null || !item.getStartDate().after(date)) && (item.getEndDate() == null || !item.getEndDate().before(date))) {
                        return new NestedEntityReference(ctr, item);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Travel policy is applied only for CLIENT relations, and only when an AirRulesProductHandler
     * is present. Any Throwable becomes a validation message, so rating continues.
     */
    private static void applyTravelPolicy(Product product, final AirProductContractRelationData contractRelation, final boolean traceEnabled) {
        if (GeneralProductHelper.getContractType(contractRelation.getDescription()) != ContractType.CLIENT) {
            return;
        }
        try {
            AirRulesProductHandler.ifPresent(handler -> {
                handler.applyTravelPolicy(product, contractRelation, traceEnabled);
            });
        } catch (Throwable e) {
            product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_RULE_APPLY_TRAVEL_POLICY_ERROR, e));
        }
    }

    /**
     * Prepares one relation for rule application. It picks the contract reference, sets currency
     * and exchange rate, recomputes service data from last, and then corrects the service forms of
     * payment so that they match the payment price and any VAT correction. It returns the rate to
     * use for commissions.
     */
    private static ExchangeRateData updateServiceData(Product product, AirProductContractRelationData contractRelation, GeneralProductHelper.RelationData last, List<EntityContainer<Contract>> contracts, EntityReference<Organization> customerRef) {
        ContractRelationGeneralData generalData = contractRelation.getGeneralData();
        EntityContainer<Contract> contractCtr;
        Date date;
        // With exactly one new-model contract, the reference points at its first customer entry,
        // or is null when the contract lists none. Otherwise the customer entry is chosen by
        // customerRef and issue date among all contracts.
        if (contracts.size() == 1 && ((Contract)((EntityContainer)contracts.get(0)).getEntity()).isNewModel()) {
            contractCtr = (EntityContainer)contracts.get(0);
            generalData.setContract(contractCtr.getEntity().getCustomers().isEmpty() ? null : new NestedEntityReference(contractCtr, (BaseEntity)contractCtr.getEntity().getCustomers().get(0)));

        } else {
            // The issue date falls back to the current time when the handler finds none.
            date = MiscUtil.guarded(GeneralProductHelper.getHandler(product).findIssueDate(product), Date::new);
            NestedEntityReference<Contract, ContractCustomerInfo> ref = buildContractNestedRef(contracts, customerRef, date);
            // The container is the contract whose uid matches the chosen reference; no reference
            // means no contract container.
            contractCtr = ref != null ? (EntityContainer)contracts.stream().filter((c) -> {
                return ref.getUid().equals(c.getUid());
            }).findFirst().orElse(null) : null;
            generalData.setContract(ref);

        }
        generalData.getContractData().setContract(contractCtr != null ? contractCtr.toReference() : null);
        // Reset to null here. The per-product applyRules sets it again only when a contract
        // actually applies rules.
        generalData.setTranslateSupplierFees(null);
        ProductStatus productStatus = product.getStatus();
        date = GeneralProductHelper.getProductDate(product);
        EntityReference<Organization> supplier = GeneralProductHelper.getSupplier(product);
        // Exchange rate data is searched with the previous relation's currency as input, and any
        // problems go to the product's validation messages.
        ExchangeRateData rateData = RulesHelper.getExchangeRateData(contracts, customerRef, date, supplier, last.getCurrency(), true, contractRelation.getDescription(), product.getValidationMessages());
        // Without rate data the relation keeps the previous relation's currency code.
        generalData.setCurrency(rateData != null ? rateData.getCurrency() : new CurrencyInfoReference(last.getCurrency()));
        generalData.setRate(rateData);
        // currency is the code used for every fop conversion below. A relation with no currency
        // uses the local currency.
        String currency = generalData.getCurrency() != null ? generalData.getCurrency().getCode() : DictHelper.getLocalCurrency();
        ContractRelationServiceData serviceData = contractRelation.getServiceData();
        // The VAT correction before recomputation is remembered so that only the change it makes
        // is later added to a service fop.
        BigDecimal oldCorrect = serviceData.getDetalization().getCorrectVat();
        GeneralProductHelper.updateServiceData(product, contractRelation, last);
        Product previousProduct;
        // Found rate data marks last for fop updating, which the check below reads.
        if (rateData != null) {
            last.setUpdateFops(true);
        }

        if (last.shouldUpdateFops()) {
            Date operationDate = GeneralProductHelper.getOperationDate(product);
            Iterator fopIterator = contractRelation.getFops().iterator();

            while(fopIterator.hasNext()) {
                ProductFop fop = (ProductFop)fopIterator.next();
                // Service fops in another currency are converted into currency in place. Example:
                // 100 at an exact rate of 90 becomes 9000. Without a rate the value is kept and
                // only the currency code changes.
                if (AirProductHelper.isServiceFop(fop) && fop.getAmount() != null && !currency.equals(fop.getAmount().getCurrency())) {
                    fop.getAmount().setValue(getMoneyValue(fop.getAmount(), currency, operationDate, supplier));
                    fop.getAmount().setCurrency(currency);
                }
            }

            previousProduct = product.getPreviousProduct();
            // Exchange of an exchange: the previous product is itself an exchange and has its own
            // previous product, the earlier sale.
            if (previousProduct != null && previousProduct.getStatus() == ProductStatus.EXCHANGE && previousProduct.getPreviousProduct() != null) {
                // prevExchangePrice is the sum of the earlier sale's service fops for the same
                // relation, converted into currency. currentExchangePrice is the sum of this
                // relation's TICKET fops.
                BigDecimal prevExchangePrice = BigDecimal.ZERO;
                Product prevSellProduct = previousProduct.getPreviousProduct();
                AirProductContractRelationData prevSellRelation = prevSellProduct != null ? AirProductHelper.findContractRelation(AirProductHelper.getContractRelations(prevSellProduct), contractRelation.getDescription()) : null;
                if (prevSellRelation != null) {
                    prevExchangePrice = prevSellRelation.getFops().stream().filter(AirProductHelper::isServiceFop).map((f) -> {
                        return getMoneyValue(f.getAmount(), currency, operationDate, supplier);
                    }).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
                }

                BigDecimal currentExchangePrice = contractRelation.getFops().stream().filter((f) -> {
                    return f.getType() == PaymentType.TICKET;
                }).map((f) -> {
                    return getMoneyValue(f.getAmount(), currency, operationDate, supplier);
                }).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
                // The difference is added to the first service TICKET fop in currency, or to a new
                // TICKET fop. Example: earlier sale 1000 and current TICKET fops 600 give +400, so
                // a fop of 600 becomes 1000.
                BigDecimal addToExchangeFop = prevExchangePrice.subtract(currentExchangePrice);
                if (BigDecimal.ZERO.compareTo(addToExchangeFop) != 0) {
                    // A fop without amount or amount currency counts as being in the local
                    // currency in this and the following searches.
                    ProductFop exchangeFop = contractRelation.getFops().stream().filter(AirProductHelper::isServiceFop).filter((f) -> {
                        return f.getType() == PaymentType.TICKET;
                    }).filter((f) -> {
                        return currency.equals(f.getAmount() != null && f.getAmount().getCurrency() != null ? f.getAmount().getCurrency() : DictHelper.getLocalCurrency());
                    }).findFirst().orElse((ProductFop)null);
                    if (null == exchangeFop) {
                        exchangeFop = new ProductFop();
                        exchangeFop.setType(PaymentType.TICKET);
                        contractRelation.getFops().add(exchangeFop);
                    }

                    if (exchangeFop.getAmount() == null) {
                        Money money = new Money();
                        money.setValue(BigDecimal.ZERO);
                        money.setCurrency(currency);
                        exchangeFop.setAmount(money);
                    }

                    if (exchangeFop.getAmount().getValue() == null) {
                        exchangeFop.getAmount().setValue(BigDecimal.ZERO);
                    }

                    BigDecimal surcharge = exchangeFop.getAmount().getValue().add(addToExchangeFop);
                    // Negative sums are clamped to zero. Example: -300 on a fop of 100 gives 0,
                    // not -200.
                    if (BigDecimal.ZERO.compareTo(surcharge) > 0) {
                        surcharge = BigDecimal.ZERO;
                    }

                    exchangeFop.getAmount().setValue(surcharge);
                }
            }

            // The target is the service payment price. The current price is the sum of service
            // fops in currency minus the equivalent amounts of the hidden fees those fops carry.
            BigDecimal paymentPrice = serviceData.getPaymentPrice();
            BigDecimal currentPaymentPrice = (contractRelation.getFops().stream().filter(AirProductHelper::isServiceFop).map((f) -> {
                return getMoneyValue(f.getAmount(), currency, operationDate, supplier);
            }).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add)).subtract(contractRelation.getFops().stream().filter(AirProductHelper::isServiceFop).flatMap((f) -> {
                return f.getCommissions().stream();
            }).filter((c) -> {
                return GeneralProductHelper.isHiddenFee(c.getCommissionProperties());
            }).map(BaseCommission::getEquivalentAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
            // Example: payment price 1200, service fops 1000 and hidden fees 50 give a current
            // price of 950, so 250 is added to a service fop.
            BigDecimal addToServiceFop = paymentPrice.subtract(currentPaymentPrice);
            if (BigDecimal.ZERO.compareTo(addToServiceFop) != 0) {
                // Target fop search order: the first service CASH fop in currency, then a service
                // INVOICE fop in currency, then any service fop in currency.
                ProductFop serviceFop = contractRelation.getFops().stream().filter(AirProductHelper::isServiceFop).filter((f) -> {
                    return f.getType() == PaymentType.CASH;
                }).filter((f) -> {
                    return currency.equals(f.getAmount() != null && f.getAmount().getCurrency() != null ? f.getAmount().getCurrency() : DictHelper.getLocalCurrency());
                }).findFirst().orElse((ProductFop)null);
                if (null == serviceFop) {
                    serviceFop = contractRelation.getFops().stream().filter(AirProductHelper::isServiceFop).filter((f) -> {
                        return f.getType() == PaymentType.INVOICE;
                    }).filter((f) -> {
                        return currency.equals(f.getAmount() != null && f.getAmount().getCurrency() != null ? f.getAmount().getCurrency() : DictHelper.getLocalCurrency());
                    }).findFirst().orElse((ProductFop)null);
                }

                if (null == serviceFop) {
                    serviceFop = contractRelation.getFops().stream().filter(AirProductHelper::isServiceFop).filter((f) -> {
                        return currency.equals(f.getAmount() != null && f.getAmount().getCurrency() != null ? f.getAmount().getCurrency() : DictHelper.getLocalCurrency());
                    }).findFirst().orElse((ProductFop)null);
                }

                // None matched, so a new CASH fop is created and the create-fop listener is told
                // about it with the relation's contract type.
                if (null == serviceFop) {
                    serviceFop = new ProductFop();
                    serviceFop.setType(PaymentType.CASH);
                    OnCreateFopListener.fire(product, serviceFop, GeneralProductHelper.getContractType(contractRelation.getDescription()));
                }

                if (serviceFop.getAmount() == null) {
                    Money money = new Money();
                    money.setValue(BigDecimal.ZERO);
                    money.setCurrency(currency);
                    serviceFop.setAmount(money);
                }

                if (serviceFop.getAmount().getValue() == null) {
                    serviceFop.getAmount().setValue(BigDecimal.ZERO);
                }

                serviceFop.getAmount().setValue(serviceFop.getAmount().getValue().add(addToServiceFop));
                // The contains check keeps a fop that is already in the list from being added
                // twice.
                if (!contractRelation.getFops().contains(serviceFop)) {
                    contractRelation.getFops().add(serviceFop);
                }
            }
        }

        // Only the change in VAT correction made by GeneralProductHelper.updateServiceData is
        // applied. Example: 20 before and 35 after adds 15 to the chosen fop; an unchanged
        // correction adds nothing.
        BigDecimal correct = MiscUtil.guarded(serviceData.getDetalization().getCorrectVat()).subtract(MiscUtil.guarded(oldCorrect));
        if (BigDecimal.ZERO.compareTo(correct) != 0) {
            // Same fop search order as for the payment price correction: CASH, then INVOICE, then
            // any service fop in currency.
            ProductFop serviceFop = contractRelation.getFops().stream().filter(AirProductHelper::isServiceFop).filter((f) -> {
                return f.getType() == PaymentType.CASH;
            }).filter((f) -> {
                return currency.equals(f.getAmount() != null && f.getAmount().getCurrency() != null ? f.getAmount().getCurrency() : DictHelper.getLocalCurrency());
            }).findFirst().orElse((ProductFop)null);
            if (null == serviceFop) {
                serviceFop = contractRelation.getFops().stream().filter(AirProductHelper::isServiceFop).filter((f) -> {
                    return f.getType() == PaymentType.INVOICE;
                }).filter((f) -> {
                    return currency.equals(f.getAmount() != null && f.getAmount().getCurrency() != null ? f.getAmount().getCurrency() : DictHelper.getLocalCurrency());
                }).findFirst().orElse((ProductFop)null);
            }

            if (null == serviceFop) {
                serviceFop = contractRelation.getFops().stream().filter(AirProductHelper::isServiceFop).filter((f) -> {
                    return currency.equals(f.getAmount() != null && f.getAmount().getCurrency() != null ? f.getAmount().getCurrency() : DictHelper.getLocalCurrency());
                }).findFirst().orElse((ProductFop)null);
            }

            // A new fop created here is added to the relation's fops once its amount is set, like
            // the similar branch above.
            if (null == serviceFop) {
                serviceFop = new ProductFop();
                serviceFop.setType(PaymentType.CASH);
                OnCreateFopListener.fire(product, serviceFop, GeneralProductHelper.getContractType(contractRelation.getDescription()));
            }

            if (serviceFop.getAmount() == null) {
                Money money = new Money();
                money.setValue(BigDecimal.ZERO);
                money.setCurrency(currency);
                serviceFop.setAmount(money);
            }

            if (serviceFop.getAmount().getValue() == null) {
                serviceFop.getAmount().setValue(BigDecimal.ZERO);
            }

            serviceFop.getAmount().setValue(serviceFop.getAmount().getValue().add(correct));
            if (!contractRelation.getFops().contains(serviceFop)) {
                contractRelation.getFops().add(serviceFop);
            }
        }

        // For refunds and exchanges, the previous product's rate is returned instead when its
        // matching relation uses the same currency code. Commissions then reuse that rate, while
        // generalData keeps the rate found above.
        if (ProductStatus.REFUND == productStatus || ProductStatus.EXCHANGE == productStatus) {
            previousProduct = product.getPreviousProduct();
            if (previousProduct != null) {
                AirProductContractRelationData prevRelation = AirProductHelper.findContractRelation(AirProductHelper.getContractRelations(previousProduct), contractRelation.getDescription());
                if (prevRelation != null) {
                    ContractRelationGeneralData prevGeneralData = prevRelation.getGeneralData();
                    String prevCurrency = prevGeneralData.getCurrency() != null ? prevGeneralData.getCurrency().getCode() : DictHelper.getLocalCurrency();
                    if (Objects.equals(currency, prevCurrency)) {
                        return prevRelation.getGeneralData().getRate();
                    }
                }
            }
        }

        // Otherwise the freshly found rate, possibly null, is returned.
        return rateData;
    }

    /**
     * Converts amount into currency with the exact rate on operationDate (today when null) for the
     * supplier. A null amount or value gives null, which callers filter out, and a missing rate
     * returns the value unconverted. Example: 50 at a rate of 2.5 gives 125.
     */
    private static BigDecimal getMoneyValue(Money amount, String currency, Date operationDate, EntityReference<Organization> supplier) {
        if (amount != null && amount.getValue() != null) {
            if (currency.equals(amount.getCurrency())) {
                return amount.getValue();
            } else {
                CurrencyRateType rateType = MulticurrencyHelper.getCurrencyRateType(currency, true);
                // An amount without a currency is read as local currency.
                CurrencyRate rate = DictHelper.findExactCurrencyRate(amount.getCurrency() != null ? amount.getCurrency() : DictHelper.getLocalCurrency(), currency, operationDate == null ? new Date() : operationDate, rateType, null, supplier);
                return rate != null ? amount.getValue().multiply(BigDecimal.valueOf(rate.getRate())) : amount.getValue();
            }
        } else {
            return null;
        }
    }

    /**
     * Only RULES-category messages are removed; messages from other sources on the product stay.
     */
    private static void deleteRulesValidationMessages(Product product) {
        product.getValidationMessages().removeIf((validationMessage) -> {
            return validationMessage.getCategory() == ValidationMessageCategory.RULES;
        });
    }

    /**
     * Merges virtual tickets back, choosing the helper by blank owner number: '99A' uses
     * TchRulesHelper, '870' ClassOfServiceVirtualizationHelper and '421' S7VirtualizationHelper.
     * External-ticket virtualization is undone afterwards for every product.
     */
    private static void devirtualize(Product product, Set<Product> vProducts) throws Exception {
        if (!"99A".equals(product.getBlankOwnerNumber()) && !"99\u0410".equals(product.getBlankOwnerNumber())) {
            if ("870".equals(product.getBlankOwnerNumber())) {
                ClassOfServiceVirtualizationHelper.deVirtualize(new ArrayList(vProducts));
            } else if ("421".equals(product.getBlankOwnerNumber())) {
                S7VirtualizationHelper.deVirtualize(new ArrayList(vProducts));
            }
        } else {
            TchRulesHelper.deVirtualize(new ArrayList(vProducts));
        }

        ExternalTicketVirtualizationHelper.devirtualize(product, vProducts);
        // Applied-rule records that point at a virtual ticket's uid are re-pointed at the real
        // product, so the product's records can be found and removed by uid on the next run.
        if (product.getReservation() != null && product.getReservation().getBookingFile() != null) {
            Iterator ruleIterator = product.getReservation().getBookingFile().getAppliedRules().iterator();

            while(ruleIterator.hasNext()) {
                AppliedRule rule = (AppliedRule)ruleIterator.next();
                Iterator vProductIterator = vProducts.iterator();

                while(vProductIterator.hasNext()) {
                    Product prod = (Product)vProductIterator.next();
                    // Records already holding the real product's own uid are left unchanged.
                    if (prod.getUid().equals(rule.getProductUid())) {
                        rule.setProductUid(product.getUid());
                    }
                }
            }
        }

    }

    /**
     * Applies one rule container and reports whether any rule new to this call matched. New ones
     * become AppliedRule entries on the booking, linked to the contract.
     */
    private static boolean applyRules(Product product, RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy, EntityContainer<Contract> contract, EntityContainer<? extends BaseRulesContainer> container) throws Exception {
        proxy.getTracer().traceLogic(String.format("container applied: %s", container.toReference()));
        // Rules applied before this container are taken out of the comparison, so earlier
        // containers' rules are not recorded twice.
        Set<String> appliedRulesBefore = new HashSet(proxy.getAppliedRules());
        RulesHelper.applyContainerRules(container, Collections.singletonList(proxy), product);
        // The LinkedHashSet keeps the order in which rules were applied after the earlier ones are
        // removed.
        Set<String> appliedRulesLocal = new LinkedHashSet(proxy.getAppliedRules());
        appliedRulesLocal.removeAll(appliedRulesBefore);
        if (!appliedRulesLocal.isEmpty()) {
            List<AppliedRule> appliedRules = RulesHelper.calcAppliedRulesToBooking(proxy, appliedRulesLocal, Collections.singletonList(container), product, contract);
            product.getReservation().getBookingFile().getAppliedRules().addAll(appliedRules);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Applies every contract of one relation to one product, real or virtual, and turns the
     * resulting actions into commissions. The first contract that matched any rule becomes the
     * applied one, unless a container or customer info with an explicit translate setting decides
     * contract and flag. Without a match, earlier commissions are recreated where allowed. Travel
     * policy, flags, traces and log documents follow in both cases, but not after an exception.
     */
    private static void applyRules(Product product, RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy, Map<PaymentType, List<Commission>> result, Collection<EntityContainer<Contract>> contracts, AirProductContractRelationData contractRelation, ExchangeRateData rateData, EntityContainer<BookingFile> bookingCtr, boolean simulate, boolean hasTripartiteContracts, boolean separateSupplierFees, Map<Parameter, Object> params, List<ContractCustomerInfo> customerInfos, DebugInfo info, boolean traceEnabled) throws Exception {
        EntityContainer<Contract> contract = null;
        // Starts as true. It is replaced by a container's or customer info's setting, and last by
        // the action set's own value when that is non-null.
        boolean translateSupplierFees = true;
        boolean contractSet = false;
        ContractType contractRelationContractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
        // Technical provider contracts change the proxy type per container below.
        boolean technicalProviderContract = contractRelationContractType == ContractType.TECHNICAL_PROVIDER;
        boolean vendorContract = contractRelationContractType == ContractType.VENDOR;

        try {
            EntityContainer ctr;
            // Contracts are tried in the given order, and rules from all of them accumulate in the
            // same proxy.
            for(Iterator contractIterator = contracts.iterator(); contractIterator.hasNext(); ) {
                ctr = (EntityContainer)contractIterator.next();
                log.debug("applying contract " + ctr.toReference());
                proxy.getTracer().traceLogic(String.format("contract applied: %s", ctr.toReference()));
                if (((Contract)ctr.getEntity()).isNewModel()) {
                    // New-model contracts hold dated rule containers; the issue date, or now when
                    // it is missing, selects those in force.
                    Date date = MiscUtil.guarded(GeneralProductHelper.getHandler(product).findIssueDate(product), Date::new);
                    List<ProfileHelper.RuleContainerData> rules = ProfileHelper.getRuleContainersData(ctr, date);
                    Iterator ruleIterator = rules.iterator();

                    while(ruleIterator.hasNext()) {
                        ProfileHelper.RuleContainerData data = (ProfileHelper.RuleContainerData)ruleIterator.next();
                        // Each container is applied as a product commission, except on technical
                        // provider contracts. There the container with uid
                        // 'technical_fee_model_contract' targets technical fees and every other
                        // container targets system technical fees.
                        proxy.setProxyType(Targets.PRODUCT_COMMISSION.getId());
                        if (technicalProviderContract) {
                            proxy.setProxyType("technical_fee_model_contract".equals(data.getContainer().getUid()) ? Targets.TECHNICAL_FEE.getId() : Targets.TECHNICAL_FEE_SYSTEM.getId());
                        }

                        if (applyRules(product, proxy, ctr, data.getContainer())) {
                            if (contract == null) {
                                contract = ctr;
                            }

                            // The first matching container with a non-null translate flag fixes
                            // contract and flag for this relation. Later containers can no longer
                            // change them.
                            if (!contractSet && data.isTranslateSupplierFees() != null) {
                                contract = ctr;
                                translateSupplierFees = data.isTranslateSupplierFees();
                                contractSet = true;
                            }
                        }
                    }
                } else {
                    // An old-model contract is applied as one container. When it matches, the
                    // first customer info belonging to it fixes the flag and writes the nested and
                    // plain contract references onto the relation.
                    proxy.setProxyType(Targets.PRODUCT_COMMISSION.getId());
                    if (applyRules(product, proxy, ctr, ctr)) {
                        if (contract == null) {
                            contract = ctr;
                        }

                        if (!contractSet && customerInfos != null) {
                            Iterator customerInfoIterator = customerInfos.iterator();

                            while(customerInfoIterator.hasNext()) {
                                ContractCustomerInfo customerInfo = (ContractCustomerInfo)customerInfoIterator.next();
                                if (CollectionUtil.find(((Contract)ctr.getEntity()).getCustomers(), customerInfo.getUid()) != null) {
                                    contract = ctr;
                                    translateSupplierFees = customerInfo.isTranslateSupplierFees();
                                    contractRelation.getGeneralData().setContract(new NestedEntityReference(ctr, customerInfo));
                                    contractRelation.getGeneralData().getContractData().setContract(ctr.toReference());
                                    contractSet = true;
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            // A rule failure ends processing for this relation and product. Only the fallback
            // commissions run, so travel policy, the rules-applied flag and traces are not set.
            log.error(String.format("failed applying rules from contracts of type %s for product %s", contractRelation.getDescription(), product), e);
            product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_ERROR_APPLYING_RULES, e, new Object[]{contractRelation.getDescription()}));
            proxy.getTracer().traceError(String.format("failed applying rules: contract type %s", contractRelation.getDescription()), e);
            cleanupFops(contractRelation);
            updatePreviouslyCalculatedCommissions(proxy, contractRelation, rateData, hasTripartiteContracts, separateSupplierFees);
            return;
        }

        // An explicit translate setting in the action set overrides everything chosen above.
        if (proxy.getActionSet() != null) {
            ContractActionsProvider cap = (ContractActionsProvider)proxy.getActionSet();
            if (cap.isTranslateSupplierFee() != null) {
                translateSupplierFees = cap.isTranslateSupplierFee();
            }
        }

        if (contract != null) {
            contractRelation.getGeneralData().setTranslateSupplierFees(translateSupplierFees);
            // Commission creation receives every relation of the product and a fresh LinkedHashSet
            // as its last argument.
            List<Commission> commissions = proxy.getActionSet().createCommissions(contractRelation, translateSupplierFees, separateSupplierFees, rateData, AirProductHelper.getContractRelations(product), new LinkedHashSet());
            // The shared result map gets its keys from the first applied action set's allowed
            // payment types. Later products only add to the lists under those keys.
            if (result.isEmpty()) {
                Iterator paymentTypeIterator = proxy.getActionSet().getAllowedPaymentTypes().iterator();

                while(paymentTypeIterator.hasNext()) {
                    PaymentType pt = (PaymentType)paymentTypeIterator.next();
                    result.put(pt, new ArrayList());
                }
            }

            Iterator resultValueIterator = proxy.getActionSet().getResults().values().iterator();

            while(resultValueIterator.hasNext()) {
                RuleResultValue rrv = (RuleResultValue)resultValueIterator.next();
                // Only results whose target type is assignable from PaymentFeeProperties are
                // turned into commissions per payment type.
                if (!rrv.getTarget().getType().isAssignableFrom(PaymentFeeProperties.class)) {
                    continue;
                }

                EntityContainer<? extends BaseCommissionProperties> pfpCtr = EntityStorage.get().resolve(rrv.getTarget());
                PaymentFeeProperties pfp = (PaymentFeeProperties)pfpCtr.getEntity();
                // Payment types that are not keys of result are ignored.
                if (!result.containsKey(pfp.getPaymentType())) {
                    continue;
                }

                Double ptCommissionRate = null;
                BigDecimal ptCommissionValue = null;
                String ptCommissionCurrencyCode = null;
                // A rate fee stores the result value as rate. A fixed fee stores it as an amount
                // in the result's currency, and gets no amount when that currency is null.
                if (pfp.isRate()) {
                    ptCommissionRate = rrv.getValue();
                } else {
                    ptCommissionValue = BigDecimal.valueOf(rrv.getValue());
                    ptCommissionCurrencyCode = rrv.getCurrencyCode();
                }

                Commission commission = new Commission();
                commission.setContractType(contractRelationContractType);
                if (ptCommissionValue != null && ptCommissionCurrencyCode != null) {
                    Money money = new Money();
                    money.setCurrency(ptCommissionCurrencyCode);
                    money.setValue(ptCommissionValue);
                    commission.setAmount(money);
                }

                if (ptCommissionRate != null) {
                    commission.setRate(ptCommissionRate);
                }

                commission.setRoundingMode(pfp.getRoundingMode());
                commission.setRoundingValue(pfp.getRoundingValue());
                commission.setCommissionProperties(pfpCtr.toReference());
                // The fee amount is computed against the action set's product with every client
                // fop temporarily switched to the fee's payment type, so the fee is priced as if
                // the client paid entirely that way.
                Product prod = proxy.getActionSet().getProduct();
                Map<String, PaymentType> originalPts = new HashMap();
                boolean fakeClientFopRequired = true;
                // requireNonNull makes a product without a CLIENT relation fail here with a
                // NullPointerException.
                List<ProductFop> clientFops = Objects.requireNonNull(AirProductHelper.findContractRelation(AirProductHelper.getContractRelations(prod), ContractType.CLIENT)).getFops();
                Iterator clientFopIterator = clientFops.iterator();

                while(clientFopIterator.hasNext()) {
                    ProductFop pf = (ProductFop)clientFopIterator.next();
                    originalPts.put(pf.getUid(), pf.getType());
                    pf.setType(pfp.getPaymentType());
                    if (AirProductHelper.isServiceFop(pf)) {
                        fakeClientFopRequired = false;
                    }
                }

                ProductFop fakeFop = null;
                // Without any client service fop, a temporary fop carrying the client price total
                // in the equivalent-currency preference gives the fee calculation an amount to
                // work on; it is removed right afterwards.
                if (fakeClientFopRequired) {
                    fakeFop = new ProductFop();
                    fakeFop.setType(pfp.getPaymentType());
                    Money m = new Money();
                    ProductHandler<Product> handler = HandlersRegistry.get().findProductHandler(product.getClass());
                    m.setValue(handler.calculateProductPrice(prod, ContractType.CLIENT).getTotal());
                    m.setCurrency(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, (String)null));
                    fakeFop.setAmount(m);
                    clientFops.add(fakeFop);
                }

                // The last argument is true when the fee is not charged on refund.
                proxy.getActionSet().updatePaymentFeeAmount(commission, contractRelation, new ArrayList(), !pfp.isChargeOnRefund());
                if (fakeFop != null) {
                    clientFops.remove(fakeFop);
                }

                // Original payment types are restored by fop uid, so the client fops end as they
                // started.
                clientFopIterator = clientFops.iterator();

                while(clientFopIterator.hasNext()) {
                    ProductFop pf = (ProductFop)clientFopIterator.next();
                    pf.setType(originalPts.get(pf.getUid()));
                }

                ((List)result.get(pfp.getPaymentType())).add(commission);
            }

            // Manual-calculation flags per contract type are updated from the commissions just
            // created.
            setManualCommissionsAppliedFlags(product, commissions, contractRelationContractType);
            product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_RULE_WAS_APPLIED, new Object[]{contractRelation.getDescription()}));
            proxy.getTracer().traceLogic(String.format("rules applied: contract type = %s", contractRelation.getDescription()));
            log.debug(String.format("rules applied: contract type = %s", contractRelation.getDescription()));
        } else {
            // No contract matched any rule, so earlier commissions are recreated for refunds,
            // exchanges or tripartite cases. The trace notes the attempt for refunds and
            // exchanges.
            product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_ONE_RULE_WAS_APPLIED, new Object[]{contractRelation.getDescription()}));
            proxy.getTracer().traceLogic(String.format("rules were not applied: contract type = %s", contractRelation.getDescription()));
            if (product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE) {
                proxy.getTracer().traceLogic("trying to copy commissions from related sell");
            }

            cleanupFops(contractRelation);
            updatePreviouslyCalculatedCommissions(proxy, contractRelation, rateData, hasTripartiteContracts, separateSupplierFees);
            log.warn(String.format("rules were not applied: contract type = %s", contractRelation.getDescription()));
        }

        // Travel policy runs whether or not a contract applied.
        applyTravelPolicy(product, contractRelation, traceEnabled);
        // The action set's exclude-commission-qualifier setting is copied to the product only from
        // vendor relations.
        if (vendorContract) {
            product.setSabreExcludeCommissionQualifier(proxy.getActionSet().isSabreExcludeCommissionQualifier());
        }

        // Marks the product as rated, so prepareProducts skips it next time unless forced.
        product.setContractRulesApplied(true);
        // A supplied DebugInfo receives one trace block per product and relation.
        if (info != null) {
            info.startBlock("trace");
            info.message(String.format("trace of %s (%s)", getProductTitle(product), contractRelation.getDescription()));
            info.message(proxy.getTracer().getTrace());
            info.endBlock();
        }

        // A log document is saved when not simulating and debug info is on for the booking, or
        // whenever params sets CREATE_LOG_DOCUMENT to TRUE, even during simulation.
        if (!simulate && ObjectCreationSettingsHelper.isCreateRulesDebugInfo(bookingCtr.getEntity().getNumber()) || params != null && Boolean.TRUE.equals(params.get(Parameter.CREATE_LOG_DOCUMENT))) {
            saveLogDocument(proxy, bookingCtr, product, contractRelation, params);
        }

        // File tracing is controlled by this logger's debug level alone, independent of the two
        // outputs above.
        if (LoggerFactory.getLogger("com.evtavan.xtrip.RULE_PROXY_TRACE").isDebugEnabled()) {
            traceToLog(proxy, product, contractRelation);
        }

    }

    /**
     * Splits a product into the products to rate for one relation: external-ticket virtualization
     * comes first, then TCH or blank-owner-specific splitting of each result. Returns an
     * insertion-ordered map from each product to a proxy; the original keeps the given proxy, with
     * its trace restarted from initTrace.
     */
    private static Map<Product, RuleProxy<ProductPropertySet, ProductCommissionActionSet>> virtualize(Product product, RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy, ContractType contractType, String initTrace) throws Exception {
        List<Product> vTickets = new ArrayList();
        List<Product> externalVirtualProducts = ExternalTicketVirtualizationHelper.virturalize(product, contractType);
        Iterator productIterator = externalVirtualProducts.iterator();

        while(productIterator.hasNext()) {
            Product vProduct = (Product)productIterator.next();
            // The TCH checks look at the original product, not the virtual one, so every virtual
            // product of a TCH ticket takes the same branch.
            if (AirProductHelper.isTCHTicket(product)) {
                if (AirProductHelper.isSpecialSchemeTCHTicket(product)) {
                    try {
                        TchSpecialSchemeVirtualizationHelper.virtualize(vProduct, vTickets);
                    } catch (Exception e) {
                        log.error(String.format("failed handling product with carrier code \"%s\": %s", product.getTourCode(), product), e);
                        // On failure the original product gets a validation message, and this
                        // virtual product is left out of vTickets, so no rules are applied to it.
                        product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_CANT_VIRTUALIZE_TICKET_SPECIAL_SCHEME, e));
                    }
                } else {
                    log.debug("blank owner is TCH, virtualizing");

                    try {
                        TchRulesHelper.correctFops(vProduct);
                        TchRulesHelper.virtualize(vProduct, vTickets);
                    } catch (Exception e) {
                        log.error("failed handling TCH: " + product, e);
                        product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_CANT_VIRTUALIZE_TICKET_99A, e));
                    }
                }
            } else if (contractType == ContractType.VENDOR && "870".equals(product.getBlankOwnerNumber())) {
                // Blank owner numbers '870' and '421' split only vendor relations; other relation
                // types rate the product unsplit.
                log.debug("blank owner number is  \"870\", virtualizing");

                try {
                    ClassOfServiceVirtualizationHelper.virtualize(vProduct, vTickets);
                } catch (Exception e) {
                    log.error("failed handling product with vendor code \"870\": " + getProductTitle(product), e);
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_CANT_VIRTUALIZE_TICKET_870, e));
                }
            } else if (contractType == ContractType.VENDOR && "421".equals(product.getBlankOwnerNumber())) {
                log.debug("blank owner number is  \"421\", virtualizing");

                try {
                    S7VirtualizationHelper.virtualize(vProduct, vTickets);
                } catch (Exception e) {
                    log.error("failed handling product with vendor code \"421\": " + getProductTitle(product), e);
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_CANT_VIRTUALIZE_TICKET_421, e));
                }
            } else {
                // Products that need no splitting are rated as they are.
                vTickets.add(vProduct);
                log.debug("product was added to product list");
            }
        }

        Map<Product, RuleProxy<ProductPropertySet, ProductCommissionActionSet>> result = new LinkedHashMap();

        RuleProxy proxy2;
        ProductPropertySet ps;
        ProductCommissionActionSet as;
        for(Iterator ticketIterator = vTickets.iterator(); ticketIterator.hasNext(); ) {
            Product prod = (Product)ticketIterator.next();
            // Reference identity: only the original product object reuses the incoming proxy.
            if (prod == product) {
                // Restores the trace captured after tripartite processing, plus any vendor and BSP
                // lines appended for earlier relations, because the tracer was cleared for this
                // relation.
                proxy.getTracer().setTrace(initTrace);
                result.put(prod, proxy);
            } else {
                // Each virtual ticket gets its own proxy with its own issue date and a property
                // set initialized from it. The proxy-update hooks run before its action set is
                // created.
                proxy2 = new RuleProxy();
                proxy2.setProxyDate(prod.getIssueDate());
                proxy2.setProxyType(Targets.PRODUCT_COMMISSION.getId());
                ps = createProductPropertySet(proxy2);

                try {
                    ps.init(prod);
                    proxy2.setPropertySet(ps);
                    TchSpecialSchemeVirtualizationHelper.updateProxy(proxy2, contractType);
                    S7VirtualizationHelper.updateProxy(proxy2);
                } catch (Exception e) {
                    // If initialization or a hook fails, the virtual ticket is left out of the map
                    // and so is not rated.
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_ERROR_APPLYING_CONTRACTS, e));
                    continue;
                }

                as = createProductActionSet(proxy2);
                proxy2.setActionSet(as);
                result.put(prod, proxy2);
            }
        }

        return result;
    }

    /**
     * Writes the proxy trace to logs/rules/<year>/<month>/<day>/<title>_<relation>.txt under the
     * root folder. Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the month
     * folder is zero-based (January is 0). Any failure is logged and swallowed.
     */
    private static void traceToLog(RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy, Product product, AirProductContractRelationData contractRelation) {
        try {
            String trace = proxy.getTracer().getTrace();
            // Removes the characters backslash, slash, colon, asterisk, question mark, double
            // quote, angle brackets and pipe from the title.
            String productTitle = getProductTitle(product).replaceAll("[\\\\/:*?\"<>|]", "");
            Calendar cal = Calendar.getInstance();
            // An empty title falls back to the class name plus uid. Example: title '123' and
            // relation description D give '123_D.txt'.
            String filename = String.format("%s_%s.txt", TextUtil.isBlank(productTitle) ? MiscUtil.getSimpleClassName(product.getClass()) + product.getUid() : productTitle, contractRelation != null ? contractRelation.getDescription() : null);
            File file = new File(Environment.getRootFolder(), String.format("logs/rules/%s/%s/%s/%s", cal.get(1), cal.get(2), cal.get(5), filename));
            // Writing goes ahead only when the folder exists or was created and the file is new or
            // writable; an existing file is overwritten.
            if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
                log.error("unable to create folder " + file.getParentFile());
            } else if (file.exists() && !file.canWrite()) {
                log.error("unable to write to log file " + file);
            } else {
                FileOutputStream fos = new FileOutputStream(file);
                Throwable e = null;

                // Closing follows the try-with-resources pattern: when writing fails, a close
                // error is added as suppressed to the first error.
                try {
                    IoUtil.copyStream(new ByteArrayInputStream(trace.getBytes(StandardCharsets.UTF_8)), fos, 256);
                } catch (Throwable e1) {
                    e = e1;
                    throw e1;
                } finally {
                    if (fos != null) {
                        if (e != null) {
                            try {
                                fos.close();
                            } catch (Throwable e1) {
                                e.addSuppressed(e1);
                            }
                        } else {
                            fos.close();
                        }
                    }

                }

            }
        } catch (Throwable e) {
            log.error("unable to trace log", e);
        }
    }

    /**
     * Recreates commissions for a relation where no contract rules applied, only for refund or
     * exchange products or when tripartite results were seeded. A non-empty result without
     * tripartite results is reported as a partial refund. Errors become a commission-update-failed
     * message and never propagate.
     */
    private static void updatePreviouslyCalculatedCommissions(RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy, AirProductContractRelationData contractRelation, ExchangeRateData rateData, boolean hasTripartiteCommissions, boolean separateSupplierFees) {
        if (proxy.getPropertySet().getProduct().getStatus() == ProductStatus.REFUND || proxy.getPropertySet().getProduct().getStatus() == ProductStatus.EXCHANGE || hasTripartiteCommissions) {
            try {
                // Unlike the success path, this overload of createCommissions takes no translate
                // flag and an ArrayList as its last argument.
                List<Commission> commissions = proxy.getActionSet().createCommissions(contractRelation, separateSupplierFees, rateData, AirProductHelper.getContractRelations(proxy.getPropertySet().getProduct()), new ArrayList());
                if (!commissions.isEmpty()) {
                    if (!hasTripartiteCommissions) {
                        proxy.getPropertySet().getProduct().getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_COMMISION_WAS_PARTIALLY_REFUNDED, new Object[]{contractRelation.getDescription()}));
                    }
                    return;
                }

                log.debug("no commission was added");
            } catch (Throwable e) {
                log.error("unable to update refunded commissions", e);
                proxy.getPropertySet().getProduct().getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_COMMISSION_UPDATE_FAILED, e, new Object[]{contractRelation.getDescription()}));
            }
        }

    }

    /**
     * Removes non-service fops, except those whose first commission refers to a manually
     * calculated fee, commission or discount. A fop whose properties do not resolve is removed.
     * get(0) reads the first commission without a check, so each non-service fop must carry at
     * least one.
     */
    private static void cleanupFops(AirProductContractRelationData contractRelation) {
        Iterator it = contractRelation.getFops().iterator();

        while(it.hasNext()) {
            ProductFop fop = (ProductFop)it.next();
            if (!AirProductHelper.isServiceFop(fop)) {
                EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve(fop.getCommissions().get(0).getCommissionProperties());
                if (ctr == null || !(((BaseCommissionProperties) ctr.getEntity()) instanceof FeeProperties) || ((FeeProperties)ctr.getEntity()).getType() != FeeType.MANUALLY_CALCULATED) {
                    if (ctr == null || !(((BaseCommissionProperties) ctr.getEntity()) instanceof CommissionProperties) || !((CommissionProperties)ctr.getEntity()).isManuallyCalculated()) {
                        if (ctr == null || !((Object) ctr.getEntity() instanceof DiscountProperties) || ((DiscountProperties)(Object) ctr.getEntity()).getType() != DiscountType.MANUALLY_CALCULATED) {
                            it.remove();
                        }
                    }
                }
            }
        }

    }

    /**
     * Title used in messages, logs, file and document names and for sorting: the system number,
     * else the traveller name, else '?'.
     */
    static String getProductTitle(Product product) {
        return product.getSystemNumber() != null ? product.getSystemNumber() : (product.getTraveller() != null ? product.getTraveller().getName() : "?");
    }

    /**
     * For each relation, recomputes the equivalent amounts of manually calculated fees and
     * collects the ones not yet attached to any fop into one new fop. The new fop copies agent,
     * card and type from the first non-TICKET fop, or otherwise uses the cashier, or the current
     * agent, with CASH.
     */
    private static void updateManuallyCalculatedFees(Product product) throws Exception {
        Iterator relationIterator = AirProductHelper.getContractRelations(product).iterator();

        while(relationIterator.hasNext()) {
            AirProductContractRelationData relation = (AirProductContractRelationData)relationIterator.next();
            String equivalentCurrency = relation.getGeneralData().getCurrency() != null ? relation.getGeneralData().getCurrency().getCode() : DictHelper.getLocalCurrency();
            Date operationDate = GeneralProductHelper.getOperationDate(product);
            ExchangeRateData rate = relation.getGeneralData().getRate();

            List<Commission> list = new ArrayList();
            Iterator commissionIterator = relation.getCommissions().iterator();

            while(commissionIterator.hasNext()) {
                Commission comm = (Commission)commissionIterator.next();
                // Only fees that already have an equivalent amount are considered; the continue
                // below skips fees of other types.
                if (comm.getEquivalentAmount() != null) {
                    EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve(comm.getCommissionProperties());
                    if (ctr != null && ctr.getEntity() instanceof FeeProperties) {
                        FeeProperties prop = (FeeProperties)ctr.getEntity();
                        if (prop.getType() != FeeType.MANUALLY_CALCULATED) {
                            continue;
                        }

                        comm.setRoundingMode(prop.getRoundingMode());
                        comm.setRoundingValue(prop.getRoundingValue());
                        // Rounding is refreshed from the fee properties before converting, because
                        // the conversion uses the commission's rounding.
                        updateManuallyCalculatedFeeAmount(comm, equivalentCurrency, operationDate, rate);
                        boolean found = false;
                        Iterator fopIterator = relation.getFops().iterator();

                        while(fopIterator.hasNext()) {
                            ProductFop fop = (ProductFop)fopIterator.next();
                            if (fop.getCommissions().contains(comm)) {
                                found = true;
                                break;
                            }
                        }

                        // A fee already carried by some fop is left out, so it is not paid twice.
                        if (!found) {
                            list.add(comm);
                        }
                    }
                }
            }

            if (!list.isEmpty()) {
                ProductFop productFop = null;
                Iterator fopIterator = relation.getFops().iterator();

                while(fopIterator.hasNext()) {
                    ProductFop fop = (ProductFop)fopIterator.next();
                    // The template fop is the first one whose type is not TICKET.
                    if (fop.getType() != PaymentType.TICKET) {
                        productFop = fop;
                        break;
                    }
                }

                ProductFop fop = new ProductFop();
                if (productFop != null) {
                    fop.setAgent(productFop.getAgent());
                    fop.setCard(productFop.getCard());
                    fop.setType(productFop.getType());
                } else {
                    fop.setAgent(product.getCashier() == null ? ProfileDao.findCurrentAgent(null) : product.getCashier());
                    fop.setType(PaymentType.CASH);
                }

                BigDecimal value = BigDecimal.ZERO;

                for(Iterator listIterator = list.iterator(); listIterator.hasNext(); ) {
                    Commission comm = (Commission)listIterator.next();
                    value = value.add(comm.getEquivalentAmount());
                }

                fop.setOperationDate(new Date());
                // The fop date is now and its amount is the sum of the collected equivalent
                // amounts, in the equivalent-currency preference with 'RUB' as default. Example:
                // equivalent amounts 100 and 50 give one fop of 150.
                fop.setAmount(SystemHelper.getMoney(value.doubleValue(), DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")));
                fop.getCommissions().addAll(list);
                relation.getFops().add(fop);
            }
        }
    }

    /**
     * Converts the commission amount into the relation's equivalent currency only when the
     * currencies differ. A missing amount, currency or value leaves the equivalent amount as it
     * was. The relation's rate is used when present; otherwise one is built from the amount
     * currency to the equivalent currency on the operation date.
     */
    private static void updateManuallyCalculatedFeeAmount(Commission commission, String equivalentCurrency, Date operationDate, ExchangeRateData rate) {
        Money money = commission.getAmount();
        if (null != money && money.getCurrency() != null && money.getValue() != null && !equivalentCurrency.equals(money.getCurrency())) {
            ExchangeRateData rateData = rate != null ? rate : MulticurrencyHelper.buildExchangeRateData(money.getCurrency(), equivalentCurrency, null, operationDate, null, true);
            // Rounding mode and value are set on the rate object itself, which is the relation's
            // stored rate when one exists, so they stay on it after this call.
            rateData.setRoundingMode(commission.getRoundingMode());
            rateData.setRoundingValue(commission.getRoundingValue());
            commission.setEquivalentAmount(RulesHelper.convert(money.getValue(), rateData));
        }

    }

    /**
     * Sets the per-contract-type flags for manual fee, commission and discount from the
     * commissions of one application. A flag that is already true stays true, so one manual
     * commission in any virtual ticket or contract keeps it set.
     */
    private static void setManualCommissionsAppliedFlags(Product product, List<Commission> commissions, ContractType contractType) {
        boolean manualFeeApplied = false;
        boolean manualCommissionApplied = false;
        boolean manualDiscountApplied = false;
        Iterator commissionIterator = commissions.iterator();

        while(commissionIterator.hasNext()) {
            Commission commission = (Commission)commissionIterator.next();
            EntityContainer<? extends BaseCommissionProperties> properties = EntityStorage.get().resolve(commission.getCommissionProperties());
            if (properties != null) {
                if (properties.getEntity() instanceof FeeProperties && ((FeeProperties)properties.getEntity()).getType() == FeeType.MANUALLY_CALCULATED) {
                    manualFeeApplied = true;
                }

                if (properties.getEntity() instanceof CommissionProperties && ((CommissionProperties)properties.getEntity()).isManuallyCalculated()) {
                    manualCommissionApplied = true;
                }

                if ((Object) properties.getEntity() instanceof DiscountProperties && ((DiscountProperties)(Object) properties.getEntity()).getType() == DiscountType.MANUALLY_CALCULATED) {
                    manualDiscountApplied = true;
                }
            }
        }

        Boolean productManualFeeApplied = product.getManualFeeAppliedFlags().get(contractType);
        if (productManualFeeApplied == null || !productManualFeeApplied) {
            product.getManualFeeAppliedFlags().put(contractType, manualFeeApplied);
        }

        Boolean productManualCommissionApplied = product.getManualCommissionAppliedFlags().get(contractType);
        if (productManualCommissionApplied == null || !productManualCommissionApplied) {
            product.getManualCommissionAppliedFlags().put(contractType, manualCommissionApplied);
        }

        Boolean productManualDiscountApplied = product.getManualDiscountAppliedFlags().get(contractType);
        if (productManualDiscountApplied == null || !productManualDiscountApplied) {
            product.getManualDiscountAppliedFlags().put(contractType, manualDiscountApplied);
        }

    }

    /**
     * Stores the proxy trace as a UTF-8 text document with a checksum. Type, name and owner come
     * from params when given, else DEBUG_RULES, a default name template and the booking file. The
     * navigation key is the real product uid, so deleteLogDocument finds the document on the next
     * run.
     */
    private static void saveLogDocument(RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy, EntityContainer<BookingFile> container, Product product, AirProductContractRelationData contractRelation, Map<Parameter, Object> params) throws Exception {
        EntityContainer<Document> ctr = new EntityContainer(Document.class);
        ctr.setCreated(new Date());
        ctr.setModified(ctr.getCreated());
        ctr.setCreatedBy(LogicalStorage.get().getUser());
        ctr.setModifiedBy(ctr.getCreatedBy());
        ctr.getVersionInfo().setDataSource("air-rules-helper");
        String trace = proxy.getTracer().getTrace();
        Document document = ctr.getEntity();
        document.setContentType(ContentType.TEXT);
        byte[] content = trace.getBytes(StandardCharsets.UTF_8);
        document.setContent(content);
        document.setCheckSum(MiscUtil.getCheckSum(content));
        DocumentType documentType = params != null ? (DocumentType)params.get(Parameter.LOG_DOCUMENT_TYPE) : null;
        if (null == documentType) {
            documentType = DocumentType.DEBUG_RULES;
        }

        document.setType(documentType);
        String name = params != null ? (String)params.get(Parameter.LOG_DOCUMENT_NAME) : null;
        if (TextUtil.isBlank(name)) {
            // Placeholders ${product} and ${contractType} are replaced below, in custom names as
            // well. Example: product '123' and relation CLIENT give 'Log for product 123 for
            // contract of type CLIENT'.
            name = "Log for product ${product} for contract of type ${contractType}";
        }

        String productTitle = getProductTitle(product);
        if (TextUtil.isBlank(productTitle)) {
            productTitle = "?";
        }

        String contractType = contractRelation != null ? String.valueOf(contractRelation.getDescription()) : "?";
        if (TextUtil.isBlank(contractType)) {
            contractType = "?";
        }

        name = name.replace("${product}", productTitle).replace("${contractType}", contractType);
        document.setName(name);
        document.setDescription(document.getName());
        document.setTitle(document.getName());
        EntityReference<BookingFile> owner = params != null ? (EntityReference)params.get(Parameter.LOG_DOCUMENT_OWNER) : null;
        if (null == owner) {
            owner = container.toReference();
        }

        document.setOwner(owner);
        document.setCreated(ctr.getCreated());
        String navigationKey = product.getUid();
        // Virtual uids are cut to the part after the first '|'. Example: 'TCH_VIRTUAL:x|abc' gives
        // 'abc'.
        if (navigationKey.startsWith("TCH_VIRTUAL:") || navigationKey.startsWith("CLASS_OF_SERVICE_VIRTUAL:")) {
            navigationKey = navigationKey.substring(navigationKey.indexOf("|") + 1);
        }

        // Special-scheme uids keep the part between the first and the last '|'. Example:
        // 'TCH_SPECIAL_SCHEME_VIRTUALIZATION|abc|2' gives 'abc'.
        if (navigationKey.startsWith("TCH_SPECIAL_SCHEME_VIRTUALIZATION")) {
            navigationKey = navigationKey.substring(navigationKey.indexOf("|") + 1, navigationKey.lastIndexOf("|"));
        }

        document.setNavigationKey(navigationKey);
        EntityStorage.get().save(ctr, false);
    }

    /**
     * Creates a proxy for a product. The property set must be set before the action set, because
     * the default action set is built from proxy.getPropertySet().
     */
    private static RuleProxy<ProductPropertySet, ProductCommissionActionSet> createRuleProxy(Product product, boolean enableTracing) throws Exception {
        RuleProxy<ProductPropertySet, ProductCommissionActionSet> result = new RuleProxy();
        // Tracing is disabled unless enableTracing is true.
        result.getTracer().setDisabled(!enableTracing);
        ProductPropertySet propSet = createProductPropertySet(result);
        propSet.init(product);
        result.setProxyType(Targets.PRODUCT_COMMISSION.getId());
        result.setProxyDate(product.getIssueDate());
        result.setPropertySet(propSet);
        result.setActionSet(createProductActionSet(result));
        return result;
    }

    /**
     * Uses the registered AirRulesProductHandler's factory when one exists, else the default set.
     */
    private static ProductPropertySet createProductPropertySet(RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy) {
        AirRulesProductHandler airProductHandler = AirRulesProductHandler.get();
        return airProductHandler != null ? airProductHandler.createPropertySet(proxy) : new ProductPropertySet(proxy);
    }

    /**
     * Same handler lookup as for the property set; the default action set reads the property set
     * already attached to the proxy.
     */
    private static ProductCommissionActionSet createProductActionSet(RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy) {
        AirRulesProductHandler airProductHandler = AirRulesProductHandler.get();
        return airProductHandler != null ? airProductHandler.createActionSet(proxy) : new ProductCommissionActionSet(proxy, proxy.getPropertySet());
    }

    /**
     * Selects the booking's air products to rate and clears earlier state for them. Checked
     * products, products already rated unless forced, and products with a related shipment are
     * skipped with a warning. Products with invalid ticket types, or exchanged into a voucher, are
     * cleared but not rated; the rest are kept when their category is AIR, MCO or EXCESS_BAGAGE.
     */
    private static List<Product> prepareProducts(EntityContainer<BookingFile> bookingCtr, boolean forced, boolean simulate, List<Message> messages, boolean enabledTracing) throws Exception {
        List<Product> result = new ArrayList();
        BookingFile bookingFile = bookingCtr.getEntity();
        Iterator reservationIterator = bookingFile.getReservations().iterator();

        while(reservationIterator.hasNext()) {
            Reservation reservation = (Reservation)reservationIterator.next();
            Iterator productIterator = reservation.getProducts().iterator();

            while(productIterator.hasNext()) {
                BaseProduct baseProduct = (BaseProduct)productIterator.next();
                // The exact class comparison leaves out subclasses of Product as well as other
                // product kinds.
                if (!Product.class.equals(baseProduct.getClass())) {
                    continue;
                }

                Product product = (Product)baseProduct;
                log.debug(String.format("analyzing product № = \"%s\", traveller = \"%s\"", product.getSystemNumber(), product.getTraveller() != null ? product.getTraveller().getName() : null));
                if (product.isChecked()) {
                    messages.add(SystemHelper.createMessage(MessageType.WARNING, Messages.AirRulesHelper_productDontApplyRulesChecked, new Object[]{getProductTitle(product)}));
                    log.debug("product is checked, skipping");
                } else if (product.isContractRulesApplied() && !forced) {
                    messages.add(SystemHelper.createMessage(MessageType.WARNING, Messages.AirRulesHelper_productDontApplyRulesApplyEarlier, new Object[]{getProductTitle(product)}));
                    log.debug("contract rules for product were already applied, skipping");
                } else if (ShipmentHelper.hasRelatedShipment(product)) {
                    messages.add(SystemHelper.createMessage(MessageType.WARNING, Messages.AirRulesHelper_productHasShimpent, new Object[]{GeneralProductHelper.getProductTitle(product)}));
                    log.debug(String.format("product %s has related shipment, skipping", GeneralProductHelper.getProductTitle(product)));
                    // A product with a shipment is not rated. A clone goes through void
                    // virtualization, BSP virtualization and tripartite contracts only to refresh
                    // the issued-under-3d flag on the real product.
                    List<Product> products2 = new ArrayList();
                    products2.add(XCloneHelper.clone(product));
                    DebugInfo info = null;
                    // info is null here, so void virtualization of the clone writes no debug
                    // output.
                    VoidProductVirtualizationHelper.virtualizeVoidProducts(products2, messages, info);
                    Iterator clonedIterator = products2.iterator();

                    while(clonedIterator.hasNext()) {
                        Product product2 = (Product)clonedIterator.next();
                        // The clone starts with no messages, so only messages from this pass are
                        // copied to the real product.
                        product2.getValidationMessages().clear();
                        RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy = null;

                        try {
                            try {
                                proxy = createRuleProxy(product2, enabledTracing);
                            } catch (Throwable e) {
                                log.error("unable to create proxy", e);
                                product2.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_CANT_APPLY_RULES, e));
                                continue;
                            }

                            BspProductVirtualizationHelper.virtualize(product2, proxy.getTracer());
                            List<ValidationMessage> validationMessages = new ArrayList();
                            ProductRelatedOrganizations organizations = collectOrganizations(product2, validationMessages);
                            product2.getValidationMessages().addAll(validationMessages);
                            EntityReference<Organization> agencyRef = GeneralProductHelper.getContractor(organizations.salesChain, PredefinedContractorType.AGENCY);
                            AirTripartiteContractRulesHelper.applyTripartiteContracts(product2, proxy, agencyRef);
                            product.getTripartiteContractDetails().setIssuedUnder3d(product2.getTripartiteContractDetails().isIssuedUnder3d());
                        } finally {
                            BspProductVirtualizationHelper.devirtualize(product2, proxy == null ? null : proxy.getTracer());
                            VoidProductVirtualizationHelper.devirtualizeVoidProducts(product2, messages, info);
                            // Messages are copied in the finally block, so a proxy failure message
                            // on the clone still reaches the real product.
                            product.getValidationMessages().addAll(product2.getValidationMessages());
                        }
                    }


                    // The product's travel-policy applied rules are removed and travel policy is
                    // applied again for every relation. Its commissions are left untouched.
                    product.getReservation().getBookingFile().getAppliedRules().removeIf((appliedRule) -> {
                        return appliedRule.isTravelPolicyRule() && product.getUid().equals(appliedRule.getProductUid());
                    });
                    List<AirProductContractRelationData> contractRelations = AirProductHelper.getContractRelations(product);

                    AirProductContractRelationData contractRelation;
                    // The loop's update clause applies travel policy right after each relation is
                    // read, once per relation.
                    for(Iterator relationIterator = contractRelations.iterator(); relationIterator.hasNext(); applyTravelPolicy(product, contractRelation, enabledTracing)) {
                        contractRelation = (AirProductContractRelationData)relationIterator.next();
                    }
                } else {
                    // Every applied-rule record of the product is removed; rating creates new
                    // ones.
                    bookingFile.getAppliedRules().removeIf((appliedRule) -> {
                        return product.getUid().equals(appliedRule.getProductUid());
                    });
                    // Old rules log documents of this product are deleted only under the same
                    // conditions that create new ones without parameters.
                    if (!simulate && ObjectCreationSettingsHelper.isCreateRulesDebugInfo(bookingCtr.getEntity().getNumber())) {
                        deleteLogDocument(bookingCtr.toReference(), product.getUid());
                    }

                    // A null ticket type passes. A non-null type outside VALID_TICKET_TYPES clears
                    // commissions, except manual ones, and rules messages, without marking the
                    // product rated.
                    if (product.getTicketType() != null && !GeneralProductRulesHelper.VALID_TICKET_TYPES.contains(product.getTicketType())) {
                        // The second argument is true for void statuses, and for refunds or
                        // exchanges whose previous product is a FAKE ticket.
                        AirProductHelper.clearCommissionsExceptManuallyCalculated(product, (product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE) && product.getPreviousProduct() != null && product.getPreviousProduct().getTicketType() == TicketType.FAKE || ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus()));
                        deleteRulesValidationMessages(product);
                        log.debug(String.format("product is not in %s, skipping", GeneralProductRulesHelper.VALID_TICKET_TYPES));
                    } else if (product.getStatus() == ProductStatus.EXCHANGE && product.getNextProduct() != null && product.getNextProduct().getMcoCategory() == MCOCategory.VOUCHER) {
                        // Exchange into a voucher: commissions and non-service fops of every
                        // relation are cleared, and the product is marked rated, so it is skipped
                        // next time unless forced.
                        Iterator relationIterator = AirProductHelper.getContractRelations(product).iterator();

                        while(relationIterator.hasNext()) {
                            AirProductContractRelationData item = (AirProductContractRelationData)relationIterator.next();
                            item.getCommissions().clear();
                            item.getFops().removeIf((productFop) -> {
                                return !AirProductHelper.isServiceFop(productFop);
                            });
                        }

                        deleteRulesValidationMessages(product);
                        product.setContractRulesApplied(true);
                        log.debug("product is exchanged on VOUCHER, skipping");
                    } else {
                        ProductCategory productCategory = product.getProductCategory();
                        // Only the AIR, MCO and EXCESS_BAGAGE categories are rated; a null
                        // category is skipped.
                        if (productCategory == ProductCategory.AIR || productCategory == ProductCategory.MCO || productCategory == ProductCategory.EXCESS_BAGAGE) {
                            result.add(product);
                            log.debug("product was added to product list");
                        } else {
                            log.debug("product is neither \"AIR\" nor \"MCO\" nor \"EXCESS_BAGAGE\", skipping");
                        }
                    }
                }
            }
        }

        // Sorted by title, then by status: statuses other than SELL, REFUND and EXCHANGE first,
        // then SELL, then REFUND and EXCHANGE. Example: a SELL and an EXCHANGE both titled '123'
        // are rated with the SELL first.
        result.sort(new Comparator<Product>() {
            public int compare(Product o1, Product o2) {
                int res = TextUtil.compare(AirRulesHelper.getProductTitle(o1), AirRulesHelper.getProductTitle(o2), false, false);
                if (res != 0) {
                    return res;
                } else {
                    return this.getStatusOrder(o1.getStatus()) - this.getStatusOrder(o2.getStatus());
                }
            }

            private int getStatusOrder(ProductStatus status) {
                if (status == ProductStatus.SELL) {
                    return 1;
                } else {
                    return status != ProductStatus.REFUND && status != ProductStatus.EXCHANGE ? 0 : 2;
                }
            }
        });
        return result;
    }

    /**
     * Deletes DEBUG_RULES documents owned by the booking whose navigation key equals the product
     * uid or is null. Documents with a null key are therefore removed whichever product is being
     * prepared.
     */
    private static void deleteLogDocument(EntityReference<BookingFile> reference, String uid) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.type.name(), DocumentType.DEBUG_RULES));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.owner.name(), reference));
        query.getCriteria().getCriterions().add(SearchCriterion.or(new SearchCriterion[]{SearchCriterion.eq("navigationKey", uid), SearchCriterion.eq("navigationKey", null)}));
        Iterator documentIterator = StorageHelper.getEntityContainers(query, BasicDocumentIndex.class).iterator();

        while(documentIterator.hasNext()) {
            EntityContainer<BaseFileDocument> doc = (EntityContainer)documentIterator.next();
            EntityStorage.get().delete(doc);
        }

    }

    /**
     * Finds one new-model contract for the relation type, widening the parties until indexes are
     * found: first the concrete supplier and customer, then the all-agencies profile as supplier,
     * then the all-clients customer for CLIENT or the all-agencies customer for SUBAGENCY, and
     * finally both generic profiles. GeneralProductRulesHelper.getContract picks from the first
     * non-empty index list.
     */
    public static EntityContainer<Contract> getContract(ContractType contractType, Product product, EntityReference<Organization> blankOwner, EntityReference<Organization> supplier, EntityReference<Organization> customer) throws Exception {
        String productTitle = getProductTitle(product);
        // Without a customer no search runs. VENDOR, SUBAGENCY and CLIENT get a specific message;
        // other types return null without one.
        if (customer == null) {
            switch (contractType) {
                case VENDOR:
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_VENDOR_CONTRACT_DIDNT_APPIED_AGENCY_NOT_DEFINED, new Object[]{productTitle}));
                    break;
                case SUBAGENCY:
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_SUBAGENCY_CONTRACT_DIDNT_APPIED_SUBAGENCY_NOT_DEFINED, new Object[]{productTitle}));
                    break;
                case CLIENT:
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_CLIENT_CONTRACT_DIDNT_APPIED_CUSTOMER_NOT_DEFINED, new Object[]{productTitle}));
            }

            return null;
        } else {
            EntityReference<Organization> correctedSupplier = supplier;
            // A vendor relation without a supplier falls back to the blank owner, with a warning;
            // with no blank owner either it returns null.
            if (supplier == null && contractType == ContractType.VENDOR) {
                if (blankOwner == null) {
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_VENDOR_AND_BLANKOWNER, new Object[]{productTitle}));
                    return null;
                } else {
                    correctedSupplier = blankOwner;
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_VENDOR_TRY_BLANKOWNER, new Object[]{productTitle, correctedSupplier}));
                }
            }

            List<ContractIndex> contractIndices = getContractIndices(contractType, product, blankOwner, customer, (EntityReference)correctedSupplier);
            EntityReference<Organization> allAgenciesProfile = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllAgenciesProfile();
            EntityReference<Organization> allClientsProfile = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllClientsProfile();
            // Step two keeps the concrete customer and uses the all-agencies profile as supplier,
            // for every contract type.
            if (contractIndices.isEmpty() && allAgenciesProfile != null) {
                contractIndices = getContractIndices(contractType, product, blankOwner, customer, allAgenciesProfile);
            }

            if (contractIndices.isEmpty()) {
                if (contractType.equals(ContractType.CLIENT) && allClientsProfile != null) {
                    contractIndices = getContractIndices(contractType, product, blankOwner, allClientsProfile, (EntityReference)correctedSupplier);
                } else if (contractType.equals(ContractType.SUBAGENCY) && allAgenciesProfile != null) {
                    contractIndices = getContractIndices(contractType, product, blankOwner, allAgenciesProfile, (EntityReference)correctedSupplier);
                }
            }

            // Last step: CLIENT needs both generic profiles to exist, while SUBAGENCY uses the
            // all-agencies profile on both sides.
            if (contractIndices.isEmpty()) {
                if (contractType.equals(ContractType.CLIENT) && allAgenciesProfile != null && allClientsProfile != null) {
                    contractIndices = getContractIndices(contractType, product, blankOwner, allClientsProfile, allAgenciesProfile);
                } else if (contractType.equals(ContractType.SUBAGENCY) && allAgenciesProfile != null) {
                    contractIndices = getContractIndices(contractType, product, blankOwner, allAgenciesProfile, allAgenciesProfile);
                }
            }

            return GeneralProductRulesHelper.getContract(product, contractType, contractIndices, null);
        }
    }

    /**
     * Queries new-model contract indexes that match supplier, customer and type exactly and have
     * no provider and no transfer provider. The vendor must equal the blank owner or be unset, but
     * only when a blank owner is known.
     */
    private static List<ContractIndex> getContractIndices(ContractType contractType, Product product, EntityReference<Organization> blankOwner, EntityReference<Organization> customer, EntityReference<Organization> correctedSupplier) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.newModel.name(), true));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.supplier.name(), correctedSupplier));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.customer.name(), customer));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.contractType.name(), contractType));
        if (blankOwner != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(new SearchCriterion[]{SearchCriterion.eq(ContractIndex.Property.vendor.name(), blankOwner), SearchCriterion.eq(ContractIndex.Property.vendor.name(), null)}));
        }

        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.provider.name(), null));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.transferProvider.name(), null));
        Date date = product.getIssueDate();
        if (date != null) {
            // The start must be null or before the end of the issue day, and the end null or after
            // the start of that day, so a contract valid on any part of the day matches. Without
            // an issue date there is no date filter.
            query.getCriteria().getCriterions().add(SearchCriterion.or(new SearchCriterion[]{SearchCriterion.eq(ContractIndex.Property.startDate.name(), null), SearchCriterion.le(ContractIndex.Property.startDate.name(), MiscUtil.setDayEndTime(date))}));
            query.getCriteria().getCriterions().add(SearchCriterion.or(new SearchCriterion[]{SearchCriterion.eq(ContractIndex.Property.endDate.name(), null), SearchCriterion.ge(ContractIndex.Property.endDate.name(), MiscUtil.clearTime(date))}));
        }

        return new ArrayList(EntityStorage.get().search(ContractIndex.class, query).getData());
    }

    /**
     * Old-model lookup at the product's issue date.
     */
    public static MiscUtil.Pair<List<EntityContainer<Contract>>, List<ContractCustomerInfo>> collectOldContracts(ContractType contractType, Product product, EntityReference<Organization> blankOwner, EntityReference<Organization> supplier, EntityReference<Organization> customer) {
        return collectOldContracts(contractType, product, blankOwner, supplier, customer, (Date)null);
    }

    /**
     * Finds old-model contracts through customer indexes whose supplier and customer are each one
     * of a set of candidates. Returns them in priority order with the customer entries the
     * numbered indexes point to. VENDOR adds the all-agencies customer and a null supplier, CLIENT
     * adds the all-agencies supplier and the all-clients customer, and SUBAGENCY adds the
     * all-agencies profile on both sides.
     */
    public static MiscUtil.Pair<List<EntityContainer<Contract>>, List<ContractCustomerInfo>> collectOldContracts(ContractType contractType, Product product, EntityReference<Organization> blankOwner, EntityReference<Organization> supplier, EntityReference<Organization> customer, Date forceDate) {
        String productTitle = getProductTitle(product);
        // Early returns pair an empty list with a null second element, so callers must handle null
        // customer infos.
        List<EntityContainer<Contract>> emptyList = Collections.emptyList();
        if (customer == null) {
            switch (contractType) {
                case VENDOR:
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_VENDOR_CONTRACT_DIDNT_APPIED_AGENCY_NOT_DEFINED, new Object[]{productTitle}));
                    break;
                case SUBAGENCY:
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_SUBAGENCY_CONTRACT_DIDNT_APPIED_SUBAGENCY_NOT_DEFINED, new Object[]{productTitle}));
                    break;
                case CLIENT:
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_CLIENT_CONTRACT_DIDNT_APPIED_CUSTOMER_NOT_DEFINED, new Object[]{productTitle}));
            }

            return new MiscUtil.Pair(emptyList, (Object)null);
        } else {
            EntityReference<Organization> correctedSupplier = supplier;
            if (supplier == null && contractType == ContractType.VENDOR) {
                if (blankOwner == null) {
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_VENDOR_AND_BLANKOWNER, new Object[]{productTitle}));
                    return new MiscUtil.Pair(emptyList, (Object)null);
                } else {
                    correctedSupplier = blankOwner;
                    product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_VENDOR_TRY_BLANKOWNER, new Object[]{productTitle, correctedSupplier}));
                }
            }

            EntityReference<Organization> allAgenciesProfile = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllAgenciesProfile();
            EntityReference<Organization> allClientsProfile = com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllClientsProfile();
            Set<EntityReference<Organization>> suppliers = new HashSet();
            Set<EntityReference<Organization>> customers = new HashSet();
            suppliers.add(correctedSupplier);
            customers.add(customer);
            if (allAgenciesProfile != null) {
                switch (contractType) {
                    case VENDOR:
                        customers.add(allAgenciesProfile);
                        break;
                    case CLIENT:
                        suppliers.add(allAgenciesProfile);
                        break;
                    case SUBAGENCY:
                        customers.add(allAgenciesProfile);
                        suppliers.add(allAgenciesProfile);
                }
            }

            if (allClientsProfile != null && contractType == ContractType.CLIENT) {
                customers.add(allClientsProfile);
            }

            if (contractType == ContractType.VENDOR) {
                suppliers.add(null);
            }

            SearchQuery query = new SearchQuery();

            // Old model means the newModel property is null or false.
            query.getCriteria().getCriterions().add(SearchCriterion.or(new SearchCriterion[]{SearchCriterion.eq(ContractIndex.Property.newModel.name(), (Object)null), SearchCriterion.eq(ContractIndex.Property.newModel.name(), false)}));
            query.getCriteria().getCriterions().add(toCriterion(ContractCustomerIndex.Property.supplier.name(), suppliers));
            query.getCriteria().getCriterions().add(toCriterion(ContractCustomerIndex.Property.customer.name(), customers));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(), contractType));
            if (blankOwner != null) {
                query.getCriteria().getCriterions().add(SearchCriterion.or(new SearchCriterion[]{SearchCriterion.eq(ContractCustomerIndex.Property.vendor.name(), blankOwner), SearchCriterion.eq(ContractCustomerIndex.Property.vendor.name(), null)}));
            }

            // forceDate, when given, replaces the issue date.
            Date date = forceDate != null ? forceDate : product.getIssueDate();
            if (date != null) {
                query.getCriteria().getCriterions().add(SearchCriterion.or(new SearchCriterion[]{SearchCriterion.eq(ContractCustomerIndex.Property.startDate.name(), null), SearchCriterion.le(ContractCustomerIndex.Property.startDate.name(), MiscUtil.setDayEndTime(date))}));
                query.getCriteria().getCriterions().add(SearchCriterion.or(new SearchCriterion[]{SearchCriterion.eq(ContractCustomerIndex.Property.endDate.name(), null), SearchCriterion.ge(ContractCustomerIndex.Property.endDate.name(), MiscUtil.clearTime(date))}));
            }

            List<EntityContainer<Contract>> result = new ArrayList();
            // Each indexed contract is resolved once; several indexes of one contract share the
            // same container.
            final Map<EntityReference<Contract>, EntityContainer<Contract>> contractsMap = new HashMap();
            List<ContractCustomerIndex> contractIndexes = new ArrayList(EntityStorage.get().search(ContractCustomerIndex.class, query).getData());
            Iterator indexIterator = contractIndexes.iterator();

            while(indexIterator.hasNext()) {
                ContractCustomerIndex item = (ContractCustomerIndex)indexIterator.next();
                contractsMap.put(item.getSource(), EntityStorage.get().resolve(item.getSource()));
            }

            // Order: higher contract priority first, then more specific parties first (lower
            // generality index), then non-typical before typical contracts, then the reverse of
            // MiscUtil.compare on the index issue dates.
            Collections.sort(contractIndexes, new Comparator<ContractCustomerIndex>() {
                public int compare(ContractCustomerIndex o1, ContractCustomerIndex o2) {
                    EntityContainer<Contract> ctr1 = (EntityContainer)contractsMap.get(o1.getSource());
                    EntityContainer<Contract> ctr2 = (EntityContainer)contractsMap.get(o2.getSource());
                    if (ctr1.getEntity().getPriority() != ctr2.getEntity().getPriority()) {
                        return ctr1.getEntity().getPriority() > ctr2.getEntity().getPriority() ? -1 : 1;
                    } else {
                        int index1 = this.getGeneralityIndex(o1);
                        int index2 = this.getGeneralityIndex(o2);
                        if (index1 != index2) {
                            return index1 > index2 ? 1 : -1;
                        } else if (ctr1.getEntity().isTypicalContract() != ctr2.getEntity().isTypicalContract()) {
                            return ctr1.getEntity().isTypicalContract() ? 1 : -1;
                        } else {
                            return -MiscUtil.compare(o1.getIssueDate(), o2.getIssueDate(), true);
                        }
                    }
                }

                // The generality index adds 4 for an all-agencies supplier, 2 for an all-agencies
                // customer and 1 for an all-clients customer. Example: a concrete supplier with
                // the all-clients customer scores 1 and comes before the all-agencies supplier
                // with a concrete customer, which scores 4.
                private int getGeneralityIndex(ContractCustomerIndex o1) {
                    return (allAgenciesProfile != null && allAgenciesProfile.equals(o1.getSupplier()) ? 4 : 0) + (allAgenciesProfile != null && allAgenciesProfile.equals(o1.getCustomer()) ? 2 : 0) + (allClientsProfile != null && allClientsProfile.equals(o1.getCustomer()) ? 1 : 0);
                }
            });
            List<ContractCustomerInfo> customerInfos = new ArrayList();
            Iterator sortedIndexIterator = contractIndexes.iterator();

            while(true) {
                while(sortedIndexIterator.hasNext()) {
                    ContractCustomerIndex index = (ContractCustomerIndex)sortedIndexIterator.next();
                    EntityContainer<Contract> ctr = (EntityContainer)contractsMap.get(index.getSource());
                    // A contract appears once in the result, at the position of its best-ranked
                    // index.
                    if (!result.contains(ctr)) {
                        result.add(ctr);
                    }

                    // An index with a number points, by navigation key, to a customer entry of its
                    // contract; that entry is collected in sorted order.
                    if (!TextUtil.isBlank(index.getNumber())) {
                        Iterator customerIterator = ctr.getEntity().getCustomers().iterator();

                        while(customerIterator.hasNext()) {
                            ContractCustomerInfo info = (ContractCustomerInfo)customerIterator.next();
                            if (info.getUid().equals(index.getNavigationKey())) {
                                customerInfos.add(info);
                                break;
                            }
                        }
                    }
                }

                return new MiscUtil.Pair(result, customerInfos);
            }
        }
    }

    /**
     * One candidate gives an equality criterion and several give an OR of equalities. A null
     * candidate, as added for VENDOR suppliers, becomes an equality with null.
     */
    private static SearchCriterion toCriterion(String propertyName, Set<EntityReference<Organization>> suppliers) {
        if (suppliers.size() == 1) {
            return SearchCriterion.eq(propertyName, suppliers.iterator().next());
        } else {
            List<SearchCriterion> crits = new ArrayList();
            Iterator supplierIterator = suppliers.iterator();

            while(supplierIterator.hasNext()) {
                EntityReference<Organization> item = (EntityReference)supplierIterator.next();
                crits.add(SearchCriterion.eq(propertyName, item));
            }

            return SearchCriterion.or(crits.toArray(new SearchCriterion[0]));
        }
    }

    /**
     * Adds a RULES-category message with a localized text and the exception's stack trace as
     * details.
     */
    @Deprecated
    static void addValidationMessage(Product product, ValidationMessageSeverity severity, Throwable e, String key, Object... parameters) {
        ValidationMessage result = new ValidationMessage();
        result.setSeverity(severity);
        result.setCategory(ValidationMessageCategory.RULES);
        result.setMessage(L10nResourcesManager.createL10nMessage(key, parameters));
        result.setDetails(TextUtil.getExceptionStackTrace(e));
        product.getValidationMessages().add(result);
    }

    /**
     * Resolves the organizations that rules need: the blank owner, used as vendor, the booking's
     * customer profile, and the sales chain with its empty contractors filled. When messages is
     * non-null, each fallback step records a message.
     */
    static ProductRelatedOrganizations collectOrganizations(Product product, List<ValidationMessage> messages) throws Exception {
        String productTitle = getProductTitle(product);
        EntityReference<Organization> vendor = product.getBlankOwnerRef();
        // With no blank owner on the product, the first vendor found for it is used, with a
        // warning when several exist.
        if (vendor == null) {
            if (messages != null) {
                messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_TRY_GET_BLANKOWNER_FROM_VALIDATOR));
            }

            Set<EntityReference<Organization>> vendors = ProfileDao.getVendorsForProduct(product);
            vendor = !vendors.isEmpty() ? (EntityReference)vendors.iterator().next() : null;
            if (vendors.size() > 1 && messages != null) {
                messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_MORE_THAN_ONE_BLANKOWNER, new Object[]{vendor}));
            }
        }

        EntityReference<Organization> supplier = AirProductHelper.getSupplier(product);
        EntityReference<Organization> agencyRef = AirProductHelper.getAgency(product);
        // A supplier or agency missing from the product is taken from the first validator; several
        // validators produce a warning for each missing value.
        if (supplier == null || agencyRef == null) {
            if (messages != null) {
                messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_TRY_GET_AGENCY_FROM_VALIDATOR));
            }

            List<ValidatorIndex> validators = ValidatorHelper.getValidators(product);
            if (supplier == null) {
                supplier = !validators.isEmpty() ? validators.get(0).getSupplier() : null;
                if (validators.size() > 1 && messages != null) {
                    messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_MORE_THAN_ONE_VENDOR, new Object[]{productTitle, supplier}));
                }
            }

            if (agencyRef == null) {
                agencyRef = !validators.isEmpty() ? validators.get(0).getAgency() : null;
                if (validators.size() > 1 && messages != null) {
                    messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_MORE_THAN_ONE_AGENCY, new Object[]{productTitle, agencyRef}));
                }
            }
        }

        // The final agency fallback is the booking file's agency.
        if (agencyRef == null) {
            agencyRef = product.getReservation().getBookingFile().getAgency();
            if (messages != null) {
                messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_TRY_GET_AGENCY_FROM_MAINTAB, new Object[]{productTitle}));
            }
        }

        // Contractor entries without an organization get the agency for AGENCY descriptions or the
        // supplier for SUPPLIER descriptions. Unresolvable descriptions and other types stay
        // empty.
        SalesChain salesChain = AirProductHelper.getSalesChain(product);
        SalesChain correctedSalesChain = new SalesChain();
        correctedSalesChain.setDescription(salesChain.getDescription());
        correctedSalesChain.getContractors().addAll(salesChain.getContractors());
        Iterator contractorIterator = correctedSalesChain.getContractors().iterator();

        while(contractorIterator.hasNext()) {
            Contractor item = (Contractor)contractorIterator.next();
            if (item.getContractor() == null) {
                EntityContainer<ContractorDescription> ctr = EntityStorage.get().resolve(item.getDescription());
                if (ctr == null) {
                    continue;
                }

                if (((ContractorDescription)(Object)ctr.getEntity()).getPredefinedType() == PredefinedContractorType.AGENCY) {
                    item.setContractor(agencyRef);
                } else if (((ContractorDescription)(Object)ctr.getEntity()).getPredefinedType() == PredefinedContractorType.SUPPLIER) {
                    item.setContractor(supplier);
                }
            }
        }

        // blankOwner is the vendor found above, and client is the booking's customer profile, used
        // as the CLIENT customer in both contract paths.
        return new ProductRelatedOrganizations(vendor, product.getReservation().getBookingFile().getCustomerProfile(), salesChain);
    }
}
