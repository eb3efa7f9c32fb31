/*
 * Builds the export record for one additional-service product, appends it to the booking file
 * export held in the message context, and marks whether it changed since an earlier export. The
 * processor reads the product, the export file, the current and previous export settings, and a
 * map from each valid product to its previous version. It fills a new record from the current
 * product. When the mapped previous product is also an additional-service product, it fills a
 * second record the same way. A shared helper compares the two records under both settings. The
 * fill routine copies header fields, commission and fee totals, travellers, flight segments,
 * contracts and forms of payment, and negates money amounts for exchange, refund and void
 * statuses.
 */
package com.evtavan.xtrip.server.model.export.standard.booking.additionalserviceproduct;

import static com.evtavan.xtrip.common.model.helpers.GeneralProductHelper.filterCommissions;
import static com.evtavan.xtrip.common.util.TextUtil.isBlank;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.calculateCommissions;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertAirline;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertCommission;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertDateTime;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertDictionary;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertEnum;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertFopComponent;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertLocation;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertMoney;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertOrganization;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertPerson;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertSalesPoint;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertStatisticalData;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertStringCollection;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.getFopCategory;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.getLocationCode;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.getSortedFopComponents;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.getSortedFops;
import static com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper.getPersonExternalCodes;
import static com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper.setContract;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import com.evtavan.xtrip.common.model.booking.TechStopInfo;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.export.booking.v2.AdditionalServiceProductExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductSegmentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductSpecialServiceRequestExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AirProductTechStopInfoExport;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopComponentExport;
import com.evtavan.xtrip.common.model.export.booking.v2.FopExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.booking.v2.TravellerExport;
import com.evtavan.xtrip.common.model.helpers.AdditionalServiceProductHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHelper;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Keeps no state of its own; every input and output passes through the MessageContext handed to
 * process.
 */
public class BookingExportAdditionalServiceFillProductHeaderProcessor extends BaseProcessor {

