/*
 * Export settings for person XML: one ElementExportSettings root plus a createDeleteDocuments
 * flag, written to and read from a DOM element after the BaseExportSettings fields handled by
 * super.
 */
package com.evtavan.xtrip.common.model.profile.export.v2;

import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ElementExportSettings;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class PersonXmlExportSettings extends BaseExportSettings {

    private static final long serialVersionUID = 3348120954172806541L;
    private ElementExportSettings rootExportSettings;
    /**
     * Primitive, so it is false until set and never null.
     */
    private boolean createDeleteDocuments;


    public ElementExportSettings getRootExportSettings() {
        return rootExportSettings;
    }

    public void setRootExportSettings(ElementExportSettings value) {
        rootExportSettings = value;
    }

    public boolean isCreateDeleteDocuments() {
        return createDeleteDocuments;
    }

    public void setCreateDeleteDocuments(boolean value) {
        createDeleteDocuments = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The root settings object goes through writeObject and the flag through writeBoolean;
        // fromXML reads each back with the matching helper and name.
        XHelper.writeObject(elm, "rootExportSettings", rootExportSettings);
        XHelper.writeBoolean(elm, "createDeleteDocuments", createDeleteDocuments);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        rootExportSettings = XHelper.readObject(elm, "rootExportSettings");
        // The third argument, false, matches the field's Java default of false.
        createDeleteDocuments = XHelper.readBoolean(elm, "createDeleteDocuments", false);
    }
}
