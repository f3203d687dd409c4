/*
 * Writes phone-book entries to the SIM through the AT command layer, then mirrors each successful
 * write into shared in-memory state. Each method builds a device map (index, number,
 * simTelContent, simNumberType) for addSimTel. Only if addSimTel returns true does it build a
 * cache map (id, mobileNumber, name, simNumberType). For new entries, the SIM slot is
 * PublicConfig.maxTelHomeIndex plus one, and queryEmptyIndex is used when that slot passes
 * PublicConfig.accessMaxSize while the entry count still fits. Failures set returnflag to false,
 * are logged and rethrown.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;

import java.util.ArrayList;
import java.util.HashMap;

public class SaveTelToSimXML {
	
	private static LogConfig log = Log.getLog(SaveTelToSimXML.class);

		/**
		 * Rewrites an existing entry, reusing the map's id as the SIM index;
		 * TeleManageSim.updateContact refreshes the cache only after the device reports success.
		 */
		public static boolean editPhone(HashMap map) throws Exception{
			boolean returnflag = true;
			 try {
				 String[] strPropertiesName = ParameterConfigServer.simTelBookPropertiesName;
				 String name = (String)map.get("name");//联系人名称
				 String mobileNumber = (String)map.get("mobileNumber");//电话号码
				 String emailAddress = (String)map.get("emailAddress");//Email
				 
				 String strid = Tools.checkNull(map.get("id"));
				
				 HashMap mapCard = new HashMap();
				 mapCard.put("index",strid);
				 // The id is appended to simSelectIdList before the write is attempted, so it is
				 // recorded even when addSimTel returns false or throws.
				 PublicConfig.simSelectIdList.append(","+strid);
				 mapCard.put("number",mobileNumber);
				 mapCard.put("simTelContent", name);
				 mapCard.put("simNumberType",PublicConfig.simNumberType);
				 
				 
				 HashMap mapCard1 = new HashMap();
				 mapCard1.put("id", strid);
				 mapCard1.put("mobileNumber", mobileNumber);
				 mapCard1.put("name", name);
				 mapCard1.put("simNumberType", PublicConfig.simNumberType);
				 
				 returnflag = ATFactory.getATFactory().getITelBookInterImpl().addSimTel(mapCard);
				 
				 Tools.logToControl("err", "returnflag===========999=================="+returnflag);
				 if(returnflag)
				 {
					 //修改成功之后，同步更新后台缓存
					 TeleManageSim.updateContact(strid,mapCard1);
				 }
					 
			} catch (Exception ex) {
				returnflag = false;
				
				AppFrame appFrame = AppFrame.getAppFrameInit();
				PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
				CustomizeInit.getCustomizeBean();
				
				log.error("editPhone :"+ex.getMessage());
				ex.printStackTrace();
				throw ex;
			}
			 return returnflag;
		}
		
		
		/**
		 * Adds a new entry; null or the text "null" in name or number becomes an empty string
		 * before the name is trimmed and a slot is chosen.
		 */
		public static boolean savePhone(HashMap map) throws Exception{
			boolean returnflag = true;
			 try {
				
				 String name = (String)map.get("name");
				 if(name == null || "null".equalsIgnoreCase(name)){
					 name = "";
				 }
				 
				 TelHomeCode code = new TelHomeCode();
				 int  codingFormat = code.getStrigLength(name,PublicConfig.simNameMaxLength);
				 
				 
				 // The cut length comes from TelHomeCode.getStrigLength for simNameMaxLength; if
				 // it reports 6 for a 10-character name, only the first 6 characters are kept.
				 if(name!=null && name.length()>codingFormat){
					 
					 name = name.substring(0,codingFormat);
				 }
				 String mobileNumber = (String)map.get("mobileNumber");
				 String strid = PublicConfig.maxTelHomeIndex;
				 if(mobileNumber == null || "null".equalsIgnoreCase(mobileNumber)){
					 mobileNumber = "";
				 }
				 String strcount = PublicConfig.userAccessSize;
				 // id is the slot after the highest used one: maxTelHomeIndex "12" gives 13, while
				 // a null or empty value leaves it at 1.
				 int id = 1;
				 
				 if(strid!=null && !"".equals(strid)){
					 id = Integer.parseInt(strid); 
					 id++;
				 }
				// count is the entry total after this add: userAccessSize "49" gives 50.
				int count = 0;
			    if(strcount!=null && !"".equals(strcount)){
					 count = Integer.parseInt(strcount); 
					 count++;
				 }
			    
			    // An empty accessMaxSize leaves the capacity at 0.
			    int simCardSize = 0;
			    
			    if(!"".equals(PublicConfig.accessMaxSize)){
			    	simCardSize = Integer.parseInt(PublicConfig.accessMaxSize);
			    }
			    
			    // With capacity 50, maxTelHomeIndex "50" and userAccessSize "40", id 51 is past
			    // the end but count 41 still fits, so a gap left by deletions is reused.
			    if(id>simCardSize && count<simCardSize+1){
			    	 id = queryEmptyIndex();
			     }
				 
				 HashMap mapCard = new HashMap();
				 mapCard.put("index",String.valueOf(id));
				 mapCard.put("number",mobileNumber);
				 mapCard.put("simTelContent", name);
				 mapCard.put("simNumberType",PublicConfig.simNumberType);
				 
				
				 returnflag = ATFactory.getATFactory().getITelBookInterImpl().addSimTel(mapCard);
				 
				 //没有保存成功就直接返回，保存成功后再保存到内存
				 if(returnflag)
				 {
					 PublicConfig.simSelectIdList.append(","+String.valueOf(id));
					 
					 // Unlike the guarded parse above, this needs userAccessSize to hold a number;
					 // an empty value throws NumberFormatException, which the catch turns into
					 // false and rethrows.
					 int userAccessSize = Integer.parseInt(PublicConfig.userAccessSize);
					 userAccessSize =  userAccessSize+1;
					 PublicConfig.userAccessSize = String.valueOf(userAccessSize);
					 
					 // The list is created on first use so the cache add below works before any
					 // load has filled it.
					 if(NetworkThread.telHomeList == null){
						 NetworkThread.telHomeList = new ArrayList();
					 }
					 HashMap mapCard1 = new HashMap();
					 mapCard1.put("id", String.valueOf(id));
					 mapCard1.put("mobileNumber", mobileNumber);
					 mapCard1.put("name", name);
					 mapCard1.put("simNumberType",PublicConfig.simNumberType);
					 NetworkThread.telHomeList.add(mapCard1);
					 
					 // maxTelHomeIndex stops advancing once it equals accessMaxSize, so after the
					 // last slot is reached, later adds go through the gap search.
					 if(!PublicConfig.maxTelHomeIndex.equalsIgnoreCase(PublicConfig.accessMaxSize))
							PublicConfig.maxTelHomeIndex =String.valueOf(id);
				 }
				 
			} catch (Exception ex) {
				returnflag = false;
				ex.printStackTrace();
				AppFrame appFrame = AppFrame.getAppFrameInit();
				PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
				CustomizeInit.getCustomizeBean();
				
				log.error("savePhone :"+ex.getMessage());
				throw ex;
			}
			 return returnflag;
		}
		
		/**
		 * 保存sim卡电话本
		 * @param map
		 * @return
		 * @throws Exception
		 */
		public static boolean savePhoneOne(HashMap map) throws Exception{
			// Uses the same slot selection as savePhone, but without the null and length cleanup
			// of name and number.
			boolean returnflag = true;
			 try {
				 String[] strPropertiesName = ParameterConfigServer.simTelBookPropertiesName;
				 String name = (String)map.get("name");
				 
				 String mobileNumber = (String)map.get("mobileNumber");
				 String strid = PublicConfig.maxTelHomeIndex;
				 
				 String strcount = PublicConfig.userAccessSize;
				 int id = 1;
				 if(strid!=null && !"".equals(strid)){
					 id = Integer.parseInt(strid); 
					 id++;
				 }
				int count = 0;
			    if(strcount!=null && !"".equals(strcount)){
					 count = Integer.parseInt(strcount); 
					 count++;
				 }
			    
			    int simCardSize = 0;
			    
			    if(!"".equals(PublicConfig.accessMaxSize)){
			    	simCardSize = Integer.parseInt(PublicConfig.accessMaxSize);
			    }
			    
			    if(id>simCardSize && count<simCardSize+1){
			    	id = queryEmptyIndex();
			     }
			     
				 
				 HashMap mapCard = new HashMap();
				 mapCard.put("index",String.valueOf(id));
				 Tools.logToControl("out", "SaveTelToSimXML.savePhone1()String.valueOf(id)="+String.valueOf(id));
				 mapCard.put("number", mobileNumber);
				 mapCard.put("simTelContent", name);
				 mapCard.put("simNumberType",PublicConfig.simNumberType);
				 
				 
				 // With no current server the device write is skipped and returnflag stays true,
				 // so the entry is still counted and cached in memory.
				 if(MutiDeviceService.curServer!=null){
					 returnflag = ATFactory.getATFactory().getITelBookInterImpl().addSimTel(mapCard);
				 }
				 
				 log.info("savePhone"+" to simcard "+" come back "+" time:"+System.currentTimeMillis());
				 //没有保存成功就直接返回，保存成功后再保存到内存
				 if(returnflag)
				 {
					 
					 int userAccessSize = Integer.parseInt(PublicConfig.userAccessSize);
					 userAccessSize =  userAccessSize+1;
					 
					 PublicConfig.userAccessSize = String.valueOf(userAccessSize);
					 
					 PublicConfig.simSelectIdList.append(","+String.valueOf(id));
				 
					 if(NetworkThread.telHomeList == null)
						 NetworkThread.telHomeList = new ArrayList();
					 
					 HashMap mapCard1 = new HashMap();
					 mapCard1.put("id", String.valueOf(id));
					 mapCard1.put("mobileNumber", mobileNumber);
					 mapCard1.put("name", name);
					 mapCard1.put("simNumberType",PublicConfig.simNumberType);
					 NetworkThread.telHomeList.add(mapCard1);
					 
					 if(!PublicConfig.maxTelHomeIndex.equalsIgnoreCase(PublicConfig.accessMaxSize))
							PublicConfig.maxTelHomeIndex =String.valueOf(id);
					 log.info("savePhone"+" to memory "+" come back "+" time:"+System.currentTimeMillis());
				 }
			} catch (Exception ex) {
				returnflag = false;
				log.error("savePhoneOne :"+ex.getMessage());
				ex.printStackTrace();
				throw ex;
			}
			 return returnflag;
		}
		
		
		/**
		 * 查找sim卡中空缺的索引id（返回最后一个空缺的索引，没有空缺时返回0）
		 * @return
		 */
		public static int queryEmptyIndex(){
			// Checks every slot from 1 to the capacity against the ids in telHomeList and
			// overwrites ret with each free one. With capacity 5 and ids 1, 2 and 4 it returns 5;
			// with slots 1 to 5 all used it returns 0.
			int ret = 0;
			
			
			int simCardSize = 0;
		    
		    // An empty accessMaxSize makes the loop run zero times, so 0 is returned.
		    if(!"".equals(PublicConfig.accessMaxSize)){
		    	simCardSize = Integer.parseInt(PublicConfig.accessMaxSize);
		    }
		    
			for(int i=1;i<simCardSize+1;i++){
				boolean hasId = false;
				String I = String.valueOf(i);
				ArrayList telList = NetworkThread.telHomeList;
			    if(telList!=null&&telList.size()>0){
			    	for(int m=0;m<telList.size();m++){
			    		HashMap map = (HashMap)telList.get(m);
			    		String id = (String)map.get("id");
			    		// Ids are compared as trimmed strings, so " 3" matches slot 3 but "03"
			    		// does not.
			    		if(I.equalsIgnoreCase(id.trim())){
			    			hasId=true;
			    		}
			    	}
			    }
			    
			    if(!hasId){
			    	ret = i;
			    }
			    Tools.logToControl("out", "----------------ret----------------"+ret);
				
			}
			return ret;
		}

}
