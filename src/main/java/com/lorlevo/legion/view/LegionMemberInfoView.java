/*
 * Shows a detail panel for one legion member, loaded from the "legion_member_info.bin" layout. The
 * view serves as the TextModel for its six text fields, and it enables or disables three action
 * buttons by comparing the viewing player's legion title and id with the shown member's. Button
 * touches either close the panel, open a LegionPromoteView, or open a confirm dialog. Confirming
 * the dialog removes this panel, shows a LoadingView and sends a transfer or kick request with the
 * member id and the current page. init must run before refreshButtonStatus, because init looks up
 * the button fields.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.LegionBean;
import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.object.LegionTextInfo;
import com.lorlevo.player.Player;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;

import java.util.Hashtable;

public class LegionMemberInfoView extends DefaultView implements TextModel{
	
	/**
	 * Each label constant is also the name of a component in the layout, and getText matches on
	 * the same strings, so a rename must change both.
	 */
	private final String LABEL_TEXT_MEMBER = "成员名称";
	private final String LABEL_TEXT_LEVEL	 = "等级";
	private final String LABEL_TEXT_NATION_TITLE  = "势力官职";
	private final String LABEL_TEXT_LEGION  = "军团名称";
	private final String LABEL_TEXT_LEGION_TITLE = "军团职位";
	private final String LABEL_TEXT_PERSONAL_BATTLE = "个人战功";
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_TRANSFER_LEADER = "转让团长";
	private final String LABEL_BUTTON_PROMOTE = "提升官职";
	private final String LABEL_BUTTON_KICK_MEMBER = "请出军团";
	
	private PlayerInfoBean playerInfo;
	private LegionBean 		 legion;
	private MemberTitleBean[] titleBeans;
	private int currentPage;
	
	private Properties properties;
	private String transferLeaderConfirm;
	private String transferLeaderSuccess;
	private String transferLeaderSelfTmp;
	private String legionOperatePower;
	private String nationOffice;
	private String legionOffice;
	private ButtonComponent transferLeaderBtn;
	private ButtonComponent promoteBtn;
	private ButtonComponent kickMemberBtn;
	
	private String legionPromoteSuccess;
	private String legionPromoteError;
	private String kickMemberConfirm;
	private String kickMemberSuccess;
	private String kickSelfError;
	private String kickLeaderFaild;
	private String kickMemberPower;
	/**
	 * Anonymous ConfirmDialogModel classes cannot use this to mean the view, so they remove the
	 * panel through this reference.
	 */
	private LegionMemberInfoView instance;
	
	public LegionMemberInfoView(PlayerInfoBean playerInfo,
			LegionBean legion,
			MemberTitleBean[] titleBeans,
			int page,
			Properties properties){
		
		super("legion_member_info.bin");
		this.playerInfo = playerInfo;
		this.legion = legion;
		this.titleBeans = titleBeans;
		this.currentPage = page;
		this.properties = properties;
		instance = this;
	}
	
	@Override
	protected void init(UI ui, Hashtable images, int Width, int Height) {
		// The member's head icon is chosen by icon id from the shared image table and handed to
		// IconUtil together with this view.
		Animation headIcon = RoleIconUtil.getInstance().getIcon(playerInfo.getIconId(), getImages());
		IconUtil.setToPaint(getImages(), getUI(), headIcon, this);
		
		// Both office names are resolved once here, so getText returns stored strings rather than
		// looking them up on every paint.
		nationOffice = playerInfo.getTitleName();
		legionOffice = LegionTextInfo.getInstance().getLegionTitle(playerInfo.getLegionTitle());
		
		// Of these tip strings, only the two confirm texts are read in this view, through the
		// dialogs' getTip.
		transferLeaderConfirm = properties.getProperties("legion_member.转让团长确认提示");
		transferLeaderSuccess = properties.getProperties("legion_member.转让团长成功提示");
		transferLeaderSelfTmp = properties.getProperties("legion_member.不能把团长转让给自己提示");
		legionOperatePower 		= properties.getProperties("legion_member.只有军团长才拥有权限提示");
		legionPromoteError = properties.getProperties("legion_member.军团长官职不能提升提示");
		legionPromoteSuccess = properties.getProperties("legion_member.提升官职成功提示");
		
		kickMemberConfirm = properties.getProperties("legion_member.请出军团确认提示");
		kickMemberSuccess = properties.getProperties("legion_member.请出军团成功提示");
		kickSelfError = properties.getProperties("legion_member.自己不能开除自己提示");
		kickLeaderFaild = properties.getProperties("legion_member.军团长不能被开除提示");
		kickMemberPower = properties.getProperties("legion_member.开除成员权限不够提示");
		
		TextComponent com = (TextComponent)ui.getComponent(LABEL_TEXT_MEMBER);
		com.setModel(this);
		com = (TextComponent)ui.getComponent(LABEL_TEXT_LEVEL);
		com.setModel(this);
		com = (TextComponent)ui.getComponent(LABEL_TEXT_NATION_TITLE);
		com.setModel(this);
		com = (TextComponent)ui.getComponent(LABEL_TEXT_LEGION);
		com.setModel(this);
		com = (TextComponent)ui.getComponent(LABEL_TEXT_LEGION_TITLE);
		com.setModel(this);
		com = (TextComponent)ui.getComponent(LABEL_TEXT_PERSONAL_BATTLE);
		com.setModel(this);
		
		// The three buttons are kept in fields so that refreshButtonStatus can toggle them.
		transferLeaderBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_TRANSFER_LEADER);
		promoteBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_PROMOTE);
		kickMemberBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_KICK_MEMBER);
		this.refreshButtonStatus();
	}
	
	/**
	 * Transfer and promote are enabled only when the viewer's legion title is 7 and the member is
	 * someone else. Kick is enabled when the viewer's title is 7 or 6, the member is someone else
	 * and the member's title is not 7. For example, a viewer with title 6 looking at a member with
	 * title 5 gets kick enabled and the other two disabled.
	 */
	private void refreshButtonStatus(){
		if (Player.getInstance().getBean().getLegionTitle() == 7 
				&& playerInfo.getPlayerId() != Player.getInstance().getBean().getPlayerId())
		{
			transferLeaderBtn.setEnable(true);
			promoteBtn.setEnable(true);
		}else{
			transferLeaderBtn.setEnable(false);
			promoteBtn.setEnable(false);
		}
		
		if (Player.getInstance().getBean().getLegionTitle() == 7
				|| Player.getInstance().getBean().getLegionTitle() == 6)
		{
			if (Player.getInstance().getBean().getPlayerId() != playerInfo.getPlayerId())
			{
				if (playerInfo.getLegionTitle() != 7)
					kickMemberBtn.setEnable(true);
				else
					kickMemberBtn.setEnable(false);
			}else{
				kickMemberBtn.setEnable(false);
			}
		}else{
			kickMemberBtn.setEnable(false);
		}
	}

	@Override
	protected void touchAction(Object obj) {
		// Touches on anything other than a labelled button are ignored.
		if (obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if (button.getLabel()!=null)
			{
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE))
				{
					this.getParent().removeView(this);
				}else if (button.getLabel().equals(LABEL_BUTTON_TRANSFER_LEADER))
				{
					// The dialog is stacked above this panel, and nothing is sent unless
					// confirmAction runs.
					this.getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
						public void confirmAction(ConfirmDialogView view) {
							//发送转让团长
							getParent().removeView(instance);
							getParent().addView(new LoadingView());
							// The current page is sent with the member id, as in the kick request.
							GameMIDlet.getGameNet().getFactory().legion_transferLeader(playerInfo.getPlayerId(), currentPage);
						}
						
						public String getTip() {
							return transferLeaderConfirm;
						}
					}));
				}else if (button.getLabel().equals(LABEL_BUTTON_PROMOTE))
				{
					// The promote view receives the title list and page that this panel was built
					// with.
					this.getParent().addView(new LegionPromoteView(this.playerInfo, this.titleBeans, this.currentPage));
				}else if (button.getLabel().equals(LABEL_BUTTON_KICK_MEMBER))
				{
					this.getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
						public void confirmAction(ConfirmDialogView view) {
							//发送请出军团
							getParent().removeView(instance);
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().legion_kick(playerInfo.getPlayerId(), currentPage);
						}
						
						public String getTip() {
							return kickMemberConfirm;
						}
					}));
				}
			}
		}
	}

	/**
	 * Components are matched by label in a fixed order, and any label that is not listed gets an
	 * empty string.
	 */
	public String getText(TextComponent com) {
		if (com.getLabel().equals(LABEL_TEXT_MEMBER))
		{
			return playerInfo.getPlayerName();
		}else if (com.getLabel().equals(LABEL_TEXT_LEVEL))
		{
			return String.valueOf(playerInfo.getLevel());
		}else if (com.getLabel().equals(LABEL_TEXT_NATION_TITLE))
		{			
			return nationOffice;
		}else if (com.getLabel().equals(LABEL_TEXT_LEGION))
		{
			// The legion name comes from the LegionBean passed in, not from the member bean.
			return legion.getName();
		}else if (com.getLabel().equals(LABEL_TEXT_PERSONAL_BATTLE))
		{
			return String.valueOf(playerInfo.getPrestige());
		}else if (com.getLabel().equals(LABEL_TEXT_LEGION_TITLE))
		{
			return legionOffice;
		}
		return "";
	}

}
