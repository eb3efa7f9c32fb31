/*
 * Deletes every stored scheduled task settings entity whose job class equals the configured one.
 * It runs as a long-running task that reports progress and localized events through the callback.
 * The configuration comes from configure or from fromXML, and toXML writes it back under the same
 * "configuration" element, so one of those must run before doJob. doJob searches the index,
 * resolves each reference, compares job classes and deletes matches, checking for a stop request
 * before each item.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.ScheduledTaskSettingsDeleteTaskConfiguration;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettingsIndex;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.List;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

/**
 * Configurable
 *
 * @see com.evtavan.xtrip.common.model.ScheduledTaskSettingsDeleteTaskConfiguration
 */
public class ScheduledTaskSettingsDeleteTask
    extends BaseLongRunningTask<ScheduledTaskSettingsDeleteTaskConfiguration> {

  /**
   * Holds the job class to match; doJob reads it without a null check, so it must be set before
   * the task runs.
   */
  private ScheduledTaskSettingsDeleteTaskConfiguration configuration;

  @Override
  public L10nMessage getDescription() {
    return L10nResourcesManager.createL10nMessage(Messages.ScheduledTaskSettingsDeleteTask_description);
  }

  @Override
  public void fromXML(Element elm) throws Exception {
    // Reads the element toXML writes under the same name and replaces any configuration given
    // earlier through configure.
    configuration = XHelper.readObject(elm, "configuration");
  }

  @Override
  public void toXML(Element elm) throws Exception {
    XHelper.writeObject(elm, "configuration", configuration);
  }

  @Override
  public void configure(ScheduledTaskSettingsDeleteTaskConfiguration configuration) throws Exception {
    this.configuration = configuration;
  }

  @Override
  public boolean isIndefinite() {
    return false;
  }

  @Override
  protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
    // The job class event is added before validation, so the task's event log records the value
    // even when it is blank and the run aborts just below.
    log.debug("scheduled task settings delete started");
    String jobClass = configuration.getJobClass();
    log.debug(String.format("jobClass -> %s", jobClass));
    callback.addEvent(
        null,
        MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
            .key(Messages.ScheduledTaskSettingsDeleteTask_jobClass)
            .parameters(jobClass)
            .build());
    // A blank job class stops the run before any search: the error event is added first and then
    // the exception is thrown, so no entity is touched.
    if (TextUtil.isBlank(jobClass)) {
      log.error("unable to delete scheduled task settings -> job class value missing");
      callback.addEvent(
          null,
          MessagesHelper.MessageBuilder.of(MessageType.ERROR)
              .key(Messages.ScheduledTaskSettingsDeleteTask_scheduledTaskSettingsDeleteFailed)
                  .details(L10nResourcesManager.getStr(Messages.ScheduledTaskSettingsDeleteTask_jobClassValueMissing))
              .build());
      throw new Exception("job class value missing");
    }
    int progressStart = 0;
    int progressEnd = 100;
    // The query is empty, so the search is not narrowed by job class; the match is done per entity
    // inside the loop.
    SearchQuery query = new SearchQuery();
    List<EntityReference<ScheduledTaskSettings>> scheduledTaskSettingsReferences =
        EntityStorage.get()
            .search(ScheduledTaskSettingsIndex.class, query)
            .getData()
            .stream()
            .map(ib -> ib.getSource())
            .collect(Collectors.toList());
    log.debug(String.format("scheduled task settings found -> %s", String.valueOf(scheduledTaskSettingsReferences.size())));
    callback.addEvent(
        null,
        MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
            .key(Messages.ScheduledTaskSettingsDeleteTask_scheduledTaskSettingsFound)
            .parameters(String.valueOf(scheduledTaskSettingsReferences.size()))
            .build());
    int count = 0;
    int totalCount = scheduledTaskSettingsReferences.size();
    int deleteCount = 0;
    for (EntityReference<ScheduledTaskSettings> scheduledTaskSettingsReference
        : scheduledTaskSettingsReferences) {
      // Checked before each item; returning here skips the deleted-count event and taskFinished.
      if (isToBeStopped()) {
        log.debug("task is interrupted");
        return;
      }
      // Progress is reported before the item is handled, so with 4 items it goes 0, 25, 50, 75 and
      // the loop itself never reports 100.
      handleProgress(callback, progressStart, progressEnd, count, totalCount);
      EntityContainer<ScheduledTaskSettings> scheduledTaskSettingsContainer =
          EntityStorage.get().resolve(scheduledTaskSettingsReference);
      // A reference that no longer resolves is skipped but still counted toward progress.
      if (scheduledTaskSettingsContainer != null) {
        ScheduledTaskSettings scheduledTaskSettings = scheduledTaskSettingsContainer.getEntity();
        if (MiscUtil.equals(jobClass, scheduledTaskSettings.getJobClass())) {
          EntityStorage.get().delete(scheduledTaskSettingsContainer);
          log.debug(String.format("scheduled task settings delete -> %s (%s)", scheduledTaskSettingsReference, scheduledTaskSettingsReference.getUid()));
          ++deleteCount;
        }
      }
      ++count;
    }
    log.debug(String.format("scheduled task settings deleted -> %s", String.valueOf(deleteCount)));
    callback.addEvent(
        null,
        MessagesHelper.MessageBuilder.of(MessageType.MESSAGE)
            .key(Messages.ScheduledTaskSettingsDeleteTask_scheduledTaskSettingsDeleted)
            .parameters(String.valueOf(deleteCount))
            .build());
    callback.taskFinished();
    log.debug("scheduled task settings delete finished");
  }

  /**
   * Maps count linearly into progressStart..progressEnd: with 0..100, count 3 of 8 gives 0 +
   * 100*3/8 = 37 after integer division. It is called only inside the loop, so total is at least 1
   * and count stays below total, which keeps the value under 100 and within byte range.
   */
  private void handleProgress(
      LongRunningTask.EventsCallback callback,
      int progressStart,
      int progressEnd,
      int count,
      int total) {
    byte progress = (byte) (progressStart + (progressEnd - progressStart) * count / total);
    log.debug("scheduled task settings task delete progress -> " + progress);
    callback.updateProgress(progress);
  }
}
