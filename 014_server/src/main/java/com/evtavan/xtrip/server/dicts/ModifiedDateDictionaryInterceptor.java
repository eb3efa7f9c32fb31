/*
 * Stamps a dictionary record's modified date with the current time from the published TimeService
 * right before it is saved or deleted.
 */
package com.evtavan.xtrip.server.dicts;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.TimeService;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationStartedInterceptor;

public class ModifiedDateDictionaryInterceptor implements DictionaryStorageOperationStartedInterceptor {
    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void beforeSave(SessionCallback ss, BaseDictionary data) throws Exception {
        data.setModified(Environment.getPublished(TimeService.class).currentDate());
    }

    @Override
    public void beforeDelete(SessionCallback ss, BaseDictionary data) throws Exception {
        // Deletes also refresh the date, so the modified date reflects the delete rather than the
        // last save.
        data.setModified(Environment.getPublished(TimeService.class).currentDate());
    }
}
