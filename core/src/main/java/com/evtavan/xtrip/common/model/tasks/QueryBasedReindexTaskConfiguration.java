/*
 * Holds an index type name, a thread count and an ordered list of SearchCriterion objects for a
 * reindex task, and writes them to and reads them from an XML element after the base entity data.
 * The list is final and exposed live through getCriterions, so callers build it in place, and
 * fromXML empties and refills it. Copying is delegated to XCloneModelHelper.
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
 * QueryBasedReindexTaskConfiguration
 */
public class QueryBasedReindexTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 992902973955596605L;

    private String indexType;
    private int threadCount;
    /**
     * A List, so criteria keep their insertion order and a criterion added twice is stored twice.
     */
    private final List<SearchCriterion> criterions = new ArrayList<>();

    public QueryBasedReindexTaskConfiguration() {
        super();
    }

    public QueryBasedReindexTaskConfiguration(String uid) {
        super(uid);
    }

    public String getIndexType() {
        return indexType;
    }

    public void setIndexType(String value) {
        indexType = value;
    }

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
        XHelper.writeString(elm, "indexType", indexType);
        XHelper.writeInt(elm, "threadCount", threadCount);
        XHelper.writeCollection(elm, "criterions", criterions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        indexType = XHelper.readString(elm, "indexType");
        threadCount = XHelper.readInt(elm, "threadCount", 0);
        // Emptied first because the list is reused; without this, criteria already present would
        // stay ahead of the ones read from the element.
        criterions.clear();
        criterions.addAll(XHelper.<SearchCriterion>readCollection(elm, "criterions"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
