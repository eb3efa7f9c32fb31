/*
 * Decides which booking-system accounts a flight search may use and writes them back under
 * APPLICABLE_GDS_ACCOUNTS. A single account given in the context takes precedence over the
 * applicable list, and it is dropped when a special tariff in the context does not allow it. Each
 * remaining account with a route-grid city filter is then removed when the search route lies
 * outside its airline's grid, with a warning message for every removal.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.AirlineCityInfo;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public class FilterGdsAccountsProcessor extends BaseProcessor {


    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        Collection<EntityContainer<BaseAirGdsAccount>> accounts = null;
        EntityContainer<BaseAirGdsAccount> accountCtr = (EntityContainer<BaseAirGdsAccount>) ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        if (accountCtr != null) {
            EntityReference<SpecialTariff> specialTariffRef = (EntityReference<SpecialTariff>) ctx.getObject(IBusGdsContextKeys.FLIGHT_SPECIAL_TARIFF);
            if (specialTariffRef != null) {
                SpecialTariff specialTariff = EntityStorage.get().resolve(specialTariffRef).getEntity();
                if (!specialTariff.getGdsAccounts().contains(accountCtr.toReference())) {
                    ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "в соответствии с параметрами спец. тарифа {0} поиск в аккаунте системы бронирования {1} не разрешен", specialTariff.getName(), accountCtr.getEntity().getName()));
                    // An empty set, not null, marks the account as refused, so the fallback to the
                    // applicable list below is skipped and the search gets no accounts.
                    accounts = Collections.emptySet();
                }
            }
            if (accounts == null) {
                // A mutable set holds the single account so that the grid loop can remove it.
                accounts = new HashSet<>(1);
                accounts.add(accountCtr);
            }
        }
        if (accounts == null) {
            accounts = (Collection<EntityContainer<BaseAirGdsAccount>>) ctx.getMandatoryObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS);
        }
        FlightSearchParameters fsp = (FlightSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        Iterator<EntityContainer<BaseAirGdsAccount>> iterator = accounts.iterator();
        while (iterator.hasNext()) {
            EntityContainer<BaseAirGdsAccount> acCtr = iterator.next();
            // Only accounts with the filter enabled and an airline set are checked; all other
            // accounts always stay.
            if (acCtr.getEntity().isSearchCityFilterEnabled() && acCtr.getEntity().getSearchCityFilterAirline() != null) {
                AirlineCityInfo aci = GDSHelper.getAirlineCityInfo(acCtr.getEntity().getSearchCityFilterAirline());
                if (aci == null) {
                    // A missing grid for the configured airline is a setup error and stops
                    // processing instead of skipping the account.
                    throw Xeption.forAdmin("В аккаунте системы бронирования {0} активирована маршрутная сетка для а/к {1}, но она отсутствует в справочнике", acCtr.getEntity().getName(), acCtr.getEntity().getSearchCityFilterAirline());
                }
                if (!GDSHelper.isRouteInAirlineGrid(fsp.getRoute(), aci)) {
                    ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "Аккаунт системы бронирования {0} отфильтрован маршрутной сеткой а/к {1}", acCtr.getEntity().getName(), acCtr.getEntity().getSearchCityFilterAirline()));
                    iterator.remove();
                }
            }
        }
        ctx.putObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS, accounts);
    }
}
