/*
 * Sets the target of each common airline settings rule in the DOCO_DOCA, VOID_SETTINGS or FOID
 * category to AIRLINE_RULES. It then saves the container once, with the class name as data source.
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

public class CommonAirlineRulesTargetFixHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        EntityContainer<CommonAirlineSettings> settingsCtr = CommonAirlineRulesHelper.getCommonAirlineSettingsContainer();
        for (RuleSettings rs : settingsCtr.getEntity().getRuleSet().getRules()) {
            // Categories are compared with == against these three constants. A rule with a null or
            // different category keeps its target. CommonAirlineRulesVoidSettingsTargetFixHandler
            // moves VOID_SETTINGS to UNSELL_RULES, so the order in which the two run decides that
            // category's final target.
            if (rs.getFilteringCategory() == CommonAirlineFilteringCategories.DOCO_DOCA
                    || rs.getFilteringCategory() == CommonAirlineFilteringCategories.VOID_SETTINGS
                    || rs.getFilteringCategory() == CommonAirlineFilteringCategories.FOID) {
                rs.setTarget(CommonAirlineTargets.AIRLINE_RULES);
            }
        }
        settingsCtr.getVersionInfo().setDataSource(MiscUtil.getSimpleClassName(getClass()));
        EntityStorage.get().save(settingsCtr, true);
    }
}
