/*
 * Checks that copyFrom gives the copy its own rule list and rule objects: renaming the copied rule
 * to "card" and adding a second rule leave the source with one rule, still named "cash".
 */
package com.evtavan.xtrip.common.fiscal.model;

import com.evtavan.xtrip.common.rules.RuleSettings;

import java.util.HashMap;

import org.junit.Assert;
import org.junit.Test;

public class FiscalSettingsTest {

    @Test
    public void editingTheRulesOfACopyLeavesTheSourceAlone() throws Exception {
        FiscalSettings source = new FiscalSettings();
        RuleSettings rule = new RuleSettings();
        rule.setName("cash");
        source.getRuleSet().getRules().add(rule);

        FiscalSettings copy = new FiscalSettings();
        copy.copyFrom(source, false, new HashMap<>());
        // This rename would reach the source if the rule object were shared.
        copy.getRuleSet().getRules().get(0).setName("card");
        copy.getRuleSet().getRules().add(new RuleSettings());

        Assert.assertEquals(1, source.getRuleSet().getRules().size());
        Assert.assertEquals("cash", source.getRuleSet().getRules().get(0).getName());
        Assert.assertEquals("card", copy.getRuleSet().getRules().get(0).getName());
    }
}
