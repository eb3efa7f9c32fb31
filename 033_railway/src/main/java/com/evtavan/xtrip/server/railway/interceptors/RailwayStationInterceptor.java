/*
 * Before a railway station dictionary entry is saved, refreshes it from its vendor cards through
 * RailwayStationHelper.updateFromCards. Other dictionary types and stations with no vendor cards
 * pass through unchanged, and deletes are ignored.
 */
package com.evtavan.xtrip.server.railway.interceptors;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationStartedInterceptor;
import com.evtavan.xtrip.server.railway.dict.RailwayStationHelper;

public class RailwayStationInterceptor implements DictionaryStorageOperationStartedInterceptor{
    @Override
    public void beforeSave(SessionCallback ss, BaseDictionary data) {
        if(!(data instanceof RailwayStation))
            return;
        // An empty card list skips the update, so existing station fields stay as they were.
        if(((RailwayStation) data).getVendorCards().isEmpty())
            return;
        RailwayStationHelper.updateFromCards(((RailwayStation) data));
    }

    @Override
    public void beforeDelete(SessionCallback ss, BaseDictionary data) {

    }

    @Override
    public double getPriority() {
        return 0;
    }
}
