/*
 * Base for Sirena answers that carry a PNR record code, which XStream maps from regnum.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public abstract class AbstractPnrStatusAnswer extends AbstractSirenaAnswer {

	/**
	 * There is no XStreamAsAttribute here, so regnum is read from a child element rather than from
	 * an attribute.
	 */
	@XStreamAlias("regnum")
	private String regnum;

	/**
	 * Возвращает код PNR-записи.
	 */
	public String getRegnum() {
		return regnum;
	}

	/**
	 * Устанавливает код PNR-записи.
	 */
	public void setRegnum(String value) {
		this.regnum = value;
	}
}
