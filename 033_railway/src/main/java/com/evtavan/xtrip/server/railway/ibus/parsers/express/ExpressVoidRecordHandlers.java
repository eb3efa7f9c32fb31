/*
 * Turns the lines of a voided Express ticket record into fields of an ExpressRailwayProductData,
 * with one enum constant per kind of line. Each constant reports its record type, a numeric
 * priority (0 for TERMINAL up to 7 for TARIFF_VOID), whether its record spans several lines, and
 * the regular expressions that recognise it. Its parse method re-checks the first pattern, writes
 * what it extracted into the shared data object, and reports unparseable values as warning
 * messages in the caller's list. The constants share state only through that data object. TERMINAL
 * stores the issue date that GENERAL uses to roll the departure year and that TARIFF uses to pick
 * VAT rates. TARIFF also reads the segment stations that SEGMENT stores to decide whether the trip
 * is domestic.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationVendorCardType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Обработчики информационных записей Экспресс (анулированные варианты).
 */
public enum ExpressVoidRecordHandlers implements ExpressHelper.RecordHandler<ExpressRailwayProductData> {

	/**
	 * Reads the terminal header line. It pulls out the system number, the issue date and time, the
	 * PNR and the PCC by testing the shape of every token rather than its position, so the fields
	 * may appear in any order.
	 */
	TERMINAL {

		@Override
		public ExpressHelper.RecordType getRecordType() {
			return ExpressHelper.RecordType.TERMINAL;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			// Наивысший приоритет
			return 0;
		}

		@Override
		public List<String> getPatterns() {
			// parse reuses this single pattern as its guard. A line that fails it still reaches
			// the setters, which then write nulls.
			return Arrays.asList(
					// XXYYYYYY RDLQ CCNNNNN TAMEXX SYSCC OOOO X
					// CC - код агента
					"^\\D{2}\\d{6}\\s+.{3}\\s+(\\D{1}\\s+)*.{2}\\s+\\d{7}\\s+\\d{6}\\s+\\d{4}\\s+.+$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {

			// ЖД.R
			// RD - идентификатор терминала
			// L - номер текущего листа
			// Q - количество листов

			// SC.xxxxxx - номер системы (SC - код системы)
			// dd.mm.yy - дата выписки
			// hh.mm - время выписки
			// T - признак обмена
			// P - код отеля
			// B - признак системы регистрации
			// Eee - номер эл. диалога
			// CC - двухбуквенный код ПЦ
			// III - трехбуквенный код ГК
			// X..X - номер по авиадиспетчерской (НПД)
			// HH - код STAF-системы
			// Q - управляющий блок (фиксированное значение: 1)
			// T cc[cc]* - экранный адрес ТА
			// E cc[cc]*.a - экранный адрес эл. диалога

			// Пример: XX180420 RCFJ 041SE 02  34100038 2305 0023 S

			// номер системы в строке
			String systemNumber = null;
			// дата и время в строке
			Date issueDate = null;
			// используемый бронированием номер ПНР
			String pnr = null;
			// используемый бронированием номер ПЦ
			String pcc = null;

			// When the line does not match, all four locals stay null and the unconditional
			// setters below clear any values already held in data.
			if (Pattern.compile(getPatterns().get(0)).matcher(record).find()) {
				// Splitting on runs of whitespace or slashes makes slash-joined fields separate
				// tokens. Each token is tested against every shape independently, so when two
				// tokens fit the same shape, the later one wins.
				String[] entries = record.split("[\\s/]+");
				for (int i = 0; i < entries.length; i++) {
					// Номер системы
					if (Pattern.compile("^\\D{1,2}\\d{6}$").matcher(entries[i].trim()).find()) {
						// A system number is one or two non-digits followed by exactly six digits.
						// A bare six-digit token does not match here and is left to the date test
						// below.
						systemNumber = entries[i].trim();
					}
					// Номер ПНР
					if (Pattern.compile("^\\d{7}$").matcher(entries[i].trim()).find()) {
						// Exactly seven digits is taken as the PNR. Longer or shorter digit runs
						// are ignored.
						pnr = entries[i].trim();
					}
					// Дата и время выписки
					if (Pattern.compile("^\\d{6}$").matcher(entries[i].trim()).find()
							&& i + 1 < entries.length
							&& Pattern.compile("^\\d{4}$").matcher(entries[i + 1].trim()).find()) {
						// The date needs two adjacent tokens: six digits in ddMMyy form followed
						// by four digits in HHmm form. They are joined with a dot to fit the
						// ddMMyy.HHmm format. The i + 1 bound check keeps a trailing six-digit
						// token from reading past the array.
						String dateEntry = entries[i].trim();
						String timeEntry = entries[i + 1].trim();
						try {
							issueDate = new SimpleDateFormat("ddMMyy.HHmm").parse(String.format("%s.%s", dateEntry, timeEntry));
						} catch (ParseException e) {
							// A failed parse only adds a warning; issueDate keeps its previous
							// value, which is null unless an earlier token pair parsed.
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductIssueDateDefineFailed,
									L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat), new Object[]{}));
						}
					}
					// Номер ПЦ
					if (Pattern.compile("^\\D{2}\\d{3}\\D{1}\\d{2}$").matcher(entries[i].trim()).find()) {
						// The PCC token is two non-digits, three digits, one non-digit and two
						// digits. The first two characters are dropped, so a token "AB123C45"
						// gives "123C45".
						pcc = entries[i].trim().substring(2);
					}
				}
			}

