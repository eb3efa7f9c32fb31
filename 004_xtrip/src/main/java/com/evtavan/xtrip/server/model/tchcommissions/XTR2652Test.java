/*
 * Clears currency rates, imports base profiles and parses a commission file with a fixed
 * notification date. It then checks that the rule named "555 80" exists and that its TCH_ROUTE
 * restriction uses the START route restriction.
 */
package com.evtavan.xtrip.server.model.tchcommissions;

import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.TchRouteRestrictions;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.model.utils.ModelTestHelper;

import java.util.Calendar;

import org.junit.Assert;
import org.junit.Test;

/**
 * Проверка импорта ограничения по маршруту из файла с комиссионными ставками.
 */
public class XTR2652Test extends ModelTestBase {
	@Test
	public void testImport() throws Exception {
		Calendar calendar = Calendar.getInstance();
		// Only the date fields are set, and the time of day comes from the moment the Calendar was
		// created.
		calendar.set(2013, Calendar.JANUARY, 18);
		TchCommissionsTestHelper.cleanupCurrencyRates();
		ModelTestHelper.importDataFromZip(getClass().getResource("testdata/basic-profiles.zip"));
		RuleSet rs = TchCommissionsTestHelper.parseRulesFromCommissionsFile(getClass().getResource("testdata/xtr2652-commissions.zip"), calendar.getTime());
		RuleSettings rule = TchCommissionsTestHelper.findRuleByName(rs, "555 80");
		// Asserting non-null first gives a clear failure, instead of a NullPointerException in
		// findRestriction, when the rule is missing.
		Assert.assertNotNull(rule);
		TchRouteRestrictions restr = (TchRouteRestrictions) TchCommissionsTestHelper.findRestriction(rule, Properties.TCH_ROUTE).getValue();
		Assert.assertEquals(TchRouteRestrictions.RouteRestriction.START, restr.getRouteRestriction());

	}
}
