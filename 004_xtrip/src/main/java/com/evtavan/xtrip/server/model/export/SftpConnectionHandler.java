/*
 * Uploads an export document's bytes as one file to an SFTP server over JSch and records the
 * outcome in the system audit log. sendData works out the remote file name, rejects settings
 * without a URL, and opens a session using either a password or a private key, with strict host
 * key checking. It then writes the bytes under the URL path and calls labelIt on success. Any
 * throwable is passed to labelItError and rethrown. The only state shared between calls is the
 * static Random that supplies file name suffixes.
 */
package com.evtavan.xtrip.server.model.export;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ConnectionType;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.SftpCommonConnectionSettings;
import com.evtavan.xtrip.common.model.export.SftpConnectionSettings;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.ByteArrayInputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Производит выгрузку в sftp-сервер.
 *
 */
@SuppressWarnings({"unused", "deprecation"})
public class SftpConnectionHandler implements ConnectionHandler<SftpConnectionSettings, SftpCommonConnectionSettings> {

    private final Logger log = LoggerFactory.getLogger(getClass());

    // Timeout in milliseconds, used for both the session and the channel connect when the common
    // settings give no timeout.
    private final int DEFAULT_TIMEOUT = 30000;

    // Seeded from the clock at class load and shared by every instance, so suffixes come from one
    // sequence.
    private static final Random stamp = new Random(System.currentTimeMillis());

    // Returns null after a successful upload, since SFTP gives no response body. On failure, the
    // original throwable reaches the caller after it has been audited.
    @Override
    public byte[] sendData(final byte[] request, final SftpConnectionSettings info, final SftpCommonConnectionSettings commonSettings, ExportHandler<? extends BaseExportSettings> exportHandler, final List<Message> messages, final EntityContainer<ExportDocument> document) throws Exception {
        try {
            String recordName = FilenameUtils.getName(document.getEntity().getFileName());
            // A name is built only when the document's file name has no extension. Otherwise
            // recordName keeps the name without its directory part.
            if (TextUtil.isBlank(FilenameUtils.getExtension(document.getEntity().getFileName()))) {
                String ext = TextUtil.isBlank(commonSettings.getFileExtension()) ? "xml" : commonSettings.getFileExtension();
                // A bare name gets the configured extension, or "xml" when none is set, so
                // "report" becomes "report.xml".
                if (!TextUtil.isBlank(recordName)) {
                    if (TextUtil.isBlank(FilenameUtils.getExtension(recordName))) {
                        recordName = recordName + "." + ext;
                    }
                } else {
                    // With no name at all, one is generated. For example, prefix
                    // "exp-${description}" with description "Daily sales" gives
                    // "exp-Daily_sales-<time>-0042.xml" when stamping is on.
                    String prefix = (TextUtil.isBlank(commonSettings.getFilePrefix())) ? "evtavan" : commonSettings.getFilePrefix();
                    String description = document.getEntity().getDescription() != null ? document.getEntity().getDescription().replace(" ", "_").replace("/", "_").replace("\\", "_") : "";
                    prefix = prefix.replace("${description}", description);
                    SimpleDateFormat sdf = new SimpleDateFormat(TextUtil.isBlank(commonSettings.getDateFormatterPattern()) ? "yyyy-MM-dd-HH-mm-ss-SSS" : commonSettings.getDateFormatterPattern());
                    // The random value 0..9999 is padded on the left with '0' to four characters,
                    // so 42 becomes "0042".
                    String postfix = commonSettings.isStamp() ? "-" + TextUtil.fillLeft(Long.toString(stamp.nextInt(10000)), '0', 4) : "";
                    recordName = String.format("%s-%s%s.%s", prefix, sdf.format(new Date()), postfix, ext);
                }
            }

            // The URL is checked before any network work. The error names the settings by their
            // stored name, or by the reference's toString when they cannot be resolved.
            if (info.getUrl() == null) {
                final EntityContainer<? extends BaseExportSettings> exportSettings = EntityStorage.get().resolve(document.getEntity().getExportSettings());
                throw Xeption.forEndUser("Не задан url для настройки выгрузки {0}", exportSettings != null ? exportSettings.getEntity().getName() : document.getEntity().getExportSettings().toString());
            }

            final String host = info.getUrl().getHost();
            // URL.getPort returns -1 when the URL has no explicit port, which is why the session
            // falls back to 22.
            final int port = info.getUrl().getPort();
            log.debug(String.format("trying to send data to %s", info.getUrl()));
            JSch jSch = new JSch();
            Session session = jSch.getSession(info.getLogin(), host, port != -1 ? port : 22);
            // A blank key means password login. Otherwise the key text is loaded as an identity
            // and the password serves as its passphrase.
            if (TextUtil.isBlank(info.getKey())) {
                session.setPassword(info.getPassword());
            } else {
                jSch.addIdentity(info.getLogin(), info.getKey().getBytes(StandardCharsets.UTF_8), null,
                        MiscUtil.guarded(info.getPassword()).getBytes(StandardCharsets.UTF_8));
            }
            // the server's host key must stand in the known_hosts file of the user running this server
            jSch.setKnownHosts("~/.ssh/known_hosts");
            session.setConfig("StrictHostKeyChecking", "yes");
            Integer commonTimeout = commonSettings.getTimeout();
            int timeout = commonTimeout != null ? commonTimeout : DEFAULT_TIMEOUT;
            session.setTimeout(timeout);
            // Connecting can fail here on an unknown or changed host key, because strict checking
            // is on.
            session.connect();
            try {
                ChannelSftp channel = (ChannelSftp) session.openChannel("sftp");
                channel.connect(timeout);
                // The path is normalised, so "dir\\sub/" becomes "/dir/sub" and the file becomes
                // "/dir/sub/<name>".
                String path = MiscUtil.guarded(info.getUrl().getPath()).replace('\\', '/');
                if (path.endsWith("/")) {
                    path = path.substring(0, path.length() - 1);
                }
                if (!path.startsWith("/")) {
                    path = "/" + path;
                }
                String file = TextUtil.isBlank(path) ? recordName : String.format("%s/%s", path, recordName);
                // Writes the whole byte array to the remote file. ChannelSftp.put overwrites by
                // default, so an existing file of the same name is replaced.
                channel.put(new ByteArrayInputStream(request), file);
                // Success is logged only after put returns without error.
                labelIt(document, info.getUrl(), recordName, messages);
            } finally {
                // Disconnecting the session in finally also drops its channel, including when put
                // throws.
                session.disconnect();
            }
            return null;
        } catch (Throwable t) {
            labelItError(document, t);
            throw t;
        }
    }

