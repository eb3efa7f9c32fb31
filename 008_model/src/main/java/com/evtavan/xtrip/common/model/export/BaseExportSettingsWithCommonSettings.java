/*
 * Extends BaseExportSettings with a typed reference to a shared common export settings entity of
 * type C. The reference is written to XML after the inherited fields and read back under the same
 * name. copyFrom shares the reference with the source rather than copying the entity it points to.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Export settings that take part of their parameters from a shared common export settings entity.
 */
public abstract class BaseExportSettingsWithCommonSettings<C extends BaseCommonExportSettings> extends BaseExportSettings {

    private static final long serialVersionUID = 2786151942006311508L;

    /**
     * Null until setCommonSettings or fromXML assigns it.
     */
    private EntityReference<C> commonSettings;

    public EntityReference<C> getCommonSettings() {
        return commonSettings;
    }

    public void setCommonSettings(EntityReference<C> value) {
        commonSettings = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "commonSettings", commonSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        commonSettings = XHelper.readObject(elm, "commonSettings");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Only the reference is copied, so both copies point to the same common settings entity.
        // The cast is unchecked, so a source built with a different C is not detected here.
        commonSettings = ((BaseExportSettingsWithCommonSettings<C>) source).commonSettings;
    }
}
