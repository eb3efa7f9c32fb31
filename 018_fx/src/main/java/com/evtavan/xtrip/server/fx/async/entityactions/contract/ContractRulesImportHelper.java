/*
 * Turns uploaded byte content into RuleSet objects from three formats: a zip holding this system's
 * own rules XML, a zip holding a commissions XML parsed by TchXmlCommissionsImportHelper, and a
 * spreadsheet saved as XML whose rows are walked one by one. The imports mostly report problems by
 * appending to the caller's message list and returning null. The spreadsheet path groups rows
 * under the last seen carrier number and builds one RuleSettings per new-rule record through
 * TchDataImportHelper.RowType. It then appends a fixed default commission rule. replaceOldRules is
 * a separate filter that callers can run on a list of rules.
 */
package com.evtavan.xtrip.server.fx.async.entityactions.contract;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.rules.standard.Actions;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.RuleAttributes;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.rules.standard.TchXmlCommissionsImportHelper;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.TchXmlCommissionsImportSettings;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

class ContractRulesImportHelper {

	private static Logger log =  LoggerFactory.getLogger(ContractRulesImportHelper.class);

	/**
	 * Only the first zip entry is read; an archive with no entries, or an empty first entry, adds
	 * a message and returns null. Any failure, including the missing rulesData element raised
	 * below, is caught by the outer block and reported as a file-open message, so callers see null
	 * instead of the exception. The loaded set is cloned with XCloneHelper, and the clone is
	 * returned.
	 */
	static RuleSet importXtripZipRules(byte[] content, List<Message> messages) throws Exception {
		RuleSet result = new RuleSet();
		try {
			try (ZipInputStream  strm = new ZipInputStream(new ByteArrayInputStream(content))) {
				ZipEntry entry =  strm.getNextEntry();
				if (entry == null) {
					messages.add(Messages.getExceptionNoXMLInFile());
					return null;
				}
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				IoUtil.copyStream(strm,baos, 256);
				byte [] arr = baos.toByteArray();
				if(arr.length==0){
					messages.add(Messages.getExceptionFileNoContainData(entry));
					return null;
				}
				// The rules must sit in a rulesData child of the document root; result.fromXML
				// fills the empty RuleSet from that element.
				Element rdElm = XmlUtil.getElement(DocumentBuilderHelper.parse(new ByteArrayInputStream(arr)).
						getDocumentElement(), "rulesData");
				if(null==rdElm) throw Xeption.forEndUser("Неверный формат", new Object[0]);
				result.fromXML(rdElm);
				RuleSet data=XCloneHelper.clone(result, true);
				return data;
			}
		} catch (Exception e) {
			messages.add(Messages.getExceptionFileOpen(e));
			return null;
		}
	}

	/**
	 * Reads the first zip entry as a commissions XML and dates the resulting set from the file
	 * name. Any exception is logged and turned into an error message, and null is returned. Null
	 * from parseRules is passed straight back, since parseRules receives the message list itself.
	 */
	static RuleSet importTchXMLRules(byte[] content, String filename, List<Message> messages) {
		try {
			RuleSet rules = null;
			Date date=null;
			try{
				// SimpleDateFormat parses from the start of the last 12 characters and ignores
				// whatever follows, so a name ending in eight yyyyMMdd digits plus a
				// four-character extension such as .xml yields that day. A name that is null,
				// shorter than 12 characters or non-numeric there throws, and the current date is
				// used instead.
				date = new SimpleDateFormat("yyyyMMdd").parse(filename.substring(filename.length()-12));
			} catch(Exception e) {
				date = new Date();
			}
			try (ZipInputStream strm = new ZipInputStream(new ByteArrayInputStream(content))) {
				// Positioning on the first entry makes DocumentBuilderHelper read only that
				// entry's data.
				strm.getNextEntry();
				rules = TchXmlCommissionsImportHelper.parseRules(DocumentBuilderHelper.parse(strm), date, messages);
				if(rules==null)return null;
				// The date from the file name, or the fallback date, becomes the set's modified
				// date.
				rules.setModified(date);
				return rules;
			}
		} catch (Exception e) {
			log.error("Could not read file", e);
			messages.add(MessagesHelper.createMessage(MessageType.ERROR, "не удалось импортировать правила", e));
			return null;
		}
	}
	
