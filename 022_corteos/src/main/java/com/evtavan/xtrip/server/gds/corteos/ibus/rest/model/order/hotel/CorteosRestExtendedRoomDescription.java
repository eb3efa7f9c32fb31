/*
 * Parses one room offer of a booking from a DOM element. It reads the on-request flag, the
 * automatic early check-in, late check-out and meal flags, and the room feature flags. It also
 * reads localized room and meal names, a free cancellation date, default times, the base rate
 * accessor, the rate price, daily prices and cancellation policies. Flags come from attributes and
 * everything else from child elements. Nested nodes are handed to
 * CorteosRestBaseHotelRateAccessor, CorteosRestExtendedRatePrice and
 * CorteosRestExtendedCancelationPolicy through CorteosModelHelper.readObject.
 * CorteosRestExtendedBooking creates one of these for each ExtendedRoomDescription element under
 * Rooms.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosRestExtendedRoomDescription {
    /**
     * The getter for this field is getOnRequest, so bean tools see the property as onRequest, not
     * isOnRequest.
     */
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
    private L10nString additionalMealComment;
    private L10nString mealName;
    private Date freeCancelationDate;
    private Date defaultCheckInTime;
    private Date defaultCheckOutTime;
    private CorteosRestBaseHotelRateAccessor baseHotelRateAccessor;
    private CorteosRestExtendedRatePrice extendedRatePrice;
    /**
     * Both lists are final, cleared at the start of their loop in fromXML and returned live by
     * their getters, so a second parse replaces the contents that earlier callers see.
     */
    private final List<String> dailyPrices = new ArrayList<>();
    private final List<CorteosRestExtendedCancelationPolicy> cancelationPolicies = new ArrayList<>();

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

    public L10nString getAdditionalMealComment() {
        return additionalMealComment;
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

    public CorteosRestBaseHotelRateAccessor getBaseHotelRateAccessor() {
        return baseHotelRateAccessor;
    }

    public CorteosRestExtendedRatePrice getExtendedRatePrice() {
        return extendedRatePrice;
    }

    public List<String> getDailyPrices() {
        return dailyPrices;
    }

    public List<CorteosRestExtendedCancelationPolicy> getCancelationPolicies() {
        return cancelationPolicies;
    }

    void fromXML(Element elm) throws Exception {
        this.isOnRequest = XHelper.readBoolean(elm, "@IsOnRequest");
        // These attribute names use Checkin and Checkout with a lower-case i and o, unlike the
        // field names.
        this.automaticEarlyCheckIn = XHelper.readBoolean(elm, "@AutomaticEarlyCheckin");
        this.automaticLateCheckOut = XHelper.readBoolean(elm, "@AutomaticLateCheckout");
        this.automaticMealAddition = XHelper.readBoolean(elm, "@AutomaticMealAddition");
        this.hasBreakfast = XHelper.readBoolean(elm, "@HasBreakfast");
        this.hasInternet = XHelper.readBoolean(elm, "@HasInternet");
        this.hasBathroom = XHelper.readBoolean(elm, "@HasBathroom");
        this.is3D = XHelper.readBoolean(elm, "@Is3D");
        this.roomName = CorteosModelHelper.readL10nString(elm, "RoomName/BS");
        this.providerCode = CorteosModelHelper.readString(elm, "ProviderCode");
        this.agentInformation = CorteosModelHelper.readString(elm, "AgentInformation");
        this.additionalMealComment = CorteosModelHelper.readL10nString(elm, "AdditionalMealComment/BS");
        this.mealName = CorteosModelHelper.readL10nString(elm, "MealName/BS");
        // FreeCancelationDate is read with both date and time, while the default check-in and
        // check-out use the time-only reader.
        this.freeCancelationDate = CorteosModelHelper.readDateTime(elm, "FreeCancelationDate");
        this.defaultCheckInTime = CorteosModelHelper.readTime(elm, "DefaultCheckInTime");
        this.defaultCheckOutTime = CorteosModelHelper.readTime(elm, "DefaultCheckOutTime");
        // The base rate accessor parses its own Accessor child in turn, so one room description
        // fills three levels of objects.
        this.baseHotelRateAccessor = CorteosModelHelper.readObject(elm, "BaseHotelRateAccessor", CorteosRestBaseHotelRateAccessor::new, CorteosRestBaseHotelRateAccessor::fromXML);
        this.extendedRatePrice = CorteosModelHelper.readObject(elm, "ExtendedRatePrice", CorteosRestExtendedRatePrice::new, CorteosRestExtendedRatePrice::fromXML);
        this.dailyPrices.clear();
        for (Element element : XmlUtil.getElements(elm, "DailyPrices/Price")) {
            String price = CorteosModelHelper.readString(element, ".");
            // Daily prices stay strings and only a null result is skipped. A non-null blank text
            // is still added, unlike the nonBlank filter on the booking's facility texts.
            if (price != null) {
                this.dailyPrices.add(price);
            }
        }
        this.cancelationPolicies.clear();
        // Each ExtendedCancelationPolicy element is parsed in place with the path '.'. Null
        // results are dropped, so there may be fewer policies than elements.
        for (Element element : XmlUtil.getElements(elm, "CancelationPolicies/ExtendedCancelationPolicy")) {
            CorteosRestExtendedCancelationPolicy cancelationPolicy = CorteosModelHelper.readObject(element, ".", CorteosRestExtendedCancelationPolicy::new, CorteosRestExtendedCancelationPolicy::fromXML);
            if (cancelationPolicy != null) {
                this.cancelationPolicies.add(cancelationPolicy);
            }
        }
    }
}
