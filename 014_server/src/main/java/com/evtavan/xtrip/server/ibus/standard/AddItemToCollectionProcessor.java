/*
 * Appends one object from the message context to a collection held under another context key,
 * after checking the object's runtime class. configure reads both keys, the class name and a
 * create flag once; process then reads the item, rejects a wrong type, and either uses the
 * existing collection or, when allowed, creates an ArrayList and stores it so later steps see the
 * same list.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class AddItemToCollectionProcessor extends BaseProcessor {
    private String itemKey;
    private String collectionKey;
    private Class cls;
    private boolean createCollectionIfNull;

    @Override
    public void configure(Map<String, String> parameters) {
        try {
            itemKey = IbusConfigurationHelper.getMandatoryParameter(parameters, "item-key");
            collectionKey = IbusConfigurationHelper.getMandatoryParameter(parameters, "collection-key");
            // Class.forName throws on an unknown name; any Throwable from these lookups is
            // rethrown below as a developer error.
            cls = Class.forName(IbusConfigurationHelper.getMandatoryParameter(parameters, "cls"));
            // Only the exact string "true" enables creation, so an absent value or "TRUE" leaves
            // it false.
            createCollectionIfNull = "true".equals(parameters.get("create-collection-if-null"));
        } catch (Throwable e) {
            throw Xeption.forDeveloper("error config", e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        Object item = ctx.getMandatoryObject(itemKey);
        if (!cls.isInstance(item)) {
            throw Xeption.forDeveloper("invalid item {0} class: {1} but expected {2}", itemKey, item.getClass(), cls);
        }
        @SuppressWarnings("rawtypes")
        Collection collection = (Collection) ctx.getObject(collectionKey);
        if (collection == null) {
            if (!createCollectionIfNull) {
                throw Xeption.forDeveloper("Collection {0} is null", collectionKey);
            }
            collection = new ArrayList();
            // The new list is put into the context before the add, so the item lands in the list
            // that later steps read.
            ctx.putObject(collectionKey, collection);
        }
        collection.add(item);
    }
}
