/*
 * Loads the online-update settings from UpdateConfig.xml under the working directory into a cached
 * instance. AutoRun supplies the automatic check flag, cycle and date; ProxyInfo supplies proxy
 * use, anonymity flag, address, port, user name and password. getUpdateConfig builds the instance
 * on first call, and clear() drops it so the next call rereads the file. The stored proxy password
 * is decrypted with the common Tools.deCrypto before it is kept.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

public class UpdateConfig {

	
	public static final String UPDATECONFIG_FILEPATH ="/config/onlineupdate/UpdateConfig.xml";
	
	public static final String rootXpath  = "UpdateConfig";
	public static final String AutoCheckXpath  = "UpdateConfig/AutoRun/AutoCheck";
	public static final String CycleXpath   = "UpdateConfig/AutoRun/Cycle";
	public static final String UpdateDateXpath   = "UpdateConfig/AutoRun/UpdateDate";
	
	public static final String UseProxyXpath   = "UpdateConfig/ProxyInfo/UseProxy";
	public static final String AnonymityFlagXpath   = "UpdateConfig/ProxyInfo/AnonymityFlag";
	public static final String IPAddressXpath   = "UpdateConfig/ProxyInfo/IPAddress";
	public static final String PortXpath   = "UpdateConfig/ProxyInfo/Port";
	public static final String UserNameXpath   = "UpdateConfig/ProxyInfo/UserName";
	public static final String PasswordXpath   = "UpdateConfig/ProxyInfo/Password";
	public static final String SECRET_KEY = "HUAWEITERMINAL";	// 代理密码的解密密钥
	
	
	
	/**
	 * 自动检查更新的设置
	 */
	private int AutoCheck; 
	
	/**
	 * 更新周期
	 */
	private int Cycle;
	
	/**
	 * 更新日期
	 */
	private String UpdateDate;
	
	/**
	 * 是否使用代理
	 */
	private int UseProxy;
	
	/**
	 * 代理的匿名登录标志
	 */
	private int AnonymityFlag;
	
	/**
	 * 代理服务器的地址	
	 */
	private String IPAddress;
	
	/**
	 * 代理服务器的端口	
	 */
	private int Port;
	
	/**
	 * 代理服务器的用户名	
	 */
	private String UserName;
	
	/**
	 * 代理服务器的密码	
	 */
	private String Password;

	/**
	 * @return the autoCheck
	 */
	public int getAutoCheck() {
		return AutoCheck;
	}

	/**
	 * @param autoCheck the autoCheck to set
	 */
	public void setAutoCheck(int autoCheck) {
		AutoCheck = autoCheck;
	}

	/**
	 * @return the cycle
	 */
	public int getCycle() {
		return Cycle;
	}

	/**
	 * @param cycle the cycle to set
	 */
	public void setCycle(int cycle) {
		Cycle = cycle;
	}

	/**
	 * @return the updateDate
	 */
	public String getUpdateDate() {
		return UpdateDate;
	}

	/**
	 * @param updateDate the updateDate to set
	 */
	public void setUpdateDate(String updateDate) {
		UpdateDate = updateDate;
	}

	/**
	 * @return the useProxy
	 */
	public int getUseProxy() {
		return UseProxy;
	}

	/**
	 * @param useProxy the useProxy to set
	 */
	public void setUseProxy(int useProxy) {
		UseProxy = useProxy;
	}

	/**
	 * @return the anonymityFlag
	 */
	public int getAnonymityFlag() {
		return AnonymityFlag;
	}

	/**
	 * @param anonymityFlag the anonymityFlag to set
	 */
	public void setAnonymityFlag(int anonymityFlag) {
		AnonymityFlag = anonymityFlag;
	}

	/**
	 * @return the iPAddress
	 */
	public String getIPAddress() {
		return IPAddress;
	}

	/**
	 * @param address the iPAddress to set
	 */
	public void setIPAddress(String address) {
		IPAddress = address;
	}

	/**
	 * @return the port
	 */
	public int getPort() {
		return Port;
	}

	/**
	 * @param port the port to set
	 */
	public void setPort(int port) {
		Port = port;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return UserName;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		UserName = userName;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return Password;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		Password = password;
	}


		
		/**
		 * Cached instance; stays null if construction throws, so the next getUpdateConfig retries.
		 */
		private static UpdateConfig ins=null;

		/**
		 * Reads the file immediately, so getUpdateConfig fails with LogicException(9) when the
		 * file cannot be loaded.
		 */
		private UpdateConfig() throws LogicException{
            readFromUpdateConfigXml(System.getProperty("user.dir")
    		+ UPDATECONFIG_FILEPATH);
			
		}
		/**
		 * Lazily builds the instance on first call and returns the same one until clear() is
		 * called.
		 */
		public static UpdateConfig getUpdateConfig() throws LogicException{
			if(ins==null){
				ins =new UpdateConfig();
			}
			return ins;
		}
		public static void clear(){
			ins = null;
		}
		/**
		 * Parses each numeric setting with Integer.valueOf. A non-numeric or empty AutoCheck,
		 * Cycle, UseProxy or AnonymityFlag therefore ends in LogicException(9), and no instance is
		 * cached. Port alone tolerates an empty node.
		 */
		private void readFromUpdateConfigXml(String filepath) throws LogicException {
			XMLTool.setImportExport(true);
			try {
				// RuleParam.readFromUpdateConfig reads rule flags from a file of the same name
				// under the class path instead; here only the AutoRun and ProxyInfo nodes are
				// used.
				XMLTool tools = new XMLTool(filepath, rootXpath);				
				setAutoCheck( Integer.valueOf(tools
						.getNodeValue(AutoCheckXpath)).intValue());
				setCycle( Integer.valueOf(tools
						.getNodeValue(CycleXpath)).intValue());
				setUpdateDate(tools
						.getNodeValue(UpdateDateXpath));
				
				setUseProxy(Integer.valueOf(tools
						.getNodeValue(UseProxyXpath)).intValue());
				setAnonymityFlag(Integer.valueOf(tools
						.getNodeValue(AnonymityFlagXpath)).intValue());
				setIPAddress(tools
						.getNodeValue(IPAddressXpath));
				// An empty Port node maps to 0, while any other text must parse. For example, ""
				// gives 0 and "8080" gives 8080.
				if("".equals(tools.getNodeValue(PortXpath))){
					setPort(0);
				}else{
					setPort(Integer.valueOf(tools
						.getNodeValue(PortXpath)).intValue());
				}
				setUserName(tools.getNodeValue(UserNameXpath));
				
				String tempPwd = tools.getNodeValue(PasswordXpath);
				
				String decryptedPwd = "";
				try {
					// A failed decryption is printed and leaves the password as "", so loading
					// still succeeds.
					decryptedPwd = com.huawei.mobilePartner.common.util.Tools.deCrypto(tempPwd, SECRET_KEY);
				} catch (Exception e) {
					e.printStackTrace();
				}

				setPassword(decryptedPwd);
					
			} catch (Exception e) {
				e.printStackTrace();
				throw new LogicException(9);
			}

		}
		
		/**
		 * Prints every field on its own line in declaration order, including the decrypted
		 * password.
		 */
		public void printout(){
			  System.out.println(getAutoCheck());
			  System.out.println(getCycle());
			  System.out.println(getUpdateDate());
			  System.out.println(getUseProxy());
			  System.out.println(getAnonymityFlag());
			  System.out.println(getIPAddress());
			  System.out.println(getPort());
			  System.out.println(getUserName());
			  System.out.println(getPassword());
		}
		
		/**
		 * Loads the settings and prints them; any read failure propagates as LogicException.
		 */
		public static void main(String[] args) throws LogicException{
			UpdateConfig ins = UpdateConfig.getUpdateConfig();
			ins.printout();
		}
}
