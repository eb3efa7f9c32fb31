/*
 * Creates missing billing transactions for booking files. doJob counts the booking file index rows
 * into totalCount, then runs processObjects with a callback. The callback projects only each
 * file's container uid and applies no search criteria. For each booking file, processObject builds
 * the candidate product transactions through BillingTransactionsInterceptor. It saves the ones of
 * a contract type only when no billing transaction of that type references the file yet. Events
 * report the thread count, the counted total and completion, and progress ends at 100.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BillingTransactionsCreateTaskConfiguration;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndex;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.interceptors.BillingTransactionsInterceptor;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BillingTransactionsCreateTask extends BaseQueryObjectsTask<BillingTransactionsCreateTaskConfiguration> {

	/**
	 * Set by count in doJob before processObjects starts. getTotalCount reads this field live, so
	 * the counting step must come first.
	 */
	private int totalCount;

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(MetaRegistryHelper.getEntityType(BillingTransactionsCreateTaskConfiguration.class.getName()).getDisplayName());
	}

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.billingTransactionsCreateTask_threadsCount, String
				.valueOf(config.getThreadsCount())));
		callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.billingTransactionsCreateTask_bookingFilesCountStart));
		totalCount = count(createCallback(), BookingFileIndex.class);
		callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.billingTransactionsCreateTask_bookingFilesProcessCompleted, totalCount));
		callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.billingTransactionsCreateTask_bookingFilesProcessStart));
		processObjects(BookingFileIndex.class.getName(), callback, createCallback());
		callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, Messages.billingTransactionsCreateTask_bookingFilesProcessComplete, totalCount));
		callback.updateProgress((byte) 100);
		callback.taskFinished();
	}

	/**
	 * A fresh callback is built for each call, but every instance shares this task's config and
	 * totalCount.
	 */
	private ProcessCallback createCallback() {
		return new ProcessCallback() {

			// Alias under which the projected container uid appears in each row map, read back by
			// getUid and processObject.
			private static final String UID = "uid";

			@Override
			public String getThreadPrefix() {
				return "billing-transactions-create-task";
			}

			@Override
			public int getThreadsCount() {
				return config.getThreadsCount();
			}

			@Override
			public int getTotalCount() {
				return totalCount;
			}

			@Override
			public Collection<? extends Projection> getProjections(Class<?> cls) {
				return Collections.singleton(Projection.property("containerUid", UID));
			}

			@Override
			public List<SearchCriterion> getCriterions(Class<?> objectClass) {
				// With no criteria, every booking file index row is processed.
				return Collections.emptyList();
			}

			@Override
			public String getUid(Map<String, String> object) {
				return object.get(UID);
			}

			@Override
			public void processObject(Class<?> type, Map<String, String> object) throws Exception {
				String uid = object.get(UID);
				// A uid that no longer loads is logged as a warning and skipped without creating
				// anything.
				EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().load(BookingFile.class, uid);
				if(bookingFileContainer != null) {
					BookingFile bookingFile = bookingFileContainer.getEntity();
					// Transactions are built once for all contract types, and only those matching
					// a type that has none yet are saved.
					List<EntityContainer<BillingTransaction>> transactions = BillingTransactionsInterceptor.createProductTransactions(bookingFileContainer);
					for (ContractType contractType : contractTypes) {
						// The check is per type. If a VENDOR transaction already references the
						// file, no VENDOR transaction is saved, so running the task again adds no
						// duplicates.
						boolean transactionsExists = isTransactionsExists(bookingFileContainer.toReference(), contractType);
						if(!transactionsExists) {
							for (EntityContainer<BillingTransaction> transaction : transactions) {
								if(transaction.getEntity().getContractType() == contractType)
									EntityStorage.get().save(transaction, true);
							}
							log.debug(String.format("transactions for booking file %s of contract type %s were created successfully", bookingFile, contractType));
						} else {
							log.debug(String.format("transactions for booking file %s of cntract type %s already exists", bookingFile, contractType));
						}
					}
				} else {
					log.warn(String.format("fialed loading booking file with uid %s", uid));
				}
			}

			private boolean isTransactionsExists(EntityReference<BookingFile> bookingFile, ContractType contractType) {
				SearchQuery query = new SearchQuery();
				// Matches index rows that reference this booking file and have this contract type.
				// One or more hits count as existing.
				query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.referencedEntity.name(), bookingFile));
				query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.contractType.name(), contractType));
				return EntityStorage.get().search(BillingTransactionIndex.class, query).getData().size() > 0;
			}
		};
	}

	/**
	 * Only the contract types listed here are processed, and currently that is just VENDOR.
	 */
	private static final List<ContractType> contractTypes = new ArrayList<ContractType>();

	static {
		contractTypes.add(ContractType.VENDOR);
	}

}
