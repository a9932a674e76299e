/*
 * Shows the detail card for one cloud phone SKU that arrives as an Intent extra, with its name,
 * description, CPU, RAM and storage figures, tag chips and a grid of fitted apps. initData reads
 * the SKU into the sku field and calls bindSku, which fills the texts and applies one of ten
 * colour themes picked by ChannelUtils.getChannelType(). initData then wires the back button and
 * the install radio group and fills the FitAppAdapter grid. initView builds one chip per tag into
 * a FlexboxLayout from the same sku field, so it depends on initData having run first. The binding
 * and view model come from createViewBinding and createViewModel.
 */
package com.hb.zhiwenshouji.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.FlexboxLayout;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.FitAppAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListItem;
import com.hb.zhiwenshouji.databinding.ActivityPhoneParamBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneParamViewModel;

import app.util.ChannelUtils;
import app.util.ThrottleClickListener;

/**
 * Registered with ARouter under this path, so other modules can open the page by a path string
 * instead of a class reference. However it is opened, the SKU still has to arrive as an Intent
 * extra under SKU_EXTRA_KEY.
 */
@Route(path = "/activity/PhoneParamActivity")
public class PhoneParamActivity extends BaseMVVMActivity<ActivityPhoneParamBinding, PhoneParamViewModel> {

    /**
     * Callers must store a Serializable ContainerSkuListItem under this key. Any other type stored
     * here makes the cast in initData throw ClassCastException, and a missing extra yields null.
     */
    public static final String SKU_EXTRA_KEY = "intent_sku";

    /**
     * The SKU on display. initData assigns it once from the Intent and initView reads it again for
     * the tag list; it stays null when the extra is absent.
     */
    public ContainerSkuListItem sku;

    /**
     * Four-column grid adapter for the fitted apps. It is created in initData and only gets data
     * when the SKU's app list is non-empty.
     */
    public FitAppAdapter adapter;

    @Override
    public void initData2() {

    }

