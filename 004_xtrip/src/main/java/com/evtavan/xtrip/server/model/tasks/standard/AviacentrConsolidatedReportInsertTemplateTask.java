/*
 * Replaces the stored consolidated-report template: first every TemplateDocument with the matching
 * templateId is deleted, then a new one is built with fixed uids, the current user and a single
 * creation date for audit fields, and the xls content and png icon are read from the configuration
 * folder. The new template is saved, and completion is reported with progress set straight to 100.
 * The task keeps no state, which is why configure, toXML and fromXML do nothing. Because of the
 * delete step, running it again still leaves a single template.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.model.system.TemplateDocumentIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Element;

public class AviacentrConsolidatedReportInsertTemplateTask extends BaseLongRunningTask<Serializable> {

		@Override
		public void configure(Serializable configuration) throws Exception {

		}

		@Override
		public L10nMessage getDescription() {
			return L10nResourcesManager.createL10nMessage(Messages.AviacentrConsolidatedReportInsertTemplateTask_addingTemplateConsolidated);
		}

		@Override
		public void toXML(Element elm) throws Exception {

		}

		@Override
		public void fromXML(Element elm) throws Exception {

		}

		@Override
		protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
			EntityStorage entityStorage = EntityStorage.get();
			LogicalStorage logicalStorage = LogicalStorage.get();

			SearchQuery query = new SearchQuery();
			// Matches on the templateId property itself, not on the uid, so templates saved under
			// any uid with this id are found.
			query.getCriteria().getCriterions().add(SearchCriterion.eq(TemplateDocumentIndex.Property.templateId.name(), "aviacentr-consolidated-report"));
			List<TemplateDocumentIndex> templateIndices = entityStorage.search(TemplateDocumentIndex.class, query).getData();

			for (TemplateDocumentIndex tdi : templateIndices) {
				// Deleting before creating is what keeps the count of matching templates at one
				// after each run.
				entityStorage.delete(tdi.getSource());
			}

			// The container uid is fixed, so the entity created is the same one on every run.
			EntityContainer<TemplateDocument> entityContainer = new EntityContainer<>(TemplateDocument.class, "aviacentrConsolidatedReportTemplate");
			// One Date instance is shared by the container and its version info so their creation
			// times are identical.
			Date creationDate = new Date();
			entityContainer.setCreatedBy(logicalStorage.getUser());
			entityContainer.setCreated(creationDate);
			entityContainer.setModifiedBy(logicalStorage.getUser());
			VersionInfo versionInfo = entityContainer.getVersionInfo();
			versionInfo.setUid("aviacentrConsolidatedReportTemplate-version-info");
			versionInfo.setCreatedBy(logicalStorage.getUser());
			versionInfo.setModifiedBy(logicalStorage.getUser());
			versionInfo.setCreated(creationDate);
			versionInfo.setDataSource("file");
			TemplateDocument template = entityContainer.getEntity();
			template.setTemplateId("aviacentr-consolidated-report");
			template.setUid("aviacentrConsolidatedReportTemplate-version");
			template.setTitle(L10nResourcesManager.getStr(Messages.AviacentrConsolidatedReportInsertTemplateTask_consolidatedAccount));

			// The whole spreadsheet is read into memory; if the file is missing, FileInputStream
			// throws and doJob ends before the save, after the old templates have already been
			// deleted.
			BufferedInputStream bisContent = new BufferedInputStream(new FileInputStream(Environment.getConfigurationFolder() + "/setup/entity/templates/aviacentrConsolidatedReportTemplate.xls"));
			// The finally block closes the stream even when reading it throws.
			try {
				template.setContent(IOUtils.toByteArray(bisContent));
			} finally {
				bisContent.close();
			}
			BufferedInputStream bisIcon = new BufferedInputStream(new FileInputStream(Environment.getConfigurationFolder() + "/setup/entity/templates/aviacentrConsolidatedReportTemplate.png"));
			try {
				template.setIcon(IOUtils.toByteArray(bisIcon));
			} finally {
				bisIcon.close();
			}
			// Both byte arrays must be set by this point, since the content and icon are stored
			// together with the template in this single save.
			entityStorage.save(entityContainer, true);

			// There is no intermediate progress, so the callback jumps from nothing to complete.
			callback.updateProgress((byte) 100);
			callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, Messages.AviacentrConsolidatedReportInsertTemplateTask_completeAddingTemplateConsolidatedAccount));
			callback.taskFinished();
		}

	}
