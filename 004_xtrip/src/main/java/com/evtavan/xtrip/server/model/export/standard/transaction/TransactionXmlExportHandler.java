/*
 * Builds the XML export document for a finance transaction. createContent puts a fresh
 * TransactionExport, the transaction container and the transaction entity into a string-keyed map,
 * then runs the integration-bus route "export:transaction:export" synchronously.
 * TransactionExportFillHeaderProcessor reads its inputs under the same keys used here. After the
 * route returns, the same TransactionExport instance is rendered to XML with the settings' root
 * export settings and returned as UTF-8 bytes. The getters tell the export framework which entity
 * type, settings class and category this handler serves.
 */
package com.evtavan.xtrip.server.model.export.standard.transaction;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.export.v2.TransactionXmlExportSettings;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.export.DictionaryCompressedData;
import com.evtavan.xtrip.common.model.export.EntityCompressedData;
import com.evtavan.xtrip.common.model.export.ExportCategory;
import com.evtavan.xtrip.common.model.export.finance.v2.TransactionExport;
import com.evtavan.xtrip.common.model.export.xml.MetadataBasedExportObjectsXmlHelper;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.export.RootEntityExportHandler;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionXmlExportHandler implements RootEntityExportHandler<Transaction,TransactionXmlExportSettings> {
    @Override
    public byte[] export(EntityCompressedData object, EntityCompressedData previousVersion,
                         List<EntityCompressedData> referencedEntities,
                         List<DictionaryCompressedData> referencedDictionaries,
                         EntityContainer<TransactionXmlExportSettings> settings, List<Message> messages)
                         throws Exception {
        return new byte[0];
    }

    @Override
    public boolean accept(Transaction entity, TransactionXmlExportSettings settings)
                         throws Exception {
        // Every transaction is accepted, whatever the settings hold.
        return true;
    }

    @Override
    public byte[] createContent(EntityContainer<Transaction> objectCtr, EntityContainer<Transaction> oldObjectCtr, boolean deleted, EntityContainer<TransactionXmlExportSettings> settings, List<Message> messages, EntityStorageContext storageContext)
                              throws Exception {
        // Context keys are enum names; the export object is stored first and kept in a local
        // variable, so whatever the route writes into it can be rendered below.
        Map<String, Object> ctx = new HashMap<>();
        TransactionExport exportEtt = new TransactionExport();
        ctx.put(IBusStandardContextKeys.EXPORTED_OBJECT.name(), exportEtt);
        // Both the container and the bare entity are supplied, so processors can read the
        // transaction under TRANSACTION_DATA without unwrapping the container. Unlike the person
        // handler, no deleted flag goes into this context.
        ctx.put(IBusFinanceContextKeys.TRANSACTION_CONTAINER.name(), objectCtr);
        ctx.put(IBusFinanceContextKeys.TRANSACTION_DATA.name(), objectCtr.getEntity());
        ctx.put(IBusStandardContextKeys.EXPORT_SETTINGS.name(), settings.getEntity());
        // Synchronous: exportEtt is complete, as far as the route fills it, when this call
        // returns; exceptions from the route leave createContent.
        IntegrationBusFacade.get().processRouteSync("export:transaction:export", ctx);
        // The same settings entity given to the route as EXPORT_SETTINGS supplies the root export
        // settings that control the XML rendering.
        String result = MetadataBasedExportObjectsXmlHelper.generateXml(exportEtt, settings.getEntity().
                                                                        getRootExportSettings());
        // Encoding with explicit UTF-8 avoids any dependence on the platform's default charset.
        return result.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * These getters give the framework the entity type (Transaction), the category
     * (TRANSACTION_XML) and the settings class used to pick this handler.
     */
    @Override
    public Class<Transaction> getEntityType() {
        return Transaction.class;
    }

    @Override
    public ExportCategory getExportCategory() {
        return ExportCategory.TRANSACTION_XML;
    }

    @Override
    public Class<TransactionXmlExportSettings> getSettingsClass() {
        return TransactionXmlExportSettings.class;
    }
}
