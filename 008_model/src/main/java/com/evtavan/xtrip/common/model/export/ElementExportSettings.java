package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * One node of the tree that selects what an XML export writes: the element (a property, a
 * collection or a collection item, named by its export metadata id), whether it is written, and
 * the settings of its own members.
 */
public class ElementExportSettings extends BaseIdentity {

    private static final long serialVersionUID = -1796020813318367151L;

    private String name;
    /**
     * A missing exported value in the XML reads as false.
     */
    private boolean exported;
    /**
     * Final and returned live by getChildren, so callers edit the tree through it. fromXML clears
     * it first, so reading into a used node does not append duplicate children.
     */
    private final List<ElementExportSettings> children = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public boolean isExported() {
        return exported;
    }

    public void setExported(boolean value) {
        exported = value;
    }

    public List<ElementExportSettings> getChildren() {
        return children;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeBoolean(elm, "exported", exported);
        XHelper.writeElements(elm, "children", children);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        exported = XHelper.readBoolean(elm, "exported", false);
        children.clear();
        XHelper.addListElements(elm, "children", children, ElementExportSettings.class);
    }
}
