/*
 * Carries the input of a finance initialization task: an operation date, a list of organization
 * uids and a stopped flag. It writes these to an XML element and reads them back, after
 * super.toXML or super.fromXML has handled the inherited part.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Finance initialization task data.
 */
public class FinanceInitializationTaskData extends BaseIdentity {

    private static final long serialVersionUID = 2485531902646834906L;

    private Date operationDate;
    /**
     * Final and created once. getOrganizationUids returns this live list, so callers fill it in
     * place rather than through a setter.
     */
    private final List<String> organizationUids = new ArrayList<>();
    private boolean stopped;

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        operationDate = value;
    }

    public List<String> getOrganizationUids() {
        return organizationUids;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean value) {
        stopped = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "operationDate", operationDate);
        XHelper.writeCollection(elm, "organizationUids", organizationUids);
        XHelper.writeBoolean(elm, "stopped", stopped);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        operationDate = XHelper.readDate(elm, "operationDate");
        // Emptied first so a second fromXML on the same object replaces the uids instead of
        // appending to them. A missing collection leaves the list empty, not null.
        organizationUids.clear();
        List<String> organizationUidsValue = XHelper.readCollection(elm, "organizationUids");
        if (organizationUidsValue != null) {
            organizationUids.addAll(organizationUidsValue);
        }
        stopped = XHelper.readBoolean(elm, "stopped", false);
    }
}
