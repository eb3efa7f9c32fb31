/*
 * Mutable holder pairing a regnum with a surname; both fields stay null until their setters are
 * called.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

public class RegnumAndSurname {
	private String regnum;
	private String surname;
	public String getRegnum() {
		return regnum;
	}
	public void setRegnum(String regnum) {
		this.regnum = regnum;
	}
	public String getSurname() {
		return surname;
	}
	public void setSurname(String surname) {
		this.surname = surname;
	}
}
