package com.evtavan.xtrip.common.parsers.model;

/**
 * A person's Corteos account in an organization, as a persons' exchange document names it: the
 * organization's code and the person's id in Corteos, both as the document writes them.
 */
public class ParserPersonCorteosOrg {

	private String corteosOrganization;
	/**
	 * Both values are plain text as the document writes them; nothing here checks format or
	 * uniqueness.
	 */
	private String corteosId;

	public String getCorteosOrganization() {
		return corteosOrganization;
	}

	public void setCorteosOrganization(String value) {
		corteosOrganization = value;
	}

	public String getCorteosId() {
		return corteosId;
	}

	public void setCorteosId(String value) {
		corteosId = value;
	}
}
