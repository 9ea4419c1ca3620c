/*
 * Checks module credentials against a username=password properties resource and issues a fresh RSA
 * key pair per user, whose Base64 public key then serves as a transaction token.
 * getTransactionPublicKey replaces any earlier pair and deleteTransactionPublicKey drops it.
 * accept requires both valid credentials and the current public key, and DataReportingImpl calls
 * it before every operation.
 */
package com.elvomex.credit.webservice.portal.provider.impl;

import com.elvomex.credit.common.core.cxf.base.*;
import com.elvomex.credit.webservice.portal.provider.WebserviceValidate;

import java.io.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/** 
* @ClassName: WebserviceValidateImpl  
* @Description: webservice验证登陆，账号取自webservice-users.properties
*
*/
public class WebserviceValidateImpl implements WebserviceValidate {
	/** 账号：用户名=密码 */
	private final Properties users = new Properties();
	
	/** 用户名 -> 交易密钥对 */
	private final Map<String, KeyPair> keys = new ConcurrentHashMap<>();

	public WebserviceValidateImpl() throws IOException {
		try (InputStream in = getClass().getResourceAsStream("/webservice-users.properties")) {
			// If the resource is not on the classpath the stream is null and loading fails, so the
			// validator cannot be constructed.
			users.load(in);
		}
	}

	public WebserviceResponse getTransactionPublicKey(WebserviceRequest request) throws Exception {
		if (!login(request)) return result(new WebserviceResponse(), "用户名或密码错误");
		KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		// Replacing the map entry makes any key issued earlier to this user fail accept.
		keys.put(request.getModuleusername(), pair);
		WebserviceResponse response = result(new WebserviceResponse(), null);
		response.setPublicKey(publicKey(pair));
		return response;
	}

	public WebserviceResponse deleteTransactionPublicKey(WebserviceRequest request) throws Exception {
		// Deletion needs correct credentials and an existing key, so a second delete in a row
		// fails.
		boolean deleted = login(request) && keys.remove(request.getModuleusername()) != null;
		return result(new WebserviceResponse(), deleted ? null : "密码错误或无交易公钥");
	}

	/** 受理：凭据正确且公钥为当前交易公钥 */
	public boolean accept(WebserviceRequest request) {
		KeyPair pair = login(request) ? keys.get(request.getModuleusername()) : null;
		return pair != null && publicKey(pair).equals(request.getPublicKey());
	}

	private static String publicKey(KeyPair pair) {
		return Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
	}

	private boolean login(WebserviceRequest request) {
		// String.valueOf turns a null username into the text "null" rather than passing null to
		// the Properties lookup.
		String password = users.getProperty(String.valueOf(request.getModuleusername()));
		return password != null && password.equals(request.getModulepassword());
	}

	/** message为null即成功 */
	static <T extends WebserviceResponse> T result(T response, String message) {
		response.setCode(message == null ? "0" : "1");
		response.setMessage(message);
		return response;
	}
}
