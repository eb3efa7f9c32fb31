/*
 * Adds an optional login and a list of user entries to the broker settings; fromXML reads both
 * from child elements.
 */
package com.evtavan.xtrip.server.jms;

import com.evtavan.xtrip.common.util.XmlUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Element;

public class BaseJMSInternalBrokerConfiguration<E extends BaseJMSInternalBrokerConfiguration<E>> extends BaseJMSBrokerConfiguration<E>{

    private JMSLoginConfiguration login;

    private final Collection<JMSUserConfiguration> users = new ArrayList<>();

    public JMSLoginConfiguration getLogin(){
        return this.login;
    }

    public Collection<JMSUserConfiguration> getUsers(){
        return this.users;
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The login is replaced only when a login element exists; otherwise any earlier value
        // stays.
        Element loginElm = XmlUtil.getElement(elm,"login");
        if(loginElm!=null){
            login = new JMSLoginConfiguration();
            login.fromXML(loginElm);
        }
        // Cleared first, so calling fromXML again replaces the user list instead of appending to
        // it.
        users.clear();
        for(Element itemElm : XmlUtil.getElements(elm,"users/user")){
            JMSUserConfiguration user = new JMSUserConfiguration();
            user.fromXML(itemElm);
            users.add(user);
        }
    }
}
