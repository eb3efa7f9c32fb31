package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamRawElementConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Базовая информация из ответа, сгенерированного по результатам расчета стоимости PQ от Сирены.
 */
public abstract class AbstractPricingAnswer extends AbstractSirenaAnswer{

	/**
	 * One pricing variant from the answer: its flights, optional service prices and flags. The
	 * Boolean and Integer fields stay null when the attribute is absent, so callers must not unbox
	 * them blindly.
	 */
	public static class Variant {
		/**
		 * Можно ли регистрировать ППБ.
		 */
		@XStreamAsAttribute
		@XStreamAlias("et_possible")
		private Boolean etPossible;
		/**
		 * Перелет.
		 */
		public static class Flight {

			/**
			 * ToAttributedValueConverter maps the element text to "value" and every other field to
			 * an attribute, so new fields added here become XML attributes, not child elements.
			 */
			@XStreamConverter(value=ToAttributedValueConverter.class, strings={"value"})
			public static class Location {
				
				private String value;
				/**
				 * Aэропорт.
				 */
				public String getValue() {
					return value;
				}
				/**
				 * Aэропорт.
				 */
				public void setValue(String value) {
					this.value=value;
				}
				/**
				 * Терминал
				 */
				@XStreamAlias("terminal")
				private String terminal;
				/**
				 * Терминал
				 */
				public String getTerminal() {
					return terminal;
				}

				/**
				 * Терминал
				 */
				public void setTerminal(String terminal) {
					this.terminal = terminal;
				}
				
			}

			/**
			 * Wrapper for the "legs" element; each child "leg" becomes one Leg in order of
			 * appearance.
			 */
			public static class Legs {
				public static class Leg {
					
					
					/**
					 * Same text-plus-attributes mapping as the flight location: the airport code
					 * is the text, local time an attribute.
					 */
					@XStreamConverter(value=ToAttributedValueConverter.class, strings="value")
					public static class Location {
						
						private String value;
						/**
						 * Аэропорт.
						 */
						public String getValue() {
							return value;
						}
						/**
						 * Аэропорт.
						 */
						public void setValue(String value) {
							this.value=value;
						}
						/**
						 * Местное время.
						 */
						@XStreamAlias("time_local")
						private String timeLocal;
						
						/**
						 * Местное время.
						 */
						public String getTimeLocal() {
							return timeLocal;
						}
						/**
						 * Местное время.
						 */
						public void setTimeLocal(String timeLocal) {
							this.timeLocal = timeLocal;
						}
					}
					/**
					 * Место вылета.
					 */
					@XStreamAlias("dep")
					private Location dep;
					/**
					 * Место прилета.
					 */
					@XStreamAlias("arr")
					private Location arr;
					
					/**
					 * Место вылета.
					 */
					public Location getDep() {
						return dep;
					}
					/**
					 * Место вылета.
					 */
					public void setDep(Location dep) {
						this.dep = dep;
					}
					/**
					 * Место прилета.
					 */
					public Location getArr() {
						return arr;
					}
					/**
					 * Место прилета.
					 */
					public void setArr(Location arr) {
						this.arr = arr;
					}
				}

				/**
				 * Implicit list: "leg" elements sit directly inside "legs" with no extra wrapper.
				 * The list starts empty, so an answer with no legs gives an empty list rather than
				 * null.
				 */
				@XStreamImplicit(itemFieldName = "leg")
				private List<Leg> legs = new ArrayList<Leg>();

				public List<Leg> getLegs() {
					return legs;
				}

				public void setLegs(List<Leg> legs) {
					this.legs = legs;
				}

			}

			/**
			 * Подкласс
			 */
			@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
			public static class Subclass {

				private String value;

				/**
				 * Подкласс
				 */
				public String getValue() {
					return value;
				}

				/**
				 * Подкласс
				 */
				public void setValue(String value) {
					this.value = value;
				}

				/**
				 * Baseclass
				 */
				@XStreamAlias("baseclass")
				private String baseclass;

