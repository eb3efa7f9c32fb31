/*
 * Maps the pnr_status reply element for XStream, adding booking identifiers, counts and time
 * limits to the common answer base. Four time fields are parsed into LocalDateTime by a converter
 * that is given a pattern for each field, while svcs reuses the Pnr.Svcs wrapper.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamJavaLocalDateTimeConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import java.time.LocalDateTime;

@XStreamAlias("pnr_status")
public class PnrStatusAnswer extends AbstractSirenaAnswer {

	@XStreamAlias("regnum")
	private Regnum regnum;
	@XStreamAlias("svcs")
	private Pnr.Svcs svcs;
	@XStreamAlias("agn")
	private String agn;
	/**
	 * The field is named pnr but binds to the ppr element; the getter and setter follow the
	 * field's name.
	 */
	@XStreamAlias("ppr")
	private String pnr;
	/**
	 * The counts are boxed Integers: a missing element leaves null, and non-numeric text makes the
	 * conversion fail.
	 */
	@XStreamAlias("nseats")
	private Integer nseats;
	@XStreamAlias("nseg")
	private Integer nseg;
	@XStreamAlias("npax")
	private Integer npax;

	/**
	 * Local times use the order day.month.year hour:minute, while the two UTC fields put
	 * hour:minute first; each pattern must match the order in which its field arrives.
	 */
	@XStreamAlias("timelimit")
	@XStreamConverter(value = XStreamJavaLocalDateTimeConverter.class, strings = "dd.MM.yyyy HH:mm")
	private LocalDateTime timelimit;

	/**
	 * LocalDateTime holds no zone, so only this field tells that the value is UTC.
	 */
	@XStreamAlias("utc_timelimit")
	@XStreamConverter(value = XStreamJavaLocalDateTimeConverter.class, strings = "HH:mm dd.MM.yyyy")
	private LocalDateTime utcTimelimit;

	@XStreamAlias("book_time")
	@XStreamConverter(value = XStreamJavaLocalDateTimeConverter.class, strings = "dd.MM.yyyy HH:mm")
	private LocalDateTime bookTime;

	@XStreamAlias("void_timelimit_utc")
	@XStreamConverter(value = XStreamJavaLocalDateTimeConverter.class, strings = "HH:mm dd.MM.yyyy")
	private LocalDateTime voidTimelimitUtc;

	public Regnum getRegnum() {
		return regnum;
	}

	public void setRegnum(Regnum regnum) {
		this.regnum = regnum;
	}

	public Pnr.Svcs getSvcs() {
		return svcs;
	}

	public void setSvcs(Pnr.Svcs svcs) {
		this.svcs = svcs;
	}

	public String getAgn() {
		return agn;
	}

	public void setAgn(String agn) {
		this.agn = agn;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public Integer getNseats() {
		return nseats;
	}

	public void setNseats(Integer nseats) {
		this.nseats = nseats;
	}

	public Integer getNseg() {
		return nseg;
	}

	public void setNseg(Integer nseg) {
		this.nseg = nseg;
	}

	public Integer getNpax() {
		return npax;
	}

	public void setNpax(Integer npax) {
		this.npax = npax;
	}

	public LocalDateTime getTimelimit() {
		return timelimit;
	}

	public void setTimelimit(LocalDateTime timelimit) {
		this.timelimit = timelimit;
	}

	public LocalDateTime getUtcTimelimit() {
		return utcTimelimit;
	}

	public void setUtcTimelimit(LocalDateTime utcTimelimit) {
		this.utcTimelimit = utcTimelimit;
	}

	public LocalDateTime getBookTime() {
		return bookTime;
	}

	public void setBookTime(LocalDateTime bookTime) {
		this.bookTime = bookTime;
	}

	public LocalDateTime getVoidTimelimitUtc() {
		return voidTimelimitUtc;
	}

	public void setVoidTimelimitUtc(LocalDateTime voidTimelimitUtc) {
		this.voidTimelimitUtc = voidTimelimitUtc;
	}
	
}
