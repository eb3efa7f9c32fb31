/*
 * Builds the export record for a railway Crimea MCO product as one step of a message pipeline. The
 * product, the file export, the current and previous export settings and the valid-products map
 * are read from the message context. A new record is appended to the file export's product list
 * and filled from the product. If the map pairs the product with another Crimea MCO, a second
 * record is filled from that one by the same private method, so the two match field for field. The
 * helper then compares both records and both settings to set the record's modified flag.
 */
package com.evtavan.xtrip.server.railway.model.export.railwayCrimeaMco;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RailwayCrimeaMcoExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RailwaySegmentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.RailwayTravellerExport;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayCrimeaMcoHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;
import com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper;
import com.evtavan.xtrip.server.railway.model.helpers.RailwayExportHelper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BookingExportRailwayCrimeaMCOFillProductHeaderProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        RailwayCrimeaMco source = context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport fileExport = context.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = context.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings =
                context.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        Map<BaseProduct, BaseProduct> validProducts =
                context.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
        RailwayCrimeaMcoExport productExport = new RailwayCrimeaMcoExport();
        // The record joins the file export's product list before it is filled; it is the same
        // object, so every value set afterwards, including the modified flag, shows up in the
        // list.
        fileExport.getProducts().add(productExport);
        updateProductExport(productExport, source);
        RailwayCrimeaMcoExport previousProductExport = null;
        // The source itself is the map key, so this lookup relies on the product's equals and
        // hashCode, and an absent key yields null.
        BaseProduct previousProduct = validProducts.get(source);
        // instanceof is false for null, so a product with no entry, or one paired with a product
        // of another type, leaves the previous record null for the comparison below.
        if (previousProduct instanceof RailwayCrimeaMco) {
            previousProductExport = new RailwayCrimeaMcoExport();
            updateProductExport(previousProductExport, (RailwayCrimeaMco) previousProduct);
        }
        // The current record, the previous record (possibly null) and both settings objects go to
        // the shared helper, which decides the flag.
        productExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(productExport,
                previousProductExport, settings, previousSettings));
    }

    /**
     * Copies plain fields, turns references into export forms through MetadataBasedExportHelper,
     * and flattens passengers, segments, related products, totals, payment code and contracts into
     * the given record. Passenger, segment and related-UID entries are appended to the record's
     * lists, so process passes a fresh record on each call to avoid doubled entries.
     */
    private void updateProductExport(RailwayCrimeaMcoExport productExport, RailwayCrimeaMco source) {
        productExport.setUid(source.getUid());
        productExport.setStatus(MetadataBasedExportHelper.convertEnum(source.getStatus()));
        productExport.setBlankType(MetadataBasedExportHelper.convertDictionary(source.getBlankType()));
        productExport.setServiceLocationType(MetadataBasedExportHelper.convertEnum(source.getServiceLocationType()));
        productExport.setBlankOwner(MetadataBasedExportHelper.convertOrganization(source.getBlankOwner()));
        productExport.setCarrierNumber(source.getCarrierNumber());
        productExport.setSystemNumber(source.getSystemNumber());
        productExport.setProviderSystemNumber(source.getProviderSystemNumber());
        productExport.setEticket(source.isEticket());
        productExport.setScn(source.getScn());
        productExport.setIssueDate(source.getIssueDate());
        productExport.setProvider(MetadataBasedExportHelper.convertOrganization(source.getProvider()));
        productExport.setSalesPoint(MetadataBasedExportHelper.convertSalesPoint(source.getSalesPoint()));
        productExport.setAgent(MetadataBasedExportHelper.convertPerson(source.getAgent()));
        // Only the validator's UID is exported; with no validator the validator code is never set.
        if(source.getValidator()!=null){
            productExport.setValidatorCode(source.getValidator().getUid());
        }
        productExport.setPcc(source.getPcc());
        productExport.setTicketType(MetadataBasedExportHelper.convertEnum(source.getTicketType()));
        productExport.setContractRulesApplied(source.isContractRulesApplied());
        productExport.setChecked(source.isChecked());
        productExport.setCompleted(source.isCompleted());
        productExport.setStatisticalData(MetadataBasedExportHelper.convertStatisticalData(source));
        productExport.setEndorsement(source.getEndorsement());
        productExport.setFareCalculationData(source.getFareCalculationData());
        productExport.setComments(source.getComments());
        // Produces one traveller record per passenger, in the source's iteration order.
        for (var traveller : source.getPassengers()) {
            RailwayTravellerExport t = new RailwayTravellerExport();
            t.setName(traveller.getName());
            t.setNameInGds(traveller.getNameInGds());
            t.setNameInCyrillic(traveller.getCyrillicName());
            // The passenger UID and external codes are filled only when the traveller is linked to
            // a person; otherwise only the three name fields are set.
            if (traveller.getPassenger() != null) {
                t.setPassengerUid(traveller.getPassenger().getUid());
                t.getExternalCodes().addAll(BookingXmlExportHelper.getPersonExternalCodes(traveller.getPassenger()));
            }
            productExport.getPassengers().add(t);
        }
        for (var segment : source.getSegments()) {
            RailwaySegmentExport s = new RailwaySegmentExport();
            s.setAddInfo(segment.getAddInfo());
            s.setArriveDate(segment.getArriveDate());
            s.setArriveStation(MetadataBasedExportHelper.convertDictionary(segment.getArriveStation()));
            // The city is not read from the segment; RailwayExportHelper derives it from the same
            // station that was converted on the line above, and likewise for departure.
            s.setArriveCity(RailwayExportHelper.getCityFromStation(segment.getArriveStation()));
            s.setCarriageNumber(segment.getCarriageNumber());
            s.setCarriageType(MetadataBasedExportHelper.convertEnum(segment.getCarriageType()));
            s.setCarrier(MetadataBasedExportHelper.convertDictionary(segment.getCarrier()));
            s.setCompartmentType(MetadataBasedExportHelper.convertEnum(segment.getCompartmentType()));
            s.setDepartureDate(segment.getDepartureDate());
            s.setDepartureStation(MetadataBasedExportHelper.convertDictionary(segment.getDepartureStation()));
            s.setDepartureCity(RailwayExportHelper.getCityFromStation(segment.getDepartureStation()));
            s.setDurationInMinutes(segment.getDurationInMinutes());
            s.setEquivalentFare(segment.getEquivalentFare());
            s.setEquivalentVAT(segment.getEquivalentVAT());
            s.setERegEnabled(segment.isERegEnabled());
            s.setFare(MetadataBasedExportHelper.convertMoney(segment.getFare()));
            s.setHasEReg(segment.isHasEReg());
            s.setNumber(segment.getNumber());
            s.setRoute(MetadataBasedExportHelper.convertDictionary(segment.getRoute()));
            s.setServiceClass(MetadataBasedExportHelper.convertEnum(segment.getServiceClass()));
            s.setSlot(segment.getSlot());
            s.setTimeInfo(segment.getTimeInfo());
            s.setTrainNumber(segment.getTrainNumber());
            // Seat places become one string joined by a comma and a space, so ["12", "13"] gives
            // "12, 13" and an empty list gives an empty string.
            s.setPlaces(String.join(", ", segment.getPlaces()));
            productExport.getSegments().add(s);
        }
        // Related products are reduced to their UIDs in stream order before the helper copies them
        // into the record's collection.
        List<String> rpUids = source.getRelatedProducts().stream().map(BaseIdentity::getUid).collect(Collectors.toList());
        MetadataBasedExportHelper.convertStringCollection(productExport.getRelatedProductsUids(), rpUids);
        productExport.setEquivalentFare(source.getEquivalentFare());
        productExport.setEquivalentVat(source.getEquivalentVat());
        productExport.setPenalty(source.getPenalty());
        productExport.setPenaltyVat(source.getPenaltyVat());
        // Both totals are computed by RailwayCrimeaMcoHelper from the whole product rather than
        // copied from a stored field.
        productExport.setTotalEquivalentFare(RailwayCrimeaMcoHelper.calculateTotalEquivalentFare(source));
        productExport.setTotalEquivalentVat(RailwayCrimeaMcoHelper.calculateTotalEquivalentVat(source));
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(source));
        // Each contract relation found on the product is handed to
        // BookingXmlExportHelper.setContract along with four setters, and the helper chooses which
        // contract slot the relation fills.
        GeneralProductHelper.getContractRelationsByReflection(source).forEach(r ->
                BookingXmlExportHelper.setContract(r, productExport::setClientContract, productExport::setSubagencyContract, productExport::setVendorContract, productExport::setTechnicalProviderContract));
    }
}
