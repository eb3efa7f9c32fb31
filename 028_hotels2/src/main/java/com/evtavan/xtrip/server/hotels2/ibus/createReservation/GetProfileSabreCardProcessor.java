/*
 * Finds the card named by the CARBE_CARD_UID key in a stored profile and puts it into the context
 * together with a CIR token for the profile that owns it. The search looks first in the cards of
 * the customer organization from the first product's booking file, then in the cards of each
 * product's travellers, and takes the first match. A missing card raises an end-user error, and
 * disabled CIR raises an admin error. The card and token go under SABRE_CARD and CIR_TOKEN for
 * later steps.
 */
package com.evtavan.xtrip.server.hotels2.ibus.createReservation;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class GetProfileSabreCardProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<HotelProduct> products = (List<HotelProduct>) ctx.getObject(IBusHotelsContextKeys.PRODUCT_LIST);
        String cardUid = (String) ctx.getObject(IBusHotelsContextKeys.CARBE_CARD_UID);
        // Without a card uid the step does nothing and leaves the card and token keys unset.
        if (TextUtil.isBlank(cardUid)) {
            return;
        }
        Card card = null;
        EntityReference<?> ref = null;
        // Only the first product's booking file is used to find the customer organization.
        if (!products.isEmpty()) {
            EntityReference<Organization> clientRef = products.get(0).getReservation().getBookingFile().getCustomerProfile();
            EntityContainer<Organization> client = EntityStorage.get().resolve(clientRef);
            card = CollectionUtil.find(client.getEntity().getCards(), cardUid);
            ref = clientRef;
        }
        // The traveller lookup runs only when the organization had no matching card. Passengers
        // whose entity cannot be resolved are skipped, and the pair keeps the passenger reference
        // so that the token is requested for the card's owner.
        if (null == card) {
            MiscUtil.Pair<Card, EntityReference<?>> info = products
                    .stream()
                    .flatMap(p -> p.getTravellers().stream())
                    .map(Traveller::getPassenger)
                    .map((Function<EntityReference<Person>, MiscUtil.Pair<Card, EntityReference<?>>>) p -> {
                        EntityContainer<Person> person = EntityStorage.get().resolve(p);
                        if (null == person) return null;
                        Card c = CollectionUtil.find(person.getEntity().getCards(), cardUid);
                        return c != null ? new MiscUtil.Pair<>(c, p) : null;
                    })
                    .filter(Objects::nonNull)
                    .findFirst()
                    .orElse(null);
            if (info != null) {
                card = info.getFirst();
                ref = info.getSecond();
            }
        }
        // Reached when neither the organization nor any traveller holds a card with this uid.
        if (null == card) {
            throw Xeption.forEndUser("Карта не найдена");
        }
        PCIDSSServerExchangeSettings settings = CirHelper.getSettings();
        if (!CirHelper.cirEnabled(settings)) {
            throw Xeption.forAdmin(Messages.cirSettingsNotEnabled);
        }
        // The token is the second element of the pair returned for the owner reference; a null
        // pair leaves the token null instead of failing.
        String cirToken = Optional.ofNullable(CirHelper.cirToken(settings, ref))
                .map(MiscUtil.Pair::getSecond)
                .orElse(null);

        ctx.putObject(IBusHotelsContextKeys.SABRE_CARD, card);
        ctx.putObject(IBusHotelsContextKeys.CIR_TOKEN, cirToken);
    }
}
