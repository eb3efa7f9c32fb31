/*
 * Maps an XML reservation record (root element pnr) to Java objects for XStream, in both
 * directions. The root holds plain string fields plus four wrapper objects: passengers, segments,
 * prices and svcs. Each wrapper holds a list whose items appear as repeated child elements with no
 * extra wrapper. Fields marked as attributes go onto the enclosing element; the rest become child
 * elements named by their aliases, and several small types use ToAttributedValueConverter so that
 * one field is the element's text and the others its attributes. No method does more than read or
 * replace a field, so the annotations alone define the structure.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * The aliases in this file take effect only once the XStream instance has processed these
 * annotations.
 */
@XStreamAlias("pnr")
public class Pnr {

	/**
	 * Wrapper for the passengers element; its only content is the repeated passenger children.
	 */
	public static class Passengers {
		/**
		 * One passenger entry: id and lead_pass are attributes of the passenger element, and every
		 * other field is a child element with text content.
		 */
		public static class Passenger {

			@XStreamAlias("id")
	        @XStreamAsAttribute
	        private String id;
			
			/**
			 * Boxed Boolean, so an absent lead_pass attribute stays null and a null value is left
			 * out when writing, rather than being forced to false.
			 */
			@XStreamAlias("lead_pass")
	        @XStreamAsAttribute
	        private Boolean leadPass;
			
			@XStreamAlias("name")
			private String name;
			@XStreamAlias("surname")
			private String surname;
			@XStreamAlias("sex")
			private String sex;
			@XStreamAlias("birthdate")
			private String birthdate;
			@XStreamAlias("doccode")
			private String doccode;
			@XStreamAlias("doc")
			private String doc;
			@XStreamAlias("doccode_disc")
			private String doccodeDisc;
			@XStreamAlias("doc_disc")
			private String docDisc;

			public String getId() {
				return id;
			}

			public void setId(String value) {
				this.id = value;
			}

			public Boolean getLeadPass() {
				return leadPass;
			}

			public void setLeadPass(Boolean leadPass) {
				this.leadPass = leadPass;
			}

			public String getName() {
				return name;
			}

			public void setName(String value) {
				this.name = value;
			}

			public String getSurname() {
				return surname;
			}

			public void setSurname(String value) {
				this.surname = value;
			}

			public String getSex() {
				return sex;
			}

			public void setSex(String value) {
				this.sex = value;
			}

			public String getBirthdate() {
				return birthdate;
			}

			public void setBirthdate(String value) {
				this.birthdate = value;
			}

			public String getDoccode() {
				return doccode;
			}

			public void setDoccode(String value) {
				this.doccode = value;
			}

			public String getDoc() {
				return doc;
			}

			public void setDoc(String value) {
				this.doc = value;
			}

			public String getDoccodeDisc() {
				return doccodeDisc;
			}

			public void setDoccodeDisc(String value) {
				this.doccodeDisc = value;
			}

			public String getDocDisc() {
				return docDisc;
			}

			public void setDocDisc(String value) {
				this.docDisc = value;
			}

		}

		/**
		 * Implicit list: each passenger child becomes one item, in document order, with no inner
		 * wrapper element. The initializer runs only when the object is built through its
		 * constructor, so code reading a parsed object should allow for a null list when XStream
		 * skips constructors.
		 */
		@XStreamImplicit(itemFieldName = "passenger")
		private List<Passenger> passengers = new ArrayList<>();

		/**
		 * Returns the live list, so adding to it changes what is written; setPassengers replaces
		 * the reference, and if null is set no passenger elements are written.
		 */
		public List<Passenger> getPassengers() {
			return this.passengers;
		}

		public void setPassengers(List<Passenger> value) {
			this.passengers = value;
		}

	}

	/**
	 * Wrapper for the segments element, holding segment children in document order.
	 */
	public static class Segments {
		/**
		 * One flight leg: id is an attribute, departure and arrival are nested elements, and
		 * status carries both a text body and an attribute.
		 */
		public static class Segment {

			@XStreamAlias("id")
	        @XStreamAsAttribute
	        private String id;
			
