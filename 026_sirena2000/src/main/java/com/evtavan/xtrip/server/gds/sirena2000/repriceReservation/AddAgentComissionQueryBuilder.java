/*
 * Builds a Sirena request that sets an agent commission on the reservation's booking. It folds the
 * total BSP commission of every air product into one value: either a shared percentage rate or a
 * summed amount, in one shared GDS currency. Any mix of kinds or any disagreement throws a
 * developer error. The query carries the record locator and surname taken from the reservation and
 * is stored in the context as the Sirena request for a later step.
 */
package com.evtavan.xtrip.server.gds.sirena2000.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AddAgentComissionQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AddAgentComissionQueryBuilder extends BaseProcessor
{

    @Override
    public void process(MessageContext ctx) throws Exception
    {
        Reservation reservation = (Reservation)ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        BigDecimal amount = null;
        Double rate = null;
        String currency = null;
        // Currency is checked for each product before the commission kind, so products in
        // different GDS currencies fail even when all of them carry rates.
        for (Product product : AirProductHelper.getAirProductsList(reservation))
        {
            Commission commission = BookingHelper.getTotalBspCommission(product);
            if (currency == null)
                currency = product.getGdsCurrency();
            else if (!currency.equals(product.getGdsCurrency()))
                throw Xeption.forDeveloper(String.format("ambiguous currency: %s & %s", product.getGdsCurrency(), currency));

            if (commission.getRate() != null)
            {
                if (amount != null)
                    throw Xeption.forDeveloper("amount rate mix");

                // Rates are Doubles compared with equals, so 10.0 and 10.0 match while 10.0 and
                // 10.5 throw.
                if (rate != null && !commission.getRate().equals(rate))
                    throw Xeption.forDeveloper(String.format("ambiguous rate: %s & %s", commission.getRate(), rate));

                if (rate == null)
                    rate = commission.getRate();
            } else
            {
                // A product with an amount after one with a rate is rejected here. A product with
                // a rate after amounts is rejected in the rate branch.
                if (rate != null)
                    throw Xeption.forDeveloper("amount rate mix");

                // Equivalent amounts are summed across products; for example, 150.25 and 49.75
                // give 200.00.
                if (amount == null)
                    amount = commission.getEquivalentAmount();
                else
                    amount = amount.add(commission.getEquivalentAmount());
            }
        }

        AddAgentComissionQuery query = new AddAgentComissionQuery();
        query.setRegnum(SirenaHelper.getRecordLocator(reservation));
        query.setSurname(SirenaHelper.getSurname(reservation));
        AddAgentComissionQuery.AgentComission agentComission = new AddAgentComissionQuery.AgentComission();
        // A non-null rate means the rate branch ran; the sum form uses the amount and currency
        // gathered above.
        if (rate != null)
        {
            agentComission.setType("percent");
            agentComission.setValue(rate.toString());
        } else
        {
            agentComission.setType("sum");
            // The sum is scaled to the currency's IATA decimal places with
            // RoundingMode.UNNECESSARY. With two places, 200.5 becomes 200.50, but a value that
            // needs rounding, such as 200.125, throws ArithmeticException.
            amount = amount.setScale(DictHelper.getCurrencyInfoByAnyCode(currency).getIataDecimalPlaces().intValue(), RoundingMode.UNNECESSARY);
            agentComission.setCurr(currency);
            agentComission.setValue(amount.toString());
        }
        query.setAgentComission(agentComission);

        SirenaRequest<AddAgentComissionQuery> request = new SirenaRequest<>();
        request.setQuery(query);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }
}
