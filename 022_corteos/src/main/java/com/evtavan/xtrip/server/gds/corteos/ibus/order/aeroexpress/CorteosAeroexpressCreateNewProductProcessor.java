/*
 * Builds a new aeroexpress ticket for a Corteos simple reserve and puts it in the context under
 * PRODUCT, where CorteosAeroexpressCreateFopsProcessor reads it. The reserve, the aeroexpress
 * request, the booking file, the reservation and the reserve state change list must all be in the
 * context. The agency, subagency, validator, sales point, agent, PCC and GDS name are optional.
 * The ticket is added to the reservation and then gets its issue date, ownership, supplier,
 * numbers, route and fare. The booking file's customer profile may also be set from the reserve.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.aeroexpress;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressClassOfService;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.AeroExpressHelper;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.aeroexpress.CorteosAeroexpressRequest;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Optional;

import org.joda.time.DateTime;

import ru.corteos.StableSimpleReserve;
import ru.corteos.StableSimpleReserveStateChanges;

public class CorteosAeroexpressCreateNewProductProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosAeroexpressRequest aeroexpressRequest = (CorteosAeroexpressRequest) ctx.getMandatoryObject(IbusCorteosContextKeys.AEROEXPRESS_REQUEST);
        EntityContainer<BookingFile> bookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        GdsName gdsName = (GdsName) ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        EntityReference<Organization> agency = (EntityReference<Organization>) ctx.getObject(IbusCorteosContextKeys.AGENCY);
        EntityReference<Organization> subagency = (EntityReference<Organization>) ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        NestedEntityReference<SalesPoint, Validator> validatorRef = (NestedEntityReference<SalesPoint, Validator>) ctx.getObject(IbusCorteosContextKeys.VALIDATOR_REF);
        EntityReference<SalesPoint> salesPoint = (EntityReference<SalesPoint>) ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = (EntityReference<Person>) ctx.getObject(IbusCorteosContextKeys.AGENT);
        String pcc = (String) ctx.getObject(IbusCorteosContextKeys.PCC);

        AeroexpressTicket product = new AeroexpressTicket();
        BookingHelper.addProduct(reservation, product);
        product.setEticket(true);
        product.setTicketType(TicketType.OWN);
        product.setStatus(ProductStatus.SELL);
        // The first state change with state 5 gives the issue date. If there is none, the
        // reserve's creation date is used instead.
        DateTime issueDate = getIssueDateFromStableSimpleReserveStateChanges(ctx);
        if (issueDate != null) {
            product.setIssueDate(MiscUtil.toDateWithoutTimeZone(issueDate));
        } else {
            product.setIssueDate(MiscUtil.toDateWithoutTimeZone(simpleReserve.getDateCreate()));
        }

        AeroExpressHelper.setAgency(product, agency);
        AeroExpressHelper.setSubagency(product, subagency);
        product.setSalesPoint(salesPoint);
        product.setPcc(pcc);
        product.setAgent(agent);

        // The blank owner is null when the aeroexpress profile preference is not set.
        EntityReference<Organization> blankOwner = getBlankOwner();
        product.setBlankOwner(blankOwner);
        // With a GDS name, the supplier comes from the validator and is set only when validatorRef
        // resolves. Without one, the blank owner becomes the supplier, and it may be null.
        if (gdsName != null) {
            Optional.ofNullable(EntityStorageHelper.resolve(validatorRef)).ifPresent(v -> AeroexpressTicketHelper.setSupplier(product, v.getSupplier()));
        } else {
            AeroexpressTicketHelper.setSupplier(product, blankOwner);
        }
        // The aeroexpress block takes precedence; initial data is read only when that block is
        // missing. In the aeroexpress branch, the ticket and locator are read only from the engine
        // part.
        if (aeroexpressRequest.getAeroexpress() != null) {
            if (aeroexpressRequest.getAeroexpress().getAeroexpressEngine() != null) {
                product.setSystemNumber(aeroexpressRequest.getAeroexpress().getAeroexpressEngine().getAeroexpressTicket());
                product.setReservationId(aeroexpressRequest.getAeroexpress().getAeroexpressEngine().getAeroexpressLocator());
            }
            product.setDepartureDate(aeroexpressRequest.getAeroexpress().getDateDepart());
            // A set return-date flag makes the ticket ROUNDTRIP; otherwise it is COMMON.
            product.setClassOfService(aeroexpressRequest.getAeroexpress().getDateReturn() ? AeroexpressClassOfService.ROUNDTRIP : AeroexpressClassOfService.COMMON);
            if (aeroexpressRequest.getAeroexpress().getRoute() != null) {
                // The route must split on "-" into exactly two codes. For example, "ШРМ-БСЖ" gives
                // an SVO airport departure and a MOW arrival, while a single code or three parts
                // leave both locations unset.
                String[] split = aeroexpressRequest.getAeroexpress().getRoute().split("-");
                if (split.length == 2) {
                    product.setDepartureLocation(getGeoLocation(split[0]));
                    product.setArrivalLocation(getGeoLocation(split[1]));
                }
            }
        } else if (aeroexpressRequest.getInitialData() != null) {
            product.setSystemNumber(aeroexpressRequest.getTicketNumber());
            product.setReservationId(aeroexpressRequest.getProviderOrderId());
            product.setDepartureDate(aeroexpressRequest.getInitialData().getDateDepart());
            product.setClassOfService(aeroexpressRequest.getInitialData().getDateReturn() ? AeroexpressClassOfService.ROUNDTRIP : AeroexpressClassOfService.COMMON);
            if (aeroexpressRequest.getInitialData().getRoute() != null) {
                String[] split = aeroexpressRequest.getInitialData().getRoute().split("-");
                if (split.length == 2) {
                    product.setDepartureLocation(getGeoLocation(split[0]));
                    product.setArrivalLocation(getGeoLocation(split[1]));
                }
            }
        }
        // This fallback covers the case where neither branch set the numbers, or the values set
        // were blank.
        if (TextUtil.isBlank(product.getSystemNumber())) {
            product.setSystemNumber(aeroexpressRequest.getTicketNumber());
        }
        if (TextUtil.isBlank(product.getReservationId())) {
            product.setReservationId(aeroexpressRequest.getProviderOrderId());
        }
        // The price goes through doubleValue before becoming a BigDecimal. If there is no price,
        // the equivalent fare stays unset.
        if (simpleReserve.getPrice() != null) {
            product.setEquivalentFare(BigDecimal.valueOf(simpleReserve.getPrice().doubleValue()));
        }

        //клиент из заказа проставляется, если нет доставки клиенту и профиль заказчика пуст или розничный
        if (BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)) {
            if (bookingFile.getEntity().getCustomerProfile() == null || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile())) {
                EntityReference<Organization> client = CorteosOrderHelper.findClient(simpleReserve);
                if (client != null) {
                    bookingFile.getEntity().setCustomerProfile(client);
                }
            }
        }


        ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
    }

    /**
     * Maps a station code from the route to a geo location reference. Three of the codes map to
     * MOW, and the others map to single airports. A blank code returns null. A reference found in
     * the dictionary is returned in its resolved form; otherwise the reference built here is
     * returned as it is.
     */
    private GeoLocationReference getGeoLocation(String code) {
        if (TextUtil.isBlank(code)) return null;
        GeoLocationReference reference;
        if (TextUtil.isSame("ПВК", code, true) || TextUtil.isSame("КВЖ", code, true) || TextUtil.isSame("БСЖ", code, true)) {
            reference = new GeoLocationReference("MOW");
        } else if (TextUtil.isSame("ДМД", code, true)) {
            reference = new GeoLocationReference("airport DME");
        } else if (TextUtil.isSame("ВНК", code, true)) {
            reference = new GeoLocationReference("airport VKO");
        } else if (TextUtil.isSame("ШРМ", code, true)) {
            reference = new GeoLocationReference("airport SVO");
        } else {
            reference = null;
        }
        GeoLocation geoLocation = DictionaryCache.get().resolveReference(reference);
        return geoLocation != null ? geoLocation.toReference() : reference;

    }

    /**
     * Reads the organization uid from the AEROEXPRESS_PROFILE_UID preference and returns its
     * actualized reference, or null when the preference is not set.
     */
    private EntityReference<Organization> getBlankOwner() {
        String blankOwnerUid = DictHelper.getPreferenceValue(PreferenceKey.AEROEXPRESS_PROFILE_UID, null);
        if (blankOwnerUid != null) {
            return EntityStorage.get().actualize(new EntityReference<>(blankOwnerUid, Organization.class, null));
        }
        return null;
    }

    /**
     * Takes the first entry in list order whose state is 5. An empty list, or one without such an
     * entry, gives null, and process then falls back to the reserve's creation date.
     */
    @SuppressWarnings("unchecked")
    private DateTime getIssueDateFromStableSimpleReserveStateChanges(MessageContext ctx) {
        List<StableSimpleReserveStateChanges> stableSimpleReserveStateChangesList =
                (List<StableSimpleReserveStateChanges>) ctx.getMandatoryObject(IbusCorteosContextKeys.STABLE_SIMPLE_RESERVE_STATE_CHANGE_LIST);
        return stableSimpleReserveStateChangesList.stream()
                .filter(item -> 5 == item.getIdReserveState())
                .findFirst()
                .map(StableSimpleReserveStateChanges::getDateChanged)
                .orElse(null);
    }
}
