/*
 * Keeps the comma-separated "consumers" parameter of scheduled task settings in step with poller
 * settings entities. On save of a poller, it asks the integration bus to refresh that consumer. It
 * then finds the task whose "pollingGroup" parameter matches the poller's group, removes the
 * poller's uid from every other grouped task, and appends it to the matching task. On delete, the
 * uid is taken out of the matching task's list. Tasks are found by resolving every system settings
 * index entry through the shared entity storage.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BasePollerSettings;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.LoggerFactory;

public class PollingConsumerSettingsInterceptor implements EntityInterceptor {

    /**
     * Data-map parameter name under which a scheduled task stores its consumer uids as one
     * comma-joined string.
     */
    private static final String CONSUMERS_KEY = "consumers";

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (data == null) {
            return;
        }
        // Other entity types saved through the storage pass through untouched, and the integration
        // bus is not refreshed for them.
        if (!(data.getEntity() instanceof BasePollerSettings)) {
            return;
        }
        try {
            // Any refresh failure is logged and swallowed, so the save and the group bookkeeping
            // below still go ahead.
            Environment.getPublished(IntegrationBusFacade.class).refreshConsumer(data.getUid());
        } catch (Throwable e) {
            LoggerFactory.getLogger(getClass()).error("unable to refresh consumer " + data.getEntity(), e);
        }
        // A poller with no group gets a null container here; removeFromOtherTasks then runs with
        // nothing to keep, so a poller moved from a group to no group is removed from that group's
        // task and added nowhere.
        EntityContainer<ScheduledTaskSettings> settingsCtr = findSettigns(getPollingGroup(data));
        // Runs before the null check so stale memberships are cleared even when no task matches
        // the poller's group.
        removeFromOtherTasks(data.getUid(), settingsCtr);
        if (settingsCtr == null) {
            return;
        }
        Set<String> consumers = getConsumers(settingsCtr.getEntity());
        // Already listed, so the task is not rewritten or saved again.
        if (consumers.contains(data.getUid())) {
            return;
        }
        // The LinkedHashSet keeps the stored order and appends the new uid, e.g. "p1,p2" becomes
        // "p1,p2,p3".
        consumers.add(data.getUid());
        setConsumers(settingsCtr.getEntity(), consumers);
        EntityStorage.get().save(settingsCtr, true);
    }

    /**
     * Drops the consumer from every scheduled task of a polling group other than the kept one,
     * saving only tasks that actually listed it; tasks without a group are left as configured.
     */
    private void removeFromOtherTasks(String consumerId, EntityContainer<ScheduledTaskSettings> keep) throws Exception {
        // Scans all system settings on every poller save; the double cast through raw List only
        // narrows the search result's element type.
        for (BasicSystemSettingsIndex item : (List<BasicSystemSettingsIndex>) (List) EntityStorage.get().search(BasicSystemSettingsIndex.class,
                new SearchQuery()).getData()) {
            EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().resolve(item.getSource());
            if (ctr == null || !ctr.getEntityType().equals(ScheduledTaskSettings.class)) {
                continue;
            }
            if (keep != null && ctr.getUid().equals(keep.getUid())) {
                continue;
            }
            ScheduledTaskSettings stt = (ScheduledTaskSettings) ctr.getEntity();
            if (stt.getDataMap().stream().noneMatch(p -> "pollingGroup".equals(p.getName()) && !TextUtil.isBlank(p.getValue()))) {
                continue;
            }
            Set<String> consumers = getConsumers(stt);
            // remove returns true only when the uid was present, so only tasks that actually
            // change are saved.
            if (consumers.remove(consumerId)) {
                setConsumers(stt, consumers);
                EntityStorage.get().save(ctr, true);
            }
        }
    }

    /**
     * Joins with bare commas, e.g. {a,b} gives "a,b". It updates the first "consumers" parameter
     * in place or appends a new one, and an empty set writes an empty string instead of removing
     * the parameter.
     */
    private void setConsumers(ScheduledTaskSettings entity, Set<String> consumers) {
        StringBuilder sb = new StringBuilder();
        for (String consumer : consumers) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(consumer);
        }
        NamedValue value = null;
        for (NamedValue param : entity.getDataMap()) {
            if (CONSUMERS_KEY.equals(param.getName())) {
                value = param;
                break;
            }
        }
        if (value == null) {
            value = new NamedValue();
            value.setName(CONSUMERS_KEY);
            entity.getDataMap().add(value);
        }
        value.setValue(sb.toString());
    }

    /**
     * Reads only the first "consumers" parameter and splits it on commas; repeated uids collapse,
     * order is kept, and a missing parameter or null value gives an empty set.
     */
    private Set<String> getConsumers(ScheduledTaskSettings stt) {
        Set<String> result = new LinkedHashSet<>();
        for (NamedValue param : stt.getDataMap()) {
            if (CONSUMERS_KEY.equals(param.getName())) {
                if (param.getValue() != null) {
                    for (String consumerId : param.getValue().split(",")) {
                        result.add(consumerId);
                    }
                }
                return result;
            }
        }
        return result;
    }

    /**
     * Returns the first task in index order whose "pollingGroup" value equals the name exactly; a
     * blank name returns null without searching.
     */
    private EntityContainer<ScheduledTaskSettings> findSettigns(String pollingGroup) {
        if (TextUtil.isBlank(pollingGroup)) {
            return null;
        }

        for (BasicSystemSettingsIndex item : (List<BasicSystemSettingsIndex>) (List) EntityStorage.get().search(BasicSystemSettingsIndex.class,
                new SearchQuery()).getData()) {
            EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().resolve(item.getSource());
            if (ctr == null) {
                continue;
            }
            if (ctr.getEntityType().equals(ScheduledTaskSettings.class)) {
                ScheduledTaskSettings stt = (ScheduledTaskSettings) ctr.getEntity();
                for (NamedValue param : stt.getDataMap()) {
                    if ("pollingGroup".equals(param.getName())) {
                        if (pollingGroup.equals(param.getValue())) {
                            return (EntityContainer<ScheduledTaskSettings>) (EntityContainer<?>) ctr;
                        }
                    }
                }
            }
        }
        //nothing found
        return null;
    }

    private String getPollingGroup(EntityContainer<?> data) {
        if (data == null) {
            return null;
        }

        if (data.getEntity() instanceof BasePollerSettings) {
            BasePollerSettings stt = (BasePollerSettings) data.getEntity();
            // Returns the enum constant's name(), which findSettigns compares as plain text with
            // the task's "pollingGroup" parameter.
            return stt.getPollingGroup() == null ? null : stt.getPollingGroup().name();
        }
        return null;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Non-poller entities yield a null group here and fall out at the next check. Unlike
        // onSave, only the group's own task is updated and other tasks are not scanned.
        EntityContainer<ScheduledTaskSettings> settingsCtr = findSettigns(getPollingGroup(data));
        if (settingsCtr == null) {
            return;
        }
        Set<String> consumers = getConsumers(settingsCtr.getEntity());
        // Uid not listed, so nothing is rewritten or saved.
        if (!consumers.contains(data.getUid())) {
            return;
        }
        consumers.remove(data.getUid());
        setConsumers(settingsCtr.getEntity(), consumers);
        EntityStorage.get().save(settingsCtr, true);

    }

}
