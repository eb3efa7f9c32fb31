/*
 * Reads the "organizations" sheet of an HSSF workbook into organization entity containers and
 * turns them into XML documents. createContainers first maps each column from A to K to the
 * upper-cased title found in row 0. For each data row it then gathers the non-blank cell texts
 * under those titles and hands them to parseExcelDataOrg, which builds one container per
 * well-formed DK code not seen before. fillResultDocumentList then packs the containers into DOM
 * documents of at most 600 "object" elements each, under an "objects" root. The map of processed
 * DK codes is static, so it is shared by every convert call made while the class stays loaded.
 */
package com.evtavan.xtrip.server.model.utils.aksima;

import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.excel.ExcelUtils;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfileHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AksimaExcelImportTestUtil {

	private static final String EXCEL_SHEET_NAME_ORG = "organizations";
	/**
	 * Cap on object elements per result document; the 601st container starts a new document.
	 */
	private static final int MAX_ENTRIES_PER_DOCUMENT = 600;
	private static final int EXCEL_ROW_NUM_VALUE_START_ORG = 1;
	/**
	 * Bounds handed to ExcelUtils.prepareDataRows; row 0 is left out because it holds the column
	 * titles.
	 */
	private static final int EXCEL_ROW_NUM_VALUE_FINISH_ORG = 1162;
	private static final int EXCEL_ROW_NUM_DEFINITION_PER = 0;
	private static int orgCount = 0;
	private static final String EXCEL_COL_NUM_VALUE_START_ORG = "A";
	private static final String EXCEL_COL_NUM_VALUE_FINISH_ORG = "K";
	/**
	 * readCell upper-cases and trims every title, so these constants must be upper case to match
	 * the keys built in createContainers.
	 */
	private static final String CELL_DK = "КОД";
	private static final String CELL_SHORT_NAME = "КРАТКОЕ НАЗВАНИЕ КОМПАНИИ";
	private static final String CELL_FULL_NAME = "ПОЛНОЕ НАЗВАНИЕ КОМПАНИИ";
	private static final String CELL_INN = "ИНН";
	private static final String CELL_KPP = "КПП";
	private static final String CELL_ADDRESS = "АДРЕС КОМПАНИИ - АДРЕС";
	private static final String CELL_ACCOUNT = "СЧЕТ - РАСЧЕТНЫЙ СЧЕТ";
	private static final String CELL_BANK = "СЧЕТ - БАНК";
	@SuppressWarnings("unused")
	private static final String CELL_CITY = "СЧЕТ - ГОРОД";
	private static final String CELL_CORR_ACCOUNT = "СЧЕТ - КОРРЕСПОНДЕНТСКИЙ СЧЕТ";
	private static final String CELL_BIK = "СЧЕТ - БИК";

	/**
	 * DK code to its container, filled by parseExcelDataOrg and checked there for duplicates;
	 * being static, it outlives a single convert call.
	 */
	private static final Map<String, EntityContainer<Organization>> organizationContainers = new HashMap<String, EntityContainer<Organization>>();

	/**
	 * Errors while building XML are printed and swallowed, and res then stays the empty list even
	 * if some documents were already built.
	 */
	public static List<Document> convert(HSSFWorkbook excelInputOrgs, List<BaseEntity> containers, List<Message> messages) {

		List<Document> res = new ArrayList<Document>();
		List<EntityContainer<Organization>> orgContainers = createContainers(excelInputOrgs, messages);

		try {
			res = fillResultDocumentList(orgContainers);
		}
		catch (Exception e) {
			System.out.println("Exception while converting containers to XML");
			e.printStackTrace();
		}

		return res;
	}

	// <-----------ORG CONTAINERS

	private static List<EntityContainer<Organization>> createContainers(HSSFWorkbook excelInputOrgs, List<Message> messages) {

		List<EntityContainer<Organization>> res = new ArrayList<EntityContainer<Organization>>();
		HSSFSheet sheet = ExcelUtils.findSheet(excelInputOrgs, EXCEL_SHEET_NAME_ORG);
		List<Integer> dataRows = ExcelUtils.prepareDataRows(EXCEL_ROW_NUM_VALUE_START_ORG, EXCEL_ROW_NUM_VALUE_FINISH_ORG);
		HSSFRow row;
		HSSFCell cellTitle;

		// Row 0 supplies the titles that become the keys of each row's value map.
		HSSFRow titleRow = sheet.getRow(EXCEL_ROW_NUM_DEFINITION_PER);
		List<String> dataCols = ExcelUtils.prepareDataColumns(EXCEL_COL_NUM_VALUE_START_ORG, EXCEL_COL_NUM_VALUE_FINISH_ORG);
		LinkedHashMap<String, String> definitions = new LinkedHashMap<String, String>();
		String key;
		String col;
		String def;
		for (String titleCol : dataCols) {
			col = titleCol;
			cellTitle = titleRow.getCell(ExcelUtils.stringToIndex(col));
			// A column with no title cell gets no definition, so its values are dropped in the row
			// loop below.
			if (cellTitle == null) {
				continue;
			}
			def = readCell(cellTitle);
			key = def.toUpperCase();
			definitions.put(col, key);
		}

		List<String> temp;
		String value;
		HSSFCell cellValue;
		for (Integer rowNum : dataRows) {
			row = sheet.getRow(rowNum);
			if (row == null) {
				continue;
			}
			// Columns that share one title collect into one list in column order; for example, two
			// columns both titled INN give a two-element list, of which parseExcelDataOrg uses
			// only the first.
			LinkedHashMap<String, List<String>> values = new LinkedHashMap<String, List<String>>();
			for (String valueCol : dataCols) {
				col = valueCol;
				cellValue = row.getCell(ExcelUtils.stringToIndex(col));
				if (cellValue == null) {
					continue;
				}
				value = readCell(cellValue);
				if (definitions.containsKey(col) && !TextUtil.isBlank(value)) {
					key = definitions.get(col);
					if (values.containsKey(key)) {
						temp = values.get(key);
					}
					else {
						temp = new ArrayList<String>();
					}
					temp.add(value);
					values.put(key, temp);
				}
			}
			// A row whose cells are all blank or untitled yields an empty map and is skipped
			// without a message.
			if (values.size() > 0) {
				EntityContainer<Organization> orgCont = parseExcelDataOrg(values, messages);
				if (orgCont != null) {
					res.add(orgCont);
				}
			}
		}
		return res;
	}

	private static List<Document> fillResultDocumentList(List<EntityContainer<Organization>> list) throws Exception {
		List<Document> res = new ArrayList<Document>();
		int count = 0;
		Element element = null;
		Document convertDocument = null;
		for (EntityContainer c : list) {
			// count is 0 for the first container and 600 after each full batch, so 1,201
			// containers give documents of 600, 600 and 1 objects.
			if (count % MAX_ENTRIES_PER_DOCUMENT == 0) {
				count = 0;
				//create new convert document
				convertDocument = DocumentBuilderHelper.newDocument();
				res.add(convertDocument);
				//create main root element
				element = convertDocument.createElementNS(null, "objects");
				convertDocument.appendChild(element);
			}
			Element entityElement = null;
			if (c instanceof EntityContainer) {
				entityElement = createEntityContainerElement(convertDocument, c);
			}
			if (element != null && entityElement != null) {
				element.appendChild(entityElement);
				// Rewritten after each append, so it ends up holding the number of objects in the
				// current document.
				element.setAttribute("totalCount", String.valueOf(count + 1));
			}
			count++;
		}
		return res;
	}

	private static EntityContainer<Organization> parseExcelDataOrg(LinkedHashMap<String, List<String>> values, List<Message> messages) {

		EntityContainer<Organization> res = null;

		// A row without exactly one DK value is skipped silently; only duplicates and bad lengths
		// add error messages.
		if (!values.containsKey(CELL_DK)) {
			return res;
		}

		List<String> dkNumbers = values.get(CELL_DK);
		if (dkNumbers.size() != 1) {
			return res;
		}

		String dkNumber = dkNumbers.get(0);

		// The duplicate check runs before the length check, so a repeated code is reported as a
		// duplicate even if its length is also wrong.
		if (organizationContainers.containsKey(dkNumber)) {
			messages.add(MessageHelper.createErrorMessage("Организация с DK = " + dkNumber + " уже обработана", (Object[])null));
			return res;
		}

		// A numeric cell such as 1234567 reads as "1234567", which has 7 characters and passes; an
		// 8-character code is rejected.
		if (dkNumber.length() != 6 && dkNumber.length() != 7 && dkNumber.length() != 10) {
			messages.add(MessageHelper.createErrorMessage("Ошибка в формате DK (должен быть 6,7 или 10 символов) = " + dkNumber, (Object[])null));
			return res;
		}

		res = createOrganizationContainer(dkNumber);

		Organization org = res.getEntity();
		org.getTypes().add(OrganizationType.CORPORATE_CLIENT);
		String orgShortName;
		String orgFullName;

		// Both names fall back to the DK code when their columns are empty, so the Russian short
		// and full names are always set.
		orgShortName = dkNumber;
		orgFullName = dkNumber;
		if (values.get(CELL_SHORT_NAME) != null && values.get(CELL_SHORT_NAME).size() > 0) {
			orgShortName = values.get(CELL_SHORT_NAME).get(0);
		}
		if (values.get(CELL_FULL_NAME) != null && values.get(CELL_FULL_NAME).size() > 0) {
			orgFullName = values.get(CELL_FULL_NAME).get(0);
		}
		L10nStringHelper.setValue(org.getShortName(), orgShortName, LocaleUtil.LOCALE_RU);
		L10nStringHelper.setValue(org.getFullName(), orgFullName, LocaleUtil.LOCALE_RU);

		if (values.get(CELL_INN) != null && values.get(CELL_INN).size() > 0) {
			org.setRegistrationId(values.get(CELL_INN).get(0));
		}

		if (values.get(CELL_KPP) != null && values.get(CELL_KPP).size() > 0) {
			org.setKpp(values.get(CELL_KPP).get(0));
		}

		// Only the first address value is kept, and it is stored as the legal address.
		if (values.get(CELL_ADDRESS) != null && values.get(CELL_ADDRESS).size() > 0) {
			Address address = new Address();
			address.setAddressType(AddressType.LEGAL);
			L10nStringHelper.setValue(address.getAddress(), values.get(CELL_ADDRESS).get(0), LocaleUtil.LOCALE_RU);
			org.getAddresses().add(address);
		}

		// Bank name, BIK and correspondent account are read only when a settlement account exists;
		// without one they are ignored.
		if (values.get(CELL_ACCOUNT) != null && values.get(CELL_ACCOUNT).size() > 0) {
			BankAccount ba = new BankAccount();
			ba.setSettlementAccount(values.get(CELL_ACCOUNT).get(0));
			if (values.get(CELL_BANK) != null && values.get(CELL_BANK).size() > 0) {
				ba.setBankName(values.get(CELL_BANK).get(0));
			}
			if (values.get(CELL_BIK) != null && values.get(CELL_BIK).size() > 0) {
				ba.setBik(values.get(CELL_BIK).get(0));
			}
			if (values.get(CELL_CORR_ACCOUNT) != null && values.get(CELL_CORR_ACCOUNT).size() > 0) {
				ba.setCorrespondentAccount(values.get(CELL_CORR_ACCOUNT).get(0));
			}
			org.getBankAccounts().add(ba);
		}

		// A code is registered only once its container is fully built, which is what later rows
		// are checked against.
		organizationContainers.put(dkNumber, res);
		orgCount++;
		return res;
	}

	private static String readCell(HSSFCell cell) {

		String res = "";

		try {
			// Text cells come back upper-cased and trimmed. For a numeric cell, POI throws on the
			// string read, so the number is formatted with no decimals instead; for example, 12.6
			// becomes "13".
			res = cell.getRichStringCellValue() != null ? cell.getRichStringCellValue().getString().toUpperCase().trim() : "";
		}
		catch (Exception e) {
			try {
				res = String.format("%.0f", cell.getNumericCellValue());
			}
			catch (Exception ex) {
				// A cell that fails both reads becomes an empty string, which the callers treat as
				// blank.
				res = "";
			}
		}
		return res;
	}

	/**
	 * Tags each object element with the container class name, then lets the container write its
	 * own content into it.
	 */
	@SuppressWarnings("unchecked")
	private static Element createEntityContainerElement(Document convertDocument, EntityContainer entityContainer) throws Exception {

		Element entityContainerElement = convertDocument.createElementNS(null, "object");
		entityContainerElement.setAttribute("class", EntityContainer.class.getName());
		entityContainer.toXML(entityContainerElement);
		return entityContainerElement;
	}

	/**
	 * Serializes a node to a UTF-8 string with no XML declaration; the import test uses it to
	 * print message parameters.
	 */
	public static String toString(Node node) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Transformer transformer = XUtil.newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
		transformer.transform(new DOMSource(node), new StreamResult(baos));
		return baos.toString("utf-8");
	}

	/**
	 * Returns null if creating the container throws; otherwise the new organization gets the DK
	 * code as its code.
	 */
	private static final EntityContainer<Organization> createOrganizationContainer(String dkCode) {
		EntityContainer<Organization> newOrgCont = null;
		try {
			newOrgCont = SabreProfileHelper.createEntityContainer(Organization.class, UUIDGenerator.generate().toString());
		}
		catch (Exception e) {
			return null;
		}
		Organization org = newOrgCont.getEntity();
		org.setCode(dkCode);
		return newOrgCont;
	}

	// ORG CONTAINERS ----------->
}
