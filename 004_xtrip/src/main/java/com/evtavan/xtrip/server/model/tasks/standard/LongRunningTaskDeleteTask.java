/*
 * Deletes every stored LongRunningTaskInfo whose task class name equals the job class given in the
 * configuration. The configuration arrives through configure or is restored by fromXML, and toXML
 * writes it back under the same "configuration" element. doJob validates the job class, searches
 * the assets storage, then deletes the matches one by one. It reports progress and localized
 * events through the callback along the way. It checks for a stop request before each deletion.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.LongRunningTaskDeleteTaskConfiguration;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.List;

import org.w3c.dom.Element;

public class LongRunningTaskDeleteTask extends BaseLongRunningTask<LongRunningTaskDeleteTaskConfiguration> {
    /**
     * Read by doJob for the job class to match. A null value there makes doJob fail before any
     * search.
     */
    private LongRunningTaskDeleteTaskConfiguration configuration;

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.LongRunningTaskDeleteTask_description);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        configuration = (LongRunningTaskDeleteTaskConfiguration) XHelper.readObject(elm, "configuration");
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeObject(elm, "configuration", configuration);
    }

    @Override
    public void configure(LongRunningTaskDeleteTaskConfiguration configuration) throws Exception {
        this.configuration = configuration;
    }

    @Override
    public boolean isIndefinite() {
        return false;
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("long running task delete started");
        String jobClass = configuration.getJobClass();
        log.debug(String.format("jobClass -> %s", jobClass));
        // The job class event is sent before validation, so a blank value is still reported before
        // the error event.
        callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.MESSAGE).key(Messages.LongRunningTaskDeleteTask_jobClass).parameters(jobClass).build());
        // When the value is blank, an error event with localized details is sent and an exception
        // is thrown, so nothing is searched or deleted.
        if (TextUtil.isBlank(jobClass)) {
            log.error("unable to delete long running task -> job class value missing");
            callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.ERROR).key(Messages.LongRunningTaskDeleteTask_longRunningTaskDeleteFailed).details(L10nResourcesManager.getStr(Messages.LongRunningTaskDeleteTask_jobClassValueMissing)).build());
            throw new Exception("job class value missing");
        }

        int progressStart = 0;
        int progressEnd = 100;
        SearchQuery query = new SearchQuery();
        // An exact equality match on taskClassName, so only infos recorded for that precise class
        // name are removed.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(LongRunningTaskInfo.Property.taskClassName.name(), jobClass));
        List<LongRunningTaskInfo> longRunningTaskInfos = AssetsStorage.get().search(LongRunningTaskInfo.class, query).getData();
        log.debug(String.format("long running task infos found -> %s", longRunningTaskInfos.size()));
        callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.MESSAGE).key(Messages.LongRunningTaskDeleteTask_longRunningTaskInfosFound).parameters(String.valueOf(longRunningTaskInfos.size())).build());
        int count = 0;
        int totalCount = longRunningTaskInfos.size();
        int deleteCount = 0;
        for (LongRunningTaskInfo longRunningTaskInfo : longRunningTaskInfos) {
            // On a stop request the method returns early. Infos already deleted stay deleted, and
            // neither the deleted-count event nor taskFinished is sent.
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            // Progress is reported before each deletion. With 4 infos the values are 0, 25, 50 and
            // 75, and this loop never reports 100.
            handleProgress(callback, progressStart, progressEnd, count, totalCount);
            AssetsStorage.get().delete(longRunningTaskInfo);
            log.debug(String.format("long running task info delete -> %s (%s)", longRunningTaskInfo, longRunningTaskInfo.getUid()));
            // Both counters rise together, so deleteCount always equals count here.
            deleteCount++;
            count++;
        }
        log.debug(String.format("long running task infos deleted -> %s", deleteCount));
        callback.addEvent(null, MessagesHelper.MessageBuilder.of(MessageType.MESSAGE).key(Messages.LongRunningTaskDeleteTask_longRunningTaskInfosDeleted).parameters(String.valueOf(deleteCount)).build());
        callback.taskFinished();
        log.debug("long running task delete finished");
    }

    private void handleProgress(LongRunningTask.EventsCallback callback, int progressStart, int progressEnd, int count, int total) {
        // Multiplication happens before division in int arithmetic. With count 1 and total 3 this
        // gives 100 * 1 / 3 = 33. total is never zero here because the method is only called from
        // inside the loop over a non-empty list.
        byte progress = (byte) (progressStart + (progressEnd - progressStart) * count / total);
        log.debug("long running task delete progress -> " + progress);
        callback.updateProgress(progress);
    }
}
