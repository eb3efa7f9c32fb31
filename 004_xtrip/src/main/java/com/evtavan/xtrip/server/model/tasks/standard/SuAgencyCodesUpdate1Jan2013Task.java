/*
 * Adds a new agency-code metadata entry to each agency organization by mapping its existing agency
 * code through a two-column, semicolon-separated file in the configuration folder. doJob loads the
 * code map, fills toProceed through updateUids unless fromXML restored it, and then updates every
 * listed organization. A mapped code replaces any earlier entry under the new key, and the
 * organization is saved. An error for one organization is logged and reported as an event, and the
 * loop goes on to the next. Uids are never removed from toProceed during the run, so a restored
 * task starts again from the first one.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptorReference;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Element;

@SuppressWarnings("serial")
public class SuAgencyCodesUpdate1Jan2013Task extends BaseLongRunningTask<Serializable> {

	/**
	 * Uids of agency organizations in search order. It is persisted through toXML/fromXML.
	 */
	private final Set<String> toProceed = new LinkedHashSet<String>();

	/**
	 * The task takes no settings.
	 */
	@Override
	public void configure(Serializable value) throws Exception {
	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.SuAgencyCodesUpdate1Jan2013Task_updateCodeForAgency);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		for (Element element : XmlUtil.getElements(elm, "item")) {
			toProceed.add(element.getAttribute("uid"));
		}
	}

	@Override
	public void toXML(Element elm) throws Exception {
		for (String item : toProceed) {
			final Element itemElement = XmlUtil.addElement(elm, "item");
			itemElement.setAttribute("uid", item.trim());
		}
	}

	@Override
	public void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		final String fileName = "SU_codes.csv";
		// Returns an empty map when the file is missing or empty. Every organization is still
		// visited, but none gets a code.
		Map<String, String> oldNewCodes = getOldNewCodes(fileName);

		log.debug("agency SU codes update started");

		updateUids();
		int count = toProceed.size();
		log.debug(String.format("uids updated, remains "+count));

		int n = 0;
		// Entries stay in the set, so stopping and restoring repeats the organizations already
		// done.
		for (String item : toProceed) {
			if (isToBeStopped()) {
				log.debug("task is interupted");
				return;
			}

			// Incremented before the try, so organizations that fail still count toward progress.
			n++;
			// Falls back to the uid, so the error message names something even when the lookup
			// fails.
			String orgTitle = item;

			try {
				// If no organization has this uid, the getEntity call fails, and the catch below
				// reports it.
				final EntityContainer<Organization> ctr = EntityStorage.get().find(OrganizationIndex.class, "uid", item);
				orgTitle = ctr.getEntity().toString();

				log.debug(String.format("processing organization %s, %s from %s (%s%%)", orgTitle,
						Integer.toString(n),
						Integer.toString(count),
						Integer.toString((100 * n / count))));
				// Progress is pushed on every 100th organization.
				if (n % 100 == 0) {
					callback.updateProgress((byte) (100 * n / count));
				}

				boolean changed = false;

				Organization organization = ctr.getEntity();

				Metadata removeMd = null;
				Metadata newMd = new Metadata();
				// The new entry has no value until a mapped code is found. Without one it is never
				// added.
				newMd.setKey(new MetadataKeyDescriptorReference(MetadataKey.KEY_SU_2013_AGENCY_CODE.name()));

				// map the old agency code to the 2013 one and drop any previous 2013 code
				for (Metadata md : organization.getMetadata()) {

					// If several entries carry the old key, the last one with a mapping sets the
					// value. A non-String value throws and is reported by the catch.
					if (md.getKey().getCode().equals(MetadataKey.KEY_SU_AGENCY_CODE.name())) {
						String oldCode = (String) md.getValue();
						String newCode = oldNewCodes.get(oldCode);

						if (newCode != null) {
							newMd.setValue(newCode);
						}
					}

					if (md.getKey().getCode().equals(MetadataKey.KEY_SU_2013_AGENCY_CODE.name())) {
						// Only the last entry with the new key is remembered and removed.
						removeMd = md;
					}

				}

				if (removeMd != null) {
					organization.getMetadata().remove(removeMd);
				}

				// An earlier entry under the new key is removed in memory, but that removal is
				// saved only when a new code is added here.
				if (!TextUtil.isBlank((String) newMd.getValue())) {
					organization.getMetadata().add(newMd);
					changed = true;
				}

				if (changed) {
					ctr.getVersionInfo().setDataSource("update-task");
					EntityStorage.get().save(ctr, true);
				}


			} catch (Throwable e) {
				log.error("unable to update agency " + orgTitle, e);
				callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.SuAgencyCodesUpdate1Jan2013Task_onUpdateAgencyHasError, e, orgTitle));
			}
		}
		callback.taskFinished();
		log.debug("supplier and agency update finished");
	}


	/**
	 * Searches only when toProceed is empty, selecting organizations whose types include AGENCY.
	 */
	private void updateUids() throws Exception {
		if (!toProceed.isEmpty()) {
			return;
		}

		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions()
				.add(SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.AGENCY.name()));

		SearchResult<OrganizationIndex> result = EntityStorage.get().search(OrganizationIndex.class, query);
		for (OrganizationIndex index : result.getData()) {
			toProceed.add(index.getUid());
		}
	}


	/**
	 * Skips the header line and reads the rest as old;new pairs. For example, the line " A1 ; B2
	 * ;x" gives key "A1" and value "B2", and further columns are ignored. Lines with fewer than
	 * two fields or an empty first field are skipped, and a repeated key keeps its last value. The
	 * reader uses the platform default charset and is closed quietly even on error.
	 */
	public Map<String, String> getOldNewCodes(String fileName) throws IOException {
		Map<String, String> oldNewCodes = new HashMap<>();

		if (TextUtil.isBlank(fileName)) {
			log.warn("file name aren't specified.");
			return oldNewCodes;
		}

		URL url = getCodesUrl(fileName);
		if (!IoUtil.isResourceExists(url)) {
			log.debug(String.format("resource with URL \"%s\" does not exist", url));
			return oldNewCodes;
		}

		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(IoUtil.getResourceInputStream(url)));
			String line;
			// first line is the header
			if (reader.readLine() == null) {
				log.warn("data file was empty");
				return oldNewCodes;
			}
			while ((line = reader.readLine()) != null) {
				String[] pair = line.split(";");
				if (pair.length < 2) {
					continue;
				}
				if (pair[0].trim().isEmpty()) {
					continue;
				}
				oldNewCodes.put(pair[0].trim(), pair[1].trim());
			}
		} finally {
			IOUtils.closeQuietly(reader);
		}

		return oldNewCodes;
	}

	protected URL getCodesUrl(String fileName) throws MalformedURLException, IOException {
		// Resolves the file under setup/entity/codes inside the configuration folder's canonical
		// path.
		return new URL(String.format("file:///%s/setup/entity/codes/%s", Environment.getConfigurationFolder().getCanonicalPath(), fileName));
	}

}
