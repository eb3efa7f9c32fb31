/*
 * Entity interceptor with priority 3.0 whose save and delete hooks are both empty, so it leaves
 * every entity it sees unchanged.
 */
package com.evtavan.xtrip.server.railway.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

public class RailwayRulesInterceptor implements EntityInterceptor{

    @Override
    public double getPriority() {
        return 3.0;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }
}
