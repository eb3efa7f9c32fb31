/*
 * A scheduled job that finds due event notifications, mails a plain-text reminder to the people
 * they list by login, and then clears each notification's e-mail flag. configure must run before
 * doJob: it supplies the previous fire time, and doJob does nothing while that time is null. doJob
 * searches the notification index, resolves each hit, passes it to sendEmailNotification and saves
 * the change. Recipients come from getAdresses, which ORs together one login criterion per name
 * from getLoginCriterions. The body is built in prepareMail. Failures are written to the log with
 * their stack trace and are not thrown.
 */
package com.evtavan.xtrip.server.model.notification.service;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.mail.MailAddress;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.mail.MailPart;
import com.evtavan.xtrip.common.model.mail.MailServerParameters;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.EntityEventNotification;
import com.evtavan.xtrip.common.model.system.EntityEventNotificationIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.mail.MailConfigUtil;
import com.evtavan.xtrip.server.model.mail.MailSender;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * 
 * This task use EntityStorage service for scanning notification objects. If
 * appropriate object find, task send email message to recipients and clears
 * the email flag of the notification object.
 * 
 * 
 */
@Deprecated
public class EmailEventNotificationTask extends BaseScheduledTask {

	@Override
	public void configure(Properties config) throws Exception {
		// Properties.get is the plain Hashtable lookup, so a Date object can be stored under this
		// key. If the key is missing the field becomes null, and every later run is skipped.
		Date prevFireTime = (Date) config.get("prevFireTime");
		this.prevFireTime = prevFireTime;
	}

	/**
	 * Lower bound of the event-date window in the search. Only configure sets it.
	 */
	private Date prevFireTime;

	@Override
	protected void doJob() throws Exception {
		// Taken once, so the alarm-date bound and the upper end of the event window are the same
		// instant.
		Date currentTime = new Date();

		if (this.prevFireTime == null) {
			log.debug("prevFireTime is null, skipping");
			return;
		}

		// в выборку попадают активные записи с наступившим временем
		// напоминания, у которых
		// 1) требуется уведомление по e-mail
		// 2) либо время события попадает на период с
		// момента предыдущего запуска задачи до текущего времени

		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions()
				.add(SearchCriterion.eq(EntityEventNotificationIndex.Property.active.name(), true));
		query.getCriteria().getCriterions()
				.add(SearchCriterion.le(EntityEventNotificationIndex.Property.alarmDate.name(), currentTime));
		// Because of the OR, an active notification whose alarm is due is picked up even when
		// needEmail is false, if its event date falls between the previous fire time and now.
		query.getCriteria().getCriterions()
				.add(SearchCriterion.or(SearchCriterion.eq(EntityEventNotificationIndex.Property.needEmail.name(), true),
						SearchCriterion.between(EntityEventNotificationIndex.Property.eventDate.name(), prevFireTime,
								currentTime)));

		List<EntityEventNotificationIndex> eventIndexes = null;

		log.debug("searching notifications with event date between " + prevFireTime + " and " + currentTime);

		try {
			eventIndexes = EntityStorage.get().search(EntityEventNotificationIndex.class, query).getData();
			log.debug(eventIndexes.size() + " notifications found");
			for (EntityEventNotificationIndex eni : eventIndexes) {
				// If reading a hit's title or source throws here, the outer catch ends the loop
				// for all remaining hits.
				log.debug("analizing notification " + eni.getTitle() + " with uid " + eni.getSource().getUid());
				EntityReference<EntityEventNotification> notificationRef = eni.getSource();
				EntityContainer<EntityEventNotification> notificationCont;
				// Each notification has its own try, so one failure is logged and the loop moves
				// on to the next hit.
				try {
					notificationCont = EntityStorage.get().resolve(notificationRef);

					// The flag is cleared only after this call returns. If sending throws,
					// needEmail stays true and the notification matches again on the next run. The
					// call also returns normally when the mail service is disabled, so in that
					// case the flag is cleared as well.
					sendEmailNotification(notificationCont.getEntity());

					// после успешной отправки почты объект удаляется из поиска
					notificationCont.getEntity().setNeedEmail(false);
					// The data source and notes are stored with the version that the save below
					// creates.
					VersionInfo versionInfo = notificationCont.getVersionInfo();
					versionInfo.setDataSource("EmailEventNotificationTask.doJob");
					versionInfo.setVersionNotes("setting needMail to false");
					EntityStorage.get().save(notificationCont, false);
				} catch (Exception ex) {
					// The stack trace is flattened into the log message, one frame per line.
					StringBuilder stack = new StringBuilder();
					for (StackTraceElement el : ex.getStackTrace()) {
						stack.append(el.toString());
						stack.append("\n");
					}
					log.error("Error while sending notification: " + ex.getMessage() + "\nStacktrace: "
							+ stack.toString());
				}
			}
		} catch (Exception ex) {
			// Reached when the search itself fails, in which case no notification is processed.
			StringBuilder stack = new StringBuilder();
			for (StackTraceElement el : ex.getStackTrace()) {
				stack.append(el.toString());
				stack.append("\n");
			}
			log.error("Error while collecting event notification objects: " + ex.getMessage() + "\nStacktrace: "
					+ stack.toString());
		}
	}