			/**
			 * This tag is matched as flightTime in camel case, unlike the underscore style of the
			 * other tags, so the alias must stay exactly as written.
			 */
			@XStreamAlias("flightTime")
			private String flightTime;
			@XStreamAlias("company")
			private String company;
			@XStreamAlias("operating_company")
			private String operatingCompany;
			@XStreamAlias("franchise_company")
			private String franchiseCompany;
			@XStreamAlias("flight")
			private String flight;
			/**
			 * Departure and arrival share the Location shape, so each is a nested element with its
			 * own city, airport, terminal, date and time children.
			 */
			@XStreamAlias("departure")
			private Location departure;
			@XStreamAlias("arrival")
			private Location arrival;
			@XStreamAlias("airplane")
			private String airplane;
			/**
			 * Named clazz because class is a reserved word in Java; the alias maps the field back
			 * to the class tag.
			 */
			@XStreamAlias("class")
			private String clazz;
			@XStreamAlias("baseclass")
			private String baseclass;
			@XStreamAlias("status")
			private Status status;
			@XStreamAlias("seatcount")
			private String seatcount;

			/**
			 * Date and time stay as raw strings; nothing here parses or checks their format, so
			 * callers must interpret them.
			 */
			public static class Location {

				@XStreamAlias("city")
				private String city;
				@XStreamAlias("airport")
				private String airport;
				@XStreamAlias("terminal")
				private String terminal;
				@XStreamAlias("date")
				private String date;
				@XStreamAlias("time")
				private String time;

				public String getCity() {
					return city;
				}

				public void setCity(String value) {
					this.city = value;
				}

				public String getAirport() {
					return airport;
				}

				public void setAirport(String value) {
					this.airport = value;
				}

				public String getTerminal() {
					return terminal;
				}

				public void setTerminal(String value) {
					this.terminal = value;
				}

				public String getDate() {
					return date;
				}

				public void setDate(String value) {
					this.date = value;
				}

				public String getTime() {
					return time;
				}

				public void setTime(String value) {
					this.time = value;
				}

			}

			/**
			 * With value named, ToAttributedValueConverter makes value the element body and every
			 * other field an attribute, so <status text="abc">XY</status> gives value "XY" and
			 * text "abc".
			 */
			@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
			public static class Status {

				private String value;
				@XStreamAlias("text")
				private String text;

				public String getValue() {
					return value;
				}

				public void setValue(String value) {
					this.value = value;
				}

				public String getText() {
					return text;
				}

				// Stores its argument in text, the field read from the text attribute; no setText
				// exists, so code that sets text calls this method.
				public void setTimeLocal(String text) {
					this.text = text;
				}

			}

			public String getId() {
				return id;
			}

			public void setId(String value) {
				this.id = value;
			}
			
			public String getFlightTime() {
				return flightTime;
			}

			public void setFlightTime(String value) {
				this.flightTime = value;
			}

			public String getCompany() {
				return company;
			}

			public void setCompany(String value) {
				this.company = value;
			}

			public String getOperatingCompany() {
				return operatingCompany;
			}

			public void setOperatingCompany(String operatingCompany) {
				this.operatingCompany = operatingCompany;
			}

			public String getFranchiseCompany() {
				return franchiseCompany;
			}

			public void setFranchiseCompany(String franchiseCompany) {
				this.franchiseCompany = franchiseCompany;
			}

			public String getFlight() {
				return flight;
			}

			public void setFlight(String value) {
				this.flight = value;
			}

			public Location getDeparture() {
				return departure;
			}

			public void setDeparture(Location value) {
				this.departure = value;
			}

			public Location getArrival() {
				return arrival;
			}

			public void setArrival(Location value) {
				this.arrival = value;
			}

			public String getAirplane() {
				return airplane;
			}

			public void setAirplane(String value) {
				this.airplane = value;
			}

			public String getClazz() {
				return clazz;
			}

			public void setClazz(String value) {
				this.clazz = value;
			}

			public String getBaseclass() {
				return baseclass;
			}

			public void setBaseclass(String baseclass) {
				this.baseclass = baseclass;
			}

			public Status getStatus() {
				return status;
			}

			public void setStatus(Status status) {
				this.status = status;
			}

			public String getSeatcount() {
				return seatcount;
			}

			public void setSeatcount(String seatcount) {
				this.seatcount = seatcount;
			}

		}

		@XStreamImplicit(itemFieldName = "segment")
		private List<Segment> segments = new ArrayList<>();

		public List<Segment> getSegments() {
			return this.segments;
		}

		public void setSegments(List<Segment> value) {
			this.segments = value;
		}

	}

	/**
	 * Wrapper for prices: tick_ser is an attribute on the prices element itself, followed by the
	 * repeated price children.
	 */
	public static class Prices {

