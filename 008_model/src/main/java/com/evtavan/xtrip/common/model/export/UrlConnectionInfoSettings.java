/*
 * Holds credentials for outgoing URL connections as plain strings: a user name and password, plus
 * a proxy host, port, user name and password. Values enter through the setters, through fromXML or
 * through copyFrom. They leave through toXML under keys that match the field names. Each of these
 * overrides calls BaseSystemSettings first, so inherited state travels with the credentials.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

import com.evtavan.xtrip.common.model.system.BaseSystemSettings;

/**
 * Credentials used for outgoing URL connections.
 */
public class UrlConnectionInfoSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -3342167722508553140L;

    private String userName;
    private String password;
    private String proxyHost;
    /**
     * Kept as text, so no numeric range is checked here; a value such as "8080" is stored and
     * written as a string.
     */
    private String proxyPort;
    private String proxyUserName;
    private String proxyPassword;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProxyHost(String value) {
	proxyHost = value;
    }

    public void setProxyPort(String value) {
	proxyPort = value;
    }

    public void setProxyUserName(String value) {
	proxyUserName = value;
    }

    public void setProxyPassword(String value) {
	proxyPassword = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "userName", userName);
	XHelper.writeString(elm, "password", password);
	XHelper.writeString(elm, "proxyHost", proxyHost);
	XHelper.writeString(elm, "proxyPort", proxyPort);
	XHelper.writeString(elm, "proxyUserName", proxyUserName);
	XHelper.writeString(elm, "proxyPassword", proxyPassword);
    }

    /**
     * Every field is reassigned, so values set on this instance before the call are replaced by
     * whatever readString returns for each key.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	userName = XHelper.readString(elm, "userName");
	password = XHelper.readString(elm, "password");
	proxyHost = XHelper.readString(elm, "proxyHost");
	proxyPort = XHelper.readString(elm, "proxyPort");
	proxyUserName = XHelper.readString(elm, "proxyUserName");
	proxyPassword = XHelper.readString(elm, "proxyPassword");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	// newUids and uids are only passed on to the superclass, because every field in this class is
	// a plain String.
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException if source is any other BaseEntity type.
	UrlConnectionInfoSettings src = (UrlConnectionInfoSettings) source;
	userName = src.userName;
	password = src.password;
	proxyHost = src.proxyHost;
	proxyPort = src.proxyPort;
	proxyUserName = src.proxyUserName;
	proxyPassword = src.proxyPassword;
    }
}
