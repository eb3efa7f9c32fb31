/*
 * Wraps a single VatCalculationSettings object, which may be null, and nests it in XML under the
 * settings element after the base identity data.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class VatCalculationSettingsSynchronizationResponse extends BaseIdentity {

    private static final long serialVersionUID = -1124027530669433253L;
    private VatCalculationSettings settings;


    public VatCalculationSettings getSettings() {
        return settings;
    }

    public void setSettings(VatCalculationSettings value) {
        settings = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "settings", settings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Replaced on every read; the previous settings object is not merged with the new one.
        settings = XHelper.readObject(elm, "settings");
    }
}