		@XStreamAlias("tick_ser")
		@XStreamAsAttribute
		private String tickSer;

		/**
		 * The class alias and the itemFieldName on the list below both name the element price, so
		 * each price child maps to this type.
		 */
		@XStreamAlias("price")
		public static class Price {

			/**
			 * The id attributes are plain strings; nothing here resolves passenger-id or
			 * segment-id to Passenger or Segment objects, so callers match them by value if
			 * needed.
			 */
			@XStreamAlias("svc-id")
	        @XStreamAsAttribute
	        private String svcId;
			
			@XStreamAlias("passenger-id")
	        @XStreamAsAttribute
	        private String passengerId;
			
			@XStreamAlias("segment-id")
	        @XStreamAsAttribute
	        private String segmentId;
			
			@XStreamAlias("ticket")
	        @XStreamAsAttribute
	        private String ticket;
			
			@XStreamAlias("tour_code")
	        @XStreamAsAttribute
	        private String tourCode;
			
			@XStreamAlias("baggage")
	        @XStreamAsAttribute
	        private String baggage;
			
			@XStreamAlias("validating_company")
	        @XStreamAsAttribute
	        private String validatingCompany;
			
			@XStreamAlias("fare")
			private Fare fare;
			@XStreamAlias("taxes")
			private Taxes taxes;
			
			/**
			 * fare_expdate is an attribute on the fare element, code is a child element, and value
			 * and fare_value are each an amount with a currency attribute.
			 */
			public static class Fare {

				@XStreamAlias("fare_expdate")
				@XStreamAsAttribute
				private String fareExpdate;
				@XStreamAlias("code")
				private String code;
				@XStreamAlias("value")
				private Value value;
				@XStreamAlias("fare_value")
				private FareValue fareValue;

				/**
				 * The body text becomes value and the currency attribute becomes currency, so
				 * <value currency="C">1500</value> gives value "1500"; the amount stays a string,
				 * so nothing is rounded or parsed here.
				 */
				@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
				public static class Value {

					private String value;
					@XStreamAlias("currency")
					private String currency;

					public String getValue() {
						return value;
					}

					public void setValue(String value) {
						this.value = value;
					}

					public String getCurrency() {
						return currency;
					}

					public void setCurrency(String value) {
						this.currency = value;
					}

				}

				/**
				 * Same shape as Value but bound to the separate fare_value element; the two are
				 * read independently and nothing checks that they agree.
				 */
				@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
				public static class FareValue {

					private String value;
					@XStreamAlias("currency")
					private String currency;

					public String getValue() {
						return value;
					}

					public void setValue(String value) {
						this.value = value;
					}

					public String getCurrency() {
						return currency;
					}

					public void setCurrency(String value) {
						this.currency = value;
					}

				}

				public String getFareExpdate() {
					return fareExpdate;
				}

				public void setFareExpdate(String value) {
					this.fareExpdate = value;
				}

				public String getCode() {
					return code;
				}

				public void setCode(String value) {
					this.code = value;
				}

				public Value getValue() {
					return value;
				}

				public void setValue(Value value) {
					this.value = value;
				}

				public FareValue getFareValue() {
					return fareValue;
				}

				public void setFareValue(FareValue fareValue) {
					this.fareValue = fareValue;
				}

			}

			public static class Taxes {
				/**
				 * One tax: value is a plain child string, while tax_value carries an amount with a
				 * currency attribute, so a single tax can hold two separate value forms.
				 */
				public static class Tax {

					@XStreamAlias("code")
					private String code;
					@XStreamAlias("value")
					private String value;
					@XStreamAlias("tax_value")
					private TaxValue taxValue;

					@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
					public static class TaxValue {

						private String value;
						@XStreamAlias("currency")
						private String currency;

						public String getValue() {
							return value;
						}

						public void setValue(String value) {
							this.value = value;
						}

						public String getCurrency() {
							return currency;
						}

						public void setCurrency(String value) {
							this.currency = value;
						}

					}

					public String getCode() {
						return code;
					}

					public void setCode(String value) {
						this.code = value;
					}

					public String getValue() {
						return value;
					}

					public void setValue(String value) {
						this.value = value;
					}

					public TaxValue getTaxValue() {
						return taxValue;
					}

					public void setTaxValue(TaxValue taxValue) {
						this.taxValue = taxValue;
					}

				}

