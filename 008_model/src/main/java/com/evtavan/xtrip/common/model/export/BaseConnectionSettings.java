/*
 * Delivery target of an export: a URL, a login and password, and a reference to shared connection
 * settings. toXML stores the URL as its external-form string, and fromXML parses that string back
 * into a URL. The other fields go through XHelper by name.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.net.URL;
import org.w3c.dom.Element;

/**
 * Where the data of an export settings entity is delivered: the address, the credentials and the
 * common connection settings shared by several exports.
 */
public abstract class BaseConnectionSettings extends BaseIdentity {

    private static final long serialVersionUID = 1533716253316587004L;

    private URL url;
    private String login;
    private String password;
    /**
     * Held as a reference, so several exports can point to one shared settings entity.
     */
    private EntityReference<BaseCommonConnectionSettings> commonSettings;

    public URL getUrl() {
        return url;
    }

    public void setUrl(URL value) {
        url = value;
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

    public EntityReference<BaseCommonConnectionSettings> getCommonSettings() {
        return commonSettings;
    }

    @SuppressWarnings("unchecked")
    public void setCommonSettings(EntityReference<? extends BaseCommonConnectionSettings> value) {
        // The unchecked cast widens a reference to a subtype into the field's type. Reading stays
        // sound because the bound guarantees that the target is a BaseCommonConnectionSettings.
        commonSettings = (EntityReference<BaseCommonConnectionSettings>) value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // A null URL is written as null instead of calling toExternalForm on it.
        XHelper.writeString(elm, "url", url == null ? null : url.toExternalForm());
        XHelper.writeString(elm, "login", login);
        XHelper.writeString(elm, "password", password);
        XHelper.writeObject(elm, "commonSettings", commonSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        String value = XHelper.readString(elm, "url");
        // new URL throws MalformedURLException for text it cannot parse, and fromXML passes that
        // exception on to its caller.
        url = value == null ? null : new URL(value);
        login = XHelper.readString(elm, "login");
        password = XHelper.readString(elm, "password");
        // Read under the same key that toXML writes, so the shared settings link survives a round
        // trip.
        commonSettings = XHelper.readObject(elm, "commonSettings");
    }
}
