/*
 * Country entry that adds region references, a domestic flag and a phone code to the base fields,
 * with a typed CountryReference from toReference. The region list is final and is rebuilt in place
 * when reading XML.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
/**
 * Dictionary of countries.
 */
public class Country extends BaseDictionary {

    private static final long serialVersionUID = 7186379675063185187L;

    /**
     * Unlike the sets elsewhere, an ArrayList keeps duplicates and insertion order.
     */
    private final List<DictionaryReference<GeoRegion>> regions = new ArrayList<>();
    private boolean domestic;
    private String phoneCode;

    @Override
    public CountryReference toReference() {
        return new CountryReference(getCode());
    }

    public List<DictionaryReference<GeoRegion>> getRegions() {
        return regions;
    }

    public boolean isDomestic() {
        return domestic;
    }

    public void setDomestic(boolean value) {
        domestic = value;
    }

    /**
     * The country's telephone code, e.g. 7 or 49.
     */
    public String getPhoneCode() {
        return phoneCode;
    }

    /**
     * Writes regions, domestic and phoneCode after the base fields under the names that fromXML
     * reads.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "regions", regions);
        XHelper.writeBoolean(elm, "domestic", domestic);
        XHelper.writeString(elm, "phoneCode", phoneCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared first so that a reused object does not keep earlier regions; a null collection
        // from XHelper leaves the list empty.
        regions.clear();
        List<DictionaryReference<GeoRegion>> regionsValue = XHelper.readCollection(elm, "regions");
        if (regionsValue != null) {
            regions.addAll(regionsValue);
        }
        // The domestic flag reads as false when not present.
        domestic = XHelper.readBoolean(elm, "domestic", false);
        phoneCode = XHelper.readString(elm, "phoneCode");
    }
}
