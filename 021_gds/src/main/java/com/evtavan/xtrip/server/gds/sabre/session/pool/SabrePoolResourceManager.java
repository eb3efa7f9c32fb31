/*
 * Base pool resource manager for Sabre sessions, with one pool per iPCC and PCC pair. New sessions
 * are made by running the pool-session-create bus route on an executor thread with the subclass's
 * initial data, and they are closed through the pool-session-close route when the pool expires
 * them. acquired, released and touched all return the same deadline: the session's last
 * modification plus fourteen minutes. Route calls go through a replaceable ExecuteBusStrategy,
 * which by default runs the route synchronously on the integration bus.
 */
package com.evtavan.xtrip.server.gds.sabre.session.pool;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.model.IntegrationBusException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.pool.PooledResourceManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.joda.time.Period;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base resource manager implementation for sabre pool
 */
public abstract class SabrePoolResourceManager implements PooledResourceManager<SabreSession> {

    public static final int SESSION_LIFETIME_MINUTES = 15; // 15 minutes sabre session lifetime
    /**
     * One minute short of the lifetime, so the deadline given to the pool falls before the
     * fifteen-minute session lifetime ends.
     */
    public static final int SESSION_EXPIRED_PERIOD_MINUTES = SESSION_LIFETIME_MINUTES - 1;
    public static final int POOL_OPERATION_TIMELIMIT_SECONDS = 60;
    private static final int POOL_SIZE = 1000;

    private final Logger log = LoggerFactory.getLogger(SabrePoolResourceManager.class);

    private final String iPcc;
    private final String pcc;
    /**
     * The default strategy sends the map to the named route synchronously; setBusExecutor replaces
     * it for all later route calls on this manager.
     */
    private ExecuteBusStrategy busExecutor = (data, routeId) -> IntegrationBusFacade.get().processRouteSync(routeId, data);

    public SabrePoolResourceManager(String iPcc, String pcc) {
        this.iPcc = iPcc;
        this.pcc = pcc;
        validateInitParams(iPcc, pcc);
    }

    public Logger getLog() {
        return log;
    }

    public void setBusExecutor(ExecuteBusStrategy busExecutor) {
        this.busExecutor = busExecutor;
    }

    public String getPoolId() {
        // unique per pccData
        return String.format("%s_%s_%s", SabrePoolResourceManager.class.getName(), iPcc, pcc);
    }

    public int getSize() {
        return POOL_SIZE;
    }

