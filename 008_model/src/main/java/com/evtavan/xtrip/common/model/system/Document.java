package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Document with content.
 */
public class Document extends BaseFileDocument {

    private static final long serialVersionUID = 4290562385911384520L;

    private byte[] content;
    private String description;
    private final List<EntityReference<? extends BaseEntity>> owners = new ArrayList<>();

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<EntityReference<? extends BaseEntity>> getOwners() {
        return owners;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeBytes(elm, "content", content);
	XHelper.writeString(elm, "description", description);
	XHelper.writeCollection(elm, "owners", owners);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	content = XHelper.readBytes(elm, "content");
	description = XHelper.readString(elm, "description");
	owners.clear();
	List<EntityReference<? extends BaseEntity>> ownersValue = XHelper.readCollection(elm, "owners");
	if (ownersValue != null) {
	    owners.addAll(ownersValue);
	}
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	Document src = (Document) source;
	content = src.content == null ? null : src.content.clone();
	description = src.description;
	owners.clear();
	owners.addAll(src.owners);
    }
}
