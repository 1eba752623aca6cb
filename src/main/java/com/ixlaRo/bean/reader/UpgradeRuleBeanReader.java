/*
 * Fills an UpgradeRuleBean from five ints (added success rate, item limit, BoostAtt, count and
 * success rate), 20 bytes in total.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.UpgradeRuleBean;

import java.io.DataInputStream;
import java.io.IOException;

public class UpgradeRuleBeanReader {
		
	public static final void read(UpgradeRuleBean bean, DataInputStream input) throws IOException{
		bean.setAddSuccessRate(input.readInt());
		bean.setApplySuccessItemLimit(input.readInt());
		bean.setBoostAtt(input.readInt());
		bean.setCount(input.readInt());
		bean.setSuccessRate(input.readInt());
	}
}
