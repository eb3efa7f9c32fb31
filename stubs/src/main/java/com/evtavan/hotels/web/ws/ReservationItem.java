package com.evtavan.hotels.web.ws;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): an item
 * (room) of a reservation: its ids, status, hotel and room, dates and times, guests, options,
 * price, taxes, cancellation penalty and policy, and the data of its location and country at the
 * provider.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationItem extends PricedItem {

    private String id;
    private String rawId;
    private String alterId;
    private String requestItemId;
    private String token;
    private ReservationItemStatusInfo itemStatusInfo;
    private XMLGregorianCalendar createdAt;
    private HotelCard hotelCard;
    private String hotelCardNumber;
    private HotelReference hotelReference;
    private HotelsRoom room;
    private String roomName;
    private RoomSize roomSize;
    private Integer roomCount;
    private Guests guests;
    private BigDecimal vendorCurrencyRate;
    private OfferOptionSet offerOptionSet;
    private HotelsOptionList options;
    private List<OfferOptionType> byRemark = new ArrayList<>();
    private boolean cancellationPolicyCostsMayChange;
    private boolean sharingBedding;
    private boolean isCommentAllowed;
    private boolean isTripartiteAgreement;
    private boolean isUpdateAllowed;
    private boolean fareWithPenalty;
    private HotelsServiceAvailability availability;
    private String clientTariffCode;
    private SubProvider subProvider;
    private RateType rateType;
    private String additionalInfo;
    private XMLGregorianCalendar checkInDate;
    private XMLGregorianCalendar checkOutDate;
    private Integer checkInTime;
    private Integer checkOutTime;
    private int standardCheckinTime;
    private int standardCheckoutTime;
    private BigDecimal rackRate;
    private HotelsMoney cancellationPenalty;
    private CancellationPolicyWS cancellationPolicy;
    private HotelsStayPolicy stayPolicy;
    private TaxInfoList taxInfoList;
    private EssentialInfo essentialInfo;
    private LocationData locationData;
    private CountryData countryData;

    public String getId() {
        return id;
    }

    public String getRawId() {
        return rawId;
    }

    public String getAlterId() {
        return alterId;
    }

    public String getRequestItemId() {
        return requestItemId;
    }

    public String getToken() {
        return token;
    }

    public ReservationItemStatusInfo getItemStatusInfo() {
        return itemStatusInfo;
    }

    public XMLGregorianCalendar getCreatedAt() {
        return createdAt;
    }

    public HotelCard getHotelCard() {
        return hotelCard;
    }

    public String getHotelCardNumber() {
        return hotelCardNumber;
    }

    public HotelReference getHotelReference() {
        return hotelReference;
    }

    public HotelsRoom getRoom() {
        return room;
    }

    public String getRoomName() {
        return roomName;
    }

    public RoomSize getRoomSize() {
        return roomSize;
    }

    public Integer getRoomCount() {
        return roomCount;
    }

    public Guests getGuests() {
        return guests;
    }

    public BigDecimal getVendorCurrencyRate() {
        return vendorCurrencyRate;
    }

    public OfferOptionSet getOfferOptionSet() {
        return offerOptionSet;
    }

    public HotelsOptionList getOptions() {
        return options;
    }

    public List<OfferOptionType> getByRemark() {
        return byRemark;
    }

    public boolean isCancellationPolicyCostsMayChange() {
        return cancellationPolicyCostsMayChange;
    }

    public boolean isSharingBedding() {
        return sharingBedding;
    }

    public boolean isIsCommentAllowed() {
        return isCommentAllowed;
    }

    public boolean isIsTripartiteAgreement() {
        return isTripartiteAgreement;
    }

    public boolean isIsUpdateAllowed() {
        return isUpdateAllowed;
    }

    public boolean isFareWithPenalty() {
        return fareWithPenalty;
    }

    public HotelsServiceAvailability getAvailability() {
        return availability;
    }

    public String getClientTariffCode() {
        return clientTariffCode;
    }

    public SubProvider getSubProvider() {
        return subProvider;
    }

    public RateType getRateType() {
        return rateType;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public XMLGregorianCalendar getCheckInDate() {
        return checkInDate;
    }

    public XMLGregorianCalendar getCheckOutDate() {
        return checkOutDate;
    }

    public Integer getCheckInTime() {
        return checkInTime;
    }

    public Integer getCheckOutTime() {
        return checkOutTime;
    }

    public int getStandardCheckinTime() {
        return standardCheckinTime;
    }

    public int getStandardCheckoutTime() {
        return standardCheckoutTime;
    }

    public BigDecimal getRackRate() {
        return rackRate;
    }

    public HotelsMoney getCancellationPenalty() {
        return cancellationPenalty;
    }

    public CancellationPolicyWS getCancellationPolicy() {
        return cancellationPolicy;
    }

    public HotelsStayPolicy getStayPolicy() {
        return stayPolicy;
    }

    public TaxInfoList getTaxInfoList() {
        return taxInfoList;
    }

    public EssentialInfo getEssentialInfo() {
        return essentialInfo;
    }

    public LocationData getLocationData() {
        return locationData;
    }

    public CountryData getCountryData() {
        return countryData;
    }

    /**
     * The guests of an item.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Guests {

        private List<Guest> guest = new ArrayList<>();

        public List<Guest> getGuest() {
            return guest;
        }
    }

    /**
     * The taxes of an item.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class TaxInfoList {

        private List<TaxInfo> taxInfo = new ArrayList<>();

        public List<TaxInfo> getTaxInfo() {
            return taxInfo;
        }
    }
}
