/*
 * Builds and paints one city-list row from a MapCityBean. init loads the row layout, works out
 * four display strings, and binds them and the city icon to labelled components. getHeight and
 * paint both use the row's root component, so init must run before either of them. paint sets the
 * cover component's focus state before drawing the row.
 */
package com.lorlevo.relation.view;

import com.common.valueObject.MapCityBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.city.object.CityManager;
import com.lorlevo.city.object.CityRule;
import com.lorlevo.city.object.CityUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PlayerCityRow {

    /**
     * These labels are looked up as component names in the player_city_row.bin layout.
     */
    private final String LABEL_COM = "城市行";
    private final String LABEL_TEXT_CITY_NAME = "城市名称";
    private final String LABEL_TEXT_CITY_POS = "城市坐标";
    private String LABEL_TEXT_GENUIS = "天赋";
    private final String LABEL_TEXT_FIEF_COUNT = "封地数";
    private final String LABEL_CLIP_ICON = "图标";

    private final String LABEL_COM_COVER = "面";
    private UI ui;
    private Component com_2;
    private Component cover;

    private MapCityBean cityBean;

    private String cityName; //城市名字
    /**
     * Display strings filled once in init and read by the text model each time the row is drawn.
     */
    private String cityPosAttr;
    private String genuis;
    private String fiefCount;

    public PlayerCityRow(MapCityBean cityBean) {
        this.cityBean = cityBean;
    }


    /**
     * width sets the row to the list's width, and l is passed to Load for icon image downloads.
     * The images table gains an entry for each icon frame.
     */
    public void init(Hashtable images, Properties properties, int width, DownloadListener l) {
        try {
            ui = new UI(GameMIDlet.getUiPath() + "player_city_row.bin", images, PixelFontUtil.getBuffer());
            // An IOException here or in the UI constructor skips everything below, leaving com_2
            // and cover null.
            LoadUtil.LoadUIResources(ui, images);

            cityName = CityInfo.getInstance().getName(cityBean.getCityId()); //初始化城池名字

            cityPosAttr = properties.getProperties("ui_fight.城池坐标属性");
            // Each placeholder is replaced in turn. For example, with x = 12 and y = 40, the text
            // ${posX},${posY} becomes 12,40.
            cityPosAttr = TextUtil.replace(cityPosAttr, "${city.type}", CityInfo.getInstance().getScaleName(cityBean.getCityType()));
            cityPosAttr = TextUtil.replace(cityPosAttr, "${posX}", String.valueOf(cityBean.getX()));
            cityPosAttr = TextUtil.replace(cityPosAttr, "${posY}", String.valueOf(cityBean.getY()));
            cityPosAttr = TextUtil.replace(cityPosAttr, "${flag}", cityBean.getNationFlag());

            CityRule cityRule = CityManager.getInstance().getRule(cityBean.getCityId());
            // Produces the product name for the rule's effect type, then "+", the effect value and
            // "%". An effect value of 5 gives the product name followed by +5%.
            genuis = CityInfo.getInstance().getProduct(cityRule.getEffectType()) + "+" + CityUtil.getEffectValue(cityBean.getNationId(),
                    cityBean.getCityType()) + "%";

            // A maximum of zero shows the current count alone, such as 3; otherwise both counts
            // are shown, such as 3/10.
            if (cityBean.getMaxFiefs() == 0) {
                fiefCount = String.valueOf(cityBean.getCuffFiefs());
            } else {
                fiefCount = cityBean.getCuffFiefs() + "/" + cityBean.getMaxFiefs();
            }

            TextModel textModel = new TextModel() {
                public String getText(TextComponent com) {
                    // Picks the string by the component's label, and any other label gets an empty
                    // string.
                    return com.getLabel().equals(LABEL_TEXT_CITY_NAME) ? cityName
                            : com.getLabel().equals(LABEL_TEXT_CITY_POS) ? cityPosAttr
                            : com.getLabel().equals(LABEL_TEXT_GENUIS) ? genuis
                            : com.getLabel().equals(LABEL_TEXT_FIEF_COUNT) ? fiefCount
                            : "";
                }
            };

            ((TextComponent) ui.getComponent(LABEL_TEXT_CITY_NAME)).setModel(textModel);
            ((TextComponent) ui.getComponent(LABEL_TEXT_CITY_POS)).setModel(textModel);
            ((TextComponent) ui.getComponent(LABEL_TEXT_GENUIS)).setModel(textModel);
            ((TextComponent) ui.getComponent(LABEL_TEXT_FIEF_COUNT)).setModel(textModel);

            this.cover = ui.getComponent(LABEL_COM_COVER);
            this.com_2 = ui.getComponent(LABEL_COM);
            // Stretches the row to the list width passed to init.
            com_2.setAllWidth(width);

            final Animation icon = CityInfo.getInstance().getIcon(cityBean.getCityType(), images);
            // Each icon frame name is stored in the shared images table with the image that Load
            // returns for it. This replaces any earlier entry with the same name.
            for (int i = 0; i < icon.getImageList().length; i++) {
                images.put(icon.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath() +
                        icon.getImageList()[i], l));
            }
            ComponentModel comModel = new ComponentModel() {
                public void paintOnComponent(Component com, boolean bianWhite, Graphics g, int x, int y, int width, int height) {
                    // Draws frame 0 centred horizontally and aligned to the bottom of the clip.
                    // For a clip width of 60 and an icon width of 40, it draws at x + 10.
                    icon.paint(g, x + (width - icon.getWidth(0)) / 2, y + height - icon.getHeight(0), 0);
                }
            };
            ((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(comModel);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the height attribute of the PlayerCityRow object
     *
     * @return The height value
     */
    public int getHeight() {
        return com_2.getHeight();
    }

    /**
     * 城池信息
     *
     * @return 城池信息
     */
    public MapCityBean getCityBean() {
        return cityBean;
    }

    /**
     * 绘制城池行
     *
     * @param g     画布
     * @param x     横坐标
     * @param y     纵坐标
     * @param focus 高亮
     */
    public void paint(Graphics g, int x, int y, boolean focus) {
        // Focus is set on every paint so the cover matches the row's current selection state.
        if (focus) {
            this.cover.getFocused();
        } else {
            cover.loseFocused();
        }
        // Subtracting the root's own position places its layout origin at (x, y).
        com_2.paint(g, x - com_2.getX(), y - com_2.getY());
    }
}
