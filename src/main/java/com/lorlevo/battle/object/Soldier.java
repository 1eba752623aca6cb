/*
 * One troop unit on the battlefield, drawn and updated through a replaceable State object, plus an
 * optional looping halo and a one-shot hurt effect. stand, move and attack each install a new
 * State, so the latest call wins. The troop count starts at the given value and is changed only
 * through dead, which switches to the Dead state at zero. dead also starts a countdown during
 * which isHurted returns true.
 */
package com.lorlevo.battle.object;

import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.battle.object.state.Attack;
import com.lorlevo.battle.object.state.Dead;
import com.lorlevo.battle.object.state.Move;
import com.lorlevo.battle.object.state.Stand;
import com.lorlevo.battle.object.state.State;
import com.lorlevo.media.object.MediaManager;
import com.bralavio.animation.Animation;
import com.util.layer.Layer;

import javax.microedition.lcdui.Graphics;

public class Soldier extends BattleFieldElement {
	/**
	 * 动画的种类
	 */
	public static final int ANIMATION_STAND = 0;
	public static final int ANIMATION_MOVE = 1;
	public static final int ANIMATION_DEAD = 2;

	/**
	 * 小兵的方向
	 */
	public static final int DIRECTION_UP = 1;
	public static final int DIRECTION_DOWN = 2;
	public static final int DIRECTION_LEFT = 4;
	public static final int DIRECTION_RIGHT = 8;

	/**
	 * A count of update calls, 5000 divided by the canvas rate; each dead call restarts it.
	 */
	private static final int hurtTime = 5000 / FrameworkCanvas.rate; // 被击中后显示血条的时常

	/**
	 * Direction constants are distinct powers of two.
	 */
	private int direction = DIRECTION_UP;

	private Layer layer;
	private Fighter parent;

	private int id;
	private String heroName;
	private int heroType;
	/**
	 * Starting troop count, returned by getMaxNum, while num holds the current count.
	 */
	private int initNum;
	private int num;
	private int buff;

	private Animation[][] anis;
	private Animation hurtEffect;
	private Animation haloAni;

	private State state;

	private Skill normalSkill;
	private Skill critSkill;

	private int hurtTimeCount;

	public Soldier(Layer layer, Fighter parent, int id, String heroName,
			int heroType, int num, int buff, Animation[][] anis,
			Animation haloAni, Skill normalSkill, Skill critSkill) {
		this.layer = layer;
		this.parent = parent;
		this.id = id;
		this.heroName = heroName;
		this.heroType = heroType;
		this.initNum = num;
		this.num = num;
		this.buff = buff;
		this.anis = anis;
		this.haloAni = haloAni;
		this.normalSkill = normalSkill;
		this.critSkill = critSkill;
		// Every soldier starts in the Stand state.
		this.state = new Stand(this);
	}

	public int getId() {
		return id;
	}

	public int getBuff() {
		return buff;
	}

	public Skill getCritSkill() {
		return critSkill;
	}

	public Skill getNormalSkill() {
		return normalSkill;
	}

	public Fighter getParent() {
		return parent;
	}

	public String getHeroName() {
		return heroName;
	}

	public int getHeroType() {
		return heroType;
	}

	public int getMaxNum() {
		return initNum;
	}

	public int getNum() {
		return num;
	}

	public void paint(Graphics g, int X, int Y) {
		if (this.haloAni != null) {
			// The halo is drawn 60 to the left of and 84 above the given point, before the state
			// and the hurt effect, so it sits beneath them.
			this.haloAni.paint(g, X - 60, Y - 84, 0);
		}
		if (state != null) {
			state.paint(g, X, Y);
		}
		if (hurtEffect != null) {
			hurtEffect.paint(g, X, Y, 0);
		}
	}

	/**
	 * On each tick the halo restarts when it finishes, so it loops. The state then advances, and
	 * the hurt effect is dropped once its play returns true. The hurt countdown falls by one until
	 * it reaches zero.
	 */
	public void update() {
		if (this.haloAni != null) {
			if (haloAni.play()) {
				this.haloAni.reset();
			}
		}
		if (state != null) {
			this.state.update();
		}
		if (hurtEffect != null) {
			if (hurtEffect.play()) {
				hurtEffect = null;
			}
		}
		if (hurtTimeCount > 0) {
			hurtTimeCount--;
		}
	}

	public void destory() {
		layer.removeElement(this);
	}

	public boolean isHurted() {
		return hurtTimeCount > 0;
	}

	public void setState(State state) {
		this.state = state;
	}

	public State getState() {
		return state;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Returns the animation row at the given index; an index outside the table throws.
	 */
	public Animation[] getAnimations(int state) {
		return anis[state];
	}

	public void stand() {
		setState(new Stand(this));
	}

	public void move(double targetX, double targetY, int time) {
		setState(new Move(this, targetX, targetY, time));
	}

	/**
	 * Ranged troops use the GunSoldier override instead.
	 */
	public void attack(Skill skill, double targetX, double targetY) {
		setState(new Attack(this, targetX, targetY, skill.getAnis()));
		MediaManager.getInstance().playSound(skill.getAttackSound());
	}

	/**
	 * Only sets the effect and plays the sound; the troop count is changed separately through
	 * dead.
	 */
	public void hurt(Animation effect, int sound) {
		hurtEffect = effect;
		MediaManager.getInstance().playSound(sound);
	}

	/**
	 * Sets the remaining count instead of subtracting from it. For example, dead(30) only restarts
	 * the hurt countdown, while dead(0) also switches to the Dead state.
	 */
	public void dead(int num) {
		hurtTimeCount = hurtTime;
		this.num = num;
		if (num == 0) {
			setState(new Dead(this));
		}
	}

	/**
	 * Size and offsets come from the current state, or are 0 when there is no state.
	 */
	public int getWidth() {
		return state != null ? state.getWidth() : 0;
	}

	public int getHeight() {
		return state != null ? state.getHeight() : 0;
	}

	public int getLeft() {
		return state != null ? state.getLeft() : 0;
	}

	public int getTop() {
		return state != null ? state.getTop() : 0;
	}
}