				/**
				 * Baseclass
				 */
				public String getBaseclass() {
					return baseclass;
				}

				/**
				 * Baseclass
				 */
				public void setBaseclass(String value) {
					this.baseclass = value;
				}

			}

			/**
			 * Класс
			 */
			@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
			public static class Clazz {

				private String value;

				/**
				 * Класс
				 */
				public String getValue() {
					return value;
				}

				/**
				 * Класс
				 */
				public void setValue(String value) {
					this.value = value;
				}

				/**
				 * Baseclass
				 */
				@XStreamAlias("baseclass")
				private String baseclass;

				/**
				 * Baseclass
				 */
				public String getBaseclass() {
					return baseclass;
				}

				/**
				 * Baseclass
				 */
				public void setBaseclass(String value) {
					this.baseclass = value;
				}

			}

			/**
			 * Стоимость.
			 */
			public static class Price {

				/**
				 * Код результата
				 */
				@XStreamAlias("code")
				@XStreamAsAttribute
				private String	code;

				/**
				 * Описание результата
				 */
				@XStreamAlias("reason")
				@XStreamAsAttribute
				private String	reason;

				/**
				 * Информация о багаже
				 */
				@XStreamAlias("baggage")
				@XStreamAsAttribute
				private String	baggage;

				/**
				 * Код iBUS
				 */
				@XStreamAlias("orig_code")
				@XStreamAsAttribute
				private String	origCode;

				/**
				 * Валидирующая авиакомпания
				 */
				@XStreamAlias("validating_company")
				@XStreamAsAttribute
				private String	validatingCompany;

				/**
				 * Полный формуляр (вложенный класс).
				 */
				@XStreamAlias("fare")
				private Fare fare;

				/**
				 * Cписок сборов.
				 */
				@XStreamImplicit(itemFieldName = "tax")
				private List<Tax> taxes = new ArrayList<Tax>();

				/**
				 * Полный формуляр (upt)
				 */
				@XStreamAlias("upt")
				@XStreamConverter(value = XStreamRawElementConverter.class)
				private Element	upt;

				/**
				 * идентификатор пассажира в PQ
				 */
				@XStreamAlias("passenger-id")
				@XStreamAsAttribute
				private String	passengerId;

				/**
				 * Идентификатор билета (только для End to End PQ).
				 */
				@XStreamAlias("ticket")
				@XStreamAsAttribute
				private String	ticket;

				/**
				 * Информация о предоставляемом сервисе.
				 */
				@XStreamAlias("brand")
				@XStreamAsAttribute
				private String	brand;

				/**
				 * Информация о туркоде.
				 */
				@XStreamAlias("tour_code")
				@XStreamAsAttribute
				private String	tourCode;

				/**
				 * Валюта цены
				 */
				@XStreamAlias("currency")
				@XStreamAsAttribute
				private String	currency;

				/**
				 * Код бланка документа.
				 */
				@XStreamAlias("doc_id")
				@XStreamAsAttribute
				private String	docId;

				/**
				 * Общая стоимость, включая все сборы, но без учета штрафов
				 * (комиссий).
				 */
				@XStreamAlias("total")
				private String	total;

				/**
				 * Код результата
				 */
				public String getCode() {
					return code;
				}

				/**
				 * Код результата
				 */
				public void setCode(String value) {
					this.code = value;
				}

				/**
				 * Описание результата
				 */
				public String getReason() {
					return reason;
				}

				/**
				 * Описание результата
				 */
				public void setReason(String value) {
					this.reason = value;
				}

				/**
				 * Информация о багаже
				 */
				public String getBaggage() {
					return baggage;
				}

				/**
				 * Информация о багаже
				 */
				public void setBaggage(String value) {
					this.baggage = value;
				}

				/**
				 * Код iBUS
				 */
				public String getOrigCode() {
					return origCode;
				}

				/**
				 * Код iBUS
				 */
				public void setOrigCode(String value) {
					this.origCode = value;
				}

