/*
 * Describes a fare's brand and what it includes: localized brand and display names, pricing
 * parameters, four luggage descriptions for hold and cabin with Money prices for the two paid
 * ones, and seven Boolean service flags. toXML writes each of the sixteen fields with writeObject
 * under its own name, after the BaseEntity fields. fromXML reads the same keys back in the same
 * order.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Details of a fare: its brand, pricing parameters and luggage.
 */
public class FareDetails extends BaseEntity {

    private static final long serialVersionUID = 225850078311080407L;

    /**
     * Both names start as empty L10nString instances, so a new object has non-null names. fromXML
     * overwrites them with whatever readObject returns, so after reading, this class no longer
     * ensures they are non-null.
     */
    private L10nString brandName = new L10nString();
    private L10nString displayBrandName = new L10nString();
    /**
     * Holds a FarePricingParameters object, written and read as one nested object under the key
     * pricingParameters.
     */
    private FarePricingParameters pricingParameters;
    /**
     * The four ExtendedLuggageInfo fields share one type. The two whose names start with paid each
     * have a Money price field beside them, and this class does not require one to be set when the
     * other is.
     */
    private ExtendedLuggageInfo luggageInfo;
    private ExtendedLuggageInfo cabinLuggageInfo;
    private ExtendedLuggageInfo paidLuggageInfo;
    private Money paidLuggagePrice;
    private ExtendedLuggageInfo paidCabinLuggageInfo;
    private Money paidCabinLuggagePrice;
    /**
     * Boxed Boolean rather than boolean, so each service flag has three states: null, true and
     * false. Unboxing one directly while it is null throws a NullPointerException; for example, if
     * (details.getMealService()) throws while the field is null.
     */
    private Boolean mealService;
    private Boolean businessLoungeAccess;
    private Boolean classUpgradeAvailable;
    private Boolean extraMileageBonus;
    private Boolean priorityBoarding;
    private Boolean seatChoice;
    private Boolean transferIncluded;

    public L10nString getBrandName() {
        return brandName;
    }

    public void setBrandName(L10nString value) {
        brandName = value;
    }

    public L10nString getDisplayBrandName() {
        return displayBrandName;
    }

    public void setDisplayBrandName(L10nString value) {
        displayBrandName = value;
    }

    public FarePricingParameters getPricingParameters() {
        return pricingParameters;
    }

    public void setPricingParameters(FarePricingParameters value) {
        pricingParameters = value;
    }

    public ExtendedLuggageInfo getLuggageInfo() {
        return luggageInfo;
    }

    public void setLuggageInfo(ExtendedLuggageInfo value) {
        luggageInfo = value;
    }

    public ExtendedLuggageInfo getCabinLuggageInfo() {
        return cabinLuggageInfo;
    }

    public void setCabinLuggageInfo(ExtendedLuggageInfo value) {
        cabinLuggageInfo = value;
    }

    public ExtendedLuggageInfo getPaidLuggageInfo() {
        return paidLuggageInfo;
    }

    public void setPaidLuggageInfo(ExtendedLuggageInfo value) {
        paidLuggageInfo = value;
    }

    public Money getPaidLuggagePrice() {
        return paidLuggagePrice;
    }

    public void setPaidLuggagePrice(Money value) {
        paidLuggagePrice = value;
    }

    public ExtendedLuggageInfo getPaidCabinLuggageInfo() {
        return paidCabinLuggageInfo;
    }

    public void setPaidCabinLuggageInfo(ExtendedLuggageInfo value) {
        paidCabinLuggageInfo = value;
    }

    public Money getPaidCabinLuggagePrice() {
        return paidCabinLuggagePrice;
    }

    public void setPaidCabinLuggagePrice(Money value) {
        paidCabinLuggagePrice = value;
    }

    public Boolean getMealService() {
        return mealService;
    }

    public void setMealService(Boolean value) {
        mealService = value;
    }

    public Boolean getBusinessLoungeAccess() {
        return businessLoungeAccess;
    }

