/*
 * Static helpers for transfer search and booking that keep no state apart from the compiled phone
 * pattern. createSearchResponseItem turns any GetSearchResponseProvider into a new
 * SearchGdsResponse and delegates the car-class fields to buildGdsCarClass. getAgentEmail looks up
 * the sales context's agent in EntityStorage and returns the value of an email communication.
 * validatePhoneNumber checks a phone communication's full number against a digit-count pattern.
 */
package com.evtavan.xtrip.server.transfers.ibus;

import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.transfers.AdditionalService;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.transfers.RentParams;
import com.evtavan.xtrip.common.transfers.GdsPlaceInfo;
import com.evtavan.xtrip.common.transfers.model.BaseTransferGdsAccount;
import com.evtavan.xtrip.server.transfers.GdsCarClass;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.SubaddressInfo;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Pattern;

public class TransfersHelper {

    /**
     * Builds a new response on every call, so no result is shared between providers; each provider
     * value is copied into exactly one response field.
     */
    public static SearchGdsResponse createSearchResponseItem(GetSearchResponseProvider provider) {
        SearchGdsResponse result = new SearchGdsResponse();

        result.setGdsAccount(provider.getGdsAccount());
        // A fresh SubaddressInfo is set here so that the next two lines, which call
        // getSubaddressInfo(), fill this object.
        result.setSubaddressInfo(new SubaddressInfo());
        result.getSubaddressInfo().setAllowableSubaddresses(provider.getAllowableSubaddressesCount());
        result.getSubaddressInfo().setPriceSubaddress(provider.getSubaddressPrice());
        result.setCancellationNoPenaltyHours(provider.getCancellationNoPenaltyHours());
        result.setCarClass(buildGdsCarClass(provider));
        result.setPrice(provider.getPrice());
        result.setGdsCurrency(provider.getCurrency());
        result.setGdsTripId(provider.getGdsTripId());
        result.setBlankOwner(provider.getBlankOwner());
        result.setSalesPoint(provider.getSalesPoint());
        result.setStartPlace(provider.getStartPlace());
        result.setEndPlace(provider.getEndPlace());
        // addAll puts the provider's elements into the response's own list, so later changes to
        // the provider's list are not seen. A null list from the provider throws
        // NullPointerException.
        result.getAvailableAdditionalServices().addAll(provider.getAvailableAdditionalServices());
        result.setRentParams(provider.getRentParams());
        result.setFlexibleTariff(provider.isFlexibleTariff());
        result.setFlexibleTariffAgreement(provider.isFlexibleTariffAgreement());
        return result;
    }

    /**
     * Source contract for createSearchResponseItem; getCarClassRef, getCapacity, getModels and
     * getImageUrl are read only by buildGdsCarClass, and the other getters fill the response or
     * its SubaddressInfo.
     */
    public interface GetSearchResponseProvider {
        EntityReference<SalesPoint> getSalesPoint();

        EntityReference<? extends BaseTransferGdsAccount> getGdsAccount();

        int getCancellationNoPenaltyHours();

        GdsPlaceInfo getStartPlace();

        GdsPlaceInfo getEndPlace();

        DictionaryReference<CarClass> getCarClassRef();

        int getCapacity();

        String getModels();

        BigDecimal getPrice();

        int getAllowableSubaddressesCount();

        BigDecimal getSubaddressPrice();

        Integer getGdsTripId();

        String getImageUrl();

        EntityReference<Organization> getBlankOwner();

        List<AdditionalService> getAvailableAdditionalServices();

        RentParams getRentParams();

        boolean isFlexibleTariff();

        boolean isFlexibleTariffAgreement();

        String getCurrency();
    }

    /**
     * Returns the sense of whichever EMAIL communication the filtered collection yields first, or
     * null when the agent has none; the agent reference must resolve to a person.
     */
    public static String getAgentEmail(SalesContext salesContext) {
        EntityReference<Person> agent = salesContext.getAgent();
        EntityContainer<Person> customerCtr = EntityStorage.get().resolve(agent);
        Collection<PersonCommunication> communications = ProfileHelper.filterCommunications(customerCtr.getEntity().getCommunications(), EnumSet.of(CommunicationType.EMAIL));
        if (communications.isEmpty()) {
            return null;
        }

        return communications.iterator().next().getSense();
    }

    /**
     * Fills a GdsCarClass from the four car-related provider getters only, so it can be used on
     * its own as well as from createSearchResponseItem.
     */
    public static GdsCarClass buildGdsCarClass(GetSearchResponseProvider provider) {
        GdsCarClass result = new GdsCarClass();
        result.setCarClassDict(provider.getCarClassRef());
        result.setCapacity(provider.getCapacity());
        result.setModels(provider.getModels());
        result.setImageUrl(provider.getImageUrl());
        return result;
    }

    /**
     * Matches 7 to 15 digits, each optionally preceded by any run of '+', '(', ')', '-' or spaces,
     * and nothing after the last digit. "+7 (495) 123-45-67" has 11 digits and matches, "123456"
     * fails, and a trailing ")" fails.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^([\\+\\(\\)\\- ]*\\d){7,15}$");

    /**
     * The number is first assembled by ProfileHelper.buildFullPhoneNumber, and the whole assembled
     * string must match, not just part of it.
     */
    public static boolean validatePhoneNumber(Communication communicationPhone) {
        String phoneNumber = ProfileHelper.buildFullPhoneNumber(communicationPhone);
        return PHONE_PATTERN.matcher(phoneNumber).matches();
    }

}
