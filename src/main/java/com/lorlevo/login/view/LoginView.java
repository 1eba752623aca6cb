/*
 * Drives the account login screen: its text fields and save-password checkbox read their values
 * from static fields through the model callbacks, and its buttons open text-input dialogs, switch
 * to register or account views, or start a connection. A login or quick-register tap shows a
 * LoadingView, calls connectLoginServer and sets isLoginFlag and isPageRequest. When the inherited
 * connection succeeds, connectAndVersionSuccess reads those flags and sends a login or
 * quick-register request. Replies come back through the PlatEventHandler registered in init and
 * removed in release, which dismisses the loading view and then connects to a game server, shows
 * the server list, a success view or an error dialog.
 */
package com.lorlevo.login.view;

import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.plat.SignInResponse;
import com.common.valueObject.ServerBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.PlatEventHandler;
import com.lorlevo.util.RmsUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.TextModel;
import com.plugin.Plugin;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class LoginView extends LoginServerView implements TextModel, CheckBoxModel, TextInputListener
{
    /**
     * Static, so the entered account and password outlive this view instance and are read by the
     * reply handler and by connectAndVersionSuccess.
     */
    public static String username = "";//用户名
    public static String password = "";
    /**
     * Set false by every normal login tap; when true at a successful login reply, the handler
     * tries to connect straight to the first listed server instead of showing the server list.
     */
    public static boolean isFastRegisterLogin = false;
    /**
     * Toggled by the save-password checkbox and forced true after a quick register; isSelect
     * reports it back to the checkbox.
     */
    public static boolean isSavePwd = true;
    
    /**
     * Set in init to 4–16 for accounts and 6–16 for passwords, or to the plugin's limits when it
     * supports accounts; the max values also cap the input dialogs.
     */
    private int accountMax;
    private int accountMin;
    private int passwordMax;
    private int passwordMin;
    /**
     * Length hints with ${min} and ${max} already filled in, shown when a login fails the plugin
     * length checks.
     */
    private String usernameLengthTmp;
    private String pwdLengthTmp;
    
    /**
     * One asterisk per password character, rebuilt by setPassword so the field never shows the
     * password itself.
     */
    private String passwordDisplay; //显示在输入框的密码

    private String allEmpty;
    private String usernameEmpty;
    private String passwordEmpty;
    private String usernameError;
    
    /**
     * touchAction, getText and isSelect dispatch on these strings, so they must equal the
     * component labels in login.bin.
     */
    private final String LABEL_TEXT_USERNAME = "账号";
    private final String LABEL_TEXT_PASSWORD = "密码";
    private final String LABEL_BUTTON_USERNAME = "账号框";
    private final String LABEL_BUTTON_PASSWORD = "密码框";
    private final String LABEL_CHECKBOX_REMEMB = "保存密码";
    private final String LABEL_BUTTON_REGISTER_FAST = "一键注册";
    private final String LABEL_BUTTON_REGISTER = "注册";
    private final String LABEL_BUTTON_LOGIN = "登陆";
    private final String LABEL_BUTTON_MANAGER = "账号管理";
    private final String LABEL_BUTTON_UPDATE = "更新";
    private final String LABEL_TEXT_VERSION = "版本号";
    private final String LABEL_BUTTON_SETTING = "设置";


    private String faseRegisterConfirmTip;
    
    public LoginView()
    {
        // Loads the screen layout from login.bin through the parent constructor.
        super("login.bin");
    }
    
    protected void init( UI ui, Hashtable images, int width, int height )
    {
        super.init(ui, images, width, height);
        
        // release removes this handler again.
        PlatHandlerManager.getInstance().addHandler(platHandler);
        
        // Rebuilds passwordDisplay from the static password kept from an earlier visit, so the
        // field shows the right number of asterisks.
        setPassword(password);
        
        //容错
        try
        {

            // If reading fails, the IOException is only printed, so the message strings stay null
            // and all four length limits stay 0.
            Properties uiProperties = Properties.create(GameMIDlet.getLanguagePath()+"ui_login.properties", "utf-8");
            allEmpty=uiProperties.getProperties("login.账号密码均为空提示");
            usernameEmpty=uiProperties.getProperties("login.账号为空提示");
            passwordEmpty=uiProperties.getProperties("login.密码为空提示");
            usernameError=uiProperties.getProperties("login.账户名含有特殊字符");
            
            accountMin = 4;
            accountMax = 16;
            passwordMin = 6;
            passwordMax = 16;
            //插件支持账号时隐藏账号管理并采用插件的长度限制
            Plugin plugin = PluginFactory.getPlugin();
            // Plugin account support hides the account manager button and replaces all four
            // limits.
            if(plugin.isSupportAccount()){
            	ui.getComponent(LABEL_BUTTON_MANAGER).setVisiable(false);
            	accountMin = plugin.getLoginAccountMin();
            	accountMax = plugin.getLoginAccountMax();
            	passwordMin = plugin.getLoginPasswordMin();
            	passwordMax = plugin.getLoginPasswordMax();
            }
            
            usernameLengthTmp = uiProperties.getProperties("login.账号长度提示");
            // Example: a template "${min}-${max}" with limits 4 and 16 becomes "4-16".
            usernameLengthTmp = TextUtil.replace(usernameLengthTmp, "${min}", String.valueOf(accountMin));
            usernameLengthTmp = TextUtil.replace(usernameLengthTmp, "${max}", String.valueOf(accountMax));
            
            
            pwdLengthTmp = uiProperties.getProperties("login.密码长度提示");
            pwdLengthTmp = TextUtil.replace(pwdLengthTmp, "${min}", String.valueOf(passwordMin));
            pwdLengthTmp = TextUtil.replace(pwdLengthTmp, "${max}", String.valueOf(passwordMax));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    	
    	
        ((TextComponent) ui.getComponent(LABEL_TEXT_USERNAME)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_PASSWORD)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_VERSION)).setModel(this);
        ((CheckBoxComponent) ui.getComponent(LABEL_CHECKBOX_REMEMB)).setModel(this);
    }
    
    
    /**
     * Dispatches taps by component label; a button with a null label, and the update and setting
     * buttons, do nothing.
     */
    protected void touchAction( Object obj )
    {

    	
        if( obj instanceof ButtonComponent )
        {
            ButtonComponent b = ( ButtonComponent ) obj;
            
        	 
            if( b.getLabel() != null )
            {
                if( b.getLabel().equals( LABEL_BUTTON_USERNAME ) )
                {
                	
                	// The dialog is prefilled with the current username and capped at accountMax
                	// characters; its listener writes the result back to the static username.
                	TextInput input = TextInputFactory.getTextInput();
                	input.setListener(new TextInputListener(){
						public void input(String text) {
							username = text;
						}
                    });
                		
                	input.toInput(0, accountMax, username);
                }
                else if( b.getLabel().equals( LABEL_BUTTON_PASSWORD ) )
                {
                	
                	TextInput input = TextInputFactory.getTextInput();
                	input.setListener(new TextInputListener(){
						public void input(String text) {
							// Going through setPassword keeps passwordDisplay in step with the new
							// password.
							setPassword(text);
						}
                    });
                		
                	input.toInput(0, passwordMax, password);
                }
                else if( b.getLabel().equals( LABEL_BUTTON_LOGIN ) )
                {
                	// This check trims, while the empty-field branches below compare untrimmed, so
                	// an account or password made only of spaces matches no branch and shows no
                	// dialog.
                	if( 
                			username != null && !"".equals(username.trim())
                			&& password != null && !"".equals(password.trim())
                	){
                		Plugin plugin = PluginFactory.getPlugin();
                		// Length and character checks run only with plugin account support.
                		// Example: with the default limits a 3-character account shows the account
                		// length hint and returns before connecting.
                		if(plugin.isSupportAccount()){
                		
                    		if(username.length() < accountMin ||username.length() > accountMax){
            					InfoDialogView dialogView = new InfoDialogView( usernameLengthTmp);
            		    		getParent().addView( dialogView );
            		    		return;
                    		}
                    		if(password.length() < passwordMin ||password.length() > passwordMax){
            					InfoDialogView dialogView = new InfoDialogView( pwdLengthTmp);
            		    		getParent().addView( dialogView );
            		    		return;
                    		}
                    		if(filterSpecialSign(username)){
            					InfoDialogView dialogView = new InfoDialogView( usernameError);
            		    		getParent().addView( dialogView );
            		    		return;
                    		}
                		}
                		
                		// The loading view stays on top until the reply handler or a dialog
                		// callback removes it.
                		LoadingView loadingView = new LoadingView();
                		getParent().addView( loadingView );
                		
                		// connectAndVersionSuccess reads isLoginFlag and isPageRequest to choose a
                		// login request over quick register.
                		connectLoginServer();
                		isLoginFlag = true;
                		isPageRequest = true;
                		isFastRegisterLogin = false;
                		
                		
                	}
                	else if( ( username == null || "".equals(username) ) && ( password == null || "".equals(password) ) )
                	{
						InfoDialogView dialogView = new InfoDialogView( allEmpty );
	    		    	getParent().addView( dialogView );
	    		    	
                	}
                	else if( username == null || "".equals(username) )
                	{
						InfoDialogView dialogView = new InfoDialogView( usernameEmpty );
	    		    	getParent().addView( dialogView );
	    		    	
                	}
                	else if( password == null || "".equals(password) )
                	{
						InfoDialogView dialogView = new InfoDialogView( passwordEmpty );
	    		    	getParent().addView( dialogView );
	    		    	
                	}
                }
                else if( b.getLabel().equals( LABEL_BUTTON_REGISTER ) )
                {
                    // With new/old account support, both register buttons replace this view with
                    // LoginPluginView.
                    if(PluginFactory.getPlugin().isSupportNewOldAccount()){
                        getParent().removeView( this );
                        getParent().addView( new LoginPluginView() );
                    }else{
                        // With isPageRequest false, a later connectAndVersionSuccess on this view
                        // sends nothing.
                        isPageRequest = false;
                        getParent().removeView( this );
                        getParent().addView( new AccountRegisterView() );
                    }
                }
                else if( b.getLabel().equals( LABEL_BUTTON_REGISTER_FAST ) )
                {
                    if(PluginFactory.getPlugin().isSupportNewOldAccount()){
                        getParent().removeView( this );
                        getParent().addView( new LoginPluginView() );
                    }else{
                        fastRegisterAction();
                    }
                }
                else if( b.getLabel().equals( LABEL_BUTTON_MANAGER ) )
                {
                	// AccountManagerView is stacked over this view without removing it, unlike the
                	// register paths.
                	isPageRequest = false;
                	AccountManagerView accountManagerView = new AccountManagerView();
                    getParent().addView( accountManagerView );
                }
                else if( b.getLabel().equals( LABEL_BUTTON_UPDATE ) )
                {
                    
                }
                else if( LABEL_BUTTON_SETTING.equals(b.getLabel()) )
                {
                	
                }
            }
        }
        else if( obj instanceof CheckBoxComponent )
        {
            CheckBoxComponent cb = ( CheckBoxComponent ) obj;
            if( cb.getLabel().equals( LABEL_CHECKBOX_REMEMB ) )
            {
                // isSelect returns the flipped value, so the checkbox redraws in step.
                isSavePwd = !isSavePwd;
            }
            
        }
    }
    

    /**
     * 快速注册
     */
    protected void fastRegisterAction(){
    	// Follows the login connect path, but with isLoginFlag false connectAndVersionSuccess
    	// sends a quick-register request.
    	LoadingView loadingView = new LoadingView();
		getParent().addView( loadingView );
		connectLoginServer();
		isLoginFlag = false;
        isPageRequest = true;
    }
    
    /**
     * isPageRequest decides whether a successful connection sends anything; isLoginFlag picks
     * login (true) or quick register (false).
     */
    private boolean isPageRequest = true;
    private boolean isLoginFlag = true;
    private PlatEventHandler platHandler = new PlatEventHandler(){
    	public void onPlatLoginRes(final SignInResponse res) {
    		// An update request blocks with a confirm dialog: cancel only removes the loading
    		// view, and confirm opens the new package URL, finishes the activity and removes the
    		// loading view.
    		if(res.getUpdateVersion()){
    			
        		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
					public String getTip() {
						return "发现新版本，需更新后才能继续游戏！是否立即更新？";
					}
					public void cancel(ConfirmDialogView view) {
						if(getParent().getCurrentView() instanceof LoadingView){
                			getParent().removeView(getParent().getCurrentView());
    					}
					}
					public void confirmAction(ConfirmDialogView confirmDialogView) {
						PluginFactory.getPlugin().startUrl(res.getNewApkUrl());
						PluginFactory.getPlugin().finishACT();
						if(getParent().getCurrentView() instanceof LoadingView){
                			getParent().removeView(getParent().getCurrentView());
    					}
					}
        		}));
        		
    		}else{
                // Removes the loading view only when it is on top, leaving any other view opened
                // meanwhile in place.
                if(getParent().getCurrentView() instanceof LoadingView){
                	getParent().removeView(getParent().getCurrentView());
				}
                
                
                // get_ok of 1 means success; any other value shows the server's error message.
                if( res.get_ok() == 1 ){
                	
                	
                    RmsUtil.saveSystem();
                    
                	boolean fastLogin = false;
                	ServerBean fastLoginServerBean = null;
                	 
                	if( isFastRegisterLogin ){
                		if( res.getServers() != null ){
                			if(res.getServers().length >= 1 ){
                        		fastLoginServerBean = res.getServers()[0];
                        		// Status 1 or 2 rules a server out for direct connect. Example: a
                        		// non-null first server with status 0 sets fastLogin.
                        		if(fastLoginServerBean != null && fastLoginServerBean.getStatus() != 2 && fastLoginServerBean.getStatus() != 1){
                                	fastLogin = true;
                                	
                                	
                    				// Stores the reply data first, then the chosen server's data,
                    				// through the inherited setFastLoginData overloads.
                    				setFastLoginData(res);
                    				setFastLoginData(fastLoginServerBean);


                                }
                			}else if(res.getServers().length >= 2 ){
                        		fastLoginServerBean = res.getServers()[1];
                        		if(fastLoginServerBean != null && fastLoginServerBean.getStatus() != 2 && fastLoginServerBean.getStatus() != 1){
                                	fastLogin = true;


                    				setFastLoginData(res);
                    				setFastLoginData(fastLoginServerBean);


                                }
                			}
                		}
                	}
                	
                	// Falls back to the server list when this is not a fast-register login, when
                	// no server is listed, or when the first server is null or has status 1 or 2.
                	if(fastLogin){
                		String connectIP = fastLoginServerBean.getIp();
                		int connectPort = fastLoginServerBean.getPort();

                		
                		//插件指定服务器时改用其地址
    			        Plugin plugin = PluginFactory.getPlugin();
    			        if(plugin.isSpecifyServer()){
    			        	// Only the host part before ":" of the plugin address is used; the
    			        	// port stays the server bean's. Example: "host:9000" gives connectIP
    			        	// "host" with the bean's port.
    			        	String[] tempIp = TextUtil.split(plugin.getServerIp(), ":");
    			        	connectIP = tempIp[0];
    			        	System.out.println("到指定的服务器，"+connectIP+":"+connectPort);
    			        }
                		
                		
                		LoadingView loadingView = new LoadingView();
                		getParent().addView( loadingView );
                		
                		connectGameServer(connectIP, connectPort);
                	}else{
                		// Clears every view and closes the login connection before showing the
                		// server list with the account, nickname, token and test flag from the
                		// reply.
                		getParent().removeAll();
                        GameMIDlet.getLoginNet().close();
                        getParent().addView( new ServerListView( res.getServers(), res.getLastServer(), res.getAccount()
                                , res.getNickname(), res.getPassToken(), res.getTest()) );
                	}
                	
                	
                }else{
                	// 提示错误消息框
                    getParent().addView(new InfoDialogView( res.get_errorMsg() ));
                }
	    	
			
    	}
    }
    	// On success, shows the new account, copies account and token into the login fields, turns
    	// on password saving, saves settings and reports the registration to the plugin.
    	public void onPlatQuickRegisterRes(SignInResponse res) {
    		if(getParent().getCurrentView() instanceof LoadingView){
    			getParent().removeView(getParent().getCurrentView());
			}
    		
    		
    		if( res.get_ok() == 1 ){
    			getParent().addView(new QuickRegisterSuccessView(res.getAccount(), res.getPassToken()));
    			
    			//自动输入账号密码
    			username = res.getAccount();
    			password = res.getPassToken();
    			// Goes through setPassword so passwordDisplay matches the token just assigned.
    			setPassword(password);
    			isSavePwd = true;
    			
    			//保存密码
    			RmsUtil.saveSystem();
    			PluginFactory.getPlugin().registerSuccessReport();
    		}else{
            	// 提示错误消息框
                getParent().addView(new InfoDialogView( res.get_errorMsg() ));
            }
    		
    		
    		
    	}
    };
    
    
    
	/**
	 * 检查字符串中是否有特殊字符
	 * @param inputStr
	 * @return true 含有特殊字符
	 */
	private boolean filterSpecialSign(String inputStr)
	{
		// Each character of this string is tested one at a time with indexOf, not matched as a
		// pattern, so the brackets, slashes, commas and full-width punctuation all count as
		// special.
		String regEx = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]";              
		
		char[] ch = regEx.toCharArray();
		
		// Returns at the first match; an empty input returns false. Example: "ab-c" returns true
		// because "-" is in the set, while "ab_c" returns false.
		for (int i=0;i<ch.length;i++){
			if(inputStr.indexOf(ch[i])!= -1){
				return true;
			}
		}

		return false;
		
	}

    public String getText( TextComponent component )
    {
        // The version field gets fixed text; any other label gets an empty string.
        return component.getLabel().equals( LABEL_TEXT_USERNAME ) ? username : component.getLabel()
                .equals( LABEL_TEXT_PASSWORD ) ? passwordDisplay : component.getLabel().equals( LABEL_TEXT_VERSION ) ? "1.02.00" : "";
    }

    public boolean isSelect( CheckBoxComponent component )
    {
        // Any other checkbox reports itself as selected.
        if( LABEL_CHECKBOX_REMEMB.equals( component.getLabel() ) )
        {
            return isSavePwd;
        }
        return true;
    }
    
    protected void release(){
    	// Unregisters the reply handler before the parent releases the view.
    	PlatHandlerManager.getInstance().removeHandler(platHandler);
    	super.release();
    }

    public void input( String text )
    {
        // Used only when this view itself is the input listener; the dialogs in touchAction use
        // their own listeners.
        username = text;
    }
    
    /**
     * Example: "abc" gives passwordDisplay "***". text must not be null, since its length is read.
     */
    private void setPassword(String text){
        password = text;
        StringBuffer displayBuff = new StringBuffer();
        for( int i = 0; i < password.length(); i++ )
            displayBuff.append( "*" );
        passwordDisplay = displayBuff.toString();
    }

	@Override
	protected void connectAndVersionSuccess() {
		// Sends nothing once isPageRequest is false, as after leaving for registration or account
		// management.
		if(isPageRequest){
			if(isLoginFlag){
                if(PluginFactory.getPlugin().isSupportNewOldAccount()){
                    // With new/old account support, "#azOld" is appended to the account name that
                    // is sent.
                    GameMIDlet.getLoginNet().getFactory().plat_login(username+"#azOld", password, GameMIDlet.version, cpId, phoneType);
                }else{
                    GameMIDlet.getLoginNet().getFactory().plat_login(username, password, GameMIDlet.version, cpId, phoneType);
                }
				
			}else{
				GameMIDlet.getLoginNet().getFactory().plat_quickRegister(GameMIDlet.version, cpId, phoneType);
			}
			
		}
		
	}
}
