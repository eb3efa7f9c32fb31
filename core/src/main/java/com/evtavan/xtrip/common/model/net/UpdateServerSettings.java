/*
 * Holds the update source address and its credentials on top of the inherited system settings. It
 * saves to and restores from a DOM element, and it copies from another instance. Each of toXML,
 * fromXML and copyFrom runs the superclass step first and then handles the three local strings.
 * Each field is written and read under its own field name.
 */
package com.evtavan.xtrip.common.model.net;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

import com.evtavan.xtrip.common.model.system.BaseSystemSettings;

/**
 * Where the server fetches updates from, and the credentials for it.
 */
public class UpdateServerSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -5035406577218813722L;

    private String updateUrl;
    private String userName;
    private String password;

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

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

    @Override
    public void toXML(Element elm) throws Exception {
	// The superclass writes first, so inherited values come before the local ones in the element;
	// fromXML keeps the same order.
	super.toXML(elm);
	XHelper.writeString(elm, "updateUrl", updateUrl);
	XHelper.writeString(elm, "userName", userName);
	XHelper.writeString(elm, "password", password);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// The element names read here must match the names written in toXML, or a saved value will not
	// come back.
	updateUrl = XHelper.readString(elm, "updateUrl");
	userName = XHelper.readString(elm, "userName");
	password = XHelper.readString(elm, "password");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException when source is any other kind of BaseEntity, so callers
	// must pass an UpdateServerSettings.
	UpdateServerSettings src = (UpdateServerSettings) source;
	updateUrl = src.updateUrl;
	userName = src.userName;
	password = src.password;
    }
}
