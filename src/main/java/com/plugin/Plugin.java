/*
 * Defines what a platform plugin offers the game: setup, login, payment, role reporting,
 * activity-lifecycle hooks, and flags and assets describing menus, logos and views. Only init with
 * a callback, login and the ten-argument pay are abstract. Most other members do nothing or return
 * a fixed answer (false, true, null, 0 or an empty string), so a subclass overrides only what its
 * platform supports. Two defaults answer their callback at once: the short pay fails and
 * versionCheck reports no update. Asynchronous results come back through PluginCallBack's success
 * or fail, not through return values.
 */
package com.plugin;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import java.io.InputStream;

public abstract class Plugin { 
    /**
     * Distinct int codes for the three card kinds; payByCard takes such an int as cardType, but
     * the base payByCard ignores it.
     */
    public static final int CARD_MOBILE = 0; 
    public static final int CARD_TELECOM = 1; 
    public static final int CARD_UNICOM = 2;
   
    
	/**
	 * Fixed user-facing recharge messages for a submitted request, a failed submission and a
	 * system error, protected so subclasses can show them.
	 */
	protected final String successTip = "充值申请提交成功，充值结果将以邮件方式通知您，请留意相关的邮件";
	protected final String failTip = "充值申请提交失败，请重新再试";
	protected final String errorTip = "充值失败，系统错误";

    public boolean isToPlatRegister() {
    	return false;
    }
    
    public String platfastRegisterAction() {
    	return "";
    }
    
    public void toPlatLogin(String uname ,String upass,PluginCallBack back){}
    
    
  	public void  startUrl(String url){};
  	
  	public void initmm(){}

    /**
     * An implementation must finish by calling back.success or back.fail, since callers get no
     * return value.
     */
    public abstract void init(PluginCallBack back);

    public void setCallBack(PluginCallBack back){}
    public void setRoleData(boolean isCached,String appsid,String roleid,String zoneid,String rolename,int levels){}
    
    
    
    //与JODO集成有关的
    public boolean isInitJodoPay(){return false;}
    public boolean isSpecifyServer(){return false;}
    public String getServerIp(){return null;}

    //# 默认为false
    public boolean isNeedToHideOtherPay(){return false;}

    public boolean isNeedPromoteCode(){return false;}//是否需要推广码
    
    public String getIMEI(){return null;}
    public void setLogout(LogoutCallBack logout){};
    
    public void onConstructor(){};
    
    public boolean isNeedReceiveCallBack(){return false;};
    public void setReceiveCallBack(ReceiveCallBack receiveCallBack){};
    /**
     * Role-data overload of init, a no-op here; UCPlugin overrides it to submit the role to its
     * SDK.
     */
    public void init(boolean isCached, String appsid,String roleid,String zoneid,String rolename,int levels){};
    public boolean haveLogoView(){return true;};
    public boolean isSupportLoginView(){return true;};
    public InputStream getSlashLogo(){return null;};
    public String getSlashLogoName(){return null;};
    public String getSNSLogoName(){return null;};
    public InputStream getGameLogo(){return null;};
    public boolean isSupportAccount(){return true;};
    public boolean haveSoundSettingView(){return true;};
    public boolean isShowLogoInSoundSettingView(){return false;};
    //是否支持退出游戏默认为false
    public boolean haveQuitView(){return false;};
    
    public void getAccessToken(PluginCallBack back){};

