/*
 * Abstract base entity for bug reports, holding a title, reporting agency, creation date and a
 * list of exported items. toXML and fromXML persist these four after the BaseEntity part, using
 * the string and date helpers for title and createDate. fromXML empties the list before refilling
 * it and skips a null read. copyFrom first lets BaseEntity copy its own part, then takes the four
 * fields from a source that must be a BaseBugReport.
 */
package com.evtavan.xtrip.common.model.support;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.exchange.ExportedItem;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Base bug report.
 */
public abstract class BaseBugReport extends BaseEntity {

    private static final long serialVersionUID = -8894251441181537583L;

    private String title;
    private EntityReference<Organization> agency;
    private Date createDate;
    /**
     * Final and created empty; fromXML and copyFrom refill it in place instead of replacing it.
     */
    private final List<ExportedItem> exportedItems = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date value) {
        createDate = value;
    }

    public List<ExportedItem> getExportedItems() {
        return exportedItems;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // title and createDate use the typed writeString and writeDate helpers; fromXML pairs them
        // with readString and readDate.
        XHelper.writeString(elm, "title", title);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeDate(elm, "createDate", createDate);
        XHelper.writeCollection(elm, "exportedItems", exportedItems);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        title = XHelper.readString(elm, "title");
        agency = XHelper.readObject(elm, "agency");
        createDate = XHelper.readDate(elm, "createDate");
        exportedItems.clear();
        // A null result leaves the list empty after the clear. Passing null to ArrayList.addAll
        // would throw NullPointerException.
        List<ExportedItem> exportedItemsValue = XHelper.readCollection(elm, "exportedItems");
        if (exportedItemsValue != null) {
            exportedItems.addAll(exportedItemsValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // BaseEntity copies its own state first; only then are this class's fields taken from the
        // source.
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when source is any other kind of BaseEntity.
        BaseBugReport src = (BaseBugReport) source;
        title = src.title;
        agency = src.agency;
        // The same Date object is shared with the source, so changing it in place through one
        // report changes it in the other.
        createDate = src.createDate;
        exportedItems.clear();
        // Element objects are shared with the source rather than copied. Adding or removing
        // entries affects only this list, but an item changed in place is seen by both reports.
        exportedItems.addAll(src.exportedItems);
    }
}
