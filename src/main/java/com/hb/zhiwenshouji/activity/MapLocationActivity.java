/*
 * Lets the user pick a coordinate on an osmdroid map and returns it through EventBus. initData
 * takes the starting point from the "data" extra, or a fixed fallback pair, copies it into
 * ipLocation and the coordinate labels, sets up the map and drops a marker there. A long press
 * moves the marker and writes the new coordinates into selectedLocation via updateCoordinateText.
 * The confirm button posts selectedLocation as a "select_lat_lon" message and closes the screen.
 * selectedLocation is the shared state: the labels, the marker moves and the posted result all go
 * through it.
 */
package com.hb.zhiwenshouji.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.IPToLocationBean;
import com.hb.zhiwenshouji.bean.cloudphone.SelectLocationBean;
import com.hb.zhiwenshouji.databinding.ActivityMapLocationBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;

import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;

import app.event.EventMessage;

import app.util.ThrottleClickListener;

import config.MapConfig;

import org.greenrobot.eventbus.EventBus;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;

import org.osmdroid.api.IMapController;

import org.osmdroid.events.MapEventsReceiver;

@Route(path = "/activity/MapLocationActivity")
public class MapLocationActivity extends BaseMVVMActivity<ActivityMapLocationBinding, HomeViewModel> {
   
