/*
 * Wraps an array of ProduceBean entries with an int position and a noPopulation flag. The array is
 * stored by reference, and nothing here checks that position is a valid index into it.
 */
package com.common.valueObject;

public class ProduceInfoBean {

	private ProduceBean[] produces;
	private int position;//当前操作位置
	private boolean noPopulation;//人口不足
	
	public boolean isNoPopulation() {
		return noPopulation;
	}
	public void setNoPopulation(boolean noPopulation) {
		this.noPopulation = noPopulation;
	}
	public ProduceBean[] getProduces() {
		return produces;
	}
	public void setProduces(ProduceBean[] produces) {
		this.produces = produces;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	
	
}
