/*
 * Applies subsidized contracts to one air product and copies the result into its tripartite
 * contract details. One RuleProxy is built around a ProductPropertySet initialised from the
 * product and an AviaSubsidizedActionSet. Every contract is run through RulesHelper against that
 * same proxy, so the action set's values build up across contracts. Rules each contract newly
 * applies are found by diffing the proxy's applied-rule set and added to the booking file. Any
 * throwable is logged and recorded as a validation message on the product instead of being thrown.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.rules.elements.RuleLogTracer;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.handlers.AviaSubsidizedActionSet;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class AirSubsidizedContractRulesHelper {

    private static final Logger log = LoggerFactory.getLogger(AirSubsidizedContractRulesHelper.class);

    /**
     * Contract order matters: the first contract that adds an applied rule becomes the product's
     * recorded contract.
     */
    static void applySubsidizedContracts(Product product, List<EntityContainer<Contract>> contracts, ProductPropertySet propertySet, RuleLogTracer tracer) {
        tracer.traceLogic("Применяем субсудированные договоры");
        try {
            List<RuleProxy<ProductPropertySet, AviaSubsidizedActionSet>> proxyList = new ArrayList<>();
            RuleProxy<ProductPropertySet, AviaSubsidizedActionSet> proxy = new RuleProxy<>();
            // The property set and the proxy reference each other, and init reads the product
            // before any rule runs.
            ProductPropertySet propSet = new ProductPropertySet(proxy);
            propSet.init(product);
            proxy.setProxyType(Targets.AVIA_SUBSIDIZED.getId());
            // Rules are evaluated against the product's issue date.
            proxy.setProxyDate(product.getIssueDate());
            proxy.setPropertySet(propSet);
            proxy.setActionSet(new AviaSubsidizedActionSet(proxy, propSet));
            proxyList.add(proxy);
            EntityReference<Contract> appliedContract = null;
            for (EntityContainer<Contract> ctr : contracts) {
                log.debug("applying contract " + ctr.toReference());
                // The set is copied before the call. With {a} before and {a,b} after,
                // appliedRulesLocal is {b}. If it is empty, the contract added nothing and nothing
                // is recorded for it.
                Set<String> appliedRulesBefore = new HashSet<>(proxy.getAppliedRules());
                List<EntityContainer<? extends BaseRulesContainer>> rules = RulesHelper.applyRules(ctr, proxyList,
                        product);
                tracer.traceLogic(String.format("subsidized contract applied: contract = %s", ctr.toReference()));
                Set<String> appliedRulesLocal = new HashSet<>(proxy.getAppliedRules());
                appliedRulesLocal.removeAll(appliedRulesBefore);
                if (!appliedRulesLocal.isEmpty()) {
                    // Later contracts that also add rules still record their applied rules, but
                    // they do not replace the first contract reference.
                    if (appliedContract == null)
                        appliedContract = ctr.toReference();
                    List<AppliedRule> appliedRules = RulesHelper.calcAppliedRulesToBooking(proxy, appliedRulesLocal,
                            rules, product, ctr);
                    product.getReservation().getBookingFile().getAppliedRules().addAll(appliedRules);
                }
            }
            // This is set even when no contract applied a rule. In that case null clears any
            // previous contract reference.
            product.getTripartiteContractDetails().setContract(appliedContract);
            AviaSubsidizedActionSet actionSet = proxy.getActionSet();
            // When the ignore flag is set, the subsidized tariff value already on the product is
            // kept.
            if (!product.isIgnoreContractsForSubsidizedTariffFlag()) {
                if (actionSet.isSubsidized()) {
                    product.setSubsidizedTariff(true);
                    tracer.traceLogic("устанавливаем признак субсудированного тарифа в true");
                } else {
                    product.setSubsidizedTariff(false);
                    tracer.traceLogic("устанавливаем признак субсудированного тарифа в false");
                }
            } else {
                tracer.traceLogic("не изменяем признак субсидированного тарифа, так как он уже выставленs");
            }

            // Boolean.TRUE.equals treats a null result from the action set as false.
            boolean issuedUnder3d = Boolean.TRUE.equals(actionSet.getIssuedUnder3d());
            product.getTripartiteContractDetails().setIssuedUnder3d(issuedUnder3d);
            proxy.getTracer().traceLogic("устанавливаем оформлен по 3d в " + issuedUnder3d);
            // These fields are overwritten with whatever the action set holds, including null.
            product.getTripartiteContractDetails().setTourcodeType(actionSet.getCalculationIndicator());
            tracer.traceLogic("устанавливаем тип туркода в " + actionSet.getCalculationIndicator());
            product.getTripartiteContractDetails().setPublicFareDiscount(actionSet.getPublicFareDiscount());
            tracer.traceLogic("устанавливаем скидку от опубликованного тарифа в " + actionSet.getPublicFareDiscount());
            product.getTripartiteContractDetails().setSubstitutePassengerType(actionSet.getSubstitutePassengerType());
            tracer.traceLogic("устанавливаем используемый тип пассажира " + actionSet.getSubstitutePassengerType());
            // Clear followed by putAll replaces the brand id map instead of merging into it.
            product.getTripartiteContractDetails().getSubstituteBrandIds().clear();
            product.getTripartiteContractDetails().getSubstituteBrandIds().putAll(actionSet.getSubstituteBrandIds());
            tracer.traceLogic("устанавливаем заменяемые brand id " + actionSet.getSubstituteBrandIds().entrySet().stream().map(e -> String.join("=", e.getKey(), e.getValue())).collect(Collectors.joining(",")));
            // A blank code keeps the product's existing contract code.
            if (!TextUtil.isBlank(actionSet.getContractCode())) {
                product.getTripartiteContractDetails().setContractCode(actionSet.getContractCode());
                tracer.traceLogic("устанавливаем код договора " + actionSet.getContractCode());
            } else {
                tracer.traceLogic("не меняем код договора, так как в контрактах нет данных о коде договора");

            }
            product.getTripartiteContractDetails().setTripartiteContractRemark(actionSet.getTripartiteContractRemark());
            tracer.traceLogic("устанавливаем 3D ремарку " + actionSet.getTripartiteContractRemark());
        } catch (Throwable e) {
            log.error(String.format("failed applying tripartite contracts for product %s", AirRulesHelper.getProductTitle(product)), e);
            product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATCRH_SYSTEM_ERROR, e));
        }
    }

    /**
     * The private constructor blocks instantiation, since only the static method is used.
     */
    private AirSubsidizedContractRulesHelper() {
    }

}
