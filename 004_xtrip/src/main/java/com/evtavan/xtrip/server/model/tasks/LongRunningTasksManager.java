/*
 * Keeps persistent long-running task records in the asset storage and moves them through the NEW,
 * RUNNING, PAUSED, STOPPED, ERROR and COMPLETED states, while rtm does the actual execution.
 * addTask stores a LongRunningTaskInfo together with a gzipped XML snapshot of the task in a
 * TemporalObject linked by referenceUid. updateRunningTasks then picks due records, rebuilds each
 * task from its snapshot and starts it with a callback that writes progress, events and the final
 * state back. Stop requests go straight to the local runtime when this application id owns the
 * task, otherwise over a JMS topic that init subscribes to, and most state changes run under a
 * named lock per task uid, reloading the record inside it.
 */
package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profiling.RunningProcessDescription;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.jms.JMSFacade;
import com.evtavan.xtrip.server.jms.JMSTopicListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** task manager, manages running tasks, configurations and their history*/
public class LongRunningTasksManager implements Disposable {
	final transient Logger log = LoggerFactory.getLogger(this.getClass());

	/**
	 * Set by dispose; once true, updateRunningTasks returns at once, so no new task is started
	 * while shutdown pauses the running ones.
	 */
	boolean disposed = false;
	/**
	 * Combined as "%s_%s" with a task uid, so uid abc gives the lock name LRT__abc (two
	 * underscores); tryLock and releaseLock must build the same name.
	 */
	private final static String LOCK_ID_PREFFIX = "LRT_";
	/**
	 * One topic shared by all instances; every instance receives every stop request and filters it
	 * by server id in the listener registered in init.
	 */
	private static final String stopTopicId = "LRT_STOP_TASK";
	/**
	 * Fallback stop timeout in seconds, used when the task class cannot be instantiated to ask for
	 * its own getStopTimeoutInSeconds.
	 */
	private final int stopWaitPeriodInSeconds = 30;
	/**
	 * Cap on events stored in a task record; addEvent sends later events only to the log.
	 */
	private final int maxEventCount = 100;
	/**
	 * Local runtime that runs, looks up and stops task instances; this class only keeps their
	 * persistent records in step with it.
	 */
	final RunningTasksManager rtm;

	LongRunningTasksManager(RunningTasksManager tasksManager) {
		rtm = tasksManager;
	}

	/** initializes task manager after start */
	public void init() {
		try {
			fixIncorrectlyStoppedTasks();
			deleteExpiredTasksAsync();
		} catch (Throwable e) {
			log.error("error fixing incorrectly stopped tasks", e);
		}
		Environment.getPublished(JMSFacade.class).registerTopic(stopTopicId);
		Environment.getPublished(JMSFacade.class).registerTopicListener(
				stopTopicId, new JMSTopicListener<StopTaskData>() {

					@Override
					public void onMessage(StopTaskData message) {
						// Only the instance whose application id matches the task's server id acts
						// on the message; the others drop it.
						if (!Environment.getApplicationId().equals(
								message.taskInfo.getServerId())) {
							return;
						}
						try {
							stopTaskInternal(message.taskInfo,
									message.taskState);
						} catch (Exception e) {
							log.error("unable to stop task", e);
						}
					}
				});
	}

	/**
	 * At startup no task can really be running here, so records still RUNNING for this application
	 * id, or with no server id, are repaired. Those without a snapshot become COMPLETED with an
	 * error event, since nothing can be restored; the rest become STOPPED so resumeTask can queue
	 * them again. No task lock is taken here.
	 */
	private void fixIncorrectlyStoppedTasks() {
		SearchQuery query = new SearchQuery();
		query.getCriteria()
				.getCriterions()
				.add(SearchCriterion.eq(
						LongRunningTaskInfo.Property.state.name(),
						LongRunningTaskInfo.State.RUNNING));
		// The null branch also claims RUNNING records that never got a server id.
		query.getCriteria()
				.getCriterions()
				.add(SearchCriterion.or(
						SearchCriterion.eq(
								LongRunningTaskInfo.Property.serverId.name(),
								Environment.getApplicationId()),
						SearchCriterion.eq(
								LongRunningTaskInfo.Property.serverId.name(),
								null)));

		List<LongRunningTaskInfo> data = AssetsStorage.get()
				.search(LongRunningTaskInfo.class, query).getData();
		for (LongRunningTaskInfo info : data) {
			TemporalObject obj = findTemporalObject(info.getUid());
			if (obj == null) {
				info.setState(LongRunningTaskInfo.State.COMPLETED);
				info.getEvents().add(
						SystemHelper.createMessage(
								MessageType.ERROR,
								Messages.LongRunningTasksManager_cantRestoreConfigurationTasks,
								LongRunningTaskInfo.State.COMPLETED), LogicalStorage.get().getUser());
				AssetsStorage.get().save(info);
				log.debug(String
						.format("status of task %s with uid %s was changed to completed",
								info.getDescription(), info.getUid()));
				continue;
			}
			info.setState(LongRunningTaskInfo.State.STOPPED);
			info.getEvents().add(
					SystemHelper.createMessage(MessageType.MESSAGE,
							Messages.LongRunningTasksManager_taskStateChanged,
							LongRunningTaskInfo.State.STOPPED), LogicalStorage.get().getUser());
			AssetsStorage.get().save(info);
			log.debug(String
					.format("status of task %s with uid %s was changed to stopped",
							info.getDescription(), info.getUid()));
		}
	}

