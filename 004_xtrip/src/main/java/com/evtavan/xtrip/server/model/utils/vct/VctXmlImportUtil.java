/*
 * Turns two parsed XML exports of counterparties into profile entities and dictionary objects,
 * then writes them out as XML documents of at most 600 objects each. The main export supplies
 * names, addresses, phones, contact persons, bank accounts and contracts, and the second export
 * supplies cost-centre data. Objects from an earlier export are indexed first, and any that match
 * are cleared and refilled so they keep their uid. All working state lives in static maps, so the
 * calls have an order: loadDictionaryFromFile fills the city and cost-category lookups,
 * readUdidAndAFSMapping fills the cost-centre name mapping, and getContainersFromXml reads the
 * earlier export. Only then does convert run, which calls arrangeOldContainers, createEntities and
 * createResultDocuments in that order.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.CostCodeCategoryReference;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.CostCodeType;
import com.evtavan.xtrip.common.model.profile.CreditLimitInfo;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonAddress;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.ProfileKeyContactPerson;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKeyCategory;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptor;
import com.evtavan.xtrip.common.model.system.MetadataValueType;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Has no instance state. Every map below is static, so conversions run in the same JVM read and
 * add to the same maps.
 */
public class VctXmlImportUtil {
	
	/**
	 * Element name used for each serialized object, both when reading exports
	 * (getContainersFromXml, getDictionariesFromXml) and when writing result documents.
	 */
	private static final String NODE_OBJECT = "object";
	/**
	 * Sentinel for an entity that has no usable code or name. arrangeOldContainers stores nothing
	 * under this key, so such entities can never be matched again for reuse.
	 */
	private static final String NULL_KEY = "NULL_KEY";
	
	/**
	 * Becomes both uid and code of the metadata key descriptor that createEntities creates when no
	 * earlier descriptor is found, because createDictionaryContainer copies the uid into the code.
	 */
	private static final String KEY_CLIENT_ORIGIN = "KEY_ORGANIZATION_CLIENT_ORIGIN";
	/**
	 * Set by createEntities before any organization is built. createOrganization reads it to key
	 * the metadata entry that holds a counterparty's additional description.
	 */
	private static MetadataKeyDescriptor clientOriginKeyDescriptorContainer;

	
	/**
	 * Recorded as creator and modifier on every container and dictionary object built here.
	 */
	private static final String IMPORTER = "importer";
	/**
	 * Result documents are split after this many objects. createResultDocuments starts a new
	 * document whenever the running count is a multiple of it.
	 */
	private static final int MAX_ENTRIES_PER_DOCUMENT = 600;

	/**
	 * Loaded lazily from DictionaryCache by getLegalForms on first use and kept for the rest of
	 * the run.
	 */
	private static Map<String, LegalForm> legalFormsMap;
	/**
	 * Loaded lazily by getPersonPositions. getPersonPosition also adds to it under the raw input
	 * value, so a position met once is found directly the next time.
	 */
	private static Map<String, PersonPosition> positionsMap;

	/**
	 * Positions from the earlier export, keyed by their Russian translation or, if there is none,
	 * by their first translation.
	 */
	private static Map<String, PersonPosition> oldPositions = new HashMap<String, PersonPosition>();
	/**
	 * Profile groups from the earlier export, keyed the same way as oldPositions.
	 */
	private static Map<String, ProfileGroup> oldGroups = new HashMap<String, ProfileGroup>();
	/**
	 * Profile groups already resolved in this run, keyed by the exact office name, so each office
	 * name maps to one group.
	 */
	private static Map<String, ProfileGroup> newGroups = new HashMap<String, ProfileGroup>();
	/**
	 * City references keyed by lower-cased city name. loadDictionaryFromFile fills it, and
	 * createAddress and the bank-account code look cities up in it.
	 */
	private static Map<String, DictionaryReference<GeoLocation>> citiesReferences = new HashMap<String, DictionaryReference<GeoLocation>>();

	/**
	 * Earlier-export organizations keyed by code. Codes built here are the counterparty code with
	 * a trailing "0", so createEntities looks them up with that suffix.
	 */
	private static Map<String, EntityContainer<Organization>> oldOrganizationContainers = new HashMap<String, EntityContainer<Organization>>();
	private static Map<String, EntityContainer<Holding>> oldHoldingContainers = new HashMap<String, EntityContainer<Holding>>();
	/**
	 * Earlier-export persons keyed by getKeyForPerson, which uses the caption of their first
	 * employment organization as prefix.
	 */
	private static Map<String, EntityContainer<Person>> oldPersonContainers = new HashMap<String, EntityContainer<Person>>();
	/**
	 * Earlier-export contracts keyed by contract name, which is the name createOrganization builds
	 * from the fixed prefix plus a holding or counterparty name.
	 */
	private static Map<String, EntityContainer<Contract>> oldContractContainers = new HashMap<String, EntityContainer<Contract>>();
	/**
	 * Earlier-export sales points keyed by short name, which createOrganization sets to the
	 * contract's office value.
	 */
	private static Map<String, EntityContainer<SalesPoint>> oldSalesPointContainers = new HashMap<String, EntityContainer<SalesPoint>>();
	/**
	 * Persons created or reused in this run, keyed like oldPersonContainers. A key already present
	 * marks a repeated contact name for the same organization.
	 */
	private static Map<String, EntityContainer<Person>> newPersonContainers = new HashMap<String, EntityContainer<Person>>();
	/**
	 * Holding references keyed by the raw head-counterparty code, without the "0" suffix.
	 * createOrganization uses it both to set the holding and to decide whether members share one
	 * contract.
	 */
	private static Map<String, EntityReference<Holding>> holdingReferences = new HashMap<String, EntityReference<Holding>>();
	/**
	 * Only ever holds the CLIENT ORIGIN cost-code category found in the earlier export, keyed by
	 * that name.
	 */
	private static Map<String, CostCodeCategory> oldCostCodeCategories = new HashMap<String, CostCodeCategory>();
	/**
	 * Earlier-export metadata key descriptors keyed by Russian or first translation.
	 * createEntities looks for one named CLIENT ORIGIN here.
	 */
	private static Map<String, MetadataKeyDescriptor> oldMetadataKeyDescriptors = new HashMap<String, MetadataKeyDescriptor>();


	/* result maps */
	public static Map<String, EntityContainer<Organization>> newOrganizationContainers = new HashMap<>();
	/**
	 * Holding containers in creation order. They are written first in the result documents.
	 */
	public static List<EntityContainer<? extends BaseEntity>> newHoldingContainers = new ArrayList<EntityContainer<? extends BaseEntity>>();
	/**
	 * Holding code to counterparty name. It supplies the contract name when several members share
	 * a holding contract.
	 */
	public static Map<String, String> holdingNamesMap = new HashMap<String, String>();
	
	/**
	 * Source cost-centre name to target UDID name, read from the mapping file.
	 */
	public static Map<String, String> udidNamesMap = new HashMap<String, String>();
	/**
	 * Source cost-centre name to target AFS name. createOrganization checks this map before
	 * udidNamesMap, so a name listed in both is treated as AFS.
	 */
	public static Map<String, String> afsNamesMap = new HashMap<String, String>();
	/**
	 * Source names listed with any other kind. They are skipped without producing a "not found"
	 * message.
	 */
	public static Set<String> otherUdidNamesSet = new HashSet<String>();
	
	/**
	 * Organization code (with the "0" suffix) to the set of raw counterparty codes that pay for
	 * it. createOrganization fills it, and the second pass of createEntities turns it into
	 * references.
	 */
	public static Map<String, Set<String>> payersMap = new HashMap<String, Set<String>>();

	

	/**
	 * Contracts built in this run, keyed by holding code when the counterparty belongs to a
	 * holding and otherwise by its own code.
	 */
	private static Map<String, EntityContainer<Contract>> newContractContainers = new HashMap<String, EntityContainer<Contract>>();
	/**
	 * Sales points built in this run, keyed by office name, so each office yields one sales point.
	 */
	private static Map<String, EntityContainer<SalesPoint>> newSalesPointContainers = new HashMap<String, EntityContainer<SalesPoint>>();
	/**
	 * Cost-code category references keyed by upper-cased name. loadDictionaryFromFile fills it
	 * first, and createCostCodeProperties adds categories it creates.
	 */
	private static final Map<String, DictionaryReference<CostCodeCategory>> costCodeCategoryReferences = new HashMap<String, DictionaryReference<CostCodeCategory>>();
	/**
	 * Every dictionary object to be written out. This includes new ones and earlier-export
	 * positions or groups that were matched in this run.
	 */
	public static final List<BaseDictionary> newDictionaryContainers = new ArrayList<BaseDictionary>();
	/**
	 * Set by createEntities to the earlier category of this name or to a newly created and saved
	 * one.
	 */
	public static CostCodeCategory clientOriginUdidCategory = null;
	public static final String clientOriginUdidCategoryName = "CLIENT ORIGIN";
	/**
	 * Collects source cost-centre names that have no mapping. createEntities reports each distinct
	 * name once, after all organizations are built.
	 */
	private static Set<String> udidsNotFound = new HashSet<String>();

	/**
	 * Splits a phone view into the part before the extension marker (group 1) and the extension
	 * digits and dashes (group 3). For "495 123-45-67, доб. 123" group 1 is "495 123-45-67, " and
	 * group 3 is "123".
	 */
	public static final Pattern patternExtensionNumber = Pattern.compile("(.*)(доб|добавочный)\\.{0,1}\\s*([0-9\\-]+)");
	/**
	 * Characters accepted in a contact person's name. A name that does not match only produces an
	 * error message; the person is still created.
	 */
	public static final Pattern patternName = Pattern.compile("[0-9A-Za-zА-Яа-я \\(\\)\\-\\.ёЁ]+");
	/**
	 * City with a leading marker. For "г. Тверь" group 2 is "Тверь", which clearCityName returns.
	 */
	public static final Pattern patternCity1 = Pattern.compile("^([г|Г][\\.|\\s+])\\s*(.*)");
	/**
	 * City with a trailing marker. For "Тверь г." group 1 is "Тверь".
	 */
	public static final Pattern patternCity2 = Pattern.compile("(.*)\\s+([г|Г]\\.{0,1})$");
	/**
	 * Finds a marked city inside a whole address line: group 1 is the text before it, group 3 the
	 * city word and group 4 the rest. For "101000, г.Москва, ул. Ленина" group 3 is "Москва" and
	 * group 4 is ", ул. Ленина".
	 */
	public static final Pattern patternCityGeneral = Pattern.compile("(.*)([г|Г][\\.|\\\\s+])\\s*([A-Za-zА-Яа-я0-9\\-]+)(.*)");


