/*
 * Turns low-level network IOExceptions into end-user Xeption errors. specify checks the
 * exception's type and message and throws an Xeption with a matching message for each case it
 * recognizes. It returns true for plain connect timeouts and false for anything else. translate
 * throws a generic connection-timeout Xeption only on true; on false it returns quietly and the
 * caller must still handle the original exception. There is no state, and callers use one shared
 * instance.
 */
package com.evtavan.xtrip.server.util;

import com.evtavan.xtrip.common.model.Xeption;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.apache.commons.lang.StringUtils;
import org.apache.http.NoHttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;

public class ErrorsHelper {

    private static final ErrorsHelper INSTANCE = new ErrorsHelper();

    public static ErrorsHelper get() {
        return INSTANCE;
    }

    public void translate(IOException e) {
        if (specify(e)) {
            throw Xeption.forEndUser("Истекло время ожидания соединения с сервером.", e);
        }
    }

    public boolean specify(IOException e) throws Xeption {
        // The SocketException and InterruptedIOException checks come first, and their result is
        // returned as is. The remaining checks run in order, and the first match throws.
        if (e instanceof SocketException) {
            return specify((SocketException) e);
        }
        if (e instanceof InterruptedIOException) {
            return specify((InterruptedIOException) e);
        }
        if (e instanceof NoHttpResponseException) {
            throw Xeption.forEndUser("Не получен ответ от сервера");
        }
        if (e instanceof UnknownHostException) {
            throw Xeption.forEndUser("Неизвестный хост", e);
        }
        if ("Attempted read from closed stream.".equals(e.getMessage())) {
            throw Xeption.forEndUser("Соединение было закрыто", e);
        }
        if (SSLException.class.isInstance(e)) {
            // This check only throws, and only for a handshake closed by the remote host. Any
            // other SSL error falls through to false.
            specify((SSLException) e);
        }
        return false;
    }

    private void specify(SSLException sslException) {
        if (SSLHandshakeException.class.isInstance(sslException)) {
            SSLHandshakeException sslHandshakeException = (SSLHandshakeException) sslException;
            if ("Remote host closed connection during handshake".equals(sslHandshakeException.getMessage())) {
                throw Xeption.forEndUser("ERRORS_HELPER_REMOTE_HOST_CLOSED_CONNECTION_DURING_HANDSHAKE", sslException);
            }
        }
    }

    protected boolean specify(InterruptedIOException e) {
        if (e instanceof SocketTimeoutException) {
            // A socket timeout with no message or with the read-timeout message means the server
            // did not answer, so it is thrown directly. "connect timed out" instead returns true,
            // so translate reports a connection timeout.
            if (StringUtils.isBlank(e.getMessage()) || "Read timed out".equals(e.getMessage())) {
                throw Xeption.forEndUser("Истекло время ожидания ответа от сервера", e);
            }
            if ("connect timed out".equals(e.getMessage())) {
                return true;
            }
            if ("Network is unreachable (connect failed)".equals(e.getMessage())) {
                throw Xeption.forEndUser("Истекло время ожидания соединения с сервером", e);
            }
        } else if (e instanceof ConnectTimeoutException) {
            return true;
        }
        return false;
    }

    protected boolean specify(SocketException e) {
        if (e instanceof NoRouteToHostException) {
            throw Xeption.forEndUser("Нет маршрута до узла", e);
        }
        if ("Connection reset".equals(e.getMessage())) {
            throw Xeption.forEndUser("Соединение сброшено", e);
        }
        if (e instanceof ConnectException) {
            // For a ConnectException only the cause's message is checked, lower-cased, for a
            // refused or timed-out connection. A missing cause or message gives false.
            final Throwable cause = e.getCause();
            if (Objects.isNull(cause)) {
                return false;
            }
            String causeMessage = cause.getMessage();
            if (Objects.isNull(causeMessage)) {
                return false;
            }
            causeMessage = causeMessage.toLowerCase();
            if (causeMessage.contains("connection refused")) {
                throw Xeption.forEndUser("В соединении отказано", e);
            } else if (causeMessage.contains("connection timed out")) {
                throw Xeption.forEndUser("Время соединения истекло", e);
            }
        }
        return false;
    }

}
