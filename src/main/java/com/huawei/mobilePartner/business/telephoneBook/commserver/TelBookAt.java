package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

/**
 * Builds raw ^CPBW phonebook commands and sends them on the current device server.
 */
public class TelBookAt {

	public TelBookAt() {
	}

	/**
	 * 编辑联系人，根据索引值进行删除与重建
	 * 
	 * @param index :联系人索引
	 * @param user :联系人信息
	 * @return
	 */
	public boolean editUser(int index, ConTanctInfoBean user) {
		// Edit is delete-then-create at the same index; if creation fails after the delete
		// succeeded, this returns false with the entry already removed.
		boolean del = deleteUser(index);
		if (del) {
			boolean newUser = newUser(index, user);
			if (newUser) {
				return true;
			} else {
				return false;
			}

		}
		return false;
	}
	/**
	 * 删除用户
	 * 
	 * @param index :联系人索引
	 * @return
	 */
	public boolean deleteUser(int index) {
		CommServer server = null;
		String receiveContext = "";

		try {

			server = MutiDeviceService.getCurrentServer();
			OutgoingMessage outMsg = new OutgoingMessage();
			// The same delete command TelBookInterImplByGSM.deleteTel sends; on a GSM device
			// CommServer.writetoport ends a ^CPBW command with <CR>.
			String EndCode = "AT^CPBW=" + index;
			outMsg.setContent(EndCode);
			IncomingMessage inMsg = server
					.send(outMsg, 30);
			receiveContext = inMsg.getContent();
			// Success means the reply contains neither "ERROR" nor "error"; other casings count as
			// success.
			if ((receiveContext.indexOf("ERROR") > -1)
					|| receiveContext.indexOf("error") > -1) {
				return false;
			} else {
				return true;
			}

		} catch (Exception e1) {
			// Any exception, including a null server or reply, yields false rather than
			// propagating.
			return false;
		}
	}
	/**
	 * 发送短信
	 * 
	 * @param user :目标用户
	 * @param mes :短信内容
	 * @return
	 */
	public boolean sendMessage(String user, String mes) {
		boolean ret = false;
		if (!ret) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 新建用户
	 * 
	 * @param index :联系人索引
	 * @param user :联系人信息
	 * @return
	 */
	public boolean newUser(int index, ConTanctInfoBean user) {
		CommServer server = null;
		String receiveContext = "";

		try {
			server = MutiDeviceService.getCurrentServer();
			OutgoingMessage outMsg = new OutgoingMessage();
			String EndCode = "A^CPBW="+"[<index>]"+"[,<number>"+"[,<type>"+"[,<text>"+",<coding>"+"[,email]]]]"+"\r"
					+ String.valueOf((char) Integer.parseInt("1a", 16)).toString() + "z";
			outMsg.setContent(EndCode);
			IncomingMessage inMsg = server
					.send(outMsg, 30);
			receiveContext = inMsg.getContent();
			if ((receiveContext.indexOf("ERROR") > -1)
					|| receiveContext.indexOf("error") > -1) {
				return false;
			} else {
				return true;
			}

		} catch (Exception e1) {
			return false;
		}
	}
	/**
	 * 读取单个用户信息
	 * 
	 * @param index :联系人索引
	 * @return
	 */
	public boolean readUsers(int index) {
		return true;
	}
	

}
