package com.elvomex.credit.common.core.cxf.base;

import java.io.Serializable;

/** 
* @ClassName: Serialize  
* @Description: webservice请求、返回消息的序列化基类
*
*/
public class Serialize implements Serializable {
}
