/*
 * Puts failed export documents that are flagged as re-exportable back into the unprocessed status,
 * so they go through export again. Each run reads the look-back window, searches the document
 * index, then resolves and saves each hit's source document with a version note. Because the flag
 * is cleared on save and the search requires it, the same document is not picked again until
 * something sets the flag anew.
 */
package com.evtavan.xtrip.server.model.export.service;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.ExportDocumentIndex;
import com.evtavan.xtrip.common.model.export.ExportStatus;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.BaseScheduledTask;

import java.util.Calendar;
import java.util.List;
import java.util.Properties;

public class ReExportDocumentTask extends BaseScheduledTask {

	/**
	 * Look-back window in minutes; stays 120 unless the cut-off parameter is given.
	 */
	private int cutOff = 120;

	@Override
	public void configure(Properties config) throws Exception {
		cutOff = getParameter("cut-off", cutOff);
	}

	@Override
	protected void doJob() throws Exception {
		SearchQuery q = new SearchQuery();
		Calendar cutOffDate = Calendar.getInstance();
		// Example: a cut-off of 120 and a run at 14:00 gives 12:00, so documents created after
		// 12:00 qualify even if they have communicated, while documents with no last communication
		// date qualify at any age.
		cutOffDate.add(Calendar.MINUTE, -cutOff);
		q.getCriteria().getCriterions().add(SearchCriterion.eq(ExportDocumentIndex.Property.mayBeReExported.name(), true));
		q.getCriteria().getCriterions().add(SearchCriterion.eq(ExportDocumentIndex.Property.status.name(), ExportStatus.ERROR));
		q.getCriteria().getCriterions().add(SearchCriterion.or(
		        SearchCriterion.eq(ExportDocumentIndex.Property.lastCommunicationDate.name(), null),
		        SearchCriterion.gt(ExportDocumentIndex.Property.createDate.name(), cutOffDate.getTime())
		));
		q.getPreferredProperties().add(ExportDocumentIndex.Property.createDate.name());

		List<ExportDocumentIndex> data = EntityStorage.get().search(ExportDocumentIndex.class, q).getData();
		log.debug(String.format("got %s documents to re-export", Integer.toString(data.size())));
		for (ExportDocumentIndex idx : data) {
			log.debug("re-export " + idx.getSource());
			try {
				EntityContainer<ExportDocument> ctr = EntityStorage.get().resolve(idx.getSource());
				// A source that no longer resolves is logged and skipped; the run goes on with the
				// next index entry.
				if (null == ctr) {
					log.error("unable to load export document " + idx.getSource() + " (" + idx.getSource().getUid() + ") for clear status, idx " + idx.getUid());
					continue;
				}
				ctr.getEntity().setStatus(ExportStatus.UNPROCESSED);
				ctr.getEntity().setMayBeReExported(false);
				ctr.getVersionInfo().setVersionNotes("change error status to unprocessed");
				ctr.getVersionInfo().setDataSource("re-export-document-task");
				EntityStorage.get().save(ctr, false);
			} catch (Exception e) {
				log.error("unable to clear export status " + idx.getSource() + " (" + idx.getSource().getUid() + ")", e);
			}
		}
	}
}
