/*
 * Lets the user change location and region parameters for the container passed in the intent, then
 * submits them through HomeViewModel. initView asks the view model for countries and time zones.
 * The observers in initData2 turn the results into countryList, timeZoneList and a deduplicated
 * languageList, and each picker dialog marks one entry as selected in those shared lists. Map
 * coordinates arrive separately as an event bus message that sets selectedLocation. The two radio
 * groups flip locationAuto and regionAuto, which decide both which inputs are shown and which
 * values submitParameters checks and sends; a result from the view model closes the screen.
 */
package com.hb.zhiwenshouji.activity;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.CountryListBean;
import com.hb.zhiwenshouji.bean.cloudphone.LanguageSelectBean;
import com.hb.zhiwenshouji.bean.cloudphone.SelectLocationBean;
import com.hb.zhiwenshouji.bean.cloudphone.TimeZoneBean;
import com.hb.zhiwenshouji.databinding.ActivityModifyPhoneParameterBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hjq.toast.Toaster;

import app.dialog.CountrySelectDialog;
import app.dialog.DialogManager;
import app.dialog.LanguageSelectDialog;
import app.dialog.TimeZoneSelectDialog;

import app.event.EventMessage;

import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改手机参数
 */
@Route(path = "/activity/ModifyPhoneParameterActivity")
public class ModifyPhoneParameterActivity extends BaseMVVMActivity<ActivityModifyPhoneParameterBinding, HomeViewModel> {
    /**
     * The observers fill these lists, and the selected flag on their entries is the only record of
     * the user's choice, which the getSelected methods read back.
     */
    public List<CountryListBean> countryList;
    public List<TimeZoneBean> timeZoneList;
    public List<LanguageSelectBean> languageList;
    /**
     * This is read from the intent in initData, and submitParameters sends its ctrId as the only
     * element of the id list.
     */
    public ContainerBean container;
    public SelectLocationBean selectedLocation;
    /**
     * Both flags start true, so the screen opens with the manual location and region inputs hidden
     * until a radio button changes them.
     */
    public boolean locationAuto = true;
    public boolean regionAuto = true;

    @Override
    public ActivityModifyPhoneParameterBinding createViewBinding() {
        return ActivityModifyPhoneParameterBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleMessage(EventMessage message) {
        super.handleMessage(message);
        // Only the select_lat_lon key is handled here. A value of another type is logged and
        // ignored, leaving selectedLocation as it was.
        if (message.getKey().equals("select_lat_lon")) {
            Log.e("postEvent", "" + (message.getValue() instanceof SelectLocationBean));
            if (message.getValue() instanceof SelectLocationBean) {
                SelectLocationBean value = (SelectLocationBean) message.getValue();
                // A new bean is built from the posted longitude and latitude, so selectedLocation
                // does not hold the posted object itself.
                selectedLocation = new SelectLocationBean(value.getLongitude(), value.getLatitude());

                setLocationText(selectedLocation);
            }
        }
    }

    /**
     * 设置经纬度
     */
    public final void setLocationText(SelectLocationBean item) {
        // The numbers become text by concatenation with an empty string, so a longitude of 116.4
        // shows as 116.4.
        binding.c.setText(item.getLongitude() + "");
        binding.b.setText(item.getLatitude() + "");
    }

    @Override
    public void initView() {

        viewModel.fetchCountryList();

        viewModel.fetchCountryTimeZones();
    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HomeViewModel.class);
    }

