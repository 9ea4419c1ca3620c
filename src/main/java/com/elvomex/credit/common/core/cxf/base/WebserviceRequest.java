/*
 * Base request bean carrying module credentials, client type, public key, encrypted body and
 * request URL. DataDoubleSendDetailRequest and JxCommonRequest extend it with their own payload
 * fields, and WebserviceValidate takes it directly.
 */
package com.elvomex.credit.common.core.cxf.base;

/** 
* @ClassName: WebserviceRequest  
* @Description: webservice请求消息基类
*
*/
public class WebserviceRequest extends Serialize {
	/** 数据使用部门(模块)用户名 */
	private String moduleusername;
	
	/** 数据使用部门(模块)密码 */
	private String modulepassword;
	
	/** 客户端标志，对客户端的类型进行区分，客户端传入 */
	private String clientType;
	
	/** 公钥   客户端传入 */
	private String publicKey;
	
	/** 密文   客户端生成，发送服务端报文体 */
	private byte[] ciphertext;
	
	/**
	 * URL of the request, stored without checks; the setter keeps whatever is passed, including
	 * null.
	 */
	private String requestUrl;

	public String getModuleusername() {
		return moduleusername;
	}

	public void setModuleusername(String moduleusername) {
		this.moduleusername = moduleusername;
	}

	public String getModulepassword() {
		return modulepassword;
	}

	public void setModulepassword(String modulepassword) {
		this.modulepassword = modulepassword;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	/**
	 * Returns the stored array itself rather than a copy, so a caller who edits it changes this
	 * request's ciphertext.
	 */
	public byte[] getCiphertext() {
		return ciphertext;
	}

	public void setCiphertext(byte[] ciphertext) {
		this.ciphertext = ciphertext;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

}
