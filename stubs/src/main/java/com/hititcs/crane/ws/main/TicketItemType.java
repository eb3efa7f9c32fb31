package com.hititcs.crane.ws.main;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a ticket of a
 * booking: its numbers, traveller, pricing, coupons and payments.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TicketItemType {

    private TicketType type;
    private List<ConjunctiveTicketType> conjunctiveTicketList;
    private String issuedInExchangeFor;
    private AirTravelerType airTraveler;
    private FareType pricingInfo;
    private FareType refundPricingInfo;
    private FareType exchangedPricingInfo;
    private PricingOverviewType pricingOverview;
    private String endorsement;
    private String fareConstruction;
    private AmountType totalVAT;
    private List<CouponInfoType> couponInfoList;
    private PaymentDetailsType paymentDetails;

    public TicketType getType() {
        return type;
    }

    public List<ConjunctiveTicketType> getConjunctiveTicketList() {
        if (conjunctiveTicketList == null) {
            conjunctiveTicketList = new ArrayList<>();
        }
        return conjunctiveTicketList;
    }

    public String getIssuedInExchangeFor() {
        return issuedInExchangeFor;
    }

    public AirTravelerType getAirTraveler() {
        return airTraveler;
    }

    public FareType getPricingInfo() {
        return pricingInfo;
    }

    public FareType getRefundPricingInfo() {
        return refundPricingInfo;
    }

    public FareType getExchangedPricingInfo() {
        return exchangedPricingInfo;
    }

    public PricingOverviewType getPricingOverview() {
        return pricingOverview;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public String getFareConstruction() {
        return fareConstruction;
    }

    public AmountType getTotalVAT() {
        return totalVAT;
    }

    public List<CouponInfoType> getCouponInfoList() {
        if (couponInfoList == null) {
            couponInfoList = new ArrayList<>();
        }
        return couponInfoList;
    }

    public PaymentDetailsType getPaymentDetails() {
        return paymentDetails;
    }
}