    @Override
    public void initData() {
        // getSerializableExtra returns null for an absent key, and casting null succeeds, so a
        // missing SKU shows up as null here rather than as an exception.
        sku = (ContainerSkuListItem) getIntent().getSerializableExtra(SKU_EXTRA_KEY);
        // With no SKU the method stops before binding texts, attaching listeners or creating the
        // adapter, so the page keeps its layout defaults and the back button gets no listener from
        // this method.
        if (sku == null) return;
        // bindSku only writes to views and reads nothing that the steps below set up. It has to
        // come after the null check because it dereferences the item straight away.
        bindSku(sku);
        // The back button's click goes through the ThrottleClickListener wrapper before reaching
        // the inner listener that closes the page.
        binding.cloudPhoneParamBack.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() ends only this activity; nothing is returned to the caller and no
                // result is set.
                finish();
            }
        }));

        // The free-install option is pre-selected before the group listener is attached on the
        // next statement, so this initial selection never reaches onCheckedChanged.
        binding.cloudPhoneParamInstallFree.setChecked(true);//默认勾选“免费安装应用”
        // The listener is attached to the RadioGroup rather than to the single buttons, so it sees
        // every selection change within the group.
        binding.cloudPhoneParamInstall.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is compared with the view ids of the two radio buttons. An id matching
                // neither button falls through both branches.
                if (checkedId == binding.cloudPhoneParamInstallFree.getId()) {

                } else if (checkedId == binding.cloudPhoneParamNotInstall.getId()) {

                }
            }
        });
        //适配应用RecyclerView
        adapter = new FitAppAdapter();
        // Four items per row, so for example 10 fitted apps lay out as rows of 4, 4 and 2.
        binding.cloudPhoneParamRv.setLayoutManager(new GridLayoutManager(this, 4));
        binding.cloudPhoneParamRv.setAdapter(adapter);
        //判断是否需要显示适配应用这一栏
        if (sku.getAppList() != null && sku.getAppList().size() > 0) {
            // The section heading and the grid are shown or hidden together, so a heading never
            // appears without its grid.
            binding.cloudPhoneParamFit.setVisibility(View.VISIBLE);
            binding.cloudPhoneParamRv.setVisibility(View.VISIBLE);
            // The adapter receives the SKU's own list object; this happens only after the size
            // check above has passed.
            adapter.setList(sku.getAppList());
        } else {
            // A null list and an empty list are handled the same way. GONE rather than INVISIBLE
            // means the hidden section takes no space in the layout.
            binding.cloudPhoneParamFit.setVisibility(View.GONE);
            binding.cloudPhoneParamRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        //动态添加标签
        for (String s : sku.getTagList()) {
            // One chip is built per tag string, in getTagList order. An empty tag list adds no
            // chips and leaves the flex container as inflated.
            TextView textView = new TextView(this);
            textView.setText(s);
            textView.setBackgroundResource(R.drawable.bg_radius_8dp_backgroud);
            textView.setTextColor(getResources().getColor(R.color.color_content));
            // setTextSize(float) reads its argument as sp, so chips use 14sp text that follows the
            // user's font scale.
            textView.setTextSize(14.0F);
            // setPadding takes raw pixels, so each chip gets 40px left and right and 12px top and
            // bottom. These values are not scaled by screen density.
            textView.setPadding(40, 12, 40, 12);
            textView.setGravity(Gravity.CENTER);
            //设置flex布局参数
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            //设置margin
            lp.setMargins(0, 0, 24, 24);
            // The margins are also pixels and sit only on the right and bottom. That gives 24px
            // between neighbouring chips and between wrapped rows, with no gap before the first
            // chip or above the first row.
            textView.setLayoutParams(lp);
            // addView appends without clearing the container first. Calling initView a second time
            // would therefore add a second copy of every chip.
            binding.cloudPhoneParamTagFlex.addView(textView);
        }
    }

    @Override
    public ActivityPhoneParamBinding createViewBinding() {
        // The binding is inflated without a parent view group. Its views are the ones that
        // initData, initView and bindSku reach through binding.
        return ActivityPhoneParamBinding.inflate(getLayoutInflater());
    }

    @Override
    public PhoneParamViewModel createViewModel(ViewModelProvider viewModelProvider) {
        // ViewModelProvider.get returns the instance already held for this owner if one exists and
        // otherwise creates it, so the view model outlives configuration changes such as rotation.
        return viewModelProvider.get(PhoneParamViewModel.class);
    }

    /**
     * Writes the item's texts into the card, then applies a theme chosen by channel type. The
     * method is public, so it can be called again to rebind. Name, description and theme are
     * always overwritten, but an item with null extensions leaves the previous CPU, RAM and
     * storage texts in place.
     */
    public final void bindSku(ContainerSkuListItem item) {
        //渲染视图
        binding.cloudPhoneParamDes.setText(item.getDes());
        // Name and description are set for every item, even when the item's extensions are null.
        binding.cloudPhoneParamName.setText(item.getSkuName());
        // When extensions are null, the three spec texts keep whatever they held before, which on
        // first binding is the layout's default text.
        if (item.getExtensions() != null) {
            // The CPU figure is concatenated with the cphonebuy_core string resource. A CPU value
            // of 8 shows as 8 followed directly by that resource's text, with no space added.
            binding.cloudPhoneParamCpuText.setText(item.getExtensions().getCpu() + getResources().getString(R.string.cphonebuy_core));
            // RAM and storage get a literal G suffix: a RAM of 4 shows as 4G and a storage of 128
            // shows as 128G.
            binding.cloudPhoneParamRamText.setText(item.getExtensions().getRam() + "G");
            binding.cloudPhoneParamRomText.setText(item.getExtensions().getStorage() + "G");
        }
        //设置渐变色、图标、边框背景等
        int channelType = ChannelUtils.getChannelType();
        if (channelType == 1) {
            // Every branch sets the same sixteen views: card background, diamond icon, name
            // gradient and description colour, plus a container outline, an icon and two text
            // colours for each of CPU, RAM and ROM. A new theme must set all sixteen, or a rebind
            // leaves some views styled by the previous theme.
            binding.cloudPhoneParamBg.setBackgroundResource(R.drawable.bg_radius_15dp_vip_low_shadow);
            binding.cloudPhoneParamDiamond.setImageResource(R.drawable.ic_common_vip_diamond);
            // Only the name uses two colours, the base and its _second variant. The description
            // and all spec texts use the base colour alone.
            binding.cloudPhoneParamName.setGradientColors(getResources().getColor(R.color.color_vip), getResources().getColor(R.color.color_vip_second));
            binding.cloudPhoneParamDes.setTextColor(getResources().getColor(R.color.color_vip));
            // The same outline drawable is reused for all three spec containers; only the icons
            // differ between CPU, RAM and ROM.
            binding.cloudPhoneParamCpuContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_four);
            binding.cloudPhoneParamCpuIcon.setImageResource(R.drawable.ic_cphonebuy_cpu_vip);
            // Both the value text filled in by the extensions step and the separate
            // cloudPhoneParamCpu view take the theme colour. The same pairing repeats for RAM and
            // ROM.
            binding.cloudPhoneParamCpuText.setTextColor(getResources().getColor(R.color.color_vip));
            binding.cloudPhoneParamCpu.setTextColor(getResources().getColor(R.color.color_vip));
            binding.cloudPhoneParamRamContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_four);
            binding.cloudPhoneParamRamIcon.setImageResource(R.drawable.ic_cphonebuy_ram_vip);
            binding.cloudPhoneParamRamText.setTextColor(getResources().getColor(R.color.color_vip));
            binding.cloudPhoneParamRam.setTextColor(getResources().getColor(R.color.color_vip));
            binding.cloudPhoneParamRomContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_four);
            binding.cloudPhoneParamRomIcon.setImageResource(R.drawable.ic_cphonebuy_rom_vip);
            binding.cloudPhoneParamRomText.setTextColor(getResources().getColor(R.color.color_vip));
            binding.cloudPhoneParamRom.setTextColor(getResources().getColor(R.color.color_vip));
        } else if (channelType == 2) {
            // Type 2 applies the same sixteen settings with the gvip-named drawables and colours.
            binding.cloudPhoneParamBg.setBackgroundResource(R.drawable.bg_radius_15dp_gvip_low_shadow);
            binding.cloudPhoneParamDiamond.setImageResource(R.drawable.ic_common_gvip_diamond);
            binding.cloudPhoneParamName.setGradientColors(getResources().getColor(R.color.color_gvip), getResources().getColor(R.color.color_gvip_second));
            binding.cloudPhoneParamDes.setTextColor(getResources().getColor(R.color.color_gvip));
            binding.cloudPhoneParamCpuContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_gvip_four);
            binding.cloudPhoneParamCpuIcon.setImageResource(R.drawable.ic_cphonebuy_cpu_gvip);
            binding.cloudPhoneParamCpuText.setTextColor(getResources().getColor(R.color.color_gvip));
            binding.cloudPhoneParamCpu.setTextColor(getResources().getColor(R.color.color_gvip));
            binding.cloudPhoneParamRamContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_gvip_four);
            binding.cloudPhoneParamRamIcon.setImageResource(R.drawable.ic_cphonebuy_ram_gvip);
            binding.cloudPhoneParamRamText.setTextColor(getResources().getColor(R.color.color_gvip));
            binding.cloudPhoneParamRam.setTextColor(getResources().getColor(R.color.color_gvip));
            binding.cloudPhoneParamRomContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_gvip_four);
            binding.cloudPhoneParamRomIcon.setImageResource(R.drawable.ic_cphonebuy_rom_gvip);
            binding.cloudPhoneParamRomText.setTextColor(getResources().getColor(R.color.color_gvip));
            binding.cloudPhoneParamRom.setTextColor(getResources().getColor(R.color.color_gvip));
        } else if (channelType == 3) {
            // Type 3 uses the kvip resource family, with the same view order and the same single
            // outline drawable for all three spec containers.
            binding.cloudPhoneParamBg.setBackgroundResource(R.drawable.bg_radius_15dp_kvip_low_shadow);
            binding.cloudPhoneParamDiamond.setImageResource(R.drawable.ic_common_kvip_diamond);
            binding.cloudPhoneParamName.setGradientColors(getResources().getColor(R.color.color_kvip), getResources().getColor(R.color.color_kvip_second));
            binding.cloudPhoneParamDes.setTextColor(getResources().getColor(R.color.color_kvip));
            binding.cloudPhoneParamCpuContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_kvip_four);
            binding.cloudPhoneParamCpuIcon.setImageResource(R.drawable.ic_cphonebuy_cpu_kvip);
            binding.cloudPhoneParamCpuText.setTextColor(getResources().getColor(R.color.color_kvip));
            binding.cloudPhoneParamCpu.setTextColor(getResources().getColor(R.color.color_kvip));
            binding.cloudPhoneParamRamContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_kvip_four);
            binding.cloudPhoneParamRamIcon.setImageResource(R.drawable.ic_cphonebuy_ram_kvip);
            binding.cloudPhoneParamRamText.setTextColor(getResources().getColor(R.color.color_kvip));
            binding.cloudPhoneParamRam.setTextColor(getResources().getColor(R.color.color_kvip));
            binding.cloudPhoneParamRomContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_kvip_four);
            binding.cloudPhoneParamRomIcon.setImageResource(R.drawable.ic_cphonebuy_rom_kvip);
            binding.cloudPhoneParamRomText.setTextColor(getResources().getColor(R.color.color_kvip));
            binding.cloudPhoneParamRom.setTextColor(getResources().getColor(R.color.color_kvip));
        } else if (channelType == 4) {
            // Type 4 uses the xvip resource family. Its name gradient runs from color_xvip to
            // color_xvip_second.
            binding.cloudPhoneParamBg.setBackgroundResource(R.drawable.bg_radius_15dp_xvip_low_shadow);
            binding.cloudPhoneParamDiamond.setImageResource(R.drawable.ic_common_xvip_diamond);
            binding.cloudPhoneParamName.setGradientColors(getResources().getColor(R.color.color_xvip), getResources().getColor(R.color.color_xvip_second));
            binding.cloudPhoneParamDes.setTextColor(getResources().getColor(R.color.color_xvip));
            binding.cloudPhoneParamCpuContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_xvip_four);
            binding.cloudPhoneParamCpuIcon.setImageResource(R.drawable.ic_cphonebuy_cpu_xvip);
            binding.cloudPhoneParamCpuText.setTextColor(getResources().getColor(R.color.color_xvip));
            binding.cloudPhoneParamCpu.setTextColor(getResources().getColor(R.color.color_xvip));
            binding.cloudPhoneParamRamContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_xvip_four);
            binding.cloudPhoneParamRamIcon.setImageResource(R.drawable.ic_cphonebuy_ram_xvip);
            binding.cloudPhoneParamRamText.setTextColor(getResources().getColor(R.color.color_xvip));
            binding.cloudPhoneParamRam.setTextColor(getResources().getColor(R.color.color_xvip));
            binding.cloudPhoneParamRomContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_xvip_four);
            binding.cloudPhoneParamRomIcon.setImageResource(R.drawable.ic_cphonebuy_rom_xvip);
            binding.cloudPhoneParamRomText.setTextColor(getResources().getColor(R.color.color_xvip));
            binding.cloudPhoneParamRom.setTextColor(getResources().getColor(R.color.color_xvip));
        } else if (channelType == 5) {
            // Type 5 uses the cvip resource family. Each drawable and colour name is the type 1
            // name with cvip in place of vip.
            binding.cloudPhoneParamBg.setBackgroundResource(R.drawable.bg_radius_15dp_cvip_low_shadow);
            binding.cloudPhoneParamDiamond.setImageResource(R.drawable.ic_common_cvip_diamond);
            binding.cloudPhoneParamName.setGradientColors(getResources().getColor(R.color.color_cvip), getResources().getColor(R.color.color_cvip_second));
            binding.cloudPhoneParamDes.setTextColor(getResources().getColor(R.color.color_cvip));
            binding.cloudPhoneParamCpuContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_cvip_four);
            binding.cloudPhoneParamCpuIcon.setImageResource(R.drawable.ic_cphonebuy_cpu_cvip);
            binding.cloudPhoneParamCpuText.setTextColor(getResources().getColor(R.color.color_cvip));
            binding.cloudPhoneParamCpu.setTextColor(getResources().getColor(R.color.color_cvip));
            binding.cloudPhoneParamRamContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_cvip_four);
            binding.cloudPhoneParamRamIcon.setImageResource(R.drawable.ic_cphonebuy_ram_cvip);
            binding.cloudPhoneParamRamText.setTextColor(getResources().getColor(R.color.color_cvip));
            binding.cloudPhoneParamRam.setTextColor(getResources().getColor(R.color.color_cvip));
            binding.cloudPhoneParamRomContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_cvip_four);
            binding.cloudPhoneParamRomIcon.setImageResource(R.drawable.ic_cphonebuy_rom_cvip);
            binding.cloudPhoneParamRomText.setTextColor(getResources().getColor(R.color.color_cvip));
            binding.cloudPhoneParamRom.setTextColor(getResources().getColor(R.color.color_cvip));
        } else if (channelType == 6) {
            // From type 6 onward, resource names insert a word suffix after vip, so the outline
            // becomes bg_radius_25dp_stroke_background_vip_six_four with _four kept at the end.
            binding.cloudPhoneParamBg.setBackgroundResource(R.drawable.bg_radius_15dp_vip_six_low_shadow);
            binding.cloudPhoneParamDiamond.setImageResource(R.drawable.ic_common_vip_six_diamond);
            binding.cloudPhoneParamName.setGradientColors(getResources().getColor(R.color.color_vip_six), getResources().getColor(R.color.color_vip_six_second));
            binding.cloudPhoneParamDes.setTextColor(getResources().getColor(R.color.color_vip_six));
            binding.cloudPhoneParamCpuContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_six_four);
            binding.cloudPhoneParamCpuIcon.setImageResource(R.drawable.ic_cphonebuy_cpu_vip_six);
            binding.cloudPhoneParamCpuText.setTextColor(getResources().getColor(R.color.color_vip_six));
            binding.cloudPhoneParamCpu.setTextColor(getResources().getColor(R.color.color_vip_six));
            binding.cloudPhoneParamRamContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_six_four);
            binding.cloudPhoneParamRamIcon.setImageResource(R.drawable.ic_cphonebuy_ram_vip_six);
            binding.cloudPhoneParamRamText.setTextColor(getResources().getColor(R.color.color_vip_six));
            binding.cloudPhoneParamRam.setTextColor(getResources().getColor(R.color.color_vip_six));
            binding.cloudPhoneParamRomContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_six_four);
            binding.cloudPhoneParamRomIcon.setImageResource(R.drawable.ic_cphonebuy_rom_vip_six);
            binding.cloudPhoneParamRomText.setTextColor(getResources().getColor(R.color.color_vip_six));
            binding.cloudPhoneParamRom.setTextColor(getResources().getColor(R.color.color_vip_six));
        } else if (channelType == 7) {
            // Type 7 uses the vip_seven resource family in the same layout of sixteen settings.
            binding.cloudPhoneParamBg.setBackgroundResource(R.drawable.bg_radius_15dp_vip_seven_low_shadow);
            binding.cloudPhoneParamDiamond.setImageResource(R.drawable.ic_common_vip_seven_diamond);
            binding.cloudPhoneParamName.setGradientColors(getResources().getColor(R.color.color_vip_seven), getResources().getColor(R.color.color_vip_seven_second));
            binding.cloudPhoneParamDes.setTextColor(getResources().getColor(R.color.color_vip_seven));
            binding.cloudPhoneParamCpuContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_seven_four);
            binding.cloudPhoneParamCpuIcon.setImageResource(R.drawable.ic_cphonebuy_cpu_vip_seven);
            binding.cloudPhoneParamCpuText.setTextColor(getResources().getColor(R.color.color_vip_seven));
            binding.cloudPhoneParamCpu.setTextColor(getResources().getColor(R.color.color_vip_seven));
            binding.cloudPhoneParamRamContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_seven_four);
            binding.cloudPhoneParamRamIcon.setImageResource(R.drawable.ic_cphonebuy_ram_vip_seven);
            binding.cloudPhoneParamRamText.setTextColor(getResources().getColor(R.color.color_vip_seven));
            binding.cloudPhoneParamRam.setTextColor(getResources().getColor(R.color.color_vip_seven));
            binding.cloudPhoneParamRomContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_seven_four);
            binding.cloudPhoneParamRomIcon.setImageResource(R.drawable.ic_cphonebuy_rom_vip_seven);
            binding.cloudPhoneParamRomText.setTextColor(getResources().getColor(R.color.color_vip_seven));
            binding.cloudPhoneParamRom.setTextColor(getResources().getColor(R.color.color_vip_seven));
        } else if (channelType == 8) {
            // Type 8 uses the vip_eight resource family. The name gradient ends on
            // color_vip_eight_second.
            binding.cloudPhoneParamBg.setBackgroundResource(R.drawable.bg_radius_15dp_vip_eight_low_shadow);
            binding.cloudPhoneParamDiamond.setImageResource(R.drawable.ic_common_vip_eight_diamond);
            binding.cloudPhoneParamName.setGradientColors(getResources().getColor(R.color.color_vip_eight), getResources().getColor(R.color.color_vip_eight_second));
            binding.cloudPhoneParamDes.setTextColor(getResources().getColor(R.color.color_vip_eight));
            binding.cloudPhoneParamCpuContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_eight_four);
            binding.cloudPhoneParamCpuIcon.setImageResource(R.drawable.ic_cphonebuy_cpu_vip_eight);
            binding.cloudPhoneParamCpuText.setTextColor(getResources().getColor(R.color.color_vip_eight));
            binding.cloudPhoneParamCpu.setTextColor(getResources().getColor(R.color.color_vip_eight));
            binding.cloudPhoneParamRamContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_eight_four);
            binding.cloudPhoneParamRamIcon.setImageResource(R.drawable.ic_cphonebuy_ram_vip_eight);
            binding.cloudPhoneParamRamText.setTextColor(getResources().getColor(R.color.color_vip_eight));
            binding.cloudPhoneParamRam.setTextColor(getResources().getColor(R.color.color_vip_eight));
            binding.cloudPhoneParamRomContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_eight_four);
            binding.cloudPhoneParamRomIcon.setImageResource(R.drawable.ic_cphonebuy_rom_vip_eight);
            binding.cloudPhoneParamRomText.setTextColor(getResources().getColor(R.color.color_vip_eight));
            binding.cloudPhoneParamRom.setTextColor(getResources().getColor(R.color.color_vip_eight));
        } else if (channelType == 9) {
            // Type 9 is the last explicit channel type and uses the vip_nine resource family.
            binding.cloudPhoneParamBg.setBackgroundResource(R.drawable.bg_radius_15dp_vip_nine_low_shadow);
            binding.cloudPhoneParamDiamond.setImageResource(R.drawable.ic_common_vip_nine_diamond);
            binding.cloudPhoneParamName.setGradientColors(getResources().getColor(R.color.color_vip_nine), getResources().getColor(R.color.color_vip_nine_second));
            binding.cloudPhoneParamDes.setTextColor(getResources().getColor(R.color.color_vip_nine));
            binding.cloudPhoneParamCpuContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_nine_four);
            binding.cloudPhoneParamCpuIcon.setImageResource(R.drawable.ic_cphonebuy_cpu_vip_nine);
            binding.cloudPhoneParamCpuText.setTextColor(getResources().getColor(R.color.color_vip_nine));
            binding.cloudPhoneParamCpu.setTextColor(getResources().getColor(R.color.color_vip_nine));
            binding.cloudPhoneParamRamContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_nine_four);
            binding.cloudPhoneParamRamIcon.setImageResource(R.drawable.ic_cphonebuy_ram_vip_nine);
            binding.cloudPhoneParamRamText.setTextColor(getResources().getColor(R.color.color_vip_nine));
            binding.cloudPhoneParamRam.setTextColor(getResources().getColor(R.color.color_vip_nine));
            binding.cloudPhoneParamRomContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_nine_four);
            binding.cloudPhoneParamRomIcon.setImageResource(R.drawable.ic_cphonebuy_rom_vip_nine);
            binding.cloudPhoneParamRomText.setTextColor(getResources().getColor(R.color.color_vip_nine));
            binding.cloudPhoneParamRom.setTextColor(getResources().getColor(R.color.color_vip_nine));
        } else {
            // This fallback uses the vip_ten resources and covers every channel type outside 1 to
            // 9, so an unrecognised type still leaves the card fully themed.
            binding.cloudPhoneParamBg.setBackgroundResource(R.drawable.bg_radius_15dp_vip_ten_low_shadow);
            binding.cloudPhoneParamDiamond.setImageResource(R.drawable.ic_common_vip_ten_diamond);
            binding.cloudPhoneParamName.setGradientColors(getResources().getColor(R.color.color_vip_ten), getResources().getColor(R.color.color_vip_ten_second));
            binding.cloudPhoneParamDes.setTextColor(getResources().getColor(R.color.color_vip_ten));
            binding.cloudPhoneParamCpuContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_ten_four);
            binding.cloudPhoneParamCpuIcon.setImageResource(R.drawable.ic_cphonebuy_cpu_vip_ten);
            binding.cloudPhoneParamCpuText.setTextColor(getResources().getColor(R.color.color_vip_ten));
            binding.cloudPhoneParamCpu.setTextColor(getResources().getColor(R.color.color_vip_ten));
            binding.cloudPhoneParamRamContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_ten_four);
            binding.cloudPhoneParamRamIcon.setImageResource(R.drawable.ic_cphonebuy_ram_vip_ten);
            binding.cloudPhoneParamRamText.setTextColor(getResources().getColor(R.color.color_vip_ten));
            binding.cloudPhoneParamRam.setTextColor(getResources().getColor(R.color.color_vip_ten));
            binding.cloudPhoneParamRomContainer.setBackgroundResource(R.drawable.bg_radius_25dp_stroke_background_vip_ten_four);
            binding.cloudPhoneParamRomIcon.setImageResource(R.drawable.ic_cphonebuy_rom_vip_ten);
            binding.cloudPhoneParamRomText.setTextColor(getResources().getColor(R.color.color_vip_ten));
            binding.cloudPhoneParamRom.setTextColor(getResources().getColor(R.color.color_vip_ten));
        }
    }
}
