package com.elvomex.credit.webservice.portal.provider.impl;

import com.elvomex.credit.common.core.cxf.base.WebserviceRequest;
import com.elvomex.credit.common.core.cxf.base.WebserviceResponse;
import com.elvomex.credit.webservice.portal.provider.WebserviceValidate;
import org.junit.Test;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import static org.junit.Assert.*;

public class WebserviceValidateImplTest {

	@Test
	public void loginGivesKeyThatDeletesOnce() throws Exception {
		WebserviceValidate service = TestServer.client(WebserviceValidate.class);
		WebserviceRequest request = new WebserviceRequest();
		request.setModuleusername("demo");
		request.setModulepassword("wrong");
		WebserviceResponse refused = service.getTransactionPublicKey(request);
		assertEquals("1", refused.getCode());
		assertNull(refused.getPublicKey());

		request.setModulepassword("demo123");
		WebserviceResponse login = service.getTransactionPublicKey(request);
		assertEquals("0", login.getCode());
		KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(login.getPublicKey())));
		assertEquals("0", service.deleteTransactionPublicKey(request).getCode());
		assertEquals("1", service.deleteTransactionPublicKey(request).getCode());
	}
}
