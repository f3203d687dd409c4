/*
 * Splits the SMS/USSD dialog into a tree panel and a right-hand area whose content is swapped by
 * loadRightPanel. The tree panel receives this panel at construction, and it is placed west for
 * left-to-right languages and east otherwise.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.ussd.smsussd.PanelContentBean;
import com.huawei.mobilePartner.gui.ui.ussd.smsussd.PanelValueBean;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;

/**
 * Panel for USSD and SMS message
 * 
 */

public class SmsUSSDPanel extends RTLJPanel{
	
	private static final long serialVersionUID = 1L;
	
	private JPanel rightPanel = new JPanel();
	private SmsUSSDRecharge balancePnl = null;
	private SmsUSSDRecharge rechargePnl = null;
	private LanguageBean lb = null;
	private JPanel treePnl;
	JPanel panel = null;

	public SmsUSSDPanel(){
		lb = CustomizeInit.getLanguageBean();
		init();
	}

	private void init() {
		treePnl = new SmsUSSDTreePanel(this);
		setLayout(new BorderLayout());
		setLayoutByLanguage();

	}

	private void setLayoutByLanguage() {
		// With no language bean neither the tree nor the right area is added.
		if(lb != null){
        	if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){    
        		add(treePnl,BorderLayout.WEST);
    			add(rightPanel,BorderLayout.CENTER);
        	}else{                                                    
        		add(treePnl,BorderLayout.EAST);
    			add(rightPanel,BorderLayout.CENTER);
        	}
        }
	}

	/**
	 * Picks the configured entry whose itemParent equals index as text, e.g. index 2 matches "2";
	 * if several match the last one wins, and if none match the panel from the previous call is
	 * shown again.
	 */
	public void loadRightPanel(int index){
		PanelValueBean panelBean = PanelValueBean.getInstance();
		List<PanelContentBean> contentList = panelBean.getPanelItenList();
		PanelContentBean contentBean = null;
		
		for(int i=0 ;i<contentList.size();i++){
			contentBean = contentList.get(i);
			String parent = contentBean.getItemParent();
			if(parent.equals(String.valueOf(index))){
				   balancePnl = new SmsUSSDRecharge(contentBean.getItemControl());
				   panel = balancePnl;
				   balancePnl.revalidate();
				   balancePnl.invalidate();
			}
		}
	    // Old JPanel children are removed before the new panel is added, then updateUI repaints
	    // the area.
	    for(int i=0;i<rightPanel.getComponentCount();i++){
	    	if(rightPanel.getComponent(i) instanceof JPanel){
	    		rightPanel.remove(rightPanel.getComponent(i));
	    	}
		}	
		rightPanel.add(panel);
		rightPanel.updateUI();	
	}
}
