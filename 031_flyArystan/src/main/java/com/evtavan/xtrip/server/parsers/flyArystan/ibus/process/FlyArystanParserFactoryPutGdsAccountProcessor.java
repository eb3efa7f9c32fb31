/*
 * Finds the Fly Arystan booking system account to use for an import and publishes it in the
 * context. The account named in the parser settings is used when set. Otherwise, the one account
 * whose gds is FLY_ARYSTAN is found by search. The resolved account container is stored under
 * GDS_ACCOUNT. When a reservation is in the context, the account reference is also set on it as
 * the online account.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.GdsAccountIndex;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanParserSettings;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class FlyArystanParserFactoryPutGdsAccountProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String settingsUid = UniqueSettingsRegistry.get().getUidByClassName(FlyArystanParserSettings.class.getName());
        // The settings entity is located by the uid registered for its class name.
        EntityContainer<FlyArystanParserSettings> settingsCtr = EntityStorage.get().load(FlyArystanParserSettings.class, settingsUid);
        //проверяем сколько учетных записей Fly Arystan существует в системе
        EntityReference<? extends BaseGdsAccount> gdsAccount = settingsCtr.getEntity().getImportGdsAccount();
        // The search runs only when the settings name no account.
        if (gdsAccount == null) {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsAccountIndex.Property.gds.name(), GdsName.FLY_ARYSTAN));
            List<GdsAccountIndex> accounts = EntityStorage.get().search(GdsAccountIndex.class, query).getData();
            // The search must find exactly one account; none or several end the import with an
            // end-user error.
            if (accounts == null || accounts.isEmpty())
                throw Xeption.forEndUser("не удалось найти учетную запись системы бронирования Fly Arystan");
            if (accounts.size() > 1)
                throw Xeption.forEndUser("найдено больше одной учетной записи системы бронирования Fly Arystan");
            // The index entry's source reference is used, so both branches continue with a
            // reference.
            gdsAccount = accounts.get(0).getSource();

        }
        EntityContainer<? extends BaseGdsAccount> gdsAccountCtr = EntityStorage.get().resolve(gdsAccount);
        // A reference that cannot be resolved, including one set in the settings, ends with an
        // admin-level error.
        if (gdsAccountCtr == null)
            throw Xeption.forAdmin("не удалось загрузить учетную запись системы бронирования {0}", gdsAccount);
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccountCtr);
        //устанавливаем учетную запись в резервации
        Reservation reservation = (Reservation) ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
        if (reservation != null)
            reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccount);

    }

}