	/**
	 * Age in months after which COMPLETED task records are purged by deleteExpiredTasksAsync.
	 */
	final static private int DATE_EXPIRE_MOTHS = 6;
	
	@SuppressWarnings("unchecked")
	private void deleteExpiredTasksAsync() {
		// Runs through AsyncExecutor so init does not wait for the purge. The cutoff is six months
		// before now, moved to the end of that day, so a task that completed at any time on the
		// cutoff day is also deleted. Only COMPLETED records match; ERROR, STOPPED and PAUSED ones
		// are kept.
		AsyncExecutor.get().execute("lrt-delete-expired-tasks", (AsyncCommand & Serializable) () -> {
			LocalDateTime expireLDT = LocalDateTime.now().minusMonths(DATE_EXPIRE_MOTHS);
			Date expireDate = Date.from(expireLDT.atZone(ZoneId.systemDefault()).toInstant());
			Date expireDateEndDay = MiscUtil.setDayEndTime(expireDate);
			SearchQuery query = new SearchQuery();
			List<SearchCriterion> criterions = query.getCriteria().getCriterions();
			criterions.add(SearchCriterion.eq(LongRunningTaskInfo.Property.state.name(), LongRunningTaskInfo.State.COMPLETED));
			criterions.add(SearchCriterion.le(LongRunningTaskInfo.Property.endDate.name(), expireDateEndDay));
			List<LongRunningTaskInfo> result = AssetsStorage.get().search(LongRunningTaskInfo.class, query).getData();
			result.forEach(info -> AssetsStorage.get().delete(info));
		});
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	void updateRunningTasks() {
		if (disposed) {
			return;
		}
		SearchQuery query = new SearchQuery();
		query.getCriteria()
				.getCriterions()
				.add(SearchCriterion.or(SearchCriterion.eq(LongRunningTaskInfo.Property.state.name(), LongRunningTaskInfo.State.NEW), SearchCriterion.eq(LongRunningTaskInfo.Property.state.name(), LongRunningTaskInfo.State.PAUSED),
						SearchCriterion.eq(LongRunningTaskInfo.Property.state.name(), LongRunningTaskInfo.State.RUNNING)));
		// A null start date means start at once; otherwise the task is due once its start date is
		// at or before now.
		query.getCriteria().getCriterions().add( SearchCriterion.or(SearchCriterion.eq(LongRunningTaskInfo.Property.startDate.name(), null), //null means immediate start
						SearchCriterion.le(LongRunningTaskInfo.Property.startDate.name(), new Date())));
		// The search is asked for the uid only, which is why each hit is reloaded in full before
		// its fields are checked.
		query.getPreferredProperties().add(BaseAsset.Property.uid.name());

		List<LongRunningTaskInfo> newOrPausedTasks = new ArrayList<LongRunningTaskInfo>();
		String appId = Environment.getApplicationId();
		for (LongRunningTaskInfo task : AssetsStorage.get()
				.search(LongRunningTaskInfo.class, query).getData()) {
			task = AssetsStorage.get().load(LongRunningTaskInfo.class,
					task.getUid());
			// A blank instance means any instance may run the task; a task pinned to another
			// instance is skipped, and so is any RUNNING task, leaving NEW and PAUSED candidates.
			if (((!TextUtil.isBlank(task.getInstance())) && !task.getInstance()
					.equals(appId))
					|| ((task.getState() != LongRunningTaskInfo.State.NEW) && (task
							.getState() != LongRunningTaskInfo.State.PAUSED))) {
				continue;
			}
			newOrPausedTasks.add(task);
		}
		// Each candidate is handled in its own try block, so a failure marks only that task
		// STOPPED and the loop moves on to the next one.
		for (final LongRunningTaskInfo taskInfo : newOrPausedTasks) {
			try {
				final List<LongRunningTaskInfo> runningTasks = new ArrayList<LongRunningTaskInfo>();
				// The running set is searched again for every candidate, so a task started earlier
				// in this same pass counts against later candidates of the same class. Each record
				// is read under its lock; if the lock cannot be obtained, withLock returns null
				// and that task is not counted.
				for (LongRunningTaskInfo task : AssetsStorage.get()
						.search(LongRunningTaskInfo.class, query).getData()) {
					withLock(task, () -> {
						LongRunningTaskInfo task2 = AssetsStorage.get()
								.load(LongRunningTaskInfo.class, task.getUid());
						if ((!TextUtil.isBlank(task2.getInstance()))
								&& !task2.getInstance().equals(appId)) {
							return null;
						}
						if (task2.getState() == LongRunningTaskInfo.State.RUNNING) {
							runningTasks.add(task2);
						}
						return null;
					});
				}
				// A singleton candidate waits while any task of the same class is running. A
				// non-singleton candidate next to a running singleton of its class is only warned
				// about and still starts. Example: singleton A running, plain A candidate gives a
				// warning and a start; singleton A candidate next to a running plain A waits.
				boolean processIt = true;
				for (LongRunningTaskInfo runningTask : runningTasks) {
					if (taskInfo.getTaskClassName().equals(
							runningTask.getTaskClassName())) {
						if (taskInfo.isSingleton()) {
							log.warn(String
									.format("task %s is postponed because it is singleton and quee already contains task %s of the same type",
											taskInfo.getDescription(),
											runningTask.getDescription()));
							processIt = false;
							break;
						} else {
							if (runningTask.isSingleton()) {
								log.warn(String
										.format("task %s is postponed because quee already contains singleton task %s of the same type",
												taskInfo.getDescription(),
												runningTask.getDescription()));
							}
						}
					}
				}
				if (!processIt) {
					continue;
				}
				// Inside the candidate's lock the record is reloaded and must still be NEW or
				// PAUSED, so two instances, or two passes, cannot both start the same task.
				withLock(taskInfo, new Callable<Void>() {
					@Override
					public Void call() throws Exception {
						final LongRunningTaskInfo taskInfoClone = AssetsStorage
								.get().load(LongRunningTaskInfo.class,
										taskInfo.getUid());
						if ((taskInfoClone != null)
								&& ((taskInfoClone.getState() == LongRunningTaskInfo.State.NEW) || (taskInfoClone
										.getState() == LongRunningTaskInfo.State.PAUSED))) {
							SearchQuery searchQuery = new SearchQuery();
							searchQuery
									.getCriteria()
									.getCriterions()
									.add(SearchCriterion.eq(
											TemporalObject.Property.referenceUid
													.name(),
											taskInfoClone.getUid()));
							List<TemporalObject> data = AssetsStorage.get()
									.search(TemporalObject.class, searchQuery)
									.getData();
							// Without a snapshot the task cannot be rebuilt, so it is closed as
							// COMPLETED with an error event instead of staying in the queue.
							if (data.isEmpty()) {
								log.error(String
										.format("unable to load data for task %s, it will be checked as completed",
												taskInfoClone.getDescription()));
								taskInfoClone
										.setState(LongRunningTaskInfo.State.COMPLETED);
								taskInfoClone.setEndDate(new Date());

								taskInfoClone
										.getEvents()
										.add(SystemHelper
												.createMessage(
														MessageType.ERROR,
														Messages.LongRunningTasksManager_cantLoadDataForTask),
														LogicalStorage.get().getUser());
								AssetsStorage.get().save(taskInfoClone);
								return null;
							}

							// The stored class name must name a LongRunningTask with a public
							// no-argument constructor; its state then comes from the gunzipped XML
							// snapshot.
							LongRunningTask<?> task = (LongRunningTask<?>) Class
									.forName(taskInfoClone.getTaskClassName())
									.newInstance();
							task.fromXML(DocumentBuilderHelper
									.parse(XUtil.createSource(new ByteArrayInputStream(
													GZIPUtil.gunzip(data.get(0).getData())))).getDocumentElement());

							// RUNNING and the server id are saved before the task starts, so stop
							// requests are routed to this instance and the startup repair can find
							// the record after a crash.
							taskInfoClone
									.setState(LongRunningTaskInfo.State.RUNNING);
							taskInfoClone.getEvents().add(SystemHelper.createMessage(MessageType.MESSAGE,Messages.LongRunningTasksManager_taskRunned,Environment.getApplicationId()),LogicalStorage.get().getUser());
							taskInfoClone.getEvents().add(
									SystemHelper.createMessage(
											MessageType.MESSAGE,
											Messages.LongRunningTasksManager_serverId,
											Environment.getApplicationId()), LogicalStorage.get().getUser());
							taskInfoClone.setServerId(appId);
							AssetsStorage.get().save(taskInfoClone);

							RunningProcessDescription monitoredTask = new RunningProcessDescription();
							monitoredTask.setUid(taskInfoClone.getUid());
							monitoredTask.setProgress((byte) 0);
							monitoredTask.setTaskName(taskInfoClone
									.getTaskClassName());
							monitoredTask.setStartDate(new Date());
							// Each callback method changes the same taskInfoClone and saves it, so
							// the record reflects the last change made through any of them.
							rtm.startLocalTask(taskInfoClone, task,
									new LongRunningTask.EventsCallback() {
										private boolean wasFinished = false;

										@Override
										public boolean wasFinished() {
											return wasFinished;
										}

										// Marks the task ERROR and then re-serializes the live
										// task into its snapshot, so a later resumeTask, which
										// accepts ERROR, rebuilds from the state at failure. Each
										// save is caught separately, so a failed info save does
										// not stop the snapshot update.
										@Override
										public void taskFinishedWithError(
												Throwable e) {
											taskInfoClone
													.setState(LongRunningTaskInfo.State.ERROR);
											try {
												AssetsStorage.get().save(
														taskInfoClone);
											} catch (Exception e2) {
												log.error(
														"unable to update info "
																+ taskInfoClone
																		.getUid(),
														e2);
												;
											}
											LongRunningTask<?> task = rtm
													.getTask(taskInfoClone
															.getUid());
											try {
												TemporalObject obj = findTemporalObject(taskInfoClone
														.getUid());
												if (obj != null) {
													ByteArrayOutputStream strm = new ByteArrayOutputStream();
													XUtil.serialize(task, strm);
													obj.setData(GZIPUtil
															.gzip(strm
																	.toByteArray()));
													AssetsStorage.get().save(
															obj);
												} else {
													log.warn("unable to find temporal object for task "
															+ taskInfoClone
																	.getUid());
												}
											} catch (Exception e2) {
												log.error(
														"unable to serialize state of task "
																+ taskInfoClone
																		.getUid(),
														e2);
											}
											wasFinished = true;
										}

										// While fewer than maxEventCount events are stored, each
										// event is added and saved. Example with a cap of 100: at
										// 99 events one more is stored, giving 100; the next event
										// adds the warning instead (101) and goes only to the log;
										// from then on, events are only logged at a level chosen
										// by their message type.
										@Override
										public void addEvent(
												final String eventId,
												Message description) {
											try {
												if (taskInfoClone.getEvents()
														.size() < maxEventCount) {
													taskInfoClone
															.getEvents()
															.add(eventId,
																	description,
																	LogicalStorage.get().getUser());
													AssetsStorage.get().save(
															taskInfoClone);
												} else {
													if (taskInfoClone
															.getEvents()
															.size() == maxEventCount) {
														taskInfoClone
																.getEvents()
																.add(null,
																		SystemHelper
																				.createMessage(
																						MessageType.WARNING,
																						"see more events in the log"),
																		LogicalStorage.get().getUser());
														AssetsStorage.get()
																.save(taskInfoClone);
													}
													switch (description
															.getType()) {
													case WARNING:
														log.warn(format(
																taskInfoClone,
																description));
														break;
													case ERROR:
														log.error(format(
																taskInfoClone,
																description));
														break;
													default:
														log.debug(format(
																taskInfoClone,
																description));

													}
												}
											} catch (Throwable e) {
												LoggerFactory
														.getLogger(
																LongRunningTasksManager.class)
														.error("unable to update message",
																e);
											}
										};

										// Log line for an event: task class name, colon and
										// message, with the details on following lines only when
										// they are not blank.
										private String format(
												LongRunningTaskInfo task,
												Message description) {
											if (TextUtil.isBlank(description
													.getDetails())) {
												return task.getTaskClassName()
														+ ": "
														+ description
																.getMessage()
																.toString();
											} else {
												return String
														.format("%s: %s, details:\n%s",
																task.getTaskClassName(),
																description
																		.getMessage()
																		.toString(),
																description
																		.getDetails());
											}
										}

										// Saves only when the value changes, so repeated reports
										// of the same percentage cause no storage writes; errors
										// are logged and never reach the task.
										@Override
										public void updateProgress(
												byte progress) {
											try {
												if (taskInfoClone
														.getProgress() == progress) {
													return;
												}
												taskInfoClone
														.setProgress(progress);
												AssetsStorage.get().save(
														taskInfoClone);
											} catch (Throwable e) {
												LoggerFactory
														.getLogger(
																LongRunningTasksManager.class)
														.error("unable to update message",
																e);
											}
										}

										// Marks the task COMPLETED at 100 percent with an end
										// date, then deletes its snapshot because a finished task
										// is never rebuilt. The save and the delete are caught
										// separately, so a failed save still lets the snapshot be
										// removed.
										@Override
										public void taskFinished() {
											taskInfoClone
													.setState(LongRunningTaskInfo.State.COMPLETED);
											taskInfoClone
													.setProgress((byte) 100);
											taskInfoClone.setEndDate(new Date());
											taskInfoClone
													.getEvents()
													.add(SystemHelper
															.createMessage(
																	MessageType.MESSAGE,
																	Messages.LongRunningTasksManager_taskFinished),
																	LogicalStorage.get().getUser());
											try {
												AssetsStorage.get().save(
														taskInfoClone);
											} catch (Exception e) {
												log.error(
														"unable to update info",
														e);
											}
											try {
												deleteTemporalObject(taskInfoClone
														.getUid());
											} catch (Exception e) {
												log.error(
														"unable to delete temporal object",
														e);
											}
											wasFinished = true;
										}
									});
						} else {
							log.warn(String.format("task  %s: %s is not new",
									taskInfo.getDescription(), taskInfo.getUid()));
						}
						return null;
					}
				});

			} catch (Exception e) {
				// Any failure while handling the candidate, including a class that cannot be
				// loaded or a snapshot that cannot be parsed, leaves the task STOPPED with the
				// exception text as an error event.
				final LongRunningTaskInfo taskInfoClone = AssetsStorage.get()
						.load(LongRunningTaskInfo.class, taskInfo.getUid());
				log.error(
						String.format(
								"an unexpected error has occurred for task %s",
								taskInfoClone.getDescription()), e);
				taskInfoClone.setState(LongRunningTaskInfo.State.STOPPED);
				taskInfoClone.setEndDate(new Date());
				taskInfoClone.getEvents().add(
						SystemHelper.createMessage(MessageType.ERROR,e.getMessage(),e ), LogicalStorage.get().getUser());
				AssetsStorage.get().save(taskInfoClone);
			}
		}
	}

	/** adds new task in waiting quee
	 * @param cls implementation of LongRunningTask
	 * @param startDate when to start the task
	 * @param configuration configuration associated with task
	 * @return information object for added task
	 * @throws Exception
	 */
	public <S extends Serializable, T extends LongRunningTask<S>> LongRunningTaskInfo addTask(
			Class<T> cls, Date startDate, S configuration) throws Exception {
		// Short form with no instance pin and no immediate scheduling pass.
		return addTask(cls, startDate, null, configuration);
	}

	/** adds new task in waiting quee
	 * @param cls implementation of LongRunningTask
	 * @param startDate when to start the task
	 * @param instance instance that is allowed to execute task, pass null for any instance
	 * @param configuration configuration associated with task
	 * @return information object for added task
	 * @throws Exception
	 */
	public <S extends Serializable, T extends LongRunningTask<S>> LongRunningTaskInfo addTask(
			Class<T> cls, Date startDate, String instance, S configuration)
			throws Exception {
		// Same as the full form with startImmediately false; the task waits for the next
		// updateRunningTasks pass.
		return addTask(cls, startDate, instance, configuration, false);
	}

	/** adds new task in waiting quee
	 * @param cls implementation of LongRunningTask
	 * @param startDate when to start the task
	 * @param instance instance that is allowed to execute task, pass null for any instance
	 * @param configuration configuration associated with task
	 * @param startImmediately start now or it it will be started some time later
	 * @return information object for added task
	 * @throws Exception
	 */
	public <S extends Serializable, T extends LongRunningTask<S>> LongRunningTaskInfo addTask(
			Class<T> cls, Date startDate, String instance,
			S configuration, boolean startImmediately) throws Exception {
		log.debug(String.format("adding task %s: startDate = %s", cls.getName(),
				startDate));
		// The task is built and configured first, so its description and its indefinite and
		// singleton flags are read from the configured instance.
		T task = cls.newInstance();
		task.configure(configuration);
		LongRunningTaskInfo info = new LongRunningTaskInfo();
		info.setCreated(new Date());
		info.setDescription(task.getDescription());
		info.setIndefinite(task.isIndefinite());
		info.setSingleton(task.isSingleton());
		// Only an XSerializable configuration is kept on the info record; any other configuration
		// survives only inside the task snapshot.
		if (configuration instanceof XSerializable) {
			info.setConfiguration((XSerializable) configuration);
		}
		info.setProgress((byte) 0);
		info.setStartDate(startDate);
		info.setInstance(instance);
		info.setState(LongRunningTaskInfo.State.NEW);
		info.setTaskClassName(cls.getName());
		info.setCreatedBy(LogicalStorage.get().getUser());
		info.getEvents().add(
				SystemHelper.createMessage(MessageType.MESSAGE,
						Messages.LongRunningTasksManager_taskAdded),
				LogicalStorage.get().getUser());

		// Snapshot expiry is 30 days after the start date, or after creation when there is no
		// start date: 30 × 86 400 000 ms = 2 592 000 000 ms.
		TemporalObject obj = new TemporalObject();
		//30 days 
		obj.setExpired(new Date((startDate != null ? startDate.getTime()
				: info.getCreated().getTime()) + 2592000000l));
		obj.setReferenceUid(info.getUid());
		obj.setTag("long-running-task");
		ByteArrayOutputStream strm = new ByteArrayOutputStream();
		XUtil.serialize(task, strm);
		obj.setData(GZIPUtil.gzip(strm.toByteArray()));
		// The snapshot is saved before the info record, so any pass that finds the NEW record can
		// also find its snapshot.
		AssetsStorage.get().save(obj);
		AssetsStorage.get().save(info);
		log.debug(String.format("added task %s: startDate = %s", cls.getName(),
				startDate));
		if (startImmediately) {
			updateRunningTasks();
		}
		return info;
	}

	/**
	 * When this instance owns the task it is stopped in place; otherwise the request goes over JMS
	 * and the record is polled until it leaves RUNNING, and an exception is thrown when that check
	 * fails.
	 */
	private void stopTask(String taskUid, LongRunningTaskInfo.State newState)
			throws Exception {
		log.debug(String.format("stopping task with uid = %s", taskUid));
		LongRunningTaskInfo taskInfo = AssetsStorage.get().load(
				LongRunningTaskInfo.class, taskUid);
		checkForStop(taskInfo, taskUid);
		if (Environment.getApplicationId().equals(taskInfo.getServerId())) {
			stopTaskInternal(taskInfo, newState);
			return;
		}
		Environment.getPublished(JMSFacade.class).publishMessageAsync(stopTopicId, new StopTaskData(taskInfo, newState));
		for (;;) {
			boolean stopped = isStopped(taskInfo.getUid());
			if (stopped) {
				return;
			}
			throw new Exception("unable to stop task " + taskUid);
		}
	}

	/**
	 * Polls the record once per second. On the first read the timeout is taken from the task
	 * class, falling back to stopWaitPeriodInSeconds, and the wait lasts up to twice that: a 30
	 * second timeout gives about 60 seconds. The loop ends when the record is missing, the state
	 * leaves RUNNING, or the time runs out; an interrupt is logged and polling goes on.
	 */
	private boolean isStopped(String taskUid) {
		long start = System.currentTimeMillis();
		int timeout = -1;
		do {
			try {
				Thread.sleep(TimeUnit.SECONDS.toMillis(1));
				LongRunningTaskInfo info = AssetsStorage.get().load(
						LongRunningTaskInfo.class, taskUid);
				if (info == null) {
					log.warn(String.format(
							"task with uid %s was not found", taskUid));
					return true;
				}
				if (timeout == -1) {
					try {
						timeout = ((LongRunningTask<?>) XHelper
								.getClass(info.getTaskClassName())
								.newInstance()).getStopTimeoutInSeconds();
					} catch (Exception e) {
						log.error("unable to create instance of "
								+ info.getClass().getName(), e);
						timeout = stopWaitPeriodInSeconds;
					}
				}
				if (info.getState() == LongRunningTaskInfo.State.RUNNING) {
					continue;
				}
				break;
			} catch (InterruptedException e) {
				log.error("catched interrupted exception", e);
			}
		} while (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()
				- start) < 2 * timeout);
		return true;
	}

