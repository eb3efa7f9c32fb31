/*
 * Uploads a finished export document to an FTP or FTPS server and records the outcome in the audit
 * log and the caller's message list. sendData first works out the remote file name, then opens the
 * client, connects, optionally logs in, stores the bytes and logs out and disconnects in nested
 * finally blocks. The two labelItError overloads and labelIt collect the server replies, audit
 * success, and audit any failure before it is rethrown. The Random field is static, so every
 * handler instance draws file-name suffixes from the same time-seeded generator.
 */
package com.evtavan.xtrip.server.model.export;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ConnectionType;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.FtpCommonConnectionSettings;
import com.evtavan.xtrip.common.model.export.FtpConnectionSettings;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.io.ByteArrayInputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.evtavan.xtrip.common.util.MiscUtil.guarded;
import static com.evtavan.xtrip.common.util.TextUtil.fillLeft;
import static com.evtavan.xtrip.common.util.TextUtil.isBlank;
import static com.evtavan.xtrip.common.util.TextUtil.nonBlank;

/**
 * Обработчик отправки документов экспорта по протоколу FTP
 */
public class FtpConnectionHandler implements ConnectionHandler<FtpConnectionSettings, FtpCommonConnectionSettings> {

    private final Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Timeout по умолчанию
     */
    private final int DEFAULT_TIMEOUT = 30 * 1000;

    /**
     * Source of the optional four-digit suffix that keeps generated names apart when two files get
     * the same timestamp; being static, it is shared by all instances.
     */
    private static final Random stamp = new Random(System.currentTimeMillis());

