/*
 * Links one airline to an ordered set of city references and carries both through XML alongside
 * the base dictionary fields. The set is created once and never replaced, so callers fill it
 * through getCities, and fromXML rebuilds it in place.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Dictionary of the cities an airline flies to (its city filter grid), as its supplier reports
 * them.
 */
public class AirlineCityInfo extends BaseDictionary {

    private static final long serialVersionUID = -5316046282541405583L;

    private DictionaryReference<Airline> airline;
    /**
     * LinkedHashSet keeps the order the cities were added and drops a city added twice; it is
     * final, so the live set is what getCities returns.
     */
    private final Set<DictionaryReference<GeoLocation>> cities = new LinkedHashSet<>();

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public Set<DictionaryReference<GeoLocation>> getCities() {
        return cities;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeCollection(elm, "cities", cities);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        airline = XHelper.readObject(elm, "airline");
        // The set is cleared before reading so that a reused object does not keep cities from an
        // earlier read; when readCollection gives null, the set stays empty.
        cities.clear();
        Collection<? extends DictionaryReference<GeoLocation>> read =
                XHelper.<DictionaryReference<GeoLocation>>readCollection(elm, "cities");
        if (read != null) {
            cities.addAll(read);
        }
    }
}
