/*
 * Builds the pnr_status request, which shares its root tag with the reply and adds optional
 * answer_params to the base query's fields.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("pnr_status")
public class PnrStatusQuery extends AbstractRegnumSurnameQuery {

	public static class AnswerParams {

		/**
		 * Boxed Booleans: a null flag leaves its element out of the request, whereas false is
		 * written explicitly.
		 */
		@XStreamAlias("tickinfo")
		private Boolean tickinfo;
		@XStreamAlias("add_common_status")
		private Boolean addCommonStatus;
		@XStreamAlias("more_info")
		private Boolean moreInfo;

		public Boolean getTickinfo() {
			return tickinfo;
		}

		public void setTickinfo(Boolean value) {
			this.tickinfo = value;
		}

		public Boolean getAddCommonStatus() {
			return addCommonStatus;
		}

		public void setAddCommonStatus(Boolean addCommonStatus) {
			this.addCommonStatus = addCommonStatus;
		}

		public Boolean getMoreInfo() {
			return moreInfo;
		}

		public void setMoreInfo(Boolean moreInfo) {
			this.moreInfo = moreInfo;
		}

	}

	/**
	 * When answerParams is null, the whole answer_params element is omitted.
	 */
	@XStreamAlias("answer_params")
	private AnswerParams answerParams;

	public AnswerParams getAnswerParams() {
		return answerParams;
	}

	public void setAnswerParams(AnswerParams value) {
		this.answerParams = value;
	}

}
