/*
 * Builds the query request that asks for user profiles page by page. toXML writes the shared root
 * attributes and header, then the request type, then the operation, doc version and include flags
 * as QUERY_REQUEST attributes. It then writes either the start id or the shared start time as a
 * child element, followed by the page size. The updater changes queryStartId and the transaction
 * id between pages while reusing one instance.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class GetThereSynchronizationRequestQuery extends GetThereSynchronizationRequestBase {

    public static final String GTXML_BODY_REQUEST_QUERYREQUEST_ATTR = "GTXML/BODY/REQUEST/QUERY_REQUEST@";

    /**
     * Ends in "/" because element names are appended to it. The attribute path above ends in "@".
     */
    public static final String GTXML_BODY_REQUEST_QUERYREQUEST = "GTXML/BODY/REQUEST/QUERY_REQUEST/";

    private String includeSubsites;

    private String includeCustomFields;

    private String queryStartId;

    private String queryMaxRecords;

    /**
     * Sets everything except the type, operation, start id and page size, and the header's site
     * and user fields. Those stay null until the setters are called.
     */
    public GetThereSynchronizationRequestQuery() {
        super();
        header = new GetThereSynchronizationRequestHeader();
        version = VERSION;
        docVersion = DOC_VERSION;
        includeSubsites = "yes";
        includeCustomFields = "yes";
        timeStamp = generateTimeStamp();
        transactionId = generateTransactionID();
    }

    /**
     * The updater passes the stored start id, which may be null, and "50" as queryMaxRecords.
     * Paging compares that string with the reply's record count.
     */
    public GetThereSynchronizationRequestQuery(String siteName, String subsiteName,
                                                String userName, String userPassword, String type, String operation, String queryStartId,
                                                String queryMaxRecords){
        super();
        version = VERSION;
        timeStamp = generateTimeStamp();
        transactionId = generateTransactionID();
        docVersion = DOC_VERSION;
        includeSubsites = "yes";
        includeCustomFields = "yes";
        header = new GetThereSynchronizationRequestHeader(siteName, subsiteName, userName, userPassword);
        setType(type);
        setOperation(operation);
        this.queryStartId = queryStartId;
        this.queryMaxRecords = queryMaxRecords;
    }

    public void toXML(Element elm) throws Exception {

        rootAttributesAndHeaderToXML(elm);

        XHelper.writeStringAttribute(elm, GTXML_BODY_REQUEST_ATTR + "TYPE", getType());
        XHelper.writeStringAttribute(elm, GTXML_BODY_REQUEST_QUERYREQUEST_ATTR + "TYPE", getOperation());
        XHelper.writeStringAttribute(elm, GTXML_BODY_REQUEST_QUERYREQUEST_ATTR + "DOC_VERSION", docVersion);
        XHelper.writeStringAttribute(elm, GTXML_BODY_REQUEST_QUERYREQUEST_ATTR + "INCLUDE_SUBSITES", includeSubsites);
        XHelper.writeStringAttribute(elm, GTXML_BODY_REQUEST_QUERYREQUEST_ATTR + "INCLUDE_CUSTOM_FIELDS", includeCustomFields);
        // With a start id, the query continues from it. Without one, QUERY_START_TIME is sent
        // instead, fixed at one day before the class was loaded.
        if (queryStartId != null){
            XHelper.writeString(elm, GTXML_BODY_REQUEST_QUERYREQUEST + "QUERY_START_ID", queryStartId);
        } else {
            XHelper.writeString(elm, GTXML_BODY_REQUEST_QUERYREQUEST + "QUERY_START_TIME", START_TIME_STAMP_STRING);
        }
        XHelper.writeString(elm, GTXML_BODY_REQUEST_QUERYREQUEST + "QUERY_MAX_RECORDS", queryMaxRecords);
    }

    /**
     * the method should not be called
     */
    @Override
    public void fromXML(Element elm) throws Exception {

    }

    public String getIncludeSubsites() {
        return includeSubsites;
    }

    public void setIncludeSubsites(String includeSubsites) {
        this.includeSubsites = includeSubsites;
    }

    public String getIncludeCustomFields() {
        return includeCustomFields;
    }

    public void setIncludeCustomFields(String includeCustomFields) {
        this.includeCustomFields = includeCustomFields;
    }

    public String getQueryStartId() {
        return queryStartId;
    }

    public void setQueryStartId(String queryStartId) {
        this.queryStartId = queryStartId;
    }

    public String getQueryMaxRecords() {
        return queryMaxRecords;
    }

    public void setQueryMaxRecords(String queryMaxRecords) {
        this.queryMaxRecords = queryMaxRecords;
    }

    /**
     * Only the transaction id is renewed. The time stamp keeps the value set at construction.
     */
    public void updateTransactionId(){
        transactionId = generateTransactionID();
    }
}
