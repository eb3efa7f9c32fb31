/*
 * Runs a maintenance update over entities that sends a booking saved statistics request for each
 * BookingFile container, and records the outcome in one status object with the fixed uid
 * "resend-statistics-task-data". The collect statistics flag is refreshed first. If collection is
 * off, or the check throws, the status is written and the task finishes without processing
 * anything. Otherwise the superclass job runs through a callback wrapper that remembers the last
 * ERROR message. Afterwards the status becomes "DONE", "ERROR: message: details" or plain "ERROR",
 * chosen from the inherited error count and that captured message.
 */
package com.evtavan.xtrip.server.model.statistics;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.ResendStatisticsTaskConfiguration;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseEntityUpdateTask;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ResendStatisticsTask extends BaseEntityUpdateTask<ResendStatisticsTaskConfiguration> {

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        try {
            // Any exception from the refresh or the flag check ends the task here with an ERROR
            // status holding the full stack trace.
            CollectStatisticsFlagPublisher.updateCollectStatisticsFlag();
            if (!CollectStatisticsFlagPublisher.isCollectStatistics()) {
                TemporalObject temporalObject = getTemporalObject();
                // "OFF" is the recorded status when collection is disabled.
                temporalObject.setData("OFF".getBytes("utf-8"));
                AssetsStorage.get().save(temporalObject);
                callback.taskFinished();
                return;
            }
        } catch (Exception e) {
            TemporalObject temporalObject = getTemporalObject();
            temporalObject.setData(String.format("ERROR: unable to check flag, details = %s", TextUtil.getExceptionStackTrace(e)).getBytes("utf-8"));
            AssetsStorage.get().save(temporalObject);
            callback.taskFinished();
            return;
        }
        // Only ERROR-type messages are kept, and each new one overwrites the previous one, so the
        // last error reported is the one stored.
        final ValueHolder<Message> holder = new ValueHolder<Message>();
        // delegates to the original callback, remembering the last error message
        super.doJob(new LongRunningTask.EventsCallback() {

            @Override
            public void addEvent(String eventId, Message description) {
                if (description.getType() == MessageType.ERROR) {
                    holder.setValue(description);
                }
                callback.addEvent(eventId, description);
            }

            @Override
            public void updateProgress(byte progress) {
                callback.updateProgress(progress);
            }

            @Override
            public void taskFinished() {
                callback.taskFinished();
            }
        });
        TemporalObject temporalObject = getTemporalObject();
        // The error count is checked before the captured message, so a run with zero counted
        // errors is recorded as DONE even if an ERROR event was seen.
        if (errorCount.get() == 0) {
            temporalObject.setData("DONE".getBytes("utf-8"));
            AssetsStorage.get().save(temporalObject);
            callback.taskFinished();
            return;
        }
        // For example, a captured message "X" with details "Y" is stored as "ERROR: X: Y".
        if (holder.getValue() != null) {
            temporalObject.setData(String.format("ERROR: %s: %s", holder.getValue().getMessage(), holder.getValue().getDetails()).getBytes("utf-8"));
            AssetsStorage.get().save(temporalObject);
            callback.taskFinished();
            return;
        }
        // This case means errors were counted but no ERROR-type event was captured.
        temporalObject.setData("ERROR".getBytes("utf-8"));
        AssetsStorage.get().save(temporalObject);

        callback.taskFinished();
    }

    /**
     * Loads the single status object or builds a new one whose tag equals its uid and which
     * expires 60 days from now. A loaded object keeps its old expiry, and nothing is saved here,
     * since callers save after setting the data.
     */
    private TemporalObject getTemporalObject() {
        TemporalObject temporalObject = AssetsStorage.get().load(TemporalObject.class, "resend-statistics-task-data");
        if (temporalObject == null) {
            temporalObject = new TemporalObject();
            temporalObject.setUid("resend-statistics-task-data");
            temporalObject.setTag(temporalObject.getUid());
            temporalObject.setExpired(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)));
        }
        return temporalObject;
    }

    @Override
    protected <E extends BaseEntity> void processContainer(EntityContainer<E> ctr, LogicalEntityStorage storage, Object data) throws Exception {
        // This reads the flag value that doJob refreshed, so containers are skipped if collection
        // is off.
        if (!CollectStatisticsFlagPublisher.isCollectStatistics()) {
            return;
        }
        if (BookingFile.class.equals(ctr.getEntityType())) {
            // The send result is ignored here, the licence key is read again for each container,
            // and the current time is used as the timestamp.
            SendProductStatisticsInterceptor.sendBookingSavedRequest((EntityContainer<BookingFile>) ctr, null, new Date(),
                    Environment.getPublished(ServerConfiguration.class).getConfiguration().getProperty("licenceKey"), false, null);
        }
    }

    @Override
    protected Class<ResendStatisticsTaskConfiguration> getConfigurationClass() {
        return ResendStatisticsTaskConfiguration.class;
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("Обслуживание: повторная отсылка статистики");
    }
}
