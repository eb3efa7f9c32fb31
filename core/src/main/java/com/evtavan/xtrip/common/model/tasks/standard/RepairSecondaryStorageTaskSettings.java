/*
 * Adds one flag, enableToTrackDeletedObjects, to the system settings; it is mapped to and from a
 * DOM element after the parent's fields and copied by hand in copyFrom.
 */
package com.evtavan.xtrip.common.model.tasks.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

import com.evtavan.xtrip.common.model.system.BaseSystemSettings;

/**
 * Settings of the secondary storage repair: whether deletions are tracked as
 * DeletedObjectReference assets.
 */
public class RepairSecondaryStorageTaskSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 3519837204587766102L;

    private boolean enableToTrackDeletedObjects;

    public boolean isEnableToTrackDeletedObjects() {
        return enableToTrackDeletedObjects;
    }

    public void setEnableToTrackDeletedObjects(boolean value) {
        this.enableToTrackDeletedObjects = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeBoolean(elm, "enableToTrackDeletedObjects", enableToTrackDeletedObjects);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// Defaults to false when the key is absent, the same as on a new instance.
	enableToTrackDeletedObjects = XHelper.readBoolean(elm, "enableToTrackDeletedObjects", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	// Copying chains to the parent first and then assigns the flag, unlike the task configurations
	// that hand everything to XCloneModelHelper; the cast throws ClassCastException if source is
	// another settings type.
	super.copyFrom(source, newUids, uids);
	RepairSecondaryStorageTaskSettings src = (RepairSecondaryStorageTaskSettings) source;
	enableToTrackDeletedObjects = src.enableToTrackDeletedObjects;
    }
}
