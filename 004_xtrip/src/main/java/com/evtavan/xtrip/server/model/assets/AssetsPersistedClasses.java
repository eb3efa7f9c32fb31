/*
 * Lists the eight persisted entity classes of the assets model. The constructor collects them once
 * and they are exposed through the PersistedClasses contract; two of them come from the cn and
 * tasks packages rather than this one.
 */
package com.evtavan.xtrip.server.model.assets;

import com.evtavan.xtrip.server.db.PersistedClasses;
import com.evtavan.xtrip.server.model.cn.ConsecutiveNumberData;
import com.evtavan.xtrip.server.model.tasks.BulkLongRunningTaskEntryData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * persited clasess /assets
 */
public class AssetsPersistedClasses implements PersistedClasses {
    private final Collection<Class<?>> classes = new ArrayList<>();

    public AssetsPersistedClasses() {
        classes.add(WorkspaceData.class);
        classes.add(LongRunningTaskInfoData.class);
        classes.add(BulkLongRunningTaskEntryData.class);
        classes.add(OpeningBalanceData.class);
        classes.add(QuestionRecordData.class);
        classes.add(ConsecutiveNumberData.class);
        classes.add(DeskEntryData.class);
        classes.add(ExportReferenceData.class);
    }

    @Override
    public Collection<Class<?>> getClasses() {
        // Returns a read-only view over the list, so callers cannot add or remove registrations
        // through it.
        return Collections.unmodifiableCollection(classes);
    }
}
