/*
 * Writes the sender and receiver header of a request as child elements under GTXML/HEADER/SENDER
 * and GTXML/HEADER/RECEIVER. The sender name, site type and receiver name have fixed defaults. The
 * site, subsite, user name and password come from the constructor or setters. The request classes
 * create it through the package-private constructors and call toXML from the base root writer.
 * fromXML does nothing.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class GetThereSynchronizationRequestHeader implements XSerializable {

    public static final String GTXML_ATTR = "GTXML@";

    public static final String GTXML_HEADER_SENDER = "GTXML/HEADER/SENDER/";

    public static final String GTXML_HEADER_RECEIVER = "GTXML/HEADER/RECEIVER/";

    /**
     * Fixed default that is written as SENDER_NAME unless setSenderName replaces it.
     */
    private String senderName = "SabreUser";

    private String siteName;

    private String subsiteName;

    /**
     * Default site type, written as SITE_TYPE.
     */
    private String siteType = "corp";

    private String userName;

    private String userPassword;

    /**
     * Default receiver name, written as RECEIVER_NAME.
     */
    private String receiverName = "gtpc";

    /**
     * Package-private, so only request classes in this package create headers. Here the site,
     * subsite and user fields stay null.
     */
    GetThereSynchronizationRequestHeader(){
        super();
    }

    GetThereSynchronizationRequestHeader(String siteName, String subsiteName, String userName, String userPassword){
        this();
        this.siteName = siteName;
        this.subsiteName = subsiteName;
        this.userName = userName;
        this.userPassword = userPassword;
    }

    /**
     * Paths are relative to the element passed in, which the request classes give as the document
     * root. Each value is written as an element, not as an attribute. The sender fields are
     * written first and the receiver last.
     */
    public void toXML(Element elm) throws Exception {

        XHelper.writeString(elm, GTXML_HEADER_SENDER + "SENDER_NAME", senderName);
        XHelper.writeString(elm, GTXML_HEADER_SENDER + "SITE_NAME", siteName);
        XHelper.writeString(elm, GTXML_HEADER_SENDER + "SUBSITE_NAME", subsiteName);
        XHelper.writeString(elm, GTXML_HEADER_SENDER + "SITE_TYPE", siteType);
        XHelper.writeString(elm, GTXML_HEADER_SENDER + "USER_NAME", userName);
        XHelper.writeString(elm, GTXML_HEADER_SENDER + "PASSWORD", userPassword);
        XHelper.writeString(elm, GTXML_HEADER_RECEIVER + "RECEIVER_NAME", receiverName);
    }

    /**
     * the method should not be called
     */
    @Override
    public void fromXML(Element elm) throws Exception {
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSubsiteName() {
        return subsiteName;
    }

    public void setSubsiteName(String subsiteName) {
        this.subsiteName = subsiteName;
    }

    public String getSiteType() {
        return siteType;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /**
     * Reads and writes the receiverName field, which toXML writes as RECEIVER_NAME.
     */
    public String getReceiver() {
        return receiverName;
    }

    public void setReceiver(String receiver) {
        this.receiverName = receiver;
    }
}
