/*
 * Applies three save-time steps to Organization entities and does nothing on delete. A brand-new
 * organization, one with no previous version in the local operation context, gets the current user
 * as author. A non-blank BIN must not already belong to another organization. When an existing
 * organization is updated, an asynchronous local task carries changed or removed cost code
 * properties over to the cost codes of persons employed there. The steps run in that order, so a
 * duplicate BIN throws before any propagation task is queued.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncCommandOption;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class OrganizationInterceptor implements EntityInterceptor {

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Matches on the container's entity type rather than the entity's runtime class.
        if (Organization.class.equals(data.getEntityType())) {
            this.setAuthor(data);
            // Validation runs after setAuthor but before the update task is queued, so a rejected
            // save queues nothing.
            this.validateOrganizationBin(data);
            this.updatePersonCostCodes(data);
        }
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public double getPriority() {
        return 0;
    }

    private void setAuthor(EntityContainer<?> data) {
        // No old container means this save creates the organization. Updates keep the existing
        // author.
        if (LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr() == null) {
            final Organization org = (Organization) data.getEntity();
            org.setAuthor(ProfileHelper.getCurrentUser());
        }
    }

    private void updatePersonCostCodes(EntityContainer<?> data) {
        final EntityContainer<? extends BaseEntity> oldCtr = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
        // Only updates are propagated, since a first save has no previous properties to compare
        // against.
        if (oldCtr != null) {
            final String className = this.getClass().getName();
            // The work runs asynchronously with the LOCAL option, under a lock key built from the
            // container and this class name. The serializable lambda captures data and oldCtr, so
            // it sees the versions as they were when onSave ran.
            AsyncExecutor.get().execute(className, (AsyncCommand & Serializable) () -> LockUtil.lock(LockUtil.getLockKey(data, className), (LockUtil.RunnableWithException) () -> {
                final Organization org = (Organization) data.getEntity();
                final Organization oldOrg = (Organization) oldCtr.getEntity();
                // Changed properties are keyed by uid. Collectors.toMap throws
                // IllegalStateException if two current properties share a uid.
                final Map<String, CostCodeProperties> changedProperties = org.getCostCodeProperties()
                        .stream()
                        .filter(ccp -> this.changedProperty(ccp, CollectionUtil.find(oldOrg.getCostCodeProperties(), ccp.getUid())))
                        .collect(Collectors.toMap(BaseIdentity::getUid, Function.identity()));
                // Deleted properties are old ones that the current list does not contain, judged
                // by CostCodeProperties equality.
                final Set<CostCodeProperties> deletedProperties = oldOrg.getCostCodeProperties()
                        .stream()
                        .filter(ccp -> !org.getCostCodeProperties().contains(ccp))
                        .collect(Collectors.toSet());
                // When nothing changed or was removed, no person search is run.
                if (!changedProperties.isEmpty() || !deletedProperties.isEmpty()) {
                    final SearchQuery query = new SearchQuery();
                    // Persons are found through PersonIndex entries whose employments contain this
                    // organization.
                    query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.employments.name(), org));
                    final List<PersonIndex> personIndices = EntityStorage.get().search(PersonIndex.class, query).getData();
                    for (final PersonIndex personIndex : personIndices) {
                        final EntityContainer<Person> personCtr = EntityStorage.get().resolve(personIndex.getSource());
                        if (personCtr != null) {
                            boolean changed = false;
                            // Cost codes without properties are skipped. Each matched code then
                            // has its properties replaced by the current instance with the same
                            // uid. Example: renaming property U from X to Y makes every person
                            // cost code that points to U point to the new Y instance.
                            final List<PersonCostCode> personCostCodes = personCtr.getEntity().getCostCodes()
                                    .stream()
                                    .filter(pcc -> pcc.getCostCodeProperties() != null)
                                    .filter(pcc -> changedProperties.containsKey(pcc.getCostCodeProperties().getUid())).collect(Collectors.toList());
                            for (final PersonCostCode costCode : personCostCodes) {
                                changed = true;
                                costCode.setCostCodeProperties(changedProperties.get(costCode.getCostCodeProperties().getUid()));
                            }
                            // Codes whose properties were deleted are removed. changed stays true
                            // if either step touched the person.
                            changed |= personCtr.getEntity().getCostCodes().removeIf(pcc -> deletedProperties.contains(pcc.getCostCodeProperties()));
                            // Each affected person is saved separately, and untouched persons are
                            // not rewritten.
                            if (changed) {
                                personCtr.getVersionInfo().setDataSource("update udid properties");
                                EntityStorage.get().save(personCtr, true);
                            }
                        }
                    }
                }
            }), AsyncCommandOption.LOCAL);
        }
    }

    /**
     * Reports a change when both properties exist and any listed field differs. It returns false
     * when either argument is null, so a property with no counterpart never counts as changed.
     */
    private boolean changedProperty(final CostCodeProperties first,
                                    final CostCodeProperties second) {
        if (first != null && second != null) {
            return !MiscUtil.equals(first.getType(), second.getType()) ||
                    !MiscUtil.equals(first.getName(), second.getName()) ||
                    !MiscUtil.equals(first.getCategory().getCode(), second.getCategory().getCode()) ||
                    !MiscUtil.equals(first.getStartDate(), second.getStartDate()) ||
                    !MiscUtil.equals(first.getEndDate(), second.getEndDate()) ||
                    !MiscUtil.equals(first.isSabreDropList(), second.isSabreDropList()) ||
                    !MiscUtil.equals(first.isDontSyncToSabre(), second.isDontSyncToSabre()) ||
                    !MiscUtil.equals(first.isPassValueInSabreToOrder(), second.isPassValueInSabreToOrder()) ||
                    !MiscUtil.equals(first.isCommon(), second.isCommon()) ||
                    !MiscUtil.equals(first.isPassengerUdid(), second.isPassengerUdid()) ||
                    !MiscUtil.equals(first.isShipmentCategory(), second.isShipmentCategory()) ||
                    !MiscUtil.equals(first.isDependant(), second.isDependant()) ||
                    !MiscUtil.equals(first.getDisplayType(), second.getDisplayType()) ||
                    !MiscUtil.equals(first.getDesignatorType(), second.getDesignatorType()) ||
                    !MiscUtil.equals(first.getFillingPoint(), second.getFillingPoint()) ||
                    !MiscUtil.equals(first.getMask(), second.getMask()) ||
                    !MiscUtil.equals(first.getSabreRemarks(), second.getSabreRemarks()) ||
                    !MiscUtil.equals(first.getSabreValue(), second.getSabreValue());
        }
        return false;
    }

    private void validateOrganizationBin(EntityContainer<?> data) {
        final Organization org = (Organization) data.getEntity();
        // Blank BINs skip the uniqueness check, so several organizations may leave the BIN empty.
        if (TextUtil.nonBlank(org.getBin())) {
            final SearchQuery query = new SearchQuery();
            // Index entries whose navigationKey equals this organization's uid are excluded, so
            // re-saving with its own BIN passes. Only a count is requested.
            query.getCriteria().getCriterions().add(SearchCriterion.ne("navigationKey", org.getUid()));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.bin.name(), org.getBin()));
            query.setResultMode(ResultMode.COUNT_ONLY);
            // Any other match aborts the save with an end-user error that carries the BIN.
            if (EntityStorage.get().search(OrganizationIndex.class, query).getTotalCount() > 0) {
                throw Xeption.forEndUser(Messages.organizationWithBinAlreadyExists, org.getBin());
            }
        }
    }
}
