/*
 * Holds a user's workspace: owner, category, name and an ordered list of repositories. It moves
 * that state between a DOM element tree (toXML/fromXML through XHelper), a streamed XML document
 * (writeXMLElements/readXMLElement through XSHelper) and another instance (copyFrom). Both formats
 * use the same four tag names, so a change to one tag must be made in both paths. Only the DOM
 * methods call the superclass; the stream methods and copyFrom handle this class's own fields
 * only. The repositories list is created once and never replaced, so every reader clears and
 * refills it in place.
 */
package com.evtavan.xtrip.common.model.assets;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Workspace of a user: its repositories of folders.
 */
public class Workspace extends BaseAsset {
    private static final long serialVersionUID = 189661647881384729L;

    public Workspace() {
	super();
    }

    public Workspace(String uid) {
	super(uid);
    }

    private String owner;
    private WorkspaceCategory category;
    private String name;
    /**
     * Because this list is final and only refilled, a reference taken from getRepositories stays
     * live across fromXML, readXMLElement and copyFrom.
     */
    private final List<Repository> repositories = new ArrayList<>();

    public String getOwner() {
	return owner;
    }

    public void setOwner(String value) {
	this.owner = value;
    }

    public WorkspaceCategory getCategory() {
	return category;
    }

    public void setCategory(WorkspaceCategory value) {
	this.category = value;
    }

    public String getName() {
	return name;
    }

    public void setName(String value) {
	this.name = value;
    }

    /**
     * Returns the live list, not a copy, so callers can add or remove repositories directly.
     */
    public List<Repository> getRepositories() {
	return repositories;
    }

    public enum Property {
	owner, category, name, modified
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "owner", owner);
	XHelper.writeEnum(elm, "category", category);
	XHelper.writeString(elm, "name", name);
	XHelper.writeCollection(elm, "repositories", repositories);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	owner = XHelper.readString(elm, "owner");
	category = XHelper.readEnum(elm, "category", WorkspaceCategory.class);
	name = XHelper.readString(elm, "name");
	// Clearing first makes a read replace the current repositories rather than append to them.
	repositories.clear();
	repositories.addAll(XHelper.<Repository>readCollection(elm, "repositories"));
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeString(writer, "owner", owner);
	XSHelper.writeEnum(writer, "category", category);
	XSHelper.writeString(writer, "name", name);
	XSHelper.writeObject(writer, "repositories", repositories);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// Returns true for the four tags it consumes and false for any other tag, leaving that tag to
	// the caller.
	String tagName = reader.getName().getLocalPart();
	if ("owner".equals(tagName)) {
	    owner = XSHelper.readString(reader);
	    return true;
	}
	if ("category".equals(tagName)) {
	    category = XSHelper.readEnum(reader, WorkspaceCategory.class);
	    return true;
	}
	if ("name".equals(tagName)) {
	    name = XSHelper.readString(reader);
	    return true;
	}
	if ("repositories".equals(tagName)) {
	    List<Repository> value = XSHelper.readObject(reader);
	    repositories.clear();
	    // A null result from readObject leaves the list empty instead of throwing from
	    // addAll(null).
	    if (value != null)
		repositories.addAll(value);
	    return true;
	}
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	Workspace source = (Workspace) sourceAsset;
	this.owner = source.owner;
	this.category = source.category;
	this.name = source.name;
	this.repositories.clear();
	// Copies the list's elements, not the Repository objects, so both workspaces then hold the
	// same Repository instances; newUids and uids are not used here.
	this.repositories.addAll(source.repositories);
    }
}
