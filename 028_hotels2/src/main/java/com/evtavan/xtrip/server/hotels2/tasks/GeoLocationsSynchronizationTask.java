/*
 * Binds the inherited MetadataBasedLongRunningTask behaviour to
 * GeoLocationsSynchronizationTaskConfiguration and adds no members of its own.
 */
package com.evtavan.xtrip.server.hotels2.tasks;

import com.evtavan.xtrip.common.hotels2.model.GeoLocationsSynchronizationTaskConfiguration;
import com.evtavan.xtrip.server.model.tasks.standard.MetadataBasedLongRunningTask;

public class GeoLocationsSynchronizationTask extends MetadataBasedLongRunningTask<GeoLocationsSynchronizationTaskConfiguration> {
}
