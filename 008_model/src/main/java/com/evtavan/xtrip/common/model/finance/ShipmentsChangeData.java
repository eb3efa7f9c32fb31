/*
 * Carries two lists of shipment references, changed and deleted, and writes them to and from XML
 * under those names. Callers fill both lists through their getters, and fromXML replaces their
 * contents.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Shipments change data.
 */
public class ShipmentsChangeData extends BaseIdentity {

    private static final long serialVersionUID = 302370721808105989L;

    /**
     * Nothing here stops the same reference from being added to both lists or twice to one list.
     */
    private final List<EntityReference<Shipment>> changed = new ArrayList<>();
    private final List<EntityReference<Shipment>> deleted = new ArrayList<>();

    public List<EntityReference<Shipment>> getChanged() {
        return changed;
    }

    public List<EntityReference<Shipment>> getDeleted() {
        return deleted;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "changed", changed);
        XHelper.writeCollection(elm, "deleted", deleted);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each list is cleared before adding, and a null read leaves it empty, so fromXML on a
        // reused instance never keeps earlier entries.
        changed.clear();
        List<EntityReference<Shipment>> changedValue = XHelper.readCollection(elm, "changed");
        if (changedValue != null) {
            changed.addAll(changedValue);
        }
        deleted.clear();
        List<EntityReference<Shipment>> deletedValue = XHelper.readCollection(elm, "deleted");
        if (deletedValue != null) {
            deleted.addAll(deletedValue);
        }
    }
}
