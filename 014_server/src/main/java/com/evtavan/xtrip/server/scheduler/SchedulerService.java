/*
 * Runs two Quartz schedulers, a local one and a global one, and keeps their jobs in line with the
 * scheduled-task settings held in entity storage. configure must run first: it builds both
 * schedulers from a bundled quartz.properties overlaid with the service configuration, then
 * schedules every matching enabled task. Each task becomes a job and a trigger that share the task
 * uid and go to the scheduler picked by the task's local flag. start then runs the schedulers and
 * a daemon thread. Every checkTimeout ms that thread puts the global scheduler in standby or
 * resumes it based on a marker file, and resets global triggers that stay BLOCKED too long. stop
 * and initiateShutdown set the stopped flag, after which the scheduling methods do nothing.
 */
package com.evtavan.xtrip.server.scheduler;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gracefulstop.GracefulStoppable;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettingsIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ScheduledTasksMonitor;
import com.evtavan.xtrip.server.Service;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.java.plugin.util.ExtendedProperties;
import org.quartz.CalendarIntervalTrigger;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.DailyTimeIntervalTrigger;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobPersistenceException;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.quartz.core.QuartzScheduler;
import org.quartz.core.QuartzSchedulerResources;
import org.quartz.impl.StdScheduler;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.impl.jdbcjobstore.DriverDelegate;
import org.quartz.impl.jdbcjobstore.FiredTriggerRecord;
import org.quartz.impl.jdbcjobstore.JobStoreSupport;
import org.quartz.listeners.SchedulerListenerSupport;
import org.quartz.spi.JobStore;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Scheduler service.
 */
public class SchedulerService implements Service, GracefulStoppable {

    protected final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Receives tasks whose settings are local; stop sets it to null after shutdown.
     */
    protected Scheduler localScheduler;
    /**
     * Receives non-local tasks; it is the only scheduler that pause, resume and the
     * blocked-trigger check act on.
     */
    protected Scheduler globalScheduler;

    public static final String UID = "scheduler-service";

    @Override
    public String getUid() {
        return UID;
    }

    /**
     * Set by configure when the service is disabled; the schedulers are then never created, and
     * start, stop, initiateShutdown, pause and resume return without doing anything.
     */
    private boolean disabled;
    /**
     * True while the global scheduler is in standby through pause; the checker compares it with
     * the marker file to decide whether to pause or resume.
     */
    private final AtomicBoolean paused = new AtomicBoolean();
    /**
     * Set by stop and initiateShutdown; it makes the scheduling methods return early and ends the
     * checker loop at its next pass.
     */
    private final AtomicBoolean stopped = new AtomicBoolean();
    /**
     * Records that a shutdown has begun, so stop skips the "in progress" log lines that
     * initiateShutdown already wrote.
     */
    private final AtomicBoolean shuttingDown = new AtomicBoolean();

    protected boolean isPaused() {
        return paused.get();
    }

    public boolean isStopped() {
        return stopped.get();
    }

    /**
     * Quartz instance-id key; getSchedulerConfiguration replaces the value AUTO with this
     * application's id.
     */
    private static final String QUARTZ_INSTANCE_ID = "org.quartz.scheduler.instanceId";

    @Override
    public void configure(ExtendedProperties config) throws Exception {
        ExtendedProperties configuration = config.getSubset("scheduler.");
        checkTimeout = Long.parseLong(configuration.getProperty("check.timeout", Long.toString(checkTimeout)));
        blockedTimeout = Long.parseLong(configuration.getProperty("blocked.timeout", Long.toString(blockedTimeout)));
        // Only the exact string "true" disables the service; any other value, or none, lets
        // configuration go on.
        if ("true".equals(configuration.getProperty("disabled"))) {
            String msg = "scheduler service is disabled";
            log.info(msg);
            disabled = true;
            return;
        }
        // The password is decoded once and shared by the local and global configurations.
        Map<String, String> dbDecodePassMap = getDbDecodePassMap(config);
        localScheduler = new StdSchedulerFactory(getSchedulerConfiguration(configuration, "local", dbDecodePassMap)).getScheduler();
        log.debug("configured local scheduler");
        globalScheduler = new StdSchedulerFactory(getSchedulerConfiguration(configuration, "global", dbDecodePassMap)).getScheduler();
        // Each scheduler gets its own listener, so schedulerError knows which scheduler raised the
        // error and clears only that one.
        localScheduler.getListenerManager().addSchedulerListener(new SchedulerListenerSupport() {
            @Override
            public void schedulerError(String msg, SchedulerException cause) {
                SchedulerService.this.schedulerError(localScheduler, msg, cause);
            }
        });
        // The MisfireLogger trigger listener is added to the global scheduler only.
        globalScheduler.getListenerManager().addTriggerListener(new MisfireLogger());
        globalScheduler.getListenerManager().addSchedulerListener(new SchedulerListenerSupport() {
            @Override
            public void schedulerError(String msg, SchedulerException cause) {
                SchedulerService.this.schedulerError(globalScheduler, msg, cause);
            }
        });
        log.debug("configured global scheduler");
        // Runs before start, while the newly created schedulers are still in standby, so jobs are
        // stored but do not fire until start.
        scheduleTasks();
    }

