/*
 * Pairs an ExternalSystem enum value with the code a profile has in that system, and serializes
 * both after the identity data.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Code of a profile in an external system.
 */
public class ExternalSystemCode extends BaseIdentity {

    private static final long serialVersionUID = 1045489512763891696L;

    private ExternalSystem system;
    private String code;

    public ExternalSystemCode() {
        super();
    }

    public ExternalSystemCode(String uid) {
        super(uid);
    }

    public ExternalSystem getSystem() {
        return system;
    }

    public void setSystem(ExternalSystem value) {
        system = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The enum goes through writeObject rather than writeEnum, and fromXML reads it with
        // readObject. Switching either side to the enum helpers means switching the other as well.
        XHelper.writeObject(elm, "system", system);
        XHelper.writeObject(elm, "code", code);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        system = XHelper.readObject(elm, "system");
        code = XHelper.readObject(elm, "code");
    }
}
