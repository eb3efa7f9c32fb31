/*
 * Holds the name and settings type shared by system settings and keeps them in step across XML
 * writing, XML reading and copying; subclasses chain to these overrides for their own fields.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Base of the system settings entities: a named settings object of some type.
 */
public abstract class BaseSystemSettings extends BaseEntity {

    private static final long serialVersionUID = -2709006003416117386L;

    private String name;
    private SystemSettingsType type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SystemSettingsType getType() {
        return type;
    }

    public void setType(SystemSettingsType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Returns null when no name has been set, so a caller that displays the settings can get
        // null here.
        return name;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "name", name);
	XHelper.writeEnum(elm, "type", type);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// Reads the same keys that toXML writes; renaming a key on one side only would drop the value
	// on reload.
	name = XHelper.readString(elm, "name");
	type = XHelper.readEnum(elm, "type", SystemSettingsType.class);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	BaseSystemSettings src = (BaseSystemSettings) source;
	name = src.name;
	type = src.type;
    }
}
