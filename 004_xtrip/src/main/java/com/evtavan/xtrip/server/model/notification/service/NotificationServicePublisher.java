/*
 * On publish, registers the settings for the scheduled notification-processing task and migrates
 * the older notification objects to the newer model. publish returns at once when settings keyed
 * by the task's class name already exist. The settings are therefore written, and the conversion
 * started, only when that record is absent. The conversion runs asynchronously as the system user.
 * convert copies each active old notification into a new one, with recipients resolved from
 * account logins, and then deactivates the old notification.
 */
package com.evtavan.xtrip.server.model.notification.service;

import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncCommandOption;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.EntityEventNotification;
import com.evtavan.xtrip.common.model.system.EntityEventNotificationIndex;
import com.evtavan.xtrip.common.model.system.EventNotification;
import com.evtavan.xtrip.common.model.system.EventNotificationRecipient;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;

import java.io.Serializable;

public class NotificationServicePublisher implements Publisher {

    @Override
    public void publish() throws Exception {
        // The task's class name is used as the settings uid, so the existence check and the save
        // below refer to the same record.
        String taskSettingsUid = NotificationsProcessingScheduledTask.class.getName();
        if (EntityStorage.get().isAvailable(ScheduledTaskSettings.class, taskSettingsUid))
            return;
        EntityContainer<ScheduledTaskSettings> ctr = new EntityContainer<>(ScheduledTaskSettings.class, taskSettingsUid);
        ScheduledTaskSettings taskSettings = ctr.getEntity();
        taskSettings.setEnabled(true);
        // The cron is cleared and the period set to 1000 × 60 × 15 = 900,000 ms, which is 15
        // minutes. The delay copies the period, so it must be set after it.
        taskSettings.setCron(null);
        taskSettings.setPeriod(1000l * 60 * 15);
        taskSettings.setDelay(taskSettings.getPeriod());
        taskSettings.setJobClass(NotificationsProcessingScheduledTask.class.getName());
        taskSettings.setName("Служебное: обработка напоминаний о событиях");
        taskSettings.setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);
        ctr.getVersionInfo().setDataSource(NotificationServicePublisher.class.getSimpleName());
        EntityStorage.get().save(ctr, false);

        // The intersection cast makes the lambda Serializable as well as an AsyncCommand. It is
        // submitted under the given name with the LOCAL option.
        AsyncExecutor.get().execute("converting-old-notifications", (AsyncCommand & Serializable)() -> {
            LogicalStorage.get().authorizeAsSystem();

            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(EntityEventNotificationIndex.Property.active.name(), Boolean.TRUE));
            for(EntityEventNotificationIndex idx : EntityStorage.get().search(EntityEventNotificationIndex.class, query).getData()) {
                // Index hits whose source no longer resolves are skipped.
                EntityContainer<EntityEventNotification> oldCtr = EntityStorage.get().resolve(idx.getSource());
                if( oldCtr != null )
                    convert(oldCtr);
            }

        }, AsyncCommandOption.LOCAL);
    }

    /**
     * Copies the alarm date, event date, e-mail flag, title, text and related entity into a new
     * notification. The new notification is always marked active.
     */
    private void convert(EntityContainer<EntityEventNotification> oldCtr) {

        EntityContainer<EventNotification> newCtr = new EntityContainer<>(EventNotification.class);
        newCtr.getEntity().setActive(true);
        newCtr.getEntity().setAlarmDate(oldCtr.getEntity().getAlarmDate());
        newCtr.getEntity().setEventDate(oldCtr.getEntity().getEventDate());
        newCtr.getEntity().setNeedEmail(oldCtr.getEntity().isNeedEmail());
        newCtr.getEntity().setTitle(oldCtr.getEntity().getTitle());
        newCtr.getEntity().setText(oldCtr.getEntity().getText());
        newCtr.getEntity().setEntityReference( oldCtr.getEntity().getEventEntity() );
        for(String login : oldCtr.getEntity().getEventLogins()) {
            try {
                // Logins with no account are dropped quietly; if a lookup throws, the old
                // notification is left active and not converted.
                UserAccount account = ProfileDao.findAccount(login);
                if( account == null )
                    continue;
                EventNotificationRecipient recipient = new EventNotificationRecipient();
                // Each recipient takes its login and full name from the account, not from the
                // stored login string.
                recipient.setLogin(account.getLoginName());
                recipient.setName(account.getFullName());
                newCtr.getEntity().getRecipients().add(recipient);
            } catch (Exception ex) {
                return;
            }
        }

        // When no recipient was found the new object is not saved. The old one is still
        // deactivated below, so a later search for active old notifications no longer returns it.
        if( ! newCtr.getEntity().getRecipients().isEmpty() ) {
            newCtr.getVersionInfo().setDataSource(NotificationServicePublisher.class.getSimpleName());
            newCtr.getVersionInfo().setVersionNotes("converted from old notification object");
            EntityStorage.get().save(newCtr, true);
        }

        oldCtr.getEntity().setActive(false);
        oldCtr.getVersionInfo().setDataSource(NotificationServicePublisher.class.getSimpleName() + ".convert");
        oldCtr.getVersionInfo().setVersionNotes("disabled after converting to new notification object");
        EntityStorage.get().save(oldCtr, true);
    }
}
