/*
 * Pairs a profile code with a dictionary reference to the external system, instead of the fixed
 * ExternalSystem enum of this package. Both values round-trip through XML after the identity
 * fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Code of a profile in an external system of the dictionary.
 */
public class ExternalSystemCodeV2 extends BaseIdentity {

    private static final long serialVersionUID = 518270452292421899L;

    private String code;
    /**
     * The type is fully qualified because the simple name ExternalSystem, inside this package,
     * resolves to the profile enum and not to the dictionary class.
     */
    private DictionaryReference<com.evtavan.xtrip.common.model.dict.ExternalSystem> system;

    public ExternalSystemCodeV2() {
        super();
    }

    public ExternalSystemCodeV2(String uid) {
        super(uid);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public DictionaryReference<com.evtavan.xtrip.common.model.dict.ExternalSystem> getSystem() {
        return system;
    }

    public void setSystem(DictionaryReference<com.evtavan.xtrip.common.model.dict.ExternalSystem> value) {
        system = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Both values are written and read with the generic object helpers, under the names code
        // and system.
        XHelper.writeObject(elm, "code", code);
        XHelper.writeObject(elm, "system", system);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readObject(elm, "code");
        system = XHelper.readObject(elm, "system");
    }
}
