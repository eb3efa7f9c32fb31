/*
 * Turns an export object into XML text, and describes that XML as an XML schema, both driven by a
 * tree of element export settings. generateXml walks the settings and the export together:
 * writeMembers reads each exported member by name, and writeValue either recurses into a nested
 * export or writes a date, number, enum or other value as text. Collection items take element
 * names from the export metadata when it can be reached, else from their class names. generateXsd
 * walks only the settings tree through writeXsdSequence, so the schema follows the settings and
 * not the data.
 */
package com.evtavan.xtrip.common.model.export.xml;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.export.ExportMetadataProvider;
import com.evtavan.xtrip.common.meta.export.ExportedCollectionType;
import com.evtavan.xtrip.common.meta.export.ExportedEntityType;
import com.evtavan.xtrip.common.meta.export.ExportedObjectsMetadataHelper;
import com.evtavan.xtrip.common.meta.export.ExportedRootEntityType;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ElementExportSettings;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * XML of the export objects: the elements the export settings mark as exported, in their order,
 * each holding the value of the member of the same name; the items of a collection are named by
 * the export metadata of the collection.
 */
public final class MetadataBasedExportObjectsXmlHelper {

    /**
     * Used for both the root date attribute and date values; it has no zone part, so times appear
     * as the JVM's default time zone shows them.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private MetadataBasedExportObjectsXmlHelper() {
    }

    public static String generateXml(BaseEntityExport export, ElementExportSettings settings) throws XMLStreamException, IOException {
        return generateXml(export, settings, new Date());
    }

    /**
     * The XML of the export under the root settings; the root element carries the date of the export.
     */
    public static String generateXml(BaseEntityExport export, ElementExportSettings settings, Date date) throws XMLStreamException, IOException {
        try (StringWriter result = new StringWriter()) {
            XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(result);
            writer.writeStartDocument("UTF-8", "1.0");
            writer.writeStartElement(settings.getName());
            // SimpleDateFormat keeps mutable state while formatting, so a fresh instance is made
            // for each call instead of one static instance shared across threads.
            writer.writeAttribute("date", new SimpleDateFormat(DATE_FORMAT).format(date));
            writeMembers(writer, export, settings);
            writer.writeEndElement();
            writer.writeEndDocument();
            writer.close();
            return result.toString();
        }
    }

    /**
     * The XML schema of the XML {@link #generateXml} writes for an entity of the type under the
     * root settings: the root element with its date attribute, and under each element the elements
     * the settings mark as exported, in their order (optional and repeatable, as the items of
     * collections are; an element holding exported elements is a sequence of them, any other one
     * text).
     */
    public static String generateXsd(ExportedRootEntityType type, ElementExportSettings settings) throws XMLStreamException, IOException {
        try (StringWriter result = new StringWriter()) {
            XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(result);
            writer.writeStartDocument("UTF-8", "1.0");
            writer.writeStartElement("xs", "schema", XSD_NAMESPACE);
            // writeStartElement with a prefix does not declare that prefix; this call adds the
            // xmlns:xs declaration to the schema element, and the nested xs elements inherit it.
            writer.writeNamespace("xs", XSD_NAMESPACE);
            writer.writeStartElement("xs", "element", XSD_NAMESPACE);
            writer.writeAttribute("name", settings.getName());
            writer.writeStartElement("xs", "complexType", XSD_NAMESPACE);
            // The sequence comes before the date attribute because XML Schema requires attribute
            // declarations to follow the content model inside a complexType.
            writeXsdSequence(writer, settings);
            writer.writeStartElement("xs", "attribute", XSD_NAMESPACE);
            writer.writeAttribute("name", "date");
            writer.writeAttribute("type", "xs:string");
            writer.writeEndElement();
            writer.writeEndElement();
            writer.writeEndElement();
            writer.writeEndElement();
            writer.writeEndDocument();
            writer.close();
            return result.toString();
        }
    }

    private static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

