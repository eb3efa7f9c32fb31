/*
 * Binds the inherited MetadataBasedLongRunningTask behaviour to
 * HotelsSynchronizationTaskConfiguration and adds no members.
 */
package com.evtavan.xtrip.server.hotels2.tasks;

import com.evtavan.xtrip.common.hotels2.model.HotelsSynchronizationTaskConfiguration;
import com.evtavan.xtrip.server.model.tasks.standard.MetadataBasedLongRunningTask;

public class HotelsSynchronizationTask extends MetadataBasedLongRunningTask<HotelsSynchronizationTaskConfiguration> {
}
