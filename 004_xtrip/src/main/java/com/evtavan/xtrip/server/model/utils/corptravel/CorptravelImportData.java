/*
 * Maps an XML file for XStream: a Root element holding repeated item elements, each carrying its
 * six values as attributes with Cyrillic names. CorptravelImportTest reads two such files into
 * this type and turns each item into an organization.
 */
package com.evtavan.xtrip.server.model.utils.corptravel;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias(value = "Root")
public class CorptravelImportData {

	/**
	 * An item keeps its data only in attributes, so an absent attribute leaves the matching field
	 * null; the importer checks for null before trimming.
	 */
	@XStreamAlias(value = "item")
	public static class CorptravelImportItem {

		@XStreamAlias(value = "Папка")
		@XStreamAsAttribute
		private String folder;

		@XStreamAlias(value = "Контрагент")
		@XStreamAsAttribute
		private String contragent;

		@XStreamAlias(value = "ИНН")
		@XStreamAsAttribute
		private String inn;

		@XStreamAlias(value = "КПП")
		@XStreamAsAttribute
		private String kpp;

		@XStreamAlias(value = "ЮрАдрес")
		@XStreamAsAttribute
		private String legalAddress;

		@XStreamAlias(value = "ФактАдрес")
		@XStreamAsAttribute
		private String factualAddress;

		public String getFolder() {
			return folder;
		}

		public void setFolder(String folder) {
			this.folder = folder;
		}

		public String getContragent() {
			return contragent;
		}

		public void setContragent(String contragent) {
			this.contragent = contragent;
		}

		public String getInn() {
			return inn;
		}

		public void setInn(String inn) {
			this.inn = inn;
		}

		public String getKpp() {
			return kpp;
		}

		public void setKpp(String kpp) {
			this.kpp = kpp;
		}

		public String getLegalAddress() {
			return legalAddress;
		}

		public void setLegalAddress(String legalAddress) {
			this.legalAddress = legalAddress;
		}

		public String getFactualAddress() {
			return factualAddress;
		}

		public void setFactualAddress(String factualAddress) {
			this.factualAddress = factualAddress;
		}

	}

	/**
	 * XStreamImplicit maps each item element directly under Root into this list, with no wrapping
	 * element.
	 */
	@XStreamImplicit(itemFieldName = "item")
	private final List<CorptravelImportItem> items = new ArrayList<>();

	public List<CorptravelImportItem> getItems() {
		return items;
	}
}
