/*
 * Adds a validation message dictionary entry for each published validation message type code that
 * has none yet. configure fills the pending code set from the published
 * ValidationMessagesResourcesEnvironment. toXML writes that set as item elements with trimmed uid
 * attributes, and fromXML adds them back. doJob loads the available types and the existing
 * dictionary codes, then removes each code from the set once it has been handled.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.ValidationMessageDict;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessagesResourcesEnvironment;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.w3c.dom.Element;

public class ValidationMessagesDictionaryUpdateTask extends BaseLongRunningTask<Serializable> {

    /**
     * Codes still to be handled, kept in insertion order. The set shrinks as doJob proceeds.
     */
    private final Set<String> toProceed = new LinkedHashSet<String>();

    /**
     * Published message types keyed by code; they give each new entry its error code and default
     * severity.
     */
    private final Map<String, ValidationMessageType> availMessages =new HashMap<String, ValidationMessageType>();

    /**
     * Codes already present in the dictionary cache. These are skipped.
     */
    private final Set<String> existMessages =new LinkedHashSet<String>();

    @Override
    public void configure(Serializable configuration) throws Exception {
    	toProceed.addAll(Environment.getPublished(ValidationMessagesResourcesEnvironment.class).getMessageTypes().keySet());
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.ValidationMessagesDictionaryUpdateTask_loadValidationtMassage);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        for (Element element : XmlUtil.getElements(elm, "item")) { //$NON-NLS-1$
            toProceed.add(element.getAttribute("uid")); //$NON-NLS-1$
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        for (String item : toProceed) {
            Element itemElement = XmlUtil.addElement(elm, "item"); //$NON-NLS-1$
            itemElement.setAttribute("uid", item.trim()); //$NON-NLS-1$
        }
    }

    /**
     * Number of codes handled in the current run. It is reset to zero at the start of doJob and
     * drives the progress percentage.
     */
    volatile AtomicInteger n=new AtomicInteger();
    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        availMessages.putAll(Environment.getPublished(ValidationMessagesResourcesEnvironment.class).getMessageTypes());
        for (ValidationMessageDict dict : DictionaryCache.get().getAll(ValidationMessageDict.class).values()) {
            existMessages.add(dict.getCode());
        }
        log.debug("validation messages dictionary update started"); //$NON-NLS-1$
        // count is fixed before the loop, so percentages refer to the set size at the start; for
        // example, code 37 of 250 shows 14%. Progress goes to the callback only on every 100th
        // code.
        final int count = toProceed.size();
        log.debug(String.format("uids updated, remains " + count)); //$NON-NLS-1$
        n.set(0);
        Iterator<String> entryIter=toProceed.iterator();
        while (entryIter.hasNext()) {
            if (isToBeStopped()) {
                log.debug("task is interupted");    //$NON-NLS-1$
                return;
            }
            n.incrementAndGet();
            String item=entryIter.next();
            try {
                log.debug(String.format("processing validation message %s, %s from %s (%s%%)", item, Integer.toString(n.get()), //$NON-NLS-1$
                        Integer.toString(count), Integer.toString((100 * n.get()) / count)));
                if (n.get() % 100 == 0) {
                    callback.updateProgress((byte) ((100 * n.get()) / count));
                }
                // Only codes missing from the dictionary get a new entry, so repeated runs do not
                // duplicate existing codes.
                if(!existMessages.contains(item)){
                    ValidationMessageDict dict = new ValidationMessageDict();
                    dict.setCode(item);
                    dict.setErrorCode(availMessages.get(item).getErrorCode());
                    dict.setSeverity(availMessages.get(item).getDefaultSeverity());
                    dict.setDataSource("ValidationMessagesDictionaryUpdateTask"); //$NON-NLS-1$
                    DictionaryStorage.get().save(dict);
                }
                } catch (Throwable e) {
                log.error("unable to update dictionary item "+item, e); //$NON-NLS-1$
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.ValidationMessagesDictionaryUpdateTask_onAddMessageHasError, e, item));
            }
            // Removal comes after the try, so a code whose save failed is dropped too and is not
            // retried in this run. A stop request returns before the next code is taken, which
            // leaves that code and the rest in the set.
            entryIter.remove();
        }
        callback.taskFinished();
        log.debug("update finished");   //$NON-NLS-1$
    }

    /**
     * Reports a known length, which matches the percentages sent to the callback.
     */
    @Override
    public boolean isIndefinite() {
        return false;
    }
}
