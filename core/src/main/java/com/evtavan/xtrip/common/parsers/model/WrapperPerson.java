package com.evtavan.xtrip.common.parsers.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One person's entry of a persons' exchange document: the person's Corteos accounts by
 * organization and whether no Corteos account is to be made for the person (null where the
 * document does not say).
 */
public class WrapperPerson {

	private final List<ParserPersonCorteosOrg> corteosOrgs = new ArrayList<>();
	/**
	 * The value is boxed so "not said" stays null. Unboxing it directly throws
	 * NullPointerException.
	 */
	private Boolean notCreateCorteosAccount;

	/** The live list. */
	public List<ParserPersonCorteosOrg> getCorteosOrgs() {
		return corteosOrgs;
	}

	public Boolean getNotCreateCorteosAccount() {
		return notCreateCorteosAccount;
	}

	public void setNotCreateCorteosAccount(Boolean value) {
		notCreateCorteosAccount = value;
	}
}
