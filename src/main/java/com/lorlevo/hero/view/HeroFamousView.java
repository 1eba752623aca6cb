/*
 * Shows a paged list of named heroes loaded from the server. init registers the reply handler,
 * makes this view the model of the list and the page-count button, shows a LoadingView and
 * requests page 1. Each successful reply replaces the list with that page, stores the current and
 * last page numbers, and re-enables the paging buttons to match. The paging buttons send a new
 * request for a page worked out from that stored state. release unregisters the handler.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.hero.NamedHerosResponse;
import com.common.valueObject.NamedHeroInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.PageRequestModel;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroFamousView extends DefaultView implements ListModel, ButtonModel, PageRequestModel
{
	
	/**
	 * Page numbers taken from the last successful reply; they drive relative paging and button
	 * enablement.
	 */
	private int currentPage;
	
	private int maxPage;
	
	/**
	 * Text for the page-count button, e.g. page 2 of 5 gives "2/5"; null until the first
	 * successful reply.
	 */
	private String pageNumber;
	
	private ListComponent listCom;
	
	private Vector list = new Vector();
	
	/**
	 * One renderer shared by every row, so all rows have the same height.
	 */
	private HeroFamousRow row;
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_LIST = "列表";
	private String LABEL_BUTTON_FIRST_PAGE = "第一页";
	private String LABEL_BUTTON_PREVIOUS_PAGE = "上一页";
	private String LABEL_BUTTON_NEXT_PAGE = "下一页";
	private String LABEL_BUTTON_LAST_PAGE = "最末页";
	private String LABEL_BUTTON_PAGE_COUNT = "页码";

	
	private ClientEventHandler handler = new ClientEventHandler()
	{

		public void onHeroNamedHeroInfosRes(NamedHerosResponse res)
		{
			// Removes the top view, which is expected to be the LoadingView pushed before the
			// request; this happens on both success and failure.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1)
			{
				currentPage = res.getCurrPage();
				maxPage = res.getMaxPage();
				pageNumber = new StringBuffer().append(currentPage).append("/").append(maxPage).toString();
				// The list holds only the current page, so old entries are cleared rather than
				// appended to.
				list.removeAllElements();
				for ( int i = 0; i < res.getNamedHeroInfos().length; i++ )
				{
					list.addElement(res.getNamedHeroInfos()[i]);
				}
				listCom.reset();
				refreshBtnStatus();
			}
			else
			{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	public HeroFamousView()
	{
		super("hero_famous.bin");
	}
	
	protected void touchAction(Object obj)
	{
		if (obj instanceof ButtonComponent)
		{
			ButtonComponent button = (ButtonComponent)obj;
			if (LABEL_BUTTON_CLOSE.equals(button.getLabel()))
			{
				getParent().removeView(this);
			}
			else if (LABEL_BUTTON_FIRST_PAGE.equals(button.getLabel()))
			{
				doRequest(1);
			}
			else if (LABEL_BUTTON_PREVIOUS_PAGE.equals(button.getLabel()))
			{
				// refreshBtnStatus disables this button on page 1, so an enabled press never asks
				// for page 0.
				doRequest(currentPage - 1);
			}
			else if (LABEL_BUTTON_NEXT_PAGE.equals(button.getLabel()))
			{
				doRequest(currentPage + 1);
			}
			else if (LABEL_BUTTON_LAST_PAGE.equals(button.getLabel()))
			{
				doRequest(maxPage);
			}
		}
	}

	protected void pointerPressed(int x, int y)
	{
		// The list gets the event first, at offset 0,0, so it can scroll and select; super then
		// handles the buttons.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y)
	{
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y)
	{
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void init(UI ui, Hashtable images, int width, int height)
	{
		// Registered before the first request is sent, so the reply cannot arrive while no handler
		// is listening.
		EventHandlerManager.getInstance().addHandler(handler);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PAGE_COUNT)).setModel(this);
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		row = new HeroFamousRow();
		row.init(listCom.getContentWidth(), images);
		listCom.setModel(this);
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().hero_namedHeroInfos(1);
	}

	protected void release()
	{
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public int getRowHeight(ListComponent listComponent, int row)
	{
		// Ignores the row index, since every row is drawn by the same renderer.
		return this.row.getHeight();
	}

	public int getRowNum(ListComponent listComponent)
	{
		return list.size();
	}

	public void paintOnComponent(Component component, boolean onFocused, Graphics g, int x, int y, int width, int height){}

	public void paintListContent(ListComponent listComponent, Graphics g, int row, boolean focused, int x, int y, int width, int height)
	{
		// Guards against the list component asking for a row past the current page's entries.
		if (row < list.size())
		{
			NamedHeroInfoBean bean = (NamedHeroInfoBean)list.elementAt(row);
			this.row.paint(g, bean, x, y, focused);
		}
	}

	public void doRequest(int page)
	{
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().hero_namedHeroInfos(page);
	}

	/**
	 * Example: page 1 of 3 enables only next and last; page 3 of 3 enables only first and
	 * previous; with a single page all four are disabled.
	 */
	public void refreshBtnStatus()
	{
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_FIRST_PAGE)).setEnable(maxPage > 1 && currentPage != 1);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_PREVIOUS_PAGE)).setEnable(currentPage > 1);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_NEXT_PAGE)).setEnable(maxPage > 1 && currentPage != maxPage);
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_LAST_PAGE)).setEnable(currentPage < maxPage);
	}

	public String getButtonText(ButtonComponent button)
	{
		// Only the page-count button shows text; the other buttons get an empty string.
		return LABEL_BUTTON_PAGE_COUNT.equals(button.getLabel()) ? pageNumber : "";
	}

}