	/**
	 * Отсылка почтового уведомления
	 * 
	 * @param data
	 *            объект уведомления, содержащий в себе необходимые данные
	 * @throws Exception
	 */
	public void sendEmailNotification(EntityEventNotification data) throws Exception {
		// если сервис рассылки почтовых сообщений не включен, выходим
		MailSender sender = Environment.getPublished(MailSender.class);
		// A disabled sender ends the call with only a debug log entry and no exception.
		if (!sender.isEnabled()) {
			log.debug("Notification was not sent because Mail Service is disabled");
			return;
		}

		// Recipients are looked up by login in the person index. A lookup failure gives a shorter
		// or empty list, not an exception.
		List<MailAddress> addresses = getAdresses(data.getEventLogins());
		// The subject is the localized reminder message, with the notification title as its
		// argument.
		String title = L10nResourcesManager.getStr(Messages.EmailEventNotificationTask_reminderEvent,
				new Object[] { data.getTitle() });

		MailDocument mailDoc = new MailDocument();
		// The sender name and address are fixed here and are not read from configuration.
		MailAddress fromAddress = new MailAddress();
		fromAddress.setName("MOM no-reply support");
		fromAddress.setAddress("no-reply@mailer.example");
		mailDoc.setFrom(fromAddress);
		mailDoc.getTo().addAll(addresses);
		mailDoc.setSubject(title);

		// The body is always built as plain text for this mail.
		MailPart mailPart = prepareMail(data, sender, ContentType.TEXT);
		mailDoc.setBody(mailPart);

		MailServerParameters mailServerParameters = MailConfigUtil.readMailServerParameters().getMailServerParameters();
		// use the given configuration only user name is defined
		if (!TextUtil.isBlank(mailServerParameters.getUser()))
			sender.send(mailDoc, mailServerParameters);
		// use the default configuration otherwise
		else
			sender.send(mailDoc);
		log.debug("Email notification sent successfully");
	}

	/**
	 * Builds one body part of the requested type from the notification and the sender's admin
	 * address. For a type other than HTML or TEXT, the part gets that type but no data.
	 */
	private MailPart prepareMail(EntityEventNotification data, MailSender sender, ContentType contentType) {
		MailPart mailPart = new MailPart();
		mailPart.setContentType(contentType);
		if (ContentType.HTML.equals(contentType)) {
			// The HTML body holds a titled page with the localized heading, the text in a
			// paragraph, an optional date line, an optional related object, a rule, and the
			// footer.
			StringBuilder buf = new StringBuilder();
			// HTML
			buf.append("<html>");
			buf.append("<head>");
			buf.append("<title>");
			buf.append(String
					.format(L10nResourcesManager
							.getStr(
									Messages.EmailEventNotificationTask_reminderEvent,
									new Object[] {}),
							data.getTitle()));
			buf.append("</title>");
			buf.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");
			buf.append("</head>");
			buf.append("<body>");
			buf.append(L10nResourcesManager
					.getStr(
							Messages.EmailEventNotificationTask_reminderEventHTML,
							new Object[] { data.getTitle()}));
			buf.append(String.format("<p>%s</p>", data.getText()));
			// The date is written with zero-padded day and month and a 24-hour time. The whole
			// line is left out when no event date is set.
			if (data.getEventDate() != null) {
				buf
						.append(L10nResourcesManager
								.getStr(Messages.EmailEventNotificationTask_dateEventHTML,
										new Object[] { new SimpleDateFormat(
												"dd.MM.yyyy - HH:mm").format(data.getEventDate()) }));
			}
			// The related object is shown through its toString, and only when one is set.
			if (data.getEventEntity() != null) {
				buf.append(L10nResourcesManager
						.getStr(
								Messages.EmailEventNotificationTask_objectReminderHTML,
								new Object[] { data.getEventEntity().toString() }));
			}
			buf.append("<hr>");
			buf.append("<br>");
			buf
					.append(L10nResourcesManager
							.getStr(
									Messages.EmailEventNotificationTask_dontReplayOnThisLetterHTML,
									new Object[] {}));
			// The admin contact line appears only when the sender has an admin address whose
			// address string is not null.
			if (sender.getAdminAddress() != null && sender.getAdminAddress().getAddress() != null) {
				buf.append("<br>");
				buf
						.append(L10nResourcesManager
								.getStr(
										Messages.EmailEventNotificationTask_ifYouBelieveHaveReceivedByErrorHTML,
										new Object[] {}))
						.append(sender.getAdminAddress().getAddress())
						.append(">").append(sender.getAdminAddress().getAddress()).append("</a></small>");
			}
			buf.append("</body>");
			buf.append("</html>");
			// The array starts empty, so an encoding failure still leaves the part with data, just
			// no content. UTF-8 is a standard charset; the catch exists because getBytes(String)
			// declares the exception.
			byte[] bytes = new byte[0];
			try {
				bytes = buf.toString().getBytes("utf-8");
			} catch (UnsupportedEncodingException ex) {
				log.error("Error while encoding email message: " + ex.getMessage());
			}
			// Only the HTML part is given a file name.
			mailPart.setName("notification.html");
			mailPart.setData(bytes);
		} else if (ContentType.TEXT.equals(contentType)) {
			StringBuilder buf = new StringBuilder();
			// The text layout is: the subject line, a blank line, the text, a blank line, an
			// optional date, an optional related object, then a dashed rule and the do-not-reply
			// footer.
			buf
					.append(L10nResourcesManager
							.getStr(Messages.EmailEventNotificationTask_reminderEvent,
									new Object[] { data.getTitle() }));
			buf.append("\n\n");
			buf
					.append(L10nResourcesManager
							.getStr(Messages.EmailEventNotificationTask_reminderText,
									new Object[] { data.getText() }));
			buf.append("\n\n");
			if (data.getEventDate() != null) {
				buf
						.append(L10nResourcesManager
								.getStr(Messages.EmailEventNotificationTask_dateEvent,
										new Object[] { new SimpleDateFormat(
												"dd.MM.yyyy - HH:mm").format(data.getEventDate()) }));
			}
			if (data.getEventEntity() != null) {
				buf.append("\n\n");
				buf.append(L10nResourcesManager
						.getStr(Messages.EmailEventNotificationTask_objectReminder,
								new Object[] { data.getEventEntity().toString() }));
			}
			buf.append("\n\n");
			buf.append("----------------------------------------------\n");
			buf.append(L10nResourcesManager
					.getStr(Messages.EmailEventNotificationTask_dontReplayOnThisLetter,
							new Object[] {}));
			// The admin line is added under the same condition as in the HTML branch. Here the
			// address is appended directly after the localized text.
			if (sender.getAdminAddress() != null && sender.getAdminAddress().getAddress() != null) {
				buf.append("\n");
				buf
						.append(L10nResourcesManager
								.getStr(Messages.EmailEventNotificationTask_ifYouBelieveHaveReceivedByError,
										new Object[] {})
								+ sender.getAdminAddress().getAddress());
			}
			byte[] bytes = new byte[0];
			try {
				bytes = buf.toString().getBytes("utf-8");
			} catch (UnsupportedEncodingException ex) {
				log.error("Error while encoding email message: " + ex.getMessage());
			}
			mailPart.setData(bytes);
		}
		return mailPart;
	}

