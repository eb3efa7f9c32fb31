package com.evtavan.xtrip.server.railway.parsers.express;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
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

@Deprecated
public class ExpressExchangeProcessor extends BaseExchangeProcessor<ExpressExchangeDocument> {

    @SuppressWarnings("deprecation")
	protected ExpressData createVoidDataNewFormat(String content, ObjectFactory<ExpressData> expressDataFactory)  throws Exception{

        ExpressData expressData = null;
        if (content != null) {
        	HashSet<Message> messages = new HashSet<Message>();
            expressData = expressDataFactory.createObject();

            String[] tokens = content.split("\n");
            int tokenIndex;

            //Payment:
            tokenIndex = 1;

            String token = tokens[tokenIndex].trim();

            Map<PaymentType, ExpressData.FOPDetails> fopDetails = new HashMap<PaymentType, ExpressData.FOPDetails>();
            BigDecimal totalFare = null;

            String[] entries = token.split("\\s+");
            if (entries.length > 1) {
                String[] values = entries[1].trim().split("-");

                PaymentType paymentType = PaymentType.CASH; //кэш
                PassengerStatus passengerStatus = null;
                BigDecimal fare = null;

                if (values.length > 0) {
                    String paymentTypeCode = values[0];
                    if(!TextUtil.isBlank(paymentTypeCode)){
                        paymentType = getPaymentType(paymentTypeCode);
                        passengerStatus = getPassengerStatus(paymentTypeCode);
                        if(paymentType == null){
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_paymentTypeNotSupported,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported, new Object[] {paymentTypeCode})));
                        }
                    } else {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
                    }
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
                }

