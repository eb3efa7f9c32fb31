/*
 * Base for the finance tests. Before each test it stores a NewFinanceModuleSettings entity whose
 * container uid and name are the class name. It gives subclasses a hook to adjust those settings
 * first, and a helper that asserts a split's side, account, three dimensions and amount.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.model.vip.NewFinanceModuleSettings;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.math.BigDecimal;

import org.junit.Assert;
import org.junit.Before;

@SuppressWarnings("serial")
public class FinanceTestBase extends ModelTestBase {
	@Before
	public void initialize() throws Exception {
		EntityContainer<NewFinanceModuleSettings> financeModuleSettings = new EntityContainer<NewFinanceModuleSettings>(NewFinanceModuleSettings.class, NewFinanceModuleSettings.class.getName());
		financeModuleSettings.getEntity().setName(NewFinanceModuleSettings.class.getName());
		financeModuleSettings.getEntity().setType(SystemSettingsType.OTHER);
		// The hook runs before save, so whatever a subclass sets on the settings is what gets
		// stored.
		initialize(financeModuleSettings.getEntity());
		EntityStorage.get().save(financeModuleSettings, false);
	}

	protected void initialize(NewFinanceModuleSettings settings) {
	}

	/**
	 * The expected amount is converted with bigDecimal2Long before comparing because splits hold
	 * scaled longs; for example, 490 is compared as 4900000.
	 */
	protected void checkTransactionSplit(TransactionSplit split, boolean credit, EntityReference<ChartOfAccountsElement> chartOfAccountsElement, String dimension1, String dimension2, String dimension3, BigDecimal amount) {
		Assert.assertEquals(credit, split.isCredit());
		Assert.assertEquals(chartOfAccountsElement, split.getAccount());
		Assert.assertEquals(dimension1, split.getDimension1());
		Assert.assertEquals(dimension2, split.getDimension2());
		Assert.assertEquals(dimension3, split.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(amount), split.getAmount());
	}
}
