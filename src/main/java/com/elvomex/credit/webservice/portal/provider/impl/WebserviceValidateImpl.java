package com.elvomex.credit.webservice.portal.provider.impl;

import com.elvomex.credit.common.core.cxf.base.WebserviceRequest;
import com.elvomex.credit.common.core.cxf.base.WebserviceResponse;
import com.elvomex.credit.webservice.portal.provider.WebserviceValidate;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;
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
			users.load(in);
		}
	}

	@Override
	public WebserviceResponse getTransactionPublicKey(WebserviceRequest request) throws Exception {
		if (!login(request)) {
			return result(new WebserviceResponse(), "用户名或密码错误");
		}
		KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		keys.put(request.getModuleusername(), pair);
		WebserviceResponse response = result(new WebserviceResponse(), null);
		response.setPublicKey(encode(pair));
		return response;
	}

	@Override
	public WebserviceResponse deleteTransactionPublicKey(WebserviceRequest request) throws Exception {
		boolean deleted = login(request) && keys.remove(request.getModuleusername()) != null;
		return result(new WebserviceResponse(), deleted ? null : "用户名或密码错误，或无交易公钥");
	}

	/** 受理请求：凭据正确，且公钥为该用户当前的交易公钥 */
	public boolean accept(WebserviceRequest request) {
		KeyPair pair = login(request) ? keys.get(request.getModuleusername()) : null;
		return pair != null && encode(pair).equals(request.getPublicKey());
	}

	private boolean login(WebserviceRequest request) {
		String name = request.getModuleusername();
		return name != null && users.getProperty(name, "").equals(request.getModulepassword());
	}

	private static String encode(KeyPair pair) {
		return Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
	}

	/** 填写结果：message为null即成功 */
	static <T extends WebserviceResponse> T result(T response, String message) {
		response.setCode(message == null ? "0" : "1");
		response.setMessage(message);
		return response;
	}
}
