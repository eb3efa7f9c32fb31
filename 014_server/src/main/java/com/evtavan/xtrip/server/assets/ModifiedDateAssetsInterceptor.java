/*
 * Stamps each asset passed to it with the current date from the TimeService published in
 * Environment, just before a save and just before a delete, and overwrites any modified value the
 * caller set.
 */
package com.evtavan.xtrip.server.assets;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.TimeService;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationStartedInterceptor;

public class ModifiedDateAssetsInterceptor implements AssetStorageOperationStartedInterceptor {

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void beforeSave(SessionCallback ss, BaseAsset data) throws Exception {
        data.setModified(Environment.getPublished(TimeService.class).currentDate());
    }

    @Override
    public void beforeDelete(SessionCallback ss, BaseAsset data) throws Exception {
        data.setModified(Environment.getPublished(TimeService.class).currentDate());
    }

}
