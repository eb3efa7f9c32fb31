package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;

/**
 * Поставщик доступных аккаунтов (если указан GDS_ACCOUNT, то только его, иначе список APPLICABLE_GDS_ACCOUNTS)
 * Требуемые входящие данные: <ul>
 *     <li>GDS_ACCOUNT (опц) - выбранный аккаунт - {@link EntityContainer} of {@link com.evtavan.xtrip.common.gds.model.BaseGdsAccount}</li>
 *     <li>APPLICABLE_GDS_ACCOUNTS - список всех допустимых аккаунтов для поиска - {@link Collection} of
 *     {@link EntityContainer} of {@link com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount}</li>
 *     <li>FLIGHT_SPECIAL_TARIFF (опц) - задействованный cпец. тариф поставщика</li>
 */
public class ApplicableGdsAccountsProvider extends BaseTargetsProvider<EntityContainer<BaseGdsAccount>> {
    /**
     * When GDS_ACCOUNT is set, the result is at most that one account, and APPLICABLE_GDS_ACCOUNTS
     * is not read. Only without it does that list become mandatory.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Collection<EntityContainer<BaseGdsAccount>> getTargets(final MessageContext ctx) throws Exception {
        EntityContainer<BaseGdsAccount> accountCtr = (EntityContainer<BaseGdsAccount>) ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        if (accountCtr != null) {
            Boolean disable = (Boolean) ctx.getObject(IBusGdsContextKeys.DISABLE_ACCOUNT_FOR_FLIGHTS_SEARCH);//для случаев, когда аккаунт предварительно определен, но его все же не нужно использовать для поиска авиабилетов
            // A null flag counts as false, so the preset account is blocked only when the flag is
            // explicitly true.
            if(BooleanUtil.nullAsFalse(disable))
                return Collections.emptyList();

            EntityReference<SpecialTariff> specialTariffRef = (EntityReference<SpecialTariff>) ctx.getObject(IBusGdsContextKeys.FLIGHT_SPECIAL_TARIFF);
            if (specialTariffRef != null) {
                // A special tariff reference that does not resolve fails here with a
                // NullPointerException.
                SpecialTariff specialTariff = EntityStorage.get().resolve(specialTariffRef).getEntity();
                if(!specialTariff.getGdsAccounts().contains(accountCtr.toReference())) {
                    ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "в соответствии с параметрами спец. тарифа {0} " +
                            "поиск в аккаунте системы бронирования {1} не разрешен", specialTariff.getName(), accountCtr.getEntity().getName()));
                    // An empty list means no search at all in this account, and the context gets a
                    // warning.
                    return Collections.emptyList();
                }
            }
            return Collections.singleton(accountCtr);
        }
        return (Collection<EntityContainer<BaseGdsAccount>>) ctx.getMandatoryObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS);
    }
}
