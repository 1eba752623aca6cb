package com.lorlevo.mail.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.mail.MailPageResponse;
import com.common.valueObject.MailBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class MailView extends DefaultView implements TextModel,TabModel ,ListModel,ButtonModel,MoreListModel,MailItemModel{
	public static final int DELETE_ALL = 1;
	public static final int DELETE_READ = 2;
	public static final int DELETE_ITEM = 3;

	private int initPage = 1;

	private boolean gettingMore;

	private MailRowView[] rows;

	private MailBean selectionBean;
	private ListComponent listCom;
	private ButtonComponent delReadBtn;
	private ButtonComponent delAllBtn;
	private ButtonComponent unReadBtn;
	private final String LABEL_TAB="标签";
	private String LABEL_LIST="列表";
	private final String LABEL_TEXT_COUNT="数量";
	private final String LABEL_BUTTON_CLOSE="关闭";
	private final String LABEL_DELETE_ALL="删全部";
	private final String LABEL_DELETE_READ="删已读";
	private final String LABEL_SHOW_UNREAD="显示未读";

	private String noUnreadMail;
	private String showAll;
	private String showUnRead;
	private String buttonTitle;
	private boolean isShowAll=false;

	public int deleteType ;

	private int tabIndex;
	private int mailType;
	private int currentPage;
	private int maxPage;
	private int unReadCount;
	private int totalCount;
	private Vector mailBeans;
	private Properties properties;

	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onMailGetMailPageRes(MailPageResponse res) {
			// Responses to "get more" requests are told apart from full reloads by this flag. An
			// appended page only adds its mails to the existing list, while a reload first pops
			// the loading view and may replace the list.
			if (gettingMore) {
				gettingMore = false;
				if (res.get_ok() == 1) {
					MailView.this.currentPage = res.getPageNo();
					MailView.this.maxPage = res.getTotalPage();
					MailView.this.unReadCount = res.getUnReadCount();
					MailView.this.totalCount = res.getTotalCount();
					refreshButtonStatus();

					MailBean[] beans = res.getMails();
					if (beans != null) {
						for (int i = 0; i < beans.length; i++) {
							mailBeans.addElement(beans[i]);
						}
					}
					setMailList();
				} else {
					getParent()
							.addView(new InfoDialogView(res.get_errorMsg()));
				}
			} else {
				// A reload is applied only after a read or single-item delete, or while all mail
				// is shown. The loading view added before the request is popped first, so a
				// following error dialog lands on top of this view.
				if (deleteType == DELETE_READ||deleteType==DELETE_ITEM||isShowAll) {
					getParent().removeView(getParent().getCurrentView());
					if (res.get_ok() == 1) {
						MailView.this.currentPage = res.getPageNo();
						MailView.this.maxPage = res.getTotalPage();
						MailView.this.unReadCount = res.getUnReadCount();
						MailView.this.totalCount = res.getTotalCount();
						refreshButtonStatus();
						mergePage(res.getMails());
						setMailList();
						// The list is reset after the rows are rebuilt, because the row count may
						// have shrunk below the old scroll position.
						listCom.reset();
					} else {
						getParent().addView(
								new InfoDialogView(res.get_errorMsg()));
					}
				} 
			}
		}

		@Override
		public void onMailMarkAsReadedRes(CommonResponse res) {
			if (res.get_ok() == 1) {
				//更新已读邮件状态
				if(mailBeans!=null){
					for (int i = 0; i < mailBeans.size(); i++) {
						// Matching is by mailId, because selectionBean may be a different object
						// than the list element. It is pointed back at the list element so that
						// later deletes and selections see the updated read flag.
						if(((MailBean)mailBeans.elementAt(i)).getMailId().equals(selectionBean.getMailId())){
							((MailBean)mailBeans.elementAt(i)).setReaded(true);
							selectionBean = (MailBean)mailBeans.elementAt(i);
						}
					}
					// The local count is kept from going below zero, since it is changed here
					// without a new count from the server.
					if(unReadCount>0)
						unReadCount--;
				}
				// The buttons are refreshed only while all mail is shown. In the unread-only view,
				// the count change takes effect on the next reload.
				if(buttonTitle.equals(showUnRead)){
					refreshButtonStatus();
				}
				setMailList();
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onMailGetUnreadMailPageRes(MailPageResponse res) {
				if(gettingMore){
					gettingMore = false;
					if (res.get_ok() == 1) {
						MailView.this.currentPage = res.getPageNo();
						MailView.this.maxPage = res.getTotalPage();
						MailView.this.unReadCount = res.getUnReadCount();
						MailView.this.totalCount = res.getTotalCount();
						MailBean[] beans = res.getMails();
						if (beans != null) {
							for (int i = 0; i < beans.length; i++) {
								mailBeans.addElement(beans[i]);
							}
						}
						setMailList();
					} else {
						getParent().addView(new InfoDialogView(res.get_errorMsg()));
					}
				}else{
					getParent().removeView(getParent().getCurrentView());
					if (res.get_ok() == 1) {
						MailView.this.currentPage = res.getPageNo();
						MailView.this.maxPage = res.getTotalPage();
						MailView.this.unReadCount = res.getUnReadCount();
						MailView.this.totalCount = res.getTotalCount();
						mergePage(res.getMails());
						setMailList();
						listCom.reset();
						
					} else {
						getParent().addView(new InfoDialogView(res.get_errorMsg()));
					}
				}
		}

		@Override
		public void onMailDeleteMailRes(CommonResponse res) {
			// This pops the loading view pushed when the delete was confirmed. If a mail content
			// view is still on top, the stack is unwound back to this view.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				if (!(getParent().getCurrentView() instanceof MailView)) {
					getParent().backToView(MailView.class);
				}
				if(mailBeans!=null &&  deleteType == DELETE_ITEM ){
					// When buttonTitle equals showUnRead, all mail is currently listed, so the
					// same page of all mail is requested again. Otherwise the unread page is
					// requested.
					if(buttonTitle.equals(showUnRead)){//删除指定邮件后刷新当前页
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory()
						.mail_getMailPage(mailType, currentPage);
					}else{
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory()
						.mail_getUnreadMailPage(mailType, currentPage);
					}
				}
				setMailList();
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
			
		}

		@Override
		public void onMailDeleteAllMailRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				if(deleteType == DELETE_ALL){
					// After a delete-all, the list is set to null rather than emptied. setMailList
					// then clears the rows and the selection, and the delete buttons become
					// disabled because totalCount is 0.
					MailView.this.mailBeans = null;
					MailView.this.selectionBean = null;
					isShowAll=true;
					buttonTitle=showUnRead;
					MailView.this.currentPage = 0;
					MailView.this.maxPage = 0;
					MailView.this.unReadCount = 0;
					MailView.this.totalCount = 0;
					refreshButtonStatus();
					setMailList();
				}else if(deleteType == DELETE_READ){
					isShowAll=true;
					buttonTitle=showUnRead;
					getParent().addView(new LoadingView());
					// After deleting read mail, the view switches to showing all mail and reloads
					// from page 1, because the current page number may no longer exist.
					GameMIDlet.getGameNet().getFactory().mail_getMailPage(mailType,1);
				}
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	/**
	 * 
	 * @param currentPage 当前页
	 * @param maxPage 总页数
	 * @param unReadCount 未阅读数
	 * @param totalCount 总数
	 * @param mailBeans
	 */
	public MailView(int tabIndex,int mailType, int currentPage, int maxPage, int unReadCount,
			int totalCount, Vector mailBeans,Properties properties) {
		super("mail_main.bin");
		this.tabIndex = tabIndex;
		this.mailType = mailType;
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.unReadCount = unReadCount;
		this.totalCount = totalCount;
		this.mailBeans = mailBeans;
		// A null list is replaced by an empty Vector, so the append and merge code in the handler
		// can always add to it.
		if(this.mailBeans==null)
			this.mailBeans=new Vector();
		this.properties=properties;
	}

	/**
	 * The handler is registered here and removed in release(). These two calls must stay paired,
	 * or responses will reach a view that has been closed.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		//注册事件处理器
		EventHandlerManager.getInstance().addHandler(handler);
		//邮件个数
		TextComponent textCom = (TextComponent) ui.getComponent(LABEL_TEXT_COUNT);
		textCom.setModel(this);
		TabComponent tabCom = (TabComponent ) ui.getComponent(LABEL_TAB); 
		tabCom.setModel(this); 
		//删除已读邮件按钮
		delReadBtn = (ButtonComponent) ui.getComponent(LABEL_DELETE_READ);
		//删除全部按钮
		delAllBtn = (ButtonComponent) ui.getComponent(LABEL_DELETE_ALL);
		//显示全部和显示未读按钮
		ButtonComponent isShowUnread = (ButtonComponent) ui.getComponent(LABEL_SHOW_UNREAD);
		isShowUnread.setModel(this);
		unReadBtn=(ButtonComponent) ui.getComponent(LABEL_SHOW_UNREAD);
		// This runs after the three buttons are looked up, because refreshButtonStatus
		// dereferences them.
		refreshButtonStatus();
		//邮箱列表
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		// setMailList sizes rows from listCom.getContentWidth(), so listCom must already be
		// assigned.
		setMailList();
		ListComponent listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		listCom.setModel(this);
		
		
		noUnreadMail = properties.getProperties("mail_main.没有已读邮件提示");
		showUnRead = properties.getProperties("mail_main.显示未读");
		showAll = properties.getProperties("mail_main.显示全部");
//      初始化显示未读
        buttonTitle=showUnRead;
	}
	
	/**
	 * After a single-item delete, the loaded list is kept and the refreshed page is merged into
	 * it. Every other reload starts from an empty list.
	 */
	private void mergePage(MailBean[] beans){
		if(deleteType!=DELETE_ITEM){
			mailBeans.removeAllElements();
		}
		if(selectionBean!=null && mailBeans.contains(selectionBean)){
			mailBeans.removeElement(selectionBean);
		}
		if (beans != null) {
			for (int i = 0; i < beans.length; i++) {
				//去除删除时有以前的有重复的需要过滤
				for (int j = 0; j < mailBeans.size(); j++) {
					if(((MailBean)mailBeans.elementAt(j)).getMailId().equals(beans[i].getMailId()))
						mailBeans.removeElementAt(j);
				}
				
				mailBeans.addElement(beans[i]);
			}
		}
	}
	
	/**
	 * rows is rebuilt so that it stays index-aligned with mailBeans. releaseFrom relies on the
	 * same index meaning the same mail in both.
	 */
	private void setMailList(){
		if(mailBeans != null){			
			rows = new MailRowView[mailBeans.size()];
			for (int i = 0; i < mailBeans.size(); i++) {
				rows[i] = new MailRowView((MailBean)(mailBeans.elementAt(i)),this,properties);
				rows[i].init(getImages(),listCom.getContentWidth());
			}	
		}else{
			rows = null;
			selectionBean = null;
		}
	}
	
	/**
	 * 刷新删除按钮和显示未读按钮状态
	 */
	private void refreshButtonStatus(){
		// Read mail exists when totalCount minus unReadCount is greater than 0. For example, with
		// 10 total and 3 unread, 7 are read, so "delete read" is enabled.
		delReadBtn.setEnable((totalCount-unReadCount)>0);//有已读才能删已读
		delAllBtn.setEnable(totalCount>0);
		unReadBtn.setEnable(unReadCount>0);//没有未读时禁用显示未读按钮
	}

	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent btn = (ButtonComponent) obj;
			if(btn.getLabel()!=null){
				if(btn.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(btn.getLabel().equals(LABEL_DELETE_ALL)){
					if(mailBeans != null && mailBeans.size()>0){
						// deleteType is set before the confirm view opens, because the delete and
						// page response handlers use it to decide how to update the list.
						deleteType = DELETE_ALL;
						getParent().addView(new DeleteMailView(deleteType,mailType,false,properties));
					}
				}else if(btn.getLabel().equals(LABEL_DELETE_READ)){
					if(mailBeans != null && mailBeans.size()>0){
						deleteType = DELETE_READ;
						getParent().addView(new DeleteMailView(deleteType,mailType,true,properties));
					}
				}else if(btn.getLabel().equals(LABEL_SHOW_UNREAD)){
					// Switching modes always requests initPage (page 1), and the response replaces
					// the list.
					deleteType = 0;
					if(buttonTitle.equals(showAll)){//切换回显示全部，重新请求第一页
						isShowAll=true;
						buttonTitle=showUnRead;
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().mail_getMailPage(mailType,initPage);
					}else if(buttonTitle.equals(showUnRead)){
						isShowAll=false;
						buttonTitle=showAll;
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().mail_getUnreadMailPage(mailType,initPage);
					}
				}
			}
		}else if(obj instanceof Tab){
			Tab tab = (Tab)obj;			
			MailManager.getInstance().open(getParent(),this,tab.getIndex());
		}else if(obj instanceof GetMore){
			gettingMore = true;

			// The next page comes from the list that is currently shown: all mail when the title
			// is showUnRead, and unread mail otherwise.
			if(buttonTitle.equals(showUnRead)){
				GameMIDlet.getGameNet().getFactory()
				.mail_getMailPage(mailType, currentPage+1);
			}else{
				GameMIDlet.getGameNet().getFactory()
				.mail_getUnreadMailPage(mailType, currentPage+1);
			}
		}
		
	}
	public String getText(TextComponent textCom) {
		if(textCom.getLabel().equals(LABEL_TEXT_COUNT)){				
			// The count is shown as unread/total, for example "3/10".
			return unReadCount + "/" + totalCount;
		}
		return "";
	}
	
	
	public int getSelectedIndex(TabComponent tab) {
		return tabIndex; 
	}

	public int getTabNum(TabComponent tab) {
		return MailManager.getInstance().getTabNames().length; 
	}

	public String getTabText(TabComponent tab,int index) {
		return MailManager.getInstance().getTabNames()[index]; 
	}
	
	public boolean isPaintByDefault() {
		return true; 
	}

	public void paintTabContent(TabComponent tab,
			javax.microedition.lcdui.Graphics g, int index, int x, int y,
			int width, int height) {
		
	}


	public int getRowHeight(ListComponent list, int index) {
		return rows!=null&&rows.length>0?rows[index].getHeight():0;
	}
	public int getRowNum(ListComponent list) {
		return rows!=null?rows.length:0;
	}
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	public void paintListContent(ListComponent list, Graphics g, int index,
			boolean focused, int x, int y, int width, int height) {
		if(rows!=null)
			rows[index].paint(g, x, y, focused);
	}

	protected void pressOn(Object obj) {
		if(rows != null && obj instanceof Row){
			Row row = (Row) obj;
			if(row.getIndex() < rows.length){				
				rows[row.getIndex()].pointerPressed(row.getX(), row
						.getY());
			}
		}
		super.pressOn(obj);
	}
	
	protected void releaseFrom(Object obj) {
		if(rows != null && obj instanceof Row){
			Row row = (Row) obj;
			if(row.getIndex() < rows.length){
					// The selection is taken from mailBeans at the row index. This is valid only
					// because rows was built from mailBeans in the same order.
					selectionBean=(MailBean)mailBeans.elementAt(row.getIndex());
					rows[row.getIndex()].pointerReleased(row.getX(), row
							.getY());
			}
		}
		super.releaseFrom(obj);
	}
	
	protected void release() {
		super.release();
		//移除事件处理器
		EventHandlerManager.getInstance().removeHandler(handler);
	}


	//指定邮件的删除
	public void delete() {
		if(selectionBean!=null){
			deleteType = DELETE_ITEM;
			getParent().addView(new DeleteMailView(deleteType,selectionBean.getMailId(),properties));
		}
		
	}

	public void viewContent() {
		if(selectionBean!=null){
			//标记为已读
			if(!selectionBean.isReaded()){
				// The mark-as-read request is sent before the content view opens, and its response
				// updates the list entry in the background.
				GameMIDlet.getGameNet().getFactory().mail_markAsReaded(selectionBean.getMailId());
			}
			//打开相应的view
			if(selectionBean.getMailType()==3){//玩家邮件view
				getParent().addView(new PlayerMailContentView(selectionBean,this,properties));
			}else if(selectionBean.getMailType()==1){//系统邮件view
				getParent().addView(new SystemMailContentView(selectionBean,this,properties));
			}else if(selectionBean.getMailType()==2){//战报view
				String battleType=selectionBean.getBattleReport();
				// A type-2 mail with an empty or null battle report is opened as an urgent report
				// instead.
				if(battleType!=null&&!"".equals(battleType))
					getParent().addView(new BattleReportMailView(selectionBean,this,properties));
				else
					getParent().addView(new UrgentReportMailView(selectionBean,this,properties));//紧急邮件
			}
				
		}
		
	}
	
	public void paintOnComponent(Component com, boolean onFocused, Graphics g,
			int x, int y, int width, int height) {
		
	}

	public boolean isCanGetMore(ListComponent listCom) {
		// More pages can be loaded while currentPage < maxPage. After a delete-all, both are 0, so
		// none can be loaded.
		return currentPage < maxPage;
	}

	public boolean isLoading(ListComponent listCom) {
		return gettingMore;
	}

	public String getButtonText(ButtonComponent btn){
		if(btn.getLabel().equals(LABEL_SHOW_UNREAD)){
			return buttonTitle;
		}
		return null;
	}
}
