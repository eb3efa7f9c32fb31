/*
 * Keeps a persisted record of each scheduled task's lifecycle: when it was scheduled or
 * unscheduled, when its last run started and finished, and its last error. It also keeps in-memory
 * counts of running jobs and recent errors. Every update runs under a per-task named lock. The
 * update loads or creates the record with getOrCreate, changes the ScheduledTaskInfo, and writes
 * it back with save. Records are stored as serialized ScheduledTaskInfo bytes inside a
 * TemporalObject tagged with TAG. A local task gets one record per installation, while a non-local
 * task shares a single record under the literal "global".
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.TriggerKey;
import org.quartz.impl.SchedulerRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ScheduledTasksMonitor {
  private static final Logger LOG = LoggerFactory.getLogger(ScheduledTasksMonitor.class);
  private static final String TAG = "ScheduledTasksMonitor";
  /**
   * One process-wide set of counters, fed by the execution callbacks and read by the two static
   * getters below.
   */
  private static final Counters COUNTERS = new Counters();

  /**
   * Rolls the counter window first, so the value can change even when no job has started or
   * finished.
   */
  static int getNowRinning() {
    return COUNTERS.getNowRunning();
  }

  /**
   * Returns the errors counted in the previous window of just over a minute, not the current one;
   * see Counters.roll.
   */
  static int getErrors() {
    return COUNTERS.getErrors();
  }

  /**
   * Merges the current settings into the record and stamps who scheduled it and when. It runs
   * under the lock for uid, and a failure is only logged.
   */
  public static void scheduled(String uid, ScheduledTaskSettings settings) {
    doWithLock(uid, new Runnable() {
      @Override
      public void run() {
        // For a local task the record key uses this installation's id, otherwise "global". So uid
        // "abc" on a global task maps to record "abc|global".
        MiscUtil.Pair<TemporalObject, ScheduledTaskInfo> pair = getOrCreate(uid, settings.isLocal() ? Environment.getApplicationId() : "global");
        ScheduledTaskInfo info = pair.getSecond();
        ScheduledTaskInfo.update(info, settings);
        info.setScheduled(new Date());
        info.setScheduledInstallationId(Environment.getApplicationId());
        save(pair);
      }
    });
  }

  /**
   * Mirrors scheduled, but stamps the unscheduled time and installation instead. The scheduled
   * fields are left untouched.
   */
  public static void unscheduled(String uid, ScheduledTaskSettings settings) {
    doWithLock(uid, new Runnable() {
      @Override
      public void run() {
        MiscUtil.Pair<TemporalObject, ScheduledTaskInfo> pair = getOrCreate(uid, settings.isLocal() ? Environment.getApplicationId() : "global");
        ScheduledTaskInfo info = pair.getSecond();
        ScheduledTaskInfo.update(info, settings);
        info.setUnscheduled(new Date());
        info.setUnscheduledInstallationId(Environment.getApplicationId());
        save(pair);
      }
    });
  }

  /**
   * The running counter is bumped before, and outside, the lock, so the count still moves if the
   * lock or the storage fails.
   */
  static void executionStarted(JobDetail jobDetail) {
    COUNTERS.executionStarted();
    // The Quartz job name is used as the settings uid, so jobs must be registered under that uid
    // for a record to be found.
    String settingsUid = jobDetail.getKey().getName();
    doWithLock(settingsUid,
        new Runnable() {
          @Override
          public void run() {
            EntityContainer<ScheduledTaskSettings> ctr = EntityStorage.get().load(ScheduledTaskSettings.class, settingsUid);
            // If the settings entity no longer exists, no record is written, but the counter has
            // already been incremented.
            if (ctr == null) {
              return;
            }
            MiscUtil.Pair<TemporalObject, ScheduledTaskInfo> pair = getOrCreate(settingsUid, ctr.getEntity().isLocal() ? Environment.getApplicationId() : "global");
            ScheduledTaskInfo info = pair.getSecond();
            info.setLastExecutionStarted(new Date());
            info.setLastExecutionInstallationId(Environment.getApplicationId());
            save(pair);
          }
        }
    );
  }

  /**
   * A non-null error is counted and stored as the last error. A normal finish leaves the previous
   * error fields in place.
   */
  static void executionFinished(JobDetail jobDetail, final Throwable error) {
    COUNTERS.executionFinished(error != null);
    String settingsUid = jobDetail.getKey().getName();
    doWithLock(settingsUid,
        new Runnable() {
          @Override
          public void run() {
            EntityContainer<ScheduledTaskSettings> ctr = EntityStorage.get().load(ScheduledTaskSettings.class, settingsUid);
            if (ctr == null) {
              return;
            }
            MiscUtil.Pair<TemporalObject, ScheduledTaskInfo> pair = getOrCreate(settingsUid, ctr.getEntity().isLocal() ? Environment.getApplicationId() : "global");
            ScheduledTaskInfo info = pair.getSecond();
            info.setLastExecutionFinished(new Date());
            if (error != null) {
              info.setLastError(error);
              info.setLastErrorDate(new Date());
              info.setLastErrorInstallationId(Environment.getApplicationId());
            }
            save(pair);
          }
        }
    );
  }

  /**
   * The key must be a full record key as built by buildKey, such as "abc|global", not a bare
   * settings uid. The method returns null both when no record exists and when its bytes cannot be
   * deserialized.
   */
  public static ScheduledTaskInfo getTaskInfo(String key) {
    SearchQuery query = new SearchQuery();
    query.getCriteria().getCriterions().add(SearchCriterion.eq("uid", key));
    List<TemporalObject> data = AssetsStorage.get().search(TemporalObject.class, query).getData();
    if (!data.isEmpty()) {
      try {
        return (ScheduledTaskInfo) new ObjectInputStream(new ByteArrayInputStream(data.get(0).getData())).readObject();
      } catch (Exception e) {
        LOG.error("failed deserializing data", e);
        return null;
      }
    }
    return null;
  }

  /**
   * Finds every record by TAG, then loads each one again by uid and uses only that loaded object's
   * data. Records that vanish in between or fail to deserialize are skipped after logging, so the
   * list can be shorter than the search hits.
   */
  public static List<ScheduledTaskInfo> getTasksInfo() {
    SearchQuery query = new SearchQuery();
    query.getCriteria().getCriterions().add(SearchCriterion.eq(TemporalObject.Property.tag.name(), TAG));
    query.getPreferredProperties().add(TemporalObject.Property.tag.name());
    List<TemporalObject> uids = AssetsStorage.get().search(TemporalObject.class, query).getData();
    List<ScheduledTaskInfo> result = new ArrayList<>(uids.size());
    for (TemporalObject toUid : uids) {
      try {
        TemporalObject to = AssetsStorage.get().load(TemporalObject.class, toUid.getUid());
        if (to == null) {
          continue;
        }
        result.add((ScheduledTaskInfo) new ObjectInputStream(new ByteArrayInputStream(to.getData())).readObject());
      } catch (Exception e) {
        LOG.error("failed deserializing data", e);
      }
    }
    return result;
  }

  /**
   * The lock is per settings uid, not per record key, so local and global updates of one task are
   * serialized together. The task runs only if the lock is acquired within 10 seconds. Otherwise a
   * warning is logged and the update is dropped, and any exception is logged rather than thrown to
   * the caller.
   */
  private static void doWithLock(String key, Runnable task) {
    String lockName = "scheduled-tasks-monitor-" + key;
    try {
      LockUtil.lock(lockName, 10, TimeUnit.SECONDS,
          (LockUtil.RunnableWithException) task::run,
          (LockUtil.RunnableWithException) () -> LOG.warn("failed acquiring lock " + lockName));
    } catch (Exception e) {
      LOG.error("failed executing with lock " + lockName, e);
    }
  }

  /**
   * Example: settings uid "abc" and installation "node1" give "abc|node1". This key is also the
   * TemporalObject uid.
   */
  static String buildKey(String settingsUid, String installationId) {
    return settingsUid + '|' + installationId;
  }

  /**
   * Returns the stored object and its decoded info, or a new unsaved pair. The pair is persisted
   * only when save is called.
   */
  static MiscUtil.Pair<TemporalObject, ScheduledTaskInfo> getOrCreate(String settingsUid, String installationId) {
    SearchQuery query = new SearchQuery();
    query.getCriteria().getCriterions().add(SearchCriterion.eq("uid", buildKey(settingsUid, installationId)));
    List<TemporalObject> data = AssetsStorage.get().search(TemporalObject.class, query).getData();
    ScheduledTaskInfo info;
    TemporalObject to;
    // A new object carries TAG so getTasksInfo finds it, and it references the settings entity by
    // class name and uid.
    if (data.isEmpty()) {
      info = new ScheduledTaskInfo(settingsUid, installationId);
      to = new TemporalObject(info.getKey());
      to.setTag(TAG);
      to.setReferenceType(ScheduledTaskSettings.class.getName());
      to.setReferenceUid(settingsUid);
    } else {
      to = data.get(0);
      try {
        info = (ScheduledTaskInfo) new ObjectInputStream(new ByteArrayInputStream(to.getData())).readObject();
      } catch (Exception e) {
        LOG.error("failed deserializing data", e);
        // Unreadable stored bytes are replaced with a fresh info. The existing object is reused,
        // so the next save overwrites the bad data.
        info = new ScheduledTaskInfo(settingsUid, Environment.getApplicationId());
      }
    }
    return new MiscUtil.Pair<>(to, info);
  }

  /**
   * Serializes the info into the object and sets its expiry before storing it.
   */
  static void save(MiscUtil.Pair<TemporalObject, ScheduledTaskInfo> pair) {
    TemporalObject to = pair.getFirst();
    ScheduledTaskInfo taskInfo = pair.getSecond();
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      new ObjectOutputStream(baos).writeObject(taskInfo);
      to.setData(baos.toByteArray());
    } catch (Exception e) {
      LOG.error("failed serializing data", e);
      // If serialization fails, the record is still saved with empty data, and later reads of it
      // log a deserialization failure.
      to.setData(new byte[0]);
    }
    // The expiry base is the trigger's next fire time when that time is in the future. Otherwise
    // it is now plus 48 hours, which also covers no trigger or no next fire time.
    Date nextFireTime = Optional.ofNullable(taskInfo.getTrigger()).
        map(Trigger::getNextFireTime).
        filter(d -> d.after(new Date())).
        orElse(MiscUtil.addHoursToDate(new Date(), 48));
    // One hour of slack past the base. A trigger next firing at 10:00 expires the record at 11:00,
    // and with no trigger the record lasts 49 hours from now.
    to.setExpired(MiscUtil.addHoursToDate(nextFireTime, 1));
    AssetsStorage.get().save(to);
    LOG.debug(String.format("task info updated for %s (%s)", taskInfo.getName(), taskInfo.getSettingsUid()));
  }

  private ScheduledTasksMonitor() {
  }

  /**
   * Everything except settings is written by Java serialization, including the last Throwable.
   * That means the stored error's classes must be serializable and loadable wherever the record is
   * read.
   */
  public static class ScheduledTaskInfo implements Serializable {
    private static final long serialVersionUID = -398503460080745294L;
    private final String settingsUid;
    private final String installationId;
    /**
     * Not serialized. It is reloaded lazily by getSettings after deserialization.
     */
    private transient ScheduledTaskSettings settings;
    private String name;
    private boolean local;
    private String cron;
    private Long period;
    private String scheduledInstallationId;
    private Date scheduled;
    private String unscheduledInstallationId;
    private Date unscheduled;
    private String lastExecutionInstallationId;
    private Date lastExecutionStarted;
    private Date lastExecutionFinished;
    private String lastErrorInstallationId;
    private Date lastErrorDate;
    private Throwable lastError;

    /**
     * Copies only name, local, cron and period from the settings. The timestamps and installation
     * ids are set separately by the callers.
     */
    static void update(ScheduledTaskInfo info, ScheduledTaskSettings settings) {
      info.name = settings.getName();
      info.local = settings.isLocal();
      info.cron = settings.getCron();
      info.period = settings.getPeriod();
    }

    ScheduledTaskInfo(String uid, String instId) {
      settingsUid = uid;
      installationId = instId;
    }

    public String getKey() {
      return buildKey(settingsUid, installationId);
    }

    public String getSettingsUid() {
      return settingsUid;
    }

    public String getInstallationId() {
      return installationId;
    }

    /**
     * Loaded once and cached. If the settings entity is missing, an empty ScheduledTaskSettings is
     * cached, and any later reappearance of the entity is not seen.
     */
    public ScheduledTaskSettings getSettings() {
      if (settings == null) {
        EntityContainer<ScheduledTaskSettings> ctr = EntityStorage.get().load(ScheduledTaskSettings.class, settingsUid);
        settings = ctr == null ? new ScheduledTaskSettings() : ctr.getEntity();
      }
      return settings;
    }

    /**
     * Looks up the trigger at call time rather than storing it. The trigger is keyed by settings
     * uid in the default group, and the method returns the first match across all schedulers known
     * to Quartz's SchedulerRepository.
     */
    public Trigger getTrigger() {
      try {
        TriggerKey key = new TriggerKey(settingsUid);
        for (Scheduler scheduler : SchedulerRepository.getInstance().lookupAll()) {
          Trigger trigger = scheduler.getTrigger(key);
          if (trigger != null) {
            return trigger;
          }
        }
      } catch (Exception e) {
        // a failed lookup is treated as no trigger
      }
      return null;
    }

    public String getName() {
      return name;
    }

    public boolean isLocal() {
      return local;
    }

    public String getCron() {
      return cron;
    }

    public Long getPeriod() {
      return period;
    }

    public String getScheduledInstallationId() {
      return scheduledInstallationId;
    }

    void setScheduledInstallationId(String value) {
      this.scheduledInstallationId = value;
    }

    public Date getScheduled() {
      return scheduled;
    }

    void setScheduled(Date value) {
      this.scheduled = value;
    }

    public String getUnscheduledInstallationId() {
      return unscheduledInstallationId;
    }

    void setUnscheduledInstallationId(String value) {
      this.unscheduledInstallationId = value;
    }

    public Date getUnscheduled() {
      return unscheduled;
    }

    void setUnscheduled(Date value) {
      this.unscheduled = value;
    }

    public String getLastExecutionInstallationId() {
      return lastExecutionInstallationId;
    }

    void setLastExecutionInstallationId(String value) {
      this.lastExecutionInstallationId = value;
    }

    public Date getLastExecutionStarted() {
      return lastExecutionStarted;
    }

    void setLastExecutionStarted(Date value) {
      this.lastExecutionStarted = value;
    }

    public Date getLastExecutionFinished() {
      return lastExecutionFinished;
    }

    void setLastExecutionFinished(Date value) {
      this.lastExecutionFinished = value;
    }

    public String getLastErrorInstallationId() {
      return lastErrorInstallationId;
    }

    void setLastErrorInstallationId(String value) {
      this.lastErrorInstallationId = value;
    }

    public Date getLastErrorDate() {
      return lastErrorDate;
    }

    void setLastErrorDate(Date value) {
      this.lastErrorDate = value;
    }

    public Throwable getLastError() {
      return lastError;
    }

    void setLastError(Throwable value) {
      this.lastError = value;
    }
  }

  /**
   * Lock-free counters that also reset over time. roll runs at the start of every public operation
   * to advance the time windows.
   */
  private static class Counters {

    /**
     * Time of the last roll in milliseconds. It starts at 0, so the first roll always falls into
     * the full reset branch.
     */
    private final AtomicLong time = new AtomicLong();
    /**
     * Guard that lets only one thread perform a roll. Threads that lose the compareAndSet skip
     * rolling and carry on.
     */
    private final AtomicBoolean flag = new AtomicBoolean();
    private final AtomicInteger nowRunning = new AtomicInteger();
    private final AtomicInteger errors = new AtomicInteger();
    /**
     * Errors in the current window. errors holds the count published from the previous window.
     */
    private final AtomicInteger errors2 = new AtomicInteger();

    Counters() {
    }

    void executionStarted() {
      roll();
      nowRunning.incrementAndGet();
    }

    void executionFinished(boolean withError) {
      roll();
      // Clamped at zero so a finish without a matching start cannot leave a negative count.
      int value = nowRunning.decrementAndGet();
      if (value < 0) {
        nowRunning.set(0);
      }
      if (withError) {
        errors2.incrementAndGet();
      }
    }

    int getNowRunning() {
      roll();
      return nowRunning.get();
    }

    int getErrors() {
      roll();
      return errors.get();
    }

    /**
     * If more than 120 seconds have passed, both error counts are cleared, since no complete last
     * window exists. If more than 60 seconds have passed, the current count is published and a new
     * window begins. For example, with errors2 = 3 and a roll 70 seconds later, errors becomes 3
     * and errors2 becomes 0. A roll after 150 seconds leaves both at 0. nowRunning is never reset
     * here.
     */
    private void roll() {
      long now = System.currentTimeMillis();
      long d = TimeUnit.MILLISECONDS.toSeconds(now - time.get());
      if (d > 2 * 60) {
        if (flag.compareAndSet(false, true)) {
          try {
            time.set(now);
            errors.set(0);
            errors2.set(0);
          } finally {
            flag.set(false);
          }
        }
      } else if (d > 60) {
        if (flag.compareAndSet(false, true)) {
          try {
            time.set(now);
            errors.set(errors2.getAndSet(0));
          } finally {
            flag.set(false);
          }
        }
      }
    }
  }
}
