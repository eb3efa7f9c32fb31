/*
 * Delivers export output by writing the request bytes to a file in the directory given by the
 * connection settings URL, then reporting the result. sendData first settles the file name: an
 * original name from a RootEntityExportHandler, the document's own name, or a generated
 * prefix-timestamp name. It then creates missing directories and writes the bytes. On success
 * labelIt writes an audit entry and a MESSAGE naming the settings, URL and file; on any throwable
 * labelItError records the failure the same way and the throwable is rethrown. A successful call
 * returns null.
 */
package com.evtavan.xtrip.server.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ConnectionType;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.FileCommonConnectionSettings;
import com.evtavan.xtrip.common.model.export.FileConnectionSettings;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.FilenameUtils;

public class FileConnectionHandler implements ConnectionHandler<FileConnectionSettings, FileCommonConnectionSettings> {

    /**
     * Shared by all calls and instances, seeded from the clock when the class loads, and used only
     * for the optional four-digit file name stamp.
     */
    private static final Random stamp = new Random(System.currentTimeMillis());

    @Override
    public byte[] sendData(byte[] request
            , FileConnectionSettings info
            , FileCommonConnectionSettings commonSettings
            , ExportHandler<? extends BaseExportSettings> exportHandler
            , List<Message> messages
            , EntityContainer<ExportDocument> document) throws Exception {
        try {
            // getName drops any directory part, so a document file name such as out/report yields
            // report.
            String recordName = FilenameUtils.getName(document.getEntity().getFileName());
            String originalName = null;
            // An original name from the handler takes precedence over everything below and is used
            // as is, with no extension added.
            if (exportHandler instanceof RootEntityExportHandler) {
                originalName = ((RootEntityExportHandler<? extends BaseEntity, ?>) exportHandler).getOriginalName(document);
            }
            if (originalName != null) {
                recordName =originalName;
            } else {
                // Names are only adjusted when the document's file name has no extension; a name
                // such as report.csv is written unchanged.
                if (TextUtil.isBlank(FilenameUtils.getExtension(document.getEntity().getFileName()))) {

                    //формируем имя файла
                    String ext = TextUtil.isBlank(commonSettings.getFileExtension())
                            ? "xml" : commonSettings.getFileExtension();
                    // A usable name just gets the extension: report with no configured extension
                    // becomes report.xml.
                    if (!TextUtil.isBlank(recordName)) {
                        if (TextUtil.isBlank(FilenameUtils.getExtension(recordName))) {
                            recordName =recordName + '.' + ext;
                        }
                    } else {
                        // With no usable name, the file becomes prefix-timestamp[-stamp].ext, e.g.
                        // evtavan-2000-01-31-12-00-00-000-0042.xml with the default prefix,
                        // pattern, stamp and extension.
                        String prefix = TextUtil.isBlank(commonSettings.getFilePrefix())
                                ? "evtavan"
                                : commonSettings.getFilePrefix();
                        String description = document.getEntity().getDescription()!=null?document.getEntity().getDescription().replace(" ","_").replace("/","_").replace("\\","_"):"";
                        // A ${description} placeholder in the prefix is replaced by the document
                        // description with spaces and path separators turned into underscores, or
                        // by nothing when there is none.
                        prefix = prefix.replace("${description}",description);

                        // The handler-specific prefix adjustment runs after the description
                        // placeholder has been substituted.
                        if (exportHandler instanceof RootEntityExportHandler) {
                            prefix = ((RootEntityExportHandler<? extends BaseEntity, ?>) exportHandler).updateFileNamePrefix(prefix, document);
                        }
                        // A new formatter is built on every call. An invalid pattern in the common
                        // settings makes the constructor throw, and that exception lands in the
                        // catch below.
                        SimpleDateFormat sdf =
                                new SimpleDateFormat(TextUtil.isBlank(commonSettings.getDateFormatterPattern())
                                        ? "yyyy-MM-dd-HH-mm-ss-SSS" :
                                        commonSettings.getDateFormatterPattern());
                        // With stamping on, a random value from 0 to 9999 is filled on the left
                        // with zeros to four digits, so 7 becomes -0007. This lowers the chance
                        // that two files generated in the same millisecond get the same name.
                        String postfix = commonSettings.isStamp()
                                ? "-" + TextUtil.fillLeft(Long.toString(stamp.nextInt(10000)), '0', 4)
                                : "";
                        recordName =String.format("%s-%s%s.%s",prefix,sdf.format(new Date()),postfix,ext );
                    }
                }
            }

            //формируем файл
            File file = new File(IoUtil.url2file(info.getUrl()), recordName);
            // The parent can lie below the URL's directory when the name contains separators, as
            // an original name may. A failed mkdirs surfaces as an end-user error naming that
            // directory.
            if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
                throw Xeption.forEndUser(Messages.FileConnectionHandler_cantCreateDirectory, file.getParentFile());
            }
            FileOutputStream fos = new FileOutputStream(file);
            // The stream is closed in finally, so a failed copy does not leave the file open; an
            // existing file with the same name is overwritten.
            try {
                IoUtil.copyStream(new ByteArrayInputStream(request), fos, 256);
            } finally {
                fos.close();
            }
            // Reporting happens only after the bytes are fully written and the stream is closed.
            labelIt(document, info.getUrl(), recordName, messages);
            return null;
        } catch (Throwable t) {
            labelItError(document, t, messages);
            throw t;
        }
    }

    /**
     * Requires a non-null messages list, since the summary is added without a check. Settings that
     * cannot be resolved, or that have a blank name, appear as fixed Russian placeholders meaning
     * unknown and unnamed.
     */
    private void labelIt(EntityContainer<ExportDocument> document, URL url, String recordName, List<Message> messages) {

        EntityReference<?> relatedObject = document.getEntity().getObject() != null
                ? document.getEntity().getObject().getReference() : null;
        EntityContainer<? extends BaseExportSettings> settingsCtr = EntityStorage.get().resolve(document.getEntity().getExportSettings());

        String settings = settingsCtr != null ? settingsCtr.getEntity().getName() : "(неизвестно)";
        if (TextUtil.isBlank(settings)) {
            settings = "(без имени)";
        }

        // The same details text goes both into the audit entry under the export-file category and
        // into messages.
        String details = String.format("settings: %s,\nurl: %s,\nfile: %s", settings, url.toString(), recordName);

        SysLogHelper.audit(relatedObject
                , "export-file"
                , MessageHelper.createMessage(Messages.ExportConnectionHandler_successfulExport, details));


        messages.add(SystemHelper.createMessage(MessageType.MESSAGE, details));

    }

    private void labelItError(EntityContainer<ExportDocument> document, Throwable t, List<Message> messages) {
        EntityReference<?> relatedObject = document.getEntity().getObject() != null ? document.getEntity().getObject().getReference() : null;
        String errorMessage;
        // Prefers an Xeption's own non-blank message text and otherwise uses the throwable's
        // toString, so plain exceptions still give a readable reason.
        if (t instanceof Xeption && TextUtil.nonBlank(((Xeption) t).toMessageString())) {
            errorMessage = ((Xeption) t).toMessageString();
        } else {
            errorMessage = t.toString();
        }

        // The audit entry and the caller's list each get their own, identically built failure
        // message with the throwable attached.
        SysLogHelper.audit(relatedObject,
                "export-file",
                MessageHelper.createExceptonMessage(Messages.ExportConnectionHandler_exportFailWithMessage, t, errorMessage));

        messages.add(MessageHelper.createExceptonMessage(Messages.ExportConnectionHandler_exportFailWithMessage, t, errorMessage));
    }

    /**
     * Identifies this handler as the one for FILE connections; the two settings classes below tie
     * it to file connection settings.
     */
    @Override
    public ConnectionType getConnectionType() {
        return ConnectionType.FILE;
    }

    @Override
    public Class<FileConnectionSettings> getSettingsClass() {
        return FileConnectionSettings.class;
    }

    @Override
    public Class<FileCommonConnectionSettings> getCommonSettingsClass() {
        return FileCommonConnectionSettings.class;
    }
}
