/*
 * Connects the generic finance document settings migration to Branch profiles by supplying the
 * profile class and the two properties accessors it reads.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.PaymentDocumentsProperties;

public class BranchFinanceDocumentSettingsMigrationTask extends BaseProfileFinanceDocumentSettingsMigrationTask<Branch> {

	/**
	 * Tells the base migration which profile entity type to load.
	 */
	@Override
	protected Class getType() {
		return Branch.class;
	}

	@Override
	protected FinanceDocumentsProperties getFinanceDocumentsProperties(Branch profile) {
		return profile.getFinanceDocumentProperties();
	}
	
	@Override
	protected PaymentDocumentsProperties getPaymentDocumentsProperties(Branch profile) {
		return profile.getPaymentDocumentProperties();
	}

}
