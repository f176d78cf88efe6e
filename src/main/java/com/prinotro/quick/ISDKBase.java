/*
 * Contract for a channel SDK bridge: getters report the channel's type, name and version, the SDK
 * version and whether the channel has its own exit dialog, while SDKService methods start init,
 * login, logout, exit, role data submission, purchase, the account center and
 * SDKServiceMissingPay.
 */
package com.prinotro.quick;

public interface ISDKBase {
	int getChannelType();

	String getChannelName();

	String getChannelVersion();

	String getSDKVersion();

	boolean isChannelHasExitDialog();

	void SDKServiceInit();

	void SDKServiceLogin();

	void SDKServiceLogout();

	void SDKServiceExitSDK();

	void SDKServiceSubmitExtendData(String roleJson);

	void SDKServicePurchase(String strProductid, String strProductName,
                            String strPrice, String strClientOrder,
                            String exchangeRate, String propsRate);

	void SDKServiceShowCenter(int iFlag);

	void SDKServiceMissingPay(String roleJson);
}
