/*
 * Starts the real server on a free local port and calls it through CXF client proxies, logging in
 * with the demo credentials before each test to get a fresh transaction key. The server and its
 * in-memory tables live for the whole class, so the tests use different usercodes, "flow" and
 * "bad", to keep their records apart. They cover key issue and deletion, add/count/query/delete
 * over all four tables, and refusals.
 */
package com.elvomex.credit.webservice.portal;

import com.alibaba.fastjson.*;
import com.elvomex.credit.common.core.cxf.base.*;
import com.elvomex.credit.webservice.portal.provider.*;
import com.elvomex.credit.webservice.portal.provider.vo.query.*;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.junit.*;

import java.net.ServerSocket;

import static org.junit.Assert.*;

public class WebserviceServerTest {
	private static final String ROW = "<rows><r><no>1</no></r></rows>";
	private static String base, key;
	private static WebserviceValidate validate;
	private static DataReporting reporting;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port; the socket closes at once so the server can
		// bind to it.
		try (ServerSocket socket = new ServerSocket(0)) {
			base = "http://127.0.0.1:" + socket.getLocalPort() + "/ws";
		}
		WebserviceServer.start(base);
		validate = client(WebserviceValidate.class);
		reporting = client(DataReporting.class);
	}

	private static <T> T client(Class<T> type) {
		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setAddress(base + "/" + type.getSimpleName());
		return factory.create(type);
	}

	@Before
	public void login() throws Exception {
		// A new key per test means a key deleted in one test does not break the next one.
		key = validate.getTransactionPublicKey(user(new WebserviceRequest())).getPublicKey();
	}

	private static <T extends WebserviceRequest> T user(T request) {
		request.setModuleusername("demo");
		request.setModulepassword("demo123");
		request.setPublicKey(key);
		return request;
	}

	private static DataDoubleSendDetailRequest detail(String table, String usercode, String xml) {
		DataDoubleSendDetailRequest request = user(new DataDoubleSendDetailRequest());
		request.setEtableName(table);
		request.setUsercode(usercode);
		request.setDetailXml(xml);
		return request;
	}

	private static JxCommonRequest params(String json) {
		JxCommonRequest request = user(new JxCommonRequest());
		request.setJsonStringParams(json);
		return request;
	}

	private static int count(WebserviceResponse response) {
		// The response is converted to a JSON tree, and the record count is read from its detail
		// field.
		return ((JSONObject) JSON.toJSON(response)).getJSONObject("detail").getIntValue("count");
	}

	@Test
	public void loginGivesKeyThatDeletesOnce() throws Exception {
		WebserviceRequest request = user(new WebserviceRequest());
		assertEquals("0", validate.deleteTransactionPublicKey(request).getCode());
		assertEquals("1", validate.deleteTransactionPublicKey(request).getCode());
		request.setModulepassword("wrong");
		WebserviceResponse refused = validate.getTransactionPublicKey(request);
		assertEquals("1", refused.getCode());
		assertNull(refused.getPublicKey());
	}

	@Test
	public void reportCountQueryAndDelete() {
		for (String table : "FrPermission ZrrPermission FrPenalty ZrrPenalty".split(" ")) {
			DataDoubleSendDetailRequest request = detail(table, "flow", ROW);
			// Each table receives the one-row XML, giving one record stamped with usercode flow.
			assertEquals(1, count(table.endsWith("Penalty") ? reporting.dataReportingPenaltyAdd(request) : reporting.dataReportingpemissionAdd(request)));
		}
		assertEquals(1, count(reporting.getMlglList(detail("FrPermission", "flow", null))));
		// A blank usercode counts every FrPenalty record, whatever its sender.
		assertEquals(1, count(reporting.getMlglList(detail("FrPenalty", " ", null))));
		JxCommonRequest request = params(null);
		request.setJsonParams(new JSONObject().fluentPut("usercode", "flow").fluentPut("no", 1));
		// The integer parameter 1 matches the stored text "1", because matching compares values as
		// text.
		assertEquals("[{\"no\":\"1\",\"usercode\":\"flow\"}]", reporting.getFrPermissionDataByParams(request).getJsonString());
		request = params("{\"usercode\":\"flow\"}");
		// There is one flow record in each of the other three tables.
		assertEquals(3, count(reporting.getZrrPermissionDataByParams(request)) + count(reporting.getFrPenaltyDataByParams(request))
				+ count(reporting.getZrrPenaltyDataByParams(request)));
		// Null params give no delete condition, so the call fails with code "1".
		assertEquals("1", reporting.delPermissionData(params(null)).getCode());
		// The permission delete covers both FrPermission and ZrrPermission, removing two records.
		assertEquals(2, count(reporting.delPermissionData(request)));
		assertEquals(2, count(reporting.delpenaltyData(request)));
	}

	@Test
	public void mistakesAreRefused() {
		// Unclosed XML fails to parse, so the add is refused.
		DataDoubleSendDetailRequest request = detail("FrPermission", "bad", "<rows>");
		assertEquals("1", reporting.dataReportingpemissionAdd(request).getCode());
		request.setDetailXml(ROW);
		// A key that is not the current one is refused even with correct credentials.
		request.setPublicKey("stale");
		assertEquals("1", reporting.dataReportingpemissionAdd(request).getCode());
		// A penalty table sent to the permission add fails the kind check.
		assertEquals("1", reporting.dataReportingpemissionAdd(detail("FrPenalty", "bad", ROW)).getCode());
		// Malformed JSON text throws while the params are parsed and is reported as a failure.
		assertEquals("1", reporting.getZrrPenaltyDataByParams(params("{bad")).getCode());
		// None of the refused adds stored anything, so usercode bad counts zero.
		assertEquals(0, count(reporting.getMlglList(detail("FrPermission", "bad", null))));
	}
}
