/*
 * On each booking-file save, recomputes the payment type, operation date and agent of each form of
 * payment (fop) in the products' contract relations by running the contract's rule sets through
 * the rule engine. The previous stored version is first snapshotted into a map keyed by product,
 * holding the base status and, per contract relation, its contract reference and a set of its
 * fops. Each current fop is checked against that snapshot, so only new, activated, deactivated or
 * changed ones are reworked. Subclasses choose which fops qualify and how the contract is found,
 * and changed relations are written back through the product's handler.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rules.fops.FopActionSet;
import com.evtavan.xtrip.common.model.rules.fops.FopPropertySet;
import com.evtavan.xtrip.common.model.rules.fops.Targets;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class BaseFopSettingsInterceptor implements EntityInterceptor {

    private final Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Statuses treated as active; a product moving into or out of this set counts as changed and
     * has its fops recalculated.
     */
    private static final List<ProductStatus> activeStatuses = Arrays.asList(ProductStatus.SELL, ProductStatus.REFUND, ProductStatus.EXCHANGE, ProductStatus.VOID, ProductStatus.VOID_BOOKING);

    /**
     * Deletes need no fop work, so this does nothing.
     */
    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Matches on the exact class name, so only entities whose type is exactly BookingFile are
        // processed, not subclasses.
        if (!BookingFile.class.getName().equals(data.getEntityType().getName())) {
            return;
        }
        log.debug(String.format("fop update -> checking booking file %s", data.toReference()));
        // One timestamp serves as the proxy date for every rule run in this save; contract rule
        // containers are picked with a separate new Date().
        Date date = new Date();
        EntityContainer<BookingFile> bookingFileContainer = (EntityContainer<BookingFile>) data;
        // Null when the local operation context holds no earlier version; then the snapshot stays
        // empty and every active product is treated as new.
        EntityContainer<BookingFile> oldBookingFileContainer = LogicalStorage.get().getEntityStorage().<BookingFile>getLocalOperationContext(data.toReference()).getOldCtr();
        Map<BaseProduct, MiscUtil.Pair<ProductStatus, Map<GeneralProductContractRelationData, MiscUtil.Pair<EntityReference<Contract>, Set<GeneralProductFop>>>>> oldProducts = new HashMap<>();
        if (oldBookingFileContainer != null) {
            oldProducts.clear();
            // Collectors.toMap throws IllegalStateException on duplicate keys, so two equal
            // products, or two equal relations in one product, make the save fail here.
            oldProducts.putAll(oldBookingFileContainer.getEntity().getReservations().stream().flatMap(item -> item.getProducts().stream()).collect(Collectors.toMap(product -> product,
                    product -> new MiscUtil.Pair<>(ProductHandler.of(product).getBaseStatus(product),
                            GeneralProductHelper.getHandler(product).getUnmodifiableContractRelations(product).stream().collect(Collectors.toMap(contractRelation -> contractRelation,
                                    contractRelation -> new MiscUtil.Pair<>(contractRelation.getGeneralData().getContractData().getContract(), new HashSet<>(contractRelation.getFops()))))))));
        }
        List<BaseProduct> products = bookingFileContainer.getEntity().getReservations().stream().flatMap(item -> item.getProducts().stream()).collect(Collectors.toList());
        for (BaseProduct product : products) {
            // This same list is handed back to updateContractRelations below, so edits to its fops
            // are what gets stored.
            List<GeneralProductContractRelationData> contractRelations = GeneralProductHelper.getHandler(product).getUnmodifiableContractRelations(product);
            ProductStatus status = ProductHandler.of(product).getBaseStatus(product);
            // Product-level issue date and issuing agent are the defaults for every fop when no
            // date or agent rule fires.
            Date productDate = ProductHandler.of(product).findIssueDate(product);
            EntityReference<Person> productAgent = ProductHandler.of(product).findIssuingAgent(product);
            // Set when any fop of this product changes, and checked once after all of its
            // relations have been processed.
            boolean update = false;
            for (GeneralProductContractRelationData contractRelation : contractRelations) {
                List<EntityContainer<? extends BaseRulesContainer>> rules = new ArrayList<>();
                // The contract is looked up at most once per relation, at its first qualifying
                // fop, even if the lookup returns nothing.
                boolean search = true;
                for (GeneralProductFop fop : contractRelation.getFops()) {
                    // The recalculation test is true for a new product in an active status, or an
                    // existing product whose status entered or left the active set, whose relation
                    // is new or points to another contract, or whose fop has no match by isSameFop
                    // among the old fops of that relation. Example: SELL to VOID with the same
                    // contract and an unchanged fop skips it; SELL to a status outside the set
                    // recalculates.
                    if (isAppropriateFop(product, fop)) {
                        // recalculate only for new active products, newly activated products, or changed relations/fops
                        if ((!oldProducts.containsKey(product) && activeStatuses.contains(status))
                                || (oldProducts.containsKey(product)
                                && (!(activeStatuses.contains(oldProducts.get(product).getFirst()) || !activeStatuses.contains(status))
                                || !oldProducts.get(product).getSecond().containsKey(contractRelation)
                                || !MiscUtil.equals(oldProducts.get(product).getSecond().get(contractRelation).getFirst(), contractRelation.getGeneralData().getContractData().getContract())
                                || oldProducts.get(product).getSecond().get(contractRelation).getSecond().stream().noneMatch(oldFop -> isSameFop(fop, oldFop))))) {
                            log.debug(String.format("fop update -> checking fop %s", fop.getUid()));
                            if (search) {
                                EntityContainer<Contract> contractContainer = findContract(product, contractRelation);
                                // With no contract found, rules stay empty and the fop falls back
                                // to the product defaults.
                                if (contractContainer != null) {
                                    rules.clear();
                                    rules.addAll(ProfileHelper.getRuleContainers(contractContainer, new Date()));
                                }
                                search = false;
                            }
                            Date fopDate = productDate;
                            EntityReference<Person> fopAgent = productAgent;
                            if (rules.size() > 0) {
                                log.debug("fop update -> rules found");
                                // The proxy carries the fop's properties to the rules, and the
                                // action set gathers their outputs.
                                RuleProxy<FopPropertySet, FopActionSet> proxy = new RuleProxy<>();
                                FopPropertySet propertySet = new FopPropertySet(proxy);
                                propertySet.init(product, fop);
                                FopActionSet actionSet = new FopActionSet();
                                proxy.setProxyType(Targets.FOPS.getId());
                                proxy.setProxyDate(date);
                                proxy.setPropertySet(propertySet);
                                proxy.setActionSet(actionSet);
                                // Each container's rule set is applied in turn to the same proxy
                                // and action set.
                                for (EntityContainer<? extends BaseRulesContainer> rule : rules) {
                                    RuleEngine.applyRules(Collections.singletonList(proxy), rule.getEntity().getRuleSet());
                                }
                                // The action set's payment type is used only when a rule of the
                                // payment-type category actually fired.
                                if (proxy.getAppliedRuleCategories().contains("rule_category_payment_type")) {
                                    log.debug("fop update -> payment type rules applied");
                                    PaymentType fopPaymentType = actionSet.getFopPaymentType();
                                    if (!MiscUtil.equals(fop.getType(), fopPaymentType)) {
                                        log.debug(String.format("fop update -> fop payment type update -> %s -> %s", fop.getType(), fopPaymentType));
                                        fop.setType(fopPaymentType);
                                        // After the type changes, the property set is rebuilt from
                                        // the updated fop and the rules run again, so the date and
                                        // agent read below come from the run with the new type.
                                        proxy = new RuleProxy<>();
                                        propertySet = new FopPropertySet(proxy);
                                        propertySet.init(product, fop);
                                        actionSet = new FopActionSet();
                                        proxy.setProxyType(Targets.FOPS.getId());
                                        proxy.setProxyDate(date);
                                        proxy.setPropertySet(propertySet);
                                        proxy.setActionSet(actionSet);
                                        for (EntityContainer<? extends BaseRulesContainer> rule : rules) {
                                            RuleEngine.applyRules(Collections.singletonList(proxy), rule.getEntity().getRuleSet());
                                        }
                                        update = true;
                                    } else {
                                        log.debug(String.format("fop update -> fop payment type matches -> %s", fop.getType()));
                                    }
                                } else {
                                    log.debug("fop update -> payment type rules not applied");
                                }
                                // If either category fired, both date and agent are taken from the
                                // action set, so one of them may be replaced by whatever the
                                // action set holds for the other.
                                if (proxy.getAppliedRuleCategories().contains("rule_category_date") || proxy.getAppliedRuleCategories().contains("rule_category_agent")) {
                                    log.debug("fop update -> operation date or agent rules applied");
                                    fopDate = actionSet.getFopDate();
                                    fopAgent = actionSet.getFopAgent();
                                } else {
                                    log.debug("fop update -> operation date or agent rules not applied");
                                }
                            } else {
                                log.debug("fop update -> rules not found");
                            }
                            // Date and agent are compared with MiscUtil.equals, and a field is set
                            // only on a difference.
                            if (!MiscUtil.equals(fop.getOperationDate(), fopDate)) {
                                log.debug(String.format("fop update -> fop operation date update -> %s -> %s", fop.getOperationDate(), fopDate));
                                fop.setOperationDate(fopDate);
                                update = true;
                            } else {
                                log.debug(String.format("fop update -> fop operation date matches -> %s", fop.getOperationDate()));
                            }
                            if (!MiscUtil.equals(fop.getAgent(), fopAgent)) {
                                log.debug(String.format("fop update -> fop agent update -> %s -> %s", fop.getAgent(), fopAgent));
                                fop.setAgent(fopAgent);
                                update = true;
                            } else {
                                log.debug(String.format("fop update -> fop agent matches -> %s", fop.getAgent()));
                            }
                        }
                    }
                }
            }
            // Relations are written back only when some fop of this product changed.
            if (update) {
                log.debug("fop update -> contract relations update");
                GeneralProductHelper.getHandler(product).updateContractRelations(product, contractRelations);
            }
        }
    }

    /**
     * Two fops match when equal, or when type, agent, equivalent amount and commission properties
     * agree and the operation dates fall on the same day. Example: the same fop moved from 09:00
     * to 17:00 on one day still matches.
     */
    private boolean isSameFop(GeneralProductFop fop, GeneralProductFop oldFop) {
        if (fop.equals(oldFop)) {
            return true;
        }
        return MiscUtil.equals(fop.getType(), oldFop.getType())
                && MiscUtil.isSameDaySafe(fop.getOperationDate(), oldFop.getOperationDate())
                && MiscUtil.equals(fop.getAgent(), oldFop.getAgent())
                && MiscUtil.equals(fop.getEquivalentAmount(), oldFop.getEquivalentAmount())
                && CollectionUtil.equals(fop.getCommissions(), oldFop.getCommissions(), (commission1, commission2) -> MiscUtil.equals(commission1.getCommissionProperties(), commission2.getCommissionProperties()), true);
    }

    /**
     * Returns the contract whose rules apply to this relation; null means no rules, and it is
     * called at most once per relation on each save.
     */
    protected abstract EntityContainer<Contract> findContract(BaseProduct product, GeneralProductContractRelationData contractRelation) throws Exception;

    /**
     * Filter deciding which fops of a product this interceptor recalculates; other fops are left
     * untouched.
     */
    protected abstract boolean isAppropriateFop(BaseProduct product, GeneralProductFop fop);
}