    public IMapController mapController;
    public Marker locationMarker;
    /**
     * Holds the chosen point. updateCoordinateText writes each change into it, and the confirm
     * handler posts this same object.
     */
    public SelectLocationBean selectedLocation;
    /**
     * Used only as the starting point that loadMap animates to and places the marker at.
     */
    public IPToLocationBean ipLocation;
    public String logTag = "MapLocationActivity";
    @Override
    public HomeViewModel createViewModel(@NonNull ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HomeViewModel.class);
    }
    
    @Override
    public ActivityMapLocationBinding createViewBinding() {
        return ActivityMapLocationBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public void initView() {
    
    }
    
    @Override
    public void initData() {
        selectedLocation = (SelectLocationBean) getIntent().getSerializableExtra("data");
        if (selectedLocation == null) {
            // A fixed pair is used when the caller passes no location, so later code never reads a
            // null selectedLocation.
            selectedLocation = new SelectLocationBean(116.40769, 39.89945);
        }
        ipLocation = new IPToLocationBean();
        ipLocation.setLat(selectedLocation.getLatitude());
        ipLocation.setLon(selectedLocation.getLongitude());
        // Shows the starting coordinates before any long press, and also writes them back into
        // selectedLocation.
        updateCoordinateText(selectedLocation.getLongitude(), selectedLocation.getLatitude());
        
        initMap();
        // loadMap clears every overlay, so the events overlay below must be added after it;
        // otherwise long presses would no longer reach longPressHelper.
        loadMap();
        //创建mapOverlay对象用于处理地图点击、长按
        MapEventsOverlay mapOverlay = new MapEventsOverlay(new MapEventsReceiver() {
            @Override
            public boolean singleTapConfirmedHelper(GeoPoint geoPoint) {
                // Returning false leaves single taps unhandled, so a tap never moves the marker.
                return false;
            }
    
            @Override
            public boolean longPressHelper(GeoPoint geoPoint) {
                double lat = geoPoint.getLatitude();
                double lon = geoPoint.getLongitude();
    
                Log.e(logTag, lat + "--" + lon);
                // locationMarker already exists at this point, because loadMap created it before
                // this overlay was added.
                setMarkerPosition(geoPoint);
                // Returning true marks the long press as consumed.
                return true;
            }
        });
        binding.mapView.getOverlays().add(mapOverlay);
    
        binding.btnConfirm.setOnClickListener(new ThrottleClickListener(this::onConfirmButtonClick));
    }
    
    @Override
    public void initData2() {
    
    }
    
    private void onConfirmButtonClick(View view) {
        // selectedLocation carries the latest coordinates, since each long press passes through
        // updateCoordinateText. The message is keyed "select_lat_lon".
        EventBus.getDefault().post(new EventMessage("select_lat_lon", selectedLocation));
        finish();
    }
    
    public final void drawCircle(GeoPoint position, double radiusInMeters) {
        
        Polygon circle = new Polygon();
        circle.setPoints(Polygon.pointsAsCircle(position, radiusInMeters));
        int bc = Color.argb(80, 79, 141, 245);
        circle.setFillColor(bc);// 填充色
        circle.setStrokeColor(0);
        circle.setStrokeWidth(0);
        
        binding.mapView.getOverlayManager().add(circle);
        binding.mapView.invalidate();
    }
    
    public final void initMap() {
        
        binding.mapView.setTileSource(MapConfig.TILE_SOURCE);
        
        // 设置最小/最大缩放等级
        binding.mapView.setMinZoomLevel(5.0);
        // Zoom is kept between 5 and 20. The initial zoom of 12 around the default centre is
        // replaced when loadMap animates to the chosen point.
        binding.mapView.setMaxZoomLevel(20.0);
        binding.mapView.setTilesScaledToDpi(true);
        
        // 设置地图控制器
        binding.mapView.getController().setZoom(12.0); // 设置缩放级别
        binding.mapView.getController().setCenter(MapConfig.DEFAULT_CENTER); // 设置中心点
        
        // 禁用默认的缩放控件
        binding.mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        // With the built-in zoom buttons hidden, pinch gestures are the way to zoom.
        binding.mapView.setMultiTouchControls(true); // 启用多点触控
        // Horizontal wrap repeats the tiles to the east and west, so panning past the date line
        // continues the map.
        binding.mapView.getOverlayManager().getTilesOverlay().setHorizontalWrapEnabled(true);
    }
    
    public final void loadMap() {
        mapController = binding.mapView.getController();
        Log.e("TAG", "loadMap:");
        // initMap runs a second time here and re-applies its settings, including the recentre on
        // MapConfig.DEFAULT_CENTER just before the animation moves away from it.
        initMap();
        // The map animates to this point at zoom 15 over 500 ms, and the marker is placed here
        // too.
        GeoPoint point = new GeoPoint(ipLocation.getLat(), ipLocation.getLon());
        // 动画移动地图与设置缩放
        binding.mapView.getController().animateTo(point, 15.0, 500L, 1.0f);
        
        // Clearing removes earlier overlays, so repeated loads leave only one marker.
        if (!binding.mapView.getOverlays().isEmpty()) {
            binding.mapView.getOverlays().clear();
        }
        
        locationMarker = new Marker(binding.mapView);
        
        locationMarker.setPosition(point);
        float anchorX = 0.5f; // X轴锚点比例（0-1），0为左边缘，1为右边缘
        // An anchor Y of 1.0 is the bottom edge, so with X at 0.5 the bottom centre of the cursor
        // icon sits exactly on the coordinate.
        float anchorY = 1.0f;
        locationMarker.setAnchor(anchorX, anchorY);
        
        // 设置自定义图标
        Drawable customIcon = ContextCompat.getDrawable(this, R.drawable.map_location_cursor);
        locationMarker.setIcon(customIcon);
        binding.mapView.getOverlays().add(locationMarker);
        // postInvalidate queues a redraw so the new marker appears.
        binding.mapView.postInvalidate();
    }
    
    public final void updateCoordinateText(double longitude, double latitude) {
        selectedLocation.setLongitude(longitude);
        selectedLocation.setLatitude(latitude);
        
        // The labels show the raw double values; for example, the fallback gives a longitude label
        // ending in ":116.40769".
        binding.tvLongitude.setText(getString(R.string.longitude_txt) + ":" + longitude);
        binding.tvLatitude.setText(getString(R.string.latitude_txt) + ":" + latitude);
    }
    
    public final void reset() {

    }
    
    public final void setMarkerPosition(GeoPoint point) {
        // Only the marker moves; the camera stays where it is.
        locationMarker.setPosition(point);
        binding.mapView.postInvalidate();
        
        double longitude = point.getLongitude();
        double latitude = point.getLatitude();
        // Coordinates flow back into selectedLocation here, and that object is what the confirm
        // button posts.
        updateCoordinateText(longitude, latitude);
    }
}
