/*
 * Compiles or loads a report from template bytes, fills it and exports the result. fillReport
 * merges the caller's parameters with values a provider supplies for the rest, then returns the
 * filled JasperPrint serialized to bytes. convertToPdf and convertToExcel load such bytes back and
 * cast them to JasperPrint, so they need bytes that hold a saved JasperPrint.
 */
package com.evtavan.xtrip.common.jr;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.engine.util.JRSaver;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

/**
 * Reports of templates: a template holds either the report design (JRXML) or the compiled
 * report; a filled report is kept as the serialized print and exported on demand.
 */
public class JasperUtil {

	public static JasperReport getReport(byte[] content) throws JRException {
		int i = 0;
		// Skips leading whitespace bytes; if the first remaining byte is '<', the content is XML
		// design text and is compiled, and anything else is loaded as a serialized report. Each
		// byte is widened to an int, so negative bytes never count as whitespace, and an empty
		// array goes straight to JRLoader.
		while (i < content.length && Character.isWhitespace(content[i])) {
			i++;
		}
		if (i < content.length && content[i] == '<') {
			return JasperCompileManager.compileReport(new ByteArrayInputStream(content));
		}
		return (JasperReport) JRLoader.loadObject(new ByteArrayInputStream(content));
	}

	public static byte[] fillReport(JasperReport report, Map<String, Object> parameters, JRDataSource dataSource, ReportParametersProvider provider) throws JRException {
		Map<String, Object> values = new HashMap<>();
		if (parameters != null) {
			values.putAll(parameters);
		}
		if (provider != null) {
			List<JRParameter> missing = new ArrayList<>();
			for (JRParameter p : Arrays.asList(report.getParameters())) {
				// Only the user parameters the caller left out are offered to the provider;
				// system-defined ones are supplied by the engine. A key present with a null value
				// counts as given.
				if (!p.isSystemDefined() && !values.containsKey(p.getName())) {
					missing.add(p);
				}
			}
			Map<JRParameter, Object> additional = provider.fillAdditionalParameters(missing);
			if (additional != null) {
				// Provider values are put after the caller's and keyed by parameter name, so any
				// name the provider returns replaces a caller value of the same name.
				additional.forEach((p, v) -> values.put(p.getName(), v));
			}
		}
		JasperPrint print = JasperFillManager.fillReport(report, values, dataSource);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		JRSaver.saveObject(print, out);
		return out.toByteArray();
	}

	public static byte[] convertToPdf(byte[] print) throws JRException {
		return JasperExportManager.exportReportToPdf(loadPrint(print));
	}

	public static byte[] convertToExcel(byte[] print) throws JRException {
		JRXlsxExporter exporter = new JRXlsxExporter();
		exporter.setExporterInput(new SimpleExporterInput(loadPrint(print)));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(out));
		exporter.exportReport();
		return out.toByteArray();
	}

	private static JasperPrint loadPrint(byte[] print) throws JRException {
		return (JasperPrint) JRLoader.loadObject(new ByteArrayInputStream(print));
	}
}
