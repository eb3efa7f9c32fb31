/*
 * Holds one integer setting, the thread count for a billing transactions creation task. It writes,
 * reads and copies that value after the BaseEntity part.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Billing transactions create task configuration.
 */
public class BillingTransactionsCreateTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -2357138851393229899L;

    private int threadsCount;

    public int getThreadsCount() {
        return threadsCount;
    }

    public void setThreadsCount(int value) {
        threadsCount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeInt(elm, "threadsCount", threadsCount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The 0 passed here is the fallback value, so an XML element without "threadsCount"
        // produces a count of zero.
        threadsCount = XHelper.readInt(elm, "threadsCount", 0);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast assumes the source is of this same class; any other BaseEntity makes it throw
        // ClassCastException.
        threadsCount = ((BillingTransactionsCreateTaskConfiguration) source).threadsCount;
    }
}
