/*
 * Turns the text lines of an express railway sell record into fields of one shared
 * ExpressRailwayProductData, with one enum constant for each kind of line. Each constant gives its
 * RecordType, a multiline flag, a priority number and the regular expressions that recognise the
 * line. Its parse method splits the line into tokens, fills the data and appends warnings for
 * values it cannot read or look up. GENERAL, SEGMENT and PLACE all write into the first segment,
 * so together they build one segment. GENERAL and TARIFF read the issue date stored by TERMINAL,
 * and TARIFF also reads the segments, so those records must be parsed first.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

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
import com.evtavan.xtrip.common.model.dict.DictSearchCriterion;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.Principal;
import com.evtavan.xtrip.common.model.dict.PrincipalReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.railway.ibus.parsers.express.ExpressHelper.FopData;
import com.evtavan.xtrip.server.railway.ibus.parsers.express.ExpressHelper.RecordHandler;
import com.evtavan.xtrip.server.railway.ibus.parsers.express.ExpressHelper.RecordType;
import com.evtavan.xtrip.server.railway.ibus.parsers.express.ExpressHelper.TaxData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.evtavan.xtrip.common.l10n.model.L10nResourcesManager.getStr;
import static com.evtavan.xtrip.common.model.dict.railway.RailwayStationVendorCardType.RZD;
import static com.evtavan.xtrip.common.model.helpers.MessageHelper.createWarningMessage;
import static com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper.findStationsByAnyCodeVariant;
import static com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper.findStationsByShortName;
import static com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper.findStationsByTranslationOrSpellVariant;
import static com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper.getTransportationType;
import static com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper.getVatRate;
import static com.evtavan.xtrip.common.util.MiscUtil.addToDate;
import static com.evtavan.xtrip.common.util.MiscUtil.negate;
import static com.evtavan.xtrip.common.util.MiscUtil.round;
import static com.evtavan.xtrip.common.util.MiscUtil.scale;
import static com.evtavan.xtrip.common.util.TextUtil.buildFullName;
import static com.evtavan.xtrip.common.util.TextUtil.translit;
import static com.evtavan.xtrip.server.railway.ibus.parsers.express.ExpressHelper.getCarriageType;
import static com.evtavan.xtrip.server.railway.ibus.parsers.express.ExpressHelper.getCompartmentType;
import static com.evtavan.xtrip.server.railway.ibus.parsers.express.ExpressHelper.getGender;
import static com.evtavan.xtrip.server.railway.ibus.parsers.express.ExpressHelper.getPassengerStatus;
import static com.evtavan.xtrip.server.railway.ibus.parsers.express.ExpressHelper.getPassportType;
import static com.evtavan.xtrip.server.railway.ibus.parsers.express.ExpressHelper.getPaymentType;
import static com.evtavan.xtrip.server.railway.ibus.parsers.express.ExpressHelper.getServiceClass;

/**
 * The constants hold no fields of their own, and all state lives in the data object passed to
 * parse, so one constant can serve every record.
 */
