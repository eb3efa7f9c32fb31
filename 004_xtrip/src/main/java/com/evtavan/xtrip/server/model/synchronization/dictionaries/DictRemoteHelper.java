/*
 * Sends dictionary requests to a remote server through SynchronizationHelper, and finds the server
 * URL among the stored scheduled-task settings. Both processRequest overloads wrap their payload
 * in a SynchronizationRequest stamped with this application's id, an operation id and a fixed user
 * name. The download overload uses a URL from the caller when it is non-blank and otherwise falls
 * back to getUrl. The edit overload always uses getUrl.
 */
package com.evtavan.xtrip.server.model.synchronization.dictionaries;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dictremote.DictEditRequest;
import com.evtavan.xtrip.common.model.dictremote.DictEditResponse;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettingsIndex;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.List;

public class DictRemoteHelper {
    /**
     * Operation ids put on outgoing requests: one marks a dictionary download, the other a
     * dictionary edit sent to the remote server.
     */
    private static final String SYNCHRONIZATION_ID = "dict-synchronization-processing";
    private static final String EDIT_ID = "dict-edit-processing";

    public static SynchronizationResponse<DictSynchronizationResponse> processRequest(DictSynchronizationRequest data, String url) {
        SynchronizationRequest<DictSynchronizationRequest> request = new SynchronizationRequest<>();
        request.setClientId(Environment.getApplicationId());
        request.setData(data);
        request.setOperationId(SYNCHRONIZATION_ID);
        request.setUser("DictSynchronizationTaskUser");
        ValueHolder<String> trace = new ValueHolder<>();
        // A blank or null url, as when the task has no URL parameter, lets the settings lookup
        // decide the address, and that lookup may itself yield null.
        return SynchronizationHelper.execute(request, TextUtil.nonBlank(url)? url: getUrl(), trace);
    }

    public static SynchronizationResponse<DictEditResponse> processRequest(DictEditRequest data) {
        SynchronizationRequest<DictEditRequest> request = new SynchronizationRequest<>();
        request.setClientId(Environment.getApplicationId());
        request.setData(data);
        request.setOperationId(EDIT_ID);
        request.setUser("SendDictionaryToRemoteServerUser");
        ValueHolder<String> trace = new ValueHolder<>();
        return SynchronizationHelper.execute(request, getUrl(), trace);
    }


    /**
     * Scans all ScheduledTaskSettings entities in two passes and returns the value of the first
     * data-map entry named URL (compared with TextUtil.isSame), or null when none matches. The
     * first pass looks only at settings whose container uid is
     * "dictionaries-synchronization-task". The second looks at settings whose job class name is
     * DictSynchronizationTask, so a task stored under another uid is still found.
     */
    public static String getUrl() {
        List<ScheduledTaskSettingsIndex> indexes = EntityStorage.get().search(ScheduledTaskSettingsIndex.class, new SearchQuery()).getData();
        if (indexes == null) {
            return null;
        }
        for (ScheduledTaskSettingsIndex index : indexes) {
            EntityContainer<ScheduledTaskSettings> setCont = EntityStorage.get().resolve(index.getSource());
            if (setCont != null && "dictionaries-synchronization-task".equals(setCont.getUid())) {
                ScheduledTaskSettings taskSettings = setCont.getEntity();
                for (NamedValue nv : taskSettings.getDataMap()) {
                    if (TextUtil.isSame("URL", nv.getName(), true)) {
                        return nv.getValue();
                    }
                }
            }
        }
        for (ScheduledTaskSettingsIndex index : indexes) {
            EntityContainer<ScheduledTaskSettings> setCont = EntityStorage.get().resolve(index.getSource());
            // Containers that do not resolve or carry no entity are skipped, so they do not stop
            // the lookup.
            if (setCont == null || setCont.getEntity() == null) {
                continue;
            }
            ScheduledTaskSettings taskSettings = setCont.getEntity();
            if (TextUtil.isSame(DictSynchronizationTask.class.getName(), taskSettings.getJobClass(), true)) {
                for (NamedValue nv : taskSettings.getDataMap()) {
                    if (TextUtil.isSame("URL", nv.getName(), true)) {
                        return nv.getValue();
                    }
                }
            }
        }
        return null;
    }

}
