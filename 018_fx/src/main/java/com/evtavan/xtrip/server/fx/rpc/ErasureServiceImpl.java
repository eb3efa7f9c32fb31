/*
 * Exposes erasure operations over RPC: it builds an erasure request from batch or individual
 * parameters and returns a reference to it. It also starts a searching or processing task for a
 * stored request by loading it and handing it to Util.startTask. Every entry point checks the
 * invocation context first, logs any later failure and wraps it in a ServiceException, and renames
 * the thread for the duration of the call.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.ErasureService;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.erasure.BatchErasureParams;
import com.evtavan.xtrip.common.model.erasure.ErasureRequest;
import com.evtavan.xtrip.common.model.erasure.GenericErasureParams;
import com.evtavan.xtrip.common.model.erasure.IndividualErasureParams;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.model.helpers.erasure.util.Util;
import com.evtavan.xtrip.server.model.tasks.standard.AbstractErasureTask;
import com.evtavan.xtrip.server.model.tasks.standard.ErasureProcessingTask;
import com.evtavan.xtrip.server.model.tasks.standard.ErasureSearchingTask;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

public class ErasureServiceImpl extends BaseSecureServiceImpl implements ErasureService {

    @Override
    public <T extends GenericErasureParams> EntityReference<ErasureRequest> createErasureRequest(ServiceInvocationContext ctx,
                                                                                      T params) throws ServiceException {
        // The thread carries a call-specific name while working; the finally block restores the
        // previous name even when the call fails.
        DebugUtil.setThreadName("FxErasureServiceImpl-createErasureRequest");
        try {
            // The context check sits outside the inner try, so a failure here propagates without
            // the inner handler logging or wrapping it.
            checkContext(ctx);
            try {
                EntityContainer<ErasureRequest> result = null;
                // Dispatches on the concrete parameter type so that the matching
                // Util.newErasureRequest overload is chosen; the batch check runs first.
                if(params instanceof BatchErasureParams){
                    result = Util.newErasureRequest((BatchErasureParams) params);
                }
                else if (params instanceof IndividualErasureParams){
                    result = Util.newErasureRequest((IndividualErasureParams)params);
                }
                return result.toReference();
            } catch (Throwable t) {
                log.error("failed create ErasureRequest", t);
                throw new ServiceException("failed create ErasureRequest", t);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }
    /**
     * Both start methods share startNewTask and differ only in the task class they pass.
     */
    @Override
    public void startNewSearchTask(ServiceInvocationContext ctx,
                                   EntityReference<ErasureRequest> ref) throws ServiceException {
        startNewTask(ctx, ref, ErasureSearchingTask.class);
    }
    @Override
    public void startNewErasureTask(ServiceInvocationContext ctx,
                                    EntityReference<ErasureRequest> ref) throws ServiceException {
        startNewTask(ctx, ref, ErasureProcessingTask.class);
    }

    /**
     * Loads the request by the reference's uid from EntityStorage and starts a task of the given
     * class on it. The class's simple name goes into the thread name and the error messages; for
     * example, ErasureSearchingTask yields
     * "FxErasureServiceImpl-startNewTaskErasureSearchingTask".
     */
    public void startNewTask(ServiceInvocationContext ctx, EntityReference<ErasureRequest> ref,Class<?> taskClass) throws ServiceException{
        final String taskClassName = taskClass.getSimpleName();
        DebugUtil.setThreadName("FxErasureServiceImpl-startNewTask" + taskClassName);
        try {
            checkContext(ctx);
            try {
                EntityContainer<ErasureRequest> ctr = EntityStorage.get().load(ErasureRequest.class, ref.getUid());
                Util.startTask(ctr, (Class<? extends AbstractErasureTask>) taskClass);
            } catch (Throwable t) {
                log.error("failed start new task" + taskClassName, t);
                throw new ServiceException("failed start new task" + taskClassName, t);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }
}
