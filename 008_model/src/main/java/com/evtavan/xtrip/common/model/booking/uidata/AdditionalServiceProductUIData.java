/*
 * Adds subagency, supplier and a list of segment data to BaseProductUIData, and moves them to and
 * from a DOM element through XHelper after the base class handles its own part. The segment list
 * is owned by this object: it is final, exposed only through its getter, and refilled in place
 * whenever fromXML runs.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.uidata.SegmentUIData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class AdditionalServiceProductUIData extends BaseProductUIData {

    private static final long serialVersionUID = -218171987408977744L;
    private EntityReference<Organization> subagency;
    private EntityReference<Organization> supplier;
    private final List<SegmentUIData> segmentsUIDataList = new ArrayList<>();


    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    /**
     * Returns the live list, so callers add segments through it; there is no setter.
     */
    public List<SegmentUIData> getSegmentsUIDataList() {
        return segmentsUIDataList;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "segmentsUIDataList", segmentsUIDataList);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        subagency = XHelper.readObject(elm, "subagency");
        supplier = XHelper.readObject(elm, "supplier");
        // Cleared first, so reading into an object that already holds segments replaces them
        // instead of appending duplicates.
        segmentsUIDataList.clear();
        List<SegmentUIData> segmentsUIDataListValue = XHelper.readObject(elm, "segmentsUIDataList");
        // If readObject gives null, the list stays empty rather than becoming null.
        if (segmentsUIDataListValue != null)
            segmentsUIDataList.addAll(segmentsUIDataListValue);
    }
}
