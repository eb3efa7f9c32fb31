/*
 * Holds an ordered list of rules and a modification date, and writes both to XML and reads them
 * back. The list is returned directly, so callers add or remove rules through getRules, and
 * RuleEngine takes the rules in this order.
 */
package com.evtavan.xtrip.common.rules;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Набор правил в порядке приоритета (первое подошедшее правило категории применяется)
 */
public class RuleSet implements Serializable, XSerializable {

	private static final long serialVersionUID = 1L;

	private List<RuleSettings> rules = new ArrayList<>();

	private Date modified;

	public List<RuleSettings> getRules() {
		return rules;
	}

	public boolean isEmpty() {
		return rules.isEmpty();
	}

	/**
	 * Дата изменения набора (например, дата загруженного файла ставок)
	 */
	public Date getModified() {
		return modified;
	}

	public void setModified(Date value) {
		this.modified = value;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeElements(elm, "rule", rules);
		XHelper.writeDate(elm, "modified", modified);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		// A fresh list is built before reading, so loading replaces any rules already held rather
		// than appending to them.
		rules = new ArrayList<>();
		XHelper.addListElements(elm, "rule", rules, RuleSettings.class);
		modified = XHelper.readDate(elm, "modified");
	}
}
