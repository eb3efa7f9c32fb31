/*
 * Moves the applied rules stored inside shipments into separate per-product
 * ShipmentProductAppliedRules records. On a fresh start, updateUids fills toProceed with the uids
 * of shipments dated in the configured period, optionally for one customer. doJob then handles
 * each shipment: it skips shipments that already have such records, loads every stored version,
 * groups each version's rules by product uid and merges them into one record per product.
 * toProceed and count are written and read through toXML/fromXML. Each finished uid is removed
 * from toProceed, so a restored task resumes with the remaining uids and measures progress against
 * the first total. configure or fromXML must set configuration before doJob reads it.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentAppliedRulesMigrateTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.ShipmentIndex;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRules;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRulesIndex;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

@SuppressWarnings("serial")
public class ShipmentAppliedRulesMigrateTask extends BaseLongRunningTask<ShipmentAppliedRulesMigrateTaskConfiguration> {

    /**
     * Holds the period and the optional customer. It is serialized with the task, so a restored
     * run keeps the same settings.
     */
    private ShipmentAppliedRulesMigrateTaskConfiguration configuration;
    /**
     * Shipment uids still to process, kept in insertion order. updateUids fills it only when it is
     * empty, and doJob removes entries as it finishes them.
     */
    final Set<String> toProceed = new LinkedHashSet<>();
    /**
     * -1 means the total is not known yet. doJob sets it once from the size of toProceed, and
     * toXML/fromXML keep it across restarts.
     */
    private int count = -1;

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeObject(elm, "configuration", configuration);
        Element countElement= XmlUtil.addElement(elm, "count");
        countElement.setAttribute("value", String.valueOf(count));
        for(String item : toProceed) {
            final Element itemElement = XmlUtil.addElement(elm, "item");
            // Each remaining uid becomes one item element. fromXML reads them back in document
            // order.
            itemElement.setAttribute("uid", item.trim());
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // If the count element is absent, count stays -1 and doJob recomputes it from the restored
        // toProceed.
        configuration=XHelper.readObject(elm, "configuration");
        final Element countElement = XmlUtil.getElement(elm, "count");
        if(countElement!=null) {
            // A non-numeric or empty value attribute makes parseInt throw, and the task is not
            // restored.
            count=Integer.parseInt(countElement.getAttribute("value"));
        }
        for (Element element : XmlUtil.getElements(elm, "item")) {
            toProceed.add(element.getAttribute("uid"));
        }
    }

    @Override
    public void configure(ShipmentAppliedRulesMigrateTaskConfiguration configuration) throws Exception {
        this.configuration=configuration;
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.ShipmentAppliedRulesMigrateTask_description);
    }


    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {

        log.debug("shipment applied rules migration started");
        // Used only to render dates in log lines and events.
        final SimpleDateFormat format=new SimpleDateFormat("dd.MM.yyyy HH:mm");
        Date startDate = configuration.getStartDate();
        if (startDate == null) {
            // default start: 10 October 2022
            final Calendar calendar = Calendar.getInstance();
            calendar.set(2022, 9, 10, 0,0,0);
            startDate = calendar.getTime();
        }

        // A missing end date defaults to the moment the job runs.
        Date endDate = configuration.getEndDate();
        if (endDate == null) {
            endDate = new Date();
        }

        // Returns at once when toProceed holds restored uids, so the period is searched again only
        // when the set is empty.
        updateUids(startDate, endDate);

        // count survives a restart, so progress continues from the already processed part
        if(count==-1) {
            count=toProceed.size();
        }

        // n starts at the number already done. For example, with count 200 and 150 uids left, n is
        // 50, the first pass makes it 51, and progress is 100*51/200 = 25.
        int n = count-toProceed.size();
        log.debug(String.format("%s shipments found for period %s - %s", count, format.format(startDate), format.format(endDate)));
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "Количество реализаций за период {0} - {1}: {2}", format.format(startDate), format.format(endDate), count));

        for (Iterator<String> iterator = toProceed.iterator(); iterator.hasNext();) {
            n++;
            final String uid = iterator.next();
            // Checked before any loading. The current uid is not removed and taskFinished is not
            // called, so a resumed run starts with this shipment.
            if (isToBeStopped()) {
                log.debug(String.format("task is interrupted while processing shipmentContainer %s", uid));
                return;
            }


            log.debug(String.format("processing shipmentContainer %s", uid));

            final byte progress = (byte) (100 * n / count);
            // Progress is pushed on every 10th shipment only.
            if (n % 10 == 0) {
                callback.updateProgress(progress);
            }

            final EntityContainer<Shipment> shipmentContainer = EntityStorage.get().load(Shipment.class, uid);
            // A shipment that cannot be loaded produces no records, but its uid is still removed
            // below.
            if(shipmentContainer != null) {
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "Реализация: {0} от {1}", shipmentContainer.getEntity().getNumber(), shipmentContainer.getEntity().getDate()));
                final EntityReference<Shipment> shipmentReference = shipmentContainer.toReference();
                // This keeps reruns from duplicating records. Because this continue bypasses
                // iterator.remove(), the uid stays in toProceed and toXML writes it out.
                if (isAppliedRulesExists(shipmentReference)){
                    log.debug(String.format("ShipmentProductAppliedRules for shipment %s already exist", uid));
                    continue;
                }

                final List<VersionInfo> versionInfos = LogicalStorage.get().getEntityStorage().getVersionInfos(shipmentReference);

                // applied rules per product, merged over all shipment versions
                final Map<String, EntityContainer<ShipmentProductAppliedRules>> resultAppliedRules = new HashMap<>();
                // Product uid maps to the record being built. It spans all versions of this one
                // shipment and is rebuilt for the next shipment.
                for(VersionInfo versionInfo : versionInfos) {
                    EntityContainer<Shipment> ctr = null;
                    try {
                        // A version that fails to load is reported as a warning and skipped. Later
                        // versions are still merged.
                        ctr = EntityStorage.get().load(shipmentContainer.getEntityType(),shipmentContainer.getUid(),versionInfo.getVersionNumber());
                    } catch (Exception e) {
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, "Ошибка загрузки реализации: {0} {1}", shipmentReference.toString(), e.toString()));
                    }

                    if (ctr == null){
                        continue;
                    }

                    log.debug(String.format("processing shipmentCtr %s version number %s", ctr.getUid(), versionInfo.getVersionNumber()));

                    // Rules without a product uid cannot be grouped by product and are skipped.
                    final Map<String, List<AppliedRule>> appliedRulesMap = ctr.getEntity().getAppliedRules().stream().filter(rule -> rule.getProductUid() != null).collect(Collectors.groupingBy(AppliedRule::getProductUid));

                    for (Map.Entry<String, List<AppliedRule>> entry : appliedRulesMap.entrySet()) {

                        // Product uids that match no CommonProductIndex navigationKey get no
                        // record.
                        if(isProductFound(entry.getKey())) {
                            log.debug(String.format("%s appliedRules found for product %s", entry.getValue().size(), entry.getKey()));
                            EntityContainer<ShipmentProductAppliedRules> existCtr = resultAppliedRules.get(entry.getKey());

                            if (existCtr == null) {
                                final ShipmentProductAppliedRules shipmentProductAppliedRules = new ShipmentProductAppliedRules();
                                // The first version that mentions a product seeds the record with
                                // that version's rule objects and a reference to the shipment.
                                shipmentProductAppliedRules.getAppliedRules().addAll(entry.getValue());
                                shipmentProductAppliedRules.setShipment(shipmentReference);
                                existCtr = EntityContainer.create(shipmentProductAppliedRules);
                                resultAppliedRules.put(entry.getKey(), existCtr);
                            } else {
                                final List<AppliedRule> existAppliedRules = existCtr.getEntity().getAppliedRules();
                                // Rules whose ruleUid is missing from this version are dropped.
                                // The merged list therefore follows the latest processed version
                                // while keeping data from earlier ones.
                                existAppliedRules.removeIf(existRule -> entry.getValue().stream().noneMatch(rule -> MiscUtil.equals(existRule.getRuleUid(), rule.getRuleUid())));

                                for (AppliedRule appliedRule : entry.getValue()) {
                                    final AppliedRule existAppliedRule = existAppliedRules.stream().filter(item -> MiscUtil.equals(item.getRuleUid(), appliedRule.getRuleUid())).findFirst().orElse(null);

                                    // A matching earlier rule passes its calculationDate and uid
                                    // to the new rule, which then replaces it. Example: earlier
                                    // {A, B}, this version {B, C}. A is dropped, the new B takes
                                    // the old B's date and uid, C is appended, and the result is
                                    // {B, C}.
                                    if (existAppliedRule != null) {
                                        final Date calculationDate = existAppliedRule.getCalculationDate();
                                        final String ruleUid = existAppliedRule.getUid();
                                        appliedRule.setCalculationDate(calculationDate);
                                        appliedRule.setUid(ruleUid);
                                        existAppliedRules.remove(existAppliedRule);
                                    }

                                    existAppliedRules.add(appliedRule);
                                }
                            }
                            // Tags the saved version as written by this task.
                            existCtr.getVersionInfo().setDataSource("ShipmentAppliedRulesMigrateTask");
                            // Runs once per product for every version, so the same container is
                            // saved again as later versions merge in.
                            EntityStorage.get().save(existCtr, true);
                        }
                    }
                }
            }

            // Removes the uid only after all of its versions are handled, so toXML never lists a
            // finished shipment.
            iterator.remove();
        }
        log.debug("shipment applied rules migration finished");
        // Reached only when the loop ends without being stopped.
        callback.taskFinished();
    }

    /**
     * True when at least one CommonProductIndex entry has this uid as its navigationKey. It runs
     * one search per product in every version.
     */
    private boolean isProductFound(String productUid) {
        final SearchQuery query=new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq("navigationKey", productUid));
        return EntityStorage.get().search(CommonProductIndex.class, query).getData().size() != 0;
    }

    /**
     * True when any ShipmentProductAppliedRulesIndex entry references this shipment.
     */
    private boolean isAppliedRulesExists(EntityReference<Shipment> shipment) {
        final SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ShipmentProductAppliedRulesIndex.Property.shipment.name(), shipment));
        return !EntityStorage.get().search(ShipmentProductAppliedRulesIndex.class, query).getData().isEmpty();
    }

    /**
     * Runs the search only on a fresh start. A restored, non-empty toProceed is left as it is.
     */
    private void updateUids(Date startDate, Date endDate) {
        if (!toProceed.isEmpty()) {
            return;
        }

        final EntityStorage entityStorage = EntityStorage.get();
        final EntityReference<Organization> customer = configuration.getCustomer();
        final SearchQuery query = new SearchQuery();
        // Both date bounds are inclusive.
        query.getCriteria().getCriterions().add(SearchCriterion.ge(ShipmentIndex.Property.date.name(), startDate));
        query.getCriteria().getCriterions().add(SearchCriterion.le(ShipmentIndex.Property.date.name(), endDate));
        if (customer != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ShipmentIndex.Property.customer.name(), customer));
        }
        // Each index entry is resolved to its shipment, and unresolvable ones are dropped.
        // Collecting into a set merges duplicate uids, and the order follows that set's iteration.
        final Set<String> uids = entityStorage.search(ShipmentIndex.class, query)
                .getData()
                .stream()
                .map(item -> entityStorage.resolve(item.getSource()))
                .filter(Objects::nonNull)
                .map(c -> c.getUid())
                .collect(Collectors.toSet());
        toProceed.addAll(uids);
    }
}
