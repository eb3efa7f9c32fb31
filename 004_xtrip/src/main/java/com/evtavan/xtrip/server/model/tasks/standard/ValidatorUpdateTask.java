/*
 * Fills in a missing blank owner on validators, choosing it from the organizations that ProfileDao
 * finds for the validator's airline. doJob searches the validator index for entries with a null
 * blank owner and resolves each entry's sales point once. It then updates that sales point's
 * validators that lack an owner and saves the sales point when anything changed. Warnings are
 * added for validators with no airline, with no candidate owner or with several candidates. The
 * finally block calls taskFinished even when an exception escapes.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class ValidatorUpdateTask extends BaseLongRunningTask<Serializable> {

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.ValidatorUpdateTask_replaceAirlineBlankOwner);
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
        log.debug("update started");//$NON-NLS-1$
        try {
            // Several index entries can point to the same sales point; this set makes sure each
            // sales point is resolved and saved at most once.
            Set<EntityReference<SalesPoint>> processed = new HashSet<EntityReference<SalesPoint>>();
            SearchQuery query = new SearchQuery();
            // Matches index entries whose blankOwner is null, that is, validators that still have
            // no owner.
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ValidatorIndex.Property.blankOwner.name(), null));
            List<ValidatorIndex> data = EntityStorage.get().search(ValidatorIndex.class, query).getData();
            log.debug(String.format("got %s validators to update", Integer.toString(data.size())));//$NON-NLS-1$
            for (ValidatorIndex index : data) {
                log.debug(String.format("processing validator %s of sales point %s", index.getNumber(), index.getSource())); //$NON-NLS-1$
                if (processed.contains(index.getSource())) {
                    log.debug(String.format("sales point %s was already processed", index.getSource())); //$NON-NLS-1$
                    continue;
                }
                processed.add(index.getSource());
                // The whole sales point is loaded, because its validators are edited in place and
                // saved with it.
                EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(index.getSource());
                boolean changed = false;
                // Every validator of the sales point without a blank owner is assigned one; those
                // that already had a blank owner are kept as they are.
                for (Validator val : ctr.getEntity().getValidators()) {
                    log.debug("processing validator " + val.getNumber());//$NON-NLS-1$
                    if (val.getBlankOwner() != null) {
                        continue;
                    }
                    // A validator with no airline cannot be matched to an owner, so it gets a
                    // warning and stays unchanged.
                    if (val.getAirline() == null) {
                        log.debug(String.format("there is no airline in validator %s", val.getNumber()));//$NON-NLS-1$
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, Messages.ValidatorUpdateTask_validatorNotDefineAirline,
                                val.getNumber()));
                        continue;
                    }
                    // Candidate blank owners for the airline. With none, the validator stays
                    // unchanged and a warning names it and its airline.
                    List<EntityContainer<Organization>> lst = ProfileDao.getBlankOwnersByAirline(val.getAirline());
                    if (lst.isEmpty()) {
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, Messages.ValidatorUpdateTask_errorUpdatingValidator,
                                val.getNumber(), val.getAirline().toString()));
                        log.debug(String.format("unable to find blankowner for airline %s", val.getAirline()));//$NON-NLS-1$
                        continue;
                    }
                    // With several candidates the first one in the list is used, and a warning
                    // names the index entry number, the airline and the chosen owner.
                    EntityReference<Organization> blankOwner = lst.get(0).toReference();
                    if (lst.size() > 1) {
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, Messages.ValidatorUpdateTask_errorUpdateValidator,
                                index.getNumber(), val.getAirline().toString(), blankOwner.toString()));
                        log.debug(String.format("found few blankowner for airline %s, %s will be used", val.getAirline(), blankOwner));//$NON-NLS-1$

                    }
                    // The change is made only on the loaded entity and reaches storage through the
                    // single save after the loop.
                    val.setBlankOwner(blankOwner);
                    callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.ValidatorUpdateTask_validatorUpdated,
                            val.getAirline().toString(), blankOwner.toString()));
                    log.debug("validator was updated");         //$NON-NLS-1$
                    changed = true;
                }
                if (changed) {
                    // Saved only when at least one validator got an owner, so a sales point whose
                    // validators were all skipped keeps its stored version untouched. The data
                    // source records this task as the writer of the new version.
                    ctr.getVersionInfo().setDataSource("validator update task");  //$NON-NLS-1$
                    EntityStorage.get().save(ctr, true);
                }
            }
        } finally {
            log.debug("update finished");   //$NON-NLS-1$
            callback.taskFinished();
        }
    }

    /**
     * Reports an indefinite length; doJob sends events but no progress updates.
     */
    @Override
    public boolean isIndefinite() {
        return true;
    }
}
