/*
 * Builds an .xls workbook with Apache POI HSSF from entity index search results and returns it as
 * a byte array. When the request lists uids, export limits the query to those uids and makes one
 * search. Otherwise exportAll pages through everything the query matches. Both paths follow the
 * same order: create date formats, let ExcelExporter collect per-column styles and write the
 * header, add one row per EntityIndex, then serialize to memory. Progress milestones and interrupt
 * checks sit between these steps.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.rpc.ExportProperties;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class XLSExportAsyncTask implements AsyncTask<ExportProperties, byte[]> {
	@Override
	public byte[] execute(ExportProperties props, TaskExecutionCallback callback) throws Exception {
		if (Thread.currentThread().isInterrupted()) {
			throw new InterruptedException();
		}
		// A non-empty uid list selects the targeted export. An empty list means exporting every
		// match of the query.
		if (props.getUids().size() > 0) {
			return export(props, callback);
		}
		return exportAll(props, callback);
	}

	private byte[] export(ExportProperties props, TaskExecutionCallback callback) throws Exception {
		try (final  HSSFWorkbook workBook = new HSSFWorkbook();
		     ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			callback.addMessages(SystemHelper.createMessage(MessageType.MESSAGE, "Export started.", new Object[0]));

			final HSSFSheet sheet = workBook.createSheet();
			final HSSFDataFormat dataFormat = workBook.createDataFormat();
			final HSSFCellStyle dateCellStyle = workBook.createCellStyle();
			final Map<String, HSSFCellStyle> cellStyles = new HashMap<>();
			dateCellStyle.setDataFormat(dataFormat.getFormat("dd/mm/yy"));
			final HSSFCellStyle dateTimeCellStyle = workBook.createCellStyle();
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			dateTimeCellStyle.setDataFormat(dataFormat.getFormat("dd/mm/yy hh:mm"));
			// ExcelExporter fills the cellStyles map from the properties using the date-time
			// style. createRow later receives that same map, so this must run before any row is
			// added.
			ExcelExporter.collectCellStyles(props, dateTimeCellStyle, cellStyles);
			callback.setProgress(((byte) (10)), "Data initialized.");
			ExcelExporter.createHeader(props, sheet, workBook);
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			// The uid filter is added to the request's own query criteria, so the props object is
			// changed by this call.
			props.getQuery().getCriteria().getCriterions().add(SearchCriterion.in("uid", props.getUids().toArray()));
			SearchResult result = EntityStorage.get().search(props.getEntityIndexType(), props.getQuery());
			callback.setProgress(((byte) (30)), "Objects received.");
			for (Object obj : result.getData()) {
				if (Thread.interrupted()) {
					throw new InterruptedException();
				}
				EntityIndex ei = ((EntityIndex) (obj));
				// Rows are written only for results whose uid is in the requested set, which
				// checks again on top of the query filter.
				if (props.getUids().contains(ei.getUid())) {
					ExcelExporter.createRow(props, ei, sheet, cellStyles);
				}
			}
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			callback.setProgress(((byte) (90)), "Data formed.");
			// The workbook is written to an in-memory stream. Try-with-resources closes the
			// workbook and the stream after the bytes are copied out.
			workBook.write(out);
			return out.toByteArray();
		}
	}

	private byte[] exportAll(ExportProperties props, TaskExecutionCallback callback) throws Exception {
		try (final HSSFWorkbook workBook = new HSSFWorkbook();
		     ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			callback.addMessages(SystemHelper.createMessage(MessageType.MESSAGE, "Export started.",new Object[0]));
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			int offset = 0;
			int total = 0;
			final HSSFSheet sheet = workBook.createSheet();
			final HSSFDataFormat dataFormat = workBook.createDataFormat();
			final HSSFCellStyle dateCellStyle = workBook.createCellStyle();
			final Map<String,HSSFCellStyle> cellStyles = new HashMap<>();
			dateCellStyle.setDataFormat(dataFormat.getFormat("dd/mm/yy"));
			final HSSFCellStyle dateTimeCellStyle = workBook.createCellStyle();
			dateTimeCellStyle.setDataFormat(dataFormat.getFormat("dd/mm/yy hh:mm"));
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			ExcelExporter.collectCellStyles(props, dateTimeCellStyle, cellStyles);
			callback.setProgress(((byte) (10)), "Data initialized.");
			ExcelExporter.createHeader(props, sheet, workBook);
			// Each search returns at most 1000 rows.
			props.getQuery().setLimit(0x3E8);
			// page through the results until a page comes back short or the row limit is reached
			while ((total < 64535) && (total == offset)) {
				if (Thread.interrupted()) {
					throw new InterruptedException();
				}
				final SearchResult result = EntityStorage.get().search(props.getEntityIndexType(), props.getQuery());
				// The offset advances by a full page on every pass, so total stays equal to offset
				// only while pages come back full. For 2500 matches, the passes give total 1000
				// with offset 1000, then 2000 with 2000, then 2500 with 3000, and the loop stops.
				// With more matches, the 65th full page lifts total to 65000, which ends the loop.
				offset += 0x3E8;
				props.getQuery().setOffset(offset);
				total += result.getData().size();
				if (Thread.interrupted()) {
					throw new InterruptedException();
				}
				// Rows from each page are appended in result order, after the rows of earlier
				// pages.
				result.getData().forEach((idx) -> ExcelExporter.createRow(props, (EntityIndex) idx, sheet,cellStyles));
			}
			callback.setProgress(((byte) (80)), "Objects received.");
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			callback.setProgress(((byte) (90)), "Data formed.");
			workBook.write(out);
			return out.toByteArray();
		}
	}
}
