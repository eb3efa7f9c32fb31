/*
 * Converts two XML exports of counterparties, one of clients and one of agencies, into
 * Organization entity containers. It writes them as XML batches inside a zip archive, along with a
 * sorted log of warnings. testSusaninImport parses both files with XStream, then convert gets
 * containers from createOrganizationContainers, which calls createOrganizationContainer once per
 * item. convert packs the containers into DOM documents of at most 600 objects each. Every
 * container gets a fresh UUID and an importer audit stamp from createEntityContainer, and is
 * serialized by createEntityContainerElement. Items with a blank ИНН or in an ignored folder yield
 * no organization.
 */
package com.evtavan.xtrip.server.model.utils.corptravel;

import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.model.test.ModelConvertTestBase;
import com.thoughtworks.xstream.XStream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CorptravelImportTest extends ModelConvertTestBase {

	private static final String PATH_TO_XML_SOURCE_CLIENTS = "C:/work/Development/current/XTR-4348/clients.xml";
	
	private static final String PATH_TO_XML_SOURCE_AGENCIES = "C:/work/Development/current/XTR-4348/agencies.xml";

	private static final String PATH_TO_LOG = "C:/work/Development/current/XTR-4348/import.log";

	private static final String PATH_TO_OUTPUT_ZIP = "C:/work/Development/current/XTR-4348/import.zip";

	/**
	 * Upper bound on object elements per output document; convert starts a new document once this
	 * many have been added.
	 */
	private static final int MAX_ENTRIES_PER_DOCUMENT = 600;

	/** import user for audit. */
	private static final String IMPORTER = "importer";

	/**
	 * Folder names that decide the organization type; an item's folder is matched by exact equals
	 * without trimming, so case and whitespace must agree.
	 */
	private static final List<String> foldersForClients = Stream
			.of("Покупатели", "Покупатели нерезиденты", "Покупатели-Агентский договор")
			.collect(Collectors.toList());

	private static final List<String> foldersForAgents = Stream
			.of("Поставщики аренда", "Поставщики визы", "Поставщики питание", "Поставщики проживание",
					"Поставщики санатории, медицина", "Поставщики трансп.услуги", "Поставщики хоз.нужды",
					"Прочие (мероприятия)")
			.collect(Collectors.toList());
	
	/**
	 * Items in this folder are dropped with no message, but only after the ИНН checks, so a blank
	 * ИНН here still produces a warning.
	 */
	private static final List<String> foldersToIgnore = Stream
			.of("Поставщики авиа и жд билетов")
			.collect(Collectors.toList());

	public void testSusaninImport() throws Exception {
		XStream xstream = new XStream();
		// Reference tracking is turned off, and unknown elements are skipped instead of failing
		// the parse.
		xstream.setMode(XStream.NO_REFERENCES);
		// Annotations must be processed before fromXML so the Root and item aliases resolve to
		// CorptravelImportData.
		xstream.processAnnotations(CorptravelImportData.class);
		xstream.ignoreUnknownElements();

		InputStream streamClients = new FileInputStream(new File(PATH_TO_XML_SOURCE_CLIENTS));
		InputStream streamAgencies = new FileInputStream(new File(PATH_TO_XML_SOURCE_AGENCIES));

		CorptravelImportData clients = (CorptravelImportData) xstream.fromXML(streamClients);
		CorptravelImportData agencies = (CorptravelImportData) xstream.fromXML(streamAgencies);

		List<Message> messages = new ArrayList<>();

		List<Document> convertDocuments = convert(clients, agencies, messages);

		StringBuilder sb = new StringBuilder();
		// Sorting by message text groups identical warnings together and makes the log independent
		// of input order.
		messages.sort((m1, m2) -> m1.getMessage().toString().compareTo(m2.getMessage().toString()));
		for (Message message : messages) {
			sb.append(message.getMessage().toString());
			sb.append("\n");
		}

		OutputStreamWriter w = new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(new File(PATH_TO_LOG))), "utf-8");
		try {
			w.write(sb.toString());
		} finally {
			w.flush();
			w.close();
		}
		
		// The zip is written only when at least one organization was produced; otherwise only the
		// log file appears.
		if (convertDocuments.size()>0) {
			ZipOutputStream zs = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(new File(PATH_TO_OUTPUT_ZIP))));
			try {
				zs.setComment("1C to Mid Office Manager convert");
				int count = 0;
				for (Document convertDocument : convertDocuments) {
					// Each document becomes its own entry named by an eight-digit number from 1,
					// for example 00000001.xml.
					zs.putNextEntry(new ZipEntry(String.format("%08d.xml", count + 1)));
					Transformer transformer = XUtil.newTransformer();
					transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
					transformer.setOutputProperty(OutputKeys.METHOD, "xml");
					transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
					try {
						// The transform writes straight into the zip stream; closeEntry in finally
						// ends the entry before the next putNextEntry.
						transformer.transform(new DOMSource(convertDocument), new StreamResult(zs));
						count++;
					}
					finally {
						zs.closeEntry();
					}
				}
			}
			finally {
				zs.close();
			}
		}

	}

	/**
	 * Splits the containers into documents of up to MAX_ENTRIES_PER_DOCUMENT objects. With 1300
	 * containers, the count test fires before items 1, 601 and 1201, giving three documents of
	 * 600, 600 and 100 objects. With no containers, the result is an empty list.
	 */
	private List<Document> convert(CorptravelImportData clients, CorptravelImportData agencies,
			List<Message> messages) throws Exception {
		List<Document> convertDocuments = new ArrayList<>();
		List<EntityContainer<Organization>> orgContainers = createOrganizationContainers(clients, agencies, messages);
		Document convertDocument = null;
		Element element = null;
		int count = 0;
		for (EntityContainer<Organization> entityContainer : orgContainers) {
			// Fires when count is 0 on the first pass and again when it reaches 600; resetting it
			// to 0 restarts the batch count.
			if (count % MAX_ENTRIES_PER_DOCUMENT == 0) {
				count = 0;
				convertDocument = DocumentBuilderHelper.newDocument();
				convertDocuments.add(convertDocument);
				element = convertDocument.createElementNS(null, "objects");
				convertDocument.appendChild(element);
			}
			Element entityElement = createEntityContainerElement(convertDocument, entityContainer);
			element.appendChild(entityElement);
			// Rewritten after each append, so totalCount ends equal to the number of objects in
			// that document.
			element.setAttribute("totalCount", String.valueOf(count + 1));
			count++;
		}
		return convertDocuments;
	}

	/**
	 * Clients come first and agencies second, and null results are dropped. An item present in
	 * both files becomes two organizations with different UIDs.
	 */
	private List<EntityContainer<Organization>> createOrganizationContainers(CorptravelImportData clients, CorptravelImportData agencies,
			List<Message> messages) throws Exception {
		List<EntityContainer<Organization>> res = new ArrayList<>();
		for (CorptravelImportData.CorptravelImportItem item : clients.getItems()) {
			EntityContainer<Organization> orgCont = createOrganizationContainer(item, messages);
			if (orgCont != null) {
				res.add(orgCont);
			}
		}
		for (CorptravelImportData.CorptravelImportItem item : agencies.getItems()) {
			EntityContainer<Organization> orgCont = createOrganizationContainer(item, messages);
			if (orgCont != null) {
				res.add(orgCont);
			}
		}
		return res;
	}

	private EntityContainer<Organization> createOrganizationContainer(CorptravelImportData.CorptravelImportItem item, List<Message> messages)
			throws Exception {
		// The container and its UUID are made before validation, so they are discarded when the
		// item is rejected below.
		final EntityContainer<Organization> orgCont = createEntityContainer(Organization.class, UUIDGenerator.generate().toString());
		final Organization org = orgCont.getEntity();
		// A blank ИНН rejects the item with a warning naming its counterparty and folder.
		if (TextUtil.isBlank(item.getInn())) {
			messages.add(MessageHelper.createWarningMessage("Не задан ИНН для контрагента: " + item.getContragent() + " папка: " + item.getFolder(), (Object[]) null));
			return null;
		}
		else {
			// A trimmed length other than 10 only warns; the value is still used below. For
			// example, a 12-character ИНН becomes both code and registration id.
			if (item.getInn().trim().length()!=10) {
				messages.add(MessageHelper.createWarningMessage("Длина ИНН не равна 10 символам для контрагента: " + item.getContragent() + " папка: " + item.getFolder()
					+ " ИНН: " + item.getInn(), (Object[]) null));
			}
			org.setCode(item.getInn().trim());
			org.setRegistrationId(item.getInn().trim());
		}
		// A missing KPP attribute leaves the field null and the KPP unset.
		if (item.getKpp() != null) {
			org.setKpp(item.getKpp().trim());
		}
		// A blank name only warns; any non-null name, even a blank one, is still trimmed and
		// stored as both short and full name.
		if (TextUtil.isBlank(item.getContragent())) {
			messages.add(MessageHelper.createWarningMessage("Не задано название для контрагента с ИНН: " + item.getInn() + " папка: " + item.getFolder(), (Object[]) null));
		}
		if (item.getContragent() != null) {
			L10nStringHelper.setValue(org.getShortName(), item.getContragent().trim(), LocaleUtil.LOCALE_RU);
			L10nStringHelper.setValue(org.getFullName(), item.getContragent().trim(), LocaleUtil.LOCALE_RU);
		}
		// The client and agent lists share no folder name, so each item gets at most one type
		// here.
		if (foldersForAgents.contains(item.getFolder())) {
			org.getTypes().add(OrganizationType.AGENCY);
		}
		if (foldersForClients.contains(item.getFolder())) {
			org.getTypes().add(OrganizationType.CORPORATE_CLIENT);
		}
		// The ignore check comes after type assignment, so folders on this list are excluded
		// whatever types were added.
		if (foldersToIgnore.contains(item.getFolder())) {
			return null;
		}
		// An unlisted folder keeps the organization but warns that no role could be determined.
		if (org.getTypes().isEmpty()) {
			messages.add(MessageHelper.createWarningMessage("Не удалось определить роль для контрагента: " + item.getContragent() + 
				" папка: " + item.getFolder(), (Object[]) null));			
		}
		// When both addresses are present, the factual address is added before the legal one.
		if (!TextUtil.isBlank(item.getFactualAddress())) {
			final Address addrFact = new Address();
			addrFact.setAddressType(AddressType.FACTUAL);
			L10nStringHelper.setValue(addrFact.getAddress(), item.getFactualAddress().trim(), LocaleUtil.LOCALE_RU);			
			org.getAddresses().add(addrFact);
		}
		if (!TextUtil.isBlank(item.getLegalAddress())) {
			final Address addrLegal = new Address();
			addrLegal.setAddressType(AddressType.LEGAL);
			L10nStringHelper.setValue(addrLegal.getAddress(), item.getLegalAddress().trim(), LocaleUtil.LOCALE_RU);			
			org.getAddresses().add(addrLegal);
		}
		return orgCont;
	}

	/**
	 * Creates entity container.
	 * 
	 * @param <T>
	 *            entity type.
	 * @param entityClass
	 *            entity class.
	 * @param uid
	 *            uid.
	 * @return entity container.
	 * @throws Exception
	 *             if any.
	 */
	private static final <T extends BaseEntity> EntityContainer<T> createEntityContainer(final Class<T> entityClass, String uid) throws Exception {
		// The same importer name stamps creator and modifier on both the container and its version
		// info, whose data source is set to file.
		EntityContainer<T> entityContainer = new EntityContainer<>(entityClass, uid);
		String createdBy = IMPORTER;
		entityContainer.setCreatedBy(createdBy);
		entityContainer.setModifiedBy(createdBy);
		VersionInfo versionInfo = entityContainer.getVersionInfo();
		String versionInfoUid = UUIDGenerator.generate(false).toString();
		versionInfo.setUid(versionInfoUid);
		versionInfo.setCreatedBy(createdBy);
		versionInfo.setModifiedBy(createdBy);
		String dataSource = "file";
		versionInfo.setDataSource(dataSource);
		return entityContainer;
	}

	/**
	 * Creates entity container element.
	 * 
	 * @param <T>
	 *            type.
	 * @param doc
	 *            document.
	 * @param ec
	 *            entity container.
	 * @return entity container element.
	 * @throws Exception
	 *             if any.
	 */
	private static <T extends BaseEntity> Element createEntityContainerElement(Document doc, EntityContainer<T> ec) throws Exception {
		// The class attribute holds the fully qualified name of EntityContainer, and toXML fills
		// in the element's content.
		Element entityContainerElement = doc.createElementNS(null, "object");
		entityContainerElement.setAttribute("class", EntityContainer.class.getName());
		ec.toXML(entityContainerElement);
		return entityContainerElement;
	}
}
