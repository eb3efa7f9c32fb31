/*
 * Holds one Locale for a task and maps it to and from an XML element under the key locale, after
 * the base entity data. The value is written with the generic object writer and read back with
 * readObject straight into a Locale field. Copying is delegated to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * ProfileLocalizationTaskConfiguration
 */
public class ProfileLocalizationTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -275150693422155384L;

    /**
     * Null on a new instance, since neither constructor assigns it.
     */
    private Locale locale;

    public ProfileLocalizationTaskConfiguration() {
        super();
    }

    public ProfileLocalizationTaskConfiguration(String uid) {
        super(uid);
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale value) {
        locale = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "locale", locale);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        locale = XHelper.readObject(elm, "locale");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
