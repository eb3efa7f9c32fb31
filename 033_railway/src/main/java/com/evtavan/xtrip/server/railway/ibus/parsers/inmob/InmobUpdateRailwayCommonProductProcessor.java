/*
 * Reconciles a railway product with ticket data parsed from an Inmob exchange document. Both come
 * from the message context, and the product is taken from a search result. process decides whether
 * a full update is needed. update then merges the parsed data into the product, its reservation
 * and its booking file: it first fills gaps on the target side and then overwrites product fields.
 * Missing parsed values are backfilled from the product first, so the later overwrites keep the
 * product's own values when the document lacks them. Sold products also get their segment stations
 * refreshed, matched by segment number.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.helpers.TravellerHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;
import com.evtavan.xtrip.server.parsers2.inmob.InmobData;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InmobUpdateRailwayCommonProductProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
	@Override
    public void process(MessageContext context) throws Exception {
        InmobRailwayProductData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchResult productSearchResult = context.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
        // The product is cast directly, so the search result must hold a RailwayProduct.
        RailwayProduct product = (RailwayProduct) productSearchResult.getProduct();

        if(log.isDebugEnabled()) {
            log.debug("inmob parse data -> \n\n" + data);
        }

		// Operator precedence groups the first two checks, so update runs when the product is
		// neither sold nor refunded, has no system number, is not marked as existing, or has no
		// passenger equal under TravellerHelper to the first parsed traveller. Example: an
		// existing SELL product with a system number and a matching passenger skips update, while
		// a VOID product always updates. The traveller check is evaluated only when all earlier
		// checks are false.
		if (product.getStatus() != ProductStatus.SELL && product.getStatus() != ProductStatus.REFUND
				|| product.getSystemNumber() == null
				|| !productSearchResult.isExists()
				|| !product.getPassengers().stream()
						.anyMatch(p -> TravellerHelper.equals(p, data.getTravellers().get(0).getTraveller()))) {
			update(context, product, data);
		}
		// Status is read after any update, which may have replaced it with the parsed status. Each
		// product segment takes non-null departure and arrival stations from the parsed segment
		// with the same number; unmatched segments stay as they are.
		if (product.getStatus() == ProductStatus.SELL) {
			product.getSegments().forEach(rs -> {
				RailwaySegment segment = data.getSegments().stream().filter(s -> rs.getNumber() == s.getNumber())
						.findFirst().orElse(null);
				if (segment != null) {
					if (segment.getDepartureStation() != null) {
						rs.setDepartureStation(segment.getDepartureStation());
					}
					if (segment.getArriveStation() != null) {
						rs.setArriveStation(segment.getArriveStation());
					}
				}
			});
		}
    }

    /**
     * Order matters here: parsed gaps are filled from the product first, then the booking file and
     * reservation are filled from parsed data, and only then are product fields overwritten.
     */
    @SuppressWarnings("unchecked")
    private void update(MessageContext context, RailwayProduct product, InmobRailwayProductData data) throws Exception {
        // Each missing parsed value is taken from the product, so the assignments further down
        // write the product's own value back instead of null.
        if (data.getBlankOwner() == null) {
            data.setBlankOwner(product.getBlankOwnerRef());
        }

        if (data.getSupplier() == null) {
            data.setSupplier(RailwayProductHelper.getSupplier(product));
        }

        if (data.getAgency() == null) {
            data.setAgency(RailwayProductHelper.getAgency(product));
        }

        if (data.getSubagency() == null) {
            data.setSubagency(RailwayProductHelper.getSubagency(product));
        }

        if (data.getSalesPoint() == null) {
            data.setSalesPoint(product.getSalesPoint());
        }

        if (data.getAgent() == null) {
            data.setAgent(product.getCashier());
        }

        // Booking-file fields are only set when empty; an existing customer profile, agency or
        // creation date is never overwritten.
        BookingFile bookingFile = product.getReservation().getBookingFile();
        if (bookingFile.getCustomerProfile() == null) {
            bookingFile.setCustomerProfile(data.getClient());
        }

        if (bookingFile.getAgency() == null) {
            bookingFile.setAgency(data.getAgency());
        }

        if (bookingFile.getCreateDate() == null) {
            bookingFile.setCreateDate(data.getIssueDate());
        }

        // Maps each future passenger to its passenger type. Keys are booking-file traveller
        // instances where a match exists, so product and booking file share those objects. HashMap
        // iteration follows no defined order.
        Map<Traveller, DictionaryReference<PassengerType>> productTravellers = new HashMap<>();
        for (InmobData.TravellerData travellerData : data.getTravellers()) {
            Traveller traveller = travellerData.getTraveller();
            DictionaryReference<PassengerType> passengerType = travellerData.getPassengerType();
            // A parsed traveller is matched against booking-file travellers with
            // TravellerHelper.equals, not with plain object equality.
            Traveller bookingFileTraveller = CollectionUtil.find(bookingFile.getTravellers(), traveller, (t1, t2) -> TravellerHelper.equals(t1, t2));
            if (bookingFileTraveller != null) {
                if (bookingFileTraveller.getName() == null) {
                    bookingFileTraveller.setName(traveller.getName());
                }
                if (bookingFileTraveller.getCyrillicName() == null) {
                    bookingFileTraveller.setCyrillicName(traveller.getCyrillicName());
                }
                // Existing passport fields win: each null field is filled from the parsed
                // passport, and nothing changes when the parsed traveller has no passport.
                if (bookingFileTraveller.getPassport() != null) {
                    if (traveller.getPassport() != null) {
                        if (bookingFileTraveller.getPassport().getLastName() == null) {
                            bookingFileTraveller.getPassport().setLastName(traveller.getPassport().getLastName());
                        }
                        if (bookingFileTraveller.getPassport().getFirstName() == null) {
                            bookingFileTraveller.getPassport().setFirstName(traveller.getPassport().getFirstName());
                        }
                        if (bookingFileTraveller.getPassport().getMiddleName() == null) {
                            bookingFileTraveller.getPassport().setMiddleName(traveller.getPassport().getMiddleName());
                        }
                        if (bookingFileTraveller.getPassport().getType() == null) {
                            bookingFileTraveller.getPassport().setType(traveller.getPassport().getType());
                        }
                        if (bookingFileTraveller.getPassport().getNumber() == null) {
                            bookingFileTraveller.getPassport().setNumber(traveller.getPassport().getNumber());
                        }
                    }
                } else {
                    // With no passport on record, the parsed passport object itself is attached,
                    // which may be null.
                    bookingFileTraveller.setPassport(traveller.getPassport());
                }
                // If two parsed travellers match the same booking-file traveller, the later one's
                // passenger type replaces the earlier one's.
                productTravellers.put(bookingFileTraveller, passengerType);
            } else {
                // Unmatched parsed travellers join the booking file as new travellers and are used
                // as passengers directly.
                bookingFile.getTravellers().add(traveller);
                productTravellers.put(traveller, passengerType);
            }
        }

        Reservation reservation = product.getReservation();
        // The record locator is written from the parsed GDS, locator type and PNR on every update,
        // unlike the fill-only reservation fields that follow.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, data.getGds(), data.getRecordLocatorType(), data.getPnr());

        if (reservation.getSubagency() == null) {
            reservation.setSubagency(data.getSubagency());
        }

        if (reservation.getSalesPoint() == null) {
            reservation.setSalesPoint(data.getSalesPoint());
        }

        if (reservation.getBookingAgent() == null) {
            reservation.setBookingAgent(data.getBookingAgent());
        }

        product.setTicketType(data.getTicketType());

        // A voided product keeps VOID; any other status takes the parsed status, so a SELL product
        // becomes REFUND when the document says so.
        if (product.getStatus() != ProductStatus.VOID) {
            product.setStatus(data.getStatus());
        }

        product.setBlankOwnerRef(data.getBlankOwner());
        RailwayProductHelper.setSupplier(product, data.getSupplier());
        RailwayProductHelper.setAgency(product, data.getAgency());
        RailwayProductHelper.setSubagency(product, data.getSubagency());
        product.setSalesPoint(data.getSalesPoint());
        product.setCashier(data.getAgent());

        product.setValidatorCode(data.getValidatorCode());
        product.setValidatorRef(data.getValidator());

        product.setBlankType(data.getBlankType());
        product.setIssueDate(data.getIssueDate());
        product.setSystemNumber(data.getSystemNumber());

        // Every updated product is marked as an electronic ticket, whatever the document contains.
        product.setEticket(true);

        product.setPcc(data.getPcc());
        product.setProvider(data.getProvider());

        product.setCarrier(CommonRailwayParsersHelper.getCarrier(data.getCarrierTin(), context));

        // With more than one traveller on the document, existing passengers are kept and only new
        // ones are added. A null or 1 count replaces the passenger list outright.
        if (data.getTravellersCount() != null && data.getTravellersCount() > 1) {
            for (Map.Entry<Traveller, DictionaryReference<PassengerType>> entry : productTravellers.entrySet()) {
                Traveller newTraveller = entry.getKey();
                DictionaryReference<PassengerType> passengerType = entry.getValue();
                // Presence is checked with the list's contains, and a passenger type is set only
                // for a traveller that is newly added.
                if (!product.getPassengers().contains(newTraveller)) {
                    product.getPassengers().add(newTraveller);
                    RailwayProductHelper.setPassengerType(product, newTraveller, passengerType);
                }
            }
            // Parsed segments without places inherit the places of the old product segment with
            // the same number. This must run before the segment list is replaced below, or the old
            // places are lost.
            for (RailwaySegment newSegment : data.getSegments()) {
                if (newSegment.getPlaces().isEmpty()) {
                    newSegment.getPlaces().addAll(product.getSegments().stream()
                            .filter(oldSegment -> newSegment.getNumber() == oldSegment.getNumber())
                            .map(RailwaySegment::getPlaces)
                            .findFirst()
                            .orElse(Collections.emptyList()));
                }
            }
        } else {
            // Passengers and their types are cleared together so no type remains for a removed
            // passenger.
            product.getPassengers().clear();
            product.getPassengerTypes().clear();
            for (Map.Entry<Traveller, DictionaryReference<PassengerType>> entry : productTravellers.entrySet()) {
                Traveller traveller = entry.getKey();
                DictionaryReference<PassengerType> passengerType = entry.getValue();
                product.getPassengers().add(traveller);
                RailwayProductHelper.setPassengerType(product, traveller, passengerType);
            }
        }
        // Segments and reserved seats are replaced wholesale by the parsed lists, including on the
        // multi-traveller path.
        product.getSegments().clear();
        product.getSegments().addAll(data.getSegments());

        product.getReservedSeats().clear();
        product.getReservedSeats().addAll(data.getReservedSeats());

        // Reset on every update: the product is marked as neither checked nor having contract
        // rules applied.
        product.setChecked(false);
        product.setContractRulesApplied(false);

        // Forms of payment are rewritten only when no related shipment exists. Otherwise they stay
        // as they were, and a warning carrying the product's system number is added to the
        // context.
        if (!ShipmentHelper.hasRelatedShipment(product)) {
            RailwayProductContractRelationData vendorContractRelation = RailwayProductHelper.getVendorContractRelation(product);
            RailwayProductContractRelationData subagentContractRelation = RailwayProductHelper.getSubagentContractRelation(product, false);
            RailwayProductContractRelationData clientContractRelation = RailwayProductHelper.getClientContractRelation(product);

            if (vendorContractRelation != null) {
                // Each existing relation's FOP list is emptied first, so repeated updates do not
                // accumulate payments.
                vendorContractRelation.getFops().clear();
            }

            if (subagentContractRelation != null) {
                subagentContractRelation.getFops().clear();
            }

            if (clientContractRelation != null) {
                clientContractRelation.getFops().clear();
            }

            for (RailwayProductFop fop : data.getFops()) {
                if (vendorContractRelation != null) {
                    // Each relation gets its own clone of every parsed FOP. With two parsed FOPs
                    // and all three relations present, six FOP objects are added.
                    final RailwayProductFop vendorFop = XCloneHelper.clone(fop, true);
                    vendorContractRelation.getFops().add(vendorFop);
                }
                if (subagentContractRelation != null) {
                    final RailwayProductFop subagentFop = XCloneHelper.clone(fop, true);
                    subagentContractRelation.getFops().add(subagentFop);
                }
                if (clientContractRelation != null) {
                    final RailwayProductFop clientFop = XCloneHelper.clone(fop, true);
                    clientContractRelation.getFops().add(clientFop);
                }
            }
        } else {
            context.addMessage(SystemHelper.createMessage(MessageType.WARNING, Messages.InmobExchangeProcessor_railwayProductHasRelatedShipment, new Object[] {GeneralProductHelper.getSystemNumber(product)}));
        }
    }
}
