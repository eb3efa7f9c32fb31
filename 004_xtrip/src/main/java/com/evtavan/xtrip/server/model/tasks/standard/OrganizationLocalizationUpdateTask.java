/*
 * Moves organization name and address texts stored under the root locale to the locale chosen in
 * the task configuration, as a long-running task that can resume. The queue of organization uids
 * is an insertion-ordered set, and toXML and fromXML persist it together with the configuration,
 * so a task restored after a stop carries on with what was left. doJob fills the queue through
 * updateUids only when it is empty. It then loads, rewrites and saves each organization, dropping
 * each uid from the queue once it has been handled, whether or not that succeeded.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.ProfileLocalizationTaskConfiguration;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.w3c.dom.Element;

public class OrganizationLocalizationUpdateTask extends BaseLongRunningTask<ProfileLocalizationTaskConfiguration> {
    /**
     * Set either by configure or by fromXML; toXML and doJob read it, so one of those must run
     * first.
     */
    private ProfileLocalizationTaskConfiguration configuration;
    /**
     * Uids still to process, in the order they were added; as a set it drops duplicate uids read
     * from XML or returned by storage.
     */
    private final Set<String> toProceed = new LinkedHashSet<>();

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.OrganizationLocalizationUpdateTask_updateLocalization);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The configuration is rebuilt from the same element that holds the item children,
        // mirroring toXML, which writes both into one element.
        configuration = new ProfileLocalizationTaskConfiguration();
        configuration.fromXML(elm);
        for (Element element : XmlUtil.getElements(elm, "item")) {
            toProceed.add(element.getAttribute("uid"));
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        configuration.toXML(elm);
        for (String item : toProceed) {
            Element itemElement = XmlUtil.addElement(elm, "item");
            // Each uid is written trimmed, one item element per uid, in queue order.
            itemElement.setAttribute("uid", item.trim());
        }
    }

    @Override
    public void configure(ProfileLocalizationTaskConfiguration value) throws Exception {
        configuration = value;
    }

    @Override
    public boolean isIndefinite() {
        return false;
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("organization localization update started");
        Locale locale = configuration.getLocale();
        // Without a target locale the root-locale values have nowhere to go, so the task fails
        // before touching any organization.
        if (locale == null) {
            throw new IllegalStateException("Locale not defined");
        }
        updateUids();
        // Taken once after the queue is filled; removals during the loop do not change it, so
        // progress stays relative to the starting size.
        int count = toProceed.size();
        log.debug(String.format("uids updated, remains " + count));
        int n = 0;
        // An explicit iterator is used so each handled uid can be removed from the set while
        // looping.
        for (Iterator<String> iterator = toProceed.iterator(); iterator.hasNext(); ) {
            String item = iterator.next();
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                // Returning here leaves the unhandled uids in the set, so a later toXML stores
                // only those; taskFinished is not called.
                return;
            }
            n++;
            // Falls back to the uid so the error log has a label even when loading or toString
            // fails.
            String organizationTitle = item;
            try {
                EntityContainer<Organization> organizationContainer = EntityStorage.get().load(Organization.class, item);
                // A uid with no stored organization is skipped without error and still removed
                // from the queue.
                if (organizationContainer != null) {
                    Organization organization = organizationContainer.getEntity();
                    organizationTitle = organization.toString();
                    // Integer percentage of at most 100, so it fits in a byte; e.g. item 10 of 250
                    // gives 100*10/250 = 4.
                    byte progress = (byte) (100 * n / count);
                    log.debug(String.format("processing organization %s, %s of %s (%s%%)", organizationTitle, String.valueOf(n), String.valueOf(count), String.valueOf(progress)));
                    // Progress goes to the callback only on every tenth item, e.g. items 10, 20
                    // and 30.
                    if (n % 10 == 0) {
                        callback.updateProgress(progress);
                    }
                    boolean save = false;
                    // Every field below follows the same pattern: remove the root-locale value
                    // and, when there was one, store it under the configured locale and mark the
                    // organization as changed.
                    String shortNameValue = organization.getShortName().getValues().remove(Locale.ROOT);
                    if (shortNameValue != null) {
                        organization.getShortName().getValues().put(locale, shortNameValue);
                        save = true;
                    }
                    String fullNameValue = organization.getFullName().getValues().remove(Locale.ROOT);
                    if (fullNameValue != null) {
                        organization.getFullName().getValues().put(locale, fullNameValue);
                        save = true;
                    }
                    // Each address has ten localized parts, all moved the same way.
                    for (Address address : organization.getAddresses()) {
                        String addressValue = address.getAddress().getValues().remove(Locale.ROOT);
                        if (addressValue != null) {
                            address.getAddress().getValues().put(locale, addressValue);
                            save = true;
                        }
                        String regionValue = address.getRegion().getValues().remove(Locale.ROOT);
                        if (regionValue != null) {
                            address.getRegion().getValues().put(locale, regionValue);
                            save = true;
                        }
                        String districtValue = address.getDistrict().getValues().remove(Locale.ROOT);
                        if (districtValue != null) {
                            address.getDistrict().getValues().put(locale, districtValue);
                            save = true;
                        }
                        String townValue = address.getTown().getValues().remove(Locale.ROOT);
                        if (townValue != null) {
                            address.getTown().getValues().put(locale, townValue);
                            save = true;
                        }
                        String houseValue = address.getHouse().getValues().remove(Locale.ROOT);
                        if (houseValue != null) {
                            address.getHouse().getValues().put(locale, houseValue);
                            save = true;
                        }
                        String housingValue = address.getHousing().getValues().remove(Locale.ROOT);
                        if (housingValue != null) {
                            address.getHousing().getValues().put(locale, housingValue);
                            save = true;
                        }
                        String buildingValue = address.getBuilding().getValues().remove(Locale.ROOT);
                        if (buildingValue != null) {
                            address.getBuilding().getValues().put(locale, buildingValue);
                            save = true;
                        }
                        String pavilionValue = address.getPavilion().getValues().remove(Locale.ROOT);
                        if (pavilionValue != null) {
                            address.getPavilion().getValues().put(locale, pavilionValue);
                            save = true;
                        }
                        String officeValue = address.getOffice().getValues().remove(Locale.ROOT);
                        if (officeValue != null) {
                            address.getOffice().getValues().put(locale, officeValue);
                            save = true;
                        }
                        String flatValue = address.getFlat().getValues().remove(Locale.ROOT);
                        if (flatValue != null) {
                            address.getFlat().getValues().put(locale, flatValue);
                            save = true;
                        }
                    }
                    // Organizations that had no root-locale value are not saved, so a rerun writes
                    // nothing for records already converted.
                    if (save) {
                        // Marks the saved version as written by this task.
                        organizationContainer.getVersionInfo().setDataSource("organization-localization-update-task");
                        EntityStorage.get().save(organizationContainer, true);
                    }
                }
            } catch (Throwable e) {
                // Any failure, including errors, is logged and reported as an error event carrying
                // the organization's label, and the loop goes on to the next uid.
                log.error(String.format("unable to update organization localization %s", organizationTitle), e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обновлении локализации организации {0}", e, organizationTitle));
            }
            // Runs after success and failure alike, so a failing organization is not retried when
            // the task resumes.
            iterator.remove();
        }
        callback.taskFinished();
        log.debug("organization localization update finished");
    }

    /**
     * Fills the queue with all Organization uids from the entity storage, in descending order,
     * unless fromXML already restored a non-empty queue.
     */
    private void updateUids() throws Exception {
        // keep the uids restored from a previous run
        if (!toProceed.isEmpty()) {
            return;
        }
        LogicalStorage storage = LogicalStorage.get();
        LogicalEntityStorage entityStorage = storage.getEntityStorage();
        List<String> uids = entityStorage.getEntityUids(Organization.class, null, null, true, true, SortOrder.DESC, null);
        toProceed.addAll(uids);
    }

}