    @Override
    public void initData2() {

        // Each emission replaces countryList with the delivered beans and rebuilds languageList
        // from scratch, so a language chosen earlier is dropped and must be picked again.
        viewModel.countryList.observe(this, countryListBeans -> {
            //选择国家
            countryList = countryListBeans;
            languageList = new ArrayList<>();
            if (countryListBeans != null) {
                //先收集所有语言，然后在进行一次性过滤，存在相同的语言就去掉
                Map<String, LanguageSelectBean> map = new HashMap<>();
                for (int i = 0; i < countryListBeans.size(); i++) {
                    map.put(countryListBeans.get(i).getLanguage(), new LanguageSelectBean(countryListBeans.get(i).getLanguage(), false));
                }
                for (Map.Entry<String, LanguageSelectBean> entry : map.entrySet()) {
                    languageList.add(entry.getValue());
                }
            }
            updateSelectionLabels();
        });

        // Each time zone string becomes an unselected TimeZoneBean, so a new emission clears the
        // earlier choice. A null list yields an empty list rather than null.
        viewModel.countryTimeZones.observe(this, list -> {
            //获取时区列表
            timeZoneList = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    TimeZoneBean timeZoneBean = new TimeZoneBean();
                    timeZoneBean.setName(list.get(i));
                    timeZoneBean.setSelected(false);
                    timeZoneList.add(timeZoneBean);
                }
            }
            updateSelectionLabels();
        });

        // Any emitted value, whatever s holds, shows the success toast and finishes the activity.
        viewModel.phoneSettingsResult.observe(this, s -> {
            Toaster.show(getString(R.string.operate_success));
            finish();
        });
    }

    @Override
    public void initData() {
        container = (ContainerBean) getIntent().getSerializableExtra("modify_phone_parameter");
        // Without a container no click or radio listeners are attached, so submitParameters can
        // never run with a null container.
        if (container == null) {
            return;
        }
        binding.w.setOnClickListener(new ThrottleClickListener(this::openMapLocation));
        binding.j.setOnClickListener(new ThrottleClickListener(this::pickCountry));
        binding.m.setOnClickListener(new ThrottleClickListener(this::pickTimeZone));
        binding.e.setOnClickListener(new ThrottleClickListener(this::pickLanguage));

        binding.k.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known radio ids change the flag; any other checked id leaves it as
                // it was.
                if (checkedId == binding.g.getId()) {
                    locationAuto = true;
                    setLocationVisibility(locationAuto);

                } else if (checkedId == binding.f.getId()) {
                    locationAuto = false;
                    setLocationVisibility(locationAuto);
                }
            }
        });

        binding.l.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.i.getId()) {
                    regionAuto = true;
                    setRegionVisibility(regionAuto);
                } else if (checkedId == binding.h.getId()) {
                    regionAuto = false;
                    setRegionVisibility(regionAuto);
                    // Switching the region to manual refreshes the labels, so choices already
                    // flagged in the lists show at once.
                    updateSelectionLabels();
                }
            }
        });

        binding.v.setOnClickListener(new ThrottleClickListener(this::submitParameters));

        // Applies the initial flags, which are both true, so the manual inputs start hidden.
        setLocationVisibility(locationAuto);
        setRegionVisibility(regionAuto);

    }


    private void openMapLocation(View view) {
        // Passes the current selectedLocation, which is null before any pick. The chosen point
        // comes back through handleMessage, not as an activity result.
        ARouter.getInstance().build("/activity/MapLocationActivity").withSerializable("data", selectedLocation).navigation();
    }

    private void pickCountry(View view) {
        // The picker opens only after the countries have loaded and the list is non-empty.
        if (countryList != null && countryList.size() > 0) {
            DialogManager.getInstance().showCountryPicker(this, countryList, new CountrySelectDialog.CountrySelectListener() {
                @Override
                public void onCountrySelected(CountryListBean item) {
                    // Matching by code makes the choice exclusive: entries with the chosen code
                    // are flagged and every other entry is cleared.
                    for (int i = 0; i < countryList.size(); i++) {
                        if (countryList.get(i).getCode().equals(item.getCode())) {
                            countryList.get(i).setSelected(true);
                        } else {
                            countryList.get(i).setSelected(false);
                        }
                    }
                    updateSelectionLabels();
                }
            });
        }
    }


    /**
     * This returns the first selected country, or null, including when countryList has not been
     * loaded yet.
     */
    public final CountryListBean getSelectedCountry() {
        for (int i = 0; countryList != null && i < countryList.size(); i++) {
            if (countryList.get(i).isSelected()) {
                return countryList.get(i);
            }

        }
        return null;
    }


    public final TimeZoneBean getSelectedTimeZone() {
        // Uses the same scan as getSelectedCountry. It returns the first flagged time zone, or
        // null when none is flagged or the list is not loaded.
        for (int i = 0; timeZoneList != null && i < timeZoneList.size(); i++) {
            if (timeZoneList.get(i).isSelected()) {
                return timeZoneList.get(i);
            }
        }
        return null;
    }


    public final LanguageSelectBean getSelectedLanguage() {
        // Requires languageList to be non-null. updateSelectionLabels checks this first.
        // submitParameters reaches this only after a country is found, and the observer that sets
        // countryList also sets languageList.
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).isSelected()) {
                return languageList.get(i);
            }
        }
        return null;
    }


    public final void updateSelectionLabels() {
        // A label changes only when its list is loaded and has a flagged entry. Otherwise the
        // existing text stays, so a rebuilt, unselected list does not blank the label.
        if (this.countryList != null) {
            CountryListBean countryBean = getSelectedCountry();
            if (countryBean != null) {
                binding.t.setText(countryBean.getName());
            }
        }

        if (this.timeZoneList != null) {
            TimeZoneBean timeZoneBean = getSelectedTimeZone();
            if (timeZoneBean != null) {
                binding.z.setText(timeZoneBean.getName());
            }
        }

        if (this.languageList != null) {
            LanguageSelectBean languageBean = getSelectedLanguage();
            if (languageBean != null) {
                binding.o.setText(languageBean.getName());
            }

        }
    }


    private void pickTimeZone(View view) {
        // Unlike pickCountry, this opens the dialog even when the list is empty.
        if (timeZoneList != null) {
            DialogManager.getInstance().showTimeZonePicker(this, timeZoneList, new TimeZoneSelectDialog.TimeZoneListener() {
                @Override
                public void onTimeZoneSelected(TimeZoneBean item) {
                    for (int i = 0; i < timeZoneList.size(); i++) {
                        // Time zones are matched by name, which is the raw string from the view
                        // model, and every other entry is cleared.
                        if (timeZoneList.get(i).getName().equals(item.getName())) {
                            timeZoneList.get(i).setSelected(true);
                        } else {
                            timeZoneList.get(i).setSelected(false);
                        }
                    }
                    updateSelectionLabels();
                }
            });
        }
    }

    public final void pickLanguage(View view) {
        if (languageList != null) {
            DialogManager.getInstance().showLanguagePicker(this, languageList, new LanguageSelectDialog.LanguageSelectListener() {
                @Override
                public void onSelected(LanguageSelectBean item) {
                    for (int i = 0; i < languageList.size(); i++) {
                        // Languages are matched by name, and all other entries are cleared, so the
                        // new choice replaces any earlier one.
                        if (languageList.get(i).getName().equals(item.getName())) {
                            languageList.get(i).setSelected(true);
                        } else {
                            languageList.get(i).setSelected(false);
                        }
                    }

                    updateSelectionLabels();
                }
            });
        }

    }


    public final void setLocationVisibility(boolean visible) {

        // A true flag means automatic, so the manual inputs are hidden. GONE also frees their
        // space. False shows them.
        int i = visible ? View.GONE : View.VISIBLE;
        binding.q.setVisibility(i);
        binding.b.setVisibility(i);
        binding.s.setVisibility(i);
        binding.c.setVisibility(i);
    }

    public final void setRegionVisibility(boolean visible) {
        // Uses the same mapping as setLocationVisibility for the six region views: true hides them
        // and false shows them.
        int i = visible ? View.GONE : View.VISIBLE;
        binding.u.setVisibility(i);
        binding.j.setVisibility(i);
        binding.A.setVisibility(i);
        binding.m.setVisibility(i);
        binding.p.setVisibility(i);
        binding.e.setVisibility(i);
    }

    private void submitParameters(View view) {
        // The view model takes a list of container ids; here it holds only this screen's
        // container.
        List<String> ctrIds = new ArrayList<>();
        ctrIds.add(container.getCtrId());

        // Three cases decide the payload. With both automatic, it sends zero coordinates and null
        // country, time zone and language. With automatic location and a manual region, it sends
        // the three selections with zero coordinates. With a manual location, it needs a picked
        // point plus all three selections, whatever regionAuto is.
        if (locationAuto) {
            if (regionAuto) {
                viewModel.updatePhoneSettings(ctrIds, locationAuto, 0, 0, null, null, null);
            } else {
//手动选择--地区
                if (getSelectedCountry() == null) {
                    Toaster.show(getString(R.string.select_region_please));
                    return;
                }
                if (getSelectedTimeZone() == null) {
                    Toaster.show(getString(R.string.select_time_zone_please));
                    return;
                }
                if (getSelectedLanguage() == null) {
                    Toaster.show(getString(R.string.select_language_please));
                    return;
                }
                viewModel.updatePhoneSettings(ctrIds, locationAuto, 0, 0, getSelectedCountry().getCode(), getSelectedTimeZone().getName(), getSelectedLanguage().getName());
            }

        } else {
//手动选择--地点
            if (selectedLocation == null) {
                Toaster.show(getString(R.string.select_geographical_location_please));
                return;
            }
            if (getSelectedCountry() == null) {
                Toaster.show(getString(R.string.select_region_please));
                return;
            }
            if (getSelectedTimeZone() == null) {
                Toaster.show(getString(R.string.select_time_zone_please));
                return;
            }
            if (getSelectedLanguage() == null) {
                Toaster.show(getString(R.string.select_language_please));
                return;
            }
            // locationAuto is false here, and the coordinates sent are the ones last posted
            // through select_lat_lon.
            viewModel.updatePhoneSettings(ctrIds, locationAuto, selectedLocation.getLongitude(), selectedLocation.getLatitude(), getSelectedCountry().getCode(), getSelectedTimeZone().getName(), getSelectedLanguage().getName());

        }
    }
}
