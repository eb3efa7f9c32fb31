/*
 * Configuration entity whose whole state is a list of search criteria. The list is written to XML
 * and read back under "criterions", and copyFrom copies it from another instance.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Finance create task configuration.
 */
public class FinanceCreateTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 631983691297165261L;

    /**
     * The list is final and cannot be replaced; callers add or remove criteria on the list that
     * getCriterions returns.
     */
    private final List<SearchCriterion> criterions = new ArrayList<>();

    public List<SearchCriterion> getCriterions() {
        return criterions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "criterions", criterions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The list is emptied before reading so that earlier contents do not survive a second
        // fromXML on the same object. If readCollection returns null, the list stays empty.
        criterions.clear();
        List<SearchCriterion> criterionsValue = XHelper.readCollection(elm, "criterions");
        if (criterionsValue != null) {
            criterions.addAll(criterionsValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        FinanceCreateTaskConfiguration src = (FinanceCreateTaskConfiguration) source;
        // After this step the two configurations hold separate lists that point at the same
        // SearchCriterion instances.
        criterions.clear();
        criterions.addAll(src.criterions);
    }
}
