/*
 * Holds an hours count and a recover flag for a task, maps both to and from XML after the base
 * fields, and copies them with XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * CheckBookingTransactionTaskConfiguration
 */
public class CheckBookingTransactionTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 854470576137200410L;

    private int hours;
    private boolean recover;

    public CheckBookingTransactionTaskConfiguration() {
        super();
    }

    /**
     * Passes a given uid to the base, while the no-argument constructor leaves the uid to the base
     * default.
     */
    public CheckBookingTransactionTaskConfiguration(String uid) {
        super(uid);
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int value) {
        hours = value;
    }

    public boolean isRecover() {
        return recover;
    }

    public void setRecover(boolean value) {
        recover = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeInt(elm, "hours", hours);
        XHelper.writeBoolean(elm, "recover", recover);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // A missing hours element reads as 0 and a missing recover element reads as false.
        hours = XHelper.readInt(elm, "hours", 0);
        recover = XHelper.readBoolean(elm, "recover", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Delegates the whole copy to XCloneModelHelper, without calling super.copyFrom.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
