package com.evtavan.xtrip.server.logging;

import com.evtavan.xtrip.common.model.logging.CentralizedLoggingSettings;
import com.evtavan.xtrip.common.util.TextUtil;

import java.net.URL;
import java.util.Objects;

/**
 * Настройки подключения к лог-серверу.
 */
class LogServerSettings {
    
    final String serverUrl;
    final String instalaltionId;
    final String password;
    final boolean allowSelfSignedCertificate;
    
    public LogServerSettings(CentralizedLoggingSettings source) {
        // Any failure is rethrown as IllegalArgumentException with the original exception as its
        // cause. This includes a NullPointerException from a null source.
        try {
            String tempUrl = notEmpty(source.getLogServerUrl(), "logServerUrl");
            if (!tempUrl.trim().toLowerCase().startsWith("https://"))
                throw new IllegalArgumentException("logServerUrl should start with https://");
            URL tempUrlParsed = new URL(tempUrl);
            // A second check after parsing requires the protocol reported by java.net.URL to be
            // https as well. Text that cannot be parsed makes new URL throw MalformedURLException,
            // which the catch below wraps.
            if (!"https".equalsIgnoreCase(tempUrlParsed.getProtocol()))
                throw new IllegalArgumentException("https scheme should be used for log server URL");
            serverUrl = tempUrl;
            
            instalaltionId = notEmpty(source.getInstallationId(), "instalaltionId");
            password = notEmpty(source.getPassword(), "password");
            allowSelfSignedCertificate = source.isAllowSelfSignedCertificate();
        }
        catch (Exception e) {
            throw new IllegalArgumentException("Failed to initialize log server settings", e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof LogServerSettings) {
            LogServerSettings other = (LogServerSettings) obj;
            // All four fields are compared. Because hashCode uses the same fields, equal objects
            // also get equal hash codes.
            return Objects.equals(serverUrl, other.serverUrl)
                    && Objects.equals(instalaltionId, other.instalaltionId)
                    && Objects.equals(password, other.password)
                    && allowSelfSignedCertificate == other.allowSelfSignedCertificate;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((serverUrl == null) ? 0 : serverUrl.hashCode());
        result = prime * result + ((instalaltionId == null) ? 0 : instalaltionId.hashCode());
        result = prime * result + ((password == null) ? 0 : password.hashCode());
        // The boolean contributes 10 when true and 20 when false.
        result = prime * result + (allowSelfSignedCertificate ? 10 : 20);
        return result;
    }

    /**
     * Returns the value unchanged unless TextUtil.isBlank flags it. valueName is used only in the
     * error message.
     */
    private static final String notEmpty(String value, String valueName) {
        if (TextUtil.isBlank(value))
            throw new IllegalArgumentException(valueName + " cannot be empty");
        return value;
    }
    
}
