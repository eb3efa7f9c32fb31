/*
 * Metadata-driven finance initialization task whose only change is a stop timeout of 10000
 * seconds, nearly three hours.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.finance.FinanceInitializationTaskConfiguration;

public class FinanceInitializationTask extends MetadataBasedLongRunningTask<FinanceInitializationTaskConfiguration> {

    @Override
    public int getStopTimeoutInSeconds() {
        //длительная задача
        return 10000;
    }
}
