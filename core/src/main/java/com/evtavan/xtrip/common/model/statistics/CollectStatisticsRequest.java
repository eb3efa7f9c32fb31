/*
 * Holds the licence key sent to the synchronization server and maps it to and from XML under the
 * element name "licenseKey".
 */
package com.evtavan.xtrip.common.model.statistics;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Asks the synchronization server whether the owner of a licence key sends sales statistics.
 */
public class CollectStatisticsRequest implements XSerializable {

    private String licenseKey;

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String value) {
        licenseKey = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The element name must match the one readString uses in fromXML.
        XHelper.writeString(elm, "licenseKey", licenseKey);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        licenseKey = XHelper.readString(elm, "licenseKey");
    }
}
