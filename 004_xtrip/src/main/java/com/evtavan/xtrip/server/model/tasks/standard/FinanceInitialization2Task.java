/*
 * Metadata-driven long-running task configured by FinanceInitialization2TaskConfiguration;
 * everything it does is inherited.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.finance.FinanceInitialization2TaskConfiguration;

public class FinanceInitialization2Task extends MetadataBasedLongRunningTask<FinanceInitialization2TaskConfiguration> {

}
