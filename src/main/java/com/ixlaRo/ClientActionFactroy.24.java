package com.ixlaRo;
import com.ixlaRo.bean.reader.ActivityPageBeanReader;
import com.ixlaRo.bean.reader.BattleStationBeanReader;
import com.ixlaRo.bean.reader.BufferBeanReader;
import com.ixlaRo.bean.reader.BuildingDataBeanReader;
import com.ixlaRo.bean.reader.CancelBattleDataBeanReader;
import com.ixlaRo.bean.reader.CityDropReader;
import com.ixlaRo.bean.reader.CityNationBeanReader;
import com.ixlaRo.bean.reader.ConfigBeanReader;
import com.ixlaRo.bean.reader.EquipBaseRuleBeanReader;
import com.ixlaRo.bean.reader.EquipBeanReader;
import com.ixlaRo.bean.reader.EquipStrenthBeanReader;
import com.ixlaRo.bean.reader.ExerDataBeanReader;
import com.ixlaRo.bean.reader.ExpBookDataBeanReader;
import com.ixlaRo.bean.reader.FiefDataBeanReader;
import com.ixlaRo.bean.reader.FriendRelationBeanReader;
import com.ixlaRo.bean.reader.GameParamsBeanReader;
import com.ixlaRo.bean.reader.HeroRebirthDataBeanReader;
import com.ixlaRo.bean.reader.HeroWineDataBeanReader;
import com.ixlaRo.bean.reader.ItemBeanReader;
import com.ixlaRo.bean.reader.MallItemBeanReader;
import com.ixlaRo.bean.reader.MarchBeanReader;
import com.ixlaRo.bean.reader.NationBeanReader;
import com.ixlaRo.bean.reader.PlayerEquipBeanReader;
import com.ixlaRo.bean.reader.PlayerExerBeanReader;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PlayerSkillBeanReader;
import com.ixlaRo.bean.reader.PlayerVipInfoReader;
import com.ixlaRo.bean.reader.RandomQuestBeanReader;
import com.ixlaRo.bean.reader.RebirthExpendHeroBeanReader;
import com.ixlaRo.bean.reader.RechargeAwardBeanReader;
import com.ixlaRo.bean.reader.RechargeCardBeanReader;
import com.ixlaRo.bean.reader.ResourceBeanReader;
import com.ixlaRo.bean.reader.ResourceDropReader;
import com.ixlaRo.bean.reader.ShopItemReader;
import com.ixlaRo.bean.reader.SweepInfoBeanReader;
import com.ixlaRo.bean.reader.TechBeanReader;
import com.ixlaRo.bean.reader.TechDataBeanReader;
import com.ixlaRo.bean.reader.TrainDataBeanReader;
import com.ixlaRo.bean.reader.TrainMultipleDataBeanReader;
import com.ixlaRo.bean.reader.TrainPlaceDataBeanReader;
import com.ixlaRo.bean.reader.TrainTimeDataBeanReader;
import com.ixlaRo.bean.reader.TroopDataBeanReader;
import com.ixlaRo.bean.reader.UpgradeExpendHeroBeanReader;
import com.ixlaRo.bean.reader.UpgradeRuleBeanReader;
import com.ixlaRo.bean.reader.ViewDialogueReader;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.ActivityPageBean;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BufferBean;
import com.common.valueObject.BuildingDataBean;
import com.common.valueObject.CancelBattleDataBean;
import com.common.valueObject.CityDrop;
import com.common.valueObject.CityNationBean;
import com.common.valueObject.ConfigBean;
import com.common.valueObject.EquipBaseRuleBean;
import com.common.valueObject.EquipBean;
import com.common.valueObject.EquipStrenthBean;
import com.common.valueObject.ExerDataBean;
import com.common.valueObject.ExpBookDataBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FriendRelationBean;
import com.common.valueObject.GameParamsBean;
import com.common.valueObject.HeroRebirthDataBean;
import com.common.valueObject.HeroWineDataBean;
import com.common.valueObject.ItemBean;
import com.common.valueObject.MallItemBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.NationBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerExerBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerSkillBean;
import com.common.valueObject.PlayerVipInfo;
import com.common.valueObject.RandomQuestBean;
import com.common.valueObject.RebirthExpendHeroBean;
import com.common.valueObject.RechargeAwardBean;
import com.common.valueObject.RechargeCardBean;
import com.common.valueObject.ResourceBean;
import com.common.valueObject.ResourceDrop;
import com.common.valueObject.ShopItem;
import com.common.valueObject.SweepInfoBean;
import com.common.valueObject.TechBean;
import com.common.valueObject.TechDataBean;
import com.common.valueObject.TrainDataBean;
import com.common.valueObject.TrainMultipleDataBean;
import com.common.valueObject.TrainPlaceDataBean;
import com.common.valueObject.TrainTimeDataBean;
import com.common.valueObject.TroopDataBean;
import com.common.valueObject.UpgradeExpendHeroBean;
import com.common.valueObject.UpgradeRuleBean;
import com.common.valueObject.ViewDialogue;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

