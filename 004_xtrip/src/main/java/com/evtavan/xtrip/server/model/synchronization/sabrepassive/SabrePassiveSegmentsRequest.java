/*
 * Carries the data of a passive-segment request and converts it to and from a DOM element through
 * XHelper. That data is a request type, PNR, PCC, queue, DK number, allowed PCCs, product uids and
 * three object lists. Callers set the scalar fields by setters and fill the lists in place through
 * their getters. toXML then writes the values under child names, and fromXML reads the same names
 * back. The product, traveller and communication lists are written as a wrapper element with one
 * item element per entry, and fromXML reads entries only from those wrapped paths.
 */
package com.evtavan.xtrip.server.model.synchronization.sabrepassive;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassivePassengerData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveProductData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsClientMode;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsSubagencyMode;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;

public class SabrePassiveSegmentsRequest implements XSerializable {

    private SabrePassiveSegmentsRequestType requestType;

    private String pnr;

    private String pcc;

    private String queue;

    /**
     * Starts empty rather than null, and fromXML appends the strings it reads, so values already
     * present stay alongside them.
     */
    private List<String> allowedPCCs = new ArrayList<>();

    private SabrePassiveSegmentsClientMode clientMode;

    private SabrePassiveSegmentsSubagencyMode subagencyMode;

    /**
     * Has no setter: callers add products through getPassiveDataList, which returns this same
     * list, so anything added there reaches toXML's output.
     */
    List<SabrePassiveProductData> passiveDataList = new ArrayList<>();

    List<SabrePassivePassengerData> travellersList = new ArrayList<>();

    List<Communication> communicationsList = new ArrayList<>();

    private String dkNumber;

    /**
     * Defaults to false, and fromXML passes false as the fallback when reading it, so a missing
     * element also gives false.
     */
    private boolean isWeakerDkNumberValidation;

    private String bookingFileContainerUid;

