/*
 * Binds the shared bug-report indexing in BaseBugReportIndexHandler to contract bug reports by
 * supplying their entity class and the CONTRACT report type.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.support.BugReportType;
import com.evtavan.xtrip.common.model.support.ContractBugReport;

public class ContractBugReportIndexHandler extends
		BaseBugReportIndexHandler<ContractBugReport> {

	@Override
	protected Class<ContractBugReport> getEntityClass() {
		return ContractBugReport.class;
	}

	@Override
	protected BugReportType getBugReportType() {
		return BugReportType.CONTRACT;
	}

}
