/*
 * Rebuilds a Sabre pricing command from the pricing-parameter endorsement of a chosen price quote,
 * dropping some qualifiers. It stores the result as the next Sabre command request. The itinerary
 * and PQ number come from the context.
 */
package com.evtavan.xtrip.server.gds.sabre.redappAfs;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.redapp.sws.Endorsement;
import com.evtavan.xtrip.common.model.redapp.sws.EndorsementType;
import com.evtavan.xtrip.common.model.redapp.sws.Itinerary;
import com.evtavan.xtrip.common.model.redapp.sws.PriceQuote;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.redapp.IBusRedAppContextKeys;

public class RedAppAfsP3DCommandBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
			final Itinerary itinerary = (Itinerary) ctx.getObject(IBusRedAppContextKeys.ITINERARY);
			final Integer pqNumber = (Integer) ctx.getObject(IBusRedAppContextKeys.REDAPP_PQ);
			// Picks the quote whose RPH equals the requested PQ number. If none matches, the
			// request ends with an end-user error.
			final PriceQuote priceQuote = itinerary.getPriceQuotes().stream().filter(pq -> pq.getRph() == pqNumber).findFirst().orElse(null);
			if (priceQuote == null) {
				throw Xeption.forEndUser("PQ with number " + pqNumber + " is not present in pnr");
			}
			// get() throws NoSuchElementException when the quote has no pricing-parameter
			// endorsement.
			final Endorsement endorsement = priceQuote.getEndorsements().stream().filter(item -> EndorsementType.PRICING_PARAMETER == item.getType()).findFirst().get();
			final String pricingCommand = endorsement.getText();
			// The first two characters are skipped and the rest is split on '$'. Kept parts are
			// rejoined after a fresh 'WP', separated by '¥'. For example, 'WPAC*123$NCB$RQ' splits
			// into 'AC*123', 'NCB' and 'RQ', and the result is 'WPNCB'.
			final String pricingCommandSplit[] = pricingCommand.substring(2).split("\\$");
			final StringBuilder newPricingCommandBuilder = new StringBuilder("WP");
			for (String s : pricingCommandSplit) {
				if (!checkCommand(s)) {
					// A separator goes before every kept part except the first, detected by the
					// builder still being exactly 'WP'.
					if (!newPricingCommandBuilder.toString().equals("WP")) {
						newPricingCommandBuilder.append('¥');
					}
					newPricingCommandBuilder.append(s);
				}
			}
			ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, newPricingCommandBuilder.toString());
	}

	// qualifiers that are dropped from the original pricing command
	private boolean checkCommand(String cmd) {
		return cmd.startsWith("AC*") || cmd.startsWith("UAC*") || cmd.startsWith("I") || cmd.startsWith("F") || cmd.startsWith("ID") || cmd.startsWith("UID") || cmd.equals("RQ");
	}
}
