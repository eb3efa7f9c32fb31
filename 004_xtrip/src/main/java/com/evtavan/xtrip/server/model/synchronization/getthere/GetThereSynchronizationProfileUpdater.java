/*
 * Runs as a scheduled job that pulls changed user profiles from a remote service and applies them
 * to the matching organizations. For each configured site and subsite, requestForProfileUpdates
 * sends query requests in pages of 50. It resumes from a start id stored in DB properties under a
 * key built from the site and subsite names, and saves the next start id when paging ends. doJob
 * then groups the returned profiles by organization code and looks up each organization. It
 * updates every person of a found organization and only logs the users of an organization it
 * cannot find.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.gds.sabre.GetThereHelper;
import com.evtavan.xtrip.common.model.profile.GetThereSettings;
import com.evtavan.xtrip.common.model.profile.GetThereSiteSettings;
import com.evtavan.xtrip.common.model.profile.GetThereSubsiteSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.dbproperties.LogicalDBPropertiesStorage;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetThereSynchronizationProfileUpdater extends BaseScheduledTask {

    /**
     * One static holder is passed into every execute call, for every site, subsite, page and run,
     * so whatever the helper stores in it is shared by all of them.
     */
    private static final ValueHolder<String> TRACE = new ValueHolder<String>();

    @Override
    @SuppressWarnings("unchecked")
    protected void doJob() throws Exception{
        // Starts empty so that if the request step throws, the grouping below gets an empty list
        // and no organization is processed.
        List<GetThereSynchronizationUserProfile> profiles = new ArrayList<GetThereSynchronizationUserProfile>();
        try {
            // A failed request is logged and the profiles fetched before it are still updated,
            // so the run does not abort.
            profiles = requestForProfileUpdates(CirHelper.getSettings());
        } catch (Exception e){
            log.error("Exception while sending request to GetThere", e);
        }

        // The map key is the organization code that is looked up below as a CRS profile code.
        Map<String, List<GetThereSynchronizationUserProfile>> personsByOrganization = GetThereSynchronizationUtil.arrangePersonsByOrganizations(profiles);

        // The raw Iterator and the cast on the next line are the reason for the unchecked
        // suppression on doJob.
        for (Iterator it = personsByOrganization.entrySet().iterator(); it.hasNext();){
            Map.Entry<String, List<GetThereSynchronizationUserProfile>> entry = (Map.Entry<String, List<GetThereSynchronizationUserProfile>>)it.next();
            String orgDkNumber = entry.getKey();
            log.debug("Processing user profile  for organization: " + orgDkNumber);
            EntityContainer<Organization> orgCont = ProfileDao.findProfileByCode(orgDkNumber, OrganizationIndex.class, true);
            // The resource ids of the group's users are joined with ", " for the log, for example
            // "a, b, c", and the whole group is skipped. The stored start id was already advanced
            // during the request step, so these users are not fetched again unless the service
            // returns them again.
            if (orgCont == null || orgCont.getEntity() == null){
                StringBuilder usersResourceId = new StringBuilder();
                for (GetThereSynchronizationUserProfile per : entry.getValue()){
                    if (usersResourceId.length() > 0){
                        usersResourceId.append(", ");
                    }
                    usersResourceId.append(per.getResourceId());
                }
                log.error("Failed to find organization by CRS_PROFILE code = " + orgDkNumber + " for users: " + usersResourceId);
                continue;
            }
            List<GetThereSynchronizationUserProfile> persons = entry.getValue();
            for (GetThereSynchronizationUserProfile person : persons){
                GetThereSynchronizationUtil.updatePersonInOrganization(orgCont, person);
            }
        }
    }

    /**
     * Each subsite is handled in turn: read its stored start id, send the first page, follow
     * further pages, then store the last next start id. If no id is stored yet, the value is null
     * and the query asks by start time instead (see the query request). The arguments "query" and
     * "query-user-profiles" become the request type and operation, and "50" is the page size.
     */
    private List<GetThereSynchronizationUserProfile> requestForProfileUpdates(PCIDSSServerExchangeSettings cirSettings) {
        List<GetThereSynchronizationUserProfile> profiles = new ArrayList<GetThereSynchronizationUserProfile>();
        LogicalDBPropertiesStorage dbProps = LogicalStorage.get().getDbPropertiesStorage();
        GetThereSettings getThereSettings = GetThereHelper.getGetThereSettings();
        try {
        for (GetThereSiteSettings st : getThereSettings.getSites()) {
            String siteName = st.getSiteName();
            String userName = st.getUserName();
            String password = st.getPassword();
            for (GetThereSubsiteSettings sub : st.getSubSites()) {
                String subsiteName = sub.getSubsiteName();
                // An empty uid is passed when the subsite has no agency.
                String orgMainAgencyUid = sub.getAgency() != null ? sub.getAgency().getUid() : "";
                String queryStartId = dbProps.getValue("get_there_sync.query-start-id" + siteName + subsiteName);
                GetThereSynchronizationRequestQuery request =
                        new GetThereSynchronizationRequestQuery(siteName, subsiteName, userName, password, "query", "query-user-profiles", queryStartId, "50");
                log.debug("Request prepared with transactionId = " + request.getTransactionId());
                GetThereSynchronizationResponse response = GetThereSynchronizationHelper.execute(request, TRACE, cirSettings, orgMainAgencyUid);
                // Only status code "1000" counts as success. With any other code the page's
                // profiles are dropped, but paging below still goes by the record count.
                if ("1000".equals(response.getStatusCode())){
                    profiles.addAll(response.getUserProfiles());
                } else {
                    log.error("Responce received with status code = " + response.getStatusCode() + ", status text = " + response.getStatusText());
                }
                // Another page is requested only when the last one came back full. The counts are
                // compared as strings against the requested maximum "50": a reply of "50" fetches
                // the next page, while "37", "0" or a missing count ends the loop.
                while (response.getRecordsReturned() != null && !"0".equals(response.getRecordsReturned())) {
                    if (TextUtil.isSame(request.getQueryMaxRecords(), response.getRecordsReturned())) {
                        if (!TextUtil.isBlank(response.getNextQueryStartId())) {
                            // If the reply has no next start id, the previous start id is sent
                            // again.
                            request.setQueryStartId(response.getNextQueryStartId());
                        }
                        // Each page gets a fresh transaction id. The request's time stamp stays as
                        // it was when the request was built.
                        request.updateTransactionId();
                        response = GetThereSynchronizationHelper.execute(request, TRACE, cirSettings, orgMainAgencyUid);
                        if ("1000".equals(response.getStatusCode())){
                            profiles.addAll(response.getUserProfiles());
                        } else {
                            log.error("Responce received with status code = " + response.getStatusCode() + ", status text = " + response.getStatusText());
                        }
                    } else {
                        break;
                    }
                }
                // Stores the next start id from the last response of this subsite. A blank id
                // leaves the stored value unchanged, so the next run resumes from the earlier
                // position.
                updateQueryStartId(siteName + subsiteName, dbProps, response.getNextQueryStartId());
            }
        }
        } catch (Exception e) {
            log.error("Exception while sending request to GetThere", e);
        }
        log.debug("Records returned: " + profiles.size());
        return profiles;
    }

    /**
     * Writes under the same key prefix that requestForProfileUpdates reads. Blank values are
     * ignored, so a stored id is never cleared here.
     */
    private synchronized void updateQueryStartId(String postfix, LogicalDBPropertiesStorage dbProps, String value){
        if (!TextUtil.isBlank(value)) {
            dbProps.putValue("get_there_sync.query-start-id" + postfix, value);
        }
    }
}
