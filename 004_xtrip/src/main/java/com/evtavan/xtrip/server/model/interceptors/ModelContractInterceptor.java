/*
 * Keeps contracts and their linked model contracts consistent when a Contract is saved or deleted,
 * and when a ModelContract is deleted. On save of a new-model Contract, it takes the symmetric
 * difference between the current and previous sets of model-contract references and queues a
 * session callback that rebuilds each affected model contract's indexes. It then collapses the
 * customers list to a single ContractCustomerInfo that mirrors the contract's own fields. On
 * deletion of a ModelContract, a session callback finds the contracts that reference it and runs
 * one asynchronous locked task per contract to strip the link and save. Both paths register
 * deferred work on the SessionCallback instead of doing it inline.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.helper.SearchHelper;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Contract2ModelContract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;

public class ModelContractInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        // Returns -1000, well below the 0, 1 and 2 returned by the other interceptors in this
        // package.
        return -1000.0;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // The check compares exact classes, so subclasses of Contract are not handled.
        if (!(data.getEntity().getClass().equals(Contract.class))) {
            return;
        }
        Contract contract = (Contract) data.getEntity();
        // Contracts not on the new model skip both the reindexing and the customer-info sync.
        if (!contract.isNewModel()) {
            return;
        }
        // The previous version is read only when a global operation context exists. Without one,
        // reindexing is skipped but the customer sync below still runs.
        if( LogicalStorage.get().getEntityStorage().isGlobalOperationContextAvailable()) {
            EntityContainer<Contract> old = LogicalStorage.get().getEntityStorage().<Contract>getLocalOperationContext(data.toReference()).getOldCtr();
            Set<EntityReference<ModelContract>> refs1=contract.getModelContracts().stream().map(Contract2ModelContract::getModelContract).collect(Collectors.toSet());
            // With no previous version, refs2 is empty, so every current model contract counts as
            // added.
            Set<EntityReference<ModelContract>> refs2=old!=null?old.getEntity().getModelContracts().stream().map(Contract2ModelContract::getModelContract).collect(Collectors.toSet()):Collections.emptySet();
            // model contracts added or removed since the previous version
            Set<EntityReference<ModelContract>> refs = new HashSet<>();
            // Example: old {A, B} and new {B, C} give refs {C, A}. B is unchanged and is not
            // reindexed.
            refs1.stream().filter(r -> !refs2.contains(r)).forEach(refs::add);
            refs2.stream().filter(r -> !refs1.contains(r)).forEach(refs::add);
            // An empty set registers no callback.
            reindexModelContracts(refs, ss);
        }
        List<ContractCustomerInfo> customers = contract.getCustomers();
        ContractCustomerInfo contractCustomerInfo;
        // Entries are dropped from the end until exactly one remains, so three entries become just
        // the first. An empty list gets a fresh entry instead.
        if(customers.size()>=1) {
            while(customers.size()>1){
                customers.remove(customers.size()-1);
            }
            contractCustomerInfo   = customers.get(0);
        } else {
            contractCustomerInfo  = new ContractCustomerInfo();
            contract.getCustomers().add(contractCustomerInfo);
        }
        // The single customer entry is overwritten from the contract's own fields on every save,
        // so values set on it directly do not survive.
        contractCustomerInfo.setDescription(contract.getNotes());
        contractCustomerInfo.setNumber(contract.getNumber());
        contractCustomerInfo.setCustomer(contract.getCustomer());
        contractCustomerInfo.setIssueDate(contract.getIssueDate());
        contractCustomerInfo.setStartDate(contract.getStartDate());
        contractCustomerInfo.setEndDate(contract.getEndDate());
        contractCustomerInfo.setTourCode(contract.getTourCode());
        contractCustomerInfo.setVendorContractType(contract.getVendorContractType());
        // The entry's collections are cleared and refilled rather than replaced, so its contents
        // match the contract's after each save.
        contractCustomerInfo.getAppendices().clear();
        contractCustomerInfo.getAppendices().addAll(contract.getAppendices());

        contractCustomerInfo.setPaymentCurrency(contract.getPaymentCurrency());
        // Payment conditions go through the generic setValue under the key "paymentConditions"
        // rather than a typed setter.
        contractCustomerInfo.setValue("paymentConditions", contract.getPaymentConditions());
        contractCustomerInfo.getExchangeRateConditions().clear();
        contractCustomerInfo.getExchangeRateConditions().addAll(contract.getExchangeRateConditions());
        contractCustomerInfo.getTchDirectContracts().clear();
        contractCustomerInfo.getTchDirectContracts().addAll(contract.getTchDirectContracts());
        contractCustomerInfo.getFopSettings().clear();
        contractCustomerInfo.getFopSettings().addAll(contract.getFopSettings());
    }

    @Override
    public void onDelete(SessionCallback ss,EntityContainer<?> data) throws Exception {
        // There are two exact-class cases. Deleting a Contract reindexes all its model contracts.
        // Deleting a ModelContract removes it from every contract that references it.
        if(data.getEntity().getClass().equals(Contract.class)) {
            Contract contract=(Contract)data.getEntity();
            if (!contract.isNewModel()) {
                return;
            }
            // All model contracts the deleted contract referenced are reindexed, with no
            // comparison against a previous version.
            Set<EntityReference<ModelContract>> refs=contract.getModelContracts().stream().map(Contract2ModelContract::getModelContract).collect(Collectors.toSet());
            reindexModelContracts(refs, ss);
        } else if(data.getEntity().getClass().equals(ModelContract.class)) {
            // Only this reference is captured by the serializable callback below, not the
            // container.
            EntityReference<?> ref=data.toReference();
            // The intersection cast makes the lambda both a Callback and Serializable.
            ss.addCallback((Callback & Serializable) session->{
                // Contracts are found through ContractIndex entries whose modelContracts property
                // contains the deleted reference. Entries without a source are dropped, and
                // duplicates collapse in the set.
                final Set<EntityReference<Contract>> contractRefs= SearchHelper.searchEntity(ContractIndex.class, SearchCriterion.contains(ContractIndex.Property.modelContracts.name(),ref)).
                        stream().
                        map(ContractIndex::getSource).
                        filter(Objects::nonNull).collect(Collectors.toSet());
                if(!contractRefs.isEmpty()) {
                    for(EntityReference<Contract> c:contractRefs){
                        // Each contract gets its own asynchronous command, and the edit runs
                        // inside LockUtil.lock on that contract's reference.
                        AsyncExecutor.get().execute("remove-model-contract-from-contract", (AsyncCommand & Serializable) () -> {
                            LockUtil.lock(c, (LockUtil.RunnableWithParameterAndException) locked -> {
                                EntityContainer<Contract> ctr=(EntityContainer<Contract>)locked;
                                // When the lock hands over no container, nothing is changed.
                                if (null == ctr) {
                                    return;
                                }
                                // Diagnostic logging of version count, identity hash and thread id
                                // runs only in the test environment.
                                if (Environment.isTest()) {
                                    LoggerFactory.getLogger(ModelContractInterceptor.class).info("CONTRACT VERSION:" + ctr.getVersionsCount() + ", REMOVE, id: " + System.identityHashCode(ctr) + ", THREAD: " + Thread.currentThread().getId());
                                }
                                // The contract is saved only when removeIf actually removed a
                                // link, so a contract that no longer holds the reference is not
                                // rewritten. The data source labels where this version came from.
                                if (ctr.getEntity().getModelContracts().removeIf(mc -> Objects.equals(mc.getModelContract(), ref))) {
                                    ctr.getVersionInfo().setDataSource("delete-model-container-interceptor");
                                    EntityStorage.get().save(ctr, true);
                                }
                            });
                        });
                    }
                }});
        }
    }

    /**
     * Queues one session callback that resolves each model contract and rebuilds its indexes,
     * passing the same container as both old and new. Unresolvable references are skipped, and a
     * failure on one reference is logged so the remaining ones are still processed.
     */
    private static void reindexModelContracts(Collection<EntityReference<ModelContract>> refs, SessionCallback ss) {
        if(!refs.isEmpty()) {
            ss.addCallback((Callback & Serializable) session->{
                for(EntityReference<ModelContract> ref:refs){
                    EntityContainer<ModelContract> ctr1=EntityStorage.get().resolve(ref);
                    if(ctr1!=null){
                        try{
                            LogicalStorage.get().getEntityStorage().updateIndexes(session,ctr1, ctr1);
                        }catch(Exception e){
                            LoggerFactory.getLogger(ModelContractInterceptor.class).error("unable to rebuild index of "+ref, e);
                        }
                    }
                }
            });
        }
    }
}
