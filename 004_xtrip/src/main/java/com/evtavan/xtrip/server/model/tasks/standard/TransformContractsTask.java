/*
 * Converts old-model contracts, whose customer list holds many entries, into a new-model Contract
 * per customer entry plus a ModelContract derived from the old contract. doJob searches old-model
 * customer index rows and groups them by their source contract. Each row is either recorded on the
 * shared ModelContract, when the supplier or customer is an "all agencies" or "all clients"
 * profile, or turned into a new Contract carrying that entry's number, dates, payments and links
 * to model contracts. Handled entries are then flagged as converted on the old contract. Changes
 * to existing model contracts and to the old contract go through LockUtil.lock before saving.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.helper.SearchHelper;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Contract2ModelContract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.ModelContract2Organization;
import com.evtavan.xtrip.common.model.profile.ModelContractIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PaymentConditions;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.TransformContractsTaskConfiguration;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class TransformContractsTask extends BaseLongRunningTask<TransformContractsTaskConfiguration> {

    /**
     * Task settings whose criterions are appended to the search in doJob. It must be set by
     * configure or fromXML before the job runs, or the first getCriterions call fails.
     */
    public TransformContractsTaskConfiguration config;

    @Override
    public L10nMessage getDescription() {
        // Uses the display name registered for the configuration class as the task description.
        return L10nResourcesManager.createL10nMessage(MetaRegistryHelper.getDisplayName(TransformContractsTaskConfiguration.class));
    }

    @Override
    public void configure(TransformContractsTaskConfiguration configuration) throws Exception {
        this.config = configuration;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Stores the configuration under the "config" child element; fromXML reads the same key
        // back, so the two names must stay in step.
        XHelper.writeObject(elm, "config", config);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        config = (TransformContractsTaskConfiguration) XHelper.readObject(elm, "config");
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        // Both profiles act as wildcard organizations: a row whose supplier or customer equals one
        // of them is folded into the model contract instead of producing a new contract. Either
        // may be null, and then the branches that compare against it are never taken.
        EntityReference<Organization> allAgenciesProfile = ProfileDao.findAllAgenciesProfile();
        EntityReference<Organization> allClientsProfile = ProfileDao.findAllClientsProfile();

        // Refreshes each profile reference before it is printed and compared; the events show
        // "нет" (none) when a profile was not found.
        EntityStorage.get().actualize(allAgenciesProfile);
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "Профиль все агенства: {0}", allAgenciesProfile != null ? allAgenciesProfile.toString() : "нет"));
        EntityStorage.get().actualize(allClientsProfile);
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "Профиль все клиенты: {0}", allClientsProfile != null ? allClientsProfile.toString() : "нет"));

        SearchQuery query = new SearchQuery();
        // Restricts the search to rows still in the old model, where newModel is false or was
        // never set; rows from new-model contracts are not picked up.
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ContractCustomerIndex.Property.newModel.name(), false),
                SearchCriterion.eq(ContractCustomerIndex.Property.newModel.name(), null)
        ));
        // Criteria from the configuration go into the same criterion list as the newModel
        // condition and further narrow which rows are processed.
        if (config.getCriterions() != null) {
            query.getCriteria().getCriterions().addAll(config.getCriterions());
        }
        List<ContractCustomerIndex> data = EntityStorage.get().search(ContractCustomerIndex.class, query).getData();
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "объектов: {0}", data.size()));

        // processedCount counts index rows across all groups and drives the percent progress;
        // reportedProgress holds the last value sent, so updates go out only in steps of at least
        // 5 percent.
        int processedCount = 0;
        int reportedProgress = 0;
        // Grouping by source contract lets each old contract be resolved once, share one lazily
        // obtained model contract and be marked converted in a single save. groupingBy builds a
        // hash map, so contracts are visited in no particular order.
        for (Map.Entry<EntityReference<Contract>, List<ContractCustomerIndex>> entry : data.stream().collect(
                Collectors.groupingBy(ContractCustomerIndex::getSource, Collectors.toList())
        ).entrySet()) {
            // When the old contract no longer resolves, its whole group is skipped without
            // advancing processedCount, so progress can stay below 100 until the final update
            // after the loop.
            EntityContainer<Contract> oldContractCtr = EntityStorage.get().resolve(entry.getKey());
            if (null == oldContractCtr) {
                continue;
            }
            // Collects the customer entries handled for this contract. The finally block flags
            // exactly these, so entries skipped for bad data or failed with an error stay
            // unflagged.
            List<ContractCustomerInfo> converted = new ArrayList<>();
            try {
                Contract oldContract = oldContractCtr.getEntity();
                EntityReference<ModelContract> modelContractRef = null;
                for (ContractCustomerIndex index : entry.getValue()) {
                    try {
                        // Checked for each row. Returning here still runs the finally block, so
                        // rows already handled in the current contract get flagged, but the final
                        // progress update, the completion event and the taskFinished call are
                        // skipped.
                        if (isToBeStopped()) {
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "задача остановлена"));
                            return;
                        }

                        // Progress is computed before the current row is counted. Example: with
                        // 200 rows the eleventh row gives 100 * 10 / 200 = 5, which is 5 above the
                        // initial 0, so 5 is reported and the next report waits for 10. data
                        // cannot be empty here because the loop runs over its rows.
                        int progress = 100 * processedCount++ / data.size();
                        if (progress - reportedProgress >= 5) {
                            reportedProgress = progress;
                            callback.updateProgress((byte) reportedProgress);
                        }

                        // A row is unusable without a navigation key, which is matched below
                        // against a customer entry's uid, or without a customer. A missing
                        // supplier also makes it unusable unless the row's contract type is
                        // VENDOR.
                        if (TextUtil.isBlank(index.getNavigationKey()) || ((index.getSupplier() == null) && (index.getContractType() != ContractType.VENDOR)) || (index.getCustomer() == null)) {
                            continue;
                        }
                        // The navigation key links the index row to one customer entry inside the
                        // old contract by uid. The row is skipped if no entry matches or if that
                        // entry has no customer of its own.
                        ContractCustomerInfo customerInfo = oldContract.getCustomers().stream()
                                .filter(ci -> Objects.equals(ci.getUid(), index.getNavigationKey()))
                                .findFirst().orElse(null);
                        if ((null == customerInfo) || (customerInfo.getCustomer() == null)) {
                            continue;
                        }
                        // A new-model contract with the same supplier, customer, number, vendor
                        // and type already exists, so nothing is created. The entry still counts
                        // as converted, which keeps reruns from creating duplicates.
                        if (isContractExists(index)) {
                            log.info("договор \"" + index.getNumber() + "\" (" + index.getSupplier() + ", " + index.getCustomer() + ") уже существует, пропускаем. " + index.getSource().getUid() + "/" + index.getNavigationKey());
                            // Skip notices become task events only when fewer than 20 rows were
                            // found; larger runs only write them to the log.
                            if (data.size() < 20) {
                                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "договор \"" + index.getNumber() + "\" (" + index.getSupplier() + ", " + index.getCustomer() + ") уже существует, пропускаем. " + index.getSource().getUid() + "/" + index.getNavigationKey()));
                            }
                            converted.add(customerInfo);
                            continue;
                        }

                        log.info("обрабатываем договор \"" + index.getNumber() + "\" (" + index.getSupplier() + ", " + index.getCustomer() + "). " + index.getSource().getUid() + "/" + index.getNavigationKey());
                        // The model contract is found or created once per old contract, and only
                        // when at least one row gets past the checks above.
                        if (null == modelContractRef) {
                            modelContractRef = createOrGetModelContract(oldContractCtr);
                        }

                        EntityReference<Organization> allSupplierRef = null;
                        EntityReference<Organization> allClientRef = null;
                        // The old contract's type decides which profiles act as wildcards. VENDOR
                        // treats only the customer side as "all agencies", SUBAGENCY treats both
                        // sides as "all agencies", and CLIENT treats the supplier as "all
                        // agencies" and the customer as "all clients". Any other type leaves both
                        // null, so its rows fall through to creating a new contract.
                        ContractType contractType = oldContract.getContractType();
                        if (contractType != null) {
                            switch (contractType) {
                                case VENDOR:
                                    allClientRef = allAgenciesProfile;
                                    break;
                                case SUBAGENCY:
                                    allSupplierRef = allAgenciesProfile;
                                    allClientRef = allAgenciesProfile;
                                    break;
                                case CLIENT:
                                    allSupplierRef = allAgenciesProfile;
                                    allClientRef = allClientsProfile;
                                    break;
                            }
                        }

                        // There are three wildcard cases. If both supplier and customer are
                        // wildcards, the model contract's type is set. If only the supplier is a
                        // wildcard, the real customer is added to the model contract; if only the
                        // customer is, the real supplier is added. Each case counts the entry as
                        // converted and creates no new contract.
                        if ((allSupplierRef != null) && Objects.equals(index.getSupplier(), allSupplierRef)) {
                            if ((allClientRef != null) && Objects.equals(index.getCustomer(), allClientRef)) {
                                // Runs under the model contract's lock on the container LockUtil
                                // supplies. Returning from the lambda only skips the save, so
                                // nothing is written when the type already matches.
                                LockUtil.lock(modelContractRef, modelContractCtr -> {
                                    ModelContract modalContract = modelContractCtr.getEntity();
                                    if (modalContract.getContractType() == contractType) {
                                        return;
                                    }
                                    modalContract.setContractType(contractType);
                                    modelContractCtr.getVersionInfo().setVersionNotes("attach to all contracts");
                                    modelContractCtr.getVersionInfo().setDataSource("transform-contracts-task");
                                    EntityStorage.get().save(modelContractCtr, true);
                                });
                                converted.add(customerInfo);
                                continue;

                            } else {
                                LockUtil.lock(modelContractRef, modelContractCtr -> {
                                    ModelContract modalContract = modelContractCtr.getEntity();
                                    // A customer link with the same organization, start date and
                                    // end date is not added twice; Objects.equals treats two null
                                    // dates as equal, so open-ended links are also matched.
                                    if (modalContract.getCustomers().stream().anyMatch(
                                            mc2o -> Objects.equals(mc2o.getOrganization(), index.getCustomer())
                                                    && Objects.equals(mc2o.getStartDate(), index.getStartDate())
                                                    && Objects.equals(mc2o.getEndDate(), index.getEndDate()))
                                    ) {
                                        return;
                                    }

                                    ModelContract2Organization mc2o = new ModelContract2Organization();
                                    mc2o.setOrganization(index.getCustomer());
                                    mc2o.setStartDate(index.getStartDate());
                                    mc2o.setEndDate(index.getEndDate());
                                    modalContract.getCustomers().add(mc2o);
                                    modelContractCtr.getVersionInfo().setVersionNotes("add customer " + index.getCustomer().getCaption() + "/" + index.getCustomer().getUid());
                                    modelContractCtr.getVersionInfo().setDataSource("transform-contracts-task");
                                    EntityStorage.get().save(modelContractCtr, true);
                                });
                                converted.add(customerInfo);
                                continue;
                            }

                        } else if ((allClientRef != null) && Objects.equals(index.getCustomer(), allClientRef)) {
                            LockUtil.lock(modelContractRef, modelContractCtr -> {
                                ModelContract modalContract = modelContractCtr.getEntity();
                                // Applies the same duplicate check as the customer branch, this
                                // time to the supplier list.
                                if (modalContract.getSuppliers().stream().anyMatch(
                                        mc2o -> Objects.equals(mc2o.getOrganization(), index.getSupplier())
                                                && Objects.equals(mc2o.getStartDate(), index.getStartDate())
                                                && Objects.equals(mc2o.getEndDate(), index.getEndDate()))
                                ) {
                                    return;
                                }

                                ModelContract2Organization mc2o = new ModelContract2Organization();
                                mc2o.setOrganization(index.getSupplier());
                                mc2o.setStartDate(index.getStartDate());
                                mc2o.setEndDate(index.getEndDate());
                                modalContract.getSuppliers().add(mc2o);
                                modelContractCtr.getVersionInfo().setVersionNotes("add supplier " + index.getSupplier().getCaption() + "/" + index.getSupplier().getUid());
                                modelContractCtr.getVersionInfo().setDataSource("transform-contracts-task");
                                EntityStorage.get().save(modelContractCtr, true);
                            });
                            converted.add(customerInfo);
                            continue;
                        }

                        // A customer that cannot be resolved is logged and skipped without adding
                        // the entry to converted.
                        if (EntityStorage.get().resolve(customerInfo.getCustomer()) == null) {
                            log.info("в договоре не валидный клиент \"" + index.getNumber() + "\" (" + index.getSupplier() + ", " + index.getCustomer() + ") уже существует, пропускаем. " + index.getSource().getUid() + "/" + index.getNavigationKey());
                            continue;
                        }
                        // Builds the new-model contract. Contract-wide fields come from the old
                        // contract, and per-customer fields such as number, customer, issue date,
                        // tour code, appendices, currency and payment terms come from the matched
                        // customer entry.
                        EntityContainer<Contract> newContractCtr = new EntityContainer<>(Contract.class);
                        Contract newContract = newContractCtr.getEntity();
                        newContract.setNewModel(true);
                        newContract.setDisabled(oldContract.isDisabled());
                        newContract.setName(generateContractName(oldContract, customerInfo, allAgenciesProfile, allClientsProfile));
                        newContract.setNotes(oldContract.getNotes());

                        newContract.setVendor(oldContract.getVendor());
                        newContract.setSupplier(oldContract.getSupplier());
                        newContract.setProvider(oldContract.getProvider());
                        newContract.setContractType(oldContract.getContractType());
                        newContract.setVATExemption(oldContract.isVATExemption());
                        newContract.setAgreementType(AgreementType.AGENCY_CONTRACT);

                        newContract.setNumber(customerInfo.getNumber());
                        newContract.setCustomer(customerInfo.getCustomer());
                        newContract.setIssueDate(customerInfo.getIssueDate());

                        // Start and end dates are widened over all old-model rows that match this
                        // supplier, customer, number, vendor and type, not taken from this entry
                        // alone.
                        MiscUtil.Pair<Date, Date> dates = getContractDates(oldContract, customerInfo);
                        newContract.setStartDate(dates.getFirst());
                        newContract.setEndDate(dates.getSecond());

                        newContract.setTourCode(customerInfo.getTourCode());
                        newContract.setVendorContractType(customerInfo.getVendorContractType());

                        newContract.getAppendices().addAll(customerInfo.getAppendices());
                        newContract.setPaymentCurrency(customerInfo.getPaymentCurrency());

                        // Payment conditions are copied field by field into the new contract's own
                        // object. If the entry's object is null, this throws and the Throwable
                        // catch below handles it, leaving the entry unconverted.
                        PaymentConditions newPaymentConditions = newContract.getPaymentConditions();
                        PaymentConditions oldPaymentConditions = customerInfo.getPaymentConditions();
                        newPaymentConditions.setDeposite(oldPaymentConditions.isDeposite());
                        newPaymentConditions.setDepositeAmount(oldPaymentConditions.getDepositeAmount());
                        newPaymentConditions.getPaymentItems().addAll(oldPaymentConditions.getPaymentItems());

                        newContract.getTchDirectContracts().addAll(customerInfo.getTchDirectContracts());
                        newContract.getExchangeRateConditions().addAll(customerInfo.getExchangeRateConditions());

                        newContract.setUseSeparateBSPContract(customerInfo.isUseSeparateBSPContract());

                        newContract.getFopSettings().addAll(customerInfo.getFopSettings());

                        // Must run after supplier, customer and contract type are set, because
                        // addModelContracts searches by those three values.
                        addModelContracts(newContract);

                        // Only contracts that are open-ended or end in the future can become
                        // default. Of those, a contract becomes default only when it has no vendor
                        // and no new-model default contract already exists for the row's supplier,
                        // customer and type. A contract that ended in the past keeps the flag at
                        // its initial value.
                        if (newContract.getEndDate() == null || newContract.getEndDate().after(new Date())) {
                            newContract.setDefaultContract(newContract.getVendor() == null && !hasDefaultContract(index));
                        }

                        newContractCtr.getVersionInfo().setVersionNotes("create");
                        newContractCtr.getVersionInfo().setDataSource("transform-contracts-task");
                        EntityStorage.get().save(newContractCtr, true);

                        converted.add(customerInfo);

                    } catch (InterruptedException e) {
                        log.error("interrupted", e);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "задача прервана", e, e.getMessage()));
                        throw e;

                    } catch (Throwable t) {
                        log.error("ошибка при обработке договора " + index.getName() + "/" + (index.getSource() != null ? index.getSource().getUid() : null) + "), customer=" + (index.getCustomer() != null ? index.getCustomer().getCaption() + "/" + index.getCustomer().getUid() : null), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "ошибка при обработке {0}", t, t.getMessage()));
                    }
                }
            } finally {
                // Runs even after a stop, an interruption or an error, so work already saved for
                // this contract is recorded on the old contract.
                markConverted(oldContractCtr, converted);
            }
        }
        // Reached only after all groups are processed; a stop request returns earlier and skips
        // these three calls.
        callback.updateProgress((byte) 100);
        callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "завершено"));
        callback.taskFinished();
    }

    /**
     * Keeps the old contract's name when the count below is exactly one; otherwise it appends the
     * entry's trimmed number and the customer's display name. Either way " (новый)" (new) is
     * appended. The two profile checks in the filter test the current customerInfo, not each
     * element. So the count equals the number of entries with a customer when the current customer
     * is neither profile, and zero otherwise. Example: an old contract "Air" with two customer
     * entries, for entry number "15" of customer "North", gives "Air 15 North (новый)".
     */
    protected String generateContractName(Contract oldContract, ContractCustomerInfo customerInfo, EntityReference<Organization> allAgenciesProfile, EntityReference<Organization> allClientsProfile) {
        String name;
        if (oldContract.getCustomers().stream()
                .filter(c -> (c.getCustomer() != null) && !Objects.equals(customerInfo.getCustomer(), allClientsProfile) && !Objects.equals(customerInfo.getCustomer(), allAgenciesProfile))
                .count() == 1) {
            name = oldContract.getName();
        } else {
            name = String.join(" ", oldContract.getName(), MiscUtil.guarded(customerInfo.getNumber()).trim(), getCustomerName(customerInfo.getCustomer()));
        }
        return name + " (новый)";
    }

    /**
     * Returns a readable customer label through a chain of fallbacks. A null reference gives
     * "(клиент отсутствует)" (no customer). An unresolvable reference gives its own trimmed text,
     * or that placeholder if the text is blank. Otherwise the short name is used, then the full
     * name, then the reference text even if blank.
     */
    protected String getCustomerName(EntityReference<Organization> customerRef) {
        if (null == customerRef) {
            return "(клиент отсутствует)";
        }
        EntityContainer<Organization> customerCtr = EntityStorage.get().resolve(customerRef);
        if (null == customerCtr) {
            String name = customerRef.toString().trim();
            return TextUtil.nonBlank(name) ? name : "(клиент отсутствует)";
        }
        String name = customerCtr.getEntity().getShortName().toString();
        if (TextUtil.nonBlank(name)) {
            return name;
        }
        name = customerCtr.getEntity().getFullName().toString();
        if (TextUtil.nonBlank(name)) {
            return name;
        }
        return customerRef.toString().trim();
    }

    /**
     * Flags each handled customer entry as converted on the old contract; an empty list returns
     * before taking the lock. Inside the lock, entries are looked up by uid in the container
     * LockUtil supplies rather than taken from the collected list. The contract is saved only if
     * at least one flag actually changed, so a repeated call writes nothing.
     */
    private void markConverted(EntityContainer<Contract> oldContractCtr, List<ContractCustomerInfo> customerInfoList) throws TimeoutException, InterruptedException {
        if (customerInfoList.isEmpty()) {
            return;
        }
        LockUtil.lock(oldContractCtr, oldContractCtr1 -> {
            boolean modified = false;
            for (ContractCustomerInfo customerInfo : customerInfoList) {
                ContractCustomerInfo ci = oldContractCtr1.getEntity().getCustomers().stream()
                        .filter(c -> Objects.equals(c.getUid(), customerInfo.getUid()))
                        .findFirst().orElse(null);
                if (ci != null && !ci.isConvertedToNewModel()) {
                    ci.setConvertedToNewModel(true);
                    modified = true;
                }
            }
            if (modified) {
                oldContractCtr1.getVersionInfo().setVersionNotes("mark converted customers");
                oldContractCtr1.getVersionInfo().setDataSource("transform-contracts-task");
                EntityStorage.get().save(oldContractCtr1, true);
            }
        });
    }

    // earliest start and latest end over matching old-model contracts; null means unbounded
    private MiscUtil.Pair<Date, Date> getContractDates(Contract oldContract, ContractCustomerInfo customerInfo) {
        // Matches old-model rows by the old contract's supplier, vendor and type and by the
        // entry's customer and number, so rows of other old contracts with the same values also
        // contribute to the period.
        List<ContractCustomerIndex> contracts = SearchHelper.searchEntity(ContractCustomerIndex.class,
                SearchCriterion.or(
                        SearchCriterion.eq(ContractCustomerIndex.Property.newModel.name(), null),
                        SearchCriterion.eq(ContractCustomerIndex.Property.newModel.name(), false)
                ),
                SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), oldContract.getSupplier()),
                SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), customerInfo.getCustomer()),
                SearchCriterion.eq(ContractCustomerIndex.Property.number.name(), customerInfo.getNumber()),
                SearchCriterion.eq(ContractCustomerIndex.Property.vendor.name(), oldContract.getVendor()),
                SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(), oldContract.getContractType())
        );
        MiscUtil.Pair<Date, Date> result = new MiscUtil.Pair<>();
        boolean first = true;
        // The first row seeds both dates and later rows widen them. A null start or end on any row
        // makes that bound null, and it then stays null because the later comparisons need a
        // non-null current value. Example: rows Jan 1–Jun 30 and Mar 1–Dec 31 give Jan 1–Dec 31;
        // adding a row with no end date gives Jan 1 with no end. With no matching rows, the newly
        // constructed pair is returned unchanged.
        for (ContractCustomerIndex index : contracts) {
            if (first) {
                result.setFirst(index.getStartDate());
                result.setSecond(index.getEndDate());
                first = false;
                continue;
            }
            if (index.getStartDate() == null) {
                result.setFirst(index.getStartDate());
            } else if ((result.getFirst() != null) && result.getFirst().after(index.getStartDate())) {
                result.setFirst(index.getStartDate());
            }
            if ((index.getEndDate() == null) || ((result.getSecond() != null) && result.getSecond().before(index.getEndDate()))) {
                result.setSecond(index.getEndDate());
            }
        }
        return result;
    }

    /**
     * True when a new-model contract with the same supplier, customer and type as the row is
     * already marked default.
     */
    private boolean hasDefaultContract(ContractCustomerIndex index) {
        return SearchHelper.hasEntity(ContractIndex.class,
                SearchCriterion.eq(ContractIndex.Property.newModel.name(), true),
                SearchCriterion.eq(ContractIndex.Property.supplier.name(), index.getSupplier()),
                SearchCriterion.eq(ContractIndex.Property.customer.name(), index.getCustomer()),
                SearchCriterion.eq(ContractIndex.Property.contractType.name(), index.getContractType()),
                SearchCriterion.eq(ContractIndex.Property.defaultContract.name(), true)
        );
    }

    /**
     * Links the new contract to the model contract of every old-model row with the same supplier,
     * customer and type, whatever its number, creating those model contracts if needed. Each link
     * carries that row's start and end dates. translateSupplierFees is true when
     * CollectionUtil.find returns no customer entry for the row's navigation key.
     */
    private void addModelContracts(Contract newContract) {
        List<ContractCustomerIndex> contracts = SearchHelper.searchEntity(ContractCustomerIndex.class,
                SearchCriterion.or(
                        SearchCriterion.eq(ContractCustomerIndex.Property.newModel.name(), null),
                        SearchCriterion.eq(ContractCustomerIndex.Property.newModel.name(), false)
                ),
                SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), newContract.getSupplier()),
                SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), newContract.getCustomer()),
                SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(), newContract.getContractType())
        );
        for (ContractCustomerIndex index : contracts) {
            EntityContainer<Contract> oldContractCtr = EntityStorage.get().resolve(index.getSource());
            if (null == oldContractCtr) {
                continue;
            }
            EntityReference<ModelContract> modelContractRef = createOrGetModelContract(oldContractCtr);
            Contract2ModelContract c2mc = new Contract2ModelContract();
            c2mc.setModelContract(modelContractRef);
            c2mc.setStartDate(index.getStartDate());
            c2mc.setEndDate(index.getEndDate());
            ContractCustomerInfo customerInfo = CollectionUtil.find(oldContractCtr.getEntity().getCustomers(), index.getNavigationKey());
            c2mc.setTranslateSupplierFees(null == customerInfo || customerInfo.isTranslateSupplierFees());
            newContract.getModelContracts().add(c2mc);
        }
    }

    /**
     * Checks whether a new-model contract already exists with the same supplier, customer, number,
     * vendor and type as the row.
     */
    private boolean isContractExists(ContractCustomerIndex index) {
        return SearchHelper.hasEntity(ContractIndex.class,
                SearchCriterion.eq(ContractIndex.Property.newModel.name(), true),
                SearchCriterion.eq(ContractIndex.Property.supplier.name(), index.getSupplier()),
                SearchCriterion.eq(ContractIndex.Property.customer.name(), index.getCustomer()),
                SearchCriterion.eq(ContractIndex.Property.number.name(), index.getNumber()),
                SearchCriterion.eq(ContractIndex.Property.vendor.name(), index.getVendor()),
                SearchCriterion.eq(ContractIndex.Property.contractType.name(), index.getContractType())
        );
    }

    /**
     * Returns the model contract whose sourceContract is the given old contract, taking the first
     * one that still resolves. Only when none is found is a new one built from the old contract's
     * fields, saved and returned. Because of this lookup, calls from doJob and from
     * addModelContracts reuse one model contract once the search can find it.
     */
    private EntityReference<ModelContract> createOrGetModelContract(EntityContainer<Contract> oldContractCtr) {
        EntityReference<Contract> oldContractRef = oldContractCtr.toReference();
        EntityContainer<ModelContract> modelContractCtr = SearchHelper.searchEntity(ModelContractIndex.class,
                        SearchCriterion.eq(ModelContractIndex.Property.sourceContract.name(), oldContractRef)).stream()
                .map(i -> EntityStorage.get().resolve(i.getSource()))
                .filter(Objects::nonNull)
                .findFirst().orElse(null);
        if (modelContractCtr != null) {
            return modelContractCtr.toReference();
        }

        Contract oldContract = oldContractCtr.getEntity();
        modelContractCtr = new EntityContainer<>(ModelContract.class);
        ModelContract modelContract = modelContractCtr.getEntity();

        modelContract.setDisabled(oldContract.isDisabled());
        modelContract.setPriority(oldContract.getPriority());
        modelContract.setName(oldContract.getName());
        modelContract.setNotes(oldContract.getNotes());
        modelContract.setRuleSet(oldContract.getRuleSet());
        // Copies agentClient through the generic property accessors. An IllegalArgumentException
        // from either call drops only this property, and creation continues.
        try {
            modelContract.setValue("agentClient", oldContract.getValue("agentClient"));
        } catch (IllegalArgumentException e) {
            // skip property
        }
        // Takes the first non-null notification date in the order of the old contract's customer
        // entries, which need not be the latest one.
        modelContract.setLastTchNotificationDate(oldContract.getCustomers().stream()
                .map(ContractCustomerInfo::getLastTchNotificationDate)
                .filter(Objects::nonNull)
                .findFirst().orElse(null));

        // This reference is what the sourceContract search at the start of this method matches, so
        // later calls find this model contract instead of creating another.
        modelContract.setSourceContract(oldContractRef);

        modelContractCtr.getVersionInfo().setVersionNotes("create");
        modelContractCtr.getVersionInfo().setDataSource("transform-contracts-task");
        EntityStorage.get().save(modelContractCtr, true);
        return modelContractCtr.toReference();
    }
}
