/*
 * Carries a traveller's employer details as eight string fields and maps them to and from a DOM
 * element. toXML calls writeStringOrEmpty for all eight fields with no null checks of its own,
 * each under a path starting with ROOT. fromXML reads the same names with no prefix. So the writer
 * is handed the element that encloses COMPANY_INFO, and the reader the COMPANY_INFO element
 * itself. Setters and getters pass strings through unchanged, and the element names in both
 * methods must stay in step when one is added or renamed.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class GetThereSynchronizationUserProfileCompanyInfo implements XSerializable {

	/**
	 * Public, so code outside the class can build the same paths; for example ROOT + "EMP_NO" is
	 * "COMPANY_INFO/EMP_NO". fromXML does not use it.
	 */
	public static final String ROOT = "COMPANY_INFO/";

	private String companyName;

	private String costCtr;

	private String deptNum;

	private String division;

	private String empNo;

	private String projectCode;

	private String position;

	private String crsLoc;

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeStringOrEmpty(elm, ROOT + "COMPANY_NAME", companyName);
		XHelper.writeStringOrEmpty(elm, ROOT + "COST_CTR", costCtr);
		XHelper.writeStringOrEmpty(elm, ROOT + "DEPT_NUM", deptNum);
		XHelper.writeStringOrEmpty(elm, ROOT + "DIVISION", division);
		XHelper.writeStringOrEmpty(elm, ROOT + "EMP_NO", empNo);
		XHelper.writeStringOrEmpty(elm, ROOT + "PROJECT_CODE", projectCode);
		XHelper.writeStringOrEmpty(elm, ROOT + "POSITION", position);
		XHelper.writeStringOrEmpty(elm, ROOT + "CRS_LOC", crsLoc);

	}

	@Override
	public void fromXML(Element elm) throws Exception {
		// Names here carry no ROOT prefix because elm is expected to be the COMPANY_INFO element,
		// not its parent.
		companyName = XHelper.readString(elm, "COMPANY_NAME");
		costCtr = XHelper.readString(elm, "COST_CTR");
		deptNum = XHelper.readString(elm, "DEPT_NUM");
		division = XHelper.readString(elm, "DIVISION");
		empNo = XHelper.readString(elm, "EMP_NO");
		projectCode = XHelper.readString(elm, "PROJECT_CODE");
		position = XHelper.readString(elm, "POSITION");
		crsLoc = XHelper.readString(elm, "CRS_LOC");
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCostCtr() {
		return costCtr;
	}

	public String getDeptNum() {
		return deptNum;
	}

	public String getDivision() {
		return division;
	}

	public String getEmpNo() {
		return empNo;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public String getPosition() {
		return position;
	}

	public String getCrsLoc() {
		return crsLoc;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCostCtr(String costCtr) {
		this.costCtr = costCtr;
	}

	public void setDeptNum(String deptNum) {
		this.deptNum = deptNum;
	}

	public void setDivision(String division) {
		this.division = division;
	}

	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setCrsLoc(String crsLoc) {
		this.crsLoc = crsLoc;
	}
}
