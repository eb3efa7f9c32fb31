/*
 * Carries metadata for one parsed item: its own id, a sorting number and five uid lists for
 * segments, vendor FOPs, subagent FOPs, client commissions and client FOPs. toXML writes the
 * superclass data, then the two strings, then each list under its own name, and fromXML reads them
 * back in that order. Every list is final and exposed live through its getter, so a load empties
 * and refills the existing list instead of replacing it.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class AuraParserMetaInfo extends BaseIdentity {

    private static final long serialVersionUID = -310306850457109173L;
    /**
     * A String field of this class with its own accessors, written and read under the element name
     * "id".
     */
    private String id;
    /**
     * Held as a String, not a number, and nothing here parses or validates it.
     */
    private String sortingNumber;
    private final List<String> segmentUids = new ArrayList<>();
    private final List<String> vendorFopUids = new ArrayList<>();
    private final List<String> subagentFopUids = new ArrayList<>();
    private final List<String> clientCommissionUids = new ArrayList<>();
    private final List<String> clientFopUids = new ArrayList<>();


    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getSortingNumber() {
        return sortingNumber;
    }

    public void setSortingNumber(String value) {
        sortingNumber = value;
    }

    public List<String> getSegmentUids() {
        return segmentUids;
    }

    public List<String> getVendorFopUids() {
        return vendorFopUids;
    }

    public List<String> getSubagentFopUids() {
        return subagentFopUids;
    }

    public List<String> getClientCommissionUids() {
        return clientCommissionUids;
    }

    public List<String> getClientFopUids() {
        return clientFopUids;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "id", id);
        XHelper.writeObject(elm, "sortingNumber", sortingNumber);
        XHelper.writeObject(elm, "segmentUids", segmentUids);
        XHelper.writeObject(elm, "vendorFopUids", vendorFopUids);
        XHelper.writeObject(elm, "subagentFopUids", subagentFopUids);
        XHelper.writeObject(elm, "clientCommissionUids", clientCommissionUids);
        XHelper.writeObject(elm, "clientFopUids", clientFopUids);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        id = XHelper.readObject(elm, "id");
        sortingNumber = XHelper.readObject(elm, "sortingNumber");
        // Each list follows the same three steps: clear, read, then addAll only if the result is
        // non-null. A missing element therefore yields an empty list, never a null one.
        segmentUids.clear();
        List<String> segmentUidsValue = XHelper.readObject(elm, "segmentUids");
        if (segmentUidsValue != null)
            segmentUids.addAll(segmentUidsValue);
        vendorFopUids.clear();
        List<String> vendorFopUidsValue = XHelper.readObject(elm, "vendorFopUids");
        if (vendorFopUidsValue != null)
            vendorFopUids.addAll(vendorFopUidsValue);
        subagentFopUids.clear();
        List<String> subagentFopUidsValue = XHelper.readObject(elm, "subagentFopUids");
        if (subagentFopUidsValue != null)
            subagentFopUids.addAll(subagentFopUidsValue);
        clientCommissionUids.clear();
        List<String> clientCommissionUidsValue = XHelper.readObject(elm, "clientCommissionUids");
        if (clientCommissionUidsValue != null)
            clientCommissionUids.addAll(clientCommissionUidsValue);
        clientFopUids.clear();
        List<String> clientFopUidsValue = XHelper.readObject(elm, "clientFopUids");
        if (clientFopUidsValue != null)
            clientFopUids.addAll(clientFopUidsValue);
    }
}
