/*
 * Produces XML export files for shipments. `accept` filters shipments by supplier organisation,
 * and `createContent` fills a `ShipmentExport` by running the synchronous
 * `export:finance:export-shipment` route over a context map, then renders that object to UTF-8
 * XML. `updateFileNamePrefix` reads the shipment back from a stored export document to substitute
 * its number and date into the file name. Deleted-object export, entity type, category and
 * settings class come straight from the settings or constants.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.export.DictionaryCompressedData;
import com.evtavan.xtrip.common.model.export.EntityCompressedData;
import com.evtavan.xtrip.common.model.export.ExportCategory;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.ObjectFilterType;
import com.evtavan.xtrip.common.model.export.finance.v2.ShipmentExport;
import com.evtavan.xtrip.common.model.export.xml.MetadataBasedExportObjectsXmlHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.export.v2.ShipmentXmlExportSettings;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.export.RootEntityExportHandler;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShipmentXmlExportHandler implements RootEntityExportHandler<Shipment, ShipmentXmlExportSettings> {

    /**
     * Returns an empty array whatever the arguments; the shipment content in this handler is built
     * in `createContent`.
     */
    @Deprecated
    @Override
    public byte[] export(EntityCompressedData object, EntityCompressedData previousVersion,
                         List<EntityCompressedData> referencedEntities, List<DictionaryCompressedData> referencedDictionaries,
                         EntityContainer<ShipmentXmlExportSettings> settings, List<Message> messages) throws Exception {

        return new byte[0];
    }

    /**
     * Filters on the shipment's supplier. `ALL_EXCEPT` rejects a shipment whose supplier is in the
     * configured list. `ONLY` rejects one whose supplier is null or not in the list. Any other
     * filter type accepts every shipment.
     */
    @Override
    public boolean accept(Shipment entity, ShipmentXmlExportSettings settings) throws Exception {
        if (settings.getOrganizationFilterType() == ObjectFilterType.ALL_EXCEPT && entity.getSupplier() != null && settings.getOrganizations().contains(entity.getSupplier())) {
            return false;
        }
        if (settings.getOrganizationFilterType() == ObjectFilterType.ONLY && (entity.getSupplier() == null || !settings.getOrganizations().contains(entity.getSupplier()))) {
            return false;
        }
        return true;
    }

    /**
     * The context keys are the enum names of the bus context keys, so route components look the
     * values up under those names. The deleted flag is always put as a boolean here.
     */
    @Override
    public byte[] createContent(EntityContainer<Shipment> objectCtr, EntityContainer<Shipment> oldObjectCtr, boolean deleted, EntityContainer<ShipmentXmlExportSettings> settings, List<Message> messages, EntityStorageContext storageContext) throws Exception {
        Map<String, Object> ctx = new HashMap<>();
        ShipmentExport shipmentExport = new ShipmentExport();
        // The same `ShipmentExport` instance is put into the context and later rendered, so
        // whatever the route writes into it is what ends up in the XML.
        ctx.put(IBusStandardContextKeys.EXPORTED_OBJECT.name(), shipmentExport);
        ctx.put(IBusFinanceContextKeys.SHIPMENT_CONTAINER.name(), objectCtr);
        ctx.put(IBusFinanceContextKeys.SHIPMENT.name(), objectCtr.getEntity());
        ctx.put(IBusStandardContextKeys.EXPORT_SETTINGS.name(), settings.getEntity());
        ctx.put(IBusFinanceContextKeys.SHIPMENT_DELETED.name(), deleted);
        ctx.put(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT.name(), storageContext);
        // The route runs synchronously and must finish filling the export before `generateXml` is
        // called on the next line.
        IntegrationBusFacade.get().processRouteSync("export:finance:export-shipment", ctx);
        // Rendering follows the root export settings held inside the settings entity, and the
        // resulting string is encoded as UTF-8.
        String result = MetadataBasedExportObjectsXmlHelper.generateXml(shipmentExport, settings.getEntity().getRootExportSettings());
        return result.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String updateFileNamePrefix(String prefix, EntityContainer<ExportDocument> exportDocumentCtr) throws Exception {
        String result = prefix;
        Shipment shipment = null;
        // The stored document is only unzipped and deserialized when the prefix holds at least one
        // placeholder and the document has content. Otherwise `shipment` stays null and the prefix
        // goes to the default handling unchanged.
        if ((result.contains("${number}") || result.contains("${creationDate}"))
        && exportDocumentCtr.getEntity().getObject() != null
        && exportDocumentCtr.getEntity().getObject().getContent() != null) {
            byte[] unzippedContent = GZIPUtil.gunzip(exportDocumentCtr.getEntity().getObject().getContent());
            EntityContainer<Shipment> shipmentContainer = XUtil.deserialize(unzippedContent);
            if (EntityStorageHelper.nonEmpty(shipmentContainer)) {
                shipment = shipmentContainer.getEntity();
            }
        }
        if (shipment != null) {
            if (result.contains("${number}")) {
                String number = shipment.getNumber();
                if (TextUtil.nonBlank(number)) {
                    // After substitution the whole prefix is trimmed and every space becomes an
                    // underscore. For example, `Ship ${number}` with number `A 12` becomes
                    // `Ship_A_12`. A blank number leaves the placeholder in place.
                    result = result.replace("${number}", number).trim().replaceAll(" ", "_");
                }
            }
            if (result.contains("${creationDate}")) {
                // The date placeholder is replaced by the shipment date in year-month-day form.
                // Unlike the number branch, no trimming or space replacement happens here. A null
                // date leaves the placeholder untouched.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = shipment.getDate();
                if (date != null) {
                    result = result.replace("${creationDate}", sdf.format(date));
                }
            }
        }
        // The partly substituted prefix is always passed on to the interface's default
        // implementation for any further processing.
        return RootEntityExportHandler.super.updateFileNamePrefix(result, exportDocumentCtr);
    }

    @Override
    public boolean isExportDeletedObjects(ShipmentXmlExportSettings settings) {
        return settings.isCreateDeleteDocuments();
    }

    @Override
    public Class<Shipment> getEntityType() {
        return Shipment.class;
    }

    @Override
    public ExportCategory getExportCategory() {
        return ExportCategory.SHIPMENTS_XML;
    }

    @Override
    public Class<ShipmentXmlExportSettings> getSettingsClass() {
        return ShipmentXmlExportSettings.class;
    }

}
