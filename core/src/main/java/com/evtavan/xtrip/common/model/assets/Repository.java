/*
 * Holds an id and a list of SmartFolder objects, and writes both to a DOM element through XHelper
 * or reads them back from one.
 */
package com.evtavan.xtrip.common.model.assets;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Repository of a workspace: a named set of folders.
 */
public class Repository implements Serializable, XSerializable {
    private static final long serialVersionUID = 6920344711385125503L;

    private String id;
    /**
     * The list is final, and getFolders hands out this same list, so callers add and remove
     * folders through it.
     */
    private final List<SmartFolder> folders = new ArrayList<>();

    public String getId() {
	return id;
    }

    public void setId(String value) {
	this.id = value;
    }

    public List<SmartFolder> getFolders() {
	return folders;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	XHelper.writeString(elm, "id", id);
	XHelper.writeCollection(elm, "folders", folders);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	id = XHelper.readString(elm, "id");
	// Clearing first makes reading replace the folders rather than append to them, while callers
	// keep the same list object.
	folders.clear();
	folders.addAll(XHelper.<SmartFolder>readCollection(elm, "folders"));
    }
}
