/*
 * Reduces the percentage commissions in a rule settings object by a fixed amount.
 * setReducedPercent builds reduced copies of each simple or per-payment-type commission result
 * into a private list. updateResults then replaces the settings' results with that list, so the
 * two must be called in that order; calling updateResults alone empties the results. Results with
 * other actions are left out of the new list. So are results with a non-percentage currency or a
 * value below the reduction, which are also traced as warnings.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.rules.standard.Actions;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RuleSettingsActionSet implements Serializable {
    private static final long serialVersionUID = 2548597735058085713L;

    private final RuleProxy<RuleSettingsPropertySet, ?> proxy;
    private final RuleSettings ruleSettings;
    /**
     * Collects reduced results across calls and is never cleared, so a second setReducedPercent
     * call appends another set of reduced copies.
     */
    private final List<RuleResult> ruleResults = new ArrayList<>();

    public RuleSettingsActionSet(RuleSettings rs,
                                 RuleProxy<RuleSettingsPropertySet, ?> aProxy) {
        super();
        this.proxy = aProxy;
        this.ruleSettings = rs;
        proxy.getTracer().traceLogic("initialized");
    }

    public void setReducedPercent(double value) {
        // The label lets one bad cell inside the payment-type matrix abandon the whole result
        // rather than just that cell.
        resultsLoop:
        for (RuleResult result : ruleSettings.getResults()) {
            if (!(result.getValue() instanceof RuleResultValue)) {
                proxy.getTracer().traceWarn("wrong type of result value", null);
                continue;
            }
            RuleResultValue rrv = (RuleResultValue) result.getValue();

            if (result.getAction() == Actions.SIMPLE_COMMISSION) {
                String currencyCode = rrv.getCurrencyCode();
                // A null currency code is accepted as a percentage; any code other than % drops
                // the result.
                if (currencyCode != null && !"%".equals(currencyCode)) {
                    proxy.getTracer().traceWarn("wrong currency code " + currencyCode, null);
                    continue;
                }
                // A value must not go below zero: 10 reduced by 3 gives 7, but 2 reduced by 3 is
                // skipped.
                if (rrv.getValue() < value) {
                    proxy.getTracer().traceWarn(String.format("current value %s is less than reduced %s",
                            Double.toString(rrv.getValue()), Double.toString(value)), null);
                    continue;
                }

                // A fresh result is built instead of editing the original. It keeps only the
                // target and forces the currency to %.
                RuleResultValue reducedValue = new RuleResultValue();
                reducedValue.setTarget(rrv.getTarget());
                reducedValue.setCurrencyCode("%");
                reducedValue.setValue(rrv.getValue() - value);
                RuleResult reducedResult = new RuleResult();
                reducedResult.setAction(Actions.SIMPLE_COMMISSION);
                reducedResult.setValue(reducedValue);

                proxy.getTracer().traceLogic(String.format("commission changed %s -> %s",
                        Double.toString(rrv.getValue()), Double.toString(reducedValue.getValue())));

                ruleResults.add(reducedResult);
            } else if (result.getAction() == Actions.FOP_COMMISSION) {
                if (rrv.getFopValues() != null && rrv.getFopValues().length == 2) {
                    Set<Double> oldPercents = new LinkedHashSet<>();
                    Set<Double> newPercents = new LinkedHashSet<>();

                    // fopValues holds two parallel matrices indexed by payment type, then target
                    // type: amounts first, currency codes second. Both must be at least as large
                    // as RulesHelper's payment-type and target-type arrays.
                    Double[][] doubleValues = (Double[][]) rrv.getFopValues()[0];
                    String[][] codes = (String[][]) rrv.getFopValues()[1];

                    Double[][] newValues = new Double[RulesHelper.paymentTypes.length][RulesHelper.targetTypes.length];

                    for (int n = 0; n < RulesHelper.paymentTypes.length; n++)
                        for (int m = 0; m < RulesHelper.targetTypes.length; m++) {
                            if (codes[n][m] != null && !"%".equals(codes[n][m])) {
                                proxy.getTracer().traceWarn("wrong currency code", null);
                                continue resultsLoop;
                            }

                            // A code without an amount only triggers a warning; the cell is still
                            // treated as empty below.
                            if (doubleValues[n][m] == null && codes[n][m]   != null) {
                                proxy.getTracer().traceWarn("wrong value", null);
                            }

                            // An empty cell stays empty in the reduced matrix.
                            if (doubleValues[n][m] == null) {
                                continue;
                            }
                            if (doubleValues[n][m] < value) {
                                proxy.getTracer().traceWarn(String.format("current value %s is less than reduced %s",
                                        doubleValues[n][m].toString(), Double.toString(value)), null);
                                continue resultsLoop;
                            }
                            newValues[n][m] = doubleValues[n][m] - value;
                            // The sets keep the distinct old and new percentages in first-seen
                            // order, and are used only for the trace message.
                            oldPercents.add(doubleValues[n][m]);
                            newPercents.add(newValues[n][m]);
                        }
                    proxy.getTracer().traceLogic(String.format("commission changed %s -> %s", oldPercents, newPercents));
                    RuleResultValue reducedValue = new RuleResultValue();
                    reducedValue.setTarget(rrv.getTarget());
                    // Array clone copies only the outer array, so the reduced value shares the
                    // inner rows of codes with the original.
                    reducedValue.setFopValues(
                            new Object[]{newValues,
                                    codes.clone()});
                    RuleResult reducedResult = new RuleResult();
                    reducedResult.setAction(Actions.FOP_COMMISSION);
                    reducedResult.setValue(reducedValue);

                    ruleResults.add(reducedResult);
                } else {
                    proxy.getTracer().traceWarn("wrong value", null);
                }
            }
        }
    }

    public void updateResults() {
        // Replaces the results in place, on the same list object held by the settings.
        ruleSettings.getResults().clear();
        ruleSettings.getResults().addAll(ruleResults);
    }
}
