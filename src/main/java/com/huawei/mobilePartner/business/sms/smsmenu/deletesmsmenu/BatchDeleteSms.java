/*
 * Deletes the SMS messages selected in the panel's table once the user confirms, then shows what
 * remains. execute picks a routine from PublicConfig.simMenuListValue, SmsConfigInfo.treeNodeName
 * and SmsConfigInfo.shiftFlag. Each routine copies values from the selected rows of
 * smsCon.rowContent into smsIdList, opens a JProgressBarPanel and starts a background thread that
 * deletes one message at a time and counts successes in sumFlag. Local folders are XML files
 * edited through XMLTool. SIM and device messages go through interface objects from
 * SmsObjectFactory and are then removed from the cached lists in CommonMethodBySMS, NetworkThread
 * and DeviceShortMessageImplByCDMA. After its loop, each worker rebuilds the table model from the
 * remaining messages and keeps the current column widths.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.IDeviceInboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.IDeviceSendboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ISimInboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ISimSendBox;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.sms.smssearch.UpperDocumentListener;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * Holds the working state of one delete request. smsIdList, sumFlag, map, comm and deleteFlag are
 * instance fields: the calling thread fills them and the worker thread reads them. smsIdList and
 * sumFlag are never cleared in this class, so a second execute on the same instance starts with
 * the earlier ids and count still present.
 */
public class BatchDeleteSms implements ICommand
{
    // Panel holding the SMS table and tree
    private SmsContentPanel smsCon = null;

    /** Shared SIM message lists */
    public static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
	    .getCommonMethodBySMS();

    
    // Interface language
    LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * Main frame; after the local routines finish deleting, their workers replace the icon of its
     * rigthSmsJlabel.
     */
    AppFrame af = AppFrame.getAppFrameInit();
    // Result of the last delete request
    boolean deleteFlag = true;
    /**
     * Supplies the image name appended to NetworkThread.path when unread messages remain.
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Argument for deleteMessage. Each message gets a new HashMap holding its column-5 value under
     * the key "index", and the cache clean-up reads that same key back to find matching cached
     * rows.
     */
    HashMap map = null;
    /**
     * Only the setup catch blocks of the three local routines write to it; exceptions inside
     * worker threads go to printStackTrace instead.
     */
    public LogConfig log = com.huawei.mobilePartner.common.log.Log.getLog(BatchDeleteSms.class);

    // Number of messages processed so far
    public int sumFlag = 0;

    /** Class path followed by a slash */
    private static String configXmlPath = Tools.getClassPath() + "/";

    // Selected rows or message ids to delete
    Vector smsIdList = new Vector();
    // Device inbox messages
    private List readDeviceList;
    // Device outbox messages
    private List unSendDeviceList;

    /**
     * XMLTool for the folder file being edited. removeAllSms opens a new one per message, while
     * removeToLocalDelete and deleteLocalSmsInfo open one before starting the worker and reuse it
     * for every id.
     */
    XMLTool comm = null;
    /**
     * XMLTool for LocalTrash.xml, opened and saved only by removeToLocalDelete; messages moved out
     * of a folder are appended here.
     */
    XMLTool rubbishComm = null;

    // Rows of the current table
    Vector rowsAllSms = null;
    // Rows to be moved to the trash
    Vector deleteContent;

    /**
     * Stores the panel whose table, tree, buttons and rowContent every routine reads and rewrites.
     * It also normalizes configXmlPath, which is static, so each construction rewrites the value
     * shared by all instances.
     */
    public BatchDeleteSms(final SmsContentPanel smsCon)
    {
	super();

	this.smsCon = smsCon;

	// Normalize path separators
	configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
	// Order matters: folding a backslash followed by a slash before folding lone backslashes turns
	// that pair into one forward slash; done the other way round, the pair would become a doubled
	// slash.
	configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");

    }

    /**
     * Entry point of the command. Single-box SIM and device views, local folders and the
     * folder-root nodes return after starting their worker and fall through to the button check
     * below. The combined SIM view and the combined device view return early.
     */
    public void execute()
    {
	// Deletion runs only when the dialog returns 0; for any other answer the code goes straight to
	// the button check and repaint below.
	if (JUTPSOptionDialog.showConfirmDialog(this.smsCon.appFrame,
		lb.getOperation_4_Del_SmsMessage(), lb.getHelp_1_Prompt(),
		2) == 0)
	{
	    // SIM inbox or outbox
	    if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)
		    || "7".equalsIgnoreCase(PublicConfig.simMenuListValue))
		deleteSelectCardSmsInfo();

