package com.evtavan.xtrip.common.model.transfers;

import java.io.Serializable;

/**
 * Terms of renting a car with a driver: the least duration in hours, the price of an hour and the
 * fee of delivering the car.
 */
public class RentParams implements Serializable {

    private static final long serialVersionUID = 2417071516330716262L;

    /**
     * All three are boxed and may be null, so check each before using it in arithmetic.
     * minimumDuration is in hours.
     */
    private Double minimumDuration;
    private Double pricePerHour;
    private Double carDeliveranceFee;

    public Double getMinimumDuration() {
        return minimumDuration;
    }

    public void setMinimumDuration(Double value) {
        minimumDuration = value;
    }

    public Double getPricePerHour() {
        return pricePerHour;
    }

    public void setPricePerHour(Double value) {
        pricePerHour = value;
    }

    public Double getCarDeliveranceFee() {
        return carDeliveranceFee;
    }

    public void setCarDeliveranceFee(Double value) {
        carDeliveranceFee = value;
    }
}
