/*
 * Handles the phone book's contacts stored on the device: creating and editing open a contact
 * dialog, deleting runs a worker thread that removes each selected contact with a progress panel,
 * sending messages and name cards fills an SMS bean, and the export methods write a CSV file
 * picked through a save dialog. Most methods take their inputs from the HashMap argument under
 * keys such as "panel", "frame", "id", "number" and "content". Several copy the panel's tree,
 * table and models into fields, which the delete thread reads after deleteContact has returned.
 * Group creation and the two move-to-local methods do nothing and return true.
 */
package com.huawei.mobilePartner.business.telephoneBook.telinterfaceimpl;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.business.telephoneBook.telinterface.IDeviceInter;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.addrBook.ITelBookInter;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.CustomizeFileChooser;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.DeviceContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;
import com.huawei.mobilePartner.gui.ui.telbookui.ImportContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * 功能:终端联系人操作<BR>
 */
public class IDeviceInterImpl implements IDeviceInter {

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    private PhoneBookPanel phoneBookPanel;
    
    private JTree tree;
    
    private DefaultTreeModel treeModel;
    
    public TelBookTableModel defaultTableModel = new TelBookTableModel();
    
    public JTable boxTable = new RTLJTable();
    
    private JScrollPane boxScrollPane;

    private TeleManageLocal teleManageLocal = new TeleManageLocal();
    
    private TeleManageSim teleManageSim = new TeleManageSim();
    
    private TeleManageDevice teleManageDevice = new TeleManageDevice();
    
    /**
     * Storage name taken from the "location" key; deletion only removes entries when it matches
     * the device label from the language bean, ignoring case.
     */
    String location = "";
    
    /**
     * Selected table rows captured by deleteContact and read by its worker thread.
     */
    int[] rows;
    
    /**
     * Per-contact result flag shared by deleteContact and its worker thread; the loop resets it
     * before each contact.
     */
    boolean bool = false;
    /**
     * Set by both export methods to the images folder under the class path, after two separator
     * rewrites through TextUtil.
     */
    String path = "";
    CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
    
    private static LogConfig log = Log.getLog(IDeviceInterImpl.class);

	/**
	 * Worker of the latest deleteContact call; the worker's run method reaches itself through this
	 * field to stop.
	 */
	Thread thread;

    /* (非 Javadoc)
     * <p>函数功能说明: 创建分组，此处不做处理，直接返回true</p>
     * @param hm
     * @return
     */
    public boolean createGroup(HashMap hm) {
        return true;
    }

    /* (非 Javadoc)
     * <p>函数功能说明: 创建联系人</p>
     * @param hm
     * @return
     */
    public boolean createContact(HashMap hm) {
        AppFrame frame = (AppFrame) hm.get("frame");
        
        // The dialog is opened and true is returned at once, whatever the user then does in it.
        new DeviceContactDialog(frame);
        return true;
    }

    /* (非 Javadoc)
     * <p>函数功能说明: 编辑</p>
     * @param hm
     * @return
     */
    public boolean editContact(HashMap hm) {
    	AppFrame frame = (AppFrame) hm.get("frame");
    	String id = (String) hm.get("id");
    	// The id from the map picks the contact the dialog loads; success is reported regardless
    	// of the dialog's outcome.
    	new DeviceContactDialog(frame,id);
    	return true;
    }

