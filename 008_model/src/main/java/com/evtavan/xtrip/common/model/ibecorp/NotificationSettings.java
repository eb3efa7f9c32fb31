/*
 * Persists a named notification settings entity. The name goes through toXML, fromXML and copyFrom
 * after the BaseEntity state, and toString shows the name.
 */
package com.evtavan.xtrip.common.model.ibecorp;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Named settings of the notifications sent to the users of the corporate portal.
 */
public class NotificationSettings extends BaseEntity {

    private static final long serialVersionUID = -670385417094223423L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    @Override
    public String toString() {
        // Returns null when no name is set, so display code calling toString may get null.
        return name;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException for a source of another class.
        NotificationSettings src = (NotificationSettings) source;
        name = src.name;
    }
}
