/*
 * Singleton that opens the mail screens and receives the server's mail page replies. Calling open
 * stores the view manager, the calling view and the tab index, then either adds the compose view
 * directly or adds a loading view and requests the first page of the matching mail type. The reply
 * arrives at a handler registered in the constructor. It removes the current view, copies the
 * mails into that tab's vector, adds a MailView and resets index to -1; a failed reply adds an
 * info dialog instead. The handler also keeps the unread count from count updates.
 */
package com.lorlevo.mail.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.mail.MailPageResponse;
import com.common.events.MailCountUpdate;
import com.common.valueObject.MailBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.mail.view.CreateMailView;
import com.lorlevo.mail.view.MailView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.CalendarHelper;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Vector;

public class MailManager {

	public static final int MAIL_BATTLE = 1;
	public static final int MAIL_PLAYER = 2;
	public static final int MAIL_SYSTEM = 3;
	public static final int MAIL_NEW_MAIL = 4;
	public static final int MAIL_MAIN_TAB = 0;

	/**
	 * Page number sent with every request from open; nothing in this class changes it, so each tab
	 * opens on page 1.
	 */
	private int initPage = 1;
	/**
	 * Set by open; -1 means no page request is waiting for a reply.
	 */
	public int index = -1;
	public static final int MAIL_COUNT_MAX = 30;
	/**
	 * 30 times 4 gives an initial capacity of 120.
	 */
	public static final int ALL_MAIL_MAX = MAIL_COUNT_MAX * 4;
	private static MailManager instance;
	private Vector allMail = new Vector(ALL_MAIL_MAX);
	private Vector battleMail = new Vector(MAIL_COUNT_MAX);
	private Vector playerMail = new Vector(MAIL_COUNT_MAX);
	private Vector gmMail = new Vector(MAIL_COUNT_MAX);
	private Vector systemMail = new Vector(MAIL_COUNT_MAX);

	private View view;

	private Properties properties;
	private String[] tabNames;
	private int unreadCount;

	/**
	 * Shares index, view, manager and the mail vectors with open, which must run first so manager
	 * is set when a reply arrives.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onMailCountUpdate(MailCountUpdate e) {
			if (e != null) {
				unreadCount = e.getNewMailCount();
			}
		}

		public void onMailGetMailPageRes(MailPageResponse e) {

			// While a request is pending, the current view is removed, normally the loading view
			// that open added.
			if (index != -1) {
				manager.removeView(manager.getCurrentView());
			}

			// A value of 1 marks success; anything else shows the server's error message.
			if (e.get_ok() == 1) {
				// The view handed to open, for example the mail screen being switched away from,
				// is removed only once the reply succeeds.
				if (view != null) {
					manager.removeView(view);
					view = null;
				}
				MailBean[] mails = e.getMails();
				// Each tab clears its vector before copying, so it holds only the latest page; the
				// second MailView argument repeats the mail type that open requested, such as 2
				// for battle.
				switch (index) {
				case MAIL_MAIN_TAB:
					allMail.removeAllElements();
					if (mails != null) {
						for (int i = 0; i < mails.length; i++) {
							allMail.addElement(mails[i]);
						}
					}
					manager.addView(new MailView(index, 0, e
							.getPageNo(), e.getTotalPage(), e.getUnReadCount(),
							e.getTotalCount(), allMail, properties));
					break;
				case MAIL_BATTLE:
					battleMail.removeAllElements();
					if (mails != null) {
						for (int i = 0; i < mails.length; i++) {
							battleMail.addElement(mails[i]);
						}
					}
					manager.addView(new MailView(index, 2,
							e.getPageNo(), e.getTotalPage(), e.getUnReadCount(),
							e.getTotalCount(), battleMail, properties));
					break;
				case MAIL_PLAYER:
					playerMail.removeAllElements();
					if (mails != null) {
						for (int i = 0; i < mails.length; i++) {
							playerMail.addElement(mails[i]);
						}
					}
					manager.addView(new MailView(index, 3, e
							.getPageNo(), e.getTotalPage(), e.getUnReadCount(),
							e.getTotalCount(), playerMail, properties));
					break;
				case MAIL_SYSTEM:
					systemMail.removeAllElements();
					if (mails != null) {
						for (int i = 0; i < mails.length; i++) {
							systemMail.addElement(mails[i]);
						}
					}
					manager.addView(new MailView(index, 1, e
							.getPageNo(), e.getTotalPage(), e.getUnReadCount(),
							e.getTotalCount(), systemMail, properties));
					break;
				}
				// Marks the request as answered, so a later reply does not remove the view just
				// added.
				index = -1;
			} else {
				manager.addView(new InfoDialogView(e.get_errorMsg()));
			}
		}
	};
	private ViewManager manager;

	/**
	 * Registers the reply handler; if loading the properties file fails, properties and tabNames
	 * stay null.
	 */
	private MailManager() {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_mail.properties", "utf-8");

			tabNames = TextUtil.split(properties.getProperties("ui_mail."
					+ "\u6807\u7b7e"), ",");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always builds a new instance, unlike getInstance, which creates one only when none exists.
	 */
	public static void init() {
		instance = new MailManager();
	}

	public static MailManager getInstance() {
		if (instance == null) {
			instance = new MailManager();
		}
		return instance;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void switchTo(ViewManager manager, int index) {
		// Passes no view, so nothing is removed before the new screen.
		open(manager, null, index);
	}

	public void open(ViewManager manager, View view, int index) {
		this.manager = manager;
		this.view = view;
		// no tab given: open the main tab
		if (index == -1) {
			index = MAIL_MAIN_TAB;
		}
		this.index = index;
		// Opening the compose screen needs no server reply, so no loading view is shown.
		if (index == MAIL_NEW_MAIL) {
			if (view != null) {
				manager.removeView(view);
			}
			manager.addView(new CreateMailView(index, properties));
		} else {
			// tab index is mapped to the server's mail type
			switch (index) {
			case MAIL_MAIN_TAB:
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().mail_getMailPage(0,
						initPage);
				break;
			// The battle tab, index 1, requests mail type 2; the player tab sends 3, system sends
			// 1 and the main tab sends 0.
			case MAIL_BATTLE:
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().mail_getMailPage(
						2, initPage);
				break;
			case MAIL_PLAYER:
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().mail_getMailPage(
						3, initPage);
				break;
			case MAIL_SYSTEM:
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().mail_getMailPage(
						1, initPage);
				break;
			}
		}
	}

	public String getSendTime(MailBean mail) {
		// Formats the mail's server time through the shared CalendarHelper.
		return CalendarHelper.getInstance().format(mail.getServerTime());
	}

	/**
	 * @return the tabNames
	 */
	public String[] getTabNames() {
		// Returns the stored array itself, or null if loading the tab names failed.
		return tabNames;
	}

	/**
	 * @param tabNames
	 *            the tabNames to set
	 */
	public void setTabNames(String[] tabNames) {
		this.tabNames = tabNames;
	}
}
