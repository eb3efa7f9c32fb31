package com.evtavan.xtrip.server.scheduler;

import com.evtavan.xtrip.common.model.system.ScheduledTaskSettingsIndexData;
import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.Collection;
import java.util.Collections;

/**
 * The index rows of the scheduled task settings, which the scheduler service searches.
 */
public class SchedulerPersistedClasses implements PersistedClasses {

    @Override
    public Collection<Class<?>> getClasses() {
        // One-element immutable list; adding to it throws UnsupportedOperationException.
        return Collections.singletonList(ScheduledTaskSettingsIndexData.class);
    }
}
