/*
 * Finds the contracts that apply to a hotel product and runs their rules to get commission
 * results, allowed payment types and product settings. Contract lookup first reads the product's
 * contract relations and resolves each party from the sales chain, the booking file or a manual
 * contract on the relation. If that finds nothing, it falls back to a search over contract indexes
 * in which some contract types also match "all agencies" and "all clients" profiles. The contracts
 * found are applied in order to one RuleProxy, whose property set and action set come from the
 * registered hotel rules handler. Most entry points catch failures, log them, add an error message
 * when a message list is supplied, and return an empty value or null.
 */
package com.evtavan.xtrip.server.model.handlers.rules.hotel;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsActionSet;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsTargets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.handlers.HotelActionSet;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySetContext;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.rules.GeneralProductRulesHelper;
import com.evtavan.xtrip.server.model.handlers.rules.ProductRelatedOrganizations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static; the only shared state is the logger, so calls from several threads touch
 * only what they are passed and the shared storage and registries.
 */
public class HotelRulesHelper {

    private static final Logger log = LoggerFactory.getLogger(HotelRulesHelper.class);

    /**
     * Converts hotel forms of payment into the general form, one new item per input in the same
     * order. The money amount is reduced to its bare value, so the currency is dropped here and
     * rebuilt by fromGeneralFops.
     */
    private static List<GeneralProductFop> toGeneralFops(List<HotelProductFop> fops){
        var result = new ArrayList<GeneralProductFop>();
        for (var fop : fops){
            var item = new GeneralProductFop();
            item.setUid(fop.getUid());
            item.setAgent(fop.getAgent());
            item.setCard(fop.getCard());
            // A null amount stays null instead of failing on getValue.
            item.setEquivalentAmount(fop.getAmount() != null ? fop.getAmount().getValue() : null);
            item.setOperationDate(fop.getOperationDate());
            item.setPassengerStatus(fop.getPassengerStatus());
            item.setRelatedTicketNumber(fop.getRelatedTicketNumber());
            item.setType(fop.getType());
            item.setPayer(fop.getPayer());
            // Appends to the commissions list of the fresh item, so the result holds exactly the
            // source commissions.
            item.getCommissions().addAll(fop.getCommissions());
            result.add(item);
        }
        return result;
    }

    /**
     * Rewrites the hotel fops list in place so it mirrors relation.getFops() in the same order.
     * Existing hotel items are reused when CollectionUtil.find locates one for the general item's
     * uid, which keeps fields not copied here. General items with no match become new items with
     * that uid. Hotel items with no general counterpart are dropped.
     */
    public static void fromGeneralFops(GeneralProductContractRelationData relation, List<HotelProductFop> fops) {
        List<HotelProductFop> newFops = new ArrayList<>();
        for (var fop : relation.getFops()) {
            var item = CollectionUtil.find(fops, fop.getUid());
            if (item == null) {
                item = new HotelProductFop();
                item.setUid(fop.getUid());
            }
            item.setAgent(fop.getAgent());
            item.setCard(fop.getCard());
            // The equivalent amount becomes money in the relation's currency, or in the local
            // currency when the general data has none. For example, 120 with no relation currency
            // becomes 120 in the local currency. A null amount stays null.
            item.setAmount(fop.getEquivalentAmount() != null ? SystemHelper.getMoney(fop.getEquivalentAmount().doubleValue(),
                    relation.getGeneralData().getCurrency() != null ? relation.getGeneralData().getCurrency().getCode()
                            : DictHelper.getLocalCurrency()) : null);
            item.setOperationDate(fop.getOperationDate());
            item.setRelatedTicketNumber(fop.getRelatedTicketNumber());
            item.setType(fop.getType());
            item.setPayer(fop.getPayer());
            // The list is cleared first so a reused item does not keep old commissions next to the
            // new ones.
            item.getCommissions().clear();
            item.getCommissions().addAll(fop.getCommissions());
            newFops.add(item);
        }
        // The caller's list is replaced only after every item is built, so the loop above never
        // sees a half-updated list.
        fops.clear();
        fops.addAll(newFops);
    }