    private List<String> productUids = new ArrayList<>();

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeEnum(elm, "requestType", requestType);
        XHelper.writeString(elm, "pnr", pnr);
        XHelper.writeString(elm, "pcc", pcc);
        XHelper.writeString(elm, "dkNumber", dkNumber);
        XHelper.writeBoolean(elm, "isWeakerDkNumberValidation", isWeakerDkNumberValidation);
        XHelper.writeString(elm, "queue", queue);
        XHelper.writeString(elm, "bookingFileContainerUid", bookingFileContainerUid);
        XHelper.writeEnum(elm, "clientMode", clientMode);
        XHelper.writeCollection(elm, "allowedPCCs", allowedPCCs);
        XHelper.writeCollection(elm, "productUids", productUids);
        // Each product is also written flat as a passiveDataList element; fromXML reads only the
        // passiveDataListItem elements below the wrapper written next.
        XHelper.writeElements(elm, "passiveDataList", passiveDataList);
        // The wrapper is only built for a non-empty list, so an empty list writes no
        // passiveDataList wrapper and fromXML then adds nothing, leaving the list empty.
        if (!passiveDataList.isEmpty()) {
            // Created from elm's owner document because DOM only appends nodes into the document
            // that made them; it is attached to elm after all its items are written.
            Element elmForDataList = elm.getOwnerDocument().createElement("passiveDataList");
            for (SabrePassiveProductData data : passiveDataList) {
                XHelper.writeObject(elmForDataList, "passiveDataListItem", data);
            }
            elm.appendChild(elmForDataList);
        }
        // Same wrapper pattern as the products: two travellers give one travellersList element
        // holding two travellersListItem children.
        if (!travellersList.isEmpty()) {
            Element elmForDataList = elm.getOwnerDocument().createElement("travellersList");
            for (SabrePassivePassengerData data : travellersList) {
                XHelper.writeObject(elmForDataList, "travellersListItem", data);
            }
            elm.appendChild(elmForDataList);
        }
        if (!communicationsList.isEmpty()) {
            Element elmForDataList = elm.getOwnerDocument().createElement("communicationsList");
            for (Communication data : communicationsList) {
                XHelper.writeObject(elmForDataList, "communicationsListItem", data);
            }
            elm.appendChild(elmForDataList);
        }
    }

    /**
     * No list is cleared before reading, so calling this on an instance that already holds entries
     * appends to them; read into a freshly constructed object.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        requestType = XHelper.readEnum(elm, "requestType", SabrePassiveSegmentsRequestType.class);
        pnr = XHelper.readString(elm, "pnr");
        dkNumber = XHelper.readString(elm, "dkNumber");
        isWeakerDkNumberValidation = XHelper.readBoolean(elm, "isWeakerDkNumberValidation", false);
        pcc = XHelper.readString(elm, "pcc");
        queue = XHelper.readString(elm, "queue");
        bookingFileContainerUid = XHelper.readString(elm, "bookingFileContainerUid");
        clientMode = XHelper.readEnum(elm, "clientMode", SabrePassiveSegmentsClientMode.class);
        // readCollection yields plain objects, and entries that are not strings are skipped, so
        // three values with one non-string add only two PCCs.
        Collection<Object> pccs = XHelper.readCollection(elm, "allowedPCCs");
        for (Object s : pccs) {
            if (s instanceof String) {
                allowedPCCs.add((String) s);
            }
        }
        Collection<Object> uids = XHelper.readCollection(elm, "productUids");
        for (Object s : uids) {
            if (s instanceof String) {
                productUids.add((String) s);
            }
        }
        // Items are read below the wrapper elements written by toXML.
        XHelper.addListElements(elm, "passiveDataList/passiveDataListItem", passiveDataList, SabrePassiveProductData.class);
        XHelper.addListElements(elm, "travellersList/travellersListItem", travellersList, SabrePassivePassengerData.class);
        XHelper.addListElements(elm, "communicationsList/communicationsListItem", communicationsList, Communication.class);
    }

    public SabrePassiveSegmentsRequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(SabrePassiveSegmentsRequestType requestType) {
        this.requestType = requestType;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String pcc) {
        this.pcc = pcc;
    }

    public String getQueue() {
        return queue;
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }

    public List<SabrePassiveProductData> getPassiveDataList() {
        return passiveDataList;
    }

    public SabrePassiveSegmentsClientMode getClientMode() {
        return clientMode;
    }

    public void setClientMode(SabrePassiveSegmentsClientMode clientMode) {
        this.clientMode = clientMode;
    }

    public SabrePassiveSegmentsSubagencyMode getSubagencyMode() {
        return subagencyMode;
    }

    public void setSubagencyMode(SabrePassiveSegmentsSubagencyMode subagencyMode) {
        this.subagencyMode = subagencyMode;
    }

    /**
     * Returns the live list; the getter name differs from the travellersList field and element
     * name used in the XML.
     */
    public List<SabrePassivePassengerData> getTravellers() {
        return travellersList;
    }

    public List<Communication> getCommunications() {
        return communicationsList;
    }

    public List<String> getAllowedPCCs() {
        return allowedPCCs;
    }

    public String getBookingFileContainerUid() {
        return bookingFileContainerUid;
    }

    public void setBookingFileContainerUid(String bookingFileContainerUid) {
        this.bookingFileContainerUid = bookingFileContainerUid;
    }

    public List<String> getProductUids() {
        return productUids;
    }

    public String getDkNumber() {
        return dkNumber;
    }

    public void setDkNumber(String dkNumber) {
        this.dkNumber = dkNumber;
    }

    public boolean isWeakerDkNumberValidation() {
        return isWeakerDkNumberValidation;
    }

    public void setWeakerDkNumberValidation(boolean weakerDkNumberValidation) {
        isWeakerDkNumberValidation = weakerDkNumberValidation;
    }
}
