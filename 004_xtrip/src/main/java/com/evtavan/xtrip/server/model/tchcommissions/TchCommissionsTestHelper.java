/*
 * Test helpers for commission import tests. They read rule sets from the first entry of a zip,
 * either by running a commission file through TchXmlCommissionsImportHelper or by loading a
 * rulesData element. They also write a rule set to a zip in that same layout, look up rules and
 * restrictions, and compare two rule sets while logging the first difference in each rule.
 * cleanupCurrencyRates deletes every cached currency rate so tests start from a known dictionary.
 */
package com.evtavan.xtrip.server.model.tchcommissions;

import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.rules.standard.TchXmlCommissionsImportHelper;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.RulesEnvironment;
import com.evtavan.xtrip.common.rules.elements.RuleProperty;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipInputStream;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

final class TchCommissionsTestHelper {
	private static final Logger log = LoggerFactory.getLogger(TchCommissionsTestHelper.class);
	/**
	 * Used only by formatDate to print dates in log messages.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * загружает правила из файла с комиссионными ставками по заданному адресу и дате загрузки
	 */
	static RuleSet parseRulesFromCommissionsFile(URL url, Date notificationDate) throws Exception {
		InputStream is = url.openStream();
		try {
			ZipInputStream zis = new ZipInputStream(is);
			// Only the first zip entry is read; this call positions the stream at its data, and
			// any later entries are ignored.
			zis.getNextEntry();
			// A new empty list is passed as the third argument, and its contents are not kept.
			return TchXmlCommissionsImportHelper.parseRules(DocumentBuilderHelper.parse(zis), notificationDate, new ArrayList<String>());
		} finally {
			// Closing the underlying stream in finally releases the URL connection even when
			// parsing fails.
			is.close();
		}
	}

	/**
	 * сравнивает два набора правил
	 * 
	 * @param expected ожидаемый набор
	 * @param actual фактический набор
	 */
	static boolean equals(RuleSet expected, RuleSet actual) {
		// A size mismatch returns false at once without logging which rules differ.
		if (expected.getRules().size() != actual.getRules().size())
			return false;
		boolean equals = true;
		// Rules are compared by position, so the same rules in a different order count as unequal.
		for (int n = 0; n < actual.getRules().size(); n++) {
			RuleSettings actualRule = actual.getRules().get(n);
			RuleSettings expectedRule = expected.getRules().get(n);
			// Begin dates are compared with the time cleared and end dates with the end-of-day
			// time, so differences within a day are ignored. The else-if chain logs only the first
			// difference per rule, but the loop continues so every mismatching rule is logged.
			if (!MiscUtil.equals(MiscUtil.clearTime(actualRule.getPeriodBegin()), MiscUtil.clearTime(expectedRule.getPeriodBegin()))) {
				log.error(String.format("rule %s(%s) actual begin period %s is not equal expected begin period %s", Integer.toString(n), actualRule.getName(), formatDate(actualRule.getPeriodBegin()),
						formatDate(expectedRule.getPeriodBegin())));
				equals = false;
			} else if (!MiscUtil.equals(MiscUtil.setDayEndTime(actualRule.getPeriodEnd()), MiscUtil.setDayEndTime(expectedRule.getPeriodEnd()))) {
				log.error(String.format("rule %s(%s) actual end period %s is not equal expected end period %s", Integer.toString(n), actualRule.getName(), formatDate(actualRule.getPeriodEnd()),
						formatDate(expectedRule.getPeriodEnd())));
				equals = false;
			} else if (!CollectionUtil.equals(actualRule.getRestrictions(), expectedRule.getRestrictions(), true)) {
				log.error(String.format("rule %s(%s) actual restrictions\r %s are not equal expected restrictions\n %s", Integer.toString(n), actualRule.getName(),
						formatRestrictions(actualRule.getRestrictions()), formatRestrictions(expectedRule.getRestrictions())));
				equals = false;
			} else if (!CollectionUtil.equals(actualRule.getResults(), expectedRule.getResults(), true)) {
				log.error(String.format("rule %s(%s) actual results\r %s are not equal expected results\n %s", Integer.toString(n), actualRule.getName(), formatResults(actualRule.getResults()),
						formatResults(expectedRule.getResults())));
				equals = false;
			}
		}
		return equals;
	}

