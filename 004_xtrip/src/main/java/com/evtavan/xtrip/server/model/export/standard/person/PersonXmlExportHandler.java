/*
 * Builds the XML export document for a person. createContent puts a fresh PersonExport and the
 * person's data into a string-keyed map and runs the integration-bus route "export:person:export"
 * synchronously with it. When the route returns, that same PersonExport object is rendered to XML
 * using the settings' root export settings, and the text is returned as UTF-8 bytes. The remaining
 * methods give the export framework this handler's entity type, settings class and category, and
 * tell it whether deleted persons get documents.
 */
package com.evtavan.xtrip.server.model.export.standard.person;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.export.DictionaryCompressedData;
import com.evtavan.xtrip.common.model.export.EntityCompressedData;
import com.evtavan.xtrip.common.model.export.ExportCategory;
import com.evtavan.xtrip.common.model.export.profile.v2.PersonExport;
import com.evtavan.xtrip.common.model.export.xml.MetadataBasedExportObjectsXmlHelper;
import com.evtavan.xtrip.common.model.profile.IBusProfileContextKeys;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.export.v2.PersonXmlExportSettings;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.export.RootEntityExportHandler;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonXmlExportHandler implements RootEntityExportHandler<Person, PersonXmlExportSettings> {
    @Override
    public byte[] export(EntityCompressedData object, EntityCompressedData previousVersion,
                         List<EntityCompressedData> referencedEntities,
                         List<DictionaryCompressedData> referencedDictionaries,
                         EntityContainer<PersonXmlExportSettings> settings,
                         List<Message> messages) throws Exception {
        return new byte[0];
    }

    @Override
    public boolean accept(Person entity, PersonXmlExportSettings settings) throws Exception {
        // Every person passes this filter, whatever the settings hold.
        return true;
    }

    @Override
    public byte[] createContent(EntityContainer<Person> objectCtr, EntityContainer<Person> oldObjectCtr, boolean deleted,
                                EntityContainer<PersonXmlExportSettings> settings,
                                List<Message> messages, EntityStorageContext storageContext) throws Exception {
        // Keys are the enum constants' names, so route processors must look values up by those
        // same names.
        Map<String, Object> ctx = new HashMap<>();
        PersonExport personExport = new PersonExport();
        // The export object goes in before the route runs, so processors can write into this
        // instance; the local reference is kept so it can be rendered afterwards.
        ctx.put(IBusStandardContextKeys.EXPORTED_OBJECT.name(), personExport);
        ctx.put(IBusProfileContextKeys.PERSON_CONTAINER.name(), objectCtr);
        ctx.put(IBusProfileContextKeys.PERSON.name(), objectCtr.getEntity());
        ctx.put(IBusStandardContextKeys.EXPORT_SETTINGS.name(), settings.getEntity());
        // The deleted flag is only handed to the route through the context; nothing else in this
        // method branches on it.
        ctx.put(IBusProfileContextKeys.PERSON_DELETED.name(), deleted);
        // This call is synchronous, so personExport holds whatever the route wrote by the time the
        // next line renders it; any exception from the route leaves createContent.
        IntegrationBusFacade.get().processRouteSync("export:person:export", ctx);
        // The same settings entity serves twice: as EXPORT_SETTINGS for the route, and here for
        // its root export settings, which drive the XML rendering.
        String result = MetadataBasedExportObjectsXmlHelper.generateXml(personExport, settings.getEntity().getRootExportSettings());
        // Naming UTF-8 explicitly keeps the bytes independent of the platform's default charset.
        return result.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public boolean isExportDeletedObjects(PersonXmlExportSettings settings) {
        // Whether a deleted person produces a document depends only on the settings'
        // createDeleteDocuments flag.
        return settings.isCreateDeleteDocuments();
    }

    /**
     * These three getters give the framework the entity type (Person), the category (PERSON_XML)
     * and the settings class this handler is matched by.
     */
    @Override
    public Class<Person> getEntityType() {
        return Person.class;
    }

    @Override
    public ExportCategory getExportCategory() {
        return ExportCategory.PERSON_XML;
    }

    @Override
    public Class<PersonXmlExportSettings> getSettingsClass() {
        return PersonXmlExportSettings.class;
    }
}
