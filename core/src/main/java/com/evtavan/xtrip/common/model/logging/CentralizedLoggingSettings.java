/*
 * Holds the switch and connection values for sending the server log over the network to a log
 * server, and carries them through XML and entity copies. toXML and fromXML use the same five
 * element names, so a written element reads back into the same values, and copyFrom copies the
 * same five fields from another instance. Each override runs the superclass step first, so the
 * base settings travel together with these fields.
 */
package com.evtavan.xtrip.common.model.logging;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

import com.evtavan.xtrip.common.model.system.BaseSystemSettings;

/**
 * Settings of sending the server log to the central log server.
 */
public class CentralizedLoggingSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -608236650950843047L;

    /**
     * Both booleans are read with false as the default, so an element that lacks them loads with
     * network sending and self-signed certificates switched off.
     */
    private boolean networkSendingEnabled;
    private String logServerUrl;
    private String installationId;
    private String password;
    private boolean allowSelfSignedCertificate;

    public boolean isNetworkSendingEnabled() {
        return networkSendingEnabled;
    }

    public void setNetworkSendingEnabled(boolean value) {
        this.networkSendingEnabled = value;
    }

    public String getLogServerUrl() {
        return logServerUrl;
    }

    public void setLogServerUrl(String value) {
        this.logServerUrl = value;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String value) {
        this.installationId = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public boolean isAllowSelfSignedCertificate() {
        return allowSelfSignedCertificate;
    }

    public void setAllowSelfSignedCertificate(boolean value) {
        this.allowSelfSignedCertificate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	// Calling super first writes the base settings before these fields, and fromXML reads them
	// back in the same order.
	super.toXML(elm);
	XHelper.writeBoolean(elm, "networkSendingEnabled", networkSendingEnabled);
	XHelper.writeString(elm, "logServerUrl", logServerUrl);
	XHelper.writeString(elm, "installationId", installationId);
	XHelper.writeString(elm, "password", password);
	XHelper.writeBoolean(elm, "allowSelfSignedCertificate", allowSelfSignedCertificate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	networkSendingEnabled = XHelper.readBoolean(elm, "networkSendingEnabled", false);
	logServerUrl = XHelper.readString(elm, "logServerUrl");
	installationId = XHelper.readString(elm, "installationId");
	password = XHelper.readString(elm, "password");
	allowSelfSignedCertificate = XHelper.readBoolean(elm, "allowSelfSignedCertificate", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast makes the method accept only another CentralizedLoggingSettings; any other entity
	// type throws ClassCastException before a field is changed. Sharing the String references is
	// enough because strings are immutable.
	CentralizedLoggingSettings src = (CentralizedLoggingSettings) source;
	networkSendingEnabled = src.networkSendingEnabled;
	logServerUrl = src.logServerUrl;
	installationId = src.installationId;
	password = src.password;
	allowSelfSignedCertificate = src.allowSelfSignedCertificate;
    }
}
