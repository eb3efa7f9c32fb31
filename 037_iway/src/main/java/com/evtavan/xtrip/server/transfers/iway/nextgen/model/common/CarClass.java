/*
 * Describes a car class: a numeric id, a passenger capacity, a list of model names and a photo
 * string, each filled by Jackson from its snake_case key and left null when that key is absent.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Car class of an offer: the passengers it takes, its models and picture.
 */
public class CarClass {
    /**
     * Integer, matching IwayOrder.CarData's car class id rather than IwayOrder's String car_class.
     */
    @JsonProperty("car_class_id")
    private Integer carClassId;
    @JsonProperty("capacity")
    private Integer capacity;
    @JsonProperty("models")
    private List<String> models;
    @JsonProperty("photo")
    private String photo;

    public Integer getCarClassId() {
        return carClassId;
    }

    public void setCarClassId(Integer carClassId) {
        this.carClassId = carClassId;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public List<String> getModels() {
        return models;
    }

    public void setModels(List<String> models) {
        this.models = models;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
