/*
 * Screen for reordering the heroes of the last selected fief. The left list starts with that
 * fief's heroes except those with status 5 or 10, and touching a row moves it to the end of the
 * other list. The view serves as the ListModel for both lists through parallel vectors of beans
 * and row views, which must stay index for index in step. Confirm joins the picked ids in pick
 * order and sends them with the fief id. The response handler then drops the loading view and, on
 * success, applies that order locally and reopens the heroes view; otherwise it shows the error
 * message.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroAdjustPositionView extends DefaultView implements ListModel {

	// 列表控件布局标签
	private final String LABEL_HERO_LIST = "武将列表";
	private final String LABEL_ADJUST_HERO_LIST = "将位列表";

	// 按钮控件标签
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_CONFIRM = "确定";

	/**
	 * Each bean vector pairs with a row vector at the same index: painting and heights read the
	 * rows, touch actions read the beans.
	 */
	private Vector adjustHeroRows;
	private Vector adjustHeroBeans;
	private Vector heroRows;
	private Vector heroBeans;

	private ListComponent heroListCom;
	private ListComponent adjustHeroListCom;

	/**
	 * Kept after sending so the response handler can reorder locally; for example, picks with ids
	 * 7, 3, 9 give "7,3,9".
	 */
	private String heroIds;

	public HeroAdjustPositionView() {

		super("hero_position_adjust_view.bin");

		heroRows = new Vector();
		heroBeans = new Vector();

		adjustHeroRows = new Vector();
		adjustHeroBeans = new Vector();
	}

	/**
	 * Rebuilds every row from the bean vectors, so it needs both list components already set;
	 * confirm is enabled only while at least one hero is picked.
	 */
	private void setList() {

		heroRows.removeAllElements();
		for (int i = 0; i < heroBeans.size(); i++) {
			HeroAdjustPositionRow row = new HeroAdjustPositionRow(
					(HeroBean) heroBeans
							.elementAt(i));

			row.init(this.getImages(), heroListCom.getContentWidth(), this);
			heroRows.addElement(row);
		
		}
		heroListCom.reset();

		adjustHeroRows.removeAllElements();
		for (int i = 0; i < adjustHeroBeans.size(); i++) {
			HeroAdjustPositionRow row = new HeroAdjustPositionRow(
					(HeroBean) adjustHeroBeans.elementAt(i));

			row.init(this.getImages(), adjustHeroListCom.getContentWidth(),
					this);

			adjustHeroRows.addElement(row);
		}
		adjustHeroListCom.reset();

		((ButtonComponent) this.getUI().getComponent(LABEL_BUTTON_CONFIRM))
				.setEnable(this.adjustHeroBeans.size() > 0);

	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// Registered here and removed in release, so server responses reach this view only while
		// it is open.
		EventHandlerManager.getInstance().addHandler(handler);

		heroListCom = (ListComponent) ui.getComponent(LABEL_HERO_LIST);
		heroListCom.setModel(this);

		adjustHeroListCom = (ListComponent) ui
				.getComponent(LABEL_ADJUST_HERO_LIST);
		adjustHeroListCom.setModel(this);

		FiefDataBean fieldBean = FieldManager.getInstance().getField(
				FieldManager.getInstance().getLastId());

		if (null != fieldBean) {
			for (int i = 0; i < fieldBean.getHeros().length; i++) {
				if (fieldBean.getHeros()[i].getStatus() != 5
						&& fieldBean.getHeros()[i].getStatus() != 10) {
					heroBeans.addElement(fieldBean.getHeros()[i]);
				}
			}
		}
		setList();
	}

	protected void touchAction(Object obj) {

		if (obj instanceof ButtonComponent) {

			ButtonComponent button = (ButtonComponent) obj;

			if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			} else if (LABEL_BUTTON_CONFIRM.equals(button.getLabel())) {
				StringBuffer buffer = new StringBuffer();	
				if (this.adjustHeroBeans.size() > 0) 
					for (int i = 0; i < adjustHeroBeans.size(); i++) {
						buffer.append(((HeroBean)adjustHeroBeans.elementAt(i)).getId());
						// Commas go only between ids, so no trailing comma.
						if (i != adjustHeroBeans.size() - 1)
							buffer.append(',');
					}
				
				heroIds = buffer.toString();
				getParent().addView(new LoadingView());
				GameMIDlet
						.getGameNet()
						.getFactory()
						.hero_positionAlter(
								FieldManager.getInstance().getLastId(), heroIds);
			}
		} else if (obj instanceof Row) {
			Row row = (Row) obj;

			ListComponent con = row.getParent();
			if (con.getLabel().equals(LABEL_HERO_LIST)) {

				// Append to the end of the picked list first, then remove at the same index from
				// both hero vectors, so beans and rows stay aligned.
				int index = row.getIndex();
				if (index < heroBeans.size()) {

					adjustHeroBeans.addElement(heroBeans.elementAt(index));

					HeroAdjustPositionRow shortRow = new HeroAdjustPositionRow(
							(HeroBean) heroBeans.elementAt(index));
					shortRow.init(this.getImages(),
							this.adjustHeroListCom.getContentWidth(), this);

					adjustHeroRows.addElement(shortRow);

					heroBeans.removeElementAt(index);
					heroRows.removeElementAt(index);
					this.heroListCom.reset();

					// If the content height is now less than the rows up to the removed index,
					// measured with row 0's height for every row, the shift becomes the
					// difference; for example content 200, row height 50, index 4 gives a shift of
					// -50.
					if (this.heroListCom.getContentHeight() < this
							.getRowHeight(this.heroListCom, 0) * (index + 1)) {
						this.heroListCom.setShift(this.heroListCom
								.getContentHeight()
								- this.getRowHeight(this.heroListCom, 0)
								* (index + 1));
					}

					((ButtonComponent) this.getUI().getComponent(
							LABEL_BUTTON_CONFIRM))
							.setEnable(this.adjustHeroBeans.size() > 0 ? true
									: false);

				}

			} else if (con.getLabel().equals(LABEL_ADJUST_HERO_LIST)) {

				int index = row.getIndex();
				// Reverse move: the picked hero goes back to the end of the hero list, not to its
				// old place.
				if (index < this.adjustHeroBeans.size()) {
					heroBeans.addElement(adjustHeroBeans.elementAt(index));

					HeroAdjustPositionRow shortRow = new HeroAdjustPositionRow(
							(HeroBean) adjustHeroBeans.elementAt(index));
					shortRow.init(getImages(), this.heroListCom
							.getContentWidth(), this);

					this.heroRows.addElement(shortRow);

					adjustHeroBeans.removeElementAt(index);
					adjustHeroRows.removeElementAt(index);
					this.adjustHeroListCom.reset();

					if (this.adjustHeroListCom.getContentHeight() < this
							.getRowHeight(adjustHeroListCom, 0) * (index + 1)) {
						this.adjustHeroListCom.setShift(this.adjustHeroListCom
								.getContentHeight()
								- this.getRowHeight(adjustHeroListCom, 0)
								* (index + 1));
					}

					((ButtonComponent) this.getUI().getComponent(
							LABEL_BUTTON_CONFIRM))
							.setEnable(this.adjustHeroBeans.size() > 0 ? true
									: false);

				}

			}

		}

	}

	protected void pointerPressed(int x, int y) {

		// Each pointer event goes to both lists with zero offset, then to the default handling for
		// buttons.
		heroListCom.pointerPressed(0, 0, x, y);
		adjustHeroListCom.pointerPressed(0, 0, x, y);

		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {

		heroListCom.pointerReleased(0, 0, x, y);
		adjustHeroListCom.pointerReleased(0, 0, x, y);

		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {

		heroListCom.pointerDragged(0, 0, x, y);
		adjustHeroListCom.pointerDragged(0, 0, x, y);

		super.pointerDragged(x, y);
	}

	/**
	 * Returns 0 for an unknown list or an index past its rows.
	 */
	public int getRowHeight(ListComponent com, int rowIndex) {

		int height = 0;
		if (com == heroListCom) {
			if (rowIndex < this.heroRows.size()) {
				height = ((HeroAdjustPositionRow) heroRows.elementAt(rowIndex))
						.getHeight();
			}
		} else if (com == adjustHeroListCom) {
			if (rowIndex < this.adjustHeroRows.size()) {
				height = ((HeroAdjustPositionRow)adjustHeroRows
						.elementAt(rowIndex)).getHeight();
			}
		}

		return height;
	}

	public int getRowNum(ListComponent com) {

		if (com == heroListCom) {
			return heroRows.size();
		} else if (com == adjustHeroListCom) {
			return adjustHeroRows.size();
		}
		return 0;
	}

	public void paintListContent(ListComponent com, Graphics g, int index,
			boolean isSelect, int inx, int iny, int width, int height) {

		if (com == heroListCom && index < heroRows.size()) {
			((HeroAdjustPositionRow)heroRows.elementAt(index)).paint(g, inx, iny, isSelect);

		}
		if (com == adjustHeroListCom && index < adjustHeroRows.size()) {
			((HeroAdjustPositionRow)adjustHeroRows.elementAt(index)).paint(g, inx, iny,
					isSelect);

		}
	}

	protected void release() {

		EventHandlerManager.getInstance().removeHandler(handler);

		super.release();
	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroPositionAlterRes(CommonResponse res) {

			// This first removal takes off the loading view added on confirm.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {

				// Local reordering is skipped when no ids were sent.
				if (heroIds != null && !"".equals(heroIds)) {
					FieldManager.getInstance().sortHeros(
							FieldManager.getInstance().getLastId(), heroIds);

				}

				// Next the view now on top is removed, then a hero manage view beneath it if there
				// is one, before a fresh heroes view for the same fief is opened at index 0.
				getParent().removeView(getParent().getCurrentView());
				if (getParent().getCurrentView() instanceof HeroManageView) {
					getParent().removeView(getParent().getCurrentView());
				}

				FiefDataBean f = FieldManager.getInstance().getField(
						FieldManager.getInstance().getLastId());
				HeroViewManager.getInstance().openHerosView(f, getParent(), 0);
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
}
