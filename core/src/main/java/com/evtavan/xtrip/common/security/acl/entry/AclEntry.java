/*
 * An ACL entry asset that links a principal id and a resource id to an ordered list of rules, with
 * DOM and streaming XML forms and deep copying. The rules list is final and owned by the entry:
 * readers clear and refill it, and copies clone each rule. The superclass handles the common asset
 * fields, and streaming reads dispatch one element at a time through readXMLElement.
 */
package com.evtavan.xtrip.common.security.acl.entry;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.security.acl.rule.AclRule;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Rules of one principal (user or group id) on one resource; there is at most one entry per pair.
 */
public class AclEntry extends BaseAsset {
    private static final long serialVersionUID = -1860306396434744734L;

    public AclEntry() {
	super();
    }

    public AclEntry(String uid) {
	super(uid);
    }

    private String principalId;
    private String resourceId;
    private final List<AclRule> rules = new ArrayList<>();

    public String getPrincipalId() {
	return principalId;
    }

    public void setPrincipalId(String value) {
	this.principalId = value;
    }

    public String getResourceId() {
	return resourceId;
    }

    public void setResourceId(String value) {
	this.resourceId = value;
    }

    public List<AclRule> getRules() {
	return rules;
    }

    /**
     * The constant names serve as search property names; StandardAclPermissionsHelper queries
     * entries by principalId and resourceId through them.
     */
    public enum Property {
	principalId, resourceId, rules
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "principalId", principalId);
	XHelper.writeString(elm, "resourceId", resourceId);
	XHelper.writeCollection(elm, "rules", rules);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	principalId = XHelper.readString(elm, "principalId");
	resourceId = XHelper.readString(elm, "resourceId");
	// Cleared before reading, so a reused entry does not keep its old rules.
	rules.clear();
	rules.addAll(XHelper.<AclRule>readCollection(elm, "rules"));
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeString(writer, "principalId", principalId);
	XSHelper.writeString(writer, "resourceId", resourceId);
	// Writes a new ArrayList holding the current rules instead of the live list.
	XSHelper.writeObject(writer, "rules", new ArrayList<>(rules));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	String tagName = reader.getName().getLocalPart();
	if ("principalId".equals(tagName)) {
	    principalId = XSHelper.readString(reader);
	    return true;
	}
	if ("resourceId".equals(tagName)) {
	    resourceId = XSHelper.readString(reader);
	    return true;
	}
	if ("rules".equals(tagName)) {
	    rules.clear();
	    List<AclRule> value = (List<AclRule>) XSHelper.readObject(reader);
	    // A null result leaves the list empty rather than null.
	    if (value != null)
		rules.addAll(value);
	    return true;
	}
	// Returning false signals an element this class does not recognize.
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	AclEntry source = (AclEntry) sourceAsset;
	this.principalId = source.principalId;
	this.resourceId = source.resourceId;
	this.rules.clear();
	// Each rule is cloned, so edits to the copy's rules do not reach the source. newUids and uids
	// are not used here.
	for (AclRule rule : source.rules)
	    this.rules.add(XCloneHelper.clone(rule));
    }
}
