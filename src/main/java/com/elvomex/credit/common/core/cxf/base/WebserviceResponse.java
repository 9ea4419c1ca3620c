/*
 * Base reply for the webservice calls: a code and message that WebserviceValidateImpl.result sets
 * together, plus the transaction public key filled in by getTransactionPublicKey.
 */
package com.elvomex.credit.common.core.cxf.base;

/** 
* @ClassName: WebserviceResponse  
* @Description: webservice返回消息基类
*
*/
public class WebserviceResponse extends Serialize {
	/** 结果码：0成功，1失败 */
	private String code;
	
	/** 失败原因 */
	private String message;
	
	/** 交易公钥 */
	private String publicKey;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

}
