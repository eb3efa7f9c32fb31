/*
 * Builds an empty Reservation carrying the exchange document's PNR and puts it in the message
 * context. It then finds the booking-system account for the document's agent through the agent
 * mapping in the parser settings. The settings are loaded from entity storage by the UID
 * registered for the settings class. The account container is stored under the GDS account key,
 * and its reference is set as the reservation's online account. A missing mapping, account or
 * loadable account raises an admin-facing Xeption.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.flyArystan.FlyArystanGdsAccount;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanParserAgentsMapping;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanParserSettings;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Обработчик, обновляющий контекст обработки сообщения для чтения данных
 * брони.
 *
 */
public class FlyArystanParserUpdateContextForReadBookingRequestProcessor extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        FlyArystanExchangeDocument doc = (FlyArystanExchangeDocument) ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
        Reservation res = new Reservation();
        FlyArystanParserHelper.setRecordLocator(res, doc.getPNR());
        // The reservation is in the context before the account lookup, so it stays there even when
        // the lookup below throws.
        ctx.putObject(IBusBookingContextKeys.RESERVATION, res);
        //Ищем учетную запись системы бронирования (GdsAccount) по агенту документа обмена
        String settingsUid = UniqueSettingsRegistry.get().getUidByClassName(FlyArystanParserSettings.class.getName());
        EntityContainer<FlyArystanParserSettings> settingsCtr = EntityStorage.get().load(FlyArystanParserSettings.class, settingsUid);
        // Only the first mapping whose agent name equals the document's agent is used, so later
        // duplicates for the same agent are ignored.
        FlyArystanParserAgentsMapping mapping = settingsCtr.getEntity().getAgentsMapping().stream()
                .filter(it -> {
                    return it.getAgentName().equals(doc.getAgent());
                })
                .findFirst().orElse(null);
        // A missing mapping and a mapping without an account both fall to the else branch and give
        // the same "not found" error.
        if (mapping != null && mapping.getGdsAccount()!=null) {
            EntityContainer<FlyArystanGdsAccount> gdsAccountCtr = EntityStorage.get().resolve(mapping.getGdsAccount());
            // A null here means the mapping names an account that cannot be loaded, which gets its
            // own error message.
            if (gdsAccountCtr == null)
                throw Xeption.forAdmin("не удалось загрузить учетную запись системы бронирования {0}", mapping.getGdsAccount());
            ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccountCtr);
            res.getGdsNameInfo().setOnlineGdsAccount(mapping.getGdsAccount());
        } else
            throw Xeption.forAdmin("Не удалось найти учетную запись системы бронирования для агента {0}", doc.getAgent());
    }
}
