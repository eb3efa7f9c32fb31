/*
 * Models one extra line of a profile with its move type, service type, subsection, body text and
 * flag, and maps them to and from XML. Both methods handle the base identity first and then the
 * five fields in the same order under the same names. A field added here needs both a write and a
 * matching read.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Additional line a profile moves into a Sabre PNR.
 */
public class SabreProfileLine extends BaseIdentity {

    private static final long serialVersionUID = 1036182819200220472L;

    private SabreProfileLineType lineType;
    /**
     * A separate enum from lineType; the two are set and stored independently.
     */
    private SabreProfileLineServiceType lineServiceType;
    private String lineSubsection;
    private String lineBody;
    /**
     * A boxed Boolean, so besides true and false it can be null while unset. It goes through
     * writeObject and readObject, not the boolean helpers the phone contact uses, so fromXML
     * passes no fallback value for it.
     */
    private Boolean lineFlag;

    public SabreProfileLine() {
        super();
    }

    public SabreProfileLine(String uid) {
        super(uid);
    }

    public SabreProfileLineType getLineType() {
        return lineType;
    }

    public void setLineType(SabreProfileLineType value) {
        lineType = value;
    }

    public SabreProfileLineServiceType getLineServiceType() {
        return lineServiceType;
    }

    public void setLineServiceType(SabreProfileLineServiceType value) {
        lineServiceType = value;
    }

    public String getLineSubsection() {
        return lineSubsection;
    }

    public void setLineSubsection(String value) {
        lineSubsection = value;
    }

    public String getLineBody() {
        return lineBody;
    }

    public void setLineBody(String value) {
        lineBody = value;
    }

    public Boolean getLineFlag() {
        return lineFlag;
    }

    public void setLineFlag(Boolean value) {
        lineFlag = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "lineType", lineType);
        XHelper.writeObject(elm, "lineServiceType", lineServiceType);
        XHelper.writeObject(elm, "lineSubsection", lineSubsection);
        XHelper.writeObject(elm, "lineBody", lineBody);
        XHelper.writeObject(elm, "lineFlag", lineFlag);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The reads overwrite every field, including fields set before the call.
        lineType = XHelper.readObject(elm, "lineType");
        lineServiceType = XHelper.readObject(elm, "lineServiceType");
        lineSubsection = XHelper.readObject(elm, "lineSubsection");
        lineBody = XHelper.readObject(elm, "lineBody");
        lineFlag = XHelper.readObject(elm, "lineFlag");
    }
}
