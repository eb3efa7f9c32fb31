/*
 * Fills refund finance details for every product in PRODUCTS_MAP, using the prices in the PNR of
 * the cancel-and-refund answer. It reads the ticket-number-to-product map and the
 * ticket-number-to-ticket-info multimap that GetTicketsInfoProcessor stores, so that step must run
 * first. For each product, both fares and the penalty are reset to zero. The fare and taxes of
 * each matching price are then accumulated. Taxes are appended to the existing tax list, which
 * this step does not clear.
 */
package com.evtavan.xtrip.server.gds.sirena2000.refundReservation;

import com.google.common.collect.Multimap;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PaymentExtAuthAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.gds.sirena2000.model.SirenaModelHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.Tickinfo;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

/**
 * Заполняет UnsellFinanceDetails со всеми BaseProduct, выбранными на возврат,
 * используя PaymentExtAuthAnswer, возвращенный в результате запроса отмены выписки и возврата
 */
public class FillUnsellFinanceDetailsWithGdsDetailsProcessor extends BaseProcessor {

	public void process(MessageContext ctx) throws Exception {
		UnsellFinanceDetails unsellFinanceDetails = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
		PaymentExtAuthAnswer answer = ctx.<PaymentExtAuthAnswer>getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		Map<String, Product> prodMap = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.PRODUCTS_MAP);
		Multimap<String, Tickinfo> infoMap = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.TICKETS_INFO_MAP);
		for (Map.Entry<String, Product> entry : prodMap.entrySet()) {
			String sysNo = entry.getKey();
			// Guava's Multimap.get returns an empty collection for an unknown key. In that case
			// the fares stay at zero.
			Collection<Tickinfo> infos = infoMap.get(sysNo);
			GdsProductRefexFinanceDetails financeDetails = unsellFinanceDetails.getGdsDetails().get(entry.getValue().getUid());

			// Products with no finance entry are skipped and left untouched.
			if (financeDetails == null)
				continue;

			Money baseFare = new Money();
			baseFare.setCurrency(DictHelper.getEquivCurrency());
			baseFare.setValue(BigDecimal.ZERO);
			financeDetails.setBaseFare(baseFare);
			financeDetails.setEquivalentFare(BigDecimal.ZERO);
			financeDetails.setPenalty(BigDecimal.ZERO);
			for (Tickinfo ti : infos) {
				// A price is matched by passenger id and segment id inside the answer's PNR.
				// Ticket infos with no matching price add nothing.
				Pnr.Prices.Price price = SirenaModelHelper.getPrice(answer.getPnr(), ti.getPassId(), ti.getSegId());
				if (price == null)
					continue;
				if (price.getFare() != null) {
					BigDecimal fareValue = new BigDecimal(price.getFare().getValue().getValue());
					// Fares are summed as negative values. For example, two segments with fares
					// 1000 and 500 give -1500 for both the equivalent fare and the base fare.
					financeDetails.setEquivalentFare(financeDetails.getEquivalentFare().add(fareValue.negate()));
					financeDetails.getBaseFare().setValue(financeDetails.getBaseFare().getValue().add(fareValue.negate()));
				}

				if (price.getTaxes() != null)
					for (final Pnr.Prices.Price.Taxes.Tax tax : price.getTaxes().getTaxes()) {
						BigDecimal taxValue = new BigDecimal(tax.getValue());
						// A tax with code "ШТ" is added to the penalty with its sign kept. All
						// other taxes become negated SimpleTax entries.
						if ("ШТ".equals(tax.getCode()))
							financeDetails.setPenalty(financeDetails.getPenalty().add(taxValue));
						else {
							SimpleTax st = new SimpleTax();
							st.setCode(tax.getCode());
							st.setAmount(taxValue.negate());
							financeDetails.getTaxes().add(st);
						}
					}
			}
		}
	}

}
