/*
 * Shared response for DataReporting's delete and query calls, returning results as a fastjson
 * JSONObject detail, a JSON string, or both. Neither setter fills the other field.
 */
package com.elvomex.credit.webservice.portal.provider.vo.query;

import com.alibaba.fastjson.JSONObject;
import com.elvomex.credit.common.core.cxf.base.WebserviceResponse;

/***
 * 
 *	webservice接口公用返回类
 *
 */
public class JxCommonResponse extends WebserviceResponse {

	/** 数据明细*/
	private JSONObject detail;
	
	/** jsonstring*/
	private String jsonString;

	public JSONObject getDetail() {
		return detail;
	}

	public void setDetail(JSONObject detail) {
		this.detail = detail;
	}

	public String getJsonString() {
		return jsonString;
	}

	public void setJsonString(String jsonString) {
		this.jsonString = jsonString;
	}

}
