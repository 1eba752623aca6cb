/*
 * Holds the live battle state that parsed actions drive. setInitData fixes the background and grid
 * cell size, so it must run before any grid-to-pixel conversion, painting or size query. Soldiers
 * are registered by id string through addSoldier and found again by enter, move, attack, hurt and
 * dead. Guns and skills are created once and cached, and drawable elements share one layer.
 * setLostData sets the viewer's side and the resource figures that hurt moves between sides as
 * losses are reported.
 */
package com.lorlevo.battle.object;

import com.lorlevo.battle.object.bullet.PoolFactory;
import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.layer.Layer;
import com.util.text.TextUtil;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleField {
	private int GRID_WIDTH;
	private int GRID_HEIGHT;
	private int width;
	private int height;
	private Animation bgAni;
	private Layer layer = new Layer();
	private Hashtable soldiers = new Hashtable();
	private Soldier soldier;
	private BattleResult result = new BattleResult();
	private Hashtable guns = new Hashtable();
	private Hashtable skills = new Hashtable();
	private AnimationGroupData data;
	private Hashtable images;
	
	private long attackHp;
	private long attackMaxHp;
	
	private long defenceHp;
	private long defenceMaxHp;
	
	private double defenceCopper;
	private int viewerId;			//查看对象id
	private boolean viewerIsAttack;	//查看对象是否是进攻方
	private double oppLostTroop;		//对方损失troop
	private double oppLostCopper;	//对方损失铜
	private double oppLostFood;		//对方损失粮
	private double defenceFood;
	private double attackCopper;
	private double attackFood;
	
	public BattleField(AnimationGroupData data, Hashtable images) {
		this.data = data;
		this.images = images;
	}
	
	/**
	 * Expects "animationName|columns,rows". Cell size is the background's pixel size divided by
	 * the column or row count, using integer division: a 480 pixel wide background with 12 columns
	 * gives cells 40 wide.
	 */
	public void setInitData(String initData) {
		String[] datas = TextUtil.split(initData, "|");
		this.bgAni = new Animation(data.getAnimationIndex(datas[0]), data, images);
		LoadUtil.loadAnimationResources(bgAni, images);
		
		datas = TextUtil.split(datas[1], ",");
		width = Integer.parseInt(datas[0]);
		height = Integer.parseInt(datas[1]);
		
		GRID_WIDTH = bgAni.getAniWidth(0) / width;
		GRID_HEIGHT = bgAni.getAniHeight(0) / height;
	}
	
	/**
	 * Fields are separated by "_": viewer id, viewer side ("1" is attacker), outcome flag,
	 * opponent troop count, opposing side's copper and food, then opponent copper and food losses.
	 * The viewer wins when attacking with flag "1" or defending with any other flag, so the flag
	 * marks an attacker win.
	 */
	public void setLostData(String data) {
		String[] vars = TextUtil.split(data, "_");
		viewerId = Integer.parseInt(vars[0]);
		viewerIsAttack = "1".equals(vars[1]);
		result.setWin((viewerIsAttack && "1".equals(vars[2])) || (!viewerIsAttack && !"1".equals(vars[2])));
		
		oppLostTroop = Integer.parseInt(vars[3]);	//对方所有troopNum
		this.oppLostCopper = Integer.parseInt(vars[6]);	//对方所有损失铜
		this.oppLostFood = Integer.parseInt(vars[7]);	//对方所有损失粮
		
		// Only the side the viewer is not on starts with resources. The viewer's side starts at
		// zero and fills up through hurt.
		if (viewerIsAttack) {
			this.defenceCopper = Integer.parseInt(vars[4]);	//防守方所有铜
			this.defenceFood = Integer.parseInt(vars[5]);	//防守方所有粮
			
			this.attackCopper = 0;
			this.attackFood = 0;
		} else {
			this.attackCopper = Integer.parseInt(vars[4]);	//进攻方所有铜
			this.attackFood = Integer.parseInt(vars[5]);	//进攻方所有粮
			
			this.defenceCopper = 0;
			this.defenceFood = 0;
		}
	}
	
	public int getDefenceCopper() {
		return (int)this.defenceCopper;
	}
	
	public int getDefenceFood() {
		return (int)this.defenceFood;
	}
	
	public int getAttackCopper() {
		return (int)this.attackCopper;
	}
	
	public int getAttackFood() {
		return (int)this.attackFood;
	}
	
	public Soldier getSoldier() {
		return soldier;
	}
	
	public BattleResult getResult() {
		return result;
	}
	
	public long getAttackMaxHp() {
		return attackMaxHp;
	}

	public void setAttackMaxHp(long attackMaxHp) {
		this.attackMaxHp = attackMaxHp;
	}

	public long getAttackHp() {
		return attackHp;
	}

	public void setAttackHp(long attackHp) {
		this.attackHp = attackHp;
	}

	public long getDefenceMaxHp() {
		return defenceMaxHp;
	}

	public void setDefenceMaxHp(long defenceMaxHp) {
		this.defenceMaxHp = defenceMaxHp;
	}

	public long getDefenceHp() {
		return defenceHp;
	}

	public void setDefenceHp(long defenceHp) {
		this.defenceHp = defenceHp;
	}

	/**得到子弹*/
	public Gun getGun(int gunId) {
		// One Gun per gun id is built on first request, with its bullet pool and the bullet time
		// from BattleInfo, and is reused afterwards.
		String key = String.valueOf(gunId);
		
		if (guns.containsKey(key) == false) {
			Gun gun = new Gun(layer,PoolFactory.createPool(gunId,data,images),BattleInfo.getInstance().getBulletTime(gunId));
			guns.put(key, gun);
		}
		
		return (Gun)guns.get(key);
	}
	
	/**得到效果*/
	public Effect getEffect(int animationIndex, int[] positions) {
		return new Effect(animationIndex,images, data, layer, getX(positions[0]), getY(positions[1]));
	}

	/**得到技能*/
	public Skill getSkill(int attackId, int skillId) {
		// Skills are cached per attacker and skill pair. Attacker 5 using skill 2 gets key "5_2"
		// and a Skill instance separate from other attackers using skill 2.
		String key = new StringBuffer().append(attackId).append("_").append(skillId).toString();
		
		if (skills.containsKey(key) == false) {
			Skill skill = new Skill(skillId, this,data, images);
			skills.put(key, skill);
		}
		
		return (Skill)skills.get(key);
	}
	
	public void addSoldier(Soldier soldier) {
		String key = String.valueOf(soldier.getId());
		soldiers.put(key, soldier);
	}
	
	public Soldier getSoldier(int id) {
		String key = String.valueOf(id);
		soldiers.containsKey(key);
		return (Soldier)soldiers.get(key);
	}
	
	public Enumeration getElements() {
		return layer.getElements();
	}
	
	/**
	 * Converts a grid cell to its pixel centre: column 3 with cells 40 wide gives 3 * 40 + 20 =
	 * 140.
	 */
	private int getX(int gridX) {
		return GRID_WIDTH * gridX + GRID_WIDTH / 2;
	}
	
	private int getY(int gridY) {
		return GRID_HEIGHT * gridY + GRID_HEIGHT / 2;
	}

	/**
	 * Places a registered soldier at a cell centre and makes it drawable by adding it to the
	 * layer. An id never passed to addSoldier gives a null lookup and a NullPointerException.
	 */
	public void enter(int id, int x, int y, int direction) {
		String key = String.valueOf(id);
		Soldier soldier = (Soldier)soldiers.get(key);
		soldier.setX3D(getX(x));
		soldier.setY3D(getY(y));
		soldier.setDirection(direction);
		layer.addElement(soldier);
	}
	
	public void move(int id, int x, int y, int time) {
		String key = String.valueOf(id);
		Soldier soldier = (Soldier)soldiers.get(key);
		soldier.move(getX(x), getY(y), time);
		
		// The first soldier ever moved is kept and returned by getSoldier().
		if (this.soldier == null) {
			this.soldier = soldier;
		}
	}
	
	public void attack(Skill skill, int attackerId, int injurerId) {
		Soldier attacker = (Soldier)soldiers.get(String.valueOf(attackerId));
		Soldier injurer = (Soldier)soldiers.get(String.valueOf(injurerId));
		
		// Aims at the injurer's current 3D position, so the target is wherever earlier enter and
		// move calls left it.
		attacker.attack(skill, injurer.getX3D(), injurer.getY3D());
	}

	public void dead(int id, int count) {
		((Soldier)soldiers.get(String.valueOf(id))).dead(count);
	}

	public void effect(int attackId, String effect, Effect[] effects) {
		for(int i = 0; i < effects.length; i ++) {
			layer.addElement(effects[i]);
		}
	}

	public void hurt(int attackId, Skill skill, int injurerId, int lost) {
		Soldier attacker = (Soldier)soldiers.get(String.valueOf(attackId));
		Soldier injurer = (Soldier)soldiers.get(String.valueOf(injurerId));
		
		Animation effect = null;
		// The hit animation is built only when the skill names a non-empty effect; otherwise the
		// injurer receives null.
		if (skill.getEffectName() != null && skill.getEffectName().length() > 0) {
			effect = new Animation(data.getAnimationIndex(skill.getEffectName()), data, images);
		}
		injurer.hurt(effect,skill.getEffectSound());
		
		// Each hit takes a share of the opponent's total losses in proportion to the troops lost.
		// With losses of 1000 copper over 200 troops, a hit costing 10 troops is worth 50 copper.
		double copper = this.oppLostCopper * lost / this.oppLostTroop;
		double food = this.oppLostFood * lost / this.oppLostTroop;
		

		// Resources move only for hits by the viewer's own fighter. Each share is capped at what
		// the opposing side still holds, and the getters above truncate these doubles to int.
		if (viewerId == attacker.getParent().getId()) {	//我方攻击
			if (viewerIsAttack) {	//我是攻方
				if (copper > this.defenceCopper) {
					copper = this.defenceCopper;
				}
				
				if (food > this.defenceFood) {
					food = this.defenceFood;
				}
				
				this.attackCopper += copper;
				this.attackFood += food;
				
				this.defenceCopper -= copper;
				this.defenceFood -= food;
				
			} else {	//我是守方
				if (copper > this.attackCopper) {
					copper = this.attackCopper;
				}
				
				if (food > this.attackFood) {
					food = this.attackFood;
				}
				
				this.defenceCopper += copper;
				this.defenceFood += food;
				
				this.attackCopper -= copper;
				this.attackFood -= food;
			}
		}
			

	}

	public Layer getLayer() {
		return this.layer;
	}

	public void loadEffectResource(int effectId) {
		Effect.loadResources(effectId, this.images, this.data);
	}
	
	public void paint(Graphics g,int startX, int startY,int width, int height) {
		// The background is drawn shifted by the scroll offset. The layer gets the same shift plus
		// the field origin, which is 0,0 here, together with the visible window.
		bgAni.paint(g, -startX, -startY, 0);
		layer.paint(g, getOrgX() - startX, getOrgY() - startY, startX - getOrgX(), startY - getOrgY(), width, height);
	}
	
	private void paintGrid(Graphics g, int startX, int startY) {
		// Draws width + 1 column lines and height + 1 row lines through the same projection that
		// elements use, with z at 0.
		int X = getOrgX() - startX;
		int Y = getOrgY() - startY;
		g.setColor(0xFF00);
		for(int i = 0; i <= width; i ++) {
			g.drawLine(X + BattleFieldElement.getPlaneX(i * GRID_WIDTH, 0, 0), Y + BattleFieldElement.getPlaneY(i * GRID_WIDTH, 0, 0),
					X + BattleFieldElement.getPlaneX(i * GRID_WIDTH, height * GRID_HEIGHT, 0), Y + BattleFieldElement.getPlaneY(i * GRID_WIDTH, height * GRID_HEIGHT, 0));
		}
		
		for(int i = 0; i <= height; i ++) {
			g.drawLine(X + BattleFieldElement.getPlaneX(0, i * GRID_HEIGHT, 0), Y + BattleFieldElement.getPlaneY(0, i * GRID_HEIGHT, 0),
					X + BattleFieldElement.getPlaneX(width * GRID_WIDTH, i * GRID_HEIGHT, 0), Y + BattleFieldElement.getPlaneY(width * GRID_WIDTH, i * GRID_HEIGHT, 0));
		}
	}
	
	public int getOrgX() {
		return 0;
	}
	
	public int getOrgY() {
		return 0;
	}

	public int getWidth() {
		return this.bgAni.getWidth(0);
	}
	
	public int getHeight() {
		return this.bgAni.getHeight(0);
	}

	/**
	 * Delegates the per-frame step to the layer.
	 */
	public void update() {
		layer.update();
	}
}
