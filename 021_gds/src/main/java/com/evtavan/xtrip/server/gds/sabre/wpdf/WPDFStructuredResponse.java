/*
 * Mutable three-level holder for a parsed WPDF response. The levels are one PQ per passenger type,
 * one TaxDetails per tax line with its raw codes token, and one TaxBreakdown per currency and
 * amount line. Each list is final and created empty, so it is never null. Callers fill them
 * through the getters, which return the held list itself. The scalar fields stay null until set.
 */
package com.evtavan.xtrip.server.gds.sabre.wpdf;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WPDFStructuredResponse {
	
	public static class PQ {
		
		private String passengerTypeCode;
		
		public String getPassengerTypeCode() {
			return passengerTypeCode;
		}
		
		public void setPassengerTypeCode(String value) {
			this.passengerTypeCode = value;
		}
		
		public static class TaxDetails {
			
			/**
			 * Holds the raw token of capitals, digits and slashes from a tax-detail line;
			 * WPDFHelper searches it for "/" plus a tax code.
			 */
			private String codes;
			
			public String getCodes() {
				return codes;
			}
			
			public void setCodes(String value) {
				this.codes = value;
			}
			
			public static class TaxBreakdown {
				
				private String baseCurrencyCode;
				private BigDecimal baseAmount;

				public String getBaseCurrencyCode() {
					return baseCurrencyCode;
				}
				
				public void setBaseCurrencyCode(String value) {
					this.baseCurrencyCode = value;
				}
				
				public BigDecimal getBaseAmount() {
					return baseAmount;
				}
				
				public void setBaseAmount(BigDecimal value) {
					this.baseAmount = value;
				}

			}
			
			private final List<TaxBreakdown> taxBreakdowns = new ArrayList<>();
			
			public List<TaxBreakdown> getTaxBreakdowns() {
				return taxBreakdowns;
			}

		}
		
		private final List<TaxDetails> taxDetails = new ArrayList<>(); 
		
		public List<TaxDetails> getTaxDetails() {
			return taxDetails;
		}
				
	}
	
	private final List<PQ> pqs = new ArrayList<>(); 
	
	public List<PQ> getPqs() {
		return pqs;
	}

}