	/**
	 * Needs the commission reference from the refreshed settings before anything is parsed;
	 * without it a message is added and null returned. Parse failures are logged at debug level
	 * and analysis failures at error level, and both add the same import message and return null.
	 */
	static RuleSet importTchExcelRules(byte[] content, List<Message> messages) throws Exception {
		TchXmlCommissionsImportSettings tchCommissionSettings = TchXmlCommissionsImportHelper.updateAndReturnTchCommissionsSettings();
		if(tchCommissionSettings == null || tchCommissionSettings.getCommission() == null) {
			messages.add(Messages.getExceptionLoadTKPCommission());
			return null; 
		}
		Element[] rows;
		try {
			ByteArrayInputStream strm = new ByteArrayInputStream(content);
			try {
				// Rows are taken from the Worksheet/Table/Row path under the document root.
				rows = XmlUtil.getElements(DocumentBuilderHelper.parse(strm).getDocumentElement(), "Worksheet/Table/Row"); 
			} finally {
				strm.close();
			}
		} catch (Exception e) {
			log.debug("Could not read file", e);
			messages.add(Messages.getExceptionImportTKPRules(e));
			return null;
		}
		try {
			RuleSet result = analizeRulesData(rows, tchCommissionSettings.getCommission());
			// The default rule is appended after the analyzed ones, so it is the last rule in the
			// set.
			addStandardCommisionRule(result, tchCommissionSettings.getCommission());
			return result;
		} catch (Exception e) {
			messages.add(Messages.getExceptionImportTKPRules(e));
			log.error(e.getMessage(), e);
		}
		return null;
	}

	/**
	 * Appends one fixed rule to result, with uid standardTCHCommission and one restriction:
	 * BLANK_OWNERS must include the given literal. Its single FOP_COMMISSION result points at
	 * tchCommission and carries the fixed value grids below.
	 */
	static void addStandardCommisionRule(RuleSet result, EntityReference<CommissionProperties> tchCommission) {
		RuleSettings rs  = new RuleSettings();
		rs.setUid("standardTCHCommission");
		RuleRestriction rr  = new RuleRestriction();
		rr.setProperty(Properties.BLANK_OWNERS);
		rr.setCondition(Conditions.INCLUDE);
		rr.setValue("Ш1");
		rs.getRestrictions().add(rr);
		rs.setTarget(Targets.PRODUCT_COMMISSION);
		rs.setName(Messages.getDefaultCommission());
		RuleResult res = new RuleResult();
		res.setAction(Actions.FOP_COMMISSION);
		RuleResultValue value = new RuleResultValue();
		// Two parallel 12-by-3 grids: every number is 5.0, and every paired string is the same "%"
		// literal.
		value.setFopValues(new Object[]{new Double[][]{new Double[]{5d,5d,5d},new Double[]{5d,5d,5d},new Double[]{5d,5d,5d},new Double[]{5d,5d,5d},new Double[]{5d,5d,5d},new Double[]{5d,5d,5d},new Double[]{5d,5d,5d},new Double[]{5d,5d,5d},new Double[]{5d,5d,5d},new Double[]{5d,5d,5d},new Double[]{5d,5d,5d},new Double[]{5d,5d,5d}},
				new String[][]{new String[]{"%","%","%"},new String[]{"%","%","%"},new String[]{"%","%","%"},new String[]{"%","%","%"},new String[]{"%","%","%"},new String[]{"%","%","%"},new String[]{"%","%","%"},new String[]{"%","%","%"},new String[]{"%","%","%"},new String[]{"%","%","%"},new String[]{"%","%","%"},new String[]{"%","%","%"}}});
		value.setTarget(tchCommission);
		res.setValue(value);
		rs.getResults().add(res);
		result.getRules().add(rs);
	}

