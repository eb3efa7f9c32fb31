/*
 * Converts one string key/value pair into the typed value that key calls for: plain strings,
 * dictionary references whose code is the raw value, an enum constant, a date or a location type.
 * A key outside the known set throws IllegalStateException, so callers must only pass supported
 * keys. isEmpty is the separate check for a pair whose key or value is blank.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.common.model.dict.AirlineAlliance;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationVendorCardType;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Map;

import org.joda.time.LocalDate;

public class PropertyHandler {
    /**
     * The key alone picks the conversion. The value is passed through unchanged, wrapped as a
     * code, or parsed, depending on the key.
     */
    public static Object getValue(Map.Entry<String, String> property){
      switch (property.getKey()){
          case "registrationId":
          case "airlineNumber":
          case "kpp":
          case "timeZoneId":
              return property.getValue();
          case "alliance":
              // Each anonymous reference keeps the entry itself, so getCode reads
              // property.getValue() on every call rather than holding a copied string.
              return new DictionaryReference<AirlineAlliance>() {
                  @Override
                  public Class<AirlineAlliance> getType() {
                      return AirlineAlliance.class;
                  }
                  @Override
                  public String getCode() {
                      return property.getValue();
                  }
              };
          case "vendorCards":
              // valueOf needs the exact constant name; any other text throws
              // IllegalArgumentException.
              return RailwayStationVendorCardType.valueOf(property.getValue());
          case "country":
              return new DictionaryReference<Country>() {
                  @Override
                  public Class<Country> getType() {
                      return Country.class;
                  }
                  @Override
                  public String getCode() {
                      return property.getValue();
                  }
              };
          case "openDate":
          case "closeDate":
              // Joda parses an ISO yyyy-MM-dd value, and toDate gives the start of that day in the
              // JVM default time zone.
              return LocalDate.parse(property.getValue()).toDate();
          case "parent":
              return new DictionaryReference<GeoLocation>() {
                  @Override
                  public Class<GeoLocation> getType() {
                      return GeoLocation.class;
                  }
                  @Override
                  public String getCode() {
                      return property.getValue();
                  }
              };
          case "type":
              return getType(property.getValue());
         default:
             throw new IllegalStateException();
        }
    }

    /**
     * Only the value "city" is mapped (to LocationType.CITY); every other value throws
     * IllegalStateException.
     */
    private static Object getType(String propertyValue) {
        switch (propertyValue){
            case "city": return LocationType.CITY;
            default:throw new IllegalStateException();
        }
    }

    /**
     * True when either side is blank. The value is checked first.
     */
    public static boolean isEmpty(Map.Entry<String, String> property){
        return  TextUtil.isBlank(property.getValue()) || TextUtil.isBlank(property.getKey());
    }
}
