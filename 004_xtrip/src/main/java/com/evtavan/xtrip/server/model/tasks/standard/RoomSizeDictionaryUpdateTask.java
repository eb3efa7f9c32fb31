/*
 * Creates or updates one RoomSizeDict entry for each code queued in toProceed, marking it as
 * imported from Sabre and setting its English translation from the matching SabreRoomSize
 * constant. configure queues every SabreRoomSize name. toXML and fromXML persist whatever is still
 * queued, and doJob removes each item once handled, so an interrupted run resumes with only the
 * remaining codes. At the start of doJob, lookups of the enum constants and of the codes already
 * in the dictionary cache are built; they decide between loading an existing entry and creating a
 * new one. Failures are logged and reported per item, and the loop goes on.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.xtriphotels.SabreRoomSize;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.RoomSizeDict;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.w3c.dom.Element;

public class RoomSizeDictionaryUpdateTask
        extends BaseLongRunningTask<Serializable> {
    /**
     * LinkedHashSet keeps the queue order and drops duplicates, e.g. a code added by both
     * configure and fromXML.
     */
    private final Set<String> toProceed = new LinkedHashSet<>();

    /**
     * Enum constants by name, rebuilt at the start of each doJob run.
     */
    private final Map<String, SabreRoomSize> availMessages = new HashMap<>();

    /**
     * Codes already present in the RoomSizeDict cache, gathered at the start of doJob.
     */
    private final Set<String> existMessages = new LinkedHashSet<>();

    @Override
    public void configure(Serializable configuration) throws Exception {
        for (var m: SabreRoomSize.values()){
            toProceed.add(m.name());
        }
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.RoomSizeDictionaryUpdateTask_loadValidationtMassage);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        for (var el: XmlUtil.getElements(elm, "item")) {
            toProceed.add(el.getAttribute("uid"));
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        for (var uid: toProceed) {
            var el = XmlUtil.addElement(elm, "item");
            // Codes are trimmed on write, so a resumed queue holds trimmed values.
            el.setAttribute("uid", uid.trim());
        }
    }

    /**
     * Counts items started in this run; it is incremented before processing, so the first item
     * logs as 1.
     */
    volatile AtomicInteger n = new AtomicInteger();

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        for (var m: SabreRoomSize.values()){
            availMessages.put(m.name(), m);
        }
        for (var k: DictionaryCache.get().getAll(RoomSizeDict.class).values()){
            existMessages.add(k.getCode());
        }
        log.debug("room size dictionary update started");
        var count = toProceed.size();
        // After a resume, count is the number of remaining items, not the original total, so
        // percentages are relative to this run.
        log.debug(String.format("uids updated, remains " + count));
        n.set(0);
        for (Iterator<String> uit = toProceed.iterator(); uit.hasNext(); ) {
            // Returns without taskFinished, leaving the unprocessed codes in toProceed.
            if (isToBeStopped()) {
                log.debug("task is interupted");
                return;
            }
            n.incrementAndGet();
            var item = uit.next();
            try {
                log.debug(String.format("processing room size %s, %s from %s (%s%%)",
                        item, Integer.toString(n.get()), Integer.toString(count), Integer.toString(100 * n.get() / count)));
                // Reported on every hundredth item; with count 250 and n 200 the progress is 80.
                if (n.get() % 100 == 0) {
                    callback.updateProgress((byte) (100 * n.get() / count));
                }
                RoomSizeDict dict = null;
                // Existing codes are loaded from storage so their other fields are kept; unknown
                // codes get a new entry carrying just the code.
                if (existMessages.contains(item)){
                    dict = DictionaryStorage.get().load(RoomSizeDict.class, item);
                } else {
                    dict = new RoomSizeDict();
                    dict.setCode(item);
                }
                if (dict != null) {
                    dict.setImportedFromSabre(true);
                    dict.getTranslations().put(Locale.ENGLISH, availMessages.get(item).toString());
                }
                dict.setDataSource("RoomSizeDictionaryUpdateTask");
                DictionaryStorage.get().save(dict);
            } catch (Throwable e) {
                log.error("unable to update dictionary item " + item, e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.RoomSizeDictionaryUpdateTask_onAddMessageHasError, e, item));
            }
            // Removal sits outside the try, so items that failed are also dropped from the queue
            // and are not retried. Removing through the iterator is what lets the set shrink
            // during the loop.
            uit.remove();
        }
        callback.taskFinished();
        log.debug("update finished");
    }

    @Override
    public boolean isIndefinite() {
        return false;
    }

}