	/**
	 * Under the task lock the RUNNING check is repeated, then rtm is given the class's own stop
	 * timeout. An unstoppable task is reported to the incidents log and causes an exception,
	 * leaving the record unchanged.
	 */
	private void stopTaskInternal(final LongRunningTaskInfo taskInfo,
			final LongRunningTaskInfo.State newState) throws Exception {
		final String taskUid = taskInfo.getUid();
		withLock(taskInfo, new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				LongRunningTaskInfo taskInfoCloned = AssetsStorage.get()
						.load(LongRunningTaskInfo.class, taskUid);
				checkForStop(taskInfoCloned, taskUid);
				final LongRunningTask<?> task = rtm.getTask(taskUid);
				int timeout = stopWaitPeriodInSeconds;
				try {
					timeout = ((LongRunningTask<?>) XHelper.getClass(taskInfoCloned
							.getTaskClassName()).newInstance())
							.getStopTimeoutInSeconds();
				} catch (Exception e) {
					log.error("unable to create instance of "
							+ taskInfoCloned.getClass().getName(), e);
				}
				if (!rtm.stopLocalTask(taskInfoCloned, timeout)) {
					IncidentsLog
							.reportStackTrace(String
									.format("task scheduled by %s at %s is unstoppable: %s",
											taskInfoCloned.getCreatedBy(),
											taskInfoCloned.getCreated(),
											taskInfoCloned.getTaskClassName()));
					throw new Exception("unable to stop task " + taskUid);
				}
				// Reloaded because callbacks may have saved the record while the task was
				// stopping.
				taskInfoCloned = AssetsStorage.get().load(
						LongRunningTaskInfo.class, taskUid);
				TemporalObject obj = findTemporalObject(taskInfoCloned.getUid());
				// With both snapshot and runtime present, the task gets the requested state and
				// its current state is re-serialized, so a resume continues from here; otherwise
				// it is closed as COMPLETED at 100 percent.
				if ((obj != null) && (task != null)) {
					log.warn("task is stopped");
					taskInfoCloned.setState(newState);
					taskInfoCloned.getEvents().add(
							SystemHelper.createMessage(
									MessageType.MESSAGE,
									Messages.LongRunningTasksManager_taskStoped), LogicalStorage.get().getUser());
					ByteArrayOutputStream strm = new ByteArrayOutputStream();
					XUtil.serialize(task, strm);
					obj.setData(GZIPUtil.gzip(strm.toByteArray()));
					AssetsStorage.get().save(obj);
				} else {
					log.warn("task runtime was not found");;
					taskInfoCloned.getEvents().add(
							SystemHelper.createMessage(
									MessageType.ERROR,
									Messages.LongRunningTasksManager_taskNotFound),UserData.get().getCurrentUser());
					taskInfoCloned
					.setState(LongRunningTaskInfo.State.COMPLETED);
					taskInfoCloned.setProgress((byte) 100);

				}
				AssetsStorage.get().save(taskInfoCloned);
				return null;
			}
		});
	}

	/** stops task (sets state to STOPPED)
	 * @param taskUid
	 * @throws Exception
	 */
	public void stopTask(String taskUid) throws Exception {
		stopTask(taskUid, LongRunningTaskInfo.State.STOPPED);
	}

	/**
	 * Only a RUNNING task can be stopped; a missing record and any other state both raise an
	 * end-user error.
	 */
	void checkForStop(LongRunningTaskInfo taskInfo, String taskUid)
			throws Exception {
		if (taskInfo == null) {
			throw Xeption.forEndUser(
					Messages.LongRunningTasksManager_taskNotFound,taskUid);
		}
		if (taskInfo.getState() != LongRunningTaskInfo.State.RUNNING) {
			throw Xeption.forEndUser(Messages.LongRunningTasksManager_tastNotRunned,taskUid);
		}
	}

	/**
	 * Returns the first snapshot linked to the uid, or null when there is none.
	 */
	TemporalObject findTemporalObject(String uid) {
		SearchQuery query = new SearchQuery();
		query.getCriteria()
				.getCriterions()
				.add(SearchCriterion.eq(
						TemporalObject.Property.referenceUid.name(), uid));
		List<TemporalObject> data = AssetsStorage.get()
				.search(TemporalObject.class, query).getData();
		return data.isEmpty() ? null : data.get(0);
	}

	/** resumes previously stopped or paused task
	 * @param taskUid
	 * @throws Exception
	 */
	public void resumeTask(String taskUid) throws Exception {
		log.debug(String.format("resuming task with uid = %s", taskUid));
		LongRunningTaskInfo info = AssetsStorage.get().load(
				LongRunningTaskInfo.class, taskUid);
		checkForResume(info, taskUid);
		withLock(info, new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				LongRunningTaskInfo infoCloned = AssetsStorage.get().load(
						LongRunningTaskInfo.class, taskUid);
				checkForResume(infoCloned, taskUid);
				log.debug(String.format("task found: %s",
						infoCloned.getDescription()));
				infoCloned.getEvents().add(
						SystemHelper.createMessage(MessageType.MESSAGE,
								Messages.LongRunningTasksManager_taskRestarted), LogicalStorage.get().getUser());
				infoCloned.getEvents().add(
						SystemHelper.createMessage(
								MessageType.MESSAGE,
								Messages.LongRunningTasksManager_serverId,
								Environment.getApplicationId()), LogicalStorage.get().getUser());
				infoCloned.setState(LongRunningTaskInfo.State.NEW);
				AssetsStorage.get().save(infoCloned);
				return null;
			}
		});
	}

	/**
	 * Rejects missing, RUNNING and COMPLETED tasks, so NEW, PAUSED, STOPPED and ERROR tasks may be
	 * resumed.
	 */
	void checkForResume(LongRunningTaskInfo info, String taskUid)
			throws Exception {
		if (info == null) {
			throw new Exception(L10nResourcesManager.getStr(Messages.LongRunningTasksManager_taskNotFound,taskUid));
		}
		if (info.getState() == LongRunningTaskInfo.State.RUNNING) {
			throw new Exception(L10nResourcesManager.getStr(Messages.LongRunningTasksManager_taskNotStopped,taskUid));
		}
		if (info.getState() == LongRunningTaskInfo.State.COMPLETED) {
			throw new Exception(L10nResourcesManager.getStr(Messages.LongRunningTasksManager_taskFinished,taskUid));
		}
	}

	/** deletes task
	 * @param taskUid
	 * @throws Exception
	 */
	public void deleteTask(String taskUid) throws Exception {
		log.debug(String.format("deleting task with uid = %s", taskUid));
		LongRunningTaskInfo info = AssetsStorage.get().load(
				LongRunningTaskInfo.class, taskUid);
		checkForDelete(info, taskUid);
		withLock(info, new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				LongRunningTaskInfo infoCloned = AssetsStorage.get().load(
						LongRunningTaskInfo.class, taskUid);
				checkForDelete(infoCloned, taskUid);
				log.debug(String.format("task found: %s",
						infoCloned.getDescription()));
				AssetsStorage.get().delete(infoCloned);
				deleteTemporalObject(taskUid);
				return null;
			}
		});
	}

	void checkForDelete(LongRunningTaskInfo info, String taskUid)
			throws Exception {
		if (info == null) {
			throw new Exception(L10nResourcesManager.getStr(Messages.LongRunningTasksManager_taskNotFound,taskUid));
		}
		if (info.getState() == LongRunningTaskInfo.State.RUNNING) {
			throw Xeption.forEndUser(
							L10nResourcesManager.getStr(Messages.LongRunningTasksManager_taskNotStopped,info.getDescription()));
		}
	}

	/**
	 * Deletes every match, not only the first one that findTemporalObject would return.
	 */
	void deleteTemporalObject(String uid) {
			SearchQuery query = new SearchQuery();
			query.getCriteria()
					.getCriterions()
					.add(SearchCriterion.eq(TemporalObject.Property.referenceUid.name(), uid));
			for (TemporalObject obj : AssetsStorage.get().search(TemporalObject.class, query).getData()) {
				AssetsStorage.get().delete(obj);
			}
	}

	/** pauses all running tasks on this instance */
	public void pauseAllTasks() throws Exception {
		log.debug("stoping all tasks");
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(LongRunningTaskInfo.Property.state.name(),LongRunningTaskInfo.State.RUNNING));
		query.getCriteria().getCriterions().add(SearchCriterion.eq(LongRunningTaskInfo.Property.serverId.name(),Environment.getApplicationId()));
		for (LongRunningTaskInfo task : AssetsStorage.get().search(LongRunningTaskInfo.class, query).getData()) {
			try {
				stopTask(task.getUid(),LongRunningTaskInfo.State.PAUSED);
			} catch (Exception e) {
				log.error("unable to pause task " + task.getUid(), e);
			}
		}
	}

	@Override
	public void dispose() {
		log.debug("disposing");
		disposed = true;
		try {
			pauseAllTasks();
			rtm.dipose();
			log.info("disposed");
		} catch (Throwable e) {
			log.error("unable to stop tasks", e);
		}
	}

	/**
	 * Waits up to 10 seconds for the named lock and returns false, logging the cause, on timeout
	 * or on any error from the lock manager.
	 */
	private boolean tryLock(String taskUid) {
		try {
			LockManager lockManager = LockUtil.getLockManager();
			NamedLock lock = lockManager.getLock(String.format("%s_%s", LOCK_ID_PREFFIX, taskUid), 60000);
			try {
				return lock.tryLock(10, TimeUnit.SECONDS);
			} finally {
				lock.close();
			}
		} catch (Exception e) {
			log.error("unable to get lock for task " + taskUid, e);
			return false;
		}
	}

	private void releaseLock(String taskUid) {
		try {
			LockManager lockManager = LockUtil.getLockManager();
			NamedLock lock = lockManager.getLock(String.format("%s_%s", LOCK_ID_PREFFIX, taskUid), 60000);
			try {
				lock.unlock();
			} finally {
				lock.close();
			}
		} catch (Exception e) {
			log.error("unable to release lock for task " + taskUid, e);
		}
	}

	/**
	 * When the lock is not obtained, the callable is skipped and null is returned, which callers
	 * cannot tell apart from a callable that returned null. The lock is released in finally, so an
	 * exception from the callable still frees it.
	 */
	private <T> T withLock(final LongRunningTaskInfo taskInfo,Callable<T> executable) throws Exception {
		if(!tryLock(taskInfo.getUid())) {
			log.warn(String.format("unable to get lock for task %s: %s", taskInfo.getDescription(),taskInfo.getUid()));
			return null;
		}
		try {
			return executable.call();
		} finally {
			releaseLock(taskInfo.getUid());
		}
	}	
}
