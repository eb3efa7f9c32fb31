/*
 * Attaches airline bonus cards as special services to a Sirena pricing variant query. Each
 * traveller with at least one card gets the next sequential gds id on their GdsTraveller, and
 * every card becomes an SSR carrying that id. These gds ids are the passenger ids that
 * GetSeatsPriceFromPricingVariantAnswer later uses to match prices. When no traveller has a card,
 * the query is left without special services.
 */
package com.evtavan.xtrip.server.gds.sirena2000.seatsMap;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingVariantQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class PricingVariantAddBonusCardsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        List<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        List<GdsTraveller> gdsTravellers = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLERS);
        SirenaRequest<PricingVariantQuery> request = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        // The counter is pre-incremented, so numbering starts at 1 and counts only travellers with
        // cards. For travellers X (no card), Y (two cards) and Z (one card), Y gets "1" with two
        // SSRs and Z gets "2" with one.
        int travellerId = 0;
        List<PricingVariantQuery.SpecialServices.Ssrs.Ssr> ssrs = new ArrayList<>();
        for (Traveller traveller : travellers) {
            if (traveller.getAirlineBonusCards().isEmpty())
                continue;
            GdsTraveller gdsTraveller = findGdsTravellerByTravellerUid(gdsTravellers, traveller);
            gdsTraveller.setGdsId(String.valueOf(++travellerId));
            for (AirlineBonusCard bonusCard : traveller.getAirlineBonusCards())
                ssrs.add(buildSsr(bonusCard, travellerId));
        }
        if (ssrs.isEmpty())
            return;
        PricingVariantQuery.SpecialServices specialServices = new PricingVariantQuery.SpecialServices();
        specialServices.setSsrs(new PricingVariantQuery.SpecialServices.Ssrs());
        specialServices.getSsrs().getSsrs().addAll(ssrs);
        request.getQuery().setSpecialServices(specialServices);
    }

    /**
     * Linear search by traveller uid; throws a developer Xeption if a traveller has no
     * GdsTraveller.
     */
    private GdsTraveller findGdsTravellerByTravellerUid(List<GdsTraveller> gdsTravellers, Traveller traveller) {
        for (GdsTraveller gdsTraveller : gdsTravellers)
            if (gdsTraveller.getTravellerUid().equals(traveller.getUid()))
                return gdsTraveller;
        throw Xeption.forDeveloper("gdsTraveller not found");
    }

    /**
     * The passenger id must equal the gds id set on the traveller. The text is the airline's
     * native code directly followed by the card number, and the type is a fixed literal.
     */
    private PricingVariantQuery.SpecialServices.Ssrs.Ssr buildSsr(AirlineBonusCard card, int travellerId) {
        PricingVariantQuery.SpecialServices.Ssrs.Ssr ssr = new PricingVariantQuery.SpecialServices.Ssrs.Ssr();
        ssr.setPassId(String.valueOf(travellerId));
        ssr.setText(SirenaHelper.getNativeCode(card.getAirline()) + card.getNumber());
        ssr.setType("ЧПСЖ");
        return ssr;
    }


}