    /**
     * Adds one xs:sequence per level of recursion. Only the root call can produce an empty
     * sequence, because deeper children with no exported children are declared as strings instead.
     */
    private static void writeXsdSequence(XMLStreamWriter writer, ElementExportSettings settings) throws XMLStreamException {
        writer.writeStartElement("xs", "sequence", XSD_NAMESPACE);
        for (ElementExportSettings child : settings.getChildren()) {
            if (!child.isExported()) {
                continue;
            }
            writer.writeStartElement("xs", "element", XSD_NAMESPACE);
            writer.writeAttribute("name", child.getName());
            writer.writeAttribute("minOccurs", "0");
            writer.writeAttribute("maxOccurs", "unbounded");
            // A child whose own children are all unexported is declared as a string element, not
            // as an empty complex type.
            if (child.getChildren().stream().anyMatch(ElementExportSettings::isExported)) {
                writer.writeStartElement("xs", "complexType", XSD_NAMESPACE);
                writeXsdSequence(writer, child);
                writer.writeEndElement();
            } else {
                writer.writeAttribute("type", "xs:string");
            }
            writer.writeEndElement();
        }
        writer.writeEndElement();
    }

    /**
     * Null in gives null out; the uid becomes the code and the caption is kept as it is.
     */
    public static ObjectReferenceExport toReference(EntityReference<?> reference) {
        if (reference == null) {
            return null;
        }
        ObjectReferenceExport result = new ObjectReferenceExport();
        result.setCode(reference.getUid());
        result.setCaption(reference.getCaption());
        return result;
    }

    private static void writeMembers(XMLStreamWriter writer, BaseEntityExport export, ElementExportSettings settings) throws XMLStreamException {
        for (ElementExportSettings child : settings.getChildren()) {
            if (!child.isExported()) {
                continue;
            }
            // A null value writes no element at all, while an empty collection still writes an
            // empty element for the collection.
            Object value = export.getValue(child.getName());
            if (value == null) {
                continue;
            }
            writer.writeStartElement(child.getName());
            if (value instanceof Collection) {
                // Null when no export metadata provider is published or the type or collection is
                // unknown; item names then come from class names.
                Map<String, String> elements = getPossibleElements(export, child.getName());
                for (Object item : (Collection<?>) value) {
                    String name = getElementName(elements, item);
                    ElementExportSettings itemSettings = child.getChildren().stream()
                            .filter(element -> name.equals(element.getName())).findFirst().orElse(null);
                    // An item whose element name has settings is written only if those settings
                    // are exported; an item with no settings of its own is written under the
                    // collection's settings.
                    if (itemSettings == null || itemSettings.isExported()) {
                        writer.writeStartElement(name);
                        writeValue(writer, item, itemSettings == null ? child : itemSettings);
                        writer.writeEndElement();
                    }
                }
            } else {
                writeValue(writer, value, child);
            }
            writer.writeEndElement();
        }
    }

    private static void writeValue(XMLStreamWriter writer, Object value, ElementExportSettings settings) throws XMLStreamException {
        // A nested export goes back through writeMembers with the same settings node, so that
        // node's children filter its members.
        if (value instanceof BaseEntityExport) {
            writeMembers(writer, (BaseEntityExport) value, settings);
        } else if (value instanceof Date) {
            writer.writeCharacters(new SimpleDateFormat(DATE_FORMAT).format((Date) value));
        } else if (value instanceof BigDecimal) {
            // toPlainString keeps exponents out: new BigDecimal("1E+3") is written as 1000, not
            // 1E+3. Enums below are written by name(), not toString().
            writer.writeCharacters(((BigDecimal) value).toPlainString());
        } else if (value instanceof Enum) {
            writer.writeCharacters(((Enum<?>) value).name());
        } else if (value != null) {
            writer.writeCharacters(value.toString());
        }
    }

    private static Map<String, String> getPossibleElements(BaseEntityExport export, String collection) {
        // The metadata helper is asked only when an export metadata provider is published; a null
        // at any step gives a null map.
        ExportedEntityType type = Environment.getPublished(ExportMetadataProvider.class) == null ? null
                : ExportedObjectsMetadataHelper.getEntityType(export.getClass().getName());
        ExportedCollectionType result = type == null ? null : ExportedObjectsMetadataHelper.getAllCollections(type).get(collection);
        return result == null ? null : result.getPossibleElements();
    }

    /**
     * The element the metadata gives the class of the item, else the class name without its
     * Export suffix, starting in lower case.
     */
    private static String getElementName(Map<String, String> elements, Object item) {
        if (elements != null) {
            for (Map.Entry<String, String> entry : elements.entrySet()) {
                // Keys are element names and values are fully qualified class names; the first
                // entry naming the item's exact class wins.
                if (item.getClass().getName().equals(entry.getValue())) {
                    return entry.getKey();
                }
            }
        }
        // Example: an item of class PassengerExport with no metadata entry is written as
        // passenger; a name without the suffix only has its first letter lowered.
        String name = item.getClass().getSimpleName().replaceFirst("Export$", "");
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
