/*
 * Bundles what an import needs: the tree of ItemImportSettings and the list of ExportedItem
 * payloads. It moves both to and from XML after the base identity fields.
 */
package com.evtavan.xtrip.common.model.system.exchange;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Import data.
 */
public class ImportData extends BaseIdentity {

    private static final long serialVersionUID = -2334111505046101301L;

    private ItemImportSettings settings;
    /**
     * Final and without a setter. Callers add items through getItems, and fromXML refills the same
     * list.
     */
    private final List<ExportedItem> items = new ArrayList<>();

    public ItemImportSettings getSettings() {
        return settings;
    }

    public void setSettings(ItemImportSettings value) {
        settings = value;
    }

    public List<ExportedItem> getItems() {
        return items;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "settings", settings);
        XHelper.writeCollection(elm, "items", items);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        settings = XHelper.readObject(elm, "settings");
        // The list is cleared before reading so that a reused object does not keep old items.
        items.clear();
        List<ExportedItem> itemsValue = XHelper.readCollection(elm, "items");
        // A null result from readCollection leaves the list empty instead of null.
        if (itemsValue != null) {
            items.addAll(itemsValue);
        }
    }
}
