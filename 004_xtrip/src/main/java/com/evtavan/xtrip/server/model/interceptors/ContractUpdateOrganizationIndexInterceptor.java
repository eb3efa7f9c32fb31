/*
 * When a Contract is saved or deleted, works out which customer organizations the change affects
 * and refreshes their search indexes asynchronously. The old state comes from the current
 * operation context, and on delete the new state is passed as null. The affected set goes into a
 * session callback; when that callback runs, it submits an UpdateIndexesAsyncCommand. The command
 * rebuilds OrganizationIndex for each affected organization and then PersonIndex for each person
 * whose employment index points to it. Only customers are ever collected; the supplier is used
 * only to decide whether every customer is affected.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmploymentIndex;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContractUpdateOrganizationIndexInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (!Contract.class.getName().equals(data.getEntityType().getName())) {
            return;
        }

        final EntityContainer<Contract> newContractContainer = (EntityContainer<Contract>) (Object) data;
        // A null old container means the contract has no previous state, which
        // getOrganizationsRequiringIndexUpdate treats as a new contract.
        final EntityContainer<Contract> oldContractContainer = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();

        final Set<EntityReference<Organization>> organizationReferencesToUpdate = getOrganizationsRequiringIndexUpdate(newContractContainer, oldContractContainer);

        // An empty set still registers a callback; the command then loops over nothing.
        processIndexesUpdate(ss, organizationReferencesToUpdate);
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (!Contract.class.getName().equals(data.getEntityType().getName())) {
            return ;
        }
        
        final EntityContainer<Contract> oldContractContainer = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();

        // Passing null as the new state makes the method return all old customers.
        final Set<EntityReference<Organization>> organizationReferencesToUpdate = getOrganizationsRequiringIndexUpdate(null, oldContractContainer);

        processIndexesUpdate(ss, organizationReferencesToUpdate);
    }

    /**
     * Gets references to the OrganizationProfiles that require index updating.
     * 1. If the contract is removed, and old state saved - the old customer references must be returned.
     * 2. If the contract is newly created, - the new customer references must be returned.
     * 3. If there are no changes in the contract supplier/customers (the old contract matches the new one) no references are returned.
     * 4. If the supplier of the contract has changed, - then all customer references must be returned regardless of customer changes
     * 5. If a contract customer was added, then his reference is returned.
     * 6. If a contract customer was removed, then his reference is returned.
     */
    private Set<EntityReference<Organization>> getOrganizationsRequiringIndexUpdate(EntityContainer<Contract> newContractContainer,
            EntityContainer<Contract> oldContractContainer) {

        // Sets remove duplicates, so a customer listed twice, or present in both the old and new
        // lists, is updated once; this relies on EntityReference equality.
        final Set<EntityReference<Organization>> resultReferences = new HashSet<>();
        final Set<EntityReference<Organization>> newCustomers = new HashSet<>();
        EntityReference<Organization> newSupplier = null;
        if (newContractContainer != null) {
            final List<ContractCustomerInfo> newCustomerInfos = newContractContainer.getEntity().getCustomers();
            newSupplier = newContractContainer.getEntity().getSupplier();
            if (newCustomerInfos != null) {
                newCustomerInfos.forEach(customerInfo -> newCustomers.add(customerInfo.getCustomer()));
            }
        }

        //Если старая версия отсутствует, значит контракт только что создали
        if (oldContractContainer == null) {
            //И все его заказчики требуют обновления индекса
            resultReferences.addAll(newCustomers);
            return resultReferences;
        }
        
        final EntityReference<Organization> oldSupplier = oldContractContainer.getEntity().getSupplier();

        final Set<EntityReference<Organization>> oldCustomers = new HashSet<>();
        final List<ContractCustomerInfo> oldCustomerInfos = oldContractContainer.getEntity().getCustomers();
        if (oldCustomerInfos != null) {
            oldCustomerInfos.forEach(customerInfo -> oldCustomers.add(customerInfo.getCustomer()));
        }

        //Если новая версия отсутствует, значит контракт удалили
        if (newContractContainer == null) {
            //И все его старые заказчики требуют обновления индекса
            resultReferences.addAll(oldCustomers);
            return resultReferences;

        //если новая и старая версия присутствует, и изменился поставщик
        //то все новые и старые клиенты требуют обновления индекса
        } else if (newSupplier != null && !newSupplier.equals(oldSupplier)) {
            resultReferences.addAll(newCustomers);
            resultReferences.addAll(oldCustomers);
            return resultReferences;

        }

        // Example with the same supplier: old customers {A, B} and new customers {B, C} give A as
        // removed and C as added, so the result is {A, C}, and the unchanged B is skipped.
        newCustomers.stream().filter(customerReference -> !oldCustomers.contains(customerReference))
            .forEach(customerReference -> resultReferences.add(customerReference));

        oldCustomers.stream().filter(customerReference -> !newCustomers.contains(customerReference))
            .forEach(customerReference -> resultReferences.add(customerReference));

        return resultReferences;
    }

    private void processIndexesUpdate(SessionCallback ss, Set<EntityReference<Organization>> organizationReferencesToUpdate) {
        // The work is not done inline but added to the session's callbacks; the intersection cast
        // makes the lambda serializable, and the lambda captures the same set instance that is
        // handed to the command.
        ss.addCallback((Callback & Serializable) callbackSession -> {
            UpdateIndexesAsyncCommand updateIndexesAsyncCommand = new UpdateIndexesAsyncCommand(organizationReferencesToUpdate);
            // getClass() here is evaluated on the interceptor, so the interceptor's class name is
            // the first argument to the executor.
            AsyncExecutor.get().execute(getClass().getName(), updateIndexesAsyncCommand);
        });
    }

    //Асинхронно обновляет индексы организаций и их сотрудников.
    private static final class UpdateIndexesAsyncCommand implements AsyncCommand {

        private static final long serialVersionUID = -1832524118642408830L;

        /**
         * Holds the set passed in by reference; it is iterated twice, once for each index kind.
         */
        Set<EntityReference<Organization>> organizationReferences;

        UpdateIndexesAsyncCommand(Set<EntityReference<Organization>> organizationReferences) {
            this.organizationReferences = organizationReferences;
        }

        @Override
        public void run() throws Exception {
            // Organization indexes are rebuilt before person indexes, and each pass resolves the
            // references again.
            updateOrganizationIndex();

            updatePersonIndex();
        }

        private void updateOrganizationIndex() {
            for (EntityReference<Organization> organizationReference : organizationReferences) {
                // References that resolve to null are skipped.
                final EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(organizationReference);
                if (organizationContainer != null) {
                    // The same container is passed as both old and new state, and only
                    // OrganizationIndex is rebuilt.
                    LogicalStorage.get().getEntityStorage().updateIndexes(organizationContainer,
                        organizationContainer, Collections.singleton(OrganizationIndex.class), false);
                }
            }
        }

        private void updatePersonIndex() {
            for (EntityReference<Organization> organizationReference : organizationReferences) {
                final EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(organizationReference);
                if (organizationContainer != null) {
                    performUpdatePersonIndex(organizationContainer);
                }
            }
        }

        private void performUpdatePersonIndex(EntityContainer<Organization> organizationContainer) {
            // Finds employment index entries whose organization property equals this
            // organization's reference; a null data list leaves persons untouched.
            final SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions()
                .add(SearchCriterion.eq(PersonEmploymentIndex.Property.organization.name(), organizationContainer.toReference()));

            final List<PersonEmploymentIndex> personEmploymentIndexes = EntityStorage.get()
                .search(PersonEmploymentIndex.class, query).getData();
            if (personEmploymentIndexes != null) {
                for (PersonEmploymentIndex personEmploymentIndex : personEmploymentIndexes) {
                    // Entries without a source person, or whose person cannot be resolved, are
                    // skipped, so one such entry does not stop the rest.
                    if (personEmploymentIndex.getSource() == null) {
                        continue;
                    }
                    EntityContainer<Person> personContainer = EntityStorage.get().resolve(personEmploymentIndex.getSource());
                    if (personContainer == null) {
                        continue;
                    }
                    // Only PersonIndex is rebuilt for each employed person, again with the
                    // resolved container as both old and new state.
                    LogicalStorage.get().getEntityStorage().updateIndexes(personContainer,
                        personContainer, Collections.singleton(PersonIndex.class), false);
                }
            }
        }
    }
}