    // Resolves the settings name for the record, using "(неизвестно)" when the settings cannot be
    // resolved and "(без имени)" when the name is blank. The same details text goes to the audit
    // log and to the caller's messages list.
    private void labelIt(final EntityContainer<ExportDocument> document, URL url, String recordName, final List<Message> messages) {
        final EntityReference<?> relatedObject = document.getEntity().getObject() != null ? document.getEntity().getObject().getReference() : null;
        final EntityContainer<?> settingsCtr = EntityStorage.get().resolve(document.getEntity().getExportSettings());
        String settings = settingsCtr != null ? ((BaseExportSettings) settingsCtr.getEntity()).getName() : "(неизвестно)";
        if (TextUtil.isBlank(settings)) {
            settings = "(без имени)";
        }
        final String details = String.format("settings: %s,\nurl: %s,\nfile: %s", settings, url.toString(), recordName);
        SysLogHelper.audit(relatedObject, "export-sftp", MessageHelper.createMessage(Messages.ExportConnectionHandler_successfulExport, details));
        messages.add(SystemHelper.createMessage(MessageType.MESSAGE, details));
    }

    // A socket timeout is wrapped in an end-user message only for the audit entry. The caller
    // still receives the original exception.
    private void labelItError(final EntityContainer<ExportDocument> document, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            t = Xeption.forEndUser("Истекло время ожидания ответа", t);
        }
        final EntityReference<?> relatedObject = document.getEntity().getObject() != null ? document.getEntity().getObject().getReference() : null;
        SysLogHelper.audit(relatedObject, "export-sftp", MessageHelper.createExceptonMessage(Messages.ExportConnectionHandler_exportFail, t));
    }

    @Override
    public ConnectionType getConnectionType() {
        return ConnectionType.SFTP;
    }

    // These class accessors tell callers which settings types to pass to sendData.
    @Override
    public Class<SftpConnectionSettings> getSettingsClass() {
        return SftpConnectionSettings.class;
    }

    @Override
    public Class<SftpCommonConnectionSettings> getCommonSettingsClass() {
        return SftpCommonConnectionSettings.class;
    }
}
