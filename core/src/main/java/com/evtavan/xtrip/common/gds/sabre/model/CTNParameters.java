package com.evtavan.xtrip.common.gds.sabre.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Ticketing through CTN (a ticketing service beside Sabre) of a Sabre account: the service's
 * address, its login and password, the keys of the office and of the rule tickets are issued by,
 * and the carriers (their Sabre codes) whose tickets it issues.
 */
public class CTNParameters extends BaseIdentity {

    private static final long serialVersionUID = 7380460945117270392L;

    private String url;
    private String login;
    private String password;
    /**
     * Two separate keys: one for the office, one for the rule tickets are issued by.
     */
    private String officeApiKey;
    private String ruleApiKey;
    /**
     * One string holds the Sabre codes of all the carriers this service issues tickets for.
     */
    private String applicableCarriers;

    public String getUrl() {
        return url;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getOfficeApiKey() {
        return officeApiKey;
    }

    public String getRuleApiKey() {
        return ruleApiKey;
    }

    public String getApplicableCarriers() {
        return applicableCarriers;
    }

    /**
     * Writes the identity's fields first. Every element name here must match one read in fromXML.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "url", url);
        XHelper.writeString(elm, "login", login);
        XHelper.writeString(elm, "password", password);
        XHelper.writeString(elm, "officeApiKey", officeApiKey);
        XHelper.writeString(elm, "ruleApiKey", ruleApiKey);
        XHelper.writeString(elm, "applicableCarriers", applicableCarriers);
    }

    /**
     * Reads the same six names toXML writes; renaming one on either side loses that value for
     * stored accounts.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        url = XHelper.readString(elm, "url");
        login = XHelper.readString(elm, "login");
        password = XHelper.readString(elm, "password");
        officeApiKey = XHelper.readString(elm, "officeApiKey");
        ruleApiKey = XHelper.readString(elm, "ruleApiKey");
        applicableCarriers = XHelper.readString(elm, "applicableCarriers");
    }
}