				/**
				 * Валидирующая авиакомпания
				 */
				public String getValidatingCompany() {
					return validatingCompany;
				}

				/**
				 * Валидирующая авиакомпания
				 */
				public void setValidatingCompany(String value) {
					this.validatingCompany = value;
				}

				/**
				 * Полный формуляр (вложенный класс).
				 */
				public Fare getFare() {
					return fare;
				}

				/**
				 * Полный формуляр (вложенный класс).
				 */
				public void setFare(Fare value) {
					this.fare = value;
				}

				/**
				 * Cписок сборов.
				 */
				public List<Tax> getTaxes() {
					return taxes;
				}

				/**
				 * Cписок сборов.
				 */
				public void setTaxes(List<Tax> value) {
					this.taxes = value;
				}

				/**
				 * Полный формуляр (upt)
				 */
				public Element getUpt() {
					return upt;
				}

				/**
				 * Полный формуляр (upt)
				 */
				public void setUpt(Element value) {
					this.upt = value;
				}

				/**
				 * идентификатор пассажира в PQ
				 */
				public String getPassengerId() {
					return passengerId;
				}

				/**
				 * идентификатор пассажира в PQ
				 */
				public void setPassengerId(String value) {
					this.passengerId = value;
				}

				/**
				 * Идентификатор билета (только для End to End PQ).
				 */
				public String getTicket() {
					return ticket;
				}

				/**
				 * Идентификатор билета (только для End to End PQ).
				 */
				public void setTicket(String value) {
					this.ticket = value;
				}

				/**
				 * Информация о предоставляемом сервисе.
				 */
				public String getBrand() {
					return brand;
				}

				/**
				 * Информация о предоставляемом сервисе.
				 */
				public void setBrand(String brand) {
					this.brand = brand;
				}

				/**
				 * Валюта цены
				 */
				public String getCurrency() {
					return currency;
				}

				/**
				 * Валюта цены
				 */
				public void setCurrency(String currency) {
					this.currency = currency;
				}

				/**
				 * Код бланка документа.
				 */
				public String getDocId() {
					return docId;
				}

				/**
				 * Код бланка документа.
				 */
				public void setDocId(String docId) {
					this.docId = docId;
				}

				/**
				 * Полный формуляр (вложенный класс).
				 */
				@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
				public static class Fare {

					/**
					 * Тариф
					 */
					private String	value;

					/**
					 * Тариф
					 */
					public String getValue() {
						return value;
					}

					/**
					 * Тариф
					 */
					public void setValue(String value) {
						this.value = value;
					}

					/**
					 * Текст формуляра.
					 */
					@XStreamAlias("code")
					private String	code;

					/**
					 * Текст формуляра.
					 */
					public String getCode() {
						return code;
					}

					/**
					 * Текст формуляра.
					 */
					public void setCode(String value) {
						this.code = value;
					}

					/**
					 * Время, до которого можно купить билет по такому тарифу.
					 */
					@XStreamAlias("fare_expdate")
					private String	fareExpdate;

					/**
					 * Время, до которого можно купить билет по такому тарифу.
					 */
					public String getFareExpdate() {
						return fareExpdate;
					}

					/**
					 * Время, до которого можно купить билет по такому тарифу.
					 */
					public void setFareExpdate(String value) {
						this.fareExpdate = value;
					}

				}

				/**
				 * Сбор.
				 */
				@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
				public static class Tax {

					/**
					 * Сумма сбора
					 */
					private String	value;

					/**
					 * Сумма сбора
					 */
					public String getValue() {
						return value;
					}

					/**
					 * Сумма сбора
					 */
					public void setValue(String value) {
						this.value = value;
					}

					/**
					 * Код сбора.
					 */
					@XStreamAlias("code")
					private String	code;

					/**
					 * Код сбора.
					 */
					public String getCode() {
						return code;
					}

					/**
					 * Код сбора.
					 */
					public void setCode(String value) {
						this.code = value;
					}

				}
			}

