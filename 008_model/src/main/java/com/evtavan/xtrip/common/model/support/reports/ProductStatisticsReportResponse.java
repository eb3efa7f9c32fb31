/*
 * Wraps a list of ProductStatisticsReportEntry rows and moves the whole list to and from one XML
 * collection element.
 */
package com.evtavan.xtrip.common.model.support.reports;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The product statistics of a licence, one entry a product type, GDS, status and carrier.
 */
public class ProductStatisticsReportResponse implements XSerializable {

    private final List<ProductStatisticsReportEntry> entries = new ArrayList<>();

    public List<ProductStatisticsReportEntry> getEntries() {
        return entries;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeCollection(elm, "entries", entries);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The final list is cleared and refilled in place, so a list obtained earlier from
        // getEntries sees the new rows and none of the old ones.
        entries.clear();
        entries.addAll(XHelper.<ProductStatisticsReportEntry>readCollection(elm, "entries"));
    }
}
