package com.elvomex.credit.webservice.portal.provider.impl;

import com.elvomex.credit.webservice.portal.WebserviceServer;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;

import java.net.ServerSocket;

/** 测试用：在127.0.0.1的空闲端口经真实启动类启动一次服务，并创建客户端代理 */
class TestServer {
	private static String base;

	static synchronized <T> T client(Class<T> type) throws Exception {
		if (base == null) {
			try (ServerSocket socket = new ServerSocket(0)) {
				base = "http://127.0.0.1:" + socket.getLocalPort() + "/ws";
			}
			WebserviceServer.start(base);
		}
		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setAddress(base + "/" + type.getSimpleName());
		return factory.create(type);
	}
}
