/*
 * Holds one ACL group as a stored asset: an id, a display name, a description and the id of its
 * parent group. It converts these to and from XML in two forms, a DOM element and a streaming
 * writer and reader. Both forms use the same element names, so a rename has to be made in both
 * forms and on both the read and the write side, or stored groups lose the field when read back.
 */
package com.evtavan.xtrip.common.security.acl.principal;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Group of ACL users; groups form a tree through the parent id, and entries of a group apply to
 * its members and to the members of its child groups.
 */
public class AclGroup extends BaseAsset {
    private static final long serialVersionUID = -2470402180734012569L;

    public AclGroup() {
	super();
    }

    public AclGroup(String uid) {
	super(uid);
    }

    /**
     * Key that users list in their groupIds and that child groups hold as parentId. It is a
     * separate field from the asset uid passed to the constructor.
     */
    private String id;
    private String name;
    private String description;
    /**
     * AclUtil treats a group whose parentId is null as a root and nests each other group under the
     * group whose id equals its parentId.
     */
    private String parentId;

    public String getId() {
	return id;
    }

    public void setId(String value) {
	this.id = value;
    }

    public String getName() {
	return name;
    }

    public void setName(String value) {
	this.name = value;
    }

    public String getDescription() {
	return description;
    }

    public void setDescription(String value) {
	this.description = value;
    }

    public String getParentId() {
	return parentId;
    }

    public void setParentId(String value) {
	this.parentId = value;
    }

    public enum Property {
	id, name, description, parentId
    }

    @Override
    public void toXML(Element elm) throws Exception {
	// The base asset's own data is written first, then these four fields as child elements.
	super.toXML(elm);
	XHelper.writeString(elm, "id", id);
	XHelper.writeString(elm, "name", name);
	XHelper.writeString(elm, "description", description);
	XHelper.writeString(elm, "parentId", parentId);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	id = XHelper.readString(elm, "id");
	name = XHelper.readString(elm, "name");
	description = XHelper.readString(elm, "description");
	parentId = XHelper.readString(elm, "parentId");
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeString(writer, "id", id);
	XSHelper.writeString(writer, "name", name);
	XSHelper.writeString(writer, "description", description);
	XSHelper.writeString(writer, "parentId", parentId);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// Only the local part of the tag is compared, so a namespace prefix does not affect matching;
	// returning false leaves any other element to the caller.
	String tagName = reader.getName().getLocalPart();
	if ("id".equals(tagName)) {
	    id = XSHelper.readString(reader);
	    return true;
	}
	if ("name".equals(tagName)) {
	    name = XSHelper.readString(reader);
	    return true;
	}
	if ("description".equals(tagName)) {
	    description = XSHelper.readString(reader);
	    return true;
	}
	if ("parentId".equals(tagName)) {
	    parentId = XSHelper.readString(reader);
	    return true;
	}
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	// The cast throws ClassCastException for any asset that is not an AclGroup. All four fields
	// are immutable strings, so sharing the references is enough for a copy.
	AclGroup source = (AclGroup) sourceAsset;
	this.id = source.id;
	this.name = source.name;
	this.description = source.description;
	this.parentId = source.parentId;
    }
}
