/*
 * Stores up to five free entry strings for one extra command line of a profile and moves them to
 * and from XML. toXML writes the base identity first and then entry1 to entry5 in order. fromXML
 * reads them back under the same names, so an entry that is added or renamed must change both
 * methods together.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Additional Sabre 1-FNBTS command line of a profile.
 */
public class SabreProfileCommand1Fnbts extends BaseIdentity {

    private static final long serialVersionUID = -233995619511506586L;

    /**
     * Each entry is an independent string; nothing here requires earlier entries to be set before
     * later ones, and any of them may stay null.
     */
    private String entry1;
    private String entry2;
    private String entry3;
    private String entry4;
    private String entry5;

    public SabreProfileCommand1Fnbts() {
        super();
    }

    public SabreProfileCommand1Fnbts(String uid) {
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

    public String getEntry4() {
        return entry4;
    }

    public void setEntry4(String value) {
        entry4 = value;
    }

    public String getEntry5() {
        return entry5;
    }

    public void setEntry5(String value) {
        entry5 = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "entry1", entry1);
        XHelper.writeObject(elm, "entry2", entry2);
        XHelper.writeObject(elm, "entry3", entry3);
        XHelper.writeObject(elm, "entry4", entry4);
        XHelper.writeObject(elm, "entry5", entry5);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each read overwrites the field with what the element holds under that name, so values
        // set before fromXML are replaced.
        entry1 = XHelper.readObject(elm, "entry1");
        entry2 = XHelper.readObject(elm, "entry2");
        entry3 = XHelper.readObject(elm, "entry3");
        entry4 = XHelper.readObject(elm, "entry4");
        entry5 = XHelper.readObject(elm, "entry5");
    }
}
