/*
 * Pages through user accounts sorted by login name, 100 at a time. For each account with a login
 * but no email, it finds the person with that login and copies that person's first email address.
 * Each failure adds an error through the callback. A full run ends with a count message and
 * taskFinished, while a stop request, checked before each account, ends the run without them. The
 * task has no settings of its own, so its XML and configure methods do nothing.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Fills the blank email of each user account with the first non-blank email of the person with
 * the same login. Accounts with an email or without such a person are left as they are.
 */
public class PopulateUserAccountEmailFromLinkedProfileTask extends BaseLongRunningTask<Serializable> {

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("Заполнение электронной почты учетных записей из профилей");//$NON-NLS-1$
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
        log.debug("populating user accounts emails started");//$NON-NLS-1$
        SearchQuery query = new SearchQuery();
        // Sorting by login gives pages a fixed order; the query has no filter, so saving an email
        // does not move accounts between pages.
        query.getCriteria().getOrders().put(UserAccount.Property.loginName.name(), SortOrder.ASC);
        int offset = 0;
        int limit = 100;
        int updated = 0;
        // Stops when a page comes back short: 250 accounts give pages of 100, 100 and 50 and stop
        // after the third; exactly 200 needs a third, empty page to stop.
        while (true) {
            query.setOffset(offset);
            query.setLimit(limit);
            List<UserAccount> userAccounts = AssetsStorage.get().search(UserAccount.class, query).getData();
            for (UserAccount userAccount : userAccounts) {
                // Returning here skips the summary message and taskFinished.
                if (isToBeStopped()) {
                    log.debug("task is interrupted");//$NON-NLS-1$
                    return;
                }
                // Accounts that already have an email are left alone, and those without a login
                // cannot be matched to a person.
                if (TextUtil.nonBlank(userAccount.getEmail()) || TextUtil.isBlank(userAccount.getLoginName())) {
                    continue;
                }
                try {
                    // Null when no person has this login, which leaves the account unchanged.
                    EntityContainer<Person> person = EntityStorage.get().find(PersonIndex.class, PersonIndex.Property.loginName.name(), userAccount.getLoginName());
                    String email = person == null ? null : getEmail(person.getEntity());
                    if (email != null) {
                        userAccount.setEmail(email);
                        AssetsStorage.get().save(userAccount);
                        updated++;
                    }
                } catch (Exception e) {
                    log.error(String.format("unable to populate email of user account %s", userAccount.getLoginName()), e);//$NON-NLS-1$
                    error(callback, e, "Не удалось заполнить электронную почту учетной записи {0}", userAccount.getLoginName());//$NON-NLS-1$
                }
            }
            if (userAccounts.size() < limit) {
                break;
            }
            offset += limit;
        }
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "Заполнена электронная почта {0} учетных записей", updated));//$NON-NLS-1$
        callback.taskFinished();
        log.debug("populating user accounts emails finished");//$NON-NLS-1$
    }

    /**
     * The first communication in list order that is EMAIL with a non-blank value; null when there
     * is none.
     */
    private static String getEmail(Person person) {
        for (PersonCommunication communication : person.getCommunications()) {
            if (CommunicationType.EMAIL.equals(communication.getType()) && TextUtil.nonBlank(communication.getSense())) {
                return communication.getSense();
            }
        }
        return null;
    }
}
