/*
 * Railway station entry that holds vendor cards, localized short names, spelling variants, country
 * and geo location references, and a route string. The three collections are final and their
 * getters return them live, so callers edit them in place; fromXML clears and refills them rather
 * than replacing them. Short names are keyed by Locale in memory but stored in XML under language
 * tag strings, converted each way in toXML and fromXML.
 */
package com.evtavan.xtrip.common.model.dict.railway;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Dictionary of railway stations.
 */
public class RailwayStation extends BaseDictionary {

    private static final long serialVersionUID = -541995653540044994L;

    private final List<RailwayStationVendorCard> vendorCards = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, so short names are written out in the order they were
     * added.
     */
    private final Map<Locale, String> shortNames = new LinkedHashMap<>();
    private final List<String> spellVariants = new ArrayList<>();
    private DictionaryReference<Country> country;
    private String route;
    private DictionaryReference<GeoLocation> geoLocation;

    public List<RailwayStationVendorCard> getVendorCards() {
        return vendorCards;
    }

    public Map<Locale, String> getShortNames() {
        return shortNames;
    }

    public List<String> getSpellVariants() {
        return spellVariants;
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String value) {
        route = value;
    }

    public DictionaryReference<GeoLocation> getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(DictionaryReference<GeoLocation> value) {
        geoLocation = value;
    }

    @Override
    public RailwayStationReference toReference() {
        return new RailwayStationReference(getCode());
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "vendorCards", vendorCards);
        // Locales become tags first, so a Russian locale turns into the key "ru"; the
        // LinkedHashMap keeps the map's order in the written copy.
        Map<String, String> names = new LinkedHashMap<>();
        for (Map.Entry<Locale, String> entry : shortNames.entrySet()) {
            names.put(entry.getKey().toLanguageTag(), entry.getValue());
        }
        XHelper.writeMap(elm, "shortNames", names);
        XHelper.writeCollection(elm, "spellVariants", spellVariants);
        XHelper.writeObject(elm, "country", country);
        XHelper.writeString(elm, "route", route);
        XHelper.writeObject(elm, "geoLocation", geoLocation);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first keeps a second fromXML call from stacking cards onto the earlier ones.
        vendorCards.clear();
        vendorCards.addAll(XHelper.<RailwayStationVendorCard>readCollection(elm, "vendorCards"));
        shortNames.clear();
        // A null map leaves shortNames empty instead of failing; each tag, such as "ru", is turned
        // back into its Locale.
        Map<String, String> names = XHelper.readMap(elm, "shortNames");
        if (names != null) {
            for (Map.Entry<String, String> entry : names.entrySet()) {
                shortNames.put(Locale.forLanguageTag(entry.getKey()), entry.getValue());
            }
        }
        spellVariants.clear();
        spellVariants.addAll(XHelper.<String>readCollection(elm, "spellVariants"));
        country = XHelper.readObject(elm, "country");
        route = XHelper.readString(elm, "route");
        geoLocation = XHelper.readObject(elm, "geoLocation");
    }
}
