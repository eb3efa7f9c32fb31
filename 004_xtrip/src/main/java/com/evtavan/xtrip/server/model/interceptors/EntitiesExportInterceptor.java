/*
 * Exports saved or deleted entities as XML through three independent channels, each switched on by
 * server configuration: a file in an export folder, a JMS message carrying an operation-tagged
 * envelope, and an older property-driven JMS path. onSave runs the file, JMS and older paths in
 * that order, while onDelete runs only the two JMS paths, so deletions never produce files. Each
 * path reads the published ServerApplication configuration, checks its enabled flag and type list,
 * and derives ADD, UPDATE or DELETE. It then builds a DOM through XMLEntityExportHelper and
 * serializes it with the same transformer settings. The only shared state is a fair lock used to
 * pick unique file names.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.jms.messages.standard.EntityExportMessage;
import com.evtavan.xtrip.common.model.booking.jms.messages.standard.Operation;
import com.evtavan.xtrip.common.model.export.xml.XMLEntityExportHelper;
import com.evtavan.xtrip.common.model.export.xml.XMLFilterHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.jms.JMSFacade;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

public class EntitiesExportInterceptor implements EntityInterceptor{

    protected static final Logger log = LoggerFactory.getLogger(EntitiesExportInterceptor.class);

    /**
     * Keys for the file channel; the type key is a prefix whose whole subset of values lists the
     * exported entity class names.
     */
    private static final String ENTITY_EXPORT_FILE_ENABLED_PROPERTY_NAME = "entity.exporter.file.enabled";
    private static final String ENTITY_EXPORT_FILE_TYPE_PROPERTY_NAME = "entity.exporter.file.type";
    private static final String ENTITY_EXPORT_FILE_PATH_PROPERTY_NAME = "entity.exporter.file.path";
    private static final String ENTITY_EXPORT_FILE_FILTER_FILE_PROPERTY_NAME = "entity.exporter.file.filter.file";
    private static final String ENTITY_EXPORT_FILE_FILTER_EXCLUSIVE_PROPERTY_NAME = "entity.exporter.file.filter.exclusive";

    /**
     * Keys for the JMS channel, read the same way as the file keys.
     */
    private static final String ENTITY_EXPORT_JMS_ENABLED_PROPERTY_NAME = "entity.exporter.jms.enabled";
    private static final String ENTITY_EXPORT_JMS_TYPE_PROPERTY_NAME = "entity.exporter.jms.type";
    private static final String ENTITY_EXPORT_JMS_FILTER_FILE_PROPERTY_NAME = "entity.exporter.jms.filter.file";
    private static final String ENTITY_EXPORT_JMS_FILTER_EXCLUSIVE_PROPERTY_NAME = "entity.exporter.jms.filter.exclusive";

    /**
     * Keys for the older channel, where the types are one comma-separated value rather than a
     * subset.
     */
    private static final String ENABLED_PROPERTY_NAME = "entity.exporter.enabled";
    private static final String TYPES_PROPERTY_NAME = "entity.exporter.types";

    /**
     * Fair lock that serializes only the retry loop for file-name collisions in exportFile; as an
     * instance field it does not coordinate separate interceptor instances or processes.
     */
    private final Lock lock = new ReentrantLock(true);

    /**
     * Returns Integer.MAX_VALUE widened to double, the largest priority among the interceptors
     * here, which use 10, 1000 and 1500.
     */
    @Override
    public double getPriority() {
        return Integer.MAX_VALUE;
    }

    /**
     * Deletion exports skip the file channel, and both JMS paths tag the entity DELETE without
     * consulting the local operation context.
     */
    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        exportJms(data, true);
        exportOld(data, true);
    }

    /**
     * Runs the three channels in sequence; an exception from one propagates and stops the channels
     * after it.
     */
    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        exportFile(data, false);
        exportJms(data, false);
        exportOld(data, false);
    }

    /**
     * Writes one XML file per qualifying save, named after the entity type and the current time.
     * Returns quietly at each gate: application not published, channel disabled, type not listed,
     * or document not built. Throws on I/O or transform failure.
     */
    private void exportFile(EntityContainer<?> entityContainer, boolean delete) throws Exception {
        log.debug(String.format("preparing entity export (file) %s", entityContainer.toReference()));

        if (!Environment.isPublished(ServerApplication.class)) {
            return;
        }

        ExtendedProperties serverProperties = Environment.getPublished(ServerApplication.class).getConfiguration();

        String enabledString = serverProperties.getProperty(ENTITY_EXPORT_FILE_ENABLED_PROPERTY_NAME, null);
        // Only the text true, in any case and with surrounding blanks, enables the channel; null,
        // blank or any other value such as yes leaves it off.
        boolean enabled = (!TextUtil.isBlank(enabledString) && enabledString.trim().equalsIgnoreCase("true"));
        log.debug(String.format("entity export (file) service enabled %s", String.valueOf(enabled)));

        if (!enabled) {
            return;
        }

        // Collects the trimmed values of every property under the type prefix and drops
        // duplicates; a non-String value fails the cast with ClassCastException.
        List<String> types = new ArrayList<>();
        for (Object value : serverProperties.getSubset(ENTITY_EXPORT_FILE_TYPE_PROPERTY_NAME).values()) {
            String type = ((String) value).trim();
            if (!types.contains(type)) {
                types.add(type);
            }
        }

        // The match is exact on the entity type's class name, so subclasses must be listed
        // separately.
        if (!types.contains(entityContainer.getEntityType().getName())) {
            return;
        }

        log.debug(String.format("starting entity export (file) %s", entityContainer.toReference()));

        Operation operation = null;
        // A save counts as UPDATE when the local operation context for this reference holds an old
        // container, otherwise ADD.
        if (delete) {
            operation = Operation.DELETE;
        } else {
            EntityContainer<? extends BaseEntity> oldEntityContainer = LogicalStorage.get().getEntityStorage().getLocalOperationContext(entityContainer.toReference()).getOldCtr();
            operation = oldEntityContainer != null ? Operation.UPDATE : Operation.ADD;
        }

        log.debug(String.format("entity export (file) operation %s", operation));

        String filterFile = serverProperties.getProperty(ENTITY_EXPORT_FILE_FILTER_FILE_PROPERTY_NAME, null);
        String filterExclusiveString = serverProperties.getProperty(ENTITY_EXPORT_FILE_FILTER_EXCLUSIVE_PROPERTY_NAME, null);
        // Exclusive is the default: a blank value or any value other than false (case-insensitive)
        // picks the exclusive filter, so only false gives an inclusive one.
        boolean filterExclusive = (TextUtil.isBlank(filterExclusiveString) || !filterExclusiveString.trim().equalsIgnoreCase("false"));

        // The filter built from the configured file is appended to the list from getFilters. If
        // the file can't be read, the IOException is logged and the export goes on with only those
        // base filters.
        List<XMLFilterHelper.XMLFilter> filters = XMLFilterHelper.getFilters();
        if (!TextUtil.isBlank(filterFile)) {
            try {
                if (filterExclusive) {
                    filters.add(XMLFilterHelper.createExclusiveFilter(filterFile));
                } else {
                    filters.add(XMLFilterHelper.createInclusiveFilter(filterFile));
                }
            } catch (IOException e) {
                log.warn(String.format("entity export (file) filter file \"%s\" was not found", filterFile), e);
            }
        }

        List<Message> messages = new ArrayList<>();
        Document document = XMLEntityExportHelper.export(entityContainer.getEntity(), filters, messages);

        // A missing document or any error in messages ends the export with only a debug line, so
        // the caller sees no failure.
        if (document == null || MessageHelper.hasErrorMessages(messages)) {
            log.debug(String.format("entity export (file) unable to create document of entity %s", entityContainer.toReference()));
            return;
        }

        String exportPath = serverProperties.getProperty(ENTITY_EXPORT_FILE_PATH_PROPERTY_NAME, null);
        // Falls back to export/entities under the data folder when no path is set; mkdirs is
        // called only when the target is not already a directory.
        File folder = !TextUtil.isBlank(exportPath) ? new File(exportPath) : new File(Environment.getDataFolder(), "export/entities");
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }

        // Millisecond stamp; the same date is reused for suffixed names, so collisions are
        // resolved by a counter, not by a new stamp.
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        int count = 1;
        String fileName = String.format("%s_%s.xml", entityContainer.getEntityType().getName(), format.format(date));
        File file = new File(folder, fileName);

        // The first createNewFile runs unlocked. Only on a collision does the loop take the lock
        // and try Type_stamp_1.xml, Type_stamp_2.xml and so on, until createNewFile reports a
        // newly created file.
        if (!file.createNewFile()) {
            lock.lock();
            try {
                while (!file.createNewFile()) {
                    fileName = String.format("%s_%s_%s.xml", entityContainer.getEntityType().getName(), format.format(date), String.valueOf(count));
                    file = new File(folder, fileName);
                    count++;
                }
            } finally {
                lock.unlock();
            }
        }

        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);

            // Output keeps the XML declaration and declares UTF-8, the same settings as both JMS
            // paths.
            Transformer transformer = XUtil.newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

            transformer.transform(new DOMSource(document), new StreamResult(outputStream));
            outputStream.flush();

            log.info(String.format("entity export (file) entity %s (%s) was exported successfully to the file %s",
                    entityContainer.toReference(), operation, file.getName()));

            // Only BookingFile exports leave an audit entry, carrying the localized success text
            // with the written file name.
            if(entityContainer.getEntityType().getName().equals(BookingFile.class.getName())){
                SysLogHelper.audit(entityContainer.toReference(), "entity-modification",
                        SystemHelper.createMessage(MessageType.MESSAGE, L10nResourcesManager.getStr(Messages.BookingFileExportInterceptor_orderSuccessfullyExport, file.getName())));
            }
        } finally {
            // The stream is closed even when the transformation throws.
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }


    /**
     * Publishes an EntityExportMessage that wraps the operation and the entity under the
     * entity-export name. Uses the JMS channel's own enabled flag, type subset and filter file,
     * with the same gates as exportFile.
     */
    @SuppressWarnings("unchecked")
    private void exportJms(EntityContainer<?> entityContainer, boolean delete) throws Exception {
        log.debug(String.format("preparing entity export (jms) %s", entityContainer.toReference()));

        if (!Environment.isPublished(ServerApplication.class)) {
            return;
        }

        ExtendedProperties serverProperties = Environment.getPublished(ServerApplication.class).getConfiguration();

        String enabledString = serverProperties.getProperty(ENTITY_EXPORT_JMS_ENABLED_PROPERTY_NAME, null);
        boolean enabled = (!TextUtil.isBlank(enabledString) && enabledString.trim().equalsIgnoreCase("true"));
        log.debug(String.format("entity export (jms) service enabled %s", String.valueOf(enabled)));

        if (!enabled) {
            return;
        }

        List<String> types = new ArrayList<>();
        for (Object value : serverProperties.getSubset(ENTITY_EXPORT_JMS_TYPE_PROPERTY_NAME).values()) {
            String type = ((String) value).trim();
            if (!types.contains(type)) {
                types.add(type);
            }
        }

        if (!types.contains(entityContainer.getEntityType().getName())) {
            return;
        }

        log.debug(String.format("starting entity export (jms) %s", entityContainer.toReference()));

        Operation operation = null;
        if (delete) {
            operation = Operation.DELETE;
        } else {
            EntityContainer<? extends BaseEntity> oldEntityContainer = LogicalStorage.get().getEntityStorage().getLocalOperationContext(entityContainer.toReference()).getOldCtr();
            operation = oldEntityContainer != null ? Operation.UPDATE : Operation.ADD;
        }

        log.debug(String.format("entity export (jms) operation %s", operation));

        String filterFile = serverProperties.getProperty(ENTITY_EXPORT_JMS_FILTER_FILE_PROPERTY_NAME, null);
        String filterExclusiveString = serverProperties.getProperty(ENTITY_EXPORT_JMS_FILTER_EXCLUSIVE_PROPERTY_NAME, null);
        boolean filterExclusive = (TextUtil.isBlank(filterExclusiveString) || !filterExclusiveString.trim().equalsIgnoreCase("false"));

        List<XMLFilterHelper.XMLFilter> filters = XMLFilterHelper.getFilters();
        if (!TextUtil.isBlank(filterFile)) {
            try {
                if (filterExclusive) {
                    filters.add(XMLFilterHelper.createExclusiveFilter(filterFile));
                } else {
                    filters.add(XMLFilterHelper.createInclusiveFilter(filterFile));
                }
            } catch (IOException e) {
                log.warn(String.format("entity export (jms) filter file \"%s\" was not found", filterFile), e);
            }
        }

        // Unlike the file channel, the exported document is the message envelope, so the operation
        // travels with the entity.
        EntityExportMessage message = new EntityExportMessage();
        message.setOperation(operation);
        message.setEntity(entityContainer.getEntity());

        List<Message> messages = new ArrayList<>();
        Document document = XMLEntityExportHelper.export(message, filters, messages);

        if (document == null || MessageHelper.hasErrorMessages(messages)) {
            log.debug(String.format("entity export (jms) unable to create document of message for entity %s", entityContainer.toReference()));
            return;
        }

        StringWriter writer = null;
        try {
            writer = new StringWriter();

            Transformer transformer = XUtil.newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

            transformer.transform(new DOMSource(document), new StreamResult(writer));
            writer.flush();

            log.debug(String.format("entity export (jms) document of message for entity %s created", entityContainer.toReference()));

            String content = writer.toString();
            // The XML string goes to the JMSFacade published in Environment under the
            // entity-export name; the full content is then logged at debug level.
            Environment.getPublished(JMSFacade.class).publishMessageAsync("entity-export", content);
            log.debug(String.format("entity export (jms) entity %s (%s) content: %s", entityContainer.toReference(), operation, content));

            log.info(String.format("entity export (jms) entity %s (%s) was exported successfully", entityContainer.toReference(), operation));

            // As in exportFile, only BookingFile entities get an audit entry, here without a file
            // name.
            if(entityContainer.getEntityType().getName().equals(BookingFile.class.getName())){
                SysLogHelper.audit(entityContainer.toReference(), "entity-modification",
                        SystemHelper.createMessage(MessageType.MESSAGE, L10nResourcesManager.getStr(Messages.EntitiesExportInterceptor_orderSuccessfullyExportJms)));
            }
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Older path gated by entity.exporter.enabled and a comma-separated entity.exporter.types
     * value. It applies only the base filters from getFilters and publishes under the same
     * entity-export name as exportJms, so a type enabled in both sends two messages per change.
     */
    @SuppressWarnings("unchecked")
    private void exportOld(EntityContainer<?> entityContainer, boolean delete) throws Exception{
        log.debug(String.format("preparing export entity %s", entityContainer.toReference()));

        if (!Environment.isPublished(ServerApplication.class)) {
            return;
        }

        ExtendedProperties serverProperties = Environment.getPublished(ServerApplication.class).getConfiguration();

        String enabledString = serverProperties.getProperty(ENABLED_PROPERTY_NAME, null);
        boolean enabled = (!TextUtil.isBlank(enabledString) && enabledString.trim().equalsIgnoreCase("true"));
        log.debug(String.format("entity export service enabled %s", String.valueOf(enabled)));

        if (!enabled) {
            return;
        }

        // A blank types value turns this path off even when it is enabled.
        String typesString = serverProperties.getProperty(TYPES_PROPERTY_NAME, null);
        if (TextUtil.isBlank(typesString)) {
            return;
        }

        // The list from TextUtil.split is compared exactly against the entity type's class name.
        List<String> types = TextUtil.split(typesString, ",", true, true);
        if (!types.contains(entityContainer.getEntityType().getName())) {
            return;
        }

        log.debug(String.format("starting export entity %s", entityContainer.toReference()));

        Operation operation = null;
        if (delete) {
            operation = Operation.DELETE;
        } else {
            EntityContainer<? extends BaseEntity> oldEntityContainer = LogicalStorage.get().getEntityStorage().getLocalOperationContext(entityContainer.toReference()).getOldCtr();
            operation = oldEntityContainer != null ? Operation.UPDATE : Operation.ADD;
        }

        log.debug(String.format("entity operation %s", operation));

        BaseEntity entity = entityContainer.getEntity();

        EntityExportMessage message = new EntityExportMessage();
        message.setOperation(operation);
        message.setEntity(entity);

        StringWriter writer = null;
        try {
            List<Message> messages = new ArrayList<>();
            // Document creation sits inside the try, so the null check in finally also covers this
            // early return, where no writer exists yet.
            Document document = XMLEntityExportHelper.export(message, XMLFilterHelper.getFilters(), messages);

            if (document == null || MessageHelper.hasErrorMessages(messages)) {
                log.debug(String.format("unable to create document of message for entity %s", entityContainer.toReference()));
                return;
            }

            writer = new StringWriter();

            Transformer transformer = XUtil.newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

            transformer.transform(new DOMSource(document), new StreamResult(writer));
            writer.flush();

            log.debug(String.format("document of message for entity %s created", entityContainer.toReference()));

            String content = writer.toString();
            Environment.getPublished(JMSFacade.class).publishMessageAsync("entity-export", content);
            log.debug(String.format("entity %s (%s) content: %s", entityContainer.toReference(), operation, content));

            log.info(String.format("entity %s (%s) was exported successfully", entityContainer.toReference(), operation));
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
