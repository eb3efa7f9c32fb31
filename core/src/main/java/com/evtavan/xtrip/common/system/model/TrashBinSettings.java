/*
 * Keeps one trash bin switch as system settings. When it is true, deleted shipments are not to get
 * trash bin items. The flag is written to XML after the base settings, read back under the same
 * name, and copied from another instance of this type.
 */
package com.evtavan.xtrip.common.system.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Trash bin settings: whether deleted shipments get trash bin items.
 */
public class TrashBinSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -3301826153960718334L;

    /**
     * Negative sense: the default false means items are created, and true turns them off.
     */
    private boolean notCreateShipmentTrashBinItems;

    public boolean isNotCreateShipmentTrashBinItems() {
        return notCreateShipmentTrashBinItems;
    }

    public void setNotCreateShipmentTrashBinItems(boolean value) {
        notCreateShipmentTrashBinItems = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeBoolean(elm, "notCreateShipmentTrashBinItems", notCreateShipmentTrashBinItems);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	notCreateShipmentTrashBinItems = XHelper.readBoolean(elm, "notCreateShipmentTrashBinItems");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException when source is another settings type.
	notCreateShipmentTrashBinItems = ((TrashBinSettings) source).notCreateShipmentTrashBinItems;
    }
}
