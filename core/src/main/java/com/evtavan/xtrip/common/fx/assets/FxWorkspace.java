/*
 * Asset made of an owner, a name and an ordered list of workspace items, serialized to DOM and
 * stream XML and copied from another workspace. The list is created once and never replaced: reads
 * and copies clear it and refill it in place, so a reference obtained from getItems stays attached
 * to this workspace.
 */
package com.evtavan.xtrip.common.fx.assets;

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
 * A workspace of a user of the desktop client: its name and its items (the tools opened, with
 * their parameters).
 */
public class FxWorkspace extends BaseAsset {

    private static final long serialVersionUID = 539556888426173704L;

    public enum Property {
        uid, modified, owner, name, items
    }

    private String owner;
    private String name;
    private final List<FxWorkspaceItem> items = new ArrayList<>();

    public FxWorkspace() {
        super();
    }

    public FxWorkspace(String uid) {
        super(uid);
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String value) {
        owner = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /**
     * Returns the live list, so adding to or removing from it changes the workspace directly.
     */
    public List<FxWorkspaceItem> getItems() {
        return items;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "owner", owner);
        XHelper.writeString(elm, "name", name);
        XHelper.writeCollection(elm, "items", items);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        owner = XHelper.readString(elm, "owner");
        name = XHelper.readString(elm, "name");
        items.clear();
        items.addAll(XHelper.<FxWorkspaceItem>readCollection(elm, "items"));
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        XSHelper.writeString(writer, "owner", owner);
        XSHelper.writeString(writer, "name", name);
        // Passes a snapshot ArrayList of the items, so changes made to the field after this call
        // are not part of what was handed over.
        XSHelper.writeObject(writer, "items", new ArrayList<>(items));
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        String tagName = reader.getName().getLocalPart();
        if ("owner".equals(tagName)) {
            owner = XSHelper.readString(reader);
        } else if ("name".equals(tagName)) {
            name = XSHelper.readString(reader);
        } else if ("items".equals(tagName)) {
            // Replaces the current items with those read instead of appending, so if the element
            // appears twice only the last one's items remain.
            items.clear();
            items.addAll(XSHelper.<List<FxWorkspaceItem>>readObject(reader));
        } else {
            return false;
        }
        return true;
    }

    /**
     * The list is refilled but its FxWorkspaceItem objects are the source's own instances, so an
     * item changed in place changes in both workspaces; the cast throws ClassCastException for a
     * source of another class.
     */
    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
        FxWorkspace source = (FxWorkspace) sourceAsset;
        owner = source.owner;
        name = source.name;
        items.clear();
        items.addAll(source.items);
    }
}
