/*
 * Sends an HttpRequest taken from a MessageContext through Apache HttpClient and stores the filled
 * HttpResponse back into the context. process builds the URL with buildUrl, converts the request
 * with getMessage, takes a cached client from getClient and a fresh per-call context from
 * getContext, then retries selected network errors through haveToThrow before turning failures
 * into Xeption messages. Clients are cached per URL in Holder.CLIENTS, wrapped in HttpClientFacade
 * so per-call closing leaves them open, while a daemon thread prunes their pools and a Closeable
 * published to Environment stops that thread and closes the clients. Each call, whether it
 * succeeds or fails, is recorded as a transaction in HttpInvocationContext.
 */
package com.evtavan.xtrip.server.model.ibus.http;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpCredentials;
import com.evtavan.xtrip.common.model.system.HttpNTLMCredentials;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.StatusLine;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.NTCredentials;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.params.HttpParams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpInvoker extends BaseProcessor {

    /**
     * Pool connection lifetime and sweep interval, read together with
     * CONNECTION_TIME_TO_LIVE_TIME_UNIT (minutes), so connections live at most 5 minutes and the
     * sweeper wakes every 5 minutes.
     */
    private static final long CONNECTION_TIME_TO_LIVE_TIMEOUT = 5;

    public void process(MessageContext ctx) throws Exception {
        HttpRequest request = (HttpRequest) ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_REQUEST);
        String url = HttpInvoker.buildUrl(request);
        HttpUriRequest message = HttpInvoker.getMessage(url, request);
        HttpResponse response = new HttpResponse();
        // The response is put into the context before sending, so a caller that catches the
        // failure still finds it, with the stack trace written into its error bytes.
        ctx.putObject(IBusHttpContextKeys.HTTP_RESPONSE, response);
        HttpInvocationContext.Transaction transaction = new HttpInvocationContext.Transaction();
        transaction.setStartingTime(new Date());
        transaction.setRequest(request);
        transaction.setResponse(response);
        // Millisecond start time handed to ExceptionData together with the exception if the call
        // fails.
        long start = System.currentTimeMillis();
        // Closing here only closes the facade, whose close does nothing, so the cached pooled
        // client stays usable for later calls to the same URL.
        try (CloseableHttpClient client = getClient(url, request)) {
            // A new context per call gives a fresh cookie store, so cookies read below come only
            // from this exchange and its retries.
            HttpClientContext context = getContext(request);
            // Retry counts for this call only, keyed by getExceptionKey, so each kind of retriable
            // error has its own budget.
            Map<String, Integer> exceptionCounters = new HashMap<>();
            // Leaves only by the return after a response is read or by a throw; a retried failure
            // runs the same message and context again.
            while (true) {
                try (CloseableHttpResponse httpResponse = client.execute(message, context)) {
                    StatusLine statusLine = httpResponse.getStatusLine();
                    response.setResponseCode(statusLine.getStatusCode());
                    response.setResponseMessage(statusLine.getReasonPhrase());
                    Header contentTypeHeader = (httpResponse.getEntity() != null) ? httpResponse.getEntity().getContentType() : null;
                    if (contentTypeHeader != null) {
                        response.setContentType(contentTypeHeader.getValue());
                    }
                    // Every cookie in the store is copied; cookies sharing a name add values to
                    // one list in store order.
                    List<Cookie> cookies = (context.getCookieStore() == null) ? null : context.getCookieStore().getCookies();
                    if (CollectionUtil.isNotEmpty(cookies)) {
                        cookies.forEach(cookie -> {
                            String name = cookie.getName();
                            List<String> values = response.getCookies().computeIfAbsent(name, k -> new ArrayList<>());
                            values.add(cookie.getValue());
                        });
                    }
                    // Repeated header names are kept, each value appended in arrival order.
                    if (httpResponse.getAllHeaders() != null) {
                        for (Header header : httpResponse.getAllHeaders()) {
                            String name = header.getName();
                            List<String> values = response.getHeaders().computeIfAbsent(name, k -> new ArrayList<>());
                            values.add(header.getValue());
                        }
                    }
                    if (httpResponse.getEntity() != null) {
                        // The whole entity is buffered in memory before it is stored.
                        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                            httpResponse.getEntity().writeTo(out);
                            // Only status 200 counts as a body; every other code, including 201 or
                            // 204 with content, puts the bytes into the error field instead.
                            if (response.getResponseCode() == 200) {
                                response.setBody(out.toByteArray());
                            } else {
                                response.setError(out.toByteArray());
                            }
                        }
                    }
                    return;
                } catch (Throwable e) {
                    if (haveToThrow(e, exceptionCounters)) {
                        Xeption xeption = getThrownException(e);
                        if (xeption != null) {
                            throw xeption;
                        }
                        throw e;
                    }
                }
            }
        } catch (Exception ex) {
            transaction.setException(new HttpInvocationContext.Transaction.ExceptionData(ex, start));
            // Overwrites any error bytes already copied from a non-200 response body.
            response.setError(ExceptionUtil.getExceptionStackTrace(ex).getBytes());
            // Types are matched on the unwrapped cause, while the message checks below read ex
            // itself.
            Throwable unwrappedE = unwrap(ex);
            if ((unwrappedE instanceof org.apache.http.conn.HttpHostConnectException)) {
                HttpHost host = ((org.apache.http.conn.HttpHostConnectException) ex).getHost();
                String hostString = host == null ? null : host.toHostString();
                if (ex.getMessage().contains("Connection refused")) {
                    throw Xeption.forEndUser("В соединении отказано ({0})", ex, hostString);
                }
            }
            if (unwrappedE instanceof java.net.ConnectException && "Connection refused".equals(ex.getMessage())) {
                throw Xeption.forEndUser("В соединении отказано", ex);
            }
            if (unwrappedE instanceof java.net.SocketException && "Connection reset".equals(ex.getMessage())) {
                throw Xeption.forEndUser("Соединение сброшено", ex);
            }
            if (unwrappedE instanceof java.net.SocketTimeoutException && "Read timed out".equals(ex.getMessage())) {
                throw Xeption.forEndUser("Истекло время ожидания ответа от системы бронирования", ex);
            }
            if (unwrappedE instanceof javax.net.ssl.SSLHandshakeException && "Remote host closed connection during handshake".equals(ex.getMessage())) {
                throw Xeption.forEndUser("SSL-соединение закрыто удаленным хостом", ex);
            }
            if ((unwrappedE instanceof org.apache.http.conn.ConnectTimeoutException)) {
                throw Xeption.forEndUser("Истекло время установки соединения с системой бронирования", ex);
            }
            if ((unwrappedE instanceof org.apache.http.NoHttpResponseException)) {
                throw Xeption.forEndUser("Нет ответа от сервера", ex);
            }
            if (unwrappedE instanceof UnknownHostException) {
                throw Xeption.forEndUser("Не найден сервер по данному URI", ex);
            }
            if (unwrappedE instanceof EOFException) {
                throw Xeption.forEndUser("Неожиданный разрыв соединения с системой бронирования", ex);
            }
            // Anything not matched above is rethrown unchanged.
            throw ex;
        } finally {
            // Runs on success and failure alike, so every call, including one that failed before
            // sending, is added to the invocation context.
            transaction.setFinishingTime(new Date());
            HttpInvocationContext.get().addTransaction(transaction);
        }
    }

    /**
     * Follows an SSLException to its cause, or, if there is none and exactly one suppressed
     * exception, to that one, recursing until a non-SSLException or a bare SSLException is
     * reached; for example, an SSLException caused by a SocketException yields the
     * SocketException, and a non-SSL exception is returned as it is.
     */
    private static Throwable unwrap(Throwable e) {
        if (e instanceof SSLException) {
            if (e.getCause() != null) {
                return unwrap(e.getCause());
            }
            if (e.getSuppressed() != null && e.getSuppressed().length == 1) {
                return unwrap(e.getSuppressed()[0]);
            }
        }
        return e;
    }

    /**
     * Builds a per-call context: the NTLM user name becomes the user token, which HttpClient uses
     * so stateful pooled connections are reused only for the same user. Null credentials give no
     * credentials provider; any type other than HttpNTLMCredentials raises
     * IllegalArgumentException, thrown first from getToken.
     */
    private HttpClientContext getContext(HttpRequest cmd) {
        HttpClientContext context = new HttpClientContext();
        context.setUserToken(getToken(cmd.getCredentials()));
        HttpCredentials credentials = cmd.getCredentials();
        if (credentials != null) {
            BasicCredentialsProvider cp = new BasicCredentialsProvider();
            if (credentials instanceof HttpNTLMCredentials) {
                HttpNTLMCredentials ntlm = (HttpNTLMCredentials) credentials;
                // AuthScope.ANY offers these NTLM credentials to every host and realm the request
                // reaches.
                cp.setCredentials(AuthScope.ANY, new NTCredentials(ntlm.getUserName(), ntlm.getPassword(), ntlm.getWorkstation(), ntlm.getDomain()));
                context.setCredentialsProvider(cp);
            } else {
                throw new IllegalArgumentException("unsupported credentials");
            }
        }
        context.setCookieStore(new BasicCookieStore());
        return context;
    }

    /**
     * Returns null without credentials, the user name for NTLM credentials, and throws for
     * anything else, matching the checks in getContext.
     */
    private Object getToken(HttpCredentials credentials) {
        if (null == credentials) {
            return null;
        }
        if (credentials instanceof HttpNTLMCredentials) {
            return ((HttpNTLMCredentials) credentials).getUserName();
        } else {
            throw new IllegalArgumentException("unsupported credentials");
        }
    }

    /**
     * Converts the request into an HttpClient message: method name, URL, query parameters with
     * every value of a multi-valued key, caller headers, then defaults, body and timeouts.
     */
    private static HttpUriRequest getMessage(String url, HttpRequest request) {
        // A missing method defaults to GET.
        String method = (request.getRequestMethod() == null) ? "GET" : request.getRequestMethod().name();
        RequestBuilder requestBuilder = RequestBuilder.create(method);
        requestBuilder.setUri(url);
        for (Map.Entry<String, String[]> entry : request.getQueryParameters().entrySet()) {
            String key = entry.getKey();
            Arrays.stream(entry.getValue()).forEach(v -> requestBuilder.addParameter(key, v));
        }
        // Caller headers go first; each default below is added only when the caller's map has no
        // entry under that exact key.
        request.getRequestProperties().forEach(requestBuilder::addHeader);
        if (!request.getRequestProperties().containsKey("Content-Type")) {
            requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        }
        if (!request.getRequestProperties().containsKey("Accept")) {
            requestBuilder.addHeader("Accept", "text/html, image/gif, image/jpeg, *; q=.2, */*; q=.2");
        }
        // Only an explicit FALSE adds the no-cache headers; null or TRUE leaves caching headers to
        // the caller.
        if (Boolean.FALSE.equals(request.getUseCaches())) {
            if (!request.getRequestProperties().containsKey("Cache-Control")) {
                requestBuilder.addHeader("Cache-Control", "no-cache");
            }
            if (!request.getRequestProperties().containsKey("Pragma")) {
                requestBuilder.addHeader("Pragma", "no-cache");
            }
        }
        // The body is sent as raw bytes; a null body sends no entity.
        if (request.getBody() != null) {
            requestBuilder.setEntity(new ByteArrayEntity(request.getBody()));
        }
        // Request timeouts take precedence; otherwise the connect and read timeouts fall back to
        // the sun.net.client.defaultConnectTimeout and defaultReadTimeout system properties, and
        // if those are unset or not integers HttpClient's own defaults remain. The connection
        // request timeout has no such fallback.
        RequestConfig.Builder rcb = RequestConfig.custom();
        if (request.getConnectTimeout() != null) {
            rcb.setConnectTimeout(request.getConnectTimeout());
        } else {
            Integer defaultConnectionTimeout = Integer.getInteger("sun.net.client.defaultConnectTimeout");
            if (defaultConnectionTimeout != null) {
                rcb.setConnectTimeout(defaultConnectionTimeout);
            }
        }
        if (request.getConnectionRequestTimeout() != null) {
            rcb.setConnectionRequestTimeout(request.getConnectionRequestTimeout());
        }
        if (request.getReadTimeout() != null) {
            rcb.setSocketTimeout(request.getReadTimeout());
        } else {
            Integer defaultReadTimeout = Integer.getInteger("sun.net.client.defaultReadTimeout");
            if (defaultReadTimeout != null) {
                rcb.setSocketTimeout(defaultReadTimeout);
            }
        }
        requestBuilder.setConfig(rcb.build());
        return requestBuilder.build();
    }

    private static final java.util.concurrent.TimeUnit CONNECTION_TIME_TO_LIVE_TIME_UNIT = java.util.concurrent.TimeUnit.MINUTES;
    /**
     * Built once when the class loads from the os.name, os.version and sun.arch.data.model system
     * properties.
     */
    private static final String USER_AGENT = String.format("MidOffice/3.0 (%s; %s; x%s)", System.getProperty("os.name"), System.getProperty("os.version"), System.getProperty("sun.arch.data.model"));

    /**
     * SSL setup: a custom socket factory, cast to javax SSLSocketFactory, is used with
     * DefaultHostnameVerifier; otherwise useTrustfulManager selects the JVM default SSLContext;
     * otherwise HttpClient's builder defaults apply. The hostname verifier flag is checked
     * separately and also applies when useSsl is false.
     */
    private static CloseableHttpClient buildClient(HttpRequest request) throws GeneralSecurityException {
        HttpClientBuilder builder = org.apache.http.impl.client.HttpClients.custom();
        builder.setUserAgent(USER_AGENT);
        if (request.isUseSsl()) {
            if (request.getCustomSsocketFactory() != null) {
                builder.setSSLSocketFactory(new SSLConnectionSocketFactory((javax.net.ssl.SSLSocketFactory) request.getCustomSsocketFactory(), new org.apache.http.conn.ssl.DefaultHostnameVerifier()));
            } else if (request.isUseTrustfulManager()) {
                SSLContext sslContext = SSLContext.getDefault();
                builder.setSSLContext(sslContext);
            }
        }
        if (request.isUseTrustfulHostnameVerifier()) {
            builder.setSSLHostnameVerifier(new org.apache.http.conn.ssl.DefaultHostnameVerifier());
        }
        // Pool limits of 500 connections in total and 250 per route for this one cached client.
        builder.setMaxConnTotal(500);
        builder.setMaxConnPerRoute(250);
        builder.setConnectionTimeToLive(CONNECTION_TIME_TO_LIVE_TIMEOUT, CONNECTION_TIME_TO_LIVE_TIME_UNIT);
        return builder.build();
    }

    /**
     * Delegates execution and the old params and connection manager accessors to the wrapped
     * client but does nothing on close, so the try-with-resources in process keeps it open; the
     * wrapped client is reached through getClient by the sweeper and by the shutdown Closeable.
     */
    private static class HttpClientFacade extends CloseableHttpClient {

        private final CloseableHttpClient client;

        public HttpClientFacade(CloseableHttpClient client) {
            this.client = client;
        }

        public CloseableHttpClient getClient() {
            return client;
        }

        @Override
        protected CloseableHttpResponse doExecute(HttpHost httpHost, org.apache.http.HttpRequest httpRequest, org.apache.http.protocol.HttpContext httpContext) throws IOException {
            return client.execute(httpHost, httpRequest, httpContext);
        }

        @Override
        public void close() throws IOException {
            // ignore closing
        }

        @Override
        public HttpParams getParams() {
            return client.getParams();
        }

        @Override
        public ClientConnectionManager getConnectionManager() {
            return client.getConnectionManager();
        }
    }

    /**
     * The static block runs when Holder is first used, which is the first getClient call, so the
     * sweeper thread starts only once a client is requested.
     */
    private static class Holder {
        public static final Map<String, HttpClientFacade> CLIENTS = new ConcurrentHashMap<>();

        static {
            Logger log = LoggerFactory.getLogger(HttpInvoker.class);
            long timeout = CONNECTION_TIME_TO_LIVE_TIMEOUT;
            java.util.concurrent.TimeUnit timeUnit = CONNECTION_TIME_TO_LIVE_TIME_UNIT;
            Thread expared = new Thread("close-expared-http-connections") {
                @Override
                public void run() {
                    try {
                        while (true) {
                            try {
                                // Sleeps one full time-to-live between sweeps; an interrupt during
                                // the sleep ends the loop.
                                Thread.sleep(timeUnit.toMillis(timeout));
                            } catch (InterruptedException e) {
                                break;
                            }
                            // Iterates the concurrent map directly, so clients added during a
                            // sweep may or may not be visited in that pass.
                            for (HttpClientFacade facade : CLIENTS.values()) {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                try {
                                    ClientConnectionManager cm = facade.getClient().getConnectionManager();
                                    // Closes connections past their time to live, then connections
                                    // idle for longer than the same 5 minutes.
                                    cm.closeExpiredConnections();
                                    cm.closeIdleConnections(timeout, timeUnit);
                                } catch (Exception e) {
                                    log.error("failed to close expired connection", e);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        log.error("an unexpected error has occurred", t);
                    }
                }
            };
            // A daemon thread does not keep the JVM running at exit.
            expared.setDaemon(true);
            expared.start();
            // Shutdown order: interrupt and join the sweeper first so it no longer touches the
            // pools, then close each real client under UPDATE_CLIENTS_LOCK, the lock every put
            // into CLIENTS takes, so no client is added while the loop runs.
            Environment.publish(new Closeable() {
                @Override
                public void close() {
                    try {
                        expared.interrupt();
                        try {
                            // If this thread is interrupted while waiting, the join is abandoned
                            // and the clients are closed anyway.
                            expared.join();
                        } catch (InterruptedException e) {
                            // ignore
                        }
                        Lock lock = HttpInvoker.UPDATE_CLIENTS_LOCK;
                        lock.lock();
                        try {
                            for (HttpClientFacade facade : CLIENTS.values()) {
                                try {
                                    facade.getClient().close();
                                } catch (Exception e) {
                                    log.error("failed to close http client", e);
                                }
                            }
                        } finally {
                            lock.unlock();
                        }
                    } catch (Throwable t) {
                        log.error("an unexpected error has occurred", t);
                    }
                }
            });
        }
    }

    /**
     * Serialises client creation in getClient and the final closing of clients.
     */
    private static final Lock UPDATE_CLIENTS_LOCK = new ReentrantLock();

    /**
     * Double-checked lookup: a lock-free get serves cached clients; on a miss the lock is taken
     * and the map checked again, so concurrent first calls for one URL build a single client. The
     * key is the URL from buildUrl, so the SSL and verifier settings of the first request for a
     * URL stay with its client for every later request to that URL.
     */
    private static CloseableHttpClient getClient(String url, HttpRequest request) throws GeneralSecurityException {
        HttpClientFacade client = Holder.CLIENTS.get(url);
        if (client != null) {
            return client;
        } else {
            Lock lock = UPDATE_CLIENTS_LOCK;
            lock.lock();
            try {
                client = Holder.CLIENTS.get(url);
                if (client != null) {
                    return client;
                }
                client = new HttpClientFacade(buildClient(request));
                Holder.CLIENTS.put(url, client);
                return client;
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Keys in getExceptionKey form; only these three class and message pairs are retried.
     */
    private static final List<String> EXCEPTION_KEY_TO_REPEAT = Arrays.asList("java.net.SocketTimeoutException:connect timed out", "java.net.SocketException:Network is unreachable", "java.net.NoRouteToHostException:No route to host");
    private static final int ATTEMPTS_COUNT = 3;
    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";

    /**
     * Returns true to throw. For a listed key the stored count is read through MiscUtil.guarded;
     * while count + 1 is below ATTEMPTS_COUNT the count is increased and false is returned. Once
     * the stored count is 2, 2 + 1 = 3 is not below 3 and the error is thrown.
     */
    private boolean haveToThrow(Throwable e, Map<String, Integer> exceptionCounters) {
        String key = getExceptionKey(e);
        if (!EXCEPTION_KEY_TO_REPEAT.contains(key)) {
            return true;
        }
        Integer count = MiscUtil.guarded(exceptionCounters.get(key));
        if (count + 1 < ATTEMPTS_COUNT) {
            exceptionCounters.put(key, count + 1);
            return false;
        }
        return true;
    }

    private String getExceptionKey(Throwable e) {
        // Class name, a colon, then the message passed through MiscUtil.guarded; a
        // SocketTimeoutException with message "connect timed out" gives
        // "java.net.SocketTimeoutException:connect timed out".
        return e.getClass().getName().concat(":").concat(MiscUtil.guarded(e.getMessage()));
    }

    /**
     * Maps four known class and message pairs to admin or end-user Xeptions; null tells the caller
     * to rethrow the original. ConnectException "Connection refused" has no retry key, so it is
     * mapped on its first occurrence.
     */
    private Xeption getThrownException(Throwable e) {
        if (e instanceof java.net.SocketTimeoutException && "connect timed out".equals(e.getMessage())) {
            return Xeption.forAdmin("Истекло время ожидания соединения с системой бронирования", e);
        }
        if (e instanceof java.net.NoRouteToHostException && "No route to host".equals(e.getMessage())) {
            return Xeption.forAdmin("Нет маршрута к хосту (No route to host)", e);
        }
        if (e instanceof java.net.ConnectException && "Connection refused".equals(e.getMessage())) {
            return Xeption.forEndUser("Ошибка соединения (Connection refused). Попробуйте повторить запрос позже.", e);
        }
        if (e instanceof java.net.SocketException && "Network is unreachable".equals(e.getMessage())) {
            return Xeption.forAdmin("Недоступна сеть (Network is unreachable)", e);
        }
        return null;
    }

    public static String buildUrl(HttpRequest cmd) {
        StringBuilder sb = new StringBuilder();
        if (cmd.getUrl().startsWith(HTTPS_PREFIX)) {
            cmd.setUseSsl(true);
        } else if (!cmd.getUrl().startsWith(HTTP_PREFIX)) {
            sb.append(cmd.isUseSsl() ? HTTPS_PREFIX : HTTP_PREFIX);
        }
        sb.append(cmd.getUrl());
        return sb.toString();
    }

}