	private static Map<String, LegalForm> getLegalForms() {
		if (legalFormsMap == null) {
			legalFormsMap =  DictionaryCache.get().getAll(LegalForm.class);
		}
		return legalFormsMap;
	}

	private static Map<String, PersonPosition> getPersonPositions() {
		if (positionsMap == null) {
			positionsMap = DictionaryCache.get().getAll(PersonPosition.class);
		}
		return positionsMap;
	}

	/**
	 * Reads every object element at any depth below the root, since getElementsByTagName searches
	 * all descendants. When the class attribute contains "EntityContainer", the entityType child
	 * names the entity class and a container of that type is rebuilt. Otherwise the attribute
	 * itself names a dictionary class, which is instantiated and filled. An unknown class or a
	 * failing constructor throws out of the method, so one bad element aborts the whole read.
	 */
	public static List<Object> getContainersFromXml(Document doc) throws Exception {
		List<Object> res = new ArrayList<>();
		Element docEle = doc.getDocumentElement();
		NodeList containers = docEle.getElementsByTagName(NODE_OBJECT);
		if (containers != null && containers.getLength() > 0) {
			for (int i = 0; i < containers.getLength(); i++) {
				Node node = containers.item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element elm = (Element) node;
					String className = elm.getAttribute("class");
					if (className.contains("EntityContainer")) {
						String typeClass = XHelper.readString(elm, "entityType");
						Class<? extends BaseEntity> cls = (Class<? extends BaseEntity>) Class.forName(typeClass);
						// The generic EntityContainer is built reflectively through its
						// Class-taking constructor, because the entity type is only known at run
						// time.
						EntityContainer<? extends BaseEntity> etc = EntityContainer.class.getConstructor(Class.class).newInstance(cls);
						etc.fromXML(elm);
						res.add(etc);
					} else {
						Class<? extends BaseDictionary> cls = (Class<? extends BaseDictionary>) Class.forName(className);
						BaseDictionary dictionary = cls.newInstance();
						dictionary.fromXML(elm);
						res.add(dictionary);
					}
				}
			}
		}
		return res;
	}

	/**
	 * Parses with namespace awareness, and with external entities and external DTD loading
	 * switched off. Parse and I/O errors propagate to the caller.
	 */
	public static Document getSourceDocument(File file) throws Exception {
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		documentBuilderFactory.setNamespaceAware(true);
		// no external entities or external DTDs
		documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		documentBuilderFactory.setExpandEntityReferences(false);
		DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
		return documentBuilder.parse(file);
	}

	/**
	 * Serializes a node to a UTF-8 string without an XML declaration, using the transformer from
	 * XUtil.
	 */
	public static String toString(Node node) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Transformer transformer = XUtil.newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
		transformer.transform(new DOMSource(node), new StreamResult(baos));
		return baos.toString("utf-8");
	}
	
	/**
	 * Reads a mapping file in which each line is "source|kind|target". For example, "Project
	 * code|UDID|PROJECT" maps "Project code" to "PROJECT" in udidNamesMap. A kind of AFS goes to
	 * afsNamesMap, and any other kind puts only the source into otherUdidNamesSet. Fields are
	 * trimmed, and a later line overwrites an earlier one for the same source. An IOException is
	 * printed and the maps keep whatever was read so far.
	 */
	public static void readUdidAndAFSMapping(String fileName, List<Message> messages) {
		try {
			BufferedReader br = new BufferedReader(new FileReader(fileName));
			String line = null;
			while ((line = br.readLine()) != null) {
				String[] parts = line.split("\\|");
				if ("AFS".equals(parts[1].trim())) {
					afsNamesMap.put(parts[0].trim(), parts[2].trim());
				} else if ("UDID".equals(parts[1].trim())) {
					udidNamesMap.put(parts[0].trim(), parts[2].trim());
				} else {
					otherUdidNamesSet.add(parts[0].trim());
				}
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Indexes the earlier export so createEntities can reuse matching containers. Organizations,
	 * holdings, sales points, contracts and persons each get their own key. For a duplicate key
	 * the first container is kept and an error message is added. Entries whose key falls back to
	 * NULL_KEY are counted but not indexed. For dictionaries, only the CLIENT ORIGIN cost-code
	 * category, positions, profile groups and metadata key descriptors are kept.
	 */
	private static void arrangeOldContainers(List<Object> containers, List<Message> messages) {
		int numOrg = 0; int numHold = 0; int numPers = 0; int numSP = 0; int numCtr = 0; int numOther = 0;
		for (Object base : containers) {
			if (base instanceof EntityContainer) {
				// The generic casts are unchecked. The instanceof test on the entity is what picks
				// the branch.
				if (((EntityContainer<Organization>) base).getEntity() instanceof Organization) {
					Organization org = ((EntityContainer<Organization>) base).getEntity();
					if (org == null) {
						continue;
					}
					// A blank code falls back to NULL_KEY, which keeps the entry out of the index
					// below.
					String key = !TextUtil.isBlank(org.getCode()) ? org.getCode() : NULL_KEY;
					if (oldOrganizationContainers.containsKey(key) && !key.equals(NULL_KEY)) {
						messages.add(MessageHelper.createErrorMessage("Во входных данных обнаружено более одной организации с DK = " + key + 
								", название = " + org.getShortName(), (Object[]) null));
					}
					if (!key.equals(NULL_KEY) && !oldOrganizationContainers.containsKey(key)) {
						oldOrganizationContainers.put(key, (EntityContainer<Organization>) base);
					}
					numOrg++;
				} else if (((EntityContainer<Holding>) base).getEntity() instanceof Holding) {
					Holding hold = ((EntityContainer<Holding>) base).getEntity();
					if (hold == null) {
						continue;
					}
					String key = !TextUtil.isBlank(hold.getCode()) ? hold.getCode() : NULL_KEY;
					if (oldHoldingContainers.containsKey(key) && !key.equals(NULL_KEY)) {
						messages.add(MessageHelper.createErrorMessage("Во входных данных обнаружено более одного холдинга с DK = " + key + 
								", название = " + hold.getShortName(), (Object[]) null));
					}
					if (!key.equals(NULL_KEY) && !oldHoldingContainers.containsKey(key)) {
						oldHoldingContainers.put(key, (EntityContainer<Holding>) base);
					}
					numHold++;
				} else if (((EntityContainer<SalesPoint>) base).getEntity() instanceof SalesPoint) {
					SalesPoint sp = ((EntityContainer<SalesPoint>) base).getEntity();
					if (sp == null) {
						continue;
					}
					// Sales points are matched by short name, because that is where
					// createOrganization stores the office value.
					String key = !TextUtil.isBlank(sp.getShortName()) ? sp.getShortName() : NULL_KEY;
					if (oldSalesPointContainers.containsKey(key) && !key.equals(NULL_KEY)) {
						messages.add(MessageHelper.createErrorMessage("Во входных данных обнаружено более одной точки продаж с кодом = " + key + 
								", название = " + sp.getCode(), (Object[]) null));
					}
					if (!key.equals(NULL_KEY) && !oldSalesPointContainers.containsKey(key)) {
						oldSalesPointContainers.put(key, (EntityContainer<SalesPoint>) base);
					}
					numSP++;
				} else if (((EntityContainer<Contract>) base).getEntity() instanceof Contract) {
					Contract ctr = ((EntityContainer<Contract>) base).getEntity();
					if (ctr == null) {
						continue;
					}
					// Contracts are matched by name, because new contracts carry no other stable
					// key from the input.
					String key = !TextUtil.isBlank(ctr.getName()) ? ctr.getName() : NULL_KEY;
					if (oldContractContainers.containsKey(key) && !key.equals(NULL_KEY)) {
						messages.add(MessageHelper.createErrorMessage("Во входных данных обнаружено более одного договора с кодом = " + key + 
								", название = " + ctr.getName(), (Object[]) null));
					}
					if (!key.equals(NULL_KEY) && !oldContractContainers.containsKey(key)) {
						oldContractContainers.put(key, (EntityContainer<Contract>) base);
					}
					numCtr++;
				} else if (((EntityContainer<Person>) base).getEntity() instanceof Person) {
					Person per = ((EntityContainer<Person>) base).getEntity();
					if (per == null) {
						continue;
					}
					// The person key is prefixed with the caption of the first employment that has
					// an organization. The new keys in createOrganization use the organization
					// reference's string form instead, so an earlier person is reused only when
					// those two strings agree.
					String orgCaption = "";
					for (PersonEmployment pe : per.getEmployments()) {
						if (pe.getOrganization() != null) {
							orgCaption = pe.getOrganization().getCaption();
							break;
						}
					}
					String key = getKeyForPerson(per, orgCaption);
					if (oldPersonContainers.containsKey(key) && !key.equals(NULL_KEY)) {
						messages.add(MessageHelper.createErrorMessage("Во входных данных обнаружено более одной персоны с ключом = " + key, (Object[]) null));
					}
					if (!key.equals(NULL_KEY) && !oldPersonContainers.containsKey(key)) {
						oldPersonContainers.put(key, (EntityContainer<Person>) base);
					}
					numPers++;
				}
			} else if (base instanceof BaseDictionary) {
				if (base instanceof CostCodeCategory) {
					CostCodeCategory cat = (CostCodeCategory) base;
					if (TextUtil.isSame(cat.getName(), clientOriginUdidCategoryName)) {
						oldCostCodeCategories.put(clientOriginUdidCategoryName, cat);
					}
				} else if (base instanceof PersonPosition) {
					PersonPosition pp = (PersonPosition) base;
					// The Russian translation is preferred. With no translations at all,
					// iterator().next() throws NoSuchElementException and the whole indexing
					// stops.
					String name = pp.getTranslations().containsKey(LocaleUtil.LOCALE_RU) ? pp.getTranslations().get(LocaleUtil.LOCALE_RU) : pp.getTranslations().values().iterator().next();
					oldPositions.put(name, pp);
				} else if (base instanceof ProfileGroup) {
					ProfileGroup pg = (ProfileGroup) base;
					String name = pg.getTranslations().containsKey(LocaleUtil.LOCALE_RU) ? pg.getTranslations().get(LocaleUtil.LOCALE_RU) : pg.getTranslations().values().iterator().next();
					oldGroups.put(name, pg);
				} else if (base instanceof MetadataKeyDescriptor) {
					MetadataKeyDescriptor mkd = (MetadataKeyDescriptor) base;
					String name = mkd.getTranslations().containsKey(LocaleUtil.LOCALE_RU) ? mkd.getTranslations().get(LocaleUtil.LOCALE_RU) : mkd.getTranslations().values().iterator().next();
					oldMetadataKeyDescriptors.put(name, mkd);
				}
				numOther++;
			}
		}
	}

	/**
	 * Needs both documents to be non-null and to have a child node; otherwise it adds one error
	 * message and returns an empty list. The counterparty elements of each document are indexed by
	 * counterparty code. Entity building then runs against the earlier-export index, and the
	 * result is split into documents. Errors during entity building are turned into a message, and
	 * documents are still produced from whatever was built before the failure.
	 */
	public static List<Document> convert(Document sourceDocument, Document udidDocument, List<Object> containers, List<Message> messages) throws Exception {
		List<Document> res = new ArrayList<Document>();
		Node rootNode;
		// parse first document
		if (sourceDocument == null || sourceDocument.getChildNodes().getLength() == 0) {
			messages.add(MessageHelper.createErrorMessage("No nodes in XML!", (Object[]) null));
		// parse second document
		} else if (udidDocument == null || udidDocument.getChildNodes().getLength() == 0) {
			messages.add(MessageHelper.createErrorMessage("No nodes in Udid XML!", (Object[]) null));
		} else {
			// The first child of each document is taken as the root element, and all counterparty
			// elements below it are read into model objects.
			rootNode = sourceDocument.getChildNodes().item(0);
			List<VctXmlContragent> contragents = new ArrayList<VctXmlContragent>();
			XHelper.addListElements((Element) rootNode, "Контрагент", contragents, VctXmlContragent.class);
			rootNode = udidDocument.getChildNodes().item(0);
			List<VctXmlContragentUdid> contragentUdids = new ArrayList<VctXmlContragentUdid>();
			XHelper.addListElements((Element) rootNode, "Контрагент", contragentUdids, VctXmlContragentUdid.class);

			// Must run before createEntities, which only reuses earlier containers that this call
			// has indexed.
			arrangeOldContainers(containers, messages);
			
			Map<String, VctXmlContragent> contragentsMap = new HashMap<String, VctXmlContragent>();
			Set<String> dkSet = new HashSet<String>();
			for (VctXmlContragent ctr : contragents) {
				String dkNumber = ctr.getContragentCode();
				if (TextUtil.isBlank(dkNumber)) {
					messages.add(MessageHelper.createErrorMessage("Не задан DKnumber ", (Object[]) null));
				} else {
					// A repeated code gets an error message, and the put below then replaces the
					// earlier record. With two records for code 123, one message is added and the
					// second record is the one converted.
					if (dkSet.contains(dkNumber)) {
						messages.add(MessageHelper.createErrorMessage("Duplicate DKnumber: " + dkNumber, (Object[]) null));
					} else {
						dkSet.add(dkNumber);
					}
					contragentsMap.put(dkNumber, ctr);
				}
			}
			
			Map<String, VctXmlContragentUdid> contragentUdidsMap = new HashMap<String, VctXmlContragentUdid>();
			// The same set is reused for the duplicate check on the cost-centre document, so it is
			// cleared first.
			dkSet.clear();
			for (VctXmlContragentUdid ctr : contragentUdids) {
				String dkNumber = ctr.getContragentCode();
				if (TextUtil.isBlank(dkNumber)) {
					messages.add(MessageHelper.createErrorMessage("Не задан DKnumber ", (Object[]) null));
				} else {
					if (dkSet.contains(dkNumber)) {
						messages.add(MessageHelper.createErrorMessage("Duplicate DKnumber: " + dkNumber, (Object[]) null));
					} else {
						dkSet.add(dkNumber);
					}
					contragentUdidsMap.put(dkNumber, ctr);
				}
			}

			try {
				createEntities(contragentsMap, contragentUdidsMap, messages);
			} catch (Exception e) {
				// The full stack trace goes into the message text, so the caller sees where entity
				// building stopped.
				messages.add(MessageHelper.createErrorMessage("Exception happened: " + Arrays.toString(e.getStackTrace()), new Object[0]));
				e.printStackTrace();
			}

			// Built even after a failure in createEntities, so the output can be partial.
			res = createResultDocuments();
		}
		return res;
	}

	/**
	 * Collects holdings, organizations, persons, contracts, sales points and dictionaries, in that
	 * order, and writes them into "objects" documents of up to 600 entries. For example, 1250
	 * objects give three documents holding 600, 600 and 50 entries. Holdings come first, so the
	 * referenced entities appear before the organizations that point to them when a reader goes
	 * through the documents in order.
	 */
	private static List<Document> createResultDocuments() throws Exception {
		List<Document> convertDocuments = new ArrayList<Document>();

		Document convertDocument = null;
		Element element = null;

		int count = 0;
		List<Object> resultList = new ArrayList<Object>();
		resultList.addAll(newHoldingContainers);
		resultList.addAll(newOrganizationContainers.values());
		resultList.addAll(newPersonContainers.values());
		resultList.addAll(newContractContainers.values());
		resultList.addAll(newSalesPointContainers.values());
		resultList.addAll(newDictionaryContainers);
		for (Object entityContainer : resultList) {

			// Holds at the first object and again whenever the count reaches 600; count then
			// restarts at 0 for the new document.
			if (count % MAX_ENTRIES_PER_DOCUMENT == 0) {
				count = 0;
				convertDocument = DocumentBuilderHelper.newDocument();
				convertDocuments.add(convertDocument);
				element = convertDocument.createElementNS(null, "objects");
				convertDocument.appendChild(element);
			}

			Element entityElement = null;
			if (entityContainer instanceof EntityContainer) {
				entityElement = createEntityContainerElement(convertDocument, entityContainer);
			} else if (entityContainer instanceof BaseDictionary) {
				entityElement = createDictionatyContainerElement(convertDocument, (BaseDictionary) entityContainer);
			}
			element.appendChild(entityElement);
			// Rewritten after every append, so the final value equals the number of objects in
			// that document.
			element.setAttribute("totalCount", String.valueOf(count + 1));
			count++;
		}
		return convertDocuments;

	}

	/**
	 * The class attribute is always the EntityContainer class name, so getContainersFromXml, which
	 * tests that attribute for the substring, takes the container branch when it reads the file
	 * back.
	 */
	private static <T extends BaseEntity> Element createEntityContainerElement(Document convertDocument, Object entityContainer) throws Exception {
		Element entityContainerElement = convertDocument.createElementNS(null, NODE_OBJECT);
		entityContainerElement.setAttribute("class", EntityContainer.class.getName());
		((EntityContainer<?>) entityContainer).toXML(entityContainerElement);
		return entityContainerElement;
	}

	/**
	 * Builds all output entities in dependency order. It first settles the CLIENT ORIGIN category
	 * and metadata key descriptor, then creates holdings, then organizations (which also produce
	 * persons, contracts and sales points). Finally it resolves payer references and reports
	 * unmapped cost-centre names. Holdings must exist before organizations, because
	 * createOrganization reads holdingReferences and holdingNamesMap.
	 */
	private static void createEntities(Map<String, VctXmlContragent> contragentsMap, Map<String, VctXmlContragentUdid> contragentUdidsMap, List<Message> messages) throws Exception {
		// The category is reused from the earlier export if present. Otherwise it is created,
		// saved to DictionaryStorage and added to the output with upper-cased translations.
		if (oldCostCodeCategories.containsKey(clientOriginUdidCategoryName)) {
			clientOriginUdidCategory = oldCostCodeCategories.get(clientOriginUdidCategoryName);
		} else {
			clientOriginUdidCategory = createDictionaryContainer(CostCodeCategory.class, UUIDGenerator.generate().toString());
			clientOriginUdidCategory.setName(clientOriginUdidCategoryName);
			clientOriginUdidCategory.setShortName(clientOriginUdidCategoryName);
			clientOriginUdidCategory.getTranslations().put(LocaleUtil.LOCALE_EN, clientOriginUdidCategoryName.toUpperCase());
			clientOriginUdidCategory.getTranslations().put(LocaleUtil.LOCALE_RU, clientOriginUdidCategoryName.toUpperCase());
			newDictionaryContainers.add(clientOriginUdidCategory);
			clientOriginUdidCategory.setDataSource("vct-xml-import-util");
			DictionaryStorage.get().save(clientOriginUdidCategory);
		}
		
		
		// Looked up by its translated name among the earlier descriptors. A new one is an
		// organization-category string key that is not predefined. Either way it is written out
		// below.
		if (oldMetadataKeyDescriptors.containsKey(clientOriginUdidCategoryName)) {
			clientOriginKeyDescriptorContainer = oldMetadataKeyDescriptors.get(clientOriginUdidCategoryName);
		} else {
			clientOriginKeyDescriptorContainer = createDictionaryContainer(MetadataKeyDescriptor.class, KEY_CLIENT_ORIGIN);
			clientOriginKeyDescriptorContainer.setCategory(MetadataKeyCategory.ORGANIZATION);
			clientOriginKeyDescriptorContainer.setValueType(MetadataValueType.STRING);
			clientOriginKeyDescriptorContainer.setPredefined(false);
			clientOriginKeyDescriptorContainer.getTranslations().put(LocaleUtil.LOCALE_EN, clientOriginUdidCategoryName);
			clientOriginKeyDescriptorContainer.getTranslations().put(LocaleUtil.LOCALE_RU, clientOriginUdidCategoryName);
		}
		newDictionaryContainers.add(clientOriginKeyDescriptorContainer);

		// create holdings
		Set<String> headContragents = new HashSet<String>();
		Set<String> holdingCodes = new HashSet<String>();
		for (VctXmlContragent contragent : contragentsMap.values()) {
			if (!TextUtil.isBlank(contragent.getHeadContragent())) {
				if (!headContragents.contains(contragent.getHeadContragent())) {
					headContragents.add(contragent.getHeadContragent());
				} else {
					if (contragentsMap.containsKey(contragent.getHeadContragent())) {
						holdingCodes.add(contragent.getHeadContragent());
					} 
				}
			}
		}
		
		for (String holdingCode : holdingCodes) {
			VctXmlContragent contragent = contragentsMap.get(holdingCode);
			// The "0" suffix matches the code createHolding sets, so an earlier holding with that
			// code is found.
			String dkNumber = contragent.getContragentCode() + "0";
			EntityContainer<Holding> holdCont = null;
			Holding hold = null;
			// A reused holding keeps its container and uid, but its data is cleared before
			// createHolding refills it.
			if(oldHoldingContainers.containsKey(dkNumber)) {
				holdCont = oldHoldingContainers.get(dkNumber);
				if (holdCont != null) {
					hold = holdCont.getEntity();
					clearAllHoldingData(hold);
				}
			} else {
				holdCont = createEntityContainer(Holding.class, UUIDGenerator.generate().toString());
				if (holdCont != null) {
					hold = holdCont.getEntity();
				}
			}
			createHolding(hold, contragent, messages);
			newHoldingContainers.add(holdCont);
			// Filled here, before the organization loop, because createOrganization reads both
			// maps.
			holdingReferences.put(holdingCode, holdCont.toReference());
			holdingNamesMap.put(holdingCode, contragent.getName());
		}
		// createOrganizations
		for (Map.Entry<String, VctXmlContragent> entry : contragentsMap.entrySet()) {
			String key = entry.getKey();
			VctXmlContragent contragent = entry.getValue();
			EntityContainer<Organization> orgCont = null;
			String dkNumber = contragent.getContragentCode() + "0";
			Organization org = null;
			if(oldOrganizationContainers.containsKey(dkNumber)) {
				orgCont = oldOrganizationContainers.get(dkNumber);
				if (orgCont != null) {
					org = orgCont.getEntity();
					clearAllOrganizationData(org);
				}
			} else {
				orgCont = createEntityContainer(Organization.class, UUIDGenerator.generate().toString());
				if (orgCont != null) {
					org = orgCont.getEntity();
				}
			}
			
			createOrganization(orgCont, contragent, contragentUdidsMap.get(key), messages);
			newOrganizationContainers.put(contragent.getContragentCode(), orgCont);
		}
		// Runs after every organization exists, because a payer can come later in map iteration
		// than the organization it pays for. The payersMap key carries the "0" suffix, while the
		// payer codes are raw and so match newOrganizationContainers keys.
		for (EntityContainer<Organization> orgCont : newOrganizationContainers.values()) {
			Organization org = orgCont.getEntity();
			if (payersMap.get(org.getCode()) != null) {
				for (String payerCode : payersMap.get(org.getCode())) {
					if (newOrganizationContainers.containsKey(payerCode)) {
						EntityReference<Organization> payerRef = newOrganizationContainers.get(payerCode).toReference();
						org.getPayers().add(payerRef);
					} else {
						// The message strips the final character of the code to show the raw
						// counterparty code without its "0" suffix.
						messages.add(MessageHelper.createErrorMessage("Контрагент: " + org.getCode().substring(0, org.getCode().length() - 1) + 
								". Не найдено контрагента-плательщика с кодом: " + payerCode, new Object[0]));
					}
				}
			}
		}
		
		for (String udidName : udidsNotFound) {
			messages.add(MessageHelper.createErrorMessage("Не найдено соответствие для наименования кост центра: " + udidName , new Object[0]));
		}
		
	}
	
	/**
	 * Fills one organization from a counterparty record. Steps in order: names, legal form,
	 * holding, payers, contact persons, registration data, addresses, phones, client-origin
	 * metadata, bank accounts, one chosen contract with its sales point and profile group, cost
	 * centres and AFS settings, and finally a credit limit. For a reused organization,
	 * createEntities has already cleared the lists, so everything is rebuilt from this record.
	 */
	private static void createOrganization(EntityContainer<Organization> orgCont, VctXmlContragent contragent, VctXmlContragentUdid udidData, List<Message> messages) throws InstantiationException, IllegalAccessException {
		Organization org = orgCont.getEntity();
		// The English names below are transliterations of the Russian ones.
		org.getTypes().add(OrganizationType.CORPORATE_CLIENT);
		org.setCode(contragent.getContragentCode() + "0");
		L10nStringHelper.setValue(org.getShortName(), TextUtil.translit(contragent.getName(), true), LocaleUtil.LOCALE_EN);
		L10nStringHelper.setValue(org.getShortName(), contragent.getName(), LocaleUtil.LOCALE_RU);
		L10nStringHelper.setValue(org.getFullName(), TextUtil.translit(contragent.getFullName(), true), LocaleUtil.LOCALE_EN);
		L10nStringHelper.setValue(org.getFullName(), contragent.getFullName(), LocaleUtil.LOCALE_RU);
		if (!TextUtil.isBlank(contragent.getLegalForm())) {
			org.setLegalForm(getLegalForm(org.getShortName().toString(), contragent.getLegalForm(), messages));
		}
		if (!TextUtil.isBlank(contragent.getHeadContragent())) {
			// When the head counterparty did not become a holding, the lookup returns null and the
			// holding is left unset.
			org.setHolding(holdingReferences.get(contragent.getHeadContragent()));
		}
		// Payers come from three head-counterparty lists. A set removes repeats, and the
		// counterparty's own code is excluded. The result is stored only if it is non-empty.
		Set<String> payers = new HashSet<String>();
		for (VctXmlHeadContragent head : contragent.getHeadContragentTorg12List()) {
			if (!TextUtil.isBlank(head.getContragentCode())) {
				if (!TextUtil.isSame(head.getContragentCode(), contragent.getContragentCode())) {
					payers.add(head.getContragentCode());
				}
			}
		}
		for (VctXmlHeadContragent head : contragent.getHeadContragentInvoiceList()) {
			if (!TextUtil.isBlank(head.getContragentCode())) {
				if (!TextUtil.isSame(head.getContragentCode(), contragent.getContragentCode())) {
					payers.add(head.getContragentCode());
				}
			}
		}
		for (VctXmlHeadContragent head : contragent.getHeadContragentInvoiceFacturaList()) {
			if (!TextUtil.isBlank(head.getContragentCode())) {
				if (!TextUtil.isSame(head.getContragentCode(), contragent.getContragentCode())) {
					payers.add(head.getContragentCode());
				}
			}
		}
		if (payers.size() > 0) {
			payersMap.put(org.getCode(), payers);
		}
		org.setForeign(!contragent.isResident());
		// add key contacts
		for (VctXmlContactPerson person : contragent.getContactPersons()) {
			if (!TextUtil.isBlank(person.getContactPersonName())) {
				// create a person
				Matcher m = patternName.matcher(person.getContactPersonName());
				if (!m.matches()) {
					messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() + 
							". Некорректное имя контактного лица: " + person.getContactPersonName(), new Object[0]));
				}
				EntityContainer<Person> perCont = createPersonContainer(person.getContactPersonName());
				Person per = perCont.getEntity();
				String personKey = getKeyForPerson(per, (orgCont.toReference() != null ? orgCont.toReference().toString() : ""));
				if (newPersonContainers.containsKey(personKey)) {
					perCont = newPersonContainers.get(personKey);
					messages.add(MessageHelper.createErrorMessage("Контрагент: "+ contragent.getContragentCode() +
							". Обнаружено повторящееся имя контактного лица: " + person.getContactPersonName(), new Object[0]));
					continue;
				}

				if (oldPersonContainers.containsKey(personKey)) {
					perCont = oldPersonContainers.get(personKey);
					if (perCont != null) {
						per = perCont.getEntity();
						clearAllPersonData(per);
					}
				} 
				// Takes per, which was switched to the earlier person's entity when one was
				// reused. perCont then points at the container that is actually stored.
				createPerson(per, person, orgCont.toReference(), contragent.getContragentCode(), messages);
				newPersonContainers.put(personKey, perCont);
				// create a persons to key contacts
				ProfileKeyContactPerson keyContactPerson = new ProfileKeyContactPerson();
				keyContactPerson.setPerson(perCont.toReference());
				org.getKeyContacts().add(keyContactPerson);
			}
		}

		org.setKpp(contragent.getKpp());
		// The INN value becomes the registration id.
		org.setRegistrationId(contragent.getInn());

		if (contragent.getLegalAddress() != null) {
			org.getAddresses()
					.add(createAddress(contragent.getContragentCode(), contragent.getLegalAddress(), AddressType.LEGAL, messages, Address.class));
		}
		if (contragent.getFactualAddress() != null) {
			org.getAddresses()
					.add(createAddress(contragent.getContragentCode(), contragent.getFactualAddress(), AddressType.FACTUAL, messages, Address.class));
		}
		// Each phone is added once here, typed from its own description, and once more in the loop
		// below with type FAX.
		for (VctXmlPhoneContact phone : contragent.getPhones()) {
			if (phone != null) {
				org.getCommunications().add(createPhoneCommunication(phone, messages, null, Communication.class));
			}
		}
		for (VctXmlPhoneContact phone : contragent.getPhones()) {
			if (phone != null) {
				org.getCommunications().add(createPhoneCommunication(phone, messages, CommunicationType.FAX, Communication.class));
			}
		}

		// The additional description is stored as metadata under the client-origin descriptor that
		// createEntities resolved.
		if (!TextUtil.isBlank(contragent.getAdditionalDescription())) {
			Metadata m = new Metadata();
			m.setKey(clientOriginKeyDescriptorContainer.toReference());
			m.setValue(contragent.getAdditionalDescription());
			org.getMetadata().add(m);
		}
		org.setNotes(contragent.getComment());
		// An account is kept only if it has a correspondent account or a BIK. Its city is resolved
		// through clearCityName and the lower-cased city lookup. An account equal to one already
		// added in bank name, BIK, correspondent account and city is skipped.
		for (VctXmlBankAccount account : contragent.getAccounts()) {
			if ((!TextUtil.isBlank(account.getCorrAccount())) || (!TextUtil.isBlank(account.getBik()))) {
				BankAccount ba = new BankAccount();
				ba.setBankName(account.getBank());
				ba.setBik(account.getBik());
				ba.setCorrespondentAccount(account.getCorrAccount());
				if (!TextUtil.isBlank(account.getCity())) {
					String cityStr = clearCityName(account.getCity());
					DictionaryReference<GeoLocation> cityRef = citiesReferences.get(cityStr.toLowerCase());
					if (cityRef == null) {
						messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() + " Не найден город для банка: " + account.getCity(), new Object[0]));
					} else {
						ba.setCity(cityRef);
					}
				}
				boolean found = false;
				for (BankAccount acc : org.getBankAccounts()) {
					if (TextUtil.isSame(acc.getCorrespondentAccount(), ba.getCorrespondentAccount()) &&
							TextUtil.isSame(acc.getBankName(), ba.getBankName()) &&
							TextUtil.isSame(acc.getBik(), ba.getBik()) && 
							((ba.getCity() == null && acc.getCity() == null) || (ba.getCity() != null && ba.getCity().equals(acc.getCity())))) {
						found = true;
						break;
					}
				}
				if (!found) {
					org.getBankAccounts().add(ba);
				}
			}
		}
		
		// find Contract
		VctXmlContract contract = null;
		int numContractsVIP = 0;
		int numContractsVKT = 0;
		String orgCode = null;
		// A "В.И.П. Сервис" contract always overrides a "Корпорейт Тревел" one, whatever the
		// order; among several Корпорейт Тревел contracts only the first is kept. orgCode follows
		// the chosen contract.
		for (VctXmlContract ctr : contragent.getContracts()) {
			if (!TextUtil.isBlank(ctr.getOrganization())) {
				if (ctr.getOrganization().contains("Корпорейт Тревел")) {
					if (contract == null) {
						orgCode = "ВКТ";
						contract = ctr;
					}
					numContractsVKT++;
				} else if (ctr.getOrganization().contains("В.И.П. Сервис")) {
					orgCode = "НОВАЯ_БАСМАН";
					contract = ctr;
					numContractsVIP++;
				} else {
					messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() + ". Обнаружена неучтенная организация в договоре: " + ctr.getOrganization(), new Object[0]));
				}
			}
		}
		// Exactly one contract survives these checks. None found gives a message. Two or more of
		// the second kind are rejected. Two or more of the first kind are rejected only when there
		// is no single contract of the second kind. So two of the first kind plus one of the
		// second keep the second without error, while two of the first kind alone keep nothing.
		if (contract == null) {
			messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() + ". Не найдено ни одного подходящего договора: ", new Object[0]));
		} else if (numContractsVIP > 1) {
			messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() + ". Найдено более одного одного подходящего договора с ВИП: " + contract.getOrganization(), new Object[0]));
			contract = null;
		} else if (numContractsVKT > 1 && numContractsVIP != 1) {
			messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() + ". Найдено более одного подходящего договора с ВКТ: " + contract.getOrganization(), new Object[0]));
			contract = null;
		}
		
		// create contract if find one
		if (contract != null) {
			EntityContainer<Contract> ctrCont = null;
			String keyForContract = null;
			String nameForContract = null;
			// Members of a holding share one contract, keyed by the holding code and named after
			// the holding. For example, counterparties A and B under holding H both land on the
			// contract keyed H, each as a separate customer.
			if (holdingReferences.containsKey(contragent.getHeadContragent())) {
				keyForContract = contragent.getHeadContragent();
				nameForContract = holdingNamesMap.get(contragent.getHeadContragent());
			} else {
				keyForContract = contragent.getContragentCode();
				nameForContract = contragent.getName();
			}
			nameForContract = "Договор " + nameForContract;
			Contract ctr = null;
			EntityReference<Organization> agencyRef = null;
			// The contracting organization must already exist in the earlier export under the
			// exact code chosen above. If found, it becomes this organization's parent and the
			// contract's supplier; otherwise a message is added and both stay unset.
			if (orgCode != null) {
				EntityContainer<Organization> orgCtrCont = oldOrganizationContainers.get(orgCode);
				if (orgCtrCont == null) {
					messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() + 
							". Не найдена организация по коду: " + orgCode, new Object[0]));
				} else {
					org.setParent(orgCtrCont.toReference());
					agencyRef = orgCtrCont.toReference();
				}
			}

			// A contract already built in this run under the same key is reused unchanged. That
			// means its supplier and name come from the first counterparty processed for that key,
			// and only addClientToContract runs for later ones.
			ctrCont = newContractContainers.get(keyForContract);
			if (ctrCont == null) {
				ctrCont = oldContractContainers.get(nameForContract);
				if (ctrCont != null) {
					clearAllContractData(ctrCont.getEntity());
				} else {
					try {
						ctrCont = createEntityContainer(Contract.class, UUIDGenerator.generate().toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (ctrCont != null) {
					ctr = ctrCont.getEntity();
					createContract(ctr, contract, nameForContract, agencyRef, messages);
				}
			} else {
				ctr = ctrCont.getEntity();
			}
			// Runs for every counterparty that has a chosen contract, so a shared contract
			// collects one customer entry per member.
			addClientToContract(ctr, contract, orgCont.toReference(), messages);
			newContractContainers.put(keyForContract, ctrCont);
			if (!TextUtil.isBlank(contract.getOffice())) {
				EntityContainer<SalesPoint> spCont = null;
				// create sales point
				if (!newSalesPointContainers.containsKey(contract.getOffice())) {
					spCont = oldSalesPointContainers.get(contract.getOffice());
					if (spCont == null) {
						try {
							spCont = createEntityContainer(SalesPoint.class, UUIDGenerator.generate().toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					SalesPoint sp = spCont.getEntity();
					sp.setShortName(contract.getOffice());
					sp.setFullName(contract.getOffice());
					newSalesPointContainers.put(contract.getOffice(), spCont);
				} else {
					spCont = newSalesPointContainers.get(contract.getOffice());
				}
				
				// The organization is tied to the office through profile-group metadata, whose
				// value is a group named after the office.
				DictionaryReference<ProfileGroup> pgRef = getProfileGroup(contract.getOffice(), messages);
				
				boolean found = false;
				// An existing profile-group entry is overwritten rather than duplicated. The
				// descriptor for a new entry comes from DictionaryCache under the fixed key.
				for (Metadata m : org.getMetadata()) {
					if (m != null && TextUtil.isSame(m.getKey().getCode(), "KEY_ORGANIZATION_PROFILE_GROUP")) {
						m.setValue(pgRef);
						found = true;
						break;
					}
				}
				if (!found) {
					Metadata m = new Metadata();
					m.setKey(DictionaryCache.get().getAll(MetadataKeyDescriptor.class).get("KEY_ORGANIZATION_PROFILE_GROUP").toReference());
					m.setValue(pgRef);
					org.getMetadata().add(m);
				}
			}
		}
			
		// create AFS settings, cost centers and cost center properties
		if (udidData != null) {
			for (VctXmlUdidType udidType : udidData.getUdidTypes()) {
				if (TextUtil.isBlank(udidType.getName())) {
					messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() + ". UDID. НаименованиеКостЦентра не задано", new Object[0]));
					continue;
				}
				boolean isUdid = false;
				String statName = null;
				if (afsNamesMap.containsKey(udidType.getName())) {
					statName = afsNamesMap.get(udidType.getName());
				} else if (udidNamesMap.containsKey(udidType.getName())) {
					isUdid = true;
					statName = udidNamesMap.get(udidType.getName());
				} else {
					if (!otherUdidNamesSet.contains(udidType.getName())) {
						udidsNotFound.add(udidType.getName());
					}
					continue;
				}
				if (TextUtil.isSame("NULL", statName, true)) {
					continue;
				}
				if (udidType.getType() == null) {
					messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() + ". UDID. Тип кост центра не задан", new Object[0]));
				} else if (udidType.getType() == VctXmlUdidType.UdidType.OTHER) {
					messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() + ". UDID. Тип кост центра не определен", new Object[0]));
				} else if (isUdid) {
					CostCodeType ccType = null;
					// The cost code type is the constant whose position equals the number of
					// properties already on the organization, so the first UDID gets values()[0]
					// and the second values()[1]. From the tenth on, COST_CODE_9 is used again and
					// a message is added.
					if (org.getCostCodeProperties().size() < 9) {
						ccType = CostCodeType.values()[org.getCostCodeProperties().size()];
					} else {
						ccType = CostCodeType.COST_CODE_9;
						messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() +
								". UDID. Обнаружено более 9 типов юдидов", new Object[0]));
					}
					CostCodeProperties ccp = null;
					boolean costCodePropertiesAlreadyExists = false;
					for (CostCodeProperties ccpTemp : org.getCostCodeProperties()) {
						if (TextUtil.isSame(ccpTemp.getName(), statName)) {
							costCodePropertiesAlreadyExists = true;
							break;
						}
					}

					// A repeated target name only produces a message. A new property is still
					// created and added.
					if (costCodePropertiesAlreadyExists) {
						messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() +
								". UDID. Обнаружен повторяющийся тип юдида: " + statName + " для исходного: " + udidType.getName(), new Object[0]));
					}
					
					if (ccp == null) {
						ccp = createCostCodeProperties(statName, ccType, null);
					}
					
					org.getCostCodeProperties().add(ccp);
					// For a dictionary-type UDID, one value becomes the fixed Sabre value. Several
					// values turn on the drop list, with one CostCode per non-blank value. No
					// values give a message. Other types add only the property.
					if (udidType.getType() == VctXmlUdidType.UdidType.DICTIONARY) {
						if (udidType.getUdidValues().size() == 1) {
							VctXmlUdidValue udidValue = udidType.getUdidValues().get(0);
							if (udidValue != null && !TextUtil.isBlank(udidValue.getValue())) {
								ccp.setSabreValue(udidValue.getValue());
							}
						} else if (udidType.getUdidValues().size() > 1) {
							ccp.setSabreDropList(true);
							for (VctXmlUdidValue udidValue : udidType.getUdidValues()) {
								if (udidValue != null && !TextUtil.isBlank(udidValue.getValue())) {
									org.getCostCodes().add(createCostCode(ccp, udidValue.getValue()));
								}
							}
						} else {
							messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode() +
									". UDID. Обнаружен тип юдида \"справочник\" без значений: " + udidType.getName(), new Object[0]));
						}
					}
				} else {
					// Only three AFS names are recognised. They are joined with "|" and not
					// repeated, so P3D then LAF3 gives "P3D|LAF3", and a second P3D leaves it
					// unchanged.
					AFSType afsType = null;
					if ("P3D".equals(statName)) {
						afsType = AFSType.P3D;
					} else if ("HBF2".equals(statName)) {
						afsType = AFSType.HBF2;
					} else if ("LAF3".equals(statName)) {
						afsType = AFSType.LAF3;
					} else {
						messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragent.getContragentCode()
								+ ". UDID.  Обнаружен неучтенный тип AFS", new Object[0]));
					}
					if (afsType != null) {
						String afs = org.getAfsSettings();
						if (afs == null) {
							afs = "";
						}
						if (!afs.contains(afsType.name())) {
							if (afs.length() > 0) {
								afs += "|";
							}
							afs += afsType.name();
						}
						org.setAfsSettings(afs);
					}
				}
			}
		}
		
		// create credit limit
		if (org.getParent() != null) {
			CreditLimitInfo cli = new CreditLimitInfo();
			cli.setUnlimited(true);
			cli.setCreditor(org.getParent());
			org.getFinanceRestrictions().getCreditLimits().add(cli);
		}
	}
	
	/**
	 * Resets the fields createContract sets and empties the customer list, so a reused contract
	 * keeps its uid but gets its customers only from this run.
	 */
	private static void clearAllContractData(Contract ctr) {
		ctr.setContractType(null);
		ctr.setName(null);
		ctr.setSupplier(null);
		ctr.setVendor(null);
		ctr.getCustomers().clear();
	}

	/**
	 * Sets only type, supplier and name. Per-customer data comes from addClientToContract.
	 */
	private static void createContract(Contract ctr, VctXmlContract contract, String nameForContract, EntityReference<Organization> agencyRef, List<Message> messages) {
		ctr.setContractType(ContractType.CLIENT);
		ctr.setSupplier(agencyRef);
		ctr.setName(nameForContract);
	}

	/**
	 * Adds one customer entry. The issue date is taken from the contract start date, and the
	 * currency code RUR is stored as RUB. For example, "RUR" becomes "RUB", "USD" stays "USD", and
	 * a missing currency stays null.
	 */
	private static void addClientToContract(Contract ctr, VctXmlContract contract, EntityReference<Organization> customer, List<Message> messages) {
		ContractCustomerInfo cci = new ContractCustomerInfo();
		cci.setCustomer(customer);
		cci.setNumber(contract.getContractNumber());
		cci.setIssueDate(contract.getStartDate());
		cci.setStartDate(contract.getStartDate());
		cci.setEndDate(contract.getEndDate());
		String cur = null;
		if (contract.getCurrency() != null) {
			if ("RUR".equals(contract.getCurrency())) {
				cur = "RUB";
			} else {
				cur = contract.getCurrency();
			}
		}
		cci.setPaymentCurrency(cur);
		ctr.getCustomers().add(cci);
	}

	/**
	 * Gives the person one main employment at the organization. The position is resolved through
	 * getPersonPosition, and the person is marked as a passenger. Addresses are added only when a
	 * view or street is present. E-mails, web addresses and phones are all tied to the same
	 * organization.
	 */
	private static void createPerson(Person per, VctXmlContactPerson person, EntityReference<Organization> orgRef, String contragentCode, List<Message> messages)
			throws InstantiationException, IllegalAccessException {
		PersonEmployment pe = new PersonEmployment();
		pe.setOrganization(orgRef);
		pe.setMainEmployment(true);
		if (!TextUtil.isBlank(person.getPosition())) {
			pe.setPosition(getPersonPosition(getKeyForPerson(per, ""), person.getPosition(), messages));
		}
		if (!TextUtil.isBlank(person.getRole())) {
		}
		per.getEmployments().add(pe);
		per.getTypes().add(PersonType.PASSENGER);
		for (VctXmlAddress addr : person.getContactAddresses()) {
			if (!TextUtil.isBlank(addr.getAddressView()) || !TextUtil.isBlank(addr.getStreet())) {
				per.getAddresses().add(createPersonAddress(contragentCode, addr, orgRef, messages));
			}
		}
		for (VctXmlEmailContact email : person.getContactEmails()) {
			per.getCommunications()
					.add(createPersonEmailWebCommunication(email.getAddress(), email.getView(), orgRef, true, messages));
		}
		for (VctXmlWebContact web : person.getContactWebs()) {
			per.getCommunications()
					.add(createPersonEmailWebCommunication(web.getAddress(), web.getView(), orgRef, false, messages));
		}
		for (VctXmlPhoneContact phone : person.getContactPhones()) {
			per.getCommunications().add(createPersonPhoneCommunication(phone, orgRef, messages));
		}

		per.setNotes(person.getComment());
	}

	/**
	 * Builds one phone entry. The number, or an empty string, becomes the sense. An extension
	 * found in the view goes into the internal number, and the trailing comma before it is
	 * removed. When the country and city codes are both blank and the view is more than two
	 * characters longer than the number, the view replaces the number as sense. For example,
	 * number "1234567" (7 chars) with view "(495) 1234567" (13 chars) stores the view. The type
	 * comes from the argument, or else from the phone description; a blank description leaves it
	 * unset.
	 */
	private static <T extends Communication> T createPhoneCommunication(VctXmlPhoneContact phone, List<Message> messages, CommunicationType phoneType, Class<T> type) throws InstantiationException, IllegalAccessException {
		T res = type.newInstance();
		res.setCountryCode(phone.getCountryCode());
		res.setCityCode(phone.getCityCode());
		String number = !TextUtil.isBlank(phone.getNumber()) ? phone.getNumber() : "";
		res.setSense(number);
		if (!TextUtil.isBlank(phone.getView())) {
			String view = phone.getView();
			Matcher m = patternExtensionNumber.matcher(view);
			if (m.matches()) {
				// The extension pattern has exactly three groups, so this holds whenever the match
				// succeeds.
				if (m.groupCount() > 2) {
					res.setInternalNumber(m.group(3).trim());
					view = m.group(1).trim();
					if (view.endsWith(",")) {
						view = view.substring(0, view.length() - 1); 
					}
				}
			}
			if (TextUtil.isBlank(phone.getCountryCode()) && TextUtil.isBlank(phone.getCityCode())) {
				if (view.length() > (number.length()+2)) {
					res.setSense(view);
				}
			}
		}
		if (phoneType != null) {
			res.setType(phoneType);
		} else {
			if (!TextUtil.isBlank(phone.getType())) {
				// Any description containing the mobile word gives MOBILE; every other non-blank
				// description gives WORK_PHONE.
				if (phone.getType().toLowerCase().contains("мобильный")) {
					res.setType(CommunicationType.MOBILE);
				} else {
					res.setType(CommunicationType.WORK_PHONE);
				}
			}
		}
		return res;
	}
	
	private static PersonCommunication createPersonPhoneCommunication(VctXmlPhoneContact phone, EntityReference<Organization> orgRef, List<Message> messages) throws InstantiationException, IllegalAccessException {
		PersonCommunication p = createPhoneCommunication(phone, messages, null, PersonCommunication.class);
		p.setOrganization(orgRef);
		return p;
	}
	
	/**
	 * The address is preferred as sense, and the display view is used only when the address is
	 * blank.
	 */
	private static <T extends Communication> T createEmailWebCommunication(String address, String view, boolean isEmail, List<Message> messages, Class<T> type) throws InstantiationException, IllegalAccessException {
		T c = type.newInstance();
		c.setType(isEmail ? CommunicationType.EMAIL : CommunicationType.WEB);
		c.setSense(!TextUtil.isBlank(address) ? address : view);
		return c;
	}
	
	private static PersonCommunication createPersonEmailWebCommunication(String address, String view, EntityReference<Organization> orgRef, boolean isEmail, List<Message> messages) throws InstantiationException, IllegalAccessException {
		PersonCommunication c = createEmailWebCommunication(address, view, isEmail, messages, PersonCommunication.class);
		c.setOrganization(orgRef);
		return c;
	}
	
	/**
	 * The city field is resolved first through clearCityName and the lower-cased lookup. If that
	 * leaves no city, the address view is searched for a marked city word, which is then cut out
	 * of the view. When that search does not apply, the view is checked for the two fixed city
	 * names, and this can replace a city already set. The street, when present, is the address
	 * text; otherwise the trimmed view is used.
	 */
	private static <T extends Address> T createAddress(String contragentCode, VctXmlAddress addr, AddressType addressType, List<Message> messages, Class<T> type) throws InstantiationException, IllegalAccessException {
		T a = type.newInstance();
		if (!TextUtil.isBlank(addr.getCity())) {
			String cityStr = clearCityName(addr.getCity());
			DictionaryReference<GeoLocation> cityRef = citiesReferences.get(cityStr.toLowerCase());
			if (cityRef == null) {
				String whosaddress = "в адресе контрагента";
				if (type.equals(PersonAddress.class)) {
					whosaddress = "в адресе контактного лица";
				}
				messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragentCode + ". Не найден город " + whosaddress + ": " + addr.getCity(), new Object[0]));
			} else {
				a.setCity(cityRef);
			}
		}
		
		if (!TextUtil.isBlank(addr.getStreet())) {
			L10nStringHelper.setValue(a.getAddress(), addr.getStreet(), LocaleUtil.LOCALE_RU);
		}
		
		if (!TextUtil.isBlank(addr.getAddressView())) {
			Matcher mCity = patternCityGeneral.matcher(addr.getAddressView());
			String view = addr.getAddressView();
			String cityName = null;
			if (mCity.matches() && a.getCity() == null && mCity.groupCount() > 3) {
				cityName = mCity.group(3).toLowerCase();
				String before = mCity.group(1).trim();
				String after = mCity.group(4).trim();
				// When the city sat between two commas, one comma is dropped so the parts join
				// cleanly. "101000," and ", ул. Ленина" become "101000, ул. Ленина".
				if (before.endsWith(",") && after.startsWith(",")) {
					before = before.substring(0, before.length() - 1);
				}
				view = before + after;
			} else {
				if (addr.getAddressView().contains("Москва") || addr.getAddressView().contains("москва")) {
					cityName = "москва";
					// Only the city name is removed, so punctuation around it stays in the view.
					view = addr.getAddressView().replaceAll("[М|м]осква", "");
				} else {
					if (addr.getAddressView().contains("Санкт-Петербург") || addr.getAddressView().contains("санкт-петербург")) {
						cityName = "санкт-петербург";
						view = addr.getAddressView().replaceAll("[С|с]анкт\\-[П|п]етербург", "");
					}
				}
			}
			if (cityName != null) {
				DictionaryReference<GeoLocation> cityRef = citiesReferences.get(cityName);
				if (cityRef == null) {
					String whosaddress = "в адресе контрагента в теге Представление";
					if (type.equals(PersonAddress.class)) {
						whosaddress = "в адресе контактного лица";
					}
					messages.add(MessageHelper.createErrorMessage("Контрагент: " + contragentCode + ". Не найден город " + whosaddress + ": " + cityName, new Object[0]));
				} else {
					a.setCity(cityRef);
				}
			}
			if (TextUtil.isBlank(addr.getStreet())) {
				L10nStringHelper.setValue(a.getAddress(), view, LocaleUtil.LOCALE_RU);
			}
		}
		a.setZip(addr.getZipCode());
		L10nStringHelper.setValue(a.getRegion(), addr.getRegion(), LocaleUtil.LOCALE_RU);
		L10nStringHelper.setValue(a.getTown(), addr.getTown(), LocaleUtil.LOCALE_RU);
		L10nStringHelper.setValue(a.getHouse(), addr.getHouse(), LocaleUtil.LOCALE_RU);
		L10nStringHelper.setValue(a.getDistrict(), addr.getDistrict(), LocaleUtil.LOCALE_RU);
		L10nStringHelper.setValue(a.getBuilding(), addr.getBuilding(), LocaleUtil.LOCALE_RU);
		L10nStringHelper.setValue(a.getFlat(), addr.getApartment(), LocaleUtil.LOCALE_RU);
		a.setAddressType(addressType);
		return a;
	}

	private static PersonAddress createPersonAddress(String contragentCode, VctXmlAddress addr, EntityReference<Organization> orgRef, List<Message> messages) throws InstantiationException, IllegalAccessException {
		PersonAddress a = createAddress(contragentCode, addr, AddressType.BUSINESS, messages, PersonAddress.class);
		a.setOrganization(orgRef);
		return a;
	}

	/**
	 * Strips a leading or trailing marker from a city name. "г. Тверь" and "Тверь г." both give
	 * "Тверь", and a name without a marker is returned trimmed.
	 */
	private static String clearCityName(String city) {
		city = city.trim();
		Matcher m1 = patternCity1.matcher(city);
		Matcher m2 = patternCity2.matcher(city);
		if (m1.matches()) {
			return m1.group(2).trim();
		}
		if (m2.matches()) {
			return m2.group(1).trim();
		}
		
		return city;
	}

	/**
	 * Fills a holding the same way createOrganization fills an organization's own fields: a
	 * suffixed code, Russian and transliterated names, legal form, residency, KPP, INN, addresses,
	 * notes, and each phone added twice, the second time as FAX.
	 */
	private static void createHolding(Holding hold, VctXmlContragent contragent, List<Message> messages) throws InstantiationException, IllegalAccessException {
		hold.setCode(contragent.getContragentCode() + "0");
		L10nStringHelper.setValue(hold.getShortName(), TextUtil.translit(contragent.getName(), true),
				LocaleUtil.LOCALE_EN);
		L10nStringHelper.setValue(hold.getShortName(), contragent.getName(), LocaleUtil.LOCALE_RU);
		L10nStringHelper.setValue(hold.getFullName(), TextUtil.translit(contragent.getFullName(), true),
				LocaleUtil.LOCALE_EN);
		L10nStringHelper.setValue(hold.getFullName(), contragent.getFullName(), LocaleUtil.LOCALE_RU);

		if (!TextUtil.isBlank(contragent.getLegalForm())) {
			hold.setLegalForm(getLegalForm(hold.getShortName().toString(), contragent.getLegalForm(), messages));
		}
		hold.setForeign(!contragent.isResident());
		hold.setKpp(contragent.getKpp());
		hold.setRegistrationId(contragent.getInn());

		if (contragent.getLegalAddress() != null) {
			hold.getAddresses()
					.add(createAddress(contragent.getContragentCode(), contragent.getLegalAddress(), AddressType.LEGAL, messages, Address.class));
		}
		if (contragent.getFactualAddress() != null) {
			hold.getAddresses()
					.add(createAddress(contragent.getContragentCode(), contragent.getFactualAddress(), AddressType.FACTUAL, messages, Address.class));
		}
		for (VctXmlPhoneContact phone : contragent.getPhones()) {
			if (phone != null) {
				hold.getCommunications().add(createPhoneCommunication(phone, messages, null, Communication.class));
			}
		}
		for (VctXmlPhoneContact phone : contragent.getPhones()) {
			if (phone != null) {
				hold.getCommunications().add(createPhoneCommunication(phone, messages, CommunicationType.FAX, Communication.class));
			}
		}

		hold.setNotes(contragent.getComment());
	}

	/**
	 * Matches the value case-insensitively against every abbreviation and translation of the known
	 * legal forms. If nothing matches, a warning is added and a new form is created with the value
	 * as its Russian abbreviation and translation, saved to DictionaryStorage and added to the
	 * output. If creating or saving fails, null is returned.
	 */
	private static DictionaryReference<LegalForm> getLegalForm(String orgName, String value, List<Message> messages) {
		for (Map.Entry<String, LegalForm> entry : getLegalForms().entrySet()) {
			LegalForm lf = entry.getValue();
			for (String code : lf.getAbbreviations().values()) {
				if (TextUtil.isSame(code, value, true)) {
					return lf.toReference();
				}
			}
			for (String code : lf.getTranslations().values()) {
				if (TextUtil.isSame(code, value, true)) {
					return lf.toReference();
				}
			}
		}

		messages.add(MessageHelper.createWarningMessage("Не найдена ФормаСобственности: " + value + " для " + orgName, (Object[]) null));
		try {
			LegalForm newLegalForm = createDictionaryContainer(LegalForm.class, UUIDGenerator.generate().toString());
			newLegalForm.getAbbreviations().put(LocaleUtil.LOCALE_RU, value);
			newLegalForm.getTranslations().put(LocaleUtil.LOCALE_RU, value);
			newDictionaryContainers.add(newLegalForm);
			newLegalForm.setDataSource("vct-xml-import-util");
			DictionaryStorage.get().save(newLegalForm);
			return newLegalForm.toReference();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Resolves a position in three tiers. First come the cached dictionary positions. Next come
	 * positions from the earlier export; a match is added to the output and the cache. Last, a new
	 * position is created and saved. The returned reference always carries the input value as
	 * caption, and anything found or created outside the cache is cached under that value for
	 * later calls.
	 */
	private static DictionaryReference<PersonPosition> getPersonPosition(String perName, String value, List<Message> messages) {
		for (Map.Entry<String, PersonPosition> entry : getPersonPositions().entrySet()) {
			PersonPosition pos = entry.getValue();
			for (String code : pos.getTranslations().values()) {
				if (TextUtil.isSame(code, value, true)) {
					DictionaryReference<PersonPosition> posRef = pos.toReference();
					posRef.setCaption(value);
					return posRef;
				}
			}
		}
		
		for (Map.Entry<String, PersonPosition> entry : oldPositions.entrySet()) {
			PersonPosition pos = entry.getValue();
			for (String code : pos.getTranslations().values()) {
				if (TextUtil.isSame(code, value, true)) {
					DictionaryReference<PersonPosition> posRef = pos.toReference();
					posRef.setCaption(value);
					newDictionaryContainers.add(pos);
					getPersonPositions().put(value, pos);
					return posRef;
				}
			}
		}

		try {
			PersonPosition newPosition = createDictionaryContainer(PersonPosition.class, UUIDGenerator.generate().toString());
			newPosition.getTranslations().put(LocaleUtil.LOCALE_RU, value);
			newDictionaryContainers.add(newPosition);
			DictionaryReference<PersonPosition> perRef = newPosition.toReference();
			perRef.setCaption(value);
			newPosition.setDataSource("vct-xml-import-util");
			DictionaryStorage.get().save(newPosition);
			getPersonPositions().put(value, newPosition);
			return perRef;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}
	
	/**
	 * Resolves a profile group for an office name. Groups already used in this run are checked
	 * first. Then come earlier-export groups, matched case-insensitively against any translation.
	 * Otherwise a new group is created with the name as its Russian translation. Found and new
	 * groups are both added to the output and cached in newGroups under the exact name.
	 */
	private static DictionaryReference<ProfileGroup> getProfileGroup(String value, List<Message> messages) {
		if (newGroups.containsKey(value)) {
			return newGroups.get(value).toReference();
		}
		
		for (Map.Entry<String, ProfileGroup> entry : oldGroups.entrySet()) {
			ProfileGroup pg = entry.getValue();
			for (String code : pg.getTranslations().values()) {
				if (TextUtil.isSame(code, value, true)) {
					DictionaryReference<ProfileGroup> posRef = pg.toReference();
					posRef.setCaption(value);
					newDictionaryContainers.add(pg);
					newGroups.put(value, pg);
					return posRef;
				}
			}
		}

		try {
			ProfileGroup newPG = createDictionaryContainer(ProfileGroup.class, UUIDGenerator.generate().toString());
			newPG.getTranslations().put(LocaleUtil.LOCALE_RU, value);
			newDictionaryContainers.add(newPG);
			DictionaryReference<ProfileGroup> pgRef = newPG.toReference();
			pgRef.setCaption(value);
			newGroups.put(value, newPG);
			return pgRef;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Creates an empty container that records the importer as creator and modifier. Its version
	 * info gets its own generated uid, the importer names, and the data source "file".
	 */
	private static <T extends BaseEntity> EntityContainer<T> createEntityContainer(Class<T> entityClass, String uid) throws Exception {
		EntityContainer<T> entityContainer = new EntityContainer<T>(entityClass, uid);
		entityContainer.setCreatedBy(IMPORTER);
		entityContainer.setModifiedBy(IMPORTER);

		VersionInfo versionInfo = entityContainer.getVersionInfo();
		String versionInfoUid = UUIDGenerator.generate(false).toString();
		versionInfo.setUid(versionInfoUid);
		versionInfo.setCreatedBy(IMPORTER);
		versionInfo.setModifiedBy(IMPORTER);
		String dataSource = "file";
		versionInfo.setDataSource(dataSource);
		return entityContainer;
	}

	/**
	 * The uid also becomes the code, so a descriptor created with KEY_CLIENT_ORIGIN has that
	 * constant as its code.
	 */
	public static <T extends BaseDictionary> T createDictionaryContainer(Class<T> dictionaryClass, String uid)
			throws Exception {
		T dictionaryContainer = dictionaryClass.newInstance();
		dictionaryContainer.setUid(uid);
		dictionaryContainer.setCode(uid);
		dictionaryContainer.setCreatedBy(IMPORTER);
		dictionaryContainer.setModifiedBy(IMPORTER);
		return dictionaryContainer;
	}

	/**
	 * Loads a reference dictionary export. Cities are indexed by the lower-cased Russian
	 * translation, then the null-locale one, then the first one. Cost-code categories are indexed
	 * by upper-cased name, with the name as caption. Countries, airlines, legal forms, positions
	 * and metadata key descriptors are saved to DictionaryStorage. Other types are ignored. Parse
	 * errors and per-item failures are printed, and each item is handled in its own try, so one
	 * bad entry does not stop the rest.
	 */
	public static void loadDictionaryFromFile(String path) {
		List<BaseDictionary> res = new ArrayList<BaseDictionary>();
		Document doc;
		try {

			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			// no external entities or external DTDs
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			docFactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			doc = docBuilder.parse(path);

		} catch (Exception e) {
			doc = null;
			e.printStackTrace();
		}
		if (doc != null) {
			try {
				res = getDictionariesFromXml(doc);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (BaseDictionary dict : res) {
			try {
				if (dict instanceof GeoLocation && ((GeoLocation) dict).getType() == LocationType.CITY) {
					GeoLocation loc = (GeoLocation) dict;
					String key = null;
					if (loc.getTranslations().values().size() > 0) {
						if (loc.getTranslations().containsKey(LocaleUtil.LOCALE_RU)) {
							key = loc.getTranslations().get(LocaleUtil.LOCALE_RU);
						} else if (loc.getTranslations().containsKey(null)) {
							key = loc.getTranslations().get(null);
						} else {
							key = loc.getTranslations().values().iterator().next();
						}
					}
					if (key != null) {
						citiesReferences.put(key.toLowerCase(), loc.toReference());
					}
				} else if (dict instanceof CostCodeCategory) {
					CostCodeCategory cat = (CostCodeCategory) dict;
					CostCodeCategoryReference catRef = cat.toReference();
					if (cat.getName() != null) {
						catRef.setCaption(cat.getName());
						costCodeCategoryReferences.put(cat.getName().toUpperCase(), catRef);
					}
				} else if (dict instanceof Country || dict instanceof Airline || dict instanceof LegalForm ||
						dict instanceof PersonPosition || dict instanceof MetadataKeyDescriptor) {
					dict.setDataSource("vct-xml-import-util");
					DictionaryStorage.get().save(dict);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Like getContainersFromXml, but treats every object element as a dictionary whose class
	 * attribute names the class to instantiate. Reflection errors propagate.
	 */
	public static List<BaseDictionary> getDictionariesFromXml(Document doc) throws Exception {
		List<BaseDictionary> res = new ArrayList<BaseDictionary>();
		Element docEle = doc.getDocumentElement();

		NodeList containers = docEle.getElementsByTagName(NODE_OBJECT);

		if (containers.getLength() > 0) {
			for (int i = 0; i < containers.getLength(); i++) {
				Node node = containers.item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element elm = (Element) node;
					String className = elm.getAttribute("class");

					Class<? extends BaseDictionary> cls = (Class<? extends BaseDictionary>) Class.forName(className);
					BaseDictionary dictionary = cls.newInstance();
					dictionary.fromXML(elm);
					res.add(dictionary);
				}
			}
		}
		return res;
	}
	
	/**
	 * Builds a person key from the English last and first names. If both are blank it returns
	 * NULL_KEY with no prefix. The first name is appended only when the last name does not already
	 * contain it. Prefix and name are joined with "|" and the result is upper-cased. For example,
	 * last "Ivanov", first "Ivan" and prefix "org" give "ORG|IVANOV IVAN". Last "Petrov" with
	 * first "Petr" gives "ORG|PETROV", because "Petrov" contains "Petr".
	 */
	private static String getKeyForPerson(Person per, String dkNumber) {
		String res = "";
		if (per == null || (TextUtil.isBlank(L10nStringHelper.getValue(per.getLastName(), LocaleUtil.LOCALE_EN, true))
				&& TextUtil.isBlank(L10nStringHelper.getValue(per.getFirstName(), LocaleUtil.LOCALE_EN, true)))) {
			return NULL_KEY;
		}
		if (!TextUtil.isBlank(L10nStringHelper.getValue(per.getLastName(), LocaleUtil.LOCALE_EN, true))) {
			res = L10nStringHelper.getValue(per.getLastName(), LocaleUtil.LOCALE_EN, true);
		} else if (!TextUtil.isBlank(L10nStringHelper.getValue(per.getLastName(), LocaleUtil.LOCALE_EN, true))) {
			res = L10nStringHelper.getValue(per.getLastName(), LocaleUtil.LOCALE_EN, true);
		}
		String firstName = "";
		if (!TextUtil.isBlank(L10nStringHelper.getValue(per.getFirstName(), LocaleUtil.LOCALE_EN, true))) {
			firstName = L10nStringHelper.getValue(per.getFirstName(), LocaleUtil.LOCALE_EN, true);
		} else if (!TextUtil.isBlank(L10nStringHelper.getValue(per.getFirstName(), LocaleUtil.LOCALE_EN, true))) {
			firstName = L10nStringHelper.getValue(per.getFirstName(), LocaleUtil.LOCALE_EN, true);
		}
		if (!res.contains(firstName)) {
			res += (res.length() > 0 ? " " : "") + firstName;
		}
		if (TextUtil.isBlank(res)) {
			res = NULL_KEY;
		}
		// A null prefix still leaves the separator, so the key starts with "|".
		res = dkNumber != null ? dkNumber + "|" + res : "|" + res;
		return res.toUpperCase();
	}

	/**
	 * Splits a full name at its first whitespace character. The first token becomes the last name
	 * and everything after it the first name, so "Ivanov Ivan Ivanovich" gives last "Ivanov" and
	 * first "Ivan Ivanovich". A single word becomes the last name only. English values are
	 * transliterations. Returns null if the container cannot be created.
	 */
	private static EntityContainer<Person> createPersonContainer(String name) {
		EntityContainer<Person> newPersonCont = null;
		try {
			newPersonCont = createEntityContainer(Person.class, UUIDGenerator.generate().toString());
		} catch(Exception e) {
			return newPersonCont;
		}
		Person person = newPersonCont.getEntity();
		
		Pattern pat = Pattern.compile("(\\S*)\\s(.*)");
		Matcher mat = pat.matcher(name);
		if (mat.matches()) {
			L10nStringHelper.setValue(person.getLastName(), mat.group(1), LocaleUtil.LOCALE_RU);
			L10nStringHelper.setValue(person.getFirstName(), mat.group(2), LocaleUtil.LOCALE_RU);
			L10nStringHelper.setValue(person.getLastName(), TextUtil.translit(mat.group(1), true), LocaleUtil.LOCALE_EN);
			L10nStringHelper.setValue(person.getFirstName(), TextUtil.translit(mat.group(2), true), LocaleUtil.LOCALE_EN);
		} else {
			L10nStringHelper.setValue(person.getLastName(), name, LocaleUtil.LOCALE_RU);
			L10nStringHelper.setValue(person.getLastName(), TextUtil.translit(name, true), LocaleUtil.LOCALE_EN);
		}

		return newPersonCont;
	}

	/**
	 * The class attribute is the object's run-time class name, which getContainersFromXml and
	 * getDictionariesFromXml instantiate when the file is read back.
	 */
	private static <D extends BaseDictionary> Element createDictionatyContainerElement(Document convertDocument,
			D dictionaryContainer) throws Exception {
		Element dictionaryContainerElement = convertDocument.createElementNS(null, NODE_OBJECT);
		dictionaryContainerElement.setAttribute("class", dictionaryContainer.getClass().getName());
		dictionaryContainer.toXML(dictionaryContainerElement);
		return dictionaryContainerElement;
	}
	
	/**
	 * Creates a cost code property with the name used for its own name, Sabre short name and Sabre
	 * name. With no category given, it uses the category already known under the upper-cased name.
	 * Otherwise it creates one, saves it to DictionaryStorage, adds it to the output and caches
	 * it, so later properties with the same name share it. If creation fails, the property is
	 * returned without a category.
	 */
	private static CostCodeProperties createCostCodeProperties(String name, CostCodeType ccType, CostCodeCategory category) {
		CostCodeProperties ccp = new CostCodeProperties();
		ccp.setUid(UUIDGenerator.generate().toString());
		ccp.setName(name);
		ccp.setSabreShortName(name);
		ccp.setSabreName(name);
		ccp.setType(ccType);
		if (category != null) {
			ccp.setCategory(category.toReference());
		} else {
			if (costCodeCategoryReferences.containsKey(name.toUpperCase())) {
				ccp.setCategory(costCodeCategoryReferences.get(name.toUpperCase()));
			} else {
				CostCodeCategory cat = null;
				try {
					cat = createDictionaryContainer(CostCodeCategory.class, UUIDGenerator.generate().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (cat != null) {
					cat.setName(name);
					cat.setShortName(name);
					cat.getTranslations().put(LocaleUtil.LOCALE_EN, name.toUpperCase());
					try {
						cat.setDataSource("vct-xml-import-util");
						DictionaryStorage.get().save(cat);
					} catch (Exception e) {
						e.printStackTrace();
					}
					newDictionaryContainers.add(cat);
					costCodeCategoryReferences.put(name.toUpperCase(), cat.toReference());
					ccp.setCategory(cat.toReference());
				}
			}
		}
		return ccp;
	}
	
	/**
	 * Creates one drop-list value with its own uid, tied to the given property.
	 */
	private static CostCode createCostCode(CostCodeProperties ccp, String value) {
		CostCode cc = new CostCode();
		cc.setUid(UUIDGenerator.generate().toString());
		cc.setCostCodeProperties(ccp);
		cc.setValue(value);
		return cc;
	}
	
	/**
	 * Empties every list and nulls the scalar fields and names, so createOrganization rebuilds a
	 * reused organization only from the current record while its container and uid stay the same.
	 */
	private static void clearAllOrganizationData(Organization org) {
		org.getAddresses().clear();
		org.getBankAccounts().clear();
		org.getCards().clear();
		org.getCommunications().clear();
		org.getCostCodeProperties().clear();
		org.getCostCodes().clear();
		org.getManagers().clear();
		org.getMetadata().clear();
		org.getPayers().clear();
		org.getResponsiblePersons().clear();
		org.getReasonCodes().clear();
		org.getSabreAdditionalCommand1Lines().clear();
		org.getSabreAdditionalCommand2Lines().clear();
		org.getSabreAdditionalCommand3Lines().clear();
		org.getSabreAdditionalProfileLines().clear();
		org.getTypes().clear();
		org.getVatLicenseNumberHistory().clear();
		org.getVatPayerHistory().clear();
		org.getWorkModes().clear();
		org.getKeyContacts().clear();
		
		org.setAfsSettings(null);
		org.setAirline(null);
		org.setClientID(null);
		org.setKpp(null);
		org.setLegalForm(null);
		org.setNotes(null);
		org.setOkpoCode(null);
		org.setOldShortName(null);
		org.setOldDkNumber(null);
		org.setParent(null);
		org.setPreferredLocale(null);
		org.setRegistrationId(null);
		org.setSabreNotes(null);
		org.setSigner(null);
		org.setVatLicenseNumber(null);
		org.setVatPayer(null);
		org.getFullName().setStringValue(null);
		org.getShortName().setStringValue(null);
	}
	
	/**
	 * Resets the holding fields that createHolding refills, plus a few it does not set, before a
	 * reused holding is refilled.
	 */
	private static void clearAllHoldingData(Holding org) {
		org.getAddresses().clear();
		org.getCommunications().clear();
		org.getMetadata().clear();
		org.getVatLicenseNumberHistory().clear();
		org.getVatPayerHistory().clear();
		org.setKpp(null);
		org.setLegalForm(null);
		org.setNotes(null);
		org.setOkpoCode(null);
		org.setPreferredLocale(null);
		org.setRegistrationId(null);
		org.setVatLicenseNumber(null);
		org.setVatPayer(null);
		org.getFullName().setStringValue(null);
		org.getShortName().setStringValue(null);
	}
	
	/**
	 * Empties the person's lists and resets gender, login, notes and old names before createPerson
	 * refills a reused person. The current first and last names stay in place.
	 */
	private static void clearAllPersonData(Person per) {
		per.getAddresses().clear();
		per.getAirlineBonusCards().clear();
		per.getBankAccounts().clear();
		per.getCards().clear();
		per.getCommunications().clear();
		per.getCostCodes().clear();
		per.getEmployments().clear();
		per.getGdsReferences().clear();
		per.getPassports().clear();
		per.getSabreAdditionalProfileLines().clear();
		per.getSabreEmailContacts().clear();
		per.getSabrePhoneContacts().clear();
		per.getSalesPoints().clear();
		per.getTypes().clear();
		per.getVisas().clear();
		per.setGender(null);
		per.setLoginName(null);
		per.setNotes(null);
		per.setOldFirstName(null);
		per.setOldLastName(null);
	}
}
