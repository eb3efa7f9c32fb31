/*
 * Turns a source XML document of "r" rule elements into import documents of "objects" elements
 * that hold one vendor contract plus its supporting commission data. convert runs three builders
 * in a fixed order: createRequiredDictionaries puts two commission categories into
 * dictionaryContainers, createRequiredEntities builds two commission-property entities that refer
 * to those categories, and convertContracts reads every "r", "t" and "a" element into rule
 * settings on a single contract. The entity and dictionary containers are then written out as
 * "object" elements, split into documents of at most MAX_ENTRIES_PER_DOCUMENT entries. Problems in
 * the source are appended to the caller's message list as warnings, and the offending element is
 * skipped. The remaining public methods load a source file, print or serialise nodes, and dump
 * their structure.
 */
package com.evtavan.xtrip.server.model.utils.albion;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.rules.standard.Actions;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProperty;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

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
	 * Converts a source document of "r" rule elements into import documents of "objects". All
	 * state lives in static maps. The entity and dictionary maps are cleared at the start of each
	 * convert call, so a run does not carry over objects from earlier runs.
	 */
	public class XMLImportTestUtil {

		/**
		 * Maps each condition name ("Name" of an "a" element) to the sorted set of criterion
		 * strings ("Disp") seen with it; it is filled by createRuleRestriction and printed by
		 * convert, and convert does not clear it.
		 */
		private static final Map<String, Set<String>> map = new TreeMap<>();
		/**
		 * All distinct criterion strings across all condition names, sorted by the TreeSet so the
		 * printout in convert is alphabetical.
		 */
		private static final Set<String> set = new TreeSet<>();

		/**
		 * Counts entities and dictionaries together; entry 601 opens a second output document.
		 */
		private static final int MAX_ENTRIES_PER_DOCUMENT = 600;
		/**
		 * Written as creator and modifier on every container and version record built here.
		 */
		private static final String IMPORTER = "importer";
		private static final String AIR_COMMISSION_FIXED_COMMISSION_CATEGORY_CODE = "COMMISSION_CATEGORY_AIR_COMMISSION_FIXED";
		private static final String AIR_COMMISSION_PERCENT_COMMISSION_CATEGORY_CODE = "COMMISSION_CATEGORY_AIR_COMMISSION_PERCENT";
		/**
		 * Used both as the entity uid and as the key in entityContainers, so convertContracts can
		 * look the fixed-commission properties up again by this constant.
		 */
		private static final String AIR_COMMISSION_FIXED_COMMISSION_PROPERTIES_UID = "COMMISSION_PROPERTIES_AIR_COMMISSION_FIXED";
		private static final String AIR_COMMISSION_PERCENT_COMMISSION_PROPERTIES_UID = "COMMISSION_PROPERTIES_AIR_COMMISSION_PERCENT";

		/**
		 * Criterion strings compared against the trimmed "Disp" attribute in createRuleRestriction
		 * to choose the restriction condition.
		 */
		private static final String DISPLAY_EQUALS = "=";
		private static final String DISPLAY_FROM_LIST = "из списка";
		private static final String DISPLAY_CONTAINS_FROM_LIST = "содержит (из списка)";

		/**
		 * Entities to export, keyed by uid; a HashMap, so the export order of entities is not
		 * their insertion order.
		 */
		private static final Map<String, EntityContainer<? extends BaseEntity>> entityContainers = new HashMap<>();
		/**
		 * Dictionaries to export, keyed by code, which createDictionaryContainer also uses as uid.
		 */
		private static final Map<String, BaseDictionary> dictionaryContainers = new HashMap<>();

		/**
		 * Pattern has no zone, so "FDate" and "TDate" values are read in the JVM's default time
		 * zone.
		 */
		private static final DateFormat ALBION_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			/**
			 * Only formats the start and finish clock times printed by convert.
			 */
			private static final DateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm:ss");

				/**
				 * Shared comparator that orders a rule's restrictions, applied after each
				 * condition is added in convertContracts.
				 */
				private static final RuleRestrictionPriorityComparator ruleRestrictionPriorityComparator = new RuleRestrictionPriorityComparator();

				private static final RuleSettingsPriorityComparator ruleSettingsPriorityComparator = new RuleSettingsPriorityComparator();





				/**
				 * Returns the export documents; messages receives warnings for every skipped or
				 * unsupported source element. The three builder calls must stay in this order
				 * because createRequiredEntities reads categories that createRequiredDictionaries
				 * stores, and convertContracts looks up the properties entities.
				 */
				public static List<Document> convert(Document sourceDocument, List<Message> messages) throws Exception {
					Calendar startCalendar = Calendar.getInstance();

					// Clearing here means each call exports only the containers built in this
					// call.
					entityContainers.clear();
					dictionaryContainers.clear();

					createRequiredDictionaries(sourceDocument, messages);
					createRequiredEntities(sourceDocument, messages);
					convertContracts(sourceDocument, messages);

					Calendar endCalendar = Calendar.getInstance();

					System.out.println(String.format(" -> STARTED -> %s", DATE_FORMAT.format(startCalendar.getTime())));
					System.out.println(String.format(" -> FINISHED -> %s", DATE_FORMAT.format(endCalendar.getTime())));

						// Elapsed time is split by integer division; for 3725000 ms: 3725 s gives
						// hours 3725/3600 = 01, minutes 3725/60 % 60 = 02, seconds 3725 % 60 = 05.
						long estimatedTime = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();

						String hours = (String.format("%02d", (estimatedTime / 1000) / (3600)));
						String minutes = (String.format("%02d", ((estimatedTime / 1000) / (60)) % (60)));
						String seconds = (String.format("%02d", (estimatedTime / 1000) % (60)));

						System.out.println(String.format(" -> ESTIMATED TIME -> %s:%s:%s", hours, minutes, seconds));

					// Diagnostic dump of every condition name with its criterion strings, followed
					// by the flat set of criterion strings.
					for (Map.Entry<String, Set<String>> entry : map.entrySet()) {
						String key = entry.getKey();
						Set<String> value = entry.getValue();

						System.out.println("Name: " + key);
						for (String displayString : value) {
							System.out.println("\tDisp: " + displayString);
						}
					}

					for (String displayString : set) {
						System.out.println("Disp: " + displayString);
					}

					// Разбиение документов для выкладывания
					List<Document> convertDocuments = new ArrayList<Document>();
					// Both stay null until the first loop pass, where count 0 forces a new
					// document to be created.
					Document convertDocument = null;
					Element element = null;
					int count = 0;
					
					for (EntityContainer<? extends BaseEntity> entityContainer : entityContainers.values()) {
						// A new "objects" document starts when count is a multiple of the limit,
						// at 0 and again after 600 entries; count is reset to 0 there, so it never
						// exceeds the limit.
						if (count % MAX_ENTRIES_PER_DOCUMENT == 0) {
							count = 0;

							convertDocument = DocumentBuilderHelper.newDocument();
							convertDocuments.add(convertDocument);
													
							element = convertDocument.createElementNS(null, "objects");
							convertDocument.appendChild(element);
						}

						Element entityElement = createEntityContainerElement(convertDocument, entityContainer);

						element.appendChild(entityElement);
						// Rewritten on every append, so it finally holds the number of objects in
						// this document.
						element.setAttribute("totalCount", String.valueOf(count + 1));

						count++;
					}

					// The count is not reset before dictionaries, so they continue filling the
					// last entity document; with the three entities and two dictionaries built in
					// this class, one document with totalCount 5 results.
					for (BaseDictionary dictionaryContainer : dictionaryContainers.values()) {
						if (count % MAX_ENTRIES_PER_DOCUMENT == 0) {
							count = 0;

							convertDocument = DocumentBuilderHelper.newDocument();
							convertDocuments.add(convertDocument);
													
							element = convertDocument.createElementNS(null, "objects");
							convertDocument.appendChild(element);
						}

						Element dictionaryElement = createDictionatyContainerElement(convertDocument, dictionaryContainer);
						
						element.appendChild(dictionaryElement);
						element.setAttribute("totalCount", String.valueOf(count + 1));
						
						count++;
					}
					
					return convertDocuments;
				}

			/**
	 		 * Создает контейнер сущности
			 */
			private static final <T extends BaseEntity> EntityContainer<T> createEntityContainer(Class<T> entityClass, String uid) throws Exception {
				// Wraps a new entity of entityClass under the given uid and stamps audit fields
				// and a fresh version record.
				EntityContainer<T> entityContainer = new EntityContainer<>(entityClass, uid);

				entityContainer.setCreatedBy(IMPORTER);
				entityContainer.setModifiedBy(IMPORTER);

				VersionInfo versionInfo = entityContainer.getVersionInfo();

					// Each container gets its own random version uid, independent of the entity
					// uid.
					String versionInfoUid = UUIDGenerator.generate(false).toString();
					versionInfo.setUid(versionInfoUid);
					versionInfo.setCreatedBy(IMPORTER);
					versionInfo.setModifiedBy(IMPORTER);

					String dataSource = "file";
					versionInfo.setDataSource(dataSource);

				return entityContainer;
			}

			private static final <T extends BaseDictionary> T createDictionaryContainer(Class<T> dictionaryClass, String uid) throws Exception {
					// Reflective creation needs an accessible no-argument constructor in
					// dictionaryClass.
					T dictionaryContainer = dictionaryClass.newInstance();

					dictionaryContainer.setUid(uid);
					// The uid doubles as the dictionary code, so the code constants serve as both.
					dictionaryContainer.setCode(uid);
					dictionaryContainer.setCreatedBy(IMPORTER);
					dictionaryContainer.setModifiedBy(IMPORTER);


				return dictionaryContainer;
			}

			/**
	 		 * Создание XML-элемента контейнера сущности
			 */
			private static <T extends BaseEntity> Element createEntityContainerElement(Document convertDocument, EntityContainer<T> entityContainer) throws Exception {
				// Wraps one entity container as an "object" element for the output "objects" list.
				Element entityContainerElement = convertDocument.createElementNS(null, "object");

				// The class attribute names the generic container class, while dictionaries below
				// record their concrete class.
				entityContainerElement.setAttribute("class", EntityContainer.class.getName());
				entityContainer.toXML(entityContainerElement);

				return entityContainerElement;
			}

			private static <D extends BaseDictionary> Element createDictionatyContainerElement(Document convertDocument, D dictionaryContainer) throws Exception {
				Element dictionaryContainerElement = convertDocument.createElementNS(null, "object");

				// Dictionaries are written directly, so the concrete dictionary class is recorded.
				dictionaryContainerElement.setAttribute("class", dictionaryContainer.getClass().getName());
				dictionaryContainer.toXML(dictionaryContainerElement);

				return dictionaryContainerElement;
			}

			/**
			 * Создание нужных словарей
			 */
			private static void createRequiredDictionaries(Document sourceDocument, List<Message> messages) throws Exception {
				// Builds the fixed and percent air commission categories with English and Russian
				// display names; both are stored under their code constants for
				// createRequiredEntities to find.
				CommissionCategory airCommissionFixedCommissionCategoryContainer = createDictionaryContainer(CommissionCategory.class, AIR_COMMISSION_FIXED_COMMISSION_CATEGORY_CODE);
				airCommissionFixedCommissionCategoryContainer.getTranslations().put(new Locale("en"), "Air Commission Fixed");
				airCommissionFixedCommissionCategoryContainer.getTranslations().put(new Locale("ru", "RU"), "Комиссия авиа (фикс)");
				dictionaryContainers.put(AIR_COMMISSION_FIXED_COMMISSION_CATEGORY_CODE, airCommissionFixedCommissionCategoryContainer);

				CommissionCategory airCommissionPercentCommissionCategoryContainer = createDictionaryContainer(CommissionCategory.class, AIR_COMMISSION_PERCENT_COMMISSION_CATEGORY_CODE);
				airCommissionPercentCommissionCategoryContainer.getTranslations().put(new Locale("en"), "Air Commission Percent");
				airCommissionPercentCommissionCategoryContainer.getTranslations().put(new Locale("ru", "RU"), "Комиссия авиа (%)");
				dictionaryContainers.put(AIR_COMMISSION_PERCENT_COMMISSION_CATEGORY_CODE, airCommissionPercentCommissionCategoryContainer);
			}

			private static void createRequiredEntities(Document sourceDocument, List<Message> messages) throws Exception {
				// Builds the two commission-property entities that rule results point to: one for
				// fixed amounts and one for percentages.
				EntityContainer<CommissionProperties> airCommissionFixedCommissionPropertiesContainer = createEntityContainer(CommissionProperties.class, AIR_COMMISSION_FIXED_COMMISSION_PROPERTIES_UID);

				CommissionProperties airCommissionFixedCommissionProperties = airCommissionFixedCommissionPropertiesContainer.getEntity();

					// Looked up from dictionaryContainers, so createRequiredDictionaries must have
					// run first; otherwise this is null and toReference fails.
					CommissionCategory airCommissionFixedCommissionCategory = (CommissionCategory) dictionaryContainers.get(AIR_COMMISSION_FIXED_COMMISSION_CATEGORY_CODE);

					airCommissionFixedCommissionProperties.setCategory((DictionaryReference<CommissionCategory>) airCommissionFixedCommissionCategory.toReference());
					airCommissionFixedCommissionProperties.setDisplayName("Комиссия авиа (фикс)");
					airCommissionFixedCommissionProperties.setBspCommission(true);
					// Rate false marks this as the fixed-amount variant; the percent variant below
					// sets true.
					airCommissionFixedCommissionProperties.setRate(false);
					airCommissionFixedCommissionProperties.setRoundingMode(RoundingMode.MATH);
					airCommissionFixedCommissionProperties.setRoundingValue(RoundingValue.V_0_0_1);

				entityContainers.put(AIR_COMMISSION_FIXED_COMMISSION_PROPERTIES_UID, airCommissionFixedCommissionPropertiesContainer);

				EntityContainer<CommissionProperties> airCommissionPercentCommissionPropertiesContainer = createEntityContainer(CommissionProperties.class, AIR_COMMISSION_PERCENT_COMMISSION_PROPERTIES_UID);

				CommissionProperties airCommissionPercentCommissionProperties = airCommissionPercentCommissionPropertiesContainer.getEntity();

					CommissionCategory airCommissionPercentCommissionCategory = (CommissionCategory) dictionaryContainers.get(AIR_COMMISSION_PERCENT_COMMISSION_CATEGORY_CODE);

					airCommissionPercentCommissionProperties.setCategory((DictionaryReference<CommissionCategory>) airCommissionPercentCommissionCategory.toReference());
					airCommissionPercentCommissionProperties.setDisplayName("Комиссия авиа (%)");
					airCommissionPercentCommissionProperties.setBspCommission(true);
					airCommissionPercentCommissionProperties.setRate(true);
					airCommissionPercentCommissionProperties.setRoundingMode(RoundingMode.MATH);
					airCommissionPercentCommissionProperties.setRoundingValue(RoundingValue.V_0_0_1);

				entityContainers.put(AIR_COMMISSION_PERCENT_COMMISSION_PROPERTIES_UID, airCommissionPercentCommissionPropertiesContainer);
			}

			public static void convertContracts(Document sourceDocument, List<Message> messages) throws Exception {
				// A new random uid per call, so each conversion produces a distinct contract.
				String uid = UUIDGenerator.generate(false).toString();
				EntityContainer<Contract> contractContainer = createEntityContainer(Contract.class, uid);

				Contract contract = contractContainer.getEntity();

				// One vendor contract collects the rules of all "r" elements in the source.
				contract.setContractType(ContractType.VENDOR);

				// getElementsByTagName searches all descendants in document order, not only direct
				// children; the same holds for "t" and "a" below.
				NodeList sourceRNodeList = sourceDocument.getElementsByTagName("r");

				for (int i = 0; i < sourceRNodeList.getLength(); i++) {
					Element sourceRElement = (Element) sourceRNodeList.item(i);

					// Both stay null when the attribute is blank, giving a rule with an open-ended
					// period.
					Date periodBegin = null;
					Date periodEnd = null;

					String periodBeginString = XHelper.readString(sourceRElement, "@FDate");

					if (!TextUtil.isBlank(periodBeginString)) {
						try {
							periodBegin = ALBION_DATE_FORMAT.parse(periodBeginString.trim());

						} catch (ParseException exception) {
							messages.add(MessageHelper.createWarningMessage("Не удалось определить начальную дату правила", String.format("Значение \"%s\" не является датой", periodBeginString.trim()), new Object[]{sourceRElement}));

							// A bad date skips the whole "r" element, including all its "t"
							// children.
							continue;
						}
					}

					String periodEndString = XHelper.readString(sourceRElement, "@TDate");

					if (!TextUtil.isBlank(periodEndString)) {
						try {
							periodEnd = ALBION_DATE_FORMAT.parse(periodEndString.trim());

						} catch (ParseException exception) {
							messages.add(MessageHelper.createWarningMessage("Не удалось определить конечную дату правила", String.format("Значение \"%s\" не является датой", periodEndString.trim()), new Object[]{sourceRElement}));

							continue;
						}
					}

					String commissionValueString = XHelper.readString(sourceRElement, "@Rate");

					if (TextUtil.isBlank(commissionValueString)) {
						messages.add(MessageHelper.createWarningMessage("Не удалось определить величину комиссии", String.format("Объект \"r\" не содержит атрибут \"Rate\" либо он пустой"), new Object[]{sourceRElement}));

						continue;
					}

					BigDecimal commissionValue = null;

					try {
						// BigDecimal rejects non-numeric text with NumberFormatException, which is
						// turned into a warning.
						commissionValue = new BigDecimal(commissionValueString.trim());

					} catch (NumberFormatException exception) {
						messages.add(MessageHelper.createWarningMessage("Не удалось определить величину комиссии", String.format("Значение \"%s\" не является числом", commissionValueString.trim()), new Object[]{sourceRElement}));

						continue;
					}

						// compareTo rather than equals, so "0", "0.0" and "0.00" are all treated
						// as zero and skipped.
						if (commissionValue.compareTo(BigDecimal.ZERO) == 0) {
							messages.add(MessageHelper.createWarningMessage("Правило не было добавлено", String.format("Правило с величиной комиссии равной 0 не имеют смысла"), new Object[]{sourceRElement}));

							continue;
						}

					// Each "t" element becomes one RuleSettings that shares the period and
					// commission value of its "r" parent.
					NodeList sourceTNodeList = sourceRElement.getElementsByTagName("t");

					for (int j = 0; j < sourceTNodeList.getLength(); j++) {
						Element sourceTElement = (Element) sourceTNodeList.item(j);

						String commissionTypeString = XHelper.readString(sourceTElement, "@RateType");

						if (TextUtil.isBlank(commissionTypeString)) {
							messages.add(MessageHelper.createWarningMessage("Не удалось определить тип комиссии", String.format("Объект \"t\" не содержит атрибут \"RateType\" либо он пустой"), new Object[]{sourceTElement}));

							continue;
						}

							// Chooses which commission-properties entity the result targets; every
							// branch either assigns it or continues, so it is set by the time it
							// is used.
							EntityContainer<CommissionProperties> commissionPropertiesContainer = null;

							// Text compared here is the raw attribute value, while warnings print
							// it trimmed.
							if (TextUtil.isSame(commissionTypeString, "ставка на БСО")) {
								commissionPropertiesContainer = (EntityContainer<CommissionProperties>) entityContainers.get(AIR_COMMISSION_FIXED_COMMISSION_PROPERTIES_UID);

							} else if (TextUtil.isSame(commissionTypeString, "% на БСО")) {
								commissionPropertiesContainer = (EntityContainer<CommissionProperties>) entityContainers.get(AIR_COMMISSION_PERCENT_COMMISSION_PROPERTIES_UID);

									// Percent commissions are accepted only with calculation basis
									// "TR"; any other value skips this "t" element.
									String commissionCalculationBasisString = XHelper.readString(sourceTElement, "@RateSubType");

									if (!TextUtil.isSame(commissionCalculationBasisString, "TR")) {
										messages.add(MessageHelper.createWarningMessage("Не удалось определить базу расчета комиссии", String.format("База расчета комиссии \"%s\" не поддерживается", commissionCalculationBasisString.trim()), new Object[]{sourceTElement}));

										continue;
									}

							} else {
								messages.add(MessageHelper.createWarningMessage("Не удалось определить тип комиссии", String.format("Тип комиссии \"%s\" не поддерживается", commissionTypeString.trim()), new Object[]{sourceTElement}));

								continue;
							}

						// Restrictions from all usable "a" elements of this "t"; an empty list
						// yields a rule with no restrictions.
						List<RuleRestriction> ruleRestrictions = new ArrayList<>();

						NodeList sourceANodeList = sourceTElement.getElementsByTagName("a");

						for (int k = 0; k < sourceANodeList.getLength(); k++) {
							Element sourceAElement = (Element) sourceANodeList.item(k);

							String nameString = XHelper.readString(sourceAElement, "@Name");

							if (TextUtil.isBlank(nameString)) {
								messages.add(MessageHelper.createWarningMessage("Не удалось определить тип условия", String.format("Объект \"a\" не содержит атрибут \"Name\" либо он пустой"), new Object[]{sourceAElement}));

								continue;
							}

							// Each "a" needs a "tt" child with a "Disp" criterion and a "c" child
							// with a "Condition" value; any missing piece skips only that "a".
							Element sourceTTElement = XmlUtil.getElement(sourceAElement, "tt");

								if (sourceTTElement == null) {
									messages.add(MessageHelper.createWarningMessage("Не удалось определить критерий условия", String.format("Объект \"a\" не содержит элемент \"tt\""), new Object[]{sourceAElement}));

									continue;
								}

							String displayString = XHelper.readString(sourceTTElement, "@Disp");

							if (TextUtil.isBlank(displayString)) {
								messages.add(MessageHelper.createWarningMessage("Не удалось определить критерий условия", String.format("Объект \"tt\" не содержит атрибут \"Disp\" либо он пустой"), new Object[]{sourceTTElement}));

								continue;
							}

							Element sourceCElement = XmlUtil.getElement(sourceTTElement, "c");

								if (sourceCElement == null) {
									messages.add(MessageHelper.createWarningMessage("Не удалось определить значения условия", String.format("Объект \"tt\" не содержит элемент \"c\""), new Object[]{sourceTTElement}));

									continue;
								}

							String conditionsString = XHelper.readString(sourceCElement, "@Condition");

							if (TextUtil.isBlank(conditionsString)) {
								messages.add(MessageHelper.createWarningMessage("Не удалось определить значения условия", String.format("Объект \"c\" не содержит атрибут \"Condition\" либо он пустой"), new Object[]{sourceCElement}));

								continue;
							}

							// Returns zero or one restriction depending on whether the name and
							// criterion are supported.
							List<RuleRestriction> restrictions = createRuleRestriction(sourceAElement, nameString.trim(), displayString.trim(), conditionsString.trim(), messages);

							ruleRestrictions.addAll(restrictions);

								// Re-sorted after every addition; Collections.sort is stable, so
								// restrictions of equal priority keep their source order.
								Collections.sort(ruleRestrictions, ruleRestrictionPriorityComparator);
						}

						RuleResultValue ruleResultValue = new RuleResultValue();

						// The commission is stored as a double, so BigDecimal precision beyond a
						// double is lost here.
						ruleResultValue.setValue(commissionValue.doubleValue());
						// The result points to the fixed or percent properties entity, which
						// decides how the value is read.
						ruleResultValue.setTarget(commissionPropertiesContainer.toReference());

						RuleResult ruleResult = new RuleResult();

						ruleResult.setAction(Actions.SIMPLE_COMMISSION);
						ruleResult.setValue(ruleResultValue);

						RuleSettings ruleSettings = new RuleSettings();

						// The restrictions, period and single commission result form one rule on
						// the contract.
						ruleSettings.setTarget(Targets.PRODUCT_COMMISSION);
						ruleSettings.setPeriodBegin(periodBegin);
						ruleSettings.setPeriodEnd(periodEnd);
						ruleSettings.getRestrictions().addAll(ruleRestrictions);
						ruleSettings.getResults().add(ruleResult);

							// The rule set is created lazily on the first accepted rule, so a
							// source with no accepted rules leaves the contract without one.
							if (contract.getRuleSet() == null) {
								RuleSet ruleSet = new RuleSet();
								contract.setRuleSet(ruleSet);
							}

						contract.getRuleSet().getRules().add(ruleSettings);
					}
				} // for

			// The contract is registered only after all "r" elements are processed, even when no
			// rule was added.
			entityContainers.put(uid, contractContainer);
		}

		/**
		 * Maps one source condition to rule restrictions from its name, criterion and condition
		 * text; it also records the name and criterion for the diagnostic printout in convert.
		 * Unsupported combinations add a warning and return an empty list.
		 */
		private static List<RuleRestriction> createRuleRestriction(Element sourceElement, String nameString, String displayString, String conditionsString, List<Message> messages) throws Exception {
			Set<String> displayStrings = map.get(nameString);

				if (displayStrings == null) {
					displayStrings = new TreeSet<>();
					map.put(nameString, displayStrings);
				}

			displayStrings.add(displayString);
			set.add(displayString);

			List<RuleRestriction> ruleRestrictions = new ArrayList<>();

			// These names are ignored on purpose: no restriction and no warning.
			if (TextUtil.isSame(nameString, "Вид выручки") || TextUtil.isSame(nameString, "Вид расписания")) {
				// Не трогаем

			} else if (TextUtil.isSame(nameString, "Класс бронирования")) {
				// Booking classes only support the list criterion; "Y;C;J" becomes BOOKING_CLASSES
				// CONFINED_TO [Y, C, J].
				if (TextUtil.isSame(displayString, DISPLAY_FROM_LIST)) {
					RuleRestriction ruleRestriction = new RuleRestriction();

					ruleRestriction.setProperty(Properties.BOOKING_CLASSES);
					ruleRestriction.setCondition(Conditions.CONFINED_TO);
					ruleRestriction.setValue(split(conditionsString.trim()));

					ruleRestrictions.add(ruleRestriction);

				} else {
					messages.add(MessageHelper.createWarningMessage("Не удалось определить критерий условия", String.format("Критерий условия \"%s\" для типа условия \"%s\" не поддерживается", displayString.trim(), nameString.trim()), new Object[]{sourceElement}));
				}

			} else if (TextUtil.isSame(nameString, "Код перевозчика")) {
				// "=" gives a one-element list without splitting, while the list criterion splits
				// on ";" and uses INCLUDE instead of CONFINED_TO.
				if (TextUtil.isSame(displayString, DISPLAY_EQUALS)) {
					RuleRestriction ruleRestriction = new RuleRestriction();

					ruleRestriction.setProperty(Properties.AIRLINES);
					ruleRestriction.setCondition(Conditions.CONFINED_TO);
					ruleRestriction.setValue(Arrays.asList(conditionsString.trim()));

					ruleRestrictions.add(ruleRestriction);

				} else if (TextUtil.isSame(displayString, DISPLAY_CONTAINS_FROM_LIST)) {
					RuleRestriction ruleRestriction = new RuleRestriction();

					ruleRestriction.setProperty(Properties.AIRLINES);
					ruleRestriction.setCondition(Conditions.INCLUDE);
					ruleRestriction.setValue(split(conditionsString.trim()));

					ruleRestrictions.add(ruleRestriction);

				} else {
					messages.add(MessageHelper.createWarningMessage("Не удалось определить критерий условия", String.format("Критерий условия \"%s\" для типа условия \"%s\" не поддерживается", displayString.trim(), nameString.trim()), new Object[]{sourceElement}));
				}

			} else if (TextUtil.isSame(nameString, "НулевойТариф")) {
				if (TextUtil.isSame(displayString, DISPLAY_EQUALS)) {
					// Only "Y" is supported, turning the condition into a FARE EQUALS 0.0
					// restriction.
					if (TextUtil.isSame(conditionsString, "Y")) {
						RuleRestriction ruleRestriction = new RuleRestriction();

						ruleRestriction.setProperty(Properties.FARE);
						ruleRestriction.setCondition(Conditions.EQUALS);
						ruleRestriction.setValue(0D);

						ruleRestrictions.add(ruleRestriction);

					} else {
						messages.add(MessageHelper.createWarningMessage("Не удалось определить значение условия", String.format("Значение условия \"%s\" для типа условия \"%s\" не поддерживается", conditionsString.trim(), nameString.trim()), new Object[]{sourceElement}));
					}

				} else {
					messages.add(MessageHelper.createWarningMessage("Не удалось определить критерий условия", String.format("Критерий условия \"%s\" для типа условия \"%s\" не поддерживается", displayString.trim(), nameString.trim()), new Object[]{sourceElement}));
				}

			} else if (TextUtil.isSame(nameString, "Операция") || TextUtil.isSame(nameString, "Поставщик")) {
				// Не трогаем

			} else if (TextUtil.isSame(nameString, "Расчетный код ТКП,BSP")) {
				// Settlement numbers are translated to airline codes, preferring IATA, then CRT,
				// as passed to getCodeVariant.
				List<String> codes = new ArrayList<>();

				for (String number : split(conditionsString.trim())) {
					boolean found = false;

					Airline airline = DictHelper.findAirlineByNumber(number);

						// When the number is not in the dictionary no warning is added; the number
						// is kept silently through the found flag below.
						if (airline != null) {
							String code = DictHelper.getCodeVariant(airline, Arrays.asList(CodeSystem.IATA, CodeSystem.CRT));

							if (!TextUtil.isBlank(code)) {
								codes.add(code);

								found = true;

							} else {
								messages.add(MessageHelper.createWarningMessage("Не удалось определить код авикомпании. Вместо кода будет использован номер авиакомпании", String.format("Авиакомпания с номером \"%s\" не была найдена в справочнике", number), new Object[]{sourceElement}));
							}
						}

					// Falls back to the raw number, so codes has exactly one entry per non-blank
					// list item.
					if (!found) {
						codes.add(number);
					}
				}

				// Always added, even when splitting left codes empty, for example for a condition
				// of only separators.
				RuleRestriction ruleRestriction = new RuleRestriction();

				ruleRestriction.setProperty(Properties.CARRIERS);
				ruleRestriction.setCondition(Conditions.INCLUDE);
				ruleRestriction.setValue(codes);

				ruleRestrictions.add(ruleRestriction);

			} else {
				messages.add(MessageHelper.createWarningMessage("Не удалось определить тип условия", String.format("Тип условия \"%s\" не поддерживается", nameString), new Object[]{sourceElement}));
			}

			return ruleRestrictions;
		}

		/**
		 * Splits on ";", trims each entry and drops blank ones; "Y; C ;;J" gives [Y, C, J].
		 */
		private static List<String> split(String text) {
			List<String> list = new ArrayList<>();

			String[] entries = text.split(";");

			for (String entry : entries) {
				if (!TextUtil.isBlank(entry)) {
					list.add(entry.trim());
				}
			}

			return list;
		}

		/**
		 * Parses a source file namespace-aware; setFeature throws if the JAXP implementation in
		 * use does not recognise one of these feature names.
		 */
		public static Document getSourceDocument(File file) throws Exception {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilderFactory.setNamespaceAware(true);
			// Внешние сущности и DTD не загружаются
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			documentBuilderFactory.setExpandEntityReferences(false);

			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();

			Document document = documentBuilder.parse(file);

			return document;
		}

		/**
		 * Serialises a node without an XML declaration; the bytes are written and decoded as
		 * UTF-8, so non-ASCII text such as the Russian names round-trips.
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
		 * Produces an indented tree of node names, starting at depth 0.
		 */
		public static String toStructure(Node node) throws Exception {
			return toStructure(node, 0);
		}

		/**
		 * Recurses over all child nodes, text and comments included, indenting four spaces per
		 * level; a document with root "objects" holding one "object" gives "#document", "
		 * objects", "        object" on separate lines.
		 */
		public static String toStructure(Node node, int depth) throws Exception {
			StringBuilder stringBuilder = new StringBuilder();

			stringBuilder.append(TextUtil.repeat("    ", depth));
			stringBuilder.append(node.getNodeName());
			stringBuilder.append("\n");

			NodeList children = node.getChildNodes();

			for (int i = 0; i < children.getLength(); i++) {
				stringBuilder.append(toStructure(children.item(i), depth + 1));
			}

			return stringBuilder.toString();
		}

		/**
		 * Prints both documents twice, as serialised XML and as a name tree, under four banner
		 * lines.
		 */
		public static void verbose(Document sourceDocument, Document convertDocument) throws Exception {
			StringBuilder stringBuilder = new StringBuilder();

			stringBuilder.append("= SOURCE STRING ===============================");
			stringBuilder.append("\n");
			stringBuilder.append(toString(sourceDocument));
			stringBuilder.append("= CONVERT STRING ==============================");
			stringBuilder.append("\n");
			stringBuilder.append(toString(convertDocument));
			stringBuilder.append("= SOURCE STRUCTURE ============================");
			stringBuilder.append("\n");
			stringBuilder.append(toStructure(sourceDocument));
			stringBuilder.append("= CONVERT STRUCTURE ===========================");
			stringBuilder.append("\n");
			stringBuilder.append(toStructure(convertDocument));

			System.out.println(stringBuilder.toString());
		}

		/**
		 * Orders restrictions by property: CARRIERS 1, AIRLINES 2, BOOKING_CLASSES 4, FARE 8, and
		 * any other property 0, so a property not listed here sorts first.
		 */
		static class RuleRestrictionPriorityComparator implements Comparator<RuleRestriction> {
			private int getPriority(RuleRestriction ruleRestriction) {
				RuleProperty ruleProperty = ruleRestriction.getProperty();

					if (ruleProperty == Properties.CARRIERS) {
						return 1;

					} else if (ruleProperty == Properties.AIRLINES) {
						return 2;

					} else if (ruleProperty == Properties.BOOKING_CLASSES) {
						return 4;

					} else if (ruleProperty == Properties.FARE) {
						return 8;
					}

				return 0;
			}

			/**
			 * The difference is reduced to its sign; comparing FARE with CARRIERS gives 8 - 1 = 7,
			 * which becomes 1, so CARRIERS sorts first.
			 */
			public int compare(RuleRestriction o1, RuleRestriction o2) {
			   int result = getPriority(o1) - getPriority(o2);

				return (result != 0) ? result / Math.abs(result) : 0;
			}
		}

		/**
		 * Scores rule settings by OR-ing one bit per restriction property present, so repeated
		 * properties do not raise the score; CARRIERS plus FARE gives 1 | 8 = 9.
		 */
		static class RuleSettingsPriorityComparator implements Comparator<RuleSettings> {
			private int getPriority(RuleSettings ruleSettings) {
				int priority = 0;

					for (RuleRestriction ruleRestriction : ruleSettings.getRestrictions()) {
						RuleProperty ruleProperty = ruleRestriction.getProperty();

							if (ruleProperty == Properties.CARRIERS) {
								priority = priority | 1;

							} else if (ruleProperty == Properties.BOOKING_CLASSES) {
								priority = priority | 2;

							} else if (ruleProperty == Properties.AIRLINES) {
								priority = priority | 4;

							} else if (ruleProperty == Properties.FARE) {
								priority = priority | 8;
							}
					}

				return priority;
			}

			/**
			 * Operands are swapped so higher scores sort first; a score-9 rule precedes a
			 * BOOKING_CLASSES-only rule scoring 2.
			 */
			public int compare(RuleSettings o1, RuleSettings o2) {
			   int result = getPriority(o2) - getPriority(o1);

				return (result != 0) ? result / Math.abs(result) : 0;
			}
		}
	}
