/*
 * Drives the CDMA part of the network settings and the status bar. The constructor loads
 * NetSettingConfig.xml and six signal icons into static fields, once, and only when AppFrame.frame
 * exists. getNetworkType turns the CDMA netselect items of that XML into "mode,label" strings.
 * CDMAReportChangeView parses a signal report according to NetCommService.networkCDMA and passes
 * the level and mode text to initiativeChangeView, which sets the status bar icon and label. An
 * instance has to be built after the frame exists, or the other methods find no data.
 */
package com.huawei.mobilePartner.business.network;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

public class CDMASelectNetWork 
{
	/**
	 * Parsed NetSettingConfig.xml, shared by all instances. It stays null if the constructor
	 * returned early or parsing failed.
	 */
	private static XMLTool netConfigXml = null;

	private static LanguageBean lb = null;
	
	/**
	 * Icons for the six signal levels, filled by the constructor. mn0 also serves as the
	 * loaded-once flag the constructor checks.
	 */
	static ImageIcon mn0 =null ;
	static ImageIcon mn1 ;
	static ImageIcon mn2 ;
	static ImageIcon mn3 ;
	static ImageIcon mn4 ;
	static ImageIcon mn5 ;

	private static   LogConfig log = Log.getLog(CDMASelectNetWork.class);
	
	
	public CDMASelectNetWork()
	{
		// icons are loaded only once and only when the UI exists
		if(AppFrame.frame==null || mn0!=null)
		{
			return ;
		}

		CustomizeBean cb = CustomizeInit.getCustomizeBean();
		lb = CustomizeInit.getLanguageBean();
		
		try 
		{
			XMLTool.setImportExport(false);
			netConfigXml = new XMLTool("config/data/NetSettingConfig.xml");
		}
		catch (Exception e) 
		{
			log.error("read NetSettingConfig.xml file fail : ["+e.toString()+"]");
		}

		// The two replacements turn a mixed "\/" pair and then any remaining backslash into "/",
		// so the icon names below are joined with forward slashes.
		String path = XMLTool.getClassPath()+"/config/images/";
		
		path=TextUtil.replaceStr1(path, "\\/", "/");
		path=TextUtil.replaceStr1(path, "\\", "/");
		
		log.info(path);
		
		// cb is dereferenced here, so the customize bean must be available. Each file name comes
		// from it and is appended to the images directory.
		mn0 = new ImageIcon(path+cb.getImages_statusBar_icon_singnal_0());
		mn1 = new ImageIcon(path+cb.getImages_statusBar_icon_singnal_1());
		mn2 = new ImageIcon(path+cb.getImages_statusBar_icon_singnal_2());
		mn3 = new ImageIcon(path+cb.getImages_statusBar_icon_singnal_3());
		mn4 = new ImageIcon(path+cb.getImages_statusBar_icon_singnal_4());
		mn5 = new ImageIcon(path+cb.getImages_statusBar_icon_singnal_5());
	}
	

	/** Returns the selectable CDMA network types as "mode,label" entries. */
	@SuppressWarnings("rawtypes")
	public List getNetworkType() 
	{
		// Selects the item nodes under the netselect element of the CDMA module in the common
		// group.
		String xpath = "utpsdoc/group[@name=\"common\"]/module[@name=\"CDMA\"]/netselect/item";

		String[] strPropertiesName = new String[] { "act" ,"name" , "langid"};

		List cdmaList = null;
		List<String> viewList = new ArrayList<String>();
		
		try
		{
			cdmaList = netConfigXml.quertyNodePropertiesValueByPath(xpath,strPropertiesName);
			
			if(cdmaList == null)
			{
				log.info("Get CDMA List Value is null!");
				return viewList;
			}
			
			for (int i = 0; i < cdmaList.size(); i++) 
			{
				HashMap map = (HashMap) cdmaList.get(i);
				// Items whose act attribute is "del", in any case and after trimming, are left out
				// of the result.
				if(map.get("act").toString().trim().equalsIgnoreCase("del"))
				{
					continue;
				}
				// With an empty langid the name attribute is added as it stands, so it carries its
				// own mode and label.
				if("".equals(map.get("langid")))
				{
					viewList.add(map.get("name").toString());
				}
				else
				{
					// Known langids map to fixed mode codes with a localized label; for example,
					// "tools_5_Network_HYBRID" gives "8," plus the hybrid text. An unknown langid
					// adds nothing.
					if(map.get("langid").equals("tools_5_Network_CDMA_ONLY"))
					{
						viewList.add("2,"+lb.getTools_5_Network_CDMA_ONLY());
					}
					if(map.get("langid").equals("tools_5_Network_EVDO_ONLY"))
					{
						viewList.add("4,"+lb.getTools_5_Network_EVDO_ONLY());
					}
					if(map.get("langid").equals("tools_5_Network_HYBRID"))
					{
						viewList.add("8,"+lb.getTools_5_Network_HYBRID());
					}
				}
			}
		}
		catch (Exception e) 
		{                                           
			// Any failure, including a null netConfigXml, is logged, and the entries gathered so
			// far are returned.
			log.error("read NetSettingConfig.xml file fail : ["+e.toString()+"]");
		}
		return viewList;
	}

