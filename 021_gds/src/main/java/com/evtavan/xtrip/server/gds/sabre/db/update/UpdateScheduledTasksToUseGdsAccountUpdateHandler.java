/*
 * Moves Sabre connection settings out of selected scheduled tasks and into shared Sabre GDS
 * account entities. execute scans every scheduled task setting and picks the IBusInvokerTask jobs
 * whose adapterId or routeId is in the fixed sets filled by the constructor. For those jobs it
 * strips the account, address, password and pcc entries and adds an accountContainerUid entry in
 * their place. getOrCreateSabreGdsAccount reuses a Sabre account whose four values all equal the
 * task's, or else creates and saves a new one.
 */
package com.evtavan.xtrip.server.gds.sabre.db.update;

import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.GdsAccountIndex;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettingsIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.w3c.dom.Element;

public class UpdateScheduledTasksToUseGdsAccountUpdateHandler implements SetupUpdateHandler {

    /**
     * Fixed identifiers of tasks to migrate; a task qualifies by adapterId first, and by routeId
     * only when its adapterId is absent or not listed.
     */
    private final Set<String> adapterIds = new HashSet<>();
    private final Set<String> routeIds = new HashSet<>();

    public UpdateScheduledTasksToUseGdsAccountUpdateHandler() {
        adapterIds.add("gds:sabre:airline-alliances:airline-alliances");
        adapterIds.add("gds:sabre:class-of-service:class-of-service");
        adapterIds.add("gds:sabre:currency-rates:currency-rates");
        adapterIds.add("gds:sabre:fqtv-agreements:fqtv-agreements");
        adapterIds.add("gds:sabre:reactivate-iur-queue:reactivate-iur-queue");
        routeIds.add("gds:sabre:update-aircraft-dict");

    }

    @Override
    public void execute(Element command) throws Exception {
        // An empty query returns all scheduled task settings; the filtering happens in the loop.
        SearchQuery query = new SearchQuery();
        List<ScheduledTaskSettingsIndex> idxs = EntityStorage.get().search(ScheduledTaskSettingsIndex.class, query)
                .getData();

        for (ScheduledTaskSettingsIndex idx : idxs) {
            boolean change = false;
            EntityContainer<ScheduledTaskSettings> ctr = EntityStorage.get().resolve(idx.getSource());
            Set<NamedValue> dataMap = ctr.getEntity().getDataMap();
            // Tasks of other job classes, or with no data map, keep change false and are not
            // saved.
            if ("com.evtavan.xtrip.server.model.tasks.standard.IBusInvokerTask"
                    .equals(ctr.getEntity().getJobClass())
                    && dataMap != null) {
                String adapterId = NamedValueHelper.getValueForName("adapterId", dataMap);
                if (adapterId != null && adapterIds.contains(adapterId)) {
                    change = true;
                } else {
                    String routeId = NamedValueHelper.getValueForName("routeId", dataMap);
                    if (routeId != null && routeIds.contains(routeId)) {
                        change = true;
                    }
                }
            }
            if (change) {
                // A missing entry leaves its value null, and nulls take part in the account match,
                // so a task with no pcc matches only an account whose primary PCC is also null.
                NamedValue nvAccount = NamedValueHelper.getNamedValueForName("account", dataMap);
                NamedValue nvAddress = NamedValueHelper.getNamedValueForName("address", dataMap);
                NamedValue nvPassword = NamedValueHelper.getNamedValueForName("password", dataMap);
                NamedValue nvPcc = NamedValueHelper.getNamedValueForName("pcc", dataMap);
                String account = null;
                String address = null;
                String password = null;
                String pcc = null;
                if (nvAccount != null) {
                    account = nvAccount.getValue();
                    // Entries are removed as they are read, so the migrated task keeps only the
                    // account reference.
                    dataMap.remove(nvAccount);
                }
                if (nvAddress != null) {
                    address = nvAddress.getValue();
                    dataMap.remove(nvAddress);
                }
                if (nvPassword != null) {
                    password = nvPassword.getValue();
                    dataMap.remove(nvPassword);
                }
                if (nvPcc != null) {
                    pcc = nvPcc.getValue();
                    dataMap.remove(nvPcc);
                }
                EntityContainer<SabreGdsAccount> accountCtr = getOrCreateSabreGdsAccount(account, address, password,
                        pcc, ctr.getEntity().getName());
                // The account is already saved by the helper before this task is saved with the
                // reference to it.
                dataMap.add(NamedValueHelper.namedValue("accountContainerUid", accountCtr.getUid()));
                ctr.getVersionInfo().setDataSource(UpdateScheduledTasksToUseGdsAccountUpdateHandler.class
                        .getSimpleName());
                EntityStorage.get().save(ctr, true);
            }
        }
    }

    /**
     * Matches on all four values with Objects.equals, so null equals null; the first matching
     * account in search order wins.
     */
    private EntityContainer<SabreGdsAccount> getOrCreateSabreGdsAccount(
            String account, String address, String password, String pcc, String taskName) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(
                GdsAccountIndex.Property.gds.name(), GdsName.SABRE));
        List<GdsAccountIndex> idxs = EntityStorage.get().search(GdsAccountIndex.class, query).getData();

        for (GdsAccountIndex idx : idxs) {
            EntityContainer<SabreGdsAccount> ctr = (EntityContainer<SabreGdsAccount>) (EntityContainer<?>) EntityStorage.get().resolve(idx.getSource());
            if (Objects.equals(ctr.getEntity().getAccount(), account)
                    && Objects.equals(ctr.getEntity().getAddress(), address)
                    && Objects.equals(ctr.getEntity().getPassword(), password)
                    && Objects.equals(ctr.getEntity().getPrimaryPCC(), pcc)) {
                return ctr;
            }
        }

        EntityContainer<SabreGdsAccount> ctr = new EntityContainer<>(SabreGdsAccount.class);
        ctr.getEntity().setGds(GdsName.SABRE);
        ctr.getEntity().setAccount(account);
        ctr.getEntity().setAddress(address);
        ctr.getEntity().setPassword(password);
        ctr.getEntity().setPrimaryPCC(pcc);
        // Name example: an address containing "cert" and task name "Rates" gives "Sabre CERT
        // Rates"; a null address is treated as empty and gives PROD.
        ctr.getEntity().setName(String.format("Sabre %s %s",
        (Optional.ofNullable(address).orElse("").contains("cert") ? "CERT" : "PROD"), taskName));
        ctr.getVersionInfo().setDataSource(UpdateScheduledTasksToUseGdsAccountUpdateHandler.class
                .getSimpleName());
        // Saved before returning, so the caller stores the uid of a persisted account.
        EntityStorage.get().save(ctr, true);
        return ctr;
    }

}