    /**
     * Returns a map with at most one entry, "db.password" mapped to its DesUtil-decoded value,
     * read from the full configuration and not from the scheduler subset; when the key is absent
     * the map is empty and adds nothing.
     */
    private static Map<String, String> getDbDecodePassMap(ExtendedProperties config) throws Exception {
        final String dbPassKey = "db.password";
        Map<String, String> result = new HashMap<>();
        if (config.containsKey(dbPassKey)) {
            String encodedPass = config.getProperty(dbPassKey);
            String decodedPass = DesUtil.decode(encodedPass);
            result.put(dbPassKey, decodedPass);
        }
        return result;
    }

    /**
     * Builds properties in three layers, each overriding the one before: the quartz.properties
     * resource next to this class, then the entries under "<schedulerType>." (for example
     * local.org.quartz.threadPool.threadCount becomes org.quartz.threadPool.threadCount), then the
     * decoded database password.
     */
    private static Properties getSchedulerConfiguration(
            ExtendedProperties configuration, String schedulerType, Map<String, String> dbDecodePassMap) throws Exception {
        Properties properties = new Properties();
        properties.load(SchedulerService.class.getResourceAsStream("quartz.properties"));
        properties.putAll(configuration.getSubset(String.format("%s.", schedulerType)));
        if (!dbDecodePassMap.isEmpty()) {
            properties.putAll(dbDecodePassMap);
        }
        String instanceId = properties.getProperty(QUARTZ_INSTANCE_ID);
        // AUTO matches in any case; if the application id is blank the value stays AUTO and Quartz
        // picks the id itself.
        if ("AUTO".equalsIgnoreCase(instanceId)) {
            instanceId = Environment.getApplicationId();
            if (TextUtil.nonBlank(instanceId)) {
                properties.put(QUARTZ_INSTANCE_ID, instanceId);
            }
        }
        return properties;
    }

    /**
     * Logs every scheduler error. Only a JobPersistenceException clears the reporting scheduler
     * and reschedules all tasks from storage; errors raised during that rescheduling are logged
     * and not passed on.
     */
    protected void schedulerError(Scheduler scheduler, String msg, SchedulerException cause) {
        log.error(msg, cause);
        if (cause instanceof JobPersistenceException) {
            try {
                log.info("reschedule tasks");
                scheduler.clear();
                scheduleTasks();
            } catch (Exception e) {
                log.error("Error while reschedule tasks", e);
            }
        }
    }

