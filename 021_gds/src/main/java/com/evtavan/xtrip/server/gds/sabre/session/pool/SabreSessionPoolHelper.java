/*
 * Static utilities that act on the GDS session pool for one ipcc/pcc pair. Each call builds a
 * resource manager for that pair through SabreResourceManagerFactory and hands it either to the
 * published PoolManager or to a new PoolManagerMaintaince. The utilities count acquired sessions,
 * release expired, all or single sessions, and remove a session. Single release and removal log
 * their errors instead of passing them on.
 */
package com.evtavan.xtrip.server.gds.sabre.session.pool;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.pool.PoolManager;
import com.evtavan.xtrip.server.pool.PoolManagerMaintaince;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SabreSessionPoolHelper {
	private static Logger log = LoggerFactory.getLogger (SabreSessionPoolHelper.class);
	
	public static String formatDate(long date){
		return formatDate(new Date(date));
	}

	public static void releaseAcquiredAndExpired(String ipcc, String pcc) {
		new PoolManagerMaintaince().releaseAcquiredAndExpired(SabreResourceManagerFactory.create(ipcc, pcc), getLimit(), 60);
	}
	public static int getAcquiredSessions(String ipcc, String pcc) throws Exception{
		long acquiredSessions = new PoolManagerMaintaince().getAcquiredSessions(SabreResourceManagerFactory.create(ipcc, pcc));
		log.trace("ipcc {} pcc {}, acquired sessions {}",ipcc,pcc,acquiredSessions);
		return (int)acquiredSessions;
	}

	/**
	 * Cutoff seventeen minutes before now, passed to releaseAcquiredAndExpired; e.g. called at
	 * 10:30 it returns 10:13 the same day.
	 */
	private static Date getLimit() {
		return DateUtils.addMinutes(new Date(System.currentTimeMillis()), -17);
	}

	
	/**
	 * Creates a new SimpleDateFormat per call because that class keeps mutable state and must not
	 * be shared across threads. E.g. 3 July at 14:05:09 gives "14:05:09 03.07", with no year.
	 */
	private static String formatDate(Date date) {
		SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm:ss dd.MM");
		return dateFormatter.format(date);
	}

	private static Collection<SabreSession> getAllSessions(String ipcc, String pcc) throws Exception {
		return Environment.getPublished(PoolManager.class).resources(SabreResourceManagerFactory.create(ipcc, pcc));

	}

	static void releaseAllSessions(String ipcc, String pcc) throws Exception {
		// Each release catches its own failures, so one failing session does not stop the others
		// from being released. Exceptions from listing the sessions still propagate to the caller.
		getAllSessions(ipcc, pcc).forEach(resource -> releaseSession(resource.getUid(), ipcc, pcc));
	}

	static void releaseSession(String uid, String ipcc, String pcc) {
		try {
			Environment.getPublished(PoolManager.class).release(uid, SabreResourceManagerFactory.create(ipcc, pcc), 60, TimeUnit.SECONDS);
		} catch (TimeoutException e) {
			log.warn("releaseSession timeout exception", e);
		} catch (Exception e) {
			log.warn("releaseSession exception", e);
		}
	}
	static void removeSession(String uid, String ipcc, String pcc) {
		try {
			SabrePoolResourceManager manager = SabreResourceManagerFactory.create(ipcc, pcc);
			new PoolManagerMaintaince<SabreSession, SabreResourcePoolInfo>().removeSession(manager, uid, SabreResourcePoolInfo::new, 60,
					TimeUnit.SECONDS);
		} catch (Exception e) {
			log.warn("removeSession exception", e);
		}
	}

}
