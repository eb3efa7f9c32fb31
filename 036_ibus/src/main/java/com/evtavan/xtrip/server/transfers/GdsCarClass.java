/*
 * A plain serializable bean for the car of one supplier offer. SearchGdsResponse carries it as its
 * car class, and the test service reads the class code and capacity from it to log each offer.
 * Nothing checks its fields, so readers must handle an unset class reference.
 */
package com.evtavan.xtrip.server.transfers;

import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.io.Serializable;

/**
 * The car of a supplier's transfer offer: its class, the passengers it takes, the models and a
 * picture.
 */
public class GdsCarClass implements Serializable {

    private static final long serialVersionUID = -1548418466300117962L;

    private DictionaryReference<CarClass> carClassDict;
    /**
     * Integer rather than int, so an unset capacity stays null instead of reading as 0.
     */
    private Integer capacity;
    private String models;
    private String imageUrl;

    public DictionaryReference<CarClass> getCarClassDict() {
        return carClassDict;
    }

    public void setCarClassDict(DictionaryReference<CarClass> value) {
        carClassDict = value;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer value) {
        capacity = value;
    }

    public String getModels() {
        return models;
    }

    public void setModels(String value) {
        models = value;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String value) {
        imageUrl = value;
    }
}