	    // Device inbox or outbox
	    else if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)
		    || "9".equalsIgnoreCase(PublicConfig.simMenuListValue))
		deleteDeviceInfo();
	    else if ("12".equalsIgnoreCase(PublicConfig.simMenuListValue))
	    {
		// The combined SIM view rebuilds the table in its own worker, and returning here skips the
		// button reset and repaint below.
		deleteSimSelectSms();
		return;
	    }
	    else if ("13".equalsIgnoreCase(PublicConfig.simMenuListValue))
	    {
		// Same early return for the combined device view, whose worker also rebuilds and repaints
		// the table itself.
		deleteDeviceSelectSms();
		return;
	    }
	    else if ("2".equals(PublicConfig.simMenuListValue)
		    || "4".equals(PublicConfig.simMenuListValue))
		deleteLocalSmsInfo();
	    else if (SmsConfigInfo.treeNodeName.equalsIgnoreCase(
		    lb.getOperation_3_Local())
		    || SmsConfigInfo.treeNodeName
			    .equalsIgnoreCase(lb.getOperation_3_Sim()))
		// Empty folder
		removeAllSms();

	    else
	    {// Local folder: delete directly or move to the trash
		// shiftFlag selects permanent deletion over the move to LocalTrash.xml. Both branches
		// clear it, so it affects only this one request.
		if (SmsConfigInfo.shiftFlag)
		{
		    deleteLocalSmsInfo();
		    SmsConfigInfo.shiftFlag = false;
		} else
		// Move to the trash
		{
		    removeToLocalDelete();
		    SmsConfigInfo.shiftFlag = false;
		}

	    }

	}
	// Runs whether or not the dialog was confirmed, and without waiting for any worker started
	// above. With no rows selected, the action buttons are disabled; the call button is disabled
	// only when isLoadCall() returns true.
	if (smsCon.boxTable.getSelectedRowCount() <= 0)
	{
	    smsCon.delSmsButton.setEnabled(false);
	    smsCon.sendSmsButton.setEnabled(false);
	    smsCon.replySmsButton.setEnabled(false);
	    smsCon.forwardSmsButton.setEnabled(false);
	    if (smsCon.appFrame.isLoadCall())
		smsCon.callSmsButton.setEnabled(false);
	}
	// Queues the repaint of table and tree on the event thread instead of painting from the
	// caller's thread.
	SwingUtilities.invokeLater(new Runnable()
	{
	    public void run()
	    {
		smsCon.boxTable.updateUI();
		smsCon.smsTree.updateUI();
	    }
	});

    }

    /**
     * Deletes the selected messages of all local folders.
     */
    private void removeAllSms()
    {

	// The selected view indexes are used directly as indexes into smsCon.rowContent, so rowContent
	// must hold the rows in the same order as the table.
	int[] row = smsCon.boxTable.getSelectedRows();
	rowsAllSms = smsCon.rowContent;
	for (int n = 0; n < row.length; n++) // Collect the selected rows
	{

	    Vector rowInfo = (Vector) rowsAllSms.get(row[n]);
	    // Keeps the whole row because the worker needs two columns from it: column 7 picks the
	    // folder file and column 3 holds the id.
	    smsIdList.add(rowInfo);
	}
	// The progress range runs from 0 to the number of selected rows; the panel gets a new JFrame
	// as its owner.
	final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0,
		smsIdList.size());
	test.jProgressBar.setString("0%");
	// With a single message there is nothing to interrupt, so cancel is enabled only for two or
	// more.
	if (smsIdList.size() <= 1)
	{
	    test.canceljButton.setEnabled(false);
	} else
	{
	    test.canceljButton.setEnabled(true);
	}

	// Cleared before the worker starts. The loop tests it before each message, so a cancel stops
	// after the message in progress, and the finishing steps after the loop still run.
	test.stopFlag = false;
	try
	{
	    XMLTool.setImportExport(true);// setting Import Export begin an end flag
	    // Deletes on a background thread so the progress panel can update. Everything after the
	    // loop, including the table reload, also runs on this thread.
	    Thread thread = new Thread(new Runnable()
	    {
		public void run()
		{
		    try
		    {

			for (int n = 0; n < smsIdList.size(); n++)
			{
			    try
			    {
				if (test.stopFlag)
				    break;
				Vector addInfo = (Vector) smsIdList.get(n);
				// Column 7 is the folder index. A value that is not an integer throws
				// NumberFormatException; the inner catch prints it and moves on to the next
				// message without counting it.
				int tempAddBoxIndex = Integer
					.parseInt(addInfo.get(7).toString());
				// Each message opens its own XMLTool on its own folder file, because rows in this
				// view can come from different folders. Any index other than 0 to 5 falls back to
				// LocalDraft.xml, the same as 0.
				switch (tempAddBoxIndex)
				{
				case 0: // Draft box
				    comm = new XMLTool(
					    ParameterConfigServer.userdata_dir
						    + "userdata/sim"
						    + "/LocalDraft.xml",
					    true);
				    break;
				case 1: // Favorite box
				    comm = new XMLTool(
					    ParameterConfigServer.userdata_dir
						    + "userdata/sim"
						    + "/LocalFavorite.xml",
					    true);
				    break;
				case 2: // Trash box
				    comm = new XMLTool(
					    ParameterConfigServer.userdata_dir
						    + "userdata/sim"
						    + "/LocalTrash.xml",
					    true);
				    break;
				case 3: // Inbox
				    comm = new XMLTool(
					    ParameterConfigServer.userdata_dir
						    + "userdata/sim"
						    + "/LocalInbox.xml",
					    true);
				    break;
				case 4: // Report box
				    comm = new XMLTool(
					    ParameterConfigServer.userdata_dir
						    + "userdata/sim"
						    + "/LocalReport.xml",
					    true);
				    break;
				case 5: // Send box
				    comm = new XMLTool(
					    ParameterConfigServer.userdata_dir
						    + "userdata/sim"
						    + "/LocalSendBox.xml",
					    true);

				    break;
				default: // Draft box
				    comm = new XMLTool(
					    ParameterConfigServer.userdata_dir
						    + "userdata/sim"
						    + "/LocalDraft.xml",
					    true);
				}
				Tools.logToControl("out", "======================:"
					+ "[root/local[@id=\""
					+ addInfo.get(3).toString() + "\"]");

				// For an id of 17 the path is root/local[@id="17"]. The count rises only when
				// batchDeleteNode returns true, so ids that are not found leave the progress below
				// the total.
				if (comm.batchDeleteNode("root/local[@id=\""
					+ addInfo.get(3).toString() + "\"]"))
				    sumFlag = sumFlag + 1;

				// Saved after every message, because the next message may belong to a different
				// file and comm is replaced then.
				comm.saveFile();
				// Shows progress as successes over total, for example 3/5 after three successful
				// deletes out of five selected rows.
				test.countjLabel.setText(String.valueOf(sumFlag)
					+ "/"
					+ String.valueOf(smsIdList.size()));
				test.jProgressBar.setValue(sumFlag);
				test.jProgressBar.setString(Tools
					.returnPercent(sumFlag,
						smsIdList.size()));
			    } catch (Exception eee)
			    {
				eee.printStackTrace();
			    }
			}

		    } catch (Exception ex)
		    {
			ex.printStackTrace();
		    }

		    // Runs after the loop ends or is cancelled. filePath is passed as null because this
		    // reload reads every local folder.
		    setAllLocalSmsTableModel("localAll", null);

		    // Must follow the reload: the new search listener is built from the rowContent that
		    // setAllLocalSmsTableModel has just assigned.
		    changeLinstener();

		    setBoxInfoContent(lb.getOperation_3_Local());

		    SmsTreeSelectionListener.draftFlag = false;
		    // Relabels the cancel button with the OK text and enables it, even for a single
		    // message where it started disabled.
		    test.canceljButton.setText(lb
			    .getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK());
		    test.canceljButton.setEnabled(true);
		    SmsTreeTransferHandler.setPauseTime();
		    // Update the SMS indicator from the unread count
		    int count = NewSimTipServer
			    .queryNotReadSimCount(new HashMap());
		    // A positive unread count sets smsflashFlag and loads the image named by cb after
		    // NetworkThread.path; otherwise the icon is loaded from the bare path and smsflashFlag
		    // is left unchanged.
		    if (count > 0)
		    {
			PublicConfig.smsflashFlag = true;
			af.rigthSmsJlabel.setIcon(Tools
				.pictureLevelRetroflexion(NetworkThread.path
					+ cb.getImages_SimFlush()));
		    } else
		    {
			af.rigthSmsJlabel.setIcon(Tools
				.pictureLevelRetroflexion(NetworkThread.path));
		    }
		    // Clears the shared reference once the loop has saved every file it touched.
		    comm = null;
		    test.dispose();
		}
	    });
	    thread.start();
	    // The panel is shown on the event thread after the worker has already been started, so the
	    // loop does not wait for the panel to appear.
	    EventQueue.invokeLater(new Runnable()
	    {
		public void run()
		{
		    test.setVisible(true);
		}
	    });

	} catch (Exception ex)
	{
	    // Only exceptions thrown while preparing and starting the worker land here; exceptions
	    // inside the worker are printed by its own catch blocks.
	    log.info("delete sms xml file failed : " + ex.getMessage());
	}

    }

    /**
     * Moves the selected local messages to the trash.
     */
    private void removeToLocalDelete()
    {

	int[] row = smsCon.boxTable.getSelectedRows();
	Vector rowsSms = smsCon.rowContent;
	deleteContent = new Vector();
	for (int n = 0; n < row.length; n++) // Collect the ids of the selected rows
	{

	    // Fills smsIdList and deleteContent in the same order, so index n of one matches index n
	    // of the other inside the worker.
	    Vector rowInfo = (Vector) rowsSms.get(row[n]);
	    smsIdList.add(rowInfo.get(3).toString());
	    deleteContent.add(rowInfo);
	}
	final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0,
		smsIdList.size());
	test.jProgressBar.setString("0%");
	if (smsIdList.size() <= 1)
	{
	    test.canceljButton.setEnabled(false);
	} else
	{
	    test.canceljButton.setEnabled(true);
	}

	test.stopFlag = false;
	try
	{
	    XMLTool.setImportExport(true);// setting Import Export begin an end flag

	    // SaveSelectNodePath names the file of the selected local folder. Both XMLTool objects are
	    // opened once here and shared by every iteration.
	    comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
	    rubbishComm = new XMLTool(ParameterConfigServer.userdata_dir
		    + "userdata/sim/LocalTrash.xml");
	    Thread thread = new Thread(new Runnable()
	    {
		public void run()
		{
		    for (int n = 0; n < smsIdList.size(); n++)
		    {

			if (test.stopFlag)
			    break;

			// comm.batchDeleteNode() Return true Indicates that the delete is successful
			boolean deleteFlag = false;
			// The copy into the trash is made only after the node has been removed from the source
			// folder.
			deleteFlag = comm.batchDeleteNode("root/local[@id=\""
				+ smsIdList.get(n).toString() + "\"]");
			Tools.logToControl("out", "root/local[@id=\""
				+ smsIdList.get(n).toString() + "\"]"
				+ deleteFlag);
			if (deleteFlag)
			{
			    boolean addContentFlag = false;
			    Vector content = (Vector) deleteContent.get(n);
			    // Values line up with SmsConfigInfo.PROPERTIES_NAME by position: 0 is a new
			    // transaction id; 1, 2 and 3 come from columns 4, 8 and 1; 4 is the date from
			    // column 2; 5 and 6 come from columns 5 and 6; and 7 is the folder index.
			    String[] strPropertiesValue = new String[SmsConfigInfo.PROPERTIES_NAME.length];
			    strPropertiesValue[0] = String
				    .valueOf(Tools.getTransactionID());
			    strPropertiesValue[1] = Tools.checkNull(content
				    .get(4));
			    strPropertiesValue[2] = Tools.checkNull(content
				    .get(8));
			    strPropertiesValue[3] = Tools.checkNull(content
				    .get(1));
			    // The table holds the date as text in PublicConfig.dateTimeFormat; it is parsed to
			    // a long and written to the trash entry as a decimal string.
			    long l = DateFormatUtil
				    .stringParselong(
					    Tools.checkNull(content.get(2)),
					    PublicConfig.dateTimeFormat);
			    strPropertiesValue[4] = String.valueOf(l);
			    strPropertiesValue[5] = Tools.checkNull(content
				    .get(5));
			    strPropertiesValue[6] = Tools.checkNull(content
				    .get(6));
			    // Folder index 2 matches case 2 in removeAllSms, which opens LocalTrash.xml for
			    // such rows.
			    strPropertiesValue[7] = "2";
			    addContentFlag = rubbishComm
				    .createNodePropertiesValueToDoc("root/local",
					    SmsConfigInfo.PROPERTIES_NAME,
					    strPropertiesValue); // Add the message to the trash file
			    Tools.logToControl("out", "addContentFlag:"
				    + addContentFlag);
			    // Counted only when both steps succeed. A message removed from the source whose
			    // trash entry fails is still removed once comm is saved.
			    if (addContentFlag)
				sumFlag = sumFlag + 1;
			}
			test.countjLabel
				.setText(String.valueOf(sumFlag) + "/"
					+ String.valueOf(smsIdList.size()));
			test.jProgressBar.setValue(sumFlag);
			test.jProgressBar.setString(Tools.returnPercent(
				sumFlag, smsIdList.size()));
		    }

		    // Both files are written once after the loop, also after a cancel, so the messages
		    // handled before the cancel stay moved.
		    comm.saveFile();
		    rubbishComm.saveFile();
		    comm = null;
		    rubbishComm = null;
		    // Reloads only the current folder's file into the table.
		    setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);

		    test.canceljButton.setText(lb
			    .getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK());
		    test.canceljButton.setEnabled(true);
		    SmsTreeTransferHandler.setPauseTime();
		    // Update the SMS indicator from the unread count
		    int count = NewSimTipServer
			    .queryNotReadSimCount(new HashMap());
		    if (count > 0)
		    {
			PublicConfig.smsflashFlag = true;
			af.rigthSmsJlabel.setIcon(Tools
				.pictureLevelRetroflexion(NetworkThread.path
					+ cb.getImages_SimFlush()));
		    } else
		    {
			af.rigthSmsJlabel.setIcon(Tools
				.pictureLevelRetroflexion(NetworkThread.path));
		    }
		    test.dispose();
		}
	    });
	    thread.start();
	    EventQueue.invokeLater(new Runnable()
	    {
		public void run()
		{
		    test.setVisible(true);
		}
	    });

	} catch (Exception ex)
	{
	    log.info("delete sms xml file failed : " + ex.getMessage());
	}

    }

    /**
     * Deletes the selected messages from the current local folder.
     */
    private void deleteLocalSmsInfo()
    {
	int[] row = smsCon.boxTable.getSelectedRows();
	Tools.logToControl("err",
		"=================deleteSelectCardSmsInfo================1111===========row="
			+ row.length);
	Vector rowsSms = smsCon.rowContent;
	for (int n = 0; n < row.length; n++) // Collect the ids of the selected rows
	{

	    Vector rowInfo = (Vector) rowsSms.get(row[n]);
	    // Column 3 holds the id that is matched against the id attribute of the root/local nodes.
	    smsIdList.add(rowInfo.get(3).toString());
	}
	final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0,
		smsIdList.size());
	test.jProgressBar.setString("0%");
	if (smsIdList.size() <= 1)
	{
	    test.canceljButton.setEnabled(false);
	} else
	{
	    test.canceljButton.setEnabled(true);
	}

	test.stopFlag = false;
	try
	{
	    XMLTool.setImportExport(true);// setting Import Export begin an end flag

	    // One XMLTool on the selected folder file serves every id in the loop.
	    comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
	    Thread thread = new Thread(new Runnable()
	    {
		public void run()
		{
		    for (int n = 0; n < smsIdList.size(); n++)
		    {

			if (test.stopFlag)
			    break;

			// Uses deleteNode rather than batchDeleteNode, which the other two local routines use.
			// For id 17 the path is root/local[@id="17"], and only a true result advances the
			// count.
			if (comm.deleteNode("root/local[@id=\"" + smsIdList.get(n).toString()
				+ "\"]"))
			    sumFlag = sumFlag + 1;

			test.countjLabel
				.setText(String.valueOf(sumFlag) + "/"
					+ String.valueOf(smsIdList.size()));
			test.jProgressBar.setValue(sumFlag);
			test.jProgressBar.setString(Tools.returnPercent(
				sumFlag, smsIdList.size()));
		    }

		    // Reloads the table from the same SaveSelectNodePath file once the loop has ended or
		    // been cancelled.
		    setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);

		    test.canceljButton.setText(lb
			    .getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK());
		    test.canceljButton.setEnabled(true);
		    SmsTreeTransferHandler.setPauseTime();
		    // Update the SMS indicator from the unread count
		    int count = NewSimTipServer
			    .queryNotReadSimCount(new HashMap());
		    if (count > 0)
		    {
			PublicConfig.smsflashFlag = true;
			af.rigthSmsJlabel.setIcon(Tools
				.pictureLevelRetroflexion(NetworkThread.path
					+ cb.getImages_SimFlush()));
		    } else
		    {
			af.rigthSmsJlabel.setIcon(Tools
				.pictureLevelRetroflexion(NetworkThread.path));
		    }
		    test.dispose();
		}
	    });
	    thread.start();
	    EventQueue.invokeLater(new Runnable()
	    {
		public void run()
		{
		    test.setVisible(true);
		}
	    });

	} catch (Exception ex)
	{
	    log.info("delete sms xml file failed : " + ex.getMessage());
	}
    }

    /**
     * Deletes the selected messages from the SIM card.
     */
    public void deleteSelectCardSmsInfo()
    {
	// Set to true here, although this routine's loop stops on test.stopFlag and does not read
	// cycleFlag.
	ParameterConfigServer.cycleFlag = true;
	int[] row = smsCon.boxTable.getSelectedRows();
	Tools.logToControl("err", "===execute==deleteSelectCardSmsInfo===========");
	Vector rowsSms = smsCon.rowContent;
	Tools.logToControl("err",
		"=================deleteSelectCardSmsInfo================2222===========rowsSms="
			+ rowsSms);
	Tools.logToControl("err",
		"=================deleteSelectCardSmsInfo================33333===========rowsSms="
			+ rowsSms.size());
	for (int n = 0; n < row.length; n++) // Collect the indexes of the selected rows
	{
	    Tools.logToControl("err",
		    "=================deleteSelectCardSmsInfo================44444===========row="
			    + row);
	    Tools.logToControl("err",
		    "=================deleteSelectCardSmsInfo================5555===========row[rowIndex]="
			    + row[n]);
	    Tools.logToControl("err",
		    "=================deleteSelectCardSmsInfo================6666===========rowsSms.get(row[rowIndex]="
			    + rowsSms.get(row[n]));
	    Vector rowInfo = (Vector) rowsSms.get(row[n]);
	    Tools.logToControl("out", "======rowInfo==============" + rowInfo);
	    // Column 5 holds the value sent to deleteMessage as "index" and compared with column 5 of
	    // the cached rows.
	    smsIdList.add(rowInfo.get(5).toString());
	}
	final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0,
		smsIdList.size());
	test.jProgressBar.setString("0%");
	if (smsIdList.size() <= 1)
	{
	    test.canceljButton.setEnabled(false);
	} else
	{
	    test.canceljButton.setEnabled(true);
	}
	try
	{

	    Thread thread = new Thread(new Runnable()
	    {
		public void run()
		{

		    for (int n = 0; n < smsIdList.size(); n++)
		    {

			if (test.stopFlag)
			    break;
			map = new HashMap();
			map.put("index", smsIdList.get(n));
			// The menu value picks the box interface: 6 uses the inbox one, while 7 and 12 use the
			// send box one.
			if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue))
			{
			    ISimInboxInter dd = SmsObjectFactory
				    .getSmsObjectFactory().getISimInboxInterImpl();
			    deleteFlag = dd.deleteMessage(map);
			}
			if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue))
			{
			    ISimSendBox dd = SmsObjectFactory.getSmsObjectFactory()
				    .getISimSendBoxImpl();
			    deleteFlag = dd.deleteMessage(map);
			}
			if ("12".equalsIgnoreCase(PublicConfig.simMenuListValue))
			{
			    ISimSendBox dd = SmsObjectFactory.getSmsObjectFactory()
				    .getISimSendBoxImpl();
			    deleteFlag = dd.deleteMessage(map);
			}

			// On success the message is dropped from the cached lists so the rebuilt table no
			// longer shows it. Rows match when checkNull of column 5 equals checkNull of the
			// index, ignoring case.
			if (deleteFlag)
			{
			    List listSmsinfo = null;
			    List list0 = null;

			    if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue))
			    {// Remove from the cached inbox list

				list0 = commonMethodBySMS.readSMSList;
				for (int m = 0; m < list0.size(); m++)
				{
				    listSmsinfo = (List) list0.get(m);
				    if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
					    Tools.checkNull(listSmsinfo.get(5))))
				    {
					commonMethodBySMS.readSMSList.remove(listSmsinfo);
				    }
				}
			    } else if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue))
			    {
				list0 = commonMethodBySMS.sendSMSList;
				for (int m = 0; m < list0.size(); m++)
				{
				    listSmsinfo = (List) list0.get(m);
				    if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
					    Tools.checkNull(listSmsinfo.get(5))))
				    {
					commonMethodBySMS.sendSMSList.remove(listSmsinfo);
				    }
				}
			    } else
			    {// Remove from both cached lists
				// Any menu value other than 6 or 7, such as 12, searches both cached lists.
				list0 = commonMethodBySMS.readSMSList;
				for (int m = 0; m < list0.size(); m++)
				{
				    listSmsinfo = (List) list0.get(m);
				    if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
					    Tools.checkNull(listSmsinfo.get(5))))
				    {
					commonMethodBySMS.readSMSList.remove(listSmsinfo);
				    }
				}
				list0 = commonMethodBySMS.sendSMSList;
				for (int m = 0; m < list0.size(); m++)
				{
				    listSmsinfo = (List) list0.get(m);
				    if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
					    Tools.checkNull(listSmsinfo.get(5))))
				    {
					commonMethodBySMS.sendSMSList.remove(listSmsinfo);
				    }
				}
			    }
			    // Counted on every successful deleteMessage, whether or not a cached row matched.
			    sumFlag = sumFlag + 1;

			}
			test.countjLabel
				.setText(String.valueOf(sumFlag) + "/"
					+ String.valueOf(smsIdList.size()));
			test.jProgressBar.setValue(sumFlag);
			test.jProgressBar.setString(Tools.returnPercent(sumFlag,
				smsIdList.size()));
		    }
		    List readSMSList = null;
		    List unSendSMSList = null;
		    List coloumVector = null;
		    // Rebuilds the rows from the cache. Value 6 copies the inbox list and 7 copies the
		    // send list. Any other value sorts each list and appends the sorted send list to the
		    // sorted inbox list. The whole result is sorted once more below.
		    if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue))
		    {
			readSMSList = commonMethodBySMS.readSMSList;
			coloumVector = new ArrayList();
			for (int i = 0; i < readSMSList.size(); i++)
			{
			    coloumVector.add(readSMSList.get(i));
			}
		    } else if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue))
		    {
			unSendSMSList = commonMethodBySMS.sendSMSList;
			coloumVector = new ArrayList();
			for (int i = 0; i < unSendSMSList.size(); i++)
			{
			    coloumVector.add(unSendSMSList.get(i));
			}
		    } else
		    {
			coloumVector = new ArrayList();
			readSMSList = commonMethodBySMS.readSMSList;
			coloumVector = Tools.sortSimContent(readSMSList);

			unSendSMSList = commonMethodBySMS.sendSMSList;
			coloumVector.addAll(Tools.sortSimContent(unSendSMSList));

		    }
		    // Rebuild the table from the remaining messages
		    List localAll = coloumVector;
		    Vector sumRowContent = Tools.sortSimContent(localAll);
		    // Replaces rowContent, so row indexes read later by other code refer to the remaining
		    // messages.
		    smsCon.rowContent = sumRowContent;
		    smsCon.tableHeader = SmsContentPanel.getTableHeader();
		    // Keep the current column widths
		    List temp = Tools.getTableWidth(smsCon.boxTable);
		    // Widths are read before the new model is set and reapplied right after, because
		    // setModel on a JTable recreates its columns.
		    TableModel defaultTableModel = new SmsTableModel(
			    smsCon.rowContent, smsCon.tableHeader);
		    smsCon.boxTable.setModel(defaultTableModel);
		    Tools.setTableWidth(smsCon.boxTable, temp);
		    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		    // Set button and the text area
		    Tools.setSmsButtonAndTextArea(smsCon);

		    test.canceljButton.setText(lb
			    .getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK());
		    test.canceljButton.setEnabled(true);
		    SmsTreeTransferHandler.setPauseTime();
		    // Reset the stored selection row
		    SmsListSelectionListener.selectionCount = 0;
		    test.dispose();

		    // Calls the diagnosis refresh once, after all deletions and the table rebuild.
		    QueryDiagnosisInfoManage
			    .refreshDoctorByAddDeleteSimInfo();

		    new SmsListSelectionListener().tipShow();

		    // The 100 ms sleep runs on the event thread, so the table repaint comes at least 100
		    // ms after this task is taken from the queue.
		    SwingUtilities.invokeLater(new Runnable()
		    {
			public void run()
			{
			    try
			    {
				Thread.sleep(100);
			    } catch (InterruptedException e)
			    {
				e.printStackTrace();
			    }
			    smsCon.boxTable.updateUI();
			}
		    });
		}
	    });
	    thread.start();
	    EventQueue.invokeLater(new Runnable()
	    {
		public void run()
		{
		    try
		    {
			// Exceptions while showing the panel are ignored; the worker keeps running either way.
			if (test != null)
			    test.setVisible(true);
		    } catch (Exception e)
		    {
		    }
		}
	    });

	} catch (Exception ex)
	{
	    ex.printStackTrace();
	}

    }

    /**
     * Deletes the selected messages of both SIM boxes.
     */
    public void deleteSimSelectSms()
    {
	// Set to true before the worker starts. The loop ends early if other code clears it, and this
	// check takes the place of the stopFlag check used in the other routines.
	ParameterConfigServer.cycleFlag = true;
	int[] row = smsCon.boxTable.getSelectedRows();

	Vector rowsSms = smsCon.rowContent;
	for (int n = 0; n < row.length; n++) // Collect the indexes of the selected rows
	{

	    Vector rowInfo = (Vector) rowsSms.get(row[n]);
	    smsIdList.add(rowInfo.get(5).toString());
	}
	final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0,
		smsIdList.size());
	test.jProgressBar.setString("0%");
	if (smsIdList.size() <= 1)
	{
	    test.canceljButton.setEnabled(false);
	} else
	{
	    test.canceljButton.setEnabled(true);
	}
	try
	{

	    Thread thread = new Thread(new Runnable()
	    {
		public void run()
		{

		    for (int n = 0; n < smsIdList.size(); n++)
		    {
			if (!ParameterConfigServer.cycleFlag)
			{
			    break;
			}
			map = new HashMap();
			map.put("index", smsIdList.get(n));

			// The inbox interface is used for every selected index, whichever box the row came
			// from.
			ISimInboxInter dd = SmsObjectFactory.getSmsObjectFactory()
				.getISimInboxInterImpl();
			deleteFlag = dd.deleteMessage(map);

			if (deleteFlag)
			{
			    List listSmsinfo = null;
			    List list0 = null;
			    // Both cached lists are searched because this view mixes inbox and send rows.
			    list0 = commonMethodBySMS.readSMSList;
			    for (int m = 0; m < list0.size(); m++)
			    {
				listSmsinfo = (List) list0.get(m);
				if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
					Tools.checkNull(listSmsinfo.get(5))))
				{
				    commonMethodBySMS.readSMSList.remove(listSmsinfo);
				}
			    }
			    list0 = commonMethodBySMS.sendSMSList;
			    for (int m = 0; m < list0.size(); m++)
			    {
				listSmsinfo = (List) list0.get(m);
				if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
					Tools.checkNull(listSmsinfo.get(5))))
				{
				    commonMethodBySMS.sendSMSList.remove(listSmsinfo);
				}
			    }

			    sumFlag = sumFlag + 1;

			}
			test.countjLabel
				.setText(String.valueOf(sumFlag) + "/"
					+ String.valueOf(smsIdList.size()));
			test.jProgressBar.setValue(sumFlag);
			test.jProgressBar.setString(Tools.returnPercent(sumFlag,
				smsIdList.size()));
		    }
		    List readSMSList = null;
		    List unSendSMSList = null;
		    List coloumVector = null;
		    // Unlike the single-box routine, the two lists are joined unsorted here and sorted
		    // once by sortSimContent.
		    readSMSList = commonMethodBySMS.readSMSList;
		    coloumVector = new ArrayList();
		    for (int i = 0; i < readSMSList.size(); i++)
		    {
			coloumVector.add(readSMSList.get(i));
		    }

		    unSendSMSList = commonMethodBySMS.sendSMSList;
		    for (int i = 0; i < unSendSMSList.size(); i++)
		    {
			coloumVector.add(unSendSMSList.get(i));
		    }

		    // Rebuild the table from the remaining messages
		    List localAll = coloumVector;
		    Vector sumRowContent = Tools.sortSimContent(localAll);
		    smsCon.rowContent = sumRowContent;
		    smsCon.tableHeader = SmsContentPanel.getTableHeader();
		    // Keep the current column widths
		    List temp = Tools.getTableWidth(smsCon.boxTable);
		    TableModel defaultTableModel = new SmsTableModel(
			    smsCon.rowContent, smsCon.tableHeader);
		    smsCon.boxTable.setModel(defaultTableModel);
		    Tools.setTableWidth(smsCon.boxTable, temp);
		    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		    // Set button and the text area
		    Tools.setSmsButtonAndTextArea(smsCon);

		    test.canceljButton.setText(lb
			    .getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK());
		    test.canceljButton.setEnabled(true);
		    SmsTreeTransferHandler.setPauseTime();
		    // Reset the stored selection row
		    SmsListSelectionListener.selectionCount = 0;
		    test.dispose();

		    // The same delayed repaint as in the single-box routine, queued before the diagnosis
		    // refresh below.
		    SwingUtilities.invokeLater(new Runnable()
		    {
			public void run()
			{
			    try
			    {
				Thread.sleep(100);
			    } catch (InterruptedException e)
			    {
				e.printStackTrace();
			    }
			    smsCon.boxTable.updateUI();
			}
		    });

		    QueryDiagnosisInfoManage
			    .refreshDoctorByAddDeleteSimInfo();
		}
	    });
	    thread.start();
	    EventQueue.invokeLater(new Runnable()
	    {
		public void run()
		{
		    try
		    {
			if (test != null)
			    test.setVisible(true);
		    } catch (Exception e)
		    {
		    }
		}
	    });

	} catch (Exception ex)
	{
	    ex.printStackTrace();
	}

    }

    /**
     * Deletes the selected messages of both device boxes.
     */
    public void deleteDeviceSelectSms()
    {
	int[] row = smsCon.boxTable.getSelectedRows();
	// Allow the delete loop to run
	ParameterConfigServer.cycleFlag = true;
	Vector rowsSms = smsCon.rowContent;
	for (int n = 0; n < row.length; n++) // Collect the indexes of the selected rows
	{

	    Vector rowInfo = (Vector) rowsSms.get(row[n]);
	    smsIdList.add(rowInfo.get(5).toString());
	}
	final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0,
		smsIdList.size());
	test.jProgressBar.setString("0%");
	if (smsIdList.size() <= 1)
	{
	    test.canceljButton.setEnabled(false);
	} else
	{
	    test.canceljButton.setEnabled(true);
	}
	try
	{

	    Thread thread = new Thread(new Runnable()
	    {
		public void run()
		{

		    for (int n = 0; n < smsIdList.size(); n++)
		    {

			if (!ParameterConfigServer.cycleFlag)
			{
			    break;
			}

			map = new HashMap();
			map.put("index", smsIdList.get(n));

			// Every index goes to the device inbox interface. The matching row is then removed
			// from NetworkThread.cdmaMsgList and from DeviceShortMessageImplByCDMA.outBoxList
			// alike.
			IDeviceInboxInter dd = SmsObjectFactory.getSmsObjectFactory()
				.getIDeviceInboxInterImpl();
			deleteFlag = dd.deleteMessage(map);

			if (deleteFlag)
			{
			    List listSmsinfo = null;
			    List list0 = null;

			    list0 = NetworkThread.cdmaMsgList;

			    for (int m = 0; m < list0.size(); m++)
			    {
				listSmsinfo = (List) list0.get(m);
				if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
					Tools.checkNull(listSmsinfo.get(5))))
				{
				    NetworkThread.cdmaMsgList.remove(listSmsinfo);
				}
			    }
			    list0 = DeviceShortMessageImplByCDMA.outBoxList;

			    for (int m = 0; m < list0.size(); m++)
			    {
				listSmsinfo = (List) list0.get(m);
				if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
					Tools.checkNull(listSmsinfo.get(5))))
				{
				    DeviceShortMessageImplByCDMA.outBoxList
					    .remove(listSmsinfo);
				}
			    }
			    sumFlag = sumFlag + 1;

			}
			test.countjLabel
				.setText(String.valueOf(sumFlag) + "/"
					+ String.valueOf(smsIdList.size()));
			test.jProgressBar.setValue(sumFlag);
			test.jProgressBar.setString(Tools.returnPercent(sumFlag,
				smsIdList.size()));
		    }
		    List readSMSList = null;
		    List unSendSMSList = null;
		    Vector coloumVector = null;

		    // Rebuild the table from the remaining device messages
		    coloumVector = new Vector();

		    readDeviceList = NetworkThread.cdmaMsgList;
		    if (readDeviceList.size() > 0)
		    {
			for (int i = 0; i < readDeviceList.size(); i++)
			{
			    // Vector and other List entries are both added unchanged; the casts only fix the
			    // declared argument type.
			    if (readDeviceList.get(i) instanceof Vector)
				coloumVector.add((Vector) readDeviceList.get(i));
			    else
				coloumVector.add((List) readDeviceList.get(i));
			}
		    }

		    if (DeviceShortMessageImplByCDMA.outBoxList.size() > 0)
		    {
			for (int i = 0; i < DeviceShortMessageImplByCDMA.outBoxList
				.size(); i++)
			{
			    coloumVector
				    .add((Vector) DeviceShortMessageImplByCDMA.outBoxList
					    .get(i));
			}
		    }

		    Vector localAll = coloumVector;
		    // The combined inbox and outbox rows are sorted into one list before they become the
		    // new rowContent.
		    Vector sumRowContent = Tools.sortSimContent(localAll);
		    smsCon.rowContent = sumRowContent;

		    smsCon.tableHeader = SmsContentPanel.getTableHeader();
		    List temp = Tools.getTableWidth(smsCon.boxTable);
		    TableModel defaultTableModel = new SmsTableModel(
			    smsCon.rowContent, smsCon.tableHeader);
		    smsCon.boxTable.setModel(defaultTableModel);
		    Tools.setTableWidth(smsCon.boxTable, temp);
		    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		    Tools.setSmsButtonAndTextArea(smsCon);
		    smsCon.boxTable.updateUI();

		    test.canceljButton.setText(lb
			    .getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK());
		    test.canceljButton.setEnabled(true);
		    SmsTreeTransferHandler.setPauseTime();
		    // Reset the stored selection row
		    SmsListSelectionListener.selectionCount = 0;
		    test.dispose();
		}
	    });
	    thread.start();

	    EventQueue.invokeLater(new Runnable()
	    {
		public void run()
		{
		    // Repaints the table on the event thread before the progress panel becomes visible.
		    smsCon.boxTable.updateUI();
		    test.setVisible(true);
		}
	    });

	} catch (Exception ex)
	{
	    ex.printStackTrace();
	}
    }

    /**
     * Deletes the selected messages from the device inbox or outbox.
     */
    public void deleteDeviceInfo()
    {
	int[] row = smsCon.boxTable.getSelectedRows();
	// Allow the delete loop to run
	ParameterConfigServer.cycleFlag = true;
	Vector rowsSms = smsCon.rowContent;
	for (int n = 0; n < row.length; n++) // Collect the indexes of the selected rows
	{

	    Vector rowInfo = (Vector) rowsSms.get(row[n]);
	    smsIdList.add(rowInfo.get(5).toString());
	}
	final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0,
		smsIdList.size());
	test.jProgressBar.setString("0%");
	if (smsIdList.size() <= 1)
	{
	    test.canceljButton.setEnabled(false);
	} else
	{
	    test.canceljButton.setEnabled(true);
	}

	test.stopFlag = false;
	try
	{

	    Thread thread = new Thread(new Runnable()
	    {
		public void run()
		{

		    for (int n = 0; n < smsIdList.size(); n++)
		    {
			if (test.stopFlag)
			    break;

			map = new HashMap();
			map.put("index", smsIdList.get(n));
			// Value 8 deletes through the device inbox interface and 9 through the send box one.
			// The cache clean-up below follows the same choice and treats any value other than 8
			// as the outbox.
			if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
			{
			    IDeviceInboxInter dd = SmsObjectFactory
				    .getSmsObjectFactory().getIDeviceInboxInterImpl();
			    deleteFlag = dd.deleteMessage(map);

			}
			if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue))
			{
			    IDeviceSendboxInter dd = SmsObjectFactory
				    .getSmsObjectFactory().getIDeviceSendboxInterImpl();
			    deleteFlag = dd.deleteMessage(map);
			}

			if (deleteFlag)
			{
			    List listSmsinfo = null;
			    List list0 = null;
			    if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
			    {
				list0 = NetworkThread.cdmaMsgList;
				for (int m = 0; m < list0.size(); m++)
				{
				    listSmsinfo = (List) list0.get(m);
				    if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
					    Tools.checkNull(listSmsinfo.get(5))))
				    {
					NetworkThread.cdmaMsgList.remove(listSmsinfo);
				    }
				}
			    } else
			    {
				list0 = DeviceShortMessageImplByCDMA.outBoxList;
				for (int m = 0; m < list0.size(); m++)
				{
				    listSmsinfo = (List) list0.get(m);
				    if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
					    Tools.checkNull(listSmsinfo.get(5))))
				    {
					DeviceShortMessageImplByCDMA.outBoxList
						.remove(listSmsinfo);
				    }
				}
			    }
			    sumFlag = sumFlag + 1;

			}
			test.countjLabel
				.setText(String.valueOf(sumFlag) + "/"
					+ String.valueOf(smsIdList.size()));
			test.jProgressBar.setValue(sumFlag);
			test.jProgressBar.setString(Tools.returnPercent(sumFlag,
				smsIdList.size()));
		    }
		    List readSMSList = null;
		    List unSendSMSList = null;
		    Vector coloumVector = null;
		    if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
		    {
			coloumVector = new Vector();
			readDeviceList = NetworkThread.cdmaMsgList;
			for (int i = 0; i < readDeviceList.size(); i++)
			{
			    // An entry that throws stops the copy, so the table then shows only the entries
			    // before it.
			    try
			    {
				if (readDeviceList.get(i) instanceof Vector)
				    coloumVector.add((Vector) readDeviceList.get(i));
				else
				    coloumVector.add((List) readDeviceList.get(i));
			    } catch (Exception ex)
			    {
				ex.printStackTrace();
				break;
			    }
			}
		    } else
		    {
			coloumVector = new Vector();
			for (int i = 0; i < DeviceShortMessageImplByCDMA.outBoxList
				.size(); i++)
			{
			    try
			    {
				if (DeviceShortMessageImplByCDMA.outBoxList.get(i) instanceof Vector)
				    coloumVector
					    .add((Vector) DeviceShortMessageImplByCDMA.outBoxList
						    .get(i));
				else
				    coloumVector
					    .add((List) DeviceShortMessageImplByCDMA.outBoxList
						    .get(i));
			    } catch (Exception ex)
			    {
				ex.printStackTrace();
				break;
			    }
			}
		    }

		    // Rebuild the table from the remaining messages
		    Vector localAll = coloumVector;
		    Vector sumRowContent = Tools.sortSimContent(localAll);
		    smsCon.rowContent = sumRowContent;

		    smsCon.tableHeader = SmsContentPanel.getTableHeader();
		    // Keep the current column widths
		    List temp = Tools.getTableWidth(smsCon.boxTable);
		    TableModel defaultTableModel = new SmsTableModel(
			    smsCon.rowContent, smsCon.tableHeader);
		    smsCon.boxTable.setModel(defaultTableModel);
		    Tools.setTableWidth(smsCon.boxTable, temp);
		    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		    // Set button and the text area
		    Tools.setSmsButtonAndTextArea(smsCon);

		    smsCon.boxTable.updateUI();

		    test.canceljButton.setText(lb
			    .getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK());
		    test.canceljButton.setEnabled(true);
		    SmsTreeTransferHandler.setPauseTime();
		    // Reset the stored selection row
		    SmsListSelectionListener.selectionCount = 0;
		    test.dispose();
		}
	    });
	    thread.start();
	    EventQueue.invokeLater(new Runnable()
	    {
		public void run()
		{
		    smsCon.boxTable.updateUI();
		    test.setVisible(true);
		}
	    });

	} catch (Exception ex)
	{
	    ex.printStackTrace();
	}
    }

    /**
     * Deletes the given device messages without a progress dialog.
     */
    public void deleteDeviceInfo(Vector getAllContents)
    {

	// Works on the caller's thread with the given rows instead of the table selection, and without
	// a progress panel. Column 5 of each row is the index passed to deleteMessage.
	Vector rowsSms = getAllContents;
	List smsIdDeviceList = new ArrayList();
	for (int n = 0; n < rowsSms.size(); n++) // Collect the indexes of the rows
	{

	    Vector rowInfo = (Vector) rowsSms.get(n);
	    smsIdDeviceList.add(rowInfo.get(5).toString());
	}
	try
	{

	    for (int n = 0; n < smsIdDeviceList.size(); n++)
	    {

		System.err
			.println("QQQQQQQQQQQQQQQQQQQQ smsIdIndex="
				+ smsIdDeviceList.get(n));

		map = new HashMap();
		map.put("index", smsIdDeviceList.get(n));
		// Uses the same 8 and 9 choice as the version with the progress panel.
		if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
		{
		    IDeviceInboxInter dd = SmsObjectFactory
			    .getSmsObjectFactory().getIDeviceInboxInterImpl();
		    System.err
			    .println("111111QQQQQQQQQQQQQQQQQQQQ smsIdIndex="
				    + smsIdDeviceList.get(n));
		    deleteFlag = dd.deleteMessage(map);

		}
		if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue))
		{
		    IDeviceSendboxInter dd = SmsObjectFactory
			    .getSmsObjectFactory().getIDeviceSendboxInterImpl();
		    System.err
			    .println("222222QQQQQQQQQQQQQQQQQQQQ smsIdIndex="
				    + smsIdDeviceList.get(n));
		    deleteFlag = dd.deleteMessage(map);
		}

		if (deleteFlag)
		{
		    List listSmsinfo = null;
		    List list0 = null;
		    if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
		    {
			list0 = NetworkThread.cdmaMsgList;
			for (int m = 0; m < list0.size(); m++)
			{
			    listSmsinfo = (List) list0.get(m);
			    if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
				    Tools.checkNull(listSmsinfo.get(5))))
			    {
				NetworkThread.cdmaMsgList.remove(listSmsinfo);
			    }
			}
		    } else
		    {
			list0 = DeviceShortMessageImplByCDMA.outBoxList;
			for (int m = 0; m < list0.size(); m++)
			{
			    listSmsinfo = (List) list0.get(m);
			    // Null and empty outbox entries are skipped before their column 5 is read.
			    if (listSmsinfo != null && listSmsinfo.size() >= 1)
			    {
				if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
					Tools.checkNull(listSmsinfo.get(5))))
				{
				    DeviceShortMessageImplByCDMA.outBoxList.remove(listSmsinfo);
				}
			    }
			}
		    }

		}
	    }
	    List readSMSList = null;
	    List unSendSMSList = null;
	    Vector coloumVector = null;
	    if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue))
	    {
		readDeviceList = NetworkThread.cdmaMsgList;
		coloumVector = new Vector();
		for (int i = 0; i < readSMSList.size(); i++)
		{
		    if (readDeviceList.get(i) instanceof Vector)
			coloumVector.add((Vector) readDeviceList.get(i));
		    else
			coloumVector.add((List) readDeviceList.get(i));
		}
	    } else
	    {
		unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
		coloumVector = new Vector();
		for (int i = 0; i < NetworkThread.cdmaMsgList.size(); i++)
		{
		    coloumVector.add((Vector) unSendDeviceList.get(i));
		}
	    }

	} catch (Exception ex)
	{
	    // Exceptions from the loop or the rebuild are printed here and not rethrown, so the caller
	    // gets no failure signal.
	    ex.printStackTrace();
	}
    }

    /**
     * Reloads the table with the messages of all local folders.
     */
    private void setAllLocalSmsTableModel(String smsType, String filePath)
    {
	// Reads every local folder through the content object that SmsFactory returns for smsType,
	// sorts the rows with sortSimContent and installs them as a new table model.
	SmsFactory smsFactory = new SmsFactory();
	ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
	Vector localAll = iSms.getLocalAllContent();
	Vector sumRowContent = Tools.sortSimContent(localAll);
	smsCon.rowContent = sumRowContent;
	Tools.logToControl("out", "[===========" + smsCon.rowContent
		+ "=========]");
	smsCon.tableHeader = SmsContentPanel.getTableHeader();
	// Keep the current column widths
	List temp = Tools.getTableWidth(smsCon.boxTable);
	// setModel recreates the table columns, so the widths read just before are reapplied right
	// after.
	TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,
		smsCon.tableHeader);
	smsCon.boxTable.setModel(defaultTableModel);
	Tools.setTableWidth(smsCon.boxTable, temp);
	Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
	// Set button and the text area
	Tools.setSmsButtonAndTextArea(smsCon);
	// Runs on whichever thread calls it; removeAllSms calls it from its worker thread.
	smsCon.boxTable.updateUI();
	// Reset the stored selection row
	SmsListSelectionListener.selectionCount = 0;
    }

    /**
     * Reloads the table with the messages of the given file.
     */
    private void setSmsTableModel(String smsType, String filePath)
    {
	// Reads only the file at filePath, unlike setAllLocalSmsTableModel, which reads all local
	// folders.
	SmsFactory smsFactory = new SmsFactory();
	ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
	Vector localAll = iSms.getSmsContent(filePath);
	Vector sumRowContent = Tools.sortSimContent(localAll);
	smsCon.rowContent = sumRowContent;
	smsCon.tableHeader = SmsContentPanel.getTableHeader();
	// Keep the current column widths
	List temp = Tools.getTableWidth(smsCon.boxTable);
	TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,
		smsCon.tableHeader);
	smsCon.boxTable.setModel(defaultTableModel);
	Tools.setTableWidth(smsCon.boxTable, temp);
	Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
	// Set button and the text area
	Tools.setSmsButtonAndTextArea(smsCon);
	smsCon.boxTable.updateUI();
	// Reset the stored selection row
	SmsListSelectionListener.selectionCount = 0;
    }

    /**
     * Replaces the search field listener so it works on the new rows.
     */
    private void changeLinstener()
    {
	// Nothing happens when no search listener is installed yet.
	if (smsCon.upperDocum != null)
	{
	    // The old listener is removed before the new one is added, so the field is not left
	    // holding a listener bound to the replaced rows.
	    smsCon.field.getDocument().removeDocumentListener(smsCon.upperDocum);
	    Tools.logToControl("out", smsCon.field.getDocument());
	    smsCon.upperDocum = new UpperDocumentListener(smsCon, smsCon.boxTable,
		    smsCon.rowContent, smsCon.tableHeader);
	    smsCon.field.getDocument().addDocumentListener(smsCon.upperDocum);
	}

    }

    /**
     * Shows the folder name and message count in the info area.
     */
    private void setBoxInfoContent(String nodeStatus)
    {
	smsCon.boxInfoArea.setText("");
	// Writes two lines: the folder name, then the count label followed by the row count; with 12
	// rows left, the second line ends in 12.
	smsCon.boxInfoArea.setText(nodeStatus
		+ "\n"
		+ lb.getOperation_3_TextMessageCount()
		+ smsCon.rowContent.size());
    }

}
