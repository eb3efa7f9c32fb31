/*
 * Shared base for long-running tasks that work on one erasure request, given as an EntityReference
 * through configure or restored with fromXML. It keeps that reference and a request number and
 * writes both to XML for persistence. Its helpers send failures, aborts and rejections to the
 * audit log tied to the request and to the task's event callback, and errors also to the incidents
 * log. Every audit helper uses ref, so the task must be configured or restored before they are
 * called.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.entity.misc.StorageUtil;
import com.evtavan.xtrip.common.model.erasure.ErasureRequest;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;
import com.evtavan.xtrip.server.model.helpers.erasure.ErasureHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.WontDoJobException;

import org.w3c.dom.Element;

/**
 * Base class for tasks to process erasure requests
 */
public abstract class AbstractErasureTask extends BaseLongRunningTask<EntityReference<ErasureRequest>> {

    /**
     * erasure task error status
     */
    public static final String TAG_ERROR = "task-fail";

    /**
     * XML key of the erasure request number
     */
    protected static final String REQUEST_NUMBER = "requestNumber";

    /**
     * erasure request
     */
    protected EntityReference<ErasureRequest> ref;

    /**
     * erasure request number
     */
    protected String requestNumber;

    /**
     * log error
     */
    protected void logError(Throwable  error, LongRunningTask.EventsCallback callback) {
        // Errors go to the incidents log with the request number, to the audit log under TAG_ERROR
        // and to the callback; requestNumber is null here unless fromXML or a subclass has set it.
        IncidentsLog.reportException(String.format("error with erasure request %s", requestNumber), error
        );
        Message msg = SystemHelper.createMessage(MessageType.ERROR,
            "task {0} failed", error, getClass().getName());
        auditError(msg);
        callback.addEvent(null, msg);
    }

    /**
     * log error
     */
    protected void logError(String text, LongRunningTask.EventsCallback callback) {
        IncidentsLog.reportStackTrace(String.format("error with erasure request %s: %s", requestNumber, text));
        // The text fills the second placeholder after the class name, e.g. "task X failed:
        // timeout".
        Message msg = SystemHelper.createMessage(MessageType.ERROR,
            "task {0} failed: {1}", getClass().getName(), text);
        auditError(msg);
        callback.addEvent(null, msg);
    }

    /**
     * log abortion
     */
    protected void logAbortion(LongRunningTask.EventsCallback callback) {
        Message msg = SystemHelper.createMessage(MessageType.MESSAGE,
            "task {0} aborted", getClass().getName());
        auditInfo(msg);
        callback.addEvent(null, msg);
    }

    /**
     * log unacceptance to job
     */
    protected void log(WontDoJobException e, LongRunningTask.EventsCallback callback) {
        Message msg = SystemHelper.createMessage(MessageType.ERROR,
            "task {0} rejected to do job", e, getClass().getName());
        // Aborts and rejections are audited through auditInfo, without TAG_ERROR, so they are not
        // marked as task failures in the audit log.
        auditInfo(msg);
        callback.addEvent(null, msg);
    }

    /**
     * audit info with text
     */
    protected void auditInfo(String text) {
        auditInfo(SystemHelper.createMessage(MessageType.MESSAGE, text));
    }

    /**
     * audit info with message
     */
    protected void auditInfo(Message msg) {
        SysLogHelper.audit(ref, null, msg);
    }

    /**
     * audit error
     */
    protected void auditError(Message msg) {
        // TAG_ERROR marks the audit record as a failed task; auditInfo passes a null tag instead.
        SysLogHelper.audit(ref, TAG_ERROR, msg);
    }

    /**
     * save changes
     */
    protected void save(EntityContainer<ErasureRequest> container, String source, LongRunningTask.EventsCallback callback) {
        try {
            // Any Throwable from the save becomes an error event, so callers go on after a failed
            // save and must not assume the request was stored.
            StorageUtil.save(container, source, true);
        } catch (Throwable error) {
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                "failed to save erasure request", error));
        }
    }

    /**
     * Returns a description of the given active task.
     */
    protected String description(BaseAsset activeTask) {
        // Task infos are described by their erasure index value; any other asset falls back to its
        // class name.
        return activeTask instanceof LongRunningTaskInfo
            ? ErasureHelper.toIndexValue((LongRunningTaskInfo) activeTask) : activeTask.getClass().getName();
    }

    @Override
    public void configure(EntityReference<ErasureRequest> configuration) throws Exception {
        // Only the reference is taken; requestNumber is left as it was.
        ref = configuration;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The reference's fields and the request number go into the same element, so fromXML reads
        // both back from it.
        ref.toXML(elm);
        XHelper.writeString(elm, REQUEST_NUMBER, requestNumber);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // A fresh reference is created before reading, replacing whatever configure set.
        ref = new EntityReference<>();
        ref.fromXML(elm);
        requestNumber = XHelper.readString(elm, REQUEST_NUMBER);
    }
}
