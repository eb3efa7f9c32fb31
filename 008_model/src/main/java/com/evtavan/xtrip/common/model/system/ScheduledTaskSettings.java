/*
 * Describes one scheduled job as a system settings entry: the job class to run, a cron expression
 * or a period, a start delay, an enabled flag, whether it is bound to one installation, and a set
 * of named parameters. The constructor fixes the settings type. toXML and fromXML move every field
 * through XHelper under the same element names, and copyFrom takes over all fields from another
 * instance after the base class copy.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Schedule of a task: the job class, a cron expression or a period in milliseconds, an initial
 * delay, its parameters, and whether it runs on one installation only (local) or on the cluster.
 */
public class ScheduledTaskSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 5384221196307045962L;

    private String jobClass;
    private String cron;
    /**
     * Period and delay are nullable. An unset value is passed to the writer as null rather than as
     * zero.
     */
    private Long period;
    private Long delay;
    private boolean enabled;
    private boolean local;
    private String installationId;
    /**
     * Keeps the parameters in insertion order and holds each equal NamedValue only once. The set
     * is final and has no setter, so callers change it through getDataMap.
     */
    private final Set<NamedValue> dataMap = new LinkedHashSet<>();

    public ScheduledTaskSettings() {
        setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);
    }

    public String getJobClass() {
        return jobClass;
    }

    public void setJobClass(String jobClass) {
        this.jobClass = jobClass;
    }

    public String getCron() {
        return cron;
    }

    public void setCron(String cron) {
        this.cron = cron;
    }

    public Long getPeriod() {
        return period;
    }

    public void setPeriod(Long period) {
        this.period = period;
    }

    public Long getDelay() {
        return delay;
    }

    public void setDelay(Long delay) {
        this.delay = delay;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public Set<NamedValue> getDataMap() {
        return dataMap;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "jobClass", jobClass);
	XHelper.writeString(elm, "cron", cron);
	XHelper.writeString(elm, "period", period == null ? null : period.toString());
	XHelper.writeString(elm, "delay", delay == null ? null : delay.toString());
	XHelper.writeBoolean(elm, "enabled", enabled);
	XHelper.writeBoolean(elm, "local", local);
	XHelper.writeString(elm, "installationId", installationId);
	XHelper.writeElements(elm, "dataMap", dataMap);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	jobClass = XHelper.readString(elm, "jobClass");
	cron = XHelper.readString(elm, "cron");
	// The value is stored as decimal text, so "60000" becomes 60000L. Text that is not a whole
	// number makes Long.valueOf throw NumberFormatException.
	period = XHelper.readString(elm, "period") == null ? null : Long.valueOf(XHelper.readString(elm, "period"));
	delay = XHelper.readString(elm, "delay") == null ? null : Long.valueOf(XHelper.readString(elm, "delay"));
	enabled = XHelper.readBoolean(elm, "enabled", false);
	local = XHelper.readBoolean(elm, "local", false);
	installationId = XHelper.readString(elm, "installationId");
	// Cleared first, so reading into a reused object replaces the parameters instead of adding to
	// them.
	dataMap.clear();
	XHelper.addListElements(elm, "dataMap", dataMap, NamedValue.class);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	ScheduledTaskSettings src = (ScheduledTaskSettings) source;
	jobClass = src.jobClass;
	cron = src.cron;
	period = src.period;
	delay = src.delay;
	enabled = src.enabled;
	local = src.local;
	installationId = src.installationId;
	dataMap.clear();
	// The same NamedValue objects are now held by both sets; they are not duplicated.
	dataMap.addAll(src.dataMap);
    }
}