			// These setters run whether or not the line matched, so this handler always replaces
			// the previous system number, issue date, PNR and PCC.
			data.setSystemNumber(systemNumber);
			data.setIssueDate(issueDate);
			data.setPnr(pnr);
			data.setPcc(pcc);
		}
	},

	/**
	 * Reads the main trip line: train number and slot, departure day and time, carriage number and
	 * type, segment fare and reserved-seat fare. The values are taken positionally, with a moving
	 * index.
	 */
	GENERAL {

		@Override
		public ExpressHelper.RecordType getRecordType() {
			return ExpressHelper.RecordType.GENERAL;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 1;
		}

		@Override
		public List<String> getPatterns() {
			// The pattern fixes the order the positional parse below relies on: train,
			// weekday-like slot, dd.MM date, time, two-digit carriage, one-letter type, then two
			// amounts shaped like six digits, a dot and one digit.
			return Arrays.asList(
					// 23*DD . MM HH[:.]mm BB X CCCCC.X ZZZZZZ.X   
					// D - день недели
					// B - тип услуги
					// C - тариф
					// Z - сбор
					"^\\d{3}[\\*\\s]*\\D{2}\\s+\\d{2}\\.\\d{2}\\s+\\d{2}(\\.|:)\\d{2}\\s+\\d{2}\\s+\\D{1}\\s+\\d{6}\\.\\d{1}\\s+\\d{6}\\.\\d{1}\\s+.+$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {
			// NNN AA dd.MM HH[:.]mm QQ TM SSS.SSS BBB.BBB CC[CC]*[.CC[CC]*]* CC[CC]*[.CC[CC]*]*

			// поезд
			String trainNumber = null;
			// слот
			String slot = null;
			// вагон
			String carriageNumber = null;
			// тип вагона
			CarriageType carriageType = null;
			// дата и время отправления
			Date departureDate = null;
			// тариф по сегменту
			Money segmentAmount = null;
			// тариф по зарезервированным местам
			Money reservedSeatAmount = null;

			// Параметры
			// данная функция всегда должна возвращать код рублей!
			String currency = DictHelper.getCurrencyByAnyCode("RUB");

			// Positions are taken in order from the whitespace split. Each step runs only while
			// tokens remain, so a short line leaves the later fields null.
			if (Pattern.compile(getPatterns().get(0)).matcher(record).find()) {
				String[] entries = record.split("\\s+");
				// Номер первого параметра
				int index = 0;
				// Поезд
				if (entries.length > index) {
					String entry = entries[index].trim();
					if (Pattern.compile("^\\d{3}$").matcher(entry).find()) {
						// Поезд
						try {
							// Going through Integer drops leading zeros, so a train token "023" is
							// stored as "23".
							trainNumber = String.valueOf(Integer.valueOf(entry));
						} catch (NumberFormatException e) {
							trainNumber = entry;
						}
						// Слот
						if (entries.length > index + 1) {
							// In the separated form, the slot is simply the next token, taken
							// as-is, and it also consumes a position.
							slot = entries[index + 1].trim();
							index++;
						}
					} else {
						// Номер поезда записан слитно со слотом
						Matcher matcher = Pattern.compile("^(\\d{3})\\**(\\D{2})$").matcher(entry);
						if (matcher.matches()) {
							// Поезд
							try {
								trainNumber = String.valueOf(Integer.valueOf(matcher.group(1)));
							} catch (NumberFormatException e) {
								trainNumber = matcher.group(1);
							}
							// Слот
							slot = matcher.group(2);
						}
					}
					// The index moves past the train token in every branch, so the date is always
					// looked for at the next position.
					index++;
				}
				// Дата и время отправления
				if (entries.length > index + 1) {
					// Год берем текущий
					String yearEntry = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
					// День и месяц
					String dateEntry = entries[index].trim();
					// Время
					String timeEntry = entries[index + 1].trim();
					// The time may use a colon or a dot. Normalising to dots lets one format
					// handle both. For example, year Y, date "05.07" and time "14:30" become
					// "Y.05.07.14.30", which yyyy.dd.MM.HH.mm reads as 5 July 14:30 of year Y.
					timeEntry = timeEntry.replaceAll(":", ".");
					try {
						// The line carries no year, so the current calendar year is assumed and
						// then corrected below.
						departureDate = new SimpleDateFormat("yyyy.dd.MM.HH.mm").parse(String.format("%s.%s.%s", yearEntry, dateEntry, timeEntry));
						// Если дата выписки позже даты отправления, то прибавляем 1 год
						if (data.getIssueDate() != null && data.getIssueDate().after(departureDate)) {
							// If the ticket was issued after the assumed departure, the trip must
							// fall in the following year, for example a December issue for a
							// January train. This needs TERMINAL to have set the issue date first;
							// without it no correction happens.
							departureDate = MiscUtil.addToDate(departureDate, 1, Calendar.YEAR);
						}
					} catch (ParseException e) {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureDateDefineFailed,
								L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat), new Object[]{}));
					}
					// The index advances by two even when parsing failed, so the carriage fields
					// stay at their expected positions.
					index = index + 2;
				}
				// Номер вагона
				if (entries.length > index) {
					String entry = entries[index].trim();
					try {
						// Numeric carriage numbers lose leading zeros ("05" becomes "5"). Anything
						// non-numeric is kept unchanged.
						carriageNumber = String.valueOf(Integer.valueOf(entry));
					} catch (NumberFormatException e) {
						carriageNumber = entry;
					}
					index++;
				}
				// Тип вагона
				if (entries.length > index) {
					String entry = entries[index].trim();
					// An unknown carriage-type code adds a warning and leaves the type null, which
					// still overwrites the segment's type below.
					carriageType = ExpressHelper.getCarriageType(entry);
					if (carriageType == null) {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentCarriageTypeDefineFailed,
								L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_carriageTypeWithCodeNotSupported, new Object[]{entry}), new Object[]{}));
					}
					index++;
				}
				// Тариф по сегменту
				if (entries.length > index) {
					String entry = entries[index].trim();
					try {
						// BigDecimal keeps the decimal scale, so "001234.5" becomes 1234.5. The
						// currency is always the code resolved for "RUB" at the top of the method.
						BigDecimal amount = new BigDecimal(entry);
						segmentAmount = new Money();
						segmentAmount.setValue(amount);
						segmentAmount.setCurrency(currency);
					} catch (NumberFormatException e) {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentAmountDefineFailed,
								L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber), new Object[]{}));
					}
					index++;
				}
				// Тариф по зарезервированным местам
				if (entries.length > index) {
					String entry = entries[index].trim();
					try {
						// The second amount is priced the same way but belongs to the reserved
						// seat, not the segment.
						BigDecimal amount = new BigDecimal(entry);
						reservedSeatAmount = new Money();
						reservedSeatAmount.setValue(amount);
						reservedSeatAmount.setCurrency(currency);
					} catch (NumberFormatException e) {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductReservedSeatAmountDefineFailed,
								L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber), new Object[]{}));
					}
					index++;
				}
			}

			// The existing first segment is reused so that stations, class and places written by
			// other handlers survive. Only this handler's fields are overwritten, including with
			// null when the line did not match.
			RailwaySegment segment = data.getSegments().size() > 0 ? data.getSegments().get(0) : new RailwaySegment();
			segment.setTrainNumber(trainNumber);
			segment.setSlot(slot);
			segment.setCarriageNumber(carriageNumber);
			segment.setCarriageType(carriageType);
			segment.setDepartureDate(departureDate);
			segment.setFare(segmentAmount);
			// The equivalent fare mirrors the plain value of the fare and is null when no fare
			// parsed.
			segment.setEquivalentFare(segmentAmount != null ? segmentAmount.getValue() : null);

			// The reserved seat follows the same reuse rule as the segment: the first one is kept
			// and only its fare fields change.
			ReservedSeat reservedSeat = data.getReservedSeats().size() > 0 ? data.getReservedSeats().get(0) : new ReservedSeat();
			reservedSeat.setFare(reservedSeatAmount);
			reservedSeat.setEquivalentFare(reservedSeatAmount != null ? reservedSeatAmount.getValue() : null);

			// Clearing and re-adding leaves exactly one segment and one reserved seat; any further
			// entries in those lists are dropped.
			data.getSegments().clear();
			data.getSegments().add(segment);
			data.getReservedSeats().clear();
			data.getReservedSeats().add(reservedSeat);
		}
	},

	/**
	 * Reads the route line. It accepts a form whose bracketed pair of seven-digit codes names the
	 * stations, and a form with "->" between station names. It then sets the first segment's
	 * departure station, arrival station and service class.
	 */
	SEGMENT {

		@Override
		public ExpressHelper.RecordType getRecordType() {
			return ExpressHelper.RecordType.SEGMENT;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 2;
		}

		@Override
		public List<String> getPatterns() {
			// The bracketed-code form is tried first because a line can also contain "->". Only
			// when it fails is the name-based form tried.
			return Arrays.asList(
					// CC[CC]*[/CC[CC]*]* - ПП[ПП]*[/ПП[ПП]*]*-CC[CC]*[/CC[CC]*]* - ПП[ПП]*[/ПП[ПП]*]* (XXXXXXX-XXXXXXX) CC[CC]*[.CC[CC]*]* ВВВ
					"^.+-.+\\s+\\(\\d{7}-\\d{7}\\)\\s+.+$",
					// CC[CC]*[/CC[CC]*]* - ПП[ПП]*[/ПП[ПП]*]* ХХХХ
					"^.+->.+\\s+.+$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {

			RailwayStationReference departureStation = null;
			RailwayStationReference arrivalStation = null;
			ServiceClass serviceClass = null;

			// Splitting on brackets gives the text before "(", the code pair inside, and the text
			// after ")". Parsing starts at index 1, so the stations come from the bracketed codes,
			// not from the names in front.
			if (Pattern.compile(getPatterns().get(0)).matcher(record).find()) {
				String[] entries = record.split("[()]");
				// Номер первого параметра
				int index = 1;
				// Станции
				if (entries.length > index) {
					String routeString = entries[index].trim();
					// The pair is split on the hyphen. For example "1111111-2222222" gives
					// departure code "1111111" and arrival code "2222222".
					String[] values = routeString.split("-");
					if (values.length > 0) {
						// Станция отправления
						String departureStationCode = values[0].trim();
						// More than one matching station only adds an ambiguity warning; the first
						// station the collection yields is still used. An empty result adds a
						// failure warning and leaves the station null.
						Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(departureStationCode);
						if (departureLocations.size() > 1) {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureStationDefineAmbiguous,
									L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithCodeMultipleFound, new Object[]{departureStationCode}), new Object[]{}));
						}
						RailwayStation departureLocation = departureLocations.iterator().hasNext() ? departureLocations.iterator().next() : null;
						if (departureLocation != null) {
							departureStation = departureLocation.toReference();
						} else {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureStationDefineFailed,
									L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithCodeNotFound, new Object[]{departureStationCode}), new Object[]{}));
						}
					}
					if (values.length > 1) {
						// Станция прибытия
						String arrivalStationCode = values[1].trim();
						Collection<RailwayStation> arrivalLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(arrivalStationCode);
						if (arrivalLocations.size() > 1) {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentArriveStationDefineAmbiguous,
									L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithCodeMultipleFound, new Object[]{arrivalStationCode}), new Object[]{}));
						}
						RailwayStation arrivalLocation = arrivalLocations.iterator().hasNext() ? arrivalLocations.iterator().next() : null;
						if (arrivalLocation != null) {
							arrivalStation = arrivalLocation.toReference();
						} else {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentArriveStationDefineFailed,
									L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithCodeNotFound, new Object[]{arrivalStationCode}), new Object[]{}));
						}
					}
					index++;
				}
				// Дополнительно
				if (entries.length > index) {
					// The text after the closing bracket is scanned token by token for a train
					// title keyword and a service class. The class may be written as "КЛ.ОБСЛ."
					// plus a digit and a letter, or as the bare digit-letter pair.
					String[] values = entries[2].trim().split("\\s+");
					String trainTitleString = null;
					String serviceClassString = null;
					for (String value : values) {
						if (Pattern.compile("^(ФИРМ|САПСАН|ЛАСТОЧКА|СТРИЖ|ТАВРИЯ)$").matcher(value.trim()).find()) {
							// Поезд
							trainTitleString = value;
						} else if (Pattern.compile("^КЛ\\.ОБСЛ\\.\\d{1}\\D{1}$").matcher(value.trim()).find()) {
							// Класс обслуживания
							serviceClassString = value.substring(8);
						} else if (Pattern.compile("^\\d{1}\\D{1}$").matcher(value.trim()).find()) {
							// Класс обслуживания
							serviceClassString = value;
						}
						if (trainTitleString != null && serviceClassString != null) {
							// The scan stops as soon as both a title token and a class token have
							// been seen. Otherwise the last class token in the text wins.
							break;
						}
					}

					// Класс обслуживания
					if (serviceClassString != null) {
						// Поиск класса обслуживания
						serviceClass = ExpressHelper.getServiceClass(serviceClassString);
						// An unrecognised class code adds a warning and leaves the class null.
						if (serviceClass == null) {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentServiceClassDefineFailed,
									L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_serviceClassWithCodeNotSupported, new Object[]{serviceClassString}), new Object[]{}));
						}
					}
					index++;
				}
			} else if (Pattern.compile(getPatterns().get(1)).matcher(record).find()) {
				// In the name-based form, everything before "->" is the departure name. Everything
				// after it holds the arrival name followed by optional title and class tokens.
				Matcher matcher = Pattern.compile("^(.+)->(.+)$").matcher(record);
				if (matcher.matches()) {
					// Станция отправления
					String departureStationName = matcher.group(1).trim();
					// Отбрасываем часть наименования, начиная со скобки
					if (departureStationName.indexOf("(") >= 0) {
						// A bracketed qualifier after a station name is cut off before lookup.
						departureStationName = departureStationName.substring(0, departureStationName.indexOf("("));
					}
					// Names are first matched on the station short name within the given vendor
					// card type. Only when that finds nothing is the translation or
					// spelling-variant lookup tried.
					Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByShortName(departureStationName, RailwayStationVendorCardType.RZD);
					// Если по краткому наименованию не найдено - ищем по переводу или варианту написания
					if(departureLocations.size() == 0) {
						departureLocations = RailwayProductDictionaryHelper.findStationsByTranslationOrSpellVariant(departureStationName, RailwayStationVendorCardType.RZD);
					}
					if (departureLocations.size() > 1) {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureStationDefineAmbiguous,
								L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithNameMultipleFound, new Object[]{departureStationName}), new Object[]{}));
					}
					// As in the code form, an ambiguous result keeps the first station found, and
					// an empty one leaves departure null after a warning.
					RailwayStation departureLocation = departureLocations.iterator().hasNext() ? departureLocations.iterator().next() : null;
					if (departureLocation != null) {
						departureStation = departureLocation.toReference();
					} else {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureStationDefineFailed,
								L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithNameNotFound, new Object[]{departureStationName}), new Object[]{}));
					}

					String[] values = matcher.group(2).trim().split("\\s+");
					String arrivalStationName = null;
					String trainTitleString = null;
					String serviceClassString = null;
					boolean searchingArriveStationNameEnd = true;
					// Plain words are joined into the arrival name until the first title,
					// class-word or class-code token appears. After that, plain words are ignored.
					// For example "NEW TOWN САПСАН 2С" gives arrival "NEW TOWN" and class "2С".
					for (String value : values) {
						if (Pattern.compile("^(ФИРМ|САПСАН|ЛАСТОЧКА|СТРИЖ|ТАВРИЯ)$").matcher(value.trim()).find()) {
							// Поезд
							trainTitleString = value;
							// Class words such as "БЮДЖЕТ" end the arrival name but set no class
							// code; only the digit-letter forms do.
							searchingArriveStationNameEnd = false;
						} else if (Pattern.compile("^(БЮДЖЕТ|СТАНДАРТ|КОМФОРТ)$").matcher(value.trim()).find()) {
							// Класс обслуживания
							searchingArriveStationNameEnd = false;
						} else if (Pattern.compile("^КЛ\\.ОБСЛ\\.\\d{1}\\D{1}$").matcher(value.trim()).find()) {
							// Класс обслуживания
							serviceClassString = value.substring(8);
							searchingArriveStationNameEnd = false;
						} else if (Pattern.compile("^\\d{1}\\D{1}$").matcher(value.trim()).find()) {
							// Класс обслуживания
							serviceClassString = value;
							searchingArriveStationNameEnd = false;
						} else if (searchingArriveStationNameEnd) {
							// Название станции прибытия
							if (arrivalStationName == null) {
								arrivalStationName = value;
							} else {
								arrivalStationName = String.format("%s %s", arrivalStationName, value);
							}
						}
						// Все поля найдены - выходим
						if (arrivalStationName != null && trainTitleString != null && serviceClassString != null) {
							// The loop stops early once name, title and class code are all known.
							break;
						}
					}

					if (arrivalStationName != null) {
						// Отбрасываем часть наименования, начиная со скобки
						if (arrivalStationName.indexOf("(") >= 0) {
							// The same bracket trimming as for departure is applied after the
							// words are joined.
							arrivalStationName = arrivalStationName.substring(0, arrivalStationName.indexOf("("));
						}
						// Поиск по краткому наименованию
						Collection<RailwayStation> arrivalLocations = RailwayProductDictionaryHelper.findStationsByShortName(arrivalStationName, RailwayStationVendorCardType.RZD);
						// Если по краткому наименованию не найдено - ищем по переводу или варианту написания
						if(arrivalLocations.size() == 0) {
							arrivalLocations = RailwayProductDictionaryHelper.findStationsByTranslationOrSpellVariant(arrivalStationName, RailwayStationVendorCardType.RZD);
						}
						if (arrivalLocations.size() > 1) {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentArriveStationDefineAmbiguous,
									L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithNameMultipleFound, new Object[]{arrivalStationName}), new Object[]{}));
						}
						RailwayStation arrivalLocation = arrivalLocations.iterator().hasNext() ? arrivalLocations.iterator().next() : null;
						if (arrivalLocation != null) {
							arrivalStation = arrivalLocation.toReference();
						} else {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentArriveStationDefineFailed,
									L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithNameNotFound, new Object[]{arrivalStationName}), new Object[]{}));
						}
					}

					// Класс обслуживания
					if (serviceClassString != null) {
						// Поиск класса обслуживания
						serviceClass = ExpressHelper.getServiceClass(serviceClassString);
						if (serviceClass == null) {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentServiceClassDefineFailed,
									L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_serviceClassWithCodeNotSupported, new Object[]{serviceClassString}), new Object[]{}));
						}
					}
				}
			}

			// Only stations and class are written. Train, carriage, fare and places set by other
			// handlers stay on the reused first segment.
			RailwaySegment segment = data.getSegments().size() > 0 ? data.getSegments().get(0) : new RailwaySegment();
			segment.setDepartureStation(departureStation);
			segment.setArriveStation(arrivalStation);
			segment.setServiceClass(serviceClass);

			data.getSegments().clear();
			data.getSegments().add(segment);
		}
	},

	/**
	 * Reads the seat line: a list of seat numbers with optional ranges, and an optional
	 * compartment type token beginning with "/". The segment's places and compartment type are
	 * replaced with the result.
	 */
	PLACE {

		@Override
		public ExpressHelper.RecordType getRecordType() {
			return ExpressHelper.RecordType.PLACE;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 3;
		}

		@Override
		public List<String> getPatterns() {
			return Arrays.asList(
					// МЕСТА CC[CC]*[/CC[CC]*]* - CC[CC]* ЗЗЗ   
					"^(МЕСТА|БЕЗ МЕСТ)\\s+.+$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {

			// Тип купе
			CompartmentType compartmentType = null;
			List<String> places = new ArrayList<>();

			if (Pattern.compile(getPatterns().get(0)).matcher(record).find()) {
				String[] entries = record.split("\\s+");
				// Номер первого параметра
				int index = 0;
				// Места и тип купе
				if (entries.length > index) {
					// Места
					String entry = entries[index].trim();
					// A "БЕЗ МЕСТ" line skips this block, because its first token is "БЕЗ". That
					// token is then tested as a compartment type, fails the "/" test and yields
					// COMMON.
					if (Pattern.compile("^МЕСТА$").matcher(entry).find()) {
						index++;
						if (entries.length > index) {
							entry = entries[index].trim();
							// Seat parts are separated by semicolons or commas. A hyphenated part
							// is expanded into every number in the range, and any other part is
							// kept verbatim. So "001-003,007" gives "1", "2", "3" and "007".
							for (String place : entry.split("[;,]")) {
								// Если встретился дефис - разворачиваем места
								if (place.contains("-")) {
									String[] values = place.split("-");
									// A part with more than one hyphen produces no seats.
									if (values.length == 2) {
										Integer startPlace = null;
										Integer endPlace = null;
										try {
											startPlace = Integer.valueOf(values[0].trim());
											endPlace = Integer.valueOf(values[1].trim());
										} catch (NumberFormatException e) {
											messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentSeatNumberDefineFailed,
													L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber), new Object[]{}));
										}
										// A reversed range such as "5-3", or one with a
										// non-numeric end, adds nothing. The non-numeric case also
										// adds a warning.
										if (startPlace != null && endPlace != null && startPlace.intValue() <= endPlace.intValue()) {
											for(int i = startPlace; i <= endPlace.intValue(); i++) {
												places.add(String.valueOf(i));
											}
										}
									}
									
								// Иначе применяем as is
								} else {
									places.add(place);
								}
							}
							// The index moves past the seat list only when that list token exists,
							// so the compartment token is looked for right after it.
							index++;
						}
					}

					// Тип купе
					if (entries.length > index) {
						entry = entries[index].trim();
						// A token made of "/" and non-digits names the compartment type. Any other
						// token at that position defaults to COMMON. When no token remains at all,
						// the type stays null.
						Matcher matcher = Pattern.compile("^/(\\D+)$").matcher(entry);
						if (matcher.matches()) {
							compartmentType = ExpressHelper.getCompartmentType(matcher.group(1).trim());
							if (compartmentType == null) {
								// The warning quotes the whole token, slash included, not just the
								// looked-up code.
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentCompartmentTypeDefineFailed,
										L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_compartmentTypeWithCodeNotSupported, new Object[]{entry}), new Object[]{}));
							}
						} else {
							compartmentType = CompartmentType.COMMON;
						}
						index++;
					}
				}
			}

			RailwaySegment segment = data.getSegments().size() > 0 ? data.getSegments().get(0) : new RailwaySegment();
			segment.setCompartmentType(compartmentType);
			// The place list is cleared before refilling, so a line that does not match leaves the
			// segment with no places.
			segment.getPlaces().clear();
			segment.getPlaces().addAll(places);

			data.getSegments().clear();
			data.getSegments().add(segment);
		}
	},

	/**
	 * Reads the passenger line. For each document entry it collects the document type and number,
	 * then looks at the following slash-separated entries for name, birthday, citizenship and
	 * gender. One Traveller with its Passport is built per document entry.
	 */
	PASSENGER {

		@Override
		public ExpressHelper.RecordType getRecordType() {
			return ExpressHelper.RecordType.PASSENGER;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 4;
		}

		@Override
		public List<String> getPatterns() {
			// The pattern requires a document-type code, a slash-separated tail and at least one
			// "=", which the name entry always carries.
			return Arrays.asList(
					// АА[.АА[.АА]*]*//ТД[ТД]*XXXXXXXXXX=Ф[.Ф[.Ф]*]*=Ф[.Ф[.Ф]*]*//ДД[.ДД]*/ДД[.ДД]*=РРР/ИФ[Б]*
					// А - тип пассажира, Ф - фамилия, Ф - имя, Ф - отчество, Д - дата рождения, Д - номер билета (17 и 79 ФЗ), Р - гражданство, И - идентификатор типа документа, Ф - идентификатор (номер) документа
					"^(.+/)*(ПН|ЗП|СП|ДП|ПС|СР|ВБ|УВ|ЗЗ|БГ|ВЖ|СУ|СВ|ПМ|СО|ПБ|ЗМ|ПУ|ПК|ПТ|ПЗ|УЛ|ИИ)[^=]+/.+=.+$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {

			List<Traveller> travellers = new ArrayList<>();

			if (Pattern.compile(getPatterns().get(0)).matcher(record).find()) {

				// Текущая строка
				String entry;

				// Splitting on "/" turns the line into entries. The outer loop tests every entry,
				// so one line can yield several travellers.
				String[] entries = record.split("/");

				int endEntryIndex = 0;
				for (int i = 0; i < entries.length; i++) {
					entry = entries[i].trim();
					// An entry starts a traveller when it begins with a known document-type code
					// and contains no "=". Entries starting with "СПР" or "СПРАВКА" are skipped
					// even if they match.
					if (!Pattern.compile("^(СПР|СПРАВКА).*$").matcher(entry).find()
							&& Pattern.compile("^(ПН|ЗП|СП|ДП|ПС|СР|ВБ|УВ|ЗЗ|БГ|ВЖ|СУ|СВ|ПМ|СО|ПБ|ЗМ|ПУ|ПК|ПТ|ПЗ|УЛ|ИИ)[^=]+$").matcher(entry).find()) {
						PassportType passportType = null;
						String passportNumber = null;
						String lastName = null;
						String firstName = null;
						String middleName = null;
						Date birthday = null;
						DictionaryReference<Country> citizenship = null;
						Gender gender = null;

						if (entry.length() > 1) {
							// Тип документа
							String passportTypeCode = entry.substring(0, 2);
							passportType = ExpressHelper.getPassportType(passportTypeCode);
							if (passportType == null) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerPassportTypeDefineFailed,
										L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_passportTypeWithCodeNotSupported, new Object[]{passportTypeCode}), new Object[]{}));
							}
						}

						// Номер документа
						if (entry.length() > 2) {
							passportNumber = entry.substring(2);
						}

						endEntryIndex = i + 1;

						// Далее анализируем следующую строку
						if (entries.length > i + 1) {
							// The four follow-up checks always look at the fixed offsets one to
							// four after the document entry. A missing field does not shift the
							// later ones; their shape tests simply fail.
							entry = entries[i + 1].trim();
							// Ф. Имя = Отчество
							if (Pattern.compile(".+=.+(=.+)*").matcher(entry).find()) {
								// The name entry is split on "=" into surname, first name and
								// middle name. Digits and hyphens are removed from each part, so a
								// hyphenated surname loses its hyphen.
								String[] values = entry.split("[=]");
								if (values.length > 0) {
									String value = values[0].trim();
									// Убираем цифры и дефисы
									value = value.replaceAll("[\\d-]", "");
									lastName = value;
								}
								if (values.length > 1) {
									String value = values[1].trim();
									// Убираем цифры и дефисы
									value = value.replaceAll("[\\d-]", "");
									// Если имя написано в сокращенном формате ("КВ") - делим его
									if (value.length() == 2 && values.length == 2) {
										firstName = value.substring(0, 1);
										middleName = value.substring(1, 2);
									} else {
										firstName = value;
									}
								}
								// Если отчество не определилось - берем его из третьего значения
								if (middleName == null && values.length > 2) {
									String value = values[2].trim();
									// Убираем цифры и дефисы
									value = value.replaceAll("[\\d-]", "");
									middleName = value;
								}
								endEntryIndex++;
							}
						}

						// Далее анализируем следующую строку
						if (entries.length > i + 2) {
							entry = entries[i + 2].trim();
							// Дата рождения
							if (Pattern.compile("^\\d{8}$").matcher(entry).find()) {
								try {
									// The birthday is an eight-digit entry in ddMMyyyy form. Parse
									// failures only add a warning.
									birthday = new SimpleDateFormat("ddMMyyyy").parse(entry);
								} catch (ParseException e) {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerBirthdayDefineFailed,
											L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat), new Object[]{}));
								}
								endEntryIndex++;
							}
						}
						// Далее анализируем следующую строку
						if (entries.length > i + 3) {
							entry = entries[i + 3].trim();
							// Гражданство
							if (Pattern.compile("^\\w{3}$").matcher(entry).find()) {
								String countryCodeString = entry;
								// A three-character entry is looked up as a country code under
								// both the ISO and ISO alpha-3 code systems. If that finds
								// nothing, it is retried under alpha-3 alone.
								Collection<Country> countries = DictionaryCache.get().lookup(Country.class, countryCodeString, CodeSystem.ISO.name(), CodeSystem.ISO_ALPHA3.name());
								// Если не найдено - ищем только по трехбуквенному коду
								if (countries.isEmpty()) {
									countries = DictionaryCache.get().lookup(Country.class, countryCodeString, CodeSystem.ISO_ALPHA3.name());
								}
								if (countries.size() > 1) {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerCitizenshipDefineAmbiguous,
											L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_countryWithCodeMultipleFound, new Object[]{countryCodeString}), new Object[]{}));
								}

								// With several matches a warning is added and the first country
								// found is used. With none, citizenship stays null after a failure
								// warning.
								Country country = countries.iterator().hasNext() ? countries.iterator().next() : null;
								if (country != null) {
									citizenship = country.toReference();
								} else {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerCitizenshipDefineFailed,
											L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_countryWithCodeNotFound, new Object[]{countryCodeString}), new Object[]{}));
								}
								endEntryIndex++;
							}
						}
						// Далее анализируем следующую строку
						if (entries.length > i + 4) {
							entry = entries[i + 4].trim();
							// Пол
							if (Pattern.compile("^(М|M|Ж|F)$").matcher(entry).find()) {
								String genderCode = entry;
								gender = ExpressHelper.getGender(genderCode);
								if (gender == null) {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerGenderDefineFailed,
											L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_genderWithCodeNotSupported, new Object[]{genderCode}), new Object[]{}));
								}
								endEntryIndex++;
							}
						}

						// Заполняем объект пассажира
						if (passportType != null || passportNumber != null || lastName != null || firstName != null || middleName != null || birthday != null || citizenship != null || gender != null) {
							Traveller traveller = new Traveller();
							Passport passport = new Passport();
							passport.setType(passportType);
							passport.setNumber(passportNumber);
							passport.setLastName(lastName);
							passport.setFirstName(firstName);
							passport.setMiddleName(middleName);
							passport.setBirthday(birthday);
							passport.setCitizenship(citizenship);
							passport.setGender(gender);
							// The display name is built from the passport fields. The second name
							// is derived from it through TextUtil.translit.
							String name = TextUtil.buildFullName(passport);
							String cyrillicName = TextUtil.translit(name, false);
							traveller.setName(name);
							traveller.setCyrillicName(cyrillicName);
							traveller.setBirthday(birthday);
							traveller.setGender(gender);
							traveller.setPassport(passport);
							travellers.add(traveller);
						}
					}
				}
			}

			// The traveller list is replaced in full; a non-matching line leaves data with no
			// travellers.
			data.getTravellers().clear();
			data.getTravellers().addAll(travellers);
		}
	},

	/**
	 * Reads the multi-line fare block. It collects payment forms, the insurance fee, the tariff,
	 * the service fee and VAT amounts. It then derives the missing amounts and VAT, and stores
	 * taxes, payment forms and a VAT breakdown in data.
	 */
	TARIFF {

		@Override
		public ExpressHelper.RecordType getRecordType() {
			return ExpressHelper.RecordType.TARIFF;
		}

		@Override
		public boolean isMultiline() {
			return true;
		}

		@Override
		public double getPriority() {
			return 5;
		}

		@Override
		public List<String> getPatterns() {
			// The block is recognised by a first line starting with "Н-", a number, any character
			// and one digit.
			return Arrays.asList(
					"^Н-\\d+.\\d{1}\\s+.+$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {

			/*
			 Н-4.1   ДО СТАНЦИИ НАЗНАЧЕНИЯ
			 Н1 -  26097.75 (0.00);
			 Д1 -  48187.00;
			 Д5 - 125583.00;
			 <ВЫД - 200000.00>;
			 <НКО -   1000.00>;
			 ТАРИФ   РФ      24935.00+(0.00)
			 СЕРВИС                 0.00
			 ТАРИФ   РФ      45322.95
			 НДС 10%              4136.04
			 ДОПЛАТА      125583.00
			 ИТОГО НУЖНО       200000.00
			 ВЫД-0           200000.00
			 К ВЫДАЧЕ                0.00
			 <К ВЫПЛАТЕ              0.00>
			 */
			
			// Данные о тарифе по сегменту
			BigDecimal tariffAmount = null;
			BigDecimal tariffVatAmount = null;
			BigDecimal tariffVatRate = null;
			// Данные о сервисном сборе по сегменту
			BigDecimal serviceAmount = null;
			BigDecimal serviceVatAmount = null;
			BigDecimal serviceVatRate = null;
			// Данные об общей сумме тарифа
			BigDecimal totalAmount = null;
			BigDecimal totalVatAmount = null;
			// Формы оплаты
			List<ExpressHelper.FopData> fopDatas = new ArrayList<>();
			// Сборы
			List<ExpressHelper.TaxData> taxDatas = new ArrayList<>();
			// Параметры
			// данная функция всегда должна возвращать код рублей!
			String currency = DictHelper.getCurrencyByAnyCode("RUB");
			
			if (Pattern.compile(getPatterns().get(0)).matcher(record).find()) {
				BigDecimal insuranceTaxAmount = null;
				// Whitespace, brackets and semicolons all separate tokens. So "24935.00+(0.00)"
				// splits into "24935.00+" and "0.00", and "Н1 - 26097.75" becomes three tokens.
				String[] entries = record.split("[\\s();]+");
				for (int i = 0; i < entries.length; i++) {
					// Не анализируем записи типа ЭЛ.БИЛ.В, АГ.СЕРВИС В   
					if (Pattern.compile("^(Н|В1|В3|В5|В7|В13)\\-.+$").matcher(entries[i].trim()).find()) {
						PaymentType paymentType = null;
						PassengerStatus passengerStatus = null;
						BigDecimal amount = null;
						
						String[] values = entries[i].trim().split("-");
						if (values.length > 0) {
							String paymentTypeCode = values[0].trim();
							paymentType = ExpressHelper.getPaymentType(paymentTypeCode);
							passengerStatus = ExpressHelper.getPassengerStatus(paymentTypeCode);
							if (paymentType == null) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductFopPaymentTypeDefineFailed,
										L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeWithCodeNotSupported, new Object[]{paymentTypeCode}), new Object[]{}));
							}
						}
						if (values.length > 1) {
							try {
								amount = new BigDecimal(values[1].trim());
							} catch (NumberFormatException e) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductFopAmountDefineFailed,
										L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber), new Object[]{}));
							}
						}

						// A payment form is kept only when both its type and amount resolved. Each
						// kept amount is added to totalAmount, which becomes the fallback source
						// for tariff and service.
						if (paymentType != null && amount != null) {
							ExpressHelper.FopData fopData = new ExpressHelper.FopData();
							fopData.setPaymentType(paymentType);
							fopData.setAmount(amount);
							fopData.setPassengerStatus(passengerStatus);
							fopDatas.add(fopData);
							
							totalAmount = MiscUtil.sum(new BigDecimal[]{amount, totalAmount});
						}
					} else if (Pattern.compile("^Т\\.Ч\\.СТР\\.").matcher(entries[i].trim()).find()) {
						// Т.Ч.СТР. 500.00(709.00)
						String[] values = entries[i].trim().split(";");

						// Ищем страховку
						String insuranceTaxFareString = values[0].trim();
						// "Т.Ч.СТР."
						if (insuranceTaxFareString.length() > 8) {
							try {
								// Insurance amounts from several tokens are summed into one value,
								// later stored as a single tax with code "СТР".
								insuranceTaxAmount = MiscUtil.sum(new BigDecimal[]{new BigDecimal(insuranceTaxFareString.substring(8)), insuranceTaxAmount});
							} catch (NumberFormatException e) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTaxAmountDefineFailed,
										L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber), new Object[]{}));
							}
						}

					} else if (Pattern.compile("^ТАРИФ$").matcher(entries[i].trim()).find()
							&& i + 1 < entries.length
							&& Pattern.compile("^РФ(\\+КСБ)*$").matcher(entries[i + 1].trim()).find()) {
						// ТАРИФ   РФ      24935.00+(0.00)
						// ТАРИФ   РФ      45322.95
						
						// Сумма тарифа
						if(i + 2 < entries.length) {
							try {
								// A trailing "+" is removed before parsing. Each later "ТАРИФ РФ"
								// line overwrites the earlier one, so in the sample block 45322.95
								// replaces 24935.00.
								tariffAmount = new BigDecimal(entries[i + 2].trim().replaceAll("\\+$", ""));
							} catch (NumberFormatException e) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTariffAmountDefineFailed,
										L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber), new Object[]{}));
							}
						}
					} else if (Pattern.compile("^СЕРВИС$").matcher(entries[i].trim()).find()) {
						// СЕРВИС                 0.00
						
						// Сумма сервисного сбора
						if(i + 1 < entries.length) {
							try {
								// The service amount is the token right after "СЕРВИС". As with
								// the tariff, the last occurrence wins.
								serviceAmount = new BigDecimal(entries[i + 1].trim());
							} catch (NumberFormatException e) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductServiceAmountDefineFailed,
										L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber), new Object[]{}));
							}
						}
					} else if (Pattern.compile("^НДС$").matcher(entries[i].trim()).find() 
							&& i + 1 < entries.length
							&& Pattern.compile("^\\d+%$").matcher(entries[i + 1].trim()).find()
							&& i + 2 < entries.length
							&& Pattern.compile("^\\d+\\.\\d{2}$").matcher(entries[i + 2].trim()).find()) {
						// НДС 10%              4136.04
						
						// Определение ставки НДС
						BigDecimal vatRate = null;
						try {
							// "10%" becomes rate 10. The rate decides where the amount goes: it
							// goes to the tariff when it equals the fare VAT rate for the issue
							// date, and otherwise to the service when it equals the service rate.
							// Amounts at any other rate are ignored. If the two rates coincide,
							// the tariff takes it.
							vatRate = new BigDecimal(entries[i + 1].trim().replaceAll("%", ""));
						} catch (NumberFormatException e) {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductVatRateDefineFailed,
									L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber), new Object[]{}));
						}
						// Ставка определена
						if (vatRate != null) {
							// Ставка соответствует НДС на тариф
							if (BigDecimal.valueOf(RailwayProductHelper.getVatRate(VatBasisType.FARE, data.getIssueDate())).compareTo(vatRate) == 0) {
								try {
									tariffVatAmount = new BigDecimal(entries[i + 2].trim());
								} catch (NumberFormatException e) {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTariffVatAmountDefineFailed,
											L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber), new Object[]{}));
								}
							// Ставка соответствует НДС на услугу
							} else if (BigDecimal.valueOf(RailwayProductHelper.getVatRate(VatBasisType.SERVICE, data.getIssueDate())).compareTo(vatRate) == 0) {
								try {
									serviceVatAmount = new BigDecimal(entries[i + 2].trim());
								} catch (NumberFormatException e) {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductServiceVatAmountDefineFailed,
											L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber), new Object[]{}));
								}
							}
						} 
					} 
				}
				
				// At most one insurance tax is produced, and only when some insurance amount
				// parsed.
				if (insuranceTaxAmount != null) {
					ExpressHelper.TaxData taxData = new ExpressHelper.TaxData();
					taxData.setCode("СТР");
					taxData.setAmount(insuranceTaxAmount);
					taxDatas.add(taxData);
				}
			}

			// The transportation type is derived from the segments, so the stations written by
			// SEGMENT affect whether VAT is recomputed. For non-domestic trips the parsed VAT
			// amounts are kept and both rates stay null.
			TransportationType transportationType = RailwayProductHelper.getTransportationType(data.getSegments());
			// Для внутренних перевозок пересчитываем суммы НДС и суммы с НДС
			if (transportationType == TransportationType.DOMESTIC) {
				// Тариф
				tariffVatRate = BigDecimal.valueOf(RailwayProductHelper.getVatRate(VatBasisType.FARE, data.getIssueDate()));
				if(tariffAmount != null && tariffVatRate != null) {
					// Вычисляем сумму НДС
					tariffVatAmount = MiscUtil.scale(BigDecimal.valueOf(tariffAmount.doubleValue() / (100.0 + tariffVatRate.doubleValue()) * tariffVatRate.doubleValue()), 2, RoundingMode.HALF_UP);
				} else if (tariffVatAmount != null && tariffVatRate != null && tariffVatRate.compareTo(BigDecimal.ZERO) != 0) {
					// Вычисляем сумму тарифа
					tariffAmount = MiscUtil.scale(MiscUtil.round(BigDecimal.valueOf(tariffVatAmount.doubleValue() * ((100.0 + tariffVatRate.doubleValue()) / tariffVatRate.doubleValue())), RoundingMode.HALF_UP, BigDecimal.valueOf(0.1)), 2, RoundingMode.HALF_UP);
				}
				// Сервис
				serviceVatRate = BigDecimal.valueOf(RailwayProductHelper.getVatRate(VatBasisType.SERVICE, data.getIssueDate()));
				// The service fee goes through the same pair of formulas using the service VAT
				// rate.
				if(serviceAmount != null && serviceVatRate != null) {
					// Вычисляем сумму НДС
					serviceVatAmount = MiscUtil.scale(BigDecimal.valueOf(serviceAmount.doubleValue() / (100.0 + serviceVatRate.doubleValue()) * serviceVatRate.doubleValue()), 2, RoundingMode.HALF_UP);
				} else if (serviceVatAmount != null && serviceVatRate != null && serviceVatRate.compareTo(BigDecimal.ZERO) != 0) {
					// Вычисляем сумму сервисного сбора
					serviceAmount = MiscUtil.scale(MiscUtil.round(BigDecimal.valueOf(serviceVatAmount.doubleValue() * ((100.0 + serviceVatRate.doubleValue()) / serviceVatRate.doubleValue())), RoundingMode.HALF_UP, BigDecimal.valueOf(0.1)), 2, RoundingMode.HALF_UP);
				}
			}

			if (totalAmount != null) {
				if (tariffAmount == null) {
					// Missing parts are filled from the payment-form total. The tariff comes
					// first, so if both were missing, the service is then computed from the newly
					// derived tariff. For example total 200000.00 and service 0.00 give tariff
					// 200000.00.
					tariffAmount = MiscUtil.sum(new BigDecimal[]{totalAmount, MiscUtil.negate(serviceAmount)});
				}
				if (serviceAmount == null) {
					serviceAmount = MiscUtil.sum(new BigDecimal[]{totalAmount, MiscUtil.negate(tariffAmount)});
				}
			}
			
			// The total VAT is the sum of the tariff and service VAT amounts.
			totalVatAmount = MiscUtil.sum(new BigDecimal[]{tariffVatAmount, serviceVatAmount});

			VatDetalization vatDetalization = new VatDetalization();
			// The breakdown is marked detailed only when some amount or VAT is non-zero. A block
			// with only zeros or nulls gives an empty, undetailed VatDetalization.
			if ((tariffAmount != null && tariffAmount.compareTo(BigDecimal.ZERO) != 0)
					|| (tariffVatAmount != null && tariffVatAmount.compareTo(BigDecimal.ZERO) != 0)
					|| (serviceAmount != null && serviceAmount.compareTo(BigDecimal.ZERO) != 0)
					|| (serviceVatAmount != null && serviceVatAmount.compareTo(BigDecimal.ZERO) != 0)) {
				vatDetalization.setDetalized(true);
				vatDetalization.getComponents().clear();
				if ((tariffAmount != null && tariffAmount.compareTo(BigDecimal.ZERO) != 0)
						|| (tariffVatAmount != null && tariffVatAmount.compareTo(BigDecimal.ZERO) != 0)) {
					// Each basis gets its own component only if its amount or its VAT is non-zero.
					// The component's rate is null when no rate was looked up, as for non-domestic
					// trips.
					VatComponent vatComponent = new VatComponent();
					vatComponent.setBasis(tariffAmount);
					vatComponent.setSum(tariffVatAmount);
					vatComponent.setRate(tariffVatRate != null ? tariffVatRate.doubleValue() : null);
					vatComponent.getBasisTypes().clear();
					vatComponent.getBasisTypes().add(VatBasisType.FARE);
					vatDetalization.getComponents().add(vatComponent);
				}
				if ((serviceAmount != null && serviceAmount.compareTo(BigDecimal.ZERO) != 0)
						|| (serviceVatAmount != null && serviceVatAmount.compareTo(BigDecimal.ZERO) != 0)) {
					VatComponent vatComponent = new VatComponent();
					vatComponent.setBasis(serviceAmount);
					vatComponent.setSum(serviceVatAmount);
					vatComponent.setRate(serviceVatRate != null ? serviceVatRate.doubleValue() : null);
					vatComponent.getBasisTypes().clear();
					vatComponent.getBasisTypes().add(VatBasisType.SERVICE);
					vatDetalization.getComponents().add(vatComponent);
				}
			}

			// Сборы
			List<RailwayTax> taxes = new ArrayList<>();
			for (ExpressHelper.TaxData taxData : taxDatas) {
				// Each collected tax becomes a RailwayTax priced in the RUB currency code, with
				// the equivalent fare equal to the same amount.
				RailwayTax tax = new RailwayTax();
				tax.setCode(taxData.getCode());
				Money money = new Money();
				money.setValue(taxData.getAmount());
				money.setCurrency(currency);
				tax.setFare(money);
				tax.setEquivalentFare(taxData.getAmount());
				taxes.add(tax);
			}

			// FOP
			List<RailwayProductFop> fops = new ArrayList<>();
			for (ExpressHelper.FopData fopData : fopDatas) {
				// Payment forms are converted in the order their tokens appeared, keeping the
				// passenger status resolved from the same code.
				RailwayProductFop fop = new RailwayProductFop();
				fop.setType(fopData.getPaymentType());
				Money money = new Money();
				money.setValue(fopData.getAmount());
				money.setCurrency(currency);
				fop.setAmount(money);
				fop.setPassengerStatus(fopData.getPassengerStatus());
				fops.add(fop);
			}

			// Every tariff field of data is overwritten, with null where nothing was found, and
			// the tax and payment lists are replaced in full.
			data.setTariffAmount(tariffAmount);
			data.setTariffVatAmount(tariffVatAmount);
			data.setTariffVatRate(tariffVatRate);
			data.setServiceAmount(serviceAmount);
			data.setServiceVatAmount(serviceVatAmount);
			data.setServiceVatRate(serviceVatRate);
			data.setTotalAmount(totalAmount);
			data.setTotalVatAmount(totalVatAmount);
			data.setVatDetalization(vatDetalization);
			data.getTaxes().clear();
			data.getTaxes().addAll(taxes);
			data.getFops().clear();
			data.getFops().addAll(fops);
		}
	},
	
	/**
	 * Recognises the block announcing that the ticket has been cancelled. Its parse method leaves
	 * data and messages unchanged.
	 */
	TARIFF_VOID {

		@Override
		public ExpressHelper.RecordType getRecordType() {
			return ExpressHelper.RecordType.TARIFF_VOID;
		}

		@Override
		public boolean isMultiline() {
			return true;
		}

		@Override
		public double getPriority() {
			return 7;
		}

		@Override
		public List<String> getPatterns() {
			// The pattern needs a cancellation word followed by a code-hyphen-number token such as
			// "Н-4.1" and more text on the same line.
			return Arrays.asList(
					"^.*ПОГАШЕНО\\s+\\D+-\\d+\\.\\d{1}\\s+.+$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {
			
			/* 
			 Н-4.1   BA2847/ISIFA/BA0014/LONCS/TOWF01070  01AUG  5122 01 0200 1215 
			 Н-4.1   ДАННОЕ ТПУ ПОГАШЕНО                  
			 Н-4.1   ДО СТАНЦИИ НАЗНАЧЕНИЯ HOVER  200845.00(0..59944D1-3)
			 Н1 - 147070.00
			 Д5 -  56344.00
			 Д6 -   1000.00
			 */
			
			// Запись о погашении не разбирается
		}
	};

}
