/*
 * Exposes long-running task operations over RPC by forwarding each call to the published
 * LongRunningTasksManager. Every method has the same shape: rename the current thread, check the
 * invocation context, log begin and end, delegate, and restore the thread name in a finally block.
 * Any failure after the context check is logged with only the task class name or uid, then
 * rethrown as a ServiceException that carries a localized message and the original cause.
 */
package com.evtavan.xtrip.server.model.rpc;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.rpc.TaskService;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.io.Serializable;
import java.util.Date;

/**
 * server implementation for task service
 */
public class TaskServiceImpl extends  BaseSecureServiceImpl implements TaskService{



    /**
     * Takes both a free-form instance string and a Serializable configuration; the four-argument
     * overload below passes neither the instance nor an object configuration.
     */
    public LongRunningTaskInfo addTask(ServiceInvocationContext ctx, String taskClassName, Date startDate,
                                       String instance, Serializable configuration) throws ServiceException {
       // Set before the try so the finally always pairs it with restoreThreadName, even when
       // checkContext throws.
       DebugUtil.setThreadName("TaskServiceImpl-addTask");
        try {
            // Sits outside the inner try, so a rejected context propagates as thrown rather than
            // being replaced by the localized cannot-create message.
            checkContext(ctx);
            try {
                log.debug("addTask() BEGIN taskClassName=" + taskClassName);
                // Class.forName resolves the task type from its fully qualified name, so an
                // unknown name fails with ClassNotFoundException, which the catch below wraps.
                LongRunningTaskInfo t = (Environment.getPublished(LongRunningTasksManager.class))
                        .addTask((Class) Class.forName(taskClassName), startDate, instance, configuration);
                log.debug("addTask() END taskClassName=" + taskClassName);
                return t;
            } catch (Throwable t) {
                log.error("failed adding task, taskClassName=" + taskClassName);
                throw new ServiceException(LocaleManager.get().getL10nResourceManager()
                        .getMessage(Messages.TaskServiceImpl_cantCreateTask, new Object[0]), t);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Same flow as the overload above, except that the manager receives a single string
     * configuration and no instance value.
     */
    public LongRunningTaskInfo addTask(ServiceInvocationContext ctx, String taskClassName, Date startDate,
                                       String configuration) throws ServiceException {
        DebugUtil.setThreadName("TaskServiceImpl-addTask-string");
        try {
            checkContext(ctx);
            try {
                log.debug("addTask() BEGIN taskClassName=" + taskClassName);
                LongRunningTaskInfo t = (Environment.getPublished(LongRunningTasksManager.class))
                .addTask( (Class) Class.forName(taskClassName)
                        , startDate, configuration);
                log.debug("addTask() END taskClassName=" + taskClassName );
                return t;
            } catch (Throwable t) {
                log.error("failed adding task, taskClassName=" + taskClassName);
                throw new ServiceException(LocaleManager.get().getL10nResourceManager()
                        .getMessage(Messages.TaskServiceImpl_cantCreateTask, new Object[0]), t);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    public void resumeTask(ServiceInvocationContext ctx, String taskUid) throws ServiceException {
        DebugUtil.setThreadName("TaskServiceImpl-resumeTask");
        try {
            checkContext(ctx);
            try {
                log.debug("resumeTask() BEGIN taskUid=" + taskUid);
                // The manager is looked up on every call rather than cached, so the instance
                // published at call time is the one used.
                Environment.getPublished(LongRunningTasksManager.class).resumeTask(taskUid);
                log.debug("resumeTask() END taskUid=" + taskUid );
            } catch (Throwable t) {
                log.error("failed resuming task, taskUid=" + taskUid);
                throw new ServiceException(LocaleManager.get().getL10nResourceManager()
                        .getMessage(Messages.TaskServiceImpl_cantRenewTask, new Object[0]), t);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }

    public void stopTask(ServiceInvocationContext ctx, String taskUid) throws ServiceException {
        DebugUtil.setThreadName("TaskServiceImpl-stopTask");
        try {
            checkContext(ctx);
            try {
                log.debug("stopTask() BEGIN taskUid=" + taskUid);
                Environment.getPublished(LongRunningTasksManager.class).stopTask(taskUid);
                log.debug("stopTask() END taskUid=" + taskUid );
            } catch (Throwable t) {
                log.error("failed stopping task, taskUid=" + taskUid);
                // Each operation maps failures to its own message key, so the caller can tell a
                // failed stop from a failed resume or delete.
                throw new ServiceException(LocaleManager.get().getL10nResourceManager()
                        .getMessage(Messages.TaskServiceImpl_cantStapTask, new Object[0]), t);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }

    }

    public void deleteTask(ServiceInvocationContext ctx, String taskUid) throws ServiceException {
        DebugUtil.setThreadName("TaskServiceImpl-deleteTask");
        try {
            checkContext(ctx);
            try {
                log.debug("deleteTask() BEGIN taskUid=" + taskUid);

                Environment.getPublished(LongRunningTasksManager.class).deleteTask(taskUid);
                log.debug("deleteTask() END taskUid=" + taskUid );
            } catch (Throwable t) {
                log.error("failed deleting task, taskUid=" + taskUid);
                throw new ServiceException(LocaleManager.get().getL10nResourceManager()
                        .getMessage(Messages.TaskServiceImpl_cantDeleteTask, new Object[0]), t);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }

    }
}
