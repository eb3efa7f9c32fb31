/*
 * Turns rows of an XML sheet, each a Row element holding Cell/Data children, into the dates,
 * restrictions and commission results of a RuleSettings. Each RowType constant recognises one kind
 * of row by a label in its cells and writes what it parses into the rule passed in. The static
 * helpers read cell text, find labels and split prefixed values. Several row types share one
 * TCH_ROUTE restriction, which getRouteRestrictions finds or creates, and each fills its own
 * fields of the TchRouteRestrictions it holds. Commission rows fill a table sized by the fops
 * list, so commission rows of one rule accumulate in a single FOP_COMMISSION result.
 */
package com.evtavan.xtrip.server.fx.async.entityactions.contract;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.rules.standard.Actions;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.RuleAttributes;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.rules.standard.TchRouteRestrictions;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class TchDataImportHelper {

	/**
	 * Shared by the enum constants to log parse problems that are not fatal, such as an unreadable
	 * departure date.
	 */
	static Logger log = LoggerFactory.getLogger(TchDataImportHelper.class);

	/**
	 * Each constant pairs a detector, isApplicable, with a parser, analizeData, that mutates the
	 * rule it is given. When a row is applicable but lacks the expected text, most parsers throw
	 * an Exception built by buildLogErrorMessage. Detectors match substrings, so one row can
	 * satisfy several constants; TchTelexNo and IssueDate both key on the same label.
	 */
	enum RowType {
		TchTelexNo() {
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				// Takes the last cell containing the label, then its first "№ " followed by
				// digits, commas or hyphens; substring(2) drops the two-character "№ " prefix, so
				// "№ 12-3" stores "12-3".
				String telexNo = getRecordValue(row, "№ п/п.", "№ [0-9,\\-]+");
				if (telexNo == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}
				rule.getAttributes().put(RuleAttributes.TCH_TELEX_NO.name(), telexNo.substring(2));
			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "№ п/п.");
			}
		},
		IssueDate() {
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				// Reads the same labelled cell as TchTelexNo but keeps only its first dd.MM.yyyy
				// date, which becomes the rule's revision date.
				String date = getRecordValue(row, "№ п/п.", "[0-9]{2}\\.[0-9]{2}\\.[0-9]{4}");
				if (date == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}
				// Malformed text makes parse throw ParseException, which propagates to the caller
				// like the other failures of this method.
				Date issueDate = new SimpleDateFormat("dd.MM.yyyy").parse(date);
				if (issueDate == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}
				rule.setRevisionDate(issueDate);
			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "№ п/п.");
			}
		},
		ActionPeriod() {
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				// The start date is required; the pattern includes the two-character "с " prefix
				// so that only a start date matches, and substring(2) strips that prefix before
				// parsing.
				String startDateStr = getRecordValue(row, "Период действия", "с [0-9]{2}\\.[0-9]{2}\\.[0-9]{4}");
				if (startDateStr == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}
				Date startDate = new SimpleDateFormat("dd.MM.yyyy").parse(startDateStr.substring(2));
				if (startDate == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}
				rule.setPeriodBegin(startDate);
				// The end date is optional: with no "по " date the method returns, and any
				// periodEnd already on the rule is left unchanged; substring(3) strips the
				// three-character prefix.
				String endDateStr = getRecordValue(row, "Период действия", "по [0-9]{2}\\.[0-9]{2}\\.[0-9]{4}");
				if (endDateStr == null) {
					return;
				}
				Date endDate = new SimpleDateFormat("dd.MM.yyyy").parse(endDateStr.substring(3));
				if (endDate == null) {
					return;
				}
				rule.setPeriodEnd(endDate);
			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "Период действия");
			}
		},
		Transportation() {
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				// Prefixes are tried in this order against each cell's trimmed text, and the first
				// cell that starts with any of them decides the type.
				RecordValue recordValue = getRecordValue(row, new String[] {"Все:", "За пределы СНГ:", "В пределах СНГ:",
						"За пределы страны:", "В пределах страны:"});
				if (recordValue == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}
				// The restriction is built before the type is known, but "Все:" returns before it
				// is added, so an unrestricted row leaves no TRANSPORTATION_TYPE restriction on
				// the rule.
				RuleRestriction rr = new RuleRestriction();
				rr.setProperty(Properties.TRANSPORTATION_TYPE);
				rr.setValue(null);
				String restrictionType = recordValue.getRestrictionType();
				if ("Все:".equals(restrictionType)) {
					return;
				}

				// The two CIS conditions keep a null value; the two country conditions carry the
				// text after the prefix, leading space included, for example " RU" from "В
				// пределах страны: RU".
				if ("За пределы СНГ:".equals(restrictionType)) {
					rr.setCondition(Conditions.TRANSPORTATION_OUTSIDE_CIS);
				} else if ("В пределах СНГ:".equals(restrictionType)) {
					rr.setCondition(Conditions.TRANSPORTATION_INSIDE_CIS);
				} else if ("В пределах страны:".equals(restrictionType)) {
					rr.setCondition(Conditions.TRANSPORTATION_INSIDE_COUNTRY);
					rr.setValue(recordValue.getRestrictionValue());
				} else if ("За пределы страны:".equals(restrictionType)) {
					rr.setCondition(Conditions.TRANSPORTATION_OUTSIDE_COUNTRY);
					rr.setValue(recordValue.getRestrictionValue());
				}
				rule.getRestrictions().add(rr);
			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "Перевозки");
			}
		},
		ConditionType() {
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				// The whole-trip phrase is tested before the segment phrase, so a row containing
				// both counts as whole-trip. Either branch sets the condition on the shared route
				// restriction and mirrors it in the appliedToSegment flag.
				boolean all = isRecordContains(row, "перевозка полностью удовлетворяющая условиям");
				if (all) {
					RuleRestriction rr = getRouteRestrictions(rule);
					rr.setCondition(Conditions.TCH_ROUTE_ALL);
					((TchRouteRestrictions)rr.getValue()).setAppliedToSegment(false);
					return;
				}
				boolean segment = isRecordContains(row, "перевозка, содержащая участок");
				if (segment) {
					RuleRestriction rr = getRouteRestrictions(rule);
					rr.setCondition(Conditions.TCH_ROUTE_SEGMENT);
					((TchRouteRestrictions)rr.getValue()).setAppliedToSegment(true);
					return;
				}

				// The label was present but neither phrase was, so the row is rejected.
				throw new Exception(buildLogErrorMessage(this, row, rule));
			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "Тип условий");
			}

		},
		Interline() {

			@Override
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				RecordValue recordValue = getRecordValue(row, new String[] {"Все:", "Нет:",
						"Включая интерлайн с:", "Только интерлайн с:"});
						if (recordValue == null) {
							throw new Exception(buildLogErrorMessage(this, row, rule));
						}
						// Interline settings live in the shared TCH_ROUTE restriction, not in a
						// restriction of their own.
						RuleRestriction rr = getRouteRestrictions(rule);
						TchRouteRestrictions val = (TchRouteRestrictions)rr.getValue();
						// The value is cleared first, so re-reading a row never keeps an earlier
						// list; "Все:" and "Нет:" leave it null.
						val.setInterlineValue(null);
						String restrictionType = recordValue.getRestrictionType();
						if ("Все:".equals(restrictionType)) {
							val.setInterlineRestriction(TchRouteRestrictions.InterlineRestriction.ALL);
							return;
						}

						if ("Нет:".equals(restrictionType)) {
							val.setInterlineRestriction(TchRouteRestrictions.InterlineRestriction.NONE);
						} else if ("Только интерлайн с:".equals(restrictionType)) {
							val.setInterlineRestriction(TchRouteRestrictions.InterlineRestriction.ONLY);
							val.setInterlineValue(recordValue.getRestrictionValue());
						} else if ("Включая интерлайн с:".equals(restrictionType)) {
							val.setInterlineRestriction(TchRouteRestrictions.InterlineRestriction.INCLUDING);
							val.setInterlineValue(recordValue.getRestrictionValue());
						}
			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "Интерлайн");
			}
		},
		Validators(){
			@Override
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				RecordValue recordValue = getRecordValue(row, new String[] {"Все:", "Кроме кодов пунктов продажи:", "Коды пунктов продажи:"});
				if (recordValue == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}

				// As in Transportation, "Все:" returns before the restriction is added, so only
				// explicit code lists restrict the validator.
				RuleRestriction rr = new RuleRestriction();
				rr.setProperty(Properties.VALIDATOR);
				rr.setValue(null);
				String restrictionType = recordValue.getRestrictionType();
				if ("Все:".equals(restrictionType)) {
					return;
				}

				// The raw text after the prefix is stored as is; splitting it into individual
				// codes is left to whoever evaluates the restriction.
				if ("Коды пунктов продажи:".equals(restrictionType)) {
					rr.setCondition(Conditions.EQUALS);
					rr.setValue(recordValue.getRestrictionValue());
				} else if ("Кроме кодов пунктов продажи:".equals(restrictionType)) {
					rr.setCondition(Conditions.NOT_EQUALS);
					rr.setValue(recordValue.getRestrictionValue());
				}
				rule.getRestrictions().add(rr);

			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "Пункты продажи");
			}

		},
		Routes() {
			@Override
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				RecordValue recordValue = getRecordValue(row, new String[] {"Все:", "Только:", "Кроме:", "Начинается из:"});
				if (recordValue == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}

				// Routes, Flight, DepartureDate, DepartureDay, BookingClass and TariffCode all
				// write into the one TchRouteRestrictions object created by getRouteRestrictions.
				RuleRestriction rr = getRouteRestrictions(rule);
				TchRouteRestrictions val =(TchRouteRestrictions)rr.getValue(); 
				// The restriction is reset to ALL with no value before the row is read, so a later
				// row of the same kind fully replaces an earlier one.
				val.setRouteRestriction(TchRouteRestrictions.RouteRestriction.ALL);
				val.setRouteValue(null);
				String restrictionType = recordValue.getRestrictionType();
				if ("Все:".equals(restrictionType)) {
					return;
				}

				if ("Только:".equals(restrictionType)) {
					val.setRouteRestriction(TchRouteRestrictions.RouteRestriction.ONLY);
					val.setRouteValue(recordValue.getRestrictionValue());
				} else if ("Кроме:".equals(restrictionType)) {
					val.setRouteRestriction(TchRouteRestrictions.RouteRestriction.EXCEPT);
					val.setRouteValue(recordValue.getRestrictionValue());
				} else if ("Начинается из:".equals(restrictionType)) {
					val.setRouteRestriction(TchRouteRestrictions.RouteRestriction.START);
					val.setRouteValue(recordValue.getRestrictionValue());
				}
			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "Маршруты");
			}

		},
		Flight() {
			@Override
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				RecordValue recordValue = getRecordValue(row, new String[] {"Все:", "Номера рейсов:", "Кроме:"});
				if (recordValue == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}

				RuleRestriction rr = getRouteRestrictions(rule);
				TchRouteRestrictions val =(TchRouteRestrictions)rr.getValue(); 
				val.setFlightNumbersRestriction(TchRouteRestrictions.FlightNumbersRestriction.ALL);
				val.setFlightNumbersValue(null);
				String restrictionType = recordValue.getRestrictionType();
				if ("Все:".equals(restrictionType)) {
					return;
				}

				if ("Номера рейсов:".equals(restrictionType)) {
					val.setFlightNumbersRestriction(TchRouteRestrictions.FlightNumbersRestriction.ONLY);
					val.setFlightNumbersValue(recordValue.getRestrictionValue());
				} else if ("Кроме:".equals(restrictionType)) {
					val.setFlightNumbersRestriction(TchRouteRestrictions.FlightNumbersRestriction.EXCEPT);
					val.setFlightNumbersValue(recordValue.getRestrictionValue());
				}
			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "Рейсы");
			}

		},
		DepartureDate() {
			@Override
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				RecordValue recordValue = getRecordValue(row, new String[] {"Все:", "Дата вылета:", "Кроме:", "Состоит из:"});
				if (recordValue == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}

				RuleRestriction rr = getRouteRestrictions(rule);
				TchRouteRestrictions val =(TchRouteRestrictions)rr.getValue(); 
				val.setDepartureDatesRestriction(TchRouteRestrictions.DepartureDatesRestriction.ALL);
				val.setDepartureDatesFromValue(null);
				val.setDepartureDatesToValue(null);
				// Dates are taken from the value before the type is looked at, so trailing dates
				// are stored even when the type is "Все:". The "с" and "по" dates are searched
				// independently; either may be absent.
				String value = recordValue.getRestrictionValue();
				if (value != null) {
					Pattern p = Pattern.compile("с [0-9]{2}\\.[0-9]{2}\\.[0-9]{4}");
					Matcher m = p.matcher(value);
					if (m.find()) {
						try {
							// substring(2) strips "с "; a ParseException is only logged, which
							// leaves the from-date null instead of failing the row.
							val.setDepartureDatesFromValue(new SimpleDateFormat("dd.MM.yyyy").parse(m.group().substring(2)));
						} catch (ParseException e) {
							log.error("Error ocured during parcing departure date");
						}
					}
				}
				if (value != null) {
					Pattern p = Pattern.compile("по [0-9]{2}\\.[0-9]{2}\\.[0-9]{4}");
					Matcher m = p.matcher(value);
					if (m.find()) {
						try {
							// substring(3) strips "по "; as with the start date, a parse failure
							// is only logged and the to-date stays null.
							val.setDepartureDatesToValue(new SimpleDateFormat("dd.MM.yyyy").parse(m.group().substring(3)));
						} catch (ParseException e) {
							log.error("Error ocured during parcing departure date");
						}
					}
				}

				String restrictionType = recordValue.getRestrictionType();
				if ("Все:".equals(restrictionType)) {
					return;
				}

				// These branches set only the restriction kind, because the dates were already
				// stored above.
				if ("Дата вылета:".equals(restrictionType)) {
					val.setDepartureDatesRestriction(TchRouteRestrictions.DepartureDatesRestriction.ONLY);
				} else if ("Кроме:".equals(restrictionType)) {
					val.setDepartureDatesRestriction(TchRouteRestrictions.DepartureDatesRestriction.EXCEPT);
				} else if ("Состоит из:".equals(restrictionType)) {
					val.setDepartureDatesRestriction(TchRouteRestrictions.DepartureDatesRestriction.CONSIST_OF);
				}

			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "Дата вылета");
			}
		},
		DepartureDay() {
			@Override
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				RecordValue recordValue = getRecordValue(row, new String[] {"Все:", "День недели вылета:", "Кроме:"});
				if (recordValue == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}

				RuleRestriction rr = getRouteRestrictions(rule);
				TchRouteRestrictions val =(TchRouteRestrictions)rr.getValue(); 
				val.setDepartureDaysRestriction(TchRouteRestrictions.DepartureDaysRestriction.ALL);
				val.setDepartureDaysValue(null);
				String restrictionType = recordValue.getRestrictionType();
				if ("Все:".equals(restrictionType)) {
					return;
				}

				if ("День недели вылета:".equals(restrictionType)) {
					val.setDepartureDaysRestriction(TchRouteRestrictions.DepartureDaysRestriction.ONLY);
					val.setDepartureDaysValue(recordValue.getRestrictionValue());
				} else if ("Кроме:".equals(restrictionType)) {
					val.setDepartureDaysRestriction(TchRouteRestrictions.DepartureDaysRestriction.EXCEPT);
					val.setDepartureDaysValue(recordValue.getRestrictionValue());
				}
			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "День вылета");
			}
		},
		BookingClass() {

			@Override
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				RecordValue recordValue = getRecordValue(row, new String[] {"Все:", "Коды подклассов:", "Кроме:"});
				if (recordValue == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}

				RuleRestriction rr = getRouteRestrictions(rule);
				TchRouteRestrictions val =(TchRouteRestrictions)rr.getValue(); 
				val.setClassOfBookingRestriction(TchRouteRestrictions.ClassOfBookingRestriction.ALL);
				val.setClassOfBookingValue(null);
				String restrictionType = recordValue.getRestrictionType();
				if ("Все:".equals(restrictionType)) {
					return;
				}

				// Codes are kept as the raw remainder of the cell, for example " Y B" from "Коды
				// подклассов: Y B".
				if ("Коды подклассов:".equals(restrictionType)) {
					val.setClassOfBookingRestriction(TchRouteRestrictions.ClassOfBookingRestriction.ONLY);
					val.setClassOfBookingValue(recordValue.getRestrictionValue());
				} else if ("Кроме:".equals(restrictionType)) {
					val.setClassOfBookingRestriction(TchRouteRestrictions.ClassOfBookingRestriction.EXCEPT);
					val.setClassOfBookingValue(recordValue.getRestrictionValue());
				}
			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "Классы");
			}
		},
		TariffCode() {
			@Override
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				RecordValue recordValue = getRecordValue(row, new String[] {"Все:", "Коды тарифов:", "Кроме:", "Содержит:",
						"Не содержит:", "Начинается с:", "Не начинается с:"});
				if (recordValue == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}

				RuleRestriction rr = getRouteRestrictions(rule);
				TchRouteRestrictions val =(TchRouteRestrictions)rr.getValue(); 
				val.setTariffCodeRestriction(TchRouteRestrictions.TariffCodeRestriction.ALL);
				val.setTariffCodeValue(null);
				String restrictionType = recordValue.getRestrictionType();
				if ("Все:".equals(restrictionType)) {
					return;
				}

				// Every type except "Все:" keeps the remainder text, so only the enum tells how
				// the tariff codes are to be compared.
				if ("Коды тарифов:".equals(restrictionType)) {
					val.setTariffCodeRestriction(TchRouteRestrictions.TariffCodeRestriction.ONLY);
					val.setTariffCodeValue(recordValue.getRestrictionValue());
				} else if ("Кроме:".equals(restrictionType)) {
					val.setTariffCodeRestriction(TchRouteRestrictions.TariffCodeRestriction.EXCEPT);
					val.setTariffCodeValue(recordValue.getRestrictionValue());
				} else if ("Содержит:".equals(restrictionType)) {
					val.setTariffCodeRestriction(TchRouteRestrictions.TariffCodeRestriction.INCLUDE);
					val.setTariffCodeValue(recordValue.getRestrictionValue());
				} else if ("Не содержит:".equals(restrictionType)) {
					val.setTariffCodeRestriction(TchRouteRestrictions.TariffCodeRestriction.NOT_INCLUDE);
					val.setTariffCodeValue(recordValue.getRestrictionValue());
				} else if ("Начинается с:".equals(restrictionType)) {
					val.setTariffCodeRestriction(TchRouteRestrictions.TariffCodeRestriction.STARTS);
					val.setTariffCodeValue(recordValue.getRestrictionValue());
				} else if ("Не начинается с:".equals(restrictionType)) {
					val.setTariffCodeRestriction(TchRouteRestrictions.TariffCodeRestriction.NOT_STARTS);
					val.setTariffCodeValue(recordValue.getRestrictionValue());
				}

			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "Тарифы");
			}
		},
		Commission(){

			@Override
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				// getFop returns an entry of fops, so a row that passes isApplicable never reaches
				// the throw below.
				String fop = getFop(row);
				if (fop == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}
				// Looks for a FOP_COMMISSION result already on the rule, so every commission row
				// of a rule writes into the same tables.
				RuleResult rres = null;
				for (RuleResult rr : rule.getResults()) {
					if (rr.getAction() != null && rr.getAction().equals(Actions.FOP_COMMISSION)) {
						rres = rr;
						break;
					}
				}
				// On first use the result is created with two tables: Double[12][3] amounts and
				// String[12][3] currency codes. Each table has one row per fops entry and three
				// columns.
				if (rres == null) {
					rres = new RuleResult();
					rule.getResults().add(rres);
					rres.setAction(Actions.FOP_COMMISSION);
					RuleResultValue val = new RuleResultValue();
					val.setTarget(tchCommission);
					val.setFopValues(new Object[] {new Double[fops.size()][3], new String[fops.size()][3]});
					rres.setValue(val);
				}
				List<Money> commissions = getCommmissions(row);
				// The row's form of payment picks the table row through its index in fops.
				setCommissions((RuleResultValue)rres.getValue(), commissions, fops.indexOf(fop));
				// A "НАЛ" row is also copied into the rows for "АВ" and "ANY", overwriting their
				// contents; a later "АВ" or "ANY" row would overwrite them again.
				if ("НАЛ".equals(fop)) {
					setCommissions((RuleResultValue)rres.getValue(), commissions, fops.indexOf("АВ"));
					setCommissions((RuleResultValue)rres.getValue(), commissions, fops.indexOf("ANY"));
				}
			}

			// Handles two layouts. With more than four cells, amounts and currencies sit in
			// separate cells as pairs (1,2), (3,4) and (5,6); an "x" amount yields null and skips
			// its currency cell, and n runs 1, 3, 5, so exactly three entries result. For example
			// "5","Руб","x","-","3","%" gives 5 RUB, null, 3 XXX. Otherwise cells 1 to 3 each hold
			// amount and currency together.
			private List<Money> getCommmissions(Element row) throws Exception {
				List<Money> commissions = new ArrayList<>();
				Element[] cells = XmlUtil.getElements(row, "Cell");
				if (cells.length > 4) {
					int max = 7;
					int n = 1;
					while(n < max) {
						String amount = XmlUtil.getValue(cells[n], "Data");
						if ("x".equals(amount)) {
							commissions.add(null);
							n += 2;
							continue;
						}
						String currency = XmlUtil.getValue(cells[n + 1], "Data");
						commissions.add(SystemHelper.getMoney(parseAmount(amount), parseCurrency(currency)));
						n += 2;
					}
					return commissions;
				}

				// Needs at least four cells; each cell such as "7 %" is parsed twice from the same
				// text, giving 7.0 with currency XXX.
				for(int n = 1; n < 4; n++) {
					String amountCurrency = XmlUtil.getValue(cells[n], "Data");
					if ("x".equals(amountCurrency)) {
						commissions.add(null);
					} else {
						commissions.add(SystemHelper.getMoney(parseAmount(amountCurrency), parseCurrency(amountCurrency)));
					}
				}
				return commissions;
			}

			// "%" is checked first and encoded as the currency code "XXX", which setCommissions
			// later maps back to "%". The other checks look for substrings of the currency name,
			// and anything unrecognised throws.
			private String parseCurrency(String value) throws Exception {
				if (value.contains("%")) {
					return "XXX";
				}
				if (value.contains("Руб")) {
					return "RUB";
				}
				if (value.contains("Евр")) {
					return "EUR";
				}
				if (value.contains("Дол")) {
					return "USD";
				}
				throw new Exception("Unparseble commission currency " + value);
			}

			// A blank value is only logged; without digits the matcher then finds nothing and the
			// method throws below.
			private double parseAmount(String value) throws Exception {
				if (TextUtil.isBlank(value)) {
					log.warn("value is null");
				}
				// Matches the first run of digits, then optional dots and more digits, so "12.5
				// Руб" yields 12.5 and "10%" yields 10.0.
				Pattern p = Pattern.compile("[0-9]+\\.*[0-9]*");
				Matcher matcher = p.matcher(value);
				if (matcher.find()) {
					return Double.parseDouble(matcher.group());
				}
				throw new Exception("Unparsable commission ammount" + value);
			}

			// Writes the first three commissions into row indexOf of both tables, so the list must
			// hold at least three entries. A null entry clears both cells; otherwise "XXX" is
			// turned back into "%", so "7 %" ends up as 7.0 with code "%".
			private void setCommissions(RuleResultValue value, List<Money> commissions, int indexOf) throws Exception {
				Object[] values = value.getFopValues();
				Double[][] doubleValues = (Double[][])values[0];
				String[][] codes = (String[][])values[1];
				for (int n = 0; n < 3; n++) {
					Money commission = commissions.get(n);
					if (commission == null) {
						doubleValues[indexOf][n] = null;
						codes[indexOf][n] = null;
					} else {
						doubleValues[indexOf][n] = getDouble(commission.getValue());
						String currencyCode = commission.getCurrency();
						codes[indexOf][n] = "XXX".equals(currencyCode) ? "%" : currencyCode;
					}
				}
			}

			// Null-safe, so a Money without a value leaves a null amount instead of failing.
			private Double getDouble(BigDecimal value) {
				if (value == null) {
					return null;
				}
				return value.doubleValue();
			}

			@Override
			boolean isApplicable(Element row) {
				// Uses the same detection as analizeData, so a commission row is recognised by its
				// form-of-payment cell, not by a label.
				return getFop(row) != null;
			}

		},
		ElectronicTicket() {
			@Override
			void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission)
					throws Exception {
				RecordValue recordValue = getRecordValue(row, new String[] {"Все:", "Кроме электронного билета:", "Электронный билет:"});
				if (recordValue == null) {
					throw new Exception(buildLogErrorMessage(this, row, rule));
				}
				// An unrestricted row adds nothing, leaving the e-ticket property unconstrained.
				String restrictionType = recordValue.getRestrictionType();
				if ("Все:".equals(restrictionType)) {
					return;
				}

				// Defaults to FALSE; only "Электронный билет:" switches it to TRUE, so "Кроме
				// электронного билета:" keeps FALSE.
				RuleRestriction rr = new RuleRestriction();
				rr.setProperty(Properties.E_TICKET);
				rr.setCondition(Conditions.EQUALS);
				rr.setValue(Boolean.FALSE);
				if ("Электронный билет:".equals(restrictionType)) {
					rr.setValue(Boolean.TRUE);
				} 
				rule.getRestrictions().add(rr);
			}

			@Override
			boolean isApplicable(Element row) {
				return isRecordContains(row, "Перев.документ");
			}
		};

		/**
		 * Implementations may throw to reject a row; they change only the rule they are given.
		 */
		abstract void analizeData(Element row, RuleSettings rule, EntityReference<CommissionProperties> tchCommission) throws Exception;
		abstract boolean isApplicable(Element row);
	}

	/**
	 * Order matters. An entry's index is its row in the commission tables, whose height is the
	 * list size of twelve, and getFop returns the first entry equal to a cell. Adding, removing or
	 * reordering entries changes which table rows earlier results refer to.
	 */
	final static List<String> fops = Arrays.asList("НАЛ",
			"ПК",
			"НАЛ+ПК",
			"АВ",
			"ВЗ",
			"НАЛ+ВЗ",
			"КР",
			"НАЛ+КР",
			"ВТ",
			"НАЛ+ВТ",
			"РТ",
			"ANY");

	/**
	 * Returns the first three characters of the first cell whose whole text is three
	 * non-whitespace characters, one whitespace character, then two or three non-whitespace
	 * characters. For example "555 AB" gives "555", and null is returned when no cell matches.
	 */
	static String getCarrierNumber(Element rowElm) {
		for (Element cellElm : XmlUtil.getElements(rowElm, "Cell")) {
			String value = XmlUtil.getValue(cellElm, "Data");
			if (!TextUtil.isBlank(value)) {
				if (value.matches("[^\\s]{3}\\s[^\\s]{2,3}")) {				
					return value.substring(0, 3);
				}
			}
		}
		return null;
	}

	/**
	 * Adds two restrictions: carrier number EQUALS the given value, and BLANK_OWNERS INCLUDE a
	 * fixed value. Calling it twice adds duplicates, since nothing checks what the rule already
	 * holds.
	 */
	static void addCarrierNumberRestriction(RuleSettings rule, String carrierNumber) {
		RuleRestriction rr = new RuleRestriction();
		rr.setCondition(Conditions.EQUALS);
		rr.setProperty(Properties.CARRIER_NUMBER);
		rr.setValue(carrierNumber);
		rule.getRestrictions().add(rr);
		// check for blank owner
		rr = new RuleRestriction();
		rr.setCondition(Conditions.INCLUDE);
		rr.setProperty(Properties.BLANK_OWNERS);
		rr.setValue("Ш1");
		rule.getRestrictions().add(rr);
	}

	/**
	 * Uses the same label that TchTelexNo and IssueDate detect, and returns true on the first
	 * non-blank cell containing it.
	 */
	static boolean isNewRuleRecord(Element rowElm) {
		for (Element cellElm : XmlUtil.getElements(rowElm, "Cell")) {
			String value = XmlUtil.getValue(cellElm, "Data");
			if (!TextUtil.isBlank(value)) {
				if (value.contains("№ п/п.")) {				
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A case-sensitive substring test on every non-blank cell, so a label also matches any longer
	 * text that contains it.
	 */
	static boolean isRecordContains(Element rowElm, String value) {
		for (Element cellElm : XmlUtil.getElements(rowElm, "Cell")) {
			String val = XmlUtil.getValue(cellElm, "Data");
			if (!TextUtil.isBlank(val)) {
				if (val.contains(value)) {				
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Find-or-create: returns the first TCH_ROUTE restriction, otherwise adds one that starts as
	 * TCH_ROUTE_ALL with an empty TchRouteRestrictions value. Every restriction on the rule is
	 * expected to have a property, since equals is called on it.
	 */
	static RuleRestriction getRouteRestrictions(RuleSettings rule) {
		for (RuleRestriction rr : rule.getRestrictions()) {
			if (rr.getProperty().equals(Properties.TCH_ROUTE)) {
				return rr;
			}
		}
		RuleRestriction result = new RuleRestriction();
		result.setCondition(Conditions.TCH_ROUTE_ALL);
		result.setProperty(Properties.TCH_ROUTE);
		result.setValue(new TchRouteRestrictions());
		rule.getRestrictions().add(result);
		return result;
	}

	/**
	 * Loops through all cells without breaking, so the last cell containing the label wins. Its
	 * trimmed text is then searched, and the first regex match is returned; the result is null if
	 * no cell has the label or nothing matches.
	 */
	static String getRecordValue(Element rowElm, String obligatoryValue, String pattern) {
		String value = null;
		for (Element cellElm : XmlUtil.getElements(rowElm, "Cell")) {
			String val = XmlUtil.getValue(cellElm, "Data");
			if (!TextUtil.isBlank(val)) {
				if (val.contains(obligatoryValue)) {				
					value = val.trim();
				}
			}
		}
		if (value == null) {
			return null;
		}	
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(value);
		if (!m.find()) {
			return null;
		}
		return m.group();
	}

	/**
	 * Cells are scanned in order, and each is compared whole, with spaces removed and case
	 * ignored, against every entry. So "НАЛ + ПК" becomes "НАЛ+ПК" and matches only that entry,
	 * not "НАЛ".
	 */
	static String getFop(Element rowElm) {
		for (Element cellElm : XmlUtil.getElements(rowElm, "Cell")) {
			String value = XmlUtil.getValue(cellElm, "Data");
			if (!TextUtil.isBlank(value)) {
				for (String fop : fops) {
					if (fop.equalsIgnoreCase(value.replaceAll(" ", ""))) {				
						return fop;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first cell whose trimmed text starts with one of the prefixes, tried in the
	 * given order. The value is the remainder, or null if it is blank; CR and LF are removed but
	 * spaces are kept, so "Кроме: A B\r\nC" gives " A BC".
	 */
	static RecordValue getRecordValue(Element rowElm, String[] obligatoryValues) {
		for (Element cellElm : XmlUtil.getElements(rowElm, "Cell")) {
			String val = XmlUtil.getValue(cellElm, "Data");
			if (!TextUtil.isBlank(val)) {
				val = val.trim();
				String restrictionType = null;
				for (String type : obligatoryValues) {
					if (val.startsWith(type)) {
						restrictionType = type;
						break;
					}
				}
				if (restrictionType != null) {
					String restrictionValue = null;
					if (val.length() > restrictionType.length()) {
						restrictionValue = val.substring(restrictionType.length());
					}
					if (TextUtil.isBlank(restrictionValue)) {
						restrictionValue = null;
					}
					if (restrictionValue != null) {
						restrictionValue = restrictionValue.replaceAll("\\r","");
						restrictionValue = restrictionValue.replaceAll("\\n","");
					}
					return new RecordValue(restrictionType, restrictionValue);
				}
			}
		}
		return null;
	}

	/**
	 * The carrier is the value of the first CARRIERS restriction, cast to String; when there is
	 * none, "null" is appended. Every cell's Data text is listed so the offending row can be found
	 * in the source sheet.
	 */
	static String buildLogErrorMessage(RowType rowType, Element row, RuleSettings rule) {
		String carrier = null;
		for (RuleRestriction rr : rule.getRestrictions()) {
			if (rr.getProperty().equals(Properties.CARRIERS)) {
				carrier = (String)rr.getValue();
				break;
			}
		}
		StringBuilder result = new StringBuilder("RowType value " + rowType + "is applicable to record but no proper information found in the record\r\n");
		result.append("Carrier: ").append(carrier).append("\r\n");
		for(Element cell : XmlUtil.getElements(row, "Cell")) {
			result.append("Cell: ").append(XmlUtil.getValue(cell, "Data")).append("\r\n");
		}
		return result.toString();
	}

	/**
	 * An immutable pair of the matched prefix and its remainder, which may be null; the parsers
	 * branch on the prefix.
	 */
	private static final class RecordValue {
		private final String restrictionType;
		private final String restrictionValue;

		RecordValue(String type, String value) {
			this.restrictionType = type;
			this.restrictionValue = value;
		}

		String getRestrictionType() {
			return this.restrictionType;
		}

		String getRestrictionValue() {
			return this.restrictionValue;
		}
	}
}
