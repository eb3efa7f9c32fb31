/*
 * Holds a list of search criteria and carries it through XML after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model.booking.archive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class UnArchiveBookingTaskConfiguration extends BaseIdentity {

    private static final long serialVersionUID = -1797457628238930609L;
    private final List<SearchCriterion> criterions = new ArrayList<>();


    public List<SearchCriterion> getCriterions() {
        return criterions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "criterions", criterions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The same final list is cleared and refilled, so a reference taken from getCriterions
        // before fromXML sees the new criteria; a null read leaves the list empty.
        criterions.clear();
        List<SearchCriterion> criterionsValue = XHelper.readObject(elm, "criterions");
        if (criterionsValue != null)
            criterions.addAll(criterionsValue);
    }
}
