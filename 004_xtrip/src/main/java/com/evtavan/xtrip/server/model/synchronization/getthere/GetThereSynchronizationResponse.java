/*
 * Parses a reply document into its root attributes, header names, status code and text, record
 * count, next start id and a list of user profiles. Paths are relative to the reply root, so
 * unlike the request constants they carry no GTXML prefix. Only fromXML is implemented; toXML does
 * nothing. The updater reads the status code, record count, next start id and profiles to decide
 * whether to keep and continue paging.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GetThereSynchronizationResponse implements XSerializable {

    public static final String GTXML_HEADER_SENDER = "HEADER/SENDER/";

    public static final String GTXML_HEADER_RECEIVER = "HEADER/RECEIVER/";

    public static final String GTXML_BODY_RESPONSE = "BODY/RESPONSE/";

    public static final String GTXML_BODY_RESPONSE_QUERY_RESPONSE = GTXML_BODY_RESPONSE + "QUERY_RESPONSE/";

    public static final String GTXML_BODY_RESPONSE_QUERY_RESULTS = GTXML_BODY_RESPONSE_QUERY_RESPONSE + "QUERY_RESULTS";

    public enum GetThereSynchronizationResponseStatus {
        OK, ERROR
    }

    /**
     * Neither status nor type is set by fromXML, so both stay null unless a setter is called.
     */
    private GetThereSynchronizationResponseStatus status;

    private String version;

    private String timeStamp;

    private String senderName;

    private String receiverName;

    private String type;

    private String statusCode;

    private String statusText;

    private String recordsReturned;

    private String nextQueryStartId;

    private String transactionId;

    /**
     * Starts empty, so getUserProfiles never returns null. fromXML appends to it, so parsing twice
     * into one instance adds both sets.
     */
    List<GetThereSynchronizationUserProfile> userProfiles = new ArrayList<GetThereSynchronizationUserProfile>();

    /**
     * the method should not be called
     */
    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {

        version = XHelper.readString(elm, "@VERSION");
        timeStamp = XHelper.readString(elm, "@TIME_STAMP");
        transactionId = XHelper.readString(elm, "@TRANSACTION_ID");
        senderName = XHelper.readString(elm, GTXML_HEADER_SENDER + "SENDER_NAME");
        receiverName = XHelper.readString(elm, GTXML_HEADER_RECEIVER + "RECEIVER_NAME");
        statusCode = XHelper.readString(elm, GTXML_BODY_RESPONSE + "STATUS_CODE");
        statusText = XHelper.readString(elm, GTXML_BODY_RESPONSE + "STATUS_TEXT");
        recordsReturned = XHelper.readString(elm, GTXML_BODY_RESPONSE_QUERY_RESPONSE + "RECORDS_RETURNED");
        nextQueryStartId = XHelper.readString(elm, GTXML_BODY_RESPONSE_QUERY_RESPONSE + "NEXT_QUERY_START_ID");
        // A missing or non-numeric record count gives 0, because Integer.parseInt throws
        // NumberFormatException for null too. In that case no profiles are read.
        int recNum = 0;
        try{
            Integer val = Integer.parseInt(recordsReturned);
            if (val != null){
                recNum = val;
            }
        } catch (NumberFormatException e){
            recNum = 0;
        }
        // getElementsByTagName finds USER_PROFILE elements at any depth, in document order. The
        // loop count comes from RECORDS_RETURNED, not from the node list, so a count of 50 reads
        // items 0 to 49 and ignores any further nodes.
        NodeList userProfilesNodes = elm.getElementsByTagName("USER_PROFILE");
        for (int i = 0; i < recNum; i++) {
            GetThereSynchronizationUserProfile profile = new GetThereSynchronizationUserProfile();
            Node node = userProfilesNodes.item(i);
            if (node instanceof Element) {
                profile.fromXML((Element) node);
            }
            userProfiles.add(profile);
        }
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public GetThereSynchronizationResponseStatus getStatus() {
        return status;
    }

    public void setStatus(GetThereSynchronizationResponseStatus status) {
        this.status = status;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getRecordsReturned() {
        return recordsReturned;
    }

    public void setRecordsReturned(String recordsReturned) {
        this.recordsReturned = recordsReturned;
    }

    public String getNextQueryStartId() {
        return nextQueryStartId;
    }

    public void setNextQueryStartId(String nextQueryStartId) {
        this.nextQueryStartId = nextQueryStartId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns the list itself, not a copy. The updater's addAll copies its references into the
     * combined list.
     */
    public List<GetThereSynchronizationUserProfile> getUserProfiles() {
        return userProfiles;
    }
}
