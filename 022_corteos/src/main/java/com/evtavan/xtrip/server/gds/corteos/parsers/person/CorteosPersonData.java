/*
 * Holds the Corteos part of a parsed person on top of the inherited PersonData: a list of Corteos
 * id and organization id pairs, and a nullable flag about not creating a Corteos account. The list
 * has no setter, so callers fill and filter it through the getter. toString appends both to the
 * parent's text.
 */
package com.evtavan.xtrip.server.gds.corteos.parsers.person;

import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.server.parsers2.person.PersonData;

import java.util.ArrayList;
import java.util.List;

public class CorteosPersonData extends PersonData {
	/**
	 * Created once and never replaced, so the parse, validate and update processors add to and
	 * remove from this same list through the getter.
	 */
	private final List<CorteosPersonProfileData> corteosPersonParserDataList = new ArrayList<>();
	/**
	 * Boxed, so it stays null when the document gives no value; the update processor passes it
	 * through BooleanUtil.nullAsFalse.
	 */
	private Boolean notCreateCorteosAccount;

	public List<CorteosPersonProfileData> getCorteosPersonParserDataList() {
		return corteosPersonParserDataList;
	}

	public Boolean isNotCreateCorteosAccount() {
		return notCreateCorteosAccount;
	}

	public void setNotCreateCorteosAccount(Boolean notCreateCorteosAccount) {
		this.notCreateCorteosAccount = notCreateCorteosAccount;
	}

	@Override
	public String toString() {
		final StringBuilder builderToString = new StringBuilder(super.toString());

		// The Corteos section is written only for a non-empty list, and each entry gives two
		// tab-indented lines; the flag line below is always written and prints "null" when unset.
		if (!this.corteosPersonParserDataList.isEmpty()) {
			builderToString.append("corteos data -> ");
			builderToString.append("\n");
			this.corteosPersonParserDataList.forEach(data -> {
				builderToString.append("\n\t");
				builderToString.append("corteosId -> ").append(data.getCorteosId());
				builderToString.append("\n\t");
				builderToString.append("corteosOrganizationId -> ").append(data.getCorteosOrganizationId());
			});
		}
		builderToString.append("\n");
		builderToString.append("notCreateCorteosAccount -> ").append(this.notCreateCorteosAccount);

		return builderToString.toString();
	}
}
