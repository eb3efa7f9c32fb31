package com.evtavan.xtrip.server.gds.sirena2000.modifyFqtv;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AirlineBonusCardParameters;
import com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.server.gds.ibus.fqtv.IBusGdsFqtvContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.addFFInfo.AddFFInfoRequestParameters;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

/**
 * Входящий контекст:

 ModifyAirlineBonusCardsParameters - модель, в которой дана основная информация по внесению изменений в БК.
 Reservation reservation - бронирование, по которому вносятся изменения
 OrderAnswer answer - ранее полученный ответ от ГДС, по которому вносятся изменения

 Рабочий процесс:

 Находим путника, которому нужно установить номер БК по данным ModifyAirlineBonusCardsParameters
 Находим Pnr, который получен ранее посредством процесса Order   answer.getPnr();
 Формируем AddFFInfoRequestParameters

 Обеспечить доступ к ней из процесса формирования запроса в процессоре построения запроса:

 ctx.putObject(IBusGdsSirenaContextKeys.ADD_FF_INFO_REQUEST_PARAMETERS, addFFInfoRequestParameters);
 */
public class AddFFInfoRequestParametersBuilder extends BaseProcessor {

    /**
     * Fails if any of the three context objects is absent, and findAny().get() throws when a card
     * names a traveller uid not in the booking file. Regnum, surname, passengers and segments are
     * set again on every card with the same values, so only cards and travellers accumulate; a
     * traveller with two cards is added to the travellers list twice. With no cards to add, the
     * params are still stored, carrying none of those fields.
     */
    public void process(MessageContext ctx) throws Exception {
        ModifyAirlineBonusCardsParameters mabcp = ctx.getMandatoryObject(IBusGdsFqtvContextKeys.MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        OrderAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        AddFFInfoRequestParameters params = new AddFFInfoRequestParameters();

        for (AirlineBonusCardParameters airlineBonusCardParameters: mabcp.getCardsToAdd()) {
            Traveller traveller = reservation.getBookingFile().getTravellers().stream()
                    .filter(trav -> trav.getUid().equals(airlineBonusCardParameters.getTravellerUid()))
                    .findAny().get();
            List<Pnr.Passengers.Passenger> passengers = answer.getPnr().getPassengers().getPassengers();
            List<Pnr.Segments.Segment> segments = answer.getPnr().getSegments().getSegments();

            params.setRegnum(SirenaHelper.getRecordLocator(reservation));
            params.setSurname(SirenaHelper.getSurname(reservation));
            params.setPassengers(passengers);
            params.setSegments(segments);

            params.addCard(traveller, airlineBonusCardParameters.getCard());

            params.getTravellers().add(traveller);
        }

        // The request-building processor reads the parameters from this key, so this must run
        // before it.
        ctx.putObject(IBusGdsSirenaContextKeys.ADD_FF_INFO_REQUEST_PARAMETERS, params);
    }
}
