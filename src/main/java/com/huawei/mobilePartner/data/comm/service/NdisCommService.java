/*
 * Queries the current device's dial mode with at^dialmode? and turns the reply into a connection
 * type or dial mode. A lazily created singleton sends the command through the server from
 * MutiDeviceService, reusing one outgoing message. refurbishConnectType stores the parsed type in
 * PublicConfig.DEVICE_DIAL_TYPE, choosing the one-value or two-value parser according to
 * STR_NDIS_SECOND_PARAMETER. queryNdisDialmode maps that type to 0 or 1, reading the dialmode
 * stored in ChangeData.xml when the type is 2, and updateDialmode writes that stored value.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.server.NdisServer;

/**
 * 终端识别的业务类
 *
 */
public class NdisCommService {
    
    /**单例*/
    private static NdisCommService ndis = null;
    
    /**发送到设备的消息*/
    private OutgoingMessage outMsg = null;
    
    /**从设备来的消息*/
    private IncomingMessage inMsg = null;
    
    /**通信服务*/
    private CommServer server = null;
    
    private NdisCommService() {
        outMsg = new OutgoingMessage();
        inMsg = null;
        server = null;
    }
    
    /**
     * Creates the instance on the first call and returns the same instance on every later call.
     */
    public static NdisCommService getNdisCommServiceInstance() {
        if (null == ndis) {
            ndis = new NdisCommService();
            return ndis;
        } else {
            return ndis;
        }
    }
    
    /**
     *
     * @param at 发送的AT指令
     * @return 返回接收到的信息
     */
    public synchronized String getReceiveAT(String at) {
        String receiveContext = null;
        try {
            // The server is looked up on every call, so a change of device takes effect
            // immediately. With no server the result is "", which makes both query methods return
            // 0.
            server = MutiDeviceService.getCurrentServer();
            if (null == server) {
                return "";
            }
            
            String ATStr = at + "\r";
            String ATStr1 = at;
            outMsg.setContent(ATStr);
            // Any exception here, including a null reply, is caught below and turned into "". The
            // method is synchronized because outMsg and inMsg are instance fields shared between
            // calls.
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            
            return receiveContext;
        } catch (Exception e) {
            return "";
        }    	
    }
    
