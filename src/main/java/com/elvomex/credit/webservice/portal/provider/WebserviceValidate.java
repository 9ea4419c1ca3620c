package com.elvomex.credit.webservice.portal.provider;

import com.elvomex.credit.common.core.cxf.base.WebserviceRequest;
import com.elvomex.credit.common.core.cxf.base.WebserviceResponse;

import javax.jws.WebService;
import javax.xml.ws.BindingType;
import javax.xml.ws.soap.SOAPBinding;

/** 
* @ClassName: WebserviceValidate  
* @Description: webservice验证登陆
*
*/
@WebService
@BindingType(SOAPBinding.SOAP12HTTP_BINDING)
public interface WebserviceValidate {
	/**
	 * 
	* @Title: getTransactionPublicKey    
	* @Description: 传送初始化数据，用户登陆
	* @param request
	* @return WebserviceResponse    
	 */
	WebserviceResponse getTransactionPublicKey(WebserviceRequest request) throws Exception;
	
	// 删除交易公钥
	WebserviceResponse deleteTransactionPublicKey(WebserviceRequest request)throws Exception;
	
}
