/*
 * One vendor's or the system's view of a railway station, tagged by a card type. Each card holds
 * localized names and short names, a country reference, a route and spelling variants. Cards
 * extend BaseIdentity and sit in RailwayStation's vendorCards list, which is written as a
 * collection. The two L10nString fields never hold null: they start as new objects, and fromXML
 * substitutes empty ones when nothing is read, so callers can add entries through the getters
 * without checks.
 */
package com.evtavan.xtrip.common.model.dict.railway;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A railway station as one vendor (RZD, UZ) or the system knows it: names, short names, spelling
 * variants, country and route. The station's own fields are built from its cards.
 */
public class RailwayStationVendorCard extends BaseIdentity {

    private static final long serialVersionUID = 1L;
    private RailwayStationVendorCardType type;
    /**
     * No setter exists; callers fill the object that getTranslations returns.
     */
    private L10nString translations = new L10nString();
    private L10nString shortNames = new L10nString();
    private DictionaryReference<Country> country;
    private String route;
    private final List<String> spellVariants = new ArrayList<>();

    public RailwayStationVendorCardType getType() {
        return type;
    }

    public void setType(RailwayStationVendorCardType value) {
        type = value;
    }

    public L10nString getTranslations() {
        return translations;
    }

    public L10nString getShortNames() {
        return shortNames;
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

    public List<String> getSpellVariants() {
        return spellVariants;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "translations", translations);
        XHelper.writeObject(elm, "shortNames", shortNames);
        XHelper.writeObject(elm, "country", country);
        // Route is written as an object, unlike RailwayStation's writeString, so it is read back
        // with readObject below to match.
        XHelper.writeObject(elm, "route", route);
        XHelper.writeCollection(elm, "spellVariants", spellVariants);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        L10nString translationsValue = XHelper.readObject(elm, "translations");
        // A null read falls back to an empty L10nString, which keeps the non-null rule.
        translations = translationsValue != null ? translationsValue : new L10nString();
        L10nString shortNamesValue = XHelper.readObject(elm, "shortNames");
        shortNames = shortNamesValue != null ? shortNamesValue : new L10nString();
        country = XHelper.readObject(elm, "country");
        route = XHelper.readObject(elm, "route");
        // Clearing first replaces the old variants instead of appending to them.
        spellVariants.clear();
        spellVariants.addAll(XHelper.<String>readCollection(elm, "spellVariants"));
    }
}
