/*
 * Holds NTLM login data for an HTTP request as four strings: user name, password, workstation and
 * domain. toXML and fromXML write and read them under keys named after the fields, after the base
 * identity's own values. An instance can be set as the credentials of an HttpRequest through the
 * HttpCredentials type.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Http ntlm credentials.
 */
public class HttpNTLMCredentials extends HttpCredentials {

    private static final long serialVersionUID = -3277141805320808983L;

    private String userName;
    private String password;
    private String workstation;
    private String domain;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        userName = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    public String getWorkstation() {
        return workstation;
    }

    public void setWorkstation(String value) {
        workstation = value;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String value) {
        domain = value;
    }

    /**
     * Each value goes under a key equal to its field name, and fromXML reads the same four keys; a
     * key changed in only one method leaves that field null after a reload.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "userName", userName);
        XHelper.writeString(elm, "password", password);
        XHelper.writeString(elm, "workstation", workstation);
        XHelper.writeString(elm, "domain", domain);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        userName = XHelper.readString(elm, "userName");
        password = XHelper.readString(elm, "password");
        workstation = XHelper.readString(elm, "workstation");
        domain = XHelper.readString(elm, "domain");
    }
}
