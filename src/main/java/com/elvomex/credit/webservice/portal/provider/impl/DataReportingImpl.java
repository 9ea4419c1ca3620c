/*
 * Keeps reported records in memory, one list of JSON objects per table name, and serves add,
 * count, query and delete requests against them. Each public operation goes through call, which
 * checks the caller's credentials and current transaction key with the shared validator, runs the
 * work while holding this object's lock, and turns a returned error text or a thrown exception
 * into code "1". Added records are stamped with the sender's usercode, so counts and queries can
 * filter by it.
 */
package com.elvomex.credit.webservice.portal.provider.impl;

import com.alibaba.fastjson.*;
import com.elvomex.credit.common.core.cxf.base.*;
import com.elvomex.credit.webservice.portal.provider.DataReporting;
import com.elvomex.credit.webservice.portal.provider.vo.query.*;
import org.w3c.dom.*;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.StringReader;
import java.util.*;
import java.util.concurrent.Callable;

/** 
* @ClassName: DataReportingImpl  
* @Description: 数据上报，记录存于内存
*
*/
public class DataReportingImpl implements DataReporting {
	/** 表名 -> 记录 */
	private final Map<String, List<JSONObject>> tables = new HashMap<>();
	
	/** 登陆验证 */
	private final WebserviceValidateImpl validate;

	public DataReportingImpl(WebserviceValidateImpl validate) {
		this.validate = validate;
		// Only these four tables exist, so add and count refuse any other table name with a type
		// error.
		for (String table : "FrPermission ZrrPermission FrPenalty ZrrPenalty".split(" ")) tables.put(table, new ArrayList<>());
	}

	public DataDoubleSendDetailResponse getMlglList(DataDoubleSendDetailRequest request) {
		DataDoubleSendDetailResponse response = new DataDoubleSendDetailResponse();
		return call(response, request, () -> {
			List<JSONObject> table = tables.get(request.getEtableName());
			String usercode = request.getUsercode();
			if (table == null) return "数据类型错误";
			// A null or blank usercode counts every record in the table; otherwise only records
			// whose stored usercode equals it exactly. For example, " " counts all records.
			response.setDetail(new JSONObject().fluentPut("count", table.stream().filter(r -> usercode == null || usercode.trim().isEmpty() || usercode.equals(r.get("usercode"))).count()));
			return null;
		});
	}

	public DataDoubleSendDetailResponse dataReportingpemissionAdd(DataDoubleSendDetailRequest request) {
		return add(request, "Permission");
	}

	public DataDoubleSendDetailResponse dataReportingPenaltyAdd(DataDoubleSendDetailRequest request) {
		return add(request, "Penalty");
	}

	public JxCommonResponse delPermissionData(JxCommonRequest request) {
		return delete(request, "Permission");
	}

	public JxCommonResponse delpenaltyData(JxCommonRequest request) {
		return delete(request, "Penalty");
	}

	public JxCommonResponse getFrPermissionDataByParams(JxCommonRequest request) {
		return query(request, "FrPermission");
	}

	public JxCommonResponse getZrrPermissionDataByParams(JxCommonRequest request) {
		return query(request, "ZrrPermission");
	}

	public JxCommonResponse getFrPenaltyDataByParams(JxCommonRequest request) {
		return query(request, "FrPenalty");
	}

	public JxCommonResponse getZrrPenaltyDataByParams(JxCommonRequest request) {
		return query(request, "ZrrPenalty");
	}

