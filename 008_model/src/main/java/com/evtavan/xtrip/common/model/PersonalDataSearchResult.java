/*
 * Outcome of a personal data search for one entity: a reference to that entity, two flags and a
 * list of expected-versus-actual items, written to and read from XML after the BaseIdentity
 * fields.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Personal data search result.
 */
public class PersonalDataSearchResult extends BaseIdentity {

    private static final long serialVersionUID = 1998818381609657748L;

    /**
     * The wildcard lets one result hold a reference to any BaseEntity subtype.
     */
    private EntityReference<? extends BaseEntity> entity;
    /**
     * The two flags are independent primitives; nothing here ties process to processed.
     */
    private boolean process;
    private boolean processed;
    private final List<PersonalDataSearchResultItem> items = new ArrayList<>();

    public EntityReference<? extends BaseEntity> getEntity() {
        return entity;
    }

    public void setEntity(EntityReference<? extends BaseEntity> value) {
        entity = value;
    }

    public boolean isProcess() {
        return process;
    }

    public void setProcess(boolean value) {
        process = value;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean value) {
        processed = value;
    }

    public List<PersonalDataSearchResultItem> getItems() {
        return items;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "entity", entity);
        XHelper.writeBoolean(elm, "process", process);
        XHelper.writeBoolean(elm, "processed", processed);
        XHelper.writeCollection(elm, "items", items);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        entity = XHelper.readObject(elm, "entity");
        // A missing element reads as false, matching the primitive default of a new object.
        process = XHelper.readBoolean(elm, "process", false);
        processed = XHelper.readBoolean(elm, "processed", false);
        // Clear then add so a repeated fromXML on the same object does not accumulate items.
        items.clear();
        List<PersonalDataSearchResultItem> itemsValue = XHelper.readCollection(elm, "items");
        if (itemsValue != null) {
            items.addAll(itemsValue);
        }
    }

}
