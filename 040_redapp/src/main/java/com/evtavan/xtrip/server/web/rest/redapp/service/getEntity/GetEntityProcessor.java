/*
 * Answers a REST request for one entity, chosen by the kind and uid in the request parameters. The
 * processor reads EntityParameters from the message context under REST_PARAMS, picks a lookup by
 * type, wraps the converted entity in a result object for that type and stores the object under
 * REST_RESULT. Persons, organizations, holdings and booking files are resolved through
 * EntityStorage by uid. Most dictionary kinds are found in DictionaryCache by using the uid as a
 * code, and hotels come from DictHelper.getSabreHotel. Each lookup result goes straight to a
 * RestConverter method, with nothing in between.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.getEntity;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.RoomSizeDict;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.RestConverter;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.AircraftResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.AirlineResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.BookingResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.CountryResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.CurrencyResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.EntityParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.GeoLocationResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.HoldingResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.HotelResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.OrganizationResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.PersonResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RailwayCarrierResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RailwayStationResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RoomTypeResult;

public class GetEntityProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The same uid field is used two ways: as an entity uid for the storage lookups and as a
        // dictionary code for the cache lookups.
        EntityParameters parameters = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        // Declared as Object so each branch can store its own result type; it stays null when no
        // case matches.
        Object o = null;
        // Switching on an enum means a null type throws NullPointerException before any case runs.
        switch (parameters.getType()) {
            case Person:
                PersonResult personResult = new PersonResult();
                o = personResult;
                // The reference pairs the uid with Person.class so storage resolves the matching
                // profile, and the whole container, not just the entity, is handed to the
                // converter; the Organization, Holding and BookingFile branches follow the same
                // pattern.
                EntityContainer<Person> personContainer = EntityStorage.get().resolve(new EntityReference<>(parameters.getUid(), Person.class, null));
                personResult.setEntity(RestConverter.convertPerson2Rest(personContainer));
                break;
            case Organization:
                OrganizationResult organizationResult = new OrganizationResult();
                o = organizationResult;
                EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(new EntityReference<>(parameters.getUid(), Organization.class, null));
                organizationResult.setEntity(RestConverter.convertOrganization2Rest(organizationContainer));
                break;
            case Holding:
                HoldingResult holdingResult = new HoldingResult();
                o = holdingResult;
                EntityContainer<Holding> holdingContainer = EntityStorage.get().resolve(new EntityReference<>(parameters.getUid(), Holding.class, null));
                holdingResult.setEntity(RestConverter.convertHolding2Rest(holdingContainer));
                break;
            case Airline:
                // Dictionary branches assign o first and then cast it back to set the entity,
                // passing the uid to findByCode as the dictionary code for that class.
                o = new AirlineResult();
                ((AirlineResult) o).setEntity(RestConverter.convertAirline2Rest(DictionaryCache.get().findByCode(Airline.class, parameters.getUid())));
                break;
            case GeoLocation:
                o = new GeoLocationResult();
                ((GeoLocationResult) o).setEntity(RestConverter.convertGeoLocation2Rest(DictionaryCache.get().findByCode(GeoLocation.class, parameters.getUid())));
                break;
            case Country:
                o = new CountryResult();
                ((CountryResult) o).setEntity(RestConverter.convertCountry2Rest(DictionaryCache.get().findByCode(Country.class, parameters.getUid())));
                break;
            case BookingFile:
                BookingResult bookingResult = new BookingResult();
                o = bookingResult;
                EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(new EntityReference<>(parameters.getUid(), BookingFile.class, null));
                bookingResult.setEntity(RestConverter.convertBooking2Rest(bookingFileContainer));
                break;
            case Currency:
                o = new CurrencyResult();
                ((CurrencyResult) o).setEntity(RestConverter.convertCurrency2Rest(DictionaryCache.get().findByCode(CurrencyInfo.class, parameters.getUid())));
                break;
            case Aircraft:
                o = new AircraftResult();
                ((AircraftResult) o).setEntity(RestConverter.convertAircraft2Rest(DictionaryCache.get().findByCode(Aircraft.class, parameters.getUid())));
                break;
            case RailwayStation:
                o = new RailwayStationResult();
                ((RailwayStationResult) o).setEntity(RestConverter.convertRailwayStation2Rest(DictionaryCache.get().findByCode(RailwayStation.class, parameters.getUid())));
                break;
            case RailwayCarrier:
                o = new RailwayCarrierResult();
                ((RailwayCarrierResult) o).setEntity(RestConverter.convertRailwayCarrier2Rest(DictionaryCache.get().findByCode(RailwayCarrier.class, parameters.getUid())));
                break;
            case Hotel:
                // Hotels are the one kind not read from DictionaryCache or EntityStorage; the uid
                // is passed to DictHelper.getSabreHotel instead.
                o = new HotelResult();
                ((HotelResult) o).setEntity(RestConverter.convertHotel2Rest(DictHelper.getSabreHotel(parameters.getUid())));
                break;
            case RoomType:
                o = new RoomTypeResult();
                ((RoomTypeResult) o).setEntity(RestConverter.convertRoomType2Rest(DictionaryCache.get().findByCode(RoomSizeDict.class, parameters.getUid())));
                break;
            // A type with no case here triggers no lookup, so o is still null when it is stored
            // below.
            default:
                //do nothing
                break;
        }
        // The result is stored even when it is null, so an unhandled type yields a null
        // REST_RESULT rather than an exception, unlike GetReferencesProcessor, which throws for an
        // unknown type.
        ctx.putObject(IBusRestContextKeys.REST_RESULT, o);
    }
}
