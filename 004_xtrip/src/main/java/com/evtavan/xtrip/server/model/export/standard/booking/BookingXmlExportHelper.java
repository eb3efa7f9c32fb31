/*
 * Decides whether one booking export element has changed by rendering the current and previous
 * exports to XML, each under its own settings, and comparing the two texts. The settings for an
 * element are found in two steps. First, the element's runtime class is looked up in the
 * collection metadata of BookingFileExport to get its element name. Then the flattened settings
 * tree is searched for an exported node with that name. Two further helpers route a contract
 * export to a consumer chosen by contract type and collect a person's converted external system
 * codes.
 */
package com.evtavan.xtrip.server.model.export.standard.booking;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.export.ExportMetadataProvider;
import com.evtavan.xtrip.common.meta.export.ExportedObjectsMetadataHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseContractRelationData;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ElementExportSettings;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ContractExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ExternalSystemCodeExport;
import com.evtavan.xtrip.common.model.export.xml.MetadataBasedExportObjectsXmlHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.stream.XMLStreamException;

public class BookingXmlExportHelper {

    public static boolean isBaseEntityExportModified(BaseEntityExport currentEntityExport,
                                                     BaseEntityExport previousEntityExport,
                                                     BookingXmlExportSettings currentSettings,
                                                     BookingXmlExportSettings previousSettings) throws XMLStreamException, IOException {

        // With no previous export there is nothing to compare against, so the element always
        // counts as modified.
        if (previousEntityExport == null) return true;

        // The same Date is passed to both renderings, so any value generateXml takes from it is
        // identical on both sides and cannot by itself make the texts differ.
        Date date = new Date();

        ElementExportSettings currentElementSettings = getElementExportSettings(currentSettings, currentEntityExport);

        String currentResult = null;
        // When no exported settings node matches this element, the result stays null instead of
        // being rendered.
        if (currentElementSettings != null) {
            currentResult = MetadataBasedExportObjectsXmlHelper.generateXml(currentEntityExport, currentElementSettings, date);
        }

        ElementExportSettings previousElementSettings = getElementExportSettings(previousSettings, previousEntityExport);

        String previousResult = null;
        if (previousElementSettings != null) {
            previousResult = MetadataBasedExportObjectsXmlHelper.generateXml(previousEntityExport, previousElementSettings, date);
        }

        // A change in settings alone also counts as a modification when it changes the output, for
        // example when the element is exported under only one of the two settings.
        return !TextUtil.equals(currentResult, previousResult, false);
    }

    private static ElementExportSettings getElementExportSettings(BookingXmlExportSettings settings, BaseEntityExport entityExport) {

        ExportMetadataProvider metadataProvider = Environment.getPublished(ExportMetadataProvider.class);

        // Scans every collection in the BookingFileExport metadata, whose possible elements map an
        // element name to a class name. It keeps the first name whose class name equals the
        // export's runtime class, or null if none matches.
        String name = ExportedObjectsMetadataHelper.getAllCollections(metadataProvider.getEntity(BookingFileExport.class.getName())).values().stream()
                .flatMap(item -> item.getPossibleElements().entrySet().stream())
                .filter(item -> TextUtil.equals(item.getValue(), entityExport.getClass().getName(), false))
                .map(Map.Entry::getKey)
                .findFirst()
                .orElse(null);

        // The first exported node in the flattened tree whose name matches wins, and the result is
        // null if none does. Because the tree is flattened depth-first, a descendant is checked
        // before its ancestor.
        return BookingXmlExportHelper.getAllChildren(settings.getRootExportSettings().getChildren().stream())
                .filter(ElementExportSettings::isExported)
                .filter(item -> TextUtil.equals(item.getName(), name, false))
                .findFirst()
                .orElse(null);

    }

    /**
     * Flattens the settings tree recursively, with each node's descendants before the node itself;
     * for example, a node A with children B and C yields B, C, A.
     */
    private static Stream<ElementExportSettings> getAllChildren(Stream<ElementExportSettings> children) {
        return children.flatMap(e -> {
            if (e.getChildren() == null || e.getChildren().isEmpty()) return Stream.of(e);
            return Stream.concat(getAllChildren(e.getChildren().stream()), Stream.of(e));
        });
    }

    /**
     * The contract type comes from the relation's description, and the contract itself comes from
     * the relation. If no contract is present, no consumer is called. Otherwise a ContractExport
     * carrying the number and, when set, the agreement type name is passed to exactly one
     * consumer; contract types other than the four handled ones reach none.
     */
    public static void setContract(BaseContractRelationData contractRelation, Consumer<ContractExport> client, Consumer<ContractExport> subagency, Consumer<ContractExport> vendor, Consumer<ContractExport> technicalProvider) {
        ContractType contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
        GeneralProductHelper.getContract(contractRelation).ifPresent(contract -> {
            ContractExport contractExport = new ContractExport();
            contractExport.setNumber(contract.getNumber());
            if (contract.getAgreementType() != null)
                contractExport.setType(contract.getAgreementType().name());

            switch (contractType) {
                case CLIENT:
                    client.accept(contractExport);
                    break;
                case SUBAGENCY:
                    subagency.accept(contractExport);
                    break;
                case VENDOR:
                    vendor.accept(contractExport);
                    break;
                case TECHNICAL_PROVIDER:
                    technicalProvider.accept(contractExport);
                    break;
            }
        });
    }

    /**
     * Returns an empty list when the reference is null or does not resolve. Codes that the
     * converter maps to null are dropped.
     */
    public static List<ExternalSystemCodeExport> getPersonExternalCodes(EntityReference<Person> personRef) {
        if (personRef != null) {
            EntityContainer<Person> personCtr = EntityStorage.get().resolve(personRef);
            if (personCtr != null)
                return personCtr.getEntity().getExternalCodesV2().stream()
                        .map(MetadataBasedExportHelper::convertExternalSystemCode)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
        }
        return Collections.emptyList();
    }

}
