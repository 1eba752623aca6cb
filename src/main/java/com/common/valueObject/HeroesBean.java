/*
 * Wraps an array of SimpleHeroBean entries in one holder, storing and returning the same array
 * reference without copying.
 */
package com.common.valueObject;

public class HeroesBean {
	private SimpleHeroBean[] heroes;

	public SimpleHeroBean[] getHeroes() {
		return heroes;
	}

	public void setHeroes(SimpleHeroBean[] heroes) {
		this.heroes = heroes;
	}
}
