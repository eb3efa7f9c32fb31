/*
 * Guards attaching with named locks on the finance document and on each shipment. before takes the
 * locks in sequence and stores them under LOCKS_LIST. after unlocks and closes every lock in that
 * list, then removes the key. after fetches the list as mandatory, so it relies on a before that
 * completed without throwing.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.attach;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ShipmentsAttachLockAdvice extends BaseAdvice {

	@Override
	public void before(MessageContext ctx)
		throws Exception {
		EntityReference<FinanceDocument> financeDocumentReference =
			(EntityReference)ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE);
		Collection<EntityReference<Shipment>> shipmentReferences =
			(Collection)ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);
		List<NamedLock> namedLocks = new ArrayList<>();
		try {
			// The LinkedHashSet drops repeated references and keeps insertion order, so the
			// document reference is always locked first and the shipments follow in their
			// collection order.
			Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>();
			referencesToLock.add(financeDocumentReference);
			referencesToLock.addAll(shipmentReferences);
			for (EntityReference<?> r : referencesToLock) {
				namedLocks.add(lock(r));
			}
			ctx.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);
		} catch (Throwable ex) {
			for (NamedLock l : namedLocks) {
				unlock(l);
			}
			throw ex;
		}
	}

	@Override
	public void after(MessageContext ctx)
		throws Exception {
		Collection<NamedLock> namedLocks =
			(Collection)ctx.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);
		for (NamedLock namedLock : namedLocks) {
			unlock(namedLock);
		}
		// Removing the key keeps the released locks from being seen, or unlocked again, by
		// anything later using this context.
		ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
	}

	private NamedLock lock(EntityReference<?> entityReference)
		throws Exception {
		// The lock key comes from LockUtil for the reference. The manager also gets five minutes
		// in milliseconds, 300000.
		NamedLock namedLock = LockUtil.getLockManager().
			getLock(LockUtil.getLockKey(entityReference), TimeUnit.MINUTES.toMillis(5));
		// Waits up to five minutes. On timeout it throws, and before then releases the locks it
		// already holds.
		if (!namedLock.tryLock(5, TimeUnit.MINUTES)) {
			throw new Exception("unable to get lock for " + namedLock.getName());
		}
		return namedLock;
	}

	/**
	 * Failures in unlock and close are logged, not thrown, so one bad lock does not stop the loops
	 * in before and after from releasing the rest. close runs in finally, even when unlock fails.
	 */
	private void unlock(NamedLock lock) {
		try {
			lock.unlock();
		} catch (Exception ex) {
			log.error("unable to unlock " + lock.getName(), ex);
		} finally {
			try {
				lock.close();
			} catch (Exception ex) {
				log.error("unable to close lock for " + lock.getName(), ex);
			}
		}
	}

}
