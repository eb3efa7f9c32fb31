/*
 * Stores the settings for long running tasks: a list of working periods, two intervals in seconds
 * and an installation id. As a BaseEntity it supports XML writing and reading and copying from
 * another instance. Each of these operations first calls the BaseEntity version and then handles
 * this class's own fields. The working period list is created once and never replaced:
 * getWorkingPeriods hands it out for in-place edits, and fromXML and copyFrom refill the same
 * list.
 */
package com.evtavan.xtrip.common.model.system.lrt;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Long running tasks settings.
 */
public class LongRunningTasksSettings extends BaseEntity {

    private static final long serialVersionUID = 4271483437407877275L;

    /**
     * Final and returned live by getWorkingPeriods, so callers edit the periods in place; there is
     * no setter.
     */
    private final List<WorkingPeriod> workingPeriods = new ArrayList<>();
    private int poolingPeriodInSeconds;
    private int poolingDelayInSeconds;
    private String installationId;

    public List<WorkingPeriod> getWorkingPeriods() {
        return workingPeriods;
    }

    public int getPoolingPeriodInSeconds() {
        return poolingPeriodInSeconds;
    }

    public void setPoolingPeriodInSeconds(int value) {
        poolingPeriodInSeconds = value;
    }

    public int getPoolingDelayInSeconds() {
        return poolingDelayInSeconds;
    }

    public void setPoolingDelayInSeconds(int value) {
        poolingDelayInSeconds = value;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String value) {
        installationId = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The inherited BaseEntity state is written first, then this class's fields; fromXML and
        // copyFrom keep the same super-first order.
        super.toXML(elm);
        XHelper.writeCollection(elm, "workingPeriods", workingPeriods);
        XHelper.writeInt(elm, "poolingPeriodInSeconds", poolingPeriodInSeconds);
        XHelper.writeInt(elm, "poolingDelayInSeconds", poolingDelayInSeconds);
        XHelper.writeString(elm, "installationId", installationId);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The list is cleared before reading so that deserializing into an existing instance does
        // not append to the old periods; when readCollection yields null, the list stays empty.
        workingPeriods.clear();
        List<WorkingPeriod> workingPeriodsValue = XHelper.readCollection(elm, "workingPeriods");
        if (workingPeriodsValue != null) {
            workingPeriods.addAll(workingPeriodsValue);
        }
        // Both intervals pass 0 as their readInt default.
        poolingPeriodInSeconds = XHelper.readInt(elm, "poolingPeriodInSeconds", 0);
        poolingDelayInSeconds = XHelper.readInt(elm, "poolingDelayInSeconds", 0);
        installationId = XHelper.readString(elm, "installationId");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // This cast throws ClassCastException when source is another entity type, so callers must
        // pass a LongRunningTasksSettings.
        LongRunningTasksSettings src = (LongRunningTasksSettings) source;
        workingPeriods.clear();
        // The copy is shallow: the WorkingPeriod objects are shared with the source, so editing
        // one afterwards changes both settings objects.
        workingPeriods.addAll(src.workingPeriods);
        poolingPeriodInSeconds = src.poolingPeriodInSeconds;
        poolingDelayInSeconds = src.poolingDelayInSeconds;
        installationId = src.installationId;
    }
}
