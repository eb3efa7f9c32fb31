/*
 * Holds one node of a workspace tree (a name, a tool id, an opaque byte array of parameters and
 * the child items) and converts it to and from a DOM element through XHelper. toXML and fromXML
 * use the same four child names in the same order, so an element written by one reads back through
 * the other.
 */
package com.evtavan.xtrip.common.fx.assets;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * An item of a workspace of the desktop client: a tool with its parameters, named, and the items
 * under it.
 */
public class FxWorkspaceItem implements Serializable, XSerializable {

    /**
     * Java serialization checks this value when reading, so changing it makes items serialized
     * before the change fail to load.
     */
    private static final long serialVersionUID = 860406855012437464L;

    private String name;
    private String toolId;
    /**
     * Kept by reference: the setter and getter neither copy nor check the array.
     */
    private byte[] parameters;
    /**
     * Final, so fromXML refills this same list, and any reference taken from getSubItems stays
     * live after a read.
     */
    private final List<FxWorkspaceItem> subItems = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getToolId() {
        return toolId;
    }

    public void setToolId(String value) {
        toolId = value;
    }

    public byte[] getParameters() {
        return parameters;
    }

    public void setParameters(byte[] value) {
        parameters = value;
    }

    public List<FxWorkspaceItem> getSubItems() {
        return subItems;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "toolId", toolId);
        XHelper.writeBytes(elm, "parameters", parameters);
        XHelper.writeCollection(elm, "subItems", subItems);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        name = XHelper.readString(elm, "name");
        toolId = XHelper.readString(elm, "toolId");
        parameters = XHelper.readBytes(elm, "parameters");
        // Clearing first makes a read replace the children rather than add to those already held.
        subItems.clear();
        subItems.addAll(XHelper.<FxWorkspaceItem>readCollection(elm, "subItems"));
    }
}
