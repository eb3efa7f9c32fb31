/*
 * Stores one extra SSR command line of a profile, made of a move type, a code and its text, and
 * carries it through XML. toXML and fromXML both handle the base identity first and then lineType,
 * ssrCode and ssrInfo under matching names.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Additional Sabre SSR command line of a profile.
 */
public class SabreProfileCommand4SSR extends BaseIdentity {

    private static final long serialVersionUID = 314839176466494004L;

    private SabreProfileLineType lineType;
    /**
     * Code and text are kept apart, and nothing here checks their length or format.
     */
    private String ssrCode;
    private String ssrInfo;

    public SabreProfileCommand4SSR() {
        super();
    }

    public SabreProfileCommand4SSR(String uid) {
        super(uid);
    }

    public SabreProfileLineType getLineType() {
        return lineType;
    }

    public void setLineType(SabreProfileLineType value) {
        lineType = value;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String value) {
        ssrCode = value;
    }

    public String getSsrInfo() {
        return ssrInfo;
    }

    public void setSsrInfo(String value) {
        ssrInfo = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "lineType", lineType);
        XHelper.writeObject(elm, "ssrCode", ssrCode);
        XHelper.writeObject(elm, "ssrInfo", ssrInfo);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The value is assigned to the enum field, so the stored value must be a
        // SabreProfileLineType.
        lineType = XHelper.readObject(elm, "lineType");
        ssrCode = XHelper.readObject(elm, "ssrCode");
        ssrInfo = XHelper.readObject(elm, "ssrInfo");
    }
}
