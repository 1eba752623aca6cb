package com.common.constants;

/**
 * Equipment parts run from 1 to 5 and qualities from 1 to 4.
 */
public interface EquipConstants {

    /** 装备部位 */
    int PART_EQUIP_1 = 1;

    /** 装备部位 */
    int PART_EQUIP_2 = 2;

    /** 装备部位 */
    int PART_EQUIP_3 = 3;

    /** 装备部位 */
    int PART_EQUIP_4 = 4;

    /** 装备部位 */
    int PART_EQUIP_5 = 5;

    /** 强化石id 材料ID */
    String STRENGTH_EQUIP_ITEM = "qianghuashi";

    /** 装备品质 1 */
    int EQUIP_QUALITY_1 = 1;

    /** 装备品质 2 */
    int EQUIP_QUALITY_2 = 2;

    /** 装备品质 3 */
    int EQUIP_QUALITY_3 = 3;

    /** 装备品质 4 */
    int EQUIP_QUALITY_4 = 4;
}
