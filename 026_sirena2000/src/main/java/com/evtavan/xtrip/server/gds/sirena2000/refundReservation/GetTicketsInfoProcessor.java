/*
 * Maps each ticket in the order answer to the product it refunds. For every ticket info, the
 * ticket number is resolved to exactly one product in the reservation's booking file. The PNR, the
 * multimap of ticket number to infos, and the map of ticket number to product are then put into
 * the context for the finance step. If any ticket number cannot be resolved, an exception is
 * thrown before anything is stored.
 */
package com.evtavan.xtrip.server.gds.sirena2000.refundReservation;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Tickinfo;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 *         Находит в ответе OrderAnswer информацию о билетах
 * 
 */
public class GetTicketsInfoProcessor extends BaseProcessor {

	public void process(MessageContext ctx) throws Exception {
		OrderAnswer answer = ctx.<OrderAnswer>getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		{
			Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
			Map<String, Product> prodMap = new HashMap<String, Product>();
			Multimap<String, Tickinfo> mapInfo = HashMultimap.create();
			// Several infos with the same ticket number are grouped under one key. HashMultimap
			// keeps only one copy of infos that are equal.
			for (final Tickinfo info : answer.getTickinfos()) {
				String sysNo = info.getTicknum();
				Product validProduct = findValidProductForVoid(reservation, sysNo);
				if (validProduct == null)
					throw Xeption.forDeveloper("В системе не найден продукт с номером " + sysNo);

				mapInfo.put(sysNo, info);
				// Repeated ticket numbers put the same product again, so the map keeps one entry
				// per number.
				prodMap.put(sysNo, validProduct);
			}
			ctx.putObject(IBusGdsSirenaContextKeys.PNR, answer.getPnr());
			ctx.putObject(IBusGdsSirenaContextKeys.TICKETS_INFO_MAP, mapInfo);
			ctx.putObject(IBusGdsSirenaContextKeys.PRODUCTS_MAP, prodMap);
		}

	}

	/**
	 * A product qualifies only if its status is SELL and it has no next product. Exactly one must
	 * qualify; zero or more than one throws. For example, if the candidates are a SELL product
	 * with a successor, a SELL product without one, and a product in another status, the second is
	 * returned.
	 */
	public Product findValidProductForVoid(Reservation reservation, String sysNo) {
		List<Product> prods = BookingHelper.findProductsByFullSystemNumber(sysNo, reservation.getBookingFile());
		Product validProduct = null;
		for (Product prod : prods) {
			if (prod.getStatus() == ProductStatus.SELL && (prod.getNextProduct() == null)) {
				if (validProduct == null)
					validProduct = prod;
				else
					throw Xeption.forDeveloper("для системного номера {0} найдено более одного валидного для войдирования продукта", sysNo);
			}
		}
		if (validProduct == null)
			throw Xeption.forDeveloper("для системного номера {0} не найдено валидного для войдирования продукта", sysNo);
		return validProduct;
	}
}
