/*
 * Base network service that gives INetService, IBaseInterface and IReceive do-nothing defaults and
 * leaves fourteen map-based queries abstract for a concrete service to implement. Every
 * INetService method returns false, getLastError returns 0, and release and onReceive ignore their
 * input. The abstract queries come in pairs, one plain and one ending in ByCDMA. Each takes a
 * HashMap of parameters, returns a HashMap, List or boolean, and may throw any Exception. Five PIN
 * overloads without the tray byte offer a simpler String form next to the interface methods.
 */
package com.huawei.mobilePartner.data.comm.interfaces.netService;

import com.huawei.mobilePartner.data.comm.interfaces.IBaseInterface;
import com.huawei.mobilePartner.data.comm.interfaces.IReceive;
import com.huawei.mobilePartner.data.comm.interfaces.IUniCommEvent;

import java.util.HashMap;
import java.util.List;

/**
 * network service
 * 
 */
public abstract class AbstractNetCommService extends IUniCommEvent implements IBaseInterface, IReceive, INetService {

	/**
	 * Fixed at 0; none of the defaults here records any error it could report.
	 */
	@Override
	public int getLastError() {
		return 0;
	}

	@Override
	public void release() {
	}

	@Override
	public void onReceive(String pszData, int dataSize) {
	}

	/**
	 * Each PIN method that takes a SIM card tray byte is an INetService default that returns false
	 * without using its arguments.
	 */
	@Override
	public boolean srvGetPinStatus(byte pbtSimCardTray,
			byte pbtEnablePinCode, byte pbtPinStatus, long pdwStatus) {
		return false;
	}

	@Override
	public boolean srvGetPinStatusEx(byte pbtSimCardTray,
			byte pbtEnablePinCode, byte pbtPin1Verified, byte pbtPinStatus,
			byte pbtPin1Attempts, long pdwStatus) {
		return false;
	}

	@Override
	public boolean srvVerifyPin(byte pbtSimCardTray, String pszPinCode,
			byte pbtAttemptNum, long pdwStatus) {
		return false;
	}

	@Override
	public boolean srvChangePin(byte pbtSimCardTray, String pszOldPinCode,
			String pszNewPinCode, long pdwStatus) {
		return false;
	}

	@Override
	public boolean srvEnablePin(byte pbtSimCardTray, String pszPinCode,
			long pdwStatus) {
		return false;
	}

	@Override
	public boolean srvDisablePin(byte pbtSimCardTray, String pszPinCode,
			long pdwStatus) {
		return false;
	}

	@Override
	public boolean srvUnblockPin(byte pbtSimCardTray, String pszPikPinCode,
			String pszNewPinCode, byte pszAttemptNum, long pdwStatus) {
		return false;
	}

        /**
         * Returns false, so going offline reports failure unless a subclass overrides it.
         */
        @Override
        public boolean srvSetOffline(long pdwStatus)
        {
            return false;
        }

	/**
	 * Subclasses must implement every abstract query. This class defines no keys for the parameter
	 * map or the result, and any Exception a subclass throws passes straight to the caller.
	 */
	public abstract HashMap queryFlowInfo(HashMap sParams) throws Exception;

	public abstract boolean flowInfoClear(HashMap sParams) throws Exception;

	public abstract HashMap queryNetDiagnosisInfo(HashMap sParams) throws Exception;

	public abstract HashMap queryPinPukCount(HashMap sParams) throws Exception;

	public abstract HashMap queryPwdLength(HashMap sParams) throws Exception;

	public abstract HashMap queryPinStatus(HashMap sParams) throws Exception;

	/**
	 * The menu status query alone returns a List rather than a HashMap.
	 */
	public abstract List menuShowStatus(HashMap sParams) throws Exception;

	@Override
	public boolean srvGetImsiInfo(ImsiType pstImsi, long pdwStatus) {
		return false;
	}

	@Override
	public boolean srvGetImeiInfo(ImsiType pstImei, long pdwStatus) {
		return false;
	}

	@Override
	public boolean srvGetFirmwareVersion(FirmwareVersion pstVersion,
			long pdwStatus) {
		return false;
	}

