/*
 * Request for DataReporting's getMlglList and its two add calls. It adds the reporter's unified
 * social credit code, the detail XML and the reported data type to the base credentials and
 * ciphertext.
 */
package com.elvomex.credit.webservice.portal.provider.vo.query;

import com.elvomex.credit.common.core.cxf.base.WebserviceRequest;

public class DataDoubleSendDetailRequest extends WebserviceRequest {
	
	/** 用户统一社会信用代码*/
	private String usercode;
	
	/** 数据明细XML */
	private String detailXml;
	
	/** 上报的数据类型*/
	private String etableName;
	
	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getDetailXml() {
		return detailXml;
	}

	public String getEtableName() {
		return etableName;
	}

	public void setEtableName(String etableName) {
		this.etableName = etableName;
	}

	public void setDetailXml(String detailXml) {
		this.detailXml = detailXml;
	}
}
