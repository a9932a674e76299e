/*
 * Displays a VIP badge made of a container, an icon and a gradient-colored code label, all
 * inflated from a layout into this LinearLayout. The badge theme follows the app's channel type
 * rather than the level argument: each channel type from 1 to 5 selects its own background,
 * diamond icon and pair of gradient colors, and any other value keeps whatever styling the views
 * already have. The code string passed in sets the label text for every channel type.
 */
package com.hb.zhiwenshouji.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;

import app.util.ChannelUtils;

import log.Logger;

public class VipLevelView extends LinearLayout {

    public LinearLayout vipContainer;

    public ImageView vipIcon;

    public GradientColorTextView levelText;

    public VipLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public VipLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // 1. 加载XML布局
        LayoutInflater.from(context).inflate(R.layout.vip_level_drawable_layout, this, true);
        vipContainer = findViewById(R.id.llVip);
        // 2. 绑定控件
        vipIcon = findViewById(R.id.ivVip);
        levelText = findViewById(R.id.tvSkuCode);

    }

    /**
     * The level parameter is not read here, and the styling depends only on
     * ChannelUtils.getChannelType(), so calling again with the same channel restyles identically.
     */
    public void updateLevel(int level, String code) {
        int currentType = ChannelUtils.getChannelType();
        Logger.log("VipLevelView","" + (vipContainer != null)  + "---"+ (vipContainer != null) + "---" + (vipContainer != null)+"-"+currentType+"-"+code);
        // If any of the three views was not found in the inflated layout, the method returns
        // before setting the text, so the badge keeps its previous content.
        if (vipContainer == null || vipIcon == null || levelText == null)return;
        // 更新等级文本
        levelText.setText(code);

        // 更新背景、角标图片和文字渐变色
        switch (currentType){
            case 1:
                vipContainer.setBackgroundResource(R.drawable.bg_radius_15dp_vip_low_shadow);
                vipIcon.setImageResource(R.drawable.ic_common_vip_diamond);
                levelText.setGradientColors(getResources().getColor(R.color.color_vip),getResources().getColor(R.color.color_vip_second));
                break;
            case 3:
                vipContainer.setBackgroundResource(R.drawable.bg_radius_15dp_kvip_low_shadow);
                vipIcon.setImageResource(R.drawable.ic_common_kvip_diamond);
                levelText.setGradientColors(getResources().getColor(R.color.color_kvip),getResources().getColor(R.color.color_kvip_second));
                break;
            case 2:
                vipContainer.setBackgroundResource(R.drawable.bg_radius_15dp_gvip_low_shadow);
                vipIcon.setImageResource(R.drawable.ic_common_gvip_diamond);
                levelText.setGradientColors(getResources().getColor(R.color.color_gvip),getResources().getColor(R.color.color_gvip_second));
                break;
            case 4:
                vipContainer.setBackgroundResource(R.drawable.bg_radius_15dp_xvip_low_shadow);
                vipIcon.setImageResource(R.drawable.ic_common_xvip_diamond);
                levelText.setGradientColors(getResources().getColor(R.color.color_xvip),getResources().getColor(R.color.color_xvip_second));
                break;
            case 5:
                vipContainer.setBackgroundResource(R.drawable.bg_radius_15dp_cvip_low_shadow);
                vipIcon.setImageResource(R.drawable.ic_common_cvip_diamond);
                levelText.setGradientColors(getResources().getColor(R.color.color_cvip),getResources().getColor(R.color.color_cvip_second));
                break;
        }

    }
}
