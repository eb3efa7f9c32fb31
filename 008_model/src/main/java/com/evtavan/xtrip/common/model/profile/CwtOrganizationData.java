/*
 * Holds one boolean organization setting beside the inherited identity and moves it to and from an
 * XML element, with toXML and fromXML each calling the base class first.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * CWT settings of an organization.
 */
public class CwtOrganizationData extends BaseIdentity {

    private static final long serialVersionUID = 64303176737769686L;

    /**
     * Starts false on construction, and fromXML passes false as readBoolean's default argument,
     * which matches this initial value.
     */
    private boolean useCwtPassiveSegmentScheme;

    public CwtOrganizationData() {
        super();
    }

    public CwtOrganizationData(String uid) {
        super(uid);
    }

    public boolean isUseCwtPassiveSegmentScheme() {
        return useCwtPassiveSegmentScheme;
    }

    public void setUseCwtPassiveSegmentScheme(boolean value) {
        useCwtPassiveSegmentScheme = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "useCwtPassiveSegmentScheme", useCwtPassiveSegmentScheme);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        useCwtPassiveSegmentScheme = XHelper.readBoolean(elm, "useCwtPassiveSegmentScheme", false);
    }
}
