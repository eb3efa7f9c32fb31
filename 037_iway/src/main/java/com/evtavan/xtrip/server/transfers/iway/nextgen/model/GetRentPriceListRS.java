/*
 * Jackson target for a rent price list response: a top-level result array, each element bound to
 * one nested Result of about two dozen fields. Result reuses the Place type nested in
 * GetTransferPriceListRS for its start and finish points and the shared CarClass type, so a change
 * to either of those reshapes this mapping too. Every field is boxed or a reference, so any key
 * the response omits is left null. No superclass is declared, so only the keys annotated here are
 * bound.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.CarClass;

import java.util.List;

public class GetRentPriceListRS {
    /**
     * Null when the key is absent and empty when the response sends an empty array; callers should
     * handle both.
     */
    @JsonProperty("result")
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * One offer from the result array; Jackson builds it through the no-argument constructor and
     * fills fields independently, so it keeps no invariants between its values.
     */
    public static class Result {
        /**
         * The offer has two identifiers, a string price_uid and an integer price_id, kept side by
         * side and never derived from each other here.
         */
        @JsonProperty("price_uid")
        private String priceUid;

        @JsonProperty("price_id")
        private Integer priceId;

        @JsonProperty("type")
        private Integer type;

        @JsonProperty("service_id")
        private Integer serviceId;

        /**
         * All amounts in Result are Double, so a number with a fractional part is kept and an
         * absent amount is null, not 0.0.
         */
        @JsonProperty("price")
        private Double price;

        @JsonProperty("total_cost")
        private Double totalCost;

        @JsonProperty("net_worth")
        private Double netWorth;

        @JsonProperty("price_per_hour")
        private Double pricePerHour;

        @JsonProperty("travel_time")
        private Integer travelTime;


        /**
         * The wire key here is camelCase allowableTime while the field keeps an underscore; the
         * annotation, not the field name, decides which key Jackson reads.
         */
        @JsonProperty("allowableTime")
        private Integer allowable_time;


        @JsonProperty("cancellation_time")
        private Integer cancellationTime;

        @JsonProperty("car_deliverance_fee")
        private Double carDeliveranceFee;

        @JsonProperty("price_base")
        private Double priceBase;

        @JsonProperty("active")
        private Boolean active;

        @JsonProperty("minimal_price")
        private Double minimalPrice;

        /**
         * Held as an Integer, so its value is whatever number the response sends; no Boolean
         * reading is applied here.
         */
        @JsonProperty("enable_km")
        private Integer enableKm;

        /**
         * Currency stays a free-form string; no code here checks it against a list of codes.
         */
        @JsonProperty("currency")
        private String currency;

        @JsonProperty("value")
        private Double value;

        @JsonProperty("nominal")
        private Double nominal;

        @JsonProperty("user_id")
        private Integer userId;

        @JsonProperty("price_subaddress")
        private Integer priceSubaddress;

        /**
         * Uses the shared CarClass from the common package, the same type the transfer Result
         * binds, so both price lists decode car classes alike.
         */
        @JsonProperty("car_class")
        private CarClass carClass;

        /**
         * A second amount beside price, bound from its own key; nothing here converts one into the
         * other.
         */
        @JsonProperty("price_rub")
        private Double priceRub;

        /**
         * Boxed, so three states: true, false, or null when payed_road is missing.
         */
        @JsonProperty("payed_road")
        private Boolean payedRoad;

        /**
         * Integer bound from minimum_duration; its unit is not fixed by this code.
         */
        @JsonProperty("minimum_duration")
        private Integer minimumDuration;

        /**
         * Borrows the Place type nested in GetTransferPriceListRS, so its keys, including the
         * nested declension titles, are decoded the same way as in transfer offers.
         */
        @JsonProperty("start_place")
        private GetTransferPriceListRS.Result.Place startPlace;

        @JsonProperty("finish_place")
        private GetTransferPriceListRS.Result.Place finishPlace;

        public String getPriceUid() {
            return priceUid;
        }

        public void setPriceUid(String priceUid) {
            this.priceUid = priceUid;
        }

        public Integer getPriceId() {
            return priceId;
        }

        public void setPriceId(Integer priceId) {
            this.priceId = priceId;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getServiceId() {
            return serviceId;
        }

        public void setServiceId(Integer serviceId) {
            this.serviceId = serviceId;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Double getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(Double totalCost) {
            this.totalCost = totalCost;
        }

        public Double getNetWorth() {
            return netWorth;
        }

        public void setNetWorth(Double netWorth) {
            this.netWorth = netWorth;
        }

        public Double getPricePerHour() {
            return pricePerHour;
        }

        public void setPricePerHour(Double pricePerHour) {
            this.pricePerHour = pricePerHour;
        }

        public Integer getTravelTime() {
            return travelTime;
        }

        public void setTravelTime(Integer travelTime) {
            this.travelTime = travelTime;
        }

        public Integer getAllowable_time() {
            return allowable_time;
        }

        public void setAllowable_time(Integer allowable_time) {
            this.allowable_time = allowable_time;
        }

        public Integer getCancellationTime() {
            return cancellationTime;
        }

        public void setCancellationTime(Integer cancellationTime) {
            this.cancellationTime = cancellationTime;
        }

        public Double getCarDeliveranceFee() {
            return carDeliveranceFee;
        }

        public void setCarDeliveranceFee(Double carDeliveranceFee) {
            this.carDeliveranceFee = carDeliveranceFee;
        }

        public Double getPriceBase() {
            return priceBase;
        }

        public void setPriceBase(Double priceBase) {
            this.priceBase = priceBase;
        }

        public Boolean getActive() {
            return active;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }

        public Double getMinimalPrice() {
            return minimalPrice;
        }

        public void setMinimalPrice(Double minimalPrice) {
            this.minimalPrice = minimalPrice;
        }

        public Integer getEnableKm() {
            return enableKm;
        }

        public void setEnableKm(Integer enableKm) {
            this.enableKm = enableKm;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }

        public Double getNominal() {
            return nominal;
        }

        public void setNominal(Double nominal) {
            this.nominal = nominal;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getPriceSubaddress() {
            return priceSubaddress;
        }

        public void setPriceSubaddress(Integer priceSubaddress) {
            this.priceSubaddress = priceSubaddress;
        }

        public CarClass getCarClass() {
            return carClass;
        }

        public void setCarClass(CarClass carClass) {
            this.carClass = carClass;
        }

        public Double getPriceRub() {
            return priceRub;
        }

        public void setPriceRub(Double priceRub) {
            this.priceRub = priceRub;
        }

        public Boolean getPayedRoad() {
            return payedRoad;
        }

        public void setPayedRoad(Boolean payedRoad) {
            this.payedRoad = payedRoad;
        }

        public Integer getMinimumDuration() {
            return minimumDuration;
        }

        public void setMinimumDuration(Integer minimumDuration) {
            this.minimumDuration = minimumDuration;
        }

        /**
         * Returns the start place as bound, or null when start_place was absent.
         */
        public GetTransferPriceListRS.Result.Place getStartPlace() {
            return startPlace;
        }

        public void setStartPlace(GetTransferPriceListRS.Result.Place startPlace) {
            this.startPlace = startPlace;
        }

        public GetTransferPriceListRS.Result.Place getFinishPlace() {
            return finishPlace;
        }

        public void setFinishPlace(GetTransferPriceListRS.Result.Place finishPlace) {
            this.finishPlace = finishPlace;
        }
    }
}
