/*
 * Holds a reference-typed work mode type with a start time and a finish time. These can be read
 * and written through typed accessors or by member identifier via getValue and setValue, with
 * other identifiers handed to the superclass.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.Date;

public class WorkModeExport extends BaseEntityExport {
    private ObjectReferenceExport workModeType;
    private Date startTime;
    /**
     * No check keeps finishTime after startTime; both are stored as given, and either may be null.
     */
    private Date finishTime;

    public ObjectReferenceExport getWorkModeType() {
        return workModeType;
    }

    public void setWorkModeType(ObjectReferenceExport workModeType) {
        this.workModeType = workModeType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    @Override
    public Object getValue(String memberId) {
        if ("workModeType".equals(memberId))
            return workModeType;
        if ("startTime".equals(memberId))
            return startTime;
        if ("finishTime".equals(memberId))
            return finishTime;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("workModeType".equals(memberId)) {
            workModeType = (ObjectReferenceExport) value;
            return;
        }
        if ("startTime".equals(memberId)) {
            startTime = (Date) value;
            return;
        }
        if ("finishTime".equals(memberId)) {
            finishTime = (Date) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
