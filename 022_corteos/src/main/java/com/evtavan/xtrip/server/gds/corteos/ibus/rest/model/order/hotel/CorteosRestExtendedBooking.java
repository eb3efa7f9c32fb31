/*
 * Parses one booking's hotel details from a DOM element: stars, coordinates, amenity flags, a
 * localized name, address and remark, contacts, default check-in and check-out times, a refund
 * penalty price, locators, facility lists in two languages, room descriptions and guests. fromXML
 * is public, unlike the fromXML methods of the room, rate price and cancellation policy types, so
 * it is the entry point. It reads the scalar fields first and then rebuilds each list. Rooms, the
 * refund penalty and guests are parsed by passing a constructor and a fromXML method reference to
 * CorteosModelHelper.readObject, which is how the package-private fillers of the nested types are
 * reached.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Each fromXML call replaces the scalar fields. The four lists are final and are only cleared and
 * refilled, so a list taken from a getter before a second parse shows the new contents.
 */
public class CorteosRestExtendedBooking {
    private Integer stars;
    private Double latitude;
    private Double longitude;
    private String providerCode;
    private Boolean hasAirportTransfer;
    private Boolean hasFitness;
    private Boolean hasInternet;
    private Boolean hasParking;
    private Boolean hasSpa;
    private Boolean hasPool;
    private Integer idSystem;
    private Boolean canBeRefreshed;
    private Integer state;
    private L10nString hotelName;
    private String normalizedName;
    private String normalizedNameEn;
    private L10nString hotelAddress;
    private String email;
    private String phone;
    private String url;
    private Date defaultCheckInTime;
    private Date defaultCheckOutTime;
    private L10nString specialRemark;
    private CorteosRestExtendedRatePrice refundPenalty;
    private String locator;
    private String vendorLocator;
    /**
     * The getters hand out these live lists, not copies, so a caller that adds or removes items
     * changes this booking's state.
     */
    private final List<String> facilitiesRu = new ArrayList<>();
    private final List<String> facilitiesEn = new ArrayList<>();
    private final List<CorteosRestExtendedRoomDescription> rooms = new ArrayList<>();
    private final List<CorteosRestPerson> guests = new ArrayList<>();

