/*
 * Runs server tasks by class name, each on its own thread, and keeps each task's state as XML
 * inside a temporary stored object that expires after one day. That state holds progress,
 * messages, the serialized result and a completed flag. startProcess saves the object and returns
 * its uid at once. Callers then poll getProcessData with that uid and may delete the data once the
 * task has finished. Every state change reads the stored object, parses it, changes it, serializes
 * it and saves it again, so each update is written to storage. The processes map holds running
 * tasks by uid. It is used to refuse deletion while a task runs and to stop tasks on dispose.
 */
package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.AsyncServerTaskData;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsyncServerTasksManager implements Disposable {
    /**
     * Every temporary object created here carries this tag.
     */
    private static final String tag = "uncontrolled-task-data";
    final transient Logger log = LoggerFactory.getLogger(getClass());
    /**
     * The map is synchronized because worker threads remove their own entries while other threads
     * add entries or check for running tasks.
     */
    private final Map<String, AsyncServerTask> processes = Collections.synchronizedMap(new HashMap<>());
    /**
     * This flag is read and written only inside synchronized(this) blocks.
     */
    private boolean disposing;

    public String startProcess(String processClassName, Object parameters) throws Exception {
        synchronized (this) {
            if (disposing)
                throw new Exception("Server is disposing");
        }
        // The class must implement AsyncServerTask and have an accessible no-argument constructor.
        // Otherwise the call throws before anything is saved or registered.
        AsyncServerTask process = (AsyncServerTask) Class.forName(processClassName).newInstance();
        TemporalObject to = new TemporalObject();
        // task data expires after one day
        to.setExpired(new Date(new Date().getTime() + 86400000L));
        to.setTag(tag);
        AsyncServerTaskData processData = new AsyncServerTaskData();
        // The task data uses the temporary object's uid, so the one returned uid identifies both
        // of them.
        processData.setUid(to.getUid());
        processData.setProgress((byte) 0);
        setProcessData(to, processData);
        // The object is saved before the thread starts, so getProcessData works for the returned
        // uid right away.
        AssetsStorage.get().save(to);
        final String toUid = to.getUid();
        // The task is registered before its thread starts, so deleteProcessData refuses the uid
        // until the finally block removes it.
        processes.put(toUid, process);
        new Thread("server-side-process-" + process.getClass().getName()) {
            @Override
            public void run() {
                try {
                    // The worker thread authorizes itself as the system before running the task,
                    // so its storage calls do not depend on the caller's session.
                    LogicalStorage.get().authorizeAsSystem();
                    Object result = process.execute(new AsyncServerTask.Callback() {
                        @Override
                        public void updateProgress(byte progress, String message) {
                            try {
                                // Each callback reads the current stored state instead of keeping
                                // a copy, so progress and messages build on the latest saved data.
                                TemporalObject to = getTemporalObject(toUid);
                                AsyncServerTaskData data = getProcessData(to);
                                data.setProgress(progress);
                                data.setProgressMessage(message);
                                setProcessData(to, data);
                                AssetsStorage.get().save(to);
                            } catch (Exception e) {
                                log.error("unable to update progress", e);
                            }
                        }

                        @Override
                        public void addMessage(Message message) {
                            try {
                                TemporalObject to = getTemporalObject(toUid);
                                AsyncServerTaskData data = getProcessData(to);
                                data.getMessages().add(message);
                                setProcessData(to, data);
                                AssetsStorage.get().save(to);
                            } catch (Exception e) {
                                log.error("unable to add message", e);
                            }
                        }
                    }, parameters);
                    TemporalObject to = getTemporalObject(toUid);
                    AsyncServerTaskData data = getProcessData(to);
                    // A non-null result is stored as Java-serialized bytes, so it must be
                    // Serializable. If it is not, the write throws and the catch below records an
                    // error message instead.
                    if (result != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        ObjectOutputStream oos = new ObjectOutputStream(baos);
                        oos.writeObject(result);
                        oos.flush();
                        oos.close();
                        data.setResult(baos.toByteArray());
                    } else {
                        data.setResult(null);
                    }
                    setProcessData(to, data);
                    AssetsStorage.get().save(to);
                } catch (Exception e) {
                    log.error("unable execute task", e);
                    try {
                        TemporalObject to = getTemporalObject(toUid);
                        AsyncServerTaskData data = getProcessData(to);
                        data.getMessages().add(SystemHelper.createMessage(MessageType.ERROR, Messages.AsyncServerTasksManager_unexpectedErrorOccurred, e));
                        setProcessData(to, data);
                        AssetsStorage.get().save(to);
                    } catch (Exception e2) {
                        log.error("unable to update temporal object", e2);
                    }
                } finally {
                    try {
                        // The task is removed from the map before it is marked completed. This
                        // runs after success and after failure alike, so completed is always set
                        // unless storage itself fails.
                        processes.remove(toUid);
                        TemporalObject to = getTemporalObject(toUid);
                        AsyncServerTaskData data = getProcessData(to);
                        data.setCompleted(true);
                        setProcessData(to, data);
                        AssetsStorage.get().save(to);
                    } catch (Exception e) {
                        log.error("unable to update temporal object", e);
                    }
                }
            }
        }.start();
        return to.getUid();
    }

    public AsyncServerTaskData getProcessData(String uid) throws Exception {
        // Every call parses a fresh copy from storage, so changes made to the returned object are
        // not saved.
        return getProcessData(getTemporalObject(uid));
    }

    /**
     * Deletion is refused while the uid is in processes, with a localized message. After the task
     * finishes, the stored object is deleted.
     */
    public void deleteProcessData(String uid) throws Exception {
        if (processes.containsKey(uid))
            throw new Exception(L10nResourcesManager.getStr(Messages.AsyncServerTasksManager_taskRunning));
        AssetsStorage.get().delete(getTemporalObject(uid));
    }

    void setProcessData(TemporalObject to, AsyncServerTaskData processData) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The task data is stored as XML bytes, and getProcessData parses them back with fromXML.
        XUtil.serialize(processData, baos);
        to.setData(baos.toByteArray());
    }

    /**
     * A new AsyncServerTaskData is parsed from the object's stored bytes on every call.
     */
    AsyncServerTaskData getProcessData(TemporalObject to) throws Exception {
        ByteArrayInputStream bis = new ByteArrayInputStream(to.getData());
        AsyncServerTaskData processData = new AsyncServerTaskData();
        processData.fromXML(DocumentBuilderHelper.parse(bis).getDocumentElement());
        return processData;
    }

    /**
     * The object is looked up by uid through a search. It throws when nothing matches and returns
     * the first match otherwise.
     */
    TemporalObject getTemporalObject(String uid) throws Exception {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BaseAsset.Property.uid.name(), uid));
        List<TemporalObject> data = AssetsStorage.get().search(TemporalObject.class, query).getData();
        if (data.isEmpty())
            throw new Exception("unable to find temporal object");
        return data.get(0);
    }

    @Override
    public void dispose() {
        synchronized (this) {
            // Once set, every later startProcess call fails.
            disposing = true;
        }
        // A copy is iterated, since a stopped or finishing task removes itself from the map.
        Map<String, AsyncServerTask> running;
        synchronized (processes) {
            running = new HashMap<>(processes);
        }
        for (Map.Entry<String, AsyncServerTask> entry : running.entrySet()) {
            try {
                // The stored object is deleted before stop is called, so any later write from that
                // task's thread fails to find it and is only logged.
                AssetsStorage.get().delete(getTemporalObject(entry.getKey()));
                entry.getValue().stop();
            } catch (Exception e) {
                log.error("unable to stop process", e);
            }
        }
        // The map is cleared after the loop, so tasks whose threads are still finishing are no
        // longer tracked.
        processes.clear();
    }

    /**
     * The constructor is package-private, so instances can only be created from within this
     * package.
     */
    AsyncServerTasksManager() {
    }
}