			/**
			 * Список вариантов цены.
			 */
			@XStreamImplicit(itemFieldName = "price")
			private List<Price> prices = new ArrayList<Price>();

			/**
			 * Оперирующая авиакомпания
			 */
			@XStreamAlias("operating_company")
			private String operatingCompany;

			/**
			 * Франчайзинговая авиакомпания
			 */
			@XStreamAlias("franchise_company")
			private String franchiseCompany;

			/**
			 * Класс
			 */
			@XStreamAlias("class")
			private Clazz clazz;

			/**
			 * Описание сегментов (плеч) перелета.
			 */
			@XStreamAlias("legs")
			private Legs legs;

			/**
			 * Список услуг
			 */
			@XStreamImplicit(itemFieldName = "svc")
			private List<Svc> svcs = new ArrayList<Svc>();
			/**
			 * Идентификатор.
			 */
			@XStreamAlias("id")
			@XStreamAsAttribute
			private String id;
			/**
			 * Идентификатор.
			 */
			public String getId() {
				return id;
			}

			/**
			 * Идентификатор.
			 */
			public void setId(String id) {
				this.id = id;
			}

			/**
			 * oSegmentPartNum
			 */
			@XStreamAlias("oSegmentPartNum")
			@XStreamAsAttribute
			private Integer	oSegmentPartNum;

			/**
			 * oSegmentPartNum
			 */
			public Integer getOSegmentPartNum() {
				return oSegmentPartNum;
			}

			/**
			 * oSegmentPartNum
			 */
			public void setOSegmentPartNum(Integer value) {
				this.oSegmentPartNum = value;
			}

			/**
			 * Код авиакомпании.
			 */
			@XStreamAlias("company")
			private String	company;

			/**
			 * Код авиакомпании.
			 */
			public String getCompany() {
				return company;
			}

			/**
			 * Код авиакомпании.
			 */
			public void setCompany(String value) {
				this.company = value;
			}

			/**
			 * Номер рейса.
			 */
			@XStreamAlias("num")
			private String	num;

			/**
			 * Номер рейса.
			 */
			public String getNum() {
				return num;
			}

			/**
			 * Номер рейса.
			 */
			public void setNum(String value) {
				this.num = value;
			}

			/**
			 * Место вылета.
			 */
			@XStreamAlias("origin")
			private Location origin;

			/**
			 * Место вылета.
			 */
			public Location getOrigin() {
				return origin;
			}

			/**
			 * Место вылета.
			 */
			public void setOrigin(Location value) {
				this.origin = value;
			}

			/**
			 * Место прилета.
			 */
			@XStreamAlias("destination")
			private Location destination;

			/**
			 * Место прилета.
			 */
			public Location getDestination() {
				return destination;
			}

			/**
			 * Место прилета.
			 */
			public void setDestination(Location value) {
				this.destination = value;
			}

			/**
			 * Дата вылета.
			 */
			@XStreamAlias("deptdate")
			private String	deptdate;

			/**
			 * Дата вылета.
			 */
			public String getDeptdate() {
				return deptdate;
			}

			/**
			 * Дата вылета.
			 */
			public void setDeptdate(String value) {
				this.deptdate = value;
			}

			/**
			 * Время вылета в часовом поясе аэропорта.
			 */
			@XStreamAlias("depttime")
			private String	depttime;

			/**
			 * Время вылета в часовом поясе аэропорта.
			 */
			public String getDepttime() {
				return depttime;
			}

			/**
			 * Время вылета в часовом поясе аэропорта.
			 */
			public void setDepttime(String value) {
				this.depttime = value;
			}

			/**
			 * Дата прилета.
			 */
			@XStreamAlias("arrvdate")
			private String	arrvdate;

			/**
			 * Дата прилета.
			 */
			public String getArrvdate() {
				return arrvdate;
			}

			/**
			 * Дата прилета.
			 */
			public void setArrvdate(String value) {
				this.arrvdate = value;
			}

			/**
			 * Время прилета в часовом поясе аэропорта.
			 */
			@XStreamAlias("arrvtime")
			private String	arrvtime;

