/*
 * Guards a detach run with named locks, taken in before and released in after. The prepayment
 * document is locked first, then each shipment. After that come the document's payment documents
 * and each shipment's finance documents, each taken once in first-seen order. The list of held
 * locks goes under LOCKS_LIST only when every lock succeeds, and after requires that key and
 * removes it.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.detach;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class FinanceDocumentsDetachLockAdvice extends BaseAdvice {

	@Override
	public void before(MessageContext ctx) throws Exception {
		EntityStorageContext es = (EntityStorageContext) ctx
				.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		EntityReference<FinanceDocument> fdr = (EntityReference<FinanceDocument>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_REFERENCE);
		Collection<EntityReference<Shipment>> sr = (Collection<EntityReference<Shipment>>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);
		List<NamedLock> namedLocks = new ArrayList<>();
		try {
			// The document is locked before it is resolved, so its payment document list is read
			// while the lock is held.
			namedLocks.add(lock(fdr));
			// The insertion-ordered set drops duplicates, so a finance document listed by two
			// shipments is locked only once, and it keeps a stable locking order.
			Set<EntityReference<?>> refs = new LinkedHashSet<>();
			EntityContainer<FinanceDocument> fdc = EntityStorageHelper.resolve(fdr, es);
			if (fdc != null) {
				fdc.getEntity().getPaymentDocuments().forEach(r -> refs.add(r));
			}
			for (EntityReference<Shipment> sre : sr) {
				// Each shipment is locked before it is resolved and before its finance documents
				// are collected.
				namedLocks.add(lock(sre));
				EntityContainer<Shipment> sc = EntityStorageHelper.resolve(sre, es);
				if (sc != null) {
					sc.getEntity().getFinanceDocuments().forEach(r -> refs.add(r));
				}
			}
			for (EntityReference<?> ref : refs) {
				namedLocks.add(lock(ref));
			}
			// Any failure before this line releases every acquired lock and rethrows, so the list
			// never reaches the context in a partial state.
			ctx.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);
		} catch (Throwable e) {
			// release everything acquired so far
			for (NamedLock namedLock : namedLocks) {
				unlock(namedLock);
			}
			throw e;
		}

	}

	@Override
	public void after(MessageContext ctx) throws Exception {
		Collection<NamedLock> namedLocks = (Collection<NamedLock>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);

		for (NamedLock l : namedLocks) {
			unlock(l);
		}
		ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
	}

	/**
	 * The key comes from LockUtil for the reference, and the second argument is five minutes in
	 * milliseconds (300000). tryLock then waits up to five minutes and throws an exception naming
	 * the lock when it times out.
	 */
	private NamedLock lock(EntityReference<?> r) throws Exception {
		NamedLock l = LockUtil.getLockManager().getLock(LockUtil.getLockKey(r), TimeUnit.MINUTES.toMillis(5));
		if (l.tryLock(5, TimeUnit.MINUTES))
			return l;
		else
			throw new Exception("unable to get lock for " + l.getName());
	}

	/**
	 * Unlock and close failures are only logged, so one failing lock does not stop the loop in
	 * after or in the rollback from releasing the rest; close runs even when unlock throws.
	 */
	private void unlock(NamedLock l) {
		try {
			l.unlock();
		} catch (Exception e) {
			log.error("unable to unlock " + l.getName(), e);
		} finally {
			try {
				l.close();
			} catch (Exception e) {
				log.error("unable to close lock for " + l.getName(), e);
			}
		}
	}

}
