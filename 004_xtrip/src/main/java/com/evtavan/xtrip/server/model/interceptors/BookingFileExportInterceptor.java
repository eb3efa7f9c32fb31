/*
 * Writes each saved booking file to an XML file on disk when the server configuration enables it.
 * onSave first passes the booking through an optional transformer class named by a system
 * property. It stops there unless a ServerApplication is published and exportConditionsMet agrees.
 * Otherwise it builds filters from the defaults plus an optional configured filter file, exports
 * the booking to a DOM document, and writes that document as UTF-8 XML. The file gets a
 * timestamped name, made unique with a numeric suffix when needed. A successful write is logged
 * and recorded in the booking's audit log.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.export.xml.XMLEntityExportHelper;
import com.evtavan.xtrip.common.model.export.xml.XMLFilterHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

/**
 * Экспортер бронирований.
 */
public class BookingFileExportInterceptor implements EntityInterceptor {

    /**
     * Quoted parts are literal, so the pattern yields bookings_ followed by a
     * millisecond-precision timestamp and then .xml.
     */
    private static final String DATE_FORMAT_FILENAME = "'bookings_'yyyyMMddHHmmssSSS'.xml'";
    /**
     * The quoted %d survives date formatting and is later filled in by String.format with the
     * collision suffix, giving names that end in _1.xml, _2.xml and so on.
     */
    private static final String DATE_FORMAT_FILENAME_WITH_POSTFIX = "'bookings_'yyyyMMddHHmmssSSS'_%d.xml'";

    protected static final Logger log = LoggerFactory.getLogger(BookingFileExportInterceptor.class);

    private static final String ENABLED_PROPERTY_NAME = "booking.file.xml.exporter.enabled";
    private static final String PATH_PROPERTY_NAME = "booking.file.xml.exporter.path";
    private static final String FILTER_FILE_PROPERTY_NAME = "booking.file.xml.exporter.filter.file";
    private static final String FILTER_EXCLUSIVE_PROPERTY_NAME = "booking.file.xml.exporter.filter.exclusive";


    /**
     * Приоритет.
     */
    public static final double PRIORITY = Integer.MAX_VALUE;

