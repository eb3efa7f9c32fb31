/*
 * Deletes user accounts that no person profile refers to by login name, together with their ACL
 * user and ACL entries, and skips the system and admin logins. doJob first counts all accounts for
 * progress, then pages through them ten at a time, sorted by login name. Each deletion is reported
 * as a warning event. Any exception ends the scan with a single error event, and taskFinished is
 * then still called, but a stop request returns without it.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.helper.AclHelper;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.List;

import org.w3c.dom.Element;

public class UserAccountsDeleteTask  extends BaseLongRunningTask<Serializable>{

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("Удаление учетных записей");//$NON-NLS-1$
    }

    @Override
    public void fromXML(Element elm) throws Exception {
    }

    @Override
    public void toXML(Element elm) throws Exception {
    }

    @Override
    public void configure(Serializable value) throws Exception {
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("user accounts delete started");//$NON-NLS-1$
        if (isToBeStopped()) {
            log.debug("task is interupted");//$NON-NLS-1$
            return;
        }
        try
        {
            int n=0;
            SearchQuery query=new SearchQuery();
            query.setResultMode(ResultMode.COUNT_ONLY);
            // The total is taken once as the progress denominator, so accounts added or removed
            // during the run are not reflected in it.
            int total=AssetsStorage.get().search(UserAccount.class, query).getTotalCount();
            // The same query object is reused for the data pages. Ordering by login name keeps the
            // rows in a stable order, which the offset arithmetic below depends on.
            query.getPreferredProperties().add(UserAccount.Property.loginName.name());
            query.getCriteria().getOrders().put(UserAccount.Property.loginName.name(), SortOrder.ASC);
            query.setResultMode(ResultMode.DATA_ONLY);
            int offset=0;
            // Deleting accounts shifts later rows toward lower offsets, so the offset grows only
            // by the number of accounts kept on the page.
            int limit=10;
            while(true){
                query.setOffset(offset);
                query.setLimit(limit);
                List<UserAccount> userAccounts=AssetsStorage.get().search(UserAccount.class, query).getData();
                int deleted=0;
                for(UserAccount userAccount:userAccounts){
                    if (isToBeStopped()) {
                        log.debug("task is interupted");//$NON-NLS-1$
                        return;
                    }
                    n++;
                    // n as a percentage of the starting count; for example, the 40th of 160
                    // accounts gives 25. Only every 20th account sends this to the callback, and
                    // the rest just log it.
                    byte progress=(byte)(100*n/total);
                    log.debug(String.format("processing user account %s of %s (%s%%)", String.valueOf(n), String.valueOf(total), String.valueOf(progress)));//$NON-NLS-1$
                    if(n%20==0){
                        callback.updateProgress(progress);
                    }
                    // System and admin accounts count toward progress but are never deleted.
                    if(userAccount.getLoginName().equals(AclHelper.system.getId()) || userAccount.getLoginName().equals(AclHelper.admin.getId()))
                        continue;
                    // An account is deleted only when no person is indexed under the same login
                    // name.
                    EntityContainer<Person> person=EntityStorage.get().find(PersonIndex.class, PersonIndex.Property.loginName.name(), userAccount.getLoginName());
                    if(person==null){
                        AssetsStorage.get().delete(userAccount);
                        deleted++;
                        // The server-side AclHelper, not the common one used above for the system
                        // and admin ids, looks up the ACL user and entries by login.
                        AclUser user=com.evtavan.xtrip.server.security.acl.helper.AclHelper.getUser(userAccount.getLoginName());
                        if(user!=null)
                            AssetsStorage.get().delete(user);
                        for(AclEntry entry:com.evtavan.xtrip.server.security.acl.helper.AclHelper.getEntries(userAccount.getLoginName())){
                            AssetsStorage.get().delete(entry);
                        }
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, "Учетная запись {0} удалена", userAccount.getLoginName()));//$NON-NLS-1$
                    }
                }
                // A short page marks the end of the data. With exactly ten accounts left, one more
                // empty page is fetched before the loop stops.
                if(userAccounts.size()<limit)
                    break;
                // For example, when a page of ten has three deletions, the next page starts seven
                // rows further on, right after the seven accounts that remain.
                offset+=limit-deleted;
            }
        }
        catch(Exception e){
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при удалении учетных записей"));//$NON-NLS-1$
            log.error(String.format("error occured during user accounts delete"), e); //$NON-NLS-1$
        }
        callback.taskFinished();
        log.debug("user accounts delete finished");//$NON-NLS-1$
    }

}
