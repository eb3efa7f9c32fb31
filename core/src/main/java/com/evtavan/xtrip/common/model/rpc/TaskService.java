/*
 * Declares the remote control of the server's long-running tasks. A task is added by its class
 * name and start date, which yields a LongRunningTaskInfo; resume, stop and delete then address
 * the task by its uid string. Every call takes the invocation context first and may throw
 * ServiceException.
 */
package com.evtavan.xtrip.common.model.rpc;

import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

import java.io.Serializable;
import java.util.Date;

/**
 * Remote service managing the long running tasks of the server.
 */
public interface TaskService {

    LongRunningTaskInfo addTask(ServiceInvocationContext ctx, String taskClassName, Date startDate, String instance, Serializable configuration) throws ServiceException;

    /**
     * This overload has no instance argument and takes the configuration as a String instead of a
     * Serializable.
     */
    LongRunningTaskInfo addTask(ServiceInvocationContext ctx, String taskClassName, Date startDate, String configuration) throws ServiceException;

    void resumeTask(ServiceInvocationContext ctx, String taskUid) throws ServiceException;

    void stopTask(ServiceInvocationContext ctx, String taskUid) throws ServiceException;

    void deleteTask(ServiceInvocationContext ctx, String taskUid) throws ServiceException;
}