    public void setBusinessLoungeAccess(Boolean value) {
        businessLoungeAccess = value;
    }

    public Boolean getClassUpgradeAvailable() {
        return classUpgradeAvailable;
    }

    public void setClassUpgradeAvailable(Boolean value) {
        classUpgradeAvailable = value;
    }

    public Boolean getExtraMileageBonus() {
        return extraMileageBonus;
    }

    public void setExtraMileageBonus(Boolean value) {
        extraMileageBonus = value;
    }

    public Boolean getPriorityBoarding() {
        return priorityBoarding;
    }

    public void setPriorityBoarding(Boolean value) {
        priorityBoarding = value;
    }

    public Boolean getSeatChoice() {
        return seatChoice;
    }

    public void setSeatChoice(Boolean value) {
        seatChoice = value;
    }

    public Boolean getTransferIncluded() {
        return transferIncluded;
    }

    public void setTransferIncluded(Boolean value) {
        transferIncluded = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Every field here, including the Boolean flags, goes through writeObject, so a null flag
        // is passed as null. This differs from classes that use writeBoolean with primitive
        // fields.
        XHelper.writeObject(elm, "brandName", brandName);
        XHelper.writeObject(elm, "displayBrandName", displayBrandName);
        XHelper.writeObject(elm, "pricingParameters", pricingParameters);
        XHelper.writeObject(elm, "luggageInfo", luggageInfo);
        XHelper.writeObject(elm, "cabinLuggageInfo", cabinLuggageInfo);
        XHelper.writeObject(elm, "paidLuggageInfo", paidLuggageInfo);
        XHelper.writeObject(elm, "paidLuggagePrice", paidLuggagePrice);
        XHelper.writeObject(elm, "paidCabinLuggageInfo", paidCabinLuggageInfo);
        XHelper.writeObject(elm, "paidCabinLuggagePrice", paidCabinLuggagePrice);
        XHelper.writeObject(elm, "mealService", mealService);
        XHelper.writeObject(elm, "businessLoungeAccess", businessLoungeAccess);
        XHelper.writeObject(elm, "classUpgradeAvailable", classUpgradeAvailable);
        XHelper.writeObject(elm, "extraMileageBonus", extraMileageBonus);
        XHelper.writeObject(elm, "priorityBoarding", priorityBoarding);
        XHelper.writeObject(elm, "seatChoice", seatChoice);
        XHelper.writeObject(elm, "transferIncluded", transferIncluded);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The keys mirror toXML exactly. A new field must be added to both methods with the same
        // key, or it is lost on a round trip.
        brandName = XHelper.readObject(elm, "brandName");
        displayBrandName = XHelper.readObject(elm, "displayBrandName");
        pricingParameters = XHelper.readObject(elm, "pricingParameters");
        luggageInfo = XHelper.readObject(elm, "luggageInfo");
        cabinLuggageInfo = XHelper.readObject(elm, "cabinLuggageInfo");
        paidLuggageInfo = XHelper.readObject(elm, "paidLuggageInfo");
        paidLuggagePrice = XHelper.readObject(elm, "paidLuggagePrice");
        paidCabinLuggageInfo = XHelper.readObject(elm, "paidCabinLuggageInfo");
        paidCabinLuggagePrice = XHelper.readObject(elm, "paidCabinLuggagePrice");
        // The flags are read back as Boolean objects and assigned without unboxing, so a null read
        // leaves the flag null rather than false.
        mealService = XHelper.readObject(elm, "mealService");
        businessLoungeAccess = XHelper.readObject(elm, "businessLoungeAccess");
        classUpgradeAvailable = XHelper.readObject(elm, "classUpgradeAvailable");
        extraMileageBonus = XHelper.readObject(elm, "extraMileageBonus");
        priorityBoarding = XHelper.readObject(elm, "priorityBoarding");
        seatChoice = XHelper.readObject(elm, "seatChoice");
        transferIncluded = XHelper.readObject(elm, "transferIncluded");
    }
}
