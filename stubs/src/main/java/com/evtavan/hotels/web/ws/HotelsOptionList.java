package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * options of an offer: meals, check-in and check-out, extra beds and others.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsOptionList {

    private List<HotelsMealplanOption> mealplanOption = new ArrayList<>();
    private List<HotelsCheckInOutOption> checkInOutOption = new ArrayList<>();
    private List<HotelsExtraBedOption> extraBedOption = new ArrayList<>();
    private List<HotelsCustomOption> customOption = new ArrayList<>();

    public List<HotelsMealplanOption> getMealplanOption() {
        return mealplanOption;
    }

    public List<HotelsCheckInOutOption> getCheckInOutOption() {
        return checkInOutOption;
    }

    public List<HotelsExtraBedOption> getExtraBedOption() {
        return extraBedOption;
    }

    public List<HotelsCustomOption> getCustomOption() {
        return customOption;
    }
}