			/**
			 * Время прилета в часовом поясе аэропорта.
			 */
			public String getArrvtime() {
				return arrvtime;
			}

			/**
			 * Время прилета в часовом поясе аэропорта.
			 */
			public void setArrvtime(String value) {
				this.arrvtime = value;
			}

			/**
			 * Number of landings; null when the element is absent.
			 */
			@XStreamAlias("n_landings")
			private Integer	nLandings;

			/**
			 * Null when the answer did not contain "n_landings".
			 */
			public Integer getNLandings() {
				return nLandings;
			}

			public void setNLandings(Integer nLandings) {
				this.nLandings = nLandings;
			}

			/**
			 * Подкласс
			 */
			@XStreamAlias("subclass")
			private Subclass subclass;

			/**
			 * Подкласс
			 */
			public Subclass getSubclass() {
				return subclass;
			}

			/**
			 * Подкласс
			 */
			public void setSubclass(Subclass value) {
				this.subclass = value;
			}

			/**
			 * Тип самолета.
			 */
			@XStreamAlias("airplane")
			private String	airplane;

			/**
			 * Тип самолета.
			 */
			public String getAirplane() {
				return airplane;
			}

			/**
			 * Тип самолета.
			 */
			public void setAirplane(String value) {
				this.airplane = value;
			}

			/**
			 * Количество доступных мест.
			 */
			@XStreamAlias("available")
			private Integer	available;

			/**
			 * Количество доступных мест.
			 */
			public Integer getAvailable() {
				return available;
			}

			/**
			 * Количество доступных мест.
			 */
			public void setAvailable(Integer value) {
				this.available = value;
			}

			/**
			 * Время полета.
			 */
			@XStreamAlias("flightTime")
			private String	flightTime;

			/**
			 * Время полета.
			 */
			public String getFlightTime() {
				return flightTime;
			}

			/**
			 * Время полета.
			 */
			public void setFlightTime(String value) {
				this.flightTime = value;
			}

			/**
			 * Список вариантов цены.
			 */
			public List<Price> getPrices() {
				return prices;
			}

			/**
			 * Список вариантов цены.
			 */
			public void setPrices(List<Price> value) {
				this.prices = value;
			}

			/**
			 * Оперирующая авиакомпания
			 */
			public String getOperatingCompany() {
				return operatingCompany;
			}

			/**
			 * Оперирующая авиакомпания
			 */
			public void setOperatingCompany(String value) {
				this.operatingCompany = value;
			}

			/**
			 * Франчайзинговая авиакомпания
			 */
			public String getFranchiseCompany() {
				return franchiseCompany;
			}

			/**
			 * Франчайзинговая авиакомпания
			 */
			public void setFranchiseCompany(String franchiseCompany) {
				this.franchiseCompany = franchiseCompany;
			}

			/**
			 * Класс
			 */
			public Clazz getClazz() {
				return clazz;
			}

			/**
			 * Класс
			 */
			public void setClazz(Clazz value) {
				this.clazz = value;
			}

			/**
			 * Описание сегментов (плеч) перелета.
			 */
			public Legs getLegs() {
				return legs;
			}

			/**
			 * Описание сегментов (плеч) перелета.
			 */
			public void setLegs(Legs legs) {
				this.legs = legs;
			}

			/**
			 * Список услуг
			 */
			public List<Svc> getSvcs() {
				return svcs;
			}

			/**
			 * Список услуг
			 */
			public void setSvcs(List<Svc> svcs) {
				this.svcs = svcs;
			}

		}

		/**
		 * Prices of services included in the ticket; each price refers to a passenger, a service
		 * and a flight by their identifiers.
		 */
		public static class SvcPrices {

			/**
			 * Distinct from Flight.Price: this one links a service to a passenger and a flight and
			 * carries only a code and a total.
			 */
			public static class Price {
				
				
				/**
				 * Код результата
				 */
				@XStreamAlias("code")
				@XStreamAsAttribute
				private String code;

