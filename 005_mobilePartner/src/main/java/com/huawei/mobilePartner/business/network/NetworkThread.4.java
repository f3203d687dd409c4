package com.huawei.mobilePartner.business.network;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import javax.swing.ImageIcon;

/**
 * Refreshes the left status labels of the application frame (signal icon, network mode text,
 * provider text) from a system-info string, with one parsing path for WCDMA and TD_SCDMA products
 * and another for CDMA products.
 */
public class NetworkThread extends Thread
{

    /**
     * Holds the raw one-character mode code taken from the end of the last parsed system-info
     * string, before it is turned into a display name. It is static, so every instance shares the
     * latest value.
     */
    public static String newworkFlag = "8";
    
    private String equipmentType = "";
    
    LogATConfig log = Log.getATLog(NetworkThread.class);
    
    public AppFrame af = AppFrame.getAppFrameInit();
    
    /**
     * mn0 marks no service or no usable signal; mn1 to mn5 mark rising signal levels in both the
     * WCDMA and the CDMA paths.
     */
    ImageIcon mn0;
    
    ImageIcon mn1;
    
    ImageIcon mn2;
    
    ImageIcon mn3;
    
    ImageIcon mn4;
    
    ImageIcon mn5;
    
    DeviceService deviceService = DeviceService.getInstance();
    
