/*
 * Records the trace of a GDS operation as a named, dated entity linked to the settings it came
 * from and holding an ordered list of parts. toXML writes the inherited entity fields first, then
 * the name, creation date, settings reference and parts. fromXML reads the same keys and replaces
 * the part list.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Document of the tracing of a GDS operation: its parts, by the tracing settings that made it.
 */
public class GdsTracingDocument extends BaseEntity {

    private static final long serialVersionUID = 28890850650809675L;

    private String name;
    /**
     * Returned as the same Date instance, so callers that change it change the document.
     */
    private Date created;
    /**
     * Typed by a wildcard over BaseSystemSettings, so a reference to any settings subtype fits.
     */
    private EntityReference<? extends BaseSystemSettings> settings;
    private final List<GdsTracingDocumentPart> parts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date value) {
        created = value;
    }

    public EntityReference<? extends BaseSystemSettings> getSettings() {
        return settings;
    }

    public void setSettings(EntityReference<? extends BaseSystemSettings> value) {
        settings = value;
    }

    public List<GdsTracingDocumentPart> getParts() {
        return parts;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "created", created);
        XHelper.writeObject(elm, "settings", settings);
        XHelper.writeCollection(elm, "parts", parts);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        created = XHelper.readObject(elm, "created");
        settings = XHelper.readObject(elm, "settings");
        // The part list is final, so it is emptied and refilled in place rather than reassigned;
        // without the clear, a reload would double the parts.
        parts.clear();
        parts.addAll(XHelper.<GdsTracingDocumentPart>readCollection(elm, "parts"));
    }
}
