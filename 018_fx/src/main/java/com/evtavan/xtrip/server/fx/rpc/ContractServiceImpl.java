/*
 * Builds the list of model-contract rows shown for one contract. Indirect rows come from model
 * contracts whose index matches the contract's supplier, customer or contract type. Direct rows
 * come from the contract's own model-contract bindings and also carry dates and the supplier-fee
 * flag. Indirect rows are added first and direct rows second, and each pass skips only duplicates
 * of its own kind, so one model contract can appear once indirectly and once directly. A contract
 * reference that does not resolve yields an empty list.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.ContractService;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.contract.Contract2ModelContractUIData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.ModelContractIndex;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.fx.util.DateUtil;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ContractServiceImpl extends BaseSecureServiceImpl implements ContractService {

    @Override
    public List<Contract2ModelContractUIData> getContract2ModelContractUIData(final ServiceInvocationContext ctx,
                                                                              final EntityReference<Contract> contractRef, SearchQuery query)
            throws ServiceException {
        DebugUtil.setThreadName("FxContractServiceImpl-getContract2ModelContractUIData");
        try {
            checkContext(ctx);
            // The caller's query object is changed: its limit is set to 0 and the match criterion
            // is appended to its criteria.
            query.setLimit(0);
            List<Contract2ModelContractUIData> result = new ArrayList<Contract2ModelContractUIData>();
            EntityStorage storage = EntityStorage.get();
                EntityContainer<Contract> container = storage.resolve(contractRef);
                if (container != null) {

                    List<SearchCriterion> searchCriterions = new ArrayList<>();

                    // The conditions are joined with OR, so matching any one of supplier, customer
                    // or contract type is enough. Suppliers and customers are matched with
                    // contains because they are collection properties of the index.
                    if (container.getEntity().getSupplier() != null) {
                        searchCriterions.add(SearchCriterion.contains(ModelContractIndex.Property.suppliers.name(),
                                container.getEntity().getSupplier()));
                    }
                    if (container.getEntity().getCustomer() != null) {
                        searchCriterions.add(SearchCriterion.contains(ModelContractIndex.Property.customers.name(),
                                container.getEntity().getCustomer()));
                    }
                    if (container.getEntity().getContractType() != null) {
                        searchCriterions.add(SearchCriterion.eq(ModelContractIndex.Property.contractType.name(),
                                container.getEntity().getContractType()));
                    }

                    query.getCriteria().getCriterions().add(SearchCriterion.or(searchCriterions.toArray(
                            new SearchCriterion[searchCriterions.size()])));

                    // Indirect rows take their name and priority from the index entry and have no
                    // dates. The priority stays unset when the index has none.
                    storage.search(ModelContractIndex.class, query).getData().forEach(index -> {

                        EntityReference<ModelContract> modelContractRef =
                                index.getSource();
                        // если такая непрямая строка уже добавлена, то пропускаем ее
                        if (result.stream().anyMatch(v ->
                                Objects.equals(modelContractRef, v.getSource()) && !v.isDirectBinding())) {
                            return;
                        }
                        Contract2ModelContractUIData view = new Contract2ModelContractUIData();
                        view.setName(index.getName());
                        if (index.getPriority() != null) {
                            view.setPriority(index.getPriority().toString());
                        }
                        if (index.getSource() != null) {
                            view.setSource(modelContractRef);
                        }
                        view.setDirectBinding(false);
                        result.add(view);
                    });

                    // Direct rows skip null bindings, bindings without a model-contract reference
                    // and references that do not resolve.
                    container.getEntity().getModelContracts().forEach(m2mc -> {
                        if (null == m2mc) {
                            return;
                        }
                        EntityReference<ModelContract> modelContractRef = m2mc.getModelContract();
                        // если уже есть прямое назначение, то не выводим строку
                        if (null == modelContractRef || result.stream().anyMatch(v ->
                                Objects.equals(modelContractRef, v.getSource()) && v.isDirectBinding())) {
                            return;
                        }
                        EntityContainer<ModelContract> modelContract = storage.resolve(modelContractRef);
                        if (modelContract == null) {
                            return;
                        }
                        Contract2ModelContractUIData view = new Contract2ModelContractUIData();
                        view.setName(modelContract.getEntity().getName());
                        // Name and priority come from the resolved model contract, not from its
                        // index.
                        view.setPriority(String.valueOf(modelContract.getEntity().getPriority()));
                        LocalDate startDate = DateUtil.asLocalDate(m2mc.getStartDate());
                        // Dates are formatted as zero-padded day, month and four-digit year,
                        // separated by dots, using the current locale. A missing start or end date
                        // becomes null.
                        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy",
                                LocaleManager.get().getCurrentLocale());
                        view.setStartDate(startDate == null ? null : startDate.format(dateFormatter));
                        LocalDate endDate = DateUtil.asLocalDate(m2mc.getEndDate());
                        view.setEndDate(endDate == null ? null : endDate.format(dateFormatter));
                        view.setSource(modelContractRef);
                        view.setDirectBinding(true);
                        view.setTranslateSupplierFees(m2mc.isTranslateSupplierFees());
                        result.add(view);
                    });
                }
            return result;
        } catch (Throwable t) {
            log.error("failed get Contract2ModelContractUIData", t);
            throw new ServiceException("failed load Contract data", t);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }
}