    /**
     * Selects enabled settings that have no installation id, belong to this installation, or are
     * not local (local null or false), and schedules each one through scheduleTask. A task that
     * fails is logged and skipped so the rest still get scheduled. The first
     * JobPersistenceException clears both schedulers and restarts the whole pass once; a later one
     * is only logged.
     */
    public void scheduleTasks() throws Exception {
        if(checkStopped()) {return;}
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(ScheduledTaskSettingsIndex.Property.enabled.name(), Boolean.TRUE));
        query.getCriteria().getCriterions().add(
                SearchCriterion.or(
                        SearchCriterion.isEmpty(ScheduledTaskSettingsIndex.Property.installationId.name()),
                        SearchCriterion.eq(ScheduledTaskSettingsIndex.Property.installationId.name(), Environment.getApplicationId()),
                        SearchCriterion.eq(ScheduledTaskSettingsIndex.Property.local.name(), null),
                        SearchCriterion.eq(ScheduledTaskSettingsIndex.Property.local.name(), Boolean.FALSE)));
        EntityStorage entityCache = EntityStorage.get();
        // Allows exactly one restart: it turns false on the first persistence failure, so the
        // retry loop cannot repeat forever.
        boolean attempt = true;
        // continue retry reruns the search from the beginning; the break after the for loop ends
        // the while once a full pass has finished.
        retry:
        while (true) {
            for (ScheduledTaskSettingsIndex idx :
                    EntityStorage.get().search(ScheduledTaskSettingsIndex.class, query).getData()) {
                EntityContainer<ScheduledTaskSettings> ctr = entityCache.resolve(idx.getSource());
                // An index entry whose source no longer resolves is logged and skipped.
                if (null == ctr) {
                    log.error("failed to resolve scheduling task from settings " + idx.getSource());
                    continue;
                }
                try {
                    scheduleTask(ctr.getUid(), ctr.getEntity());
                    log.debug("scheduled task from settings " + ctr.getEntity());
                } catch (JobPersistenceException e) {
                    log.error("failed scheduling task from settings " + ctr.getEntity(), e);
                    if (attempt){
                        log.info("reschedule tasks");
                        localScheduler.clear();
                        globalScheduler.clear();
                        attempt = false;
                        continue retry;
                    }
                } catch (Throwable e) {
                    log.error("failed scheduling task from settings " + ctr.getEntity(), e);
                }
            }
            break;
        }
    }

    /**
     * Removes all jobs and triggers from both schedulers; after stop it only logs a warning.
     */
    public void clear() throws Exception {
        if (checkStopped()) {return;}
        localScheduler.clear();
        globalScheduler.clear();
    }


    /**
     * Logs a warning each time a call is refused because the service is stopped.
     */
    protected boolean checkStopped() {
        boolean state = isStopped();
        if (state) {
            log.warn("service stopped");
        }
        return state;
    }

    /**
     * Builds a job and trigger named after uid from the settings and puts them on the scheduler
     * chosen by the local flag. A local task of another installation is only removed from the
     * local scheduler. The task is also removed from the other scheduler, which covers a changed
     * local flag. If an equal job and trigger are already stored nothing changes, so a task whose
     * start comes from a delay is not restarted every time scheduleTasks runs. Otherwise the old
     * job is deleted and the new one is stored.
     */
    public void scheduleTask(String uid, ScheduledTaskSettings settings) throws Exception {
        if (checkStopped()) {return;}
        if (!settings.isEnabled()) {
            return;
        }
        if (settings.isLocal() && !TextUtil.isBlank(settings.getInstallationId()) &&
                !Environment.getApplicationId().equals(settings.getInstallationId())) {
            localScheduler.unscheduleJob(new TriggerKey(uid));
            return;
        }
        JobBuilder jobBuilder = JobBuilder.newJob();
        // A job class that cannot be found makes Class.forName throw, and the exception goes to
        // the caller.
        jobBuilder.ofType((Class<? extends Job>) Class.forName(settings.getJobClass()));
        jobBuilder.withIdentity(uid);
        jobBuilder.withDescription(settings.getName());
        for (NamedValue nv : settings.getDataMap()) {
            jobBuilder.usingJobData(nv.getName(), nv.getValue());
        }
        TriggerBuilder<Trigger> triggerBuilder = TriggerBuilder.newTrigger();
        triggerBuilder.withIdentity(uid);
        triggerBuilder.withDescription(settings.getName());
        // The delay is in milliseconds from now; for example, a delay of 60000 starts the trigger
        // one minute after this call.
        if (settings.getDelay() != null) {
            triggerBuilder.startAt(new Date(System.currentTimeMillis() + settings.getDelay()));
        } else {
            triggerBuilder.startNow();
        }
        // A cron expression wins over a period. If neither is set, no schedule is given and
        // Quartz's default simple schedule fires the job once.
        if (settings.getCron() != null) {
            triggerBuilder.withSchedule(
                    CronScheduleBuilder.cronSchedule(settings.getCron()).
                            withMisfireHandlingInstructionIgnoreMisfires()
            );
        } else if (settings.getPeriod() != null) {
            triggerBuilder.withSchedule(
                    SimpleScheduleBuilder.simpleSchedule().withIntervalInMilliseconds(settings.getPeriod()).
                            repeatForever().withMisfireHandlingInstructionIgnoreMisfires()
            );
        }
        // The other scheduler is cleared only when the two fields are separate objects; if they
        // were one scheduler, unscheduling there would remove the task just before it is
        // scheduled.
        Scheduler scheduler = settings.isLocal() ? localScheduler : globalScheduler;
        Scheduler antagonist = !settings.isLocal() ? localScheduler : globalScheduler;
        if (antagonist != scheduler) {
            antagonist.unscheduleJob(new TriggerKey(uid));
            ScheduledTasksMonitor.unscheduled(uid, settings);
        }
        JobDetail jobDetail = jobBuilder.build();
        Trigger trigger = triggerBuilder.build();
        boolean scheduleIt = true;
        JobDetail oldJobDetail = scheduler.getJobDetail(jobDetail.getKey());
        // Unchanged settings keep the stored job. For example, a cron task rescheduled with the
        // same expression matches the stored job and trigger, so scheduleIt stays false and the
        // monitor is not notified.
        if (oldJobDetail != null) {
            if (equalsJobDetails(oldJobDetail, jobDetail)) {
                List<? extends Trigger> oldTriggers = scheduler.getTriggersOfJob(jobDetail.getKey());
                // A stored job with no triggers counts as changed, so it is deleted and scheduled
                // again.
                boolean diff = oldTriggers.size() == 0;
                for (Trigger oldTrigger : oldTriggers) {
                    if (!equalsTriggers(oldTrigger, trigger)) {
                        diff = true;
                        break;
                    }
                }
                if (diff) {
                    scheduler.deleteJob(oldJobDetail.getKey());
                } else {
                    scheduleIt = false;
                }
            } else {
                // Deleting the job also deletes its triggers, so the later scheduleJob call does
                // not clash with the old trigger key.
                scheduler.deleteJob(oldJobDetail.getKey());
            }
        }
        if (scheduleIt) {
            scheduler.scheduleJob(jobDetail, trigger);
            ScheduledTasksMonitor.scheduled(uid, settings);
        }
        log.debug(String.format("task %s scheduled %s", settings.toString(), settings.isLocal()?"locally":"globally") );
    }

    /**
     * Removes the trigger named uid from the scheduler matching the current local flag and tells
     * the monitor. Local tasks of another installation are ignored, just as scheduleTask ignores
     * them.
     */
    public void unscheduleTask(String uid, ScheduledTaskSettings settings) throws Exception {
        if (checkStopped()) {return;}
        if (settings.isLocal() && !TextUtil.isBlank(settings.getInstallationId()) &&
                !Environment.getApplicationId().equals(settings.getInstallationId())) {
            return;
        }
        (settings.isLocal() ? localScheduler : globalScheduler).unscheduleJob(new TriggerKey(uid));
        ScheduledTasksMonitor.unscheduled(uid,settings);
        log.debug(String.format("task %s unscheduled", settings.toString()));
    }

    /**
     * Puts only the global scheduler in standby; local jobs keep running. The flag is set after
     * standby succeeds, so a failure leaves paused false and the checker tries again on its next
     * pass.
     */
    protected void pause() throws Exception {
        if (!disabled && !isStopped()) {
            globalScheduler.standby();
            log.info("global scheduler paused");
            paused.set(true);
        }
    }

    /**
     * The resume() call on Scheduler start brings the global scheduler out of standby; paused is
     * cleared only after that succeeds.
     */
    protected void resume() throws Exception {
        if (!disabled && !isStopped()) {
            globalScheduler.start();
            log.info("global scheduler resumed");
            paused.set(false);
        }
    }

    @Override
    public void start() throws Exception {
        if (disabled) {
            return;
        }
        localScheduler.start();
        log.info("started local scheduler");
        if (! checkPause()) {
            globalScheduler.start();
            log.info("started global scheduler");
        } else {
            pause();
        }
        // As a daemon, the checker does not keep the JVM alive on its own.
        checker.setDaemon(true);
        checker.start();
    }

    @Override
    public void stop() throws Exception {
        if (disabled) {
            return;
        }
        stopped.set(true);
        boolean inProgress = shuttingDown.getAndSet(true);
        if (localScheduler != null) {
            if (!inProgress) {
                log.info("local scheduler shut down in progress...");
            }
            localScheduler.shutdown(true);
            log.info("local scheduler shut down");
            localScheduler = null;
        }
        if (globalScheduler != null) {
            if (!inProgress) {
                log.info("global scheduler shut down in progress...");
            }
            globalScheduler.shutdown(true);
            log.info("global scheduler shut down");
            globalScheduler = null;
        }
    }

    @Override
    public void initiateShutdown() throws Exception {
        if (disabled) {
            return;
        }
        stopped.set(true);
        shuttingDown.set(true);
        if (localScheduler != null) {
            log.info("local scheduler shut down in progress...");
            localScheduler.standby();
        }
        if (globalScheduler != null) {
            log.info("global scheduler shut down in progress...");
            globalScheduler.standby();
        }
    }

    @Override
    public boolean canStop() {
        return true;
    }

    /**
     * Treats two jobs as equal when key, description, job class and job data map all match; two
     * must not be null when one is not.
     */
    private boolean equalsJobDetails(JobDetail one, JobDetail two) {
        if (one == null) {
            return two == null;
        }
        if (!MiscUtil.equals(one.getKey(), two.getKey())) {
            return false;
        }
        if (!MiscUtil.equals(one.getDescription(), two.getDescription())) {
            return false;
        }
        if (!MiscUtil.equals(one.getJobClass(), two.getJobClass())) {
            return false;
        }
        if (!MiscUtil.equals(one.getJobDataMap(), two.getJobDataMap())) {
            return false;
        }
        return true;
    }

    /**
     * Compares the common trigger properties, then the properties of the type. Start time and next
     * fire time are not compared, so a changed delay alone keeps the stored trigger. A trigger of
     * any other type always counts as different and is replaced. The casts on two are safe because
     * the class check comes first.
     */
    private boolean equalsTriggers(Trigger one, Trigger two) {
        if (one == null) {
            return two == null;
        }
        if (!MiscUtil.equals(one.getClass(), two.getClass())) {
            return false;
        }
        if (!MiscUtil.equals(one.getKey(), two.getKey())) {
            return false;
        }
        if (!MiscUtil.equals(one.getDescription(), two.getDescription())) {
            return false;
        }
        if (one.getPriority() != two.getPriority()) {
            return false;
        }
        if (!MiscUtil.equals(one.getCalendarName(), two.getCalendarName())) {
            return false;
        }
        if (!MiscUtil.equals(one.getEndTime(), two.getEndTime())) {
            return false;
        }
        if (one.getMisfireInstruction() != two.getMisfireInstruction()) {
            return false;
        }
        if (one instanceof CalendarIntervalTrigger) {
            if (!MiscUtil.equals(((CalendarIntervalTrigger) one).getRepeatIntervalUnit(), ((CalendarIntervalTrigger) two).getRepeatIntervalUnit())) {
                return false;
            }
            if (((CalendarIntervalTrigger) one).getRepeatInterval() != ((CalendarIntervalTrigger) two).getRepeatInterval()) {
                return false;
            }
            if (((CalendarIntervalTrigger) one).getTimesTriggered() != ((CalendarIntervalTrigger) two).getTimesTriggered()) {
                return false;
            }
            if (!MiscUtil.equals(((CalendarIntervalTrigger) one).getTimeZone(), ((CalendarIntervalTrigger) two).getTimeZone())) {
                return false;
            }
            if (((CalendarIntervalTrigger) one).isPreserveHourOfDayAcrossDaylightSavings() != ((CalendarIntervalTrigger) two).isPreserveHourOfDayAcrossDaylightSavings()) {
                return false;
            }
            if (((CalendarIntervalTrigger) one).isSkipDayIfHourDoesNotExist() != ((CalendarIntervalTrigger) two).isSkipDayIfHourDoesNotExist()) {
                return false;
            }
        } else if (one instanceof CronTrigger) {
            if (!MiscUtil.equals(((CronTrigger) one).getCronExpression(), ((CronTrigger) two).getCronExpression())) {
                return false;
            }
            if (!MiscUtil.equals(((CronTrigger) one).getTimeZone(), ((CronTrigger) two).getTimeZone())) {
                return false;
            }
        } else if (one instanceof DailyTimeIntervalTrigger) {
            if (!MiscUtil.equals(((DailyTimeIntervalTrigger) one).getRepeatIntervalUnit(), ((DailyTimeIntervalTrigger) two).getRepeatIntervalUnit())) {
                return false;
            }
            if (((DailyTimeIntervalTrigger) one).getRepeatCount() != ((DailyTimeIntervalTrigger) two).getRepeatCount()) {
                return false;
            }
            if (((DailyTimeIntervalTrigger) one).getRepeatInterval() != ((DailyTimeIntervalTrigger) two).getRepeatInterval()) {
                return false;
            }
            if (!MiscUtil.equals(((DailyTimeIntervalTrigger) one).getStartTimeOfDay(), ((DailyTimeIntervalTrigger) two).getStartTimeOfDay())) {
                return false;
            }
            if (!MiscUtil.equals(((DailyTimeIntervalTrigger) one).getEndTimeOfDay(), ((DailyTimeIntervalTrigger) two).getEndTimeOfDay())) {
                return false;
            }
            if (!MiscUtil.equals(((DailyTimeIntervalTrigger) one).getDaysOfWeek(), ((DailyTimeIntervalTrigger) two).getDaysOfWeek())) {
                return false;
            }
        } else if (one instanceof SimpleTrigger) {
            // Catches a changed period: a stored interval of 60000 against a new 30000 returns
            // false, and scheduleTask replaces the job.
            if (((SimpleTrigger) one).getRepeatCount() != ((SimpleTrigger) two).getRepeatCount()) {
                return false;
            }
            if (((SimpleTrigger) one).getRepeatInterval() != ((SimpleTrigger) two).getRepeatInterval()) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    // сколько должно пройти после nextFireTime, чтобы триггер в состоянии BLOCKED считался зависшим
    private volatile long blockedTimeout = 120000; //2min
    /**
     * Under LockUtil's lock "scheduler-service-maintain" (given 2 seconds), scans the global
     * scheduler for BLOCKED triggers whose next fire time is at least blockedTimeout ms in the
     * past. It resets those with no fired-trigger record. For example, with the default 120000 a
     * trigger due at 10:00:00 qualifies from 10:02:00 on, but not at 10:01:59.
     */
    private void checkBlocked() throws SchedulerException, InterruptedException {
        LockUtil.lock(
                "scheduler-service-maintain",
                2L,
                TimeUnit.SECONDS,
                () -> {
                    Set<TriggerKey> keys = globalScheduler.getTriggerKeys(null);
                    for (TriggerKey key : keys) {
                        Trigger.TriggerState state = globalScheduler.getTriggerState(key);
                        if (state != Trigger.TriggerState.BLOCKED) {
                            continue;
                        }

                        Trigger trigger = globalScheduler.getTrigger(key);
                        Date nextFireTime = trigger.getNextFireTime();
                        if (null != nextFireTime
                                // В задании уже давно есть NextFire, при этом оно отсутствует в таблице запущенных заданий
                                && !MiscUtil.toLocalDateTime(nextFireTime).plus(blockedTimeout, ChronoUnit.MILLIS).isAfter(LocalDateTime.now())
                        ) {
                            try {
                                // Reaches the job store through Quartz's private fields sched and
                                // resources, because the fired-trigger table can only be read
                                // through the store's delegate.
                                Field schedField = StdScheduler.class.getDeclaredField("sched");
                                schedField.setAccessible(true);
                                QuartzScheduler sched = (QuartzScheduler) schedField.get(globalScheduler);
                                Field resourceField = QuartzScheduler.class.getDeclaredField("resources");
                                resourceField.setAccessible(true);
                                QuartzSchedulerResources resources = (QuartzSchedulerResources) resourceField.get(sched);
                                JobStore jobStore = resources.getJobStore();
                                // Only JDBC-backed stores derived from JobStoreSupport keep
                                // fired-trigger records; with any other store the trigger is left
                                // alone.
                                if (!JobStoreSupport.class.isInstance(jobStore)) {
                                    continue;
                                }

                                JobStoreSupport jobStoreSupport = (JobStoreSupport) jobStore;
                                Method getDelegateMethod = JobStoreSupport.class.getDeclaredMethod("getDelegate");
                                getDelegateMethod.setAccessible(true);
                                DriverDelegate driverDelegate = (DriverDelegate) getDelegateMethod.invoke(jobStoreSupport);
                                // executeInLock is looked up by name only; if several overloads
                                // exist, findAny may pick any of them.
                                Method executeInLockMethod = Arrays.stream(JobStoreSupport.class.getDeclaredMethods())
                                        .filter(m -> "executeInLock".equals(m.getName()))
                                        .findAny()
                                        .orElseThrow(() ->
                                                new NoSuchMethodException(JobStoreSupport.class.getName() + ".executeInLock"));

                                // Reading Quartz's own trigger-lock name means the select below
                                // runs under the same lock Quartz takes for trigger changes.
                                Field lockTriggerAccessField = JobStoreSupport.class.getDeclaredField("LOCK_TRIGGER_ACCESS");
                                lockTriggerAccessField.setAccessible(true);
                                String lockTriggerAccess = (String) lockTriggerAccessField.get(null); //см. JobStoreSupport

                                executeInLockMethod.setAccessible(true);
                                // The lambda is typed as TransactionCallbackAccess so it
                                // implements Quartz's protected TransactionCallback; it returns
                                // how many fired records exist for this trigger's name and group,
                                // wrapping an SQLException in a JobPersistenceException.
                                int count = (int) executeInLockMethod.invoke(jobStore,
                                        lockTriggerAccess,
                                        (JobStoreSupportAccess.
                                                TransactionCallbackAccess<Integer>)
                                                (conn) -> {
                                                    try {
                                                        List<FiredTriggerRecord> firedRecords = driverDelegate.selectFiredTriggerRecords(conn, key.getName(), key.getGroup());
                                                        return firedRecords.size();
                                                    } catch (SQLException ex) {
                                                        String errorMsg = "select fired triggers failed for key '" + key + "': " + ex.getMessage();
                                                        JobPersistenceException jpe = new JobPersistenceException(errorMsg, ex);
                                                        throw jpe;
                                                    }
                                                }
                                );
                                // A fired record means the job is really running, so BLOCKED is
                                // expected and the trigger is left alone.
                                if (count != 0) {
                                    continue;
                                }
                            } catch (Exception e) {
                                // Any reflection or database failure aborts the whole scan; the
                                // checker logs it and tries again on its next pass.
                                throw new SchedulerException("an unexpected error has occurred: " + e.getMessage(), e);
                            }
                            log.warn("fix blocked trigger!" +
                                    " Trigger details:" +
                                    " name=" + key.getName() +
                                    ", description=" + trigger.getDescription() +
                                    ", nextFireTime=" + nextFireTime);
                            // Pausing and then resuming makes Quartz reset the trigger's state, so
                            // it is no longer held as BLOCKED.
                            globalScheduler.pauseTrigger(key);
                            globalScheduler.resumeTrigger(key);
                        }

                    }
                },
                () -> {
                }
        );
    }

    /**
     * Класс для получения доступа к protected классам
     */
    abstract static class JobStoreSupportAccess extends JobStoreSupport {
        /**
         * Widens access to JobStoreSupport's protected TransactionCallback so checkBlocked can use
         * it as a lambda type; the enclosing class is abstract and serves only to hold this
         * interface.
         */
        interface TransactionCallbackAccess<E> extends TransactionCallback<E> {
        }
    }

    private boolean checkPause() {
        // The file ".ban_balance" in the root folder signals that the global scheduler should be
        // in standby; start checks it once and the checker checks it on every pass.
        return new File(Environment.getRootFolder(), ".ban_balance").exists();
    }

    /**
     * Milliseconds between checker passes; the default 25000 can be changed by the scheduler's
     * check.timeout setting.
     */
    private volatile long checkTimeout = 25000;
    /**
     * Each pass brings the paused state in line with the marker file and then runs checkBlocked.
     * Errors from a pass are logged and the loop goes on. Only an interrupt during sleep ends the
     * thread; an InterruptedException from checkBlocked is caught by the inner handler and does
     * not.
     */
    private final Thread checker = new Thread("scheduler-service-maintain") {
        @Override
        public void run() {
            try {
                while (!isStopped()) {
                    try {
                        try {
                            if (checkPause()) {
                                if (!isPaused()) {
                                    pause();
                                }
                            } else {
                                if (isPaused()) {
                                    // Qualified because Thread has its own resume() method, which
                                    // an unqualified call inside this anonymous Thread would
                                    // reach.
                                    SchedulerService.this.resume();
                                }
                            }
                            checkBlocked();
                        } catch (Throwable t) {
                            log.error("an unexpected error has occurred: " + t.getMessage(), t);
                        }
                        sleep(checkTimeout);
                    } catch (InterruptedException e) {
                        log.warn("scheduler maintain thread interrupted");
                        return;
                    } catch (Throwable t) {
                        log.error("an unexpected error has occurred: " + t.getMessage(), t);
                    }
                }
            } catch (Throwable t) {
                log.error("an unexpected error has occurred: " + t.getMessage(), t);
            }
        }
    };
}
