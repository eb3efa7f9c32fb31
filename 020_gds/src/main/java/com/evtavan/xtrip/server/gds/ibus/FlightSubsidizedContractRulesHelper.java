/*
 * Runs the rule sets of subsidized contracts against a flight, copies the outcome onto the flight
 * and can add negative discount fares. applySubsidizedContracts passes one rule proxy, whose
 * FlightSubsidizedContractActionSet collects results, through the rule containers of each contract
 * in order, traces which rules fired, then writes tour code, subsidized flag and tripartite
 * contract details from that action set. When the action set carries a public fare discount and
 * the flight asks for it, updateFaresWithDiscount groups fares by passenger type and appends one
 * discount fare per group, using calcFareDiscountValue and getVendorCurrency for rate-based
 * amounts.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.GdsContractRelationData;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.booking.TripartitePublicFareDiscount;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleLogTracer;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightPropertySet;
import com.evtavan.xtrip.server.gds.rules.proxy.FlightSubsidizedContractActionSet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlightSubsidizedContractRulesHelper {
    private static final Logger log = LoggerFactory.getLogger(FlightSubsidizedContractRulesHelper.class);
    
    /**
     * All contracts share one proxy and action set, so results build up across containers and
     * contracts; date only selects which rule containers apply and defaults to now. Any failure is
     * caught, logged and added to messages as a system error, and whatever was already written to
     * the flight stays.
     */
    public static void applySubsidizedContracts(Flight flight, List<EntityContainer<Contract>> contracts,
            FlightPropertySet propertySet,
            DictionaryReference<PassengerType> pt,
            Date date,
            RuleLogTracer tracer, Collection<ValidationMessage> messages){
        log.debug("Subsidized rules apllying begin");
        try {
            // RuleEngine.applyRules takes a list of proxies; here it holds just this one.
            List<RuleProxy<?, ?>> proxyList = new ArrayList<>();
            RuleProxy<FlightPropertySet, FlightSubsidizedContractActionSet> proxy = new RuleProxy<>();
            proxy.setProxyType(Targets.AVIA_SUBSIDIZED.getId());
            // The proxy date is the current time even when a date argument is given.
            proxy.setProxyDate(new Date());
            proxy.setPropertySet(propertySet);
            proxy.setActionSet(new FlightSubsidizedContractActionSet(proxy, propertySet, pt));
            proxyList.add(proxy);

            for (EntityContainer<Contract> ctr : contracts) {
                log.debug("applying contract " + ctr.toReference());
                List<EntityContainer<? extends BaseRulesContainer>> rules =
                        ProfileHelper.getRuleContainers(ctr, date != null ? date : new Date());

                for (EntityContainer<? extends BaseRulesContainer> rulesContainer : rules) {
                    log.debug("applying container " + rulesContainer.toReference());
                    RuleSet ruleSet = ProfileHelper.getRuleSet(rulesContainer);
                    if (ruleSet == null)
                        continue;
                    // Snapshot taken before this container runs so the set difference below shows
                    // whether this container applied any new rule.
                    Set<String> appliedRulesBefore = new HashSet<>(proxy.getAppliedRules());
                    RuleEngine.applyRules(proxyList, ruleSet);

                    tracer.traceLogic(String.format("container applied: contract = %s", rulesContainer.toReference()));
                    Set<String> appliedRulesLocal = new HashSet<>(proxy.getAppliedRules());
                    appliedRulesLocal.removeAll(appliedRulesBefore);
                    if (!appliedRulesLocal.isEmpty()) {
                        tracer.traceLogic(String.format("some rules applied: contract = %s, container = %s",
                                ctr.toReference(), rulesContainer.toReference()));
                        // Walks the proxy's whole applied list, not only the new uids, looking
                        // each one up in the current container's rule set; a uid not found there
                        // is logged as an error and traced as a warning.
                        for (String ruleUid : proxy.getAppliedRules()) {
                            RuleSettings rule = CollectionUtil.find(ruleSet.getRules(), ruleUid);
                            if (rule == null) {
                                log.error(String.format("unable to find rule with uid %s in contract %s", ruleUid, ctr));
                                tracer.traceWarn(String.format("unable to find rule: contract=%s, uid=%s",
                                        ctr.toReference(), ruleUid), null);
                            } else {
                                // The logged number is the 1-based position in the rule set, e.g.
                                // index 0 is logged as rule № 1.
                                String logStr = String.format("rule № %s was applied",
                                        Integer.toString(ruleSet.getRules().indexOf(rule) + 1));
                                tracer.traceLogic(logStr);
                                log.debug(logStr);
                            }
                        }
                    }
                }
                tracer.traceLogic(String.format("contract applied: contract = %s", ctr.toReference()));
            }
            FlightSubsidizedContractActionSet actionSet = proxy.getActionSet();
            // Created first because every write below goes through getTripartiteContractDetails().
            if(flight.getTripartiteContractDetails()==null) {
                flight.setTripartiteContractDetails(new TripartiteContractDetails());
            }
            // Only the first collected tour code is used; with none collected, the tour code is
            // cleared only if the rules marked tour codes as overridden, and is otherwise left
            // unchanged.
            if(!actionSet.getTourCodes().isEmpty()){
                flight.setTourCode(actionSet.getTourCodes().get(0));
                String logStr = String.format("tour code %s was set", actionSet.getTourCodes().get(0));
                tracer.traceLogic(logStr);
                log.debug(logStr);
            } else if(actionSet.areTourCodesOverridden()){
                flight.setTourCode(null);
                String logStr = String.format("tour code %s was set", "null");
                tracer.traceLogic(logStr);
                log.debug(logStr);
            }
            // With the ignore flag set, a subsidized flag set elsewhere is kept; otherwise it is
            // overwritten with the rule result, true or false.
            if(!flight.isIgnoreContractsForSubsidizedTariffFlag()) {
                if (actionSet.isSubsidized()) {
                    flight.setSubsidizedTariff(true);
                    String logStr = String.format("subsidized attribute= %s was set", "True");
                    tracer.traceLogic(logStr);
                    log.debug(logStr);
                } else {
                    flight.setSubsidizedTariff(false);
                    String logStr = String.format("subsidized attribute= %s was set", "False");

                    tracer.traceLogic(logStr);
                    log.debug(logStr);
                }
            } else {

                String logStr = "subsidized tariff flag unchanged, because it is set externally";

                tracer.traceLogic(logStr);
                log.debug(logStr);
            }
            // issuedUnder3d is written only when the rules produced a value; the fields after it
            // are written even when the action set returns null.
            if (actionSet.getIssuedUnder3d() != null) {
                flight.getTripartiteContractDetails().setIssuedUnder3d(actionSet.getIssuedUnder3d());
            }
            flight.getTripartiteContractDetails().setTourcodeType(actionSet.getCalculationIndicator());
            flight.getTripartiteContractDetails().setPublicFareDiscount(actionSet.getPublicFareDiscount());
            // The discount is stored in the details in any case, but fares change only when the
            // flight asks for it; no builder is passed, so only the tracer records the change.
            if (actionSet.getPublicFareDiscount()!= null && flight.isNeedToApplyPublicFareDiscount()){
                updateFaresWithDiscount(flight,actionSet.getPublicFareDiscount(),null, tracer);
            }
            // SSRs are appended to those already present, while substitute brand ids are cleared
            // first and then replaced.
            flight.getTripartiteContractDetails().getSsrs().addAll(actionSet.getSsrs());
            if(tracer != null)
                tracer.traceLogic("added ssrs " + actionSet.getSsrs());
            flight.getTripartiteContractDetails().setTripartiteDiscountDocument(actionSet.getTripartiteDiscountDocument());
            if(tracer != null)
                tracer.traceLogic("set discount document " + actionSet.getTripartiteDiscountDocument());
            flight.getTripartiteContractDetails().setSubstitutePassengerType(actionSet.getSubstitutePassengerType());
            flight.getTripartiteContractDetails().getSubstituteBrandIds().clear();
            flight.getTripartiteContractDetails().getSubstituteBrandIds().putAll(actionSet.getSubstituteBrandIds());
            flight.getTripartiteContractDetails().setContractCode(actionSet.getContractCode());
            flight.getTripartiteContractDetails().setTripartiteContractRemark(actionSet.getTripartiteContractRemark());
        } catch (Throwable e){
            log.error("failed applying subsidized contracts for flight", e);
            messages.add(ValidationMessageHelper.createValidationMessage(
                StandartValidationMessageType.ATCRH_SYSTEM_ERROR, e));
        }
    }

    /**
     * Fares are grouped into a separate map before any fare is added, so appended discount fares
     * are not summed themselves. Each passenger-type group gets one new fare with the group's
     * first code and the negated discount; its base amount is set only when every fare in the
     * group has a base amount in one currency, while its equivalent amount is always set. builder
     * and tracer may each be null.
     */
    public static void updateFaresWithDiscount(Flight flight, TripartitePublicFareDiscount publicFareDiscount,
                                               GdsTracingItemBuilder<Flight> builder, RuleLogTracer tracer) {
        Map<DictionaryReference<PassengerType>, List<FlightFare>> faresMap = new HashMap<>();
        for (FlightFare fare: flight.getFares()){
            // Fares with a null passenger type form their own group, since HashMap accepts a null
            // key; groups are visited in no fixed order.
            List<FlightFare> faresList = faresMap.get(fare.getPassengerType());
            if (faresList == null){
                faresList = new ArrayList<>();
                faresMap.put(fare.getPassengerType(), faresList);
            }
            faresList.add(fare);
        }
        for (Map.Entry<DictionaryReference<PassengerType>, List<FlightFare>> entry: faresMap.entrySet()){
            String curr = null;
            BigDecimal baseAmount  = BigDecimal.ZERO;
            BigDecimal equivAmount = BigDecimal.ZERO;
            boolean hasDifferentCurrencies = false;
            boolean hasNullBaseAmount = false;
            for (FlightFare fare: entry.getValue()){
                if(fare.getBaseAmount() ==null){
                    hasNullBaseAmount = true;
                    continue;
                }
                if (curr == null)
                    curr = fare.getBaseAmount().getCurrency();
                else
                    if(!fare.getBaseAmount().getCurrency().equals(curr))
                        hasDifferentCurrencies = true;
                baseAmount = MiscUtil.sum(baseAmount, fare.getBaseAmount().getValue());
                equivAmount = MiscUtil.sum(equivAmount, fare.getEquivalentAmount());
            }
            FlightFare discountFare = new FlightFare();
            discountFare.setCode(entry.getValue().get(0).getCode());
            discountFare.setPassengerType(entry.getKey());
            flight.getFares().add(discountFare);
            // E.g. base amounts of 100 EUR and 50 USD set hasDifferentCurrencies, so the discount
            // fare gets no base amount.
            if (!hasNullBaseAmount && !hasDifferentCurrencies && curr != null){
                BigDecimal fareDiscountValue;
                if(publicFareDiscount.isRate()){
                    // A rate is a percentage of the group's summed base amount; a fixed discount
                    // is used unchanged for both the base and the equivalent amount.
                    fareDiscountValue = calcFareDiscountValue(publicFareDiscount.getValue(), baseAmount, curr);
                } else {
                    fareDiscountValue = publicFareDiscount.getValue();
                }
                Money baseFare = new Money();
                baseFare.setCurrency(curr);
                baseFare.setValue(fareDiscountValue.negate());
                discountFare.setBaseAmount(baseFare);
            }
            BigDecimal fareDiscountValue;
            if (publicFareDiscount.isRate()){
                // The equivalent discount is rounded by the vendor contract currency; with no
                // vendor currency found, the non-RUB rounding applies.
                fareDiscountValue = calcFareDiscountValue(publicFareDiscount.getValue(), equivAmount, getVendorCurrency(flight));
            } else {
                fareDiscountValue = publicFareDiscount.getValue();
            }
            discountFare.setEquivalentAmount(fareDiscountValue.negate());
            if(builder!=null) {
                builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("equivalent fare %s was corrected with discount %s",
                        equivAmount, fareDiscountValue));
            }
            if(tracer != null) tracer.traceLogic(String.format("equivalent fare %s was corrected with discount %s",
                    equivAmount, fareDiscountValue));
        }
    }

    /**
     * Takes the first vendor contract relation from the map values and returns its currency code,
     * or null when there is none or its general data or currency is missing.
     */
    private static String getVendorCurrency(final Flight flight){
        GdsContractRelationData contractRelation =FlightHelper.getContractRelations(flight, ContractType.VENDOR)
                                                                 .values().stream().findFirst().orElse(null);
        if(Objects.isNull(contractRelation) || Objects.isNull(contractRelation.getGeneralData())
                                            || Objects.isNull(contractRelation.getGeneralData().getCurrency()))
            return null;

        return contractRelation.getGeneralData().getCurrency().getCode();
    }

    /**
     * rate is a percentage of baseAmount. At rate 10, 12345 RUB gives 1234.5, truncated to 1234
     * and then to 1230; 12345 in another currency gives 1234.5, rounded up to 1235. Division by
     * 100 always terminates, so divide without a MathContext cannot throw for a non-terminating
     * result.
     */
    private static BigDecimal calcFareDiscountValue(final BigDecimal rate, final BigDecimal baseAmount,
                                                    final String currencyCode){
        // for RUB the discount is truncated down to a multiple of 5
        if("RUB".equals(currencyCode)){
            BigDecimal result = baseAmount.multiply(rate).divide(new BigDecimal("100"));
            int value = result.intValue();
            return BigDecimal.valueOf((value/5) * 5);
        }

        return baseAmount.multiply(rate).divide(new BigDecimal("100")).setScale(0, RoundingMode.UP);
    }

}
