/*
 * Holds one extended hotel room offer read from an XML element: on-request and automatic check-in,
 * check-out and meal flags, amenity flags, localized room and meal names, provider and agent text,
 * cancellation and check-in/out times, a nested rate accessor and rate price, time zone data,
 * daily prices and cancellation policies. fromXML is the only writer and the getters only read, so
 * every getter returns null or an empty list until fromXML has run. The rate accessor, the rate
 * price and each cancellation policy are parsed by passing their constructor and fromXML to
 * CorteosModelHelper.readObject, so this class drives their parsing as well.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosExtendedRoomDescription {
    private Boolean isOnRequest;
    private Boolean automaticEarlyCheckIn;
    private Boolean automaticLateCheckOut;
    private Boolean automaticMealAddition;
    private Boolean hasBreakfast;
    private Boolean hasInternet;
    private Boolean hasBathroom;
    private Boolean is3D;
    private L10nString roomName;
    private String providerCode;
    private String agentInformation;
    private L10nString mealName;
    private Date freeCancelationDate;
    private Date defaultCheckInTime;
    private Date defaultCheckOutTime;
    private CorteosBaseHotelRateAccessor baseHotelRateAccessor;
    private CorteosExtendedRatePrice extendedRatePrice;
    private Boolean hasTimeInformation;
    private Double timeZone;
    /**
     * The list is final and created here, so it is never null. fromXML clears and refills it, and
     * getDailyPrices returns this same instance rather than a copy, so any change a caller makes
     * alters this object.
     */
    private final List<String> dailyPrices = new ArrayList<>();
    /**
     * Follows the same rules as dailyPrices: the list is cleared and refilled on each fromXML call
     * and is exposed as the same instance.
     */
    private final List<CorteosExtendedCancelationPolicy> cancelationPolicies = new ArrayList<>();


    public Boolean getOnRequest() {
        return isOnRequest;
    }

    public Boolean getAutomaticEarlyCheckIn() {
        return automaticEarlyCheckIn;
    }

    public Boolean getAutomaticLateCheckOut() {
        return automaticLateCheckOut;
    }

    public Boolean getAutomaticMealAddition() {
        return automaticMealAddition;
    }

    public Boolean getHasBreakfast() {
        return hasBreakfast;
    }

    public Boolean getHasInternet() {
        return hasInternet;
    }

    public Boolean getHasBathroom() {
        return hasBathroom;
    }

    public Boolean getIs3D() {
        return is3D;
    }

    public L10nString getRoomName() {
        return roomName;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public String getAgentInformation() {
        return agentInformation;
    }

    public L10nString getMealName() {
        return mealName;
    }

    public Date getFreeCancelationDate() {
        return freeCancelationDate;
    }

    public Date getDefaultCheckInTime() {
        return defaultCheckInTime;
    }

    public Date getDefaultCheckOutTime() {
        return defaultCheckOutTime;
    }

    public CorteosBaseHotelRateAccessor getBaseHotelRateAccessor() {
        return baseHotelRateAccessor;
    }

    public CorteosExtendedRatePrice getExtendedRatePrice() {
        return extendedRatePrice;
    }

    public Boolean getHasTimeInformation() {
        return hasTimeInformation;
    }

    public Double getTimeZone() {
        return timeZone;
    }

    public List<String> getDailyPrices() {
        return dailyPrices;
    }

    public List<CorteosExtendedCancelationPolicy> getCancelationPolicies() {
        return cancelationPolicies;
    }

    /**
     * Reads every field from elm in the order written. Paths that start with @ take attributes of
     * elm, and the others take child elements or nested paths such as RoomName/BS. Fields are
     * assigned one by one, so if a read throws part-way, the earlier fields already hold new
     * values while the later fields and both lists keep their previous contents.
     */
    void fromXML(Element elm) throws Exception {
        isOnRequest = XHelper.readBoolean(elm, "@IsOnRequest");
        automaticEarlyCheckIn = XHelper.readBoolean(elm, "@AutomaticEarlyCheckin");
        automaticLateCheckOut = XHelper.readBoolean(elm, "@AutomaticLateCheckout");
        automaticMealAddition = XHelper.readBoolean(elm, "@AutomaticMealAddition");
        hasBreakfast = XHelper.readBoolean(elm, "@HasBreakfast");
        hasInternet = XHelper.readBoolean(elm, "@HasInternet");
        hasBathroom = XHelper.readBoolean(elm, "@HasBathroom");
        is3D = XHelper.readBoolean(elm, "@Is3D");
        // The room and meal names come from the BS child under RoomName and MealName and are kept
        // as localized strings, not plain text.
        roomName = CorteosModelHelper.readL10nString(elm, "RoomName/BS");
        providerCode = CorteosModelHelper.readString(elm, "ProviderCode");
        agentInformation = CorteosModelHelper.readString(elm, "AgentInformation");
        mealName = CorteosModelHelper.readL10nString(elm, "MealName/BS");
        freeCancelationDate = CorteosModelHelper.readDateTime(elm, "FreeCancelationDate");
        defaultCheckInTime = CorteosModelHelper.readTime(elm, "DefaultCheckInTime");
        defaultCheckOutTime = CorteosModelHelper.readTime(elm, "DefaultCheckOutTime");
        baseHotelRateAccessor = CorteosModelHelper.readObject(elm, "BaseHotelRateAccessor", CorteosBaseHotelRateAccessor::new, CorteosBaseHotelRateAccessor::fromXML);
        extendedRatePrice = CorteosModelHelper.readObject(elm, "ExtendedRatePrice", CorteosExtendedRatePrice::new, CorteosExtendedRatePrice::fromXML);
        // HasTimeInformation and TimeZone are read as child elements, not as attributes like the
        // flags above, so the incoming element layout must match this.
        hasTimeInformation = XHelper.readBoolean(elm, "HasTimeInformation");
        timeZone = XHelper.readDouble(elm, "TimeZone");
        // Clearing first makes a repeated fromXML call replace the prices instead of appending to
        // them. A Price whose read gives null is skipped: with three Price children, one of which
        // yields null, the list ends with two entries in document order.
        dailyPrices.clear();
        for (var el : XmlUtil.getElements(elm, "DailyPrices/Price")) {
            final var obj = CorteosModelHelper.readString(el, ".");
            if (obj != null) {
                dailyPrices.add(obj);
            }
        }
        // Each ExtendedCancelationPolicy element is passed to readObject as its own root (path
        // "."). A null result is dropped, so the list can be shorter than the number of elements.
        cancelationPolicies.clear();
        for (var el : XmlUtil.getElements(elm, "CancelationPolicies/ExtendedCancelationPolicy")) {
            final var obj = CorteosModelHelper.readObject(el, ".", CorteosExtendedCancelationPolicy::new, CorteosExtendedCancelationPolicy::fromXML);
            if (obj != null) {
                cancelationPolicies.add(obj);
            }
        }
    }
}
