package com.evtavan.xtrip.server.web.rest.redapp;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Credentials of a Red App request, decoded from its auth value: the login and the digest of its
 * password.
 */
public class AuthContext implements XSerializable {

    private String login;

    /**
     * Holds the password digest as raw bytes, written and read under "password".
     */
    private byte[] password;

    public String getLogin() {
        return login;
    }

    public byte[] getPassword() {
        return password;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeObject(elm, "login", login);
        XHelper.writeBytes(elm, "password", password);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Reads the same element names toXML writes. Renaming one on either side breaks the round
        // trip.
        login = XHelper.readObject(elm, "login");
        password = XHelper.readBytes(elm, "password");
    }
}
