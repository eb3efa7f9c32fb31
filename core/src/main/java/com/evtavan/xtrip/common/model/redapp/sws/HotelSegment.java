/*
 * Mutable bean for one hotel booking. It holds numbers and status, a late check-in flag, room
 * count, stay dates, a rate as text with its currency, room type and chain code, the hotel's name,
 * city, phone and confirmation number, and two owned text lists. The lists are final and created
 * empty; their getters return the live lists, so callers fill them by adding.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A hotel segment of the reservation.
 */
public class HotelSegment {

    private int rph;
    private String linkCode;
    private String typeCode;
    private String status;
    /**
     * Primitive flag, false when never set.
     */
    private boolean lateCheckInGuaranteed;
    /**
     * An int here, while AirSegment keeps its segment number as a String.
     */
    private int segmentNumber;
    /**
     * 0 when never set; no lower bound is checked.
     */
    private int roomCount;
    /**
     * Dates only; nothing checks that check-out follows check-in, so a stay of zero or negative
     * nights can be stored.
     */
    private LocalDate checkInDate;
    private LocalDate checkOutDate;
    /**
     * Kept as text, not as a number or Money, so it holds whatever format it was given. Parsing is
     * left to callers: new BigDecimal("120.00") gives 120.00, while non-numeric text throws
     * NumberFormatException.
     */
    private String rateAmount;
    private String rateCurrency;
    private String roomType;
    private String hotelChainCode;
    private String hotelName;
    private String hotelCity;
    private String confirmationNumber;
    private String hotelPhone;
    /**
     * One entry per address line, in the order added.
     */
    private final List<String> hotelAddress = new ArrayList<>();
    /**
     * Free-text notes in insertion order; as a List it keeps duplicates.
     */
    private final List<String> notes = new ArrayList<>();

    public int getRph() {
        return rph;
    }

    public void setRph(int value) {
        rph = value;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String value) {
        linkCode = value;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String value) {
        typeCode = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        status = value;
    }

    public boolean isLateCheckInGuaranteed() {
        return lateCheckInGuaranteed;
    }

    public void setLateCheckInGuaranteed(boolean value) {
        lateCheckInGuaranteed = value;
    }

    public int getSegmentNumber() {
        return segmentNumber;
    }

    public void setSegmentNumber(int value) {
        segmentNumber = value;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int value) {
        roomCount = value;
    }

    public LocalDate getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(LocalDate value) {
        checkInDate = value;
    }

    public LocalDate getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(LocalDate value) {
        checkOutDate = value;
    }

    public String getRateAmount() {
        return rateAmount;
    }

    public void setRateAmount(String value) {
        rateAmount = value;
    }

    public String getRateCurrency() {
        return rateCurrency;
    }

    public void setRateCurrency(String value) {
        rateCurrency = value;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String value) {
        roomType = value;
    }

    public String getHotelChainCode() {
        return hotelChainCode;
    }

    public void setHotelChainCode(String value) {
        hotelChainCode = value;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String value) {
        hotelName = value;
    }

    public String getHotelCity() {
        return hotelCity;
    }

    public void setHotelCity(String value) {
        hotelCity = value;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String value) {
        confirmationNumber = value;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public void setHotelPhone(String value) {
        hotelPhone = value;
    }

    public List<String> getHotelAddress() {
        return hotelAddress;
    }

    public List<String> getNotes() {
        return notes;
    }
}
