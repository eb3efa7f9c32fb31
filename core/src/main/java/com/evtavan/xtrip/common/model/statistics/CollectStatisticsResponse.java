/*
 * Holds the single collect-statistics flag and carries it to and from XML under the element name
 * "collectStatistics".
 */
package com.evtavan.xtrip.common.model.statistics;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Whether sales statistics are to be collected and sent.
 */
public class CollectStatisticsResponse implements XSerializable {

    private boolean collectStatistics;

    public boolean isCollectStatistics() {
        return collectStatistics;
    }

    public void setCollectStatistics(boolean value) {
        collectStatistics = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeBoolean(elm, "collectStatistics", collectStatistics);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // A missing element reads as false, so statistics are collected only when the flag was
        // written as true.
        collectStatistics = XHelper.readBoolean(elm, "collectStatistics", false);
    }
}
