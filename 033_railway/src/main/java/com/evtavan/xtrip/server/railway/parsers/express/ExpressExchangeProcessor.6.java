package com.evtavan.xtrip.server.railway.parsers.express;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.parsers.BaseExchangeProcessor;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Процессор экспресс документов
 */
@Deprecated
public class ExpressExchangeProcessor extends BaseExchangeProcessor<ExpressExchangeDocument> {

	/**
	 * Разбор экспресс документа возврата старого образца
	 */
	protected ExpressData createRefundDataOldFormat(String content, ObjectFactory<ExpressData> expressDataFactory) throws Exception {
		ExpressData expressData = null;
		if (content != null) {
			HashSet<Message> messages = new HashSet<Message>();
			expressData = expressDataFactory.createObject();
			String[] lines = content.split("\n");
			int lineIndex = 1;
			// The first line is skipped and the fare is read from the second line; a missing line
			// throws ArrayIndexOutOfBoundsException instead of adding a warning.
			String token = lines[lineIndex].trim();

			//Стоимость
			Map<PaymentType, ExpressData.FOPDetails> fopDetailsMap = new HashMap<PaymentType, ExpressData.FOPDetails>();
			BigDecimal totalFare = null;
			String[] parts = token.split("\\s+");
			for (int i = 0; i < parts.length; i++) {
				// Amounts marked "ВОЗВРАЩЕНО" are kept positive and amounts marked "ПОЛУЧЕНО" are
				// negated, so the total is the net of both, e.g. 1500 returned and 200 received
				// give 1300.
				if (Pattern.compile("^ВОЗВРАЩЕНО$").matcher(parts[i].trim()).find()) {
					if (i + 1 < parts.length) {
						// The token after the marker has the form code-amount; the code chooses
						// both the payment type and the passenger status, and CASH is the default
						// only when the code is missing.
						String[] subparts = parts[i + 1].trim().split("-");
						// Тип оплаты
						PaymentType paymentType = PaymentType.CASH;
						PassengerStatus passengerStatus = null;
						// Стоимость
						BigDecimal fare = null;
						if (subparts.length > 0) {
							String paymentTypeCode = subparts[0];
							if (!TextUtil.isBlank(paymentTypeCode)) {
								paymentType = getPaymentType(paymentTypeCode);
								passengerStatus = getPassengerStatus(paymentTypeCode);
								if (paymentType == null) {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_paymentTypeNotSupported,
																					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported, paymentTypeCode)));
								}
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
							}
						} else {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType,
																			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
						}
						if (subparts.length > 1) {
							try {
								fare = new BigDecimal(subparts[1]);
							} catch (NumberFormatException nfex) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentSumNotDefine,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_PaymentSumNan)));
							}
						} else {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentSum,
																			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentSum)));
						}
						// Amounts are summed per payment type. A later amount of the same type
						// replaces the stored passenger status, and an amount whose type code is
						// not supported is not counted in the total.
						if (paymentType != null && fare != null) {
							ExpressData.FOPDetails fopDetails = fopDetailsMap.get(paymentType);
							if (fopDetails == null) {
								fopDetails = new ExpressData.FOPDetails();
								fopDetailsMap.put(paymentType, fopDetails);
							}
							fopDetails.setFare((fopDetails.getFare() != null) ? fopDetails.getFare().add(fare) : fare);
							fopDetails.setPassengerStatus(passengerStatus);
							totalFare = (totalFare != null) ? totalFare.add(fare) : fare;
						}
					}
				} else {
					if (Pattern.compile("^ПОЛУЧЕНО$").matcher(parts[i].trim()).find()) {
						if (i + 1 < parts.length) {
							String[] subparts = parts[i + 1].trim().split("-");
							// Тип оплаты
							PaymentType paymentType = PaymentType.CASH;
							PassengerStatus passengerStatus = null;
							// Стоимость
							BigDecimal fare = null;
							if (subparts.length > 0) {
								String paymentTypeCode = subparts[0];
								if (!TextUtil.isBlank(paymentTypeCode)) {
									paymentType = getPaymentType(paymentTypeCode);
									passengerStatus = getPassengerStatus(paymentTypeCode);
									if (paymentType == null) {
										messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_paymentTypeNotSupported,
																						L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported, paymentTypeCode)));
									}
								} else {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType,
																					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
								}
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
							}
							if (subparts.length > 1) {
								try {
									// The received amount is negated so that it lowers the sums,
									// unlike the returned amount above.
									fare = new BigDecimal(subparts[1]).negate();
								} catch (NumberFormatException nfex) {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentSumNotDefine,
																					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_PaymentSumNan)));
								}
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentSum,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentSum)));
							}
							if (paymentType != null && fare != null) {
								ExpressData.FOPDetails fopDetails = fopDetailsMap.get(paymentType);
								if (fopDetails == null) {
									fopDetails = new ExpressData.FOPDetails();
									fopDetailsMap.put(paymentType, fopDetails);
								}
								fopDetails.setFare((fopDetails.getFare() != null) ? fopDetails.getFare().add(fare) : fare);
								fopDetails.setPassengerStatus(passengerStatus);
								totalFare = (totalFare != null) ? totalFare.add(fare) : fare;
							}
						}
					}
				}
			}
			// The segment fare and the total fare are the same net amount, and both stay null when
			// no amount was read.
			expressData.getFopDetails().clear();
			expressData.getFopDetails().putAll(fopDetailsMap);
			expressData.setSegmentFare(totalFare);
			expressData.setTotalFare(totalFare);
			lineIndex++;
			token = lines[lineIndex].trim();
			//Рейс
			String trainNumber = null;
			// Слот
			String slot = null;
			// Дата/время отправления
			Date departureDate = null;
			// Номер вагона
			String carriageNumber = null;
			// Тип вагона
			CarriageType carriageType = null;
			//Тут разбираем все данные по отправке
			parts = token.split("\\s+");
			if (parts.length > 0) {
				String trainNumberStr = parts[0].trim();
				// The first character of the train field is dropped, and a numeric remainder is
				// normalised through Integer, so "Н012" gives "12"; a non-numeric remainder is
				// kept as it is.
				if (trainNumberStr.length() > 1) {
					trainNumberStr = trainNumberStr.substring(1);
					try {
						trainNumber = String.valueOf(Integer.valueOf(trainNumberStr));
					} catch (NumberFormatException nfex) {
						trainNumber = trainNumberStr;
					}
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTrainNumber,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTrainNumber)));
				}
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTrainNumber,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTrainNumber)));
			}
			if (parts.length > 1) {
				slot = parts[1].trim();
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSlot,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSlot)));
			}
			if (parts.length > 4) {
				String carriageNumberStr = parts[4].trim();
				// The carriage field is the fifth token; its first three characters are a prefix,
				// and the rest is normalised the same way as the train number.
				if (carriageNumberStr.length() > 3) {
					carriageNumberStr = carriageNumberStr.substring(3);
					try {
						carriageNumber = String.valueOf(Integer.valueOf(carriageNumberStr));
					} catch (NumberFormatException nfex) {
						carriageNumber = carriageNumberStr;
					}
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageNumber,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
				}
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageNumber,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
			}
			if (parts.length > 5) {
				String carriageTypeCode = parts[5].trim();
				if (!TextUtil.isBlank(carriageTypeCode)) {
					carriageType = getCarriageType(carriageTypeCode);
					if (carriageType == null) {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_CarriageTypeNotSupported,
																		L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_CarriageTypeCodeNotSupported, carriageTypeCode)));
					}
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
				}
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
			}
			expressData.setTrainNumber(trainNumber);
			expressData.setSlot(slot);
			expressData.setDepartureDate(departureDate);
			expressData.setCarriageNumber(carriageNumber);
			expressData.setCarriageType(carriageType);
			// One line is skipped between the departure line and the line with places and service
			// class.
			lineIndex++;
			//Ключи
			lineIndex++;
			token = lines[lineIndex].trim();
			//Номера мест
			List<Integer> places = new ArrayList<Integer>();
			//Класс обслуживания
			ServiceClass serviceClass = null;
			parts = token.split("\\s+");
			//1 часть строки с ключами
			if (parts.length > 0) {
				String placesStr = parts[0].trim();
				// Places are separated by ";" in the first token; a value that is not a number
				// adds a warning and is left out, and the rest are still kept.
				String[] subparts = placesStr.split(";");
				for (String placeStr : subparts) {
					Integer place = null;
					try {
						place = Integer.valueOf(placeStr.trim());
					} catch (NumberFormatException nfex) {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined,
																		L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
					}
					if (place != null) {
						places.add(place);
					}
				}
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePlaceNumber,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPlaceNumber)));
			}
			if (parts.length > 1) {
				// The service class is taken from the last token after its first eight characters,
				// and only when that line has at least two tokens.
				String serviceClassStr = parts[parts.length - 1].trim();
				if (serviceClassStr.length() > 8) {
					String serviceClassCode = serviceClassStr.substring(8);
					if (!TextUtil.isBlank(serviceClassCode)) {
						serviceClass = getServiceClass(serviceClassCode);
						if (serviceClass == null) {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_classServiceNotSupported,
																			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_classServiceCodeNotSupported, serviceClassCode)));
						}
					} else {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService,
																		L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
					}
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
				}
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
			}
			expressData.getPlaces().clear();
			expressData.getPlaces().addAll(places);
			expressData.setServiceClass(serviceClass);
			lineIndex++;
			token = lines[lineIndex].trim();
			//КРС билета
			String mcoNumber = null;
			//Номер бронирования
			String pnr = null;
			//Дата оформления
			Date issueDate = null;
			//Код ПЦ оформления
			String pccCode = null;
			//Номер билета АЦ
			String systemNumber = null;
			//Данные о бронировании
			StringBuilder sb = new StringBuilder();
			sb.append(lines[lineIndex]);
			for (int i = lineIndex + 1; i < lines.length; i++) {
				String line = lines[i];
				// A line of one or more "/"-separated groups that contain a document code and "="
				// opens the passenger block, so the booking data is gathered from the current line
				// up to that line; lineIndex moves with each appended line so the passenger parse
				// starts where this loop stopped.
				if (Pattern.compile("^((.+/)*((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+/.+=.+/*)+$")
						.matcher(line.trim()).find()) {
					break;
				}
				sb.append(line);
				lineIndex++;
			}
			token = sb.toString().trim();
			// Round brackets split the booking data into the part before them, with the fields
			// separated by blanks or "/", and the bracketed part that holds the system ticket
			// number after a four-character prefix.
			String[] subparts = token.split("[()]");
			if (subparts.length > 0) {
				String[] subparts1 = subparts[0].trim().split("[\\s/]+");
				if (subparts1.length > 0) {
					mcoNumber = subparts1[0].trim();
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineNumberKRS,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataNumberKRS)));
				}
				if (subparts1.length > 3) {
					pnr = subparts1[3].trim();
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePNR,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPNR)));
				}
				if (subparts1.length > 5) {
					try {
						String date = String.format("%s.%s", subparts1[4].trim(), subparts1[5].trim());
						//По дате оформления поправляем год даты отправления
						issueDate = (new SimpleDateFormat("ddMMyy.HHmm")).parse(date);
						Date depDate = expressData.getDepartureDate();
						if (depDate != null) {
							Calendar calDepDate = Calendar.getInstance();
							Calendar calIssueDate = Calendar.getInstance();
							calDepDate.setTime(depDate);
							calIssueDate.setTime(issueDate);
							// The year is copied from the issue date before the two year
							// corrections below, so the corrections always start from the issue
							// year.
							calDepDate.set(Calendar.YEAR, calIssueDate.get(Calendar.YEAR));
							//Дата отправления не может быть раньше даты оформления билета
							//Если месяц 12, день 31 и оформление было 1.01 уменьшаем отправку на 1 год
							if (calDepDate.get(Calendar.MONTH) == Calendar.DECEMBER && calDepDate.get(Calendar.DAY_OF_MONTH) == 31 &&
										calIssueDate.get(Calendar.MONTH) == Calendar.JANUARY && calIssueDate.get(Calendar.DAY_OF_MONTH) == 1) {
								calDepDate.add(Calendar.YEAR, -1);
							}
							depDate = calDepDate.getTime();
							//Если дата отправки раньше даты оформления не менее чем на 12 часов, добавляем 1 год
							if (issueDate.after(depDate)) {
								// The gap is counted in whole hours by integer division, so a
								// departure 11 h 59 min before issue gives 11 and keeps its year,
								// while one 12 h or more before issue is moved one year forward.
								long diff = calIssueDate.getTimeInMillis() - calDepDate.getTimeInMillis();
								diff = diff / (60 * 60 * 1000);
								if (diff >= 12) {
									calDepDate.add(Calendar.YEAR, 1);
								}
							}
							depDate = calDepDate.getTime();
							expressData.setDepartureDate(depDate);
						}
					} catch (ParseException pex) {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateOperationNotDefined,
																		L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHaveWrongFormat)));
					}
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateHasWrongFormat,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_cantDefineDateOp)));
				}
				if (subparts1.length > 6) {
					String pccCodeStr = subparts1[6].trim();
					// The first two characters of the code field are a prefix and are dropped.
					if (pccCodeStr.length() > 2) {
						pccCode = pccCodeStr.substring(2);
					} else {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole,
																		L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
					}
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
				}
			}
			if (subparts.length > 1) {
				String systemNumberStr = subparts[1].trim();
				if (systemNumberStr.length() > 4) {
					systemNumber = systemNumberStr.substring(4);
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTicketNumber,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTicketNumber)));
				}
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTicketNumber,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTicketNumber)));
			}
			expressData.setMcoNumber(mcoNumber);
			expressData.setPnr(pnr);
			expressData.setIssueDate(issueDate);
			expressData.setPccCode(pccCode);
			expressData.setSystemNumber(systemNumber);
			lineIndex++;
			token = lines[lineIndex].trim();
			//Пассажиры
			List<Traveller> passengers = new ArrayList<Traveller>();
			//Данные справки
			String certificateNumber = null;
			Date certificateIssueDate = null;
			subparts = token.split("[/]");
			int pIndex1 = 0;
			int pIndex2 = 0;
			for (int i = 0; i < subparts.length; i++) {
				// Fields that start a certificate are skipped here; the certificate itself is read
				// by position in the block below.
				if (!Pattern.compile("^(СПР|СПРАВКА.*)$").matcher(subparts[i].trim()).find()) {
					if (!Pattern.compile("^((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|" +
												"(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+$")
							.matcher(subparts[i].trim()).find()) {
						continue;
					}
					if (i + 1 < subparts.length) {
						String lastName = null;
						String firstName = null;
						String middleName = null;
						Date birthday = null;
						DictionaryReference<Country> countryRef = null;
						Gender gender = null;
						PassportType passportType = null;
						String passportNumber = null;
						pIndex1 = pIndex2;
						// pIndex2 marks the field after this passenger's name, and i is moved past
						// the name so that the name is not checked again as a document.
						pIndex2 = i + 2;
						i++;
						// A passenger takes two "/" fields: the document and the name. When four
						// fields lie between the end of the previous passenger and this one, the
						// first two are the certificate number and its ddMMyy issue date. A
						// ParseException here is not caught and leaves the whole method.
						if (pIndex2 - pIndex1 == 4) {
							certificateNumber = subparts[pIndex1].trim();
							String issuedDateStr = subparts[pIndex1 + 1].trim();
							certificateIssueDate = (new SimpleDateFormat("ddMMyy")).parse(issuedDateStr);
						}
						// The document field is the one just before the name, but never before the
						// end of the previous passenger.
						int pIndex = Math.max(pIndex1, pIndex2 - 2);
						if (subparts.length > pIndex) {
							String doc = subparts[pIndex].trim();
							if (doc.length() > 1) {
								String docTypeCode = doc.substring(0, 2);
								passportType = getPassportType(docTypeCode);
								if (passportType == null) {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_passportTypeNotSupported,
																					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_passportTypeCodeNotSupported, docTypeCode)));
								}
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportType,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportType)));
							}
							if (doc.length() > 2) {
								passportNumber = doc.substring(2);
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportNumber,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportNumber)));
							}
						} else {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportData,
																			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDatePassport)));
						}
						//ФИО пассажира
						if (subparts.length > pIndex + 1) {
							String strPName = subparts[pIndex + 1].trim();
							String[] subparts1 = strPName.split("[=]");
							if (subparts1.length > 0) {
								lastName = subparts1[0].trim().replaceAll("[\\d-]", "");
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSurname,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSurname)));
							}
							if (subparts1.length > 1) {
								String fnStr = subparts1[1].trim();
								// Если стоит 2 инициала
								if (fnStr.length() == 2 && subparts1.length == 2) {
									String initials = fnStr.replaceAll("[\\d-]", "");
									if (initials.length() > 0) {
										firstName = initials.substring(0, 1);
										middleName = initials.substring(1);
									}
								} else {
									firstName = fnStr.replaceAll("[\\d-]", "");
								}
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineName,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataName)));
							}
							// A middle name is read from the third "="-part only when it was not
							// already taken from initials.
							if (middleName == null) {
								if (subparts1.length > 2) {
									middleName = subparts1[2].trim().replaceAll("[\\d-]", "");
								} else {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineMiddlename,
																					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataMiddlename)));
								}
							}
						}
						// Birthday, citizenship and gender are optional fields that follow the
						// name in this order, and each is accepted only when its pattern matches,
						// so a field that does not match is ignored without a warning.
						if (subparts.length > pIndex + 2 && Pattern.compile("^\\d{8}$")
								.matcher(subparts[pIndex + 2].trim()).find()) {
							String birthdayStr = subparts[pIndex + 2].trim();
							try {
								birthday = (new SimpleDateFormat("ddMMyyyy")).parse(birthdayStr);
							} catch (ParseException e) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_birthdayNotDefine,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
							}
						}
						if (subparts.length > pIndex + 3 && Pattern.compile("^\\w{3}$")
								.matcher(subparts[pIndex + 3].trim()).find()) {
							String countryCode = subparts[pIndex + 3].trim();
							Collection<Country> countries = DictionaryCache.get()
									.lookup(Country.class, countryCode, CodeSystem.ISO.name());
							// The three-character country code is looked up as an ISO code first
							// and then as ISO alpha-3; when more than one country matches, a
							// warning is added and the first one found is used.
							if (countries.isEmpty()) {
								countries = DictionaryCache.get()
										.lookup(Country.class, countryCode, CodeSystem.ISO_ALPHA3.name());
							}
							if (countries.size() > 1) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipMayWrong,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_moreOneCountryFound, countryCode)));
							}
							Iterator<Country> it = countries.iterator();
							Country country = (it.hasNext()) ? it.next() : null;
							if (country != null) {
								countryRef = (DictionaryReference) country.toReference();
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipNotDefine,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_countryNotFound, countryCode)));
							}
						}
						if (subparts.length > pIndex + 4 && Pattern.compile("^((М)|(M)|(Ж)|(F))$")
								.matcher(subparts[pIndex + 4].trim()).find()) {
							String genderCode = subparts[pIndex + 4].trim();
							gender = getGender(genderCode);
							if (gender == null) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_genderNotSupported,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_genderCodeNotSupported, genderCode)));
							}
						}
						// A passenger is added only when at least one field was read; otherwise
						// only a warning is recorded.
						if (passportType == null && passportNumber == null && lastName == null && firstName == null &&
									middleName == null && birthday == null && countryRef == null && gender == null) {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassenger,
																			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassenger)));
						} else {
							Passport passport = new Passport();
							Traveller passenger = new Traveller();
							passport.setType(passportType);
							passport.setNumber(passportNumber);
							passport.setLastName(lastName);
							passport.setFirstName(firstName);
							passport.setMiddleName(middleName);
							passport.setBirthday(birthday);
							passport.setCitizenship(countryRef);
							passport.setGender(gender);
							String fullName = TextUtil.buildFullName(passport);
							passenger.setName(fullName);
							passenger.setCyrillicName(TextUtil.translit(fullName, false));
							passenger.setBirthday(birthday);
							passenger.setGender(gender);
							passenger.setPassport(passport);
							passengers.add(passenger);
						}
					}
				}
			}
			expressData.setCertificateNumber(certificateNumber);
			expressData.setCertificateIssueDate(certificateIssueDate);
			expressData.getTravellers().clear();
			expressData.getTravellers().addAll(passengers);
			lineIndex++;
			token = lines[lineIndex].trim();
			//Строка таксировки
			String fareCalculationData = null;
			sb = new StringBuilder();
			sb.append(lines[lineIndex]);
			for (int i = lineIndex + 1; i < lines.length; i++) {
				String line = lines[i];
				// The fare calculation text runs up to a line of fourteen single digits framed by
				// "*"; any text from "ВРЕМЯ" and then from "ПРИБЫТИЕ" onward is cut off.
				if (Pattern.compile("^\\*(\\s+\\d{1}){14}\\s+\\*$").matcher(line.trim()).find()) {
					break;
				}
				sb.append(line);
				lineIndex++;
			}
			token = sb.toString().trim();
			int repleNumIndex = token.indexOf("ВРЕМЯ");
			if (repleNumIndex != -1) {
				token = token.substring(0, repleNumIndex).trim();
			}
			repleNumIndex = token.indexOf("ПРИБЫТИЕ");
			if (repleNumIndex != -1) {
				token = token.substring(0, repleNumIndex).trim();
			}
			fareCalculationData = token;
			expressData.setFareCalculationData(fareCalculationData);
			lineIndex++;
			if (lines.length < lineIndex) {
				token = lines[lineIndex].trim();
				String endorsement = null;
				endorsement = token;
				expressData.setEndorsement(endorsement);
				lineIndex++;
			}
			// The values below are fixed for this format: every record parsed here is an
			// own-ticket refund.
			String blankTypeCode = "РЖД Слип";
			String blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(GdsName.EXPRESS);
			String mcoBlankTypeCode = "РЖД КРС";
			TransactionType transactionType = TransactionType.REFUND;
			TicketType ticketType = TicketType.OWN;
			expressData.setContent(content);
			expressData.setBlankTypeCode(blankTypeCode);
			expressData.setBlankOwnerCode(blankOwnerCode);
			expressData.setMcoBlankTypeCode(mcoBlankTypeCode);
			expressData.setTransactionType(transactionType);
			expressData.setTicketType(ticketType);
			// All warnings collected above replace any messages the created object already held; a
			// duplicate warning is kept only once, as they are held in a set.
			expressData.getMessages().clear();
			expressData.getMessages().addAll(messages);
		} else {
			// Only null content is rejected here; content that is present but too short fails on
			// the line access instead.
			throw new Exception("Corrupted record!");
		}
		return expressData;
	}

}
