/*
 * Builds the index record for a dictionary change-request document so such requests can be listed
 * and searched. Besides the document's status, request date and client id, it stores the
 * container's entity type and string form, a caption from the entity's toString, a fresh uid and
 * the current time from the published TimeService. Codes and names are flattened into lists, and
 * codes, names, request date and client id also go into one aggregated search string.
 */
package com.evtavan.xtrip.server.support.model.index;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.TimeService;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.support.model.dictremote.DictRemoteDocument;
import com.evtavan.xtrip.common.support.model.dictremote.DictRemoteDocumentIndex;
import com.evtavan.xtrip.common.support.model.dictremote.DictRemoteDocumentIndexData;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.Locale;
import java.util.stream.Collectors;

public class DictRemoteDocumentIndexHandler implements IndexHandler<DictRemoteDocument, DictRemoteDocumentIndex> {
    @Override
    public Class<? extends BaseIndexData<DictRemoteDocument, DictRemoteDocumentIndex>> getDataClass() {
        return DictRemoteDocumentIndexData.class;
    }

    @Override
    public Class<DictRemoteDocumentIndex> getIndexClass() {
        return DictRemoteDocumentIndex.class;
    }

    @Override
    public Class<DictRemoteDocument> getEntityType() {
        return DictRemoteDocument.class;
    }

    @Override
    public void create(EntityContainer<DictRemoteDocument> etc, Collection<BaseIndexData<DictRemoteDocument, DictRemoteDocumentIndex>> indexes) throws Exception {
        DictRemoteDocumentIndexData data = new DictRemoteDocumentIndexData();
        data.setEntityType(etc.getEntityType().getName());
        data.setContainerUid(etc.toString());
        data.setModified(Environment.getPublished(TimeService.class).currentDate());
        // A new random uid is generated on every call, so rebuilding the index for the same
        // document gives a different uid.
        data.setUid(UUIDGenerator.generate(true).toString());
        data.setReferenceCaption(etc.getEntity().toString());
        DictRemoteDocument dictDocument = etc.getEntity();
        data.setStatus(dictDocument.getStatus());
        // Each code becomes key:value and entries with blank values are dropped, so the map {A=X,
        // B=" "} gives the list ["A:X"].
        data.setCodes(dictDocument.getCodes().entrySet().stream().filter(entry -> TextUtil.nonBlank(entry.getValue())).map(entry -> entry.getKey() + ':' + entry.getValue()).collect(Collectors.toList()));
        data.setRequestDate(dictDocument.getRequestDate());
        // Only translation values are kept, without their locales; blank ones are dropped and
        // duplicates removed, so the same name in two languages appears once.
        data.setNames(dictDocument.getNames().getValues().values().stream().filter(TextUtil::nonBlank).distinct().collect(Collectors.toList()));
        data.setClientId(dictDocument.getClientId());
        // The type is the English display name of the new element's dictionary type, looked up in
        // MetaRegistry by class name; documents without a new element get no type.
        if (dictDocument.getNewDictionaryElement() != null) {
            data.setType(MetaRegistry.get().getDictionaries().get(dictDocument.getNewDictionaryElement().getClass().getName()).getDisplayName(Locale.ENGLISH));
        }
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(dictDocument.getCodes());
        aggregator.aggregate(dictDocument.getNames());
        aggregator.aggregate(dictDocument.getRequestDate());
        aggregator.aggregate(dictDocument.getClientId());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
