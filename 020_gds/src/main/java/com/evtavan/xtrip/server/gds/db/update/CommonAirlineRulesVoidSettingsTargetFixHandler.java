/*
 * Retargets the common airline settings rules of the VOID_SETTINGS category to UNSELL_RULES. Rules
 * in other categories keep their targets. The container is saved once, with the class name as data
 * source.
 */
package com.evtavan.xtrip.server.gds.db.update;

import com.evtavan.xtrip.common.gds.model.CommonAirlineSettings;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineFilteringCategories;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineRulesHelper;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineTargets;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class CommonAirlineRulesVoidSettingsTargetFixHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        EntityContainer<CommonAirlineSettings> settingsCtr = CommonAirlineRulesHelper.getCommonAirlineSettingsContainer();
        for (RuleSettings rs : settingsCtr.getEntity().getRuleSet().getRules()) {
            // This is an identity check with ==, so a null category never matches. Running it
            // again just sets the same target. Running CommonAirlineRulesTargetFixHandler
            // afterwards would put VOID_SETTINGS back to AIRLINE_RULES.
            if (rs.getFilteringCategory() == CommonAirlineFilteringCategories.VOID_SETTINGS) {
                rs.setTarget(CommonAirlineTargets.UNSELL_RULES);
            }
        }
        settingsCtr.getVersionInfo().setDataSource(MiscUtil.getSimpleClassName(getClass()));
        EntityStorage.get().save(settingsCtr, true);
    }
}
