/*
 * Moves key-contact references stored as organization metadata into each organization's list of
 * key contacts. The organizations to visit come from XML restored by fromXML or, when that list is
 * empty, from all organization indexes. doJob walks them in order and strips every metadata entry
 * with code KEY_ORGANIZATION_KEY_CONTACT that holds a reference. It adds a key contact for each
 * referenced person not yet present, then saves the organization. Final progress, a completion
 * message and taskFinished are sent however the loop ends: completion, stop request or error.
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
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.ProfileKeyContactPerson;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

public class KeyContactsTransformTask extends BaseLongRunningTask<Serializable> {

	/**
	 * Targets of the run; filled by fromXML or by updateOrganizations, and written back out by
	 * toXML as uid and caption pairs.
	 */
	private final List<EntityReference<Organization>> orgs = new ArrayList<EntityReference<Organization>>();

	@Override
	public void configure(Serializable configuration) throws Exception {
	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.KeyContactsTransformTask_transferringDataKeyContact);
	}

	@Override
	public void toXML(Element elm) throws Exception {
		Element orgsElem = XmlUtil.addElement(elm, "organizations");
		orgsElem.setAttribute("className", Organization.class.getName());
		for (EntityReference<Organization> orgRef : orgs) {
			Element uidElm = XmlUtil.addElement(orgsElem, "organization");
			uidElm.setAttribute("caption", orgRef.getCaption());
			XmlUtil.setValue(uidElm, orgRef.getUid());
		}
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		Element orgsElem = XmlUtil.getElement(elm, "organizations");
		String type = orgsElem.getAttribute("className");
		// Every reference uses the single class name stored on the organizations element; an entry
		// whose class cannot be loaded or whose reference cannot be built is skipped.
		for (Element element : XmlUtil.getElements(orgsElem, "organization")) {
			String caption = element.getAttribute("caption");
			String value = XmlUtil.getValue(element);
			try {
				Class orgClass = Class.forName(type);
				EntityReference<Organization> orgRef = new EntityReference<Organization>(
						value, orgClass, caption);
				orgs.add(orgRef);
			} catch (Exception e) {
			}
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
				// Checked before each organization, so a stop leaves earlier organizations saved
				// and later ones untouched; the finally block still reports completion.
				if (isToBeStopped()) {
					log.debug("task is interrupted");
					return;
				}
				n++;
				EntityContainer<Organization> orgCont = EntityStorage.get()
						.resolve(orgRef);
				if (orgCont == null) {
					continue;
				}
				Organization org1 = orgCont.getEntity();
				String title = org1.getShortName().getStringValue();
				// Integer percentage of organizations visited; for example, n=20 of count=40 gives
				// 50. count is not zero here because the loop body runs only when orgs is
				// non-empty.
				byte progress = (byte) (100 * n / count);
				log.debug(String.format(
						"processing organization %s: %s of %s (%s%%)",
						title, n, String.valueOf(count), String
								.valueOf(progress)));
				// Progress is pushed only on every 20th organization, so at most count/20 updates
				// are sent before the final 100.
				if (n % 20 == 0) {
					callback.updateProgress(progress);
				}
				List<EntityReference<Person>> persons = new ArrayList<EntityReference<Person>>();
				Iterator<Metadata> metadataIterator = org1.getMetadata()
						.iterator();
				while (metadataIterator.hasNext()) {
					Metadata m = metadataIterator.next();
					if (m.getKey() == null) {
						continue;
					}
					if (m.getKey().getCode().equals(
							"KEY_ORGANIZATION_KEY_CONTACT")) {
						if (m.getValue() == null) {
							continue;
						}
						if (!(m.getValue() instanceof EntityReference<?>)) {
							continue;
						}
						@SuppressWarnings("unchecked")
						EntityReference<Person> perRef = (EntityReference<Person>) m
								.getValue();
						persons.add(perRef);
						// Removing through the iterator drops the metadata entry from the
						// organization while it is being walked; the save below persists the
						// removal.
						metadataIterator.remove();
					}
				}
				// All new key contacts of one organization share one line type: O when more than
				// one reference was found, A otherwise.
				SabreProfileLineType lineType = (persons.size() > 1) ? SabreProfileLineType.O
						: SabreProfileLineType.A;
				for (EntityReference<Person> perRef : persons) {
					// A person already listed as a key contact, compared with
					// EntityReference.equals, is not added again, but its metadata entry is still
					// removed.
					if (hasContact(org1.getKeyContacts(), perRef)) {
						continue;
					}
					ProfileKeyContactPerson keyContact = new ProfileKeyContactPerson();
					keyContact.setLineType(lineType);
					keyContact.setPerson(perRef);
					org1.getKeyContacts().add(keyContact);
				}
				EntityStorage.get().save(orgCont, true);
			}
		} catch (Throwable e) {
			log.error(
					"unable to process key contact data transforming of %s", e);
			callback.addEvent(
					null,
					SystemHelper
							.createMessage(
									MessageType.ERROR,
									Messages.KeyContactsTransformTask_errorOnMoveDataKeyContact, e));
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

	private boolean hasContact(
			List<ProfileKeyContactPerson> keyContacts,
			EntityReference<Person> perRef) {
		for (ProfileKeyContactPerson k : keyContacts) {
			if (k.getPerson() == null) {
				continue;
			}
			if (k.getPerson().equals(perRef)) {
				return true;
			}
		}
		return false;
	}

	private void updateOrganizations() throws Exception {
		// A list restored from XML takes precedence; only an empty list is filled with the source
		// of every organization index.
		if (!orgs.isEmpty()) {
			return;
		}
		List<OrganizationIndex> orgIndexes = EntityStorage.get()
				.search(OrganizationIndex.class, new SearchQuery()).getData();
		for (OrganizationIndex orgIndex : orgIndexes) {
			orgs.add(orgIndex.getSource());
		}
	}
}
