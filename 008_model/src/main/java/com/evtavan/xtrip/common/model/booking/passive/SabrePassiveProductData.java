/*
 * Groups the accounting lines, remarks, segments and retention line commands of one passive
 * product, each held in a final list that callers fill through the getters. fromXML empties each
 * list and refills it from the element. The list objects therefore keep their identity across
 * loads, and earlier contents are dropped rather than merged.
 */
package com.evtavan.xtrip.common.model.booking.passive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class SabrePassiveProductData extends BaseIdentity {

    private static final long serialVersionUID = 2103215978857379073L;
    private final List<SabrePassiveAccountingLineData> accountingLines = new ArrayList<>();
    private final List<SabrePassiveRemarkData> remarks = new ArrayList<>();
    private final List<SabrePassiveSegmentData> segments = new ArrayList<>();
    private final List<String> retentionLinesCommands = new ArrayList<>();


    /**
     * Returns the live list, not a copy, so adding to it changes this object directly.
     */
    public List<SabrePassiveAccountingLineData> getAccountingLines() {
        return accountingLines;
    }

    public List<SabrePassiveRemarkData> getRemarks() {
        return remarks;
    }

    public List<SabrePassiveSegmentData> getSegments() {
        return segments;
    }

    public List<String> getRetentionLinesCommands() {
        return retentionLinesCommands;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "accountingLines", accountingLines);
        XHelper.writeObject(elm, "remarks", remarks);
        XHelper.writeObject(elm, "segments", segments);
        // The string commands go through writeCollection and readCollection, while the three typed
        // lists use writeObject and readObject.
        XHelper.writeCollection(elm, "retentionLinesCommands", retentionLinesCommands);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        accountingLines.clear();
        List<SabrePassiveAccountingLineData> accountingLinesValue = XHelper.readObject(elm, "accountingLines");
        // This null check leaves the list empty when readObject yields no list.
        if (accountingLinesValue != null)
            accountingLines.addAll(accountingLinesValue);
        remarks.clear();
        List<SabrePassiveRemarkData> remarksValue = XHelper.readObject(elm, "remarks");
        if (remarksValue != null)
            remarks.addAll(remarksValue);
        segments.clear();
        List<SabrePassiveSegmentData> segmentsValue = XHelper.readObject(elm, "segments");
        if (segmentsValue != null)
            segments.addAll(segmentsValue);
        retentionLinesCommands.clear();
        retentionLinesCommands.addAll(XHelper.<String>readCollection(elm, "retentionLinesCommands"));
    }
}
