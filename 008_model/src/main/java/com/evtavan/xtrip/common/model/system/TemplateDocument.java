/*
 * Entity for a stored template: a title, a template id, an icon and the content as byte arrays, a
 * disabled flag, creation and modification dates, a TemplateType and a list of Metadata. toXML
 * writes these after the BaseEntity part and fromXML reads them back in the same order. copyFrom
 * takes them over from another TemplateDocument after the base copy.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import java.util.Date;
import java.util.Map;

/**
 * Template document.
 */
public class TemplateDocument extends BaseEntity {

    private static final long serialVersionUID = 2234739038140543727L;

    private String title;
    private String templateId;
    private byte[] icon;
    private boolean disabled;
    private Date created;
    private Date modified;
    private TemplateType type;
    /**
     * Final and without a setter. Callers edit it through getMetadata, and fromXML and copyFrom
     * refill it in place.
     */
    private final List<Metadata> metadata = new ArrayList<>();
    private byte[] content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public byte[] getIcon() {
        return icon;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public TemplateType getType() {
        return type;
    }

    public void setType(TemplateType type) {
        this.type = type;
    }

    public List<Metadata> getMetadata() {
        return metadata;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        content = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "title", title);
	XHelper.writeString(elm, "templateId", templateId);
	XHelper.writeBytes(elm, "icon", icon);
	XHelper.writeBoolean(elm, "disabled", disabled);
	XHelper.writeDate(elm, "created", created);
	XHelper.writeDate(elm, "modified", modified);
	XHelper.writeEnum(elm, "type", type);
	XHelper.writeCollection(elm, "metadata", metadata);
	XHelper.writeBytes(elm, "content", content);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	title = XHelper.readString(elm, "title");
	templateId = XHelper.readString(elm, "templateId");
	icon = XHelper.readBytes(elm, "icon");
	disabled = XHelper.readBoolean(elm, "disabled", false);
	created = XHelper.readDate(elm, "created");
	modified = XHelper.readDate(elm, "modified");
	type = XHelper.readEnum(elm, "type", TemplateType.class);
	// Emptied first, so re-reading replaces the list. If readCollection returns null, the list
	// stays empty rather than becoming null.
	metadata.clear();
	List<Metadata> metadataValue = XHelper.readCollection(elm, "metadata");
	if (metadataValue != null) {
	    metadata.addAll(metadataValue);
	}
	content = XHelper.readBytes(elm, "content");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The source must be a TemplateDocument, or this cast throws after the base fields have been
	// copied.
	TemplateDocument src = (TemplateDocument) source;
	title = src.title;
	templateId = src.templateId;
	// icon, content and the dates are assigned by reference. Both documents therefore share the
	// same arrays and Date objects, and changing one array changes the other.
	icon = src.icon;
	disabled = src.disabled;
	created = src.created;
	modified = src.modified;
	type = src.type;
	metadata.clear();
	// Copies the source's Metadata references into this list, so the two lists are separate but
	// their elements are shared.
	metadata.addAll(src.metadata);
	content = src.content;
    }
}
