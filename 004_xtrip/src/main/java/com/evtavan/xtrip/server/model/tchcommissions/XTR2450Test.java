/*
 * Clears currency rates, imports base profiles, then parses a commission file using a fixed
 * notification date. It then checks that rule "1029363" has a GDS_NAME restriction whose first
 * value is SABRE.
 */
package com.evtavan.xtrip.server.model.tchcommissions;

import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.model.utils.ModelTestHelper;

import java.util.Calendar;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Проверка импорта ограничения по GDS из файла с комиссионными ставками.
 */
public class XTR2450Test extends ModelTestBase {
	@Test
	public void testImport() throws Exception {
		Calendar calendar = Calendar.getInstance();
		// Only the date fields are set; the time of day stays at the moment the Calendar was
		// created.
		calendar.set(2013, Calendar.JANUARY, 18);
		TchCommissionsTestHelper.cleanupCurrencyRates();
		ModelTestHelper.importDataFromZip(getClass().getResource("testdata/basic-profiles.zip"));
		RuleSet ruleSet = TchCommissionsTestHelper.parseRulesFromCommissionsFile(getClass().getResource("testdata/xtr2450-commissions.zip"), calendar.getTime());
		log.debug(XSUtil.toString(ruleSet));

		RuleSettings rs = CollectionUtil.find(ruleSet.getRules(), "1029363");
		List<?> lst = (List<?>) TchCommissionsTestHelper.findRestriction(rs, Properties.GDS_NAME).getValue();
		// Only the first element of the GDS list is checked; any further values are not asserted.
		Assert.assertEquals(GdsName.SABRE, lst.get(0));

	}
}
