package com.elvomex.credit.webservice.portal.provider;

import com.elvomex.credit.webservice.portal.provider.vo.query.DataDoubleSendDetailRequest;
import com.elvomex.credit.webservice.portal.provider.vo.query.DataDoubleSendDetailResponse;
import com.elvomex.credit.webservice.portal.provider.vo.query.JxCommonRequest;
import com.elvomex.credit.webservice.portal.provider.vo.query.JxCommonResponse;

import javax.jws.WebService;
import javax.xml.ws.BindingType;
import javax.xml.ws.soap.SOAPBinding;

/**
 * Published as a JAX-WS service bound to SOAP 1.2 over HTTP, so clients must send SOAP 1.2
 * envelopes. Operation names come from the method names, so renaming a method breaks existing
 * clients. The name-list query and both add operations use the DataDoubleSendDetail types. The
 * deletes and lookups use the JxCommon types.
 */
@WebService
@BindingType(SOAPBinding.SOAP12HTTP_BINDING)
public interface DataReporting {
	
	/**获取名录个数*/
	DataDoubleSendDetailResponse getMlglList(DataDoubleSendDetailRequest request);
	
	/**
	 * @Title: dataReportingpemissionAdd  
	 * @Description: 数据上报行政许可新增
	 * @return DataDoubleSendDetailResponse
	 */
	DataDoubleSendDetailResponse dataReportingpemissionAdd(DataDoubleSendDetailRequest request);
	
	/**
	 * @Title: dataReportingPenaltyAdd  
	 * @Description: 数据上报行政处罚新增
	 * @return DataDoubleSendDetailResponse
	 */
	DataDoubleSendDetailResponse dataReportingPenaltyAdd(DataDoubleSendDetailRequest request);
	
	/**
	 * 删除行政许可数据
	 * @param request
	 * @return
	 */
	JxCommonResponse delPermissionData(JxCommonRequest request);

	/**
	 * 删除行政处罚数据
	 * @param request
	 * @return
	 */
	JxCommonResponse delpenaltyData(JxCommonRequest request);
	
	/**
	 * @Title: getFrPermissionDataByParams  
	 * @Description: 获取法人的行政许可信息
	 * @return JxCommonResponse
	 */
	JxCommonResponse getFrPermissionDataByParams(JxCommonRequest request);
	
	/**
	 * @Title: getZrrPermissionDataByParams  
	 * @Description: 获取自然人的行政许可信息
	 * @return JxCommonResponse
	 */
	JxCommonResponse getZrrPermissionDataByParams(JxCommonRequest request);
	
	/**
	 * @Title: getFrPenaltyDataByParams  
	 * @Description: 获取法人的行政处罚信息
	 * @return JxCommonResponse
	 */
	JxCommonResponse getFrPenaltyDataByParams(JxCommonRequest request);
	
	/**
	 * @Title: getZrrPenaltyDataByParams  
	 * @Description: 获取自然人的行政处罚信息
	 * @return JxCommonResponse
	 */
	JxCommonResponse getZrrPenaltyDataByParams(JxCommonRequest request);
}
