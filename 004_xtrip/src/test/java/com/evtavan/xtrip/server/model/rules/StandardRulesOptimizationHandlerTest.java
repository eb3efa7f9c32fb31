/*
 * Runs StandardRulesOptimizationHandler.optimize on a rule that holds one vendor-commission
 * restriction with a less-than condition and the value "100". It then checks that the restriction
 * is left as it was.
 */
package com.evtavan.xtrip.server.model.rules;

import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleSettings;

import org.junit.Assert;
import org.junit.Test;

public class StandardRulesOptimizationHandlerTest {

    /**
     * A numeric comparison keeps its condition and value; only fare-basis patterns are rewritten.
     */
    @Test
    public void comparisonIsNotRewritten() {
        RuleSettings rule = new RuleSettings();
        RuleRestriction rr = new RuleRestriction(Properties.VENDOR_COMMISSION_VALUE, Conditions.LESS_THAN, "100");
        rule.getRestrictions().add(rr);
        new StandardRulesOptimizationHandler().optimize(rule);
        // assertSame checks that the very same condition constant is kept, not just an equal one.
        Assert.assertSame(Conditions.LESS_THAN, rr.getCondition());
        Assert.assertEquals("100", rr.getValue());
    }
}
