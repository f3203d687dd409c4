/*
 * Abstract base for network communication services, joining the IUniCommEvent event type with the
 * IBaseInterface, IReceive and INetService contracts. Subclasses must supply the HashMap-based
 * query and clear operations, most of which come in a plain and a CDMA form. The low-level srv*
 * methods, getLastError, onReceive, getAPIVersion and release are given inert defaults here. So a
 * subclass that implements only the abstract methods reports false, "" or 0 for the rest.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

import com.huawei.mobilePartner.data.comm.interfaces.IBaseInterface;
import com.huawei.mobilePartner.data.comm.interfaces.IReceive;
import com.huawei.mobilePartner.data.comm.interfaces.IUniCommEvent;

import java.util.HashMap;
import java.util.List;

public abstract class AbstractNetCommService extends IUniCommEvent
        implements IBaseInterface,
        IReceive, INetService {

    public AbstractNetCommService() {
    }
    
    /**
     * Parameters and results are untyped HashMaps, so the keys each side uses are set by the
     * implementing subclass.
     */
    public abstract HashMap queryFlowInfo(HashMap param) throws Exception;
    
    public abstract boolean flowInfoClear(HashMap param) throws Exception;

    public abstract HashMap queryNetDiagnosisInfo(HashMap param) throws Exception;
    
    public abstract HashMap queryPinPukCount(HashMap param) throws Exception;

    public abstract HashMap queryPwdLength(HashMap param) throws Exception;

    public abstract HashMap queryPinStatus(HashMap param) throws Exception;
    
    /**
     * Returns a List where the other query methods return a map.
     */
    public abstract List menuShowStatus(HashMap param) throws Exception;
    
    public abstract HashMap queryFlowInfoByOS(HashMap param) throws Exception;
    
    /**
     * The ByCDMA methods mirror those above one for one, except queryFlowInfo and
     * queryFlowInfoByOS, which have no CDMA form.
     */
    public abstract boolean flowInfoClearByCDMA(HashMap param) throws Exception;

    public abstract HashMap queryNetDiagnosisInfoByCDMA(HashMap param) throws Exception;
    
    public abstract HashMap queryPinPukCountByCDMA(HashMap param) throws Exception;

    public abstract HashMap queryPwdLengthByCDMA(HashMap param) throws Exception;

    public abstract HashMap queryPinStatusByCDMA(HashMap param) throws Exception;
    
    public abstract List menuShowStatusByCDMA(HashMap param) throws Exception;

	/**
	 * Always returns 0, since no error state is kept in this base class.
	 */
	public int getLastError() {
		return 0;
	}

	/**
	 * Received data is discarded unless a subclass overrides this.
	 */
	public void onReceive(String pszData, int dataSize) {
		return;
	}


	/**
	 * Returns false and leaves pstVer unchanged.
	 */
	public boolean getAPIVersion(SApiVersionType pstVer) {
		return false;
	}

	public void release() {
		return;
	}

	/**
	 * Java passes primitives like pdwStatus by value, so no override can hand back a status
	 * through them; only the return value reaches the caller.
	 */
	public boolean srvChangePin(byte btType, String pszOldPinCode,
			String pszNewPinCode, long pdwStatus) {
		return false;
	}

	public boolean srvDisablePin(byte btType, String pszPinCode, long pdwStatus) {
		return false;
	}

	public boolean srvEnablePin(byte btType, String pszPinCode, long pdwStatus) {
		return false;
	}

	public boolean srvUnblockPin(byte btType, String pszPuk, String pszNewPinCode,
			byte pbtRetry, long pdwStatus) {
		return false;
	}

	public boolean srvVerifyPin(byte btType, String pszPinCode, byte pbtRetry,
			long pdwStatus) {
		return false;
	}

	/**
	 * Overloads without the btType byte also return false here.
	 */
	public boolean srvChangePin(String pszOldPinCode, String pszNewPinCode) {
		return false;
	}

	public boolean srvDisablePin(String pszPinCode) {
		return false;
	}

	public boolean srvEnablePin(String pszPinCode) {
		return false;
	}

	/**
	 * Returns "" rather than null, so callers can compare the result without a null check.
	 */
	public String srvUnblockPin(String pszPuk, String pszNewPinCode) {
		return "";
	}

	public String srvVerifyPin(String pszPinCode) {
		return "";
	}
	/**
	 * Object out-parameters such as pstLevel are left untouched, so callers see only what they
	 * passed in.
	 */
	public boolean srvGetAntennaLevel(AntennaLevel pstLevel, long pdwStatus) {
		return false;
	}
	public boolean srvGetCurPlmn(long pdwNetSelectMode, PLMNType pstPLMN,
			long pdwStatus) {
		return false;
	}
	public boolean srvGetCurRSSI(RSSIType pstRSSI, long pdwStatus) {
		return false;
	}
	public boolean srvGetFirmwareVersion(FirmwareVersion pstVersion, long pdwStatus) {
		return false;
	}

	public boolean srvGetHSDPAState(byte btState, long pdwStatus) {
		return false;
	}

	public boolean srvGetHdrRssiInfo(RSSIType pstRSSI, long pdwStatus) {
		return false;
	}

	public boolean srvGetHomePLMN(PLMNType pstPLMN, long pdwStatus) {
		return false;
	}
	public boolean srvGetImeiInfo(ImsiType pstImsiInfo, long pdwStatus) {
		return false;
	}
	public boolean srvGetImsiInfo(ImsiType pstImsiInfo, long pdwStatus) {
		return false;
	}

	public boolean srvGetNetConfiguration(NetConfigurationType pstNetConfiguration,
			long pdwStatus) {
		return false;
	}
	public boolean srvGetPLMNList(long pdwStatus) {
		return false;
	}

	public boolean srvGetPinStatus(byte btType, byte pbtStatus, byte pbtRetry,
			long pdwStatus) {
		return false;
	}

	public boolean srvGetPinStatusEx(byte btType, byte pbtStatus, byte pbtPin1Verified,
			byte pbtEnable, byte pbtRetry, long pdwStatus) {
		return false;
	}

	public boolean srvGetSimStatus(SimState penSimStatus, long pdwStatus) {
		return false;
	}

	public boolean srvGetSpnData(SSpnDataType lpSpnData, long pdwStatus) {
		return false;
	}

	public boolean srvGetSrvDomain(long pdwSrvDomain, long pdwStatus) {
		return false;
	}

	public boolean srvGetSrvStatus(SysSrvStatus penSrvStatus, long pdwStatus) {
		return false;
	}

	public boolean srvGetSystemMode(SystemMode penSystemMode, long pdwStatus) {
		return false;
	}

	/**
	 * Nothing is stored, so no callback receives events through this base class.
	 */
	public boolean srvRegisterCallback(IUniCommEvent callbackPoint) {
		return false;
	}

	public boolean srvResetMs(long pdwStatus) {
		return false;
	}
	public boolean srvSelectCurPlmn(long dwNetSelectMode, PLMNType stPLMN,
			long pdwStatus) {
		return false;
	}

	public boolean srvSetCDMAPrefMod(CdmaPrefMode enPrefMode, long pdwStatus) {
		return false;
	}

	public boolean srvSetHSDPAState(byte btState, long pdwStatus) {
		return false;
	}

	public boolean srvSetNetConfiguration(NetConfigurationType stNetConfiguration,
			long pdwStatus) {
		return false;
	}

	public boolean srvSetOffline(long pdwStatus) {
		return false;
	}

	public boolean srvSwitchMsMode(byte btService, byte btMode, long pdwStatus) {
		return false;
	}

	/**
	 * Returns false because no callback was registered.
	 */
	public boolean srvUnRegisterCallback(IUniCommEvent callbackPoint) {
		return false;
	}
}
