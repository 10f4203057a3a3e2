package com.elderix.elderix.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;

/**
 * Location screen. With type "select" it takes the device's last known position, lets the user
 * type the address, and the right button returns latitude, longitude and address. With "scan" it
 * shows the given latitude and longitude, with "scan_address" the given address.
 */
public class LocationActivity extends Activity {
    /**
     * True only when the type extra is "select"; a missing or other type makes the screen read
     * only.
     */
    private boolean select;
    private double latitude;
    private double longitude;
    private EditText addressEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        select = "select".equals(type);
        // Missing extras read as 0; in select mode they are replaced when a device position is
        // found.
        latitude = intent.getDoubleExtra("latitude", 0);
        longitude = intent.getDoubleExtra("longitude", 0);
        String address = intent.getStringExtra("address");

        // The right button is shown only for "select".
        ((ActionBarBackColorView) findViewById(R.id.location_action_bar)).setActionBar(R.color.blue, "位置",
                select ? "发送" : null, new LocationActionBarListener(this));

        addressEdit = (EditText) findViewById(R.id.location_address);
        TextView coordinateView = (TextView) findViewById(R.id.location_coordinate);
        if (select) {
            // Without a position the coordinates keep the intent's values, 0 when absent, and the
            // send button still returns them.
            coordinateView.setText(loadLastLocation() ? formatCoordinate() : "暂无定位信息");
        } else {
            // Read only: the given address, or the given coordinates when there is no address.
            addressEdit.setKeyListener(null);
            addressEdit.setText(address);
            // Only a null address hides the field; an empty string still shows it.
            addressEdit.setVisibility(address == null ? View.GONE : View.VISIBLE);
            coordinateView.setText(formatCoordinate());
            coordinateView.setVisibility("scan_address".equals(type) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Takes the newest last known position of the enabled providers; false when there is none or
     * the location permission is missing.
     */
    private boolean loadLastLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                // Keeps the position with the newest time; providers with no last known position
                // are skipped.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // Reading last known positions without the location permission throws
            // SecurityException.
            return false;
        }
        if (location == null) {
            return false;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        return true;
    }

    private String formatCoordinate() {
        // Six decimals, e.g. 39.9 formats as 39.900000; the default locale is used, so the decimal
        // sign may be a comma.
        return String.format("纬度 %.6f，经度 %.6f", latitude, longitude);
    }

    void onRightButtonClick() {
        Intent data = new Intent();
        data.putExtra("latitude", latitude);
        data.putExtra("longitude", longitude);
        // The typed address is trimmed; an empty field returns an empty string, never null.
        data.putExtra("address", addressEdit.getText().toString().trim());
        setResult(RESULT_OK, data);
        // setResult has to come before finishing, or the caller does not receive the data.
        ActivityTransitions.finishActivityWithSlide(this);
    }
}
