/*
 * Describes one recipient of an event notification by login, display name, email address and an
 * optional reference to a Person profile. toXML and fromXML write and read these four values under
 * fixed keys on a DOM element, after the base identity has handled its own fields. The keys used
 * in the two methods must stay identical for an element that was written to read back fully.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Event notification recipient.
 */
public class EventNotificationRecipient extends BaseIdentity {

    private static final long serialVersionUID = 96571051776047305L;

    private String login;
    private String name;
    private String email;
    private EntityReference<Person> profile;

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        login = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        email = value;
    }

    public EntityReference<Person> getProfile() {
        return profile;
    }

    public void setProfile(EntityReference<Person> value) {
        profile = value;
    }

    /**
     * The four keys match the field names and are read back in fromXML under the same keys;
     * renaming a key in only one method loses that value on reload.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "login", login);
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "email", email);
        XHelper.writeObject(elm, "profile", profile);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        login = XHelper.readString(elm, "login");
        name = XHelper.readString(elm, "name");
        email = XHelper.readString(elm, "email");
        // readObject returns a value that is assigned to EntityReference<Person>, so the stored
        // profile must hold a reference of that kind.
        profile = XHelper.readObject(elm, "profile");
    }
}