				/**
				 * Идентификатор пассажира
				 */
				@XStreamAlias("passenger-id")
				@XStreamAsAttribute
				private String passengerId;

				/**
				 * Идентификатор услуги
				 */
				@XStreamAsAttribute
				@XStreamAlias("svc-id")
				private String svcId;

				/**
				 * Идентификатор перелёта
				 */
				@XStreamAsAttribute
				@XStreamAlias("flight-id")
				private String flightId;

				/**
				 * Структура, содержащая общую стоимость.
				 */
				@XStreamAlias("total")
				private Total total;

				/**
				 * Код результата.
				 */
				public String getCode() {
					return code;
				}

				/**
				 * Код результата.
				 */
				public void setCode(String code) {
					this.code = code;
				}

				/**
				 * Identificator of passenger.
				 */
				public String getPassengerId() {
					return passengerId;
				}

				/**
				 * Identificator of passenger.
				 */
				public void setPassengerId(String passengerId) {
					this.passengerId = passengerId;
				}

				/**
				 * SVC-ID, идентификатор услуги.
				 */
				public String getSvcId() {
					return svcId;
				}

				/**
				 * SVC-ID, идентификатор услуги.
				 */
				public void setSvcId(String svcId) {
					this.svcId = svcId;
				}

				/**
				 * flight-id, идентификатор перелёта.
				 */
				public String getFlightId() {
					return flightId;
				}

				/**
				 * flight-id, идентификатор перелёта.
				 */
				public void setFlightId(String flightId) {
					this.flightId = flightId;
				}

				/**
				 * Структура, содержащая общую стоимость.
				 */
				public Total getTotal() {
					return total;
				}

				/**
				 * Структура, содержащая общую стоимость.
				 */
				public void setTotal(Total total) {
					this.total = total;
				}

				/**
				 * Структура, содержащая общую стоимость.
				 */
				@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value" })
				public static class Total {

					/**
					 * содержимое и атрибуты структуры value.
					 */
					private String value;

					/**
					 * Возвращает общую стоимость.
					 */
					public String getValue() {
						return value;
					}

					/**
					 * Устанавливает содержимое и атрибуты структуры "Общая
					 * стоимость".
					 */
					public void setValue(String value) {
						this.value = value;
					}

				}

			}

			/**
			 * Список цен услуг.
			 */
			@XStreamImplicit(itemFieldName = "price")
			private List<Price> prices = new ArrayList<Price>();

			/**
			 * Список цен услуг.
			 */
			public List<Price> getPrices() {
				return prices;
			}

			/**
			 * Список цен услуг.
			 */
			public void setPrices(List<Price> prices) {
				this.prices = prices;
			}

		}

		/**
		 * Список перелетов.
		 */
		@XStreamImplicit(itemFieldName = "flight")
		private List<Flight> flights = new ArrayList<Flight>();
		/**
		 * Время, до которого цена актуальная.
		 */
		@XStreamAlias("utc_timelimit")
		private String utcTimelimit;
		/**
		 * Можно ли регистрировать пассажиров на латинице.
		 */
		@XStreamAlias("latin_registration")
		@XStreamAsAttribute
		private Boolean	latinRegistration;
		/**
		 * Запрошенные брэнды.
		 */
		@XStreamAlias("requested_brands")
		@XStreamAsAttribute
		private String	requestedBrands;
		/**
		 * Количество бланков.
		 */
		@XStreamAlias("n_blanks")
		@XStreamAsAttribute
		private Integer	nBlanks;

		/**
		 * Содержит информацию о стоимости сервисов, включаемых в билет, по
		 * результатам PQ for ticket issue.
		 */
		@XStreamAlias("svc_prices")
		private SvcPrices svcPrices;

		/**
		 * Можно ли регистрировать ППБ.
		 */
		public Boolean getEtPossible() {
			return etPossible;
		}

		/**
		 * Можно ли регистрировать ППБ.
		 */
		public void setEtPossible(Boolean value) {
			this.etPossible = value;
		}