	/**
	 * getAPIVersion is the only INetService method here without a trailing status argument; it
	 * also returns false.
	 */
	@Override
	public boolean getAPIVersion(SApiVersionType pstVersion) {
		return false;
	}

	@Override
	public boolean srvGetHomePLMN(PLMNType pstHomePLMN, long pdwStatus) {
		return false;
	}

	@Override
	public boolean srvGetPLMNList(long pdwStatus) {
		return false;
	}

	@Override
	public boolean srvGetNetConfiguration(
			NetConfigurationType pstNetConfiguration, long pdwStatus) {
		return false;
	}

    @Override
    public boolean srvSetNetConfiguration(NetConfigurationType stNetConfiguration,
            long pdwStatus)
    {
        return false;
    }

	@Override
	public boolean srvSelectCurPlmn(long dwNetSelectMode, PLMNType stPLMN,
			long pdwStatus) {
		return false;
	}

	@Override
	public boolean srvGetCurPlmn(long pdwNetSelectMode, PLMNType pstPLMN,
			long pdwStatus) {
		return false;
	}

    @Override
    public boolean srvGetSrvStatus(SysSrvStatus penSrvStatus, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean srvGetSystemMode(SystemMode penSystemMode, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean srvGetCurRSSI(RSSIType pstRSSI, long pdwStatus)
    {
        return false;
    }

	@Override
	public boolean srvGetHdrRssiInfo(RSSIType pstRSSI, long pdwStatus) {
		return false;
	}

    @Override
    public boolean srvGetAntennaLevel(AntennaLevel pstLevel, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean srvSetCDMAPrefMod(CdmaPrefMode enPrefMode, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean srvGetSimStatus(SimState penSimStatus, long pdwStatus)
    {
        return false;
    }

	@Override
	public boolean srvGetSpnData(SSpnDataType lpSpnData, long pdwStatus) {
		return false;
	}

    @Override
    public boolean srvGetSrvDomain(long pdwSrvDomain, long pdwStatus)
    {
        return false;
    }

	@Override
	public boolean srvSwitchMsMode(byte btService, byte pbtModel, long pdwStatus) {
		return false;
	}

    @Override
    public boolean srvResetMs(long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean srvGetHSDPAState(byte btService, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean srvSetHSDPAState(byte btService, long pdwStatus)
    {
        return false;
    }

    /**
     * Callback registration is refused by default; both calls return false and keep no reference
     * to the callback.
     */
    @Override
    public boolean srvRegisterCallback(IUniCommEvent callbackPoint)
    {
        return false;
    }

    @Override
    public boolean srvUnRegisterCallback(IUniCommEvent callbackPoint)
    {
        return false;
    }

	/**
	 * These tray-less overloads are not part of INetService, so they can be reached only through
	 * this class or its subclasses; the boolean ones return false.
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
	 * The unblock and verify overloads return a String instead of a boolean, and by default that
	 * String is empty.
	 */
	public String srvUnblockPin(String pszPikPinCode, String pszNewPinCode) {
		return "";
	}

	public String srvVerifyPin(String pszPinCode) {
		return "";
	}

	/**
	 * The CDMA variants mirror the plain queries one for one, with the same parameter and return
	 * types. A concrete subclass must implement both sets, even if it serves only one network
	 * type.
	 */
	public abstract HashMap queryFlowInfoByCDMA(HashMap sParams)
			throws Exception;

	public abstract boolean flowInfoClearByCDMA(HashMap sParams)
			throws Exception;

	public abstract HashMap queryNetDiagnosisInfoByCDMA(HashMap sParams)
			throws Exception;

	public abstract HashMap queryPinPukCountByCDMA(HashMap sParams)
			throws Exception;

	public abstract HashMap queryPwdLengthByCDMA(HashMap sParams)
			throws Exception;

	public abstract HashMap queryPinStatusByCDMA(HashMap sParams)
			throws Exception;

	public abstract List menuShowStatusByCDMA(HashMap sParams) throws Exception;
}
