/*
 * Describes one rule: its identity and texts, a target, a validity period, flags, a filtering
 * category, restrictions, results and free-form attributes. RuleEngine uses isActive, the target,
 * the restrictions and the results to decide on the rule and apply it. buildRestrictionsInfo
 * renders the restrictions as text through each one's property. toXML and fromXML write and read
 * every field, resolving the target through RulesEnvironment. The lists and the attribute map are
 * returned live, so callers edit them in place.
 */
package com.evtavan.xtrip.common.rules;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;
import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.w3c.dom.Element;

/**
 * Правило: цель, период действия, ограничения (все должны выполняться) и результаты
 */
public class RuleSettings implements Serializable, Identity, XSerializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each new rule gets a random UUID. fromXML overwrites it with the stored uid, and RuleEngine
	 * records this uid in the proxy's applied rules.
	 */
	private String uid = UUID.randomUUID().toString();

	private String name;

	private String description;

	private String remarks;

	private RuleTarget target;

	private Date periodBegin;

	private Date periodEnd;

	private Date revisionDate;

	private boolean disabled;

	private boolean ignoreOnExport;

	private boolean preserveOnImport;

	/**
	 * Written to XML and read back as an object through XHelper.writeObject and readObject, not by
	 * id like the target.
	 */
	private RuleFilteringCategory filteringCategory;

	private List<RuleRestriction> restrictions = new ArrayList<>();

	private List<RuleResult> results = new ArrayList<>();

	/**
	 * Attributes of the rule beyond its restrictions and results, by name (e.g. the telex number
	 * of a rule imported from TCH)
	 */
	private Map<String, String> attributes = new LinkedHashMap<>();

	@Override
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public RuleTarget getTarget() {
		return target;
	}

	public void setTarget(RuleTarget target) {
		this.target = target;
	}

	public Date getPeriodBegin() {
		return periodBegin;
	}

	public void setPeriodBegin(Date periodBegin) {
		this.periodBegin = periodBegin;
	}

	public Date getPeriodEnd() {
		return periodEnd;
	}

	public void setPeriodEnd(Date periodEnd) {
		this.periodEnd = periodEnd;
	}

	public Date getRevisionDate() {
		return revisionDate;
	}

	public void setRevisionDate(Date revisionDate) {
		this.revisionDate = revisionDate;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isIgnoreOnExport() {
		return ignoreOnExport;
	}

	public void setIgnoreOnExport(boolean ignoreOnExport) {
		this.ignoreOnExport = ignoreOnExport;
	}

	public boolean isPreserveOnImport() {
		return preserveOnImport;
	}

	public void setPreserveOnImport(boolean preserveOnImport) {
		this.preserveOnImport = preserveOnImport;
	}

	public RuleFilteringCategory getFilteringCategory() {
		return filteringCategory;
	}

	public void setFilteringCategory(RuleFilteringCategory filteringCategory) {
		this.filteringCategory = filteringCategory;
	}

	public List<RuleRestriction> getRestrictions() {
		return restrictions;
	}

	public List<RuleResult> getResults() {
		return results;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	/**
	 * Описание ограничений правила, по одному на строку
	 */
	public String getRestrictionsInfo() {
		StringBuilder sb = new StringBuilder();
		buildRestrictionsInfo(sb, false);
		return sb.toString();
	}

	/**
	 * Appends the description of the rule's restrictions to sb: one a line, or with singleLine
	 * separated by "; " on one line
	 */
	public void buildRestrictionsInfo(StringBuilder sb, boolean singleLine) {
		// A separator is added only once sb has grown past its length on entry. Text already in sb
		// therefore gets no leading separator, and restrictions without a property add none.
		// Example: two restrictions a and b with singleLine give "a; b".
		int start = sb.length();
		for (RuleRestriction restriction : restrictions) {
			if (restriction.getProperty() == null)
				continue;
			if (sb.length() > start)
				sb.append(singleLine ? "; " : "\n");
			// The condition may be null here; only the property is checked before the text is
			// built.
			restriction.getProperty().buildInfo(sb, restriction.getCondition(), restriction.getValue());
		}
	}

	/**
	 * Описание ограничений правила без разметки (для трассировки)
	 */
	public String getRestrictionsInfoNoHtml() {
		// Returns exactly the text of getRestrictionsInfo, produced by the same property buildInfo
		// calls.
		return getRestrictionsInfo();
	}

	/**
	 * Действует ли правило на дату (границы периода включительно, пустая граница не ограничивает)
	 */
	public boolean isActive(Date date) {
		// Disabled comes before any date check. After that, a null date counts as active and both
		// bounds are inclusive. Example: for a period of 1 to 10 March, 10 March is active and 11
		// March is not; no begin means no lower bound.
		if (disabled)
			return false;
		if (date == null)
			return true;
		return (periodBegin == null || !date.before(periodBegin)) && (periodEnd == null || !date.after(periodEnd));
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm, "uid", uid);
		XHelper.writeString(elm, "name", name);
		XHelper.writeString(elm, "description", description);
		XHelper.writeString(elm, "remarks", remarks);
		XHelper.writeString(elm, "target", target == null ? null : target.getId());
		XHelper.writeDate(elm, "periodBegin", periodBegin);
		XHelper.writeDate(elm, "periodEnd", periodEnd);
		XHelper.writeDate(elm, "revisionDate", revisionDate);
		XHelper.writeBoolean(elm, "disabled", disabled);
		XHelper.writeBoolean(elm, "ignoreOnExport", ignoreOnExport);
		XHelper.writeBoolean(elm, "preserveOnImport", preserveOnImport);
		XHelper.writeObject(elm, "filteringCategory", filteringCategory);
		XHelper.writeElements(elm, "restriction", restrictions);
		XHelper.writeElements(elm, "result", results);
		// Attributes are written only when there are some; fromXML treats a missing element as an
		// empty map.
		if (!attributes.isEmpty())
			XHelper.writeObject(elm, "attributes", attributes);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		uid = XHelper.readString(elm, "uid");
		name = XHelper.readString(elm, "name");
		description = XHelper.readString(elm, "description");
		remarks = XHelper.readString(elm, "remarks");
		String targetId = XHelper.readString(elm, "target");
		// A blank target id gives no target, and RuleEngine skips such rules; a non-blank unknown
		// id throws IllegalArgumentException from findTarget.
		target = TextUtil.isBlank(targetId) ? null : RulesEnvironment.get().findTarget(targetId);
		periodBegin = XHelper.readDate(elm, "periodBegin");
		periodEnd = XHelper.readDate(elm, "periodEnd");
		revisionDate = XHelper.readDate(elm, "revisionDate");
		// Absent flags default to false, the same as the field defaults of a new rule.
		disabled = XHelper.readBoolean(elm, "disabled", false);
		ignoreOnExport = XHelper.readBoolean(elm, "ignoreOnExport", false);
		preserveOnImport = XHelper.readBoolean(elm, "preserveOnImport", false);
		filteringCategory = XHelper.readObject(elm, "filteringCategory");
		// The lists and the attribute map are replaced, not appended to, so reading into a used
		// object keeps none of its earlier entries.
		restrictions = new ArrayList<>();
		XHelper.addListElements(elm, "restriction", restrictions, RuleRestriction.class);
		results = new ArrayList<>();
		XHelper.addListElements(elm, "result", results, RuleResult.class);
		attributes = new LinkedHashMap<>();
		Map<String, String> attributesValue = XHelper.readObject(elm, "attributes");
		if (attributesValue != null)
			attributes.putAll(attributesValue);
	}
}