    /**
     * Отправить данные
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    public byte[] sendData(byte[] request, FtpConnectionSettings info, FtpCommonConnectionSettings commonSettings, ExportHandler<? extends BaseExportSettings> exportHandler,
                           List<Message> messages, EntityContainer<ExportDocument> document) throws Exception {
        try {
            // The file name stored on the document loses any directory part here, so only its last
            // segment can reach the server.
            String recordName = FilenameUtils.getName(document.getEntity().getFileName());
            String originalName = null;
            if (exportHandler instanceof RootEntityExportHandler) {
                originalName = ((RootEntityExportHandler) exportHandler).getOriginalName(document);
            }
            // A name returned by getOriginalName takes precedence over everything else; the
            // generated-name branches run only when it is null.
            if (originalName != null) {
                recordName = originalName;
            } else if (isBlank(FilenameUtils.getExtension(document.getEntity().getFileName()))) {
                // When no extension is configured, "xml" is used, both for a bare name and for a
                // generated one.
                String ext = isBlank(commonSettings.getFileExtension()) ? "xml" : commonSettings.getFileExtension();
                if (!isBlank(recordName)) {
                    if (isBlank(FilenameUtils.getExtension(recordName))) {
                        recordName += "." + ext;
                    }
                } else {
                    // With no usable name at all, one is generated as prefix, timestamp, optional
                    // suffix and extension, e.g. prefix "doc", stamp draw 42 and extension "xml"
                    // give "doc-<timestamp>-0042.xml".
                    String prefix = isBlank(commonSettings.getFilePrefix()) ? "acmetrip" : commonSettings.getFilePrefix();
                    String description = document.getEntity().getDescription() != null ? document.getEntity().getDescription().replace(" ", "_").replace("/", "_").replace("\\", "_") : "";
                    // The "${description}" placeholder is replaced by the document description
                    // with spaces and path separators turned into underscores, or by an empty
                    // string when there is no description.
                    prefix = prefix.replace("${description}", description);
                    // Root-entity handlers may rewrite the prefix after the description
                    // placeholder has been substituted.
                    if (exportHandler instanceof RootEntityExportHandler) {
                        prefix = ((RootEntityExportHandler) exportHandler).updateFileNamePrefix(prefix, document);
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat(isBlank(commonSettings.getDateFormatterPattern())
                            ? "yyyy-MM-dd-HH-mm-ss-SSS" : commonSettings.getDateFormatterPattern());
                    // nextInt(10000) yields 0..9999 and fillLeft pads it to four digits, so 7
                    // becomes "-0007"; with stamping off the suffix is empty.
                    String postfix = commonSettings.isStamp()
                            ? "-" + fillLeft(Long.toString(stamp.nextInt(10000)), '0', 4) : "";
                    recordName = String.format("%s-%s%s.%s", prefix, sdf.format(new Date()), postfix, ext);
                }

            }
            // A missing URL aborts with an end-user error naming the export settings, or the
            // settings reference's text when it cannot be resolved.
            if (info.getUrl() == null) {
                EntityContainer<? extends BaseExportSettings> exportSettings =
                        EntityStorage.get().resolve(document.getEntity().getExportSettings());
                throw Xeption.forEndUser("Не задан url для настройки выгрузки {0}",
                        exportSettings != null ? exportSettings.getEntity().getName()
                                : document.getEntity().getExportSettings().toString());
            }
            String host = info.getUrl().getHost();
            String path = info.getUrl().getPath();

            boolean isTlsEnabled = info.isTlsEnabled();
            boolean isPassiveModeEnabled = info.isPassiveModeEnabled();
            // URL.getPort returns -1 when the URL has no explicit port; that value selects the
            // port-less connect call below.
            int port = info.getUrl().getPort();

            log.debug(String.format("trying to send data to %s", info.getUrl()));

            FTPClient ftpClient = isTlsEnabled ? new FTPSClient() : new FTPClient();

            Integer commonTimeout = commonSettings.getTimeout();
            // One timeout, defaulting to 30 seconds, is applied to the connect, the control socket
            // and the data transfer.
            int timeout = commonTimeout != null ? commonTimeout : DEFAULT_TIMEOUT;
            ftpClient.setConnectTimeout(timeout);
            ftpClient.setDefaultTimeout(timeout);
            ftpClient.setDataTimeout(timeout);

            CharsetEncoder ce = Charset.forName("ISO-8859-1").newEncoder();
            // UTF-8 autodetection is switched on only when the target path or file name contains a
            // character that ISO-8859-1 cannot encode; pure Latin-1 names keep the client's
            // default control encoding.
            ftpClient.setAutodetectUTF8((guarded(path) + recordName).chars().anyMatch(c -> {
                char cc = (char) c;
                return !ce.canEncode(cc);
            }));

            if (port != -1) {
                ftpClient.connect(host, port);
            } else {
                ftpClient.connect(host);
            }
            // With autodetection on, the client switches the control encoding to UTF-8 after
            // connecting if the server announces support; a refused OPTS UTF8 ON is only recorded
            // in the messages and the upload continues.
            if ("UTF-8".equals(ftpClient.getControlEncoding()) && !FTPReply.isPositiveCompletion(ftpClient.sendCommand("OPTS UTF8 ON"))) {
                messages.add(SystemHelper.createMessage(MessageType.MESSAGE, "OPTS UTF8 ON"));
                labelItError(ftpClient, messages);
            }

            // Stays false when no login is configured, so the session stays anonymous and the
            // logout step in the finally block is skipped.
            boolean logged = false;
            try {
                if (!isBlank(info.getLogin())) {
                    // A rejected login adds the server reply to the messages and raises an
                    // end-user error that names the export settings.
                    logged = ftpClient.login(info.getLogin(), info.getPassword());
                    if (!logged) {
                        labelItError(ftpClient, messages);
                        EntityContainer<? extends BaseExportSettings> exportSettings =
                                EntityStorage.get().resolve(document.getEntity().getExportSettings());
                        throw Xeption.forEndUser(Messages.FtpConnectionHandler_cantLogin,
                                exportSettings != null ? exportSettings.getEntity().getName()
                                        : document.getEntity().getExportSettings().toString());
                    }
                }
                try {
                    // Binary transfer type keeps the request bytes unchanged on the server instead
                    // of converting line endings.
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                    // A trailing slash is removed so the joined remote path has a single
                    // separator, e.g. "/in/" and "a.xml" give "/in/a.xml".
                    if (path != null && path.endsWith("/")) {
                        path = path.substring(0, path.length() - 1);
                    }
                    // PBSZ 0 followed by PROT P asks the FTPS server to protect the data channel
                    // as well as the control channel, which FTPS requires before a protected
                    // transfer.
                    if (ftpClient instanceof FTPSClient && isTlsEnabled) {
                        ((FTPSClient) ftpClient).execPBSZ(0);
                        ((FTPSClient) ftpClient).execPROT("P");
                    }
                    if (isPassiveModeEnabled) {
                        ftpClient.enterLocalPassiveMode();
                    }
                    // The whole request array is streamed from memory; a false result means the
                    // server refused the store, and its reply is copied into the messages before
                    // failing.
                    if (!ftpClient.storeFile(isBlank(path) ? recordName : String.format("%s/%s", path, recordName),
                            new ByteArrayInputStream(request))) {
                        labelItError(ftpClient, messages);
                        throw Xeption.forEndUser(Messages.FtpConnectionHandler_savingFileError);
                    }
                    labelIt(document, info.getUrl(), recordName, messages);
                } finally {
                    // An exception raised here, when logout fails, replaces any exception already
                    // propagating from the store step.
                    if (logged && !ftpClient.logout()) {
                        labelItError(ftpClient, messages);
                        throw Xeption.forEndUser(Messages.FtpConnectionHandler_cantLogout);
                    }
                }
            } finally {
                ftpClient.disconnect();
            }
            // An FTP upload has no response payload, so the caller always receives null on
            // success.
            return null;
        } catch (Throwable t) {
            // Every failure, including ones thrown by the finally blocks, is audited against the
            // document before being rethrown unchanged.
            labelItError(document, t);
            throw t;
        }
    }

    private void labelItError(FTPClient ftpClient, List<Message> messages) {
        // Adds the last reply code and then each line of the server's last reply as separate ERROR
        // messages.
        messages.add(SystemHelper.createMessage(MessageType.ERROR, "reply code: " + ftpClient.getReplyCode()));
        Arrays.stream(ftpClient.getReplyStrings()).forEach(s -> messages.add(SystemHelper.createMessage(MessageType.ERROR, s)));
    }

    /**
     * Audits a successful upload under "export-ftp" with the settings name, URL and final file
     * name, and adds the same details to the messages; unresolved settings show as "(неизвестно)"
     * and a blank name shows as "(без имени)".
     */
    private void labelIt(EntityContainer<ExportDocument> document, URL url, String recordName, List<Message> messages) {
        EntityReference<?> relatedObject = document.getEntity().getObject() != null ?
                document.getEntity().getObject().getReference() : null;
        EntityContainer<? extends BaseExportSettings> settingsCtr =
                EntityStorage.get().resolve(document.getEntity().getExportSettings());
        String settings = settingsCtr != null ? settingsCtr.getEntity().getName() : "(неизвестно)";
        if (isBlank(settings)) {
            settings = "(без имени)";
        }
        String details = String.format("settings: %s,\nurl: %s,\nfile: %s", settings, url.toString(), recordName);
        SysLogHelper.audit(relatedObject, "export-ftp", MessageHelper.createMessage(Messages.ExportConnectionHandler_successfulExport, details));
        messages.add(SystemHelper.createMessage(MessageType.MESSAGE, details));
    }

