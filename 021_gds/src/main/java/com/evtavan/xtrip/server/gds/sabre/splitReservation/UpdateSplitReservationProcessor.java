/*
 * Reads the fetched split reservation and copies each air element's airline locator onto the split
 * reservation's segments, refusing any locator that has not changed. It then renumbers GDS ids
 * across the original and split reservations. The split products start at 1.1, and the remaining
 * products close the gaps left behind.
 */
package com.evtavan.xtrip.server.gds.sabre.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.exceptions.NoAirlineLocatorException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class UpdateSplitReservationProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		GetReservationRSType response=(GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		List<String> airlineLocators = new ArrayList<>();
		// Every air element must carry a reference that matches PATTERN_SUPPLIER_REF. A missing or
		// non-matching one throws NoAirlineLocatorException, so no segment is updated unless all
		// locators were found.
		for (AirType air : GetReservationHelper.getAirs(response)){
			Matcher airlineLocatorMatcher = air.getAirlineRefId() == null ? null : GetReservationHelper.PATTERN_SUPPLIER_REF.matcher(air.getAirlineRefId());
			if (airlineLocatorMatcher != null && airlineLocatorMatcher.matches()){
				airlineLocators.add(airlineLocatorMatcher.group(1));
			}
			else {
				throw new NoAirlineLocatorException();
			}
		}
		Reservation splitReservation= (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.SPLIT_RESERVATION);
		for (Product prod : GDSHelper.getProducts(splitReservation)){
			// A fresh iterator per product, so each product's segments take locators from the
			// first one onward, in order. A product with more segments than there are locators
			// makes next() throw NoSuchElementException.
			Iterator<String> iter = airlineLocators.iterator();
			for (Segment s : AirProductHelper.getSegments(prod.getSegmentTariffs())){
				String newAirlineLocator = iter.next();
				if (newAirlineLocator.equals(s.getAirlineLocator())){
					throw Xeption.forDeveloper("airline locator {0} hasn't changed",newAirlineLocator);
				}
				s.setAirlineLocator(newAirlineLocator);
			}
		}
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		List<String> splitGdsIds = (List<String>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.SPLIT_GDS_IDS);
		updateGdsIds(reservation, splitReservation, splitGdsIds);
	}
	
	
	public static void updateGdsIds(Reservation reservation, Reservation splitReservation, List<String> splitGdsIds){
		Map<String, Product> gdsId2Product=new HashMap<>();
		List<BigDecimal> gdsIds=new ArrayList<>();
		
		// Ids from both reservations go into one map and one sorted list, so every id must parse
		// as a BigDecimal. An id present in both reservations maps to the split reservation's
		// product, which is put second.
		for (Product prod : GDSHelper.getProducts(reservation)){
			gdsId2Product.put(prod.getGdsId(), prod); 
			gdsIds.add(new BigDecimal(prod.getGdsId()));
		}
		for (Product prod : GDSHelper.getProducts(splitReservation)){
			gdsId2Product.put(prod.getGdsId(), prod); 
			gdsIds.add(new BigDecimal(prod.getGdsId()));
		}
		
		Collections.sort(gdsIds);
		
		// renumber split gds ids starting with 1.1
		int idx=1;
		for (String splitGdsId : splitGdsIds){
			// Each split id must map to a product, otherwise get returns null. The decrement below
			// uses the product's current id, so shifts add up. E.g. ids 1.1, 2.1, 3.1, 4.1 with
			// split ids [2.1, 3.1]: 2.1 becomes 1.1 and 3.1 becomes 2.1, while 4.1 drops to 3.1
			// and then to 2.1, and 1.1 is untouched.
			gdsId2Product.get(splitGdsId).setGdsId(String.format("%d.1", idx++));
			// shift the following non-split gds ids down by one
			for (int i=gdsIds.indexOf(new BigDecimal(splitGdsId))+1;i<gdsIds.size();i++){
				BigDecimal gdsId=gdsIds.get(i);
				if (!splitGdsIds.contains(gdsId.toString())){
					Product prod = gdsId2Product.get(gdsId.toString());
					prod.setGdsId(new BigDecimal(prod.getGdsId()).subtract(BigDecimal.ONE).toString());
				}
			}
		}
		
	}

}
