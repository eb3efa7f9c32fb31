package com.evtavan.hotels.web.ws;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): an offer
 * of a room of a hotel: the hotel, provider and vendor, the room, its guests and options, the
 * price, its daily breakdown, VAT, taxes and commission, the guarantees, cancellation and stay
 * policy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelOffer {

    private String uid;
    private String offerToken;
    private Provider provider;
    private String vendor;
    private String displayVendor;
    private String hotelCardNumber;
    private HotelsRoom room;
    private String roomName;
    private String roomDescription;
    private RoomSize roomSize;
    private boolean isBlockRoom;
    private boolean freeForSale;
    private RoomInfo roomInfo;
    private Integer roomsNumber;
    private Money basePrice;
    private List<Money> breakdown = new ArrayList<>();
    private BigDecimal rackRate;
    private String rackRateCurrency;
    private boolean vat;
    private HotelsVatComponent vatComponent;
    private BigDecimal vatAmount;
    private boolean priceByRequest;
    private Commission commission;
    private TaxInfoList taxInfoList;
    private EssentialInfo essentialInfo;
    private HotelsOptionList options;
    private HotelsServiceAvailability availability;
    private RateType rateType;
    private String additionalInfo;
    private boolean isTripartiteAgreement;
    private String clientTariffCode;
    private GuaranteeList guarantees;
    private CancellationPolicyWS cancellationPolicy;
    private HotelsStayPolicy stayPolicy;

    public String getUid() {
        return uid;
    }

    public String getOfferToken() {
        return offerToken;
    }

    public Provider getProvider() {
        return provider;
    }

    public String getVendor() {
        return vendor;
    }

    public String getDisplayVendor() {
        return displayVendor;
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

    public String getRoomDescription() {
        return roomDescription;
    }

    public RoomSize getRoomSize() {
        return roomSize;
    }

    public boolean isIsBlockRoom() {
        return isBlockRoom;
    }

    public boolean isFreeForSale() {
        return freeForSale;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public Integer getRoomsNumber() {
        return roomsNumber;
    }

    public Money getBasePrice() {
        return basePrice;
    }

    public List<Money> getBreakdown() {
        return breakdown;
    }

    public BigDecimal getRackRate() {
        return rackRate;
    }

    public String getRackRateCurrency() {
        return rackRateCurrency;
    }

    public boolean isVat() {
        return vat;
    }

    public HotelsVatComponent getVatComponent() {
        return vatComponent;
    }

    public BigDecimal getVatAmount() {
        return vatAmount;
    }

    public boolean isPriceByRequest() {
        return priceByRequest;
    }

    public Commission getCommission() {
        return commission;
    }

    public TaxInfoList getTaxInfoList() {
        return taxInfoList;
    }

    public EssentialInfo getEssentialInfo() {
        return essentialInfo;
    }

    public HotelsOptionList getOptions() {
        return options;
    }

    public HotelsServiceAvailability getAvailability() {
        return availability;
    }

    public RateType getRateType() {
        return rateType;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public boolean isIsTripartiteAgreement() {
        return isTripartiteAgreement;
    }

    public String getClientTariffCode() {
        return clientTariffCode;
    }

    public GuaranteeList getGuarantees() {
        return guarantees;
    }

    public CancellationPolicyWS getCancellationPolicy() {
        return cancellationPolicy;
    }

    public HotelsStayPolicy getStayPolicy() {
        return stayPolicy;
    }

    /**
     * The taxes of an offer.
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
