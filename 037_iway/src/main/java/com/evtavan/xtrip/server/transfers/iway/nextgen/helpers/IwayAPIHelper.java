/*
 * Converts between the platform's booking model and the REST model of the transfer supplier, and
 * holds the shared JSON mapper. validateIwayGdsAccount checks that the account has the service URL
 * that buildUrl concatenates, plus a login and a password. convertTripDetails2Rest and
 * convertContactPerson2Rest turn a booking request into REST trip and passenger objects. Private
 * helpers map each trip point and sub-address of the trip to a Location. The remaining methods map
 * supplier ids and service records back into platform types, and look up an agent's supplier
 * reference.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.helpers;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.transfers.AdditionalService;
import com.evtavan.xtrip.common.model.booking.transfers.AdditionalServiceType;
import com.evtavan.xtrip.common.model.booking.transfers.PlaceType;
import com.evtavan.xtrip.common.model.booking.transfers.TransferType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.GdsReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.common.transfers.ContactPerson;
import com.evtavan.xtrip.common.transfers.GdsPlaceInfo;
import com.evtavan.xtrip.common.transfers.Subaddress;
import com.evtavan.xtrip.common.transfers.TripDetails;
import com.evtavan.xtrip.common.transfers.TripPoint;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.GetTransferPriceListRS;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.AdditionalServiceForIwayRest;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.Location;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.Passenger;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.Trip;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.apache.commons.lang.time.FastDateFormat;

public class IwayAPIHelper {

    /**
     * Shared by all callers, so any configuration change made on it affects every user.
     */
    public static final ObjectMapper MAPPER;

    static {
        // Unknown JSON properties are ignored, so extra fields in supplier replies do not make
        // deserialization fail.
        MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Dates are handled in the JVM default time zone read at class load, rather than Jackson's
        // default of UTC.
        MAPPER.setTimeZone(TimeZone.getDefault());
    }

    /**
     * Fails fast with an admin-level error on the first missing piece, checked in this order: no
     * account container, then a blank service URL, login or password. A non-null container is
     * assumed to hold an entity.
     */
    public static void validateIwayGdsAccount(EntityContainer<IwayGdsAccount> gdsAccountContainer) {
        if (gdsAccountContainer == null) {
            throw Xeption.forAdmin("Не задана учетная запись Iway");
        }
        if (TextUtil.isBlank(gdsAccountContainer.getEntity().getServiceUrl())) {
            throw Xeption.forAdmin("Не задан URL подключения Iway");
        }
        if (TextUtil.isBlank(gdsAccountContainer.getEntity().getUserId())) {
            throw Xeption.forAdmin("Не задан логин учетной записи Iway");
        }
        if (TextUtil.isBlank(gdsAccountContainer.getEntity().getPassword())) {
            throw Xeption.forAdmin("Не задан пароль учетной записи Iway");
        }
    }

    /**
     * Concatenates the account's service URL with the operation's suffix. When the path variable
     * is non-blank, it is appended after a slash; e.g. base "B", suffix "/orders" and path "42"
     * give "B/orders/42". No separator is added between base and suffix, so their slashes must
     * already match.
     */
    public static String buildUrl(IwayNgRequestParams requestParams, IwayGdsAccount gdsAccount) {

        String result = gdsAccount.getServiceUrl() + requestParams.getOperation().getUrlSuffix();

        if (TextUtil.nonBlank(requestParams.getPathVariable())) {
            result += "/" + requestParams.getPathVariable();
        }

        return result;
    }

    /**
     * Maps the supplier's numeric place types 1 to 10 onto PlaceType. Any other id, including 0 or
     * a negative one, returns null, and convertPriceListRest2PlaceInfo passes that null through
     * unchanged.
     */
    public static PlaceType getPlaceTypeById(int id) {
        switch (id) {
            case 1:
                return PlaceType.WITHIN_CITY;
            case 2:
                return PlaceType.AIRPORT;
            case 3:
                return PlaceType.RAILWAY_STATION;
            case 4:
                return PlaceType.NEAR_CITY;
            case 5:
                return PlaceType.TOWN;
            case 6:
                return PlaceType.OTHER;
            case 7:
                return PlaceType.WITHIN_MKAD;
            case 8:
                return PlaceType.WITHIN_KAD;
            case 9:
                return PlaceType.CITY_CENTER;
            case 10:
                return PlaceType.HOTEL;
        }
        return null;
    }

    /**
     * Only id 2 is a rental; every other value, including unknown ones, is treated as a plain
     * transfer.
     */
    public static TransferType getTransferTypeById(int id) {
        return id == 2 ? TransferType.RENT : TransferType.TRANSFER;
    }

    /**
     * Copies the place id and the mapped type (null for an unknown type id), and appends every
     * terminal to the new object's terminal list.
     */
    public static GdsPlaceInfo convertPriceListRest2PlaceInfo(GetTransferPriceListRS.Result.Place place) {
        GdsPlaceInfo result = new GdsPlaceInfo();
        result.setId(place.getPlaceId());
        result.setType(getPlaceTypeById(place.getType()));
        result.getTerminal().addAll(place.getTerminal());
        return result;
    }

    /**
     * Builds the REST trip for an order from the trip details chosen in search. The price id is
     * the search response's trip id, so the details must carry that response. Duration is copied,
     * and the platform field comes from the account's platform order id.
     */
    public static Trip convertTripDetails2Rest(TransferReservationCreationParameters parameters, IwayGdsAccount gdsAccount) {

        TripDetails tripDetails = parameters.getTripDetails();

        Trip result = new Trip();

        SearchGdsResponse searchGdsResponse = tripDetails.getSearchGdsResponse();

        result.setStartLocation(convertTripPoint2Rest(tripDetails.getStart()));
        // The finish point is optional: it is sent only when the end point has a non-blank
        // location, otherwise the finish location stays unset.
        if (TextUtil.nonBlank(tripDetails.getEnd().getLocation())) {
            result.setFinishLocation(convertTripPoint2Rest(tripDetails.getEnd()));
        }

        // Sub-addresses become extra locations, in their original order, carrying only address and
        // location.
        result.setAdditionalLocations(tripDetails.getSubAddresses().stream()
                .map(IwayAPIHelper::convertSubAddress2Rest)
                .collect(Collectors.toList()));

        result.setPriceId(searchGdsResponse.getGdsTripId());

        result.setAdditionalServices(tripDetails.getAdditionalServices().stream()
                .filter(s->s.getId()!=null)
                .map(additionalService -> {
                    AdditionalServiceForIwayRest orderService = new AdditionalServiceForIwayRest();
                    orderService.setId(additionalService.getId());
                    return orderService;
                })
                .collect(Collectors.toList()));

        result.setDuration(tripDetails.getDuration());
        result.setPlatform(gdsAccount.getPlatformOrderId());

        // Sign text is set only when some chosen service is of type TABLE, and this check also
        // counts services with a null id, which the list above drops.
        if (tripDetails.getAdditionalServices().stream().anyMatch(as->as.getType()== AdditionalServiceType.TABLE)){
            // A caption made only of whitespace counts as missing; a non-blank caption is sent
            // untrimmed.
            if(parameters.getTableCaption()!=null && !parameters.getTableCaption().trim().isEmpty() ){
                result.setTextTablet(parameters.getTableCaption());
            }else{
                // Falls back to the first passenger's name, so a TABLE service with no caption
                // needs at least one passenger.
                result.setTextTablet(parameters.getPassengers().get(0).getName());
            }
        }

        return result;
    }

    /**
     * The phone is built by joining country code, city code and number after a plus sign with no
     * separators; e.g. "1", "555" and "0100" give "+15550100". The contact must have a phone.
     */
    public static Passenger convertContactPerson2Rest(ContactPerson person) {
        Passenger result = new Passenger();
        result.setName(person.getName());
        result.setEmail(person.getEmail());
        Communication comm = person.getPhone();
        result.setPhone("+" + comm.getCountryCode() + comm.getCityCode() + comm.getSense());
        return result;
    }

    /**
     * Resolves the agent and returns its supplier reference only when exactly one IWAY reference
     * is active now. Zero or several active references, or an agent that does not resolve, give
     * null.
     */
    public static String getAgentId(EntityReference<Person> agentRef) {
        EntityContainer<Person> agentCtr = EntityStorage.get().resolve(agentRef);
        if (agentCtr == null) {
            return null;
        }

        List<GdsReference> iwayReferences = agentCtr.getEntity()
                .getGdsReferences()
                .stream()
                .filter(ref -> GdsName.IWAY == ref.getGdsName())
                .filter(ref -> ((ref.getOpened() == null || new Date().after(ref.getOpened()))
                        && (ref.getClosed() == null || new Date().before(ref.getClosed())))).collect(Collectors.toList());

        if (iwayReferences.size() == 1) {
            return iwayReferences.get(0).getReference();
        }

        return null;
    }

    /**
     * Converts a supplier service record into the platform AdditionalService. The type strings
     * table, infant_seat, seat, booster and tollroad map to their enum values. Any other string
     * leaves the type null, while id, price and currency are still copied.
     */
    public static AdditionalService convertRest2AdditionalService(com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.AdditionalService additionalService) {
        AdditionalService result = new AdditionalService();
        AdditionalServiceType type = null;

        switch (additionalService.getType()){
            case "table":{
                type = AdditionalServiceType.TABLE;
                break;
            }
            case "infant_seat":{
                type = AdditionalServiceType.INFANT_SEAT;
                break;
            }
            case "seat":{
                type = AdditionalServiceType.SEAT;
                break;
            }
            case "booster":{
                type = AdditionalServiceType.BOOSTER;
                break;
            }
            case "tollroad":{
                type = AdditionalServiceType.TOLLROAD;
                break;
            }
        }
        result.setType(type);

        result.setId(additionalService.getId());
        // The price goes through double before becoming a BigDecimal, so it takes the double's
        // value rather than an exact decimal copy.
        result.setPrice(BigDecimal.valueOf(additionalService.getPrice().doubleValue()));
        result.setCurrency(additionalService.getCurrency());
        // A missing default-include flag is stored as false.
        result.setDefaultInclude(additionalService.getDefaultInclude() != null ? additionalService.getDefaultInclude() : false);
        return result;
    }

    /**
     * Copies the trip point's place, address, flight, terminal and train data. The time, when
     * present, is formatted with patternDateTime; e.g. a time of 9:05 in the morning ends in
     * "09:05" after the date.
     */
    private static Location convertTripPoint2Rest(TripPoint tripPoint) {
        Location result = new Location();
        result.setLocation(tripPoint.getLocation());
        result.setAddress(tripPoint.getAddress());
        result.setFilghtNumber(tripPoint.getFlightNumber());
        result.setTerminalNumber(tripPoint.getTerminalNumber());
        result.setTrainNumber(tripPoint.getTrainNumber());
        result.setTrainCarriageNumber(tripPoint.getTrainCarriageNumber());
        result.setTime(tripPoint.getTime()!=null?patternDateTime.format(tripPoint.getTime()):null);
        return result;
    }

    /**
     * Sub-addresses carry only address and location, with no transport or time details.
     */
    private static Location convertSubAddress2Rest(Subaddress subaddress) {
        Location result = new Location();
        result.setAddress(subaddress.getAddress());
        result.setLocation(subaddress.getLocation());
        return result;
    }

    /**
     * Thread-safe formatter in the JVM default time zone with minute precision, so seconds are
     * dropped. It is initialized after MAPPER during class initialization, before any method can
     * run.
     */
    public static final FastDateFormat patternDateTime = FastDateFormat.getInstance("yyyy-MM-dd HH:mm");
}
