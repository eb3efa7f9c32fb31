package com.evtavan.bof.midoffice.ibus.gdsTracing;

import com.evtavan.xtrip.common.gds.model.GdsTracingDocumentPart;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocumentVariant;
import com.evtavan.xtrip.common.midoffice.helper.GdsTracingHelper;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleSettings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the trace of one part of a GDS tracing document: the global messages of the step and,
 * for each item it handles (a flight, an offer...), a variant with the messages and the rules
 * applied to that item. Steps running in parallel share one builder.
 */
public abstract class GdsTracingItemBuilder<T> {

    /**
     * What was traced for one item.
     */
    public static class VariantData {

        private final StringBuilder trace = new StringBuilder();

        private final StringBuilder appliedRules = new StringBuilder();

        String getInfo() {
            // A trace "\nINFO: x" with one rule gives "\nINFO: x\napplied rules:\n<container>:
            // <name> (<uid>)".
            return appliedRules.length() == 0 ? trace.toString() : trace + "\napplied rules:" + appliedRules;
        }
    }

    private final StringBuilder globalTrace = new StringBuilder();

    /**
     * Variants keep the order their items were first traced. T's equals and hashCode decide which
     * traces share a variant.
     */
    private final Map<T, VariantData> variants = new LinkedHashMap<>();

    /**
     * The title of the item's variant in the document.
     */
    protected abstract String getTitle(T target);

    /**
     * Unlike the other overload, no line break or message type is added.
     */
    public synchronized void traceGlobalLogic(String msg) {
        globalTrace.append(msg);
    }

    public synchronized void traceGlobalLogic(MessageType messageType, String msg) {
        globalTrace.append(String.format("\n%s: %s", messageType, msg));
    }

    public synchronized void traceFlightLogic(T item, MessageType messageType, String msg) {
        getVariantData(item).trace.append(String.format("\n%s: %s", messageType, msg));
    }

    public synchronized void registerAppliedRule(T item, EntityReference<? extends BaseEntity> rulesContainer, RuleSettings rule) {
        getVariantData(item).appliedRules.append(String.format("\n%s: %s (%s)", rulesContainer, rule.getName(), rule.getUid()));
    }

    /**
     * What was traced for the item so far.
     */
    public synchronized String buildVariantInfo(T item) {
        VariantData data = variants.get(item);
        return data == null ? "" : data.getInfo();
    }

    public synchronized void removeVariant(T item) {
        variants.remove(item);
    }

    public synchronized Collection<Map.Entry<T, VariantData>> variantsDataEntries() {
        // A copy lets callers iterate without holding the lock while parallel steps add variants.
        return new ArrayList<>(variants.entrySet());
    }

    public GdsTracingDocumentPart buildGdsTracingDocumentPart(String name) {
        GdsTracingDocumentPart result = new GdsTracingDocumentPart();
        result.setName(name);
        // The lock is taken per read, so traces added between reads may or may not land in this
        // part.
        synchronized (this) {
            GdsTracingHelper.setGlobalData(result, globalTrace.toString());
        }
        for (Map.Entry<T, VariantData> entry : variantsDataEntries()) {
            GdsTracingDocumentVariant variant = new GdsTracingDocumentVariant();
            variant.setTitle(getTitle(entry.getKey()));
            synchronized (this) {
                // getInfo reads the shared StringBuilders, so it runs under the builder's lock.
                variant.setData(entry.getValue().getInfo().getBytes(StandardCharsets.UTF_8));
            }
            result.getVariants().add(variant);
        }
        return result;
    }

    private VariantData getVariantData(T item) {
        // The caller holds the lock. LinkedHashMap is not safe for concurrent use on its own.
        return variants.computeIfAbsent(item, key -> new VariantData());
    }
}