    /**
     * Like init, reports its outcome only through back.
     */
    public abstract void login(PluginCallBack back);
    /**
     * The default never calls back, so a caller waiting on this callback gets no answer unless a
     * subclass overrides it.
     */
    public void payByCard(int cardType, String cardNumber, String cardPwd, String cardMoney, 
			String transactionId, String productName, int payPoint, int productPrice, String productOrigPrice,
			String productCount, String description, String extInfo, PluginCallBack back){};
    public void pay(String uid, String serverid, String servername,String rolename, int rolelevel, int price, String extData, String cporderid, String gameLevel,PluginCallBack back) {}
    /**
     * The one pay overload every subclass must supply; UCPlugin implements it with its own
     * argument names.
     */
    public abstract void pay(String orderid, String transactionId, String productName,int payPoint, int productPrice, String description, String productOrigPrice,String productCount, String extInfo, PluginCallBack back);
    /**
     * Fails at once with a null message, so this overload always reports failure unless
     * overridden.
     */
    public void pay(String productCount, String paykey, String productName, String description,PluginCallBack back) {
    	back.fail(null);
    }
    public void payByAlipay(String orderId, String name, String desc, int gameCoin, int rmbCoin,
			String accountName, String token, String info, String notifyUrl, PluginCallBack back){};
	public void payByUnion(String orderId, String name, String desc, int gameCoin, int rmbCoin,
					String accountName, String token, String info, String notifyUrl, PluginCallBack back){};
	public void payBySms(String transId, String simpleName, String sDesc, PluginCallBack back){};
    public boolean haveHelpMenu(){return false;};
    public String getHelpText(){return null;};
    public InputStream getHelpIcon(){return null;};
    public boolean haveAboutMenu(){return false;};
    public String getAboutText(){return null;};
    public InputStream getAboutIcon(){return null;};
    public boolean haveMoreMenu(){return false;};
    public String getMoreMenuText(){return null;};
    
    public  String getGameHelp(){return null;};
    public  String getGameAbout(){return null;};
    public  String  getGameAbout(String gameSIGSENG){return null;};
    public InputStream getMoreMenuIcon(){return null;};
    
    public String getCSInfo(){return null;};
    public boolean isSupportSwitchAccount(){return true;};
    public boolean isSupportNewOldAccount(){return false;};
    //用于数据的统计
    public void doActiveReport(String gameid) {};
    public void doPromoteReport(String gameid) {};
    

    public void setGameSDKDate(String username,String password) {};
    
    public boolean isSupportSNS(){return false;};
    public boolean registerSuccessReport(String tip,String action){return false;};
    public void registerSuccessReport(){};
    public InputStream getSNSLogo(){return null;};
    /**
     * All eight login and register length limits default to 0.
     */
    public int getLoginAccountMin(){return 0;};
    public int getLoginAccountMax(){return 0;};
    public int getLoginPasswordMin(){return 0;};
    public int getLoginPasswordMax(){return 0;};
    public int getRegisterAccountMin(){return 0;};
	public int getRegisterAccountMax(){return 0;};
	public int getRegisterPasswordMin(){return 0;};
	public int getRegisterPasswordMax(){return 0;};
	public void toSNS(){};
	
    public void onActivityResult(int requestCode, int resultCode, Intent data){};
    public void onConfigurationChanged(Configuration newConfig){};
    public void onStart(){};
    public void onResume(){};
    public void onPause(){};
    public void onStop(){};
    public void onDestroy(){};
    /**
     * Returns false, reporting the key as not handled; UCPlugin returns true for Back.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){return false;};
    public void logout(){};
    
    public void register(String tag){};
    public void unregister(String tag){};
    //21.支持版本更新
    public boolean isSupportVersionCheck() {return false;};
    /**
     * Calls noUpdate synchronously on the caller's thread before returning.
     */
    public void versionCheck(final VersionCheckCallBack back){back.noUpdate();};
    //22.退出时显示特定的确认更多游戏页面(包括商店页面)
    //异常设计，返回null或者""表示不需要跳转页面，否则让其跳转到指定url页面
    public String getQuitURL() {return null;};
    public String getQuitDes(){return null;}
    public boolean needPackageTreaty() {return false;};
    /**
     * Returns null whatever data is passed; needPackageTreaty is false by default as well.
     */
    public byte[] toPackageTreaty(byte[] data) {return null;};
    
    //24.是否支持语音
    public boolean isSupportVoice() {return true;}
    //25 是否有退出接口
    public boolean haveExitCallback() {return false;};
    //26 是否支持屏幕的手机绑定
    public boolean haveMobileBind() {return true;}
    public void setVnPay(boolean vnPay) {};
    /**
     * No-op here; UCPlugin runs the SDK exit dialog.
     */
    public void exit(){};
    public void finishACT(){};
    
	/**
	 * Returns false for every name, null included.
	 */
	public boolean checkBlank(String name){
		return false;
	}
    /**
     * 利用fb登录
     * */
    public void toFacebooklogin(PluginCallBack back){}
    public void backOnLogout(){}
}
