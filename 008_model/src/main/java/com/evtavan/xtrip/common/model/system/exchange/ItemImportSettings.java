/*
 * Describes how one item is imported: an object id, an ImportType mode and a group flag. It is
 * arranged as a tree through children, with a transient parent link on each child. fromXML and
 * copyFrom fill the children first and then point each child's parent at this node, since the link
 * is not part of the XML. copyFrom copies the subtree into new objects, level by level.
 */
package com.evtavan.xtrip.common.model.system.exchange;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Item import settings.
 */
public class ItemImportSettings extends BaseEntity {

    private static final long serialVersionUID = 2904578430989597254L;

    private String objectId;
    private ImportType importType;
    private final List<ItemImportSettings> children = new ArrayList<>();
    /**
     * Not serialized by Java serialization and not written by toXML. It is only valid after
     * fromXML or copyFrom has set it.
     */
    private transient ItemImportSettings parent;
    private boolean group;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String value) {
        objectId = value;
    }

    public ImportType getImportType() {
        return importType;
    }

    public void setImportType(ImportType value) {
        importType = value;
    }

    public List<ItemImportSettings> getChildren() {
        return children;
    }

    /**
     * Enclosing settings; set on the children when read from XML.
     */
    public ItemImportSettings getParent() {
        return parent;
    }

    public void setParent(ItemImportSettings value) {
        parent = value;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean value) {
        group = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "objectId", objectId);
        XHelper.writeEnum(elm, "importType", importType);
        // The children collection is written between importType and group. The parent link is
        // omitted.
        XHelper.writeCollection(elm, "children", children);
        XHelper.writeBoolean(elm, "group", group);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        objectId = XHelper.readString(elm, "objectId");
        importType = XHelper.readEnum(elm, "importType", ImportType.class);
        // The list is cleared before reading, and a null from readCollection leaves it empty.
        children.clear();
        List<ItemImportSettings> childrenValue = XHelper.readCollection(elm, "children");
        if (childrenValue != null) {
            children.addAll(childrenValue);
        }
        // Links each direct child back to this node. The deeper levels were linked when the
        // children themselves were read.
        for (ItemImportSettings child : children) {
            child.parent = this;
        }
        // A missing "group" element reads as false.
        group = XHelper.readBoolean(elm, "group", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        ItemImportSettings src = (ItemImportSettings) source;
        objectId = src.objectId;
        importType = src.importType;
        // The source's children are not reused. Each is copied into a new ItemImportSettings with
        // the same uid settings and map, then linked to this node as its parent.
        children.clear();
        for (ItemImportSettings srcChild : src.children) {
            ItemImportSettings child = new ItemImportSettings();
            child.copyFrom(srcChild, newUids, uids);
            child.parent = this;
            children.add(child);
        }
        group = src.group;
    }
}
