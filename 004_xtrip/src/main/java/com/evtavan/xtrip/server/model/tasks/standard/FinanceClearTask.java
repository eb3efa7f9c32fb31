package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.finance.FinanceClearTaskConfiguration;

/**
 * clear finance history in finance logic objects
 * 
 *
 */
public class FinanceClearTask extends MetadataBasedLongRunningTask<FinanceClearTaskConfiguration> {
}
