/*
 * Base for Quartz jobs: execute wraps a subclass's doJob with setup, parameter loading, optional
 * locking, logging, incident reporting and cleanup. A run goes through beforeExecution, copies the
 * merged job data and fire times into jobProperties, calls configure, then runs doJob either
 * directly or inside a LockUtil lock named from getLockName, and ends with afterExecution.
 * jobProperties, the runner thread and the stopping flag are shared between execute and the
 * helpers, so the getParameter methods only work while a run is in progress. A separately
 * persisted counter lets subclasses throttle failure emails through isSendFailEmail.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.time.FastDateFormat;
import org.quartz.DisallowConcurrentExecution;
import org.quartz.InterruptableJob;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DisallowConcurrentExecution
public abstract class BaseScheduledTask implements InterruptableJob {
    
    protected final transient Logger log = LoggerFactory.getLogger(getClass());
    
    public static final String PREV_FIRE_TIME = "prevFireTime";
    public static final String NEXT_FIRE_TIME = "nextFireTime";
    public static final String DISABLE_SCHEDULED_TASKS_SYSTEM_PROPERTY = "midoffice.disableScheduledTasks";

    /**
     * Null before the first run and after a successful one; after a failure it keeps that run's
     * values until the next execute replaces them.
     */
    protected volatile Properties jobProperties;

    /**
     * Thread currently inside execute, so that interrupt, called from another thread, can reach
     * it; null when no run is active.
     */
    private transient volatile Thread runner;

    /**
     * Hook called once per run, after jobProperties is filled and before doJob; the same object is
     * passed in, so getParameter also works here.
     */
    protected void configure(Properties p) throws Exception {
    }

    protected abstract void doJob() throws Exception;

    /**
     * Set by interrupt and cleared both at the start and at the end of execute, so a stop request
     * arriving outside a run is discarded.
     */
    private final transient AtomicBoolean stopping = new AtomicBoolean();

    private static final FastDateFormat DATE_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss.SSS");
    
    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        // The disable switch skips the whole run, including monitor and metrics bookkeeping,
        // unless the subclass overrides isSystem to return true.
        if ("true".equals(System.getProperty(DISABLE_SCHEDULED_TASKS_SYSTEM_PROPERTY)) && !isSystem()) {
            return;
        }
        long timing = System.currentTimeMillis();
        
        stopping.set(false);
        runner = Thread.currentThread();
        Throwable error = null;
        String threadName = Thread.currentThread().getName();
        // While the job runs, the thread name shows the task, the thread id and the start time;
        // the previous name is restored in finally.
        Thread.currentThread().setName(String.format("qrtz-task:[%s]-thread:[%s]-start:[%s]",
                MiscUtil.getSimpleClassName(getClass()), Long.toString(Thread.currentThread().getId()),
                DATE_FORMAT.format(new Date())));
        try {
            beforeExecution(context);
            jobProperties = new Properties();
            if(context.getMergedJobDataMap()!=null){
                for(Map.Entry<?,?> en:context.getMergedJobDataMap().entrySet()){
                    // Entries with a null key or value are dropped because Properties, being a
                    // Hashtable, rejects nulls.
                    if(en.getKey()!=null && en.getValue()!=null){
                        jobProperties.put(en.getKey(), en.getValue());
                    }
                }
            }
            if(context.getPreviousFireTime()!=null){
                // Fire times are stored as Date objects, so Properties.getProperty and the
                // getParameter methods return null for them; read them with jobProperties.get
                // instead.
                jobProperties.put(PREV_FIRE_TIME, context.getPreviousFireTime());
            }
            if(context.getNextFireTime()!=null){
                jobProperties.put(NEXT_FIRE_TIME, context.getNextFireTime());
            }
            // Read before configure, so configure cannot change the locking choice for this run.
            boolean concurrentExecution = allowConcurrentExecution();
            configure(jobProperties);
            String taskName = getClass().getName();
            log.info("Started scheduled task " + taskName);
            if(concurrentExecution) {
                doJob();
            } else {
                // Lock name example: the default getLockName gives
                // "task_com.evtavan.xtrip.server.DbMaintenanceTask.lock". If the lock is not
                // acquired within one minute, doJob is skipped and the run still counts as
                // successful.
                String lockName = "task_" + getLockName(jobProperties) + ".lock";
                log.info("lock lockName=" + lockName);
                LockUtil.lock(lockName, 1L, TimeUnit.MINUTES, this::doJob,
                        () -> log.info("lock not acquired, lockName=" + lockName));
                log.info("unlock lockName=" + lockName);
            }
            jobProperties = null;
            log.info(taskName + " executed for " + (System.currentTimeMillis() - timing) + " ms.");
            log.info(String.format("task executed, next fire time is %1$tF %1$tT", context.getNextFireTime()));
        } catch (Throwable t) {
            log.error("failed executing scheduled task", t);
            IncidentsLog.reportException(
                    String.format("failed executing scheduled task '%s'", context.getJobDetail().getDescription()), t);
            error = t;
            throw new JobExecutionException("task failed", t);
        } finally {
            // Runs on success and failure alike; afterExecution receives the caught error, or
            // null, and resets LogicalStorage for this thread.
            runner = null;
            stopping.set(false);
            afterExecution(context, timing, error);
            Thread.currentThread().setName(threadName);
        }
    }

    /**
     * Records a metric keyed by getMetricKey with the run's start timestamp, tells the monitor the
     * run ended with the given error, and resets storage state; the test subclass overrides it
     * with a no-op.
     */
    void afterExecution(JobExecutionContext context, long timing, Throwable error) {
        Metrics.get().timingAndEvent("profiling.scheduler." + Metrics.cleanKeyPart(getMetricKey()), timing);
        ScheduledTasksMonitor.executionFinished(context.getJobDetail(), error);
        LogicalStorage.reset();
    }

    /**
     * Authorizes storage access as system before the job touches it, and registers the start with
     * the monitor.
     */
    void beforeExecution(JobExecutionContext context) throws Exception {
        LogicalStorage.get().authorizeAsSystem();
        ScheduledTasksMonitor.executionStarted(context.getJobDetail());
    }

    /**
     * With the prefix added in afterExecution, the default key yields a metric such as
     * profiling.scheduler.DbMaintenanceTask before cleanKeyPart is applied.
     */
    protected String getMetricKey() {
        return MiscUtil.getSimpleClassName(getClass());
    }

    @Override
    public void interrupt() {
        // The flag is set before the interrupt, so a job woken from sleep or wait already sees
        // isToBeStopped as true.
        stopping.set(true);
        if (runner != null) {
            runner.interrupt();
        }
    }

    /**
     * Long-running doJob loops should poll this to stop cooperatively.
     */
    public boolean isToBeStopped() {
        return stopping.get();
    }

    /**
     * Returns null for missing keys and for non-String values such as the fire times; throws
     * NullPointerException outside a run, because jobProperties is null then.
     */
    protected String getParameter(String key) {
        return jobProperties.getProperty(key);
    }

    /**
     * Unparseable values are logged and replaced by the default: "abc" gives def, while "42" gives
     * 42.
     */
    protected int getParameter(String key, int def) {
        String val = jobProperties.getProperty(key);
        if (val == null) {
            return def;
        }
        try {
            return Integer.parseInt(val);
        } catch (Exception e) {
            log.error("unable to parse param "+key, e);
            return def;
        }
    }

    /**
     * Case-insensitive "true" or "yes" give true, any other non-blank text such as "1" gives
     * false, and null or blank text gives the default.
     */
    protected boolean getParameter(String key, boolean defaultValue) {
        String value = jobProperties.getProperty(key);
        if (!TextUtil.isBlank(value)) {
            return (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes"));
        }
        return defaultValue;
    }

    protected String getParameter(String key, String defaultValue) {
        return jobProperties.getProperty(key, defaultValue);
    }

    protected void debug(String... args) {
        if (!log.isDebugEnabled())
            return;
        StringBuilder sb = new StringBuilder();
        for (String s : args) {
            sb.append(s);
        }
        log.debug(sb.toString());
    }

    /**
     * Failure-email threshold N; while it is left at 0, isSendFailEmail always answers true.
     */
    protected final AtomicInteger fails = new AtomicInteger(0);
    
    /**
     * With N of 3, successive calls return false, false, true and then repeat, because fails()
     * counts calls in a stored counter that wraps back to 0 on reaching N.
     */
    protected boolean isSendFailEmail() throws Exception {
        if(fails.get() < 1) {
            return true;
        }
        return fails() == fails.get();
    }
    
    protected boolean isSystem() {
        return false;
    }
    
    /**
     * Under a lock named by failTag, loads or creates the stored counter, increments it, saves 0
     * instead once it reaches fails, and pushes the expiry one day ahead. It returns the
     * incremented value before any wrap: with fails at 3, a stored 2 becomes 3, 0 is saved and 3
     * is returned.
     */
    private int fails() throws Exception {
        final AtomicInteger failResult = new AtomicInteger(0);
        LockUtil.lock(failTag(), () -> {
            TemporalObject temporalObject = findTemporalObject();
            if(Objects.isNull(temporalObject)) {
                temporalObject = createTemporalObject();
            }
            int alreadyFails = toInt(temporalObject.getData()) + 1;
            failResult.set(alreadyFails);
            if(alreadyFails == fails.get()) {
                alreadyFails = 0;
            }
            temporalObject.setData(toByteArray(alreadyFails));
            temporalObject.setExpired(MiscUtil.addDaysToDate(new Date(), 1));
            AssetsStorage.get().save(temporalObject);
        });
        return failResult.get();
    }
    
    /**
     * A new counter starts at 0 and is only persisted by the caller's save.
     */
    private TemporalObject createTemporalObject() {
        TemporalObject temporalObject = new TemporalObject();
        temporalObject.setTag(failTag());
        temporalObject.setData(toByteArray(0));
        return temporalObject;
    }
    
    /**
     * The counter is keyed only by tag, so each task class has one shared count regardless of
     * which instance runs.
     */
    private TemporalObject findTemporalObject() {
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(TemporalObject.Property.tag.name(), failTag()));
        SearchResult<TemporalObject> searchResult = AssetsStorage.get().search(TemporalObject.class, searchQuery);
        return EntityStorageHelper.isEmpty(searchResult) ? null : searchResult.unique();
    }
    
    /**
     * Big-endian, which is ByteBuffer's default; the data must hold at least four bytes, or getInt
     * throws BufferUnderflowException.
     */
    private int toInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getInt();
    }
    
    private byte[] toByteArray(int i) {
        return ByteBuffer.allocate(4).putInt(i).array();
    }
    
    /**
     * The same string serves as the counter's tag and as its lock name, for example
     * com.evtavan.xtrip.server.DbMaintenanceTask.fail.
     */
    private String failTag() {
        return getClass().getName() + ".fail";
    }

    /**
     * Override this to include job parameters when runs with different data should lock
     * separately; execute wraps the result as task_<name>.lock.
     */
    protected String getLockName(Properties jobProperties) {
       return getClass().getName();
    }

    /**
     * Returning true bypasses the named lock, and doJob is called directly.
     */
    protected boolean allowConcurrentExecution() {
        return false;
    }
}
