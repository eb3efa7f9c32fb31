/*
 * Identity of an account with a hotel provider. Its XML methods write the name, address, login,
 * password and ignoreMissingHotels flag to an element and read them back, after BaseIdentity
 * handles its own part; Lombok supplies the accessors.
 */
package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import lombok.Getter;
import lombok.Setter;

import org.w3c.dom.Element;

/**
 * Account with a provider of the hotel aggregator: its name, address, login and password.
 */
@Getter
@Setter
public class BaseHotelsProviderAccount extends BaseIdentity {

    private String name;
    private String url;
    private String login;
    private String password;
    /**
     * Being boxed, the flag can hold null as well as true and false, and getters return it as
     * stored.
     */
    private Boolean ignoreMissingHotels;

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "url", url);
        XHelper.writeObject(elm, "login", login);
        XHelper.writeObject(elm, "password", password);
        // These element names must match the ones read in fromXML.
        XHelper.writeObject(elm, "ignoreMissingHotels", ignoreMissingHotels);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        url = XHelper.readObject(elm, "url");
        login = XHelper.readObject(elm, "login");
        password = XHelper.readObject(elm, "password");
        ignoreMissingHotels = XHelper.readObject(elm, "ignoreMissingHotels");
    }
}
