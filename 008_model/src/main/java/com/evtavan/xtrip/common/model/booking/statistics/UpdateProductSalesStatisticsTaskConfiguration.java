/*
 * Holds the settings for a product sales statistics update task: a start date, a thread count and
 * a force flag. The three values round-trip through XML under their field names, after the
 * inherited identity data.
 */
package com.evtavan.xtrip.common.model.booking.statistics;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class UpdateProductSalesStatisticsTaskConfiguration extends BaseIdentity {

    private static final long serialVersionUID = -258488157649527730L;
    private Date startDate;
    /**
     * Boxed, so null stands for no count set, and nothing here checks that the value is positive.
     */
    private Integer threadsCount;
    private boolean force;


    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Integer getThreadsCount() {
        return threadsCount;
    }

    public void setThreadsCount(Integer value) {
        threadsCount = value;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean value) {
        force = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "threadsCount", threadsCount);
        XHelper.writeObject(elm, "force", force);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        startDate = XHelper.readObject(elm, "startDate");
        threadsCount = XHelper.readObject(elm, "threadsCount");
        // force is primitive, so it is read with an explicit false default, while the nullable
        // fields use readObject.
        force = XHelper.readBoolean(elm, "force", false);
    }
}
