/*
 * Produces shipment export files by running a Groovy script stored in the export settings.
 * `accept` filters shipments by customer organisation, and `createContent` evaluates the template
 * with an XML builder and the shipment bound as variables, collecting what the script writes.
 * `updateFileNamePrefix` substitutes only the shipment number into the file name, reading the
 * shipment back from the stored, gzip-compressed export document.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.export.DictionaryCompressedData;
import com.evtavan.xtrip.common.model.export.EntityCompressedData;
import com.evtavan.xtrip.common.model.export.ExportCategory;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.ObjectFilterType;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.export.v2.TemplateBasedShipmentExportSettings;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.model.export.RootEntityExportHandler;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;
import groovy.xml.MarkupBuilder;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class TemplateBasedShipmentExportHandler implements RootEntityExportHandler<Shipment, TemplateBasedShipmentExportSettings> {


    @Override
    public byte[] export(EntityCompressedData object, EntityCompressedData previousVersion,
                         List<EntityCompressedData> referencedEntities, List<DictionaryCompressedData> referencedDictionaries,
                         EntityContainer<TemplateBasedShipmentExportSettings> settings, List<Message> messages) throws Exception {

        return new byte[0];
    }

    /**
     * Same filter shape as the plain XML handler but keyed on the customer, not the supplier.
     * `ALL_EXCEPT` rejects listed customers, `ONLY` rejects null or unlisted customers, and other
     * filter types accept everything.
     */
    @Override
    public boolean accept(Shipment entity, TemplateBasedShipmentExportSettings settings) throws Exception {
        if (settings.getOrganizationFilterType() == ObjectFilterType.ALL_EXCEPT && entity.getCustomer() != null && settings.getOrganizations().contains(entity.getCustomer())) {
            return false;
        }
        if (settings.getOrganizationFilterType() == ObjectFilterType.ONLY && (entity.getCustomer() == null || !settings.getOrganizations().contains(entity.getCustomer()))) {
            return false;
        }
        return true;
    }

    /**
     * Only the `${number}` placeholder is handled here. Any other placeholder, such as a date, is
     * passed to the default implementation unchanged.
     */
    @Override
    public String updateFileNamePrefix(String prefix, EntityContainer<ExportDocument> exportDocumentCtr) throws Exception {
        if (prefix.contains("${number}")
                && exportDocumentCtr.getEntity().getObject() != null
                && exportDocumentCtr.getEntity().getObject().getContent() != null) {
            byte[] unzippedContent = GZIPUtil.gunzip(exportDocumentCtr.getEntity().getObject().getContent());
            EntityContainer<Shipment> shipmentContainer = XUtil.deserialize(unzippedContent);
            if (EntityStorageHelper.nonEmpty(shipmentContainer)) {
                String number = shipmentContainer.getEntity().getNumber();
                if (TextUtil.nonBlank(number)) {
                    // On success the substituted prefix is returned directly and skips the default
                    // implementation. For example, `Doc ${number}` with number `7` returns
                    // `Doc_7`. A blank number, missing content or an empty container falls through
                    // to the default.
                    return prefix.replace("${number}", number).trim().replaceAll(" ", "_");
                }
            }
        }
        return RootEntityExportHandler.super.updateFileNamePrefix(prefix,exportDocumentCtr);
    }

    @Override
    public byte[] createContent(EntityContainer<Shipment> objectCtr, EntityContainer<Shipment> oldObjectCtr, boolean deleted, EntityContainer<TemplateBasedShipmentExportSettings> settings, List<Message> messages, EntityStorageContext storageContext) throws Exception {
        // With no shipment container the result is an empty byte array and the template is never
        // evaluated.
        if (objectCtr != null) {
            StringWriter writer = new StringWriter();
            Binding binding = new Binding();
            // The script sees two variables. `xml` is a `MarkupBuilder` writing into `writer`, and
            // `shipment` is the raw entity. The output is only what the script emits through
            // `xml`; the script's own return value is ignored.
            binding.setProperty("xml", new MarkupBuilder(writer));
            binding.setProperty("shipment", objectCtr.getEntity());
            GroovyShell shell = new GroovyShell(binding);
            // The template is stored as bytes in the settings and decoded as UTF-8 before being
            // evaluated as Groovy source in a new shell bound to the variables above.
            shell.evaluate(new String(settings.getEntity().getTemplate(), StandardCharsets.UTF_8));
            // The builder's accumulated text is re-encoded as UTF-8, so a script that writes
            // nothing yields an empty file.
            return writer.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            return new byte[0];
        }
    }

    @Override
    public boolean isExportDeletedObjects(TemplateBasedShipmentExportSettings settings) {
        return settings.isCreateDeleteDocuments();
    }

    @Override
    public Class<Shipment> getEntityType() {
        return Shipment.class;
    }

    @Override
    public ExportCategory getExportCategory() {
        return ExportCategory.TEMPLATE_BASED_SHIPMENTS_XML;
    }

    @Override
    public Class<TemplateBasedShipmentExportSettings> getSettingsClass() {
        return TemplateBasedShipmentExportSettings.class;
    }

}
