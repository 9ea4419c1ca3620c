/*
 * Shared request for DataReporting's delete and query calls, carrying parameters as a fastjson
 * JSONObject or as a JSON string. The two fields are independent, so setting one does not fill the
 * other.
 */
package com.elvomex.credit.webservice.portal.provider.vo.query;

import com.alibaba.fastjson.JSONObject;
import com.elvomex.credit.common.core.cxf.base.WebserviceRequest;

import java.io.Serializable;

/***
 * 
 *	webservice接口公用请求类
 *
 */
public class JxCommonRequest extends WebserviceRequest implements Serializable{

	/**
	 * Fixed Java serialization version id; changing it breaks reading instances serialized with
	 * the old value.
	 */
	private static final long serialVersionUID = -473782330771593016L;
	
	/** 参数jsonobject */
	private JSONObject jsonParams;
	
	/** 参数jsonobject字符串*/
	private String jsonStringParams;

	public JSONObject getJsonParams() {
		return jsonParams;
	}

	public void setJsonParams(JSONObject jsonParams) {
		this.jsonParams = jsonParams;
	}

	public String getJsonStringParams() {
		return jsonStringParams;
	}

	public void setJsonStringParams(String jsonStringParams) {
		this.jsonStringParams = jsonStringParams;
	}
	
}
