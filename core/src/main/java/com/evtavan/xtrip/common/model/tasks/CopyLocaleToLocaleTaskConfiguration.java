/*
 * Holds a source and a target Locale for a task and maps both to and from an XML element under the
 * keys localeFrom and localeTo, after the base entity's own data. Both are written with the
 * generic object writer and read back with readObject straight into Locale fields, so each stored
 * element must decode to a Locale. Copying is delegated to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * CopyLocaleToLocaleTaskConfiguration
 */
public class CopyLocaleToLocaleTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 684557463554161592L;

    /**
     * Neither constructor sets these, so both start as null until a setter or fromXML assigns
     * them.
     */
    private Locale localeFrom;
    private Locale localeTo;

    public CopyLocaleToLocaleTaskConfiguration() {
        super();
    }

    public CopyLocaleToLocaleTaskConfiguration(String uid) {
        super(uid);
    }

    public Locale getLocaleFrom() {
        return localeFrom;
    }

    public void setLocaleFrom(Locale value) {
        localeFrom = value;
    }

    public Locale getLocaleTo() {
        return localeTo;
    }

    public void setLocaleTo(Locale value) {
        localeTo = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "localeFrom", localeFrom);
        XHelper.writeObject(elm, "localeTo", localeTo);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        localeFrom = XHelper.readObject(elm, "localeFrom");
        localeTo = XHelper.readObject(elm, "localeTo");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