	/** Shows the signal level icon for the given level and the network mode text. */
	public void initiativeChangeView(String info ,String mode) {
		if (AppFrame.frame == null) {
			return;
		}
		AppFrame af = AppFrame.getAppFrameInit();
		// info must be a decimal integer; otherwise parseInt throws to the caller before any view
		// change.
		int tempInfo = Integer.parseInt(info);
		// Only the exact values 0, 20, 40, 60, 80 and 99 choose mn0 to mn5. Any other value, such
		// as 50, shows mn0.
		switch (tempInfo) {
		case 0:
			af.leftStatusLabel.setIcon(mn0);
			break;
		case 20:
			af.leftStatusLabel.setIcon(mn1);
			break;
		case 40:
			af.leftStatusLabel.setIcon(mn2);
			break;
		case 60:
			af.leftStatusLabel.setIcon(mn3);
			break;
		case 80:
			af.leftStatusLabel.setIcon(mn4);
			break;
		case 99:
			af.leftStatusLabel.setIcon(mn5);
			break;
		default:
			af.leftStatusLabel.setIcon(mn0);
			break;
		}
		af.leftStatusLabel2.setText(mode);

	}
	
	/**
	 * Branches on the same 2/4/8 codes that getNetworkType emits; any other networkCDMA value
	 * changes nothing.
	 */
	public void CDMAReportChangeView(String reportInfo)
	{
		String strRssi="";
		String strHRssi="";
		
		switch(NetCommService.networkCDMA)
		{
		case 2:
			// The value starts 9 characters after the tag, which is the length of "^RSSILVL:". For
			// example, "^RSSILVL: 60" yields "60".
			strRssi = reportInfo.substring(reportInfo.indexOf("^RSSILVL:")+9).trim();
			NetCommService.networkMode="CDMA";
			initiativeChangeView(strRssi,NetCommService.networkMode);
			break;
		case 4:
			// 10 is the length of "^HRSSILVL:".
			strHRssi = reportInfo.substring(reportInfo.indexOf("^HRSSILVL:")+10).trim();
			NetCommService.networkMode="EVDO";
			initiativeChangeView(strHRssi,NetCommService.networkMode);
			break;
		case 8:
			// In hybrid mode the report holds both tags, so only two characters after each tag are
			// taken. For example, "^RSSILVL:80^HRSSILVL:20" gives "80" and "20".
			strRssi = reportInfo.substring(reportInfo.indexOf("^RSSILVL:")
					+ 9, reportInfo.indexOf("^RSSILVL:") + 9 + 2).trim();
			strHRssi = reportInfo.substring(reportInfo.indexOf("^HRSSILVL:") + 10,
					reportInfo.indexOf("^HRSSILVL:") + 10 + 2).trim();
			// An HRSSILVL of 0 labels the mode CDMA, otherwise EVDO. The icon always comes from
			// the RSSILVL value.
			if (Integer.parseInt(strHRssi) == 0) {
				NetCommService.networkMode = "CDMA";
				initiativeChangeView(strRssi, NetCommService.networkMode);
			} else {
				NetCommService.networkMode = "EVDO";
				initiativeChangeView(strRssi, NetCommService.networkMode);
			}
			break;
		}
	}
}
