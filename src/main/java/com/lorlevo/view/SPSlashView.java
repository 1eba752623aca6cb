/*
 * Plays a splash sequence timed by counting update calls. First it shows an optional channel logo
 * from the plugin on a backdrop of that logo's top-left pixel colour, then the game logo on white.
 * After both periods it replaces itself with the login view when GameMIDlet.isMinMachineType is
 * set, or with a SlashView otherwise. If the channel logo can't be loaded, init sets its period to
 * zero, so only the game logo shows.
 */
package com.lorlevo.view;

import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.GameMIDlet;
import com.lorlevo.login.view.LoginViewFactory;
import com.brinefen.component.UI;
import com.plugin.PluginFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 
 * 这是用做特定sp渠道的闪屏界面
 *
 *
 */
public class SPSlashView  extends DefaultView{
	private int spBGColor;//特定sp渠道闪屏时的补帧颜色，取自sp闪屏logo图片左上角的像素
	
	/**
	 * A count of update calls, not milliseconds: with rate 50 this is 40 calls; integer division
	 * rounds down, and a rate above 2000 gives 0.
	 */
	private int spTime = 2000 / FrameworkCanvas.rate;//sp播片的时间
	private int cpTime = 2000 / FrameworkCanvas.rate;//cp闪屏的时间
	
	private int timeCount;//计数当前的时间
	
	private Image spImg;//sp渠道的闪屏logo
	
	private Image gameLogo;//游戏的logo图片
	
	/**
	 * sp闪屏的界面
	 */
	public SPSlashView() {
		super("logo.bin");
	}

	protected void paint(Graphics g) {
		// With spTime and cpTime both 40, counts 0 to 39 draw the channel logo and later counts
		// draw the game logo; with neither image loaded the base view paints.
		if(timeCount < spTime && spImg != null)	{//如果sp预设时间还没用完，则补帧显示sp的logo图片
			g.setColor(spBGColor);
			g.fillRect(0, 0, getScreenWidth(), getScreenHeight());
			g.drawImage(spImg, getScreenWidth() >> 1, getScreenHeight() >> 1, Graphics.VCENTER | Graphics.HCENTER);
		}	else if(gameLogo != null)	{
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, getScreenWidth(), getScreenHeight());
			g.drawImage(gameLogo, getScreenWidth() >> 1, getScreenHeight() >> 1, Graphics.VCENTER | Graphics.HCENTER);
		}	else	{
			super.paint(g);
		}
	}	
	
	protected void release() {
		spImg = null;
		
		super.release();
	}

	protected void update() {
		// The switch happens on the first update after timeCount reaches spTime + cpTime, for
		// example the 81st call when both are 40.
		if(timeCount < spTime + cpTime)	{//还没显示完游戏logo
			timeCount ++;
		}	else	{
			if(GameMIDlet.isMinMachineType)	{
				getParent().removeView( SPSlashView.this );
				getParent().addView( LoginViewFactory.createLoginView() );
			}	else	{
				getParent().removeView( SPSlashView.this );
				getParent().addView( new SlashView() );
			}		
		}
	}

	protected void touchAction(final Object obj) {
	}

	protected void init(final UI ui,final Hashtable images,final int width,final int height) {
		InputStream is = PluginFactory.getPlugin().getSlashLogo();
		if(is != null)	{
			try {
				spImg = Image.createImage(is);//创建sp的闪屏logo
				//获得该图片的背景色，用于补帧
				final int[] temp = new int[1];
				// Reads the single pixel at (0,0), with the image width as scan length, so the
				// fill around the centred logo matches its corner colour; an IOException leaves
				// spImg null.
				spImg.getRGB(temp, 0, spImg.getWidth(), 0, 0, 1, 1);
				spBGColor = temp[0];
			} catch (IOException e) {}
		}
		
		is = PluginFactory.getPlugin().getGameLogo();
		if(is != null)	{
			try {
				gameLogo = Image.createImage(is);
			} catch (IOException e) {}
		}
		
		if(spImg == null)	{//如果没有sp的闪屏logo图片
			// With spTime 0, paint skips the channel branch and update switches after cpTime calls
			// alone.
			spTime = 0;//则不必播放sp的闪屏logo
		}
	}	
}
