/*
 * Turns one finance document into UTF-8 XML bytes for the finance-documents XML export category.
 * accept filters documents by the type list in the settings. createContent puts the document, its
 * container, the settings, the deleted flag and the storage context into a map, runs the
 * export-finance-document route synchronously so that route can fill an empty
 * FinanceDocumentExport, and then renders that object as XML. Deleted documents are exported only
 * when the settings' create-delete flag is set.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.export.DictionaryCompressedData;
import com.evtavan.xtrip.common.model.export.EntityCompressedData;
import com.evtavan.xtrip.common.model.export.ExportCategory;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceDocumentExport;
import com.evtavan.xtrip.common.model.export.xml.MetadataBasedExportObjectsXmlHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.export.v2.FinanceDocumentXmlExportSettings;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.export.RootEntityExportHandler;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Обработчик экспорта первичных документов.
 */
public class FinanceDocumentXmlExportHandler implements RootEntityExportHandler<FinanceDocument, FinanceDocumentXmlExportSettings> {
    @Deprecated
    @Override
    public byte[] export(EntityCompressedData object, EntityCompressedData previousVersion, List<EntityCompressedData> referencedEntities, List<DictionaryCompressedData> referencedDictionaries, EntityContainer<FinanceDocumentXmlExportSettings> settings, List<Message> messages) throws Exception {
        return new byte[0];
    }

    @Override
    public boolean accept(FinanceDocument entity, FinanceDocumentXmlExportSettings settings) throws Exception {
        // An empty type list means no filter, so every document is accepted. Otherwise the
        // document's type must be in the list: with types {A, B}, a document of type C is
        // rejected.
        if (settings.getFinanceDocumentType().isEmpty()) {
            return true;
        }
        return settings.getFinanceDocumentType().contains(entity.getType());
    }

    @Override
    public byte[] createContent(EntityContainer<FinanceDocument> objectCtr, EntityContainer<FinanceDocument> oldObjectCtr, boolean deleted, EntityContainer<FinanceDocumentXmlExportSettings> settings, List<Message> messages, EntityStorageContext storageContext) throws Exception {
        // Keys are the enum constants' names and match the keys FinanceExportFillProcessor reads
        // with getMandatoryObject, so renaming either side breaks the lookup.
        Map<String, Object> ctx = new HashMap<>();
        // Created empty and shared through the map; the route fills it in place, and this same
        // reference is rendered afterwards.
        FinanceDocumentExport financeDocumentExport = new FinanceDocumentExport();
        ctx.put(IBusStandardContextKeys.EXPORTED_OBJECT.name(), financeDocumentExport);
        ctx.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER.name(), objectCtr);
        ctx.put(IBusFinanceContextKeys.FINANCE_DOCUMENT.name(), objectCtr.getEntity());
        ctx.put(IBusStandardContextKeys.EXPORT_SETTINGS.name(), settings.getEntity());
        ctx.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_DELETED.name(), deleted);
        ctx.put(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT.name(), storageContext);
        // Must finish before XML generation, because the export object holds only what this
        // route's processors set on it; the call is synchronous, so the object is filled by the
        // time the next line runs.
        IntegrationBusFacade.get().processRouteSync("export:finance:export-finance-document", ctx);
        // The XML layout is driven by the root export settings nested inside the handler settings.
        String result = MetadataBasedExportObjectsXmlHelper.generateXml(financeDocumentExport, settings.getEntity().getRootExportSettings());
        // Encoded as UTF-8 regardless of the platform's default charset.
        return result.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public boolean isExportDeletedObjects(FinanceDocumentXmlExportSettings settings) {
        return settings.isCreateDeleteDocuments();
    }

    @Override
    public Class<FinanceDocument> getEntityType() {
        return FinanceDocument.class;
    }

    @Override
    public ExportCategory getExportCategory() {
        return ExportCategory.FINANCE_DOCUMENTS_XML;
    }

    @Override
    public Class<FinanceDocumentXmlExportSettings> getSettingsClass() {
        return FinanceDocumentXmlExportSettings.class;
    }
}
