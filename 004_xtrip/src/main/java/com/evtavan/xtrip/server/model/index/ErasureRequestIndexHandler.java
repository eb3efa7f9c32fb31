/*
 * Turns an erasure request into one index row and adds it to the caller's collection. The row
 * holds the request's number and status, the creation time and a text form of the request's active
 * task. The class getters pair the request type with its index and data classes.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.erasure.ErasureRequest;
import com.evtavan.xtrip.common.model.erasure.ErasureRequestIndex;
import com.evtavan.xtrip.common.model.erasure.ErasureRequestIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.erasure.ErasureHelper;

import java.util.Collection;

public class ErasureRequestIndexHandler implements IndexHandler<ErasureRequest, ErasureRequestIndex> {

    public Class<? extends BaseIndexData<ErasureRequest,ErasureRequestIndex>> getDataClass() {
        return ErasureRequestIndexData.class;
    }

    public Class<ErasureRequestIndex> getIndexClass() {
        return ErasureRequestIndex.class;
    }

    public Class<ErasureRequest> getEntityType() {
        return ErasureRequest.class;
    }

    public void create(EntityContainer<ErasureRequest> etc, Collection<BaseIndexData<ErasureRequest,ErasureRequestIndex>> indexes) throws Exception {
        ErasureRequest entity=etc.getEntity();
        ErasureRequestIndexData data=new ErasureRequestIndexData();
        data.setNumber(entity.getNumber());
        data.setStatus(entity.getStatus());
        // The creation time comes from the container, not from the request entity.
        data.setCreated(etc.getCreated());
        BaseAsset activeTask=entity.getActiveTask();
        // With no active task the field stays unset. A LongRunningTaskInfo is converted by
        // ErasureHelper.toIndexValue, and any other asset type is recorded as a text naming its
        // class instead of causing an exception.
        if(activeTask!=null)
            data.setActiveTask(activeTask instanceof LongRunningTaskInfo ? ErasureHelper.toIndexValue((LongRunningTaskInfo)activeTask) : "unexpected value type: "+activeTask.getClass().getName());
        indexes.add(data);
    }
}
