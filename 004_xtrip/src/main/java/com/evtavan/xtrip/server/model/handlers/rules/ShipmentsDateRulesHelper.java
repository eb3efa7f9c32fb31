/*
 * Derives shipment dates for booking products by running contract rule sets through the rule
 * engine. applyRules walks every product of every reservation and clears both its client and
 * subagent dates. It then visits the product's contract relations last-to-first. For each relation
 * with a non-zero payment equivalent, it runs the contract's rule containers against a fresh proxy
 * and writes the resulting date into the client or subagent slot, chosen by contract type. The two
 * getShipmentPeriod overloads pick the begin/end pair covering the most whole days, either from
 * product holders or from per-product rule results.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.rules.finance.ShipmentsDateActionSet;
import com.evtavan.xtrip.common.model.rules.finance.ShipmentsDatePropertySet;
import com.evtavan.xtrip.common.model.rules.finance.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleResultHandler;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.Pair;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ShipmentsDateRulesHelper {

    /**
     * Shared by all static methods here, though only applyRules logs, and only at debug level.
     */
    final static Logger log = LoggerFactory.getLogger(ShipmentsDateRulesHelper.class);

    /**
     * Mutates the products inside the given container in place; simulate and messages are not read
     * by this method. contractRulesAppliedInfo is looked up per product, and a missing entry
     * behaves like false. The single executionDate is stamped on every proxy built during this
     * call.
     */
    public static void applyRules(EntityContainer<BookingFile> bookingFileContainer,
                                  Map<BaseProduct, Boolean> contractRulesAppliedInfo,
                                  boolean forced,
                                  boolean simulate,
                                  List<Message> messages) throws Exception {

        log.debug(String.format("shipments date rules -> checking booking file %s -> ", bookingFileContainer.toReference(), String.valueOf(forced)));

        final Date executionDate = new Date();

        // Flattens the products of all reservations into one list, ordered by reservation and then
        // by product within each reservation.
        List<BaseProduct> products = bookingFileContainer.getEntity().getReservations().stream().map(Reservation::getProducts).flatMap(Collection::stream).collect(Collectors.toList());

        for (BaseProduct product : products) {

            log.debug(String.format("shipments date rules -> product -> %s", product));

            // The skip comes before the clearing below, so checked products keep their existing
            // dates untouched.
            if (ProductHandler.of(product).isChecked(product)) {
                log.debug(String.format("shipments date rules -> product %s is checked, skipping", ProductHandler.of(product).generateShortProductName(product)));
                continue;
            }

            // A product marked true in contractRulesAppliedInfo keeps its dates unless forced is
            // true; a null entry falls through to recalculation.
            if (contractRulesAppliedInfo.get(product) != null && contractRulesAppliedInfo.get(product) && !forced) {
                log.debug(String.format("shipments date rules -> product %s have contract rules applied, skipping", ProductHandler.of(product).generateShortProductName(product)));
                continue;
            }

            // очистим все даты
            product.setShipmentsDate(null);
            // Clearing happens before the status check, so a product whose status is outside
            // allowedProductStatusesShipment ends up with both dates null rather than its old
            // values.
            product.setShipmentsDateSubagent(null);

            log.debug(String.format("shipments date rules -> shipments date cleared"));

            // если статус продукта не разрешён для отгрузки, пропускаем
            if (!FinanceDocumentsHelper.allowedProductStatusesShipment.contains(ProductHandler.of(product).getBaseStatus(product))) {
                log.debug(String.format("shipments date rules -> product not allowed, skipping"));
                continue;
            }

            // идем по обратному списку
            List<GeneralProductContractRelationData> contractRelations = ProductHandler.of(product).getUnmodifiableContractRelations(product);
            // The returned list is reversed in place. Each later iteration can overwrite a date,
            // so the relation earliest in the original order that yields a date wins. For example,
            // original relations [A, B], both client contracts producing dA and dB, are visited B
            // then A, leaving dA.
            Collections.reverse(contractRelations);

            for (GeneralProductContractRelationData contractRelation : contractRelations) {

                log.debug(String.format("shipments date rules -> contract relation -> %s", contractRelation));

                // пропускаем связи с нулевым эквивалентом оплат
                BigDecimal fopsEquivalentValue = MiscUtil.guarded(GeneralProductHelper.calculateFopsEquivalentValue(contractRelation.getFops()));
                // compareTo is used rather than equals, so both 0 and 0.00 count as zero.
                if (fopsEquivalentValue.compareTo(BigDecimal.ZERO) == 0) {
                    log.debug(String.format("shipments date rules -> fops equivalent value is zero, skipping"));
                    continue;
                }

                // контракт
                EntityContainer<Contract> contractContainer = EntityStorage.get().resolve(contractRelation.getGeneralData().getContractData().getContract());

                // Stays empty when the contract cannot be resolved. The relation then takes the
                // rules-not-found path with contractType still null and changes nothing.
                List<EntityContainer<? extends BaseRulesContainer>> rules = new ArrayList<>();

                ContractType contractType = null;

                if (contractContainer != null) {
                    rules.clear();
                    // Rule containers are fetched with a new Date() here rather than with
                    // executionDate.
                    rules.addAll(ProfileHelper.getRuleContainers(contractContainer, new Date()));

                    contractType = contractContainer.getEntity().getContractType();
                }

                // инициализируем даты в-разные для клиентских и субагентских
                // такие тонкости в работе с разными типами дат, чтобы вслучае отсутсвия правил, сохранить те даты которые уже имеются и не сбрасывать их
                Date shipmentsDate = product.getShipmentsDate();
                // Seeded from the product rather than from null. Since the product was cleared
                // above, these hold whatever earlier relations in this loop already wrote, and
                // they carry over when no rule fires.
                Date shipmentsDateSubagent = product.getShipmentsDateSubagent();

                if (rules.size() > 0) {
                    log.debug(String.format(contractType.name() + " shipments date rules -> rules found"));

                    // A new proxy, property set and action set are built per relation, so one
                    // relation's rule results are not mixed into the next relation's.
                    RuleProxy<ShipmentsDatePropertySet, ShipmentsDateActionSet> proxy = new RuleProxy<>();

                    ShipmentsDatePropertySet propertySet = new ShipmentsDatePropertySet(proxy);

                    // The property set receives both the product and this relation's payments,
                    // which lets rules yield different dates per relation.
                    propertySet.init(product, contractRelation.getFops());

                    ShipmentsDateActionSet actionSet = new ShipmentsDateActionSet();

                    proxy.setProxyType(Targets.SHIPMENTS_DATE.getId());
                    proxy.setProxyDate(executionDate);
                    proxy.setPropertySet(propertySet);
                    proxy.setActionSet(actionSet);

                    // применяем правила
                    for (EntityContainer<? extends BaseRulesContainer> rule : rules) {
                        // Every container's rule set runs against the same proxy, so applied
                        // categories and action set values accumulate across containers.
                        RuleEngine.applyRules(Collections.singletonList(proxy), rule.getEntity().getRuleSet());
                    }

                    // если применены правила
                    if (proxy.getAppliedRuleCategories().contains("rule_category_shipments_date")) {
                        log.debug(String.format(contractType.name() + " shipments date rules -> shipments date rules applied"));

                        // Contract types other than CLIENT and SUBAGENCY take no date from the
                        // action set.
                        if (contractType == ContractType.CLIENT) {
                            shipmentsDate = actionSet.getShipmentsDate();
                        } else if (contractType == ContractType.SUBAGENCY) {
                            shipmentsDateSubagent = actionSet.getShipmentsDate();
                        }

                    } else {
                        // даты сохранятся теми же что и были
                        log.debug(String.format(contractType.name() + " shipments date rules -> shipments date rules not applied"));
                    }
                } else {
                    // даты сохранятся теми же что и были
                    log.debug(String.format("shipments date rules -> rules not found"));
                }

                // проверим даты
                if (contractType != null) {
                    if (contractType == ContractType.CLIENT) {
                        // A write happens only on a change to a non-null value, so a null from the
                        // rules never clears a date that an earlier relation set.
                        if (!MiscUtil.equals(product.getShipmentsDate(), shipmentsDate)) {
                            // обновляем только если получили конкретную дату, иначе оставляем без изменений если правил нет и правила не применились
                            if (shipmentsDate != null) {
                                log.debug(String.format("%s shipments date rules -> shipments date update -> %s -> %s", contractType.name(), product.getShipmentsDate(), shipmentsDate));
                                product.setShipmentsDate(shipmentsDate);
                            } else {
                                log.debug(String.format(contractType.name() + " shipments date rules -> shipments date is null"));
                            }
                        } else {
                            log.debug(String.format("%s shipments date rules -> shipments date matches -> %s", contractType.name(), product.getShipmentsDate()));
                        }
                    } else if (contractType == ContractType.SUBAGENCY) {
                        // The same rule applies to the subagent date, which is kept in its own
                        // slot so client and subagency relations of one product do not overwrite
                        // each other.
                        if (!MiscUtil.equals(product.getShipmentsDateSubagent(), shipmentsDateSubagent)) {
                            // обновляем только если получили конкретную дату, иначе оставляем без изменений если правил нет
                            if (shipmentsDateSubagent != null) {
                                log.debug(String.format(contractType.name() + "%s shipments date rules -> shipments date update -> %s -> %s", contractType.name(), product.getShipmentsDateSubagent(), shipmentsDateSubagent));
                                product.setShipmentsDateSubagent(shipmentsDateSubagent);
                            } else {
                                log.debug(String.format(contractType.name() + " shipments date rules -> shipments date is null"));
                            }
                        } else {
                            log.debug(String.format("%s shipments date rules -> shipments date matches -> %s", contractType.name(), product.getShipmentsDateSubagent()));
                        }
                    }
                } else {
                    log.debug(String.format("shipments date rules -> contract type is null"));
                }
            }
        }
    }

    /**
     * Returns the holder period spanning the most whole days, measured between the start of the
     * begin day and the start of the end day, so times of day are ignored. Ties go to the later
     * holder because of >=; with holders of 3, 5 and 5 days, the third wins. An end before its
     * begin gives negative days, which are never taken because period starts at 0. With no usable
     * holder, both halves of the pair are null.
     */
    public static Pair<Date> getShipmentPeriod(List<FinanceDocumentsIbusHelper.ProductHolder> productHolders) {
        Date shipmentPeriodBegin = null;
        Date shipmentPeriodEnd = null;
        long period = 0;

        for (FinanceDocumentsIbusHelper.ProductHolder productHolder : productHolders) {
            Date _shipmentPeriodBegin = productHolder.getShipmentPeriodBegin();
            Date _shipmentPeriodEnd = productHolder.getShipmentPeriodEnd();

            // A holder is skipped when both dates are null or when either one yields no LocalDate
            // from DateUtils.toLocalDate.
            if (_shipmentPeriodBegin == null && _shipmentPeriodEnd == null || (
                    DateUtils.toLocalDate(_shipmentPeriodBegin) == null ||
                            DateUtils.toLocalDate(_shipmentPeriodEnd) == null
            )) {
                continue;
            }

            Duration between = Duration.between(DateUtils.toLocalDate(_shipmentPeriodBegin).atStartOfDay(), DateUtils.toLocalDate(_shipmentPeriodEnd).atStartOfDay());
            // Both points are midnights, so toDays gives the exact calendar-day difference.
            long curPeriod = between.toDays();
            if (curPeriod >= period) {
                shipmentPeriodBegin = _shipmentPeriodBegin;
                shipmentPeriodEnd = _shipmentPeriodEnd;
                period = curPeriod;
            }
        }

        return new Pair<>(shipmentPeriodBegin, shipmentPeriodEnd);
    }

    /**
     * Rule containers are looked up once, before the product loop. Each product is then run
     * through them with an empty payment list, and the longest period is kept using the same day
     * count, tie and zero rules as the other overload. Set iteration order decides which product
     * wins a tie.
     */
    public static Pair<Date> getShipmentPeriod(Set<BaseProduct> products, EntityContainer<Contract> contract) throws Exception {
        Date executionDate = new Date();
        Date shipmentPeriodBegin = null;
        Date shipmentPeriodEnd = null;
        long period = 0;

        List<EntityContainer<? extends BaseRulesContainer>> rules = ProfileHelper.getRuleContainers(contract, executionDate);

        for (BaseProduct product : products) {

            RuleProxy<ShipmentsDatePropertySet, ShipmentsDateActionSet> proxy = new RuleProxy<>();

            ShipmentsDatePropertySet propertySet = new ShipmentsDatePropertySet(proxy);

            propertySet.init(product, Collections.emptyList());

            ShipmentsDateActionSet actionSet = new ShipmentsDateActionSet();

            proxy.setProxyType(Targets.SHIPMENTS_DATE.getId());
            proxy.setProxyDate(executionDate);
            proxy.setPropertySet(propertySet);
            proxy.setActionSet(actionSet);

            // применяем правила
            for (EntityContainer<? extends BaseRulesContainer> rule : rules) {
                // The handler returns true from isProcessAllRuleResults and ignores each result in
                // processRuleResult, so the period is read afterwards from the action set alone.
                RuleEngine.applyRules(Collections.singletonList(proxy), rule.getEntity().getRuleSet(), new RuleResultHandler() {
                    @Override
                    public boolean isProcessAllRuleResults() {
                        return true;
                    }

                    @Override
                    public void processRuleResult(RuleProxy<?, ?> ruleProxy, RuleSettings ruleSettings, RuleResult ruleResult) throws Exception {
                    }
                });
            }

            Date _shipmentPeriodBegin = actionSet.getShipmentPeriodBegin();
            Date _shipmentPeriodEnd = actionSet.getShipmentPeriodEnd();

            // A missing or unconvertible bound means this product's rules gave no period, so the
            // product is left out of the comparison.
            if (_shipmentPeriodBegin == null || _shipmentPeriodEnd == null
                    || DateUtils.toLocalDate(_shipmentPeriodBegin) == null
                    || DateUtils.toLocalDate(_shipmentPeriodEnd) == null) {
                continue;
            }

            Duration between = Duration.between(DateUtils.toLocalDate(_shipmentPeriodBegin).atStartOfDay(), DateUtils.toLocalDate(_shipmentPeriodEnd).atStartOfDay());
            long curPeriod = between.toDays();
            if (curPeriod >= period) {
                shipmentPeriodBegin = _shipmentPeriodBegin;
                shipmentPeriodEnd = _shipmentPeriodEnd;
                period = curPeriod;
            }
        }

        return new Pair<>(shipmentPeriodBegin, shipmentPeriodEnd);
    }
}
