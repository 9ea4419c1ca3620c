/*
 * Publishes the login-check service and the data-reporting service as JAX-WS endpoints under one
 * base address, each at base plus "/" plus its interface's simple name. Both services share one
 * validator instance, so a key issued by the first endpoint is the key the second one checks.
 */
package com.elvomex.credit.webservice.portal;

import com.elvomex.credit.webservice.portal.provider.*;
import com.elvomex.credit.webservice.portal.provider.impl.*;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;

/** 
* @ClassName: WebserviceServer  
* @Description: 启动webservice，参数为基地址
*
*/
public class WebserviceServer {

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args[0] : "http://127.0.0.1:8080/ws");
		// Joining the current thread never returns, which keeps the process alive while the CXF
		// endpoints serve requests.
		Thread.currentThread().join();
	}

	public static void start(String base) throws Exception {
		WebserviceValidateImpl validate = new WebserviceValidateImpl();
		publish(WebserviceValidate.class, validate, base);
		publish(DataReporting.class, new DataReportingImpl(validate), base);
	}

	private static void publish(Class<?> type, Object bean, String base) {
		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setServiceClass(type);
		factory.setServiceBean(bean);
		factory.setAddress(base + "/" + type.getSimpleName());
		factory.create();
	}
}
