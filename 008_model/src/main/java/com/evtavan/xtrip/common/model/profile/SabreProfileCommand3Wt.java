/*
 * Holds three entry strings for one extra command line of a profile and copies them to and from an
 * XML element. Base identity data is written and read first, then entry1 to entry3 in the same
 * order under the same names.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Additional Sabre WT command line of a profile.
 */
public class SabreProfileCommand3Wt extends BaseIdentity {

    private static final long serialVersionUID = -396546694640200641L;

    /**
     * Unlike the OSI and SSR command lines, this one has no line type; every field is a free
     * string that may be null.
     */
    private String entry1;
    private String entry2;
    private String entry3;

    public SabreProfileCommand3Wt() {
        super();
    }

    public SabreProfileCommand3Wt(String uid) {
        super(uid);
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

    public String getEntry3() {
        return entry3;
    }

    public void setEntry3(String value) {
        entry3 = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "entry1", entry1);
        XHelper.writeObject(elm, "entry2", entry2);
        XHelper.writeObject(elm, "entry3", entry3);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each name must equal the one used in toXML, or the value is not read back.
        entry1 = XHelper.readObject(elm, "entry1");
        entry2 = XHelper.readObject(elm, "entry2");
        entry3 = XHelper.readObject(elm, "entry3");
    }
}