	/**
	 * Walks the rows in order, keeping the current carrier number and the rule being built between
	 * iterations.
	 */
	private static RuleSet analizeRulesData(Element[] rows, EntityReference<CommissionProperties> tchCommission) throws Exception {
		RuleSet result = new RuleSet();
		String carrierNumber = null;
		LinkedList<RuleSettings> ruleSettings = new LinkedList<RuleSettings>();
		RuleSettings rule = null;
		for(int n = 0; n < rows.length; n++) {
			Element rowElm = rows[n];
			String cn = TchDataImportHelper.getCarrierNumber(rowElm);
			// Rows before the first carrier-number row are skipped. A row that carries a number
			// only updates the current carrier and is not analyzed further.
			if(cn!=null || carrierNumber!=null){
				if(cn!=null) 
					carrierNumber = cn;
				else{
					// A new-rule record closes the current rule and starts another, restricted to
					// the current carrier number.
					if(TchDataImportHelper.isNewRuleRecord(rowElm)){
						if(rule!=null) addRule(rule, ruleSettings);
						rule = new RuleSettings();
						rule.setTarget(Targets.PRODUCT_COMMISSION);
						TchDataImportHelper.addCarrierNumberRestriction(rule, carrierNumber);
					}
					try {
						// Every applicable RowType writes into the same rule, so one row can fill
						// several parts of it.
						for(TchDataImportHelper.RowType rowType : TchDataImportHelper.RowType.values()) {
							if(rowType.isApplicable(rowElm)) {
								rowType.analizeData(rowElm, rule, tchCommission);
							}
						}
					} catch(Exception e) {
						log.error(String.format("failed analizing info in row %s", n+1), e);
						// n is zero-based, so the message gives the 1-based row; for example
						// rows[4] is reported as row 5.
						throw new Exception(String.format("failed analizing info in row %s", n+1), e);
					}
				}
			}
		}
		// The last rule has no later new-rule record to close it, so it is added here.
		if(rule!=null)addRule(rule, ruleSettings);
		result.getRules().addAll(ruleSettings);
		return result;
	}

	/**
	 * Names the rule from its CARRIER_NUMBER restriction and its TCH_TELEX_NO attribute, then puts
	 * it at the head of the list. Rules therefore come out in reverse row order: rules built as A,
	 * B, C end up as C, B, A.
	 */
	private static void addRule(RuleSettings rule, LinkedList<RuleSettings> ruleSettings) {
		String telexNo = null;
		Map<String, String> attributes = rule.getAttributes();
		for(Map.Entry<String, String> entry : attributes.entrySet()) {
			if(RuleAttributes.TCH_TELEX_NO.name().equals(entry.getKey())) {
				telexNo = entry.getValue();
				break;
			}
		}
		String code=null;
		for(RuleRestriction rr :rule.getRestrictions()){
			if(rr.getProperty().equals(Properties.CARRIER_NUMBER)){
				code=(String)rr.getValue();
				break;
			}
		}
		// Without a carrier number restriction the name is empty. Otherwise it is the code, ": №
		// ", the telex number and, when a revision date is set, a backslash, " from" and the date
		// as dd.MM.yyyy. For example, code 555 and telex 12 with no date give "555: № 12".
		rule.setName(code==null?"":code +": № "+telexNo+ (rule.getRevisionDate()!=null? "\\ from"+new SimpleDateFormat("dd.MM.yyyy").format(rule.getRevisionDate()):""));
		ruleSettings.addFirst(rule);
	}

	/**
	 * Drops, in place, every rule with a result that has no action, a blank action id or no value.
	 * The break allows only one removal per rule, since the iterator permits one remove per next.
	 * Rules with no results are kept.
	 */
	static void replaceOldRules(List<RuleSettings> rulesToImport) {
		Iterator<RuleSettings> it=rulesToImport.iterator();
		while(it.hasNext()){
			RuleSettings rs=it.next();
			for(RuleResult rr:rs.getResults()){
				RuleAction action = rr.getAction();
				if(action==null || TextUtil.isBlank(action.getId())||rr.getValue()==null){
					it.remove();
					break;
				}
			}
		}
	}
}
