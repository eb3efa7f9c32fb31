/*
 * Keeps the service desk connection settings as one entity and carries each field through the
 * three BaseEntity hooks. toXML writes each field under its own name, fromXML reads the same names
 * back, and copyFrom copies the fields from another SDSettings. Each hook runs the base
 * implementation first, so the identity fields are handled before these fields.
 */
package com.evtavan.xtrip.common.model.sd;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ExternalSystem;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * The settings of the service desk connection, stored once: whether booking file events are sent,
 * the server's address and account, and the external system under which the desk's ticket numbers
 * are kept among a booking file's external codes.
 */
public class SDSettings extends BaseEntity {

    private static final long serialVersionUID = -4419870531637520915L;

    private boolean syncEnabled;
    private String serverAddress;
    private String login;
    private String password;
    private DictionaryReference<ExternalSystem> externalSystem;

    public SDSettings() {
        super();
    }

    public boolean isSyncEnabled() {
        return syncEnabled;
    }

    public void setSyncEnabled(boolean value) {
        syncEnabled = value;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String value) {
        serverAddress = value;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        login = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    public DictionaryReference<ExternalSystem> getExternalSystem() {
        return externalSystem;
    }

    public void setExternalSystem(DictionaryReference<ExternalSystem> value) {
        externalSystem = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Written with writeObject rather than writeBoolean, so it must be read back through
        // readObject at the line below.
        XHelper.writeObject(elm, "syncEnabled", syncEnabled);
        XHelper.writeString(elm, "serverAddress", serverAddress);
        XHelper.writeString(elm, "login", login);
        XHelper.writeString(elm, "password", password);
        XHelper.writeObject(elm, "externalSystem", externalSystem);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Boolean.TRUE.equals turns a missing or non-Boolean element into false instead of failing
        // on unboxing a null.
        syncEnabled = Boolean.TRUE.equals(XHelper.readObject(elm, "syncEnabled"));
        serverAddress = XHelper.readString(elm, "serverAddress");
        login = XHelper.readString(elm, "login");
        password = XHelper.readString(elm, "password");
        // The result type is inferred from the field, so an element of another type would surface
        // as a ClassCastException here.
        externalSystem = XHelper.readObject(elm, "externalSystem");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast assumes the source is an SDSettings; any other entity throws ClassCastException
        // after the base copy has already run.
        SDSettings src = (SDSettings) source;
        syncEnabled = src.syncEnabled;
        serverAddress = src.serverAddress;
        login = src.login;
        password = src.password;
        // Plain assignment, so both objects share the same reference instance afterwards.
        externalSystem = src.externalSystem;
    }
}
