/*
 * Groups the settings for passive segments: a subagency mode, the product uids to include, a pnr,
 * pcc and queue, the pccs allowed, and whether a new reservation is made. Its two lists are final
 * and filled in place, and every value round-trips through XHelper.
 */
package com.evtavan.xtrip.common.model.booking.passive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class SabrePassiveSegmentsSettings extends BaseIdentity {

    private static final long serialVersionUID = 2038869047544852361L;
    private SabrePassiveSegmentsSubagencyMode subagencyMode;
    /**
     * Both lists are exposed live through their getters and have no setter. Callers mutate them
     * directly, and a reference obtained earlier stays valid after fromXML.
     */
    private final List<String> productUids = new ArrayList<>();
    private String pnr;
    private String pcc;
    private String queue;
    private final List<String> allowedPCCs = new ArrayList<>();
    private boolean newReservation;


    public SabrePassiveSegmentsSubagencyMode getSubagencyMode() {
        return subagencyMode;
    }

    public void setSubagencyMode(SabrePassiveSegmentsSubagencyMode value) {
        subagencyMode = value;
    }

    public List<String> getProductUids() {
        return productUids;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value) {
        pnr = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getQueue() {
        return queue;
    }

    public void setQueue(String value) {
        queue = value;
    }

    public List<String> getAllowedPCCs() {
        return allowedPCCs;
    }

    public boolean isNewReservation() {
        return newReservation;
    }

    public void setNewReservation(boolean value) {
        newReservation = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "subagencyMode", subagencyMode);
        XHelper.writeObject(elm, "productUids", productUids);
        XHelper.writeObject(elm, "pnr", pnr);
        XHelper.writeObject(elm, "pcc", pcc);
        XHelper.writeObject(elm, "queue", queue);
        XHelper.writeObject(elm, "allowedPCCs", allowedPCCs);
        XHelper.writeObject(elm, "newReservation", newReservation);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        subagencyMode = XHelper.readObject(elm, "subagencyMode");
        // Clear-then-copy keeps the final list instance. A null read leaves the list empty, so
        // uids from an earlier load never remain.
        productUids.clear();
        List<String> productUidsValue = XHelper.readObject(elm, "productUids");
        if (productUidsValue != null)
            productUids.addAll(productUidsValue);
        pnr = XHelper.readObject(elm, "pnr");
        pcc = XHelper.readObject(elm, "pcc");
        queue = XHelper.readObject(elm, "queue");
        // Uses the same clear-and-copy rule as productUids, so the two lists load independently.
        allowedPCCs.clear();
        List<String> allowedPCCsValue = XHelper.readObject(elm, "allowedPCCs");
        if (allowedPCCsValue != null)
            allowedPCCs.addAll(allowedPCCsValue);
        // The third argument is the fallback, false, which is the same value a new object starts
        // with.
        newReservation = XHelper.readBoolean(elm, "newReservation", false);
    }
}
