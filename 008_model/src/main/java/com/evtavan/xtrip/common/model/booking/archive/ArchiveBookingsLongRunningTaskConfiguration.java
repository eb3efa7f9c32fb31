/*
 * Holds a single thread count and carries it through XML along with the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model.booking.archive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class ArchiveBookingsLongRunningTaskConfiguration extends BaseIdentity {

    private static final long serialVersionUID = -2201963329697441923L;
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
        XHelper.writeObject(elm, "threadsCount", threadsCount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readInt is given 0 as its default, and no lower or upper bound is applied on read or on
        // set.
        threadsCount = XHelper.readInt(elm, "threadsCount", 0);
    }
}