    /**
     * Returns the union of allowed payment types over every product of every reservation in the
     * booking. Non-hotel products add nothing, and an empty booking gives an empty set.
     */
    public static <T extends BaseProduct, P, A> Set<PaymentType> getAllowedPaymentTypes(EntityContainer<BookingFile> bookingContainer,
                                                                                        List<Message> messages, ContractType filterContractType) {
        Set<PaymentType> result = new HashSet<>();
        for (Reservation res : bookingContainer.getEntity().getReservations()) {
            for (var bp : res.getProducts()) {
                result.addAll(getAllowedPaymentTypes(bp, messages, filterContractType));
            }
        }
        return result;
    }

    /**
     * Works like the booking-wide variant for one reservation, with no contract-type filter and no
     * message list, so failures are only logged.
     */
    public static Set<PaymentType> getAllowedPaymentTypes(Reservation reservation) {
        return reservation.getProducts().stream()
                .flatMap(p -> getAllowedPaymentTypes(p, null, null).stream())
                .collect(Collectors.toSet());
    }

    /**
     * The result has three cases. A non-hotel product gives an empty set. A hotel product gets the
     * set from the action set after its contracts are applied. If no contracts are found, or
     * applying them fails and returns null, the result is the immutable empty set.
     */
    @SuppressWarnings("unchecked")
    public static Set<PaymentType> getAllowedPaymentTypes(BaseProduct bp, List<Message> messages, ContractType filterContractType) {
        Set<PaymentType> result = new HashSet<>();
        if (bp instanceof HotelProduct) {
            var product = (HotelProduct) bp;
            try {
                var contracts = getContracts(product, filterContractType, messages);
                var ruleProxy = applyContracts( product, contracts, messages);
                return ruleProxy != null ? ruleProxy.getActionSet().getAllowedPaymentTypes() : Collections.emptySet();
            } catch (Exception e) {
                if (messages != null) {
                    messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.AirRulesHelper_applyRulesError, e));
                }
                log.error("unable to create proxy", e);
                return result;
            }
        } else {
            return result;
        }
    }

    /**
     * Convenience overload: builds the property-set context from the product through the
     * registered hotel rules handler, then delegates to the full overload.
     */
    public static RuleProxy<HotelPropertySet, HotelActionSet> applyContracts(
            HotelProduct product,
            List<EntityContainer<Contract>> contracts,
            List<Message> messages) {
        var hotelRulesHandler = getHotelRulesHandler();
        return applyContracts(product, contracts,
                hotelRulesHandler.createPropertySetContext(product), hotelRulesHandler, messages);
    }

    /**
     * Creates one commission proxy and applies every contract to it in list order, so later
     * contracts act on what earlier ones set. It returns null when there are no contracts or when
     * any step throws. In the second case the message is added only if the list is not null.
     */
    @SuppressWarnings("unchecked")
    public static RuleProxy<HotelPropertySet, HotelActionSet> applyContracts(
            HotelProduct product,
            List<EntityContainer<Contract>> contracts,
            HotelPropertySetContext propertySetContext,
            HotelRulesHandler hotelRulesHandler,
            List<Message> messages) {
        if (CollectionUtil.isEmpty(contracts)) {
            return null;
        }
        List<RuleProxy<HotelPropertySet, HotelActionSet>> proxyList = new ArrayList<>();
        try {
            // The list holds a single proxy, built before the loop so the same property set and
            // action set collect the effect of all contracts.
            proxyList.add(createRuleProxy(product, propertySetContext, hotelRulesHandler));
            for (var contract : contracts) {
                for (var proxy : proxyList) {
                    // The contract type name is stamped on the proxy before each applyRules call,
                    // so rules run while applying a CLIENT contract see "CLIENT", not the previous
                    // contract's type.
                    proxy.setContractType(contract.getEntity().getContractType().name());
                }
                RulesHelper.applyRules(contract, proxyList, product);
            }
            // The first element is the proxy created above, since nothing else is ever added.
            return proxyList.get(0);
        } catch (Exception e) {
            if (messages != null) {
                messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.AirRulesHelper_applyRulesError, e));
            }
            log.error("unable to create proxy", e);
            return null;
        }
    }

    /**
     * Same application loop as the overload above, but it works on a proxy built by the caller, so
     * its existing property set and action set are kept. It returns that same proxy, or null on
     * empty contracts or failure.
     */
    @SuppressWarnings("unchecked")
    public static RuleProxy<HotelPropertySet, HotelActionSet> applyContracts(HotelProduct product,
                                                                            RuleProxy<HotelPropertySet, HotelActionSet> ruleProxy, List<EntityContainer<Contract>> contracts, List<Message> messages) {
        if (CollectionUtil.isEmpty(contracts)) {
            return null;
        }
        List<RuleProxy<HotelPropertySet, HotelActionSet>> proxyList = new ArrayList<>();
        try {
            proxyList.add(ruleProxy);
            for (var contract : contracts) {
                for (var proxy : proxyList) {
                    proxy.setContractType(contract.getEntity().getContractType().name());
                }
                RulesHelper.applyRules(contract, proxyList, product);
            }
            return proxyList.get(0);
        } catch (Exception e) {
            if (messages != null) {
                messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.AirRulesHelper_applyRulesError, e));
            }
            log.error("unable to create proxy", e);
            return null;
        }
    }

    /**
     * Runs the relation-based lookup with no cache key and an empty cache, then falls back to the
     * old index search only if that gives nothing. A failure in the first step also yields an
     * empty list, so it triggers the fallback too.
     */
    public static List<EntityContainer<Contract>> getContracts(HotelProduct product, ContractType filterContractType, List<Message> messages) {
        List<EntityContainer<Contract>> contracts = getContracts(product, filterContractType, null,
                Collections.<ContractKey, List<EntityContainer<Contract>>>emptyMap(), null, messages);
        if (contracts.isEmpty()) {
            contracts = getOldContracts(product, filterContractType, messages);
        }
        return contracts;
    }

    /**
     * Goes through the product's contract relations and collects one contract per relation,
     * skipping VENDOR relations and, when a filter is given, relations of other types. When
     * contractKey is not null, it is reused as a scratch key. It is filled for each relation and
     * looked up in contractMap, and on a hit the cached list is returned at once.
     */
    public static <P> List<EntityContainer<Contract>> getContracts(HotelProduct product, ContractType filterContractType,
                                                                  ContractKey contractKey, Map<ContractKey,
                    List<EntityContainer<Contract>>> contractMap, P propertySet, List<Message> messages) {
        List<EntityContainer<Contract>> result = new ArrayList<>();
        List<ValidationMessage> vm = new ArrayList<>();
        try {
            ProductRelatedOrganizations organizations = collectOrganizations(product, vm);
            EntityReference<Organization> blankOwner;
            EntityReference<Organization> supplier;
            EntityReference<Organization> customer;
            EntityContainer<Contract> contract;
            // Validation messages from collecting the organizations are copied into the caller's
            // list before the loop. They are added even if no relation matches later.
            addMessages(messages, vm);
            for (HotelProductContractRelationData item : HotelProductHelper.getContractRelations(product)) {
                ContractType contractType = GeneralProductHelper.getContractType(item.getDescription());
                if (contractType == ContractType.VENDOR) {
                    continue;
                }
                if (filterContractType != null && filterContractType != contractType) {
                    continue;
                }
                blankOwner = organizations.blankOwner;
                ContractRelationDescription description = EntityStorage.get().resolve(item.getDescription()).getEntity();
                supplier = GeneralProductHelper.getContractor(organizations.salesChain, description.getSupplier());
                // For a CLIENT contract the customer is the booking file's customer profile. Other
                // types take the customer from the sales chain entry named by the relation
                // description.
                if (contractType == ContractType.CLIENT) {
                    customer = organizations.client;
                } else {
                    customer = GeneralProductHelper.getContractor(organizations.salesChain, description.getCustomer());
                }
                if (contractKey != null) {
                    contractKey.blankOwner = organizations.blankOwner;
                    contractKey.supplier = supplier;
                    contractKey.customer = customer;
                    contractKey.provider = product.getProvider();
                    // The date is cut to the start of the day, so products issued at different
                    // hours on the same day give equal keys and share cache entries.
                    contractKey.date = MiscUtil.clearTime(product.getIssueDate());
                    if (contractMap.get(contractKey) != null) {
                        return contractMap.get(contractKey);
                    }
                }

                // A manual contract set on the relation wins. The rule-based lookup runs only when
                // none is set.
                contract = EntityStorage.get().resolve(item.getGeneralData().getContractData().getManualContract());
                if (contract == null) {
                    contract = GeneralProductRulesHelper.getContract(contractType, product, blankOwner, supplier, customer,
                            product.getValidationMessages(),
                            product.getIssueDate(),
                            product.getProvider(),
                            propertySet);
                }
                if (contract != null) {
                    result.add(contract);
                    if (contractKey != null) {
                        // A clone is stored because the caller's key object is overwritten on the
                        // next relation or call, which would change an existing HashMap key in
                        // place.
                        contractMap.put(contractKey.clone(), result);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            if (messages != null) {
                messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.AirRulesHelper_applyRulesError, e));
            }
            log.error("unable to get contracts", e);
            return Collections.emptyList();
        }
    }

    /**
     * Older lookup used as a fallback. It resolves the parties exactly as getContracts does, but
     * for the first relation that passes the VENDOR and filter checks it returns the old index
     * search for that relation alone. If no relation passes, the result is the empty list.
     */
    public static List<EntityContainer<Contract>> getOldContracts(HotelProduct product, ContractType filterContractType, List<Message> messages) {
        List<EntityContainer<Contract>> result = new ArrayList<>();
        List<ValidationMessage> vm = new ArrayList<>();
        try {
            ProductRelatedOrganizations organizations = collectOrganizations(product, vm);
            EntityReference<Organization> blankOwner;
            EntityReference<Organization> supplier;
            EntityReference<Organization> customer;
            addMessages(messages, vm);
            for (HotelProductContractRelationData item : HotelProductHelper.getContractRelations(product)) {
                ContractType contractType = GeneralProductHelper.getContractType(item.getDescription());
                if (contractType == ContractType.VENDOR) {
                    continue;
                }
                if (filterContractType != null && filterContractType != contractType) {
                    continue;
                }
                blankOwner = organizations.blankOwner;
                ContractRelationDescription description = EntityStorage.get().resolve(item.getDescription()).getEntity();
                supplier = GeneralProductHelper.getContractor(organizations.salesChain, description.getSupplier());
                if (contractType == ContractType.CLIENT) {
                    customer = organizations.client;
                } else {
                    customer = GeneralProductHelper.getContractor(organizations.salesChain, description.getCustomer());
                }
                // The provider is passed as null, so in collectOldContracts the supplier must
                // match and the provider criterion is not added.
                return collectOldContracts(contractType, product, blankOwner, supplier, customer, null).getFirst();
            }
            return result;
        } catch (Exception e) {
            if (messages != null) {
                messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.AirRulesHelper_applyRulesError, e));
            }
            log.error("unable to get contracts", e);
            return Collections.emptyList();
        }
    }

    /**
     * Converts validation messages into system messages and appends them in order. It does nothing
     * when the target list is null. A null severity maps to MESSAGE, WARNING and MESSAGE map to
     * themselves, and ERROR or any other severity maps to ERROR.
     */
    public static void addMessages(List<Message> messages, List<ValidationMessage> vm) {
        if (messages != null) {
            for (var item : vm) {
                var msg = new Message();
                msg.setMessage(item.getMessage());
                // This first type is always replaced by one of the branches below.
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
                        case ERROR:
                        default:
                            msg.setType(MessageType.ERROR);
                            break;
                    }
                }
                messages.add(msg);
            }
        }
    }

    /**
     * Builds a commission proxy around a property set the caller has already prepared. The action
     * set is created last, after type, date and property set are set, because the handler receives
     * the proxy itself.
     */
    public static RuleProxy<HotelPropertySet, HotelActionSet> createRuleProxy(HotelProduct product, HotelPropertySet propertySet, HotelRulesHandler hotelRulesHandler) {
        RuleProxy<HotelPropertySet, HotelActionSet> result = new RuleProxy<>();
        result.setProxyType(Targets.HOTELS_COMMISSION.getId());
        result.setProxyDate(product.getIssueDate());
        result.setPropertySet(propertySet);
        result.setActionSet(hotelRulesHandler.createActionSet(result, product));
        return result;
    }

    /**
     * Like the overload above, but the property set is created from the new proxy and initialised
     * with the product and context before it is attached.
     */
    public static RuleProxy<HotelPropertySet, HotelActionSet> createRuleProxy(HotelProduct product, HotelPropertySetContext propertySetContext, HotelRulesHandler hotelRulesHandler) {
        RuleProxy<HotelPropertySet, HotelActionSet> result = new RuleProxy<>();
        var propSet = hotelRulesHandler.createPropertySet(result);
        propSet.init(product, propertySetContext);
        result.setProxyType(Targets.HOTELS_COMMISSION.getId());
        result.setProxyDate(product.getIssueDate());
        result.setPropertySet(propSet);
        result.setActionSet(hotelRulesHandler.createActionSet(result, product));
        return result;
    }

    /**
     * Builds a product-settings proxy with a fresh HotelProductSettingsActionSet instead of the
     * handler's commission action set. It is dated by the product's issue date.
     */
    public static RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> createHotelProductSettingsRuleProxy(HotelProduct product,
                                                                                                                 HotelPropertySetContext hotelPropertySetContext) {
        RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> result = new RuleProxy<>();
        var propSet = getHotelRulesHandler().createPropertySet(result);
        propSet.init(product, hotelPropertySetContext);
        result.setProxyType(HotelProductSettingsTargets.HOTEL_PRODUCT_SETTINGS.getId());
        result.setProxyDate(product.getIssueDate());
        result.setPropertySet(propSet);
        result.setActionSet(new HotelProductSettingsActionSet());
        return result;
    }

    /**
     * Entry point that builds the property-set context from the product. Unlike the contract path,
     * exceptions reach the caller.
     */
    @SuppressWarnings("unchecked")
    public static RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> applyHotelProductSettingsRules(HotelProduct product) throws Exception {
        return applyHotelProductSettingsRules(product, getHotelRulesHandler().createPropertySetContext(product));
    }

    /**
     * Applies the rule set held in the hotel product settings entity to a single new settings
     * proxy and returns that proxy with its action set filled.
     */
    @SuppressWarnings("unchecked")
    public static RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> applyHotelProductSettingsRules(HotelProduct product,
                                                                                                            HotelPropertySetContext hotelPropertySetContext) throws Exception {
        RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> ruleProxy = createHotelProductSettingsRuleProxy(product, hotelPropertySetContext);
        RuleEngine.applyRules(Collections.singletonList(ruleProxy), HotelProductHelper.getSettings().getEntity().getRuleSet());
        return ruleProxy;
    }

    /**
     * Readable product name used as a parameter in validation messages.
     */
    private static String getProductTitle(HotelProduct product){
        return HandlersRegistry.get().findProductHandler(HotelProduct.class).generateProductName(product);
    }

    /**
     * Gathers the organizations that contract lookup needs: the blank owner as vendor, the booking
     * file's customer profile, and a sales chain whose empty contractor slots are filled. Each
     * missing piece adds a validation message when the list is not null. These are the missing
     * blank owner, a missing supplier or agency, and the agency falling back to the booking file.
     */
    public static ProductRelatedOrganizations collectOrganizations(HotelProduct product, List<ValidationMessage> messages) {
        String productTitle = getProductTitle(product);
        EntityReference<Organization> vendor = product.getBlankOwnerRef();
        if (vendor == null && messages != null) {
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_TRY_GET_BLANKOWNER_FROM_VALIDATOR));
        }

        EntityReference<Organization> supplier = HotelProductHelper.getSupplier(product);
        EntityReference<Organization> agencyRef = HotelProductHelper.getAgency(product);
        if ((supplier == null || agencyRef == null) && messages != null) {
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_TRY_GET_AGENCY_FROM_VALIDATOR));
        }

        // When the product names no agency, the booking file's agency is used. The message names
        // the product so the user can see where the fallback happened.
        if (agencyRef == null) {
            agencyRef = product.getReservation().getBookingFile().getAgency();
            if (messages != null) {
                messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_TRY_GET_AGENCY_FROM_MAINTAB, productTitle));
            }
        }

        SalesChain salesChain = HotelProductHelper.getSalesChain(product);
        // The copy takes the description and the same Contractor objects, so the loop below sets
        // contractors on the objects the chain already holds.
        var correctedSalesChain = new SalesChain();
        correctedSalesChain.setDescription(salesChain.getDescription());
        correctedSalesChain.getContractors().addAll(salesChain.getContractors());

        for (Contractor item : correctedSalesChain.getContractors()) {
            if (item.getContractor() == null) {
                EntityContainer<ContractorDescription> ctr = EntityStorage.get().resolve(item.getDescription());
                if (ctr != null) {
                    // Empty slots whose description is predefined as AGENCY get the agency, and
                    // SUPPLIER slots get the supplier. Other slots stay empty.
                    if (ctr.getEntity().getPredefinedType() == PredefinedContractorType.AGENCY) {
                        item.setContractor(agencyRef);
                    } else if (ctr.getEntity().getPredefinedType() == PredefinedContractorType.SUPPLIER) {
                        item.setContractor(supplier);
                    }
                }
            }
        }
        return new ProductRelatedOrganizations(vendor, product.getReservation().getBookingFile().getCustomerProfile(), salesChain);
    }

    /**
     * Searches contract indexes of the old model for contracts matching the contract type,
     * supplier, customer, vendor, provider and issue date. It returns the distinct contracts in
     * preference order, together with the customer entries named by the matching indexes. Problems
     * are added to the product's own validation messages, not to a caller's list.
     */
    @SuppressWarnings("unchecked")
    private static <T extends BaseProduct> MiscUtil.Pair<List<EntityContainer<Contract>>,List<ContractCustomerInfo>> collectOldContracts(ContractType contractType, HotelProduct product, EntityReference<Organization> blankOwner, EntityReference<Organization> supplier, EntityReference<Organization> customer, HotelProvider provider) {
        String productTitle = getProductTitle(product);
        List<ValidationMessage>messages = product.getValidationMessages();
        List<EntityContainer<Contract>> emptyList = Collections.emptyList();
        // Without a customer no contract can match. A type-specific message is added and the
        // result is an empty list with null customer infos. Types other than VENDOR, SUBAGENCY and
        // CLIENT add no message.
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
            }
            return new MiscUtil.Pair(emptyList, null);
        }

        EntityReference<Organization> correctedSupplier = supplier;
        EntityReference<Organization> allAgenciesProfile = ProfileDao.findAllAgenciesProfile();

        // A VENDOR lookup with neither supplier nor provider falls back to the blank owner as
        // supplier. With no blank owner either, it gives up with an empty result.
        if (supplier == null && contractType == ContractType.VENDOR && (null == provider)) {
            if (blankOwner == null) {
                messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_VENDOR_AND_BLANKOWNER, productTitle));
                return new MiscUtil.Pair(emptyList,null);
            }
            correctedSupplier = blankOwner;
            messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.RH_NO_VENDOR_TRY_BLANKOWNER, productTitle, correctedSupplier));
        }

        EntityReference<Organization> allClientsProfile = ProfileDao.findAllClientsProfile();

        // Sets, so adding a wildcard profile that equals the party already present does not add a
        // duplicate criterion.
        Set<EntityReference<Organization>> suppliers = new HashSet<>();
        Set<EntityReference<Organization>> customers = new HashSet<>();
        suppliers.add(correctedSupplier);
        customers.add(customer);
        // Wildcard profiles widen the match by contract type. VENDOR also accepts the all-agencies
        // customer. SUBAGENCY accepts it on both sides. CLIENT accepts it as supplier, and below
        // also accepts the all-clients profile as customer.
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
            }
        }
        if (allClientsProfile != null && contractType == ContractType.CLIENT) {
            customers.add(allClientsProfile);
        }


        SearchQuery query = new SearchQuery();
        // Only contracts whose newModel flag is null or false are searched, which keeps this path
        // apart from the relation-based lookup.
        query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractIndex.Property.newModel.name(), null),
                SearchCriterion.eq(ContractIndex.Property.newModel.name(), false)));
        // если указан провайдер, подходят также контракты без поставщика
        if (null == provider) {
            // Without a provider the supplier must be one of the set. toCriterion turns one
            // element into an equality and several into an OR of equalities.
            query.getCriteria().getCriterions().add(toCriterion(ContractCustomerIndex.Property.supplier.name(), suppliers));
        } else {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    toCriterion(ContractCustomerIndex.Property.supplier.name(), suppliers),
                    SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), null)));
        }
        query.getCriteria().getCriterions().add(toCriterion(ContractCustomerIndex.Property.customer.name(), customers));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(), contractType));
        // A null vendor on the index acts as "any vendor". The same holds for provider below and
        // for null start and end dates.
        if (blankOwner != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.vendor.name(), blankOwner),
                    SearchCriterion.eq(ContractCustomerIndex.Property.vendor.name(), null)));
        }
        if (provider != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.provider.name(), provider),
                    SearchCriterion.eq(ContractCustomerIndex.Property.provider.name(), null)));
        }
        Date date = product.getIssueDate();
        // A contract matches if it started by the end of the issue day and has not ended before
        // its start. With no issue date, no date criteria are added and contracts of any period
        // match.
        if (date != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.startDate.name(), null),
                    SearchCriterion.le(ContractCustomerIndex.Property.startDate.name(), MiscUtil.setDayEndTime(date))));
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.endDate.name(), null),
                    SearchCriterion.ge(ContractCustomerIndex.Property.endDate.name(), MiscUtil.clearTime(date))));
        }
        final Map<EntityReference<Contract>, EntityContainer<Contract>> contractsMap = new HashMap<>();
        // The results are copied into a new list because they are sorted in place below. Each
        // source contract is resolved once into the map, so the comparator reads priorities
        // without repeated resolves.
        List<ContractCustomerIndex> contractIndexes = new ArrayList<>(EntityStorage.get().search(ContractCustomerIndex.class, query).getData());
        for (ContractCustomerIndex item : contractIndexes) {
            contractsMap.put(item.getSource(), EntityStorage.get().resolve(item.getSource()));
        }
        final String preferedClientContractNumber = product.getClientContractNumber();
        // Sort order from first key to last. For CLIENT with a preferred number, indexes with that
        // number come first. Then come higher contract priority, lower generality index,
        // non-typical before typical, and finally the reverse of MiscUtil.compare on issue dates.
        contractIndexes.sort(new Comparator<ContractCustomerIndex>() {
            @Override
            public int compare(ContractCustomerIndex o1, ContractCustomerIndex o2) {
                if (contractType == ContractType.CLIENT && !TextUtil.isBlank(preferedClientContractNumber)) {
                    boolean idx1 = preferedClientContractNumber.equals(o1.getNumber());
                    boolean idx2 = preferedClientContractNumber.equals(o2.getNumber());
                    if (idx1 != idx2) {
                        return idx1 ? -1 : 1;
                    }
                }
                EntityContainer<Contract> ctr1 = contractsMap.get(o1.getSource());
                EntityContainer<Contract> ctr2 = contractsMap.get(o2.getSource());

                if (ctr1.getEntity().getPriority() != ctr2.getEntity().getPriority()) {
                    return ctr1.getEntity().getPriority() > ctr2.getEntity().getPriority() ? -1 : 1;
                }
                int index1 = getGeneralityIndex(o1);
                int index2 = getGeneralityIndex(o2);
                if (index1 != index2) {
                    // A lower index means a more specific match and sorts first. For example, an
                    // exact supplier and customer scores 0 and beats an all-agencies supplier,
                    // which scores 4.
                    return index1 > index2 ? 1 : -1;
                }
                if (ctr1.getEntity().isTypicalContract() != ctr2.getEntity().isTypicalContract()) {
                    return ctr1.getEntity().isTypicalContract() ? 1 : -1;
                }
                return -MiscUtil.compare(o1.getIssueDate(), o2.getIssueDate(), true);
            }

            // Bit-weighted score of how generic the index is: 4 for an all-agencies supplier, 2
            // for an all-agencies customer and 1 for an all-clients customer. An index whose
            // supplier and customer are both the all-agencies profile scores 6.
            private int getGeneralityIndex(ContractCustomerIndex o1) {
                return (allAgenciesProfile != null && allAgenciesProfile.equals(o1.getSupplier()) ? 4 : 0)
                        + (allAgenciesProfile != null && allAgenciesProfile.equals(o1.getCustomer()) ? 2 : 0)
                        + (allClientsProfile != null && allClientsProfile.equals(o1.getCustomer()) ? 1 : 0);
            }
        });
        List<EntityContainer<Contract>> result = new ArrayList<>();
        List<ContractCustomerInfo> customerInfos = new ArrayList<>();
        // Several indexes can point to one contract, so the contains check keeps only its first
        // and best-ranked position.
        for (ContractCustomerIndex index : contractIndexes) {
            EntityContainer<Contract> ctr = contractsMap.get(index.getSource());
            if (!result.contains(ctr)) {
                result.add(ctr);
            }
            // Only indexes carrying a number select a customer entry. The entry is the one on the
            // contract whose uid equals the index's navigation key.
            if (!TextUtil.isBlank(index.getNumber())) {
                for (ContractCustomerInfo info : ctr.getEntity().getCustomers()) {
                    if (info.getUid().equals(index.getNavigationKey())) {
                        customerInfos.add(info);
                    }
                }
            }
        }
        return new MiscUtil.Pair(result, customerInfos);
    }

    /**
     * Builds "property equals one of these". For example, {A} gives eq(A), and {A, ALL} gives
     * or(eq(A), eq(ALL)). An empty set reaches the OR branch with no terms.
     */
    private static SearchCriterion toCriterion(String propertyName, Set<EntityReference<Organization>> suppliers) {
        if (suppliers.size() == 1) {
            return SearchCriterion.eq(propertyName, suppliers.iterator().next());
        }
        List<SearchCriterion> crits = new ArrayList<>();
        for (EntityReference<Organization> item : suppliers) {
            crits.add(SearchCriterion.eq(propertyName, item));
        }
        return SearchCriterion.or(crits.toArray(new SearchCriterion[crits.size()]));
    }

    /**
     * Looks up the hotel rules handler by the id "hotels-rules-handler" among the published server
     * registry's rules handlers on every call. It throws a developer error if none is registered,
     * since every hotel rule path needs it.
     */
    public static HotelRulesHandler getHotelRulesHandler() {
        HotelRulesHandler hotelRulesHandler = null;
        for (var rulesHandler : Environment.getPublished(ServerHandlersRegistry.class).getAllRulesHandlers()) {
            if ("hotels-rules-handler".equals(rulesHandler.getId())) {
                hotelRulesHandler = (HotelRulesHandler) rulesHandler;
                break;
            }
        }
        if (hotelRulesHandler == null) {
            throw Xeption.forDeveloper("illegal state: no hotel rule handler registered, but hotel code called");
        }
        return hotelRulesHandler;
    }

    /**
     * Cache key for getContracts that identifies a contract lookup by its parties, provider and
     * day. Its fields are written directly by the enclosing class, so a caller passes an empty
     * instance and getContracts fills it.
     */
    public static class ContractKey {

        private EntityReference<Organization> blankOwner;
        private EntityReference<Organization> supplier;
        private EntityReference<Organization> customer;
        private HotelProvider provider;
        private Date date;

        @Override
        public ContractKey clone() {
            ContractKey result = new ContractKey();
            result.blankOwner = blankOwner;
            result.supplier = supplier;
            result.customer = customer;
            result.provider = provider;
            result.date = date;
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ContractKey that = (ContractKey) o;
            return Objects.equals(blankOwner, that.blankOwner) &&
                    Objects.equals(supplier, that.supplier) &&
                    Objects.equals(customer, that.customer) &&
                    provider == that.provider &&
                    Objects.equals(date, that.date);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, so equal keys find the same map
            // entry.
            return Objects.hash(blankOwner, supplier, customer, provider, date);
        }
    }
}
