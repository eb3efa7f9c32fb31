/*
 * Describes one long-running task for monitoring: its uid, its task name, when it started, and its
 * progress. Every field is set through a setter, and nothing is checked or derived.
 */
package com.evtavan.xtrip.common.model.profiling;

import java.io.Serializable;
import java.util.Date;

/**
 * A running process (long-running task) as monitored: its uid, name, start and progress in percent.
 */
public class RunningProcessDescription implements Serializable {

    private static final long serialVersionUID = 3620175913356802134L;

    private String uid;
    private String taskName;
    private Date startDate;
    /**
     * A byte holds -128 to 127, so progress from 0 to 100 fits. Nothing here keeps the value
     * inside that range.
     */
    private byte progress;

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String value) {
        taskName = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public byte getProgress() {
        return progress;
    }

    public void setProgress(byte value) {
        progress = value;
    }
}
