/*
 * Runs the cache's cleanup periodically on a daemon timer thread, with a cutoff of now minus the
 * validity period in hours. A check period that is zero or negative means no timer is created.
 * dispose stops future runs and makes later clean calls return without doing any work.
 */
package com.evtavan.xtrip.server.cache.common;

import com.evtavan.xtrip.common.model.cache.common.CacheHelper;
import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheDataModificationsServerCacheCleaner<A extends XSerializable&XSSerializable&Identity> {

	final transient Logger log=LoggerFactory.getLogger(this.getClass());

	private final Timer timer;
	private volatile boolean disposed;
	private final CacheDataModificationsServerCache<A> cache;
	/**
	 * Validity period in hours; clean computes the cutoff in long arithmetic, so a value of 24
	 * puts it 86,400,000 ms before now.
	 */
	private final int actualPeriod;
	private final String key;

	/**
	 * @param checkPeriodInMinutes period of check in minutes
	 * @param actualPeriodInHours period of data validity in hours
	 */
	public CacheDataModificationsServerCacheCleaner(CacheDataModificationsServerCache<A> modificationCache,
													int checkPeriodInMinutes, int actualPeriodInHours, String checkThreadName, String profilingKey) {
		this.cache=modificationCache;
		this.actualPeriod=actualPeriodInHours;
		this.key=profilingKey;
		if(checkPeriodInMinutes<=0){
			log.info("period is 0, timer was not started");
			timer=null;
			return;
		}
		// Throwables are caught so that one failing run does not end the timer thread and, with
		// it, all later runs.
		TimerTask task=new TimerTask(){
			@Override
			public void run() {
				try{
					clean();
				}catch(Throwable e){
					log.error("failed updating entity cache",e);
				}
			}};
		timer=new Timer(checkThreadName, true);
		// The first run comes after one second, then one every checkPeriodInMinutes times 60000
		// ms.
		timer.schedule(task,1000,60000L*checkPeriodInMinutes);
		log.info("timer scheduled with period "+checkPeriodInMinutes);
	}

	void clean() throws Exception{
		if(log.isDebugEnabled()){
			log.debug("started cleanup");
		}
		if (disposed){
			log.warn("cleaner is disposed");
			return;
		}
		// Runs are serialized on this object; once a run ends, even after a failure, notify wakes
		// one thread waiting on its monitor.
		synchronized(this){
			try{
				long startTime=System.currentTimeMillis();
				cache.cleanup(new Date(System.currentTimeMillis()-actualPeriod*3600L*1000));
				CacheHelper.profileCacheOperation(key, startTime);
				if(log.isDebugEnabled()){
					log.debug(String.format("cleanup finished, timing: %s ms", Long.toString(System.currentTimeMillis()-startTime)));
				}
			}finally{
				notify();
			}
		}
	}


	public void dispose() {
		disposed=true;
		if (timer!=null){
			timer.cancel();
		}
		log.info("disposed");
	}



}