    @Override
    public SabreSession createNew(long time, TimeUnit unit) throws Exception {
        ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class);
        // Creation runs on the shared executor so the caller can stop waiting after the given
        // time; on a timeout or any other failure the task is cancelled with interrupt and the
        // exception is rethrown.
        Future<SabreSession> future = service.submit((Callable<SabreSession>) this::createNewSessionInternal);
        try {
            SabreSession session = future.get(time, unit);
            log.trace("CreateNew session, thread {}\n{}", Thread.currentThread().getName(), session);
            return session;
        } catch (Exception ex) {
            future.cancel(true);
            log.error("createNew session exception, thread {}", Thread.currentThread().getName(), ex);
            throw ex;
        }
    }

    @Override
    public void expired(SabreSession session, long time, TimeUnit unit) throws Exception {
        // A session is closed in the GDS only when the minutes field of the elapsed Period is at
        // most fifteen; otherwise expiry does nothing here.
        if (isGdsRelease(session))
            gdsRelease(session, time, unit);
    }

    @Override
    public long acquired(SabreSession session, long time, TimeUnit unit) throws Exception {
        // Example: a session last modified at 10:00:00 gives 10:00:00 plus 14 * 60 * 1000 = 840000
        // ms, that is 10:14:00, as epoch milliseconds; the time and unit arguments are not used.
        long result = session.getLastModified().getTime() + SESSION_EXPIRED_PERIOD_MINUTES * 60 * 1000;
        log.trace("acquired, result {}, thread {}\n{}", SabreSessionPoolHelper.formatDate(result), Thread.currentThread().getName(), session);
        return result;
    }

    @Override
    public long released(SabreSession session, long time, TimeUnit unit) throws Exception {
        long result = session.getLastModified().getTime() + SESSION_EXPIRED_PERIOD_MINUTES * 60 * 1000;
        log.trace("released, result {}, thread {}\n{}", SabreSessionPoolHelper.formatDate(result), Thread.currentThread().getName(), session);
        return result;
    }

    @Override
    public long touched(SabreSession session, long time, TimeUnit unit) throws Exception {
        long result = session.getLastModified().getTime() + SESSION_EXPIRED_PERIOD_MINUTES * 60 * 1000;
        log.trace("touched, result {}, thread {}\n{}", SabreSessionPoolHelper.formatDate(result), Thread.currentThread().getName(), session);
        return result;
    }

    public abstract Map<String, Object> getInitialData();

    private SabreSession createNewSessionInternal() {
        try {
            // Copied into a mutable map because the route writes the new session into it, and the
            // initial data may be an immutable empty map.
            Map<String, Object> params = new HashMap<>(getInitialData());
            executeBusRoute(params, "gds:sabre:pool-session-create-route");

            SabreSession session = (SabreSession) params.get(IbusGdsSabreCoreContextKeys.SABRE_SESSION.name());
            // Appends the iPCC and PCC to the uid so the session can later be found in this pool
            // from the uid alone.
            SabreSessionHelper.updateSessionPoolUid(session);
            return session;
        } catch (IntegrationBusException e) {
            log.error("IntegrationBusException", e);
            throw e;
        }
    }

    protected boolean isGdsRelease(SabreSession session) {
        Period period = new Period(session.getLastModified().getTime(), new Date().getTime());
        boolean isGdsRelease = period.getMinutes() <= SESSION_LIFETIME_MINUTES;
        log.trace("Expired session, isGdsRelease {}, periods {}min thread {}\n{}", isGdsRelease, period.getMinutes(), Thread.currentThread().getName(), session);
        return isGdsRelease;
    }

    protected void gdsRelease(SabreSession session, long time, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class);
        Future<?> future = service.submit(() -> {
            try {
                // Same copy step as creation, with the expiring session added so the close route
                // knows which session to end.
                Map<String, Object> params = new HashMap<>(getInitialData());
                params.put(IbusGdsSabreCoreContextKeys.SABRE_SESSION.name(), session);
                executeBusRoute(params, "gds:sabre:pool-session-close-route");
            } catch (IntegrationBusException e) {
                log.error("IntegrationBusException", e);
                throw e;
            }
        });

        try {
            // As in createNew, the wait is bounded, and the task is cancelled with interrupt if
            // the wait fails.
            future.get(time, unit);
            log.trace("Expired session, thread {}\n{}", Thread.currentThread().getName(), session);
        } catch (Exception ex) {
            future.cancel(true);
            log.error("Session expired exception, thread {}", Thread.currentThread().getName(), ex);
            throw ex;
        }
    }

    private void validateInitParams(String iPcc, String pcc) {
        if (StringUtils.isBlank(iPcc) || StringUtils.isBlank(pcc)) {
            throw Xeption.forAdmin("Blank ipcc or pcc", new Object[0]);
        }
    }

    private void executeBusRoute(Map<String, Object> data, String routeId) {
        // Builds a key=value,key=value line for tracing and prints null values as the word null;
        // it is built even when trace logging is off.
        String busParams = data.entrySet().stream()
                .map(entry -> new StringBuilder(entry.getKey()).append("=")
                        .append(entry.getValue() != null ? entry.getValue() : "null"))
                .collect(Collectors.joining(","));
        log.trace("execute bus route {}, parameters\n{}", routeId, busParams);

        busExecutor.processSync(data, routeId);
    }

    @FunctionalInterface
    public interface ExecuteBusStrategy {

        /**
         * createNewSessionInternal expects the route to have put the new session into this same
         * map under SABRE_SESSION.
         */
        void processSync(Map<String, Object> data, String routeId);
    }
}