    /**
     * 终端识别
     * @return -1--未知  0--不是ndis状态  1--pc ndis状态  2--wifi ndis状态
     */
    public int queryConnectType() {
    	// When NDIS is not open, 0 is returned without sending any command.
    	if (!NdisServer.getInstance().ndisOpen()) {
    		return 0;
    	}
    	
        String atNdis = "at^dialmode?";
        String result = getReceiveAT(atNdis);
        
        // A failed send yields "", which contains no "OK", so failures give 0 rather than -1.
        if (!result.contains("OK")) {
        	return 0;
        }
        /*从response中返回含有结果的信息*/
        String rightStr = TextUtil.rRight(result, "^DIALMODE:");
        String[] oldStr = {"\n", "\r", "AT^DIALMODE", "^DIALMODE:", "OK", "\""};
        String[] newStr = {"", "", "", "", "", ""};
        if (null != rightStr) {
            // Each token in oldStr is replaced by the empty string at the same index. Anything
            // non-numeric that remains makes parseInt fail, which gives -1.
            rightStr = TextUtil.replaceStr(rightStr, oldStr, newStr);
            try {
                return Integer.parseInt(rightStr);
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }
    
    /**
     * 第二参数改变,终端识别  --- 应该只在ndis打开情况下调用 --- 去掉了PC second数值
     * @return -1--未知  0--不是ndis状态  1--pc ndis状态  2--wifi ndis状态
     */
    public int queryNdisTwoParameter() {
    	if (!NdisServer.getInstance().ndisOpen()) {
    		return 0;
    	}
    	
        String atNdis = "at^dialmode?";
        String result = getReceiveAT(atNdis);
        
        if (!result.contains("OK")) {
        	return 0;
        }
        /*从response中返回含有结果的信息*/
        String rightStr = TextUtil.rRight(result, "^DIALMODE:");
        String[] oldStr = {"\n", "\r", "AT^DIALMODE", "^DIALMODE:", "OK", "\""};
        String[] newStr = {"", "", "", "", "", ""};
        if (null != rightStr) {
            rightStr = TextUtil.replaceStr(rightStr, oldStr, newStr);
            //兼容二维数值和一维数值
            if (-1 != rightStr.indexOf(",")) {
            	String[] disStr = rightStr.split(",");
            	int firstDis = -1;
            	int secondDis = -1;
            	try {
            	if (null != disStr[0]) {
            		firstDis = Integer.parseInt(disStr[0]);
            	}
            	// A reply such as "1," splits into a single element, so disStr[1] throws. The
            	// catch turns that into -1.
            	if (null != disStr[1]) {
            		secondDis = Integer.parseInt(disStr[1]);
            	}
            	} catch (Exception e) {
            		return -1;
            	}
            	//0,0 或者0,x
            	if (0 == firstDis) {
            		return 0;
            	}
            	if (1 == firstDis) {
            		if (0 == secondDis || 1 == secondDis) {
            			return 0;
            		} else if (2 == secondDis || 3 == secondDis) {
            			return 1;
            		}
            	}
            	if (2 == firstDis) {
            		if (0 == secondDis || 1 == secondDis) {
            			return 0;
            		} else if (2 == secondDis || 3 == secondDis) {
            			return 2;
            		}
            	}
				return -1;
            } else {
                // Single-value replies are parsed as they are, so "1" gives 1.
                try {
                    return Integer.parseInt(rightStr);
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }
    
    /**
     * 刷新连接类型
     */
    public void refurbishConnectType() {
    	int devType;
    	//将获取的连接类型设置到PublicConfig以便其他模块在需要时从那里获取
    	if (PublicConfig.STR_NDIS_SECOND_PARAMETER) {
    		devType = queryNdisTwoParameter();
    	} else {
    		devType = queryConnectType();
    	}
        // Stored in PublicConfig so that other modules can read the type without sending another
        // AT command.
        PublicConfig.DEVICE_DIAL_TYPE = devType;
    }    
    
    /**
     * 获取dialmode
     * @return
     */
    public int queryNdisDialmode() {
        /**
         * ndis dialmode 查询
         */
        int tmpDialmode = -1;
    	if (PublicConfig.STR_NDIS_SECOND_PARAMETER) {
    	    tmpDialmode = queryNdisTwoParameter();
    	} else {
    		tmpDialmode = queryConnectType();
    	}
    	// An unknown type (-1) is treated the same as 0 here.
    	if (0 == tmpDialmode || -1 == tmpDialmode) {
    		//brew拨号模式
    		return 0;
    	} else if (1 == tmpDialmode) {
    		//ndis拨号模式
    		return 1;
    	} else if (2 == tmpDialmode) {
    		//从配置文件中读取
    		XMLTool.setImportExport(true);
            int dialmode = -1;
            // The path is built from the class path, with backslashes and "\/" normalized to "/".
            String filepath = XMLTool.getClassPath() + "/config/data/ChangeData.xml";
            filepath = TextUtil.replaceStr1(filepath,"\\/","/");
            filepath = TextUtil.replaceStr1(filepath,"\\","/");
            try {
                XMLTool xmlTool = new XMLTool(filepath);
                String dialmodeStr = xmlTool.getNodePropertiesValue("changeData/NDIS", "dialmode");
                dialmode = Integer.parseInt(dialmodeStr);
            } catch (Exception e) {
            	  e.printStackTrace();
            }
            // A read or parse failure leaves dialmode at -1, which, like a stored 1, gives 1. Any
            // other stored number, for example 0, gives 0.
            if (-1 == dialmode || 1 == dialmode) {
            	return 1;
            }
            return 0;
    	} else {
    		//默认未brew拨号
    		return 0;
    	}
    }
    
    /**
     * 更新相关数值
     * @param dialmode dialmode
     */
    public boolean updateDialmode(int dialmode) {
        String filepath = XMLTool.getClassPath() + "/config/data/ChangeData.xml";
        filepath = TextUtil.replaceStr1(filepath,"\\/","/");
        filepath = TextUtil.replaceStr1(filepath,"\\","/");
        XMLTool.setImportExport(true);
        try {
            XMLTool xmlTool = new XMLTool(filepath);
            // Writes the value as a string to the same node and attribute that queryNdisDialmode
            // reads. Any exception gives false.
            return xmlTool.updateNodePropertiesValue("changeData/NDIS", "dialmode", "" + dialmode);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
