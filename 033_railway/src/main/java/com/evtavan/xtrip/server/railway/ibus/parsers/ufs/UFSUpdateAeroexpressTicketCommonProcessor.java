/*
 * Fills an aeroexpress ticket found by an earlier search with the data parsed from a UFS document.
 * process reads the parsed UFSAeroexpressData and the ProductSearchResult from the context and
 * hands them to update. update resolves the selling organizations and agent from the terminal and
 * blank owner codes, and copies dates, price, locations, class and traveller onto the ticket. It
 * then rebuilds the ticket's forms of payment and fills the reservation and booking file only
 * where their fields are still empty. Lookup messages and the parsed data's own messages are added
 * to the context.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressClassOfService;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers.helpers.ParsersHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Обновляет общую информацию в найденном продукте. 
 * 
 */
public class UFSUpdateAeroexpressTicketCommonProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
    	UFSAeroexpressData data = (UFSAeroexpressData) ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchResult productSearchResult = (ProductSearchResult) ctx.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
        // The cast throws ClassCastException unless the search stored an AeroexpressTicket as its
        // product.
        AeroexpressTicket product = (AeroexpressTicket) productSearchResult.getProduct();
        EntityContainer<BookingFile> bookingFileContainer = productSearchResult.getBookingFile();
        BookingFile bookingFile = bookingFileContainer.getEntity();
        
        // The guard keeps the string concatenation of data from running when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("ufs parse data -> \n\n" + data);
        }
        
        update(ctx, product, bookingFile, data);
    }

    /**
     * Must run after a search step, since product and bookingFile come from its result. All
     * changes are made on these objects in place, and nothing here saves them.
     */
    private void update(MessageContext context, AeroexpressTicket product, BookingFile bookingFile, UFSAeroexpressData data) throws Exception {
        // The terminal value serves as both PCC and agent code in the sales context lookup below.
        String pcc = data.getTerminal();
        String agentCode = data.getTerminal();
        List<Message> messages = new ArrayList<>();
        
        // With no AEROEXPRESS_PROFILE_UID preference, the blank owner stays as it was. Otherwise
        // the organization reference is actualized, with a remote call allowed, before it is set.
        String blankOwnerUid = DictHelper.getPreferenceValue(PreferenceKey.AEROEXPRESS_PROFILE_UID, null);
    	if (blankOwnerUid != null) {
    		EntityReference<Organization> blankOwner = new EntityReference<>(blankOwnerUid, Organization.class, null);
            EntityStorage.get().actualize(blankOwner, new EntityStorageActualizeParameters().useRemoteCallIfNecessary(true));
    		product.setBlankOwner(blankOwner);
    	}

        // The messages list is handed to the lookup and reaches the context only at the
        // addMessages call after the parties have been read from the result.
        ParsersHelper.SalesContextData salesContextData = ParsersHelper.getSalesContextData(
                data.getBlankOwnerCode(), null, null, 
                agentCode, null, pcc, GdsName.UFS, data.getIssueDate(), messages);
        EntityReference<Organization> provider = salesContextData.getProvider();
        AeroexpressTicketHelper.setSupplier(product, salesContextData.getSupplier());
        EntityReference<Organization> agency = salesContextData.getAgency();
        AeroexpressTicketHelper.setAgency(product, agency);
        AeroexpressTicketHelper.setSubagency(product, salesContextData.getSubagency());
        EntityReference<SalesPoint> salesPoint = salesContextData.getSalesPoint();
        EntityReference<Person> agent = salesContextData.getAgent();
        String pccCode = salesContextData.getPccCode();

        context.addMessages(messages);
        context.addMessages(data.getMessages());
        product.setProvider(provider);
        product.setAgent(agent);
		product.setBlankType(AeroexpressTicketHelper.findBlankType(data.getBlankTypeCode()));
        product.setDepartureDate(data.getDepartureDate());
        product.setPcc(pccCode);
        product.setSalesPoint(salesPoint);
        product.setIssueDate(data.getIssueDate());
        product.setSystemNumber(data.getTicketId());
        // The ticket is marked SELL whatever its previous status was.
        product.setStatus(ProductStatus.SELL);
        // The direction code picks which end is the airport. With direction "1" and airport "2",
        // the arrival is the dictionary location "airport DME" and the departure is "MOW".
        // Direction "2" swaps them, and other directions leave both null.
        product.setArrivalLocation(toGeoLocationReference(getArrivalLocation(data.getAirportCode(), data.getDirectionCode())));
        product.setDepartureLocation(toGeoLocationReference(getDepartureLocation(data.getAirportCode(), data.getDirectionCode())));
        // A class code outside "1" to "4" sets the class to null.
        product.setClassOfService(getClassOfService(data.getClassCode()));
        Traveller productTraveller = data.getTraveller();
        if (productTraveller != null) {
	        // A booking file traveller that matches by UFSHelper.compareTravellers is reused
	        // instead of the parsed one, so the same person is not held twice. Without a match,
	        // the parsed traveller is set. With no parsed traveller, the ticket keeps its current
	        // one.
	        Traveller reservationTraveller = CollectionUtil.find(product.getReservation().getBookingFile().getTravellers(), productTraveller, UFSHelper::compareTravellers);
	        if (reservationTraveller!=null) {
	        	ProductHandler.of(product).setOrReplaceTraveller(product, reservationTraveller);
	        } else {
		        ProductHandler.of(product).setOrReplaceTraveller(product, productTraveller);
	        }
        }
        product.setContractRulesApplied(false);
        product.setEquivalentFare(data.getTicketPrice());

        switch (data.getClassCode()) {
            case "1": {
                product.setClassOfService(AeroexpressClassOfService.COMMON);
                break;
            }
        }
        
        // The FOPs are built after the fare is set, so each client, vendor and subagent FOP takes
        // the new equivalent fare as its equivalent amount.
        AeroexpressTicketHelper.createProductFops(product, true);
        AeroexpressTicketHelper.getClientFops(product).forEach(fop -> fop.setEquivalentAmount(product.getEquivalentFare()));
        AeroexpressTicketHelper.getVendorFops(product).forEach(fop -> fop.setEquivalentAmount(product.getEquivalentFare()));
        AeroexpressTicketHelper.getSubagentFops(product, false).forEach(fop -> fop.setEquivalentAmount(product.getEquivalentFare()));
        
        Reservation reservation = product.getReservation();
        // Reservation fields already present are kept; only a missing booking agent, sales point
        // or reservation date is filled. The UFS record locator, by contrast, is always set to the
        // parsed PNR.
        if (reservation.getBookingAgent() == null) {
        	reservation.setBookingAgent(agent);
        }
        if (reservation.getSalesPoint() == null) {
            reservation.setSalesPoint(salesPoint);
        }
        if (reservation.getResDate() == null) {
            reservation.setResDate(data.getIssueDate());
        }
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.UFS, RecordLocatorType.DEFAULT, data.getPnr());
        // The booking file likewise keeps any existing create date and agency.
        if (bookingFile.getCreateDate() == null) {
        	bookingFile.setCreateDate(data.getIssueDate());
        }
        if (bookingFile.getAgency() == null) {
            bookingFile.setAgency(agency);
        }
        // The traveller is added to the booking file only when its list does not already contain
        // it, so a reused traveller is not added again.
        if ((product.getTraveller() != null) && !bookingFile.getTravellers().contains(product.getTraveller())) {
            bookingFile.getTravellers().add(product.getTraveller());
        }
    }

    /** The ticket holds its locations as references by code. */
    private static GeoLocationReference toGeoLocationReference(DictionaryReference<GeoLocation> location) {
        // A null lookup result passes through as null, which clears the location on the ticket.
        return location == null ? null : new GeoLocationReference(location.getCode());
    }

    /**
     * Direction "1" arrives at the airport and "2" at the railway station. "3", "4" and any other
     * value give null, while a null direction makes the switch throw NullPointerException.
     */
    private DictionaryReference<GeoLocation> getArrivalLocation(String airport, String direction) {
        switch (direction) {
            case "1": {
            	return getAirport(airport);
            }
            case "2": {
            	return getRailwayStation();
            }
            case "3": {
            	return null;
            }
            case "4": {
            	return null;
            }
        }
        return null;
    }

    /**
     * Mirrors the arrival mapping: direction "1" departs from the railway station, "2" from the
     * airport, and anything else gives null.
     */
    private DictionaryReference<GeoLocation> getDepartureLocation(String airport, String direction) {
        switch (direction) {
            case "1": {
            	return getRailwayStation();
            }
            case "2": {
            	return getAirport(airport);
            }
            case "3": {
            	return null;
            }
            case "4": {
            	return null;
            }
        }
        return null;
    }

    private DictionaryReference<GeoLocation> getAirport(String airport) {
    	// Without a published DictionaryCache no lookup is possible, so no location is resolved.
    	if (!Environment.isPublished(DictionaryCache.class)) {
    		return null;
    	}
        if (airport==null) {
            return null;
        }
        String airportCode = null;
        // Airport codes "1", "2" and "3" map to dictionary codes. Any other code, or a code
        // missing from the dictionary, yields null.
        switch (airport) {
            case "1": {
                airportCode = "airport VKO";
                break;
            }
            case "2": {
                airportCode = "airport DME";
                break;
            }
            case "3": {
                airportCode = "airport SVO";
                break;
            }
        }
        if (airportCode != null) {
		    GeoLocation result = DictionaryCache.get().findByCode(GeoLocation.class, airportCode);
		    if (result != null) {
		        return result.toReference();
		    }
        }
        return null;
    }

    private DictionaryReference<GeoLocation> getRailwayStation() {
    	if (!Environment.isPublished(DictionaryCache.class)) {
    		return null;
    	}
	    // The railway end is always the location with dictionary code "MOW", whatever the airport.
	    GeoLocation result = DictionaryCache.get().findByCode(GeoLocation.class, "MOW");
	    if (result != null) {
	        return result.toReference();
	    }
	    return null;
    }

    private AeroexpressClassOfService getClassOfService(String classOfServiceCode) {
    	// Maps "1" to "4" to COMMON, BUSINESS, CHILD and ROUNDTRIP. Other codes give null, and a
    	// null code throws NullPointerException.
    	switch (classOfServiceCode) {
    		case "1": {
    			return AeroexpressClassOfService.COMMON;
    		}
    		case "2": {
    			return AeroexpressClassOfService.BUSINESS;
    		}
    		case "3": {
    			return AeroexpressClassOfService.CHILD;
    		}
    		case "4": {
    			return AeroexpressClassOfService.ROUNDTRIP;
    		}
    	}
    	return null;
    }    
    
}
