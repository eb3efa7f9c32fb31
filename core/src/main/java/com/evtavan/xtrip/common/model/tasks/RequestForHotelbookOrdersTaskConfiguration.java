/*
 * Holds a start date and an end date as a task configuration and maps both to and from a DOM
 * element under startDate and endDate, after the base entity's fields.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * RequestForHotelbookOrdersTaskConfiguration
 */
public class RequestForHotelbookOrdersTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -861413309390005554L;

    /**
     * Both dates are stored as given; nothing here requires startDate to come before endDate, or
     * either to be set.
     */
    private Date startDate;
    private Date endDate;

    public RequestForHotelbookOrdersTaskConfiguration() {
        super();
    }

    public RequestForHotelbookOrdersTaskConfiguration(String uid) {
        super(uid);
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "startDate", startDate);
        XHelper.writeDate(elm, "endDate", endDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // No default is passed, so a missing key yields whatever readDate returns for it.
        startDate = XHelper.readDate(elm, "startDate");
        endDate = XHelper.readDate(elm, "endDate");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // The copy is delegated to XCloneModelHelper, with newUids and uids passed through.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
