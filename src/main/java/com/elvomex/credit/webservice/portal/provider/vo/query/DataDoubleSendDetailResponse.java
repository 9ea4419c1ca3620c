/*
 * Response for DataReporting's getMlglList and add calls, adding a fastjson JSONObject detail to
 * the base response fields.
 */
package com.elvomex.credit.webservice.portal.provider.vo.query;

import com.alibaba.fastjson.JSONObject;
import com.elvomex.credit.common.core.cxf.base.WebserviceResponse;

public class DataDoubleSendDetailResponse extends WebserviceResponse {

	/** 数据明细*/
	private JSONObject detail;

	public JSONObject getDetail() {
		return detail;
	}

	public void setDetail(JSONObject detail) {
		this.detail = detail;
	}
	
}
