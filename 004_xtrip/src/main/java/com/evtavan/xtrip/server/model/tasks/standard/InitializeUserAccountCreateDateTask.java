/*
 * Fills in a missing creation date on user accounts. doJob first counts the accounts that match
 * the callback's criterion (create date is null). It then hands the same query to processObjects,
 * which calls processObject for each result row. Each row carries only the uid, so the account is
 * reloaded and saved with one timestamp shared by the whole run. Problems with single accounts
 * become warning or error events instead of stopping the task.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.InitializeUserAccountCreateDateTaskConfiguration;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class InitializeUserAccountCreateDateTask
		extends
		BaseQueryObjectsTask<InitializeUserAccountCreateDateTaskConfiguration> {

	private int threadCount;

	private Date createDate;

	@Override
	public void configure(InitializeUserAccountCreateDateTaskConfiguration configuration)
			throws Exception {
		super.configure(configuration);
		// A configured count of zero or less still yields one thread; for example, 0 becomes 1 and
		// 4 stays 4.
		threadCount = Math.max(configuration.getThreadCount(), 1);
	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(MetaRegistryHelper
				.getDisplayName(InitializeUserAccountCreateDateTaskConfiguration.class));
	}

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		// Taken once per run, so every account updated in this run gets the same creation date.
		createDate = new Date();
		// The counting callback carries a total of 0; the number it returns becomes the total
		// reported by the callback that drives processing.
		int totalCount = count(createCallback(0, callback), UserAccount.class);
		processObjects(UserAccount.class.getName(), callback, createCallback(
				totalCount, callback));
		callback.addEvent(
				"progress",
				SystemHelper
						.createMessage(MessageType.MESSAGE, "инициализация завершена, обработано {0} объектов", totalCount));
		callback.taskFinished();
	}

	private ProcessCallback createCallback(final int count,
			final LongRunningTask.EventsCallback callback) {
		return new ProcessCallback() {

			private static final String UID_ALIAS = "uidAlias";

			@Override
			public int getThreadsCount() {
				return threadCount;
			}

			@Override
			public int getTotalCount() {
				return count;
			}

			@Override
			public void processObject(Class<?> objectClass,
					Map<String, String> obj) {
				String uid = obj.get(UID_ALIAS);
				// The account is reloaded by uid because the query row holds only the uid
				// projection; a null result means the account could not be loaded and is reported
				// as a warning.
				UserAccount userAccount = LogicalStorage.get().getAssetStorage().load(UserAccount.class, uid);
				try {					
					if(userAccount == null) {
						log.warn("unable to load user account with uid {}", uid);
						callback.addEvent(
								null,
								SystemHelper
										.createMessage(
												MessageType.WARNING,
												"не удалось загрузить учетную запись с идентификатором {0}",
												uid));
						return;
					}
					// The query selected accounts without a date, but the stored account may
					// already have one; in that case it is left unchanged and a warning is raised
					// instead of overwriting the date.
					if(userAccount.getCreateDate() != null) {
						log.warn(
								"user account with uid {} had non-null create date",
								uid);
						callback.addEvent(
								null,
								SystemHelper
										.createMessage(
												MessageType.WARNING,
												"учетная запись с идентификатором {0} имела ненулевую дату создания",
												uid));
					} else {
						userAccount.setCreateDate(createDate);
						LogicalStorage.get().getAssetStorage().save(userAccount);
						log.debug("processed {}", userAccount);
					}
				} catch (Exception e) {
					// An exception while checking or saving this account becomes an error event,
					// and the remaining accounts are still processed.
					log.error("unable to process {}", userAccount);
					callback.addEvent(null, SystemHelper.createMessage(
							MessageType.ERROR,
							"не удалось обработать учетную запись {0}", userAccount));
				}
			}

			@Override
			public String getUid(Map<String, String> obj) {
				return obj.get(UID_ALIAS);
			}

			@Override
			public Collection<? extends Projection> getProjections(
					Class<?> cls) {
				List<Projection> result = new ArrayList<Projection>(1);
				// The uid is fetched under UID_ALIAS, the same key that processObject and getUid
				// read back from each row.
				result.add(Projection.property(
						"uid", UID_ALIAS));
				return result;
			}

			@Override
			public String getThreadPrefix() {
				return "InitializeUserAccountCreateDateTask";
			}

			@Override
			public List<SearchCriterion> getCriterions(
					Class<?> cls) {
				List<SearchCriterion> result = new ArrayList<SearchCriterion>(
						1);
				result.add(SearchCriterion.eq(UserAccount.Property.createDate
						.name(), null));
				return result;
			}

		};
	}
}