    /* (非 Javadoc)
     * <p>函数功能说明: 删除联系人</p>
     * @param hm
     * @return
     */
    public boolean deleteContact(final HashMap hm) {
        // Panel widgets are copied into fields because the worker thread below reads them after
        // this method has returned.
        phoneBookPanel = (PhoneBookPanel) hm.get("panel");
	    // Starts the shared buffer of selected device ids empty for this run.
	    PublicConfig.deviceSelectIdList = new StringBuffer();
        location = (String) hm.get("location");
        tree = phoneBookPanel.tree;
        defaultTableModel = phoneBookPanel.defaultTableModel;
        boxTable = phoneBookPanel.boxTable;
        boxScrollPane = phoneBookPanel.boxScrollPane;
        
        // Row indexes are read once here, so later changes to the table selection do not alter
        // which contacts are deleted.
        rows = boxTable.getSelectedRows();
        // Cleared before the panel opens so a stop flag left over from an earlier run does not end
        // this one at once.
        JProgressBarPanel.stopFlag = false;
        
        log.debug("deleteContact()==========rows.length===" + rows.length);
        Tools.logToControl("err", "deleteContact().rows.length==============" + rows.length);
        // The progress range runs from 0 to the number of selected rows.
        final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0, rows.length);
        JProgressBarPanel.jProgressBar.setString("0%");
        progressBarPanel.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_del());
        
		thread = new Thread(new Runnable() {
            public void run() {
                // Ids are all gathered before any deletion; each row's id sits in the model's last
                // column.
                String[] ids = new String[rows.length];
                for (int i = 0; i < rows.length; i++) {
                    int row = rows[i];
                    int columnCount = defaultTableModel.getColumnCount();
                    ids[i] = (String) defaultTableModel.getValueAt(row, columnCount - 1);
                }
                
                // With one selected row or none, the cancel button is turned off.
                if (rows.length <= 1) {
                    JProgressBarPanel.canceljButton.setEnabled(false);
                }

                JProgressBarPanel.stopFlag = false;
                // The current tree selection is kept so the tree refresh after deletion starts
                // from the same path.
                TreePath path = tree.getSelectionPath();
                int succeedNum = 0;
                for (int i = 0; i < rows.length; i++) {
                    // A cancel from the progress panel sets stopFlag, which ends the loop before
                    // the next contact.
                    if(JProgressBarPanel.stopFlag) break;
                    bool = false;
                    
                    HashMap mapCard = new HashMap();
                    mapCard.put("index", ids[i]);
                    
                    // Only a location equal to the device label deletes anything; otherwise bool
                    // stays false and the success count does not grow.
                    if (lb.getOperation_3_Device().equalsIgnoreCase(location)) {
                        // The device entry is removed first; only when that succeeds is the
                        // used-size counter lowered and the local record removed, and that second
                        // result decides success.
                        bool = ATFactory.getATFactory().getITelBookInterImpl().deleteDeviceTel(mapCard);
                        if (bool) {
                            // The size is kept as a decimal string, e.g. "12" becomes "11"; a
                            // value that is not a number throws and ends the worker.
                            int userAccessSize = Integer.parseInt(PublicConfig.deviceuserAccessSize);
                            PublicConfig.deviceuserAccessSize = String.valueOf(userAccessSize - 1);
                            bool = false;
                            bool = TeleManageDevice.deleteContact(ids[i]);
                        }
                    }
                    
                    if (bool) {
                        succeedNum++;
                        bool = false;
                    }
                    // Count, bar and percent follow successes, not attempts: with 3 of 4 rows
                    // deleted the label reads "3/4" and the bar is set to 3.
                    JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + rows.length);
                    JProgressBarPanel.jProgressBar.setValue(succeedNum);
                    JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, rows.length));
                }
                
        		try {
        			// Waits one second before the progress panel is closed.
        			Thread.sleep(1000);
        		} catch (InterruptedException e) {
        			e.printStackTrace();
        		}
        		progressBarPanel.dispose();
                // Buttons that act on a chosen contact are turned off and the search field text is
                // cleared.
                phoneBookPanel.editContactButton.setEnabled(false);
    			phoneBookPanel.delContactButton.setEnabled(false);
    			phoneBookPanel.sendButton.setEnabled(false);
    			phoneBookPanel.field.setText("");
                
                TeleManageLocal teleManageLocal = new TeleManageLocal();
                
                // The flag is set before the local tree refresh, which receives the path saved
                // before deletion.
                phoneBookPanel.isChangeCall = true;
                
                teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);

                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();
                HashMap hm = new HashMap();
                hm.put("panel", phoneBookPanel);
                hm.put("id", null);
                // The device contact view is refreshed with a map holding the panel and a null id.
                teleManageDevice.freshContact(hm);
            	thread.stop();
            }
        });
		thread.start();
        progressBarPanel.setVisible(true);
       
        
        return bool;
    }

    /* (非 Javadoc)
     * <p>函数功能说明: 短信联系人</p>
     * @param hm
     * @return
     */
    public boolean sendMessage(HashMap hm) {
    	boolean flag = false;
        // A missing "number" or "content" key makes toString throw; the catch turns that, like any
        // exception from sending, into false.
        try {
            SmsParametersBean mParametersBean = new SmsParametersBean();
            mParametersBean.setMobileNumber(hm.get("number").toString());
            mParametersBean.setSmsContent(hm.get("content").toString());
            return SimMessageSendServer.SimMessageSend(mParametersBean);
        } catch (Exception e) {
        	e.printStackTrace();
        	flag = false;
        	return flag;
        }
    }

    /* (非 Javadoc)
     * <p>函数功能说明: 名片</p>
     * @param hm
     * @return
     */
    public boolean sendNameCard(HashMap hm) {
        // Same steps as sendMessage but with no catch, so a missing key throws to the caller.
        SmsParametersBean mParametersBean = new SmsParametersBean();
        mParametersBean.setMobileNumber(hm.get("number").toString());
        mParametersBean.setSmsContent(hm.get("content").toString());
        return SimMessageSendServer.SimMessageSend(mParametersBean);
    }

    /* (非 Javadoc)
     * <p>函数功能说明: 导入联系人</p>
     * @param hm
     * @return
     */
    public boolean importContact(HashMap hm) {
        AppFrame frame = (AppFrame) hm.get("frame");
        String fileNamePath = null;
        
        // Property names passed to the local importer in this order; an empty path returned ends
        // the method with false before any dialog opens.
        String[] strPropertiesName = {"name","mobileNumber", "officeNumber", "homeNumber", "emailAddress", "remark"};
        fileNamePath = teleManageLocal.importAndShowContact(hm, strPropertiesName);
        if ("".equals(fileNamePath)) {
            return false;
        }
        
        new ImportContactDialog(frame, fileNamePath);
        
        return true;
    }

    /* (非 Javadoc)
     * <p>函数功能说明: 导出选中联系人</p>
     * @param hm
     * @return
     */
    public boolean exportSelectContact(HashMap hm) {
		XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
    	phoneBookPanel = (PhoneBookPanel) hm.get("panel");
        FileFilter filter = new FileNameExtensionFilter("csv");
    	// With the custom skin on, the system look and feel is swapped in just for the file
    	// chooser, and the Synth look with the custom style factory is put back after it closes;
    	// failures only print a stack trace.
    	if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
    		try {
    			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    		} catch (ClassNotFoundException e1) {
    		    e1.printStackTrace();
    		} catch (InstantiationException e1) {
    		    e1.printStackTrace();
    		} catch (IllegalAccessException e1) {
    		    e1.printStackTrace();
    		} catch (UnsupportedLookAndFeelException e1) {
    		    e1.printStackTrace();
    		}
    	}
    	
    	CustomizeFileChooser chooseFile = new CustomizeFileChooser();
        chooseFile.addChoosableFileFilter(filter);
        String currentDir = chooseFile.getCurrentDirectory().toString();
        String dirEnd = System.getProperty("file.separator");
        // Preselects "*.csv" in the chooser's start folder as the file name.
        chooseFile.setSelectedFile(new File(currentDir + dirEnd + "*.csv"));
        
        int returnValSave = chooseFile.showSaveDialog(phoneBookPanel);
        
    	if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
    		try {
    			UIManager.setLookAndFeel(new SynthLookAndFeel());
    		} catch (UnsupportedLookAndFeelException e1) {
    			e1.printStackTrace();
    		}
    	
    		SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
    	}
        
        // Any choice other than approve, such as cancel, ends the export with false.
        if (returnValSave != JFileChooser.APPROVE_OPTION) {
        	return false;
        }
        
        File fsave = chooseFile.getSelectedFile();
        // The suffix test is case sensitive: "contacts" becomes "contacts.csv", and "list.CSV"
        // becomes "list.CSV.csv".
        if (!fsave.toString().endsWith(".csv")) {
        	fsave = new File(fsave + ".csv");
        }
        
        // The two arrays match by position: the bean property name is written as name,
        // mobileNumber as mobile.
        String[] strPropertiesName = {"name","mobileNumber"};
        String[] strExportPropertiesName = {"name","mobile"};
        
        // Any exception while reading or writing ends the export with false and no prompt.
        try {
    		List simContactSelectList = teleManageLocal.getSelectedContact(hm, strPropertiesName);
    		FileOutputStream outputStream = new FileOutputStream(fsave);
    		ExcelToXmlUtil.writeExcelBo(simContactSelectList, strPropertiesName, outputStream, strExportPropertiesName);
    	} catch (Exception e) {
    		e.printStackTrace();
    		return false;
    	}
        // Reached only after the write finished without an exception.
        Tools.showMessageDialog(AppFrame.frame, lb.getPrompt_hasexported(), "", new ImageIcon(AppFrame.frame
				.getIconImage()), JOptionPane.WARNING_MESSAGE);
		return true;
    }

    /* (非 Javadoc)
     * <p>函数功能说明: 导出所有联系人</p>
     * @param hm
     * @return
     */
    public boolean exportAllContact(HashMap hm) {
		XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
    	
    	phoneBookPanel = (PhoneBookPanel) hm.get("panel");
    	tree = phoneBookPanel.tree;
    	treeModel = phoneBookPanel.treeModel;
    	// The tree selection is read before the chooser opens; a null here is met only inside the
    	// try below.
    	TreePath path = tree.getSelectionPath();
    	
        FileFilter filter = new FileNameExtensionFilter("csv");
    	if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
    		try {
    			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    		} catch (ClassNotFoundException e1) {
    		    e1.printStackTrace();
    		} catch (InstantiationException e1) {
    		    e1.printStackTrace();
    		} catch (IllegalAccessException e1) {
    		    e1.printStackTrace();
    		} catch (UnsupportedLookAndFeelException e1) {
    		    e1.printStackTrace();
    		}
    	}
    	
    	CustomizeFileChooser chooseFile = new CustomizeFileChooser();
        chooseFile.addChoosableFileFilter(filter);
        String currentDir = chooseFile.getCurrentDirectory().toString();
        String dirEnd = System.getProperty("file.separator");
        chooseFile.setSelectedFile(new File(currentDir + dirEnd + "*.csv"));
        
        int returnValSave = chooseFile.showSaveDialog(phoneBookPanel);
        
    	if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
    		try {
    			UIManager.setLookAndFeel(new SynthLookAndFeel());
    		} catch (UnsupportedLookAndFeelException e1) {
    			e1.printStackTrace();
    		}
    	
    		SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
    	}
        
        if (returnValSave != JFileChooser.APPROVE_OPTION) {
        	return false;
        }
        
        File fsave = chooseFile.getSelectedFile();
        if (!fsave.toString().endsWith(".csv")) {
        	fsave = new File(fsave + ".csv");
        }
        
        String[] strPropertiesName = {"name","mobileNumber"};
        String[] strExportPropertiesName = {"name","mobile"};
        
        try {
        	// If nothing is selected in the tree, path is null and the exception lands in the
        	// catch below; no prompt shows and false is returned.
        	String sselectionNode = path.getLastPathComponent().toString();
        	// A label with a bracket is cut at the first "(", e.g. "SIM(5)" becomes "SIM".
        	String dot = "";
        	if(sselectionNode.indexOf("(")>-1){
        		sselectionNode = "".equals(sselectionNode)?"":sselectionNode.substring(0,sselectionNode.indexOf("("));
        	}
        	dot = "root/sim";
            // The rows written come from the device home list held by NetworkThread, whichever
            // node is selected.
            List simContactSelectList = NetworkThread.telDeviceHomeList;
    		FileOutputStream outputStream = new FileOutputStream(fsave);
    		ExcelToXmlUtil.writeExcelBo(simContactSelectList, strPropertiesName, outputStream, strExportPropertiesName);
    	} catch (Exception e) {
    		e.printStackTrace();
    		return false;
    	}
        Tools.showMessageDialog(AppFrame.frame, lb.getPrompt_hasexported(), "", new ImageIcon(AppFrame.frame
				.getIconImage()), JOptionPane.WARNING_MESSAGE);
		return true;
    }

    /* (非 Javadoc)
     * <p>函数功能说明: 移动所有联系人到本地，此处不做处理，直接返回true</p>
     * @param list
     * @return
     */
    public boolean moveAllTelToLacal(List list) {
        
        return true;
    }

    /* (非 Javadoc)
     * <p>函数功能说明: 移动选中的联系人到本地，此处不做处理，直接返回true</p>
     * @param hm
     * @return
     */
    public boolean moveTelToLacal(HashMap hm) {
        
        return true;
    }

    /* (非 Javadoc)
     * <p>函数功能说明: 查询终端所有的联系人</p>
     * @param hm
     * @return
     */
    public HashMap queryAllTel(HashMap hm) {
        // Reads every contact from the device through the telephone book implementation that the
        // AT factory supplies.
        ITelBookInter mdtp = ATFactory.getATFactory().getITelBookInterImpl();
        
        return  mdtp.queryTelFormDevice();
    }

    /**
     * Paged form of the query: from and size go straight to the device call.
     */
    public HashMap queryAllTel(int from,int size) {
        ITelBookInter mdtp = ATFactory.getATFactory().getITelBookInterImpl();
        
        return  mdtp.queryTelFormDevice(from, size);
    }
    
    /* (非 Javadoc)
     * <p>函数功能说明: 从分组删除</p>
     * @param hm
     * @return
     */
    public boolean romoveContactFromGroup(HashMap hm) {
    	// The result comes only from the group count update; errors while clearing each contact's
    	// group are printed and do not change it.
    	boolean flag = false;
        phoneBookPanel = (PhoneBookPanel) hm.get("panel");
        tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.treeModel;
        boxTable = phoneBookPanel.boxTable;
        defaultTableModel = phoneBookPanel.defaultTableModel;
        TreePath selionPath = tree.getSelectionPath();
        TreeNode parent = null;
        // With no tree selection or no selected rows, flag stays false and every refresh below is
        // skipped.
        if (selionPath != null) {
            DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) selionPath.getLastPathComponent();
            if (selectionNode == null) {
                return false;
            }
            parent = selectionNode.getParent();
            // Local rows, separate from the field of the same name used by deleteContact.
            int[] rows = boxTable.getSelectedRows();
            int count = rows.length;
            if (count > 0) {
                try {
                	String sselectionNode = selectionNode.toString();
                	// Strips a "(...)" suffix from the node label, e.g. "Friends(3)" becomes
                	// "Friends".
                	if(sselectionNode.indexOf("(")>-1){
                		sselectionNode = "".equals(sselectionNode)?"":sselectionNode.substring(0,sselectionNode.indexOf("("));
                	}
                	String strNodeName = "root/group[@name=\"" + sselectionNode + "\"";
                	// Lowers the group's count attribute by the number of selected rows, e.g. 3
                	// rows take 3 off.
                	flag = TeleManageLocal.updateGroupCount(strNodeName, "count", -count);
                    String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
                    XMLTool.setImportExport(true);
                	// Opens the local phone book XML under the user data folder, with
                	// import/export mode switched on first.
                	XMLTool xmlTool = new XMLTool(xmlpath, "root", new String[]{"seqid"}, new String[]{"1"});
                    for (int i = 0; i < count; i++) {
                    	
                        defaultTableModel.fireTableStructureChanged();
                        // Column 6 of the table holds the contact's local id; that contact's group
                        // attribute is set to an empty string.
                        String localid = (String) boxTable.getValueAt(rows[i], 6);
                        strNodeName = "root/local[@id=\"" + localid + "\"";
                        xmlTool.updateNodePropertiesValue(strNodeName, "group", "");
                    }
                } catch (Exception e) {
                	e.printStackTrace();
                }
                
            }
            
        }
        
        // After success the tree model is reloaded and set back, the root selected and scrolled
        // to, then the local tree and contact list refreshed.
        if(flag){
			phoneBookPanel.editContactButton.setEnabled(false);
			phoneBookPanel.delContactButton.setEnabled(false);
			phoneBookPanel.sendButton.setEnabled(false);
			phoneBookPanel.field.setText("");
	        DefaultTreeModel defaultTreeModel = teleManageLocal.getDefaultTreeModel();
	        defaultTreeModel.reload();
	        phoneBookPanel.tree.setModel(defaultTreeModel);
	        phoneBookPanel.tree.updateUI();

	        phoneBookPanel.tree.scrollPathToVisible(new TreePath(phoneBookPanel.treeModel.getRoot()));
	        phoneBookPanel.tree.setSelectionPath(new TreePath(phoneBookPanel.treeModel.getRoot()));
	        
            // The refresh path is built from the text ", " plus the parent node, e.g. ", Groups";
            // a null parent gives ", null".
            teleManageLocal.freshLocalTree(phoneBookPanel, new TreePath(", "+parent), tree);

	        HashMap hm2 = new HashMap();
	        hm2.put("panel", phoneBookPanel);
			teleManageLocal.freshContact(hm2);
        }
        
		return flag;
    }
}
