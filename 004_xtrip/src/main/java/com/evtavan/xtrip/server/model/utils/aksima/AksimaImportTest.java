/*
 * Runs the spreadsheet import end to end as a test: it loads the workbook from a fixed local path,
 * converts it with AksimaExcelImportTestUtil, writes a UTF-8 log of the collected messages and
 * zips the resulting XML documents. If the workbook cannot be opened, the exception is printed and
 * an empty workbook is passed on instead. The log has two sections, one for messages of type
 * MESSAGE and one for warnings and errors.
 */
package com.evtavan.xtrip.server.model.utils.aksima;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.model.test.ModelConvertTestBase;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class AksimaImportTest extends ModelConvertTestBase {

	private static final String PATH_TO_EXCEL_SOURCE = "C:/work/development/northwind/organizations080513.xls";
	private static final String PATH_TO_LOG = "C:/work/development/northwind/import.log";
	private static final String PATH_TO_OUTPUT_ZIP = "C:/work/development/northwind/import.zip";
	/**
	 * When true, each logged message is followed by its details and by its first parameter
	 * rendered as XML.
	 */
	private static final boolean DETAILED_MESSAGE = true;

	public void testAksimaImport() throws Exception {

		System.out.println("testing Northwind import!");

		List<Message> messages = new ArrayList<Message>();
		List<BaseEntity> containers = new ArrayList<BaseEntity>();
		// Starts as an empty workbook so that convert still gets a non-null argument when reading
		// the file fails.
		HSSFWorkbook excelInputOrgs = new HSSFWorkbook();
		try {
			excelInputOrgs = new HSSFWorkbook(new FileInputStream(PATH_TO_EXCEL_SOURCE));
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		List<Document> convertDocuments = AksimaExcelImportTestUtil.convert(excelInputOrgs, containers, messages);
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("= MESSAGES ====================================");
		stringBuilder.append("\n");
		for (Message message : messages) {
			// This pass keeps only plain messages; warnings and errors are written in the second
			// pass below.
			if (message.getType() != MessageType.MESSAGE) {
				continue;
			}
			stringBuilder.append(message.getMessage().toString());
			stringBuilder.append("\n");
			if (DETAILED_MESSAGE) {
				stringBuilder.append(message.getDetails());
				stringBuilder.append("\n");
				if (!message.getMessage().getParameters().isEmpty()) {
					// Expects the first message parameter to be a DOM Node, since it is cast
					// before being serialized.
					Node node = (Node)message.getMessage().getParameters().get(0);
					stringBuilder.append(AksimaExcelImportTestUtil.toString(node));
				}
				stringBuilder.append("\n");
			}
		}
		stringBuilder.append("= WARNINGS ====================================");
		stringBuilder.append("\n");
		for (Message message : messages) {
			if (message.getType() == MessageType.WARNING || message.getType() == MessageType.ERROR) {
				stringBuilder.append(message.getMessage().toString());
				stringBuilder.append("\n");
				if (DETAILED_MESSAGE) {
					stringBuilder.append(message.getDetails());
					stringBuilder.append("\n");
					if (!message.getMessage().getParameters().isEmpty()) {
						Node node = (Node)message.getMessage().getParameters().get(0);
						stringBuilder.append(AksimaExcelImportTestUtil.toString(node));
					}
					stringBuilder.append("\n");
				}
			}
		}

		OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(new File(
				PATH_TO_LOG))), "utf-8");
		try {
			outputStreamWriter.write(stringBuilder.toString());
		}
		finally {
			// Flushing and closing in finally writes out the buffered text and releases the file
			// whether or not the write succeeded.
			outputStreamWriter.flush();
			outputStreamWriter.close();
		}

		// No zip file is written when conversion produced no documents.
		if (convertDocuments.size() > 0) {
			ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(new File(
					PATH_TO_OUTPUT_ZIP))));
			try {
				zipOutputStream.setComment("Excel to Mid Office Manager convertation");
				int entryIndex = 0;
				for (Document convertDocument : convertDocuments) {
					// Entries are numbered from 1 and padded to eight digits; for example, the
					// third document becomes 00000003.xml.
					zipOutputStream.putNextEntry(new ZipEntry(String.format("%08d.xml", entryIndex + 1)));
					Transformer transformer = XUtil.newTransformer();
					transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
					transformer.setOutputProperty(OutputKeys.METHOD, "xml");
					transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
					try {
						transformer.transform(new DOMSource(convertDocument), new StreamResult(zipOutputStream));
						entryIndex++;
					}
					finally {
						// Closing the entry in finally ends it before the next putNextEntry or the
						// final close, even if the transform throws.
						zipOutputStream.closeEntry();
					}
				}
			}
			finally {
				zipOutputStream.close();
			}
		}
	}
}
