/*
 * JMX bean that exposes the ScheduledTasksMonitor counts of running tasks and of errors; its
 * object name is the application name followed by :name=scheduledTasks.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.jmx.AbstractAnnotatedJmxBean;
import com.evtavan.xtrip.common.util.TextUtil;

import org.weakref.jmx.Managed;

public class ScheduledTasksJmxBean extends AbstractAnnotatedJmxBean {

    private static final String DEFAULT_APP_NAME = "Midoffice";
    private final String appName;

    public ScheduledTasksJmxBean() {
        this.appName = DEFAULT_APP_NAME;
    }

    public ScheduledTasksJmxBean(String name) {
        // A blank name falls back to Midoffice, which gives the object name
        // Midoffice:name=scheduledTasks.
        this.appName = !TextUtil.isBlank(name) ? name : DEFAULT_APP_NAME;
    }

    @Override
    protected String getOname() {
        return appName + ":name=scheduledTasks";
    }

    @Managed
    public int getNowRunningTasks() {
        return ScheduledTasksMonitor.getNowRinning();
    }

    @Managed
    public int getLastMinuteErrors() {
        return ScheduledTasksMonitor.getErrors();
    }
}
