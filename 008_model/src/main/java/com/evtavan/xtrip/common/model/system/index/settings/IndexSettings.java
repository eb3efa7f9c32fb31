/*
 * Entity that holds one switch, whether an index is used. It is written to and read from XML and
 * copied between instances after the BaseEntity data.
 */
package com.evtavan.xtrip.common.model.system.index.settings;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Map;

/**
 * Index settings.
 */
public class IndexSettings extends BaseEntity {

    private static final long serialVersionUID = 3022843758867113795L;

    private boolean used;

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeBoolean(elm, "used", used);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// A missing "used" element reads as false.
	used = XHelper.readBoolean(elm, "used", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException if the source is not an IndexSettings.
	IndexSettings src = (IndexSettings) source;
	used = src.used;
    }
}
