/*
 * Describes how one exportable item is selected: an object id, its ItemType, an ExportType mode, a
 * group flag, an optional query and a list of chosen items. It forms a tree through children. Each
 * child keeps a transient back link to its parent. That link is never written to XML, so fromXML
 * and copyFrom rebuild it after filling the children. copyFrom builds a fresh copy of the whole
 * subtree. Scalar fields, the query object and the selected items are shared with the source.
 */
package com.evtavan.xtrip.common.model.system.exchange;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.QueryData;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Item export settings.
 */
public class ItemExportSettings extends BaseEntity {

    private static final long serialVersionUID = -1741381667999965019L;

    private String objectId;
    private ItemType itemType;
    private ExportType exportType;
    private boolean group;
    private QueryData queryData;
    /**
     * Elements are typed as Object, so this list can hold any kind of selected value, and XHelper
     * handles their conversion to XML.
     */
    private final List<Object> selectedItems = new ArrayList<>();
    /**
     * Child settings of this node. The list is final, so the tree is changed through getChildren.
     */
    private final List<ItemExportSettings> children = new ArrayList<>();
    /**
     * Transient, so Java serialization drops it, and toXML does not write it either. It only
     * becomes valid again when fromXML or copyFrom sets it on each child.
     */
    private transient ItemExportSettings parent;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String value) {
        objectId = value;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType value) {
        itemType = value;
    }

    public ExportType getExportType() {
        return exportType;
    }

    public void setExportType(ExportType value) {
        exportType = value;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean value) {
        group = value;
    }

    public QueryData getQueryData() {
        return queryData;
    }

    public void setQueryData(QueryData value) {
        queryData = value;
    }

    public List<Object> getSelectedItems() {
        return selectedItems;
    }

    public List<ItemExportSettings> getChildren() {
        return children;
    }

    /**
     * Enclosing settings; set on the children when read from XML.
     */
    public ItemExportSettings getParent() {
        return parent;
    }

    public void setParent(ItemExportSettings value) {
        parent = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "objectId", objectId);
        XHelper.writeEnum(elm, "itemType", itemType);
        XHelper.writeEnum(elm, "exportType", exportType);
        XHelper.writeBoolean(elm, "group", group);
        XHelper.writeObject(elm, "queryData", queryData);
        XHelper.writeCollection(elm, "selectedItems", selectedItems);
        // Children are written as a collection element. The parent link is left out, so the XML
        // tree holds no back references.
        XHelper.writeCollection(elm, "children", children);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        objectId = XHelper.readString(elm, "objectId");
        itemType = XHelper.readEnum(elm, "itemType", ItemType.class);
        exportType = XHelper.readEnum(elm, "exportType", ExportType.class);
        group = XHelper.readBoolean(elm, "group", false);
        queryData = XHelper.readObject(elm, "queryData");
        // Both lists are cleared before reading, and a null from readCollection leaves them empty.
        selectedItems.clear();
        List<Object> selectedItemsValue = XHelper.readCollection(elm, "selectedItems");
        if (selectedItemsValue != null) {
            selectedItems.addAll(selectedItemsValue);
        }
        children.clear();
        List<ItemExportSettings> childrenValue = XHelper.readCollection(elm, "children");
        if (childrenValue != null) {
            children.addAll(childrenValue);
        }
        // Restores the back link on each direct child. Each child's own fromXML has already done
        // the same for its children, so the whole tree ends up linked.
        for (ItemExportSettings child : children) {
            child.parent = this;
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        ItemExportSettings src = (ItemExportSettings) source;
        objectId = src.objectId;
        itemType = src.itemType;
        exportType = src.exportType;
        group = src.group;
        // The QueryData object is shared with the source, not copied.
        queryData = src.queryData;
        selectedItems.clear();
        // Shallow copy: this node has its own list, but its elements are the same objects as in
        // the source.
        selectedItems.addAll(src.selectedItems);
        children.clear();
        // Each child is rebuilt as a new ItemExportSettings and copied recursively. The same
        // newUids flag and uids map are passed down, so every level of the subtree uses one shared
        // uid mapping. For example, a source with two children, each with one child, yields six
        // new nodes.
        for (ItemExportSettings srcChild : src.children) {
            ItemExportSettings child = new ItemExportSettings();
            child.copyFrom(srcChild, newUids, uids);
            // The parent must point at this copy rather than at the source node, or the copied
            // tree would link back into the original.
            child.parent = this;
            children.add(child);
        }
    }
}
