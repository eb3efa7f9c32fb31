/*
 * Adds CO2_EMISSIONS to the AFS settings of every corporate client organization that is not a
 * retail profile. Organization references come from an index search and are gathered into a set,
 * so an organization with several matching entries is handled once. Organizations that already
 * list the type are not saved again, so a rerun changes only ones still missing it.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class ClientCo2EmissionsUpdateTask extends BaseLongRunningTask<Serializable> {
    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {

    }

    @Override
    public void configure(Serializable configuration) throws Exception {

    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.ClientCo2EmissionsUpdateTask_description);
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("client co2 emissions update started");
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.CORPORATE_CLIENT));
        Set<EntityReference<Organization>> organizationRefs = EntityStorage.get().search(OrganizationIndex.class, query).getData().
                stream().map(OrganizationIndex::getSource).collect(Collectors.toSet());
        int count = organizationRefs.size();
        int i = 0;
        for (EntityReference<Organization> orgRef : organizationRefs) {
            // A stop request returns at once, without calling taskFinished.
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            // Computed before i is incremented and sent only on every tenth organization; for
            // example, count 250 and i 10 give 4. count is at least 1 inside the loop, so there is
            // no division by zero.
            byte progress = (byte) (100 * i / count);
            log.debug(String.format("processing organization %s, %d of %d (%d%%)", orgRef, i, count, progress));
            if (i % 10 == 0) {
                callback.updateProgress(progress);
            }
            i++;
            EntityContainer<Organization> orgCtr = EntityStorage.get().resolve(orgRef);
            // References that resolve to nothing are skipped but still advance i.
            if (orgCtr == null) {
                continue;
            }
            if (ProfileHelper.isRetailProfile(orgCtr)) {
                continue;
            }
            Organization organization = orgCtr.getEntity();
            List<AFSType> afsTypes = StatisticsHelper.getAfsTypesFromString(organization.getAfsSettings());
            if (afsTypes.contains(AFSType.CO2_EMISSIONS)) {
                continue;
            }
            // The list from getAfsTypesFromString is changed in place and written back as names
            // joined by '|'. For example, a single existing type X becomes "X|CO2_EMISSIONS".
            afsTypes.add(AFSType.CO2_EMISSIONS);
            organization.setAfsSettings(afsTypes.stream().map(Enum::name).collect(Collectors.joining("|")));
            orgCtr.getVersionInfo().setDataSource("client-co2-emissions-update-task");
            EntityStorage.get().save(orgCtr, true);
        }
        callback.taskFinished();
        log.debug("client co2 emissions update finished");
    }
}
