/*
 * Loads a temporary card by its CIR uid and stores it in the context together with the CIR token
 * used to fetch it. The uid is mandatory and CIR must be enabled. The token is looked up first for
 * the customer organization of the first product's booking file, then for each traveller's
 * passenger in product order, and the first non-null token found is used.
 */
package com.evtavan.xtrip.server.hotels2.ibus.createReservation;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class GetTempSabreCardProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String cirUid = (String) ctx.getMandatoryObject(IBusHotelsContextKeys.TEMP_CARD_CIR_UID);
        List<HotelProduct> products = (List<HotelProduct>) ctx.getObject(IBusHotelsContextKeys.PRODUCT_LIST);
        PCIDSSServerExchangeSettings settings = CirHelper.getSettings();
        if (!CirHelper.cirEnabled(settings)){
            throw Xeption.forAdmin(Messages.cirSettingsNotEnabled);
        }
        String cirToken = null;
        if (!products.isEmpty()) {
            EntityReference<Organization> clientRef = products.get(0).getReservation().getBookingFile().getCustomerProfile();
            cirToken = Optional.ofNullable(CirHelper.cirToken(settings, clientRef))
                    .map(MiscUtil.Pair::getSecond)
                    .orElse(null);
        }
        // In the fallback over travellers, null passengers, null pairs and pairs with a null token
        // are all skipped, so a traveller without a token does not stop the search.
        if (cirToken == null){
            cirToken = products.stream()
                    .flatMap(p -> p.getTravellers().stream())
                    .map(Traveller::getPassenger)
                    .filter(Objects::nonNull)
                    .map(p -> CirHelper.cirToken(settings, p))
                    .filter(Objects::nonNull)
                    .map(MiscUtil.Pair::getSecond)
                    .filter(Objects::nonNull)
                    .findFirst()
                    .orElse(null);
        }
        // The card lookup runs even when no token was found, and in that case null is passed as
        // the token.
        ctx.putObject(IBusHotelsContextKeys.SABRE_CARD, CirHelper.getCardByCirUid(cirUid, cirToken));
        ctx.putObject(IBusHotelsContextKeys.CIR_TOKEN, cirToken);
    }
}
