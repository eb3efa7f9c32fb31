/*
 * Adds the CTF marker to each organization's AFS settings string and saves the organization, as a
 * long-running task. The organization references are restored through fromXML or, when there are
 * none, taken from the organization indexes by updateOrganizations. doJob then resolves each
 * reference, edits its settings and reports progress. The finally block sends 100% progress, a
 * completion event and taskFinished whether the loop ends normally, on a stop request or on a
 * caught error.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CtfStatisticsTransformTask extends BaseLongRunningTask<Serializable> {
	
	/**
	 * References to process, shared by fromXML, updateOrganizations and doJob. A non-empty list
	 * keeps updateOrganizations from searching.
	 */
	private final List<EntityReference<Organization>> orgs = new ArrayList<EntityReference<Organization>>();


	@Override
	public void configure(Serializable configuration) throws Exception {
	}
	
	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.CtfStatisticsTransformTask_specifyingProfilesCTFStatistics);
	}
	
	
	@Override
	public void toXML(Element elm) throws Exception {
		// One organizations element names the entity class once. Each child element carries the
		// caption as an attribute and the uid as its text.
		Element orgsElem = XmlUtil.addElement(elm, "organizations");
		orgsElem.setAttribute("className", Organization.class.getCanonicalName());
		for (EntityReference<Organization> orgRef : orgs) {
			Element uidElm = XmlUtil.addElement(orgsElem, "organization");
			uidElm.setAttribute("caption", orgRef.getCaption());
			XmlUtil.setValue(uidElm,orgRef.getUid());
		}
	}

	
	@Override
	public void fromXML(Element elm) throws Exception {
		Element orgsElem = XmlUtil.getElement(elm, "organizations");
		String type=orgsElem.getAttribute("className");
		for (Element element : XmlUtil.getElements(orgsElem, "organization")) {
			String caption=element.getAttribute("caption");
			String value=XmlUtil.getValue(element);
			try {
				@SuppressWarnings("unchecked")
				Class<Organization> orgClass=(Class<Organization>) Class.forName(type);
				EntityReference<Organization> orgRef=new EntityReference<>(value, orgClass, caption);
				orgs.add(orgRef);
			} catch (Exception e){}
		}
	}



	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		log.debug("BEGIN Key contacts transform task");
		updateOrganizations();
		int count = orgs.size();
		int n = 0;
		try {
			for (EntityReference<Organization> orgRef : orgs) {
				if (isToBeStopped()) {
					log.debug("task is interrupted");
					return;
				}
				n++;
				EntityContainer<Organization> orgCont=EntityStorage.get().resolve(orgRef);
				// Unresolvable references are skipped, but they are already counted in n, so
				// progress still advances.
				if (orgCont == null)
					continue;
				Organization org = orgCont.getEntity();
				String title = org.getShortName().getStringValue();
				// For example, n = 40 of count = 160 gives 4000 / 160 = 25. It is sent only every
				// 20 organizations.
				byte progress = (byte) ((100 * n) / count);
				log.debug(String.format("processing organization %s: %s of %s (%s%%)", title, n, String.valueOf(count),
						String.valueOf(progress)));
				if (n % 20 == 0)
					callback.updateProgress(progress);
				String afsString=org.getAfsSettings();
				// A null setting becomes just CTF. Otherwise CTF is appended after a | separator
				// unless the string already contains CTF anywhere; for example, A|B becomes
				// A|B|CTF and A| becomes A|CTF.
				if (afsString!=null){					
					if (!afsString.contains("CTF")){
					    afsString += ( afsString.endsWith("|")?"":"|") + "CTF";
					};
				} else {
				   afsString = "CTF";
				}
				org.setAfsSettings(afsString);
				// Each resolved organization is saved, including one whose settings already
				// contained CTF.
				EntityStorage.get().save(orgCont, true);
			}
		} catch (Throwable e) {
			log.error("unable to process key contact data transforming of %s", e);
			callback.addEvent(
					null,
					SystemHelper
							.createMessage(
									MessageType.ERROR,
									Messages.CtfStatisticsTransformTask_errorOccurredDuringTransferData,
									e));
		} finally {
			log.debug("END Cost Codes renaming task");
			callback.updateProgress((byte) 100);
			callback.addEvent(
					null,
					SystemHelper.createMessage(MessageType.MESSAGE,
							Messages.CtfStatisticsTransformTask_completedTransferDataKeyContact));
			callback.taskFinished();
		}
	}
	
	/**
	 * Skips the search when references were restored. Otherwise each index returned by an empty
	 * search query contributes its source reference.
	 */
	private void updateOrganizations() throws Exception {
		if (!orgs.isEmpty())
			return;
		List<OrganizationIndex> orgIndexes = EntityStorage.get()
				.search(OrganizationIndex.class, new SearchQuery()).getData();
		for (OrganizationIndex orgIndex : orgIndexes) {
			orgs.add(orgIndex.getSource());
		}
    }

}
