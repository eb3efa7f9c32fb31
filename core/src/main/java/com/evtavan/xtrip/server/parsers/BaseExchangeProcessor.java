package com.evtavan.xtrip.server.parsers;

import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the processors whose documents are searched by their own index.
 */
public abstract class BaseExchangeProcessor<T extends BaseExchangeDocument> implements ExchangeProcessor<T> {

    protected final Logger log = LoggerFactory.getLogger(getClass());

    protected abstract Class<? extends EntityIndex<T>> getIndexClass();

    /**
     * Oldest first, by the date the documents were received (their index property created); those
     * without one last.
     */
    @Override
    public void sortSearchResults(List<EntityIndex<T>> indexes) {
        // Only a Date under "created" counts. A missing value, or one of another type, sorts as
        // null at the end. List.sort is stable, so those keep their relative order.
        indexes.sort(Comparator.comparing(index -> index.getValue("created") instanceof Date ? (Date) index.getValue("created") : null,
                Comparator.nullsLast(Comparator.naturalOrder())));
    }

    /**
     * Logs the error a file was processed with, in English, with its details where it has them.
     */
    protected void logError(Message message, String fileName) {
        // The message text is looked up in English whatever the user's locale, so the log reads
        // the same everywhere.
        String text = LocaleManager.get().getL10nResourceManager().getMessage(message.getMessage(), Locale.ENGLISH);
        if (TextUtil.isBlank(message.getDetails())) {
            log.error(String.format("File \"%s\" was processed with error:\n%s", fileName, text));
        } else {
            log.error(String.format("File \"%s\" was processed with error:\n%s\nDetails: %s", fileName, text, message.getDetails()));
        }
    }
}
