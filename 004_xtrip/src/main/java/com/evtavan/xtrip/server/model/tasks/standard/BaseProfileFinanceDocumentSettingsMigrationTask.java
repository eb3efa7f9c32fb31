/*
 * Moves the cash order and receipt entries of each profile's finance document settings into its
 * payment document settings, one profile at a time, in a way that can resume. The uids still to
 * handle live in toProceed and the original total lives in count; toXML and fromXML persist both,
 * so a restarted task continues where it stopped. doJob fills the list through updateUids, then
 * loads, converts and saves each profile, removing its uid once handled and checking the stop flag
 * before each one. Subclasses pick the profile class and how to reach its two property objects.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.PaymentDocumentSettings;
import com.evtavan.xtrip.common.model.profile.PaymentDocumentsProperties;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public abstract class BaseProfileFinanceDocumentSettingsMigrationTask<T extends BaseProfile> extends BaseLongRunningTask<Serializable> {

    /**
     * -1 means no total is known yet; doJob then sets it to the number of uids fetched, and it
     * stays fixed across restarts so progress keeps its base.
     */
    private int count = -1;

    /**
     * Insertion-ordered set of the uids still to handle, so the storage's sort order is kept and
     * duplicates read from XML collapse.
     */
    private final Set<String> toProceed = new LinkedHashSet<>();

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.FinanceDocumentSettingsMigrationTask_description);
    }

    @Override
    public void configure(Serializable value) throws Exception {
    }

    @Override
    public boolean isIndefinite() {
        return false;
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        Element countElement = XmlUtil.getElement(elm, "count");
        if (countElement != null) {
            // A missing count element leaves count at -1, which makes updateUids fetch the full
            // uid list again.
            count = Integer.parseInt(countElement.getAttribute("value"));
        }
        for (Element itemElement : XmlUtil.getElements(elm, "item")) {
            toProceed.add(itemElement.getAttribute("uid"));
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        Element countElement = XmlUtil.addElement(elm, "count");
        countElement.setAttribute("value", String.valueOf(count));
        for (String item: toProceed) {
            Element itemElement = XmlUtil.addElement(elm, "item");
            itemElement.setAttribute("uid", item.trim());
        }
    }

    @Override
    protected void doJob(EventsCallback callback) throws Exception {
        log.debug("finance documents settings migration started");
        updateUids();
        if (count == -1) {
            count = toProceed.size();
        }
        // Uids already done before a restart: with count 200 and 50 uids left, n starts at 150.
        int n = count - toProceed.size();
        log.debug(String.format(String.format("uids updated, processed: %s, total: %s", n, count)));
        Iterator<String> uidIterator = toProceed.iterator();
        while (uidIterator.hasNext()) {
            String uid = uidIterator.next();
            // Checked before each profile. Returning here skips taskFinished, and the uids still
            // in toProceed are what a later run resumes from.
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            n++;
            String profileTitle = uid;
            try {
                EntityContainer<T> profileContainer = EntityStorage.get().load(getType(), uid);
                if (profileContainer == null) {
                    // A uid with no stored profile is skipped. The continue also bypasses the
                    // removal at the end of the loop, so the uid stays in toProceed.
                    continue;
                }
                T profile = profileContainer.getEntity();
                profileTitle = profile.toString();
                // n counts every uid tried, so with count 200 the 30th gives 100 * 30 / 200 = 15
                // percent; the callback only receives it when n is a multiple of 10.
                byte progress = (byte) (100 * n / count);
                log.debug(String.format("processing organization %s, %s of %s (%s%%)", profileTitle, n, count, progress));
                if (n % 10 == 0) {
                    callback.updateProgress(progress);
                }
                boolean save = false;
                Iterator<FinanceDocumentSettings> iterator = getFinanceDocumentsProperties(profile).getFinanceDocumentsSettings().iterator();
                while (iterator.hasNext()) {
                    FinanceDocumentSettings financeDocumentSettings = iterator.next();
                    // Only CASH_ORDER and RECEIPT map to a payment type; other finance entries get
                    // null and are left in place.
                    PaymentDocumentType type = getType(financeDocumentSettings.getType());
                    if (type != null) {
                        PaymentDocumentSettings settings = getPaymentDocumentsProperties(profile).getPaymentDocumentsSettings().stream()
                                .filter(item -> item.getType() == type).findFirst().orElse(null);
                        if (settings == null) {
                            settings = new PaymentDocumentSettings();
                        }
                        // Values are copied only into a payment entry that has nothing set, so a
                        // payment entry that is already configured wins. The finance entry is
                        // removed either way.
                        if (isEmpty(settings)) {
                            settings.setType(type);
                            settings.setUseDocument(financeDocumentSettings.isUseDocument());
                            settings.setUseSettings(financeDocumentSettings.isUseSettings());
                            settings.setTemplate(financeDocumentSettings.getTemplate());
                            settings.setNumberPattern(financeDocumentSettings.getNumberPattern());
                            settings.setUseFacsimile(financeDocumentSettings.isUseFacsimile());
                            settings.getSignatures().clear();
                            settings.getSignatures().addAll(financeDocumentSettings.getSignatures());
                            settings.setStamp(financeDocumentSettings.getStamp());
                            getPaymentDocumentsProperties(profile).getPaymentDocumentsSettings().add(settings);
                        }
                        iterator.remove();
                        save = true;
                    }
                }
                // The profile is written only when at least one finance entry was converted, and
                // it is tagged with this task's data source name.
                if (save) {
                    profileContainer.getVersionInfo().setDataSource("FinanceDocumentSettingsMigrationTask");
                    EntityStorage.get().save(profileContainer, true);
                }
            } catch (Throwable e) {
                // A failure is logged and reported as an event, and the uid is still removed
                // below, so the profile is not retried.
                log.error(String.format("unable to migrate finance documents settings of organization file %s", profileTitle), e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                        Messages.FinanceDocumentSettingsMigrationTask_financeDocumentSettingsMigrationFailed,
                        e,
                        profileTitle));
            }
            uidIterator.remove();
        }
        callback.taskFinished();
        log.debug("finance documents settings migration finished");
    }

    private void updateUids() throws Exception {
        // When resuming with a known count and uids left, the stored list is used as is. Otherwise
        // every uid of the profile type is fetched in descending order and appended.
        if (count != -1 && !toProceed.isEmpty()) {
            return;
        }
        LogicalStorage storage = LogicalStorage.get();
        LogicalEntityStorage entityStorage = storage.getEntityStorage();
        List<String> uids = entityStorage.getEntityUids(getType(), null, null,
                true, true, SortOrder.DESC, null);
        toProceed.addAll(uids);
    }

    protected abstract FinanceDocumentsProperties getFinanceDocumentsProperties(T profile);

    protected abstract PaymentDocumentsProperties getPaymentDocumentsProperties(T profile);

    protected abstract Class<T> getType();

    /**
     * Maps CASH_ORDER to CREDIT_SLIP and RECEIPT to DEBIT_SLIP; any other type returns null.
     */
    private PaymentDocumentType getType(FinanceDocumentType type) {
        if (type == FinanceDocumentType.CASH_ORDER) {
            return PaymentDocumentType.CREDIT_SLIP;
        } else if (type == FinanceDocumentType.RECEIPT) {
            return PaymentDocumentType.DEBIT_SLIP;
        }
        return null;
    }

    /**
     * True only when every field is unset: the two use flags and the facsimile flag are false,
     * there is no template or stamp, the number pattern is blank and there are no signatures.
     */
    private boolean isEmpty(PaymentDocumentSettings settings) {
        return !settings.isUseDocument()
                &&
                !settings.isUseSettings()
                &&
                settings.getTemplate() == null
                &&
                TextUtil.isBlank(settings.getNumberPattern())
                &&
                !settings.isUseFacsimile()
                &&
                settings.getSignatures().size() == 0
                &&
                settings.getStamp() == null;
    }
}
