/*
 * Gives one shared helper for hero text, hero icons and hero counts. On first use it loads a
 * language properties file and an icon animation group. The text methods fill the placeholders of
 * template strings, and the icon methods find an animation by name and fall back to a default or
 * return null. The counting and listing methods walk FieldManager's fiefs and filter heroes by
 * numeric status, training time type, quality and growth. The rebirth and upgrade lists look only
 * at the fief with FieldManager's last id.
 */
package com.lorlevo.hero.object;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.player.Player;
import com.lorlevo.vip.object.VipData;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class HeroInfo {

	private static HeroInfo instance;
	/**
	 * Minimum growth a hero needs to appear in getHeroUpgradeList.
	 */
	private int growNum = 72;
	/**
	 * An IOException while loading is printed and swallowed, so the instance is still created.
	 */
	private HeroInfo(){
		try {
			language = Properties.create(GameMIDlet.getLanguagePath()
					+ "language_hero.properties", "utf-8");
			data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static HeroInfo getInstance(){
		if( instance== null ){
			instance = new HeroInfo();
		}
		
		return instance;
	}
	
	private Properties language;
	private AnimationGroupData data;
	
	/**
	 * Replaces ${name}, then ${level}, then ${jobTroop}; the job text comes from getJobTroop.
	 */
	public String getNameWithLJ( String name , int level ,int jobTroop ){
		String temp = TextUtil.replace(
				language.getProperties("名称.等级.职业"), "${name}", name);
		temp = TextUtil.replace(temp, "${level}", String.valueOf( level ));
		return TextUtil.replace(temp, "${jobTroop}", getJobTroop( jobTroop ));
	}
	
	public String getHeroLevelJob( int level ,int jobTroop ){
		String temp = language.getProperties("等级.职业");
		temp = TextUtil.replace(temp, "${level}", String.valueOf( level ));
		return TextUtil.replace(temp, "${jobTroop}", getJobTroop( jobTroop ));
	}
	
	public String getNameWithJob( String name , int jobTroop ){
		String temp = TextUtil.replace(
				language.getProperties("名称.职业"), "${name}", name);
		return TextUtil.replace(temp, "${jobTroop}", getJobTroop( jobTroop ));
	}
	
	public String getNameWithLNU( String name , int level ,String nation ,String union ){
		String heroName = TextUtil.replace( language.getProperties("名称.等级.国家.联盟"), 
				"${name}", name);
		// Nested replaces apply ${level}, then ${nation}, then ${union} to the text that already
		// holds the name.
		return TextUtil.replace( TextUtil.replace( 
				TextUtil.replace(heroName, "${level}", String.valueOf(level)), "${nation}"    , nation),
				"${union}", union);
	}
	
	public String getLevel( int level ){
		String temp = language.getProperties("等级");
		return TextUtil.replace(temp, "${level}", String.valueOf( level ));
	}
	
	public String getJobTroop( int jobTroop ){
		// The key is the prefix plus the number; for example, jobTroop 3 looks up "职业.3".
		return language.getProperties("职业." + jobTroop);
	}
	
	public String getStatusName( int status ){
		return language.getProperties("状态." + status);
	}
	
	public Animation getIcon( int iconId , Hashtable images ){
		int index = data.getAnimationIndex("将领_" + iconId);
		// A missing hero-specific animation, shown by index -1, falls back to the default hero
		// animation instead of failing.
		if( index == -1 ){
			index = data.getAnimationIndex("将领默认");
		}
		
		return new Animation( index , data , images);
	}
	
	public Animation getBGIcon( int quality , Hashtable images ){
		int index = data.getAnimationIndex("将领背景_" + quality);
		if( index == -1){
			index = data.getAnimationIndex("将领背景默认");
		}
			
		return new Animation( index , data , images);
	}
	
	public Animation getHeroRebirthBaseIcon( int rebirthCount , Hashtable images ){
		// Tier is the ceiling of rebirthCount/5, and counts of 0 or less use tier 1; for example,
		// 7 gives 7/5=1 plus 1 for the remainder, so tier 2, and 15 gives tier 3.
		int tmpRebirthCount = 0;
		if( rebirthCount <= 0 ){
			tmpRebirthCount = 1;
		}else{
			tmpRebirthCount = (rebirthCount / 5);
			if( rebirthCount % 5 != 0 ){
				tmpRebirthCount++;
			}
		}
		String animaName = "";
		if( tmpRebirthCount == 1 ){
			animaName = "星转_暗";
		}else if( tmpRebirthCount == 2 ){
			animaName = "月转_暗";
		}else if( tmpRebirthCount == 3 ){
			animaName = "日转_暗";
		}else{/*	重生次数大于15次时默认为星转 */
			animaName = "星转_暗";
		}
		int index = data.getAnimationIndex( animaName );
		if( index == -1 ){
			// Unlike getIcon, a missing animation gives null, so callers must handle it.
			return null;
		}
		return new Animation( index , data , images );
	}
	
	public Animation getHeroRebirthBrightIcon( int rebirthCount , Hashtable images ){
		// Uses the same tier calculation as getHeroRebirthBaseIcon and differs only in the
		// animation names.
		int tmpRebirthCount = 0;
		if( rebirthCount <= 0 ){
			tmpRebirthCount = 1;
		}else{
			tmpRebirthCount = (rebirthCount / 5);
			if( rebirthCount % 5 != 0 ){
				tmpRebirthCount++;
			}
		}
		String animaName = "";
		if( tmpRebirthCount == 1 ){
			animaName = "星转_亮";
		}else if( tmpRebirthCount == 2 ){
			animaName = "月转_亮";
		}else if( tmpRebirthCount == 3 ){
			animaName = "日转_亮";
		}else{/*	重生次数大于15次时默认为星转 */
			animaName = "星转_亮";
		}
		int index = data.getAnimationIndex( animaName );
		if( index == -1 ){
			return null;
		}
		return new Animation( index , data , images );
	}
	
	public Animation getHeroWineBaseIcon( int wineCount , Hashtable images ){
		int tmpWineCount = 0;
		if( wineCount <= 0 ){
			tmpWineCount = 1;
		}else{
			// Same ceiling tiers as the rebirth icons, but tiers 1 and 2 map to the opposite
			// animation names.
			tmpWineCount = (wineCount / 5);
			if( wineCount % 5 != 0 ){
				tmpWineCount++;
			}
		}
		String animaName = "";
		if( tmpWineCount == 1 ){
			animaName = "月转_暗";
		}else if( tmpWineCount == 2 ){
			animaName = "星转_暗";
		}else if( tmpWineCount == 3 ){
			animaName = "日转_暗";
		}else{/*	次数大于15次时默认为月转 */
			animaName = "月转_暗";
		}
		int index = data.getAnimationIndex( animaName );
		if( index == -1 ){
			return null;
		}
		return new Animation( index , data , images );
	}
	
	public Animation getHeroWineBrightIcon( int wineCount , Hashtable images ){
		int tmpWineCount = 0;
		if( wineCount <= 0 ){
			tmpWineCount = 1;
		}else{
			tmpWineCount = (wineCount / 5);
			if( wineCount % 5 != 0 ){
				tmpWineCount++;
			}
		}
		String animaName = "";
		if( tmpWineCount == 1 ){
			animaName = "月转_亮";
		}else if( tmpWineCount == 2 ){
			animaName = "星转_亮";
		}else if( tmpWineCount == 3 ){
			animaName = "日转_亮";
		}else{/*	次数大于15次时默认为月转 */
			animaName = "月转_亮";
		}
		int index = data.getAnimationIndex( animaName );
		if( index == -1 ){
			return null;
		}
		return new Animation( index , data , images );
	}
	
	/** 获得当前拥有的将领数量 */
	public int getCurrentHeroNum(){
		FiefDataBean[] fields = FieldManager.getInstance().getFields();
		int temp = 0;
		// Counts every hero in every fief whose status is neither 5 nor 10.
		for (int i = 0; i < fields.length; i++) {
			for (int j = 0; j < fields[i].getHeros().length; j++) {
				if( fields[i].getHeros()[j].getStatus() != 5 && 
						fields[i].getHeros()[j].getStatus() != 10){/*排除流亡的和在仓库的*/
					temp++;
				}
			}
		}
		
		return temp;
	}
	
	/** 统计城 里的将领 */
	public int getFiefHeroCount( FiefDataBean fiefData ){
		int count = 0;
		// Returns 0 when the fief or its hero array is null.
		if( fiefData!=null ){
			HeroBean[] heroes = fiefData.getHeros();
			if( heroes!=null ){
				for (int i = 0; i < heroes.length; i++) {
					if( heroes[i].getStatus() != 5 &&
							heroes[i].getStatus() != 10 ){/*排除流亡的和在仓库的*/
						count++;
					}
				}
				return count;
			}
		}
		return count;
	}
	
	/** 统计城 里仓库的将领 */
	public int getFiefStorageHeroCount( FiefDataBean fiefData ){
		int count = 0;
		if(fiefData!=null){
			HeroBean[] heros = fiefData.getHeros();
			if(heros!=null){
				for (int i = 0; i < heros.length; i++) {
					// Counts only heroes whose status is 10.
					if( heros[i].getStatus() == 10 ){
						count++;
					}
				}
				return count;
			}
		}
		return count;
	}
	
	
	/** 获得可拥有的将领上限*/
	public int getMaxHeroNum(){
		int lv = Player.getInstance().getBean().getLevel();
		
		int amount;
		// Amount is the ceiling of lv/5, so level 12 gives 3 and level 10 gives 2. The cap of 20
		// is reached from level 96 upward and is applied before the VIP bonus is added.
		int remain = lv % 5;
		if( remain != 0 ){
			amount = lv/5 + 1;
		}else{
			amount = lv / 5;
		}
		
		if(amount>20)amount=20;
		
		int vipHeroCount=VipData.getInstance().getMaxHeroCount();
		return amount+vipHeroCount;
	}
	
	



	/* 获得全部将领（不含流亡的），排序后返回 */
	public Vector getAllHeros(){
		Vector heros = new Vector();
		FiefDataBean[] fields = FieldManager.getInstance().getFields();
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				HeroBean[] heroBeans = fields[i].getHeros();
				if (heroBeans != null) {
					for (int j = 0; j < heroBeans.length; j++) {
						// Only status 5 is excluded, so heroes with status 10 are still listed;
						// the result is ordered by FieldManager.sortHeros.
						if (heroBeans[j].getStatus() != 5) {
							heros.addElement(heroBeans[j]);
						}
					}
				}
			}
		}
		if (heros != null && heros.size() > 0) {
			heros = FieldManager.getInstance().sortHeros(heros);
		}
		return heros;
	}
	
	
	/** 获取可修炼的将领，修炼中的按id排在前面，其余按id排在后面*/
	public Vector getTrainHeros(){
		Vector heros = new Vector();
		Vector trainHeros = new Vector();
		Vector idleHeros = new Vector();
		FiefDataBean[] fields = FieldManager.getInstance().getFields();
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				HeroBean[] heroBeans = fields[i].getHeros();
				if (heroBeans != null) {
					for (int j = 0; j < heroBeans.length; j++) {
						// Training and idle heroes are collected separately and then sorted
						// separately, so training heroes always come before idle ones in the
						// result.
						if (heroBeans[j].getStatus() != 5
								&& heroBeans[j].getStatus() != 1 
								&& heroBeans[j].getStatus() != 10){/*排除流亡、俘虏和在仓库的*/
							if( isTraining( heroBeans[j] ) ){
								trainHeros.addElement(heroBeans[j]);
							}else {
								idleHeros.addElement(heroBeans[j]);
							}
						}
					}
				}
			}
		}
		
		HeroBean heroI, heroJ;
		if( trainHeros.size() > 0 ){
			// Each outer pass leaves the largest id of positions 0..i at position i. For ids
			// [3,1,2], pass i=2 gives [2,1,3] and pass i=1 gives [1,2,3].
			for( int i = trainHeros.size()-1; i > 0; i-- ){
	            for( int j = 0; j < i; j++ ){
	            	heroI = (HeroBean)trainHeros.elementAt(i);
	            	heroJ = (HeroBean)trainHeros.elementAt(j);
	            	if( heroI.getId() < heroJ.getId() ){
		                //换位置
	            		trainHeros.setElementAt(heroI, j);
	            		trainHeros.setElementAt(heroJ, i);
	            	}
	            }
	        }
			/**排序结果放到heros中*/
			for( int i=0 ; i< trainHeros.size(); i++){
				heros.addElement(trainHeros.elementAt(i));
			}
		}
		
		if( idleHeros.size() > 0 ){
			for( int i = idleHeros.size()-1; i > 0; i-- ){
	            for( int j = 0; j < i; j++ ){
	            	heroI = (HeroBean)idleHeros.elementAt(i);
	            	heroJ = (HeroBean)idleHeros.elementAt(j);
	            	if( heroI.getId() < heroJ.getId() ){
		                //换位置
	            		idleHeros.setElementAt(heroI, j);
	            		idleHeros.setElementAt(heroJ, i);
	            	}
	            }
	        }
			/**排序结果放到heros中*/
			for( int i=0 ; i< idleHeros.size(); i++){
				heros.addElement(idleHeros.elementAt(i));
			}
		}
		return heros;
	}
	

	/** 获得目前使用了多少个修炼位*/
	public int getUsedTrainPlace(){
		int place = 0;
		FiefDataBean[] fields = FieldManager.getInstance().getFields();
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				HeroBean[] heroBeans = fields[i].getHeros();
				if (heroBeans != null) {
					for (int j = 0; j < heroBeans.length; j++) {
						// Unlike getTrainHeros, this does not exclude status 10, so a training
						// hero with that status still uses a place.
						if (heroBeans[j].getStatus() != 5
								&& heroBeans[j].getStatus() != 1 ) {
							if( isTraining( heroBeans[j] ) ){
								place++;
							}	
						}
					}
				}
			}
		}
		return place;
	}
	
	
	
	/** 判断将领是否在修炼中*/
	public boolean isTraining( HeroBean heroBean ){
		// Training is decided only by the training time type, not by the hero's status.
		int type = heroBean.getTrianTimeType();
		if( type == 2 ||
				type == 6 ||
				type == 12 ){/*2，6，12 对应剩余属性点，升级，玩家升级修炼*/
			return true;
		}
		return  false;
	}
	
	
	/** 获得当前城池中符合重生资格的将领列表*/
	public Vector getHeroRebirthList( HeroBean heroBean ){
		Vector rebirthHeroList = new Vector();
		// Only the fief at FieldManager's last id is searched, not every fief.
		FiefDataBean fiefDataBean = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
		if( fiefDataBean!=null ){
			HeroBean[] heros = fiefDataBean.getHeros();
			if (heros != null && heros.length > 0) {
				for (int i = 0; i < heros.length; i++) {
					// Because status must equal 0, the != checks add nothing. A hero qualifies
					// when its status is 0, its quality is at least the given hero's, and its id
					// differs.
					if( heros[i].getStatus() != 1 &&//俘虏
							heros[i].getStatus() != 5 &&//流亡
							heros[i].getStatus() == 0 &&//闲置
							heros[i].getStatus() != 10 &&//在仓库
							heros[i].getQuality() >= heroBean.getQuality() &&//品质不低于该将领
							heros[i].getId() != heroBean.getId() ){//不是自己
						rebirthHeroList.addElement(heros[i]);
					}
				}
				
				return rebirthHeroList;
			}
		}
		return rebirthHeroList;
	}
	
	/** 获得当前城池中符合升级资格的将领列表*/
	public Vector getHeroUpgradeList( HeroBean heroBean ){
		Vector upgradeHeroList = new Vector();
		FiefDataBean fiefDataBean = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
		if( fiefDataBean!=null ){
			HeroBean[] heros = fiefDataBean.getHeros();
			if (heros != null && heros.length > 0) {
				for (int i = 0; i < heros.length; i++) {
					// The same filter as the rebirth list, except that growth must be at least
					// growNum (72) instead of the quality check.
					if( heros[i].getStatus() != 1 &&//俘虏
							heros[i].getStatus() != 5 &&//流亡
							heros[i].getStatus() == 0 &&//闲置
							heros[i].getStatus() != 10 &&//在仓库
							heros[i].getGrowth() >= growNum &&//成长值达到要求
							heros[i].getId() != heroBean.getId() ){//不是自己
						upgradeHeroList.addElement(heros[i]);
					}
				}
				
				return upgradeHeroList;
			}
		}
		return upgradeHeroList;
	}
	
}
