/*
 * Deletes failed export documents that a later successful export of the same object has made
 * obsolete. Error index entries are searched with a context that tolerates less current data, and
 * when there are none the run ends before the second search. Every error entry is then compared
 * against every successful entry, so the cost grows with the product of both counts. A match on
 * the same export settings and the same object, with a later successful communication, removes the
 * error document.
 */
package com.evtavan.xtrip.server.model.export.service;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.ExportDocumentIndex;
import com.evtavan.xtrip.common.model.export.ExportStatus;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;

import java.util.List;
import java.util.Objects;

public class SmartCleaningExportErrorsTask extends BaseScheduledTask {
	
	/**
	 * Both parameter sets carry the same irrelevance-tolerant-query flag; the search set is used
	 * for the error query and the load set when resolving the document to delete.
	 */
	private static final EntityStorageSearchParameters SLAVE_SEARCH_PARAMS = new EntityStorageSearchParameters().context("irrelevance-tolerant-query", Boolean.TRUE);
	private static final EntityStorageLoadParameters SLAVE_LOAD_PARAMS = new EntityStorageLoadParameters().context("irrelevance-tolerant-query", Boolean.TRUE);	

	@Override
	protected void doJob() throws Exception {
		SearchQuery errorQuery = new SearchQuery();
		errorQuery.getCriteria().getCriterions().add(SearchCriterion.eq(ExportDocumentIndex.Property.status.name(), ExportStatus.ERROR));
		errorQuery.getPreferredProperties().add(ExportDocumentIndex.Property.lastCommunicationDate.name());
		errorQuery.getPreferredProperties().add(ExportDocumentIndex.Property.createDate.name());
		errorQuery.getPreferredProperties().add(ExportDocumentIndex.Property.object.name());
		errorQuery.getPreferredProperties().add(ExportDocumentIndex.Property.exportSettings.name());
		List<ExportDocumentIndex> errorData = EntityStorage.get().search(ExportDocumentIndex.class, errorQuery, SLAVE_SEARCH_PARAMS).getData();
		log.debug(String.format("got %s error documents", Integer.toString(errorData.size())));
		if (errorData.size() == 0) {
			return;
		}

		// The successful entries are searched without the tolerant context.
		SearchQuery okQuery = new SearchQuery();
		okQuery.getCriteria().getCriterions().add(SearchCriterion.eq(ExportDocumentIndex.Property.status.name(), ExportStatus.OK));
		okQuery.getPreferredProperties().add(ExportDocumentIndex.Property.lastCommunicationDate.name());
		okQuery.getPreferredProperties().add(ExportDocumentIndex.Property.object.name());
		okQuery.getPreferredProperties().add(ExportDocumentIndex.Property.exportSettings.name());
		List<ExportDocumentIndex> okData = EntityStorage.get().search(ExportDocumentIndex.class, okQuery).getData();
		log.debug(String.format("got %s ok documents", Integer.toString(okData.size())));

		for (ExportDocumentIndex errorIndex : errorData) {
			boolean found = false;
			for (ExportDocumentIndex okIndex : okData) {
				// The successful entry must point at the same object and the same settings, with
				// Objects.equals treating two null settings as equal, and its last communication
				// must be after the error's last communication, or after its create date when that
				// is null. Example: an error created at 10:00 with no communication and a success
				// at 10:05 match; a success at 09:55 does not. An error entry with neither date
				// never matches.
				if (okIndex.getObject() != null && errorIndex != null &&
				        Objects.equals(okIndex.getExportSettings(), errorIndex.getExportSettings()) &&
				        MiscUtil.equals(okIndex.getObject(), errorIndex.getObject()) &&
				        okIndex.getLastCommunicationDate() != null &&
				        (errorIndex.getLastCommunicationDate() != null || errorIndex.getCreateDate() != null) &&
				        okIndex.getLastCommunicationDate().after(errorIndex.getLastCommunicationDate() != null ? errorIndex.getLastCommunicationDate() : errorIndex.getCreateDate())
				) {
					found = true;
					// One later success is enough, so the search for this error entry stops here.
					break;
				}
			}

			if (found) {
				log.debug("deleting " + errorIndex.getSource());
				try {
					EntityContainer<ExportDocument> ctr = EntityStorage.get().resolve(errorIndex.getSource(), SLAVE_LOAD_PARAMS);
					// A document that no longer resolves is left alone rather than treated as a
					// failure.
					if (ctr != null) {
						EntityStorage.get().delete(ctr);
					}
				} catch (Exception e) {
					log.error("unable to delete " + errorIndex.getSource(), e);
				}
			}
		}
	}
}
