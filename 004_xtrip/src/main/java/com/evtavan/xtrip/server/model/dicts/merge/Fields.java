/*
 * Column sets for the merge tools: CountryField and GeoLocationField values are passed as column
 * lists to the xlsx exporters, and GeoLocationField names also form the header of the converted
 * IATA CSV.
 */
package com.evtavan.xtrip.server.model.dicts.merge;

class Fields {

    enum CountryField {
        CODE,
        CODE_IATA,
        CODE_CRT,
        CODE_ISO_ALPHA_2,
        CODE_ISO_ALPHA_3,
        NAME_EN,
        NAME_RU
    }

    enum GeoLocationField {
        TYPE,

        CODE,
        CODE_IATA,
        CODE_CRT,
        NAME_EN,
        NAME_RU,

        CITY_CODE_IATA,
        CITY_CODE_CRT,
        CITY_NAME_EN,
        CITY_NAME_RU,

        COUNTRY_CODE_IATA,
        COUNTRY_CODE_CRT,
        COUNTRY_CODE_ISO_ALPHA_2,
        COUNTRY_CODE_ISO_ALPHA_3
    }

    enum AircraftField {
        SHT_CODE,
        CODE_ICAO_R,
        CODE_ICAO,
        CODE_IATA,
        NAME,
        NAME_E,
        SHTM_CODE,
        CODE_IATA_MOD
    }
}
