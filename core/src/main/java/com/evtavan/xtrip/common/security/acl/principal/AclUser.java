/*
 * Holds one ACL user as a stored asset: an id, a name, a description and the ids of the groups it
 * belongs to. It converts these to and from XML, as a DOM element or through a streaming writer
 * and reader. The group list is the one part of the state that is mutable and shared by reference,
 * so each reader and copyFrom refills it in place.
 */
package com.evtavan.xtrip.common.security.acl.principal;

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
 * ACL user, identified by the login name as id, with the ids of the groups it belongs to.
 */
public class AclUser extends BaseAsset {
    private static final long serialVersionUID = 4017359290468916620L;

    public AclUser() {
	super();
    }

    public AclUser(String uid) {
	super(uid);
    }

    private String id;
    private String name;
    private String description;
    /**
     * Final and returned live by getGroupIds, so callers change membership by editing this list.
     * AclUtil prints a user under every group named here, and at top level when the list is empty.
     */
    private final List<String> groupIds = new ArrayList<>();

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

    public List<String> getGroupIds() {
	return groupIds;
    }

    public enum Property {
	id, name, description, groupIds
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "id", id);
	XHelper.writeString(elm, "name", name);
	XHelper.writeString(elm, "description", description);
	XHelper.writeCollection(elm, "groupIds", groupIds);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	id = XHelper.readString(elm, "id");
	name = XHelper.readString(elm, "name");
	description = XHelper.readString(elm, "description");
	// Cleared first so that reading into an existing user replaces its groups rather than
	// appending to them.
	groupIds.clear();
	groupIds.addAll(XHelper.<String>readCollection(elm, "groupIds"));
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeString(writer, "id", id);
	XSHelper.writeString(writer, "name", name);
	XSHelper.writeString(writer, "description", description);
	// The writer is handed a new ArrayList holding the same ids rather than the user's own list.
	XSHelper.writeObject(writer, "groupIds", new ArrayList<>(groupIds));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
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
	if ("groupIds".equals(tagName)) {
	    groupIds.clear();
	    List<String> value = (List<String>) XSHelper.readObject(reader);
	    // A null result leaves the user with no groups, since the list was already cleared above.
	    if (value != null)
		groupIds.addAll(value);
	    return true;
	}
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	AclUser source = (AclUser) sourceAsset;
	this.id = source.id;
	this.name = source.name;
	this.description = source.description;
	// Contents are copied, not the list itself, so later changes to either user's groups stay
	// separate.
	this.groupIds.clear();
	this.groupIds.addAll(source.groupIds);
    }
}
