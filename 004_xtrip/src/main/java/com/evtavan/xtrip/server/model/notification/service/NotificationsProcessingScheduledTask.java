/*
 * Emails due event reminders, then reschedules yearly ones and saves them. doJob checks the
 * notifications-enabled preference and searches active notification indexes whose mailing date is
 * at or before now. It resolves each index to its entity, calls sendEmail, updates the entity and
 * saves it. sendEmail builds one mail from collectAddresses, which turns recipients into unique
 * addresses, and renderBody, which produces a localized plain-text body. Each outcome is written
 * to the audit log under TAG. A failure on one notification is audited and the loop goes on to the
 * next.
 */
package com.evtavan.xtrip.server.model.notification.service;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.mail.MailAddress;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.mail.MailPart;
import com.evtavan.xtrip.common.model.mail.MailServerParameters;
import com.evtavan.xtrip.common.model.mail.MailServerSettings;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.EventNotification;
import com.evtavan.xtrip.common.model.system.EventNotificationIndex;
import com.evtavan.xtrip.common.model.system.EventNotificationRecipient;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;
import com.evtavan.xtrip.server.model.mail.MailConfigUtil;
import com.evtavan.xtrip.server.model.mail.MailSender;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Задание(демон) по рассылке уведомлений по email
 */
public class NotificationsProcessingScheduledTask
    extends BaseScheduledTask {

    /**
     * Category label attached to every audit entry this task writes, so all its log lines can be
     * filtered together.
     */
    private static final String TAG = "processing";

    @Override
    protected void doJob()
        throws Exception {
        // The preference defaults to false when unset, so the task does nothing until
        // notifications are explicitly enabled.
        if (!DictHelper.getPreferenceValue(PreferenceKey.NOTIFICATIONS_ENABLED, false)) {
            log.debug("notifications disabled");
            return;
        }
        try {
            SearchQuery query = new SearchQuery();
            // Both criteria must match: the notification is active, and its mailing date is not
            // later than the moment the query is built.
            query.getCriteria().getCriterions().add(SearchCriterion.eq(EventNotificationIndex.Property.active.name(), Boolean.TRUE));
            query.getCriteria().getCriterions().add(SearchCriterion.le(EventNotificationIndex.Property.mailingDate.name(), new Date()));
            List<EventNotificationIndex> data = EntityStorage.get().search(EventNotificationIndex.class, query).getData();
            for (EventNotificationIndex idx : data) {
                try {
                    // An index whose source no longer resolves is skipped without an audit entry.
                    EntityContainer<EventNotification> ctr = EntityStorage.get().resolve(idx.getSource());
                    if (ctr == null) {
                        continue;
                    }
                    // sendEmail returns normally when the sender is disabled or there are no
                    // addresses. The steps below therefore still run in those cases.
                    sendEmail(ctr);
                    EventNotification eventNotification = ctr.getEntity();
                    // The mailing date is cleared whether or not an email actually went out.
                    eventNotification.setMailingDate(null);
                    // The next alarm is computed from the current time, not from the old alarm
                    // date. For example, a run at 10:15 sets the alarm to 10:15 on the same day
                    // one year later, whatever the old alarm time was.
                    if (eventNotification.isRepeatOnceYear() && eventNotification.getAlarmDate().before(new Date())) {
                        LocalDateTime dateTimeNextSendEmail = LocalDateTime.now().plusYears(1);
                        eventNotification.setAlarmDate(DateUtils.toJavaDate(dateTimeNextSendEmail));
                        SysLogHelper.audit(ctr.toReference(), TAG, MessageType.MESSAGE, "Дата отправки следующего email " + dateTimeNextSendEmail.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                    }
                    // The version info is stamped with this task as data source and a note before
                    // saving, so the stored version records where the change came from.
                    VersionInfo versionInfo = ctr.getVersionInfo();
                    versionInfo.setDataSource("NotificationsProcessingScheduledTask");
                    versionInfo.setVersionNotes("process send email");
                    // Saving is the last step, so an exception anywhere above leaves this
                    // iteration's changes unsaved.
                    EntityStorage.get().save(ctr, true);
                } catch (Exception e) {
                    // The error is audited against the index's source reference, not the resolved
                    // container, so it is logged even when resolution itself threw.
                    SysLogHelper.audit(idx.getSource(), TAG, MessagesHelper.createMessage(MessageType.ERROR,
                        "ошибка обработки напоминания", e));
                }
            }
        } catch (Exception e) {
            // This catch covers the search itself. The error is logged and the run ends without
            // rethrowing.
            log.error("failed processing notifications",e);
        }
    }

    /**
     * Uses the published MailSender, and writes a warning audit and sends nothing if the sender is
     * disabled or no address is collected. The subject reuses the reminderEvent message with the
     * title, which is also the first line of the body. The body is a single UTF-8 text part.
     */
    private void sendEmail(EntityContainer<EventNotification> notification) {
        MailSender sender = Environment.getPublished(MailSender.class);
        if (!sender.isEnabled()) {
            SysLogHelper.audit(notification.toReference(), TAG, MessageType.WARNING, "почтовое уведомление не отправлено - не настроен почтовый сервис");
            return;
        }
        List<MailAddress> addresses = collectAddresses(notification.getEntity());
        if (addresses.isEmpty()) {
            SysLogHelper.audit(notification.toReference(), TAG, MessageType.WARNING, "почтовое уведомление не отправлено - пустой список адресов получателей");
            return;
        }
        MailServerSettings settings = MailConfigUtil.readMailServerParameters();
        MailServerParameters mailServerParameters = settings.getMailServerParameters();
        MailDocument mailDoc = new MailDocument();
        MailAddress ma = new MailAddress();
        ma.setName("MOM no-reply support");
        // Sender address precedence: the configured default-from, then the mail server user, then
        // a fixed fallback address. The display name is always the fixed string above.
        if (!TextUtil.isBlank(settings.getDefaultFrom()))
            ma.setAddress(settings.getDefaultFrom());
        else if (!TextUtil.isBlank(mailServerParameters.getUser()))
            ma.setAddress(mailServerParameters.getUser());
        else ma.setAddress("no-reply@mailer.example");
        mailDoc.setFrom(ma);
        mailDoc.getTo().addAll(addresses);
        mailDoc.setSubject(L10nResourcesManager.getStr(Messages.EmailEventNotificationTask_reminderEvent, notification.getEntity().getTitle()));
        MailPart mailPart = new MailPart();
        mailPart.setContentType(ContentType.TEXT);
        // The sender's admin address is passed so the body footer can name whom to contact about a
        // misdirected mail.
        mailPart.setData(renderBody(notification.getEntity(), sender.getAdminAddress()).getBytes(StandardCharsets.UTF_8));
        mailDoc.setBody(mailPart);
        // Explicit server parameters are used only when a server user is configured; otherwise the
        // sender's own default configuration is used.
        if (!TextUtil.isBlank(mailServerParameters.getUser()))
            sender.send(mailDoc, mailServerParameters);
        else sender.send(mailDoc);
        // The audit text lists the addresses joined by ", ", in the order the recipients were
        // collected.
        SysLogHelper.audit(notification.toReference(), TAG, MessageType.MESSAGE,
            "отправлено почтовое уведомление на следующие адреса: " +
                addresses.stream().map(MailAddress::getAddress).collect(Collectors.joining(", ")));
    }

    /**
     * A non-blank recipient email is used as is. Otherwise the person is found by profile
     * reference, or failing that by login through PersonIndex loginName. The address is then the
     * first EMAIL communication of that person. A recipient with no email, profile or login, or
     * whose person cannot be found, is skipped. Addresses are deduplicated by exact string. For
     * example, an explicit address and a profile with the same email yield one entry, carrying the
     * first recipient's name.
     */
    private List<MailAddress> collectAddresses(EventNotification notification) {
        // The recipient count is an upper bound on the result size, since recipients are only
        // skipped or merged.
        List<MailAddress> result = new ArrayList<>(notification.getRecipients().size());
        Set<String> emails = new HashSet<>();
        for (EventNotificationRecipient recipient : notification.getRecipients()) {
            MailAddress ma = new MailAddress();
            ma.setName(recipient.getName());
            if (TextUtil.isBlank(recipient.getEmail())) {
                EntityContainer<Person> ctr = null;
                if (recipient.getProfile() != null) {
                    ctr = EntityStorage.get().resolve(recipient.getProfile());
                } else if (!TextUtil.isBlank(recipient.getLogin())) {
                    ctr = EntityStorage.get().find(PersonIndex.class, PersonIndex.Property.loginName.name(), recipient.getLogin());
                }
                if (ctr == null) {
                    continue;
                }
                // Only the first EMAIL communication is used; any later ones are ignored.
                for (Communication cmm : ctr.getEntity().getCommunications()) {
                    if (cmm.getType() == CommunicationType.EMAIL) {
                        ma.setAddress(cmm.getSense());
                        break;
                    }
                }
            } else {
                ma.setAddress(recipient.getEmail());
            }
            // The first occurrence of an address wins, and later duplicates are dropped along with
            // their names.
            if (emails.contains(ma.getAddress())) {
                continue;
            }
            result.add(ma);
            emails.add(ma.getAddress());
        }
        return result;
    }

    /**
     * Sections are separated by blank lines: the title line, the reminder text, an optional event
     * date in the dd.MM.yyyy - HH:mm pattern, and an optional entity reference via toString. A
     * dashed separator and a do-not-reply line follow.
     */
    private String renderBody(EventNotification notification, MailAddress adminAddress) {
        StringBuilder buf = new StringBuilder();
        buf.append(L10nResourcesManager.getStr(Messages.EmailEventNotificationTask_reminderEvent,notification.getTitle()))
                .append("\n\n")
                .append(L10nResourcesManager.getStr(Messages.EmailEventNotificationTask_reminderText, notification.getText()));
        if (notification.getEventDate() != null) {
            buf.append("\n\n")
                    .append(L10nResourcesManager.getStr(Messages.EmailEventNotificationTask_dateEvent, new SimpleDateFormat("dd.MM.yyyy - HH:mm").format(notification.getEventDate())));
        }
        if (notification.getEntityReference() != null) {
            buf.append("\n\n")
                    .append(L10nResourcesManager.getStr(Messages.EmailEventNotificationTask_objectReminder, notification.getEntityReference().toString()));
        }
        buf.append("\n\n----------------------------------------------\n");
        buf.append(L10nResourcesManager.getStr(Messages.EmailEventNotificationTask_dontReplayOnThisLetter));
        // The misdirected-mail line is added only when both the admin address and its address
        // string are non-null. The address is appended directly after the localized text.
        if (adminAddress != null && adminAddress.getAddress() != null) {
            buf.append("\n").append(L10nResourcesManager.getStr(Messages.EmailEventNotificationTask_ifYouBelieveHaveReceivedByError)+adminAddress.getAddress());
        }
        return buf.toString();
    }
}
