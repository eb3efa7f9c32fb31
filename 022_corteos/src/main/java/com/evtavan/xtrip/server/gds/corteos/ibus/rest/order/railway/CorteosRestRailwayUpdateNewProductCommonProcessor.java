/*
 * Fills a freshly created railway product from a Corteos reserve. It marks the ticket as an own
 * e-ticket and copies agency, sales point, PCC, validator and cashier values from the message
 * context. It also resolves the blank type and blank owner from the dictionary cache and the
 * organisation index. It then replaces all segments with a single segment built from the selected
 * variant and the blank, using the private helpers for stations, carrier, carriage type and train
 * number. Finally the booking file's customer is set from the reserve when no product has a
 * client-related shipment and the current customer is absent or retail.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestBlank;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestSelectedVariant;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.ufs.UFSHelper;

import java.util.Collection;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Обновление информации о сделке и бланке (без расчета стоимости)
 */
public class CorteosRestRailwayUpdateNewProductCommonProcessor extends BaseProcessor {

    /**
     * Dictionary code looked up in the BlankType cache; a missing entry leaves the product's blank
     * type null.
     */
    private static final String BLANK_TYPE_CODE = "УФС ETKT";
    /**
     * Organisation code searched in the organisation index; the first hit becomes both blank owner
     * and supplier.
     */
    private static final String BLANK_OWNER_CODE = "УФС";
    /**
     * Digits first, then any non-digit tail; matches() requires the whole string to fit, so a
     * digit after a letter breaks the match.
     */
    private static final Pattern TRAIN_NUMBER_PATTERN = Pattern.compile("([\\d]+)([\\D]*)");

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosRestSelectedVariant selectedVariant = ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_SELECTED_VARIANT);
        CorteosRestBlank blank = ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_BLANK);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        RailwayProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        // These optional values are passed to the product setters below even when they are null.
        EntityReference<Organization> agency = ctx.getObject(IbusCorteosContextKeys.AGENCY);
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        String pcc = ctx.getObject(IbusCorteosContextKeys.PCC);
        String validator = ctx.getObject(IbusCorteosContextKeys.VALIDATOR);
        NestedEntityReference<SalesPoint, Validator> validatorRef = ctx.getObject(IbusCorteosContextKeys.VALIDATOR_REF);

        //бланк
        product.setEticket(true);
        product.setTicketType(TicketType.OWN);
        // The blank's ticket number serves as the product's system number.
        product.setSystemNumber(blank.getTicket());

        RailwayProductHelper.setAgency(product, agency);
        RailwayProductHelper.setSubagency(product, subagency);
        product.setSalesPoint(salesPoint);

        product.setPcc(pcc);
        product.setValidatorCode(validator);
        product.setValidatorRef(validatorRef);

        product.setCashier(agent);

        product.setBlankType(getBlankType());
        EntityReference<Organization> blankOwner = getBlankOwner();
        product.setBlankOwnerRef(blankOwner);
        // The same owner reference, which is null when the search finds nothing, is used as
        // supplier.
        RailwayProductHelper.setSupplier(product, blankOwner);

        //участок
        RailwaySegment segment = new RailwaySegment();
        // The product ends up with exactly this one segment, numbered 1.
        segment.setNumber(1);
        segment.setDepartureDate(selectedVariant.getDateOffset());
        segment.setLocalDepartureDate(selectedVariant.getLocalDate());
        segment.setDepartureStation(findStation(selectedVariant.getFrom()));
        segment.setArriveDate(selectedVariant.getArrivalDateOffset());
        segment.setLocalArriveDate(selectedVariant.getLocalArrivalDate());
        segment.setArriveStation(findStation(selectedVariant.getTo()));
        // Train number and its letter suffix go to separate fields, as splitTrainNumber does
        // below.
        splitTrainNumber(segment, selectedVariant.getTrainNumberForCustomer());
        segment.setCarriageNumber(blank.getVagonNumber());
        // Places are replaced, not merged, with those parsed from the blank's seat text.
        segment.getPlaces().clear();
        segment.getPlaces().addAll(UFSHelper.parsePlaces(blank.getSeatNumber()));

        segment.setERegEnabled(BooleanUtil.nullAsFalse(selectedVariant.getEReg()));//отметка электронной регистрации
        segment.setCarriageType(getCarriageType(selectedVariant.getFareName()));//Тип вагона по наименованию тарифа
        // The carrier is found by lookup on the variant's carrier string; the first of several
        // hits is taken.
        segment.setCarrier(findCarrier(selectedVariant.getCarrier()));//TODO Брать только российскую?
        segment.setServiceClass(UFSHelper.getServiceClass(selectedVariant.getServiceClass()));
        segment.setAddInfo(selectedVariant.getAdditionalServicesDescription());

        // Existing segments are dropped first, so running this again on the same product does not
        // duplicate segments.
        product.getSegments().clear();
        product.getSegments().add(segment);

        // Only the currency is set here; fare amounts are left to the separate sell step that
        // writes them into this segment.
        product.setGdsCurrency("RUB");

        //устанавливаем клиента (если нет услуг с клиентом)
        if (BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)
                && (bookingFile.getEntity().getCustomerProfile() == null
                || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {
            // Same client rule as for existing products, except that a change here does not add
            // the booking file to the need-save set.
            EntityReference<Organization> client = CorteosRestHelper.findClient(simpleReserve);
            if (client != null) {
                bookingFile.getEntity().setCustomerProfile(client);
            }
        }


    }

    /**
     * Searches the organisation index by code and returns the source reference of the first
     * result, or null when there is none; with several hits the search order decides.
     */
    private EntityReference<Organization> getBlankOwner() {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), BLANK_OWNER_CODE));
        return EntityStorage.get().search(OrganizationIndex.class, query)
                .getData().stream().map(OrganizationIndex::getSource).findFirst().orElse(null);
    }

    /**
     * Null when the code is not in the dictionary cache.
     */
    private DictionaryReference<BlankType> getBlankType() {
        BlankType blankType = DictionaryCache.get().findByCode(BlankType.class, BLANK_TYPE_CODE);
        return blankType != null ? blankType.toReference() : null;
    }

    /**
     * Accepts any code variant of a station; when several stations match, the first from the
     * collection's iterator is used, and no match gives null.
     */
    private DictionaryReference<RailwayStation> findStation(String stationCode) {
        Collection<RailwayStation> foundStations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(stationCode);
        return !foundStations.isEmpty() ? foundStations.iterator().next().toReference() : null;
    }

    /**
     * Example: "016A" yields train number "016" and slot "A"; "016" yields "016" and an empty
     * slot; "A016" does not match, so the whole string is kept as train number with a null slot;
     * blank input clears both.
     */
    private void splitTrainNumber(RailwaySegment segment, String fullTrainNumber) {
        if (TextUtil.isBlank(fullTrainNumber)) {
            segment.setTrainNumber(null);
            segment.setSlot(null);
            return;
        }
        Matcher matcher = TRAIN_NUMBER_PATTERN.matcher(fullTrainNumber);
        if (matcher.matches()) {
            segment.setTrainNumber(matcher.group(1));
            segment.setSlot(matcher.group(2));
        } else {
            segment.setTrainNumber(fullTrainNumber);
            segment.setSlot(null);
        }
    }

    /**
     * Lookup by name in the dictionary cache; with several hits, the element taken depends on the
     * set's iteration order, and an empty set gives null.
     */
    private DictionaryReference<RailwayCarrier> findCarrier(String name) {
        Set<RailwayCarrier> foundCarriers = DictionaryCache.get().lookup(RailwayCarrier.class, name);
        return !foundCarriers.isEmpty() ? foundCarriers.iterator().next().toReference() : null;
    }

    /**
     * Тип вагона по началу наименования тарифа:
     * Купе...
     * Плац...
     * Сид...
     *
     * @param fareName наименование тарифа
     * @return тип вагона
     */
    private CarriageType getCarriageType(String fareName) {
        // Upper-casing and trimming before the prefix check make it case-insensitive and tolerant
        // of leading blanks, so " плацкарт" gives P.
        if (!TextUtil.isBlank(fareName)) {
            if (fareName.toUpperCase().trim().startsWith("КУПЕ")) {
                return CarriageType.K;
            } else if (fareName.toUpperCase().trim().startsWith("ПЛАЦ")) {
                return CarriageType.P;
            } else if (fareName.toUpperCase().trim().startsWith("СИД")) {
                return CarriageType.S;
            }
        }
        // Blank names and names with any other prefix give no carriage type.
        return null;
    }

}
