/*
 * Fills in missing names and short names of cost code categories from the Sabre name and short
 * name that organizations attach to them, as a long-running task. The list of category wrappers is
 * either restored through fromXML or, when it is still empty at run time, collected by
 * updateCategories from each organization's cost code properties. doJob then walks that list,
 * copies the Sabre values into blank name fields only, and saves each category to the standard
 * dictionary storage. It reports progress, errors and completion through the callback. Wrappers
 * compare by category alone, so a category referenced by several organizations is queued once.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.CostCodeCategoryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CostCodesTransformTask extends BaseLongRunningTask<Serializable> {

	/**
	 * Work list shared by fromXML, updateCategories and doJob. Its order is the processing order,
	 * and a non-empty list stops updateCategories from collecting again.
	 */
	private final List<CostCodeCategoryWrapper> categories = new ArrayList<CostCodesTransformTask.CostCodeCategoryWrapper>();

	public CostCodesTransformTask() {
	}

	@Override
	public void configure(Serializable configuration) throws Exception {
	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.CostCodesTransformTask_OversaveUDID);
	}

	@Override
	public void toXML(Element elm) throws Exception {
		// Each wrapper adds its elements directly under elm. The category code is written with the
		// reference class name and, when it is not blank, the caption as attributes.
		for (CostCodeCategoryWrapper wrapper : categories) {
			if (wrapper.getCategory() != null) {
				Element elm2 = XHelper.writeString(elm, "category", wrapper.getCategory().getCode());
				elm2.setAttribute("class", CostCodeCategoryReference.class.getCanonicalName());
				if (!TextUtil.isBlank(wrapper.getCategory().toReference().getCaption())) {
					elm2.setAttribute("caption", wrapper.getCategory().toReference().getCaption());
				}
			}
			XHelper.writeString(elm, "name", wrapper.getSabreName());
			XHelper.writeString(elm, "shortName", wrapper.getSabreShortName());
		}
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		// Each item element becomes one wrapper. A missing category code gives a wrapper with a
		// null category; otherwise the code and caption are resolved through the dictionary cache.
		List<Element> eleByItem = XmlUtil.getElements(elm, "item");
		for (Element element : eleByItem) {
			String dictCode = XmlUtil.getValue(element, "category");
			final CostCodeCategory cat;
			if (dictCode != null) {
				CostCodeCategoryReference catRef = new CostCodeCategoryReference(dictCode, XmlUtil.getValue(element, "category@caption"));
				cat = DictionaryCache.get().resolveReference(catRef);
			} else
				cat = null;
			String sabreName = XHelper.readString(element, "name");
			String sabreShortName = XHelper.readString(element, "shortName");
			CostCodeCategoryWrapper wrapper = new CostCodeCategoryWrapper(cat, sabreName, sabreShortName);
			categories.add(wrapper);
		}
	}

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		log.debug("BEGIN Cost Codes renaming task");
		// Runs before counting, so a task that was not restored from XML builds its list first and
		// count reflects the categories to touch.
		updateCategories();
		int count = categories.size();
		log.debug(String.format("uids updated, remains " + count));
		int n = 0;
		boolean stopped = false;
		try {
			for (CostCodeCategoryWrapper wrapper : categories) {
				// Stopping returns from inside the try. The finally block still logs, but because
				// stopped is set it skips the 100% progress, the completion event and
				// taskFinished.
				if (isToBeStopped()) {
					log.debug("task is interrupted");
					stopped = true;
					return;
				}
				n++;
				String title = wrapper.getCategory().getCode();
				// Percent of categories reached so far. For example, n = 30 of count = 120 gives
				// 3000 / 120 = 25.
				byte progress = (byte) ((100 * n) / count);
				log.debug(String.format("processing cost code categories %s: %s of %s (%s%%)", title, n, String.valueOf(count), String.valueOf(progress)));
				// Progress is only pushed every 20 categories. The finally block reports 100 when
				// the run is not stopped.
				if (n % 20 == 0)
					callback.updateProgress(progress);
				CostCodeCategory cat = wrapper.getCategory();
				// Only blank fields are filled, so a name or short name already set on the
				// category survives the run.
				if (TextUtil.isBlank(cat.getName()))
					cat.setName(wrapper.getSabreName());
				if (TextUtil.isBlank(cat.getShortName()))
					cat.setShortName(wrapper.getSabreShortName());
				LogicalStorage.get().getStandardDictionaryStorage().save(cat, true);
			}
		} catch (Throwable e) {
			// Any Throwable ends the loop at the failing category, and the error is logged and
			// sent as an event. The finally block then still reports completion because stopped
			// stays false.
			log.error("unable to process cost code transforming of %s", e);
			callback.addEvent(null,
					SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при пересохранении UDID", e));
		} finally {
			log.debug("END Cost Codes renaming task");
			if (!stopped) {
				callback.updateProgress((byte) 100);
				callback.addEvent(null,
						SystemHelper.createMessage(MessageType.MESSAGE, Messages.AfsSettingsTransformTask_completedResavingUDID));
				callback.taskFinished();
			}
		}
	}

	/**
	 * Collects wrappers only when none were restored. Each organization index is resolved, and a
	 * cost code property is kept when it has a category, a Sabre name and a Sabre short name, its
	 * category resolves, and that category still lacks a name or short name.
	 */
	private void updateCategories() throws Exception {
		if (!categories.isEmpty())
			return;
		List<OrganizationIndex> orgIndexes = EntityStorage.get()
				.search(OrganizationIndex.class, new SearchQuery()).getData();
		for (OrganizationIndex orgIndex : orgIndexes) {
			EntityContainer<Organization> orgCont = EntityStorage.get().resolve(orgIndex.getSource());
			// Indexes whose organization cannot be resolved are skipped.
			if (orgCont == null)
				continue;
			Organization org = orgCont.getEntity();
			for (CostCodeProperties ccp : org.getCostCodeProperties()) {
				if (ccp.getCategory() == null || TextUtil.isBlank(ccp.getSabreName())
						|| TextUtil.isBlank(ccp.getSabreShortName()))
					continue;
				CostCodeCategory cat = DictionaryCache.get().resolveReference(ccp.getCategory());
				if (cat == null)
					continue;
				CostCodeCategoryWrapper wrapper = new CostCodeCategoryWrapper(cat, ccp.getSabreName(),
						ccp.getSabreShortName());
				// contains relies on the wrapper's equals, so the first organization that lists a
				// category decides which Sabre values that category receives.
				if (!categories.contains(wrapper)
						&& (TextUtil.isBlank(cat.getName()) || TextUtil.isBlank(cat.getShortName()))) {
					categories.add(wrapper);
					System.out.println("Added category: " + wrapper.getCategory().getTranslations().values()
							+ ". with SabreName = " + wrapper.getSabreName() + ", SabreShortName = "
							+ wrapper.getSabreShortName());
				}
			}
		}
	}

	/**
	 * Pairs a category with the Sabre name and short name to copy into it. Equality and hash code
	 * depend on the category only.
	 */
	public class CostCodeCategoryWrapper {
		private final CostCodeCategory category;
		private final String sabreName;
		private final String sabreShortName;

		public CostCodeCategoryWrapper(CostCodeCategory cat, String sabreName, String sabreShortName) {
			super();
			this.category = cat;
			this.sabreName = sabreName;
			this.sabreShortName = sabreShortName;
		}

		public CostCodeCategory getCategory() {
			return category;
		}

		public String getSabreName() {
			return sabreName;
		}

		public String getSabreShortName() {
			return sabreShortName;
		}

		@Override
		public boolean equals(Object value) {
			if (this == value)
				return true;
			if (value == null)
				return false;
			if (!(value instanceof CostCodeCategoryWrapper))
				return false;
			CostCodeCategoryWrapper wrapper = (CostCodeCategoryWrapper) value;
			// Two wrappers are equal only when this one has a non-null category equal to the
			// other's. The Sabre values play no part.
			return (category != null && category.equals(wrapper.category));
		}

		@Override
		public int hashCode() {
			final int multiplier = 23;
			int hashCode = 1;
			// Matches equals by hashing the category alone: the result is 23 * 1 + the category
			// hash.
			hashCode = multiplier * hashCode + category.hashCode();
			return hashCode;
		}
	}

}