	/**
	 * All five context objects are fetched as mandatory before any record is built or added to the
	 * export file.
	 */
	public void process(MessageContext messageContext) throws Exception {
        AdditionalServiceProduct product = messageContext.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BookingFileExport bookingExport = messageContext.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        BookingXmlExportSettings settings = messageContext.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS);
        BookingXmlExportSettings previousSettings = messageContext.getMandatoryObject(IBusStandardContextKeys.PREVIOUS_EXPORT_SETTINGS);
        Map<BaseProduct, BaseProduct> productsMap = messageContext.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);


        AdditionalServiceProductExport productExport = new AdditionalServiceProductExport();
        // The record is appended before it is filled. The list holds the same object, so every
        // field set afterwards shows up in the export file.
        bookingExport.getProducts().add(productExport);

        updateProductExport(productExport, product);

        AdditionalServiceProductExport previousExport = null;
        // The map is keyed by the current product. For a product with no earlier version the
        // lookup gives null, instanceof is false, and previousExport stays null.
        BaseProduct previousProduct = productsMap.get(product);
        if (previousProduct instanceof AdditionalServiceProduct) {
            previousExport = new AdditionalServiceProductExport();
            // The previous version is filled with the same routine, so both records have the same
            // shape when compared. This record is only used for the comparison and is never added
            // to the export file.
            updateProductExport(previousExport, (AdditionalServiceProduct) previousProduct);
        }
        // The modified flag comes from the two built records rather than from the raw products.
        // Only exported fields, read under the current and previous settings, can make a
        // difference.
        productExport.setModified(BookingXmlExportHelper.isBaseEntityExportModified(productExport, previousExport, settings,
                previousSettings));
    }

    /**
     * Writes into the collections the record already owns (travellers, segments, fops and
     * commission lists), so it expects a freshly created record. A second call on the same record
     * would append every entry again.
     */
    private void updateProductExport(AdditionalServiceProductExport productExport, AdditionalServiceProduct product) {
        ProductStatus status = product.getStatus();
        // exchange, refund and void products are exported with negated amounts
        boolean objectReverse = ProductStatus.EXCHANGE.equals(status) || ProductStatus.REFUND.equals(status) || ProductStatus.VOID.equals(status);
        
        productExport.setUid(product.getUid());
        productExport.setCategory(convertEnum(product.getCategory()));
        productExport.setStatus(convertEnum(status));
        // The ticket number field is filled from the product's system number.
        productExport.setTicketNumber(product.getSystemNumber());
        productExport.setIssueDate(product.getIssueDate());
        productExport.setAgency(convertOrganization(AdditionalServiceProductHelper.getAgency(product)));
        productExport.setSubagency(convertOrganization(AdditionalServiceProductHelper.getSubagency(product)));
        productExport.setSalesPoint(convertSalesPoint(product.getSalesPoint()));
        productExport.setAgent(convertPerson(product.getAgent()));
        productExport.setPnr(CommonReservationGdsNameInfoHelper.getExport1CRecordLocator(product.getReservation()));
        productExport.setGdsName(convertEnum(CommonReservationGdsNameInfoHelper.getExport1CGdsName(product.getReservation())));
        // A product with no ticket type is exported as OWN.
        productExport.setTicketType(convertEnum(product.getTicketType()!=null?product.getTicketType(): TicketType.OWN));
        productExport.setPaymentCode(GeneralProductHelper.getPaymentCode(product));
        productExport.setStatisticalData(convertStatisticalData(product));

        // Each contract currency is looked up once and reused for both the commission total and
        // the service-fee total of that contract type.
        String subagencyCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.SUBAGENCY);
        String clientCurrency = GeneralProductHelper.getContractCurrency(product, ContractType.CLIENT);

        // calculateCommissions fills the record's subagency commission list and returns the total.
        // The four calls differ only in contract type, property-type set, target list and
        // currency, and all four pass the reverse flag.
        productExport.setTotalSubagencyCommissions(
                calculateCommissions(product, ContractType.SUBAGENCY, GeneralProductHelper.commissionPropertyTypes, productExport.getSubagencyCommissions(),
                        subagencyCurrency,  objectReverse));

        productExport.setTotalClientCommissions(
                calculateCommissions(product, ContractType.CLIENT, GeneralProductHelper.commissionPropertyTypes, productExport.getClientCommissions(),
                        clientCurrency,  objectReverse));

        productExport.setTotalSubagencyServiceFee(
                calculateCommissions(product, ContractType.SUBAGENCY, GeneralProductHelper.serviceFeePropertyTypes, productExport.getSubagencyServiceFee(),
                        subagencyCurrency,  objectReverse));

        productExport.setTotalClientServiceFee(
                calculateCommissions(product, ContractType.CLIENT, GeneralProductHelper.serviceFeePropertyTypes, productExport.getClientServiceFee(),
                        clientCurrency, objectReverse));

        // Related products are reduced to their uids before being copied into the record's uid
        // collection.
        List<String> relatedProductNumbers = product.getRelatedProducts().stream().map(BaseIdentity::getUid).collect(Collectors.toList());
        convertStringCollection(productExport.getRelatedProductUids(), relatedProductNumbers);

        // One traveller record is added per traveller. When no passenger is linked, the passenger
        // uid and external codes stay unset.
        for (Traveller traveller : product.getTravellers()) {
            TravellerExport ex = new TravellerExport();
            ex.setName(traveller.getName());
            ex.setNameInGds(traveller.getNameInGds());
            ex.setNameInCyrillic(traveller.getCyrillicName());
            if (traveller.getPassenger() != null) {
                ex.setPassengerUid(traveller.getPassenger().getUid());
                ex.getExternalCodes().addAll(getPersonExternalCodes(traveller.getPassenger()));
            }
            productExport.getTravellers().add(ex);
        }

        // Segments from every tariff are flattened into one list on the record. The flag is reset
        // for each tariff, so a tariff with three segments exports connected values false, true,
        // true, and the next tariff starts with false again.
        for (SegmentTariff segmentTariff : product.getSegments()) {
            boolean isFirstSegment = true;
            for (Segment segment : segmentTariff.getSegments()) {
                AirProductSegmentExport sx = new AirProductSegmentExport();

                sx.setCouponNumber(segment.getRecordNumber());

                // A segment with its own default code system uses only that system. Otherwise the
                // four listed systems are passed in this order to the location and airline
                // conversions.
                CodeSystem[] codeSystems = segment.getDefaultCodeSystem() == null
                        ? new CodeSystem[] {CodeSystem.IATA, CodeSystem.ISO, CodeSystem.ISO_ALPHA3, CodeSystem.CRT}
                        : new CodeSystem[] {segment.getDefaultCodeSystem()};

                sx.setDepartureLocation(convertLocation(segment.getDepartureLocation()));
                sx.setArriveLocation(convertLocation(segment.getArriveLocation()));
                sx.setDepartureLocationCode(getLocationCode(segment.getDepartureLocation(), codeSystems));
                sx.setArriveLocationCode(getLocationCode(segment.getArriveLocation(), codeSystems));
                sx.setAirline(convertAirline(segment.getAirline(), codeSystems));
                sx.setFlightNo(segment.getFlightNo());
                // A non-blank class-of-service code wins. A null or blank code falls back to the
                // class-of-service value.
                sx.setClassOfService(!isBlank(segment.getClassOfSvcCode()) ? segment.getClassOfSvcCode() : segment.getClassOfService());
                // The service class is exported as its string form, or null when absent.
                sx.setServiceClass(segment.getServiceClass()!=null?segment.getServiceClass().toString():null);
                sx.setDepartureDate(segment.getStartDate());
                sx.setSeatNo(segment.getSeatNo());
                sx.setFareBasis(segment.getFareBasis());
                // Connectedness is set from the flag before the flag is cleared, so only the first
                // segment of each tariff reads as not connected.
                sx.setConnectedSegment(!isFirstSegment);
                isFirstSegment = false;
                sx.setArriveDate(segment.getEndDate());
                // Luggage text is always built with the English locale, whatever the user's locale
                // is.
                sx.setLuggage(AirProductHelper.luggageInfoToSring(segment.getLuggageInfo(), Locale.ENGLISH));
                sx.setMealServiceIndicator(convertDictionary(segment.getMealServiceIndicator()));
                sx.setNotValidBefore(segment.getNotValidBefore());
                sx.setNotValidAfter(segment.getNotValidAfter());
                sx.setAirlineLocator(segment.getAirlineLocator());
                sx.setCodeShareCarrier(convertDictionary(segment.getCodeShareCarrier()));
                // Each tech stop becomes its own entry on the segment record, with both times
                // passed through the date-time conversion.
                for (TechStopInfo techStopInfo : segment.getTechStopInfos()) {
                    AirProductTechStopInfoExport tx = new AirProductTechStopInfoExport();
                    tx.setLocation(convertDictionary(techStopInfo.getLocation()));
                    tx.setArrivalDate(convertDateTime(techStopInfo.getArrivalDateTime()));
                    tx.setDepartureDate(convertDateTime(techStopInfo.getDepartureDateTime()));
                    tx.setDuration(techStopInfo.getDuration());
                    sx.getTechStopInfos().add(tx);
                }
                // Each special service request is copied with its type, status and both free-text
                // parts.
                for (SpecialServiceRequest ssr : segment.getSsrs()) {
                    AirProductSpecialServiceRequestExport ssrx = new AirProductSpecialServiceRequestExport();
                    ssrx.setType(convertDictionary(ssr.getType()));
                    ssrx.setStatus(convertEnum(ssr.getStatus()));
                    ssrx.setRequest(ssr.getRequestFreeText());
                    ssrx.setResponse(ssr.getResponseFreeText());
                    sx.getSpecialServiceRequests().add(ssrx);
                }
                productExport.getSegments().add(sx);
            }
        }

        // Contracts and forms of payment are built per contract relation. Fops from all relations
        // collect in one list on the record, in relation order.
        List<GeneralProductContractRelationData> contractRelations = AdditionalServiceProductHelper.getContractRelations(product);

        for (GeneralProductContractRelationData contractRelation : contractRelations) {
            ContractType contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
            // Vendor relations are skipped entirely: neither their contract nor their forms of
            // payment reach the export.
            if (contractType==ContractType.VENDOR) {
                continue;
            }

            // The relation's contract goes to the client, subagency or technical-provider setter.
            // The slot given null has no target here.
            setContract(contractRelation, productExport::setClientContract, productExport::setSubagencyContract, null, productExport::setTechnicalProviderContract);

            // Within a relation, fops are exported in the order returned by getSortedFops.
            List<GeneralProductFop> fops = getSortedFops(contractRelation.getFops());

            for (GeneralProductFop fop : fops) {
            	FopExport fopExport = new FopExport();
                productExport.getFops().add(fopExport);
            	// The detalization is looked up by fop uid. When none exists, a new default
            	// FopDetalization is used so the component step below never reads from null.
            	FopDetalization detalization = Optional.ofNullable(product.getFopDetalizations().get(fop.getUid())).orElse(new FopDetalization());
            	// The contract type is derived from the relation description the same way as in
            	// the vendor check above.
            	fopExport.setContractType(convertEnum(GeneralProductHelper.getContractType(contractRelation.getDescription())));
            	fopExport.setAgreementType(convertEnum(GeneralProductHelper.getAgreementType(contractRelation)));
            	fopExport.setCategory(getFopCategory(fop));
            	fopExport.setPaymentType(convertEnum(fop.getType()));
            	// The fop's equivalent amount is paired with the relation's contract currency and
            	// negated for exchange, refund and void products.
            	fopExport.setAmount(convertMoney(MoneyHelper.buildMoney(fop.getEquivalentAmount(), GeneralProductHelper.getContractCurrency(contractRelation)), objectReverse));
            	PaymentType type = fop.getType();
            	// Any payment type whose enum name starts with CREDIT_CARD takes the card branch.
            	// A null type falls through to the else branch.
            	if (type!=null && type.name().startsWith("CREDIT_CARD")) {
            		Card card = fop.getCard();
            		// Card fields are copied only when a card is attached. Otherwise details and
            		// card data stay unset.
            		if (card!=null) {
            			fopExport.setDetails(convertEnum(card.getVendor()));
            			fopExport.setCardNumber(card.getNumber());
            			fopExport.setCardExpirationDate(card.getExpiration());
            			fopExport.setCardSecurityCode(card.getSecurityCode());
            		}
            	} else {
            		// Details carry the passenger status only for CREDIT, INTERLINE and MTD. Every
            		// other non-card type gets null, and the related ticket number fills the
            		// number field.
            		fopExport.setDetails(type == PaymentType.CREDIT || type == PaymentType.INTERLINE || type == PaymentType.MTD ? convertEnum(fop.getPassengerStatus()) : null);
            		fopExport.setNumber(fop.getRelatedTicketNumber());
            		Card card = fop.getCard();
            		if (card != null) {
            			fopExport.setCardSecurityCode(card.getSecurityCode());
            		}
            	}
            	fopExport.setOperationDate(fop.getOperationDate());
            	fopExport.setAgent(convertPerson(fop.getAgent()));
            	fopExport.setRefused(fop.isRefused());
            	fopExport.setPayer(convertOrganization(fop.getPayer()));
            	// Commissions of the fee property types become service-fee entries on the fop,
            	// each wrapped in its own reference item.
            	for (GeneralProductCommission commission : filterCommissions(fop.getCommissions(), GeneralProductHelper.feePropertyTypes, null, null)) {
            		ReferenceItemExport commissionExport = new ReferenceItemExport();
            		commissionExport.setValue(convertCommission(commission));
            		fopExport.getServiceFees().add(commissionExport);
            	}
            	for (GeneralProductCommission commission : filterCommissions(fop.getCommissions(), GeneralProductHelper.discountPropertyTypes, null, null)) {
            		ReferenceItemExport commissionExport = new ReferenceItemExport();
            		commissionExport.setValue(convertCommission(commission));
            	}
            	// Detalization components are sorted and then converted one by one, with the same
            	// reverse flag applied to their amounts.
            	List<FopComponent> fopComponents = getSortedFopComponents(detalization.getComponents());
            	for (FopComponent component : fopComponents) {
            		FopComponentExport componentExport = convertFopComponent(component, objectReverse);
            		fopExport.getFopComponents().add(componentExport);
            	}            	
            }
            
        }

    }    
    
}
