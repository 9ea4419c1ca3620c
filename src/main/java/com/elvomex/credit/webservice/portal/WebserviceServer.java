package com.elvomex.credit.webservice.portal;

import com.elvomex.credit.webservice.portal.provider.WebserviceValidate;
import com.elvomex.credit.webservice.portal.provider.impl.WebserviceValidateImpl;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;

import java.io.IOException;

/** 
* @ClassName: WebserviceServer  
* @Description: 启动webservice，默认地址http://127.0.0.1:8080/ws，第一个参数可改
*
*/
public class WebserviceServer {

	public static void main(String[] args) throws Exception {
		String base = args.length > 0 ? args[0] : "http://127.0.0.1:8080/ws";
		start(base);
		System.out.println("webservice started at " + base);
		Thread.currentThread().join();
	}

	/** 创建服务类，以接口声明的SOAP 1.2绑定发布在base下 */
	public static void start(String base) throws IOException {
		publish(WebserviceValidate.class, new WebserviceValidateImpl(), base);
	}

	private static void publish(Class<?> type, Object bean, String base) {
		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setServiceClass(type);
		factory.setServiceBean(bean);
		factory.setAddress(base + "/" + type.getSimpleName());
		factory.create();
	}
}
