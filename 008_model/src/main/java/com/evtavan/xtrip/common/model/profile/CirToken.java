/*
 * Pairs a reference to an agency's Organization profile with a token string, as an identity that
 * writes itself to and reads itself from an XML element. toXML and fromXML call the base class
 * first, then handle the two members under the element names agencyProfile and token.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * CIR token of an agency: the agency profile and the token it sends.
 */
public class CirToken extends BaseIdentity {

    private static final long serialVersionUID = 14950735111894799L;

    private EntityReference<Organization> agencyProfile;
    private String token;

    public CirToken() {
        super();
    }

    public CirToken(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getAgencyProfile() {
        return agencyProfile;
    }

    public void setAgencyProfile(EntityReference<Organization> value) {
        agencyProfile = value;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        token = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Element names here must match those read in fromXML, or the value is lost on a round
        // trip.
        XHelper.writeObject(elm, "agencyProfile", agencyProfile);
        XHelper.writeString(elm, "token", token);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        agencyProfile = XHelper.readObject(elm, "agencyProfile");
        token = XHelper.readString(elm, "token");
    }
}