public enum ExpressSellRecordHandlers
		implements
			RecordHandler<ExpressRailwayProductData> {

	/**
	 * Reads the carrier from a line ending in the word ИНН and a ten-digit registration number,
	 * which is looked up among Principal dictionary entries.
	 */
	INN {
		@Override
		public RecordType getRecordType() {
			return RecordType.INN;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 0.0d; //абсолютно не приоритетно
		}

		@Override
		public List<String> getPatterns() {
			// The trimmed line must end with the ten digits. Any text after the number makes the
			// match fail and leaves the carrier null.
			return Arrays.asList("^.*ИНН\\s+\\d{10}$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record,
		                  String agentCode, List<Message> messages, boolean onlyRegistration) {

			// Starts as null and is written back unconditionally. A line that fails the pattern
			// clears any carrier set earlier.
			PrincipalReference carrier = null;

			Matcher matcher = Pattern.compile(getPatterns().get(0)).matcher(record.trim());
			//принимаем данные только если совпадают все шаблоны
			if (matcher.find()) {
				// Splits the untrimmed record, and the number is the token right after a token
				// exactly equal to ИНН. If ИНН occurs several times, each occurrence is looked up
				// and the last one that resolves decides the carrier.
				String[] values = record.split("\\s+");
				for (int i = 0; i < values.length; i++) {
					matcher = Pattern.compile("^ИНН$").matcher(values[i].trim());
					if (matcher.find()) {
						if (i + 1 < values.length) {
							String registrationId = values[i + 1].trim();

							//ищем организацию по регистрационному номеру
							Collection<Principal> principals = DictionaryCache.get().search(Principal.class, DictSearchCriterion.eq(Principal.Property.registrationId.name(), registrationId));

							//если найдено несколько, записываем предупреждение
							if (principals.size() > 1)
								messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductCarrierDefineAmbiguous,
										getStr(Messages.ExpressExchangeProcessor_carrierWithRegistrationIdMultipleFound, registrationId)));

							//добавляем первую найденную
							Principal principal = null;
							// When several principals share the number, the warning above is added
							// and the first element the collection's iterator yields is used. An
							// empty result leaves principal null and gives the not-found warning.
							Iterator<Principal> iterator = principals.iterator();
							if (iterator.hasNext())
								principal = iterator.next();
							if (principal != null)
								carrier = principal.toReference();
							else
								//если не найдено, записываем предупреждение
								messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductCarrierDefineFailed,
										getStr(Messages.ExpressExchangeProcessor_carrierWithRegistrationIdNotFound, registrationId)));
						}
					}
				}
			}
			data.setCarrier(carrier);
		}

	},

	/**
	 * Reads the system number, the issue date, the PNR and the PCC from the terminal header line.
	 * Each value is found by the shape of a token anywhere in the line, not by its position.
	 */
	TERMINAL {
		@Override
		public RecordType getRecordType() {
			return RecordType.TERMINAL;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 0.0d; //абсолютно не приоритетно
		}

		@Override
		public List<String> getPatterns() {
			// Requires, in order: two non-digits with six digits, any three characters, zero or
			// more single non-digit tokens, two characters, then seven digits, six digits, four
			// digits, and at least one more character.
			return Arrays.asList("^\\D{2}\\d{6}\\s+.{3}\\s+(\\D{1}\\s+)*.{2}\\s+\\d{7}\\s+\\d{6}\\s+\\d{4}\\s+.+$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record,
		                  String agentCode, List<Message> messages, boolean onlyRegistration) {

			// All four values start null and are stored even when the line does not match, so a
			// non-matching line clears them on the data.
			String systemNumber = null;
			Date issueDate = null;
			String pnr = null;
			String pcc = null;

			Matcher matcher = Pattern.compile(getPatterns().get(0)).matcher(record.trim());
			//принимаем данные только если совпадают все шаблоны
			if (matcher.find()) {
				// Splitting on whitespace and slashes makes values joined by '/' separate tokens.
				// Each token is tested against every shape below, and a later token of the same
				// shape overwrites an earlier one.
				String[] values = record.split("[\\s/]+");
				for (int i = 0; i < values.length; i++) {
					// One or two non-digits followed by exactly six digits, so a token AB123456 is
					// stored as the system number as it stands.
					matcher = Pattern.compile("^\\D{1,2}\\d{6}$").matcher(values[i].trim());
					if (matcher.find())
						systemNumber = values[i].trim();

					// Exactly seven digits. Because of the anchors, the six-digit date token and
					// the four-digit time token cannot match here.
					matcher = Pattern.compile("^\\d{7}$").matcher(values[i].trim());
					if (matcher.find())
						pnr = values[i].trim();

					// A six-digit token counts as the date only when the very next token has
					// exactly four digits, the time. A six-digit token without such a follower is
					// ignored.
					matcher = Pattern.compile("^\\d{6}$").matcher(values[i].trim());
					if (matcher.find()) {
						if (i + 1 < values.length) {
							Matcher matcherTemp = Pattern.compile("^\\d{4}$").matcher(values[i + 1].trim());
							if (matcherTemp.find()) {
								String date = values[i].trim();
								String time = values[i + 1].trim();
								// Date and time are joined with a dot and parsed as ddMMyy.HHmm.
								// SimpleDateFormat places the two-digit year by its usual rule for
								// 'yy', and its default lenient parsing rolls an out-of-range day
								// or month over instead of failing.
								SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyy.HHmm");
								try {
									issueDate = dateFormat.parse(String.format("%s.%s", date, time));
								} catch (ParseException e) {
									// A failed parse only adds a warning, and issueDate keeps any
									// value taken from an earlier date token.
									messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductIssueDateDefineFailed,
											getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
								}
							}
						}
					}

					// Two non-digits, three digits, one non-digit and two digits. The first two
					// characters are dropped, so a token XY123A45 yields the PCC 123A45.
					matcher = Pattern.compile("^\\D{2}\\d{3}\\D{1}\\d{2}$").matcher(values[i].trim());
					if (matcher.find())
						pcc = values[i].trim().substring(2);
				}
			}

			// The issue date stored here is read later. GENERAL uses it to move a past departure
			// into the next year, and TARIFF uses it to pick VAT rates.
			data.setSystemNumber(systemNumber);
			data.setIssueDate(issueDate);
			data.setPnr(pnr);
			data.setPcc(pcc);
		}

	},

	/**
	 * Reads the train number, slot, departure day and time, carriage number and type, and the
	 * segment and reserved-seat amounts from the main ticket line, taking the fields left to
	 * right.
	 */
	GENERAL {
		@Override
		public RecordType getRecordType() {
			return RecordType.GENERAL;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 1.0d;
		}

		// Asterisks or spaces may sit between the train number and the two-letter slot, and the
		// time may use a dot or a colon. Both amounts need six digits, a dot and one digit.
		@Override
		public List<String> getPatterns() {
			//данные
			//076 ПЖ 25.11 09:36 03 Б 000885.0 000000.0 Делегат
			return Arrays.asList("^\\d{3}[\\*\\s]*\\D{2}\\s+\\d{2}\\.\\d{2}\\s+\\d{2}(\\.|:)\\d{2}\\s+\\d{2}\\s+\\D{1}\\s+\\d{6}\\.\\d{1}\\s+\\d{6}\\.\\d{1}\\s+.+$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record,
		                  String agentCode, List<Message> messages, boolean onlyRegistration) {

			// All values start null and are written into the segment even if the line does not
			// match, so a failed match clears what an earlier GENERAL line set.
			String trainNumber = null;
			String slot = null;
			String carriageNumber = null;
			CarriageType carriageType = null;
			Date departureDate = null;
			Money segmentAmount = null;
			Money reservedSeatAmount = null;
			// Looked up once and attached to both amounts below.
			String currency = DictHelper.getCurrencyByAnyCode("RUB"); //TODO проверить, "P"?

			Matcher matcher = Pattern.compile(getPatterns().get(0)).matcher(record.trim());
			//принимаем данные только если совпадают все шаблоны
			if (matcher.find()) {
				// Index i consumes fields left to right. Each block runs only if enough tokens
				// remain, and it advances i past what it used. For the sample line in the pattern
				// comment the tokens are 076, ПЖ, 25.11, 09:36, 03, Б, 000885.0 and 000000.0.
				String[] values = record.split("\\s+");
				int i = 0;
				if (values.length > i) {
					String trainNumberString = values[i].trim();
					// A bare three-digit train number means the slot is the next token, so i moves
					// by two in total. Integer.valueOf drops leading zeros, so 076 becomes 76.
					matcher = Pattern.compile("^\\d{3}$").matcher(trainNumberString);
					if (matcher.find()) {
						try {
							trainNumber = String.valueOf(Integer.valueOf(trainNumberString));
						} catch (NumberFormatException e) {
							trainNumber = trainNumberString;
						}
						if (values.length > i + 1)
							slot = values[i + 1].trim();
						i++;
					} else { //проверяем, что слот указан отдельно
						// Otherwise the number and slot are fused, as in 076ПЖ or 076*ПЖ, and only
						// one token is used. If neither form matches, the first token is still
						// skipped and both the train number and the slot stay null.
						matcher = Pattern.compile("^(\\d{3})\\**(\\D{2})$").matcher(trainNumberString);
						if (matcher.matches()) {
							try {
								trainNumber = String.valueOf(Integer.valueOf(matcher.group(1)));
							} catch (NumberFormatException e) {
								trainNumber = matcher.group(1);
							}
							slot = matcher.group(2);
						}
					}
					i++;
				}
				if (values.length > i + 1) {
					// The line carries only day and month, so the year comes from the system
					// clock. The format puts the day before the month because the token is
					// day.month, and colons in the time become dots to fit the format. The sample
					// gives day 25, month 11, 09:36 in the current year.
					String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
					String day = values[i].trim();
					String time = values[i + 1].trim();
					time = time.replaceAll(":", ".");
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.dd.MM.HH.mm");
					try {
						// Example of the roll-over below: with an issue date in late December and
						// a day token 03.01 parsed in that same year, the January date lies before
						// the issue date and moves one year on. The check is skipped when TERMINAL
						// stored no issue date.
						departureDate = dateFormat.parse(String.format("%s.%s.%s", year, day, time));
						//если в дате вылета есть день, который уже прошел до оформления заказа, переносим на следующий год
						if (data.getIssueDate() != null && data.getIssueDate().after(departureDate))
							departureDate = addToDate(departureDate, Calendar.YEAR, 1);
					} catch (ParseException e) {
						messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureDateDefineFailed,
								getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
					}
					// i moves past both the day and the time tokens even when parsing failed, so
					// the carriage fields that follow stay aligned.
					i += 2;
				}
				if (values.length > i) {
					String carriageNumberString = values[i].trim();
					try {
						// Leading zeros are dropped, so 03 becomes 3. A non-numeric carriage
						// number is kept as written.
						carriageNumber = String.valueOf(Integer.valueOf(carriageNumberString));
					} catch (NumberFormatException e) {
						carriageNumber = carriageNumberString;
					}
					i++;
				}
				if (values.length > i) {
					String carriageTypeString = values[i].trim();
					// The carriage code, Б in the sample, is mapped by getCarriageType. A null
					// result leaves the type null and adds a warning naming the code.
					carriageType = getCarriageType(carriageTypeString);
					if (carriageType == null)
						messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentCarriageTypeDefineFailed,
								getStr(Messages.ExpressExchangeProcessor_carriageTypeWithCodeNotSupported, carriageTypeString)));
					i++;
				}
				if (values.length > i) {
					String segmentAmountString = values[i].trim();
					try {
						// The amount keeps the scale it was written with, so 000885.0 becomes
						// 885.0. The equivalent fare set below reuses the same value without
						// conversion.
						BigDecimal amount = new BigDecimal(segmentAmountString);
						segmentAmount = new Money();
						segmentAmount.setValue(amount);
						segmentAmount.setCurrency(currency);
					} catch (NumberFormatException e) {
						messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentAmountDefineFailed,
								getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
					}
					i++;
				}
				if (values.length > i) {
					// The second amount, 000000.0 in the sample, becomes the reserved-seat fare. A
					// zero amount is still stored as a Money object.
					String reservedSeatAmountString = values[i].trim();
					try {
						BigDecimal amount = new BigDecimal(reservedSeatAmountString);
						reservedSeatAmount = new Money();
						reservedSeatAmount.setValue(amount);
						reservedSeatAmount.setCurrency(currency);
					} catch (NumberFormatException e) {
						messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductReservedSeatAmountDefineFailed,
								getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
					}
					i++;
				}
			}

			// Reuses the first existing segment so fields set by SEGMENT and PLACE survive, then
			// replaces the whole list with that one segment. Any further segments are removed.
			RailwaySegment railwaySegment = data.getSegments().size() > 0 ? data.getSegments().get(0) : new RailwaySegment();
			railwaySegment.setTrainNumber(trainNumber);
			railwaySegment.setSlot(slot);
			railwaySegment.setCarriageNumber(carriageNumber);
			railwaySegment.setCarriageType(carriageType);
			railwaySegment.setDepartureDate(departureDate);
			railwaySegment.setFare(segmentAmount);
			railwaySegment.setEquivalentFare(segmentAmount != null ? segmentAmount.getValue() : null);

			// The reserved-seat list is handled the same way: its first element is reused and all
			// others are removed.
			ReservedSeat reservedSeat = data.getReservedSeats().size() > 0 ? data.getReservedSeats().get(0) : new ReservedSeat();
			reservedSeat.setFare(reservedSeatAmount);
			reservedSeat.setEquivalentFare(reservedSeatAmount != null ? reservedSeatAmount.getValue() : null);

			data.getSegments().clear();
			data.getSegments().add(railwaySegment);
			data.getReservedSeats().clear();
			data.getReservedSeats().add(reservedSeat);
		}

	},

	/**
	 * Reads the departure and arrival stations and the service class from the route line. One
	 * layout gives seven-digit station codes in parentheses, looked up by code. The other joins
	 * station names with an arrow, looked up by name.
	 */
	SEGMENT {
		@Override
		public RecordType getRecordType() {
			return RecordType.SEGMENT;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 2.0d;
		}

		// The first pattern is tried first, and the arrow form is checked only when it fails. A
		// line with codes in parentheses is therefore read by its codes.
		@Override
		public List<String> getPatterns() {
			//данные
			//МОСКВА-КУРСК (2006435-2000200) КЛ.ОБСЛ.2Г ФИРМ
			//Малоярославец->Белгород КЛ.ОБСЛ.1В САПСАН
			return Arrays.asList("^.+-.+\\s+\\(\\d{7}-\\d{7}\\)\\s+.+$",
					"^.+->.+\\s+.+$"
			);
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record,
		                  String agentCode, List<Message> messages, boolean onlyRegistration) {

			// These three values are written to the segment even when neither layout matches,
			// which clears the stations and class set before.
			RailwayStationReference departureStation = null;
			RailwayStationReference arriveStation = null;
			ServiceClass serviceClass = null;

			Matcher matcher = Pattern.compile(getPatterns().get(0)).matcher(record.trim());
			if (matcher.find()) {
				// Splitting on parentheses gives the names, the code pair and the trailing service
				// text. For the first sample these are МОСКВА-КУРСК, 2006435-2000200 and
				// КЛ.ОБСЛ.2Г ФИРМ. The names before the bracket are not used.
				String[] values = record.split("[()]");
				int i = 1;
				if (values.length > i) {
					String routeString = values[i].trim();
					// The code pair is split on the hyphen: the first code is the departure and
					// the second the arrival.
					String[] stationCodes = routeString.split("-");
					if (stationCodes.length > 0) {
						String departureStationCode = stationCodes[0].trim();
						// Several matching stations add an ambiguity warning, and the first
						// element the iterator yields is used. An empty result adds a not-found
						// warning and leaves the station null.
						Collection<RailwayStation> departureStationLoctions = findStationsByAnyCodeVariant(departureStationCode);

						//если найдено несколько, записываем предупреждение
						if (departureStationLoctions.size() > 1)
							messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureStationDefineAmbiguous,
									getStr(Messages.ExpressExchangeProcessor_railwayStationWithCodeMultipleFound, departureStationCode)));

						//добавляем первую найденную
						RailwayStation departureStationLocation = null;
						Iterator<RailwayStation> iterator = departureStationLoctions.iterator();
						if (iterator.hasNext())
							departureStationLocation = iterator.next();
						if (departureStationLocation != null)
							departureStation = departureStationLocation.toReference();
						else
							//если не найдено, записываем предупреждение
							messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureStationDefineFailed,
									getStr(Messages.ExpressExchangeProcessor_railwayStationWithCodeNotFound, departureStationCode)));
					}
					if (stationCodes.length > 1) {
						String arriveStationCode = stationCodes[1].trim();
						// Looked up in the same way as the departure, with its own arrival
						// warnings.
						Collection<RailwayStation> arriveStationLoctions = findStationsByAnyCodeVariant(arriveStationCode);

						//если найдено несколько, записываем предупреждение
						if (arriveStationLoctions.size() > 1)
							messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentArriveStationDefineAmbiguous,
									getStr(Messages.ExpressExchangeProcessor_railwayStationWithCodeMultipleFound, arriveStationCode)));

						//добавляем первую найденную
						RailwayStation arriveStationLocation = null;
						Iterator<RailwayStation> iterator = arriveStationLoctions.iterator();
						if (iterator.hasNext())
							arriveStationLocation = iterator.next();
						if (arriveStationLocation != null)
							arriveStation = arriveStationLocation.toReference();
						else
							//если не найдено, записываем предупреждение
							messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentArriveStationDefineFailed,
									getStr(Messages.ExpressExchangeProcessor_railwayStationWithCodeNotFound, arriveStationCode)));
					}
					i++;
				}
				if (values.length > i) {
					// Reads values[2] directly. After the code block i is 2, so this block runs
					// only when text follows the closing parenthesis.
					String serviceDataString = values[2].trim();
					values = serviceDataString.split("\\s+");
					String trainTitleString = null;
					String serviceClassString = null;
					for (String value : values) {
						// Each word is classified in turn. A train title from the fixed list only
						// takes part in the early exit below. The КЛ.ОБСЛ. prefix is eight
						// characters, so substring(8) leaves the class: КЛ.ОБСЛ.2Г gives 2Г. A
						// bare digit-plus-letter word is taken as the class as it stands.
						matcher = Pattern.compile("^(ФИРМ|САПСАН|ЛАСТОЧКА|СТРИЖ|ТАВРИЯ)$").matcher(value.trim());
						if (matcher.find())
							trainTitleString = value;
						else {
							matcher = Pattern.compile("^КЛ\\.ОБСЛ\\.\\d{1}\\D{1}$").matcher(value.trim());
							if (matcher.find())
								serviceClassString = value.substring(8);
							else {
								matcher = Pattern.compile("^\\d{1}\\D{1}$").matcher(value.trim());
								if (matcher.find())
									serviceClassString = value;
							}
						}
						//прерываем цикл, если нашли все, что нужно
						if (trainTitleString != null && serviceClassString != null)
							break;
					}
					if (serviceClassString != null) {
						// getServiceClass maps the code. A code it does not know leaves
						// serviceClass null and adds a warning.
						serviceClass = getServiceClass(serviceClassString);
						if (serviceClass == null)
							messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentServiceClassDefineFailed,
									getStr(Messages.ExpressExchangeProcessor_serviceClassWithCodeNotSupported, serviceClassString)));
					}
					i++;
				}
			} else {
				matcher = Pattern.compile(getPatterns().get(1)).matcher(record.trim());
				if (matcher.find()) {
					// Everything before the arrow is the departure name. Everything after it holds
					// the arrival name followed by service words, as in Малоярославец and Белгород
					// КЛ.ОБСЛ.1В with the train title for the second sample.
					matcher = Pattern.compile("^(.+)->(.+)$").matcher(record.trim());
					if (matcher.matches()) {
						String departureStationName = matcher.group(1).trim();
						// Any bracketed part after the name is cut off before searching.
						if (departureStationName.indexOf("(") >= 0)
							departureStationName = departureStationName.substring(0, departureStationName.indexOf("("));
						// Names are first matched against short names for the statically imported
						// vendor card type, and only if that finds nothing, against translations
						// and spelling variants. More than one hit adds a warning and the first is
						// used.
						Collection<RailwayStation> departureStationLoctions = findStationsByShortName(departureStationName, RZD);
						if (departureStationLoctions.size() == 0)
							departureStationLoctions = findStationsByTranslationOrSpellVariant(departureStationName, RZD);
						//если найдено несколько, записываем предупреждение
						if (departureStationLoctions.size() > 1)
							messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureStationDefineAmbiguous,
									getStr(Messages.ExpressExchangeProcessor_railwayStationWithNameMultipleFound, departureStationName)));

						//добавляем первую найденную
						RailwayStation departureStationLocation = null;
						Iterator<RailwayStation> iterator = departureStationLoctions.iterator();
						if (iterator.hasNext())
							departureStationLocation = iterator.next();
						if (departureStationLocation != null)
							departureStation = departureStationLocation.toReference();
						else
							//если не найдено, записываем предупреждение
							messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureStationDefineFailed,
									getStr(Messages.ExpressExchangeProcessor_railwayStationWithNameNotFound, departureStationName)));

						String serviceDataString = matcher.group(2).trim();
						String[] values = serviceDataString.split("\\s+");
						String arriveStationName = null;
						String trainTitleString = null;
						String serviceClassString = null;

						// Arrival-name words are collected until the first recognised service
						// word: a train title, a fare category БЮДЖЕТ, СТАНДАРТ or КОМФОРТ, or a
						// class code. Unrecognised words after that are ignored. For Белгород
						// КЛ.ОБСЛ.1В the name is Белгород and the class is 1В, and a two-word name
						// is joined with one space.
						boolean searchingArriveStationNameEnd = true;
						for (String value : values) {
							matcher = Pattern.compile("^(ФИРМ|САПСАН|ЛАСТОЧКА|СТРИЖ|ТАВРИЯ)$").matcher(value.trim());
							if (matcher.find()) {
								trainTitleString = value;
								searchingArriveStationNameEnd = false;
							} else {
								matcher = Pattern.compile("^(БЮДЖЕТ|СТАНДАРТ|КОМФОРТ)$").matcher(value.trim());
								if (matcher.find())
									searchingArriveStationNameEnd = false;
								else {
									matcher = Pattern.compile("^КЛ\\.ОБСЛ\\.\\d{1}\\D{1}$").matcher(value.trim());
									if (matcher.find()) {
										serviceClassString = value.substring(8);
										searchingArriveStationNameEnd = false;
									} else {
										matcher = Pattern.compile("^\\d{1}\\D{1}$").matcher(value.trim());
										if (matcher.find()) {
											serviceClassString = value;
											searchingArriveStationNameEnd = false;
										} else {
											if (searchingArriveStationNameEnd)
												arriveStationName = arriveStationName != null ? String.format("%s %s", arriveStationName, value) : value;
										}
									}
								}
							}
							//прерываем цикл, если нашли все, что нужно
							if (arriveStationName != null && trainTitleString != null && serviceClassString != null)
								break;
						}
						// If no name was collected, for example when the first word after the
						// arrow is already a class code, the arrival stays null and no warning is
						// added.
						if (arriveStationName != null) {
							if (arriveStationName.indexOf("(") >= 0)
								arriveStationName = arriveStationName.substring(0, arriveStationName.indexOf("("));
							Collection<RailwayStation> arriveStationLoctions = findStationsByShortName(arriveStationName, RZD);
							if (arriveStationLoctions.size() == 0)
								arriveStationLoctions = findStationsByTranslationOrSpellVariant(arriveStationName, RZD);
							//если найдено несколько, записываем предупреждение
							if (arriveStationLoctions.size() > 1)
								messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentArriveStationDefineAmbiguous,
										getStr(Messages.ExpressExchangeProcessor_railwayStationWithNameMultipleFound, arriveStationName)));

							//добавляем первую найденную
							RailwayStation arriveStationLocation = null;
							iterator = arriveStationLoctions.iterator();
							if (iterator.hasNext())
								arriveStationLocation = iterator.next();
							if (arriveStationLocation != null)
								arriveStation = arriveStationLocation.toReference();
							else
								//если не найдено, записываем предупреждение
								messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentArriveStationDefineFailed,
										getStr(Messages.ExpressExchangeProcessor_railwayStationWithNameNotFound, arriveStationName)));
						}
						// The class code is mapped exactly as in the first layout.
						if (serviceClassString != null) {
							serviceClass = getServiceClass(serviceClassString);
							if (serviceClass == null)
								messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentServiceClassDefineFailed,
										getStr(Messages.ExpressExchangeProcessor_serviceClassWithCodeNotSupported, serviceClassString)));
						}
					}
				}
			}
			// Reuses the first segment so the train and carriage data from GENERAL remain, then
			// keeps only that segment in the list.
			RailwaySegment railwaySegment = data.getSegments().size() > 0 ? data.getSegments().get(0) : new RailwaySegment();
			railwaySegment.setDepartureStation(departureStation);
			railwaySegment.setArriveStation(arriveStation);
			railwaySegment.setServiceClass(serviceClass);

			data.getSegments().clear();
			data.getSegments().add(railwaySegment);
		}

	},

	/**
	 * Reads the seat numbers and the compartment type from a line that starts with МЕСТА or БЕЗ
	 * МЕСТ.
	 */
	PLACE {
		@Override
		public RecordType getRecordType() {
			return RecordType.PLACE;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 3.0d;
		}

		@Override
		public List<String> getPatterns() {
			//данные
			//МЕСТА 2,3/РКП
			return Arrays.asList("^(МЕСТА|БЕЗ МЕСТ)\\s+.+$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record,
		                  String agentCode, List<Message> messages, boolean onlyRegistration) {

			// Both values are written back even on a failed match. The segment's places are then
			// emptied and its compartment type cleared.
			CompartmentType compartmentType = null;
			List<String> places = new ArrayList<>();

			Matcher matcher = Pattern.compile(getPatterns().get(0)).matcher(record.trim());
			if (matcher.find()) {
				// Tokens come from whitespace only. The seat list is the token after МЕСТА, and
				// the compartment type is the token after that. For БЕЗ МЕСТ the first token is
				// БЕЗ, not МЕСТА, so no places are read and i stays 0.
				String[] values = record.split("\\s+");
				int i = 0;
				if (values.length > i) {
					String placesString = values[i].trim();
					matcher = Pattern.compile("^МЕСТА$").matcher(placesString);
					if (matcher.find()) {
						i++;
						if (values.length > i) {
							placesString = values[i].trim();
							// Seat groups are split on ";" and ",". A comma list such as "2,3"
							// gives "2" and "3", and "5-7" expands to "5", "6" and "7".
							String[] placesStringValues = placesString.split("[;,]");
							// A part without a hyphen is added as it stands, without trimming or a
							// numeric check, so any text between separators becomes a place.
							for (String placesStringValue : placesStringValues) {
								if (placesStringValue.contains("-")) {
									String[] placesStringValueValues = placesStringValue.split("-");
									if (placesStringValueValues.length == 2) {
										Integer start = null;
										Integer end = null;
										try {
											start = Integer.valueOf(placesStringValueValues[0].trim());
											end = Integer.valueOf(placesStringValueValues[1].trim());
										} catch (NumberFormatException e) {
											messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentSeatNumberDefineFailed,
													getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
										}
										// A reversed range such as 7-5 adds nothing. A hyphenated
										// part that splits into anything other than two pieces is
										// skipped silently, and a non-numeric end adds a warning
										// and no places.
										if (start != null && end != null && start <= end) {
											for (int j = start; j <= end; j++)
												places.add(String.valueOf(j));
										}
									}
								} else
									places.add(placesStringValue);
							}
							i++;
						}
					}
				}
				if (values.length > i) {
					String compartmentTypeString = values[i].trim();
					// The compartment token must be a slash followed by non-digits, and /X passes
					// X to getCompartmentType. An unknown code adds a warning quoting the whole
					// token with its slash. Any other token here, including БЕЗ in a БЕЗ МЕСТ
					// line, gives COMMON. No token at all leaves the type null.
					matcher = Pattern.compile("^/(\\D+)$").matcher(compartmentTypeString);
					if (matcher.matches()) {
						compartmentType = getCompartmentType(matcher.group(1).trim());
						if (compartmentType == null)
							messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentCompartmentTypeDefineFailed,
									getStr(Messages.ExpressExchangeProcessor_compartmentTypeWithCodeNotSupported, compartmentTypeString)));
					} else
						compartmentType = CompartmentType.COMMON;
					i++;
				}
			}
			// Only the first segment is kept, updated in place so that fields set by earlier
			// handlers remain.
			RailwaySegment railwaySegment = data.getSegments().size() > 0 ? data.getSegments().get(0) : new RailwaySegment();
			railwaySegment.setCompartmentType(compartmentType);
			// Clearing first means a repeated PLACE line replaces the places rather than appending
			// to them.
			railwaySegment.getPlaces().clear();
			railwaySegment.getPlaces().addAll(places);

			data.getSegments().clear();
			data.getSegments().add(railwaySegment);
		}

	},

	/**
	 * Reads every traveller from a slash-separated line. Each document token is followed by name,
	 * birthday, citizenship and gender tokens at fixed positions.
	 */
	PASSENGER {
		@Override
		public RecordType getRecordType() {
			return RecordType.PASSENGER;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 4.0d;
		}

		@Override
		public List<String> getPatterns() {
			// The line needs a token starting with one of the two-letter document codes with no
			// '=' before the next slash, followed later by text containing '='.
			return Arrays.asList("^(.+/)*(ПН|ЗП|СП|ДП|ПС|СР|ВБ|УВ|ЗЗ|БГ|ВЖ|СУ|СВ|ПМ|СО|ПБ|ЗМ|ПУ|ПК|ПТ|ПЗ|УЛ|ИИ)[^=]+/.+=.+$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record,
		                  String agentCode, List<Message> messages, boolean onlyRegistration) {

			// Collected travellers replace the data's whole traveller list at the end, so a failed
			// match leaves no travellers.
			List<Traveller> travellers = new ArrayList<>();

			Matcher matcher = Pattern.compile(getPatterns().get(0)).matcher(record.trim());
			if (matcher.find()) {
				String[] values = record.split("/");
				int endEntryIndex = 0; //индекс элемента, следующего за последним распознанным элементом данных пассажира
				for (int i = 0; i < values.length; i++) {
					String value = values[i].trim();

					//пропускаем элементы, начинающиеся с "СПР"
					matcher = Pattern.compile("^(СПР|СПРАВКА).*$").matcher(value);
					// This skip is needed because СП is itself a document code. Without it, a
					// СПРАВКА token would be read as a document of type СП with the number РАВКА.
					if (matcher.find())
						continue;

					// Each token starting with a document code opens one traveller, and the loop
					// goes on, so several document tokens give several travellers. The later
					// fields sit at fixed offsets from this token, so with the birthday missing
					// the citizenship is still expected three tokens on.
					matcher = Pattern.compile("^(ПН|ЗП|СП|ДП|ПС|СР|ВБ|УВ|ЗЗ|БГ|ВЖ|СУ|СВ|ПМ|СО|ПБ|ЗМ|ПУ|ПК|ПТ|ПЗ|УЛ|ИИ)[^=]+$").matcher(value);
					//принимаем данные только если совпадают все шаблоны
					if (matcher.find()) {
						PassportType passportType = null;
						String passportNumber = null;
						String lastName = null;
						String firstName = null;
						String middleName = null;
						Date birthday = null;
						DictionaryReference<Country> citizenship = null;
						Gender gender = null;

						if (value.length() > 1) {
							// The first two characters are the document type code, mapped by
							// getPassportType, and the rest is the number. The pattern needs at
							// least one character after the code, so the number is never null
							// here.
							String passportTypeString = value.substring(0, 2);
							passportType = getPassportType(passportTypeString);
							if (passportType == null)
								messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerPassportTypeDefineFailed,
										getStr(Messages.ExpressExchangeProcessor_passportTypeWithCodeNotSupported, passportTypeString)));
						}
						if (value.length() > 2)
							passportNumber = value.substring(2);

						endEntryIndex = i + 1;
						if (values.length > i + 1) {
							value = values[i + 1].trim();
							matcher = Pattern.compile(".+=.+(=.+)*").matcher(value);
							if (matcher.find()) {
								// The name token is split on '=' into last, first and middle name,
								// each with digits and hyphens removed, so AB-CD2=EF=GH gives
								// ABCD, EF and GH.
								String[] nameValues = value.split("[=]");
								if (nameValues.length > 0) {
									String temp = nameValues[0].trim().replaceAll("[\\d-]", ""); //удаляем цифры и дефис
									lastName = temp;
								}
								if (nameValues.length > 1) {
									String temp = nameValues[1].trim().replaceAll("[\\d-]", ""); //удаляем цифры и дефис
									// When there are exactly two parts and the second has two
									// letters, those letters are initials: XYZ=ИО gives first name
									// И and middle name О. With three parts, the third part is the
									// middle name.
									if (temp.length() == 2 && nameValues.length == 2) { //две буквы считаем инициалами имени и отчества
										firstName = temp.substring(0, 1);
										middleName = temp.substring(1, 2);
									} else
										firstName = temp;
								}
								if (middleName == null && nameValues.length > 2) {
									String temp = nameValues[2].trim().replaceAll("[\\d-]", ""); //удаляем цифры и дефис
									middleName = temp;
								}
								endEntryIndex++;
							}
						}
						if (values.length > i + 2) {
							value = values[i + 2].trim();
							matcher = Pattern.compile("^\\d{8}$").matcher(value);
							if (matcher.find()) {
								// The birthday must be exactly eight digits, parsed as ddMMyyyy.
								// Lenient parsing rolls an out-of-range day or month over instead
								// of throwing.
								SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
								try {
									birthday = dateFormat.parse(value);
								} catch (ParseException e) {
									messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerBirthdayDefineFailed,
											getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
								}
								endEntryIndex++;
							}
						}
						if (values.length > i + 3) {
							value = values[i + 3].trim();
							// Any three word characters count as a citizenship code. The country
							// lookup first passes both the ISO and ISO_ALPHA3 code-system names,
							// and if that finds nothing, ISO_ALPHA3 alone. It then uses the first
							// hit, with warnings for several or none.
							matcher = Pattern.compile("^\\w{3}$").matcher(value);
							if (matcher.find()) {
								String countryCodeString = value;

								Collection<Country> countries = DictionaryCache.get().lookup(Country.class, countryCodeString, CodeSystem.ISO.name(), CodeSystem.ISO_ALPHA3.name());
								if (countries.isEmpty())
									countries = DictionaryCache.get().lookup(Country.class, countryCodeString, CodeSystem.ISO_ALPHA3.name());

								//если найдено несколько, записываем предупреждение
								if (countries.size() > 1)
									messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerCitizenshipDefineAmbiguous,
											getStr(Messages.ExpressExchangeProcessor_countryWithCodeMultipleFound, countryCodeString)));

								//добавляем первую найденную
								Country country = null;
								Iterator<Country> iterator = countries.iterator();
								if (iterator.hasNext())
									country = iterator.next();
								if (country != null)
									citizenship = country.toReference();
								else
									//если не найдено, записываем предупреждение
									messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerCitizenshipDefineFailed,
											getStr(Messages.ExpressExchangeProcessor_countryWithCodeNotFound, countryCodeString)));
								endEntryIndex++;
							}
						}
						if (values.length > i + 4) {
							value = values[i + 4].trim();
							// Accepts Cyrillic М and Ж and Latin M and F. getGender maps the
							// letter, and a null result adds a warning.
							matcher = Pattern.compile("^(М|M|Ж|F)$").matcher(value);
							if (matcher.find()) {
								String genderString = value;
								gender = getGender(genderString);
								if (gender == null)
									messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerGenderDefineFailed,
											getStr(Messages.ExpressExchangeProcessor_genderWithCodeNotSupported, genderString)));
								endEntryIndex++;
							}
						}

						//если определены данные пассажира, добавляем его
						if (passportType != null || passportNumber != null || lastName != null || firstName != null || middleName != null ||
								birthday != null || citizenship != null || gender != null) {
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
							// buildFullName assembles the display name from the passport, and
							// translit with false as its second argument gives the Cyrillic name.
							// Birthday and gender are copied onto the traveller as well.
							String passengerName = buildFullName(passport);
							String passengerCyrillicName = translit(passengerName, false);
							traveller.setName(passengerName);
							traveller.setCyrillicName(passengerCyrillicName);
							traveller.setBirthday(birthday);
							traveller.setGender(gender);
							traveller.setPassport(passport);

							travellers.add(traveller);
						}
					}
				}
			}

			data.getTravellers().clear();
			data.getTravellers().addAll(travellers);
		}

	},

	/**
	 * Reads payments, tariff, service and VAT figures and insurance amounts, then derives missing
	 * amounts and builds the VAT breakdown, the taxes and the forms of payment.
	 */
	TARIFF {
		@Override
		public RecordType getRecordType() {
			return RecordType.TARIFF;
		}

		// This is the only handler here that declares itself multiline, so the record may hold
		// several lines. Splitting on whitespace treats line breaks like spaces.
		@Override
		public boolean isMultiline() {
			return true;
		}

		@Override
		public double getPriority() {
			return 5.0d;
		}

		@Override
		public List<String> getPatterns() {
			// The record must start with Н-, digits, any one character and one digit, then
			// whitespace, as with a payment token Н-885.0 followed by more text.
			return Arrays.asList("^Н-\\d+.\\d{1}\\s+.+$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record,
		                  String agentCode, List<Message> messages, boolean onlyRegistration) {

			// The VAT rates stay null unless the segments are domestic. totalAmount becomes the
			// sum of the readable payment tokens.
			BigDecimal tariffAmount = null;
			BigDecimal tariffVatAmount = null;
			BigDecimal tariffVatRate = null;

			BigDecimal serviceAmount = null;
			BigDecimal serviceVatAmount = null;
			BigDecimal serviceVatRate = null;

			BigDecimal totalAmount = null;
			BigDecimal totalVatAmount = null;

			List<FopData> fopDatas = new ArrayList<>();

			List<TaxData> taxDatas = new ArrayList<>();

			String currency = DictHelper.getCurrencyByAnyCode("RUB"); //TODO проверить, "P"?

			Matcher matcher = Pattern.compile(getPatterns().get(0)).matcher(record.trim());
			//проверяем, что запись соответствует шаблону
			if (matcher.find()) {
				BigDecimal insuranceTaxAmount = null;

				// Splitting on whitespace, parentheses and semicolons puts each figure and keyword
				// in its own token, and every token is visited. Keywords can therefore appear
				// anywhere. A repeated keyword overwrites the earlier value, but payments and
				// insurance accumulate.
				String[] values = record.split("[\\s();]+");
				for (int i = 0; i < values.length; i++) {
					// A payment token is a code from the fixed list, a hyphen and an amount, such
					// as П1-100.0. The code gives both the payment type and the passenger status.
					// A token whose code has no payment type, or whose amount is not a number, is
					// dropped with a warning.
					matcher = Pattern.compile("^(Н|П1|П3|П5|П7|П13)\\-.+$").matcher(values[i].trim());
					if (matcher.find()) {
						PaymentType paymentType = null;
						PassengerStatus passengerStatus = null;
						BigDecimal amount = null;
						String[] value = values[i].trim().split("-");
						if (value.length > 0) {
							String paymentTypeString = value[0].trim();
							paymentType = getPaymentType(paymentTypeString);
							passengerStatus = getPassengerStatus(paymentTypeString);
							if (paymentType == null)
								messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductFopPaymentTypeDefineFailed,
										getStr(Messages.ExpressExchangeProcessor_paymentTypeWithCodeNotSupported, paymentTypeString)));
						}
						if (value.length > 1) {
							try {
								amount = new BigDecimal(value[1].trim());
							} catch (NumberFormatException e) {
								messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductFopAmountDefineFailed,
										getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
							}
						}
						//считываем данные ФОП только, если определили тип оплаты и сумму
						if (paymentType != null && amount != null) {
							FopData fopData = new FopData();
							fopData.setPaymentType(paymentType);
							fopData.setAmount(amount);
							fopData.setPassengerStatus(passengerStatus);

							fopDatas.add(fopData);

							//суммируем данные ФОП для получения общей суммы ФОП
							totalAmount = MiscUtil.sum(amount, totalAmount);
						}
					} else {
						// A token starting with Т.Ч.СТР. carries an insurance amount right after
						// that eight-character prefix, so Т.Ч.СТР.50.00 adds 50.00. Several such
						// tokens are summed.
						matcher = Pattern.compile("^Т\\.Ч\\.СТР\\.").matcher(values[i].trim());
						if (matcher.find()) {
							String[] value = values[i].trim().split(";");
							String str = value[0].trim();
							if (str.length() > 8) {
								try {
									insuranceTaxAmount = MiscUtil.sum(new BigDecimal(str.substring(8)), insuranceTaxAmount);
								} catch (NumberFormatException e) {
									messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTaxAmountDefineFailed,
											getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
								}
							}
						} else {
							// The tariff is the token two after ТАРИФ, read only when the token
							// between them is РФ or РФ+КСБ. A trailing plus is removed, so ТАРИФ
							// РФ 885.00+ gives 885.00.
							matcher = Pattern.compile("^ТАРИФ$").matcher(values[i].trim());
							if (matcher.find()) {
								if (i + 1 < values.length) {
									matcher = Pattern.compile("^РФ(\\+КСБ)*$").matcher(values[i + 1].trim());
									if (matcher.find()) {
										if (i + 2 < values.length) {
											try {
												tariffAmount = new BigDecimal(values[i + 2].trim().replaceAll("\\+$", ""));
											} catch (NumberFormatException e) {
												messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTariffAmountDefineFailed,
														getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
											}
										}
									}
								}
							} else {
								// The service amount is the token right after СЕРВИС. A
								// non-numeric token adds a warning and leaves any earlier value.
								matcher = Pattern.compile("^СЕРВИС$").matcher(values[i].trim());
								if (matcher.find()) {
									if (i + 1 < values.length) {
										try {
											serviceAmount = new BigDecimal(values[i + 1].trim());
										} catch (NumberFormatException e) {
											messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductServiceAmountDefineFailed,
													getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
										}
									}
								} else {
									// A VAT entry is НДС, a whole-number percentage and an amount
									// with two decimals. The percentage is compared, ignoring
									// scale, first with the fare rate for the issue date, then
									// with the service rate. The amount becomes tariff VAT or
									// service VAT on the first match; other rates are ignored.
									// Equal rates always give tariff VAT.
									matcher = Pattern.compile("^НДС$").matcher(values[i].trim());
									if (matcher.find()) {
										if (i + 1 < values.length) {
											matcher = Pattern.compile("^\\d+%$").matcher(values[i + 1].trim());
											if (matcher.find()) {
												if (i + 2 < values.length) {
													matcher = Pattern.compile("^\\d+\\.\\d{2}$").matcher(values[i + 2].trim());
													if (matcher.find()) {
														BigDecimal vatRate = null;
														try {
															vatRate = new BigDecimal(values[i + 1].trim().replaceAll("%", ""));
														} catch (NumberFormatException e) {
															messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductVatRateDefineFailed,
																	getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
														}
														if (vatRate != null) {
															//устанавливаем соответстввующее значение, основываясь на ставке НДС
															if (BigDecimal.valueOf(getVatRate(VatBasisType.FARE, data.getIssueDate())).compareTo(vatRate) == 0) { //РФ
																try {
																	tariffVatAmount = new BigDecimal(values[i + 2].trim());
																} catch (NumberFormatException e) {
																	messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTariffVatAmountDefineFailed,
																			getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
																}
															} else if (BigDecimal.valueOf(getVatRate(VatBasisType.SERVICE, data.getIssueDate())).compareTo(vatRate) == 0) { //сервис
																try {
																	serviceVatAmount = new BigDecimal(values[i + 2].trim());
																} catch (NumberFormatException e) {
																	messages.add(createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductServiceVatAmountDefineFailed,
																			getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				//сохраняем данные страховой премии
				if (insuranceTaxAmount != null) {
					// The insurance amounts from all Т.Ч.СТР. tokens become a single tax entry,
					// which is turned into a RailwayTax further down.
					TaxData taxData = new TaxData();
					taxData.setCode("СТР");
					taxData.setAmount(insuranceTaxAmount);
					taxDatas.add(taxData);
				}
			}

			//для внутрироссийских заказов определяем ставки НДС и рассчитываем суммы тарифа, сервиса и НДС
			TransportationType transportationType = getTransportationType(data.getSegments());
			// The transportation type comes from the segments already stored on the data, so it
			// depends on records parsed before this one. Outside the domestic branch the rates
			// stay null, and only VAT amounts read from НДС tokens remain.
			if (transportationType == TransportationType.DOMESTIC) {
				tariffVatRate = BigDecimal.valueOf(getVatRate(VatBasisType.FARE, data.getIssueDate())); //РФ
				if (tariffAmount != null && tariffVatRate != null) {
					// The amount includes VAT, so VAT = amount / (100 + rate) * rate, computed in
					// double and scaled half-up to two places. With a rate of 20, a tariff of
					// 885.00 gives 885 / 120 * 20 = 147.50. This replaces any tariff VAT read from
					// an НДС token.
					tariffVatAmount = scale(BigDecimal.valueOf(tariffAmount.doubleValue() / (100d + tariffVatRate.doubleValue()) * tariffVatRate.doubleValue()), 2, RoundingMode.HALF_UP);
				} else if (tariffVatAmount != null && tariffVatRate != null && tariffVatRate.compareTo(BigDecimal.ZERO) != 0) {
					// Without a tariff, it is rebuilt from the VAT as VAT * (100 + rate) / rate,
					// passed through round with a 0.1 step and then scaled to two places. 147.50
					// at rate 20 gives 147.5 * 6 = 885.00. A zero rate skips this to avoid
					// dividing by zero.
					tariffAmount = scale(round(BigDecimal.valueOf(tariffVatAmount.doubleValue() * ((100d + tariffVatRate.doubleValue()) / tariffVatRate.doubleValue())), RoundingMode.HALF_UP, BigDecimal.valueOf(0.1d)), 2, RoundingMode.HALF_UP);
				}
				// The service pair is derived by the same two formulas, using the service VAT rate
				// for the issue date.
				serviceVatRate = BigDecimal.valueOf(getVatRate(VatBasisType.SERVICE, data.getIssueDate())); //сервис
				if (serviceAmount != null && serviceVatRate != null) {
					serviceVatAmount = scale(BigDecimal.valueOf(serviceAmount.doubleValue() / (100d + serviceVatRate.doubleValue()) * serviceVatRate.doubleValue()), 2, RoundingMode.HALF_UP);
				} else if (serviceVatAmount != null && serviceVatRate != null && serviceVatRate.compareTo(BigDecimal.ZERO) != 0) {
					serviceAmount = scale(round(BigDecimal.valueOf(serviceVatAmount.doubleValue() * ((100d + serviceVatRate.doubleValue()) / serviceVatRate.doubleValue())), RoundingMode.HALF_UP, BigDecimal.valueOf(0.1d)), 2, RoundingMode.HALF_UP);
				}
			}

			//в случае, если не определено только одно значение (тарифа или сервиса)
			if (totalAmount != null) {
				// A still-missing tariff or service is the payment total minus the other amount:
				// payments of 1000.00 with a service of 115.00 give a tariff of 885.00. This runs
				// after the domestic block, so amounts derived there from VAT are kept.
				if (tariffAmount == null)
					tariffAmount = MiscUtil.sum(totalAmount, negate(serviceAmount));
				if (serviceAmount == null)
					serviceAmount = MiscUtil.sum(totalAmount, negate(tariffAmount));
			}

			//суммируем суммы НДС
			totalVatAmount = MiscUtil.sum(tariffVatAmount, serviceVatAmount);

			//формируем объект с раскладкой НДС
			VatDetalization vatDetalization = new VatDetalization();
			// The breakdown is marked detalized and filled only when some amount or VAT is
			// non-zero. Otherwise a fresh VatDetalization without these settings is still stored.
			if ((tariffAmount != null && tariffAmount.compareTo(BigDecimal.ZERO) != 0)
					|| (tariffVatAmount != null && tariffVatAmount.compareTo(BigDecimal.ZERO) != 0)
					|| (serviceAmount != null && serviceAmount.compareTo(BigDecimal.ZERO) != 0)
					|| (serviceVatAmount != null && serviceVatAmount.compareTo(BigDecimal.ZERO) != 0)) {
				vatDetalization.setDetalized(true);
				vatDetalization.getComponents().clear();

				// A FARE component is added when the tariff or its VAT is non-zero, and a SERVICE
				// component likewise for the service. Outside the domestic branch the component
				// rate is null.
				if ((tariffAmount != null && tariffAmount.compareTo(BigDecimal.ZERO) != 0)
						|| (tariffVatAmount != null && tariffVatAmount.compareTo(BigDecimal.ZERO) != 0)) {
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

			//заполняем коллекцию объектов сборов
			List<RailwayTax> railwayTaxes = new ArrayList<>();
			// Each collected tax becomes a RailwayTax whose fare and equivalent fare hold the same
			// amount in the currency looked up above.
			for (TaxData taxData : taxDatas) {
				RailwayTax railwayTax = new RailwayTax();
				railwayTax.setCode(taxData.getCode());
				Money fare = new Money();
				fare.setValue(taxData.getAmount());
				fare.setCurrency(currency);
				railwayTax.setFare(fare);
				railwayTax.setEquivalentFare(taxData.getAmount());
				railwayTaxes.add(railwayTax);
			}

			//заполняем коллекцию объектов ФОП
			List<RailwayProductFop> railwayProductFops = new ArrayList<>();
			// Each payment becomes a RailwayProductFop with its type and passenger status, and its
			// amount is wrapped in Money of the same currency.
			for (FopData fopData : fopDatas) {
				RailwayProductFop railwayProductFop = new RailwayProductFop();
				railwayProductFop.setType(fopData.getPaymentType());
				Money amount = new Money();
				amount.setValue(fopData.getAmount());
				amount.setCurrency(currency);
				railwayProductFop.setAmount(amount);
				railwayProductFop.setPassengerStatus(fopData.getPassengerStatus());
				railwayProductFops.add(railwayProductFop);
			}

			// Every field is written, nulls included, and the tax and payment lists are replaced,
			// so a repeated TARIFF record overrides the previous one entirely.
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
			data.getTaxes().addAll(railwayTaxes);
			data.getFops().clear();
			data.getFops().addAll(railwayProductFops);
		}

	},

	/**
	 * Matches lines starting with ВРЕМЯ. Its parse body is empty, so matching the line is its only
	 * effect here.
	 */
	TIME {
		@Override
		public RecordType getRecordType() {
			return RecordType.TIME;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 8.0d;
		}

		@Override
		public List<String> getPatterns() {
			//данные
			//ВРЕМЯ СОЗДАНИЯ 000000271
			//ВРЕМЯ   01:37-03:09   14:30-16:00
			return Arrays.asList("^ВРЕМЯ\\s+.+$"); //для сохранения в поле endorsment НЕ пишем, не формируем, не обрабатываем
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record,
		                  String agentCode, List<Message> messages, boolean onlyRegistration) {
		}

	},

	/**
	 * Matches lines starting with ПРИБЫТИЕ. As with TIME, parse leaves the data and the messages
	 * untouched.
	 */
	DEPARTURE {
		@Override
		public RecordType getRecordType() {
			return RecordType.DEPARTURE;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 10.0d;
		}

		@Override
		public List<String> getPatterns() {
			//данные
			//ПРИБЫТИЕ 28.11.2015
			return Arrays.asList("^ПРИБЫТИЕ\\s+.+$"); //для сохранения в поле endorsment НЕ пишем, не формируем, не обрабатываем
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record,
		                  String agentCode, List<Message> messages, boolean onlyRegistration) {
		}

	},

	/**
	 * Matches lines starting with ОТПРАВЛЕНИЕ and leaves the data unchanged.
	 */
	ARRIVE {
		@Override
		public RecordType getRecordType() {
			return RecordType.ARRIVE;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 11.0d;
		}

		@Override
		public List<String> getPatterns() {
			//данные
			//ОТПРАВЛЕНИЕ 01.12.2015
			return Arrays.asList("^ОТПРАВЛЕНИЕ\\s+.+$"); //для сохранения в поле endorsment НЕ пишем, не формируем, не обрабатываем
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record,
		                  String agentCode, List<Message> messages, boolean onlyRegistration) {
		}

	},

	/**
	 * Keeps as the endorsement a line made of an asterisk, fourteen single digits each followed by
	 * whitespace, and a closing asterisk.
	 */
	ENDORSEMENT {
		@Override
		public RecordType getRecordType() {
			return RecordType.ENDORSEMENT;
		}

		@Override
		public boolean isMultiline() {
			return false;
		}

		@Override
		public double getPriority() {
			return 12.0d;
		}

		@Override
		public List<String> getPatterns() {
			// A line with thirteen or fifteen digits, or with a multi-digit group, does not match,
			// and the endorsement becomes null.
			return Arrays.asList("^\\*\\s+(\\d{1}\\s+){14}\\*$");
		}

		@Override
		public void parse(ExpressRailwayProductData data, String record,
		                  String agentCode, List<Message> messages, boolean onlyRegistration) {

			// On a match the raw, untrimmed record is stored. Otherwise null is stored, which
			// clears a value set before.
			String endorsement = null;

			Matcher matcher = Pattern.compile(getPatterns().get(0)).matcher(record.trim());
			//принимаем данные только если совпадают все шаблоны
			if (matcher.find())
				endorsement = record;

			data.setEndorsement(endorsement);
		}
	}

}
