/*
 * Holds the fixed display data of one tech id: its icon and tiny icon, name, description and short
 * function text. TechManager builds one per id from icon.bin and TechInfo, and all Tech objects of
 * that id share it.
 */
package com.lorlevo.tech.object;

import com.bralavio.animation.Animation;

public class TechType{

	private Animation icon, tinyIcon;
	private String name;
	private String des;
	private String functionDes;
	
	public TechType(Animation icon, Animation tinyIcon, String name, String des, String functionDes){
		this.icon = icon;
		this.tinyIcon = tinyIcon;
		this.name = name;
		this.des = des;
		this.functionDes = functionDes;
	}
	
	public Animation getIcon(){
		return icon;
	}
	
	public Animation getTinyIcon(){
		return tinyIcon;
	}
	
	public String getDes(){
		return des;
	}
	
	public String getName(){
		return name;
	}
	
	public String getFunctionDes(){
		return functionDes;
	}
}
