/*
 * Decides whether one product taken from the message context can be refunded automatically, and if
 * so what comes back: the refunded fare, a separate penalty and a refund for each tax code. The
 * results go into a refund-details record that is fetched or created through AutoRefundHelper.
 * process wraps the work in an "autorefund" debug block. fillRefundProductDetails checks the
 * product state and runs the vendor-contract rules on the whole product, and also on one
 * single-segment copy per segment when there are two or more segments. It then sorts the rule
 * penalties by target and derives the amounts, with calculatePenaltyAmount turning each penalty
 * rule result into a rouble amount.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.xtrip.common.gds.model.PenaltyBasis;
import com.evtavan.xtrip.common.gds.model.PenaltyProperties;
import com.evtavan.xtrip.common.gds.model.PenaltyTarget;
import com.evtavan.xtrip.common.gds.rules.AutoRefundActionsSet;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefundFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellProductFinanceDetailsDebugInfo;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.GdsProductPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Holds no per-call state besides the constant below; every value it works on comes from the
 * MessageContext passed to process.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AutoRefundCalculateGdsDetailsProcessor extends BaseProcessor {

    // Target currency of every conversion here: penalty amounts in any other currency are
    // converted to it with IATA rates.
    final static String CURRENCY_RUB = "RUB";

    // Both the vendor contracts and the product are mandatory context objects. The debug container
    // is created only when absent, so a record that already has one keeps it and the new
    // "autorefund" block is added to it.
    @Override
    public void process(MessageContext ctx) throws Exception {
        final List<EntityContainer<Contract>> contracts = ctx.getMandatoryObject(IBusGdsContextKeys.AUTOREFUND_VENDOR_CONTRACTS);
        Product product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        // The record is looked up in, or created in, a map obtained from the context, so the
        // results below are stored there rather than returned.
        GdsProductRefundFinanceDetails details = AutoRefundHelper.getOrCreateRecord(product, AutoRefundHelper.getOrCreateMap(ctx));

        UnsellProductFinanceDetailsDebugInfo debugInfo = details.getDebugInfo();
        if (debugInfo.getDebugInfo() == null) {
            debugInfo.setDebugInfo(new DebugInfo());
        }
        debugInfo.getDebugInfo().startBlock("autorefund");

        fillRefundProductDetails(details, product, contracts, ctx);

        debugInfo.getDebugInfo().endBlock();
    }

    // Only a product in SELL status that has no next product linked to it qualifies; anything else
    // leaves the record in its reset "not possible" state.
    private boolean isProductValidForRefund(Product prod) {
        return prod.getStatus() == ProductStatus.SELL && prod.getNextProduct() == null;
    }

    private void fillRefundProductDetails(GdsProductRefundFinanceDetails details, Product prod,
                                          List<EntityContainer<Contract>> contracts, MessageContext ctx) {
        // Optional map from passenger type to a segment-tariff count. When it holds the product's
        // type, that count replaces the product's own segment-tariff count, both in the rule
        // property set and in SEGMENT_TARIFF penalties.
        Map<DictionaryReference<PassengerType>, Integer> priceUnitParams = (Map<DictionaryReference<PassengerType>, Integer>)
                ctx.getObject(IBusGdsContextKeys.PASSENGER_TYPE_SEGMENT_TARIFF_COUNT_MAP);
        Integer priceUnitCount = null;
        if (priceUnitParams != null) {
            priceUnitCount = priceUnitParams.get(prod.getPassengerType());
        }

        //дефолт на всякий случай
        details.setEquivalentFare(null);
        // The reset happens before any early return, so every exit before the calculation leaves
        // the record with no fare, no penalty and possible set to false.
        details.setPenalty(null);
        details.setPossible(false);

        //сначала валидацию
        if (!isProductValidForRefund(prod)) {
            return;
        }
        try {

            //валидация на возможность автовозврата
            AutoRefundActionsSet actions = applyRulesForAutoRefund(prod, contracts, details.getDebugInfo(), ctx, priceUnitCount);
            // A null action set, which comes back when there are no contracts, is treated the same
            // as a rule that forbids the refund.
            if (!isAutoRefundAllowed(actions)) {
                return;
            }

            //подготовили виртуальные, из сегментов, для контроля

            List<Product> virtualProducts = generateVirtualProductFromSegments(prod, contracts, details);
            // Each segment of a multi-segment product must also pass the rules on its own, and one
            // denial blocks the whole refund. The per-segment results only act as a gate; their
            // penalties are never used.
            if (virtualProducts.size() > 0) {
                for (Product virtualProduct : virtualProducts) {
                    AutoRefundActionsSet virtualActions = applyRulesForAutoRefund(virtualProduct, contracts, details.getDebugInfo(), ctx, priceUnitCount);
                    if (! isAutoRefundAllowed(virtualActions)) {
                        details.getDebugInfo().getDebugInfo().message(String.format(
                                "для одного из сегментов продукта %s возврат запрещен",
                                prod.getSystemNumber()));
                        return;
                    }
                }
            }

            // Set before the amounts are calculated; the catch block turns it back to false if any
            // step below throws.
            details.setPossible(true);

            // Maps a tax code to the penalty charged on that tax. put replaces the value, so a
            // later penalty for the same code overrides an earlier one rather than adding to it.
            Map<String, BigDecimal> taxesWithPenaltiesMap = new HashMap<>();

            //1. Мы собираем и складываем штрафы
            BigDecimal farePenalty = BigDecimal.ZERO;
            // farePenalty collects the part of the fare that is withheld, while penalty collects
            // the separate ticket penalty that is reported apart from fare and taxes.
            BigDecimal penalty = BigDecimal.ZERO;
            for (RuleResultValue item : actions.getPenalties()) {
                // Only rule results whose target is a PenaltyProperties entity count; other
                // results are ignored, and a target that cannot be resolved is skipped.
                if (item.getTarget() != null && PenaltyProperties.class.equals(item.getTarget().getType())) {
                    EntityContainer<PenaltyProperties> propCtr = EntityStorage.get().resolve(item.getTarget());
                    if (propCtr == null) {
                        continue;
                    }
                    PenaltyProperties penaltyProperties = propCtr.getEntity();
                    PenaltyTarget target = penaltyProperties.getTarget();
                    // If no target is configured, a penalty whose basis is not TARIFF and that has
                    // a non-blank finance code goes to taxes. For example, basis TAXES with code
                    // "XX" goes to taxes; everything else becomes a plain penalty.
                    if (target == null) {
                        if (penaltyProperties.getCalculationBasis() != PenaltyBasis.TARIFF && !TextUtil.isBlank(propCtr.getEntity().getFinanceCode())) {
                            target = PenaltyTarget.TAXES;
                        } else {
                            target = PenaltyTarget.PENALTY;
                        }
                    }
                    // The amount is computed before the switch, from the rule's own basis and
                    // calculation type, whatever target it ends up in.
                    BigDecimal penaltyAmount = calculatePenaltyAmount(item, prod, priceUnitCount);
                    switch (target) {
                        case TARIFF:
                            farePenalty = farePenalty.add(penaltyAmount);
                            break;
                        case PENALTY:
                            penalty = penalty.add(penaltyAmount);
                            break;
                        case TAXES:
                            String taxCode = penaltyProperties.getFinanceCode();
                            // A tax-targeted penalty without a tax code only produces a warning,
                            // and its amount is dropped.
                            if (taxCode == null) {
                                details.getDebugInfo().getDebugInfo().warning(
                                        String.format("описание штрафа %s начисляется на таксы но не содержит код таксы", penaltyProperties.getDisplayName()));
                                break;
                            }
                            taxesWithPenaltiesMap.put(taxCode, MiscUtil.guarded(penaltyAmount));
                            break;
                        default:
                            break;
                    }
                }
            }


            //2. Проверяем, не больше ли штраф стоимости тарифа
            BigDecimal equivalentFare = MiscUtil.guarded(AirProductHelper.getEquivalentFare(prod));
            // Applies only to carrier code "SU". When the penalty exceeds the equivalent fare, the
            // penalty is cleared and the whole fare is withheld. For example, fare 5000 and
            // penalty 7000 give penalty 0 and farePenalty 5000, which the fare step below then
            // treats as non-refundable.
            if(penalty != null && penalty.compareTo(equivalentFare) > 0
                    && prod.getCarrier() != null && "SU".equals(prod.getCarrier().getCode())){

                details.getDebugInfo().getDebugInfo().message(String.format(
                        "штраф %s оказался больше тарифа %s, по правилам Аэрофлота зануляем тариф и таксы",
                        penalty,
                        equivalentFare
                ));

                penalty = BigDecimal.ZERO;
                farePenalty = equivalentFare;
            }

            //3. Устанавливаем посчитанный штраф по билету - ПЕРЕД обработкой тарифа!

            details.setPenalty(penalty);
            details.getDebugInfo().getDebugInfo().message(String.format("штраф равен %s", penalty));

            //4. Устанавливаем стоимость билета и удержанную сумму по тарифу.
            // Случаи, когда стоимость в валюте не совпадает с итоговой валютой,
            // мы сами не умеем разрешать.

            if(actions.getFarePenaltyData() != null){
                //Обработка штрафа на тариф и таксу
                if(MiscUtil.isZero(farePenalty, true)){
                    // The combined fare-and-tax penalty is a pair of an amount and a tax code. It
                    // is used only when no ordinary fare penalty has built up; otherwise it is
                    // ignored.
                    Money fareTaxPenalty = actions.getFarePenaltyData().getFirst();
                    String farePenaltyTaxCode= actions.getFarePenaltyData().getSecond();

                    BigDecimal fareTaxPenaltyValue = fareTaxPenalty.getValue();
                    // A non-rouble amount is converted at today's IATA rate and rounded with
                    // RoundingMode.MATH and RoundingValue.V_1.
                    if(!CURRENCY_RUB.equals(fareTaxPenalty.getCurrency())){
                        fareTaxPenaltyValue = FinanceHelper.calculateExchangePrice(
                                fareTaxPenaltyValue,
                                CURRENCY_RUB,
                                fareTaxPenalty.getCurrency(),
                                CurrencyRateType.IATA,
                                prod.getTariffType(),
                                new Date(),
                                GeneralProductHelper.getSupplier(prod),
                                false
                        );
                        fareTaxPenaltyValue = RulesHelper.roundDouble(
                                fareTaxPenaltyValue,
                                RoundingMode.MATH,
                                RoundingValue.V_1
                        );
                    }


                    // Any excess over the fare spills onto the tax given in the pair. For example,
                    // fare 3000 and a combined penalty of 4000 give farePenalty 3000, and 1000 is
                    // added to whatever penalty that tax code already had.
                    if(fareTaxPenaltyValue.compareTo(equivalentFare) > 0){
                        //Штраф выше тарифа. Зануляем тариф, остаток прибавляем к штрафу на таксу
                        farePenalty = equivalentFare;
                        BigDecimal taxPenalty = taxesWithPenaltiesMap.get(farePenaltyTaxCode);
                        taxesWithPenaltiesMap.put(farePenaltyTaxCode,
                                MiscUtil.sum(taxPenalty,
                                        fareTaxPenaltyValue.subtract(equivalentFare)
                                )
                        );
                    }else{
                        farePenalty = fareTaxPenaltyValue;
                    }
                }else{
                    details.getDebugInfo().getDebugInfo().message(String.format(
                            "штраф на тариф+таксу будет проигнорирован, так как был укзан обычный штраф на тариф",
                            penalty
                    ));
                }
            }
            details.getDebugInfo().getDebugInfo().message(String.format("удержание по тарифу равно %s", farePenalty));
            // There are three outcomes. With no withheld amount, the full fare is refunded. When
            // the withheld amount equals the fare, the ticket is non-refundable and zero is
            // refunded. Any other amount gives a partial refund.
            if (farePenalty.compareTo(BigDecimal.ZERO) != 0) {
                if (equivalentFare.compareTo(farePenalty) == 0) {
                    details.setEquivalentFare(BigDecimal.ZERO);
                    // The zero is set on the result of XCloneHelper.clone rather than on the
                    // product's own base fare object.
                    Money baseFareClone = XCloneHelper.clone(AirProductHelper.getBaseFare(prod));
                    if (baseFareClone != null) {
                        baseFareClone.setValue(BigDecimal.ZERO);
                    }
                    details.setBaseFare(baseFareClone);
                    details.getDebugInfo().getDebugInfo().message("тариф невозвратный");
                } else {
                    Money baseFare = AirProductHelper.getBaseFare(prod);
                    String equiveCurrency = (prod.getGdsCurrency() == null) ? DictHelper.getEquivCurrency() : prod.getGdsCurrency();
                    // The equivalent currency is the product's GDS currency, or the dictionary
                    // default when that is missing. A base fare in any other currency raises an
                    // end-user Xeption, which the catch below turns into "not possible".
                    if (baseFare != null && !equiveCurrency.equals(baseFare.getCurrency())) {
                        throw Xeption.forEndUser("на данный момент удержание тарифа по частичному возврату возможно только, если валюта назначения равна эквивалентной валюте");
                    }
                    // Partial refund example: equivalent fare 10000 with 2500 withheld gives a
                    // refunded fare of 7500, and the base-fare copy is set to that same 7500.
                    details.setEquivalentFare(equivalentFare.subtract(farePenalty));

                    Money baseFareClone = XCloneHelper.clone(baseFare);
                    baseFareClone.setValue(details.getEquivalentFare());
                    details.setBaseFare(baseFareClone);

                    details.getDebugInfo().getDebugInfo().message(String.format("возврат частичный, возвращенный тариф равен %s", details.getEquivalentFare()));
                }
            } else {
                // Nothing was withheld from the fare, so the product's full equivalent fare and
                // base fare are reported unchanged.
                details.setEquivalentFare(MiscUtil.guarded(AirProductHelper.getEquivalentFare(prod)));
                details.setBaseFare(AirProductHelper.getBaseFare(prod));
            }

            //5. Обрабатываем таксы

            //сделаем по каждой таксе
            Map<String, BigDecimal> originalTaxesAmountsMap = new LinkedHashMap<>();
            // Adds up the equivalent amounts for each tax code, and the LinkedHashMap keeps the
            // order in which codes first appear. For example, two "XX" taxes of 300 and 200 become
            // one entry of 500. Taxes without a code get a warning and are never included in the
            // refund.
            for (Tax tax : prod.getTaxes()) {
                if (tax.getCode() == null) {
                    details.getDebugInfo().getDebugInfo().warning(String.format("в билете %s есть таксы без кода", prod.getSystemNumber()));
                    continue;
                }
                originalTaxesAmountsMap.put(
                        tax.getCode(),
                        MiscUtil.sum(
                                tax.getEquivalentAmount(),
                                originalTaxesAmountsMap.get(tax.getCode())
                        ));
            }

            BigDecimal returnedTaxesAmount = BigDecimal.ZERO;
            // With this flag set, every tax still gets an entry in the result, but each returned
            // amount is zero.
            if(actions.isNotRefundAllTaxes()){
                details.getDebugInfo().getDebugInfo().
                        message(String.format("Выставлено удержание всех такс"));
            }

            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String,BigDecimal> entry : originalTaxesAmountsMap.entrySet()) {

                SimpleTax returnedTax = new SimpleTax();

                String taxCode = entry.getKey();
                returnedTax.setCode(taxCode);

                BigDecimal returnedAmount = BigDecimal.ZERO;

                // The returned amount is the summed tax minus any penalty for that code. For
                // example, a tax total of 1200 with a 300 penalty returns 900.
                if(! actions.isNotRefundAllTaxes()){
                    BigDecimal taxPenalty = taxesWithPenaltiesMap.get(taxCode);
                    returnedAmount = entry.getValue().subtract(
                            MiscUtil.guarded(taxPenalty)
                    );
                }
                returnedTax.setAmount(returnedAmount);
                details.getTaxes().add(returnedTax);

                returnedTaxesAmount = returnedTaxesAmount.add(returnedAmount);

                if (sb.length() > 0) sb.append(",");

                sb.append(String.format("%s: %s", taxCode, returnedAmount));
            }
            // The logged total is refunded fare minus penalty plus returned taxes. For example,
            // fare 7500, penalty 1000 and taxes 900 give 7400.
            details.getDebugInfo().getDebugInfo().message(String.format(
                    "возвращаемая сумма равна %s: тариф: %s, штраф: %s, таксы: %s",
                    details.getEquivalentFare().subtract(details.getPenalty()).add(returnedTaxesAmount),
                    details.getEquivalentFare(),
                    details.getPenalty(),
                    sb.toString()
            ));
        } catch (Exception ex) {
            // Any failure, including the currency Xeption above, is logged and marks the refund as
            // impossible. Values already written to the record, such as the penalty, are left as
            // they are.
            log.error("unable to calculate refunded sums", ex);
            details.setPossible(false);
            details.getDebugInfo().getDebugInfo().error("при подсчете возврата возникла ошибка", ex);
        }
    }

    // Builds one product copy per segment, each holding a single segment tariff with just that
    // segment; null segments are filtered out first. For zero or one segment it returns an empty
    // list, because the whole-product check already covers that case.
    private List<Product> generateVirtualProductFromSegments(Product realProduct, List<EntityContainer<Contract>> contracts,
                                                             GdsProductRefundFinanceDetails details) throws Exception {

        List<Segment> segments = realProduct.getSegmentTariffs().stream().flatMap(st1 -> st1.getSegments().stream()).filter(Objects::nonNull).collect(Collectors.toList());
        if (segments.size() <= 1) {
            return Collections.emptyList();
        }
        List<Product> virtProducts = new ArrayList<>();
        for (Segment s : segments) {
            Product vProduct = new Product();
            AirProductHelper.copy(realProduct, vProduct, false);
            vProduct.getSegmentTariffs().clear();

            SegmentTariff st = new SegmentTariff();
            st.getSegments().add(s);
            vProduct.getSegmentTariffs().add(st);
            virtProducts.add(vProduct);
        }
        return virtProducts;
    }

    // Returns the penalty result only when there is exactly one; with zero or several it returns
    // null.
    private RuleResultValue getRuleResult(AutoRefundActionsSet actions, Product prod) {
        if (actions.getPenalties().size() != 1) {
            return null;
        }
        return actions.getPenalties().iterator().next();
    }

    // A null action set, which comes back when there are no contracts, counts as not allowed.
    private boolean isAutoRefundAllowed(AutoRefundActionsSet actions) {
        if (actions == null) return false;

        return actions.isAutoRefundAllowed();
    }

    // Reads the rate flag, rounding, calculation type, basis and finance code from the
    // PenaltyProperties behind the result. Without a target, the value is treated as a fixed
    // amount in the result's currency.
    private BigDecimal calculatePenaltyAmount(RuleResultValue ruleValue, Product product, Integer priceUnitCount) {
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal value = BigDecimal.valueOf(ruleValue.getValue());

        boolean isPercent = false;
        RoundingMode roundingMode = null;
        RoundingValue roundingValue = null;
        CalculationType calcType = null;
        PenaltyBasis calcBasis = null;
        String taxCode = null;
        if (ruleValue.getTarget() != null) {
            EntityContainer<PenaltyProperties> penaltyEntity = EntityStorage.get().resolve(ruleValue.getTarget());
            if (penaltyEntity != null) {
                isPercent = penaltyEntity.getEntity().isRate();
                roundingMode = penaltyEntity.getEntity().getRoundingMode();
                roundingValue = penaltyEntity.getEntity().getRoundingValue();

                calcType = penaltyEntity.getEntity().getCalculationType();
                calcBasis = penaltyEntity.getEntity().getCalculationBasis();
                taxCode = penaltyEntity.getEntity().getFinanceCode();//Может быть null!
            }
        }
        // The rate flag and a "%" currency code must agree, or the penalty is zero. For example,
        // the rate flag set together with currency "RUB" gives 0.
        if (isPercent != ruleValue.getCurrencyCode().equals("%")) {
            return BigDecimal.ZERO;
        }
        // A percentage is taken of the equivalent fare for basis TARIFF, or of the summed taxes
        // with the finance code for basis TAXES; any other basis gives zero. Example: fare 8000 at
        // 25 gives 2000. Dividing by 100 always terminates, so no scale is needed.
        if (isPercent) {
            BigDecimal fare = BigDecimal.ZERO;
            if (calcBasis == PenaltyBasis.TARIFF) {
                fare = AirProductHelper.getEquivalentFare(product);
            } else if (calcBasis == PenaltyBasis.TAXES) {
                fare = calcTaxesFare(product, taxCode);
            }
            amount = fare.multiply(value).divide(BigDecimal.valueOf(100));
        } else {
            // A fixed amount is multiplied by the segment count for SEGMENT, or by the
            // segment-tariff count for SEGMENT_TARIFF. For example, 50 per segment over 3 segments
            // gives 150, which is then converted.
            amount = value;
            if (calcType == CalculationType.SEGMENT) {
                amount = amount.multiply(BigDecimal.valueOf(getProductSegmentCount(product)));
            }
            if (calcType == CalculationType.SEGMENT_TARIFF) {
                amount = amount.multiply(BigDecimal.valueOf(priceUnitCount != null ? priceUnitCount : getProductSegmentTariffCount(product)));
            }
            // для S7 курс берется на дату выписки
            Date date = "S7".equals(DictHelper.getCodeVariant(product.getCarrier(), CodeSystem.IATA)) ? product.getIssueDate() : new Date();
            // Only amounts not already in roubles are converted, at the IATA rate for the date
            // chosen above.
            if (!CURRENCY_RUB.equals(ruleValue.getCurrencyCode())) {
                amount = FinanceHelper.calculateExchangePrice(amount,
                        CURRENCY_RUB,
                        ruleValue.getCurrencyCode(),
                        CurrencyRateType.IATA,
                        product.getTariffType(), date, GeneralProductHelper.getSupplier(product), false);
            }
        }
        // Rounding applies to both the percentage result and the fixed result, using the settings
        // from the penalty properties.
        return RulesHelper.roundDouble(amount, roundingMode, roundingValue);
    }

    // Tax codes are matched without regard to case, and the equivalent amounts of all matching
    // taxes are added up. A null code gives zero.
    private BigDecimal calcTaxesFare(Product product, String code) {
        if (code == null) return BigDecimal.ZERO;
        BigDecimal result = BigDecimal.ZERO;
        for (Tax tax : product.getTaxes()) {
            if (code.equalsIgnoreCase(tax.getCode())) {
                result = result.add(tax.getEquivalentAmount());
            }
        }
        return result;
    }

    // Counts segments across all segment tariffs, so duplicated segments in different tariffs are
    // each counted.
    private int getProductSegmentCount(Product product) {
        int result = 0;
        for (SegmentTariff st : product.getSegmentTariffs()) {
            result += st.getSegments().size();
        }
        return result;
    }

    private int getProductSegmentTariffCount(Product product) {
        return product.getSegmentTariffs().size();
    }

    // One proxy and one action set are shared across all contracts, so the rule actions add up in
    // contract order. The applied-rule snapshots taken before and after each contract separate the
    // rules that contract applied. With no contracts, the product gets a missing-contract
    // validation message and null is returned; for per-segment copies, that message goes on the
    // copy.
    private AutoRefundActionsSet applyRulesForAutoRefund(Product product, List<EntityContainer<Contract>> contracts,
                                                         UnsellProductFinanceDetailsDebugInfo debugInfo, MessageContext ctx, Integer priceUnitCount) throws Exception {
        ContractType contractType = ContractType.VENDOR;
        if (contracts.isEmpty()) {
            log.debug(String.format("no contracts of type \"%s\" were collected", contractType.name()));
            product.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(
                    StandartValidationMessageType.RH_MISSING_CONTRACT_OF_TYPE, contractType));
            return null;
        }
        AutoRefundActionsSet autoRefundActionsSet = new AutoRefundActionsSet();
        DebugInfo info = null;
        RuleProxy<GdsProductPropertySet, AutoRefundActionsSet> proxy = new RuleProxy<>();

        for (EntityContainer<Contract> contractCtr : contracts) {
            // правила, примененные до текущего договора, чтобы выделить только его правила
            Set<String> beforeRules = new HashSet<>(proxy.getAppliedRules());

            // Only the rule containers of the contract that hold for the current date are used.
            List<EntityContainer<? extends BaseRulesContainer>> rules = ProfileHelper.getRuleContainers(contractCtr, new Date());
            // The tracer runs only for the first contract, while info is still null; the messages
            // written below are still recorded for every contract.
            proxy.getTracer().setDisabled(info != null);
            proxy.setProxyType(Targets.REFUND_PARAMETERS.getId());
            proxy.setProxyDate(new Date());
            proxy.setPropertySet(new GdsProductPropertySet(proxy));
            if (info == null) {
                info = new DebugInfo();
                proxy.getTracer().setDebugInfo(info);
            }
            // A fresh property set is built and filled from the product for each contract; the
            // optional segment-tariff count overrides the count taken from the product.
            proxy.getPropertySet().init(product);

            if (priceUnitCount != null) {
                proxy.getPropertySet().setNumOfSegmentTariffs(priceUnitCount);
            }
            proxy.setActionSet(autoRefundActionsSet);
            for (EntityContainer<? extends BaseRulesContainer> container : rules) {
                RuleSet ruleSet = ProfileHelper.getRuleSet(container);
                // Each container's rule set is applied in turn, and all of them write into the
                // same shared action set.
                RuleEngine.applyRules(Collections.singletonList(proxy), ruleSet);
            }
            Set<String> localRules = new HashSet<>(proxy.getAppliedRules());
            localRules.removeAll(beforeRules);
            List<AppliedRule> appliedRules = RulesHelper.calcAppliedRulesToBooking(proxy, localRules, rules, product, contractCtr);

            debugInfo.getAppliedRules().addAll(appliedRules);
            for (AppliedRule rule : appliedRules) {
                info.message(String.format("применено правило %s из договора %s", rule.getRuleName(), contractCtr.getEntity().toString()));
            }
            if (!appliedRules.isEmpty()) {
                info.message("appliedRules.addAll: " + ctx.getRouteDump());
            }
        }
        // The collected trace is added once, as a single block, after all contracts have been
        // processed.
        if (info != null) {
            debugInfo.getDebugInfo().addBlock(info);
        }
        return autoRefundActionsSet;
    }

}
