/*
 * Groups the host, port, login and two connection flags of an SMTP server and carries them through
 * XML on top of the base identity data. Each field is written and read under an element named like
 * the field, so changing an element name on only one side would leave that field unread.
 */
package com.evtavan.xtrip.common.model.mail;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Connection parameters of an SMTP server.
 */
public class MailServerParameters extends BaseIdentity {

    private static final long serialVersionUID = -7214586318016437409L;

    private String host;
    /**
     * An Integer rather than an int, so null can stand for no port given; it is stored with the
     * object helpers instead of the string helpers.
     */
    private Integer port;
    private String user;
    private String passwrod;
    private boolean auth;
    private boolean ssl;

    public String getHost() {
        return host;
    }

    public void setHost(String value) {
        host = value;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer value) {
        port = value;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        user = value;
    }

    public String getPasswrod() {
        return passwrod;
    }

    public void setPasswrod(String value) {
        passwrod = value;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean value) {
        auth = value;
    }

    public boolean isSsl() {
        return ssl;
    }

    public void setSsl(boolean value) {
        ssl = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "host", host);
        XHelper.writeObject(elm, "port", port);
        XHelper.writeString(elm, "user", user);
        XHelper.writeString(elm, "passwrod", passwrod);
        XHelper.writeBoolean(elm, "auth", auth);
        XHelper.writeBoolean(elm, "ssl", ssl);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        host = XHelper.readString(elm, "host");
        port = XHelper.readObject(elm, "port");
        user = XHelper.readString(elm, "user");
        passwrod = XHelper.readString(elm, "passwrod");
        // Both flags are read with false as their default.
        auth = XHelper.readBoolean(elm, "auth", false);
        ssl = XHelper.readBoolean(elm, "ssl", false);
    }
}
