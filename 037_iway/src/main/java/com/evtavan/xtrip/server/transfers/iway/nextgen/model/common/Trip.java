/*
 * Models one trip of an order as a Jackson-mapped bean whose snake_case JSON keys are fixed by
 * @JsonProperty on each field. CreateOrderRQBuilder obtains a Trip from a helper, then overwrites
 * passengers, customer, rent flag, comment, user id, counts, currency and the two flexible-tariff
 * flags before placing it as the single entry of the request's trip list. Nested values come from
 * Location, Passenger, SendParams and AdditionalServiceForIwayRest; every method here is a plain
 * getter or setter, so the class only stores what callers put in.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Trip {

    /**
     * Filled by the order builder from the GDS account's user id string via Integer.parseInt, the
     * same value it also puts on the request itself.
     */
    @JsonProperty("user_id")
    private Integer userId;
    @JsonProperty("price_id")
    private Integer priceId;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("start_location")
    private Location startLocation;
    @JsonProperty("finish_location")
    private Location finishLocation;
    /**
     * Locations beyond the start and finish points; stays null until a caller sets it.
     */
    @JsonProperty("additional_locations")
    private List<Location> additionalLocations;
    /**
     * Built by mapping each reservation passenger through the helper's contact-person converter,
     * keeping the input list order.
     */
    @JsonProperty("passengers")
    private List<Passenger> passengers;
    /**
     * Uses the same Passenger type and converter as the passenger list, so the customer is
     * serialized with the same fields as any passenger.
     */
    @JsonProperty("customer")
    private Passenger customer;
    /**
     * A wrapper Boolean, so it can be null; the builder sets it to true only when the
     * reservation's transfer type is RENT and to false otherwise.
     */
    @JsonProperty("is_rent")
    private Boolean isRent;
    @JsonProperty("duration")
    private Integer duration;
    @JsonProperty("additional_change_itinerary")
    private Integer additionalChangeItinerary;
    @JsonProperty("additional_wait")
    private Integer additionalWait;
    @JsonProperty("fare_on_toll_road")
    private Integer fareOnTollRoad;
    /**
     * The builder fills this total from the reservation's passenger count, while the adult and
     * child amounts below come separately from the trip details, so nothing here forces them to
     * add up.
     */
    @JsonProperty("passengers_number")
    private Integer passengersNumber;
    @JsonProperty("adults_amount")
    private Integer adultsAmount;
    @JsonProperty("children_amount")
    private Integer childrenAmount;
    @JsonProperty("text_tablet")
    private String textTablet;
    /**
     * Receives the reservation's notes text unchanged.
     */
    @JsonProperty("comment")
    private String comment;
    @JsonProperty("send_params")
    private SendParams sendParams;
    @JsonProperty("additional_services")
    private List<AdditionalServiceForIwayRest> additionalServices;
    @JsonProperty("platform")
    private Integer platform;
    /**
     * Primitive booleans default to false, so unlike the wrapper fields these are never null and
     * always carry a value when written; the builder copies both from the trip details.
     */
    @JsonProperty("flexible_tariff")
    private boolean flexibleTariff;
    @JsonProperty("flexible_tariff_agreement")
    private boolean flexibleTariffAgreement;
    @JsonProperty("pos")
    private String pos;

    /**
     * Jackson needs this no-argument constructor to create the bean before applying setters or
     * fields.
     */
    public Trip() { // empty
    }

    public Integer getPriceId() {
        return priceId;
    }

    public void setPriceId(Integer priceId) {
        this.priceId = priceId;
    }

    public Location getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(Location startLocation) {
        this.startLocation = startLocation;
    }

    public Location getFinishLocation() {
        return finishLocation;
    }

    public void setFinishLocation(Location finishLocation) {
        this.finishLocation = finishLocation;
    }

    public List<Location> getAdditionalLocations() {
        return additionalLocations;
    }

    public void setAdditionalLocations(List<Location> additionalLocations) {
        this.additionalLocations = additionalLocations;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public Passenger getCustomer() {
        return customer;
    }

    public void setCustomer(Passenger customer) {
        this.customer = customer;
    }

    public Integer getAdditionalChangeItinerary() {
        return additionalChangeItinerary;
    }

    public void setAdditionalChangeItinerary(Integer additionalChangeItinerary) {
        this.additionalChangeItinerary = additionalChangeItinerary;
    }

    public Integer getAdditionalWait() {
        return additionalWait;
    }

    public void setAdditionalWait(Integer additionalWait) {
        this.additionalWait = additionalWait;
    }

    public Integer getFareOnTollRoad() {
        return fareOnTollRoad;
    }

    public void setFareOnTollRoad(Integer fareOnTollRoad) {
        this.fareOnTollRoad = fareOnTollRoad;
    }

    public Integer getPassengersNumber() {
        return passengersNumber;
    }

    public void setPassengersNumber(Integer passengersNumber) {
        this.passengersNumber = passengersNumber;
    }

    public String getTextTablet() {
        return textTablet;
    }

    public void setTextTablet(String textTablet) {
        this.textTablet = textTablet;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public SendParams getSendParams() {
        return sendParams;
    }

    public void setSendParams(SendParams sendParams) {
        this.sendParams = sendParams;
    }

    public List<AdditionalServiceForIwayRest> getAdditionalServices() {
        return additionalServices;
    }

    public void setAdditionalServices(List<AdditionalServiceForIwayRest> additionalServices) {
        this.additionalServices = additionalServices;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public boolean isFlexibleTariff() {
        return flexibleTariff;
    }

    public void setFlexibleTariff(boolean flexibleTariff) {
        this.flexibleTariff = flexibleTariff;
    }

    public boolean isFlexibleTariffAgreement() {
        return flexibleTariffAgreement;
    }

    public void setFlexibleTariffAgreement(boolean flexibleTariffAgreement) {
        this.flexibleTariffAgreement = flexibleTariffAgreement;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public Boolean getRent() {
        return isRent;
    }

    public void setRent(Boolean rent) {
        isRent = rent;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getAdultsAmount() {
        return adultsAmount;
    }

    public void setAdultsAmount(Integer adultsAmount) {
        this.adultsAmount = adultsAmount;
    }

    public Integer getChildrenAmount() {
        return childrenAmount;
    }

    public void setChildrenAmount(Integer childrenAmount) {
        this.childrenAmount = childrenAmount;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Set to the fixed code RUB by the builder, matching the currency it also sets on the request.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
