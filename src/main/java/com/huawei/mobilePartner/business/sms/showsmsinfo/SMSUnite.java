/*
 * Reassembles a long message from its stored parts. uniteSMS gathers each stored part whose header
 * matches the incoming one except for the last two characters. uniteVector goes on only when the
 * number of distinct parts equals the header's count. uniteSms then joins the texts in index order
 * and deletes the parts from the XML inbox, and saveSmsToLocal writes the joined message as a new
 * node. Each part is a Vector laid out as in main: number, text, date, id, header hex, index,
 * state.
 */
package com.huawei.mobilePartner.business.sms.showsmsinfo;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class SMSUnite {
	private ParseTP_UDImpl tp_ud = new ParseTP_UDImpl();

	private XMLTool comm = null;

	public static Map<String,String> TP_UDMap = new HashMap<String,String>();
	/**
	 * Runs the merge on one sample part whose header "0500032D0303" gives a count of 03 and an
	 * index of 03, so it merges only if two other matching parts are already stored.
	 */
	public static void main(String[]args){
		try {
			Vector vecs = new Vector();
			vecs.add("+8613800000000");
			vecs.add("SSSSSSSSSSSSSSSSSS");
			vecs.add("");
			vecs.add("1253175435530246361");
			vecs.add("0500032D0303");
			vecs.add("5");
			vecs.add("1");
			vecs.add("3");
			SMSUnite unite = new SMSUnite();
			unite.uniteSMS(vecs, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 长短信接收后的处理
	 * 
	 * @param vec
	 *           需要合并的短信内容
	 */
	@SuppressWarnings("unchecked")
	public boolean uniteSMS(Vector vec, XMLTool comm) throws Exception {
		boolean isUnite = false;
		List smsIndexList = new ArrayList();
		String TP_UD = vec.get(4).toString();
		String vecIndex = tp_ud.parseSmsIndex(TP_UD);
		Tools.logToControl("err","vec="+vec+"    vecIndex="+vecIndex);
		Map smsMap = new HashMap();
		// Dropping the last two characters removes the index, so all parts of one message share
		// this key. A header shorter than two characters throws here, and the exception leaves the
		// method.
		String tempTP_UD = TP_UD.substring(0,TP_UD.length()-2);
		String tempTP_UDIndex = tp_ud.parseSmsIndex(TP_UD);
		String sMSHeader = "";
		String tempSMSHeader = "";
		String tpudIndex = "";
		LocalSmsContent localSms = new LocalSmsContent();
		int amout = 0;
		try{
			// The count is read as hex. If it cannot be parsed it stays 0, and since the map
			// always holds at least the current part, no merge happens.
			amout = Integer.parseInt(tp_ud.parseSmsAmount(TP_UD),16);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		Vector v = localSms.getLocalAllContent();
		for (int i = 0; i < v.size(); i++) {
			Vector temp = (Vector)v.get(i);
			sMSHeader = temp.get(4).toString();
			// Stored headers of three characters or fewer are skipped, which also keeps the
			// substring below in range.
			if(sMSHeader.length()>3){
				tempSMSHeader = sMSHeader.substring(0,sMSHeader.length()-2);
				if(tempTP_UD.equals(tempSMSHeader)){
					String headTP_UD = temp.get(4).toString();
					String smsIndex = tp_ud.parseSmsIndex(headTP_UD);
					smsMap.put(smsIndex,temp);
					Tools.logToControl("err","sMSHeader="+sMSHeader);	
				}
			}
		}
		// Added last, so the incoming part replaces any stored part with the same index.
		smsMap.put(tempTP_UDIndex,vec);
		isUnite = this.uniteVector(smsMap,amout,comm);
		return isUnite;
	}

	/**
	 * 按短信索引放入Map
	 * @param smsVec
	 */
	public Map filterVector(Vector smsVec){
		Map smsMap =new HashMap();
		String headTP_UD = smsVec.get(4).toString();
		String smsIndex = tp_ud.parseSmsIndex(headTP_UD);
		smsMap.put(smsIndex, smsVec);
		return smsMap;
	}
	
	/**
	 * 长短信合并及保存
	 * @param smsMap
	 * @param amout
	 * @param comm
	 * @throws Exception
	 */
	public boolean uniteVector(Map smsMap,int amout,XMLTool comm) throws Exception{
		Tools.logToControl("err","smsMap="+smsMap+"   amout="+amout);
		Map smsUniteMap = new HashMap();
		boolean uniteVector = false;
		List smsIndexList = new ArrayList();
		// Merging waits until the number of distinct indices equals the declared count; otherwise
		// the list stays empty and false is returned.
		if(smsMap.size()==amout){
			Set smsSet = smsMap.keySet();
			Iterator smsIt = smsSet.iterator();
			while (smsIt.hasNext()) {
				smsIndexList.add(smsIt.next());
			}
		}
		if(smsIndexList.size()!=0){
			// Indices are two-character strings, so this sort is lexicographic, e.g. "01" < "02" <
			// "03".
			Collections.sort(smsIndexList);
			Tools.logToControl("err","smsIndexListsmsIndexList="+smsIndexList);
			smsUniteMap = this.uniteSms(smsIndexList, smsMap,comm);
			uniteVector = this.saveSmsToLocal(smsUniteMap,comm);
		}
		return uniteVector;
	}
	/**
	 * 合并长短信
	 * 
	 * @param smsList
	 * @param smsMap
	 * @param comm
	 * @return 合并后的长短信Map
	 */
	@SuppressWarnings("unchecked")
	public Map uniteSms(List smsList, Map smsMap,XMLTool comm) {
		Map smsUnite = new HashMap();
		Vector temp = new Vector();
		if (comm == null) {
			try {
				comm = new XMLTool(ParameterConfigServer.userdata_dir+"userdata/sim/LocalInbox.xml", true); 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String tempIndex = "";
		StringBuilder smsContentBuff = new StringBuilder();
		for (int i = 0; i < smsList.size(); i++) {
			tempIndex = smsList.get(i).toString();
			temp = (Vector)smsMap.get(tempIndex);
			Tools.logToControl("err","temp="+temp);
			smsContentBuff.append(temp.get(1).toString());
		}
		// After the loop, temp is the part with the highest index, so the number, date, index and
		// state all come from that part.
		smsUnite.put("number", temp.get(0).toString());
		smsUnite.put("content", smsContentBuff.toString());
		smsUnite.put("date", temp.get(2).toString());
		smsUnite.put("index", temp.get(5).toString());
		smsUnite.put("state", temp.get(6).toString());
		smsUnite.put("name", "");
		for (int i = 0; i < smsList.size(); i++) {
			tempIndex = smsList.get(i).toString();
			temp = (Vector)smsMap.get(tempIndex);
			// Each part's node is matched by its element 3 against the id attribute, the incoming
			// part included.
			boolean deleteSms = comm.deleteNode("root/local[@id=\""+temp.get(3).toString()+"\"]");
			Tools.logToControl("err","deleteSms===" + deleteSms + "  id="+temp.get(3).toString());
		}
		return smsUnite;
	}
	
	/**
	 * 存储短信到 Inbox
	 * 
	 * @param smsMap
	 * @param comm
	 * @throws Exception
	 */
	public boolean saveSmsToLocal(Map smsMap,XMLTool comm) throws Exception{
		boolean saveFalg = false;
		
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
		Tools.logToControl("err","xmlpath="+xmlpath);	
	    if(comm ==null){
	    	XMLTool.setImportExport(true);
	    	comm = new XMLTool(xmlpath);
	    }
		String id = Tools.checkNull(Tools.getTransactionID());
		String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
		
		String name = Tools.checkNull(smsMap.get("name"));
		String number = Tools.checkNull(smsMap.get("number"));
		String content = Tools.checkNull(smsMap.get("content"));
		String date = Tools.checkNull(smsMap.get("date"));
		// The date taken from the map is overwritten with the value from
		// DateFormatUtil.dateParselong().
		date = String.valueOf(DateFormatUtil.dateParselong());
		String state = Tools.checkNull(smsMap.get("state"));
		String index = Tools.checkNull(smsMap.get("index"));
		
	
		Tools.logToControl("err", "id="+id+"  name="+name+" number="+number+
				" content="+content+" date="+date+" index="+index+" state="+state);
		// Values are positional and must follow the order of
		// ParameterConfigServer.simPropertiesName; the fresh transaction id becomes the new node's
		// id.
		String[] strPropertiesValue = {id,name,number,content,date,index,state,
				"3"};
		String strNodeName = "root/local";
		saveFalg = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);
		Tools.logToControl("err","saveFalg=="+saveFalg);	
		return saveFalg;
	}
}
