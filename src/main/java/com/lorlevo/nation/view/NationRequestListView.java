/*
 * Lists nations that have applied and lets the player approve one. Picking a row opens a confirm
 * dialog, and confirming sends nation_pastApply behind a LoadingView. A successful reply replaces
 * the listed nations and requests the ally list, and that reply closes the loading view and shows
 * the success text. A failed approval closes it and shows the server error instead. init registers
 * the handler and release removes it.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.AllyListResponse;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class NationRequestListView extends NationListView {

	private String buttonText;
	private String title;
	private String success;
	private String confirmFormat;
	
	public NationRequestListView(NationBean[] beans) {
		super(beans);
	}
	
	public String getButtonText() {
        return buttonText;
    }
	
	public void action(final NationBean bean) {
		// The confirm text is the configured format with ${name} replaced by the chosen nation's
		// name.
		final String tip = TextUtil.replace(confirmFormat, "${name}", bean.getName());
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
			
			public String getTip() {
				return tip;
			}
			
			public void confirmAction(ConfirmDialogView view) {
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().nation_pastApply(bean.getNationId());
			}
		}));
	}
	
	protected String getTitle() {
		return title;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
	    // The handler field is set by its initializer before any constructor body runs, so it is
	    // already in place here.
	    EventHandlerManager.getInstance().addHandler(handler);
	    try {
            Properties properties = Properties.create(new StringBuffer().append(GameMIDlet.getLanguagePath()).append("ui-nation.properties").toString(), "utf-8");
            // Loaded before super.init, so buttonText and title are already set if the parent's
            // setup asks for them.
            buttonText = properties.getProperties("nation_list.申请审批.按钮");
            title = properties.getProperties("nation_list.申请审批.标题");
            success = properties.getProperties("nation_list.申请审批.成功");
            confirmFormat = properties.getProperties("nation_list.申请审批.确认");
        } catch (IOException e) {
            e.printStackTrace();
        }
		super.init(ui, images, width, height);
	}
	
	protected void release() {
	    EventHandlerManager.getInstance().removeHandler(handler);
	    super.release();
	}

	protected void setNationList() {
		if(beans != null) {
			// One NationUnionRow per bean, sized to the list's content width and labelled with the
			// approval button text; with no beans, rows is cleared to null.
			rows = new NationUnionRow[beans.length];
			for(int i = 0; i < rows.length; i++) {
				rows[i] = new NationUnionRow((NationBean)beans[i], this);
				rows[i].init(this, getImages(), listCom.getContentWidth());
				((NationUnionRow) rows[i]).setButtonText(buttonText);
			}
		} else {
			rows = null;
		}
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {
	    
	    public void onNationPastApplyRes(AllyListResponse res) {
	        if (res.get_ok() == 1) {
	            setNationBeans(res.getNationBeans());
	            GameMIDlet.getGameNet().getFactory().nation_getAllyList();
	        } else {
	            getParent().removeView(getParent().getCurrentView());
	            getParent().addView(new InfoDialogView(res.get_errorMsg()));
	        }
	    }
	    
	    public void onNationGetAllyListRes(AllyListResponse res) {
	    		// Pops the loading view and reports success whatever the ally list reply contains.
	    		getParent().removeView(getParent().getCurrentView());
	    		getParent().addView(new InfoDialogView(success));
	    }
	    
	};
	
}
