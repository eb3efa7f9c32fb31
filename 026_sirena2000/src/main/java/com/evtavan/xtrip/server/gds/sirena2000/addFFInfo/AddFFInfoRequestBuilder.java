/*
 * Builds the Sirena request that attaches frequent-flyer cards to a booking, from parameters found
 * in the message context, and stores it back as the Sirena request. Each card of each traveller
 * becomes one passenger entry that holds the traveller's passenger id from the booking, every
 * booking segment flown by the card's airline, and the card number. Cards that cannot be placed
 * are logged and skipped, and if none is placed the build fails.
 */
package com.evtavan.xtrip.server.gds.sirena2000.addFFInfo;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AddFfInfoQuery;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class AddFFInfoRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The parameters need their passengers and segments set, since buildQuery iterates both.
        AddFFInfoRequestParameters parameters = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.ADD_FF_INFO_REQUEST_PARAMETERS);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, buildRequest(parameters));
    }

    private SirenaRequest<AddFfInfoQuery> buildRequest(AddFFInfoRequestParameters parameters) {
        SirenaRequest<AddFfInfoQuery> request = new SirenaRequest<AddFfInfoQuery>();
        request.setQuery(buildQuery(parameters));
        request.setSecure(false);
        request.setPrivileged(false);
        return request;
    }

    private AddFfInfoQuery buildQuery(AddFFInfoRequestParameters parameters) {
        AddFfInfoQuery query = new AddFfInfoQuery();
        query.setRegnum(parameters.getRegnum());
        query.setSurname(parameters.getSurname());
        // Stays false until a passenger entry is added, and decides the error thrown after the
        // loops.
        boolean hasCardsAdded = false;
        for(Traveller traveller : parameters.getTravellers()){
            for(AirlineBonusCard card : parameters.getCards(traveller)){
                List<String> segIds = FFInfoHelper.getSegmentsIdsByAirlineCode(parameters.getSegments(), card.getAirline());
                if(segIds.isEmpty()){
                    log.error("No applicable segment id found for FF card " + card.getAirline().getCode() + " " + card.getNumber());
                    continue;
                }
                // Looked up again for every card of the same traveller; both null and the empty
                // string returned on no match count as missing.
                String travellerId = getTravellerId(traveller, parameters.getPassengers());
                if(travellerId == null || travellerId.isEmpty()){
                    log.error("No traveller id for " + traveller.getName());
                    continue;
                }
                String cardNumber = card.getNumber();
                if(cardNumber == null){
                    log.error("No card number for FF card " + card.getAirline().getCode());
                    continue;
                }
                // One entry per card: a traveller with two cards appears twice, each time with its
                // own segment list and card number.
                AddFfInfoQuery.Passenger passenger = new AddFfInfoQuery.Passenger();
                passenger.setId(travellerId);
                for(String id : segIds){
                    AddFfInfoQuery.Passenger.Segment segment = new AddFfInfoQuery.Passenger.Segment();
                    segment.setId(id);
                    passenger.getSegments().add(segment);
                }
                AddFfInfoQuery.Passenger.FreqFlierId freqFlierId = new AddFfInfoQuery.Passenger.FreqFlierId();
                freqFlierId.setValue(cardNumber);
                passenger.setFreqFlierId(freqFlierId);
                hasCardsAdded = true;
                query.getPassengers().add(passenger);
            }
        }
        // Also reached when the traveller set is empty or no traveller has cards.
        if(!hasCardsAdded){
            throw Xeption.forAdmin("No applicable cards were found for any traveller in " + parameters.getRegnum());
        }
        return query;
    }

    /**
     * Returns the id of the first booking passenger whose document number and document code equal
     * the traveller's passport number and converted passport type, ignoring case; with no match it
     * logs a warning and returns an empty string.
     */
    private String getTravellerId(Traveller traveller, List<Pnr.Passengers.Passenger> psgrs){
        String passType = SirenaHelper.idCardType2str(traveller.getPassport().getType());
        for (Pnr.Passengers.Passenger psgr : psgrs) {
            String xmlpassportNumber = psgr.getDoc();
            String xmlpassportType = psgr.getDoccode();
            if (xmlpassportNumber.equalsIgnoreCase(traveller.getPassport().getNumber())
                 && xmlpassportType.equalsIgnoreCase(passType)) {
                return psgr.getId();
            }
        }
        log.warn("logic error! passenger id not found");
        return "";
    }

}
