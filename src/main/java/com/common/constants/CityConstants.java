package com.common.constants;

/**
 * Caps differ by city type; the capital allows 0 fiefs.
 */
public interface CityConstants {

    /** 城池类型 首都 */
    int TYPE_CAPITAL = 1;
    
    /** 城池类型 大城 */
    int TYPE_BIG_CITY = 2;
    
    /** 城池类型 小城 */
    int TYPE_SMALL_CITY = 3;
    
    /**
     * 首都最大封地数量
     */
    int MAX_FIEF_CAPITAL = 0;
    
    /**
     * 大城最大封地数量
     */
    int MAX_FIEF_BIG_CITY = 3000;
    
    /**
     * 小城最大封地数量
     */
    int MAX_FIEF_SMALL_CITY = 20;
    
    /**
	 * 首都每天产出铜币上限
	 */
    int MAX_COPPER_CAPITAL = 10000000;
    
    /** 大城每天产出铜币上限 */
    int MAX_COPPER_BIG_CITY = 1000000;
    
    /** 小城每天产出铜币上限 */
    int MAX_COPPER_SMALL_CITY = 10000;
	
    
    /**
	 * 首都每天产出粮食上限
	 */
    int MAX_FOOD_CAPITAL = 10000000;
    
    /** 大城每天粮食产出上限 */
    int MAX_FOOD_BIG_CITY = 1000000;
    
    /** 小城每天粮食产出上限 */
    int MAX_FOOD_SMALL_CITY = 10000;
    
    
    /**
     * 首都最大建设值限制
     */
    int MAX_CAPITAL_CONSTRUCT = 15000000;
    
    /**
	 * 大城城市封地最大建设值限制
	 */
    int MAX_BIG_CITY_CONSTRUCT = 8000000;
    
    /**
	 * 小城城市封地最大建设值限制
	 */
    int MAX_SMALL_CITY_CONSTRUCT = 3000000;
    
    /**
     * 大城普通防卫值上限
     */
    int MAX_BIG_CITY_DEFENDS = 150;
    
    /**
     * 首都普通防卫值上限
     */
    int MAX_CAPITAL_DEFENDS = 150;
    
    /**
     * 小城普通防卫值上限
     */
    int MAX_SMALL_CITY_DEFENDS = 150;
    
    /** 封地效果加成基数 */
    int EFFECT_BASE_CAPITAL = 3;
    
    /** 封地效果加成基数 */
    int EFFECT_BASE_BIG_CITY = 5;
    
    /** 封地效果加成基数 */
    int EFFECT_BASE_SMALL_CITY = 30;
    
    /** 封地效果加成类型  粮食*/
    int EFFECT_TYPE_FOOD = 2;
    
    /** 封地效果加成类型  铜币*/
    int EFFECT_TYPE_COPPER = 1;
    
    /** 封地效果加成类型  士兵*/
    int EFFECT_TYPE_TROOP = 3;

    
    /** 国家设置税率封顶  1%*/
    float DUKE_LEVY_RATE = 0.01f;

    /** 城池每页数量 */
    int CITY_PAGE_COUNT = 10;

    /** 每一页的封地数量 */
    int FIEF_PAGE_COUNT = 6;
    
    /** 城池类型 */
    int CITY_MAP_TYPE_NORMARL = 0;
    
	/** 城池类型 */
	int CITY_MAP_TYPE_SEC = 1;
	
	/** 建造城墙一次需要消耗的铜币数 */
	int GOLD_ONE_WALLS = 10;
	
	/** 建造路一次需要消耗的铜币数 */
	int GOLD_ONE_ROADS = 3;
	
	/** 建造城墙一次需要消耗的贡献 */
	int NATION_CONTR_ONE_WALLS = 1;
	
	/** 建造路一次需要消耗的贡献 */
	int NATION_CONTR_ONE_ROADS = 6;

    /** 征收他国封地的上限 */
    int DAY_NATION_LEVY_COUNT = 5;
    
    /** 建造城墙一次消耗的粮食 */
    int FOOD_PER_WALL = 60;
    
    /** 建造路一次消耗的粮食 */
    int FOOD_PER_ROAD = 360;
}
