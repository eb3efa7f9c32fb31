/*
 * Holds only a folder id, written to and read from a DOM element under the name "id" through
 * XHelper.
 */
package com.evtavan.xtrip.common.model.assets;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Folder of a workspace repository.
 */
public class SmartFolder implements Serializable, XSerializable {
    private static final long serialVersionUID = -3391907722841960364L;

    private String id;

    public String getId() {
	return id;
    }

    public void setId(String value) {
	this.id = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	XHelper.writeString(elm, "id", id);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	// Reading replaces any id already set.
	id = XHelper.readString(elm, "id");
    }
}
