/*
 * Holds an organization's working-hours bounds as two Date values and round-trips them through DOM
 * elements with writeDate and readDate, after the BaseIdentity fields handled by super.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Date;

/**
 * The working hours of an organization: the time it starts and the time it finishes.
 */
public class WorkMode extends BaseIdentity {

    private static final long serialVersionUID = 121780179830307121L;

    /**
     * startTime and finishTime are assigned only in fromXML, as the class has no setters; before
     * that call both getters return null.
     */
    private Date startTime;
    private Date finishTime;
    private WorkModeType workModeType;

    public WorkMode() {
        super();
    }

    public WorkMode(String uid) {
        super(uid);
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public WorkModeType getWorkModeType() {
        return workModeType;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "startTime", startTime);
        XHelper.writeDate(elm, "finishTime", finishTime);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        startTime = XHelper.readDate(elm, "startTime");
        finishTime = XHelper.readDate(elm, "finishTime");
    }
}
