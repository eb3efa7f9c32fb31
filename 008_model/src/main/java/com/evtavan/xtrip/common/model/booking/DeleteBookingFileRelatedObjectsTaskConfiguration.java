/*
 * Configures a task with a thread count and a list of search criteria. Both are persisted to XML
 * under their field names, after the BaseIdentity part.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class DeleteBookingFileRelatedObjectsTaskConfiguration extends BaseIdentity {

    private static final long serialVersionUID = 74965348668394800L;
    private int threadCount;
    private final List<SearchCriterion> criterions = new ArrayList<>();


    public int getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(int value) {
        threadCount = value;
    }

    public List<SearchCriterion> getCriterions() {
        return criterions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "threadCount", threadCount);
        XHelper.writeObject(elm, "criterions", criterions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // 0 is passed as the default, the same value a fresh object's threadCount holds.
        threadCount = XHelper.readInt(elm, "threadCount", 0);
        // The list is cleared and refilled in place, so the list returned by getCriterions stays
        // the same object; a null read leaves it empty.
        criterions.clear();
        List<SearchCriterion> criterionsValue = XHelper.readObject(elm, "criterions");
        if (criterionsValue != null)
            criterions.addAll(criterionsValue);
    }
}
