/*
 * Holds an ordered list of search criteria as a task configuration and maps it to and from a DOM
 * element under the key criterions, after the base entity's fields.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * TransformContractsTaskConfiguration
 */
public class TransformContractsTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -222949337419198584L;

    /**
     * The list is final and edited through getCriterions; as an ArrayList it keeps order and
     * duplicates.
     */
    private final List<SearchCriterion> criterions = new ArrayList<>();

    public TransformContractsTaskConfiguration() {
        super();
    }

    public TransformContractsTaskConfiguration(String uid) {
        super(uid);
    }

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
        // The list is cleared first, so reading into a reused object replaces the old criteria
        // rather than appending to them.
        criterions.clear();
        criterions.addAll(XHelper.<SearchCriterion>readCollection(elm, "criterions"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // XCloneModelHelper does the whole copy, and no field is assigned here.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
