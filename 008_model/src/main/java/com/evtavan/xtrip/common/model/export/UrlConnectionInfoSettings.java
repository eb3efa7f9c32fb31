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
	super.toXML(elm);
	XHelper.writeString(elm, "userName", userName);
	XHelper.writeString(elm, "password", password);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	userName = XHelper.readString(elm, "userName");
	password = XHelper.readString(elm, "password");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	UrlConnectionInfoSettings src = (UrlConnectionInfoSettings) source;
	userName = src.userName;
	password = src.password;
    }
}