    private void labelItError(EntityContainer<ExportDocument> document, Throwable t) {
        Throwable error = t;
        // A socket timeout is wrapped into a readable end-user error for the audit entry only; the
        // caller still rethrows the original throwable.
        if (t instanceof SocketTimeoutException) {
            error = Xeption.forEndUser("Истекло время ожидания ответа", t);
        }
        EntityReference<?> relatedObject = document.getEntity().getObject() != null ?
                document.getEntity().getObject().getReference() : null;
        // Prefers the Xeption's own message text when it is non-blank, otherwise the throwable's
        // toString.
        String errorMessage = (t instanceof Xeption && nonBlank(((Xeption) t).toMessageString()))
                ? ((Xeption) t).toMessageString() : t.toString();
        SysLogHelper.audit(relatedObject, "export-ftp", MessageHelper.createExceptonMessage(Messages.ExportConnectionHandler_exportFailWithMessage, error, errorMessage));
    }

    @Override
    public ConnectionType getConnectionType() {
        return ConnectionType.FTP;
    }

    @Override
    public Class<FtpConnectionSettings> getSettingsClass() {
        return FtpConnectionSettings.class;
    }

    @Override
    public Class<FtpCommonConnectionSettings> getCommonSettingsClass() {
        return FtpCommonConnectionSettings.class;
    }
}
