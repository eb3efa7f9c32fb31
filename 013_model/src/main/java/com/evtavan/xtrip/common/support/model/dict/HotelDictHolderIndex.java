/*
 * Holds the searchable properties of a HotelDictHolder under the uid passed to EntityIndex. Each
 * field is a plain value that is set and read through its own getter and setter, with no checks.
 */
package com.evtavan.xtrip.common.support.model.dict;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of HotelDictHolder.
 */
public class HotelDictHolderIndex extends EntityIndex<HotelDictHolder> {

    private static final long serialVersionUID = -3517046834926685051L;

    /**
     * Names the indexed properties, and each constant spells a field of this class. The
     * instrumented subclass reports reads under these same strings, so a rename here must be made
     * there too.
     */
    public enum Property {
        hotelId, country, name, city, stars, brand
    }

    private Integer hotelId;
    private String country;
    private String name;
    private String city;
    /**
     * This is a primitive, so an index whose stars were never set reads 0, while an unset hotelId
     * reads null.
     */
    private int stars;
    private String brand;

    public HotelDictHolderIndex(String uid) {
        super(uid);
    }

    public Integer getHotelId() {
        return hotelId;
    }

    public void setHotelId(Integer hotelId) {
        this.hotelId = hotelId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
