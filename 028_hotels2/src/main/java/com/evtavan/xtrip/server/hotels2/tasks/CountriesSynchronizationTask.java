/*
 * Binds the inherited MetadataBasedLongRunningTask behaviour to
 * CountriesSynchronizationTaskConfiguration and adds no members of its own.
 */
package com.evtavan.xtrip.server.hotels2.tasks;

import com.evtavan.xtrip.common.hotels2.model.CountriesSynchronizationTaskConfiguration;
import com.evtavan.xtrip.server.model.tasks.standard.MetadataBasedLongRunningTask;

public class CountriesSynchronizationTask extends MetadataBasedLongRunningTask<CountriesSynchronizationTaskConfiguration> {
}
