package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.finance.FinanceCreateTaskConfiguration;

/**
 * create missing finance acting entities
 * 
 *
 */
public class FinanceCreateTask extends MetadataBasedLongRunningTask<FinanceCreateTaskConfiguration> {
}
