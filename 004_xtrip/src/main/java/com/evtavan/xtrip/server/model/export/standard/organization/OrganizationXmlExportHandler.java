/*
 * Registers the organization XML export for Organization entities under ORGANIZATION_XML with
 * OrganizationXmlExportSettings, and accepts every organization. createContent fills a new
 * OrganizationExport by running the "export:organization:export" route synchronously over a
 * context map, then renders that object to XML and encodes it as UTF-8. The export method returns
 * a zero-length array whatever it is given.
 */
package com.evtavan.xtrip.server.model.export.standard.organization;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.export.DictionaryCompressedData;
import com.evtavan.xtrip.common.model.export.EntityCompressedData;
import com.evtavan.xtrip.common.model.export.ExportCategory;
import com.evtavan.xtrip.common.model.export.profile.v2.OrganizationExport;
import com.evtavan.xtrip.common.model.export.xml.MetadataBasedExportObjectsXmlHelper;
import com.evtavan.xtrip.common.model.profile.IBusProfileContextKeys;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.export.v2.OrganizationXmlExportSettings;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.export.RootEntityExportHandler;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Экпспорт организации в XML формат
 */
public class OrganizationXmlExportHandler implements RootEntityExportHandler<Organization, OrganizationXmlExportSettings> {
    
    @Override
    public byte[] export(EntityCompressedData object, EntityCompressedData previousVersion, List<EntityCompressedData> referencedEntities, List<DictionaryCompressedData> referencedDictionaries, EntityContainer<OrganizationXmlExportSettings> settings, List<Message> messages) throws Exception {
        return new byte[0];
    }

    @Override
    public ExportCategory getExportCategory() {
        return ExportCategory.ORGANIZATION_XML;
    }

    @Override
    public Class<OrganizationXmlExportSettings> getSettingsClass() {
        return OrganizationXmlExportSettings.class;
    }

    /**
     * Returns true for any organization and settings, so this handler never filters entities out.
     */
    @Override
    public boolean accept(Organization entity, OrganizationXmlExportSettings settings) throws Exception {
        return true;
    }

    @Override
    public byte[] createContent(
            EntityContainer<Organization> objectCtr,
            EntityContainer<Organization> oldObjectCtr,
            boolean deleted,
            EntityContainer<OrganizationXmlExportSettings> settings,
            List<Message> messages,
            EntityStorageContext storageContext
    ) throws Exception {
        // Keys are the enum constants' name() strings. The fill processor reads the organization
        // container by ORGANIZATION_CONTAINER.name(), which matches the key used here.
        Map<String, Object> ctx = new HashMap<>();

        OrganizationExport organizationExport = new OrganizationExport();

        // The export object is put in the context before the route runs. Route processors fill
        // this same instance in place, and it is read again after the route returns.
        ctx.put(IBusStandardContextKeys.EXPORTED_OBJECT.name(), organizationExport);
        ctx.put(IBusProfileContextKeys.ORGANIZATION_CONTAINER.name(), objectCtr);
        ctx.put(IBusProfileContextKeys.ORGANIZATION.name(), objectCtr.getEntity());
        ctx.put(IBusStandardContextKeys.EXPORT_SETTINGS.name(), settings.getEntity());
        // The call is synchronous, so the export is fully populated before generateXml reads it on
        // the next line.
        IntegrationBusFacade.get().processRouteSync("export:organization:export", ctx);
        // settings.getEntity() is dereferenced here and when filling the context, so the settings
        // container must hold an entity.
        String result = MetadataBasedExportObjectsXmlHelper.generateXml(organizationExport,settings.getEntity().getRootExportSettings());
        return result.getBytes(StandardCharsets.UTF_8);
    }


    @Override
    public Class<Organization> getEntityType() {
        return Organization.class;
    }
}