		/**
		 * Список перелетов.
		 */
		public List<Flight> getFlights() {
			return flights;
		}

		/**
		 * Список перелетов.
		 */
		public void setFlights(List<Flight> value) {
			this.flights = value;
		}

		/**
		 * Время, до которого цена актуальная.
		 */
		public String getUtcTimelimit() {
			return utcTimelimit;
		}

		/**
		 * Время, до которого цена актуальная.
		 */
		public void setUtcTimelimit(String value) {
			this.utcTimelimit = value;
		}

		/**
		 * Можно ли регистрировать пассажиров на латинице.
		 */
		public Boolean getLatinRegistration() {
			return latinRegistration;
		}

		/**
		 * Можно ли регистрировать пассажиров на латинице.
		 */
		public void setLatinRegistration(Boolean value) {
			this.latinRegistration = value;
		}

		/**
		 * Запрошенные брэнды.
		 */
		public String getRequestedBrands() {
			return requestedBrands;
		}

		/**
		 * Запрошенные брэнды.
		 */
		public void setRequestedBrands(String requestedBrands) {
			this.requestedBrands = requestedBrands;
		}

		/**
		 * Количество бланков.
		 */
		public Integer getNBlanks() {
			return nBlanks;
		}

		/**
		 * Количество бланков.
		 */
		public void setnBlanks(Integer nBlanks) {
			this.nBlanks = nBlanks;
		}

		/**
		 * Содержит информацию о стоимости сервисов, включаемых в билет, по
		 * результатам PQ for ticket issue.
		 */
		public SvcPrices getSvcPrices() {
			return svcPrices;
		}

		/**
		 * Содержит информацию о стоимости сервисов, включаемых в билет, по
		 * результатам PQ for ticket issue.
		 */
		public void setSvcPrices(SvcPrices svcPrices) {
			this.svcPrices = svcPrices;
		}

	}
	/**
	 * Brand description from the answer; matched to variants by the brand identifier.
	 */
	public static class BrandInfo {

		@XStreamAsAttribute
		@XStreamAlias("id")
		private String id;

		/**
		 * Brand name text with its language as an attribute; one BrandName per language given.
		 */
		@XStreamConverter(value=ToAttributedValueConverter.class, strings={"value"})
		public static class BrandName {
			
			private String value;
			
			@XStreamAlias("lang")
			private String lang;

			public String getValue() {
				return value;
			}

			public void setValue(String value) {
				this.value = value;
			}

			public String getLang() {
				return lang;
			}

			public void setLang(String lang) {
				this.lang = lang;
			}

		}

		/**
		 * Each "brand_name" element is a direct child of "brand_info"; the list is empty when none
		 * are present.
		 */
		@XStreamImplicit(itemFieldName = "brand_name")
		private List<BrandName> brandNames = new ArrayList<BrandName>();

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public List<BrandName> getBrandNames() {
			return brandNames;
		}

		public void setBrandNames(List<BrandName> brandNames) {
			this.brandNames = brandNames;
		}

	}

	/**
	 * Список вариантов цены.
	 */
	@XStreamImplicit(itemFieldName = "variant")
	private List<Variant> variants = new ArrayList<>();
	/**
	 * Информация о брендах.
	 */
	@XStreamImplicit(itemFieldName = "brand_info")
	private List<BrandInfo> brandInfos = new ArrayList<BrandInfo>();

	/**
	 * Список вариантов цены.
	 */
	public List<Variant> getVariants() {
		return variants;
	}

	/**
	 * Список вариантов цены.
	 */
	public void setVariants(List<Variant> value) {
		this.variants = value;
	}

	/**
	 * Информация о брендах.
	 */
	public List<BrandInfo> getBrandInfos() {
		return brandInfos;
	}

	/**
	 * Информация о брендах.
	 */
	public void setBrandInfos(List<BrandInfo> brandInfos) {
		this.brandInfos = brandInfos;
	}


}