	/**
	 * загружает набор правил (элемент rulesData) из zip-файла по заданному адресу
	 */
	static RuleSet getRulesFromContract(URL url) throws Exception {
		InputStream is = url.openStream();
		try {
			ZipInputStream zis = new ZipInputStream(is);
			zis.getNextEntry();
			RuleSet result = new RuleSet();
			// Expects a rulesData child of the root element, which is the layout that
			// saveRulesToFile writes.
			result.fromXML(XmlUtil.getElement(DocumentBuilderHelper.parse(zis).getDocumentElement(), "rulesData"));
			return result;
		} finally {
			is.close();
		}
	}

	static RuleSettings findRuleByName(RuleSet rs, final String ruleName) {
		return CollectionUtil.find(rs.getRules(), ruleName, new CollectionUtil.Equator<RuleSettings, String>() {
			@Override
			public boolean equal(RuleSettings o1, String o2) {
				// Rules without a name never match.
				return o1.getName() != null && o1.getName().equals(o2);
			}
		});
	}

	static RuleRestriction findRestriction(RuleSettings rs, final RuleProperty prop) {
		return CollectionUtil.find(rs.getRestrictions(), prop, new CollectionUtil.Equator<RuleRestriction, RuleProperty>() {
			@Override
			public boolean equal(RuleRestriction o1, RuleProperty o2) {
				// Restrictions are matched by identity of the property object.
				return o1.getProperty() == o2;
			}
		});
	}

	/**
	 * сохраняет набор правил в zip-файл по заданному пути
	 * 
	 * @param ruleSet набор правил
	 * @param file путь к файлу для сохранения
	 */
	static void saveRulesToFile(RuleSet ruleSet, File file) throws Exception {

		// Creates any missing parent directories before the zip file is opened.
		if (!file.getParentFile().exists())
			file.getParentFile().mkdirs();
		ZipOutputStream os = new ZipOutputStream(file);
		try {
			// Writes a single entry named rules.xml, containing a rules root with a nested
			// rulesData element.
			os.putNextEntry(new ZipEntry("rules.xml"));
			Document doc = DocumentBuilderHelper.newDocument();
			Element root = doc.createElement("rules");
			doc.appendChild(root);
			Element nestedElm = XmlUtil.addElement(root, "rulesData");
			ruleSet.toXML(nestedElm);
			XUtil.newTransformer().transform(new DOMSource(doc), new StreamResult(os));
		} finally {
			os.close();
		}

	}

	/**
	 * удаляет все курсы валют
	 */
	static void cleanupCurrencyRates() throws Exception {
		// Iterates the cached CurrencyRate values and deletes each one through the standard
		// dictionary storage, then calls check on the cache.
		for (CurrencyRate cr : DictionaryCache.get().getAll(CurrencyRate.class).values())
			LogicalStorage.get().getStandardDictionaryStorage().delete(cr);
		DictionaryCache.get().check();
	}

	private static String formatDate(Date date) {
		// A null date gives null, which String.format prints as "null".
		return date == null ? null : sdf.format(date);
	}

	private static String formatRestrictions(List<RuleRestriction> restrictions) {
		StringBuilder sb = new StringBuilder();
		for (RuleRestriction rr : restrictions) {
			// Joins one line per restriction with newlines and no leading separator.
			if (sb.length() > 0)
				sb.append("\n");
			// Resolves the property by id in RulesEnvironment so that it renders the condition and
			// value text.
			RulesEnvironment.get().findProperty(rr.getProperty().getId()).buildInfo(sb, rr.getCondition(), rr.getValue());
		}
		return sb.toString();
	}

	private static String formatResults(List<RuleResult> results) {
		StringBuilder sb = new StringBuilder();
		for (RuleResult rr : results) {
			if (sb.length() > 0)
				sb.append("\n");
			// Resolves the action by id in RulesEnvironment so that it renders the result value
			// text.
			RulesEnvironment.get().findAction(rr.getAction().getId()).buildInfo(sb, rr.getValue());
		}
		return sb.toString();
	}
}
