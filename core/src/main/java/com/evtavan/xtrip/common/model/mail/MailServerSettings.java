/*
 * Collects the mail service settings: the SMTP parameters as a nested object, plus the
 * administrator address and the default sender as strings. toXML, fromXML and copyFrom each run
 * the superclass step and then handle these three fields. The nested parameters start as a fresh
 * object, and fromXML also puts in a fresh object when none is read, so code reading freshly built
 * or loaded settings can use getMailServerParameters without a null check.
 */
package com.evtavan.xtrip.common.model.mail;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Settings of the mail service: the server, the administrator address and the default sender.
 */
public class MailServerSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 2304957706212546843L;

    private MailServerParameters mailServerParameters = new MailServerParameters();
    private String adminAddress;
    private String defaultFrom;

    public MailServerParameters getMailServerParameters() {
        return mailServerParameters;
    }

    public void setMailServerParameters(MailServerParameters value) {
        mailServerParameters = value;
    }

    public String getAdminAddress() {
        return adminAddress;
    }

    public void setAdminAddress(String value) {
        adminAddress = value;
    }

    public String getDefaultFrom() {
        return defaultFrom;
    }

    public void setDefaultFrom(String value) {
        defaultFrom = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "mailServerParameters", mailServerParameters);
        XHelper.writeString(elm, "adminAddress", adminAddress);
        XHelper.writeString(elm, "defaultFrom", defaultFrom);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        MailServerParameters parameters = XHelper.readObject(elm, "mailServerParameters");
        // Without this fallback, a settings element that lacks mailServerParameters would leave
        // the field null.
        mailServerParameters = parameters == null ? new MailServerParameters() : parameters;
        adminAddress = XHelper.readString(elm, "adminAddress");
        defaultFrom = XHelper.readString(elm, "defaultFrom");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        MailServerSettings src = (MailServerSettings) source;
        // The parameters object is shared rather than copied, so later changes made to it through
        // either settings object are seen by both.
        mailServerParameters = src.mailServerParameters;
        adminAddress = src.adminAddress;
        defaultFrom = src.defaultFrom;
    }
}
