/*
 * Named, shared export parameters: the retention period in hours and whether content is dropped
 * after a successful export. toXML and fromXML move the three fields through XHelper after the
 * BaseEntity fields. copyFrom copies them after the base copy.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Parameters shared by several export settings, and how many hours their export documents are
 * kept.
 */
public abstract class BaseCommonExportSettings extends BaseEntity {

    private static final long serialVersionUID = -5323601129457925207L;

    private String name;
    /**
     * Boxed, so a missing period stays null and is not confused with zero hours; it is therefore
     * written with writeObject.
     */
    private Integer retentionPeriodInHours;
    private boolean deleteContentAfterASuccessfulExport;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Integer getRetentionPeriodInHours() {
        return retentionPeriodInHours;
    }

    public void setRetentionPeriodInHours(Integer value) {
        retentionPeriodInHours = value;
    }

    /**
     * True when the content of an export document is dropped once it has been delivered without
     * warnings.
     */
    public boolean isDeleteContentAfterASuccessfulExport() {
        return deleteContentAfterASuccessfulExport;
    }

    public void setDeleteContentAfterASuccessfulExport(boolean value) {
        deleteContentAfterASuccessfulExport = value;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeObject(elm, "retentionPeriodInHours", retentionPeriodInHours);
        XHelper.writeBoolean(elm, "deleteContentAfterASuccessfulExport", deleteContentAfterASuccessfulExport);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        retentionPeriodInHours = XHelper.readObject(elm, "retentionPeriodInHours");
        // A missing element reads as false, the same as the field's default.
        deleteContentAfterASuccessfulExport = XHelper.readBoolean(elm, "deleteContentAfterASuccessfulExport", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException for a source of another type.
        BaseCommonExportSettings src = (BaseCommonExportSettings) source;
        // Strings and Integers are immutable, so sharing them with the source is enough for a
        // copy.
        name = src.name;
        retentionPeriodInHours = src.retentionPeriodInHours;
        deleteContentAfterASuccessfulExport = src.deleteContentAfterASuccessfulExport;
    }
}