	/**
	 * Returns one address per resolved person. The name is the last name, a space, then the first
	 * name. The address is the first communication of type EMAIL; a person without one still gets
	 * an entry, with the address left at its initial value.
	 */
	private List<MailAddress> getAdresses(List<String> eventLogins) {
		List<MailAddress> res = new ArrayList<MailAddress>();
		SearchQuery query = new SearchQuery();
		// Example: logins x and y give loginName = x OR loginName = y, so a single search finds
		// every recipient.
		query.getCriteria().getCriterions().add(SearchCriterion.or(getLoginCriterions(eventLogins)));
		List<PersonIndex> perInds;
		try {
			perInds = EntityStorage.get().search(PersonIndex.class, query).getData();
			for (PersonIndex perInd : perInds) {
				EntityReference<Person> perRef = perInd.getSource();
				EntityContainer<Person> perCont = EntityStorage.get().resolve(perRef);
				// Index entries whose person no longer resolves are skipped.
				if (perCont != null) {
					Person per = perCont.getEntity();
					String email = "";
					for (Communication c : per.getCommunications()) {
						if (c.getType() != null && c.getType().equals(CommunicationType.EMAIL)) {
							email = c.getSense();
							break;
						}
					}
					MailAddress ma = new MailAddress();
					ma.setAddress(email);
					ma.setName(per.getLastName() + " " + per.getFirstName());
					res.add(ma);
				}
			}
		} catch (Exception ex) {
			// If a failure happens partway through, the persons already gathered are still
			// returned.
			StringBuilder stack = new StringBuilder();
			for (StackTraceElement el : ex.getStackTrace()) {
				stack.append(el.toString());
				stack.append("\n");
			}
			log.error("Error collecting addresses: " + ex.getMessage() + "\nStacktrace: " + stack.toString());
		}

		return res;
	}

	/**
	 * Builds one equality criterion per login, in list order; a duplicate login gives a duplicate
	 * criterion.
	 */
	private SearchCriterion[] getLoginCriterions(List<String> eventLogins) {
		List<SearchCriterion> res = new ArrayList<SearchCriterion>();
		for (String login : eventLogins) {
			res.add(SearchCriterion.eq(PersonIndex.Property.loginName.name(), login));
		}
		return res.toArray(new SearchCriterion[] {});
	}
}
