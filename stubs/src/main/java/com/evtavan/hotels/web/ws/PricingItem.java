/*
 * Adds to PricedItem the offer's room, guests, times, options, policies and errors, all readable
 * only through getters, so values here can only come from JAXB field access. The list fields,
 * including those inside Guests and Errors, start empty rather than null. standardCheckinTime and
 * standardCheckoutTime are int and read 0 when absent, while checkInTime and checkOutTime are
 * Integer and may be null.
 */
package com.evtavan.hotels.web.ws;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the price
 * of an item (offer): its room, guests, times, options, guarantees, remarks, cancellation and stay
 * policy, and its errors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PricingItem extends PricedItem {

    private String requestItemId;
    private String hotelCardNumber;
    private HotelsRoom room;
    private String roomName;
    private boolean isBlockRoom;
    private boolean freeForSale;
    private String offerToken;
    private Guests guests;
    private Integer roomsNumber;
    private BigDecimal rackRate;
    private String rackRateCurrency;
    private HotelsOptionList options;
    private RateType rateType;
    private boolean isCommentAllowed;
    private Integer checkInTime;
    private Integer checkOutTime;
    private int standardCheckinTime;
    private int standardCheckoutTime;
    private List<OfferOptionType> byRemark = new ArrayList<>();
    private List<ExtraBedsVariant> extraBedsVariants = new ArrayList<>();
    private GuaranteeList guarantees;
    private RemarkList remarkList;
    private OfferOptionSet offerOptionSet;
    private CancellationPolicyWS cancellationPolicy;
    private HotelsStayPolicy stayPolicy;
    private HotelsServiceAvailability availability;
    private Errors errors;

    public String getRequestItemId() {
        return requestItemId;
    }

    public String getHotelCardNumber() {
        return hotelCardNumber;
    }

    public HotelsRoom getRoom() {
        return room;
    }

    public String getRoomName() {
        return roomName;
    }

    public boolean isIsBlockRoom() {
        return isBlockRoom;
    }

    public boolean isFreeForSale() {
        return freeForSale;
    }

    public String getOfferToken() {
        return offerToken;
    }

    public Guests getGuests() {
        return guests;
    }

    public Integer getRoomsNumber() {
        return roomsNumber;
    }

    public BigDecimal getRackRate() {
        return rackRate;
    }

    public String getRackRateCurrency() {
        return rackRateCurrency;
    }

    public HotelsOptionList getOptions() {
        return options;
    }

    public RateType getRateType() {
        return rateType;
    }

    public boolean isIsCommentAllowed() {
        return isCommentAllowed;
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

    public List<OfferOptionType> getByRemark() {
        return byRemark;
    }

    public List<ExtraBedsVariant> getExtraBedsVariants() {
        return extraBedsVariants;
    }

    public GuaranteeList getGuarantees() {
        return guarantees;
    }

    public RemarkList getRemarkList() {
        return remarkList;
    }

    public OfferOptionSet getOfferOptionSet() {
        return offerOptionSet;
    }

    public CancellationPolicyWS getCancellationPolicy() {
        return cancellationPolicy;
    }

    public HotelsStayPolicy getStayPolicy() {
        return stayPolicy;
    }

    public HotelsServiceAvailability getAvailability() {
        return availability;
    }

    public Errors getErrors() {
        return errors;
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
     * The errors of the price of an item.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Errors {

        private List<Message> error = new ArrayList<>();

        public List<Message> getError() {
            return error;
        }
    }
}
