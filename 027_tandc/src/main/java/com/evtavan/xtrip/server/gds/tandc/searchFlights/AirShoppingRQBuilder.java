/*
 * Turns a flight search held in the message context into a TA NDC AirShoppingRQ and leaves it in
 * the context, together with the AIR_SHOPPING operation, for a later processor. process reads the
 * search parameters, applicable airlines and GDS account as mandatory values, and the matrix size
 * and per-airline account codes as optional ones. It then fills the request section by section:
 * currency, fare qualifiers, route, preferences, passengers and language metadata. Nothing is kept
 * between calls, and every run builds a fresh request from the current context.
 */
package com.evtavan.xtrip.server.gds.tandc.searchFlights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.tandc.model.TaNdcGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShopReqAttributeQueryType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShopReqMetadataType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShopReqParamsType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShoppingRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirlinePreferencesType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.CabinPreferencesType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.CabinType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.CurrCode;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightPreferencesType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.LanguageMetadataType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.LanguageMetadatas;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.MessageParamsBaseType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PassengerType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PreferenceAttrGroup;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class AirShoppingRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        FlightSearchParameters fsp = (FlightSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        @SuppressWarnings("unchecked")
        Collection<DictionaryReference<Airline>> applicableAirlines = (Collection<DictionaryReference<Airline>>) ctx.getMandatoryObject(IBusGdsContextKeys.APPLICABLE_AIRLINES);
        @SuppressWarnings("unchecked")
        EntityContainer<TaNdcGdsAccount> gdsAccountCtr = (EntityContainer) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // Optional value. When it is null, no calendar window is requested for any segment (see
        // the route loop).
        Integer matrixSize = (Integer) ctx.getObject(IBusGdsContextKeys.MATRIX_SIZE);
        // Optional map of account codes per airline. It can be null and is passed to
        // addSpecialFareQualifiers exactly as read.
        @SuppressWarnings("unchecked")
        Map<DictionaryReference<Airline>, Collection<String>> accountCodesByAirline = (Map<DictionaryReference<Airline>, Collection<String>>) ctx.getObject(IBusGdsContextKeys.ACCOUNT_CODES_BY_AIRLINE);
        AirShoppingRQ request = new AirShoppingRQ();
        AirShopReqParamsType parameters = new AirShopReqParamsType();
        MessageParamsBaseType.CurrCodes currCodes = new MessageParamsBaseType.CurrCodes();
        MessageParamsBaseType.CurrCodes.FiledInCurrency filedInCurrency = new MessageParamsBaseType.CurrCodes.FiledInCurrency();
        CurrCode currCode = new CurrCode();
        // The filed-in currency comes from the GDS account: its currency reference is resolved
        // through the dictionary cache, and only the code string is sent, as the single
        // FiledInCurrency entry.
        currCode.setString(DictionaryCache.get().resolveReference(gdsAccountCtr.getEntity().getCurrency()).getCode());
        filedInCurrency.setCurrCode(currCode);
        currCodes.getFiledInCurrencyList().add(filedInCurrency);
        parameters.setCurrCodes(currCodes);
        request.setParameters(parameters);

        // Qualifiers built from the account codes map are added by TaNdcHelper, which gets the
        // whole request and the map as read, null included.
        TaNdcHelper.addSpecialFareQualifiers(accountCodesByAirline, request);

        // There is one OriginDestination per route segment, in the order of fsp.getRoute(). An
        // empty route yields an empty list.
        AirShopReqAttributeQueryType originDestinations = new AirShopReqAttributeQueryType();
        for (RouteSegment rs : fsp.getRoute()) {
            AirShopReqAttributeQueryType.OriginDestination originDestination = new AirShopReqAttributeQueryType.OriginDestination();
            originDestination.setDeparture(TaNdcHelper.buildFlightDeparture(rs));
            originDestination.setArrival(TaNdcHelper.buildFlightArrival(rs));
            // With a matrix size, the same value goes into both daysBefore and daysAfter, so 3
            // sets three days before and three days after each segment. Without a matrix size, no
            // CalendarDates element is set.
            if (matrixSize != null) {
                AirShopReqAttributeQueryType.OriginDestination.CalendarDates calendarDates = new AirShopReqAttributeQueryType.OriginDestination.CalendarDates();
                calendarDates.setDaysAfter(matrixSize);
                calendarDates.setDaysBefore(matrixSize);
                originDestination.setCalendarDates(calendarDates);
            }
            originDestinations.getOriginDestinationList().add(originDestination);
        }
        request.setCoreQueryOriginDestinations(originDestinations);

        //Предпочтения
        AirShoppingRQ.Preference preference = new AirShoppingRQ.Preference();
        //Авиалинии
        if (!applicableAirlines.isEmpty()) {
            // This block runs only when the applicable airline collection is non-empty; otherwise
            // the request carries no AirlinePreferences at all. Each airline gets its own
            // PreferenceAttrGroup with the level Preferred.
            AirlinePreferencesType airlinePreferences = new AirlinePreferencesType();
            for (DictionaryReference<Airline> applicableAirline : applicableAirlines) {
                AirlinePreferencesType.Airline airline = new AirlinePreferencesType.Airline();
                PreferenceAttrGroup preferenceAttrGroup = new PreferenceAttrGroup();
                preferenceAttrGroup.setPreferencesLevel("Preferred");
                airline.setPreferenceAttrGroup(preferenceAttrGroup);
                airline.setAirlineID(TaNdcHelper.buildAirlineID(applicableAirline));
                airlinePreferences.getAirlineList().add(airline);
            }
            preference.setAirlinePreferences(airlinePreferences);
        }

        //Кабина
        CabinPreferencesType cabinPreferences = new CabinPreferencesType();
        CabinType cabinType = new CabinType();
        // Exactly one cabin type is sent, mapped from the search's service class by TaNdcHelper.
        cabinType.setCode(TaNdcHelper.getClassOfServiceCode(fsp.getServiceClass()));
        cabinPreferences.getCabinTypeList().add(cabinType);
        preference.setCabinPreferences(cabinPreferences);
        // Direct flights are marked as Preferred only when connections are to be skipped. When the
        // flag is false, no FlightPreferences element is set.
        if (fsp.isSkipConnected()) {
            FlightPreferencesType flightPreferences = new FlightPreferencesType();
            FlightPreferencesType.Characteristic characteristic = new FlightPreferencesType.Characteristic();
            FlightPreferencesType.Characteristic.DirectPreferences directPreferences = new FlightPreferencesType.Characteristic.DirectPreferences();
            directPreferences.setString("Preferred");
            characteristic.setDirectPreferences(directPreferences);
            flightPreferences.setCharacteristic(characteristic);
            preference.setFlightPreferences(flightPreferences);
        }
        // Preference is always attached, even when it holds only the cabin preference.
        request.setPreference(preference);

        AirShoppingRQ.DataLists dataLists = new AirShoppingRQ.DataLists();
        AirShoppingRQ.DataLists.PassengerList passengerList = new AirShoppingRQ.DataLists.PassengerList();

        //Пассажиры
        int idx = 1;
        // Passengers are expanded one per seat, in the order returned by
        // GDSHelper.sortByPassengerType. idx runs across all groups, so two seats of one type and
        // one of another give PAX1, PAX2 and PAX3, with no gaps or repeats.
        for (SeatPreferences sp : GDSHelper.sortByPassengerType(fsp.getSeats())) {
            // A count of zero adds no passenger for that entry.
            for (int i = 0; i < sp.getCount(); i++) {
                PassengerType passenger = new PassengerType();
                passenger.setPassengerID("PAX".concat(Integer.toString(idx++)));
                passenger.setPTC(TaNdcHelper.getPassengerTypeCode(sp.getPassengerType()));
                passengerList.getPassengerList().add(passenger);
            }
        }
        dataLists.setPassengerList(passengerList);
        request.setDataLists(dataLists);

        //Язык метаданных
        AirShopReqMetadataType metadata = new AirShopReqMetadataType();
        AirShopReqMetadataType.Other other = new AirShopReqMetadataType.Other();
        AirShopReqMetadataType.Other.OtherMetadata otherMetadata = new AirShopReqMetadataType.Other.OtherMetadata();
        LanguageMetadatas languageMetadatas = new LanguageMetadatas();
        LanguageMetadataType languageMetadata = new LanguageMetadataType();
        // Metadata holds one language entry, key LG1 with ISO code ru, which is fixed regardless
        // of the search.
        languageMetadata.setMetadataKey("LG1");
        languageMetadata.setCodeISO("ru");
        languageMetadatas.getLanguageMetadataList().add(languageMetadata);
        otherMetadata.setLanguageMetadatas(languageMetadatas);
        other.getOtherMetadataList().add(otherMetadata);
        metadata.setOther(other);
        request.setMetadata(metadata);

        // Output: the request payload and the operation are put under the TA NDC keys for a later
        // processor to read.
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.AIR_SHOPPING);
    }
}
