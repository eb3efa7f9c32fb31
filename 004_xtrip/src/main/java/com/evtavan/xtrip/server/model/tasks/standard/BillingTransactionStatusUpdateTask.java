/*
 * Sets the status of every billing transaction whose status is empty to ACTIVE. updateUids fills
 * toProceed with those transaction uids unless fromXML has already restored a list. doJob then
 * hands the set to MultiThread.execute. Each worker loads its transactions, saves those still
 * without a status and removes every handled uid. Because uids are removed as they are handled, a
 * toXML call after an interruption writes out only the uids that are still pending.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndex;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MultiThread;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.w3c.dom.Element;

public class BillingTransactionStatusUpdateTask extends BaseLongRunningTask<Serializable> {

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.BillingTransactionStatusUpdateTask_addStatusTransaction);
	}

	/**
	 * Pending transaction uids in insertion order, so duplicates collapse. fromXML, toXML,
	 * updateUids and the worker threads all share this set.
	 */
	final Set<String> toProceed = new LinkedHashSet<String>();

	@Override
	public void fromXML(Element elm) throws Exception {
		// Each item element adds its uid attribute as one pending uid. Calling fromXML before
		// doJob makes the task resume this list rather than run a new query.
		for (Element element : XmlUtil.getElements(elm, "item")) {
			toProceed.add(element.getAttribute("uid"));
		}
	}

	@Override
	public void toXML(Element elm) throws Exception {
		for (String item : toProceed) {
			Element itemElement = XmlUtil.addElement(elm, "item");
			itemElement.setAttribute("uid", item.trim());
		}
	}

	@Override
	public void configure(Serializable value) throws Exception {
	}

	@Override
	public boolean isIndefinite() {
		return false;
	}

	/**
	 * Shared by all worker threads. It is incremented before the load, so failed and missing
	 * transactions are counted too.
	 */
	volatile AtomicInteger processedCount = new AtomicInteger(0);

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		log.debug("billing transaction status update started");
		updateUids();
		// Fixed here as the denominator for the progress percentage, even though workers shrink
		// the set later.
		final int count = toProceed.size();
		log.debug(String.format("uids updated, remains " + count));
		MultiThread.execute(getClass().getName(), 5, 100, toProceed, new MultiThread.Task<String>() {

			@Override
			public void doJob(Collection<String> argSubset) {
				try {
					// Each worker thread authorizes on its own, and the finally block resets the
					// storage for that thread.
					LogicalStorage.get().authorizeAsSystem();
					for (String item : argSubset) {
						if (isToBeStopped()) {
							log.debug("task is interrupted");
							return;
						}
						processedCount.incrementAndGet();
						String billingTransactionTitle = item;
						try {
							EntityContainer<BillingTransaction> billingTransactionContainer = EntityStorage.get().load(BillingTransaction.class, item);
							if (billingTransactionContainer != null) {
								BillingTransaction billingTransaction = billingTransactionContainer.getEntity();
								billingTransactionTitle = billingTransaction.toString();
								// For example, 250 processed of 1000 gives 25. The counter is read
								// again here, so other threads may already have advanced it.
								byte progress = (byte) (100 * processedCount.get() / count);
								log.debug(String.format("processing billing transaction %s, %s of %s (%s%%)", billingTransactionTitle, processedCount, count, progress));
								// Only every hundredth processed item reports progress to the
								// callback.
								if (processedCount.get() % 100 == 0) {
									callback.updateProgress(progress);
								}
								BillingTransactionStatus status = billingTransaction.getStatus();
								// Only a still-empty status is changed, and the saved version is
								// tagged with this task's data source.
								if (status == null) {
									billingTransaction.setStatus(BillingTransactionStatus.ACTIVE);
									billingTransactionContainer.getVersionInfo().setDataSource("billing-transaction-status-update-task");
									EntityStorage.get().save(billingTransactionContainer, true);
								}
							}
						} catch (Throwable e) {
							log.error(String.format("unable to update billing transaction %s", billingTransactionTitle), e);
							callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обновлении транзакции {0}", e, billingTransactionTitle));
						}
						// LinkedHashSet is not thread-safe and several workers remove from it at
						// once, so removal locks on the set. A uid is removed even when its load
						// failed or found nothing.
						synchronized (toProceed) {
							toProceed.remove(item);
						}
					}
				} catch (Exception ex) {
					// Failures outside the per-item catch, such as from authorizeAsSystem, are
					// rethrown unchecked.
					throw new RuntimeException("authorization failed", ex);
				} finally {
					LogicalStorage.reset();
				}
			}
		});
		callback.taskFinished();
		log.debug("billing transaction status update finished");
	}

	private void updateUids() throws Exception {
		// A list restored by fromXML is kept as is, and no search is made.
		if (!toProceed.isEmpty())
			return;
		SearchQuery query = new SearchQuery();
		// Selects index rows whose status property equals null. Each row contributes the uid of
		// its source entity.
		query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.status.name(), null));
		List<BillingTransactionIndex> indexes = EntityStorage.get().search(BillingTransactionIndex.class, query).getData();
		for (BillingTransactionIndex index : indexes) {
			toProceed.add(index.getSource().getUid());
		}
	}
}