	private DataDoubleSendDetailResponse add(DataDoubleSendDetailRequest request, String kind) {
		DataDoubleSendDetailResponse response = new DataDoubleSendDetailResponse();
		return call(response, request, () -> {
			List<JSONObject> table = tables.get(request.getEtableName()), records = new ArrayList<>();
			// The table must exist and its name must end with the kind, so FrPenalty sent to the
			// permission add is refused before any parsing.
			if (table == null || !request.getEtableName().endsWith(kind)) return "数据类型错误";
			// A null detailXml becomes the text "null", which fails to parse, and the parser's
			// exception message becomes the failure reply.
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(String.valueOf(request.getDetailXml())))).getDocumentElement();
			// getElementsByTagName("*") returns all descendants in document order. Each direct
			// child of the root opens a new record and each grandchild becomes a text field of the
			// latest record, so <rows><r><no>1</no></r></rows> yields one record {no:"1"}, and
			// deeper elements are skipped.
			NodeList nodes = root.getElementsByTagName("*");
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i), parent = node.getParentNode();
				if (parent == root) records.add(new JSONObject());
				else if (parent.getParentNode() == root) records.get(records.size() - 1).put(node.getNodeName(), node.getTextContent());
			}
			// The usercode is put last, so it overwrites any usercode element taken from the XML.
			records.forEach(record -> record.put("usercode", request.getUsercode()));
			// Records are appended only after the whole XML has parsed, so a parse failure adds
			// nothing to the table.
			table.addAll(records);
			response.setDetail(new JSONObject().fluentPut("count", records.size()));
			return null;
		});
	}

	private JxCommonResponse query(JxCommonRequest request, String table) {
		JxCommonResponse response = new JxCommonResponse();
		return call(response, request, () -> {
			JSONObject params = params(request);
			// Filters a copy, so the stored list is unchanged; with null params every record
			// matches and the whole table is returned.
			List<JSONObject> found = new ArrayList<>(tables.get(table));
			found.removeIf(r -> !matches(params, r));
			response.setJsonString(JSON.toJSONString(found));
			response.setDetail(new JSONObject().fluentPut("count", found.size()));
			return null;
		});
	}

	private JxCommonResponse delete(JxCommonRequest request, String kind) {
		JxCommonResponse response = new JxCommonResponse();
		return call(response, request, () -> {
			JSONObject params = params(request);
			List<JSONObject> removed = new ArrayList<>();
			// Without conditions the call fails instead of matching, and so removing, every
			// record.
			if (params == null || params.isEmpty()) return "无删除条件";
			// Deletes from every table whose name ends with the kind, both Fr and Zrr. removed.add
			// returns true, so it only collects each match for the count.
			tables.forEach((name, table) -> table.removeIf(r -> name.endsWith(kind) && matches(params, r) && removed.add(r)));
			response.setDetail(new JSONObject().fluentPut("count", removed.size()));
			return null;
		});
	}

	/** 受理后执行work，其返回错误或null */
	private synchronized <T extends WebserviceResponse> T call(T response, WebserviceRequest request, Callable<String> work) {
		// The method is synchronized, so all reads and changes of the table lists happen one
		// request at a time.
		String message;
		try {
			// The work runs only after validate.accept passes, so an unaccepted request never
			// touches the tables.
			message = validate.accept(request) ? work.call() : "未登陆";
		} catch (Exception e) {
			// Control characters are stripped from the exception text before it goes into the
			// reply; a null message becomes the text "null".
			message = String.valueOf(e.getMessage()).replaceAll("\\p{Cntrl}", "");
		}
		return WebserviceValidateImpl.result(response, message);
	}

	private static JSONObject params(JxCommonRequest request) {
		// Structured jsonParams take precedence over jsonStringParams. Malformed JSON text throws,
		// which call reports as a failure, and null text gives null params.
		return request.getJsonParams() != null ? request.getJsonParams() : JSON.parseObject(request.getJsonStringParams());
	}

	/** 参数与记录的同名字段按文本相等 */
	private static boolean matches(JSONObject params, JSONObject record) {
		// A field missing from the record compares as the text "null", and null params match every
		// record.
		return params == null || params.entrySet().stream().allMatch(e -> String.valueOf(e.getValue()).equals(String.valueOf(record.get(e.getKey()))));
	}
}
