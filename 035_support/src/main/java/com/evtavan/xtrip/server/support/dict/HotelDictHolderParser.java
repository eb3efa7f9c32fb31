/*
 * Fills one HotelDictHolder in place from comma-separated lines, one line per parseLine call, and
 * getHotel returns the same instance that was passed in. Each line is split outside quotes and
 * stripped of quotes. It is then routed by its field count, and for four-field lines by its second
 * field, to a handler that sets one group of hotel fields. Codes are resolved through
 * DictionaryStorage or DictHelper: unknown card types and ratings are created and saved, while
 * unknown brands, countries and cities leave the field unchanged. Values that fail to parse are
 * logged and skipped, and because some fields are set only when empty, line order matters.
 */
package com.evtavan.xtrip.server.support.dict;

import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.HotelCC;
import com.evtavan.xtrip.common.model.dict.HotelCCType;
import com.evtavan.xtrip.common.model.dict.HotelRating;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.support.model.dict.HotelDictHolder;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class HotelDictHolderParser {

    private final HotelDictHolder hotel;

    public HotelDictHolderParser(HotelDictHolder h) {
        this.hotel = h;
    }

    public HotelDictHolder getHotel() {
        return hotel;
    }

    public void parseLine(String line) {
        // The lookahead splits only on commas followed by an even number of quotes, that is,
        // commas outside quoted fields. For example, "12","PROPTY","NAME","Hotel A, Inn" yields
        // four tokens, and once the quotes are removed the last one is Hotel A, Inn.
        String[] tokens = line.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
        if (tokens.length > 0) {
            for (int i = 0; i < tokens.length; i++) {
                tokens[i] = tokens[i].replace("\"", "");
            }
            parseTokens(tokens);
        }
    }

    private void parseTokens(String[] tokens) {

        // tokens[0] is never read here. Six fields carry coordinates, brand and country, and three
        // fields carry a rating. Four fields with a two-character second field are a card entry,
        // while other four-field lines are keyed attributes. Any other count is ignored.
        if (tokens.length == 6) {
            parseInfo(tokens);
        } else if (tokens.length == 4) {
            if (tokens[1].length() == 2) {
                parseCrdCd(tokens);
            } else {
                parseAttr(tokens);
            }
        } else if (tokens.length == 3) {
            parseRating(tokens);
        }

    }

    /**
     * Coordinates here fill only empty values, so GEOLAT/GEOLNG attributes that parse win whatever
     * the line order. Brand and country overwrite whenever their code resolves. tokens[5] is not
     * used.
     */
    private void parseInfo(String[] tokens) {
        if (hotel.getLongitude() == null) {
            BigDecimal longitude = parseCoordinate(tokens[1]);
            if (longitude != null) {
                hotel.setLongitude(longitude);
            }
        }
        if (hotel.getLatitude() == null) {
            BigDecimal latitude = parseCoordinate(tokens[2]);
            if (latitude != null) {
                hotel.setLatitude(latitude);
            }
        }
        DictionaryReference<HotelsBrand> brand = parseBrand(tokens[3]);
        if (brand != null) {
            hotel.setBrand(brand);
        }
        DictionaryReference<Country> country = parseCountry(tokens[4]);
        if (country != null) {
            hotel.setCountry(country);
        }

    }

    /**
     * tokens[1] is the organization and tokens[2] the rate. Stars come from the first character of
     * the rate, so "4" or "45" gives 4, while a rate starting with a letter leaves stars
     * unchanged.
     */
    private void parseRating(String[] tokens) {
        DictionaryReference<HotelRating> rating = parseRating(tokens[1], tokens[2]);
        if (rating != null) {
            hotel.setRating(rating);
        }
        Integer stars = parseStars(tokens[2]);
        if (stars != null) {
            hotel.setStars(stars);
        }
    }

    /**
     * Keeps one card per type: a line for a type already present updates that card's dates,
     * otherwise a new card is added. A date replaces the stored one only when it parses, so a
     * blank end date keeps an earlier end.
     */
    private void parseCrdCd(String[] tokens) {
        DictionaryReference<HotelCCType> type = parseCardType(tokens[1]);
        if (type != null) {

            HotelCC card = null;
            for (HotelCC c : hotel.getCards()) {
                if (type.equals(c.getType())) {
                    card = c;
                    break;
                }
            }
            if (card == null) {
                card = new HotelCC();
                card.setType(type);
                hotel.getCards().add(card);
            }
            Date start = parseDate(tokens[2]);
            if (start != null) {
                card.setStart(start);
            }
            Date end = parseDate(tokens[3]);
            if (end != null) {
                card.setEnd(end);
            }

        } else {
            return;
        }
    }

    /**
     * The second field names the attribute group. Unknown groups, and unknown keys within a group,
     * are ignored.
     */
    private void parseAttr(String[] tokens) {

        switch (tokens[1]) {

            case "BLDING":
                parseBlding(tokens[2], tokens[3]);
                break;

            case "POLSTD":
                parsePolStd(tokens[2], tokens[3]);
                break;

            case "PROPTY":
                parsePropty(tokens[2], tokens[3]);
                break;

        }

    }

    private void parseBlding(String key, String value) {

        switch (key) {

            case "NBRFLOOR":
                Integer floorsNumber = parseInteger(value);
                if (floorsNumber != null) {
                    hotel.setFloorsNumber(floorsNumber);
                }
                break;

            case "NBRROOM":
                Integer roomsNumber = parseInteger(value);
                if (roomsNumber != null) {
                    hotel.setRoomsNumber(roomsNumber);
                }
                break;

        }

    }

    private void parsePolStd(String key, String value) {

        switch (key) {

            case "CHKIN":
                Date chkIn = parseTime(value);
                if (chkIn != null) {
                    hotel.setChkIn(chkIn);
                }
                break;

            case "CHKOUT":
                Date chkOut = parseTime(value);
                if (chkOut != null) {
                    hotel.setChkOut(chkOut);
                }
                break;

        }

    }

    /**
     * NAME, POSTCD, PHONE and FAX store the raw text unchecked, even when it is empty.
     */
    private void parsePropty(String key, String value) {

        switch (key) {

            case "NAME":
                hotel.setName(value);
                break;

            case "GEOLAT":
                BigDecimal latitude = parseCoordinate(value);
                if (latitude != null) {
                    hotel.setLatitude(latitude);
                }
                break;

            case "GEOLNG":
                BigDecimal longitude = parseCoordinate(value);
                if (longitude != null) {
                    hotel.setLongitude(longitude);
                }
                break;

            case "POSTCD":
                hotel.setZip(value);
                break;

            case "PRIINDX":
                // A resolved IATA city code always replaces the city. CITY is used only while no
                // city is set, so a CITY line after a resolved PRIINDX has no effect.
                DictionaryReference<GeoLocation> city = parseCityCode(value);
                if (city != null) {
                    hotel.setCity(city);
                }
                break;

            case "CITY":
                if (hotel.getCity() == null) {
                    DictionaryReference<GeoLocation> city1 = parseCityName(value);
                    if (city1 != null) {
                        hotel.setCity(city1);
                    }
                }
                break;

            case "PHONE":
                hotel.setPhone(value);
                break;

            case "FAX":
                hotel.setFax(value);
                break;

            case "ADDR1":
                addAddress1(value);
                break;

            case "ADDR2":
                addAddress2(value);
                break;

            // ADDR3 is appended the same way as ADDR2.
            case "ADDR3":
                addAddress2(value);
                break;

        }

    }

    /**
     * Prepends to the English address. For example, ADDR2 "B" then ADDR1 "A" gives "A, B", and a
     * following ADDR3 "C" gives "A, B, C".
     */
    private void addAddress1(final String value) {
        String address = hotel.getAddress().getValues().get(Locale.ENGLISH);
        if (address != null) {
            address = value + ", " + address;
        } else {
            address = value;
        }
        hotel.getAddress().getValues().put(Locale.ENGLISH, address);
    }

    private void addAddress2(final String value) {
        String address = hotel.getAddress().getValues().get(Locale.ENGLISH);
        if (address != null) {
            address = address + ", " + value;
        } else {
            address = value;
        }
        hotel.getAddress().getValues().put(Locale.ENGLISH, address);
    }

    /**
     * Loads the card type by code. If it is absent or the load fails, a type with that code is
     * created and saved. A failed save is only logged, and the unsaved type is still referenced.
     */
    private static DictionaryReference<HotelCCType> parseCardType(String code) {
        HotelCCType type = null;
        try {
            type = DictionaryStorage.get().load(HotelCCType.class, code);
        } catch (Exception ex) {
            Log log = LogFactory.getLog(HotelDictHolderParser.class);
            log.warn("parseCardType", ex);
        }
        if (type == null) {
            type = new HotelCCType();
            type.setCode(code);
            try {
                DictionaryStorage.get().save(type);
            } catch (Exception ex) {
                Log log = LogFactory.getLog(HotelDictHolderParser.class);
                log.warn("parseCardType", ex);
            }
        }
        return type.toReference();
    }

    /**
     * Same load-or-create pattern as card types, keyed by the code from constructRateCode.
     */
    private static DictionaryReference<HotelRating> parseRating(String organization, String rate) {
        HotelRating rating = null;
        String code = constructRateCode(organization, rate);
        try {
            rating = DictionaryStorage.get().load(HotelRating.class, code);
        } catch (Exception ex) {
            Log log = LogFactory.getLog(HotelDictHolderParser.class);
            log.warn("parseRating", ex);
        }
        if (rating == null) {
            rating = new HotelRating();
            rating.setCode(code);
            rating.setOrganization(organization);
            rating.setRate(rate);
            try {
                DictionaryStorage.get().save(rating);
            } catch (Exception ex) {
                Log log = LogFactory.getLog(HotelDictHolderParser.class);
                log.warn("parseRating", ex);
            }
        }
        return rating.toReference();
    }

    /**
     * Spaces become underscores and the two parts are joined, so "Local Board" and "4 A" give
     * Local_Board4_A. If either part is blank, the line gets the shared code NOT_RECOGNIZED.
     */
    private static String constructRateCode(String organization, String rate) {
        if (TextUtil.isBlank(organization) || TextUtil.isBlank(rate)) {
            return "NOT_RECOGNIZED";
        } else {
            return organization.replace(" ", "_") + rate.replace(" ", "_");
        }
    }

    /**
     * Unlike card types and ratings, an unknown brand is not created; the null return keeps the
     * current brand. parseCountry below behaves the same way for countries.
     */
    private static DictionaryReference<HotelsBrand> parseBrand(String value) {
        try {
            HotelsBrand hb = DictionaryStorage.get().load(HotelsBrand.class, value);
            return hb != null ? hb.toReference() : null;
        } catch (Exception ex) {
            Log log = LogFactory.getLog(HotelDictHolderParser.class);
            log.warn("parseBrand", ex);
        }
        return null;
    }

    private static DictionaryReference<Country> parseCountry(String value) {
        try {
            Country c = DictionaryStorage.get().load(Country.class, value);
            return c != null ? c.toReference() : null;
        } catch (Exception ex) {
            Log log = LogFactory.getLog(HotelDictHolderParser.class);
            log.warn("parseCountry", ex);
        }
        return null;
    }

    private static DictionaryReference<GeoLocation> parseCityCode(String value) {
        GeoLocation gl = DictHelper.findCityByCode(value, CodeSystem.IATA);
        return gl != null ? gl.toReference() : null;
    }

    private static DictionaryReference<GeoLocation> parseCityName(String value) {
        return DictHelper.findCityByNameAndAnyVariants(value);
    }

    /**
     * Reads HHmm from the first four characters, so "1430" gives 14:30 on the epoch day in the
     * default time zone. Shorter or non-digit text returns null, and any later characters are
     * ignored.
     */
    private static Date parseTime(String str) {
        if (str.length() >= 4) {
            try {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(0);
                cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(str.substring(0, 2)));
                cal.set(Calendar.MINUTE, Integer.parseInt(str.substring(2, 4)));
                return cal.getTime();
            } catch (NumberFormatException ex) {
                Log log = LogFactory.getLog(HotelDictHolderParser.class);
                log.warn("parseTime");
            }
        }
        return null;
    }

    /**
     * Reads yyyyMMdd from the first eight characters, and the time of day is kept from the epoch
     * instant in the default time zone. Calendar is lenient by default, so month 13 rolls into the
     * next year instead of failing.
     */
    private static Date parseDate(String str) {
        if (str.length() >= 8) {
            try {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(0);
                cal.set(Calendar.YEAR, Integer.parseInt(str.substring(0, 4)));
                // Calendar months are zero-based
                cal.set(Calendar.MONTH, Integer.parseInt(str.substring(4, 6)) - 1);
                cal.set(Calendar.DATE, Integer.parseInt(str.substring(6, 8)));
                return cal.getTime();
            } catch (NumberFormatException ex) {
                Log log = LogFactory.getLog(HotelDictHolderParser.class);
                log.warn("parseDate", ex);
            }
        }
        return null;
    }

    /**
     * Parsing goes through double, so the result takes the double's decimal form: "55.75" gives
     * 55.75. Empty or non-numeric text logs a warning and returns null.
     */
    private static BigDecimal parseCoordinate(String value) {
        try {
            return BigDecimal.valueOf(Double.parseDouble(value));
        } catch (NumberFormatException ex) {
            Log log = LogFactory.getLog(HotelDictHolderParser.class);
            log.warn("parseCoord", ex);
        }
        return null;
    }

    private static Integer parseStars(String value) {
        if (value.length() > 0) {
            return parseInteger(value.substring(0, 1));
        }
        return null;
    }

    /**
     * Empty or non-numeric text such as "" or "12a" logs a warning and returns null, so callers
     * leave the field unchanged.
     */
    private static Integer parseInteger(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException ex) {
            Log log = LogFactory.getLog(HotelDictHolderParser.class);
            log.warn("parseInteger", ex);
        }
        return null;
    }

}
