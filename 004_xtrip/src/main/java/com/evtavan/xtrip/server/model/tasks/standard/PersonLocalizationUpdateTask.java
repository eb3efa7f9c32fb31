/*
 * Moves person name and address text stored under the root locale to the locale given in the task
 * configuration, then saves each changed person. doJob first fills a queue of person uids from the
 * logical storage, unless fromXML has already restored one. It then walks the queue, loading each
 * person and moving the root-locale values of the last, first and middle names and of ten address
 * parts. A person is saved only when at least one value moved. Each uid leaves the queue once
 * handled, so toXML writes only the uids still waiting.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Person;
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

public class PersonLocalizationUpdateTask extends BaseLongRunningTask<ProfileLocalizationTaskConfiguration> {

    /**
     * Holds the target locale; fromXML or configure has to set it before toXML or doJob run, and
     * doJob throws IllegalStateException when it has no locale.
     */
    private ProfileLocalizationTaskConfiguration configuration;

    /**
     * Queue of person uids still to process; the linked set drops duplicate uids and keeps
     * insertion order, which for a fresh run is the descending order returned by updateUids.
     */
    private final Set<String> toProceed = new LinkedHashSet<>();

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.PersonLocalizationUpdateTask_updateLocalization);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        configuration = new ProfileLocalizationTaskConfiguration();
        configuration.fromXML(elm);
        // Each "item" child gives one uid, restoring the queue written by toXML so a resumed run
        // continues with the persons not yet handled.
        for (Element element : XmlUtil.getElements(elm, "item")) {
            toProceed.add(element.getAttribute("uid"));
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        configuration.toXML(elm);
        for (String item : toProceed) {
            Element itemElement = XmlUtil.addElement(elm, "item");
            itemElement.setAttribute("uid", item.trim());
        }
    }

    @Override
    public void configure(ProfileLocalizationTaskConfiguration value) throws Exception {
        // Replaces only the configuration; uids already in the queue stay.
        this.configuration = value;
    }

    @Override
    public boolean isIndefinite() {
        return false;
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("person localization update started");
        Locale locale = configuration.getLocale();
        if (locale == null)
            throw new IllegalStateException("Locale not defined");

        // The locale check comes first, so a missing locale fails before storage is queried.
        updateUids();

        // count is fixed here; when it is zero the loop body never runs, so the progress division
        // below never divides by zero.
        int count = toProceed.size();
        log.debug(String.format("uids updated, remains " + count));

        int n = 0;
        for (Iterator<String> iterator = toProceed.iterator(); iterator.hasNext(); ) {
            String item = iterator.next();
            // Stopping returns before the current uid is removed, so it and every later uid stay
            // queued and taskFinished is not called.
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            // n counts every uid taken from the queue, including uids whose person does not load,
            // so the last uid gives 100 percent.
            n++;
            String personTitle = item;
            try {
                EntityContainer<Person> personContainer = EntityStorage.get().load(Person.class, item);
                if (personContainer != null) {
                    Person person = personContainer.getEntity();
                    personTitle = person.toString();
                    // Integer percentage of uids handled, e.g. n = 25 and count = 200 give 100 *
                    // 25 / 200 = 12; the result stays between 0 and 100, so the byte cast keeps
                    // it.
                    byte progress = (byte) (100 * n / count);
                    log.debug(String.format("processing person %s, %s of %s (%s%%)", personTitle, n, count, progress));
                    // Progress is reported at n = 10, 20, 30 and so on, but only when that person
                    // loaded.
                    if (n % 10 == 0) {
                        callback.updateProgress(progress);
                    }

                    boolean save = false;
                    // remove returns the value under Locale.ROOT, or null when there is none; a
                    // returned value is put under the target locale, so the root entry disappears,
                    // and every field below repeats this step.
                    String lastNameValue = person.getLastName().getValues().remove(Locale.ROOT);
                    if (lastNameValue != null) {
                        person.getLastName().getValues().put(locale, lastNameValue);
                        save = true;
                    }
                    String firstNameValue = person.getFirstName().getValues().remove(Locale.ROOT);
                    if (firstNameValue != null) {
                        person.getFirstName().getValues().put(locale, firstNameValue);
                        save = true;
                    }
                    String middleNameValue = person.getMiddleName().getValues().remove(Locale.ROOT);
                    if (middleNameValue != null) {
                        person.getMiddleName().getValues().put(locale, middleNameValue);
                        save = true;
                    }

                    for (Address address : person.getAddresses()) {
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

                    // Persons with nothing under the root locale are not rewritten; the data
                    // source marks the saved version as written by this task.
                    if (save) {
                        personContainer.getVersionInfo().setDataSource("person-localization-update-task");
                        EntityStorage.get().save(personContainer, true);
                    }
                }
            } catch (Throwable e) {
                // Any Throwable for this person is logged and reported as an error event naming
                // the person, or the uid when loading failed, and the loop continues.
                log.error(String.format("unable to update person localization %s", personTitle), e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обновлении локализации физического лица {0}", e, personTitle));
            }
            // The uid leaves the queue whether the person was saved, unchanged, missing or failed,
            // so a resumed run does not retry a failed person.
            iterator.remove();
        }
        callback.taskFinished();
        log.debug("person localization update finished");
    }

    private void updateUids() throws Exception {
        // A non-empty queue, such as one restored by fromXML, is kept, so storage is queried only
        // when nothing remains from an earlier run.
        if (!toProceed.isEmpty()) {
            return;
        }
        LogicalStorage storage = LogicalStorage.get();
        LogicalEntityStorage entityStorage = storage.getEntityStorage();
        // Fetches person uids from the logical entity storage in descending sort order into the
        // empty queue.
        List<String> uids = entityStorage.getEntityUids(Person.class, null, null, true, true, SortOrder.DESC, null);
        toProceed.addAll(uids);
    }

}
