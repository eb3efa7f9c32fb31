/*
 * Export settings for organization XML that add one ElementExportSettings root to the fields of
 * BaseExportSettings, serialized after them under the element name "rootExportSettings".
 */
package com.evtavan.xtrip.common.model.profile.export.v2;

import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ElementExportSettings;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class OrganizationXmlExportSettings extends BaseExportSettings {

    private static final long serialVersionUID = -5902648317255169210L;
    /**
     * Null until set; toXML passes it to writeObject as is, and fromXML replaces it with whatever
     * readObject returns.
     */
    private ElementExportSettings rootExportSettings;


    public ElementExportSettings getRootExportSettings() {
        return rootExportSettings;
    }

    public void setRootExportSettings(ElementExportSettings value) {
        rootExportSettings = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "rootExportSettings", rootExportSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        rootExportSettings = XHelper.readObject(elm, "rootExportSettings");
    }
}
