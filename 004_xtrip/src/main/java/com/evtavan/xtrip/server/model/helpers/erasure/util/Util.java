/*
 * Creates erasure requests from batch or individual parameters and starts a long-running task on
 * each. Both newErasureRequest overloads validate the parameters through the shared ErasureHelper,
 * have it create and save the request, and then pass the saved container to startTask with the
 * searching task class. startTask registers the task with the published LongRunningTasksManager,
 * records the returned task info on the request and saves the request again. On any failure it
 * reports the serialized request to the incidents log and rethrows the error wrapped in a
 * RuntimeException.
 */
package com.evtavan.xtrip.server.model.helpers.erasure.util;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.entity.misc.StorageUtil;
import com.evtavan.xtrip.common.model.erasure.BatchErasureParams;
import com.evtavan.xtrip.common.model.erasure.ErasureRequest;
import com.evtavan.xtrip.common.model.erasure.IndividualErasureParams;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.model.helpers.erasure.ErasureHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.standard.AbstractErasureTask;
import com.evtavan.xtrip.server.model.tasks.standard.ErasureSearchingTask;

import java.util.Date;

public class Util {
    public static EntityContainer<ErasureRequest> newErasureRequest(BatchErasureParams params){
        ErasureHelper helper = ErasureHelper.getInstance();
        helper.validate(params);
        return startTask(helper.createAndSaveRequest(params),
                ErasureSearchingTask.class);
    }

    public static EntityContainer<ErasureRequest> newErasureRequest(IndividualErasureParams params){
        ErasureHelper helper = ErasureHelper.getInstance();
        helper.validate(params);
        return startTask(helper.createAndSaveRequest(params),
                ErasureSearchingTask.class);
    }

    public static EntityContainer<ErasureRequest> startTask(EntityContainer<ErasureRequest> ctr, Class<? extends AbstractErasureTask> taskClass) {
        try {
            // The task is registered first so that its info can be stored on the entity before the
            // save below. It is given a reference to the container that was already saved.
            LongRunningTaskInfo taskInfo = Environment.getPublished(LongRunningTasksManager.class)
                    .addTask(taskClass, new Date(), ctr.toReference());
            ctr.getEntity().setActiveTask(taskInfo);
            return StorageUtil.save(ctr, "start-searching", true);
        } catch (Exception e) {
            // Serializing the request can fail on its own, so that failure is reported separately.
            // The original exception is then still rethrown at the end.
            try {
                String s = XSUtil.toString(ctr);
                IncidentsLog.reportStackTrace(s);
            }catch(Exception ex){
                IncidentsLog.reportException("failed to serialize erasure", ex);
            }
            throw new RuntimeException(e);
        }
    }
}
