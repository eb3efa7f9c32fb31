/*
 * Prepares two traveller maps for a Sabre reservation. The first maps each traveller's uid to its
 * product's GDS id. The second maps each infant's uid to the uid of an adult, youth or senior
 * traveller it is paired with. Pairing fails with a developer error when an infant finds no
 * remaining major.
 */
package com.evtavan.xtrip.server.gds.sabre.reservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerTypeValue;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SabreReservationContextProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		// A repeated traveller uid keeps the GDS id of its last product.
		Map<String, String> nameNumbers = new HashMap<>();
		for(Product product : GDSHelper.getProducts(reservation)){
			nameNumbers.put(product.getTraveller().getUid(), product.getGdsId());
		}
		ctx.putObject(IBusGdsSabreContextKeys.NAME_NUMBERS, nameNumbers);
		// shared across infants so that each infant is bound to a different major
		Iterator<Product> iter = GDSHelper.getProducts(reservation).iterator();
		Map<String, String> infantToMajorAssociatios = new HashMap<>();
		// The major iterator is never reset, so each infant searches on from where the previous
		// one stopped. Products [adult1, infant1, adult2, infant2] pair infant1 with adult1 and
		// infant2 with adult2. Products [infant1, infant2, adult1] leave infant2 without a major,
		// and the call throws.
		for(Product product: GDSHelper.getProducts(reservation)){
			if(DictHelper.isInfantPassengerType(product.getPassengerType())){
				boolean found = false;
				while(iter.hasNext()){
					Product majProduct = iter.next();
					if(DictHelper.isEqualsPredifinedValue(majProduct.getPassengerType(), 
							PassengerTypeValue.ADULT, PassengerTypeValue.YOUTH, PassengerTypeValue.SENIOR)){
						infantToMajorAssociatios.put(product.getTraveller().getUid(), majProduct.getTraveller().getUid());
						found = true;
						break;
					}
				}
				if(!found){
					throw Xeption.forDeveloper("could not associate a major for infant");
				}
			}
		}
		ctx.putObject(IBusGdsContextKeys.INFANT_TO_MAJOR_ASSOCIATIONS, infantToMajorAssociatios);
	}

}