                if (values.length > 1) {
                    try {
                        fare = new BigDecimal(values[1]);
                    } catch (NumberFormatException e) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentSumNotDefine,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_PaymentSumNan)));
                    }
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentSum,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentSum)));
                }


                if(paymentType != null && fare != null){
                    ExpressData.FOPDetails details = fopDetails.get(paymentType);
                    if(details == null){
                        details = new ExpressData.FOPDetails();
                        fopDetails.put(paymentType, details);
                    }
                    details.setFare(details.getFare() != null ? details.getFare().add(fare) : fare);
                    details.setPassengerStatus(passengerStatus);

                    totalFare = totalFare != null ? totalFare.add(fare) : fare;
                }
            }
            expressData.getFopDetails().clear();
            expressData.getFopDetails().putAll(fopDetails);

            // Train number, slot, departure date and carriage:
            tokenIndex++;

            token = tokens[tokenIndex].trim();

            String trainNumber = null;
            String slot = null;
            Date departureDate = null;
            String carriageNumber = null;
            String carriageTypeCode = null;
            CarriageType carriageType = null;
            String date;
            String time;
            entries = token.split("\\s+");
            if (entries.length > 0) {
            	String trainNumberString = entries[0].trim();
            	try {
            		trainNumber = String.valueOf(Integer.valueOf(trainNumberString));
            	} catch (NumberFormatException e) {
            		trainNumber = trainNumberString;
            	}
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTrainNumber,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTrainNumber)));
            }
            if (entries.length > 1) {
                slot = entries[1].trim();
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSlot,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSlot)));
            }
            if (entries.length > 3) {
                date = entries[2].trim();
                time = entries[3].trim();

                if (date != null && time != null) {
                    try {
                        String departureDateString = String.format("%s.%s.%s", Calendar.getInstance().get(Calendar.YEAR), date, time);
                        departureDate = new SimpleDateFormat("yyyy.dd.MM.HH.mm").parse(departureDateString);

                    } catch (ParseException e) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateDepartureNotDefine,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                    }
                }
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDateDeparture,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataDateDeparture)));
            }
            if (entries.length > 4) {
            	String carriageNumberString = entries[4].trim();
            	try {
            		carriageNumber = String.valueOf(Integer.valueOf(carriageNumberString));
            	} catch (NumberFormatException e) {
            		carriageNumber = carriageNumberString;
            	}
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageNumber,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
            }

            if (entries.length > 5) {
                carriageTypeCode = entries[5].trim();
                if(!TextUtil.isBlank(carriageTypeCode)){
                    carriageType = getCarriageType(carriageTypeCode);
                    if(carriageType == null){
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_CarriageTypeNotSupported,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_CarriageTypeCodeNotSupported, new Object[] {carriageTypeCode})));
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


            //станция отправления, станция назначения, класс обслуживания:
            tokenIndex++;
            token = tokens[tokenIndex].trim();

            RailwayStationReference reference = null;
            RailwayStationReference reference1 = null;
            ServiceClass serviceClass = null;

            entries = token.split("[()]");
            if (entries.length > 1) {
                String routeString = entries[1].trim();

                String[] values = routeString.split("-");


                if (values.length > 0) {
                    String departureStationCode = values[0].trim();

                    Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(departureStationCode);
                    if (departureLocations.size() > 1) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_departureStationMayWrong,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_inDictionaryMoreOne, new Object[]{departureStationCode})));
                    }

                    Iterator<RailwayStation> iterator = departureLocations.iterator();
                    RailwayStation departureLocation = iterator.hasNext() ? iterator.next() : null;

                    if (departureLocation != null) {
                        reference = departureLocation.toReference();
                    } else {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDepartureNotDefine,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_stationNotFound, new Object[] {departureStationCode})));
                    }
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDepartureStation,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStation)));
                }
                if (values.length > 1) {
                    String arriveStationCode = values[1].trim();
                    Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(arriveStationCode);
                    if (arriveLocations.size() > 1) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDestinationMay,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_inDictionaryMoreOne, new Object[]{arriveStationCode})));
                    }

                    Iterator<RailwayStation> iterator = arriveLocations.iterator();
                    RailwayStation arriveLocation = iterator.hasNext() ? iterator.next() : null;

                    if (arriveLocation != null) {
                        reference1 = arriveLocation.toReference();
                    } else {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDestinationNotDefine,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_stationNotFound, new Object[] {arriveStationCode})));
                    }
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineStationDestination,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStation)));
                }
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineStationDD,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStations)));
            }

            if (entries.length > 2) {
                String[] values = entries[2].trim().split("\\s+");

                String serviceClassString = null;

                for (String value : values) {
                    if (Pattern.compile("^КЛ\\.ОБСЛ\\.\\d{1}\\D{1}$").matcher(value.trim()).find()) {
                        serviceClassString = value.substring(8);
                        break;
                    }
                    if (Pattern.compile("^\\d{1}\\D{1}$").matcher(value.trim()).find()) {
                        serviceClassString = value;
                        break;
                    }
                }

                if (serviceClassString != null) {
                    serviceClass = getServiceClass(serviceClassString);
                    if (serviceClass == null) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_classServiceNotSupported,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_classServiceCodeNotSupported, new Object[] {serviceClassString})));
                    }
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
                }
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
            }

            expressData.setDepartureStation(reference);
            expressData.setArriveStation(reference1);
            expressData.setServiceClass(serviceClass);


            //номера мест, <MEST>, тип купе:
            tokenIndex++;
            token = tokens[tokenIndex].trim();

            List<Integer> places = new ArrayList<Integer>();
            CompartmentType compartmentType = null;

            entries = token.split("\\s+");
            int entryIndexOffset = 0;

            if (entries.length > 1) {

            	if(Pattern.compile("^БЕЗ$").matcher(entries[0].trim()).find() &&
            			Pattern.compile("^МЕСТ$").matcher(entries[1].trim()).find()) {

            		messages.add(MessageHelper.createMessage(Messages.ExpressExchangeProcessor_noPlaceNumber,
            				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_ticketNoPlace)));
            		entryIndexOffset = 1;

            	} else if (Pattern.compile("^\\d+-\\d+$").matcher(entries[1].trim()).find()) { //если интервал
                    String[] values = entries[1].trim().split("-");

                    Integer startPlace = null;
                    Integer endPlace = null;
                    try {
                        startPlace = Integer.valueOf(values[0].trim());
                        endPlace = Integer.valueOf(values[1].trim());
                    } catch (NumberFormatException e) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
                    }

                    if (startPlace != null && endPlace != null && startPlace <= endPlace) {
                        for (int j = startPlace; j <= endPlace; j++) {
                            places.add(j);
                        }
                    }

                } else { //если нет, то что ожидаем
                    String[] values = entries[1].trim().split(";");

                    for (String value : values) {
                        Integer place = null;
                        try {
                            place = Integer.valueOf(value.trim());
                        } catch (NumberFormatException e) {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
                        }
                        if (place != null) {
                            places.add(place);
                        }
                    }
                }

            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePlaceNumber,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPlaceNumber)));
            }

            if (entries.length > 2 + entryIndexOffset) {
                if (Pattern.compile("^/МУЖСКОЕ$").matcher(entries[2 + entryIndexOffset].trim()).find()) { 
                    compartmentType = CompartmentType.MEN; 
                } else if (Pattern.compile("^/ЖЕНСКОЕ$").matcher(entries[2 + entryIndexOffset].trim()).find()){
                    compartmentType = CompartmentType.WOMEN;
                } else {
                    compartmentType = CompartmentType.COMMON;
                }
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCoupe,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTypeCoupe)));
            }

            expressData.getPlaces().clear();
            expressData.getPlaces().addAll(places);
            expressData.setCompartmentType(compartmentType);


            //номер билета, pnr, дата операции, код пульта:
            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String systemNumber = null;
            String pnr = null;
            Date issueDate = null;
            String pccCode = null;

            StringBuilder stringBulder = new StringBuilder();
            stringBulder.append(tokens[tokenIndex]);

            for(int i = tokenIndex + 1; i < tokens.length;  i++){
                String nextToken = tokens[i];
                if(Pattern.compile("^((.+/)*((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+/.+=.+/*)+$").matcher(nextToken.trim()).find()){
                    break;
                }
                stringBulder.append(nextToken);
                tokenIndex++;
            }

            token = stringBulder.toString().trim();

            entries = token.split("[\\s/]+");
            if (entries.length > 0) {
                systemNumber = entries[0].trim();
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTicketNumber,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTicketNumber)));
            }
            if (entries.length > 3) {
                pnr = entries[3].trim();
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePNR,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPNR)));
            }
            if (entries.length > 5) {
                try {
                    String issueDateString = String.format("%s.%s", entries[4].trim(), entries[5].trim());
                    issueDate = new SimpleDateFormat("ddMMyy.HHmm").parse(issueDateString);

                    Date departureDate1 = expressData.getDepartureDate();
                    if (departureDate1 != null) {
                        // Calendar for departure date.
                        Calendar departureCalendar = Calendar.getInstance();
                        // Calendar for operation date.
                        Calendar issueCalendar = Calendar.getInstance();

                        departureCalendar.setTime(departureDate1);
                        issueCalendar.setTime(issueDate);


                        departureCalendar.set(Calendar.YEAR, issueCalendar.get(Calendar.YEAR));
                        // Departure on Dec 31 with operation on Jan 1 belongs to the previous year.
                        if (departureCalendar.get(Calendar.MONTH) == 11 &&
                                departureCalendar.get(Calendar.DAY_OF_MONTH) == 31 &&
                                issueCalendar.get(Calendar.MONTH) == 0 &&
                                issueCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
                            departureCalendar.add(Calendar.YEAR, -1);
                        }

                        // Departure well before the operation date means it falls in the next year.
                        departureDate1 = departureCalendar.getTime();
                        if (issueDate.after(departureDate1)) {
                            long differenceInHours = (issueCalendar.getTimeInMillis() - departureCalendar.getTimeInMillis()) / (1000 * 60 * 60);
                            if (differenceInHours >= 12) {
                                departureCalendar.add(Calendar.YEAR, 1);
                            }
                        }


                        departureDate1 = departureCalendar.getTime();
                        expressData.setDepartureDate(departureDate1);
                    }


                } catch (ParseException e) {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateOperationNotDefined,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHaveWrongFormat)));
                }
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateHasWrongFormat,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_cantDefineDateOp)));
            }

            if (entries.length > 6) {
                String pccCodeString = entries[6].trim();
                if (pccCodeString.length() > 2) {
                    pccCode = pccCodeString.substring(2);
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
                }
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
            }


            expressData.setSystemNumber(systemNumber);
            expressData.setPnr(pnr);
            expressData.setIssueDate(issueDate);
            expressData.setPccCode(pccCode);

            //passenger data:
            tokenIndex++;
            token = tokens[tokenIndex].trim();

            List<Traveller> travellers = new ArrayList<Traveller>();
            String [] entries5 = token.split("[/]");
            String certificateNumber = null;
            Date certificateIssueDate = null;
            int startEntry = 0;
            int endEntry = 0;
            for(int i = 0; i < entries5.length; i++){

                if(Pattern.compile("^(СПР|СПРАВКА.*)$").matcher(entries5[i].trim()).find()){
                    continue;
                }

                //если (1) окончание пассажирских данных или (2) след. пассажир нач.
                //или это (3) не послед. пассажир без разделителя
                if(Pattern.compile("^((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+$").matcher(entries5[i].trim()).find() && i + 1 < entries5.length){
                    PassportType passportType = null;
                    String passportNumber = null;
                    String lastName = null;
                    String firstName = null;
                    String middleName = null;
                    java.util.Date birthday = null;
                    DictionaryReference<Country> citizenship = null;
                    Gender gender = null;
                    startEntry = endEntry;
                    endEntry = i + 2;
                    i++;

                    if(endEntry - startEntry == 4) {
                        certificateNumber = entries5[startEntry].trim();
                        String certificateDateString = entries5[startEntry + 1].trim();
                        certificateIssueDate = new SimpleDateFormat("ddMMyy").parse(certificateDateString);
                    }

                    int entryIndexOffset1 = Math.max(startEntry, endEntry - 2);

                    if(entries5.length > entryIndexOffset1) {
                        String passportString = entries5[entryIndexOffset1].trim();
                        if (passportString.length() > 1) {
                            String passportTypeCode = passportString.substring(0, 2);
                            passportType = getPassportType(passportTypeCode);
                            if(passportType == null){
                            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_passportTypeNotSupported,
                            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_passportTypeCodeNotSupported, new Object[] {passportTypeCode})));
                            }
                        } else {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportType,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportType)));
                        }
                        if (passportString.length() > 2) {
                            passportNumber = passportString.substring(2);
                        } else {
                            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportNumber,
                            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportNumber)));
                        }
                    }else {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportData,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDatePassport)));
                    }

                    if(entries5.length > entryIndexOffset1 + 1) {
                        String nameString = entries5[entryIndexOffset1 + 1].trim(); 
                        String[] values = nameString.split("[=]");
                        if (values.length > 0) {
                            lastName = values[0].trim().replaceAll("[\\d-]","");
                        } else {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSurname,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSurname)));
                        }
                        if (values.length > 1) {
                            String firstNameString = values[1].trim();

                            if(firstNameString.length() == 2 && values.length == 2){
                                String initialsString = firstNameString.replaceAll("[\\d-]", ""); 
                                if(initialsString.length()>0){
                                    firstName = initialsString.substring(0, 1);
                                    middleName = initialsString.substring(1);
                                }

                            } else {
                                firstName = firstNameString.replaceAll("[\\d-]", ""); 
                            }



                        } else {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineName,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataName)));
                        }

                        if(middleName == null){
                            if (values.length > 2) {
                                middleName = values[2].trim().replaceAll("[\\d-]","");
                            } else {
                            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineMiddlename,
                            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataMiddlename)));
                            }
                        }
                    }

                    if(entries5.length > entryIndexOffset1 + 2 && Pattern.compile("^\\d{8}$").matcher(entries5[entryIndexOffset1 + 2].trim()).find()) {
                        String birthdayString = entries5[entryIndexOffset1 + 2].trim();
                        try {
                            birthday = new SimpleDateFormat("ddMMyyyy").parse(birthdayString);
                        } catch (ParseException e) {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_birthdayNotDefine,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                        }
                    }

                    if(entries5.length > entryIndexOffset1 + 3 && Pattern.compile("^\\w{3}$").matcher(entries5[entryIndexOffset1 + 3].trim()).find()) {
                        String citizenshipCodeString = entries5[entryIndexOffset1 + 3].trim();

                        Collection<Country> citizenships = DictionaryCache.get().lookup(Country.class, citizenshipCodeString, new String[] {CodeSystem.ISO.name()});

                        if(citizenships.isEmpty()){
                            citizenships = DictionaryCache.get().lookup(Country.class, citizenshipCodeString, new String[] {CodeSystem.ISO_ALPHA3.name()});
                        }

                        if (citizenships.size() > 1) {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipMayWrong,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_moreOneCountryFound, new Object[] {citizenshipCodeString})));
                        }

                        Iterator<Country> iterator = citizenships.iterator();
                        Country citizenshipCountry = iterator.hasNext() ? iterator.next() : null;

                        if (citizenshipCountry != null) {
                            citizenship = citizenshipCountry.toReference();
                        } else {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipNotDefine,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_countryNotFound, new Object[] {citizenshipCodeString})));

                        }
                    }

                    if(entries5.length > entryIndexOffset1 + 4 && Pattern.compile("^((\u041c)|(M)|(\u0416)|(F))$").matcher(entries5[entryIndexOffset1 + 4].trim()).find()) {
                        String genderCode = entries5[entryIndexOffset1 + 4].trim();
                        gender = getGender(genderCode);
                        if(gender == null){
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_genderNotSupported,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_genderCodeNotSupported, new Object[] {genderCode})));
                        }
                    }

                    if (passportType == null && passportNumber == null && lastName == null && firstName == null &&
                            middleName == null && birthday == null && citizenship == null && gender == null) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassenger,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassenger)));
                    } else {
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
                        String fullName = TextUtil.buildFullName(passport);

                        traveller.setName(fullName);
                        traveller.setCyrillicName(TextUtil.translit(fullName, false));
                        traveller.setBirthday(birthday);
                        traveller.setGender(gender);
                        traveller.setPassport(passport);
                        travellers.add(traveller);

                    }
                }
            }

            expressData.setCertificateNumber(certificateNumber);
            expressData.setCertificateIssueDate(certificateIssueDate);
            expressData.getTravellers().clear();
            expressData.getTravellers().addAll(travellers);

            // Fare calculation data:
            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String fareCalculationData = null;
            StringBuilder stringBulder1 = new StringBuilder();
            stringBulder1.append(tokens[tokenIndex]);

            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                String nextToken = tokens[i];
                stringBulder1.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder1.toString().trim();
            int index = token.indexOf("ВРЕМЯ");
            if (index != -1) {
                token = token.substring(0, index).trim();
            }
            index = token.indexOf("ПРИБЫТИЕ");
            if (index != -1) {
                token = token.substring(0, index).trim();
            }
            fareCalculationData = token;
            expressData.setFareCalculationData(fareCalculationData);

        String blankTypeCode = "РЖД Слип";
        String blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(GdsName.EXPRESS);
        TransactionType transactionType = TransactionType.CANCEL;
        TicketType ticketType = TicketType.OWN;

        expressData.setContent(content);
        expressData.setBlankTypeCode(blankTypeCode);
        expressData.setBlankOwnerCode(blankOwnerCode);
        expressData.setTransactionType(transactionType);
        expressData.setTicketType(ticketType);

        expressData.getMessages().clear();
        expressData.getMessages().addAll(messages);
            return expressData;

        } else {
            throw new Exception("Corrupted record!");
        }
    }
}