    @Override
    public double getPriority() {
        // Uses the largest int value, widened to double.
        return PRIORITY;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (!BookingFile.class.getName().equals(data.getEntityType().getName())) {
            return;
        }

        // The type-name check above guarantees that this unchecked cast matches the entity.
        EntityContainer<BookingFile> container = (EntityContainer<BookingFile>) data;
        EntityReference<BookingFile> bookingFileReference = container.toReference();
        BookingFile bookingFile;

        // The transform runs on every booking file save, before the environment, export-condition
        // and enabled checks.
        bookingFile = transform(container.getEntity());

        // Provide some info as debug
        log.debug(String.format("preparing export booking file %s", bookingFile));
        // Check that ServerApplication instance is published in Environment
        if (!Environment.isPublished(ServerApplication.class)) {
            return;
        }
        // Subclasses can veto the export for a single booking; the default accepts all.
        if (!exportConditionsMet(container)) {
            return;
        }
        // Obtain configuration used for exporter configuration parameters retrieval.
        ExtendedProperties serverProperties = Environment.getPublished(ServerApplication.class).getConfiguration();

        // Set services state
        String enabledString = serverProperties.getProperty(ENABLED_PROPERTY_NAME, null);
        // Export is enabled only when the property equals true, ignoring case; a missing or blank
        // value disables it.
        boolean enabled = !TextUtil.isBlank(enabledString) && enabledString.equalsIgnoreCase("true");
        log.debug(String.format("service enabled %s", String.valueOf(enabled)));
        if (enabled) {
            // Output information about start of the export
            log.debug(String.format("starting export booking file %s", bookingFile));
            // Retrieve service parameters: filter file and filter exclusive flag
            String filterFile = serverProperties.getProperty(FILTER_FILE_PROPERTY_NAME, null);
            String filterExclusiveString = serverProperties.getProperty(FILTER_EXCLUSIVE_PROPERTY_NAME, null);
            // The filter file is treated as exclusive unless the property equals false, ignoring
            // case; a blank or missing value means exclusive.
            boolean filterExclusive = TextUtil.isBlank(filterExclusiveString) || !filterExclusiveString.equalsIgnoreCase("false");
            // Create XML filter based on pre-configured filter (default one) and supplemented (or overridden) by external filter files
            List<XMLFilterHelper.XMLFilter> filters = XMLFilterHelper.getFilters();
            if (!TextUtil.isBlank(filterFile)) {
                try {
                    if (filterExclusive)
                        filters.add(XMLFilterHelper.createExclusiveFilter(filterFile));
                    else
                        filters.add(XMLFilterHelper.createInclusiveFilter(filterFile));
                } catch (IOException e) {
                    // A filter file that fails to load is logged, and export continues without it.
                    log.warn(String.format("filter file \"%s\" was not found", filterFile), e);
                }
            }
            // Container for messages
            List<Message> messages = new ArrayList<>();
            // Prepare export of order
            Document document = XMLEntityExportHelper.export(bookingFile, filters, messages);
            // ...export was unsuccessful if some errors found in messages
            if (document==null || hasErrors(messages)) {
                // Any ERROR message or a null document ends the export with only a log entry,
                // before any file is created.
                log.error(String.format("unable to export booking file \"%s\"", bookingFile.getNumber()));
                return;
            }

            String exportPath = serverProperties.getProperty(PATH_PROPERTY_NAME, null);
            // Without a configured path, files go to export/booking-files under the environment's
            // data folder.
            File folder = !TextUtil.isBlank(exportPath) ? new File(exportPath) : new File(Environment.getDataFolder(), "export/booking-files");
            DateFormat dateFormatNormalFilename = new SimpleDateFormat(DATE_FORMAT_FILENAME);
            // One timestamp is used for both the plain name and every suffixed retry, so retries
            // differ only by their suffix.
            Date currentTimestamp = new Date();
            String exportFileName = dateFormatNormalFilename.format(currentTimestamp);
            if (!folder.isDirectory())
                folder.mkdirs();
            File file = new File(folder, exportFileName);
            OutputStream outputStream = null;
            try {
                // Если файл с таким именем уже есть по указанному пути,
                // то будем пробовать создать файл с указанным именем + порядковый суффикс
                // до тех пор пока не создадим
                if (!file.createNewFile()) {
                    // createNewFile creates the file only when it is absent. On a clash, suffixes
                    // 1, 2 and so on are tried until one succeeds, under a lock on the shared
                    // constant string, which makes these searches run one at a time within this
                    // JVM.
                    synchronized (DATE_FORMAT_FILENAME) {
                        int postfixIndex = 0;
                        boolean wasCreated;
                        DateFormat dateFormatFilenameWithPostfix = new SimpleDateFormat(DATE_FORMAT_FILENAME_WITH_POSTFIX);
                        do {
                            // Example: if the plain name exists, the first retry formats the
                            // timestamp and replaces %d with 1.
                            exportFileName = String.format(dateFormatFilenameWithPostfix.format(currentTimestamp), ++postfixIndex);
                            file = new File(folder, exportFileName);
                        } while (!(wasCreated = file.createNewFile()));
                    }
                }
                outputStream = new FileOutputStream(file);
                // Prepare DOM transformer for XML document output.
                Transformer transformer = XUtil.newTransformer();
                transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no"); // Force XML version 1.0 with encoding header metadata
                transformer.setOutputProperty(OutputKeys.METHOD, "xml"); // Output as XML
                transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); // Use UTF-8 encoding for complete international characters support coverage
                transformer.transform(new DOMSource(document), new StreamResult(outputStream));
                outputStream.flush();
                log.info(String.format("booking file %s was exported successfully to the file %s", bookingFile, file.getName()));

                // The audit entry is written to the booking's system log under
                // entity-modification, with a localized message naming the file.
                SysLogHelper.audit(bookingFileReference, "entity-modification",
                        SystemHelper.createMessage(MessageType.MESSAGE,
                                L10nResourcesManager.getStr(Messages.BookingFileExportInterceptor_orderSuccessfullyExport,
                                        file.getName()
                                )));
            } finally {
                // The stream is closed even when the transform fails, and the failure then
                // propagates out of onSave.
                if (outputStream != null)
                    outputStream.close();
            }
        }
    }

    /**
     * Loads the class named by the system property through its no-argument constructor on each
     * call. A blank property returns the booking unchanged, and any Throwable is reported and also
     * falls back to the original booking.
     */
    private BookingFile transform(BookingFile bookingFile){
        try{
            String clsName = System.getProperty("booking-file-export-transformer.className");
            EntityTransformer<BookingFile> transformer = TextUtil.isBlank(clsName)
                    ? null
                    : (EntityTransformer<BookingFile>) Class.forName(clsName).newInstance();
            return transformer!=null ? transformer.transform(bookingFile) : bookingFile;
        }catch (Throwable t){
            IncidentsLog.reportException("failed to transform booking file "+bookingFile.getNumber(), t);
            return bookingFile;
        }
    }

    /**
     * Check messages list on presences of eny error messages
     * @param messages list of messages
     * @return true if list of message contains at least one error message
     */
    private boolean hasErrors(List<Message> messages) {
        for (Message message : messages) {
            if (message.getType() == MessageType.ERROR)
                return true;
        }
        return false;
    }

    /**
     * Проверка условий экспорта заказа.
     * Возможные условия: "закрыт", "есть такой-то документ" и т.п.
     * @param bfCtr - container of booking file to export
     * @return true - заказ готов к экспорту, false - иначе
     */
    protected boolean exportConditionsMet(EntityContainer<BookingFile> bfCtr){
        return true;
    }
}
