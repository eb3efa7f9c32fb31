/*
 * Reads a hotel booking from a Corteos element in one pass. fromXML takes numbers and text from
 * attributes and child elements and localized names from BS children. It also builds one nested
 * object per room and guest element through CorteosModelHelper.readObject. Country and city names
 * are stored as localized strings and handed out as separate Russian and English values through
 * getValue. The room and guest lists are returned as the live fields, so callers hold the same
 * lists that the next fromXML call clears and refills.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The hotel booking of a Corteos hotel order (its BLExtendedBooking element): the hotel, its place,
 * its rooms and guests and the locator; filled only by fromXML, every value null where its
 * attribute or element is absent.
 */
public class CorteosBLExtendedBooking {
    private Integer idSystem;
    private Integer stars;
    private Double latitude;
    private Double longitude;
    private L10nString hotelName;
    private L10nString hotelAddress;
    private L10nString countryName;
    private L10nString cityName;
    private String email;
    private String phone;
    private String locator;
    /**
     * Never null: the lists are created with the object and only cleared and refilled, never
     * replaced.
     */
    private final List<CorteosExtendedRoomDescription> rooms = new ArrayList<>();
    private final List<CorteosPerson> guests = new ArrayList<>();

    public Integer getIdSystem() {
        return idSystem;
    }

    public Integer getStars() {
        return stars;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public L10nString getHotelName() {
        return hotelName;
    }

    public L10nString getHotelAddress() {
        return hotelAddress;
    }

    public String getRuCountryName() {
        return getValue(countryName, true);
    }

    public String getEnCountryName() {
        return getValue(countryName, false);
    }

    public String getRuCityName() {
        return getValue(cityName, true);
    }

    public String getEnCityName() {
        return getValue(cityName, false);
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getLocator() {
        return locator;
    }

    public List<CorteosExtendedRoomDescription> getRooms() {
        return rooms;
    }

    public List<CorteosPerson> getGuests() {
        return guests;
    }

    /**
     * Coordinates are read as BigDecimal and narrowed to double. A null from the reader yields
     * null rather than a NullPointerException from unboxing.
     */
    private static Double readDouble(Element elm, String path) {
        BigDecimal value = XHelper.readBigDecimal(elm, path);
        return value == null ? null : value.doubleValue();
    }

    /**
     * Returns null when the name itself is absent. Otherwise it returns the chosen locale's entry,
     * which is null when that language is missing from the map.
     */
    private static String getValue(L10nString value, boolean russian) {
        return value == null ? null : value.getValues().get(russian ? LocaleHelper.RU_LOCALE : LocaleHelper.EN_LOCALE);
    }

    public void fromXML(Element elm) throws Exception {
        idSystem = XHelper.readInt(elm, "@id_System");
        stars = XHelper.readInt(elm, "@Stars");
        latitude = readDouble(elm, "@Latitude");
        longitude = readDouble(elm, "@Longitude");
        hotelName = CorteosModelHelper.readL10nString(elm, "HotelName/BS");
        hotelAddress = CorteosModelHelper.readL10nString(elm, "HotelAddress/BS");
        countryName = CorteosModelHelper.readL10nString(elm, "CountryName/BS");
        cityName = CorteosModelHelper.readL10nString(elm, "CityName/BS");
        email = CorteosModelHelper.readString(elm, "Email");
        phone = CorteosModelHelper.readString(elm, "Phone");
        locator = CorteosModelHelper.readString(elm, "Locator");
        // Clearing first keeps a repeated fromXML from appending a second copy of the rooms, and
        // likewise of the guests below.
        rooms.clear();
        for (Element subelm : XmlUtil.getElements(elm, "Rooms/ExtendedRoomDescription")) {
            rooms.add(CorteosModelHelper.readObject(subelm, ".", CorteosExtendedRoomDescription::new, CorteosExtendedRoomDescription::fromXML));
        }
        guests.clear();
        for (Element subelm : XmlUtil.getElements(elm, "Guests/Person")) {
            guests.add(CorteosModelHelper.readObject(subelm, ".", CorteosPerson::new, CorteosPerson::fromXML));
        }
    }
}