				/**
				 * Implicit list of tax children inside taxes; as with the other lists, it is empty
				 * or null when no tax elements were read.
				 */
				@XStreamImplicit(itemFieldName = "tax")
				private List<Tax> taxes = new ArrayList<>();

				public List<Tax> getTaxes() {
					return this.taxes;
				}

				public void setTaxes(List<Tax> value) {
					this.taxes = value;
				}

			}

			public Fare getFare() {
				return fare;
			}

			public void setFare(Fare value) {
				this.fare = value;
			}

			public Taxes getTaxes() {
				return taxes;
			}

			public void setTaxes(Taxes value) {
				this.taxes = value;
			}

			public String getPassengerId() {
				return passengerId;
			}

			public void setPassengerId(String value) {
				this.passengerId = value;
			}

			public String getSegmentId() {
				return segmentId;
			}

			public void setSegmentId(String value) {
				this.segmentId = value;
			}

			public String getTicket() {
				return ticket;
			}

			public void setTicket(String value) {
				this.ticket = value;
			}

			public String getTourCode() {
				return tourCode;
			}

			public void setTourCode(String tourCode) {
				this.tourCode = tourCode;
			}

			public String getBaggage() {
				return baggage;
			}

			public void setBaggage(String value) {
				this.baggage = value;
			}

			public String getValidatingCompany() {
				return validatingCompany;
			}

			public void setValidatingCompany(String value) {
				this.validatingCompany = value;
			}

			public String getSvcId() {
				return svcId;
			}

			public void setSvcId(String svcId) {
				this.svcId = svcId;
			}

		}

		/**
		 * Implicit list of price children in document order, following the tick_ser attribute of
		 * the enclosing prices element.
		 */
		@XStreamImplicit(itemFieldName = "price")
		private List<Price> prices = new ArrayList<>();

		public String getTickSer() {
			return tickSer;
		}

		public void setTickSer(String value) {
			this.tickSer = value;
		}

		public List<Price> getPrices() {
			return this.prices;
		}

		public void setPrices(List<Price> value) {
			this.prices = value;
		}

	}

	/**
	 * Wrapper for the svc children; the pnr_status answer reuses this type, so changing its
	 * mapping affects both replies.
	 */
	public static class Svcs {
		@XStreamImplicit(itemFieldName = "svc")
		private List<Svc> svcs=new ArrayList<>();

		public List<Svc> getSvcs() {
			return svcs;
		}

		public void setSvcs(List<Svc> svcs) {
			this.svcs = svcs;
		}
		
	}
	
	/**
	 * regnum, version, common_status, timelimit and ersp are kept as raw strings, so no date or
	 * status parsing happens at this level, unlike the pnr_status answer, which parses its
	 * timelimit.
	 */
	@XStreamAlias("regnum")
	private String regnum;
	@XStreamAlias("version")
	private String version;
	@XStreamAlias("common_status")
	private String commonStatus;
	/**
	 * Each wrapper is null when its element is missing from the input, so check it before reading
	 * the list inside.
	 */
	@XStreamAlias("passengers")
	private Passengers passengers;
	@XStreamAlias("segments")
	private Segments segments;
	@XStreamAlias("prices")
	private Prices prices;
	@XStreamAlias("timelimit")
	private String timelimit;
	@XStreamAlias("ersp")
	private String ersp;
	@XStreamAlias("svcs")
	private Svcs svcs;

	public String getRegnum() {
		return regnum;
	}

	public void setRegnum(String value) {
		this.regnum = value;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String value) {
		this.version = value;
	}

	public String getCommonStatus() {
		return commonStatus;
	}

	public void setCommonStatus(String value) {
		this.commonStatus = value;
	}

	public Passengers getPassengers() {
		return passengers;
	}

	public void setPassengers(Passengers value) {
		this.passengers = value;
	}

	public Prices getPrices() {
		return prices;
	}

	public void setPrices(Prices value) {
		this.prices = value;
	}

	public Segments getSegments() {
		return segments;
	}

	public void setSegments(Segments value) {
		this.segments = value;
	}

	public String getTimelimit() {
		return this.timelimit;
	}

	public void setTimelimit(String value) {
		this.timelimit = value;
	}

	public String getErsp() {
		return ersp;
	}

	public void setErsp(String ersp) {
		this.ersp = ersp;
	}

	public Svcs getSvcs() {
		return svcs;
	}

	public void setSvcs(Svcs svcs) {
		this.svcs = svcs;
	}
	
}
