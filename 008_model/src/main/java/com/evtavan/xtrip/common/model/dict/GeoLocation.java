/*
 * Dictionary element for a place that links to a parent location, a country and regions, and
 * carries a time zone, coordinates, a weight and alternative spellings, all written to and read
 * from XML after the common fields. The two lists are final and handed out live, so callers change
 * them in place, and fromXML empties them before filling.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
/**
 * Dictionary of geo locations.
 */
public class GeoLocation extends BaseDictionary {

    private static final long serialVersionUID = 8735684234608760234L;

    public enum Property {
        /**
         * Names three properties only; the other fields have no entry.
         */
        type, country, parent
    }

    private LocationType type;
    /**
     * Stored as a reference by code; the GeoLocation itself is found through DictionaryCache, as
     * DictionaryReference.getCaption does.
     */
    private DictionaryReference<GeoLocation> parent;
    private DictionaryReference<Country> country;
    private String timeZoneId;
    /**
     * Final and never null; toXML writes it as a collection and fromXML refills it.
     */
    private final List<DictionaryReference<GeoRegion>> regions = new ArrayList<>();
    /**
     * Primitive doubles, so a location without coordinates holds 0.0 for both rather than null.
     */
    private double latitude;
    private double longitude;
    private int weight;
    private boolean hotelLocation;
    private final List<String> spellVariants = new ArrayList<>();

    @Override
    public GeoLocationReference toReference() {
        return new GeoLocationReference(getCode());
    }

    public LocationType getType() {
        return type;
    }

    public void setType(LocationType value) {
        type = value;
    }

    public DictionaryReference<GeoLocation> getParent() {
        return parent;
    }

    public void setParent(DictionaryReference<GeoLocation> value) {
        parent = value;
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String value) {
        timeZoneId = value;
    }

    public List<DictionaryReference<GeoRegion>> getRegions() {
        return regions;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double value) {
        latitude = value;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double value) {
        longitude = value;
    }

    /**
     * Popularity of the location; heavier locations come first among equal matches.
     */
    public int getWeight() {
        return weight;
    }

    public void setWeight(int value) {
        weight = value;
    }

    public boolean isHotelLocation() {
        return hotelLocation;
    }

    public void setHotelLocation(boolean value) {
        hotelLocation = value;
    }

    /**
     * The live list; adding to it changes what toXML writes.
     */
    public List<String> getSpellVariants() {
        return spellVariants;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeObject(elm, "parent", parent);
        XHelper.writeObject(elm, "country", country);
        XHelper.writeString(elm, "timeZoneId", timeZoneId);
        XHelper.writeCollection(elm, "regions", regions);
        XHelper.writeObject(elm, "latitude", latitude);
        XHelper.writeObject(elm, "longitude", longitude);
        XHelper.writeInt(elm, "weight", weight);
        XHelper.writeBoolean(elm, "hotelLocation", hotelLocation);
        XHelper.writeCollection(elm, "spellVariants", spellVariants);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readEnum(elm, "type", LocationType.class);
        parent = XHelper.readObject(elm, "parent");
        country = XHelper.readObject(elm, "country");
        timeZoneId = XHelper.readString(elm, "timeZoneId");
        // Clearing first makes a second fromXML on the same object replace the regions; a missing
        // list leaves them empty.
        regions.clear();
        List<DictionaryReference<GeoRegion>> regionsValue = XHelper.readCollection(elm, "regions");
        if (regionsValue != null) {
            regions.addAll(regionsValue);
        }
        latitude = XHelper.readDouble(elm, "latitude");
        longitude = XHelper.readDouble(elm, "longitude");
        // A missing weight reads as 0 and a missing hotel flag as false.
        weight = XHelper.readInt(elm, "weight", 0);
        hotelLocation = XHelper.readBoolean(elm, "hotelLocation", false);
        spellVariants.clear();
        // Same rule as the regions: spell variants are replaced, and stay empty when the element
        // has none.
        List<String> spellVariantsValue = XHelper.readCollection(elm, "spellVariants");
        if (spellVariantsValue != null) {
            spellVariants.addAll(spellVariantsValue);
        }
    }
}
