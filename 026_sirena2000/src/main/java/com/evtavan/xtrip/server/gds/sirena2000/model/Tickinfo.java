/*
 * Ticket record bound by XStream to a tickinfo element, with each of its six values held as an
 * attribute. toString renders every field on one line.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("tickinfo")
public class Tickinfo {

	/**
	 * The pass_id, seg_id and svc_id values are kept as the strings read from the attributes, with
	 * no numeric parsing.
	 */
	@XStreamAlias("pass_id")
	@XStreamAsAttribute
	private String passId;

	@XStreamAlias("seg_id")
	@XStreamAsAttribute
	private String segId;

	@XStreamAlias("ticknum")
	@XStreamAsAttribute
	private String ticknum;

	@XStreamAlias("accode")
	@XStreamAsAttribute
	private String accode;

	/**
	 * Boxed Boolean, so a missing is_etick attribute stays null instead of reading as false.
	 */
	@XStreamAlias("is_etick")
	@XStreamAsAttribute
	private Boolean isEtick;

	@XStreamAlias("svc_id")
	@XStreamAsAttribute
	private String svcId;

	public String getPassId() {
		return passId;
	}

	public void setPassId(String value) {
		this.passId = value;
	}

	public String getSegId() {
		return segId;
	}

	public void setSegId(String value) {
		this.segId = value;
	}

	public String getTicknum() {
		return ticknum;
	}

	public void setTicknum(String value) {
		this.ticknum = value;
	}

	public String getAccode() {
		return accode;
	}

	public void setAccode(String value) {
		this.accode = value;
	}

	public Boolean getIsEtick() {
		return isEtick;
	}

	public void setIsEtick(Boolean value) {
		this.isEtick = value;
	}

	public String getSvcId() {
		return svcId;
	}

	public void setSvcId(String svcId) {
		this.svcId = svcId;
	}

	@Override
	public String toString() {
		// String fields are wrapped in quotes and isEtick is not, so a null ticknum prints as
		// ticknum='null' while a null isEtick prints as isEtick=null.
		return "Tickinfo{" +
				"passId='" + passId + '\'' +
				", segId='" + segId + '\'' +
				", ticknum='" + ticknum + '\'' +
				", accode='" + accode + '\'' +
				", isEtick=" + isEtick +
				", svcId='" + svcId + '\'' +
				'}';
	}

}
