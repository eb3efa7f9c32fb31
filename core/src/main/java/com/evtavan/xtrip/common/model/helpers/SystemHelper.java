/*
 * Universal products, system settings and metadata here get their shared behaviour from a few
 * system-wide helpers. Messages are built by passing the type, text key, optional details and
 * parameters to MessageHelper, so all overloads end in the same factory. Money values wrap an
 * amount and a currency. Metadata elements are found by matching a key's constant name against the
 * code of the element's key descriptor. Settings are loaded in two steps: the settings index is
 * searched by entity type, then each hit's source is resolved from EntityStorage.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.ExceptionUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * System-wide helpers: messages, money values, metadata lookups, system settings and version
 * checks.
 */
public final class SystemHelper {

    private SystemHelper() {
    }

    /**
     * Passes null details, so the message carries only the text and its parameters.
     */
    public static Message createMessage(MessageType type, String text, Object... params) {
        return MessageHelper.createMessage(type, text, null, params);
    }

    /**
     * A message of a localized text, as the current locale shows it.
     */
    public static Message createMessage(MessageType type, L10nMessage text, Object... params) {
        // A null localized text is passed on as a null text rather than failing on toString.
        return createMessage(type, text == null ? null : text.toString(), params);
    }

    public static Message createMessageWithDetails(MessageType type, String text, String details, Object... params) {
        return MessageHelper.createMessage(type, text, details, params);
    }

    public static void addMessage(Collection<Message> messages, String key, String details, MessageType type, Object... params) {
        messages.add(MessageHelper.createMessage(type, key, details, params));
    }

    public static void addExceptionMessage(Collection<Message> messages, String key, Throwable e, MessageType type, Object... params) {
        // The details are the full stack trace of the throwable, or null when no throwable is
        // given.
        messages.add(MessageHelper.createMessage(type, key, e == null ? null : ExceptionUtil.getExceptionStackTrace(e), params));
    }

    public static Money getMoney(double value, String currency) {
        Money result = new Money();
        // BigDecimal.valueOf goes through the double's canonical string, so 0.1 is stored as 0.1,
        // not as the long binary expansion that new BigDecimal(0.1) would give.
        result.setValue(BigDecimal.valueOf(value));
        result.setCurrency(currency);
        return result;
    }

    /**
     * The amount in the currency; null for no amount.
     */
    public static Money getMoney(BigDecimal value, String currency) {
        // A missing amount yields no Money at all rather than a Money with a null value.
        if (value == null) {
            return null;
        }
        Money result = new Money();
        result.setValue(value);
        result.setCurrency(currency);
        return result;
    }

    /**
     * The metadata element whose key descriptor has the code of the given key; null when there is
     * none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getMetadata(Collection<? extends Metadata> metadata, MetadataKey key) {
        Metadata item = findMetadata(metadata, key);
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller uses
        // the result, not here.
        return item == null ? null : (T) item.getValue();
    }

    private static Metadata findMetadata(Collection<? extends Metadata> metadata, MetadataKey key) {
        if (metadata != null) {
            for (Metadata item : metadata) {
                // Null elements and elements without a key descriptor are skipped, and the first
                // match wins. The comparison is exact and case-sensitive: key.name() must equal
                // the descriptor code.
                if (item != null && item.getKey() != null && key.name().equals(item.getKey().getCode())) {
                    return item;
                }
            }
        }
        return null;
    }

    public static String findMetadataAsString(Collection<? extends Metadata> metadata, MetadataKey key) {
        Metadata item = findMetadata(metadata, key);
        // Any value type is accepted and turned into text through its toString.
        return item == null || item.getValue() == null ? null : item.getValue().toString();
    }

    public static Boolean getMetadataAsBoolean(Collection<? extends Metadata> metadata, MetadataKey key) {
        String value = findMetadataAsString(metadata, key);
        // Boolean.valueOf gives true only for "true" in any case, so a stored "yes" or "1" reads
        // as false; a missing element reads as null.
        return value == null ? null : Boolean.valueOf(value);
    }

    /**
     * True when the stored version was written after the version the caller loaded, that is by
     * another process.
     */
    public static boolean isModifiedByThirdPartyProcess(VersionInfo stored, VersionInfo loaded) {
        if (stored == null || loaded == null) {
            return false;
        }
        // For example, stored version 5 against loaded version 4 gives true, and equal versions
        // give false; either version missing gives false through the check above.
        return stored.getVersionNumber() > loaded.getVersionNumber();
    }

    /**
     * All stored system settings of the given class.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseSystemSettings> List<T> searchSystemSettings(Class<T> cls) {
        SearchQuery query = new SearchQuery();
        // The criterion matches the entityType property against the fully qualified class name.
        query.getCriteria().getCriterions().add(SearchCriterion.eq("entityType", cls.getName()));
        List<T> result = new ArrayList<>();
        List<BasicSystemSettingsIndex> indexes;
        try {
            indexes = EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData();
        } catch (StorageException e) {
            // The StorageException is wrapped in an unchecked exception, so this method declares
            // no checked exception.
            throw new IllegalStateException(e);
        }
        for (BasicSystemSettingsIndex index : indexes) {
            EntityContainer<BaseSystemSettings> container = EntityStorage.get().resolve(index.getSource());
            // Sources that do not resolve, and entities that are not instances of the class, are
            // skipped, so the result can be shorter than the index hits.
            if (container != null && cls.isInstance(container.getEntity())) {
                result.add((T) container.getEntity());
            }
        }
        return result;
    }

    /**
     * The index type of the index settings: the settings of an index are kept under the id of its type.
     */
    public static IndexType getIndexType(String uid) {
        return MetaRegistryHelper.getIndexType(uid);
    }
}
