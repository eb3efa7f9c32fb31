/*
 * Builds an import request document that carries an optional user profile. toXML writes the shared
 * root attributes and header, then the request type, then the import operation and verbose flag as
 * IMPORT_REQUEST attributes. After that it writes the profile as the IMPORT_REQUEST element when
 * one is set. Verbose defaults to "off".
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class GetThereSynchronizationRequestImport extends GetThereSynchronizationRequestBase {

    public static final String GTXML_BODY_REQUEST_IMPORT_REQUEST_ATTR = "GTXML/BODY/REQUEST/IMPORT_REQUEST@";

    public static final String GTXML_BODY_REQUEST_IMPORT_REQUEST = "GTXML/BODY/REQUEST/IMPORT_REQUEST";

    private String verbose;

    private GetThereSynchronizationUserProfile userProfile;


    /**
     * This constructor does not set the time stamp, transaction id or doc version. They stay null
     * until the setters are called, and the header's site and user fields are null as well.
     */
    public GetThereSynchronizationRequestImport() {
        super();
        header = new GetThereSynchronizationRequestHeader();
        version = VERSION;
        verbose = "off";
    }

    /**
     * Here the time stamp and transaction id are generated at construction, so a reused instance
     * keeps the first ones.
     */
    public GetThereSynchronizationRequestImport(String siteName, String subsiteName,
                       String userName, String userPassword, String type, String operation){
        super();
        version = VERSION;
        verbose = "off";
        timeStamp = generateTimeStamp();
        transactionId = generateTransactionID();
        docVersion = DOC_VERSION;
        header = new GetThereSynchronizationRequestHeader(siteName, subsiteName, userName, userPassword);
        this.type = type;
        this.operation = operation;
    }

    public void toXML(Element elm) throws Exception {

        rootAttributesAndHeaderToXML(elm);

        XHelper.writeStringAttribute(elm, GTXML_BODY_REQUEST_ATTR + "TYPE", getType());
        XHelper.writeStringAttribute(elm, GTXML_BODY_REQUEST_IMPORT_REQUEST_ATTR + "TYPE", getOperation());
        XHelper.writeStringAttribute(elm, GTXML_BODY_REQUEST_IMPORT_REQUEST_ATTR + "VERBOSE", verbose);

        // The profile element is written only when a profile has been set.
        if (userProfile != null){
            XHelper.writeElement(elm, GTXML_BODY_REQUEST_IMPORT_REQUEST, userProfile);
        }
    }

    /**
     * the method should not be called
     */
    @Override
    public void fromXML(Element elm) throws Exception {

    }

    public String getVerbose() {
        return verbose;
    }

    public void setVerbose(String verbose) {
        this.verbose = verbose;
    }

    public GetThereSynchronizationUserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(GetThereSynchronizationUserProfile userProfile) {
        this.userProfile = userProfile;
    }

}