public class ClientActionFactroy {
    /**
     * Decodes the new-login response from the stream and hands the finished object to the login
     * callback. The wire layout is fixed by position: scalar ints, longs and booleans are read
     * bare, while every String, bean and array is preceded by a boolean presence flag. Reads must
     * stay in exactly this order and count. Adding, removing or reordering any block shifts every
     * later field and corrupts the rest of the decode.
     */
    public class User_newLogin_Reader implements IReader {
        // Decodes the new-login response; optional fields and array elements are each preceded by a presence flag.
        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            LoginInfoResponse paramSomeController = new LoginInfoResponse();
            // The common response header comes first in the stream, before any login-specific
            // field.
            ControllerResponse.read(paramSomeController,dataInputStream);
                {
                    // When the flag is false no further bytes belong to this field. The setter is
                    // not called, so the field keeps whatever the new object was constructed with.
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setAccountName(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    ConfigBean value;
                    if (present){
                        value = new ConfigBean();
                        ConfigBeanReader.read(value, dataInputStream);
                        paramSomeController.setConfig(value);
                    }
                }
                {
                    // Primitive fields carry no presence flag; the value is always on the wire.
                    long value = dataInputStream.readLong();
                    paramSomeController.setCurrTime(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    ExerDataBean value;
                    if (present){
                        value = new ExerDataBean();
                        ExerDataBeanReader.read(value, dataInputStream);
                        paramSomeController.setExerData(value);
                    }
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setFirstFief(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    GameParamsBean value;
                    if (present){
                        value = new GameParamsBean();
                        GameParamsBeanReader.read(value, dataInputStream);
                        paramSomeController.setGameParams(value);
                    }
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setLastviewFiefId(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setPassToken(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    PlayerExerBean value;
                    if (present){
                        value = new PlayerExerBean();
                        PlayerExerBeanReader.read(value, dataInputStream);
                        paramSomeController.setPlayerExer(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    PlayerInfoBean value;
                    if (present){
                        value = new PlayerInfoBean();
                        PlayerInfoBeanReader.read(value, dataInputStream);
                        paramSomeController.setPlayerInfo(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    ResourceBean value;
                    if (present){
                        value = new ResourceBean();
                        ResourceBeanReader.read(value, dataInputStream);
                        paramSomeController.setResource(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setServerId(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    SweepInfoBean value;
                    if (present){
                        value = new SweepInfoBean();
                        SweepInfoBeanReader.read(value, dataInputStream);
                        paramSomeController.setSweepInfo(value);
                    }
                }
                {
                    // This boolean is the value itself, not a presence flag, so nothing follows it
                    // for this field.
                    boolean value = dataInputStream.readBoolean();
                    paramSomeController.setNeedCreatePlayer(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    RandomQuestBean value;
                    if (present){
                        value = new RandomQuestBean();
                        RandomQuestBeanReader.read(value, dataInputStream);
                        paramSomeController.setRandomQuest(value);
                    }
                }
                {
                    // This is a value boolean, like the one for needCreatePlayer, not a presence
                    // flag.
                    boolean value = dataInputStream.readBoolean();
                    paramSomeController.setHasFinishedActivity(value);
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setCureFund(value);
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setMaxCureFund(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    PlayerVipInfo value;
                    if (present){
                        value = new PlayerVipInfo();
                        PlayerVipInfoReader.read(value, dataInputStream);
                        paramSomeController.setVipInfo(value);
                    }
                }
                {
                    // This is a value boolean with no trailing payload.
                    boolean value = dataInputStream.readBoolean();
                    paramSomeController.setChangeName(value);
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setCancelBattleCount(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    CancelBattleDataBean value;
                    if (present){
                        value = new CancelBattleDataBean();
                        CancelBattleDataBeanReader.read(value, dataInputStream);
                        // The setter name is kept as declared on LoginInfoResponse. It receives
                        // the CancelBattleDataBean read just above.
                        paramSomeController.setCalcalBattleData(value);
                    }
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setAddAthleTimesGold(value);
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setMaxWineTimes(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setWineDescript(value);
                    }
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setAppointQuality(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setEquipUpgradeTenTimesDesc(value);
                    }
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setMaxStorageNum(value);
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setMaxUpgradeTimes(value);
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setUpgradeSegmentDesc(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setSecDesc(value);
                    }
                }
                {
                    boolean present = dataInputStream.readBoolean();
                    String value;
                    if (present){
                        value = dataInputStream.readUTF();
                        paramSomeController.setSecMapBattleItemId(value);
                    }
                }
                {
                    int value = dataInputStream.readInt();
                    paramSomeController.setSecMapClickOneGold(value);
                }
            {
                boolean present = dataInputStream.readBoolean();
                BattleStationBean[] values;
                if (present){
                    // A negative count throws here rather than being treated as empty.
                    int length = readLength(dataInputStream);
                    // Starts empty and is resized by grow as elements arrive, rather than
                    // allocating the declared count up front.
                    values = new BattleStationBean[0];
                    for (int i=0;i<length;i++)
                    {
                        // This must run before any read for slot i, so that `values[i]` is in
                        // range even when the element turns out to be absent.
                        values = grow(values, i, length);
                        // An absent element consumes only this flag and leaves `values[i]` null.
                        // Consumers of the array must therefore allow null entries.
                        boolean elementPresent = dataInputStream.readBoolean();
                        BattleStationBean element;
                        if (elementPresent){
                            element = new BattleStationBean();
                            BattleStationBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    // The setter is reached only when the array flag was true. An absent array
                    // leaves the field untouched, while a present zero-length array sets an empty
                    // one; callers can tell the two apart.
                    paramSomeController.setAlarmStations(values);
                }
            }
            {
                // The same BattleStationBean layout is used a second time, for battle stations
                // instead of alarm stations. Position alone decides which setter receives it.
                boolean present = dataInputStream.readBoolean();
                BattleStationBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new BattleStationBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        BattleStationBean element;
                        if (elementPresent){
                            element = new BattleStationBean();
                            BattleStationBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setBattleStations(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                BufferBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new BufferBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        BufferBean element;
                        if (elementPresent){
                            element = new BufferBean();
                            BufferBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setBuffers(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                BuildingDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new BuildingDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        BuildingDataBean element;
                        if (elementPresent){
                            element = new BuildingDataBean();
                            BuildingDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setBuildingDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                CityDrop[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new CityDrop[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        CityDrop element;
                        if (elementPresent){
                            element = new CityDrop();
                            CityDropReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setCityDrops(values);
                }
            }
            {
                // The first of two CityNationBean arrays; this one goes to setCityNations.
                boolean present = dataInputStream.readBoolean();
                CityNationBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new CityNationBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        CityNationBean element;
                        if (elementPresent){
                            element = new CityNationBean();
                            CityNationBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setCityNations(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                EquipBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new EquipBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        EquipBean element;
                        if (elementPresent){
                            element = new EquipBean();
                            EquipBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setEquipDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                PlayerEquipBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new PlayerEquipBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        PlayerEquipBean element;
                        if (elementPresent){
                            element = new PlayerEquipBean();
                            PlayerEquipBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setEquips(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                FiefDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new FiefDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        FiefDataBean element;
                        if (elementPresent){
                            element = new FiefDataBean();
                            FiefDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setFiefs(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                ItemBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new ItemBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        ItemBean element;
                        if (elementPresent){
                            element = new ItemBean();
                            ItemBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setItemDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                MallItemBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new MallItemBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        MallItemBean element;
                        if (elementPresent){
                            element = new MallItemBean();
                            MallItemBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setMallItems(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                MarchBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new MarchBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        MarchBean element;
                        if (elementPresent){
                            element = new MarchBean();
                            MarchBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setMarches(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                NationBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new NationBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        NationBean element;
                        if (elementPresent){
                            element = new NationBean();
                            NationBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setNationDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                PlayerItem[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new PlayerItem[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        PlayerItem element;
                        if (elementPresent){
                            element = new PlayerItem();
                            PlayerItemReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setPlayerItems(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                RechargeAwardBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new RechargeAwardBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        RechargeAwardBean element;
                        if (elementPresent){
                            element = new RechargeAwardBean();
                            RechargeAwardBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setRechargeAwards(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                RechargeCardBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new RechargeCardBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        RechargeCardBean element;
                        if (elementPresent){
                            element = new RechargeCardBean();
                            RechargeCardBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setRechargeCards(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                ResourceDrop[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new ResourceDrop[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        ResourceDrop element;
                        if (elementPresent){
                            element = new ResourceDrop();
                            ResourceDropReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setResourceDrops(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                ShopItem[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new ShopItem[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        ShopItem element;
                        if (elementPresent){
                            element = new ShopItem();
                            ShopItemReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setShopItems(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                PlayerSkillBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new PlayerSkillBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        PlayerSkillBean element;
                        if (elementPresent){
                            element = new PlayerSkillBean();
                            PlayerSkillBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setSkills(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TechDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TechDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TechDataBean element;
                        if (elementPresent){
                            element = new TechDataBean();
                            TechDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTechDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TechBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TechBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TechBean element;
                        if (elementPresent){
                            element = new TechBean();
                            TechBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTechs(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TroopDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TroopDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TroopDataBean element;
                        if (elementPresent){
                            element = new TroopDataBean();
                            TroopDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTroopDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                ExpBookDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new ExpBookDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        ExpBookDataBean element;
                        if (elementPresent){
                            element = new ExpBookDataBean();
                            ExpBookDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setExpBooks(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TrainDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TrainDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TrainDataBean element;
                        if (elementPresent){
                            element = new TrainDataBean();
                            TrainDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTrainDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TrainMultipleDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TrainMultipleDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TrainMultipleDataBean element;
                        if (elementPresent){
                            element = new TrainMultipleDataBean();
                            TrainMultipleDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTrainMultiples(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TrainPlaceDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TrainPlaceDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TrainPlaceDataBean element;
                        if (elementPresent){
                            element = new TrainPlaceDataBean();
                            TrainPlaceDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTrainPlaces(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                TrainTimeDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new TrainTimeDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        TrainTimeDataBean element;
                        if (elementPresent){
                            element = new TrainTimeDataBean();
                            TrainTimeDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setTrainTimes(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                FriendRelationBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new FriendRelationBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        FriendRelationBean element;
                        if (elementPresent){
                            element = new FriendRelationBean();
                            FriendRelationBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setBlackList(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                ViewDialogue[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new ViewDialogue[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        ViewDialogue element;
                        if (elementPresent){
                            element = new ViewDialogue();
                            ViewDialogueReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setViewDialogue(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                ActivityPageBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new ActivityPageBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        ActivityPageBean element;
                        if (elementPresent){
                            element = new ActivityPageBean();
                            ActivityPageBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setActivityPages(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                HeroRebirthDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new HeroRebirthDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        HeroRebirthDataBean element;
                        if (elementPresent){
                            element = new HeroRebirthDataBean();
                            HeroRebirthDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setRebirthDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                RebirthExpendHeroBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new RebirthExpendHeroBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        RebirthExpendHeroBean element;
                        if (elementPresent){
                            element = new RebirthExpendHeroBean();
                            RebirthExpendHeroBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setExpendHeroDatas(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                HeroWineDataBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new HeroWineDataBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        HeroWineDataBean element;
                        if (elementPresent){
                            element = new HeroWineDataBean();
                            HeroWineDataBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setHeroWineDataBeans(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                EquipBaseRuleBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new EquipBaseRuleBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        EquipBaseRuleBean element;
                        if (elementPresent){
                            element = new EquipBaseRuleBean();
                            EquipBaseRuleBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setEquipBaseRuleBeans(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                EquipStrenthBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new EquipStrenthBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        EquipStrenthBean element;
                        if (elementPresent){
                            element = new EquipStrenthBean();
                            EquipStrenthBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setEquipStrenthBeans(values);
                }
            }
            {
                // String elements are read inline with readUTF instead of through a bean reader.
                // The presence-flag and grow rules are the same as for bean arrays.
                boolean present = dataInputStream.readBoolean();
                String[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new String[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        String element;
                        if (elementPresent){
                            // readUTF reads a two-byte length followed by modified UTF-8, so each
                            // string is limited to 65535 encoded bytes.
                            element = dataInputStream.readUTF();
                            values[i]=element;
                        }
                    }
                    paramSomeController.setQualityToStrengthItem(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                UpgradeExpendHeroBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new UpgradeExpendHeroBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        UpgradeExpendHeroBean element;
                        if (elementPresent){
                            element = new UpgradeExpendHeroBean();
                            UpgradeExpendHeroBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setUpgradeExpendHeroBeans(values);
                }
            }
            {
                boolean present = dataInputStream.readBoolean();
                UpgradeRuleBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new UpgradeRuleBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        UpgradeRuleBean element;
                        if (elementPresent){
                            element = new UpgradeRuleBean();
                            UpgradeRuleBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setUpgradeRuleBeans(values);
                }
            }
            {
                // This second CityNationBean array is the last field on the wire and goes to
                // setSecCityNations. It is distinct from the earlier cityNations array even though
                // the element type and reader are the same.
                boolean present = dataInputStream.readBoolean();
                CityNationBean[] values;
                if (present){
                    int length = readLength(dataInputStream);
                    values = new CityNationBean[0];
                    for (int i=0;i<length;i++)
                    {
                        values = grow(values, i, length);
                        boolean elementPresent = dataInputStream.readBoolean();
                        CityNationBean element;
                        if (elementPresent){
                            element = new CityNationBean();
                            CityNationBeanReader.read(element, dataInputStream);
                            values[i]=element;
                        }
                    }
                    paramSomeController.setSecCityNations(values);
                }
            }

            // The callback runs only after every field has been decoded. An IOException anywhere
            // above, such as a negative length or end of stream, propagates out of read and the
            // callback never sees a partly filled response.
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserNewLoginRes(paramSomeController);
        }

    }

    /**
     * Reads an array's element count. Zero is accepted and gives an empty array, which is still
     * passed to the setter. A negative count would otherwise make the loop run zero times and
     * silently misalign every later field, so it ends decoding with an IOException instead.
     */
    private static int readLength(DataInputStream dataInputStream) throws IOException {
        int length = dataInputStream.readInt();
        if (length < 0) {
            throw new IOException("Negative array length: " + length);
        }
        return length;
    }

    /**
     * Returns an array that can hold slot `index`, growing by `2n + 1` and never beyond `length`.
     * Capacity grows only as elements are actually read, so a large declared count in a short or
     * corrupt stream fails with an end-of-stream error before a huge array is allocated. The
     * buffer is roughly twice the elements read at most. Example with length 10: 0 -> 1 at i=0, 1
     * -> 3 at i=1, 3 -> 7 at i=3, 7 -> 10 at i=7 (capped from 15). Once the loop finishes, the
     * array length equals the declared count exactly.
     */
    private static <T> T[] grow(T[] values, int index, int length) {
        // The slot already fits, so the same array is returned and no copy is made.
        if (index < values.length) {
            return values;
        }
        // The doubling is done in long so that `values.length * 2 + 1` cannot overflow int before
        // the cap. Math.min then keeps the result within `length`, so the narrowing cast back to
        // int is exact. `Arrays.copyOf` pads new slots with null, so slots whose element flag is
        // false stay null.
        return Arrays.copyOf(values, (int) Math.min((long) length, values.length * 2L + 1));
    }
}
