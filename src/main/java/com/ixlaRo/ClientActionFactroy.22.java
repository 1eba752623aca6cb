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

public class ClientActionFactroy {

    /**
     * Decodes the player-creation response from the input stream, field by
     * field, and passes the result to the client event handler.
     */
    public class User_newCreatePlayer_Reader implements IReader {
        final ClientActionFactroy factory = ClientActionFactroy.this;

        @Override
        public void read(DataInputStream input) throws IOException {
            LoginInfoResponse res = new LoginInfoResponse();
            ControllerResponse.read(res, input);

            if (input.readBoolean()) {
                res.setAccountName(input.readUTF());
            }

            if (input.readBoolean()) {
                ConfigBean configtmp = new ConfigBean();
                ConfigBeanReader.read(configtmp, input);
                res.setConfig(configtmp);
            }

            res.setCurrTime(input.readLong());

            if (input.readBoolean()) {
                ExerDataBean exerDatatmp = new ExerDataBean();
                ExerDataBeanReader.read(exerDatatmp, input);
                res.setExerData(exerDatatmp);
            }

            res.setFirstFief(input.readInt());

            if (input.readBoolean()) {
                GameParamsBean gameParamstmp = new GameParamsBean();
                GameParamsBeanReader.read(gameParamstmp, input);
                res.setGameParams(gameParamstmp);
            }

            res.setLastviewFiefId(input.readInt());

            if (input.readBoolean()) {
                res.setPassToken(input.readUTF());
            }

            if (input.readBoolean()) {
                PlayerExerBean playerExertmp = new PlayerExerBean();
                PlayerExerBeanReader.read(playerExertmp, input);
                res.setPlayerExer(playerExertmp);
            }

            if (input.readBoolean()) {
                PlayerInfoBean playerInfotmp = new PlayerInfoBean();
                PlayerInfoBeanReader.read(playerInfotmp, input);
                res.setPlayerInfo(playerInfotmp);
            }

            if (input.readBoolean()) {
                ResourceBean resourcetmp = new ResourceBean();
                ResourceBeanReader.read(resourcetmp, input);
                res.setResource(resourcetmp);
            }

            if (input.readBoolean()) {
                res.setServerId(input.readUTF());
            }

            if (input.readBoolean()) {
                SweepInfoBean sweepInfotmp = new SweepInfoBean();
                SweepInfoBeanReader.read(sweepInfotmp, input);
                res.setSweepInfo(sweepInfotmp);
            }

            res.setNeedCreatePlayer(input.readBoolean());

            if (input.readBoolean()) {
                RandomQuestBean RandomQuestBeantmp = new RandomQuestBean();
                RandomQuestBeanReader.read(RandomQuestBeantmp, input);
                res.setRandomQuest(RandomQuestBeantmp);
            }

            res.setHasFinishedActivity(input.readBoolean());

            res.setCureFund(input.readInt());

            res.setMaxCureFund(input.readInt());

            if (input.readBoolean()) {
                PlayerVipInfo PlayerVipInfotmp = new PlayerVipInfo();
                PlayerVipInfoReader.read(PlayerVipInfotmp, input);
                res.setVipInfo(PlayerVipInfotmp);
            }

            res.setChangeName(input.readBoolean());

            res.setCancelBattleCount(input.readInt());

            if (input.readBoolean()) {
                CancelBattleDataBean calcalBattleDatatmp = new CancelBattleDataBean();
                CancelBattleDataBeanReader.read(calcalBattleDatatmp, input);
                res.setCalcalBattleData(calcalBattleDatatmp);
            }

            res.setAddAthleTimesGold(input.readInt());

            res.setMaxWineTimes(input.readInt());

            if (input.readBoolean()) {
                res.setWineDescript(input.readUTF());
            }

            res.setAppointQuality(input.readInt());

            if (input.readBoolean()) {
                res.setEquipUpgradeTenTimesDesc(input.readUTF());
            }

            res.setMaxStorageNum(input.readInt());

            res.setMaxUpgradeTimes(input.readInt());

            if (input.readBoolean()) {
                res.setUpgradeSegmentDesc(input.readUTF());
            }

            if (input.readBoolean()) {
                res.setSecDesc(input.readUTF());
            }

            if (input.readBoolean()) {
                res.setSecMapBattleItemId(input.readUTF());
            }

            res.setSecMapClickOneGold(input.readInt());

            {
                BattleStationBean[] alarmStationsTmp;
                if (input.readBoolean()) {
                    alarmStationsTmp = new BattleStationBean[input.readInt()];
                    for (int index0 = 0; index0 < alarmStationsTmp.length; index0++) {
                        if (input.readBoolean()) {
                            alarmStationsTmp[index0] = new BattleStationBean();
                            BattleStationBeanReader.read(alarmStationsTmp[index0], input);
                        }
                    }
                    res.setAlarmStations(alarmStationsTmp);
                }
            }

            {
                BattleStationBean[] battleStationsTmp;
                if (input.readBoolean()) {
                    battleStationsTmp = new BattleStationBean[input.readInt()];
                    for (int index1 = 0; index1 < battleStationsTmp.length; index1++) {
                        if (input.readBoolean()) {
                            battleStationsTmp[index1] = new BattleStationBean();
                            BattleStationBeanReader.read(battleStationsTmp[index1], input);
                        }
                    }
                    res.setBattleStations(battleStationsTmp);
                }
            }

            {
                BufferBean[] buffersTmp;
                if (input.readBoolean()) {
                    buffersTmp = new BufferBean[input.readInt()];
                    for (int index2 = 0; index2 < buffersTmp.length; index2++) {
                        if (input.readBoolean()) {
                            buffersTmp[index2] = new BufferBean();
                            BufferBeanReader.read(buffersTmp[index2], input);
                        }
                    }
                    res.setBuffers(buffersTmp);
                }
            }

            {
                BuildingDataBean[] buildingDatasTmp;
                if (input.readBoolean()) {
                    buildingDatasTmp = new BuildingDataBean[input.readInt()];
                    for (int index3 = 0; index3 < buildingDatasTmp.length; index3++) {
                        if (input.readBoolean()) {
                            buildingDatasTmp[index3] = new BuildingDataBean();
                            BuildingDataBeanReader.read(buildingDatasTmp[index3], input);
                        }
                    }
                    res.setBuildingDatas(buildingDatasTmp);
                }
            }

            {
                CityDrop[] cityDropsTmp;
                if (input.readBoolean()) {
                    cityDropsTmp = new CityDrop[input.readInt()];
                    for (int index4 = 0; index4 < cityDropsTmp.length; index4++) {
                        if (input.readBoolean()) {
                            cityDropsTmp[index4] = new CityDrop();
                            CityDropReader.read(cityDropsTmp[index4], input);
                        }
                    }
                    res.setCityDrops(cityDropsTmp);
                }
            }

            {
                CityNationBean[] CityNationsTmp;
                if (input.readBoolean()) {
                    CityNationsTmp = new CityNationBean[input.readInt()];
                    for (int index5 = 0; index5 < CityNationsTmp.length; index5++) {
                        if (input.readBoolean()) {
                            CityNationsTmp[index5] = new CityNationBean();
                            CityNationBeanReader.read(CityNationsTmp[index5], input);
                        }
                    }
                    res.setCityNations(CityNationsTmp);
                }
            }

            {
                EquipBean[] equipDatasTmp;
                if (input.readBoolean()) {
                    equipDatasTmp = new EquipBean[input.readInt()];
                    for (int index6 = 0; index6 < equipDatasTmp.length; index6++) {
                        if (input.readBoolean()) {
                            equipDatasTmp[index6] = new EquipBean();
                            EquipBeanReader.read(equipDatasTmp[index6], input);
                        }
                    }
                    res.setEquipDatas(equipDatasTmp);
                }
            }

            {
                PlayerEquipBean[] equipsTmp;
                if (input.readBoolean()) {
                    equipsTmp = new PlayerEquipBean[input.readInt()];
                    for (int index7 = 0; index7 < equipsTmp.length; index7++) {
                        if (input.readBoolean()) {
                            equipsTmp[index7] = new PlayerEquipBean();
                            PlayerEquipBeanReader.read(equipsTmp[index7], input);
                        }
                    }
                    res.setEquips(equipsTmp);
                }
            }

            {
                FiefDataBean[] fiefsTmp;
                if (input.readBoolean()) {
                    fiefsTmp = new FiefDataBean[input.readInt()];
                    for (int index8 = 0; index8 < fiefsTmp.length; index8++) {
                        if (input.readBoolean()) {
                            fiefsTmp[index8] = new FiefDataBean();
                            FiefDataBeanReader.read(fiefsTmp[index8], input);
                        }
                    }
                    res.setFiefs(fiefsTmp);
                }
            }

            {
                ItemBean[] itemDatasTmp;
                if (input.readBoolean()) {
                    itemDatasTmp = new ItemBean[input.readInt()];
                    for (int index9 = 0; index9 < itemDatasTmp.length; index9++) {
                        if (input.readBoolean()) {
                            itemDatasTmp[index9] = new ItemBean();
                            ItemBeanReader.read(itemDatasTmp[index9], input);
                        }
                    }
                    res.setItemDatas(itemDatasTmp);
                }
            }

            {
                MallItemBean[] mallItemsTmp;
                if (input.readBoolean()) {
                    mallItemsTmp = new MallItemBean[input.readInt()];
                    for (int index10 = 0; index10 < mallItemsTmp.length; index10++) {
                        if (input.readBoolean()) {
                            mallItemsTmp[index10] = new MallItemBean();
                            MallItemBeanReader.read(mallItemsTmp[index10], input);
                        }
                    }
                    res.setMallItems(mallItemsTmp);
                }
            }

            {
                MarchBean[] marchesTmp;
                if (input.readBoolean()) {
                    marchesTmp = new MarchBean[input.readInt()];
                    for (int index11 = 0; index11 < marchesTmp.length; index11++) {
                        if (input.readBoolean()) {
                            marchesTmp[index11] = new MarchBean();
                            MarchBeanReader.read(marchesTmp[index11], input);
                        }
                    }
                    res.setMarches(marchesTmp);
                }
            }

            {
                NationBean[] nationDatasTmp;
                if (input.readBoolean()) {
                    nationDatasTmp = new NationBean[input.readInt()];
                    for (int index12 = 0; index12 < nationDatasTmp.length; index12++) {
                        if (input.readBoolean()) {
                            nationDatasTmp[index12] = new NationBean();
                            NationBeanReader.read(nationDatasTmp[index12], input);
                        }
                    }
                    res.setNationDatas(nationDatasTmp);
                }
            }

            {
                PlayerItem[] playerItemsTmp;
                if (input.readBoolean()) {
                    playerItemsTmp = new PlayerItem[input.readInt()];
                    for (int index13 = 0; index13 < playerItemsTmp.length; index13++) {
                        if (input.readBoolean()) {
                            playerItemsTmp[index13] = new PlayerItem();
                            PlayerItemReader.read(playerItemsTmp[index13], input);
                        }
                    }
                    res.setPlayerItems(playerItemsTmp);
                }
            }

            {
                RechargeAwardBean[] RechargeAwardsTmp;
                if (input.readBoolean()) {
                    RechargeAwardsTmp = new RechargeAwardBean[input.readInt()];
                    for (int index14 = 0; index14 < RechargeAwardsTmp.length; index14++) {
                        if (input.readBoolean()) {
                            RechargeAwardsTmp[index14] = new RechargeAwardBean();
                            RechargeAwardBeanReader.read(RechargeAwardsTmp[index14], input);
                        }
                    }
                    res.setRechargeAwards(RechargeAwardsTmp);
                }
            }

            {
                RechargeCardBean[] RechargeCardsTmp;
                if (input.readBoolean()) {
                    RechargeCardsTmp = new RechargeCardBean[input.readInt()];
                    for (int index15 = 0; index15 < RechargeCardsTmp.length; index15++) {
                        if (input.readBoolean()) {
                            RechargeCardsTmp[index15] = new RechargeCardBean();
                            RechargeCardBeanReader.read(RechargeCardsTmp[index15], input);
                        }
                    }
                    res.setRechargeCards(RechargeCardsTmp);
                }
            }

            {
                ResourceDrop[] resourceDropsTmp;
                if (input.readBoolean()) {
                    resourceDropsTmp = new ResourceDrop[input.readInt()];
                    for (int index16 = 0; index16 < resourceDropsTmp.length; index16++) {
                        if (input.readBoolean()) {
                            resourceDropsTmp[index16] = new ResourceDrop();
                            ResourceDropReader.read(resourceDropsTmp[index16], input);
                        }
                    }
                    res.setResourceDrops(resourceDropsTmp);
                }
            }

            {
                ShopItem[] shopItemsTmp;
                if (input.readBoolean()) {
                    shopItemsTmp = new ShopItem[input.readInt()];
                    for (int index17 = 0; index17 < shopItemsTmp.length; index17++) {
                        if (input.readBoolean()) {
                            shopItemsTmp[index17] = new ShopItem();
                            ShopItemReader.read(shopItemsTmp[index17], input);
                        }
                    }
                    res.setShopItems(shopItemsTmp);
                }
            }

            {
                PlayerSkillBean[] skillsTmp;
                if (input.readBoolean()) {
                    skillsTmp = new PlayerSkillBean[input.readInt()];
                    for (int index18 = 0; index18 < skillsTmp.length; index18++) {
                        if (input.readBoolean()) {
                            skillsTmp[index18] = new PlayerSkillBean();
                            PlayerSkillBeanReader.read(skillsTmp[index18], input);
                        }
                    }
                    res.setSkills(skillsTmp);
                }
            }

            {
                TechDataBean[] techDatasTmp;
                if (input.readBoolean()) {
                    techDatasTmp = new TechDataBean[input.readInt()];
                    for (int index19 = 0; index19 < techDatasTmp.length; index19++) {
                        if (input.readBoolean()) {
                            techDatasTmp[index19] = new TechDataBean();
                            TechDataBeanReader.read(techDatasTmp[index19], input);
                        }
                    }
                    res.setTechDatas(techDatasTmp);
                }
            }

            {
                TechBean[] techsTmp;
                if (input.readBoolean()) {
                    techsTmp = new TechBean[input.readInt()];
                    for (int index20 = 0; index20 < techsTmp.length; index20++) {
                        if (input.readBoolean()) {
                            techsTmp[index20] = new TechBean();
                            TechBeanReader.read(techsTmp[index20], input);
                        }
                    }
                    res.setTechs(techsTmp);
                }
            }

            {
                TroopDataBean[] troopDatasTmp;
                if (input.readBoolean()) {
                    troopDatasTmp = new TroopDataBean[input.readInt()];
                    for (int index21 = 0; index21 < troopDatasTmp.length; index21++) {
                        if (input.readBoolean()) {
                            troopDatasTmp[index21] = new TroopDataBean();
                            TroopDataBeanReader.read(troopDatasTmp[index21], input);
                        }
                    }
                    res.setTroopDatas(troopDatasTmp);
                }
            }

            {
                ExpBookDataBean[] expBooksTmp;
                if (input.readBoolean()) {
                    expBooksTmp = new ExpBookDataBean[input.readInt()];
                    for (int index22 = 0; index22 < expBooksTmp.length; index22++) {
                        if (input.readBoolean()) {
                            expBooksTmp[index22] = new ExpBookDataBean();
                            ExpBookDataBeanReader.read(expBooksTmp[index22], input);
                        }
                    }
                    res.setExpBooks(expBooksTmp);
                }
            }

            {
                TrainDataBean[] trainDatasTmp;
                if (input.readBoolean()) {
                    trainDatasTmp = new TrainDataBean[input.readInt()];
                    for (int index23 = 0; index23 < trainDatasTmp.length; index23++) {
                        if (input.readBoolean()) {
                            trainDatasTmp[index23] = new TrainDataBean();
                            TrainDataBeanReader.read(trainDatasTmp[index23], input);
                        }
                    }
                    res.setTrainDatas(trainDatasTmp);
                }
            }

            {
                TrainMultipleDataBean[] trainMultiplesTmp;
                if (input.readBoolean()) {
                    trainMultiplesTmp = new TrainMultipleDataBean[input.readInt()];
                    for (int index24 = 0; index24 < trainMultiplesTmp.length; index24++) {
                        if (input.readBoolean()) {
                            trainMultiplesTmp[index24] = new TrainMultipleDataBean();
                            TrainMultipleDataBeanReader.read(trainMultiplesTmp[index24], input);
                        }
                    }
                    res.setTrainMultiples(trainMultiplesTmp);
                }
            }

            {
                TrainPlaceDataBean[] trainPlacesTmp;
                if (input.readBoolean()) {
                    trainPlacesTmp = new TrainPlaceDataBean[input.readInt()];
                    for (int index25 = 0; index25 < trainPlacesTmp.length; index25++) {
                        if (input.readBoolean()) {
                            trainPlacesTmp[index25] = new TrainPlaceDataBean();
                            TrainPlaceDataBeanReader.read(trainPlacesTmp[index25], input);
                        }
                    }
                    res.setTrainPlaces(trainPlacesTmp);
                }
            }

            {
                TrainTimeDataBean[] trainTimesTmp;
                if (input.readBoolean()) {
                    trainTimesTmp = new TrainTimeDataBean[input.readInt()];
                    for (int index26 = 0; index26 < trainTimesTmp.length; index26++) {
                        if (input.readBoolean()) {
                            trainTimesTmp[index26] = new TrainTimeDataBean();
                            TrainTimeDataBeanReader.read(trainTimesTmp[index26], input);
                        }
                    }
                    res.setTrainTimes(trainTimesTmp);
                }
            }

            {
                FriendRelationBean[] blackListTmp;
                if (input.readBoolean()) {
                    blackListTmp = new FriendRelationBean[input.readInt()];
                    for (int index27 = 0; index27 < blackListTmp.length; index27++) {
                        if (input.readBoolean()) {
                            blackListTmp[index27] = new FriendRelationBean();
                            FriendRelationBeanReader.read(blackListTmp[index27], input);
                        }
                    }
                    res.setBlackList(blackListTmp);
                }
            }

            {
                ViewDialogue[] viewDialoguesTmp;
                if (input.readBoolean()) {
                    viewDialoguesTmp = new ViewDialogue[input.readInt()];
                    for (int index28 = 0; index28 < viewDialoguesTmp.length; index28++) {
                        if (input.readBoolean()) {
                            viewDialoguesTmp[index28] = new ViewDialogue();
                            ViewDialogueReader.read(viewDialoguesTmp[index28], input);
                        }
                    }
                    res.setViewDialogue(viewDialoguesTmp);
                }
            }

            {
                ActivityPageBean[] activityPagesTmp;
                if (input.readBoolean()) {
                    activityPagesTmp = new ActivityPageBean[input.readInt()];
                    for (int index29 = 0; index29 < activityPagesTmp.length; index29++) {
                        if (input.readBoolean()) {
                            activityPagesTmp[index29] = new ActivityPageBean();
                            ActivityPageBeanReader.read(activityPagesTmp[index29], input);
                        }
                    }
                    res.setActivityPages(activityPagesTmp);
                }
            }

            {
                HeroRebirthDataBean[] rebirthDatasTmp;
                if (input.readBoolean()) {
                    rebirthDatasTmp = new HeroRebirthDataBean[input.readInt()];
                    for (int index30 = 0; index30 < rebirthDatasTmp.length; index30++) {
                        if (input.readBoolean()) {
                            rebirthDatasTmp[index30] = new HeroRebirthDataBean();
                            HeroRebirthDataBeanReader.read(rebirthDatasTmp[index30], input);
                        }
                    }
                    res.setRebirthDatas(rebirthDatasTmp);
                }
            }

            {
                RebirthExpendHeroBean[] expendHeroDatasTmp;
                if (input.readBoolean()) {
                    expendHeroDatasTmp = new RebirthExpendHeroBean[input.readInt()];
                    for (int index31 = 0; index31 < expendHeroDatasTmp.length; index31++) {
                        if (input.readBoolean()) {
                            expendHeroDatasTmp[index31] = new RebirthExpendHeroBean();
                            RebirthExpendHeroBeanReader.read(expendHeroDatasTmp[index31], input);
                        }
                    }
                    res.setExpendHeroDatas(expendHeroDatasTmp);
                }
            }

            {
                HeroWineDataBean[] heroWineDataBeansTmp;
                if (input.readBoolean()) {
                    heroWineDataBeansTmp = new HeroWineDataBean[input.readInt()];
                    for (int index32 = 0; index32 < heroWineDataBeansTmp.length; index32++) {
                        if (input.readBoolean()) {
                            heroWineDataBeansTmp[index32] = new HeroWineDataBean();
                            HeroWineDataBeanReader.read(heroWineDataBeansTmp[index32], input);
                        }
                    }
                    res.setHeroWineDataBeans(heroWineDataBeansTmp);
                }
            }

            {
                EquipBaseRuleBean[] equipBaseRuleBeansTmp;
                if (input.readBoolean()) {
                    equipBaseRuleBeansTmp = new EquipBaseRuleBean[input.readInt()];
                    for (int index33 = 0; index33 < equipBaseRuleBeansTmp.length; index33++) {
                        if (input.readBoolean()) {
                            equipBaseRuleBeansTmp[index33] = new EquipBaseRuleBean();
                            EquipBaseRuleBeanReader.read(equipBaseRuleBeansTmp[index33], input);
                        }
                    }
                    res.setEquipBaseRuleBeans(equipBaseRuleBeansTmp);
                }
            }

            {
                EquipStrenthBean[] equipStrenthBeansTmp;
                if (input.readBoolean()) {
                    equipStrenthBeansTmp = new EquipStrenthBean[input.readInt()];
                    for (int index34 = 0; index34 < equipStrenthBeansTmp.length; index34++) {
                        if (input.readBoolean()) {
                            equipStrenthBeansTmp[index34] = new EquipStrenthBean();
                            EquipStrenthBeanReader.read(equipStrenthBeansTmp[index34], input);
                        }
                    }
                    res.setEquipStrenthBeans(equipStrenthBeansTmp);
                }
            }

            {
                String[] qualityToStrengthItemTmp;
                if (input.readBoolean()) {
                    qualityToStrengthItemTmp = new String[input.readInt()];
                    for (int index35 = 0; index35 < qualityToStrengthItemTmp.length; index35++) {
                        if (input.readBoolean()) {
                            qualityToStrengthItemTmp[index35] = input.readUTF();
                        }
                    }
                    res.setQualityToStrengthItem(qualityToStrengthItemTmp);
                }
            }

            {
                UpgradeExpendHeroBean[] upgradeExpendHeroBeansTmp;
                if (input.readBoolean()) {
                    upgradeExpendHeroBeansTmp = new UpgradeExpendHeroBean[input.readInt()];
                    for (int index36 = 0; index36 < upgradeExpendHeroBeansTmp.length; index36++) {
                        if (input.readBoolean()) {
                            upgradeExpendHeroBeansTmp[index36] = new UpgradeExpendHeroBean();
                            UpgradeExpendHeroBeanReader.read(upgradeExpendHeroBeansTmp[index36], input);
                        }
                    }
                    res.setUpgradeExpendHeroBeans(upgradeExpendHeroBeansTmp);
                }
            }

            {
                UpgradeRuleBean[] upgradeRuleBeansTmp;
                if (input.readBoolean()) {
                    upgradeRuleBeansTmp = new UpgradeRuleBean[input.readInt()];
                    for (int index37 = 0; index37 < upgradeRuleBeansTmp.length; index37++) {
                        if (input.readBoolean()) {
                            upgradeRuleBeansTmp[index37] = new UpgradeRuleBean();
                            UpgradeRuleBeanReader.read(upgradeRuleBeansTmp[index37], input);
                        }
                    }
                    res.setUpgradeRuleBeans(upgradeRuleBeansTmp);
                }
            }

            {
                CityNationBean[] secCityNationsTmp;
                if (input.readBoolean()) {
                    secCityNationsTmp = new CityNationBean[input.readInt()];
                    for (int index38 = 0; index38 < secCityNationsTmp.length; index38++) {
                        if (input.readBoolean()) {
                            secCityNationsTmp[index38] = new CityNationBean();
                            CityNationBeanReader.read(secCityNationsTmp[index38], input);
                        }
                    }
                    res.setSecCityNations(secCityNationsTmp);
                }
            }

            ClientActionFactroy._access$0(factory).onUserNewCreatePlayerRes(res);
        }
    }
}