    NetCommService netComm = NetCommService.getInstance();
    
        
    /**
     * An empty argument makes this method query the device for fresh system info; any other text
     * is parsed as given. A null argument fails while parsing and is only logged. Exceptions never
     * leave this method.
     */
    public void showInfoToUI(String sysInfoByReceive) {
        
        // With no device selected, only the labels are reset; PublicConfig.serviceFlag keeps its
        // last value.
        if (MutiDeviceService.curServer == null) {
            //使无卡状态
            af.leftStatusLabel.setIcon(mn0);
            af.leftStatusLabel2.setText("");
            af.leftStatusLabel3.setText("");
            
            return;
        }
        String sysinfo = "";
        String serviceState = "";
        String networkMode = "";
        String strRoaming = "";
        
        equipmentType = Tools.checkNull(deviceService.getProductNetType());
        // Published so that other code sees the product type used in the most recent refresh.
        PublicConfig.equipmentType = equipmentType;
        
        try {
            if ("".equals(sysInfoByReceive)) {
                sysinfo = netComm.getSysinfo();
            } else {
                sysinfo = sysInfoByReceive;
            }
            
            boolean flag = false;
            // Trimmed and upper-cased, so case and surrounding spaces in the product type do not
            // change the path taken.
            if (equipmentType.trim().toUpperCase().equals("WCDMA")
                || equipmentType.trim().toUpperCase().equals("TD_SCDMA")) {
                
                if (!"".equals(sysinfo)) {
                    try {
                        // Fields are taken by position: the first character is the service state,
                        // the third comma field is the roaming value, and the last character is
                        // the mode code. For example "2,3,0,5" gives state "2", roaming "0" and
                        // mode "5".
                        serviceState = sysinfo.substring(0, 1).trim();
                        strRoaming = sysinfo.split(",")[2];
                        
                        networkMode = sysinfo.substring(sysinfo.length() - 1,
                            sysinfo.length()).trim();
                        
                        // Stores the raw code, not the translated name built below.
                        newworkFlag = networkMode;
                        
                        flag = true;
                    } catch (Exception e) {
                        log.error(e.toString());
                    }
                    
                    // If parsing failed, for example with fewer than three comma fields, the
                    // labels keep their previous content. An empty sysinfo skips this block, so it
                    // reaches the service check with an empty state and clears the labels instead.
                    if (!flag) {
                        return;
                    }
                    
                    // Mode code "0" falls back to the second comma field to choose the name. A
                    // missing or unlisted sub-mode leaves the mode text empty, because networkMode
                    // is reset first.
                    if (networkMode.equals("0")) {
                        String sys_mode = "";
                        try {
                            sys_mode = sysinfo.split(",")[1];
                        } catch (Exception e) {
                            log.error("Exception by the NetworkThread 381 line!"
                                + e.toString());
                        }
                        networkMode = "";
                        if (!sys_mode.equals("")) {
                            if (sys_mode.equals("1")) {
                                // Every name below uses the loaded language text when a language
                                // bean exists and the English literal otherwise.
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_AMPS();
                                } else {
                                    networkMode = "AMPS";
                                }
                            } else if (sys_mode.equals("2")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_CDMA();
                                } else {
                                    networkMode = "CDMA";
                                }
                            } else if (sys_mode.equals("3")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_GSMGPRS();
                                } else {
                                    networkMode = "GSM/GPRS";
                                }
                            } else if (sys_mode.equals("4")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_HDR();
                                } else {
                                    networkMode = "HDR";
                                }
                            } else if (sys_mode.equals("5")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_WCDMA();
                                } else {
                                    networkMode = "WCDMA";
                                }
                            } else if (sys_mode.equals("6")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_GPS();
                                } else {
                                    networkMode = "GPS";
                                }
                            } else if (sys_mode.equals("7")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_GSMWCDMA();
                                } else {
                                    networkMode = "GSM/WCDMA";
                                }
                            } else if (sys_mode.equals("8")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_CDMAHDRHYBRID();
                                } else {
                                    networkMode = "CDMA/HDR HYBRID";
                                }
                            } else if (sys_mode.equals("15")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_TD_SCDMA();
                                } else {
                                    networkMode = "TD_SCDMA";
                                }
                            }
                        }
                    } else if (networkMode.equals("1")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_GSM();
                        } else {
                            networkMode = "GSM";
                        }
                    } else if (networkMode.equals("2")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_GPRS();
                        } else {
                            networkMode = "GPRS";
                        }
                    } else if (networkMode.equals("3")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_EDGE();
                        } else {
                            networkMode = "EDGE";
                        }
                    } else if (networkMode.equals("4")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_WCDMA();
                        } else {
                            networkMode = "WCDMA";
                        }
                    } else if (networkMode.equals("5")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_HSDPA();
                        } else {
                            networkMode = "HSDPA";
                        }
                    } else if (networkMode.equals("6")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_HSUPA();
                        } else {
                            networkMode = "HSUPA";
                        }
                    } else if (networkMode.equals("7")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_HSPA();
                        } else {
                            networkMode = "HSPA";
                        }
                    } else if (networkMode.equals("8")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_TD_SCDMA();
                        } else {
                            networkMode = "TD_SCDMA";
                        }
                    } else if (networkMode.equals("9")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_HSPA2();
                        } else {
                            networkMode = "HSPA+";
                        }
                    } else if (networkMode.equals("10")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_EVDORev0();
                        } else {
                            networkMode = "EVDO Rev.0";
                        }
                    } else if (networkMode.equals("11")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_EVDORevA();
                        } else {
                            networkMode = "EVDO Rev.A";
                        }
                    } else if (networkMode.equals("12")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_EVDORevB();
                        } else {
                            networkMode = "EVDO Rev.B";
                        }
                    } else if (networkMode.equals("13")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_1xRTT();
                        } else {
                            networkMode = "1xRTT";
                        }
                    } else if (networkMode.equals("14")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_UMB();
                        } else {
                            networkMode = "UMB";
                        }
                    } else if (networkMode.equals("15")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_1xEVDV();
                        } else {
                            networkMode = "1xEVDV";
                        }
                    } else if (networkMode.equals("16")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_3xRTT();
                        } else {
                            networkMode = "3xRTT";
                        }
                    } else if (networkMode.equals("17")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_HSPA64QAM();
                        } else {
                            networkMode = "HSPA+(64QAM)"; 
                        }
                    } else if (networkMode.equals("18")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_HSPAMIMO();
                        } else {
                            networkMode = "HSPA+(MIMO)";
                        }
                    } else {
                        // Any code not listed shows "Unkown" as the mode text.
                        log.info("Unkown type of equipment");
                        networkMode = "Unkown";
                    }
                }
                
                // Only state "2" counts as in service. Any other state, including the empty state
                // left by an empty sysinfo, clears the service flag and the labels.
                if (serviceState.equals("2")) {
                    PublicConfig.serviceFlag = true;
                    //信号指示
                    int netInfo = netComm.getCurrentCSQ();
                    // rat is the last character of the registration info cached by getCops. If
                    // that cache is empty, rat stays empty, neither branch runs, and the icon is
                    // not updated on this pass.
                    String temp = PublicConfig.cops;
                    String rat = "";
                    if (temp.length() >= 1) {
                        rat = temp.substring(temp.length() - 1, temp.length());
                    }
                    if (rat.equals("0")) {
                        // A reading of 99 is treated as no signal, so the provider and mode text
                        // are cleared too.
                        if (netInfo == 99) {
                            
                            af.leftStatusLabel.setIcon(mn0);
                            af.leftStatusLabel2.setText("");
                            af.leftStatusLabel3.setText("");
                            
                        } else if (netInfo < 14) {
                            setProviderToUI(temp, strRoaming);
                            af.leftStatusLabel.setIcon(mn0);
                            af.leftStatusLabel2.setText(networkMode);
                        } else {
                            setProviderToUI(temp, strRoaming);
                            af.leftStatusLabel2.setText(networkMode);
                            if (netInfo == 14) {
                                af.leftStatusLabel.setIcon(mn1);
                            } else if (netInfo == 15) {
                                af.leftStatusLabel.setIcon(mn2);
                            } else if (netInfo == 16) {
                                af.leftStatusLabel.setIcon(mn3);
                            } else if (netInfo == 17 || netInfo == 18) {
                                af.leftStatusLabel.setIcon(mn4);
                            } else if (netInfo > 18) {
                                af.leftStatusLabel.setIcon(mn5);
                            }
                        }
                    } else if (rat.equals("2")) {
                        // TD_SCDMA readings carry an offset of 100. Values from 100 to 198 are
                        // shifted and scaled to a percentage of 91; for example 150 becomes 50,
                        // and 50 * 100 / 91 gives 54 with integer division. Any other value
                        // becomes 0 and falls into the weak-signal branch below.
                        int netInfoPercent = 0;
                        if (equipmentType.trim().toUpperCase()
                            .equals("TD_SCDMA")) {
                            if (netInfo < 199 && netInfo >= 100) {
                                netInfo -= 100;
                                netInfoPercent = netInfo * 100 / 91;
                            } else {
                                netInfo = 0;
                            }
                        }
                        
                        // For TD_SCDMA a raw 99 has already been mapped to 0, so this check only
                        // ever clears the labels for other products.
                        if (netInfo == 99) {
                            af.leftStatusLabel.setIcon(mn0);
                            af.leftStatusLabel2.setText("");
                            af.leftStatusLabel3.setText("");
                        } else if (netInfo < 7) {
                            setProviderToUI(temp, strRoaming);
                            af.leftStatusLabel.setIcon(mn0);
                            af.leftStatusLabel2.setText(networkMode);
                        } else {
                            setProviderToUI(temp, strRoaming);
                            af.leftStatusLabel2.setText(networkMode);
                            // TD_SCDMA products choose the icon from the percentage bands. Other
                            // products use the raw reading, from mn1 at 7 up to mn5 above 12.
                            if (equipmentType.trim().toUpperCase()
                                .equals("TD_SCDMA")) {
                                if (netInfoPercent < 19) {
                                    af.leftStatusLabel.setIcon(mn0);
                                } else if (netInfoPercent >= 19
                                           && netInfoPercent < 29) {
                                    af.leftStatusLabel.setIcon(mn1);
                                } else if (netInfoPercent >= 29
                                           && netInfoPercent < 32) {
                                    af.leftStatusLabel.setIcon(mn2);
                                } else if (netInfoPercent >= 32
                                           && netInfoPercent < 35) {
                                    af.leftStatusLabel.setIcon(mn3);
                                } else if (netInfoPercent >= 35
                                           && netInfoPercent < 41) {
                                    af.leftStatusLabel.setIcon(mn4);
                                } else if (netInfoPercent >= 45) {
                                    af.leftStatusLabel.setIcon(mn5);
                                }
                            } else {
                                if (netInfo == 7) {
                                    af.leftStatusLabel.setIcon(mn1);
                                } else if (netInfo == 9) {
                                    af.leftStatusLabel.setIcon(mn2);
                                } else if (netInfo == 10) {
                                    af.leftStatusLabel.setIcon(mn3);
                                } else if (netInfo == 11 || netInfo == 12) {
                                    af.leftStatusLabel.setIcon(mn4);
                                } else if (netInfo > 12) {
                                    af.leftStatusLabel.setIcon(mn5);
                                }
                            }
                        }
                    }
                } else {
                    PublicConfig.serviceFlag = false;
                    af.leftStatusLabel.setIcon(mn0);
                    af.leftStatusLabel2.setText("");
                    af.leftStatusLabel3.setText("");
                }
            } else if (equipmentType.trim().toUpperCase().equals("CDMA")) {
                log.info("service type is :CDMA");
                
                // Unlike the WCDMA path, an empty sysinfo leaves flag false here, so nothing on
                // screen changes.
                if (!"".equals(sysinfo)) {
                    try {
                        serviceState = sysinfo.substring(0, 1).trim();
                        strRoaming = sysinfo.split(",")[2];
                        
                        // The last comma field is stored as the EVDO sub-mode. For example
                        // "2,1,0,4,8" stores "8".
                        int index = 0;
                        index = sysinfo.split(",").length;
                        NetCommService.subModeEVDO = sysinfo.split(",")[index - 1];
                        
                        flag = true;
                    } catch (Exception e) {
                        log.error(e.toString());
                    }
                }
                
                if (flag) {
                    if ("2".equals(serviceState)) {
                        PublicConfig.serviceFlag = true;
                        // The connect button is enabled again only when the PIN status contains
                        // the expected flag and the button's name is "ok".
                        if ((TextUtil.checkContainStr(PublicConfig.PinStatus,
                            PublicConfig.pinStateFlag))
                            && (af.connButton.getName()
                                .equalsIgnoreCase("ok"))) {
                            af.connButton.setEnabled(true);
                        }
                        
                        //get isInfoLVl signal
                        int netInfo = netComm.srvIsInfoLVL();
                        
                        //signal refresh
                        switch (netInfo) {
                            // Levels 0, 20, 40, 60, 80 and 99 map to mn0 through mn5. Provider
                            // text is refreshed only for the non-zero levels. Any other value
                            // shows mn0 and leaves the provider text unchanged.
                            case 0:
                                af.leftStatusLabel.setIcon(mn0);
                                break;
                            case 20:
                                setCDMAProviderToUI(strRoaming);
                                af.leftStatusLabel.setIcon(mn1);
                                break;
                            case 40:
                                setCDMAProviderToUI(strRoaming);
                                af.leftStatusLabel.setIcon(mn2);
                                break;
                            case 60:
                                setCDMAProviderToUI(strRoaming);
                                af.leftStatusLabel.setIcon(mn3);
                                break;
                            case 80:
                                setCDMAProviderToUI(strRoaming);
                                af.leftStatusLabel.setIcon(mn4);
                                break;
                            case 99:
                                setCDMAProviderToUI(strRoaming);
                                af.leftStatusLabel.setIcon(mn5);
                                break;
                            default:
                                af.leftStatusLabel.setIcon(mn0);
                                break;
                        }
                        
                        // The mode text comes from NetCommService.networkMode; it is not parsed
                        // from sysinfo in this path.
                        af.leftStatusLabel2.setText((NetCommService.networkMode));
                        
                    } else {
                        PublicConfig.serviceFlag = false;
                        af.leftStatusLabel.setIcon(mn0);
                        af.leftStatusLabel2.setText("");
                        af.leftStatusLabel3.setText("");
                    }
                    
                }
            } else {
                // For other product types the labels are left unchanged.
                log.info("unknown service type");
            }
        } catch (Exception e) {
            
            // A failure part-way through can leave the labels partly updated from this pass.
            log.error(e.toString());
        }
    }
    
    
    /**
     * Caches the registration info in PublicConfig.cops; showInfoToUI reads its last character as
     * the rat value. Without a selected device, or when the PIN status lacks pinStateFlag, the
     * previous cached value is kept.
     */
    private void getCops() {
        if (MutiDeviceService.curServer != null) {
            if ((TextUtil.checkContainStr(PublicConfig.PinStatus,
                PublicConfig.pinStateFlag))) {
                String temp = netComm.getRegisterInfo();
                PublicConfig.cops = temp;
                log.info("getCops::PublicConfig.cops is:"
                         + temp);
            }
        }
    }
}