    public Integer getStars() {
        return stars;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public Boolean getHasAirportTransfer() {
        return hasAirportTransfer;
    }

    public Boolean getHasFitness() {
        return hasFitness;
    }

    public Boolean getHasInternet() {
        return hasInternet;
    }

    public Boolean getHasParking() {
        return hasParking;
    }

    public Boolean getHasSpa() {
        return hasSpa;
    }

    public Boolean getHasPool() {
        return hasPool;
    }

    public Integer getIdSystem() {
        return idSystem;
    }

    public Boolean getCanBeRefreshed() {
        return canBeRefreshed;
    }

    public Integer getState() {
        return state;
    }

    public L10nString getHotelName() {
        return hotelName;
    }

    public String getNormalizedName() {
        return normalizedName;
    }

    public String getNormalizedNameEn() {
        return normalizedNameEn;
    }

    public L10nString getHotelAddress() {
        return hotelAddress;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }

    public Date getDefaultCheckInTime() {
        return defaultCheckInTime;
    }

    public Date getDefaultCheckOutTime() {
        return defaultCheckOutTime;
    }

    public L10nString getSpecialRemark() {
        return specialRemark;
    }

    public CorteosRestExtendedRatePrice getRefundPenalty() {
        return refundPenalty;
    }

    public String getLocator() {
        return locator;
    }

    public String getVendorLocator() {
        return vendorLocator;
    }

    public List<String> getFacilitiesRu() {
        return facilitiesRu;
    }

    public List<String> getFacilitiesEn() {
        return facilitiesEn;
    }

    public List<CorteosRestExtendedRoomDescription> getRooms() {
        return rooms;
    }

    public List<CorteosRestPerson> getGuests() {
        return guests;
    }

    public void fromXML(Element elm) throws Exception {
        this.stars = XHelper.readInt(elm, "@Stars");
        this.latitude = XHelper.readDouble(elm, "@Latitude");
        this.longitude = XHelper.readDouble(elm, "@Longitude");
        this.providerCode = CorteosModelHelper.readString(elm, "@ProviderCode");
        this.hasAirportTransfer = XHelper.readBoolean(elm, "@HasAirportTransfer");
        this.hasFitness = XHelper.readBoolean(elm, "@HasFitness");
        this.hasInternet = XHelper.readBoolean(elm, "@HasInternet");
        this.hasParking = XHelper.readBoolean(elm, "@HasParking");
        this.hasSpa = XHelper.readBoolean(elm, "@HasSpa");
        this.hasPool = XHelper.readBoolean(elm, "@HasPool");
        this.idSystem = XHelper.readInt(elm, "@id_System");
        this.canBeRefreshed = XHelper.readBoolean(elm, "@CanBeRefreshed");
        this.state = XHelper.readInt(elm, "@State");
        // Localized texts are read from the BS child of their wrapper element, here HotelName/BS,
        // and readL10nString turns them into an L10nString. The normalized names are plain
        // strings.
        this.hotelName = CorteosModelHelper.readL10nString(elm, "HotelName/BS");
        this.normalizedName = CorteosModelHelper.readString(elm, "NormalizedName");
        this.normalizedNameEn = CorteosModelHelper.readString(elm, "NormalizedNameEn");
        this.hotelAddress = CorteosModelHelper.readL10nString(elm, "HotelAddress/BS");
        this.email = CorteosModelHelper.readString(elm, "Email");
        this.phone = CorteosModelHelper.readString(elm, "Phone");
        this.url = CorteosModelHelper.readString(elm, "Url");
        // The element names here are DefaultCheckinTime and DefaultCheckoutTime, with a lower-case
        // i and o, while the room description reads DefaultCheckInTime. Each path must match its
        // own source spelling.
        this.defaultCheckInTime = CorteosModelHelper.readTime(elm, "DefaultCheckinTime");
        this.defaultCheckOutTime = CorteosModelHelper.readTime(elm, "DefaultCheckoutTime");
        this.specialRemark = CorteosModelHelper.readL10nString(elm, "SpecialRemark/BS");
        // The penalty price sits one level down, in an ExtendedRatePrice element inside
        // RefundPenalty, and CorteosRestExtendedRatePrice parses it.
        this.refundPenalty = CorteosModelHelper.readObject(elm, "RefundPenalty/ExtendedRatePrice", CorteosRestExtendedRatePrice::new, CorteosRestExtendedRatePrice::fromXML);
        this.locator = CorteosModelHelper.readString(elm, "Locator");
        this.vendorLocator = CorteosModelHelper.readString(elm, "VendorLocator");
        // Clearing first makes a repeated fromXML replace the list instead of appending to it. The
        // text of each Facility is read with the path '.' and kept only if TextUtil.nonBlank
        // accepts it, so a blank Facility adds nothing.
        this.facilitiesRu.clear();
        for (Element element : XmlUtil.getElements(elm, "FacilitiesRu/Facility")) {
            String facility = CorteosModelHelper.readString(element, ".");
            if (TextUtil.nonBlank(facility)) {
                this.facilitiesRu.add(facility);
            }
        }
        // Uses the same filtering as the Ru list: for Facility texts 'Pool' and '  ', only 'Pool'
        // is added.
        this.facilitiesEn.clear();
        for (Element element : XmlUtil.getElements(elm, "FacilitiesEn/Facility")) {
            String facility = CorteosModelHelper.readString(element, ".");
            if (TextUtil.nonBlank(facility)) {
                this.facilitiesEn.add(facility);
            }
        }
        this.rooms.clear();
        // Each ExtendedRoomDescription element is passed with the path '.', so readObject parses
        // that element itself. Null results are dropped, so the list can hold fewer entries than
        // there are elements.
        for (Element element : XmlUtil.getElements(elm, "Rooms/ExtendedRoomDescription")) {
            CorteosRestExtendedRoomDescription roomDescription = CorteosModelHelper.readObject(element, ".", CorteosRestExtendedRoomDescription::new, CorteosRestExtendedRoomDescription::fromXML);
            if (roomDescription != null) {
                this.rooms.add(roomDescription);
            }
        }
        this.guests.clear();
        // Guests follow the same pattern: one CorteosRestPerson per Person element under Guests,
        // with null results skipped.
        for (Element element : XmlUtil.getElements(elm, "Guests/Person")) {
            CorteosRestPerson person = CorteosModelHelper.readObject(element, ".", CorteosRestPerson::new, CorteosRestPerson::fromXML);
            if (person != null) {
                this.guests.add(person);
            }
        }
    }
}
