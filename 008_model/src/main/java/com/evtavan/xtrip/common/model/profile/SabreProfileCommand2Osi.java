/*
 * Keeps one extra command line of a profile as a line type plus two entry strings and serializes
 * them to XML. fromXML mirrors toXML: base identity first, then lineType, entry1 and entry2 under
 * matching names.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Additional Sabre OSI command line of a profile.
 */
public class SabreProfileCommand2Osi extends BaseIdentity {

    private static final long serialVersionUID = -272742352778723190L;

    /**
     * Uses the same move type enum as the plain profile lines, and is written through writeObject
     * like the strings rather than through writeEnum.
     */
    private SabreProfileLineType lineType;
    private String entry1;
    private String entry2;

    public SabreProfileCommand2Osi() {
        super();
    }

    public SabreProfileCommand2Osi(String uid) {
        super(uid);
    }

    public SabreProfileLineType getLineType() {
        return lineType;
    }

    public void setLineType(SabreProfileLineType value) {
        lineType = value;
    }

    public String getEntry1() {
        return entry1;
    }

    public void setEntry1(String value) {
        entry1 = value;
    }

    public String getEntry2() {
        return entry2;
    }

    public void setEntry2(String value) {
        entry2 = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "lineType", lineType);
        XHelper.writeObject(elm, "entry1", entry1);
        XHelper.writeObject(elm, "entry2", entry2);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The result type comes from the lineType field, so the stored value must hold a
        // SabreProfileLineType.
        lineType = XHelper.readObject(elm, "lineType");
        entry1 = XHelper.readObject(elm, "entry1");
        entry2 = XHelper.readObject(elm, "entry2");
    }
}
